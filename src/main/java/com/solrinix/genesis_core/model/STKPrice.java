/*
 * A price row for a stock item, holding a quantity, date and time window, exclusive and inclusive
 * prices, GP, mark-up, discounts, free-stock terms, limits, promotion and deal fields, and user,
 * date, time and machine stamps. There is no constructor, so Strings start null and numbers start
 * at zero. The only behaviour is toString for display and a shallow clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Pricing data for a stock item.
 */

public class STKPrice implements Serializable, Cloneable {
    public String CO;
    public String Branch;
    public String StockCode;
    public float FromQty;
    public float ToQty;
    public String FromDate;
    public String ToDate;
    public String FromTime;
    public String ToTime;
    public float Excl;
    public float Incl;
    public float GP;
    public float MUP;
    public float DiscV;
    public float DiscP;
    public float FreeQty;
    public float FreePer;
    public String FreeStockCode;
    public String FreeLinkCode;
    public String PriceCode;
    public String PromoType;
    public String PromoCode;
    public float MinimumBuy;
    public String Rounding;
    public String Version;
    public String PromoNo;
    public float MaxCust;
    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;
    public String Description;
    public String FreeDescription;
    public float MaxDiscP;
    public float MaxDiscV;
    public float MinGP;
    public float DefaultGP;
    public float DefaultMUP;
    public float SaleQty;
    public String ScaleContract;
    public float EffectivePrice;
    public String BranchPrice;

    public int RecID;
    public String LinkCode;
    public String PriceRule;
    public String DebDeal;

    @Override
    public String toString() {
        // Returns Description, so that is what appears wherever the object is rendered through
        // toString. It is null until a caller sets it.
        return Description;
    }

    @Override
    public STKPrice clone() {
        try {
            // Object.clone copies every primitive and String field, so changing the copy's prices
            // leaves the original unchanged. Cloneable is implemented, so the AssertionError
            // branch is not reached.
            return (STKPrice) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
