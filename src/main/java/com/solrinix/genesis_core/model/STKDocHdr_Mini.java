package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKDocHdr_Mini implements Serializable, Cloneable {
    public int RecID = 0;
    /**
     * These fields default to "" and can be set to hold the header data.
     */
    public String CO = "";
    public String Branch = "";
    public String DocNo = "";
    public String Ref = "";
    public String From_Branch = "";
    public String To_Branch = "";
    public String From_WH = "";
    public String To_WH = "";
    public String Status = "";
    public String TxTp = "";
    public int MainID = 0;
    public String Details = "";
    public String From_Branch_DESC = "";
    public String To_Branch_DESC = "";
    public String From_WH_DESC = "";
    public String To_WH_DESC = "";
    public String TransDate = "";

    public STKDocHdr_Mini() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        STKDocHdr_Mini cinv = (STKDocHdr_Mini) o;

        // Only RecID and MainID decide equality.
        return (RecID == cinv.RecID) && (MainID == cinv.MainID);
    }

    @Override
    public int hashCode() {
        int result = RecID;
        result = 31 * result + MainID;
        // This adds a constant, so the hash depends only on RecID and MainID, in step with equals.
        result = 31 * result + "".hashCode();
        return result;
    }

    @Override
    public String toString() {
        // toString always returns an empty string.
        return "";
    }

    /**
     * Creates and returns a copy of this object.
     * The precise meaning of "copy" may depend on the class of the object.
     * The general intent is that, for any object x, the expression:
     * <pre>
     * x.clone() != x
     * </pre>
     * will be true, and that the expression:
     * <pre>
     * x.clone().getClass() == x.getClass()
     * </pre>
     * will be true, but these conditions are not absolute requirements.
     *
     * @return a copy of this object.
     */
    @Override
    public STKDocHdr_Mini clone()
    {
        try {
            return (STKDocHdr_Mini) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
