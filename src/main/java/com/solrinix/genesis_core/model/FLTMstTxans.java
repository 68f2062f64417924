/*
 * Holds one record of public fields, with strings empty and the four floats explicitly zero. The
 * record computes nothing itself: PrevReading, CurrReading, Quantity and Amount are only stored.
 * No equals or hashCode is defined. clone returns a shallow copy without a cast.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class FLTMstTxans implements Serializable, Cloneable {
    public int RecID;
    public String CO = "";
    public String RegisterNo = "";
    public String RegNo = "";
    public String TxTp = "";
    public String TranDate = "";
    public String TranTime = "";
    public float PrevReading = 0;
    public float CurrReading = 0;
    public String Details = "";
    public String RefNo = "";
    public String DocTxTp = "";
    public String DocNo = "";
    public String DrCr = "";
    public float Quantity = 0;
    public float Amount = 0;

    public FLTMstTxans() {

    }

    /**
     * super.clone cannot throw here because the class implements Cloneable.
     */
    @Override
    public FLTMstTxans clone() {
        try {
            return (FLTMstTxans) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
