/*
 * One size of a stock item, with its sequence, quantity, and cost and sell prices excluding and
 * including tax. Two sizes are equal when stock code, link code and size code all match, and
 * hashCode uses the same three fields. toString shows only the size code.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Item sizes and pricing
 */

public class STKMstSizes implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String StockCode;
    public String LinkCode;
    public int Seq;
    public String SizeCode;
    public float Quantity;
    public float CostExcl;
    public float CostIncl;
    public float SellExcl;
    public float SellIncl;

    /**
     * Empty constructor
     */
    public STKMstSizes() {
        // Seq and the float fields are set to the values they would have anyway. The real effect
        // is that every String field starts as "" rather than null.
        CO = "";
        Branch = "";
        StockCode = "";
        LinkCode = "";
        Seq = 0;
        SizeCode = "";
        Quantity = 0;
        CostExcl = 0;
        CostIncl = 0f;
        SellExcl = 0f;
        SellIncl = 0f;
    }

    @Override
    public String toString() {
        // Only the size code appears wherever the object is rendered through toString.
        return SizeCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        STKMstSizes that = (STKMstSizes) o;

        // Prices, quantity, Seq and RecID take no part, so a size whose prices have changed still
        // equals its earlier copy.
        if (!Objects.equals(StockCode, that.StockCode)) {
            return false;
        }
        if (!Objects.equals(LinkCode, that.LinkCode)) {
            return false;
        }
        return Objects.equals(SizeCode, that.SizeCode);

    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0, so the hash stays defined when codes are null. For
        // example, all three null give 0.
        int result = Objects.hashCode(StockCode);
        result = 31 * result + Objects.hashCode(LinkCode);
        result = 31 * result + Objects.hashCode(SizeCode);
        return result;
    }

}
