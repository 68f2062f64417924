/*
 * Holds one row of header fields for a COMBONO as public fields. Strings start empty and numbers
 * start at zero through their initializers, and equality is by reference because equals is not
 * overridden.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_COMBO_HDR implements Serializable {
    public int RECID = 0;
    public String COMBONO = "";
    public String CO = "";
    public String BRANCH = "";
    public String DESCRIPTION = "";
    public String STATUS = "";
    public String FROMDATE = "";
    public String TODATE = "";
    public float SELLEXCL =0.0f;
    public float SELLINCL =0.0f;
    public float COSTEXCL =0.0f;
    public float COSTINCL =0.0f;
    public float DEFSELLEXCL =0.0f;
    public float DEFSELLINCL =0.0f;
    public int MAXCUST =0;
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public PROMO_COMBO_HDR() {

    }
}
