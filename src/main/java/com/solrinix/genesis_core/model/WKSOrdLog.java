/*
 * Plain holder for one log event on a WKS order: date, time, location, supervisor, transaction
 * type, technician and notes, all kept as Strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdLog implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;
    public String TranTime;
    public String LocnCode;
    public String Supervisor;
    public String TxTp;
    public String Notes;
    public String TechCode;
}
