/*
 * Holds per-item sales totals for one stock code, including discount, quantities, excl/incl line
 * totals, costs, profit, weight, box count, dispatch quantity and rebate amount.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class MOSTSOLDSTOCK implements Serializable, Cloneable
{

    public String STOCKCODE = "";
    public String DESCRIPTION1 = "";
    /**
     * None of the totals is derived here, so profit and the excl/incl pairs are exactly what the
     * caller stored.
     */
    public float LINEDISCOUNT = 0;
    public float LINKQTY = 0;
    public float LINETOTAL = 0;
    public float LINETOTALINCL = 0;
    public float LINETOTALEXCL = 0;
    public float TOTALCOSTEXCL = 0;
    public float TOTALCOSTINCL = 0;
    public float PROFIT = 0;
    public float WEIGHT = 0;
    public int NOOFBOX = 0;
    public float DISPATCHQTY = 0;
    public float REBAMNT = 0;

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public MOSTSOLDSTOCK clone() {
        try {
            // All fields are primitives or Strings, so the shallow copy behaves as a full
            // independent copy.
            return (MOSTSOLDSTOCK) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
