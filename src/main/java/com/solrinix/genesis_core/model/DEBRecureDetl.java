/*
 * Holds one document line as public fields, all defaulting to empty strings or 0. Its clone is
 * typed as DEBRecureDetl, so callers need no cast and no checked-exception handling.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBRecureDetl implements Serializable, Cloneable{

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String DocNo = "";
    public String Account = "";
    public int LineNo = 0;
    public String StockCode = "";
    public String LinkCode = "";
    public String StockType = "";
    public String Description1 = "";
    public String Description2 = "";
    public float Quantity = 0f;
    public float LinkQty = 0f;
    public float Price = 0f;
    public float PriceExcl = 0f;
    public float PriceIncl = 0f;
    public float LineVAT = 0f;
    public float LineTotal = 0f;
    public float LineTotalExcl = 0f;
    public float LineTotalIncl = 0f;
    public String VATCode = "";
    public float VATRate = 0;
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String SAPDocNo = "";

    @Override
    public DEBRecureDetl clone() {
        try {
            // Because the class implements Cloneable, super.clone cannot throw here. Every field
            // is a primitive or a String, so the shallow copy shares nothing mutable with the
            // original.
            return (DEBRecureDetl) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }
}
