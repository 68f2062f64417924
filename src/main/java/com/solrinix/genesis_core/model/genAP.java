package com.solrinix.genesis_core.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class genAP implements Serializable, Cloneable {

    public int recID;
    public int AP;
    public String FromDate;
    public String ToDate;

    @Override
    public String toString() {
        return String.valueOf(AP);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        genAP that = (genAP) obj;
        return AP == that.AP;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AP);
    }

    @NonNull
    @Override
    public genAP clone() {
        try {
            return (genAP) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
