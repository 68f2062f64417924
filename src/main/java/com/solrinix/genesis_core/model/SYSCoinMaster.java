/*
 * Coin record whose ordering and equality use different fields: compareTo sorts by COINVALUE
 * alone, while equals and hashCode use CO, COINCODE and DESCRIPTION. Two records can therefore
 * compare as 0 yet not be equal.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a coin master record.
 */
public class SYSCoinMaster implements Serializable, Comparable {

    public String CO = "";

    public String COINCODE = "";

    public String DESCRIPTION = "";

    public String COINTYPE = "";

    /**
     * compareTo orders records by this value alone.
     */
    public float COINVALUE;

    @Override
    public int compareTo(Object o) {
        // A null argument also fails the instanceof test, so it gets a ClassCastException too.
        if (!(o instanceof SYSCoinMaster)) {
            throw new ClassCastException("A SYSCoinMaster object expected.");
        }
        // Scaling by 1000 and rounding compares values to three decimals. For example, 0.25 gives
        // 250 and 0.5 gives 500, so 0.25 sorts first, while 0.1231 and 0.1234 both give 123 and
        // compare as 0.
        final int thisv = Math.round(COINVALUE * 1000f);
        final int objv = Math.round(((SYSCoinMaster) o).COINVALUE * 1000f);
        return thisv - objv;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SYSCoinMaster syscoin = (SYSCoinMaster) o;
        return Objects.equals(CO, syscoin.CO)
                && Objects.equals(COINCODE, syscoin.COINCODE)
                && Objects.equals(DESCRIPTION, syscoin.DESCRIPTION);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + COINCODE.hashCode();
        result = 31 * result + DESCRIPTION.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "";
    }

}
