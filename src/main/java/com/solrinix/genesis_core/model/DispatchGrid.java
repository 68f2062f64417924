/*
 * Holds one row of public fields. It implements Serializable but not Cloneable, and all its
 * Strings start null. Equality and the hash code use the same nine fields: five strings for the
 * document, the two dispatch ints, STOCKCODE and LINKCODE. Quantities, weights and warehouse
 * fields are left out of both.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("all")
public class DispatchGrid implements Serializable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String ACCOUNT;
    public String TXTP;
    public String DOCNO;
    public int DISPATCHNO;
    public int DISPATCHID;
    public String WH;
    public int LINENO;
    public String STOCKCODE;
    public String DESCRIPTION1;
    public String DESCRIPTION2;
    public String STOCKTYPE;
    public float UNITS;
    public float NOOFBOX;
    public float SQMBOX;
    public String LINKCODE;
    public float QUANTITY;
    public float WEIGHT;
    public float NEWQUANTITY;
    public float DISPATCHQTY;
    public float DISPATCHBALANCE;
    public String DISPATCHWH;
    public String TILEITEM;
    public String STK_DISPATCHITEM;
    public String DISPATCHITEM;
    public float QTYDECIMAL;
    public float INVQTY;

    public DispatchGrid() {

    }

    /**
     * Only the nine key fields decide a match. Two freshly built rows compare equal, because every
     * key String is null, Objects.equals treats two nulls as equal, and both ints are zero. Rows
     * with the same keys but QUANTITY 5 and 8 also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DispatchGrid that = (DispatchGrid) o;
        return DISPATCHNO == that.DISPATCHNO && DISPATCHID == that.DISPATCHID && Objects.equals(CO, that.CO) && Objects.equals(BRANCH, that.BRANCH) && Objects.equals(ACCOUNT, that.ACCOUNT) && Objects.equals(TXTP, that.TXTP) && Objects.equals(DOCNO, that.DOCNO) && Objects.equals(STOCKCODE, that.STOCKCODE) && Objects.equals(LINKCODE, that.LINKCODE);
    }

    /**
     * Hashes exactly the fields equals compares, so equal rows hash alike. Objects.hash accepts
     * the null default strings. Changing a key while a row sits in a hash-based collection hides
     * it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(CO, BRANCH, ACCOUNT, TXTP, DOCNO, DISPATCHNO, DISPATCHID, STOCKCODE, LINKCODE);
    }
}
