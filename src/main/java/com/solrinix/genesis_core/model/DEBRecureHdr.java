/*
 * Holds one header record as public fields with a typed clone. Strings default to empty and
 * numbers to 0; TotalTaxable and TotalExempt have no initialiser and take the float default.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBRecureHdr implements Serializable, Cloneable{

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String DocNo = "";
    public String Account = "";
    public String Name = "";
    public String Status = "";
    public String Frequency = "";
    public int DayNo = 0;
    /**
     * This field and VATIndicator hold codes by convention only; the class stores whatever String
     * it is given.
     */
    public String AutoGenerate = "";        //Y/N
    public String LastGenDate = "";
    public String LastGenTime = "";
    public String LastGenTxTp = "";
    public String LastGenDocNo = "";
    public String VATIndicator = "";	    //E/N/S
    public float TotalVAT = 0f;
    public float TotalExcl = 0f;
    public float TotalIncl = 0f;
    public float TotalTaxable;
    public float TotalExempt;

    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String SAPDocNo = "";
    public String Reference = "";

    @Override
    public DEBRecureHdr clone() {
        try {
            // The shallow copy is independent of the original, because every field is a primitive
            // or an immutable String.
            return (DEBRecureHdr) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }

}
