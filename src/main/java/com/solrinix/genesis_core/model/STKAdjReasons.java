/*
 * Holds one CODE with its GLACCNO and DESCRIPTION for a CO, and provides a field-by-field clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKAdjReasons implements Serializable, Cloneable {
    public int RecID;
    public String CO = "";
    public String CODE = "";
    public String GLACCNO = "";
    public String DESCRIPTION = "";

    /**
     * Resets each field to the value its initializer already gave it.
     */
    public STKAdjReasons() {
        RecID = 0; CO =""; CODE =""; GLACCNO =""; DESCRIPTION ="";
    }

    @Override
    public STKAdjReasons clone(){
        try {
            return (STKAdjReasons) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
