/*
 * Holds one account line with debit, credit and amount, plus category, name and group
 * descriptions, renders as its name, and can copy itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLTXAN implements Serializable, Cloneable
{

    /**
     * GLACCNO and GLTRACE are Strings here, while the same numbers are ints in GLGAccTxans, so
     * moving values between the two needs a conversion.
     */
    public String GLACCNO = "";
    public String GLTRACE = "";
    public float DEBIT = 0;
    public float CREDIT = 0;
    public float AMOUNT = 0;
    public String CAT_DESC = "";
    public String NAME = "";
    public String GROUPDESCRIPTION = "";

    public String toString()// override toString method
    {
        // An instance with no NAME set renders as "".
        return NAME;
    }//end of toString method

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public GLTXAN clone() {
        try {
            // Every field is a float or a String, so the shallow copy acts as a fully independent
            // copy.
            return (GLTXAN) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }


}
