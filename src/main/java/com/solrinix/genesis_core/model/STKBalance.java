/*
 * Holds one stock item's balance for a company, branch and warehouse as public mutable fields,
 * mostly float quantities and costs. Either constructor leaves every numeric field at zero and
 * every string not passed in as an empty string. equals and hashCode use only AP, CO, Branch, WH,
 * StockCode and LinkCode. So two balances with different quantities still compare equal, and
 * changing a key field while the object sits in a hash-based collection makes it unfindable there.
 * clone gives an independent field-by-field copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stock Balance Model Class
 * Used to store stock balances across warehouses
 */
public class STKBalance implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String WH = "";
    public String WHName = "";
    public String StockCode = "";
    public String LinkCode = "";
    /**
     * Quantities are float, so whole counts are exact only up to 16,777,216 (2^24); above that,
     * for example, 16,777,217 is stored as 16,777,216.
     */
    public float OnHand = 0.0f;
    /**
     * Onhand01 through Onhand31 are 31 separate quantity slots. Nothing in this class reads them
     * or totals them into OnHand, so each must be set on its own.
     */
    public float Onhand01 = 0.0f;
    public float Onhand02 = 0.0f;
    public float Onhand03 = 0.0f;
    public float Onhand04 = 0.0f;
    public float Onhand05 = 0.0f;
    public float Onhand06 = 0.0f;
    public float Onhand07 = 0.0f;
    public float Onhand08 = 0.0f;
    public float Onhand09 = 0.0f;
    public float Onhand10 = 0.0f;
    public float Onhand11 = 0.0f;
    public float Onhand12 = 0.0f;
    public float Onhand13 = 0.0f;
    public float Onhand14 = 0.0f;
    public float Onhand15 = 0.0f;
    public float Onhand16 = 0.0f;
    public float Onhand17 = 0.0f;
    public float Onhand18 = 0.0f;
    public float Onhand19 = 0.0f;
    public float Onhand20 = 0.0f;
    public float Onhand21 = 0.0f;
    public float Onhand22 = 0.0f;
    public float Onhand23 = 0.0f;
    public float Onhand24 = 0.0f;
    public float Onhand25 = 0.0f;
    public float Onhand26 = 0.0f;
    public float Onhand27 = 0.0f;
    public float Onhand28 = 0.0f;
    public float Onhand29 = 0.0f;
    public float Onhand30 = 0.0f;
    public float Onhand31 = 0.0f;
    public String BinLoc1 = "";
    public String BinLoc2 = "";
    public String BinLoc3 = "";
    public String BinLoc4 = "";
    public String BinLoc5 = "";
    public float Weight = 0.0f;
    public float LastCostExcl = 0.0f;
    public String LastInvoiceNo = "";
    public float LastQuantity = 0.0f;
    public String LastSupplier = "";
    public float PurOrder = 0.0f;
    public float SalesOrder = 0.0f;
    public float Unpacked = 0.0f;
    public float Dispatch = 0.0f;
    public float Intransit = 0.0f;
    public float Consignment = 0.0f;
    public float Laybye = 0.0f;
    public float Damaged = 0.0f;
    /**
     * AP takes part in equals and hashCode, so two balances for the same company, branch,
     * warehouse and stock code but a different AP are distinct keys.
     */
    public int AP = 0;
    public int LastGRVNo = 0;
    public int Cases = 0;
    public int SplitQty = 0;

    /**
     * No argument constructor
     */
    public STKBalance(){
        // These assignments repeat the field initializers, so a new instance holds the same zeros
        // and empty strings with or without them.
        super();
        this.RecID = 0;
        this.CO = "";
        this.Branch = "";
        this.WH = "";
        this.WHName = "";
        this.StockCode = "";
        this.LinkCode = "";
        this.OnHand = 0.0f;
        this.Onhand01 = 0.0f;
        this.Onhand02 = 0.0f;
        this.Onhand03 = 0.0f;
        this.Onhand04 = 0.0f;
        this.Onhand05 = 0.0f;
        this.Onhand06 = 0.0f;
        this.Onhand07 = 0.0f;
        this.Onhand08 = 0.0f;
        this.Onhand09 = 0.0f;
        this.Onhand10 = 0.0f;
        this.Onhand11 = 0.0f;
        this.Onhand12 = 0.0f;
        this.Onhand13 = 0.0f;
        this.Onhand14 = 0.0f;
        this.Onhand15 = 0.0f;
        this.Onhand16 = 0.0f;
        this.Onhand17 = 0.0f;
        this.Onhand18 = 0.0f;
        this.Onhand19 = 0.0f;
        this.Onhand20 = 0.0f;
        this.Onhand21 = 0.0f;
        this.Onhand22 = 0.0f;
        this.Onhand23 = 0.0f;
        this.Onhand24 = 0.0f;
        this.Onhand25 = 0.0f;
        this.Onhand26 = 0.0f;
        this.Onhand27 = 0.0f;
        this.Onhand28 = 0.0f;
        this.Onhand29 = 0.0f;
        this.Onhand30 = 0.0f;
        this.Onhand31 = 0.0f;
        this.BinLoc1 = "";
        this.BinLoc2 = "";
        this.BinLoc3 = "";
        this.BinLoc4 = "";
        this.BinLoc5 = "";
        this.Weight = 0.0f;
        this.LastCostExcl = 0.0f;
        this.LastInvoiceNo = "";
        this.LastQuantity = 0.0f;
        this.LastSupplier = "";
        this.PurOrder = 0.0f;
        this.SalesOrder = 0.0f;
        this.Unpacked = 0.0f;
        this.Dispatch = 0.0f;
        this.Intransit = 0.0f;
        this.Consignment = 0.0f;
        this.Laybye = 0.0f;
        this.Damaged = 0.0f;
        this.AP = 0;
        this.LastGRVNo = 0;
        this.Cases = 0;
        this.SplitQty = 0;
    }

    /**
     * Partial Constructor
     * @param wh Warehouse code
     * @param stKCode Stock code
     * @param co Company code
     * @param branch Branch code
     */
    public STKBalance(String wh, String stKCode, String co, String branch ){
        // WHName is not assigned here and keeps its empty-string initializer, so toString returns
        // "" until a caller sets it. The four parameters are stored as given; a null co, branch,
        // wh or stKCode makes equals and hashCode throw NullPointerException.
        super();
        this.RecID = 0;
        this.CO = co;
        this.Branch = branch;
        this.WH = wh;
        this.StockCode = stKCode;
        this.LinkCode = "";
        this.OnHand = 0.0f;
        this.Onhand01 = 0.0f;
        this.Onhand02 = 0.0f;
        this.Onhand03 = 0.0f;
        this.Onhand04 = 0.0f;
        this.Onhand05 = 0.0f;
        this.Onhand06 = 0.0f;
        this.Onhand07 = 0.0f;
        this.Onhand08 = 0.0f;
        this.Onhand09 = 0.0f;
        this.Onhand10 = 0.0f;
        this.Onhand11 = 0.0f;
        this.Onhand12 = 0.0f;
        this.Onhand13 = 0.0f;
        this.Onhand14 = 0.0f;
        this.Onhand15 = 0.0f;
        this.Onhand16 = 0.0f;
        this.Onhand17 = 0.0f;
        this.Onhand18 = 0.0f;
        this.Onhand19 = 0.0f;
        this.Onhand20 = 0.0f;
        this.Onhand21 = 0.0f;
        this.Onhand22 = 0.0f;
        this.Onhand23 = 0.0f;
        this.Onhand24 = 0.0f;
        this.Onhand25 = 0.0f;
        this.Onhand26 = 0.0f;
        this.Onhand27 = 0.0f;
        this.Onhand28 = 0.0f;
        this.Onhand29 = 0.0f;
        this.Onhand30 = 0.0f;
        this.Onhand31 = 0.0f;
        this.BinLoc1 = "";
        this.BinLoc2 = "";
        this.BinLoc3 = "";
        this.BinLoc4 = "";
        this.BinLoc5 = "";
        this.Weight = 0.0f;
        this.LastCostExcl = 0.0f;
        this.LastInvoiceNo = "";
        this.LastQuantity = 0.0f;
        this.LastSupplier = "";
        this.PurOrder = 0.0f;
        this.SalesOrder = 0.0f;
        this.Unpacked = 0.0f;
        this.Dispatch = 0.0f;
        this.Intransit = 0.0f;
        this.Consignment = 0.0f;
        this.Laybye = 0.0f;
        this.Damaged = 0.0f;
        this.AP = 0;
        this.LastGRVNo = 0;
        this.Cases = 0;
        this.SplitQty = 0;
    }

    @Override
    public String toString() {
        // The text form of a balance is only its warehouse name; no code or quantity appears in
        // it.
        return this.WHName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals an
        // STKBalance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        STKBalance that = (STKBalance) o;

        // CO, Branch, WH and StockCode are dereferenced on this object and must be non-null here.
        // LinkCode goes through Objects.equals and may be null on either side.
        return AP == that.AP
                && CO.equals(that.CO)
                && Branch.equals(that.Branch)
                && WH.equals(that.WH)
                && StockCode.equals(that.StockCode)
                && Objects.equals(LinkCode, that.LinkCode);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + WH.hashCode();
        result = 31 * result + StockCode.hashCode();
        // AP is added to the final sum instead of getting its own multiply-by-31 step; equal
        // objects share AP and LinkCode, so their hashes still match. Example: with LinkCode null
        // and AP 3, this step gives 31 * result + 0 + 3.
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0) + AP;
        return result;
    }
    
    /**
     * Creates and returns a copy of this object.
     * The precise meaning of "copy" may depend on the class of the object.
     * The general intent is that, for any object x, the expression:
     * <pre>
     * x.clone() != x
     * </pre>
     * will be true, and that the expression:
     * <pre>
     * x.clone().getClass() == x.getClass()
     * </pre>
     * will be true, but these conditions are not absolute requirements.
     *
     * @return a copy of this object.
     */
    @Override
    public STKBalance clone()
    {
        try {
            // Object.clone copies each field, and every field is a primitive or an immutable
            // String, so later changes to the copy never reach the original. The class implements
            // Cloneable, so the catch only marks a case that cannot occur.
            return (STKBalance) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
