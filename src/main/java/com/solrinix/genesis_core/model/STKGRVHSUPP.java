package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The class has no equals or hashCode override, so supplier rows compare by reference.
 */
public class STKGRVHSUPP implements Serializable, Cloneable {
    /**
     * GRVno is a String here, while STKGRVDSizes keeps GRVNo as an int.
     */
    public String GRVno = "";
    public String CO = "";
    public String Branch = "";
    public String TXTP = "";
    public String Account = "";
    public String NAME = "";
    public int RecID = 0;
    public String DOCNO = "";
    public float DOCTAX = 0.0f;
    public float DOCTOTALINCL = 0.0f;
    public float DOCTOTALEXCL = 0.0f;
    public float CLAIMTOTAL = 0.0f;
    public String CLAIMREASON = "";

    public STKGRVHSUPP() {
        super();
    }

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
    public STKGRVHSUPP clone()
    {
        try {
            // The shallow copy is independent because every field is a primitive or a String.
            return (STKGRVHSUPP) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
