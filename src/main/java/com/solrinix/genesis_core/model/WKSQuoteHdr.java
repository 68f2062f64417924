package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSQuoteHdr implements Serializable {

    public int RecID;

    public String CO;
    public String Branch;
    public String WKSType;
    public String DOCNO;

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
    public String Telephone;
    public String Cellphone;
    public String EMail;

    public String RegNo;
    public String SerialNo;
    public String Fault;
    public String Accessories;
    public String Warranty;
    public String WarrantyRef;
    public String WarrantyExpDate;

    public float TotalExcl;
    public float TotalVAT;
    public float TotalIncl;

    public String Status;
    public String Notes;
}
