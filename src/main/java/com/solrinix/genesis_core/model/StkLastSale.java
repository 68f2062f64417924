/*
 * Flat mutable holder of one item's sale and stock fields, with no methods. Every String starts
 * empty and every number starts at 0, so a new instance reads as blank rather than null. It
 * neither implements Serializable nor overrides equals, so instances compare by identity.
 */
package com.solrinix.genesis_core.model;

/**
 * Last sale details of a stock item.
 */
public class StkLastSale {
    public String SIZEITEM = "";
    public String TILEITEM = "";
    public String TILESIZE = "";
    public String TILEGRADE = "";
    public String UNIPIN = "";
    public String BINLOCATION = "";
    public String FABRICITEM = "";
    public String PALLETITEM = "";
    public String TRANDATE = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public String PACKSIZE = "";
    public int UNITS = 0;
    /**
     * The class never derives the EXCL and INCL figures from each other or from VATRATE, so each
     * of them has to be set on its own.
     */
    public float QUANTITY =0f;
    public float PRICEEXCL = 0f;
    public float PRICEINCL = 0f;
    /**
     * OLDPRICEEXCL and OLDPRICEINCL sit beside PRICEEXCL and PRICEINCL as separate fields, and
     * nothing here copies one pair into the other.
     */
    public float OLDPRICEEXCL=0f;
    public float OLDPRICEINCL=0f;
    public int PACKCASE = 0;
    public float VATRATE = 0f;
    public String STOCKTYPE = "";
    public String BARCODE = "";
    public String VATCODE = "";
    public String DEPTCODE = "";
    public String SUBDEPT = "";
    public String FOOD = "";
    public String CATEGORY1 = "";
    public String CATEGORY2 = "";
    public String CATEGORY3 = "";
    public String CATEGORY4 = "";
    public String SUPPLIER = "";
    public String VARIANT = "";
    public float WEIGHT = 0f;
    public float ITEMLENGTH = 0f;
    public float ITEMBREADTH = 0f;
    public float ITEMHEIGHT = 0f;
    public int QTYDECIMAL = 0;
    public int COSTDECIMAL = 0;
    public int SELLDECIMAL = 0;
    public float SQMBOX = 0f;
    public String COSTCODE = "";
    public String STATUS = "";
    public float LASTCOSTEXCL = 0f;
    public float LASTCOSTINCL=0f;
    public float AVGCOSTEXCL = 0f;
    public float AVGCOSTINCL = 0f;
    public float BUYCOSTEXCL = 0f;
    public float BUYCOSTINCL = 0f;
    public float REBATEAVGEXCL = 0f;
    public float REBATELASTEXCL = 0f;
    public String DEFAULTWH = "";
    public float COSTPLUSEXCL = 0f;
    public float COSTPLUSINCL = 0f;
    public String CHANGESELLING = "";
    public String KITPRINT = "";
    public String SELLBELOWCOST = "";
    public float CUSTOMVATRATE = 0f;
    public String ALLOWRETURNS = "";
    public String WEIGHTEDITEM = "";

}
