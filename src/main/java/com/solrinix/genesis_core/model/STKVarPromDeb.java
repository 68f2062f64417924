/*
 * Links a debtor account to a variant promotion within a company and branch. Equality uses CO,
 * Branch, VarPromNo and Account, and toString shows only the account.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKVarPromDeb implements Serializable, Cloneable {
    public String CO = "";
    public String Branch = "";
    public int VarPromNo = 0;
    public String Account = "";
    public String Name = "";

    @Override
    public String toString() {
        // Returns Account alone, so a list of these shows account codes rather than names.
        return this.Account;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKVarPromDeb that = (STKVarPromDeb) o;
        // Every String field starts as "" and is dereferenced here and in hashCode, so none of
        // them may be set to null.
        return VarPromNo == that.VarPromNo && CO.equals(that.CO) && Branch.equals(that.Branch) && Account.equals(that.Account);
    }

    @Override
    public int hashCode() {
        int result = this.CO.hashCode();
        result = 31 * result + this.Branch.hashCode();
        result = 31 * result + this.VarPromNo;
        result = 31 * result + this.Account.hashCode();
        result = 31 * result + this.Name.hashCode();
        return result;
    }

    @Override
    public STKVarPromDeb clone()  {
        try {
            return (STKVarPromDeb) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
