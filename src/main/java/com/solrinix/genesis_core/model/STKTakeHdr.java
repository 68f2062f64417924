package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Holds one stock-take batch header, including a second batch number, status and ID for damaged
 * stock. Two headers are equal when MainID, CO, Branch, BatchNo and WH all match, and toString
 * shows the Details text.
 */
public class STKTakeHdr implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;
    public String BatchNo;
    public String MainStatus_Damage;
    public String BatchNo_Damage;
    public int MainID_Damage;
    public String AP;
    public int MainID;
    public int TotalItems;
    public String BatchDate;
    public String Status;
    public String WH;
    public String MainStatus;
    public String Details;

    public STKTakeHdr() {
        // RecID stays 0 until loaded from DB
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKTakeHdr stkTakeHdr = (STKTakeHdr) o;
        // CO, Branch, BatchNo and WH start as null and are dereferenced here and in hashCode, so
        // they must be set before a header is compared or stored in a hash collection.
        return MainID == stkTakeHdr.MainID &&
                CO.equals(stkTakeHdr.CO) &&
                Branch.equals(stkTakeHdr.Branch) &&
                BatchNo.equals(stkTakeHdr.BatchNo) &&
                WH.equals(stkTakeHdr.WH);
    }

    @Override
    public int hashCode() {
        int result = MainID;
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + BatchNo.hashCode();
        result = 31 * result + WH.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Returns Details unchanged, which is null when it was never set.
        return Details;
    }

    @Override
    public STKTakeHdr clone()  {
        try {
            return (STKTakeHdr) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
