package com.solrinix.genesis_core.model;

import java.io.Serializable;

////////////////////////////////////////////////////////////////////////////
// Model File - Accounts Payable set up record for the system.
////////////////////////////////////////////////////////////////////////////
public class SysAP implements Serializable {

    public int recID;

    /**
     * Final and always empty, so it never differs between instances.
     */
    public final String CO = "";

    public int AP;

    public int GLYear;

    public String FROMDATE = "";

    public String TODATE = "";

    public String YEAREND = "";

    public String YEARENDRUN = "";

    public String APACTIVE = "";

    public String APOPEN = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysAP sysAP = (SysAP) o;

        // Equality checks AP only; hashCode also mixes in CO, which is final and always empty, so
        // the two stay consistent.
        return AP == sysAP.AP;

    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + AP;
        return result;
    }
}
