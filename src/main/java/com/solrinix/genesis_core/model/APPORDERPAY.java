/*
 * Serializable holder for one payment line tied to a TXTP and DOCNO, with gross, fee and net
 * amounts, refund details and API fields. It has no methods, so equality is identity. Every String
 * starts empty and every numeric field starts at zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class APPORDERPAY implements Serializable {
    public int RecID;
    public String CO = "";
    public String BRANCH = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String STATUS = "";
    public String PAYCODE = "";
    public String MERCHANT_ID = "";
    public String TXAN_ID = "";
    public String REF1 = "";
    public String REF2 = "";
    public String REF3 = "";
    public String REF4 = "";
    public String REF5 = "";
    public String TRANSDATE = "";
    public String TRANSTIME = "";
    public String DRCR = "";
    public String DETAILS = "";
    public String DTO = "";
    /**
     * Amounts are float, which keeps about seven significant decimal digits, so stored values are
     * binary approximations and should be rounded before display or comparison.
     */
    public float AMOUNT_GROSS;
    public float AMOUNT_FEE;
    public float AMOUNT_NET;
    public int LINE;
    public String CARDNO = "";
    public String REFUND_TXAN_ID = "";
    public float REFUND_AMOUNT = 0;
    public float BALANCE = 0;
    public String REFUND_DATE = "";
    public String REFUND_TIME = "";
    public String REFUND_USER = "";
    public String APIID = "";
    public String APIKEY = "";
    public String APITOKEN = "";
}
