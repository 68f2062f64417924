/*
 * Holds one stock transaction line: the item, transaction type and period, document references,
 * quantities, prices, tax, cost averages and a stamp of who recorded it. It keeps identity
 * equality and offers a shallow clone, which is enough because every field is a primitive or a
 * String.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTxan implements Serializable, Cloneable {
    public String CO = "";
    public String Branch = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String TxTp = "";
    public String TranDate = "";
    public int AP = 0;
    public String DocNo = "";
    public String RefNo = "";
    /**
     * Quantities and amounts are float, so each keeps only about seven significant digits.
     */
    public float Qty = 0;
    public float LinkQty = 0;
    public float Price = 0;
    public float Amount = 0;
    public String DrCr = "";
    public float TaxAmount = 0;
    public float TaxRate = 0;
    public String TaxIndicator = "";
    public float LastCostExcl = 0;
    public float LastCostIncl = 0;
    public float AvgCostExcl = 0;
    public float AvgCostIncl = 0;
    public String Adjustment = "";
    public String Details = "";
    public float Onhand = 0;
    public String WH = "";
    public float RebateAmnt = 0;
    public String Supervisor = "";
    public String BatchNo = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public float KitQty = 0;
    public String Version = "";
    public int Units = 0;
    public float RebateAvgExcl = 0;
    /**
     * The field is spelled lINEnO, and any code that refers to it by name must use that exact
     * spelling.
     */
    public int lINEnO = 0;
    public int Cases = 0;

    public STKTxan() {

    }

    @Override
    public STKTxan clone()  {
        try {
            return (STKTxan) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }

}
