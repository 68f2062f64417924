/*
 * Access record whose equality rests on AccessNo, CO, Branch and ModCode. equals and hashCode use
 * the same four fields, and toString gives AccessName.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysAccess implements Serializable {
    public int recID;

    public String CO;

    public String Branch;

    public String ModCode;

    public int AccessNo;

    public String AccessName;

    public String Option;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysAccess sysAccess = (SysAccess) o;

        if (AccessNo != sysAccess.AccessNo) return false;
        // String fields start null in this class, so CO, Branch and ModCode must be set before
        // equals or hashCode is called, or a NullPointerException is thrown.
        if (!CO.equals(sysAccess.CO)) return false;
        if (!Branch.equals(sysAccess.Branch)) return false;
        return ModCode.equals(sysAccess.ModCode);

    }

    @Override
    public int hashCode() {
        int result = AccessNo;
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + ModCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return AccessName;
    }
}
