/*
 * Holds the maximum quantity and prices for one stock and link code, keeping the original and the
 * current excl and incl prices as separate fields.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class MaxCustGrid implements Serializable, Cloneable
{

    public String StockCode = "";
    public String LinkCode = "";
    public float MaxQty = 0;
    public float Num = 0;
    /**
     * Nothing here derives one price from another, so the Original_ pair stays at whatever was
     * stored even after PriceExcl or PriceIncl change.
     */
    public float Original_PriceExcl = 0;
    public float Original_PriceIncl = 0;
    public float PriceExcl = 0;
    public float PriceIncl = 0;

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public MaxCustGrid clone() {
        try {
            // Every field is a String or a float, so the clone can be edited without touching the
            // source.
            return (MaxCustGrid) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
