/*
 * Holds one record keyed by CO, BRANCH and SHEETNO, with strings defaulting to empty and counters
 * to zero. Equality and the hash code use only those three keys. clone makes a shallow copy that
 * shares no mutable state, because every field is a primitive or a String.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("all")
public class DeliveryTrip implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String BRANCH = "";
    public String SHEETNO = "";
    public String REGNO = "";
    public String DRIVER = "";
    public String ASSISTANT1 = "";
    public String ASSISTANT2 = "";
    public int StartKM;
    public int EndKM;
    public String STATUS = "";
    public String COMMENTS = "";
    public String TRANSDATE = "";
    public String TRANSTIME = "";
    public int Pallets;
    public int ReturnTotal;
    public String NEEDS_UPLOAD = "";

    public DeliveryTrip() {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only the three key fields decide a match. For example, two instances with the same CO,
     * BRANCH and SHEETNO but StartKM 100 and 250 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeliveryTrip that = (DeliveryTrip) o;
        return Objects.equals(CO, that.CO) && Objects.equals(BRANCH, that.BRANCH) && Objects.equals(SHEETNO, that.SHEETNO);
    }

    /**
     * Hashes the same three fields equals compares, so equal instances hash alike. Changing a key
     * while the object is stored in a hash-based collection hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(CO, BRANCH, SHEETNO);
    }
}
