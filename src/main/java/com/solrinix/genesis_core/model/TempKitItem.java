/*
 * Represents one component line of a kit on a document, keyed by seven fields: CO, BRANCH, TXTP,
 * DOCNO, PARENT, STOCKCODE and LINKCODE. Quantities, prices and the other string fields take no
 * part in equality. Two lines for the same component under the same parent therefore compare equal
 * whatever their QUANTITY or INCL.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class TempKitItem implements Serializable, Cloneable {
    public String CO;
    public String BRANCH;
    public String TXTP;
    public int RecID;
    public String DOCNO;
    public String PARENT;
    public String STOCKCODE;
    public String LINKCODE;
    public String DESCRIPTION1;
    public float CAPTURE_QTY;
    public float QUANTITY;
    public float INCL;
    public float EXCL;
    public String FIXEDCOST;
    public String PRODUCTITEM;
    public String DTO;

    /**
     * Strings start as ""; RecID and the float amounts stay at zero.
     */
    public TempKitItem(){
        CO = "";
        BRANCH = "";
        TXTP = "";
        DOCNO = "";
        PARENT = "";
        STOCKCODE = "";
        LINKCODE = "";
        DESCRIPTION1 = "";
        FIXEDCOST = "";
        PRODUCTITEM = "";
        DTO = "";
    }

    /**
     * Makes a shallow copy, which stays equal to its source until one of the seven key fields
     * changes.
     */
    @Override
    public TempKitItem clone() {
        try {
            TempKitItem tempKitItm = (TempKitItem) super.clone();
            return tempKitItm;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempKitItem that = (TempKitItem) o;
        // Objects.equals lets any key field be null without failing. hashCode uses Objects.hash
        // over the same seven fields, so equal items hash alike.
        return Objects.equals(CO, that.CO) && Objects.equals(BRANCH, that.BRANCH) && Objects.equals(TXTP, that.TXTP) && Objects.equals(DOCNO, that.DOCNO) && Objects.equals(PARENT, that.PARENT) && Objects.equals(STOCKCODE, that.STOCKCODE) && Objects.equals(LINKCODE, that.LINKCODE);
    }

    @Override
    public int hashCode() {
        return Objects.hash(CO, BRANCH, TXTP, DOCNO, PARENT, STOCKCODE, LINKCODE);
    }
}
