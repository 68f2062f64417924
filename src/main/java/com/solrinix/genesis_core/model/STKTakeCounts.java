/*
 * Holds one stock-take count line: the item counted, the page and counter, and the quantities and
 * costs. Equality and hashing use only BATCHNO, STOCKCODE, PageNo and LINKCODE, and clone makes a
 * shallow copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKTakeCounts implements Serializable, Cloneable {

    public int REC_ID = 0;
    public int BATCHNO = 0;
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String STOCKTYPE = "";
    public String SIZECODE = "";
    public int UNITS = 0;
    public float COUNT_QTY = 0;
    public String PageNo = "";
    public int CounterID = 0;
    public float COUNT_LINK_QTY = 0;
    public int LINE_NO = 0;
    public String COUNT_NAME = "";
    public String CO = "";
    public String Branch = "";
    public String SCANNER_FILE = "";
    public String SCANNER_DTO = "";
    public String DESCRIPTION = "";
    public String BARCODE = "";
    public String PACKSIZE = "";
    public float COST_EXCL = 0;
    public float COST_INCL = 0;
    /**
     * Unlike the other String fields, LocalNumber starts as null.
     */
    public String LocalNumber;

    public STKTakeCounts() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKTakeCounts that = (STKTakeCounts) o;
        // Quantities, counter and line number are ignored, so two counts of one item on the same
        // page of a batch are equal and a HashSet keeps only one of them.
        if (BATCHNO != that.BATCHNO) return false;
        if (!Objects.equals(STOCKCODE, that.STOCKCODE)) return false;
        if (!Objects.equals(PageNo, that.PageNo)) return false;
        return Objects.equals(LINKCODE, that.LINKCODE);
    }

    @Override
    public int hashCode() {
        // Mixes the same four keys as equals, with null counted as 0; e.g. BATCHNO 2 and all three
        // strings null give 2, 62, 1922, then 59582.
        int result = BATCHNO;
        result = 31 * result + (STOCKCODE != null ? STOCKCODE.hashCode() : 0);
        result = 31 * result + (LINKCODE != null ? LINKCODE.hashCode() : 0);
        result = 31 * result + (PageNo != null ? PageNo.hashCode() : 0);
        return result;
    }

    @Override
    public STKTakeCounts clone()  {
        try {
            return (STKTakeCounts) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
