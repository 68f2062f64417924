package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * This class has no equals or hashCode override, so two bin locations match only when they are the
 * same instance.
 */
public class STKBinLoc implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String WH = "";
    public String BINLOC = "";
    public String BINSIZE = "";
    public String BINTYPE = "";
    public String PICKER = "";

    public STKBinLoc() {}

    /**
     * Creates and returns a copy of this object.
     * The precise meaning of "copy" may depend on the class of the object.
     * The general intent is that, for any object x, the expression:
     * <pre>
     * x.clone() != x
     * </pre>
     * will be true, and that the expression:
     * <pre>
     * x.clone().getClass() == x.getClass()
     * </pre>
     * will be true, but these conditions are not absolute requirements.
     *
     * @return a copy of this object.
     */
    @Override
    public STKBinLoc clone()
    {
        try {
            // Every field is an int or a String, so this shallow copy leaves no shared mutable
            // state.
            return (STKBinLoc) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
