/*
 * Plain holder for one courier's code, name, address and contact numbers within a CO and Branch;
 * it has no constructor, so unset Strings stay null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSCourierMst implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String CourierCode;
    public String Name;
    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String PostCode;
    public String Contact;
    public String Telephone1;
    public String Telephone2;
    public String Cellphone;
    public String EMail;
}
