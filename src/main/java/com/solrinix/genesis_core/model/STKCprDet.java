/*
 * Holds one CPR detail line as public mutable fields that default to zero or the empty string: a
 * stock item with a FROMQTY–TOQTY quantity band, prices, costs, free-stock and sales figures.
 * equals and hashCode treat CO, Branch, CPRNO, STOCKCODE, LINKCODE, PRCODE and the quantity band
 * as the key, and every other field is ignored. toString shows DESCRIPTION1, and clone copies
 * every field.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKCprDet implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String CPRNO = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public float FROMQTY = 0.0f;
    public float TOQTY = 0.0f;
    public String DESCRIPTION1 = "";
    public float BUYCOSTEXCL = 0.0f;
    public float PRICEEXCL = 0.0f;
    public int Units = 0;
    public float PRICEINCL = 0.0f;
    public float PriceDiscount = 0.0f;
    public float FREEQTY = 0.0f;
    public float FREEPER = 0.0f;
    public String PRCODE = "";
    public String PriceRule = "";
    public String FREESTOCKCODE = "";
    public String FREELINKCODE = "";
    public String FREEDESCRIPTION1 = "";
    public float LASTCOSTEXCL = 0.0f;
    public float AVGCOSTEXCL = 0.0f;
    public float DISCOUNTPERC = 0.0f;
    public float REBAMNT = 0.0f;
    public float VoucherDiscount = 0.0f;
    public String SCALERANGE = "";
    public float MAXQTY = 0.0f;
    public int DealRangeDays = 0;
    public float MINBUY = 0.0f;
    public float SALESQTY = 0.0f;
    public float SALESEXCL = 0.0f;
    public float SalesRebate = 0.0f;
    public float SalesProfit = 0.0f;
    public float SalesCostExcl = 0.0f;
    public float SalesIncl = 0.0f;
    public float SalesVAT = 0.0f;
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public int PAGENO = 0;
    public int LoyaltyPnts = 0;
    public String SPOTNO = "";
    public float BuyCostIncl = 0.0f;
    public float LastCostIncl = 0.0f;
    public float AvgCostIncl = 0.0f;
    public String VATCode = "";
    public String ProductionDate = "";
    public String Scale = "";
    public String CPRTYPE = "";

    public STKCprDet() {
        super();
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
    public STKCprDet clone()
    {
        try {
            // Every field is a primitive or String, so the shallow copy from Object.clone is fully
            // independent of the original.
            return (STKCprDet) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        STKCprDet cpr = (STKCprDet) o;

        // Float.compare makes NaN equal NaN but 0.0f differ from -0.0f. Two lines for the same
        // stock code with bands 1–10 and 11–50 are therefore separate entries. The string fields
        // are dereferenced on this object and must not be null.
        return Float.compare(cpr.FROMQTY, FROMQTY) == 0
                && Float.compare(cpr.TOQTY, TOQTY) == 0
                && CO.equals(cpr.CO)
                && Branch.equals(cpr.Branch)
                && CPRNO.equals(cpr.CPRNO)
                && STOCKCODE.equals(cpr.STOCKCODE)
                && LINKCODE.equals(cpr.LINKCODE)
                && PRCODE.equals(cpr.PRCODE);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + CPRNO.hashCode();
        result = 31 * result + STOCKCODE.hashCode();
        result = 31 * result + LINKCODE.hashCode();
        // The != test is numeric, so both +0.0f and -0.0f hash as 0, while 1.0f contributes
        // Float.floatToIntBits(1.0f) = 1065353216. Objects equal under Float.compare therefore
        // always hash alike.
        result = 31 * result + (FROMQTY != +0.0f ? Float.floatToIntBits(FROMQTY) : 0);
        result = 31 * result + (TOQTY != +0.0f ? Float.floatToIntBits(TOQTY) : 0);
        result = 31 * result + PRCODE.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Returns DESCRIPTION1, which is "" on a new instance.
        return this.DESCRIPTION1;
    }
}
