package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Model Class for Customer Pricing Debtor
 */
public class STKCPRDeb implements Serializable, Cloneable {
    /**
     * Company
     */
    public String  CO;

    /**
     * Business Division
     */
    public String Branch;

    /**
     * CPR_No
     */
    public String CPRNO;

    /**
     * Customer Account to which CPR_No applies
     */
    public String ACCOUNT;

    /**
     * Debtors Name
     */
    public String NAME;

    /**
     * No Argument Constructor
     */
    public STKCPRDeb(){

    }

    @Override
    public String toString() {
        // NAME has no default, so toString returns null until it is set.
        return this.NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The local variable has the same name as the class; inside this method STKCPRDeb means
        // the cast object.
        STKCPRDeb STKCPRDeb = (STKCPRDeb) o;

        // No field has a default value, so a record built by the no-argument constructor and never
        // filled in throws NullPointerException here.
        return CO.equals(STKCPRDeb.CO) && Branch.equals(STKCPRDeb.Branch) && CPRNO.equals(STKCPRDeb.CPRNO) && ACCOUNT.equals(STKCPRDeb.ACCOUNT);
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, which keeps equal objects on equal hash codes.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + CPRNO.hashCode();
        result = 31 * result + ACCOUNT.hashCode();
        return result;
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
    public STKCPRDeb clone()
    {
        try {
            return (STKCPRDeb) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
