/*
 * Mutable order-line record of codes, prices, quantities, totals and DTO fields, with a clone
 * method and no equals, so instances compare by identity. No field has an initializer, so every
 * String starts null and every number starts at 0, unlike the models whose Strings start empty.
 * Callers must set a String before calling methods on it.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class StockOrder implements Serializable, Cloneable {

    public int RecID;

    public String CO;

    public String BRANCH;

    public String ACCOUNT;

    public String SUBACCOUNT;

    public String STOCKCODE;

    public String LINKCODE;

    public String ORDERNO;

    public int LINENO;

    public float DIMENSION;

    public float PRICEEXCL;

    public float PRICEINCL;

    public float SELLEXCL;

    public float SELLINCL;

    public float SUGGEXCL;

    public float SUGGINCL;

    public String DESCRIPTION1;

    public String DESCRIPTION2;

    public String VATCODE;

    public float VATRATE;

    public float QUANTITY;

    public String BARCODE;

    public String SUPPCODE;

    public float RECVQTY;

    public float TOTALEXCL;

    public float TOTALINCL;

    public float TOTALUNITS;

    public float TOTALCASES;

    public float TOTALPALETTES;

    public float TOTALWEIGHT;

    public float BALQTY;

    public float BALANCEQTY;

    public float LinkQty;

    public float LinkRecvQty;

    public float LinkBalQty;

    public float LinkFreeQty;

    public float LinkRecvFreeQty;

    public float LinkBalFreeQty;

    public float FREEQTY;

    public float RECFREEQTY;

    public String FREESTOCKIND;

    public float BALFREEQTY;

    public String VATINDICATOR;

    public float DISCOUNT;
    public float GRVQUANTITY;

    public float PRICE;

    public float VAT;

    public float GRVCOSTEXCL;
    public float GRVCOSTINCL;

    public String StockType;
    public float LineClaimExcl;
    public float LineClaimIncl;
    public float DocClaimExcl;
    public float DocClaimIncl;

    public float AVGCOSTEXCL;
    public float AVGCOSTINCL;
    public String WH;

    public float Units;

    public String SERIALTRACK;

    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;

    /**
     * super.clone copies each field one by one. Every field is a primitive or an immutable String,
     * so changing a field on the copy leaves the original unchanged. The AssertionError cannot be
     * reached because the class implements Cloneable.
     */
    @Override
    public StockOrder clone() {
        try {
            return (StockOrder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
