package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One bin balance row; ONHAND defaults to 0.0f.
 */
public class STKBalBins implements Serializable,Cloneable {
    public int  RecID =0; 
    public String  CO ="";
    public String  Branch ="";
    public String  WH ="";
    public String  StockCode ="";
    public String  BINLOC ="";
    public float  ONHAND ; 
    public String  BINSIZE ="";
    public String  INTXTP ="";
    public String  INDOCNO ="";
    public String  INDATE ="";
    public String  INTIME ="";
    public String  OUTTXTP ="";
    public String  OUTDOCNO ="";
    public String  OUTDATE ="";
    public String  OUTTIME ="";
    public String  BINTYPE ="";
    public String  PICKER ="";


    @Override
    public STKBalBins clone(){
        try {
            return (STKBalBins) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * A row with a positive RecID equals only a row with the same RecID, whatever their other fields
     * hold. Two rows with RecID 0 compare by the nine key fields, and ONHAND and the dates are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKBalBins that = (STKBalBins) o;
        // RecID 0 means the row is not yet stored, so it cannot prove equality.
        if (RecID > 0 || that.RecID > 0) return RecID == that.RecID;
        return Objects.equals(CO, that.CO) &&
                Objects.equals(Branch, that.Branch) &&
                Objects.equals(WH, that.WH) &&
                Objects.equals(StockCode, that.StockCode) &&
                Objects.equals(BINLOC, that.BINLOC) &&
                Objects.equals(INTXTP, that.INTXTP) &&
                Objects.equals(INDOCNO, that.INDOCNO) &&
                Objects.equals(OUTTXTP, that.OUTTXTP) &&
                Objects.equals(OUTDOCNO, that.OUTDOCNO);
    }

    /**
     * Hashes RecID when it is positive, otherwise the nine key fields, so edit a key field of an
     * unstored row only when the object is outside any hashed collection.
     */
    @Override
    public int hashCode() {
        if (RecID > 0) return RecID;
        return Objects.hash(CO, Branch, WH, StockCode, BINLOC, INTXTP, INDOCNO, OUTTXTP, OUTDOCNO);
    }
}
