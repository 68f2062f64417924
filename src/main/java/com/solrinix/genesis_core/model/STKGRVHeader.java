/*
 * A plain data holder for one GRV header, with account and document strings, dates, authorisation
 * and creation stamps, and float totals for goods, returns, discount, tax and tonnage. Every field
 * is public and is read and written directly. The only behaviour is a shallow clone, and
 * Serializable lets an instance be written out with Java object serialization.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Android model for GRV headers.
 */

public class STKGRVHeader implements Serializable, Cloneable {
    public int RecID;
    /**
     * Each String field starts as "" rather than null, so code reading a new header can call
     * String methods on any of them. Numeric fields start at Java's default of zero.
     */
    public String CO = "";
    public String Branch = "";
    public String GRVno = "";
    public String InUse = "";
    public String Account = "";
    public String SUBAccount = "";
    public String DOCTYPE = "";
    public String DOCREFERENCE = "";
    public String DocNo = "";
    public String InterCO = "";
    public String DOCDate = "";
    public String NAME = "";
    public String TXTP = "";
    public float GRVTOTALEXCL;
    public float GRVTOTALINCL;
    public float GRVReturnsExcl;
    public float GRVReturnsVAT;
    public float GRVDISCOUNT;
    public float GRVTAX;
    public String VERSION = "";
    public String INVDATE = "";
    public String DUEDATE = "";
    public float INVTOTAL;
    public float INVTAX;
    public String POSTDATE = "";
    public String SAPDOCNO = "";
    public String AUTHMACID = "";
    public String AUTHTIME = "";
    public String AUTHDATE = "";
    public String AUTHUSER = "";
    public String CREATEMACID = "";
    public String CREATEUSER = "";
    public String CREATETIME = "";
    public String CREATEDATE = "";
    public String GRVSTATUS = "";
    public String Status = "";
    public String TRUCKREGNO = "";
    public String DRIVER = "";
    public String WH = "";
    public String CURRENCY = "";
    public String TAXINDICATOR = "";
    public float RATE;
    public int AP;
    public String GRVDATE = "";
    public float Tonnage;
    public int ORDERNO;
    public int DETAILLINES;
    public String FreeStockGRV = "";
    public String CREDITORPOST = "";
    public float TonnageRebIncl;
    public float TonnageRebExcl;
    public float GRVTallyIncl;
    public float GRVTallyExcl;
    public float DOCTAX;
    public float DOCTOTALEXCL;
    public float DOCTOTALINCL;
    public String DTO = "";

    /**
     * Object.clone gives a field-by-field copy, and each field is a primitive or an immutable
     * String, so changing the copy's fields leaves the original untouched. The method returns
     * Object and declares the checked exception, so callers must cast the result and handle the
     * exception, although Cloneable means Object.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
