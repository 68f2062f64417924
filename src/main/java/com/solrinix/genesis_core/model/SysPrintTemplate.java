/*
 * Serializable holder identified only by CODE and displayed by DESCRIPTION. New instances default
 * IsSystem to true and both CM_X and CM_Y to zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SysPrintTemplate implements Serializable {
    public int RecID;
    public String CODE = "";
    public String DESCRIPTION = "";
    public String BODY = "";
    public String TYPE = "";
    public String DENSITY = "";
    public float CM_X = 0;
    public float CM_Y = 0;
    public boolean IsSystem = true;

    public SysPrintTemplate() {
    }

    public SysPrintTemplate(String CODE) {
        this.CODE = CODE;
    }

    @Override
    public String toString() {
        return DESCRIPTION;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysPrintTemplate that = (SysPrintTemplate) o;
        // Objects.equals, together with the null check in hashCode, lets CODE be null: two
        // templates with null CODE are equal and both hash to 0.
        return Objects.equals(CODE, that.CODE);
    }

    @Override
    public int hashCode() {
        return CODE != null ? CODE.hashCode() : 0;
    }
}
