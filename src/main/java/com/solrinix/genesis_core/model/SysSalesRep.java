/*
 * Serializable holder with empty-string defaults, identified by CO, Branch and RepCode and
 * displayed by RepName. RecID, EarnComm, SalesCategory and SAPREPCODE do not affect equality.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysSalesRep implements Serializable{

    public int RecID;

    public String CO = "";
    public String Branch = "";

    public String RepCode = "";
    public String RepName = "";
    public String EarnComm = "";
    public String SalesCategory = "";
    public int SAPREPCODE = 0;

    public SysSalesRep() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysSalesRep that = (SysSalesRep) o;

        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        return RepCode.equals(that.RepCode);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, and each field must stay non-null; the empty-string
        // defaults ensure this unless a caller assigns null.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + RepCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return RepName;
    }
}
