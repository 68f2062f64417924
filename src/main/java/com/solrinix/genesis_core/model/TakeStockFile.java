/*
 * Carries one stock item's codes, descriptions and measurement figures, and defines its identity
 * by CODE alone. equals and hashCode both read only CODE, so a set or map treats two rows with the
 * same CODE as one item even when every other field differs.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TakeStockFile implements Serializable, Cloneable {
    public String CODETYPE;
    public String CODE;
    public String DESCRIPTION;
    public String PACKSIZE;
    public String STOCKCODE;
    public String LINKCODE;
    public String SIZEITEM;
    public String TILEITEM;
    public String TILESIZE;
    public String FABRICROLLS;
    public String FABRICITEM;
    public String SIZECODE;
    public String COLORCODE;
    public String SIZECOLORGRP;
    public String SIZEGRPCODE;

    public int RecID;
    public float WEIGHT;
    public int UNITS;
    public float SQMBOX;
    public float FABRICWIDTH;
    public float FABRICCOREWEIGHT;
    public float FABRICGRAMSMETER;
    public float FABRICGRAMSSQM;

    /**
     * All fifteen String fields start as "", so equals and hashCode can call methods on CODE
     * without a null check; the numeric fields keep Java's zero default.
     */
    public TakeStockFile(){
        CODETYPE="";
        CODE="";
        DESCRIPTION="";
        PACKSIZE="";
        STOCKCODE="";
        LINKCODE="";
        SIZEITEM="";
        TILEITEM="";
        TILESIZE="";
        FABRICROLLS="";
        FABRICITEM="";
        SIZECODE="";
        COLORCODE="";
        SIZECOLORGRP="";
        SIZEGRPCODE="";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TakeStockFile that = (TakeStockFile) o;
        // CODE must be non-null on this object for this call to return.
        return CODE.equals(that.CODE);
    }

    @Override
    public int hashCode() {
        return CODE.hashCode();
    }

    /**
     * Makes a shallow copy that has the same CODE, so the copy is equal to its source and has the
     * same hash.
     */
    @Override
    public TakeStockFile clone() {
        try {
            TakeStockFile tempTkStock = (TakeStockFile) super.clone();
            return tempTkStock;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
