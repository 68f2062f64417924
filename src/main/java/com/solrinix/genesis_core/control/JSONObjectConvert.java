package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import com.solrinix.genesis_core.model.STKBalBins;
import com.solrinix.genesis_core.model.STKBinLoc;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;

import org.json.JSONObject;

// Converts JSON objects into stock, POS, debtor, creditor and ledger model records.
public class JSONObjectConvert {

    /**
     * Builds a bin location record from one JSON object. A null object gives null instead of an
     * empty record, so callers must check the result before use.
     */
    public static STKBinLoc JSON2STKBins(JSONObject jsnOb) {
        if (jsnOb != null) {
            STKBinLoc objBin = new STKBinLoc();
            // JSON keys are upper case even where the model field is mixed case (RECID into
            // RecID). The key string, not the field name, must match what the server sends.
            objBin.RecID = Utils.JSON_Int(jsnOb, "RECID");
            objBin.WH = Utils.JSON_String(jsnOb, "WH");
            objBin.BINLOC = Utils.JSON_String(jsnOb, "BINLOC");
            objBin.BINSIZE = Utils.JSON_String(jsnOb, "BINSIZE");
            objBin.BINTYPE = Utils.JSON_String(jsnOb, "BINTYPE");
            objBin.PICKER = Utils.JSON_String(jsnOb, "PICKER");
            return objBin;
        } else {
            // Returning null here, instead of throwing, lets callers pass optional JSON children
            // straight through.
            return null;
        }
    }
    /**
     * Builds a stock bin balance record holding the in and out document details. A null object
     * gives null.
     */
    public static STKBalBins JSON2STKBalBins(JSONObject jsnOb) {
        if (jsnOb != null) {
            STKBalBins objBalBin = new STKBalBins();
            objBalBin.RecID = Utils.JSON_Int(jsnOb, "RECID");
            // STOCKCODE fills the mixed-case StockCode field, so renaming the field does not
            // change the key that is read.
            objBalBin.StockCode = Utils.JSON_String(jsnOb, "STOCKCODE");
            objBalBin.WH = Utils.JSON_String(jsnOb, "WH");
            // ONHAND is the only numeric value besides RecID, and it is read as a float so part
            // quantities are kept.
            objBalBin.ONHAND = Utils.JSON_Float(jsnOb, "ONHAND");
            objBalBin.BINLOC = Utils.JSON_String(jsnOb, "BINLOC");
            objBalBin.BINSIZE = Utils.JSON_String(jsnOb, "BINSIZE");
            objBalBin.INTXTP = Utils.JSON_String(jsnOb, "INTXTP");
            objBalBin.INDOCNO = Utils.JSON_String(jsnOb, "INDOCNO");
            // Dates and times are kept as the strings received. No parsing happens here, so their
            // format is whatever the JSON carries.
            objBalBin.INDATE = Utils.JSON_String(jsnOb, "INDATE");
            objBalBin.INTIME = Utils.JSON_String(jsnOb, "INTIME");
            objBalBin.OUTTXTP = Utils.JSON_String(jsnOb, "OUTTXTP");
            objBalBin.OUTDOCNO = Utils.JSON_String(jsnOb, "OUTDOCNO");
            objBalBin.OUTDATE = Utils.JSON_String(jsnOb, "OUTDATE");
            objBalBin.OUTTIME = Utils.JSON_String(jsnOb, "OUTTIME");
            objBalBin.BINTYPE = Utils.JSON_String(jsnOb, "BINTYPE");
            objBalBin.PICKER = Utils.JSON_String(jsnOb, "PICKER");
            return objBalBin;
        } else {
            return null;
        }
    }

