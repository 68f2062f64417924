/*
 * Mutable item tied to another record through the int PARENT, with codes, a Title and five TEXT
 * and five NUM slots that start empty or 0.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SubTrolleyItem implements Serializable, Cloneable {

    public int recID;
    public int PARENT;
    public String Code = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Barcode = "";
    public String Title = "";

    public String TEXT1 = "";
    public String TEXT2 = "";
    public String TEXT3 = "";
    public String TEXT4 = "";
    public String TEXT5 = "";
    public float NUM1 = 0;
    public float NUM2 = 0;
    public float NUM3 = 0;
    public float NUM4 = 0;
    public float NUM5 = 0;

    /**
     * A field-by-field copy is enough here, because every field is a primitive or an immutable
     * String.
     */
    @Override
    public SubTrolleyItem clone() {
        try {
            return (SubTrolleyItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
