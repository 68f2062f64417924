/*
 * Mutable record whose identity is WH alone, since equals and hashCode use only that field.
 * Records with the same WH but different names or addresses are equal and share a hash bucket.
 * toString shows WHNAME, and clone gives a field-by-field copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Represents a warehouse master record.
 */
public class SYSWH implements Serializable, Cloneable {
    public int RecID;

    public String CO = "";

    public String Branch = "";

    public String WH = "";

    public String WHNAME = "";

    public String ADDRESS1 = "";

    public String ADDRESS2 = "";

    public String ADDRESS3 = "";

    public String ADDRESS4 = "";

    public String POSTCODE = "";

    public String TELEPHONE = "";

    public String FAX = "";



    public SYSWH() {
    }

    /**
     * Sets only WH and WHNAME, so RecID stays 0 and every other String stays empty.
     */
    public SYSWH(String wh, String whname) {
        WH = wh;
        WHNAME = whname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SYSWH syswh = (SYSWH) o;
        return WH.equals(syswh.WH);
    }

    @Override
    public int hashCode() {
        return WH.hashCode();
    }

    @Override
    public String toString() {
        return WHNAME;
    }

    @Override
    public SYSWH clone() {
        try {
            return (SYSWH) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
