package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdParties implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;

    public String Reference;
    public String Name;
    public String Contact;

    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String PostCode;

    public String Telephone1;
    public String Telephone2;
    public String Cellphone;
    public String EMail;

    public String Notes;
}
