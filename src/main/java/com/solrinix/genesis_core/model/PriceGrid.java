/*
 * Holds one price row with its quantity band, discounts and free-stock details as public fields.
 * Rows are ordered by PriceIncl, so a sort puts the lowest inclusive price first, and clone copies
 * every field.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PriceGrid implements Serializable, Cloneable,Comparable<PriceGrid>  {
    public   String Prty = "";
    public   String  Description = "";
    public   float PriceExcl = 0;
    public   float PriceIncl = 0;
    public   float FromQty = 0;
    public   float ToQty = 0;
    public   float MinBuy = 0;
    public   String DebDeal = "";
    public   String PromoCode = "";
    public   String PriceCode = "";
    public   String ValidFrom = "";
    public   String ValidTo = "";
    public   float DiscP = 0;
    public   float DiscV = 0;
    public   float MaxDiscP = 0;
    public   float MaxDiscV = 0;
    public   String FreeStCode = "";
    public   String FreeLCode = "";
    public   String FreeDescr = "";
    public   float FreeQty = 0;
    public   float FreePer = 0;
    public   String PromoNo = "";
    public   String BranchPrice = "";
    public   float Max_Cust = 0;
    public   float SaleQty = 0;
    public   String FromTime = "";
    public   String ToTime = "";
    public   String Code = "";
    public   String DealDate = "";
    public   String DealTime = "";
    public   String DealUser = "";
    public   float Effective_Price_Excl = 0;
    public   String Scale_Contract = "";

    /**
     * Float.compare sorts by ascending PriceIncl: 10.5 against 12.0 returns a negative number.
     * Only PriceIncl is compared, while equals stays by reference, so a TreeSet keeps just one of
     * several rows that share a PriceIncl.
     */
    @Override
    public int compareTo(PriceGrid compareage) {
        return Float.compare(this.PriceIncl, compareage.PriceIncl);
    }
    /**
     * All fields are Strings or floats, so the copy is independent of the original.
     */
    @Override
    public PriceGrid clone(){
        try {
            return (PriceGrid) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
