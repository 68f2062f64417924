/*
 * Serializable, cloneable holder of an ACCOUNT and a NAME plus sixteen float totals, each starting
 * at zero. It overrides neither equals nor hashCode, so two instances are equal only when they are
 * the same object.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TOPCREDITOR implements Serializable, Cloneable {
    public String ACCOUNT = "";
    public String NAME = "";
    public float DOCDISCOUNT = 0F;
    public float DOCTOTALINCL = 0F;
    public float DOCTOTALEXCL = 0F;
    public float DOCTAX = 0F;
    public float GRVTOTALEXCL = 0F;
    public float GRVTOTALINCL = 0F;
    public float GRVTAX = 0F;
    public float GRVDISCOUNT = 0F;
    public float INVTOTAL = 0F;
    public float INVTAX = 0F;
    public float GRVTALLYEXCL = 0F;
    public float GRVTALLYINCL = 0F;
    public float GRVRETURNSEXCL = 0F;
    public float GRVRETURNSVAT = 0F;
    public float TONNAGEREBEXCL = 0F;
    public float TONNAGEREBINCL = 0F;

    @Override
    public TOPCREDITOR clone() {
        try {
            return (TOPCREDITOR) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
