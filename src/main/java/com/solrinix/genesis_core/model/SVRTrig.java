package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Service trigger record. Only Status and AllBranches are non-final.
 */
public class SVRTrig implements Serializable {
    public final String CO = "";
    public final String Branch = "";
    public final String TxTp = "";
    public String Status = "";
    public final String StockCode = "";
    public final String LinkCode = "";
    public final String Description1 = "";
    public final String PriceCode = "";
    public final String Account = "";
    public final String SubAccount = "";
    public final String DocNo = "";
    public final String Text1 = "";
    public final String Text2 = "";
    public final String Text3 = "";
    public final String CreateDate = "";
    public final String CreateTime = "";
    public final String CreateUser = "";
    public final String CreateMacID = "";
    public final String ProcessDate = "";
    public final String ProcessTime = "";
    public final String ProcessUser = "";
    public final String ProcessMacID = "";
    public final String ReturnMsg = "";
    public final String SAPRetnCode = "";
    public final String SAPRetnMsg = "";
    public final String SAPKey = "";
    public String AllBranches  = "";

    public SVRTrig() {
    }

    public String getAllBranches() {
        return this.AllBranches;
    }

    public void setAllBranches(String branches) {
        this.AllBranches = branches;
    }

    /**
     * Always renders as an empty string.
     */
    @Override
    public String toString() {
        return "";
    }

    /**
     * Returns true for any two SVRTrig instances; no fields are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SVRTrig svrTrig = (SVRTrig) o;
        return true;
    }

    /**
     * Hashes every final field, but neither Status nor AllBranches.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + TxTp.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + LinkCode.hashCode();
        result = 31 * result + Description1.hashCode();
        result = 31 * result + PriceCode.hashCode();
        result = 31 * result + Account.hashCode();
        result = 31 * result + SubAccount.hashCode();
        result = 31 * result + DocNo.hashCode();
        result = 31 * result + Text1.hashCode();
        result = 31 * result + Text2.hashCode();
        result = 31 * result + Text3.hashCode();
        result = 31 * result + CreateDate.hashCode();
        result = 31 * result + CreateTime.hashCode();
        result = 31 * result + CreateUser.hashCode();
        result = 31 * result + CreateMacID.hashCode();
        result = 31 * result + ProcessDate.hashCode();
        result = 31 * result + ProcessTime.hashCode();
        result = 31 * result + ProcessUser.hashCode();
        result = 31 * result + ProcessMacID.hashCode();
        result = 31 * result + ReturnMsg.hashCode();
        result = 31 * result + SAPRetnCode.hashCode();
        result = 31 * result + SAPRetnMsg.hashCode();
        result = 31 * result + SAPKey.hashCode();
        return result;
    }
}
