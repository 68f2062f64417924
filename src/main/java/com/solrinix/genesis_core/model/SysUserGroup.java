/*
 * Serializable holder of group-level settings with empty-string or zero defaults, identified by
 * USERGROUP and GroupType and displayed as GROUPDESC. Many fields share names with SysUser fields.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysUserGroup implements Serializable{

    public int recID;

    /**
     * CO is final and always the empty string, so it adds the same constant to every hash, and
     * equals can leave it out without breaking the hashCode contract.
     */
    public final String CO = "";
    public String USERGROUP = "";
    public String GROUPDESC = "";
    public String GroupType = "";

    public String AllowCash = "";
    public String AllowCheques = "";
    public String AllowCreditCards = "";
    public String AllowVouchers = "";
    public String AllowTransfers = "";
    public String AllowTenderType1 = "";
    public String AllowTenderType2 = "";
    public String AllowTenderType3 = "";
    public String AllowTenderType4 = "";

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
    /**
     * AllowSaleGroup and BlockSaleGroup are plain strings outside identity.
     */
    public String AllowSaleGroup = "";
    public String BlockSaleGroup = "";

    public String AllowViewCost = "";
    public String AllowViewProfit = "";
    public String DTO = "";

    public String ProfitCalcCost = "";

    public SysUserGroup() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysUserGroup that = (SysUserGroup) o;

        if (!USERGROUP.equals(that.USERGROUP)) return false;
        return GroupType.equals(that.GroupType);
    }

    @Override
    public int hashCode() {
        // The empty string's hashCode is 0, so the result reduces to 31 times USERGROUP's hash
        // plus GroupType's hash; with both fields empty, for example, the hash is 0.
        int result = CO.hashCode();
        result = 31 * result + USERGROUP.hashCode();
        result = 31 * result + GroupType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return GROUPDESC;
    }
}
