/*
 * Holds one price band for a VARIANTPROMO and VARIANTCODE. FROMQTY, TOQTY and the prices are plain
 * floats, and nothing here checks that FROMQTY stays at or below TOQTY.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_VARIANT_PRICE implements Serializable {
    public int RECID = 0;
    public String STATUS = "";
    public int VARIANTPROMO =0;
    public String VARIANTCODE = "";
    public float FROMQTY = 0.0f;
    public float TOQTY = 0.0f;
    public float PERQTY = 0.0f;
    public float ORIGSELLEXCL = 0.0f;
    public float ORIGSELLINCL = 0.0f;
    public float PRICEEXCL = 0.0f;
    public float PRICEINCL = 0.0f;
    public float TOTAL_BUY_QTY = 0.0f;
    public PROMO_VARIANT_PRICE() {
    }

}