    /**
     * Builds the POS daily summary from one JSON object. A null object gives null. Fields are
     * grouped as cash sales and returns, account sales and returns, other daily totals, and ledger
     * clearing totals.
     */
    public static POSDAILYSUMMARY JSON2POSDAILYSUMMARY(JSONObject jsnOb) {
        if (jsnOb != null) {
            POSDAILYSUMMARY objPDS = new POSDAILYSUMMARY();

            // Excl, incl, VAT, cost, profit and GP figures are each read as sent. None is derived
            // from the others here, so they are not checked to agree.
            objPDS.CASHSALEEXCL = Utils.JSON_Float(jsnOb, "CASHSALEEXCL");
            objPDS.CASHSALEINCL = Utils.JSON_Float(jsnOb, "CASHSALEINCL");
            objPDS.CASHSALEVAT = Utils.JSON_Float(jsnOb, "CASHSALEVAT");
            objPDS.CASHSALECOSTEXCL = Utils.JSON_Float(jsnOb, "CASHSALECOSTEXCL");
            objPDS.CASHSALECOSTINCL = Utils.JSON_Float(jsnOb, "CASHSALECOSTINCL");
            objPDS.CASHSALEPRFT = Utils.JSON_Float(jsnOb, "CASHSALEPRFT");
            objPDS.CASHSALEGP = Utils.JSON_Float(jsnOb, "CASHSALEGP");
            objPDS.CASHSALEREBATES = Utils.JSON_Float(jsnOb, "CASHSALEREBATES");
            objPDS.CASHSALENETGP = Utils.JSON_Float(jsnOb, "CASHSALENETGP");
            objPDS.CASHRETNEXCL = Utils.JSON_Float(jsnOb, "CASHRETNEXCL");
            objPDS.CASHRETNINCL = Utils.JSON_Float(jsnOb, "CASHRETNINCL");
            objPDS.CASHRETNVAT = Utils.JSON_Float(jsnOb, "CASHRETNVAT");
            objPDS.CASHRETNCOSTEXCL = Utils.JSON_Float(jsnOb, "CASHRETNCOSTEXCL");
            objPDS.CASHRETNCOSTINCL = Utils.JSON_Float(jsnOb, "CASHRETNCOSTINCL");
            objPDS.CASHRETNPRFT = Utils.JSON_Float(jsnOb, "CASHRETNPRFT");
            objPDS.CASHRETNGP = Utils.JSON_Float(jsnOb, "CASHRETNGP");
            objPDS.CASHRETNREBATES = Utils.JSON_Float(jsnOb, "CASHRETNREBATES");
            objPDS.CASHRETNNETGP = Utils.JSON_Float(jsnOb, "CASHRETNNETGP");

            objPDS.ACCSALEEXCL = Utils.JSON_Float(jsnOb, "ACCSALEEXCL");
            objPDS.ACCSALEINCL = Utils.JSON_Float(jsnOb, "ACCSALEINCL");
            objPDS.ACCSALEVAT = Utils.JSON_Float(jsnOb, "ACCSALEVAT");
            objPDS.ACCSALECOSTEXCL = Utils.JSON_Float(jsnOb, "ACCSALECOSTEXCL");
            objPDS.ACCSALECOSTINCL = Utils.JSON_Float(jsnOb, "ACCSALECOSTINCL");
            objPDS.ACCSALEPRFT = Utils.JSON_Float(jsnOb, "ACCSALEPRFT");
            objPDS.ACCSALEGP = Utils.JSON_Float(jsnOb, "ACCSALEGP");
            objPDS.ACCSALEREBATES = Utils.JSON_Float(jsnOb, "ACCSALEREBATES");
            objPDS.ACCSALENETGP = Utils.JSON_Float(jsnOb, "ACCSALENETGP");
            objPDS.ACCRETNEXCL = Utils.JSON_Float(jsnOb, "ACCRETNEXCL");
            objPDS.ACCRETNINCL = Utils.JSON_Float(jsnOb, "ACCRETNINCL");
            objPDS.ACCRETNVAT = Utils.JSON_Float(jsnOb, "ACCRETNVAT");
            objPDS.ACCRETNCOSTEXCL = Utils.JSON_Float(jsnOb, "ACCRETNCOSTEXCL");
            objPDS.ACCRETNCOSTINCL = Utils.JSON_Float(jsnOb, "ACCRETNCOSTINCL");
            objPDS.ACCRETNPRFT = Utils.JSON_Float(jsnOb, "ACCRETNPRFT");
            objPDS.ACCRETNGP = Utils.JSON_Float(jsnOb, "ACCRETNGP");
            objPDS.ACCRETNREBATES = Utils.JSON_Float(jsnOb, "ACCRETNREBATES");
            objPDS.ACCRETNNETGP = Utils.JSON_Float(jsnOb, "ACCRETNNETGP");

            objPDS.ACCPAYMENTS = Utils.JSON_Float(jsnOb, "ACCPAYMENTS");
            objPDS.SALESEXEMPT = Utils.JSON_Float(jsnOb, "SALESEXEMPT");
            objPDS.SALESTAXABLE = Utils.JSON_Float(jsnOb, "SALESTAXABLE");
            objPDS.DISCOUNT = Utils.JSON_Float(jsnOb, "DISCOUNT");
            // Slip, line and item counts are read as floats, like the money fields around them, so
            // whole-number counts are held in the model's float fields.
            objPDS.SLIPCNT = Utils.JSON_Float(jsnOb, "SLIPCNT");
            objPDS.SLIPLINES = Utils.JSON_Float(jsnOb, "SLIPLINES");
            objPDS.SLIPITEMCNT = Utils.JSON_Float(jsnOb, "SLIPITEMCNT");
            objPDS.SLIPAVGVALUE = Utils.JSON_Float(jsnOb, "SLIPAVGVALUE");
            objPDS.SLIPAVGPROFIT = Utils.JSON_Float(jsnOb, "SLIPAVGPROFIT");
            objPDS.LBCUSTCNT = Utils.JSON_Float(jsnOb, "LBCUSTCNT");
            objPDS.LBNEW = Utils.JSON_Float(jsnOb, "LBNEW");
            objPDS.LBINVCNT = Utils.JSON_Float(jsnOb, "LBINVCNT");
            objPDS.LBINVVALUE = Utils.JSON_Float(jsnOb, "LBINVVALUE");
            objPDS.LBPAYMENTS = Utils.JSON_Float(jsnOb, "LBPAYMENTS");
            objPDS.ROUNDINGUP = Utils.JSON_Float(jsnOb, "ROUNDINGUP");
            objPDS.ROUNDINGDOWN = Utils.JSON_Float(jsnOb, "ROUNDINGDOWN");
            objPDS.CHARITY = Utils.JSON_Float(jsnOb, "CHARITY");
            objPDS.STKRECEIPTS = Utils.JSON_Float(jsnOb, "STKRECEIPTS");
            objPDS.STKRETURNS = Utils.JSON_Float(jsnOb, "STKRETURNS");
            objPDS.STKADJUST = Utils.JSON_Float(jsnOb, "STKADJUST");
            objPDS.DEBPAYMENTS = Utils.JSON_Float(jsnOb, "DEBPAYMENTS");
            objPDS.DEBBALGROUP1 = Utils.JSON_Float(jsnOb, "DEBBALGROUP1");
            objPDS.DEBBALGROUP2 = Utils.JSON_Float(jsnOb, "DEBBALGROUP2");
            objPDS.DEBBALGROUP3 = Utils.JSON_Float(jsnOb, "DEBBALGROUP3");
            objPDS.CRDPAYMENTS = Utils.JSON_Float(jsnOb, "CRDPAYMENTS");
            objPDS.CRDBALGROUP1 = Utils.JSON_Float(jsnOb, "CRDBALGROUP1");
            objPDS.CRDBALGROUP2 = Utils.JSON_Float(jsnOb, "CRDBALGROUP2");
            objPDS.CRDBALGROUP3 = Utils.JSON_Float(jsnOb, "CRDBALGROUP3");
            objPDS.CASHONHAND = Utils.JSON_Float(jsnOb, "CASHONHAND");

            // The ledger bank and clearing totals are copied as sent, with no check that they add
            // up to GLGBANKTOTAL.
            objPDS.GLGBANKTOTAL = Utils.JSON_Float(jsnOb, "GLGBANKTOTAL");
            objPDS.GLGCASHCLEARING = Utils.JSON_Float(jsnOb, "GLGCASHCLEARING");
            objPDS.GLGCHEQCLEARING = Utils.JSON_Float(jsnOb, "GLGCHEQCLEARING");
            objPDS.GLGCARDCLEARING = Utils.JSON_Float(jsnOb, "GLGCARDCLEARING");
            objPDS.GLGVOUCHCLEARING = Utils.JSON_Float(jsnOb, "GLGVOUCHCLEARING");
            objPDS.GLGTENDER1CLEARING = Utils.JSON_Float(jsnOb, "GLGTENDER1CLEARING");
            objPDS.GLGTENDER2CLEARING = Utils.JSON_Float(jsnOb, "GLGTENDER2CLEARING");
            objPDS.GLGTENDER3CLEARING = Utils.JSON_Float(jsnOb, "GLGTENDER3CLEARING");
            objPDS.GLGTENDER4CLEARING = Utils.JSON_Float(jsnOb, "GLGTENDER4CLEARING");

            return objPDS;
        } else {
            return null;
        }
    }

