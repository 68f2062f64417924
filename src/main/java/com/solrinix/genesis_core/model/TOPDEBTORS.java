/*
 * Holds one row of per-account sales and tender totals in public mutable fields. The constructor
 * starts each field at an empty or zero value, and clone copies the whole row. Callers read and
 * write the fields directly, with no accessors or checks, so nothing here keeps TOTALINCL,
 * TOTALEXCL and TOTALVAT consistent with each other.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TOPDEBTORS implements Serializable, Cloneable {
    public String ACCOUNT;
    public String NAME;
    public float DOCDISCOUNT;
    public float TOTALVAT;
    public float TOTALEXCL;
    public float TOTALINCL;
    public float TOTALTAXABLE;
    public float TOTALEXEMPT;
    public float TOTALCOSTEXCL;
    public float TOTALCOSTINCL;
    public float PROFIT;
    public float BALANCE;
    public float CASH;
    public float CHEQUES;
    public float CREDITCARDS;
    public float VOUCHERS;
    public float TRANSFERS;
    public float TENDERAMOUNT1;
    public float TENDERAMOUNT2;
    public float TENDERAMOUNT3;
    public float TENDERAMOUNT4;
    public float TENDERED;
    public float TENDERCHANGE;
    public float ROUNDINGDOWN;
    public float ROUNDINGUP;
    public int DETAILLINES;
    public float TOTALDISCOUNT;
    public float FINALTOTAL;
    public float DROPSAFE;
    public float WALLETS;
    public float LOYALTYPNTS;
    public float TRANSPORT;

    /**
     * Setting ACCOUNT and NAME to "" means a new row never holds null strings, so callers can call
     * String methods on them at once; the numeric assignments repeat Java's zero default.
     */
    public TOPDEBTORS(){
        ACCOUNT = "";
        NAME = "";
        DOCDISCOUNT = 0.0f;
        TOTALVAT = 0.0f;
        TOTALEXCL = 0.0f;
        TOTALINCL = 0.0f;
        TOTALTAXABLE = 0.0f;
        TOTALEXEMPT = 0.0f;
        TOTALCOSTEXCL = 0.0f;
        TOTALCOSTINCL = 0.0f;
        PROFIT = 0.0f;
        BALANCE = 0.0f;
        CASH = 0.0f;
        CHEQUES = 0.0f;
        CREDITCARDS = 0.0f;
        VOUCHERS = 0.0f;
        TRANSFERS = 0.0f;
        TENDERAMOUNT1 = 0.0f;
        TENDERAMOUNT2 = 0.0f;
        TENDERAMOUNT3 = 0.0f;
        TENDERAMOUNT4 = 0.0f;
        TENDERED = 0.0f;
        TENDERCHANGE = 0.0f;
        ROUNDINGDOWN = 0.0f;
        ROUNDINGUP = 0.0f;
        DETAILLINES = 0;
        TOTALDISCOUNT = 0.0f;
        FINALTOTAL = 0.0f;
        DROPSAFE = 0.0f;
        WALLETS = 0.0f;
        LOYALTYPNTS = 0.0f;
        TRANSPORT = 0.0f;
    }

    /**
     * Returns a field-by-field copy from Object.clone. Every field is a primitive or an immutable
     * String, so editing the copy leaves the original unchanged.
     */
    @Override
    public TOPDEBTORS clone() {
        try {
            TOPDEBTORS tempDebtors = (TOPDEBTORS) super.clone();
            return tempDebtors;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the AssertionError
            // marks this branch as unreachable.
            throw new AssertionError();
        }
    }
}
