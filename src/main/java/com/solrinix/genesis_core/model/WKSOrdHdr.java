/*
 * Plain holder for the header of a WKS order: customer and contact details, address, status,
 * checklist, warranty, fault, serial number, location, technician and order totals. It shares the
 * CO, Branch, WKSType and WKSNo fields with WKSOrdDetl and WKSOrdCheckList. TotalExcl, TotalIncl
 * and TotalVAT are stored as given, not summed from lines.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdHdr implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSType;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;
    public String Reference;
    public String RegNo;
    public String Supervisor;
    public String Name;
    public String Contact;
    public String TechName;
    public String Telephone;
    public String Cellphone;
    public String Status;
    public String EMail;
    public String DeliveryDate;
    public String CheckListCode;
    public String CheckListName;
    public float TotalExcl;
    public float TotalIncl;
    public float TotalVAT;
    public String WarrantyExpDate;
    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String PostCode;
    public String Warranty;
    public String DeliveryMethod;
    public String Accessories;
    public String Fault;
    public String WarrantyRef;
    public String SerialNo;
    public String LocnCode;
    public String TechCode;
    public String LocnName;
    public String Notes;
}
