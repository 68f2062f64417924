/*
 * Holds one price band of a variant promotion: a quantity range, a price code and the excl and
 * incl prices for one variant. Equality and hashing use the promotion number, CO, Branch, variant
 * code, price code and both ends of the range, so two bands of one promotion differ only by
 * variant, price code or range.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Variant promotion price band. All fields are non-final.
 */
public class STKVarPromDet implements Serializable, Cloneable {
    public int RecID;
    public String CO = "";
    public String Branch = "";
    public int VarPromNo = 0;
    public String VariantCode = "";
    public float FromQty = 0;
    public float ToQty = 0;
    public String PriceCode = "";
    public float Excl = 0;
    public float Incl = 0;

    public String VATCode = "";
    public String VarPromType = ""; // S = Scan, L = List

    public STKVarPromDet() {
        // RecID stays 0 until loaded from DB
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKVarPromDet that = (STKVarPromDet) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with the floatToIntBits values hashed below; the String keys start as "" and must stay
        // non-null.
        return VarPromNo == that.VarPromNo  && CO.equals(that.CO) && Branch.equals(that.Branch) && VariantCode.equals(that.VariantCode)
                && PriceCode.equals(that.PriceCode) && Float.compare(that.FromQty, FromQty) == 0 && Float.compare(that.ToQty, ToQty) == 0;
    }

    @Override
    public int hashCode() {
        int result = this.CO.hashCode();
        result = 31 * result + this.Branch.hashCode();
        result = 31 * result + this.VarPromNo;
        result = 31 * result + this.VariantCode.hashCode();
        result = 31 * result + this.PriceCode.hashCode();
        // Hashing the raw bit pattern makes 1.0 and 1.5 give different contributions even though
        // both round to 1 as ints.
        result = 31 * result + Float.floatToIntBits(this.FromQty);
        result = 31 * result + Float.floatToIntBits(this.ToQty);
        return result;
    }

    @Override
    public String toString() {
        // Shows only VarPromNo, so every band of one promotion prints the same.
        return "STKVarPromDet{" +
                "VarPromNo=" + this.VarPromNo +
                '}';
    }

    @Override
    public STKVarPromDet clone()  {
        try {
            return (STKVarPromDet) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
