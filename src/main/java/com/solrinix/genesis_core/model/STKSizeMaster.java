/*
 * Holds one size-grid definition: a company and size code plus fifty size labels in a fixed array.
 * getSize and setSize turn 1-based slot numbers into array indexes and store or return "" in place
 * of null. clone gives each copy its own array, and equality depends only on CO and SIZECODE.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class STKSizeMaster implements Serializable, Cloneable {
    /**
     * newSizes and setSize both use this count, so changing it changes the array length and the
     * highest slot setSize accepts.
     */
    public static final int SIZE_COUNT = 50;

    public int RecID;
    public String CO = "";
    public String SIZECODE = "";
    public String DESCRIPTION = "";
    public String UOM = "";

    /** Raw DB-aligned values: SIZE01..SIZE50 stored as SIZES[0..49] */
    public String[] SIZES = newSizes();

    public STKSizeMaster() {
        // RecID stays 0 until loaded from DB
    }

    public STKSizeMaster(String CO, String SIZECODE) {
        this.CO = CO;
        this.SIZECODE = SIZECODE;
    }

    private static String[] newSizes() {
        String[] a = new String[SIZE_COUNT];
        Arrays.fill(a, "");
        return a;
    }

    /** Get SIZE01..SIZE50 as 1-based index (1..50). Returns "" if empty/invalid. */
    public String getSize(int oneBased) {
        if (SIZES == null) return "";
        // Reads are checked against the array's actual length rather than SIZE_COUNT; on a
        // standard array, getSize(0) and getSize(51) both return "".
        if (oneBased < 1 || oneBased > SIZES.length) return "";
        String v = SIZES[oneBased - 1];
        return v == null ? "" : v;
    }

    /** Set SIZE01..SIZE50 as 1-based index (1..50). */
    public void setSize(int oneBased, String value) {
        if (oneBased < 1 || oneBased > SIZE_COUNT) return;
        // A null or wrong-length array is replaced by fifty empty strings before the write, which
        // discards whatever it held.
        if (SIZES == null || SIZES.length != SIZE_COUNT) {
            SIZES = newSizes();
        }
        SIZES[oneBased - 1] = (value == null) ? "" : value;
    }

    @Override
    public STKSizeMaster clone() {
        try {
            STKSizeMaster copy = (STKSizeMaster) super.clone();
            // super.clone copies only the array reference, so the array is cloned here; otherwise
            // setSize on a copy would also change the original.
            copy.SIZES = (this.SIZES == null) ? newSizes() : this.SIZES.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        STKSizeMaster that = (STKSizeMaster) o;
        // RecID, DESCRIPTION, UOM and the size labels are not compared, so two records with the
        // same keys but different sizes are equal.
        return Objects.equals(CO, that.CO) &&
                Objects.equals(SIZECODE, that.SIZECODE);
    }

    @Override
    public int hashCode() {
        return Objects.hash(CO, SIZECODE);
    }
}
