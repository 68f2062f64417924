/*
 * Plain holder for one courier movement on a WKS order, numbered by LineNo. It holds a SendReceive
 * value, the collection date and time, and waybill and supplier order references. Dates and times
 * are stored as unparsed Strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdCourier implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSNo;
    public String ONLAccount;
    public int    LineNo;
    public String CourierCode;
    public String SendReceive;
    public String TranDate;
    public String CollectDate;
    public String CollectTime;
    public String SuppOrdNo;
    public String WaybillNo;
    public String Reference;
    public String Status;
    public String Comments;
    public String Notes;
}
