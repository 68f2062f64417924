/*
 * A price or promotion row, holding its rule and price code, the stock, size and link codes, and a
 * quantity, date and time window. It also carries exclusive and inclusive prices, GP, mark-up and
 * discount values, free-stock terms, limits, deal stamps and an ONHAND figure. There is no
 * constructor, and the only behaviour is toString for display and a shallow clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKLIVE implements Serializable, Cloneable {

    public String CO;
    public String Branch;
    public String PriceRule;
    public int RecID;
    public String PriceCode;
    public String StockCode;
    /**
     * SizeCode is the only field given an initial value. Every other String starts null and every
     * number starts at zero.
     */
    public String SizeCode = "";
    public String LinkCode;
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
    public int LINE;
    public float SaleQty;

    public float ONHAND;
    public String ScaleContract;
    public String DebDeal;
    public String DealDate;
    public String DealTime;
    public String DealUser;
    public float EffectivePrice;
    public String BranchPrice;

    /**
     * Returns Description, so wherever the object is rendered through toString, only its
     * description shows. A row whose Description was never set yields null.
     */
    @Override
    public String toString() {
        return Description;
    }

    @Override
    public STKLIVE clone() {
        // Object.clone copies each primitive and String field, so the copy's fields can be changed
        // without touching the original. The class implements Cloneable, so the catch branch is
        // not reached.
        try {
            return (STKLIVE) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
