/*
 * Holds one line of a pick slip, covering stock and link codes, bin locations, ordered, picked and
 * on-hand quantities, and document references. Identity comes from company, branch, slip number,
 * stock code and link code. equals and hashCode use the same key fields, so instances can serve as
 * HashMap keys or HashSet members, and clone gives an independent copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipDet implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;

    public int PickSlipNo;

    public String StockCode = "";

    public String LinkCode = "";
    public String Picker;
    public String BinLocation = "";
    public String NewBinLocation = "";
    public int Unit;

    public String TxTp;
    public String DocNo;
    public String Account;
    public float PickQty;
    public float OrdQty;
    public float AlreadyPicked;
    public float OnHand;
    public String StockType;
    public String SERIALTRACK = "";  //Y = yes   N = No
    public String Description1 = "";
    public String Description2;

    /**
     * Quantities, bins and descriptions are ignored, so two lines that differ only in PickQty
     * count as equal, and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ORDPickSlipDet that = (ORDPickSlipDet) o;

        if (PickSlipNo != that.PickSlipNo) return false;
        // CO and Branch have no default and are dereferenced here, so both must be non-null before
        // equals runs; StockCode and LinkCode already default to "".
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        if (!StockCode.equals(that.StockCode)) return false;
        return LinkCode.equals(that.LinkCode);

    }

    /**
     * Example: CO "A" (65), Branch "B" (66), PickSlipNo 7, and empty codes give 65*31+66=2081,
     * then 2081*31+7=64518, then 64518*31=2000058, then 2000058*31=62001798, with int overflow
     * wrapping silently on larger values.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + PickSlipNo;
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + LinkCode.hashCode();
        return result;
    }


    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public ORDPickSlipDet clone() {
        try {
            // Object.clone only throws when Cloneable is missing, and this class declares it, so
            // the catch cannot run.
            return (ORDPickSlipDet) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
