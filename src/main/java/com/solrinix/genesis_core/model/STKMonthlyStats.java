/*
 * One period's movement totals for a stock item and link code: sales, rebate, returns, GRV,
 * promotion and Inter quantities and values, plus on-hand stock and units. The only code is a
 * constructor that blanks or zeroes every field and a shallow clone. The totals are plain public
 * floats with no checks on them.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Monthly sales statistics for stock items.
 */

public class STKMonthlyStats implements Serializable, Cloneable {

        public String CO;
        public String Branch;
        public String StockCode;
        public String LinkCode;
        public int Period;
        /**
         * All totals are single-precision floats, good to roughly seven significant digits. For
         * example, 12345678.9f is stored as 12345679.
         */
        public float SaleQty;
        public float SaleCostex;
        public float SaleExcl;
        public float RebateExcl;
        public float LinkQty;
        public float Onhand;
        public float GrvQty;
        public float GrvLinkQty;
        public float GrvTotalExcl;
        public float GrvRebAmnt;
        public float ReturnQty;
        public float ReturnCostex;
        public float ReturnExcl;
        public float PromoQty;
        public float PromoLinkQty;
        public float PromoCost;
        public float PromoSale;
        public float InterQty;
        public float InterLinkQty;
        public float InterCost;
        public float InterSale;
        public int Units;

        /**
         * Numeric fields would default to zero anyway. The effect that matters is that CO, Branch,
         * StockCode and LinkCode start as "" instead of null.
         */
        public STKMonthlyStats() {
            CO = "";
            Branch = "";
            StockCode = "";
            LinkCode = "";
            Period = 0;
            SaleQty = 0f;
            SaleCostex = 0f;
            SaleExcl = 0f;
            RebateExcl = 0f;
            LinkQty = 0f;
            Onhand = 0f;
            GrvQty = 0f;
            GrvLinkQty = 0f;
            GrvTotalExcl = 0f;
            GrvRebAmnt = 0f;
            ReturnQty = 0f;
            ReturnCostex = 0f;
            ReturnExcl = 0f;
            PromoQty = 0f;
            PromoLinkQty = 0f;
            PromoCost = 0f;
            PromoSale = 0f;
            InterQty = 0f;
            InterLinkQty = 0f;
            InterCost = 0f;
            InterSale = 0f;
            Units = 0;
        }

    @Override
    public STKMonthlyStats clone() {
        // Object.clone copies each float, int and String field, so adding to the copy's totals
        // leaves the original unchanged. Cloneable is implemented, so the AssertionError branch is
        // not reached.
        try {
            return (STKMonthlyStats) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
