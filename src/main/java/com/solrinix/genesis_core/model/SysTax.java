/*
 * Serializable holder identified solely by taxCode and displayed by taxDesc; taxRate and recID do
 * not affect equality.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SysTax implements Serializable {

    public int recID;
    public String taxCode;
    public String taxDesc = "";
    public float taxRate;

    public SysTax() {
    }

    @Override
    public String toString() {
        return taxDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysTax sysTax = (SysTax) o;
        // taxCode has no default and null is handled, so two unset taxCodes compare equal and hash
        // to 0.
        return Objects.equals(taxCode, sysTax.taxCode);
    }

    @Override
    public int hashCode() {
        return taxCode != null ? taxCode.hashCode() : 0;
    }
}