    /**
     * Builds one entry of the most-sold stock list. A null object gives null.
     */
    public static MOSTSOLDSTOCK JSON2MOSTSOLDSTOCK(JSONObject jsnOb) {
        if (jsnOb != null) {
            MOSTSOLDSTOCK objMostSoldList = new MOSTSOLDSTOCK();

            objMostSoldList.STOCKCODE = Utils.JSON_String(jsnOb, "STOCKCODE");
            objMostSoldList.DESCRIPTION1 = Utils.JSON_String(jsnOb, "DESCRIPTION1");
            objMostSoldList.LINEDISCOUNT = Utils.JSON_Float(jsnOb, "LINEDISCOUNT");
            objMostSoldList.LINKQTY = Utils.JSON_Float(jsnOb, "LINKQTY");
            objMostSoldList.LINETOTAL = Utils.JSON_Float(jsnOb, "LINETOTAL");
            objMostSoldList.LINETOTALINCL = Utils.JSON_Float(jsnOb, "LINETOTALINCL");
            objMostSoldList.LINETOTALEXCL = Utils.JSON_Float(jsnOb, "LINETOTALEXCL");
            objMostSoldList.TOTALCOSTEXCL = Utils.JSON_Float(jsnOb, "TOTALCOSTEXCL");
            objMostSoldList.TOTALCOSTINCL = Utils.JSON_Float(jsnOb, "TOTALCOSTINCL");
            objMostSoldList.PROFIT = Utils.JSON_Float(jsnOb, "PROFIT");
            objMostSoldList.WEIGHT = Utils.JSON_Float(jsnOb, "WEIGHT");
            // NOOFBOX is the only int in this record. Every other numeric field goes through
            // JSON_Float.
            objMostSoldList.NOOFBOX = Utils.JSON_Int(jsnOb, "NOOFBOX");
            objMostSoldList.DISPATCHQTY = Utils.JSON_Float(jsnOb, "DISPATCHQTY");
            objMostSoldList.REBAMNT = Utils.JSON_Float(jsnOb, "REBAMNT");

            return objMostSoldList;
        } else {
            return null;
        }
    }

