/*
 * One roll of a stock item, with its roll number, status and quantities, the GRV it arrived on and
 * the sale document that took it. Identity is the roll number together with the stock and link
 * codes. equals and hashCode share that key, so a roll can be found in a collection by those three
 * values alone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stock Item Rolls controlled table
 */

public class STKMstRolls implements Serializable, Cloneable {

    public int RecID;
    public String CO;
    public String Branch;
    public String StockCode;
    public String LinkCode;
    public int RollNo;
    public String RollStatus;
    public String GRVAccount;
    public int GRVNo;
    public String GRVDate;
    public float RollQty;
    public float RollOnhand;
    public String SaleTxTp;
    public String SaleDocNo;
    public String SaleDate;

    /**
     * Empty constructor
     */
    public STKMstRolls() {
        // Only the String fields are set. The int and float fields keep Java's default of zero.
        CO = "";
        Branch = "";
        StockCode = "";
        LinkCode = "";
        RollStatus = "";
        GRVAccount = "";
        GRVDate = "";
        SaleTxTp = "";
        SaleDocNo = "";
        SaleDate = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        STKMstRolls that = (STKMstRolls) o;

        // The int comparison runs first because it is cheap. Objects.equals then lets a null code
        // compare equal to another null.
        if (RollNo != that.RollNo) {
            return false;
        }
        if (!Objects.equals(StockCode, that.StockCode)) {
            return false;
        }
        return Objects.equals(LinkCode, that.LinkCode);
    }

    @Override
    public int hashCode() {
        // A null code contributes 0. For example, RollNo 3 with both codes null gives (31 * 3 + 0)
        // * 31 + 0 = 2883.
        int result = RollNo;
        result = 31 * result + (StockCode != null ? StockCode.hashCode() : 0);
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        return result;
    }

    @Override
    public STKMstRolls clone() {
        // Object.clone copies each primitive and String field, so the copy can be changed on its
        // own. Cloneable is implemented, so the catch branch is not reached.
        try {
            return (STKMstRolls) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
