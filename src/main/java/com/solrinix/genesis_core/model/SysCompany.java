/*
 * Serializable holder whose equality is the combination of CO, COREGNO, COVATNO and SERIALNO, with
 * CONAME as its display text. Its String fields have no defaults and start null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysCompany implements Serializable{

    public int recID;

    public String CO;
    public String CONAME;
    public String COREGNO;
    public String COVATNO;
    public String SERIALNO;
    public String COBUSADDRESS1;
    public String COBUSADDRESS2;
    public String COBUSADDRESS3;
    public String COBUSADDRESS4;
    public String COPOSTADDRESS1;
    public String COPOSTADDRESS2;
    public String COPOSTADDRESS3;
    public String COPOSTADDRESS4;
    public String COPHONE;
    public String COFAX;
    public String COWebSite;
    public String COEMAIL;
    public String COGroup;
    public String ShortName;
    /**
     * BRANCHES, like recID, plays no part in equals or hashCode.
     */
    public int BRANCHES;

    public SysCompany() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysCompany that = (SysCompany) o;
        // All four key fields are dereferenced directly, so each must hold a non-null value before
        // equals or hashCode runs, otherwise a NullPointerException is thrown.
        return CO.equals(that.CO) &&
                COREGNO.equals(that.COREGNO) &&
                COVATNO.equals(that.COVATNO) &&
                SERIALNO.equals(that.SERIALNO);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + COREGNO.hashCode();
        result = 31 * result + COVATNO.hashCode();
        result = 31 * result + SERIALNO.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Returns null while CONAME is unset.
        return CONAME;
    }
}
