/*
 * Links a reward code to a stock and link code, a FROMQTY to TOQTY quantity range and a points
 * value.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSVIPRewardDet implements Serializable, Cloneable
{
    public int RecID;
    public String RewardCode = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    /**
     * Nothing here checks that FROMQTY is less than or equal to TOQTY, so callers that match a
     * quantity against the range must handle a reversed pair themselves.
     */
    public float FROMQTY = 0;
    public float TOQTY = 0;
    public int Points = 0;

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSVIPRewardDet clone() {
        try {
            // The fields are ints, floats and Strings, so the shallow copy is independent.
            return (POSVIPRewardDet) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
