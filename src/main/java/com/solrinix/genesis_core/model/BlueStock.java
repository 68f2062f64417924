/*
 * Serializable holder for one stock voucher record, with PIN, serial, barcode and printable text
 * sections; its text form is the numeric TransRef.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class BlueStock implements Serializable {
    public int TransRef;
    public String CO = "";
    public String Branch = "";
    public String DOCNO = "";
    public String TXTP = "";
    public String ExternalMerchant = "";
    public String StockID = "";
    public String Reference = "";
    public String ProductName = "";
    public String PIN = "";
    public String Amount = "";
    public String Serial = "";
    public String Date = "";
    public String BarCode = "";
    public String Reprint = "";
    public String TextHeader = "";
    public String TextBody = "";
    public String TextHelp = "";
    public String TextFooter = "";
    public String SessionID = "";
    /**
     * Unlike the other String fields, these two have no initializer, so they stay null until
     * assigned.
     */
    public String CategoryCode;
    public String CategoryDescription;
    public String Manufacture = "";

    public int Ref = 0;

    @Override
    public String toString() {
        // Converts TransRef to decimal text, so 42 prints as "42".
        return String.valueOf(this.TransRef);
    }

}
