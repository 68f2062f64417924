/*
 * Holds one priced line under a COMBONO as public fields, with all Strings starting empty and all
 * floats at 0.0f. No method derives TOTALEXCL, TOTALINCL, the TOT cost fields or PERCOFTOTAL from
 * QUANTITY and the unit values, so whoever fills the object must keep them in step.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_COMBO_PRICE  implements Serializable {
    public int RECID = 0;
    public String COMBONO = "";
    public String CO = "";
    public String STATUS = "";
    public String BRANCH = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String VARIANTCODE = "";
    public String DESCRIPTION = "";
    public float QUANTITY =0.0f;
    public float GRIDQTY =0.0f;
    public float SELLEXCL =0.0f;
    public float SELLINCL =0.0f;
    public float COSTEXCL =0.0f;
    public float COSTINCL =0.0f;
    public float TOTCOSTEXCL =0.0f;
    public float TOTCOSTINCL =0.0f;
    public float TOTALEXCL =0.0f;
    public float TOTALINCL =0.0f;
    public float DEFSELLEXCL =0.0f;
    public float DEFSELLINCL =0.0f;
    public float PERCOFTOTAL =0.0f;
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public PROMO_COMBO_PRICE() {

    }

}
