/*
 * Holds one numbered line of title, description, URL and group text with a record id, and can copy
 * itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GENFORMURL implements Serializable, Cloneable
{

    public int RecID;
    public int LINENO;
    public String TITLE = "";
    public String DESCRIPTION = "";
    public String URL = "";
    public String GROUP = "";

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public GENFORMURL clone() {
        try {
            // The shallow copy copies RecID and LINENO by value and shares the four immutable
            // String fields, so changing a field on the copy leaves the source unchanged.
            return (GENFORMURL) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }


}
