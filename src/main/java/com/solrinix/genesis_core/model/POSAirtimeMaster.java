/*
 * Holds a discount setup for one category code under a company and branch, with a discount value,
 * discount type and VAT code, and can copy itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSAirtimeMaster implements Serializable, Cloneable
{
    public int RecID;
    /**
     * Unlike the other String fields, CO has no "" default and stays null until it is assigned.
     */
    public String CO;
    public String Branch = "";
    public String Manufacturer = "";
    public String CatCode = "";
    public String CatDescription = "";
    public float DiscValue;
    public String VATCode = "";
    public String DiscType = ""; // V = value  P = Percent

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSAirtimeMaster clone() {
        // The shallow copy shares only immutable Strings, so the copy is independent.
        try {
            return (POSAirtimeMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
