package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSTechnician implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String GenUserCode;
    public String TechCode;
    public String TechName;
    public String TechType;
    public String EMail;
    public String CellNo;
}
