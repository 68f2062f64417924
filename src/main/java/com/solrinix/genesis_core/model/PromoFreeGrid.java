/*
 * Holds one row of free-stock promotion figures as public floats and Strings, all starting at zero
 * or empty. It has no equals or ordering, and clone returns an independent copy because each field
 * is a primitive or a String.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PromoFreeGrid implements Serializable, Cloneable {
    public   String StockCode = "";
    public   String  LinkCode = "";
    public   float FromQty = 0;
    public   float ToQty = 0;
    public   float MinBuy = 0;
    public   float Original_PriceExcl = 0;
    public   float Original_PriceIncl = 0;
    public   float Num  = 0;
    public   String FreeStockCode = "";
    public   String FreeLinkCode = "";
    public   float FreeQty = 0;
    public   float FreePer = 0;
    public   float PriceExcl = 0;
    public   float PriceIncl = 0;
    public   float Count = 0;

    @Override
    public PromoFreeGrid clone(){
        try {
            return (PromoFreeGrid) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
