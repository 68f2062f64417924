/*
 * Holds one sub-line attached to a trolley item: its sub type, combo and promotion codes, stock
 * identity, pricing, VAT, and tile or box figures. Item_RecID is kept as a plain int next to
 * RecID. The class has no equals or hashCode, so two instances are equal only when they are the
 * same object, and collections compare them by reference.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TrolleyItemSubs implements Serializable, Cloneable {
    public int RecID;
    public int Item_RecID;
    public String SUBTYPE;
    public String COMBONO;
    public String PROMOCODE;
    public String PROMONO;
    public String STATUS;
    public String STOCKTYPE;
    public String STOCKCODE;
    public String LINKCODE;
    public String SPLITCODE;
    public String VARIANTCODE;
    public String DESCRIPTION1;
    public String DESCRIPTION2;
    public String BARCODE;
    public String PRICECODE;
    public float CASES;
    public float PALETTES;
    public float WEIGHT;
    public int UNITS;
    public float QUANTITY;
    public float INCL;
    public float EXCL;
    public float COSTINCL;
    public float COSTEXCL;
    public float VATRATE;
    public float SQMBOX;
    public String VATCODE;
    public String TILESIZE;
    public String TILEGRADE;
    public int NOOFBOX;

    /**
     * Every field except RecID and Item_RecID is set here, Strings to "" and numbers to zero; the
     * two ids keep Java's zero default until a caller assigns them.
     */
    public TrolleyItemSubs(){
        SUBTYPE="";
        COMBONO="";
        PROMOCODE="";
        PROMONO="";
        STATUS="";
        STOCKTYPE="";
        STOCKCODE="";
        LINKCODE="";
        SPLITCODE="";
        VARIANTCODE="";
        DESCRIPTION1="";
        DESCRIPTION2="";
        BARCODE="";
        PRICECODE="";
        CASES=0.0f;
        PALETTES=0.0f;
        WEIGHT=0.0f;
        UNITS=0;
        QUANTITY=0.0f;
        INCL=0.0f;
        EXCL=0.0f;
        COSTINCL=0.0f;
        COSTEXCL=0.0f;
        VATRATE=0.0f;
        SQMBOX=0.0f;
        VATCODE="";
        TILESIZE="";
        TILEGRADE="";
        NOOFBOX=0;
    }

    /**
     * Makes a shallow copy; every field is a primitive or a String, so changes to the copy don't
     * reach the original. The copy is a separate object and so is not equal to its source.
     */
    @Override
    public TrolleyItemSubs clone() {
        try {
            TrolleyItemSubs tempTrolleySub = (TrolleyItemSubs) super.clone();
            return tempTrolleySub;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
