/*
 * Serializable, cloneable holder identified by CO, Branch, TillNo and TillMacID and displayed as
 * TillNo, with PortNo and AttachScale as payload. Two records that share a TillNo but differ in
 * TillMacID are distinct.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTillReg implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;
    public String TillNo;
    public String TillMacID;
    public String PortNo;

    public String AttachScale;
    public SysTillReg() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysTillReg that = (SysTillReg) o;

        // All four key fields start null and must be set before equals or hashCode runs.
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        if (!TillNo.equals(that.TillNo)) return false;
        return TillMacID.equals(that.TillMacID);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + TillNo.hashCode();
        result = 31 * result + TillMacID.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return TillNo;
    }

    @Override
    public SysTillReg clone() {
        try {
            return (SysTillReg) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
