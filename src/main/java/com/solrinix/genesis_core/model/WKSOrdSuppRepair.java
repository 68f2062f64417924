package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdSuppRepair implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;

    public String RegNo;
    public String Account;
    public String Name;
    public String SerialNo;
    public String SwopSerial;
    public String SuppDocNo;
    public String Status;
    public int LineNo;

    public String SendCourier;
    public String SendDate;
    public String SendTime;

    public String ReturnCourier;
    public String ReturnDate;
    public String ReturnTime;

    public float SuppDocTotal;
    public String WorkDone;
    public String Notes;
}
