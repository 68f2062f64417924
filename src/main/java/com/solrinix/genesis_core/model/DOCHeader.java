/*
 * Holds one document header as public mutable fields: name and address strings, totals, tender
 * amounts, aged amounts and status strings. Strings default to the empty string and numbers to
 * zero unless an initializer says otherwise. No equals or hashCode is defined, so two headers are
 * equal only when they are the same object, and hash-based collections key on identity. clone
 * returns a shallow copy; since every field is a primitive or a String, the copy shares nothing
 * mutable with the original.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DOCHeader implements Serializable, Cloneable {
    public int recID;
    /**
     * DocTable starts as "DOC" rather than empty. Callers that never set it carry this value.
     */
    public String DocTable = "DOC";
    /**
     * CheckDups, END_CHATS, InUse and OnlineAccount all start as "N" rather than the empty string,
     * so code testing them against "N" sees that value on a new header.
     */
    public String CheckDups = "N";
    public String END_CHATS = "N";
    public String DEBGROUPCODE = "";
    /**
     * The explicit 0 matches the default an int field would get anyway.
     */
    public int PREAUTHRECID = 0;
    public String EMPTY_TILL = "";
    public String CO = "";
    public String BRANCH = "";
    public String TXTP = "";
    public String TILLNO = "";
    public String DOCNO = "";
    public String ACCOUNT = "";
    public String TRANDATE = "";
    public String TRANTIME = "";
    public String NAME = "";
    public String ADDRESS1 = "";
    public String ADDRESS2 = "";
    public String ADDRESS3 = "";
    public String ADDRESS4 = "";
    public String CONTACT = "";
    public String TELEPHONE = "";
    public String FAX = "";
    public String VATNUMBER = "";
    public String SALESREP = "";
    public String REFERENCE = "";
    public String BASETYPE = "";
    public String BASEREF = "";
    public String VATINDICATOR = "";
    public String WH = "";
    public float CASES;
    public float PALLETS;
    public float DIMENSIONS;
    public float WEIGHT;
    public int DETAILLINES;
    public int PRINTCOUNT;
    public int TERMDAYS;
    public String PAYMENTDATE = "";
    public String DETAILS = "";
    public float FINALTOTAL;
    public float TOTALEXEMPT;
    public float TOTALEXCL;
    public float TOTALVAT;
    public float TOTALINCL;
    public int AP;
    public float CASH;
    public float CHEQUES;
    public float CREDITCARDS;
    public float D030;
    public float D060;
    public float D090;
    public float D120;
    public float D150;
    public float D180;
    public float BALANCE;
    public float PAID;
    public float TENDERED;
    public int CASHUPNUMBER;
    public int LoyaltyPnts;
    public String NOTES = "";
    public float ROUNDINGDOWN;
    public float ROUNDINGUP;
    public float TENDERAMOUNT1;
    public float TENDERAMOUNT2;
    public float TENDERAMOUNT3;
    public float TENDERAMOUNT4;
    public float TENDERCHANGE;
    public String DELIVERYMETHOD = "";
    public String DELIVERYDATE = "";
    public String DISPATCH = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public float DCURR;
    public float DOVER;
    public float TOTALDISCOUNT;
    public float TOTALCOSTEXCL;
    public float TOTALCOSTINCL;
    public float TOTALTAXABLE;
    public float TOTALLINEDISC;
    public float TOTALREBAMNT;
    public float DOCDISCOUNT;
    public float MANPROFIT;
    public float MANVAT;
    public float MANDISCOUNT;
    public float MANTOTAL;
    public float PROFIT;
    public float TRANSFERS;
    public String CASHUPDATE = "";
    public String CASHUPTIME = "";
    public float VOUCHERS;
    public String UFIELD1 = "";
    public String UFIELD2 = "";
    public String UFIELD3 = "";
    public String UFIELD4 = "";
    public String UNALLOCATED = "";
    public String RETURNINVOICE = "";
    public String REFINV = "";
    public String ORDERBY = "";
    public String PURCHASEORDER = "";
    public float DEPOSIT;
    /**
     * STATUS starts as "0", the same starting value DOCDetails uses for its STATUS.
     */
    public String STATUS = "0";
    public String SBO_TIMESTAMP = "";
    public String DELIVERYADDRESS1 = "";
    public String DELIVERYADDRESS2 = "";
    public String DELIVERYADDRESS3 = "";
    public String DELIVERYADDRESS4 = "";
    public String EODDATE = "";
    public String SUPERVISOR = "";
    public String SAPDOCNO = "";
    public String SERVERSTATUS = "";
    public String SERVERDATE = "";
    public String SERVERTIME = "";
    public String DRCR = "";
    public float DocDiscVAT;
    public float DropSafe;
    public String VERSION = "";
    public float Wallets;
    public float Transport;
    public String SCANUSER = "";
    public String SCANDATE = "";
    public String SCANTIME = "";
    public String SourceBranch = "";
    public String InUse = "N";
    public String CellPhone = "";
    public String DispatchBranch = "";
    public String OnlineAccount = "N";
    /**
     * The three points counters are set to zero explicitly, which is the same as the default for
     * int fields.
     */
    public int points_tendered = 0;
    public int points_tendered_int = 0;
    public int points_acquired = 0;
    public String Vipno = "";
    public String cardNo = "";
    public String vipLabel = "";

    /**
     * Leaves every field at its initializer. No field is derived from another at construction.
     */
    public DOCHeader() {

    }

    /**
     * Object.clone copies every field one by one. Because the class implements Cloneable, the
     * declared exception does not occur, but callers must still handle it and cast the result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
