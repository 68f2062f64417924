/*
 * Serializable holder identified by the CO and TENDERTYPE pair and displayed as TENDERDESC.
 * DisplaySeq and the remaining strings are payload outside identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTender implements Serializable{

    public int RecID;

    public String CO;
    public String TENDERTYPE;
    public String TENDERDESC;
    public String CodeType;
    public int DisplaySeq;
    public String TenderForm;
    public String GLACNO;
    public String SAPGLCODE;
    public String ALLOWSUBTYPES;


    public SysTender() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysTender sysTender = (SysTender) o;

        // CO and TENDERTYPE start null and are dereferenced directly here and in hashCode, so both
        // must be assigned first.
        if (!CO.equals(sysTender.CO)) return false;
        return TENDERTYPE.equals(sysTender.TENDERTYPE);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + TENDERTYPE.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return TENDERDESC;
    }
}
