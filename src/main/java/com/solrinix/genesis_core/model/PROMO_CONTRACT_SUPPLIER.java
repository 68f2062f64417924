/*
 * Holds one row of pricing terms for a CPRNO and ACCOUNT as public fields. Strings start empty and
 * floats at 0.0f, so an unfilled object reads as zero COSTPLUS, SELLPLUS, SELLMINUS and DISCOUNT.
 * Flags such as ALLOWPROMO and FORCEPRICE are plain Strings, and nothing checks their values.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_CONTRACT_SUPPLIER implements Serializable {
    public int RECID = 0;
    public String CPRNO = "";
    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String PRICECODE = "";
    public float COSTPLUS = 0.0f;
    public float COSTPLUSF = 0.0f;
    public float SELLPLUS = 0.0f;
    public float SELLMINUS = 0.0f;
    public String ALLOWPROMO = "";
    public String EXCLUDEACC = "";
    public String EXCLUDETENDER = "";
    public String SELLMINUSPROMO = "";
    public String SELLPLUSPROMO = "";
    public float DISCOUNT = 0.0f;
    public String FORCEPRICE = "";
    public String PriceRule = "";
    public String CPRTYPE = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public PROMO_CONTRACT_SUPPLIER() {

    }
}
