/*
 * Holds one stock-take detail line for a batch and warehouse: the item, its status, costs, prices,
 * on-hand figure and counted and damaged quantities. It keeps Object's identity equality and
 * offers a shallow clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTakeDet implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;
    public String BatchNo;
    public String WH;
    public String StockCode;
    public String LinkCode;
    public String StockType;
    public String Status;
    public String Description1;
    public String Description2;
    public String SyncDate;
    public float CostExcl;
    public float CostIncl;
    public float Excl;
    public float Incl;
    public String Barcode;
    public String PackSize;
    public float OnHand;
    public float Units;
    public float Quantity;
    public float Damaged;
    public int MainID;
    public int Parent;

    public STKTakeDet() {
        // RecID stays 0 until loaded from DB
    }

    @Override
    public STKTakeDet clone()  {
        try {
            // Every field is a primitive or a String, so the copy can be changed without touching
            // the source.
            return (STKTakeDet) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
