package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKColorMaster implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO;
    public String COLORCODE;
    public String DESCRIPTION;

    /**
     * All Strings start empty, so equals and hashCode work on a freshly built object.
     */
    public STKColorMaster() {
        this.RecID = 0;
        this.CO = "";
        this.COLORCODE = "";
        this.DESCRIPTION = "";
    }

    /**
     * RecID keeps its declared default of 0. co and colorCode may be null, because equals and
     * hashCode are null-safe.
     */
    public STKColorMaster(String co, String colorCode) {
        super();
        this.CO = co;
        this.COLORCODE = colorCode;
        this.DESCRIPTION = "";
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
    public STKColorMaster clone()
    {
        try {
            return (STKColorMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public boolean equals(Object o) {
        // There is no this == o shortcut; a self comparison still returns true through the field
        // checks.
        if (o == null || getClass() != o.getClass()) return false;
        STKColorMaster that = (STKColorMaster) o;
        // Only company and colour code identify a colour; DESCRIPTION and RecID are ignored.
        return Objects.equals(CO, that.CO) && Objects.equals(COLORCODE, that.COLORCODE);
    }

    @Override
    public int hashCode() {
        return Objects.hash(CO, COLORCODE);
    }
}
