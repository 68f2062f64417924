/*
 * Serializable holder of many per-record settings, each defaulting to an empty string or zero,
 * whose identity is USERCODE alone and whose display text is USERNAME. Many of its Allow, Limit,
 * TenderType and TenderForm fields share names with fields of SysUserGroup.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysUser implements Serializable {
    public int recID;


    public String USERCODE = "";
    /**
     * USERPSWD and every other field besides USERCODE stay out of equals and hashCode, so editing
     * them never changes the object's identity or hash.
     */
    public String USERPSWD = "";
    public String USERNAME = "";
    public String STATUS = "";
    public String DEFCO = "";
    public String PSWDDATE = "";
    public String DEFBRANCH = "";
    public String DEFSALESREP = "";
    public String DEFACCOUNT = "";
    public String DEFTILLNO = "";
    public String INUSE = "";
    public String USERGROUP = "";
    /**
     * USERID is a separate int from recID, and neither one is used for identity.
     */
    public int USERID;
    public String SUPERVISOR = "";
    public String SUPERCARDNO = "";
    public String DEFWH = "";
    public String LICENSE = "";

    public String AllowViewCost = "";
    public String AllowViewProfit = "";

    public String DefaultPrinter = "";
    public String AllowCash = "";
    public String AllowCheques = "";
    public String AllowCreditCards = "";
    public String AllowVouchers = "";
    public String AllowTransfers = "";
    public String AllowTenderType1 = "";
    public String AllowTenderType2 = "";
    public String AllowTenderType3 = "";
    public String AllowTenderType4 = "";

    /**
     * The Limit fields are primitive floats that start at 0.0f.
     */
    public float LimitCash;
    public float LimitCheques;
    public float LimitCreditCards;
    public float LimitVouchers;
    public float LimitTransfers;
    public float LimitTenderType1;
    public float LimitTenderType2;
    public float LimitTenderType3;
    public float LimitTenderType4;

    public String TenderType1 = "";
    public String TenderType2 = "";
    public String TenderType3 = "";
    public String TenderType4 = "";
    public String TenderForm1 = "";
    public String TenderForm2 = "";
    public String TenderForm3 = "";
    public String TenderForm4 = "";
    public String DTO = "";

    public String EMAIL = "";
    public String PHONE = "";

    public String ProfitCalcCost = "";

    public SysUser() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysUser sysUser = (SysUser) o;

        // Two objects with the same USERCODE are equal even if USERNAME or USERGROUP differ.
        // Assigning null to USERCODE makes this line throw.
        return USERCODE.equals(sysUser.USERCODE);
    }

    @Override
    public int hashCode() {
        return USERCODE.hashCode();
    }

    @Override
    public String toString() {
        return USERNAME;
    }
}
