package com.solrinix.genesis_core.model;

import java.io.Serializable;

////////////////////////////////////////////////////////////////////////////
// Model File - Accounts Payable set up record for the system.
////////////////////////////////////////////////////////////////////////////
public class SysAP implements Serializable {

    public int recID;

    /**
     * Company code for this set up record.
     */
    public String CO = "";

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

        // Equality checks CO and AP, matching the fields mixed into hashCode.
        return AP == sysAP.AP && CO.equals(sysAP.CO);

    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + AP;
        return result;
    }
}
