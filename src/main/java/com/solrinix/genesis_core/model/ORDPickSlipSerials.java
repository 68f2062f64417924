/*
 * Records one serial number picked for a stock line on a pick slip. Equality and hashing use
 * company, branch, slip number, stock code, link code and serial number together, so the same
 * serial on two different lines counts as two entries.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipSerials implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;

    public int PickSlipNo;

    public String StockCode;

    public String LinkCode;
    public String SerialNo;

    public String TxTp;
    public String DocNo;
    public String Account;

    /**
     * TxTp, DocNo and Account are not part of the key, so they do not affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ORDPickSlipSerials that = (ORDPickSlipSerials) o;

        if (PickSlipNo != that.PickSlipNo) return false;
        // None of the String key fields has a default, so CO, Branch, StockCode, SerialNo and
        // LinkCode must all be non-null before equals or hashCode is called.
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        if (!StockCode.equals(that.StockCode)) return false;
        if (!SerialNo.equals(that.SerialNo)) return false;
        return LinkCode.equals(that.LinkCode);

    }

    /**
     * The fields are folded as result*31 plus the next hash; for example, CO "A" and Branch "B"
     * give 65*31+66=2081 before the slip number is added.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + PickSlipNo;
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + LinkCode.hashCode();
        result = 31 * result + SerialNo.hashCode();
        return result;
    }



    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public ORDPickSlipSerials clone() {
        try {
            // All fields are Strings or ints, so the shallow copy can be changed freely.
            return (ORDPickSlipSerials) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
