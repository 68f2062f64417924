/*
 * Records one coin line of a voucher, holding a coin value, a count and a total.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * All key fields default to "" in the initializer and together decide equality and the hash.
 */
public class POSVouchCoins implements Serializable, Cloneable
{

    public String CO;        //PK
    public String VoucherBranch;    //PK
    public String VoucherNo;         //PK
    public String VoucherType;       //PK
    public String CoinCode;       //PK
    /**
     * Because the field is final and assigned only in the initializer block, Description is "" for
     * every instance and cannot be changed afterwards.
     */
    public final String Description;

    public float CoinValue;
    public float CoinCount;
    /**
     * CoinTotal is not computed from CoinValue and CoinCount here, so callers must keep it
     * consistent themselves.
     */
    public float CoinTotal;

    {
        CO="";
        VoucherBranch="";
        VoucherNo="";
        VoucherType="";
        CoinCode="";
        Description="";

        CoinValue = 0;
        CoinCount = 0;
        CoinTotal = 0;
    }

    /**
     * The three coin amounts are ignored, so two lines with the same key but different counts are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        POSVouchCoins POSVouchCoins = (POSVouchCoins) o;

        return CO.equals(POSVouchCoins.CO) && VoucherBranch.equals(POSVouchCoins.VoucherBranch)
                && VoucherNo.equals((POSVouchCoins.VoucherNo)) && VoucherType.equals(POSVouchCoins.VoucherType)
                && CoinCode.equals((POSVouchCoins.CoinCode));
    }

    /**
     * With every key still at its "" default, each step adds 0, so the hash is 0.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + VoucherBranch.hashCode();
        result = 31 * result + VoucherNo.hashCode();
        result = 31 * result + VoucherType.hashCode();
        result = 31 * result + CoinCode.hashCode();
       return result;
    }

    public String toString()// override toString method
    {
        // Every instance renders as the empty string, whatever its fields hold.
        return "";
    }//end of toString method

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSVouchCoins clone() {
        try {
            // Object.clone copies the final Description along with the other fields without
            // running the initializer again, so the copy keeps the source's values.
            return (POSVouchCoins) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
