/*
 * Serializable, cloneable value holder with empty-string defaults, identified by the four fields
 * CO, Branch, DeviceID and Issuer. Every other field, including Status and RecID, is payload that
 * does not affect equality, and toString shows DeviceID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysCardDevice implements Serializable, Cloneable {
    public int RecID;

    public String CO = "";
    public String Branch = "";
    public String DeviceID = "";
    public String BankName = "";
    public String DeviceType = "";
    public String ReferenceID = "";

    public String DefaultMACID = "";

    public String DefaultTill = "";

    public String HostAddress = "";
    public String UniqueID = "";
    public String SerialNo = "";
    public String Issuer = "";

    public String Status = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysCardDevice that = (SysCardDevice) o;

        // Comparison follows the same field order as hashCode; a field added to one method must be
        // added to the other so that equal objects still hash alike.
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        if (!DeviceID.equals(that.DeviceID)) return false;
        return Issuer.equals(that.Issuer);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DeviceID.hashCode();
        result = 31 * result + Issuer.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return DeviceID;
    }

    @Override
    public SysCardDevice clone() {
        try {
            return (SysCardDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
