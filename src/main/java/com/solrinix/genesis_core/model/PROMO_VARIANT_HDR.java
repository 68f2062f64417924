/*
 * Holds one header row keyed by the int VARIANTPROMO, with FROMDATE and TODATE kept as unparsed
 * Strings, so no date order or format is checked here.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_VARIANT_HDR implements Serializable {
    public int RECID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String STATUS = "";
    public int VARIANTPROMO = 0;
    public String DESCRIPTION = "";
    public String VARPROMTYPE = "";
    public String FROMDATE = "";
    public String TODATE = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public PROMO_VARIANT_HDR() {
    }
}
