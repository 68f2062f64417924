/*
 * Serializable, cloneable set of public fields describing one account, covering contact, address,
 * bank, terms, GRV, VAT and pricing settings plus twelve ExTerm values. It overrides neither
 * equals nor hashCode, so two instances are equal only when they are the same object. clone gives
 * an independent copy that can be edited without touching the original.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class CRDMASTER implements Serializable, Cloneable {

    /**
     * No field has an initializer, so String fields start null and numeric fields start at zero
     * until filled.
     */
    public int RecID;
    public String CO;
    public String Branch;
    public String ACCOUNT;
    public String NAME;
    public String STATUS;
    public String CATEGORY;
    public String DESTCO;
    public String DESTBRANCH;
    public String GROUPCODE;
    public String VISIONACCNO;
    public String ACCOUNTTYPE;
    public String MAINACCOUNT;
    public String TRADE;
    /**
     * Money values are float, which keeps about seven significant decimal digits, so they are
     * binary approximations.
     */
    public float BALANCE;
    public float CRLIMIT;
    public String TERMFROMTYPE;
    public float TERMFROMVALUE;
    public String TERMFROM;
    public String TERMCODE;
    public float TERMDISCOUNT;
    public String PAYMTHD;
    public String COMMSMTHD;
    public String CELLPHONE;
    public String TELEPHONE;
    public String TELEPHONE2;
    public String FAX;
    public String EMAIL;
    public String CONTACT;
    public String BUSADDRESS1;
    public String BUSADDRESS2;
    public String BUSADDRESS3;
    public String BUSADDRESS4;
    public String BUSPOSTCODE;
    public String POSTADDRESS1;
    public String POSTADDRESS2;
    public String POSTADDRESS3;
    public String POSTADDRESS4;
    public String POSTCODE;
    public String DEBACCOUNT;
    public String BILLTOACCOUNT;
    public String BANKACCNAME;
    public String BANKBRANCHCODE;
    public String BANKBRANCHNAME;
    public String BANKNAME;
    public String BANKACCNO;
    public String VERSION;
    public float MONTHEND;
    public String CALMONTH;
    public String SUPPACC;
    public String CATEGORY2;
    public float DELIVERYBALANCE;
    public String GRVDOCTYPE;
    public String GRVCREDPOST;
    public String GRVVATIND;
    public String GRVVATCalc;
    public String GRVProcess;
    public String GenesisAccNo;
    public String DCSUPPLIER;
    public String VATINDICATOR;
    public String GLNO;
    public float BCAdjFactor;
    public String BCAdjFrom;
    public String BCAdjTo;
    public String REASON;
    public String CURRENCY;
    public String BUYER;
    public String CrossOrder;
    public String BCPriceIncr;
    public String OrderMandatory;
    public float DefaultGP;
    public String VATNUMBER;
    public String CRDSELITEMS;
    public String BankAuth;
    public String BankAuthBy;
    public String BankUpdBy;
    public String ALLOWRETURNS;
    public String NOTEPAD;
    public String Admin;
    public String STOCKTAKEDATE;
    /**
     * ExTerm01 to ExTerm12 are twelve separate int fields rather than an array, so code that
     * handles them must name each one.
     */
    public int ExTerm01;
    public int ExTerm02;
    public int ExTerm03;
    public int ExTerm04;
    public int ExTerm05;
    public int ExTerm06;
    public int ExTerm07;
    public int ExTerm08;
    public int ExTerm09;
    public int ExTerm10;
    public int ExTerm11;
    public int ExTerm12;

    public String PURCARDRULE;
    public String PARTIALORDERS;
    public String Simplifier;

    @Override
    public CRDMASTER clone() {
        try {
            // Object.clone copies each field. Every field is a primitive or an immutable String,
            // so the copy shares nothing that can change, and the Cloneable marker means the catch
            // branch is not reached.
            return (CRDMASTER) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }
}
