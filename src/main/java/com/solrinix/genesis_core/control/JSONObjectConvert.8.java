package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.PUROrdDetSizes;
import com.solrinix.genesis_core.model.STKGRVDSizes;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;

import org.json.JSONObject;

/**
 * Static mappers that turn one server JSON row into a model object. Each field is copied from the
 * upper-case key of the same name through the Utils.JSON_* readers. The readers decide the value
 * used for a missing or mistyped key, and these methods add no checks of their own. Only
 * JSON2STKSIZE and JSON2DOCUMENT substitute session values, and only for company and branch.
 */
public class JSONObjectConvert {
    /**
     * A null input returns null rather than an empty TempSerials, so callers iterating a JSON
     * array must handle a null element. No session defaults are applied here, so an empty CO stays
     * empty.
     */
    public static TempSerials JSON2DOCSERIALS(JSONObject jsonObject) {
        if (jsonObject != null) {
            TempSerials Trans = new TempSerials();
            Trans.RecID = Utils.JSON_Int(jsonObject, "RECID");
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            Trans.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            Trans.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            Trans.LINENO = Utils.JSON_Int(jsonObject, "LINENO");
            Trans.TRANDATE = Utils.JSON_String(jsonObject, "TRANDATE");
            Trans.TILLNO = Utils.JSON_String(jsonObject, "TILLNO");
            Trans.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");
            Trans.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");
            Trans.SerialNo = Utils.JSON_String(jsonObject, "SERIALNO");
            Trans.LinkedSerialNo = Utils.JSON_String(jsonObject, "LINKEDSERIALNO");
            // NOOFBOX is read as an int, so a fractional value in the JSON is reduced to whatever
            // Utils.JSON_Int produces.
            Trans.NoOfBox = Utils.JSON_Int(jsonObject, "NOOFBOX");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Builds a stock-master size row. The prices and quantity are read as floats, so a value such
     * as 12.345 keeps float precision, not decimal precision. A null input returns null.
     */
    public static STKMstSizes JSON2STKSIZE(JSONObject jsonObject) {
        if (jsonObject != null) {
            STKMstSizes Trans = new STKMstSizes();
            Trans.RecID = Utils.JSON_Int(jsonObject, "RECID");
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            Trans.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            Trans.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            Trans.Seq = Utils.JSON_Int(jsonObject, "SEQ");
            Trans.SizeCode = Utils.JSON_String(jsonObject, "SIZECODE");
            // Quantity and the four cost and sell figures are floats. Exclusive and inclusive
            // amounts are taken as sent and are not recalculated from each other here.
            Trans.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            Trans.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            Trans.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            Trans.SellExcl = Utils.JSON_Float(jsonObject, "SELLEXCL");
            Trans.SellIncl = Utils.JSON_Float(jsonObject, "SELLINCL");
            // Only CO is tested, but when it is empty both CO and Branch are replaced by the
            // session's company and branch. A BRANCH value sent with an empty CO is therefore
            // discarded. This differs from JSON2DOCUMENT, which defaults each field on its own.
            // Calling isEmpty here requires Utils.JSON_String to return a non-null string for a
            // missing key, otherwise this line throws.
            if (Trans.CO.isEmpty()) {
                Trans.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                // Branch is overwritten unconditionally inside this block, so the session pair
                // always travels together as company and branch.
                Trans.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Builds a purchase-order size row. Unlike JSON2STKSIZE, an empty CO is not replaced with the
     * session company. A null input returns null.
     */
    public static PUROrdDetSizes JSON2PURSIZE(JSONObject jsonObject) {
        if (jsonObject != null) {
            PUROrdDetSizes Trans = new PUROrdDetSizes();
            Trans.RecID = Utils.JSON_Int(jsonObject, "RECID");
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            Trans.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            Trans.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            Trans.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            Trans.Seq = Utils.JSON_Int(jsonObject, "SEQ");
            Trans.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            // OrderNo is read as an int, while document numbers elsewhere in this class (DOCNO)
            // are strings. Joining an order size to a document header needs a conversion.
            Trans.OrderNo = Utils.JSON_Int(jsonObject, "ORDERNO");
            Trans.SizeCode = Utils.JSON_String(jsonObject, "SIZECODE");
            Trans.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            Trans.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            Trans.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            Trans.SellExcl = Utils.JSON_Float(jsonObject, "SELLEXCL");
            Trans.SellIncl = Utils.JSON_Float(jsonObject, "SELLINCL");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Builds a goods-received size row. Like JSON2PURSIZE, it leaves an empty CO or BRANCH as
     * received. A null input returns null.
     */
    public static STKGRVDSizes JSON2GRVSIZE(JSONObject jsonObject) {
        if (jsonObject != null) {
            STKGRVDSizes Trans = new STKGRVDSizes();
            Trans.RecID = Utils.JSON_Int(jsonObject, "RECID");
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            Trans.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            Trans.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            Trans.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            Trans.TxTp = Utils.JSON_String(jsonObject, "TXTP");
            Trans.Seq = Utils.JSON_Int(jsonObject, "SEQ");
            Trans.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            // GRVNo is an int like OrderNo in JSON2PURSIZE. The GRV size record also carries TXTP
            // and ACCOUNT, which the purchase-order size record lacks apart from ACCOUNT.
            Trans.GRVNo = Utils.JSON_Int(jsonObject, "GRVNO");
            Trans.SizeCode = Utils.JSON_String(jsonObject, "SIZECODE");
            Trans.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            Trans.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            Trans.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            Trans.SellExcl = Utils.JSON_Float(jsonObject, "SELLEXCL");
            Trans.SellIncl = Utils.JSON_Float(jsonObject, "SELLINCL");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * RECID is not read for payments, unlike serials and the size records. TempPayments.RecID
     * keeps whatever the class initialises it to.
     */
    public static TempPayments JSON2DOCPAYMENT(JSONObject jsonObject) {
        if (jsonObject != null) {
            TempPayments Trans = new TempPayments();
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            Trans.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            Trans.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            Trans.LINENO = Utils.JSON_Int(jsonObject, "LINENO");
            Trans.SUPERVISOR = Utils.JSON_String(jsonObject, "SUPERVISOR");
            Trans.PAYCODE = Utils.JSON_String(jsonObject, "PAYCODE");
            Trans.TILLNO = Utils.JSON_String(jsonObject, "TILLNO");
            Trans.CHEQNO = Utils.JSON_String(jsonObject, "CHEQNO");
            Trans.CHEQDATE = Utils.JSON_String(jsonObject, "CHEQDATE");
            Trans.CHEQACCNO = Utils.JSON_String(jsonObject, "CHEQACCNO");
            Trans.CHEQNAME = Utils.JSON_String(jsonObject, "CHEQNAME");
            Trans.CHEQBANK = Utils.JSON_String(jsonObject, "CHEQBANK");
            Trans.CARDNO = Utils.JSON_String(jsonObject, "CARDNO");
            Trans.CARDNAME = Utils.JSON_String(jsonObject, "CARDNAME");
            Trans.CARDTYPE = Utils.JSON_String(jsonObject, "CARDTYPE");
            Trans.CARDEXPDATE = Utils.JSON_String(jsonObject, "CARDEXPDATE");
            Trans.CARDCVC = Utils.JSON_String(jsonObject, "CARDCVC");
            // CARDBUDGET is read as an int, unlike the other card fields, which are strings.
            Trans.CARDBUDGET = Utils.JSON_Int(jsonObject, "CARDBUDGET");
            Trans.PHONE = Utils.JSON_String(jsonObject, "PHONE");
            Trans.IDNO = Utils.JSON_String(jsonObject, "IDNO");
            // AMOUNT and VOUCHAMOUNT are floats. The two are read independently and are not
            // reconciled with each other.
            Trans.AMOUNT = Utils.JSON_Float(jsonObject, "AMOUNT");
            Trans.AUTHCODE = Utils.JSON_String(jsonObject, "AUTHCODE");
            Trans.BATCHNO = Utils.JSON_String(jsonObject, "BATCHNO");
            Trans.STATUS = Utils.JSON_String(jsonObject, "STATUS");
            Trans.VOUCHERNO = Utils.JSON_String(jsonObject, "VOUCHERNO");
            Trans.VOUCHERBRANCH = Utils.JSON_String(jsonObject, "VOUCHERBRANCH");
            Trans.VOUCHEREXPDATE = Utils.JSON_String(jsonObject, "VOUCHEREXPDATE");
            Trans.VOUCHDATE = Utils.JSON_String(jsonObject, "VOUCHDATE");
            Trans.VOUCHNAME = Utils.JSON_String(jsonObject, "VOUCHNAME");
            Trans.VOUCHAMOUNT = Utils.JSON_Float(jsonObject, "VOUCHAMOUNT");
            Trans.VOUCHERTYPE = Utils.JSON_String(jsonObject, "VOUCHERTYPE");
            Trans.CASHUPNUMBER = Utils.JSON_String(jsonObject, "CASHUPNUMBER");
            Trans.SOURCEBRANCH = Utils.JSON_String(jsonObject, "SOURCEBRANCH");
            Trans.CASHUPDATE = Utils.JSON_String(jsonObject, "CASHUPDATE");
            Trans.CASHUPTIME = Utils.JSON_String(jsonObject, "CASHUPTIME");
            Trans.TRANDATE = Utils.JSON_String(jsonObject, "TRANDATE");
            Trans.ACCOUNT = Utils.JSON_String(jsonObject, "ACCOUNT");
            Trans.CCTerminalID = Utils.JSON_String(jsonObject, "CCTERMINALID");
            Trans.CCSessionID = Utils.JSON_String(jsonObject, "CCSESSIONID");
            Trans.CCAcceptorID = Utils.JSON_String(jsonObject, "CCACCEPTORID");
            Trans.CCAuthID = Utils.JSON_String(jsonObject, "CCAUTHID");
            Trans.CCRRN = Utils.JSON_String(jsonObject, "CCRRN");
            // CCTXANID is the only CC field read as an int. All the other CC fields are strings.
            Trans.CCTxanID = Utils.JSON_Int(jsonObject, "CCTXANID");
            Trans.CCMerchantID = Utils.JSON_String(jsonObject, "CCMERCHANTID");
            Trans.CCMerchantRef = Utils.JSON_String(jsonObject, "CCMERCHANTREF");
            Trans.CCUUID = Utils.JSON_String(jsonObject, "CCUUID");
            Trans.CCPOSEntry = Utils.JSON_String(jsonObject, "CCPOSENTRY");
            Trans.CCPinStatement = Utils.JSON_String(jsonObject, "CCPINSTATEMENT");
            Trans.CCEMVAppLabel = Utils.JSON_String(jsonObject, "CCEMVAPPLABEL");
            Trans.CCEMVAID = Utils.JSON_String(jsonObject, "CCEMVAID");
            Trans.CCEMVTVR = Utils.JSON_String(jsonObject, "CCEMVTVR");
            Trans.CCEMVTSI = Utils.JSON_String(jsonObject, "CCEMVTSI");
            Trans.CCEMVTC = Utils.JSON_String(jsonObject, "CCEMVTC");
            Trans.ReconNo = Utils.JSON_String(jsonObject, "RECONNO");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Builds a document header. CO and BRANCH are read and defaulted first; every other field is a
     * direct copy. A null input returns null.
     */
    public static DOCHeader JSON2DOCUMENT(JSONObject jsonObject) {
        if (jsonObject != null) {
            DOCHeader Trans = new DOCHeader();
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            // CO and BRANCH fall back to the session values independently. A record with CO
            // present but BRANCH empty keeps its company and takes only the session branch. Both
            // checks call isEmpty, so they depend on Utils.JSON_String never returning null.
            if (Trans.CO.isEmpty()) Trans.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            if (Trans.BRANCH.isEmpty()) Trans.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
            Trans.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            Trans.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            Trans.NAME = Utils.JSON_String(jsonObject, "NAME");
            Trans.REFERENCE = Utils.JSON_String(jsonObject, "REFERENCE");
            Trans.ACCOUNT = Utils.JSON_String(jsonObject, "ACCOUNT");
            Trans.TRANDATE = Utils.JSON_String(jsonObject, "TRANDATE");
            Trans.TRANTIME = Utils.JSON_String(jsonObject, "TRANTIME");
            Trans.TILLNO = Utils.JSON_String(jsonObject, "TILLNO");
            Trans.DETAILS = Utils.JSON_String(jsonObject, "DETAILS");
            Trans.STATUS = Utils.JSON_String(jsonObject, "STATUS");
            Trans.VATINDICATOR = Utils.JSON_String(jsonObject, "VATINDICATOR");
            Trans.TOTALDISCOUNT = Utils.JSON_Float(jsonObject, "TOTALDISCOUNT");
            Trans.TOTALVAT = Utils.JSON_Float(jsonObject, "TOTALVAT");
            Trans.TOTALEXCL = Utils.JSON_Float(jsonObject, "TOTALEXCL");
            Trans.TOTALINCL = Utils.JSON_Float(jsonObject, "TOTALINCL");
            Trans.TOTALTAXABLE = Utils.JSON_Float(jsonObject, "TOTALTAXABLE");
            Trans.TOTALEXEMPT = Utils.JSON_Float(jsonObject, "TOTALEXEMPT");
            Trans.TOTALCOSTEXCL = Utils.JSON_Float(jsonObject, "TOTALCOSTEXCL");
            Trans.TOTALCOSTINCL = Utils.JSON_Float(jsonObject, "TOTALCOSTINCL");
            Trans.PROFIT = Utils.JSON_Float(jsonObject, "PROFIT");
            Trans.WH = Utils.JSON_String(jsonObject, "WH");
            Trans.PAYMENTDATE = Utils.JSON_String(jsonObject, "PAYMENTDATE");
            Trans.NOTES = Utils.JSON_String(jsonObject, "NOTES");
            Trans.DELIVERYMETHOD = Utils.JSON_String(jsonObject, "DELIVERYMETHOD");
            Trans.DELIVERYDATE = Utils.JSON_String(jsonObject, "DELIVERYDATE");
            Trans.DELIVERYADDRESS1 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS1");
            Trans.DELIVERYADDRESS2 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS2");
            Trans.DELIVERYADDRESS3 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS3");
            Trans.DELIVERYADDRESS4 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS4");
            // DETAILLINES is an int count taken as sent. It is not compared with any detail rows
            // here.
            Trans.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            Trans.DEPOSIT = Utils.JSON_Float(jsonObject, "DEPOSIT");
            Trans.PAID = Utils.JSON_Float(jsonObject, "PAID");
            Trans.BALANCE = Utils.JSON_Float(jsonObject, "BALANCE");
            Trans.CASH = Utils.JSON_Float(jsonObject, "CASH");
            Trans.CHEQUES = Utils.JSON_Float(jsonObject, "CHEQUES");
            Trans.CREDITCARDS = Utils.JSON_Float(jsonObject, "CREDITCARDS");
            Trans.VOUCHERS = Utils.JSON_Float(jsonObject, "VOUCHERS");
            Trans.TRANSFERS = Utils.JSON_Float(jsonObject, "TRANSFERS");
            // The four tender amounts are copied independently. TENDERED and TENDERCHANGE are not
            // derived from them here.
            Trans.TENDERAMOUNT1 = Utils.JSON_Float(jsonObject, "TENDERAMOUNT1");
            Trans.TENDERAMOUNT2 = Utils.JSON_Float(jsonObject, "TENDERAMOUNT2");
            Trans.TENDERAMOUNT3 = Utils.JSON_Float(jsonObject, "TENDERAMOUNT3");
            Trans.TENDERAMOUNT4 = Utils.JSON_Float(jsonObject, "TENDERAMOUNT4");
            Trans.TENDERED = Utils.JSON_Float(jsonObject, "TENDERED");
            Trans.TENDERCHANGE = Utils.JSON_Float(jsonObject, "TENDERCHANGE");
            Trans.ROUNDINGDOWN = Utils.JSON_Float(jsonObject, "ROUNDINGDOWN");
            Trans.ROUNDINGUP = Utils.JSON_Float(jsonObject, "ROUNDINGUP");
            Trans.SCANDATE = Utils.JSON_String(jsonObject, "SCANDATE");
            Trans.SCANTIME = Utils.JSON_String(jsonObject, "SCANTIME");
            Trans.SCANUSER = Utils.JSON_String(jsonObject, "SCANUSER");
            Trans.UFIELD1 = Utils.JSON_String(jsonObject, "UFIELD1");
            Trans.UFIELD2 = Utils.JSON_String(jsonObject, "UFIELD2");
            Trans.UFIELD3 = Utils.JSON_String(jsonObject, "UFIELD3");
            Trans.UFIELD4 = Utils.JSON_String(jsonObject, "UFIELD4");
            Trans.SALESREP = Utils.JSON_String(jsonObject, "SALESREP");
            // CASHUPNUMBER is parsed as an int for a header but as a string in JSON2DOCPAYMENT.
            // Matching a header to its payments by this field needs a conversion on one side.
            Trans.CASHUPNUMBER = Utils.JSON_Int(jsonObject, "CASHUPNUMBER");
            Trans.CASHUPDATE = Utils.JSON_String(jsonObject, "CASHUPDATE");
            Trans.CASHUPTIME = Utils.JSON_String(jsonObject, "CASHUPTIME");
            Trans.UNALLOCATED = Utils.JSON_String(jsonObject, "UNALLOCATED");
            Trans.RETURNINVOICE = Utils.JSON_String(jsonObject, "RETURNINVOICE");
            Trans.REFINV = Utils.JSON_String(jsonObject, "REFINV");
            Trans.ORDERBY = Utils.JSON_String(jsonObject, "ORDERBY");
            Trans.PURCHASEORDER = Utils.JSON_String(jsonObject, "PURCHASEORDER");
            Trans.TERMDAYS = Utils.JSON_Int(jsonObject, "TERMDAYS");
            Trans.PRINTCOUNT = Utils.JSON_Int(jsonObject, "PRINTCOUNT");
            Trans.SBO_TIMESTAMP = Utils.JSON_String(jsonObject, "SBO_TIMESTAMP");
            Trans.EODDATE = Utils.JSON_String(jsonObject, "EODDATE");
            Trans.SUPERVISOR = Utils.JSON_String(jsonObject, "SUPERVISOR");
            Trans.SAPDOCNO = Utils.JSON_String(jsonObject, "SAPDOCNO");
            Trans.SERVERSTATUS = Utils.JSON_String(jsonObject, "SERVERSTATUS");
            Trans.SERVERDATE = Utils.JSON_String(jsonObject, "SERVERDATE");
            Trans.SERVERTIME = Utils.JSON_String(jsonObject, "SERVERTIME");
            // These ageing buckets (DCURR through DOVER) are copied as sent. Their sum is not
            // checked against BALANCE.
            Trans.DCURR = Utils.JSON_Float(jsonObject, "DCURR");
            Trans.D030 = Utils.JSON_Float(jsonObject, "D030");
            Trans.D060 = Utils.JSON_Float(jsonObject, "D060");
            Trans.D090 = Utils.JSON_Float(jsonObject, "D090");
            Trans.D120 = Utils.JSON_Float(jsonObject, "D120");
            Trans.D150 = Utils.JSON_Float(jsonObject, "D150");
            Trans.D180 = Utils.JSON_Float(jsonObject, "D180");
            Trans.DOVER = Utils.JSON_Float(jsonObject, "DOVER");
            Trans.TOTALLINEDISC = Utils.JSON_Float(jsonObject, "TOTALLINEDISC");
            Trans.TOTALREBAMNT = Utils.JSON_Float(jsonObject, "TOTALREBAMNT");
            Trans.WEIGHT = Utils.JSON_Float(jsonObject, "WEIGHT");
            Trans.CASES = Utils.JSON_Float(jsonObject, "CASES");
            Trans.PALLETS = Utils.JSON_Float(jsonObject, "PALLETS");
            Trans.DIMENSIONS = Utils.JSON_Float(jsonObject, "DIMENSIONS");
            Trans.DRCR = Utils.JSON_String(jsonObject, "DRCR");
            // DETAILLINES was already read above from the same key. This second read yields the
            // same value, so the field's content does not depend on which of the two assignments
            // is kept.
            Trans.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            // TOTALDISCOUNT is read from the same key a second time, so the value is unchanged
            // from the earlier assignment.
            Trans.TOTALDISCOUNT = Utils.JSON_Float(jsonObject, "TOTALDISCOUNT");
            Trans.FINALTOTAL = Utils.JSON_Float(jsonObject, "FINALTOTAL");
            Trans.MANPROFIT = Utils.JSON_Float(jsonObject, "MANPROFIT");
            Trans.MANDISCOUNT = Utils.JSON_Float(jsonObject, "MANDISCOUNT");
            Trans.MANVAT = Utils.JSON_Float(jsonObject, "MANVAT");
            Trans.MANTOTAL = Utils.JSON_Float(jsonObject, "MANTOTAL");
            Trans.VERSION = Utils.JSON_String(jsonObject, "VERSION");
            // SCANUSER, SCANDATE and SCANTIME repeat reads made earlier from identical keys. The
            // resulting fields are the same either way.
            Trans.SCANUSER = Utils.JSON_String(jsonObject, "SCANUSER");
            Trans.SCANDATE = Utils.JSON_String(jsonObject, "SCANDATE");
            Trans.SCANTIME = Utils.JSON_String(jsonObject, "SCANTIME");
            Trans.SourceBranch = Utils.JSON_String(jsonObject, "SOURCEBRANCH");
            Trans.InUse = Utils.JSON_String(jsonObject, "INUSE");
            Trans.CellPhone = Utils.JSON_String(jsonObject, "CELLPHONE");
            Trans.DocDiscVAT = Utils.JSON_Float(jsonObject, "DOCDISCVAT");
            Trans.DropSafe = Utils.JSON_Float(jsonObject, "DROPSAFE");
            Trans.DispatchBranch = Utils.JSON_String(jsonObject, "DISPATCHBRANCH");
            Trans.OnlineAccount = Utils.JSON_String(jsonObject, "ONLINEACCOUNT");
            Trans.Wallets = Utils.JSON_Float(jsonObject, "WALLETS");
            Trans.Transport = Utils.JSON_Float(jsonObject, "TRANSPORT");
            // LOYALTYPNTS is read as an int, so fractional points in the JSON are not kept as
            // fractions.
            Trans.LoyaltyPnts = Utils.JSON_Int(jsonObject, "LOYALTYPNTS");
            Trans.END_CHATS = Utils.JSON_String(jsonObject, "END_CHATS");
            return Trans;
        } else {
            return null;
        }
    }
}
