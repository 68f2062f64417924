/*
 * Pairs a name with a folder flag, and toString returns only the name. The class is neither
 * Serializable nor Cloneable.
 */
package com.solrinix.genesis_core.model;

@SuppressWarnings("all")
public class GENFILE {
    public String name = "";
    public boolean folder = false;

    public GENFILE() {
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Stores the arguments as given, so a null name makes toString return null.
     */
    public GENFILE(String name, boolean folder) {
        this.name = name;
        this.folder = folder;
    }
}
