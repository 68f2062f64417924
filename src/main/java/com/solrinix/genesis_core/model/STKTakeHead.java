/*
 * Holds a stock-take batch heading with counter and extraction details. Equality uses CO, Branch,
 * BatchDate and BatchNo, and clone makes a shallow copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTakeHead implements Serializable, Cloneable {
    public String CO;
    public String Branch;
    public String BatchDate;
    public String Status;
    public String WH;
    public String BatchNo;
    public String CounterID;
    public String CounterName;
    public String Details;
    public String ExtractSelection;
    public String LocalNumber;

    public STKTakeHead() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKTakeHead stkTakeHead = (STKTakeHead) o;
        // BatchNo is compared ignoring case, while CO, Branch and BatchDate must match exactly;
        // this object's four key fields must be non-null, whereas a null on the other object just
        // makes the result false.
        return BatchNo.equalsIgnoreCase(stkTakeHead.BatchNo) && CO.equals(stkTakeHead.CO) && Branch.equals(stkTakeHead.Branch) && BatchDate.equals(stkTakeHead.BatchDate);
    }

    @Override
    public int hashCode() {
        // Combines the key fields in the order CO, Branch, BatchNo, BatchDate, multiplying the
        // running value by 31 at each step.
        int result = this.CO.hashCode();
        result = 31 * result + this.Branch.hashCode();
        result = 31 * result + this.BatchNo.hashCode();
        result = 31 * result + this.BatchDate.hashCode();
        return result;
    }

    @Override
    public STKTakeHead clone()  {
        try {
            return (STKTakeHead) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }
}
