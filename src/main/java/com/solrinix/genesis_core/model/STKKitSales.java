/*
 * Kit sales figures for a company, branch, stock code, period and day number, covering sale
 * quantity, cost and value, rebate, the matching return totals, and user, date, time and machine
 * stamps. There is no logic beyond a constructor that blanks or zeroes every field and a shallow
 * clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Kit sales statistics for stock items.
 */
public class STKKitSales implements Serializable, Cloneable {
    public String CO;
    public String Branch;
    public String StockCode;
    public int Period;
    public int DayNo;
    public float SaleQty;
    public float SaleCostex;
    public float SaleExcl;
    public float RebateExcl;

    /**
     * The return totals start at 0 in the constructor.
     */
    public float ReturnQty;
    public float ReturnCostex;
    public float ReturnExcl;
    public float ReturnRebate;

    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;

    /**
     * Sets every String to "" and every number to zero, so a new instance can be filled in piece
     * by piece without null checks on its String fields.
     */
    public STKKitSales() {
        CO = "";
        Branch = "";
        StockCode = "";
        Period = 0;
        DayNo = 0;
        SaleQty = 0f;
        SaleCostex = 0f;
        SaleExcl = 0f;
        RebateExcl = 0f;
        ReturnQty = 0f;
        ReturnCostex = 0f;
        ReturnExcl = 0f;
        ReturnRebate = 0f;
        DTODate = "";
        DTOTime = "";
        DTOUser = "";
        DTOMacID = "";
    }

    /**
     * Shallow copy; the return fields are copied as they stand.
     */
    @Override
    public STKKitSales clone() {
        // Object.clone copies all fields, and each is a primitive or an immutable String, so later
        // changes to either object do not show in the other. Cloneable is implemented, so the
        // AssertionError branch is not reached.
        try {
            return (STKKitSales) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
