/*
 * Holds one record as public mutable fields, treated as equal to any other instance with the same
 * CO and CODE, and printed as its DESCRIPTION, so it can be used in hash-based collections and
 * shown directly in lists.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class APPCOUPONS implements Serializable {

    /**
     * String fields start as empty strings rather than null, so they can be read before assignment
     * without a null check.
     */
    public int RecID;
    public String CO = "";
    public String CODE = "";
    public String DESCRIPTION = "";
    public String STATUS = "";
    public String FROMDATE = "";
    public String TODATE = "";
    public String LAST_TXTP = "";
    public String LAST_DOCNO = "";
    public String CREATEDATE = "";
    public String CREATETIME = "";
    public String CREATEUSER = "";
    public float AMOUNT;

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        APPCOUPONS otherdata = (APPCOUPONS) obj;
        return Objects.equals(this.CO, otherdata.CO) && Objects.equals(this.CODE, otherdata.CODE);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal coupons always land in the
        // same bucket.
        return Objects.hash(CO,CODE);
    }

    @Override
    public String toString() {
        return this.DESCRIPTION;
    }

}