    /**
     * Builds one top-debtor entry with its totals and tender breakdown. A null object gives null.
     */
    public static TOPDEBTORS JSON2TOPDEBTORS(JSONObject jsnOb) {
        if (jsnOb != null) {
            TOPDEBTORS objDebtors = new TOPDEBTORS();

            objDebtors.ACCOUNT = Utils.JSON_String(jsnOb, "ACCOUNT");
            objDebtors.NAME = Utils.JSON_String(jsnOb, "NAME");
            objDebtors.DOCDISCOUNT = Utils.JSON_Float(jsnOb, "DOCDISCOUNT");
            objDebtors.TOTALVAT = Utils.JSON_Float(jsnOb, "TOTALVAT");
            objDebtors.TOTALEXCL = Utils.JSON_Float(jsnOb, "TOTALEXCL");
            objDebtors.TOTALINCL = Utils.JSON_Float(jsnOb, "TOTALINCL");
            objDebtors.TOTALTAXABLE = Utils.JSON_Float(jsnOb, "TOTALTAXABLE");
            objDebtors.TOTALEXEMPT = Utils.JSON_Float(jsnOb, "TOTALEXEMPT");
            objDebtors.TOTALCOSTEXCL = Utils.JSON_Float(jsnOb, "TOTALCOSTEXCL");
            objDebtors.TOTALCOSTINCL = Utils.JSON_Float(jsnOb, "TOTALCOSTINCL");
            objDebtors.PROFIT = Utils.JSON_Float(jsnOb, "PROFIT");
            objDebtors.BALANCE = Utils.JSON_Float(jsnOb, "BALANCE");
            objDebtors.CASH = Utils.JSON_Float(jsnOb, "CASH");
            objDebtors.CHEQUES = Utils.JSON_Float(jsnOb, "CHEQUES");
            objDebtors.CREDITCARDS = Utils.JSON_Float(jsnOb, "CREDITCARDS");
            objDebtors.VOUCHERS = Utils.JSON_Float(jsnOb, "VOUCHERS");
            objDebtors.TRANSFERS = Utils.JSON_Float(jsnOb, "TRANSFERS");
            // The four tender amounts are copied one by one. Adding a fifth needs a new field in
            // TOPDEBTORS and a new line here.
            objDebtors.TENDERAMOUNT1 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT1");
            objDebtors.TENDERAMOUNT2 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT2");
            objDebtors.TENDERAMOUNT3 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT3");
            objDebtors.TENDERAMOUNT4 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT4");
            objDebtors.TENDERED = Utils.JSON_Float(jsnOb, "TENDERED");
            objDebtors.TENDERCHANGE = Utils.JSON_Float(jsnOb, "TENDERCHANGE");
            objDebtors.ROUNDINGDOWN = Utils.JSON_Float(jsnOb, "ROUNDINGDOWN");
            objDebtors.ROUNDINGUP = Utils.JSON_Float(jsnOb, "ROUNDINGUP");
            // DETAILLINES is read as an int, while every other numeric value in this record is
            // read as a float.
            objDebtors.DETAILLINES = Utils.JSON_Int(jsnOb, "DETAILLINES");
            objDebtors.TOTALDISCOUNT = Utils.JSON_Float(jsnOb, "TOTALDISCOUNT");
            objDebtors.FINALTOTAL = Utils.JSON_Float(jsnOb, "FINALTOTAL");
            objDebtors.DROPSAFE = Utils.JSON_Float(jsnOb, "DROPSAFE");
            objDebtors.WALLETS = Utils.JSON_Float(jsnOb, "WALLETS");
            objDebtors.LOYALTYPNTS = Utils.JSON_Float(jsnOb, "LOYALTYPNTS");
            objDebtors.TRANSPORT = Utils.JSON_Float(jsnOb, "TRANSPORT");

            return objDebtors;
        } else {
            return null;
        }
    }

