/*
 * Holds a record id, a name and a group as public fields with empty-string defaults, and can copy
 * itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMGROUP implements Serializable, Cloneable
{

    public int RecID;
    public String NAME = "";
    public String GROUP = "";

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public GENFORMGROUP clone() {
        try {
            // Object.clone makes a shallow copy, and sharing the String references is harmless
            // because Strings are immutable.
            return (GENFORMGROUP) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
