package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSStatus implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String Status;
    public String Description;
    public String Source;
}