    /**
     * Builds one top-creditor entry with its document and goods-received totals. A null object
     * gives null.
     */
    public static TOPCREDITOR JSON2TOPCREDITORS(JSONObject jsnOb) {
        if (jsnOb != null) {
            TOPCREDITOR objCreditors = new TOPCREDITOR();

            objCreditors.ACCOUNT = Utils.JSON_String(jsnOb, "ACCOUNT");
            objCreditors.NAME = Utils.JSON_String(jsnOb, "NAME");

            objCreditors.DOCDISCOUNT = Utils.JSON_Float(jsnOb, "DOCDISCOUNT");
            objCreditors.DOCTOTALINCL = Utils.JSON_Float(jsnOb, "DOCTOTALINCL");
            objCreditors.DOCTOTALEXCL = Utils.JSON_Float(jsnOb, "DOCTOTALEXCL");
            objCreditors.DOCTAX = Utils.JSON_Float(jsnOb, "DOCTAX");
            objCreditors.GRVTOTALEXCL = Utils.JSON_Float(jsnOb, "GRVTOTALEXCL");
            objCreditors.GRVTOTALINCL = Utils.JSON_Float(jsnOb, "GRVTOTALINCL");
            objCreditors.GRVTAX = Utils.JSON_Float(jsnOb, "GRVTAX");
            objCreditors.GRVDISCOUNT = Utils.JSON_Float(jsnOb, "GRVDISCOUNT");
            objCreditors.INVTOTAL = Utils.JSON_Float(jsnOb, "INVTOTAL");
            objCreditors.INVTAX = Utils.JSON_Float(jsnOb, "INVTAX");
            objCreditors.GRVTALLYEXCL = Utils.JSON_Float(jsnOb, "GRVTALLYEXCL");
            objCreditors.GRVTALLYINCL = Utils.JSON_Float(jsnOb, "GRVTALLYINCL");
            objCreditors.GRVRETURNSEXCL = Utils.JSON_Float(jsnOb, "GRVRETURNSEXCL");
            objCreditors.GRVRETURNSVAT = Utils.JSON_Float(jsnOb, "GRVRETURNSVAT");
            objCreditors.TONNAGEREBEXCL = Utils.JSON_Float(jsnOb, "TONNAGEREBEXCL");
            objCreditors.TONNAGEREBINCL = Utils.JSON_Float(jsnOb, "TONNAGEREBINCL");

            return objCreditors;
        } else {
            return null;
        }
    }

