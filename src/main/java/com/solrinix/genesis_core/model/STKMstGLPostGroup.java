/*
 * A stock GL posting group: a company, group code and description, with six integer account
 * references for trading stock, goods received not invoiced, stock adjustment, cost of sales, and
 * taxable and exempt sales. Identity rests on CO and Description only, and equals and hashCode
 * agree on that pair.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Android model for stock GL posting groups
 */

public class STKMstGLPostGroup implements Serializable {
    /**
     * CO, GroupCode and Description default to "".
     */
    public int recID;
    public String CO = "";
    public int TradingStock;
    public int GoodRecvNotInvoiced;
    public int StockAdjustment;
    public int CostOfSales;
    public int SalesTaxable;
    public int SalesExempt;
    public String GroupCode = "";
    public String Description = "";

    /**
     * Equality on CO and Description alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        STKMstGLPostGroup that = (STKMstGLPostGroup) o;

        // CO and Description must be non-null here, because equals is called on them directly.
        if ( !CO.equals(that.CO)) {
            return false;
        }
        // GroupCode and recID are ignored, so two groups with the same company and description but
        // different codes count as one in a set or in List.indexOf.
        return Description.equals(that.Description);

    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals. For example, CO hashing to 2 and Description to 5
        // give 31 * 2 + 5 = 67.
        int result = CO.hashCode();
        result = 31 * result + Description.hashCode();
        return result;
    }

    /**
     * Returns the Description.
     */
    @Override
    public String toString() {
        return Description;
    }
}
