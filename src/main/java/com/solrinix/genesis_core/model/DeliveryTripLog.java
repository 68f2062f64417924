/*
 * Holds one record of public fields, strings empty and numbers zero by default, including two
 * double coordinates. No equals or hashCode is defined, so comparison is by identity. clone
 * returns a shallow copy that needs no cast.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DeliveryTripLog implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String BRANCH = "";
    public String SHEETNO = "";
    public String TXTP = "";
    public String DOCNO = "";
    public int DISPATCHNO;
    public String COMMENT = "";
    public String LOGDATE = "";
    public String LOGTIME = "";
    public String LOGUSER = "";
    public String ACTION = "";
    public String ACTIONVALUE = "";
    public int IMAGES;
    /**
     * Latitude and Longitude are doubles, unlike the other numbers in this record, and they start
     * at 0.0.
     */
    public double Latitude;
    public double Longitude;

    /**
     * TXTP_DESC sits apart from the other fields and also starts as the empty string.
     */
    public String TXTP_DESC = "";

    public DeliveryTripLog() {

    }

    @Override
    public DeliveryTripLog clone() {
        try {
            return (DeliveryTripLog) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
