/*
 * Holds an application entry with a record id, an id, a description, a link and a version string,
 * and can copy itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GenApps implements Serializable, Cloneable
{

    public int RecID;
    public String AppID = "";
    public String AppDescription = "";
    public String AppLink = "";
    public String AppVersion = "";

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public GenApps clone() {
        try {
            // Object.clone succeeds because the class implements Cloneable, and the copied Strings
            // are immutable, so the copy is independent.
            return (GenApps) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
