/*
 * A plain public-field record that ties a serial number to its line, GRV number, branch, stock and
 * link codes, account, receive and expiry dates, box count and period. It has no behaviour beyond
 * construction.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Android model for  serial / batch tracking on receive
 */

public class STKGrvSerial implements Serializable {
    public int RecID;
    public String CO;
    public int LineNo;
    public int GRVNo;
    public String Branch;
    public String StockCode;
    public String LinkCode;
    public String SerialNo;
    public String Account;
    public String TxTp;
    public String RecvDate;
    public String ExpireDate;
    public int NoOfBox;
    public float Period;

    /**
     * Empty Constructor
     */
    public STKGrvSerial() {
        // Sets every String field to "" so readers need no null checks. RecID, LineNo and GRVNo
        // keep Java's default of zero, and the explicit zeroes for NoOfBox and Period match that
        // default.
        CO = "";
        Branch = "";
        StockCode = "";
        LinkCode = "";
        SerialNo = "";
        Account = "";
        TxTp="";
        RecvDate="";
        ExpireDate="";
        NoOfBox = 0;
        Period = 0;
    }


}
