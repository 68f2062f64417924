/*
 * Serializable value holder whose public fields all start as empty strings, so equals and hashCode
 * can dereference CO and Branch without null checks unless a caller assigns null. Identity is the
 * CO and Branch pair alone, and toString returns BRName.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysBranch implements Serializable{

    /**
     * recID is left out of equals and hashCode, so two objects with the same CO and Branch compare
     * equal whatever their recID.
     */
    public int recID;

    public String CO = "";
    public String Branch = "";
    public String BRName = "";
    public String ShortName = "";
    public String BRBusAddress1 = "";
    public String BRBusAddress2 = "";
    public String BRBusAddress3 = "";
    public String BRBusAddress4 = "";
    public String BRPostAddress1 = "";
    public String BRPostAddress2 = "";
    public String BRPostAddress3 = "";
    public String BRPostAddress4 = "";
    public String BRTel = "";
    public String BRFax = "";
    public String BREmail = "";
    public String TradingBranch = "";
    public String BranchCategory = "";
    public String BranchType = "";
    public String Online = "";
    public String Licence = "";
    public String BRWebSite = "";
    public String Loyalty = "";

    public SysBranch() {
    }

    /**
     * CO stays at its empty-string default here, so objects built this way match only others whose
     * CO is also empty.
     */
    public SysBranch(String Branch, String BRName) {
        this.Branch = Branch;
        this.BRName = BRName;
    }

    public SysBranch(String Co, String Branch, String BRName) {
        this.Branch = Branch;
        this.CO = Co;
        this.BRName = BRName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain SysBranch.
        if (o == null || getClass() != o.getClass()) return false;

        SysBranch sysBranch = (SysBranch) o;

        if (!CO.equals(sysBranch.CO)) return false;
        return Branch.equals(sysBranch.Branch);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        // The 31-multiplier combination must keep using exactly the fields compared in equals, or
        // equal objects could hash differently.
        result = 31 * result + Branch.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return BRName;
    }
}
