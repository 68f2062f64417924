/*
 * Holds one payment line of a transaction: the tender code and amount, plus cheque, card, voucher,
 * cash-up and card-terminal details. equals and hashCode define a line's identity by LINENO and
 * fifteen String fields. They leave out AMOUNT, RecID, the dates and every CC-prefixed field, so
 * two lines that differ only in amount compare equal. The class is Serializable but not Cloneable.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TempPayments implements Serializable {
    public String CO;
    public String BRANCH;
    public int RecID;
    public String PAYCODE;
    public String TILLNO;
    public String TXTP;
    public int LINENO;
    public String DOCNO;
    public float AMOUNT;
    public String CHEQNO;
    public String CHEQDATE;
    public String CHEQACCNO;
    public String CHEQNAME;
    public String CHEQBANK;
    public String CARDNO;
    public String CARDNAME;
    public String CARDTYPE;
    public int CARDBUDGET;
    public String CARDEXPDATE;
    public String CARDCVC;
    public String PHONE;
    public String IDNO;
    public String AUTHCODE;
    public String BATCHNO;
    public String SUPERVISOR;
    public String STATUS;
    public String VOUCHERNO;
    public String VOUCHERBRANCH;
    public String VOUCHEREXPDATE;
    public String VOUCHDATE;
    public String VOUCHNAME;
    public String VOUCHERTYPE;
    public float VOUCHAMOUNT;
    public String CASHUPNUMBER;
    public String SOURCEBRANCH;
    public String CASHUPDATE;
    public String CASHUPTIME;
    public String TRANDATE;
    public String ACCOUNT;
    public String CCTerminalID;
    public String CCSessionID;
    public String CCAcceptorID;
    public String CCAuthID;
    public String CCRRN;
    public String CCMerchantID;
    public int CCTxanID;
    public String CCMerchantRef;
    public String CCUUID;
    public String CCPOSEntry;
    public String CCPinStatement;
    public String CCEMVAppLabel;
    public String CCEMVAID;
    public String CCEMVTVR;
    public String CCEMVTSI;
    public String CCEMVTC;
    public String ReconNo;

    /**
     * Every String field is set to "" because equals and hashCode call methods on them directly.
     * The int and float fields, such as AMOUNT, CARDBUDGET, VOUCHAMOUNT and CCTxanID, keep their
     * zero default.
     */
    public TempPayments(){
        CO="";
        BRANCH="";
        PAYCODE="";
        TILLNO="";
        TXTP="";
        DOCNO="";
        CHEQNO="";
        CHEQDATE="";
        CHEQACCNO="";
        CHEQNAME="";
        CHEQBANK="";
        CARDNO="";
        CARDNAME="";
        CARDTYPE="";
        CARDEXPDATE="";
        CARDCVC="";
        PHONE="";
        IDNO="";
        AUTHCODE="";
        BATCHNO="";
        SUPERVISOR="";
        STATUS="";
        VOUCHERNO="";
        VOUCHERBRANCH="";
        VOUCHEREXPDATE="";
        VOUCHDATE="";
        VOUCHNAME="";
        VOUCHERTYPE="";
        CASHUPNUMBER="";
        SOURCEBRANCH="";
        CASHUPDATE="";
        CASHUPTIME="";
        TRANDATE="";
        ACCOUNT="";
        CCTerminalID="";
        CCSessionID="";
        CCAcceptorID="";
        CCAuthID="";
        CCRRN="";
        CCMerchantID="";
        CCMerchantRef="";
        CCUUID="";
        CCPOSEntry="";
        CCPinStatement="";
        CCEMVAppLabel="";
        CCEMVAID="";
        CCEMVTVR="";
        CCEMVTSI="";
        CCEMVTC="";
        ReconNo="";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempPayments that = (TempPayments) o;
        // Because && stops at the first false, a different LINENO returns false before any String
        // is compared. The String fields are compared with String.equals, so the fields on this
        // object must be non-null.
        return LINENO == that.LINENO && CO.equals(that.CO) && BRANCH.equals(that.BRANCH) && PAYCODE.equals(that.PAYCODE) && TILLNO.equals(that.TILLNO) && TXTP.equals(that.TXTP) && DOCNO.equals(that.DOCNO) && CHEQNO.equals(that.CHEQNO) && CHEQACCNO.equals(that.CHEQACCNO) && CARDNO.equals(that.CARDNO) && PHONE.equals(that.PHONE) && IDNO.equals(that.IDNO) && AUTHCODE.equals(that.AUTHCODE) && BATCHNO.equals(that.BATCHNO) && STATUS.equals(that.STATUS) && VOUCHERNO.equals(that.VOUCHERNO);
    }

    /**
     * Folds the same sixteen fields in a fixed order as result = 31 * result + field, and int
     * overflow simply wraps. LINENO enters sixth and is then multiplied by 31 ten more times. A
     * change of 1 in LINENO therefore shifts the hash by 31 to the power 10, wrapped to 32 bits.
     * Reordering these lines changes every hash but not equality.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + BRANCH.hashCode();
        result = 31 * result + PAYCODE.hashCode();
        result = 31 * result + TILLNO.hashCode();
        result = 31 * result + TXTP.hashCode();
        result = 31 * result + LINENO;
        result = 31 * result + DOCNO.hashCode();
        result = 31 * result + CHEQNO.hashCode();
        result = 31 * result + CHEQACCNO.hashCode();
        result = 31 * result + CARDNO.hashCode();
        result = 31 * result + PHONE.hashCode();
        result = 31 * result + IDNO.hashCode();
        result = 31 * result + AUTHCODE.hashCode();
        result = 31 * result + BATCHNO.hashCode();
        result = 31 * result + STATUS.hashCode();
        result = 31 * result + VOUCHERNO.hashCode();
        return result;
    }
}
