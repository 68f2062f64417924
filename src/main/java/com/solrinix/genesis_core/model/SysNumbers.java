/*
 * Serializable, cloneable record that pairs an int Number with the key CO, Branch, ModCode and
 * TxTp. Equality and hashing use only those four strings, so equal objects may hold different
 * Number and FieldCode values. toString lists every field and quotes the strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysNumbers implements Serializable, Cloneable {
    public int RecID;
    /**
     * Number is not part of identity, so changing it on an object already held in a HashSet or
     * used as a HashMap key does not disturb its bucket.
     */
    public int Number;
    public String CO;
    public String Branch;
    public String ModCode;
    public String TxTp;
    public String FieldCode;

    public SysNumbers() {
    }

    @Override
    public String toString() {
        return "SysNumbers{" +
                "RecID=" + RecID +
                ", Number=" + Number +
                ", CO='" + CO + '\'' +
                ", Branch='" + Branch + '\'' +
                ", ModCode='" + ModCode + '\'' +
                ", TxTp='" + TxTp + '\'' +
                ", FieldCode='" + FieldCode + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysNumbers that = (SysNumbers) o;

        // The key strings default to null, so they must be assigned before equals or hashCode
        // runs.
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        if (!ModCode.equals(that.ModCode)) return false;
        return TxTp.equals(that.TxTp);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + ModCode.hashCode();
        result = 31 * result + TxTp.hashCode();
        return result;
    }

    /**
     * This is the only setter; the other fields are written directly.
     */
    public void setFieldCode(String fieldCode) {
        this.FieldCode = fieldCode;
    }

    @Override
    public SysNumbers clone() {
        try {
            return (SysNumbers) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
