/*
 * Serializable, cloneable account record whose equality is object identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class CustomerMst implements Serializable, Cloneable {

    public int recID;
    public String CO;
    public String BRANCH;
    public String ACCOUNT;
    public String NAME;

    @Override
    public boolean equals(Object obj) {
        // Delegates to Object.equals, so only the same instance is equal, which matches the
        // inherited hashCode.
        return super.equals(obj);
    }

    @Override
    public CustomerMst clone() {
        try {
            // Fields are an int and Strings, so this field-by-field copy is independent of the
            // original.
            return (CustomerMst) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }
}
