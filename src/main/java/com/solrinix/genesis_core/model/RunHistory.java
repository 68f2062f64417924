/*
 * Holds one history row with generic VALUE and TEXT slots as public mutable fields, except RecID,
 * which is final.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class RunHistory implements Serializable, Cloneable {
    /**
     * RecID is final and the only constructor sets it to 0, so it cannot be assigned after
     * construction. clone copies its value from the source.
     */
    public final int RecID;
    public String CO = "";
    public String BRANCH = "";
    public String MODCODE = "";
    public String Description1 = "";
    public String Description2 = "";
    public String Account = "";
    public String PriceCode = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String TXTP = "";
    public String ACTION = "";
    public String STATUS = "";
    public float VALUE1 = 0.0f;
    public float VALUE2 = 0.0f;
    public float VALUE3 = 0.0f;
    public float VALUE4 = 0.0f;
    public float VALUE5 = 0.0f;
    public String TEXT1 = "";
    public String TEXT2 = "";
    public String TEXT3 = "";
    public String TEXT4 = "";
    public String TEXT5 = "";
    public String DTOUSER = "";
    public String DTO = "";

    public RunHistory() {
        RecID = 0;
    }

    /**
     * All fields are primitives or Strings, so the copy shares nothing mutable with the original.
     */
    @Override
    public RunHistory clone() {
        try {
            return (RunHistory) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
