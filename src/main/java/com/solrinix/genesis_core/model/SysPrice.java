/*
 * Serializable, cloneable group of eight float amounts with no key field. equals, hashCode and
 * toString each cover all eight fields, so two objects are equal only when every value matches.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysPrice implements Serializable, Cloneable {
    public float Excl;
    public float Incl;
    public float MUP;
    public float GP;
    public float DiscP;
    public float DiscV;
    public float Max_DiscP;
    public float Max_DispV;

    public SysPrice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysPrice sysPrice = (SysPrice) o;

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with the bit-pattern hash below.
        if (Float.compare(sysPrice.Excl, Excl) != 0) return false;
        if (Float.compare(sysPrice.Incl, Incl) != 0) return false;
        if (Float.compare(sysPrice.MUP, MUP) != 0) return false;
        if (Float.compare(sysPrice.GP, GP) != 0) return false;
        if (Float.compare(sysPrice.DiscP, DiscP) != 0) return false;
        if (Float.compare(sysPrice.DiscV, DiscV) != 0) return false;
        if (Float.compare(sysPrice.Max_DiscP, Max_DiscP) != 0) return false;
        return Float.compare(sysPrice.Max_DispV, Max_DispV) == 0;
    }

    @Override
    public int hashCode() {
        // The bits of each float from floatToIntBits are widened to long and folded by
        // Long.hashCode. floatToIntBits maps every NaN to one canonical pattern, which matches how
        // Float.compare treats NaN. For a non-negative pattern such as 1.0f (0x3F800000), the
        // folded value is that pattern itself.
        int result = Long.hashCode(Float.floatToIntBits(Excl));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Incl));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(MUP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(GP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(DiscP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(DiscV));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Max_DiscP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Max_DispV));
        return result;
    }

    @Override
    public String toString() {
        return "SysPrice{" +
                "Excl=" + Excl +
                ", Incl=" + Incl +
                ", MUP=" + MUP +
                ", GP=" + GP +
                ", DiscP=" + DiscP +
                ", DiscV=" + DiscV +
                ", Max_DiscP=" + Max_DiscP +
                ", Max_DispV=" + Max_DispV +
                '}';
    }

    @Override
    public SysPrice clone() {
        try {
            return (SysPrice) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