    /**
     * Builds a general ledger account master record. A null object gives null.
     */
    public static GLGAccMaster JSON2GLGACCMASTER(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLGAccMaster objGLGAccMaster = new GLGAccMaster();

            objGLGAccMaster.CO = Utils.JSON_String(jsnOb, "CO");
            // GLACCNO is read as an int here, while JSON2GLTXAN reads the same key as a String.
            // Each record keeps the field type its model declares, so the two converters cannot
            // share an account-number reader without changing one of the models.
            objGLGAccMaster.GLAccNo = Utils.JSON_Int(jsnOb, "GLACCNO");
            objGLGAccMaster.Description = Utils.JSON_String(jsnOb, "DESCRIPTION");
            objGLGAccMaster.AccType = Utils.JSON_String(jsnOb, "ACCTYPE");
            objGLGAccMaster.GLCategory = Utils.JSON_String(jsnOb, "GLCATEGORY");
            objGLGAccMaster.AllowJnls = Utils.JSON_String(jsnOb, "ALLOWJNLS");
            objGLGAccMaster.AllowVAT = Utils.JSON_String(jsnOb, "ALLOWVAT");
            objGLGAccMaster.AllowCode = Utils.JSON_String(jsnOb, "ALLOWCODE");
            objGLGAccMaster.ControlAcc = Utils.JSON_String(jsnOb, "CONTROLACC");
            objGLGAccMaster.GroupDescription = Utils.JSON_String(jsnOb, "GROUPDESCRIPTION");
            objGLGAccMaster.CAT_DESC = Utils.JSON_String(jsnOb, "CAT_DESC");

            return objGLGAccMaster;
        } else {
            return null;
        }
    }

    /**
     * Builds one ledger transaction line. DEBIT, CREDIT and AMOUNT are each read as sent, so
     * AMOUNT is not computed from the other two.
     */
    public static GLTXAN JSON2GLTXAN(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLTXAN objGLTXAN = new GLTXAN();

            // The account number stays a String in GLTXAN, so callers comparing it against
            // GLGAccMaster.GLAccNo have to convert one side first.
            objGLTXAN.GLACCNO = Utils.JSON_String(jsnOb, "GLACCNO");
            objGLTXAN.NAME = Utils.JSON_String(jsnOb, "NAME");
            objGLTXAN.GLTRACE = Utils.JSON_String(jsnOb, "GLTRACE");
            objGLTXAN.DEBIT = Utils.JSON_Float(jsnOb, "DEBIT");
            objGLTXAN.CREDIT = Utils.JSON_Float(jsnOb, "CREDIT");
            objGLTXAN.AMOUNT = Utils.JSON_Float(jsnOb, "AMOUNT");
            objGLTXAN.CAT_DESC = Utils.JSON_String(jsnOb, "CAT_DESC");
            objGLTXAN.GROUPDESCRIPTION = Utils.JSON_String(jsnOb, "GROUPDESCRIPTION");

            return objGLTXAN;
        } else {
            return null;
        }
    }

    /**
     * Builds a general ledger category with its display order and account range. A null object
     * gives null.
     */
    public static GLCAT JSON2GLCATEGORY(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLCAT objGLCAT = new GLCAT();

            objGLCAT.CO = Utils.JSON_String(jsnOb, "CO");
            objGLCAT.Description = Utils.JSON_String(jsnOb, "DESCRIPTION");
            objGLCAT.AccType = Utils.JSON_String(jsnOb, "ACCTYPE");
            objGLCAT.GLCategory = Utils.JSON_String(jsnOb, "GLCATEGORY");
            // DisplaySeq, FromAccount and ToAccount are read as ints, so the category's account
            // range can be compared directly with GLGAccMaster.GLAccNo, which is also an int.
            objGLCAT.DisplaySeq = Utils.JSON_Int(jsnOb, "DISPLAYSEQ");
            objGLCAT.FromAccount = Utils.JSON_Int(jsnOb, "FROMACCOUNT");
            objGLCAT.ToAccount = Utils.JSON_Int(jsnOb, "TOACCOUNT");

            return objGLCAT;
        } else {
            return null;
        }
    }
}
