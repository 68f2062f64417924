/*
 * Carries descriptive String fields together with an InputStream of content. CO, Branch and Code
 * alone decide equality and the hash, toString joins Code and Title, and clone copies the fields.
 */
package com.solrinix.genesis_core.model;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Objects;

public class PostFileObject implements Serializable, Cloneable {

    public int    RecID;
    public String CO          = "";
    public String Branch      = "";
    public String Code        = "";
    public String Title       = "";
    public String Description = "";
    public String FileType    = "";
    public String Extension   = "";
    public String Param1      = "";
    public String Param2      = "";
    public String Param3      = "";
    public String Param4      = "";
    public String Param5      = "";
    public String Param6      = "";
    public String Param7      = "";
    public String Param8      = "";
    public String Param9      = "";
    public String Param10     = "";
    /**
     * InputStream does not implement Serializable, so whether this object can be written out with
     * a non-null Data depends on the stream's concrete class.
     */
    public InputStream Data;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        PostFileObject other = (PostFileObject) obj;
        return Objects.equals(CO, other.CO) &&
                Objects.equals(Branch, other.Branch) &&
                Objects.equals(Code, other.Code);
    }

    /**
     * Calls hashCode on CO, Branch and Code directly, so unlike equals it throws
     * NullPointerException if any of them is null.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + Code.hashCode();
        return result;
    }

    /**
     * For example, Code "A1" and Title "Logo" give "A1 - Logo".
     */
    @Override
    public String toString() {
        return Code + " - " + Title;
    }

    /**
     * The copy shares the same Data stream object, so reading from one advances the other.
     */
    @Override
    public PostFileObject clone() {
        try {
            return (PostFileObject) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
