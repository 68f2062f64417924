/*
 * Turns one JSONObject row at a time into a model object, with one static method per target type.
 * Each method returns null when given null; otherwise it creates a new instance and copies values
 * field by field through the Utils readers JSON_String, JSON_Int, JSON_Float and JSON_Double,
 * using the key names the code spells out. The class keeps no state of its own. The only outside
 * state it reads is GLOBAL_SESSION, whose company and branch values fill blank CO or Branch fields
 * in several converters, and Utils.dateFullFormat, which stamps user records with the time of
 * conversion. A few converters also derive a value, such as a display title, a fallback
 * description or a default quantity; those rules are noted where they occur.
 */
package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.APPCOUPONS;
import com.solrinix.genesis_core.model.APPCOUPONTxan;
import com.solrinix.genesis_core.model.APPFCMProjects;
import com.solrinix.genesis_core.model.APPFCMTokens;
import com.solrinix.genesis_core.model.APPORDERPAY;
import com.solrinix.genesis_core.model.APPStockBlacklist;
import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.CustomerMst;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DEBTxan;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DeliveryTripRetn;
import com.solrinix.genesis_core.model.DispatchGrid;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import com.solrinix.genesis_core.model.PUROrdDetSizes;
import com.solrinix.genesis_core.model.STKAdjReasons;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalBins;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKBinLoc;
import com.solrinix.genesis_core.model.STKColorMaster;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.STKDailyStats;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVDScan;
import com.solrinix.genesis_core.model.STKGRVDSizes;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKGrvSerial;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKMonthlyStats;
import com.solrinix.genesis_core.model.STKMstRolls;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.STKSizeMaster;
import com.solrinix.genesis_core.model.STKTakeCounts;
import com.solrinix.genesis_core.model.STKTakeHead;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysAppBanner;
import com.solrinix.genesis_core.model.SysAppParam;
import com.solrinix.genesis_core.model.SysAppPromo;
import com.solrinix.genesis_core.model.SysAppWidget;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import com.solrinix.genesis_core.model.TakeStockFile;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSCourierMst;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSTechnician;
import com.solrinix.genesis_core.model.WKSVehicles;
import com.solrinix.genesis_core.model.genAP;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.genchat_CHATS;
import com.solrinix.genesis_core.model.vcAppStore;
import com.solrinix.genesis_core.model.vcAppStoreDevices;

import java.util.Date;

import org.json.JSONObject;

// Converts JSON objects into stock, POS, debtor, creditor and ledger model records.
public class JSONObjectConvert {

    /**
     * Copies one bin-location row into a new STKBinLoc. RECID becomes RecID as an int, and WH,
     * BINLOC, BINSIZE, BINTYPE and PICKER are copied as strings under the same names. For example,
     * a row with RECID 4 and BINLOC "A-01" yields RecID 4 and BINLOC "A-01". The method name says
     * STKBins but the result type is STKBinLoc. A null row gives null rather than an empty object,
     * so callers must check the result before using it.
     */
    public static STKBinLoc JSON2STKBins(JSONObject jsnOb) {
        if (jsnOb != null) {
            STKBinLoc objBin = new STKBinLoc();
            objBin.RecID = Utils.JSON_Int(jsnOb, "RECID");
            objBin.WH = Utils.JSON_String(jsnOb, "WH");
            objBin.BINLOC = Utils.JSON_String(jsnOb, "BINLOC");
            objBin.BINSIZE = Utils.JSON_String(jsnOb, "BINSIZE");
            objBin.BINTYPE = Utils.JSON_String(jsnOb, "BINTYPE");
            objBin.PICKER = Utils.JSON_String(jsnOb, "PICKER");
            return objBin;
        } else {
            return null;
        }
    }
    /**
     * Builds an STKBalBins from one row of bin balances. The STOCKCODE key lands in the mixed-case
     * StockCode field, while every other field keeps the upper-case name of its key. ONHAND is the
     * only value read as a float; RecID is the only int.
     */
    public static STKBalBins JSON2STKBalBins(JSONObject jsnOb) {
        if (jsnOb != null) {
            STKBalBins objBalBin = new STKBalBins();
            objBalBin.RecID = Utils.JSON_Int(jsnOb, "RECID");
            objBalBin.StockCode = Utils.JSON_String(jsnOb, "STOCKCODE");
            objBalBin.WH = Utils.JSON_String(jsnOb, "WH");
            // The on-hand figure is the only quantity in this record. No other field is derived
            // from it, and this method does not check it against any balance in STKBalance.
            objBalBin.ONHAND = Utils.JSON_Float(jsnOb, "ONHAND");
            objBalBin.BINLOC = Utils.JSON_String(jsnOb, "BINLOC");
            objBalBin.BINSIZE = Utils.JSON_String(jsnOb, "BINSIZE");
            objBalBin.INTXTP = Utils.JSON_String(jsnOb, "INTXTP");
            objBalBin.INDOCNO = Utils.JSON_String(jsnOb, "INDOCNO");
            // The in and out movements each keep a transaction type, document number, date and
            // time as four separate strings. Nothing here combines the date with the time, parses
            // either one, or checks that OUTDATE falls after INDATE.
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
     * Maps a daily POS summary row onto POSDAILYSUMMARY. Every value is read with JSON_Float,
     * including counts such as SLIPCNT, SLIPLINES, SLIPITEMCNT, LBCUSTCNT and LBINVCNT, so counts
     * arrive as floats rather than ints. Field names match their JSON keys one for one. Adding a
     * column therefore takes one field on the model and one line here with the identical key.
     */
    public static POSDAILYSUMMARY JSON2POSDAILYSUMMARY(JSONObject jsnOb) {
        if (jsnOb != null) {
            POSDAILYSUMMARY objPDS = new POSDAILYSUMMARY();

            // Cash sales come as a group of nine: excl, incl, VAT, cost excl, cost incl, profit,
            // GP, rebates and net GP. Cash returns follow with the same nine. Nothing is
            // recomputed. For example, CASHSALEINCL is whatever the server sent; it is not checked
            // against CASHSALEEXCL plus CASHSALEVAT, so a row with 100 excl and 15 VAT keeps its
            // own incl figure even if that is not 115.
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

            // Account sales and returns repeat the cash layout under an ACC prefix, nine values
            // each. They are copied without any cross-check against each other or against the cash
            // group.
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

            // Mixed totals follow. SLIPAVGVALUE and SLIPAVGPROFIT are taken as sent, not derived
            // from the slip count and totals. A row with SLIPCNT 0 therefore keeps whatever
            // averages the server supplied, and this method never divides anything.
            objPDS.ACCPAYMENTS = Utils.JSON_Float(jsnOb, "ACCPAYMENTS");
            objPDS.SALESEXEMPT = Utils.JSON_Float(jsnOb, "SALESEXEMPT");
            objPDS.SALESTAXABLE = Utils.JSON_Float(jsnOb, "SALESTAXABLE");
            objPDS.DISCOUNT = Utils.JSON_Float(jsnOb, "DISCOUNT");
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
            // The three DEBBALGROUP and three CRDBALGROUP values go into separate numbered fields,
            // not an array or loop. A fourth group would need both a new model field and a new
            // line here.
            objPDS.DEBBALGROUP1 = Utils.JSON_Float(jsnOb, "DEBBALGROUP1");
            objPDS.DEBBALGROUP2 = Utils.JSON_Float(jsnOb, "DEBBALGROUP2");
            objPDS.DEBBALGROUP3 = Utils.JSON_Float(jsnOb, "DEBBALGROUP3");
            objPDS.CRDPAYMENTS = Utils.JSON_Float(jsnOb, "CRDPAYMENTS");
            objPDS.CRDBALGROUP1 = Utils.JSON_Float(jsnOb, "CRDBALGROUP1");
            objPDS.CRDBALGROUP2 = Utils.JSON_Float(jsnOb, "CRDBALGROUP2");
            objPDS.CRDBALGROUP3 = Utils.JSON_Float(jsnOb, "CRDBALGROUP3");
            objPDS.CASHONHAND = Utils.JSON_Float(jsnOb, "CASHONHAND");

            // GL clearing totals close the summary. The four numbered tender clearing values are
            // read the same way as the named cash, cheque, card and voucher clearing values, one
            // field per key.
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
     * Reads one line of a most-sold-stock list into MOSTSOLDSTOCK. STOCKCODE and DESCRIPTION1 are
     * strings and NOOFBOX is read with JSON_Int; every other value is a float. PROFIT is copied,
     * not derived from LINETOTALEXCL minus TOTALCOSTEXCL, so the line keeps the server's own
     * figure and rounding.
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
            // NOOFBOX is the only whole-number value in this record. Other converters differ:
            // JSON2DEBDISPDET and JSON2DISPATCHGRID read the same key as a float, so moving box
            // counts between these models needs a cast.
            objMostSoldList.NOOFBOX = Utils.JSON_Int(jsnOb, "NOOFBOX");
            objMostSoldList.DISPATCHQTY = Utils.JSON_Float(jsnOb, "DISPATCHQTY");
            objMostSoldList.REBAMNT = Utils.JSON_Float(jsnOb, "REBAMNT");

            return objMostSoldList;
        } else {
            return null;
        }
    }

    /**
     * Fills a TOPDEBTORS record from an aggregated debtor row. ACCOUNT and NAME are strings,
     * DETAILLINES is an int, and every total, tender, rounding and extra amount is a float. The
     * tender breakdown (CASH, CHEQUES, CREDITCARDS, VOUCHERS, TRANSFERS and TENDERAMOUNT1 to 4) is
     * kept as received. This method does not check that the parts add up to TENDERED, or that
     * TENDERED minus TENDERCHANGE matches FINALTOTAL.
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
            objDebtors.TENDERAMOUNT1 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT1");
            objDebtors.TENDERAMOUNT2 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT2");
            objDebtors.TENDERAMOUNT3 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT3");
            objDebtors.TENDERAMOUNT4 = Utils.JSON_Float(jsnOb, "TENDERAMOUNT4");
            objDebtors.TENDERED = Utils.JSON_Float(jsnOb, "TENDERED");
            objDebtors.TENDERCHANGE = Utils.JSON_Float(jsnOb, "TENDERCHANGE");
            objDebtors.ROUNDINGDOWN = Utils.JSON_Float(jsnOb, "ROUNDINGDOWN");
            objDebtors.ROUNDINGUP = Utils.JSON_Float(jsnOb, "ROUNDINGUP");
            // DETAILLINES is the only integer among the figures. The remaining keys up to
            // TRANSPORT are amounts held as floats, matching the same keys in JSON2DOCUMENT.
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
     * Builds a TOPCREDITOR from a creditor ranking row; the method name ends in TOPCREDITORS while
     * the type is TOPCREDITOR. Apart from ACCOUNT and NAME, every value is a float: document
     * totals, GRV totals, tallies, returns and tonnage rebates. The field set matches the header
     * figures that JSON2GRVHEADER reads, so the two can be compared field by field.
     */
    public static TOPCREDITOR JSON2TOPCREDITORS(JSONObject jsnOb) {
        if (jsnOb != null) {
            TOPCREDITOR objCreditors = new TOPCREDITOR();

            objCreditors.ACCOUNT = Utils.JSON_String(jsnOb, "ACCOUNT");
            objCreditors.NAME = Utils.JSON_String(jsnOb, "NAME");

            // Document, GRV and invoice figures are copied side by side with no reconciliation. A
            // gap between DOCTOTALINCL and GRVTOTALINCL, or between INVTOTAL and GRVTALLYINCL,
            // passes through unchanged for the caller to inspect.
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
     * Maps a ledger account master row into GLGAccMaster. GLACCNO is read as an int into GLAccNo.
     * JSON2GLTXAN keeps the same key as a string, so code comparing accounts across the two models
     * must convert one side. For example, GLACCNO 4100 becomes the integer 4100 here but the text
     * "4100" in a GLTXAN.
     */
    public static GLGAccMaster JSON2GLGACCMASTER(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLGAccMaster objGLGAccMaster = new GLGAccMaster();

            objGLGAccMaster.CO = Utils.JSON_String(jsnOb, "CO");
            objGLGAccMaster.GLAccNo = Utils.JSON_Int(jsnOb, "GLACCNO");
            objGLGAccMaster.Description = Utils.JSON_String(jsnOb, "DESCRIPTION");
            objGLGAccMaster.AccType = Utils.JSON_String(jsnOb, "ACCTYPE");
            objGLGAccMaster.GLCategory = Utils.JSON_String(jsnOb, "GLCATEGORY");
            // The three ALLOW flags and CONTROLACC are kept as raw strings. This method does not
            // turn them into booleans, so the code that reads them decides which values count as
            // set.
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
     * Reads a ledger transaction summary line into GLTXAN. GLACCNO and GLTRACE are kept as
     * strings. DEBIT, CREDIT and AMOUNT are three separate floats copied as sent; AMOUNT is not
     * derived from DEBIT minus CREDIT here. A row with DEBIT 100 and CREDIT 40 therefore keeps
     * whatever AMOUNT the server supplied, even if that is not 60.
     */
    public static GLTXAN JSON2GLTXAN(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLTXAN objGLTXAN = new GLTXAN();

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
     * Builds a GLCAT from a category row. DISPLAYSEQ, FROMACCOUNT and TOACCOUNT are ints; the rest
     * are strings. The account range is copied as two bounds without any check, so FROMACCOUNT
     * 5000 with TOACCOUNT 4000 is stored exactly as given, and ordering categories by DISPLAYSEQ
     * is left to the caller.
     */
    public static GLCAT JSON2GLCATEGORY(JSONObject jsnOb) {
        if (jsnOb != null) {
            GLCAT objGLCAT = new GLCAT();

            objGLCAT.CO = Utils.JSON_String(jsnOb, "CO");
            objGLCAT.Description = Utils.JSON_String(jsnOb, "DESCRIPTION");
            objGLCAT.AccType = Utils.JSON_String(jsnOb, "ACCTYPE");
            objGLCAT.GLCategory = Utils.JSON_String(jsnOb, "GLCATEGORY");
            objGLCAT.DisplaySeq = Utils.JSON_Int(jsnOb, "DISPLAYSEQ");
            objGLCAT.FromAccount = Utils.JSON_Int(jsnOb, "FROMACCOUNT");
            objGLCAT.ToAccount = Utils.JSON_Int(jsnOb, "TOACCOUNT");

            return objGLCAT;
        } else {
            return null;
        }
    }

    /**
     * Converts one invoice row awaiting dispatch into DEBDISPINV. The model's ADDRESS1 to ADDRESS4
     * and POSTCODE are filled from the DELIVERYADDRESS1 to 4 and DELIVERYPOSTCODE keys, not from
     * plain ADDRESS keys. The record therefore carries the delivery address even though its fields
     * have generic names. This method returns null after the if block instead of using an else
     * branch; the outcome is the same.
     */
    public static DEBDISPINV JSON2DEBDISPINV(JSONObject jsonObject) {
        if (jsonObject != null) {
            DEBDISPINV item = new DEBDISPINV();
            item.recID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            item.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            item.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            item.ACCOUNT = Utils.JSON_String(jsonObject, "ACCOUNT");;
            item.NAME = Utils.JSON_String(jsonObject, "NAME");;
            item.DOCDATE = Utils.JSON_String(jsonObject, "DOCDATE");
            item.STATUS = Utils.JSON_String(jsonObject, "STATUS");
            item.DTODATE = Utils.JSON_String(jsonObject, "DTODATE");
            item.DTOTIME = Utils.JSON_String(jsonObject, "DTOTIME");
            item.DTOUSER = Utils.JSON_String(jsonObject, "DTOUSER");
            item.DTOMACID = Utils.JSON_String(jsonObject, "DTOMACID");
            item.TELEPHONE = Utils.JSON_String(jsonObject, "TELEPHONE");
            item.NOTES = Utils.JSON_String(jsonObject, "NOTES");
            // The address fields are filled from the delivery keys. A row that carries only plain
            // ADDRESS1 to ADDRESS4 values fills none of them through this method.
            item.ADDRESS1 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS1");
            item.ADDRESS2 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS2");
            item.ADDRESS3 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS3");
            item.ADDRESS4 = Utils.JSON_String(jsonObject, "DELIVERYADDRESS4");
            item.POSTCODE = Utils.JSON_String(jsonObject, "DELIVERYPOSTCODE");
            return item;
        }
        return null;
    }

    /**
     * Builds a DEBDISPHDR dispatch header. recID, DISPATCHNO, PRINTCOUNT, IBTNO and DETAILLINES
     * are ints; names, dates, addresses, warehouse and branch details are strings. After every
     * field is read, an empty FROMBRANCH is replaced by BRANCH, so the branch fallback always sees
     * the final BRANCH value.
     */
    public static DEBDISPHDR JSON2DEBDISPHDR(JSONObject jsonObject) {
        if (jsonObject != null) {
            DEBDISPHDR item = new DEBDISPHDR();
            item.recID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            item.BRNAME = Utils.JSON_String(jsonObject, "BRNAME");
            item.CONAME = Utils.JSON_String(jsonObject, "CONAME");
            item.ACCOUNT = Utils.JSON_String(jsonObject, "ACCOUNT");
            item.NAME = Utils.JSON_String(jsonObject, "NAME");
            item.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            item.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            item.DISPATCHNO = Utils.JSON_Int(jsonObject, "DISPATCHNO");
            item.DISPDATE = Utils.JSON_String(jsonObject, "DISPDATE");
            item.PRINTCOUNT = Utils.JSON_Int(jsonObject, "PRINTCOUNT");
            item.ADDRESS1 = Utils.JSON_String(jsonObject, "ADDRESS1");
            item.ADDRESS2 = Utils.JSON_String(jsonObject, "ADDRESS2");
            item.ADDRESS3 = Utils.JSON_String(jsonObject, "ADDRESS3");
            item.ADDRESS4 = Utils.JSON_String(jsonObject, "ADDRESS4");
            item.POSTCODE = Utils.JSON_String(jsonObject, "POSTCODE");
            item.NOTES = Utils.JSON_String(jsonObject, "NOTES");
            item.WH = Utils.JSON_String(jsonObject, "WH");
            item.WHNAME = Utils.JSON_String(jsonObject, "WHNAME");
            // IBTNO is an int in this header, while JSON2DeliveryTripDetl and
            // JSON2DeliveryTripRetn read the same key as a string. Matching a header to its trip
            // stop by IBTNO needs a conversion.
            item.IBTNO = Utils.JSON_Int(jsonObject, "IBTNO");
            item.FROMBRANCH = Utils.JSON_String(jsonObject, "FROMBRANCH");
            item.TOBRANCH = Utils.JSON_String(jsonObject, "TOBRANCH");
            item.DTODATE = Utils.JSON_String(jsonObject, "DTODATE");
            item.DTOTIME = Utils.JSON_String(jsonObject, "DTOTIME");
            item.DTOUSER = Utils.JSON_String(jsonObject, "DTOUSER");
            item.DTOMACID = Utils.JSON_String(jsonObject, "DTOMACID");
            item.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            item.AUTHUSER = Utils.JSON_String(jsonObject, "AUTHUSER");

            // A blank FROMBRANCH falls back to BRANCH. For example, BRANCH "02" with FROMBRANCH ""
            // gives FROMBRANCH "02", while a row that names FROMBRANCH "05" keeps "05". TOBRANCH
            // gets no such fallback. The isEmpty call relies on JSON_String returning a non-null
            // string for every key.
            if (item.FROMBRANCH.isEmpty()) {
                item.FROMBRANCH = item.BRANCH;
            }
            return item;
        }
        return null;
    }

    /**
     * Converts one dispatch detail line into DEBDISPDET. Quantities, square metres per box, box
     * counts, weights and units are floats; recID, DISPATCHNO, LINENO, DispatchID and
     * DispatchBoxes are ints. NOOFBOX is a float here, although JSON2MOSTSOLDSTOCK and
     * JSON2DETAILS read the same key as an int, so moving box counts between those models and this
     * one needs a cast.
     */
    public static DEBDISPDET JSON2DEBDISPDET(JSONObject jsonObject) {
        if (jsonObject != null) {
            DEBDISPDET item = new DEBDISPDET();
            item.recID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            item.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            item.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            item.DISPATCHNO = Utils.JSON_Int(jsonObject, "DISPATCHNO");
            item.LINENO = Utils.JSON_Int(jsonObject, "LINENO");
            // DISPATCHID is read here and again just before the return, both times with the same
            // key. The two reads give the same value, and the later one is what the line keeps.
            item.DispatchID = Utils.JSON_Int(jsonObject, "DISPATCHID");
            item.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");;
            item.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");;
            item.DESCRIPTION1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");;
            item.DESCRIPTION2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");;
            item.TILEITEM = Utils.JSON_String(jsonObject, "TILEITEM");;
            item.SQMBOX = Utils.JSON_Float(jsonObject, "SQMBOX");;
            item.QUANTITY = Utils.JSON_Float(jsonObject, "QUANTITY");;
            item.NOOFBOX = Utils.JSON_Float(jsonObject, "NOOFBOX");;
            item.WEIGHT = Utils.JSON_Float(jsonObject, "WEIGHT");
            item.UNITS = Utils.JSON_Float(jsonObject, "UNITS");;
            item.WH = Utils.JSON_String(jsonObject, "WH");
            // INVQTY, DISPATCHQTY and DISPATCHBALANCE are copied as three independent floats. The
            // balance is not recomputed as INVQTY minus DISPATCHQTY. Unlike JSON2DISPATCHGRID,
            // there is also no fallback to QUANTITY when INVQTY is zero.
            item.INVQTY = Utils.JSON_Float(jsonObject, "INVQTY");;
            item.DISPATCHQTY = Utils.JSON_Float(jsonObject, "DISPATCHQTY");;
            item.DISPATCHBALANCE = Utils.JSON_Float(jsonObject, "DISPATCHBALANCE");
            item.DispatchID = Utils.JSON_Int(jsonObject, "DISPATCHID");;
            item.DispatchBoxes = Utils.JSON_Int(jsonObject, "DISPATCHBOXES");
           return item;
        }
        return null;
    }

    /**
     * Fills a DispatchGrid row with the stock flags DISPATCHITEM, STK_DISPATCHITEM and TILEITEM,
     * two warehouse codes, WH and DISPATCHWH, and the quantity set QUANTITY, INVQTY, DISPATCHQTY
     * and DISPATCHBALANCE. QTYDECIMAL is read as a float here but as an int in JSON2GRVDET. The
     * last step substitutes QUANTITY for an INVQTY of zero.
     */
    public static DispatchGrid JSON2DISPATCHGRID(JSONObject jsonObject) {
        if (jsonObject != null) {
            DispatchGrid item = new DispatchGrid();
            item.recID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            item.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            item.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            item.DISPATCHNO = Utils.JSON_Int(jsonObject, "DISPATCHNO");
            item.LINENO = Utils.JSON_Int(jsonObject, "LINENO");
            item.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");
            item.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");;
            item.STOCKTYPE = Utils.JSON_String(jsonObject, "STOCKTYPE");;
            item.DESCRIPTION1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            item.DESCRIPTION2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");
            item.DISPATCHITEM = Utils.JSON_String(jsonObject, "DISPATCHITEM");
            item.STK_DISPATCHITEM = Utils.JSON_String(jsonObject, "STK_DISPATCHITEM");
            item.TILEITEM = Utils.JSON_String(jsonObject, "TILEITEM");
            item.SQMBOX = Utils.JSON_Float(jsonObject, "SQMBOX");
            item.QUANTITY = Utils.JSON_Float(jsonObject, "QUANTITY");
            item.UNITS = Utils.JSON_Float(jsonObject, "UNITS");
            item.WH = Utils.JSON_String(jsonObject, "WH");;
            item.DISPATCHWH = Utils.JSON_String(jsonObject, "DISPATCHWH");;
            item.INVQTY = Utils.JSON_Float(jsonObject, "INVQTY");;
            item.DISPATCHQTY = Utils.JSON_Float(jsonObject, "DISPATCHQTY");;
            item.DISPATCHBALANCE = Utils.JSON_Float(jsonObject, "DISPATCHBALANCE");
            item.NOOFBOX = Utils.JSON_Float(jsonObject, "NOOFBOX");
            item.WEIGHT = Utils.JSON_Float(jsonObject, "WEIGHT");
            item.QTYDECIMAL = Utils.JSON_Float(jsonObject, "QTYDECIMAL");
            item.DISPATCHID = Utils.JSON_Int(jsonObject, "DISPATCHID");
            // INVQTY falls back to QUANTITY only when it is exactly zero. INVQTY 0 with QUANTITY
            // 12.5 gives 12.5, while INVQTY 3 stays 3. The test is an exact float comparison, so a
            // tiny non-zero value such as 0.001 is kept, and so is a negative INVQTY.
            // DISPATCHBALANCE is read before this step and is not recomputed from the new INVQTY.
            if (item.INVQTY == 0) {
                item.INVQTY = item.QUANTITY;
            }
           return item;
        }
        return null;
    }

    /**************************************
     * WORKSHOP
     *************************************/
    public static WKSTechnician JSON2WKSTECH(JSONObject jsonObject) {
        // Builds a WKSTechnician from a technician row. RecID is an int; the code, name, type,
        // cell number, email and GENUSERCODE are strings. The null check is the only guard: there
        // is no default technician, so a null row gives null.
        if (jsonObject != null) {
            WKSTechnician item = new WKSTechnician();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            item.TechCode = Utils.JSON_String(jsonObject, "TECHCODE");
            item.TechName = Utils.JSON_String(jsonObject, "TECHNAME");
            item.TechType = Utils.JSON_String(jsonObject, "TECHTYPE");
            item.CellNo = Utils.JSON_String(jsonObject, "CELLNO");
            item.EMail = Utils.JSON_String(jsonObject, "EMAIL");
            item.GenUserCode = Utils.JSON_String(jsonObject, "GENUSERCODE");
            return item;
        }
        return null;
    }

    /**
     * Maps a courier line of a workshop order into WKSOrdCourier. WKSNO and ONLACCOUNT tie it to
     * the order and LINENO, read as an int, orders the courier lines within it. SENDRECEIVE,
     * WAYBILLNO and STATUS are copied as text. The collection date and time arrive as two separate
     * strings and are not combined.
     */
    public static WKSOrdCourier JSON2WKSORDCOURIER(JSONObject jsonObject) {
        if (jsonObject != null) {
            WKSOrdCourier item = new WKSOrdCourier();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            item.WKSNo = Utils.JSON_String(jsonObject, "WKSNO");
            item.ONLAccount = Utils.JSON_String(jsonObject, "ONLACCOUNT");
            item.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            item.CourierCode = Utils.JSON_String(jsonObject, "COURIERCODE");
            item.SendReceive = Utils.JSON_String(jsonObject, "SENDRECEIVE");
            item.WaybillNo = Utils.JSON_String(jsonObject, "WAYBILLNO");
            item.Status = Utils.JSON_String(jsonObject, "STATUS");
            item.TranDate = Utils.JSON_String(jsonObject, "TRANDATE");
            item.CollectDate = Utils.JSON_String(jsonObject, "COLLECTDATE");
            item.CollectTime = Utils.JSON_String(jsonObject, "COLLECTTIME");
            item.SuppOrdNo = Utils.JSON_String(jsonObject, "SUPPORDNO");
            item.Reference = Utils.JSON_String(jsonObject, "REFERENCE");
            item.Comments = Utils.JSON_String(jsonObject, "COMMENTS");
            item.Notes = Utils.JSON_String(jsonObject, "NOTES");
            return item;
        }
        return null;
    }

    /**
     * Reads a workshop order line with pricing into WKSOrdDetl. Quantity, both prices, discount
     * value and line discount, VAT, totals, costs, profit, link quantity and VAT rate are floats
     * copied as sent. LineTotalIncl is not recalculated from LineTotalExcl plus LineVAT, so the
     * model keeps the server's rounding. DISCOUNTTYPE stays a string, so how DiscountValue applies
     * is left to the code that uses the line.
     */
    public static WKSOrdDetl JSON2WKSORDDETL(JSONObject jsonObject) {
        if (jsonObject != null) {
            WKSOrdDetl item = new WKSOrdDetl();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            item.WKSNo = Utils.JSON_String(jsonObject, "WKSNO");
            item.ONLAccount = Utils.JSON_String(jsonObject, "ONLACCOUNT");
            item.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            item.TranDate = Utils.JSON_String(jsonObject, "TRANDATE");
            item.Notes = Utils.JSON_String(jsonObject, "NOTES");
            item.WKSType = Utils.JSON_String(jsonObject, "WKSTYPE");
            item.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            item.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            item.Description1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            item.Description2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");
            item.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            item.PriceExcl = Utils.JSON_Float(jsonObject, "PRICEEXCL");
            item.PriceIncl = Utils.JSON_Float(jsonObject, "PRICEINCL");
            item.DiscountType = Utils.JSON_String(jsonObject, "DISCOUNTTYPE");
            item.DiscountValue = Utils.JSON_Float(jsonObject, "DISCOUNTVALUE");
            item.LineDiscount = Utils.JSON_Float(jsonObject, "LINEDISCOUNT");
            // No pricing value is derived here. For example, Quantity 2 with PriceIncl 50 and a
            // LineDiscount of 10 keeps whatever LINETOTALINCL the row holds, whether or not that
            // is 90.
            item.LineVAT = Utils.JSON_Float(jsonObject, "LINEVAT");
            item.LineTotalExcl = Utils.JSON_Float(jsonObject, "LINETOTALEXCL");
            item.LineTotalIncl = Utils.JSON_Float(jsonObject, "LINETOTALINCL");
            item.LinkQty = Utils.JSON_Float(jsonObject, "LINKQTY");
            item.VATCode = Utils.JSON_String(jsonObject, "VATCODE");
            item.VATRate = Utils.JSON_Float(jsonObject, "VATRATE");
            item.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            item.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            item.TotalCostExcl = Utils.JSON_Float(jsonObject, "TOTALCOSTEXCL");
            item.TotalCostIncl = Utils.JSON_Float(jsonObject, "TOTALCOSTINCL");
            item.Profit = Utils.JSON_Float(jsonObject, "PROFIT");
            // The location, technician, supervisor and serial-tracking fields come last.
            // JSON2WKSQUOTEDETL has the same pricing block and SERIALTRACK, but none of LOCNCODE,
            // TECHCODE or SUPERVISOR.
            item.LocnCode = Utils.JSON_String(jsonObject, "LOCNCODE");
            item.TechCode = Utils.JSON_String(jsonObject, "TECHCODE");
            item.Supervisor = Utils.JSON_String(jsonObject, "SUPERVISOR");
            item.SerialTrack = Utils.JSON_String(jsonObject, "SERIALTRACK");
            return item;
        }
        return null;
    }

    /**
     * Reads a workshop quote line into WKSQuoteDetl. It mirrors JSON2WKSORDDETL field for field,
     * except that the document key is DOCNO instead of WKSNO and the location, technician and
     * supervisor fields are absent. The pricing columns follow the same order as in the order-line
     * converter, which makes the two easy to compare when one of them changes.
     */
    public static WKSQuoteDetl JSON2WKSQUOTEDETL(JSONObject jsonObject) {
        if (jsonObject != null) {
            WKSQuoteDetl item = new WKSQuoteDetl();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            item.DOCNO = Utils.JSON_String(jsonObject, "DOCNO");
            item.ONLAccount = Utils.JSON_String(jsonObject, "ONLACCOUNT");
            item.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            item.TranDate = Utils.JSON_String(jsonObject, "TRANDATE");
            item.Notes = Utils.JSON_String(jsonObject, "NOTES");
            item.WKSType = Utils.JSON_String(jsonObject, "WKSTYPE");
            item.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            item.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            item.Description1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            item.Description2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");
            item.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            item.PriceExcl = Utils.JSON_Float(jsonObject, "PRICEEXCL");
            item.PriceIncl = Utils.JSON_Float(jsonObject, "PRICEINCL");
            item.DiscountType = Utils.JSON_String(jsonObject, "DISCOUNTTYPE");
            item.DiscountValue = Utils.JSON_Float(jsonObject, "DISCOUNTVALUE");
            item.LineDiscount = Utils.JSON_Float(jsonObject, "LINEDISCOUNT");
            item.LineVAT = Utils.JSON_Float(jsonObject, "LINEVAT");
            item.LineTotalExcl = Utils.JSON_Float(jsonObject, "LINETOTALEXCL");
            item.LineTotalIncl = Utils.JSON_Float(jsonObject, "LINETOTALINCL");
            item.LinkQty = Utils.JSON_Float(jsonObject, "LINKQTY");
            item.VATCode = Utils.JSON_String(jsonObject, "VATCODE");
            item.VATRate = Utils.JSON_Float(jsonObject, "VATRATE");
            item.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            item.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            item.TotalCostExcl = Utils.JSON_Float(jsonObject, "TOTALCOSTEXCL");
            item.TotalCostIncl = Utils.JSON_Float(jsonObject, "TOTALCOSTINCL");
            item.Profit = Utils.JSON_Float(jsonObject, "PROFIT");
            item.SerialTrack = Utils.JSON_String(jsonObject, "SERIALTRACK");
            return item;
        }
        return null;
    }

    /**
     * Maps a supplier repair record tied to a workshop order into WKSOrdSuppRepair. Sending and
     * returning each carry a date, a time and a courier as separate strings. SERIALNO and
     * SWOPSERIAL are both kept. SUPPDOCTOTAL is the only float; RecID and LineNo are the only
     * ints.
     */
    public static WKSOrdSuppRepair JSON2WKSORDSUPPREPAIR(JSONObject jsonObject) {
        if (jsonObject != null) {
            WKSOrdSuppRepair item = new WKSOrdSuppRepair();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            item.WKSNo = Utils.JSON_String(jsonObject, "WKSNO");
            item.ONLAccount = Utils.JSON_String(jsonObject, "ONLACCOUNT");
            item.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            item.TranDate = Utils.JSON_String(jsonObject, "TRANDATE");
            item.Notes = Utils.JSON_String(jsonObject, "NOTES");
            item.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            item.Name = Utils.JSON_String(jsonObject, "NAME");
            item.SendDate = Utils.JSON_String(jsonObject, "SENDDATE");
            item.Status = Utils.JSON_String(jsonObject, "STATUS");
            item.SendTime = Utils.JSON_String(jsonObject, "SENDTIME");
            item.SendCourier = Utils.JSON_String(jsonObject, "SENDCOURIER");
            item.ReturnDate = Utils.JSON_String(jsonObject, "RETURNDATE");
            item.ReturnTime = Utils.JSON_String(jsonObject, "RETURNTIME");
            item.ReturnCourier = Utils.JSON_String(jsonObject, "RETURNCOURIER");
            item.SerialNo = Utils.JSON_String(jsonObject, "SERIALNO");
            item.SwopSerial = Utils.JSON_String(jsonObject, "SWOPSERIAL");
            item.RegNo = Utils.JSON_String(jsonObject, "REGNO");
            item.WorkDone = Utils.JSON_String(jsonObject, "WORKDONE");
            item.SuppDocNo = Utils.JSON_String(jsonObject, "SUPPDOCNO");
            item.SuppDocTotal = Utils.JSON_Float(jsonObject, "SUPPDOCTOTAL");
            return item;
        }
        return null;
    }


    /**
     * Builds a WKSOrdParties record in the assign-then-return style. RV starts as null and is
     * replaced only inside the null check, so the single return covers both cases. TRANDATE is
     * read twice with the same key, so the second read leaves the value as it was. TELEPHONE1,
     * TELEPHONE2 and CELLPHONE go into three separate fields.
     */
    public static WKSOrdParties JSON2WKSORDPARTIES(JSONObject jsonObject){
        WKSOrdParties RV = null;
        if(jsonObject != null){
            RV = new WKSOrdParties();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Telephone1=Utils.JSON_String(jsonObject,"TELEPHONE1");
            RV.Telephone2=Utils.JSON_String(jsonObject,"TELEPHONE2");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
        }


        return RV;
    }

    /**
     * Reads one log entry of a workshop order into WKSOrdLog. TXTP, NOTES, LOCNCODE, TECHCODE,
     * SUPERVISOR and the TRANDATE and TRANTIME pair are strings; only RecID is an int. TRANDATE is
     * read twice with the same key, which leaves the same value. Entries are not ordered here, so
     * sorting by date and time is up to the caller.
     */
    public static WKSOrdLog JSON2WKSORDLOG(JSONObject jsonObject){
        WKSOrdLog RV = null;
        if(jsonObject != null){
            RV = new WKSOrdLog();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.TxTp=Utils.JSON_String(jsonObject,"TXTP");
            RV.LocnCode=Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.TechCode=Utils.JSON_String(jsonObject,"TECHCODE");
            RV.TranTime=Utils.JSON_String(jsonObject,"TRANTIME");
            RV.Supervisor=Utils.JSON_String(jsonObject,"SUPERVISOR");
        }


        return RV;
    }

    /**
     * Fills a WKSOrdHdr. The display names LOCNNAME and TECHNAME are kept beside their codes,
     * followed by the customer contact block, warranty details, fault and accessories text, and
     * three totals as floats. The WarrantyRef field is read from the key WARANTYREF, and
     * JSON2WKSQUOTEHDR uses the same key, so the two methods stay in step if that column changes.
     */
    public static WKSOrdHdr JSON2WKSORDHDR(JSONObject jsonObject){
        WKSOrdHdr RV = null;
        if(jsonObject != null){
            RV = new WKSOrdHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.LocnCode=Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.TechCode=Utils.JSON_String(jsonObject,"TECHCODE");
            RV.LocnName=Utils.JSON_String(jsonObject,"LOCNNAME");
            RV.TechName=Utils.JSON_String(jsonObject,"TECHNAME");
            RV.Supervisor=Utils.JSON_String(jsonObject,"SUPERVISOR");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.Telephone=Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");
            RV.DeliveryDate=Utils.JSON_String(jsonObject,"DELIVERYDATE");
            RV.Warranty=Utils.JSON_String(jsonObject,"WARRANTY");
            RV.WarrantyRef=Utils.JSON_String(jsonObject,"WARANTYREF");
            RV.WarrantyExpDate=Utils.JSON_String(jsonObject,"WARRANTYEXPDATE");
            RV.SerialNo=Utils.JSON_String(jsonObject,"SERIALNO");
            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.DeliveryMethod=Utils.JSON_String(jsonObject,"DELIVERYMETHOD");
            RV.Fault=Utils.JSON_String(jsonObject,"FAULT");
            RV.Accessories=Utils.JSON_String(jsonObject,"ACCESSORIES");
            // The three totals are copied as sent. TotalIncl is not checked against TotalExcl plus
            // TotalVAT, so a header with 100 and 15 keeps its own incl figure.
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
            // The checklist code and name are copied straight from the header row. The header
            // therefore names its checklist without going through JSON2WKSCHECKLISTHDR.
            RV.CheckListCode=Utils.JSON_String(jsonObject,"CHECKLISTCODE");
            RV.CheckListName=Utils.JSON_String(jsonObject,"CHECKLISTNAME");
        }


        return RV;
    }

    /**
     * Builds a WKSQuoteHdr. It shares most fields with JSON2WKSORDHDR but keys the document by
     * DOCNO and has no location, technician, supervisor, delivery or checklist fields. The three
     * totals are floats copied as sent, and the warranty reference again comes from WARANTYREF.
     */
    public static WKSQuoteHdr JSON2WKSQUOTEHDR(JSONObject jsonObject){
        WKSQuoteHdr RV = null;
        if(jsonObject != null){
            RV = new WKSQuoteHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.DOCNO=Utils.JSON_String(jsonObject,"DOCNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.Telephone=Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");
            RV.Warranty=Utils.JSON_String(jsonObject,"WARRANTY");
            RV.WarrantyRef=Utils.JSON_String(jsonObject,"WARANTYREF");
            RV.WarrantyExpDate=Utils.JSON_String(jsonObject,"WARRANTYEXPDATE");
            RV.SerialNo=Utils.JSON_String(jsonObject,"SERIALNO");
            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.Fault=Utils.JSON_String(jsonObject,"FAULT");
            RV.Accessories=Utils.JSON_String(jsonObject,"ACCESSORIES");
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
        }
        return RV;
    }

    /**
     * Maps a checklist template line into WKSCheckListHdr. CHECKLISTCODE and CHECKLISTNAME
     * identify the list, and each row names one stock item with quantity, prices and totals as
     * floats. TotalIncl comes from the row and is not computed as Quantity times PriceIncl, so a
     * row with Quantity 2 and PriceIncl 10 keeps whatever TOTALINCL the server sent.
     */
    public static WKSCheckListHdr JSON2WKSCHECKLISTHDR(JSONObject jsonObject){
        WKSCheckListHdr RV = null;
        if(jsonObject != null){
            RV = new WKSCheckListHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.CheckListCode=Utils.JSON_String(jsonObject,"CHECKLISTCODE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.CheckListName=Utils.JSON_String(jsonObject,"CHECKLISTNAME");
            RV.Description1=Utils.JSON_String(jsonObject,"DESCRIPTION1");
            RV.Description2=Utils.JSON_String(jsonObject,"DESCRIPTION2");
            RV.StockCode=Utils.JSON_String(jsonObject,"STOCKCODE");
            RV.LinkCode=Utils.JSON_String(jsonObject,"LINKCODE");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Quantity=Utils.JSON_Float(jsonObject,"QUANTITY");
            RV.PriceExcl=Utils.JSON_Float(jsonObject,"PRICEEXCL");
            RV.PriceIncl=Utils.JSON_Float(jsonObject,"PRICEINCL");
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
        }
        return RV;
    }

    /**
     * Reads one diary entry of a workshop order into WKSOrdDiary. TRANDATE, ENTRYDATE, DUEDATE and
     * COMPLETEDATE all stay strings, so comparing or sorting them depends on the format the server
     * sends; nothing here parses them or checks that DUEDATE comes after ENTRYDATE.
     */
    public static WKSOrdDiary JSON2WKSORDDIARY(JSONObject jsonObject){
        WKSOrdDiary RV = null;
        if(jsonObject != null){
            RV = new WKSOrdDiary();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");

            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");

            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");

            RV.EntryDate=Utils.JSON_String(jsonObject,"ENTRYDATE");
            RV.DueDate=Utils.JSON_String(jsonObject,"DUEDATE");

            RV.CompleteDate=Utils.JSON_String(jsonObject,"COMPLETEDATE");
            RV.Title=Utils.JSON_String(jsonObject,"TITLE");
            }
        return RV;
    }

    /**
     * Maps a workshop vehicle into WKSVehicles. REGNO, VINNO, ENGINENO, YEAR and the descriptive
     * fields are strings; engine and fuel capacity are floats; the kilometre readings are ints.
     * YEAR stays text, so a numeric comparison on it needs parsing.
     */
    public static WKSVehicles JSON2WKSVEHICLE(JSONObject jsonObject){
        WKSVehicles RV = null;
        if(jsonObject != null){
            RV = new WKSVehicles();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");

            RV.Description=Utils.JSON_String(jsonObject,"DESCRIPTION");
            RV.Make=Utils.JSON_String(jsonObject,"MAKE");
            RV.Model=Utils.JSON_String(jsonObject,"MODEL");
            RV.Year=Utils.JSON_String(jsonObject,"YEAR");

            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.VINNo=Utils.JSON_String(jsonObject,"VINNO");
            RV.EngineNo=Utils.JSON_String(jsonObject,"ENGINENO");
            RV.EngineCapacity=Utils.JSON_Float(jsonObject,"ENGINCAPACITY");

            RV.FuelType=Utils.JSON_String(jsonObject,"FUELTYPE");
            // FuelCapacity is a float here, while JSON2FLTVEHICLES reads FUELCAPACITY as an int.
            // Code moving a capacity between the two vehicle models must convert it.
            RV.FuelCapacity=Utils.JSON_Float(jsonObject,"FUELCAPACITY");
            RV.Gearbox=Utils.JSON_String(jsonObject,"GEARBOX");
            RV.VehicleUsage=Utils.JSON_String(jsonObject,"VEHICLEUSAGE");

            RV.MaintPlanBy=Utils.JSON_String(jsonObject,"MAINTPLANBY");
            RV.MaintPlanNo=Utils.JSON_String(jsonObject,"MAINTPLANNO");
            RV.MaintPlanExpDate=Utils.JSON_String(jsonObject,"MAINTPLANEXPDATE");

            // Odometer readings are whole numbers. The last and next service are each kept as a
            // date and a distance, and this method does not work out which limit is reached first.
            // For example, CURRENTKM 98000 against NEXTSERVICEKM 100000 is just two values here.
            RV.CurrentKM=Utils.JSON_Int(jsonObject,"CURRENTKM");

            RV.LastServiceDate=Utils.JSON_String(jsonObject,"LASTSERVICEDATE");
            RV.LastServiceKM=Utils.JSON_Int(jsonObject,"LASTSERVICEKM");
            RV.NextServiceDate=Utils.JSON_String(jsonObject,"NEXTSERVICEDATE");
            RV.NextServiceKM=Utils.JSON_Int(jsonObject,"NEXTSERVICEKM");


        }
        return RV;
    }

    /**
     * Builds a DEBOnlineCustMst. Everything except RecID is a string, including BIRTHDATE,
     * DATEJOINED and the create date and time, so no date handling happens here. GENESISACCOUNT is
     * kept in its own field beside ACCOUNT, and this method does not check one against the other.
     */
    public static DEBOnlineCustMst JSON2DEBONLINECUSTMST(JSONObject jsonObject){
        DEBOnlineCustMst RV = null;
        if(jsonObject != null){
            RV = new DEBOnlineCustMst();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status = Utils.JSON_String(jsonObject,"STATUS");
            RV.Account = Utils.JSON_String(jsonObject,"ACCOUNT");
            RV.Title = Utils.JSON_String(jsonObject,"TITLE");
            RV.Name = Utils.JSON_String(jsonObject,"NAME");
            RV.DelAddress1 = Utils.JSON_String(jsonObject,"DELADDRESS1");
            RV.DelAddress2 = Utils.JSON_String(jsonObject,"DELADDRESS2");
            RV.DelAddress3 = Utils.JSON_String(jsonObject,"DELADDRESS3");
            RV.DelAddress4 = Utils.JSON_String(jsonObject,"DELADDRESS4");
            RV.DelPostCode = Utils.JSON_String(jsonObject,"DELPOSTCODE");
            RV.Telephone = Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Fax = Utils.JSON_String(jsonObject,"FAX");
            RV.Email = Utils.JSON_String(jsonObject,"EMAIL");
            RV.CellPhone = Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.IDNo = Utils.JSON_String(jsonObject,"IDNO");
            RV.DateJoined = Utils.JSON_String(jsonObject,"DATEJOINED");
            RV.BirthDate = Utils.JSON_String(jsonObject,"BIRTHDATE");
            RV.Gender = Utils.JSON_String(jsonObject,"GENDER");
            RV.Area = Utils.JSON_String(jsonObject,"AREA");
            RV.Region = Utils.JSON_String(jsonObject,"REGION");
            RV.Route = Utils.JSON_String(jsonObject,"ROUTE");
            RV.Suburb = Utils.JSON_String(jsonObject,"SUBURB");
            RV.GenesisAccount = Utils.JSON_String(jsonObject,"GENESISACCOUNT");
            RV.CreateDate = Utils.JSON_String(jsonObject,"CREATEDATE");
            RV.CreateTime = Utils.JSON_String(jsonObject,"CREATETIME");
            RV.CreateUser = Utils.JSON_String(jsonObject,"CREATEUSER");
            RV.CreateMacID = Utils.JSON_String(jsonObject,"CREATEMACID");
            RV.Version = Utils.JSON_String(jsonObject,"VERSION");
            RV.TradeName = Utils.JSON_String(jsonObject,"TRADENAME");
            RV.BusinessType = Utils.JSON_String(jsonObject,"BUSINESSTYPE");
        }
        return RV;
    }

    /**
     * Reads a workshop location into WKSLocation. RecID is the only int; LOCNCODE and DESCRIPTION
     * are strings. As with the other RV-style converters, a null row gives null.
     */
    public static WKSLocation JSON2WKSLocation(JSONObject jsonObject){
        WKSLocation RV = null;
        if(jsonObject != null){
            RV = new WKSLocation();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.LocnCode = Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.Description = Utils.JSON_String(jsonObject,"DESCRIPTION");

        }
        return RV;
    }

    /**
     * Maps a workshop status row into WKSStatus. STATUS, DESCRIPTION and SOURCE are plain strings
     * and RecID an int. No status value is validated against a list here.
     */
    public static WKSStatus JSON2WKSStatus(JSONObject jsonObject){
        WKSStatus RV = null;
        if(jsonObject != null){
            RV = new WKSStatus();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status = Utils.JSON_String(jsonObject,"STATUS");
            RV.Description = Utils.JSON_String(jsonObject,"DESCRIPTION");
            RV.Source = Utils.JSON_String(jsonObject,"SOURCE");

        }
        return RV;
    }

    /**
     * Reads a notes template into WKSNotesTemplates, keyed by NOTETYPE, and copies the template
     * text from NOTES unchanged; any placeholder handling belongs to the code that uses it.
     */
    public static WKSNotesTemplates JSON2WKSNOTESTEMP(JSONObject jsonObject){
        WKSNotesTemplates RV = null;
        if(jsonObject != null){
            RV = new WKSNotesTemplates();
            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.NoteType = Utils.JSON_String(jsonObject,"NOTETYPE");
            RV.Notes = Utils.JSON_String(jsonObject,"NOTES");
        }
        return RV;
    }

    /**
     * Builds a WKSCourierMst. The courier code, name, two landlines, cellphone, contact, email and
     * a four-line address with postcode are all strings; RecID is the only int.
     */
    public static WKSCourierMst JSON2WKSCOURIERMST(JSONObject jsonObject){
        WKSCourierMst RV = null;
        if(jsonObject != null){
            RV = new WKSCourierMst();
            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.CourierCode  = Utils.JSON_String(jsonObject,"COURIERCODE" );
            RV.Name  = Utils.JSON_String(jsonObject,"NAME" );
            RV.Telephone1  = Utils.JSON_String(jsonObject,"TELEPHONE1" );
            RV.Telephone2  = Utils.JSON_String(jsonObject,"TELEPHONE2" );
            RV.Cellphone  = Utils.JSON_String(jsonObject,"CELLPHONE" );
            RV.Contact  = Utils.JSON_String(jsonObject,"CONTACT" );
            RV.EMail  = Utils.JSON_String(jsonObject,"EMAIL" );
            RV.Address1  = Utils.JSON_String(jsonObject,"ADDRESS1" );
            RV.Address2  = Utils.JSON_String(jsonObject,"ADDRESS2" );
            RV.Address3  = Utils.JSON_String(jsonObject,"ADDRESS3" );
            RV.Address4  = Utils.JSON_String(jsonObject,"ADDRESS4" );
            RV.PostCode  = Utils.JSON_String(jsonObject,"POSTCODE" );
        }
        return RV;
    }

    /**
     * Converts one checklist line on a workshop order into WKSOrdCheckList. SEQNO, an int, orders
     * the lines. CONDITION, ACTIONS and DESCRIPTION are text. NOOFITEMS and PARTSTOTAL are floats,
     * so an item count arrives as a float in this model.
     */
    public static WKSOrdCheckList JSON2WKSORDCheckList(JSONObject jsonObject){
        WKSOrdCheckList RV = null;
        if(jsonObject != null){
            RV = new WKSOrdCheckList();
            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.SeqNo=Utils.JSON_Int(jsonObject,"SEQNO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Condition=Utils.JSON_String(jsonObject,"CONDITION");
            RV.Actions=Utils.JSON_String(jsonObject,"ACTIONS");
            RV.Description=Utils.JSON_String(jsonObject,"DESCRIPTION");
            RV.NOOFITEMS=Utils.JSON_Float(jsonObject,"NOOFITEMS");
            RV.PARTSTOTAL=Utils.JSON_Float(jsonObject,"PARTSTOTAL");
        }
        return RV;
    }

    /**
     * Packs an image listing row into a generic ComboItem rather than a dedicated type: RECID goes
     * to recid, IMAGEDESC to title, IMAGETYPE to subtext1 and IMAGESIZE to subtext2. For example,
     * IMAGEDESC "Front" and IMAGETYPE "jpg" become title "Front" and subtext1 "jpg". Callers read
     * these values by slot, so swapping slots here changes what they get.
     */
    public static ComboItem JSON2SVMJOBIMG(JSONObject jsonObject){
        ComboItem RV=null;
        if(jsonObject!=null){
            RV=new ComboItem();
            RV.recid=Utils.JSON_Int(jsonObject,"RECID");
            RV.title=Utils.JSON_String(jsonObject,"IMAGEDESC");
            RV.subtext1=Utils.JSON_String(jsonObject,"IMAGETYPE");
            RV.subtext2=Utils.JSON_String(jsonObject,"IMAGESIZE");
        }
        return RV;
    }

    /**
     * Turns a row keyed by BUSLINECODE into a ComboItem: DESCRIPTION becomes the title,
     * BUSLINECODE goes to subtext1 and RECID to recid. subtext2 onward are not touched and keep
     * whatever the ComboItem constructor sets.
     */
    public static ComboItem JSON2SVMLOB(JSONObject jsonObject){
        if(jsonObject != null) {
            ComboItem record = new ComboItem();
            record.recid     = (Utils.JSON_Int(jsonObject, "RECID"));
            record.title     = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.subtext1 = (Utils.JSON_String(jsonObject, "BUSLINECODE"));
            return record;
        } else
            return null;
    }

    /**
     * Maps an SVMTIMESHEETCATS row: RecID is an int, and CATCODE, DESCRIPTION and BUSLINECODE are
     * strings under mixed-case field names.
     */
    public static SVMTIMESHEETCATS JSON2SVMTIMESHEETCAT(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTIMESHEETCATS record = new SVMTIMESHEETCATS();
            record.RecID        = (Utils.JSON_Int(jsonObject, "RECID"));
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.CatCode      = (Utils.JSON_String(jsonObject, "CATCODE"));
            record.Description  = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.BusLineCode  = (Utils.JSON_String(jsonObject, "BUSLINECODE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds one SVMTimeSheet entry. JOBNO is an int and HOURS and BILLCODERATE are floats, but
     * TOTALHOURS is read as a string, so HOURS can be summed while TOTALHOURS needs parsing first.
     * The logged, started and completed moments are each a date string plus a time string, and
     * nothing here computes HOURS from them.
     */
    public static SVMTimeSheet JSON2SVMTIMESHEET(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTimeSheet record = new SVMTimeSheet();
            record.RecID         = (Utils.JSON_Int(jsonObject, "RECID"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.Notes         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.DateLogged    = (Utils.JSON_String(jsonObject, "DATELOGGED"));
            record.TimeLogged    = (Utils.JSON_String(jsonObject, "TIMELOGGED"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.BillCode      = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.BillCodeName  = (Utils.JSON_String(jsonObject, "BILLCODENAME"));
            record.Category      = (Utils.JSON_String(jsonObject, "CATEGORY"));
            record.CategoryName  = (Utils.JSON_String(jsonObject, "CATEGORYNAME"));
            record.Account       = (Utils.JSON_String(jsonObject, "ACCOUNT"));
            record.Name          = (Utils.JSON_String(jsonObject, "NAME"));
            record.DateStarted   = (Utils.JSON_String(jsonObject, "DATESTARTED"));
            record.TimeStarted   = (Utils.JSON_String(jsonObject, "TIMESTARTED"));
            record.DateComplete  = (Utils.JSON_String(jsonObject, "DATECOMPLETE"));
            record.TimeComplete  = (Utils.JSON_String(jsonObject, "TIMECOMPLETE"));
            record.Hours         = (Utils.JSON_Float(jsonObject, "HOURS"));
            record.DTODate       = (Utils.JSON_String(jsonObject, "DTODATE"));
            record.DTOTime       = (Utils.JSON_String(jsonObject, "DTOTIME"));
            record.DTOUser       = (Utils.JSON_String(jsonObject, "DTOUSER"));
            record.DTOMacID      = (Utils.JSON_String(jsonObject, "DTOMACID"));
            // The TECH, LOB, job type, contact and BILLCODEGROUP values are copied beside their
            // codes. The entry therefore carries both codes and names, and no lookup is made here.
            record.TECHPHONE     = (Utils.JSON_String(jsonObject, "TECHPHONE"));
            record.TECHEMAIL     = (Utils.JSON_String(jsonObject, "TECHEMAIL"));
            record.LOBCODE       = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME       = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.JobType       = (Utils.JSON_String(jsonObject, "JOBTYPE"));
            record.JobTypeName   = (Utils.JSON_String(jsonObject, "JOBTYPENAME"));
            record.Contact   = (Utils.JSON_String(jsonObject, "CONTACT"));
            record.Cellphone   = (Utils.JSON_String(jsonObject, "CELLPHONE"));
            record.TotalHours   = (Utils.JSON_String(jsonObject, "TOTALHOURS"));
            record.BILLCODEGROUP   = (Utils.JSON_String(jsonObject, "BILLCODEGROUP"));
            record.BILLCODEGROUPNAME   = (Utils.JSON_String(jsonObject, "BILLCODEGROUPNAME"));
            record.BILLCODERATE   = (Utils.JSON_Float(jsonObject, "BILLCODERATE"));

            return record;
        } else
            return null;
    }

    /**
     * Maps an SVMTechBillCodes row. TAXRATE and RATE use JSON_Double rather than JSON_Float, so
     * those two values keep double precision. The billing description comes from BILLDESC into
     * CodeDescription, and the two descriptions go into Description01 and Description02.
     * TRAVELCODE is read twice with the same key, which leaves the value unchanged. There is no
     * RecID in this record.
     */
    public static SVMTechBillCodes JSON2SVMTECHBILL(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTechBillCodes record = new SVMTechBillCodes();
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch       = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.StockCode    = (Utils.JSON_String(jsonObject, "STOCKCODE"));
            record.BillCode     = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.TravelCode     = (Utils.JSON_String(jsonObject, "TRAVELCODE"));
            record.LinkCode     = (Utils.JSON_String(jsonObject, "LINKCODE"));
            record.TechCode     = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TravelCode     = (Utils.JSON_String(jsonObject, "TRAVELCODE"));
            record.StockType    = (Utils.JSON_String(jsonObject, "STOCKTYPE"));
            record.Description01    = (Utils.JSON_String(jsonObject, "DESCRIPTION1"));
            record.Description02    = (Utils.JSON_String(jsonObject, "DESCRIPTION2"));
            record.TaxDesc    = (Utils.JSON_String(jsonObject, "TAXDESC"));
            record.VATCode    = (Utils.JSON_String(jsonObject, "VATCODE"));
            record.TaxRate    = (Utils.JSON_Double(jsonObject, "TAXRATE"));
            record.Rate    = (Utils.JSON_Double(jsonObject, "RATE"));
            record.TravelBillable    = (Utils.JSON_String(jsonObject, "TRAVELBILLABLE"));
            record.CodeDescription    = (Utils.JSON_String(jsonObject, "BILLDESC"));

            return record;
        } else
            return null;
    }

    /**
     * Reads one SVMJobDetails line. LINES, JOBNO and LINENUMBER are ints. quantity, both prices,
     * BILLCODERATE and TAXRATE are doubles through JSON_Double, unlike most converters in this
     * class, which use floats. The billable, non-billable and total times arrive as strings, so
     * arithmetic on them needs parsing, and TimeTotal is not checked against the other two.
     */
    public static SVMJobDetails JSON2SVMDETAILS(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMJobDetails record = new SVMJobDetails();
            record.LINES         = (Utils.JSON_Int(jsonObject, "LINES"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.LineNumber    = (Utils.JSON_Int(jsonObject, "LINENUMBER"));
            record.StockCode     = (Utils.JSON_String(jsonObject, "STOCKCODE"));
            record.BillCode      = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.LinkCode      = (Utils.JSON_String(jsonObject, "LINKCODE"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.SerialNo      = (Utils.JSON_String(jsonObject, "SERIALNO"));
            record.Description1  = (Utils.JSON_String(jsonObject, "DESCRIPTION1"));
            record.Description2 = (Utils.JSON_String(jsonObject, "DESCRIPTION2"));
            record.quantity          = (Utils.JSON_Double(jsonObject, "QUANTITY"));
            record.PriceExcl     = (Utils.JSON_Double(jsonObject, "PRICEEXCL"));
            record.PriceIncl     = (Utils.JSON_Double(jsonObject, "PRICEINCL"));
            record.TimeBillable  = (Utils.JSON_String(jsonObject, "TIMEBILLABLE"));
            record.TimeNonBillable  = (Utils.JSON_String(jsonObject, "TIMENONBILLABLE"));
            record.TimeTotal     = (Utils.JSON_String(jsonObject, "TIMETOTAL"));
            record.TravelBillable    = (Utils.JSON_String(jsonObject, "TRAVELBILLABLE"));
            record.Notes         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.LOBCODE       = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME       = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.BillCodeRate = (Utils.JSON_Double(jsonObject, "BILLCODERATE"));
            record.TaxRate = (Utils.JSON_Double(jsonObject, "TAXRATE"));
            record.TRANDATE   = (Utils.JSON_String(jsonObject, "TRANDATE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds an SVMJobHeader. RecID, LINES, JOBNO and PRIORITY are ints. Several names are copied
     * beside their codes (JOBTYPENAME, TECHNAME, LOGMETHODNAME, STATUSNAME, LOBNAME), so the
     * header carries both without a lookup. All times are strings. TIMECOMPLETED and TIMECOMPLETE
     * are separate keys read into separate fields.
     */
    public static SVMJobHeader JSON2SVMHEADER(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMJobHeader record = new SVMJobHeader();
            record.RecID         = (Utils.JSON_Int(jsonObject, "RECID"));
            record.LINES         = (Utils.JSON_Int(jsonObject, "LINES"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.JobType       = (Utils.JSON_String(jsonObject, "JOBTYPE"));
            record.JobTypeName   = (Utils.JSON_String(jsonObject, "JOBTYPENAME"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.TechPhone     = (Utils.JSON_String(jsonObject, "TECHPHONE"));
            record.TechEmail     = (Utils.JSON_String(jsonObject, "TECHEMAIL"));
            record.Description = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.NOTES         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.DateLogged    = (Utils.JSON_String(jsonObject, "DATELOGGED"));
            record.TimeLogged    = (Utils.JSON_String(jsonObject, "TIMELOGGED"));
            record.LogMethod     = (Utils.JSON_String(jsonObject, "LOGMETHOD"));
            record.LogMethodName = (Utils.JSON_String(jsonObject, "LOGMETHODNAME"));
            record.Status         = (Utils.JSON_String(jsonObject, "STATUS"));
            record.Reference      = (Utils.JSON_String(jsonObject, "REFERENCE"));
            record.StatusName     = (Utils.JSON_String(jsonObject, "STATUSNAME"));
            // PRIORITY is an int, so jobs can be ordered by it numerically. The range of valid
            // priorities is not checked here.
            record.Priority       = (Utils.JSON_Int(jsonObject, "PRIORITY"));
            record.Account        = (Utils.JSON_String(jsonObject, "ACCOUNT"));
            record.Name           = (Utils.JSON_String(jsonObject, "NAME"));
            record.Contact        = (Utils.JSON_String(jsonObject, "CONTACT"));
            record.ContactPhone   = (Utils.JSON_String(jsonObject, "CONTACTPHONE"));
            record.ContactEmail   = (Utils.JSON_String(jsonObject, "CONTACTEMAIL"));
            record.LOBCODE        = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME        = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.SCHEDULEDATE   = (Utils.JSON_String(jsonObject, "SCHEDULEDATE"));
            record.SCHEDULETIME   = (Utils.JSON_String(jsonObject, "SCHEDULETIME"));
            record.TimeCompleted   = (Utils.JSON_String(jsonObject, "TIMECOMPLETED"));
            record.TimeBillable   = (Utils.JSON_String(jsonObject, "TIMEBILLABLE"));
            record.TimeNonBillable   = (Utils.JSON_String(jsonObject, "TIMENONBILLABLE"));
            record.TimeTotal   = (Utils.JSON_String(jsonObject, "TIMETOTAL"));
            record.TxTp   = (Utils.JSON_String(jsonObject, "TXTP"));
            record.DocNo   = (Utils.JSON_String(jsonObject, "DOCNO"));
            record.DateComplete   = (Utils.JSON_String(jsonObject, "DATECOMPLETE"));
            record.TimeComplete   = (Utils.JSON_String(jsonObject, "TIMECOMPLETE"));


            return record;
        } else
            return null;
    }

    /**
     * Maps an SVMTechMaster. Every field is a string and there is no record id, so the only
     * key-like values are CO, Branch and TechCode. GENESISUSERCODE goes to GenesisUserCode and
     * EMAILADDY to EMailAddy.
     */
    public static SVMTechMaster JSON2SVMTECHMSTER(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTechMaster record = new SVMTechMaster();
            record.CO    = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch   = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.TechCode   = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName   = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.ShortName   = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            record.CellPhone   = (Utils.JSON_String(jsonObject, "CELLPHONE"));
            record.EMailAddy    = (Utils.JSON_String(jsonObject, "EMAILADDY"));
            record.GenesisUserCode    = (Utils.JSON_String(jsonObject, "GENESISUSERCODE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds a ComboItem for postal area lookups. The four strings go to subtext1 to subtext4,
     * then the title joins subtext3 and subtext4 with " - ". For example, AREA "North" and SUBURB
     * "Hillview" give the title "North - Hillview". Unlike most ComboItem converters here, recid
     * is not set.
     */
    public static ComboItem JSON2AREA_CODES(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "POSTCODESTR"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "POSTCODEBOX"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext4 = (Utils.JSON_String(jsonObject, "SUBURB"));
            // The title is built after the subtexts are filled, by plain string concatenation, so
            // the separator appears even when a part is empty: AREA "North" with an empty SUBURB
            // gives "North - ", and two empty values give " - ".
            comboItem.title = comboItem.subtext3 + " - " + comboItem.subtext4;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Makes a ComboItem for a debtor area. AREA and DESCRIPTION form the title, for example "A1 -
     * Central"; SUBURB goes into subtext3 without appearing in the title. recid is not set.
     */
    public static ComboItem JSON2DEBAREA(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "SUBURB"));
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Same pattern for a debtor region. REGION and DESCRIPTION make the title, for example "R2 -
     * Coast", while AREA and PROVINCE go into subtext3 and subtext4 without appearing in it.
     */
    public static ComboItem JSON2DEBREGION(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "REGION"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext4 = (Utils.JSON_String(jsonObject, "PROVINCE"));
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a VIP category choice: VIPCATCODE goes in subtext1, DESCRIPTION in subtext2, and both
     * are joined as the title. A code "G" with description "Gold" gives "G - Gold".
     */
    public static ComboItem JSON2POSVIPCATEGORY(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "VIPCATCODE"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a store choice from a branch row. BRANCH and BRNAME make the title, for example "03 -
     * Mall", and CO goes into subtext3, so the item still carries it.
     */
    public static ComboItem JSON2POSVIPSTORE(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "BRANCH"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "BRNAME"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "CO"));
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Maps a VIPMembers row. Contact, address and identity values are strings; only RecID,
     * BALANCE_POINTS, GAIN_POINTS and SWIPES are ints, so point totals are whole numbers in this
     * model. DEBACCOUNT is copied into DEBAccount with no check that such an account exists.
     */
    public static VIPMembers JSON2VIP_MEM(JSONObject jsonObject){
        if(jsonObject != null) {
            VIPMembers record = new VIPMembers();
            record.RecID        = (Utils.JSON_Int(jsonObject, "RECID"));
            record.VIPNo        = (Utils.JSON_String(jsonObject, "VIPNO"));
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.SourceBranch = (Utils.JSON_String(jsonObject, "SOURCEBRANCH"));
            record.VIPCardNo    = (Utils.JSON_String(jsonObject, "VIPCARDNO"));
            record.Name         = (Utils.JSON_String(jsonObject, "NAME"));
            record.Title        = (Utils.JSON_String(jsonObject, "TITLE"));
            record.Address1     = (Utils.JSON_String(jsonObject, "ADDRESS1"));
            record.Address2     = (Utils.JSON_String(jsonObject, "ADDRESS2"));
            record.Address3     = (Utils.JSON_String(jsonObject, "ADDRESS3"));
            record.Address4     = (Utils.JSON_String(jsonObject, "ADDRESS4"));
            record.PostCode     = (Utils.JSON_String(jsonObject, "POSTCODE"));
            record.CellNo       = (Utils.JSON_String(jsonObject, "CELLNO"));
            record.Telephone    = (Utils.JSON_String(jsonObject, "TELEPHONE"));
            record.EMail        = (Utils.JSON_String(jsonObject, "EMAIL"));
            record.DateJoined   = (Utils.JSON_String(jsonObject, "DATEJOINED"));
            record.BirthDate    = (Utils.JSON_String(jsonObject, "BIRTHDATE"));
            record.IDNo         = (Utils.JSON_String(jsonObject, "IDNO"));
            record.Gender           = (Utils.JSON_String(jsonObject, "GENDER"));
            record.Status      = (Utils.JSON_String(jsonObject, "STATUS"));
            record.VIPPackCode  = (Utils.JSON_String(jsonObject, "VIPPACKCODE"));
            record.VIPGradeCode = (Utils.JSON_String(jsonObject, "VIPGRADECODE"));
            record.VendorCardNo = (Utils.JSON_String(jsonObject, "VENDORCARDNO"));
            record.DEBAccount   = (Utils.JSON_String(jsonObject, "DEBACCOUNT"));
            record.Area         = (Utils.JSON_String(jsonObject, "AREA"));
            record.VIPCatCode   = (Utils.JSON_String(jsonObject, "VIPCATCODE"));
            // The three counters are copied as sent. BALANCE_POINTS is not recomputed from
            // GAIN_POINTS or anything else, so a row with GAIN_POINTS 50 keeps its own balance.
            record.BALANCE_POINTS    = (Utils.JSON_Int(jsonObject, "BALANCE_POINTS"));
            record.GAIN_POINTS    = (Utils.JSON_Int(jsonObject, "GAIN_POINTS"));
            record.SWIPES    = (Utils.JSON_Int(jsonObject, "SWIPES"));

            return record;
        } else
            return null;

    }

    /**
     * Builds a SysBranch. recID comes from RECID; names, the four business address lines, contact
     * details, category, type and the LOYALTY flag are strings. CO is read as sent with no session
     * fallback, unlike JSON2WH and JSON2SYSBRSHARE, so an empty CO stays empty.
     */
    public static SysBranch JSON2BRANCH(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysBranch branch = new SysBranch();
            branch.recID    = (Utils.JSON_Int(jsonObject, "RECID"));
            branch.Branch    = (Utils.JSON_String(jsonObject, "BRANCH"));
            branch.CO    = (Utils.JSON_String(jsonObject, "CO"));
            branch.BRName    = (Utils.JSON_String(jsonObject, "BRNAME"));
            branch.ShortName    = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            branch.BRBusAddress1    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS1"));
            branch.BRBusAddress2    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS2"));
            branch.BRBusAddress3    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS3"));
            branch.BRBusAddress4    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS4"));
            branch.BRTel    = (Utils.JSON_String(jsonObject, "BRTEL"));
            branch.BRFax    = (Utils.JSON_String(jsonObject, "BRFAX"));
            branch.BREmail    = (Utils.JSON_String(jsonObject, "BREMAIL"));
            branch.BranchCategory    = (Utils.JSON_String(jsonObject, "BRANCHCATEGORY"));
            branch.BranchType    = (Utils.JSON_String(jsonObject, "BRANCHTYPE"));
            branch.Loyalty    = (Utils.JSON_String(jsonObject, "LOYALTY"));
            return branch;
        } else
            return null;

    }

    /**
     * Maps a SysTxTp transaction type definition. DRCR, APPLYTAX, ALLOWDISCOUNT and ALLOWGL are
     * kept as the raw strings from the JSON. This method does not turn them into booleans, so the
     * code that reads them decides which values count as set. RecID is the only int.
     */
    public static SysTxTp JSON2TXTP(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysTxTp txtp = new SysTxTp();
            txtp.RecID    = (Utils.JSON_Int(jsonObject, "RECID"));
            txtp.ModCode    = (Utils.JSON_String(jsonObject, "MODCODE"));
            txtp.TxTp    = (Utils.JSON_String(jsonObject, "TXTP"));
            txtp.TxTpDesc    = (Utils.JSON_String(jsonObject, "TXTPDESC"));
            txtp.DrCr    = (Utils.JSON_String(jsonObject, "DRCR"));
            txtp.ApplyTax    = (Utils.JSON_String(jsonObject, "APPLYTAX"));
            txtp.ALLOWDISCOUNT    = (Utils.JSON_String(jsonObject, "ALLOWDISCOUNT"));
            txtp.AllowGL    = (Utils.JSON_String(jsonObject, "ALLOWGL"));
            txtp.TxTpType    = (Utils.JSON_String(jsonObject, "TXTPTYPE"));

            return txtp;
        } else
            return null;

    }

    /**
     * Builds a SysCompany from one row. recID is the only int; the four address lines, phone, fax,
     * email, VAT and registration numbers and COGROUP are strings.
     */
    public static SysCompany JSON2COMPANY(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysCompany company = new SysCompany();
            company.recID    = (Utils.JSON_Int(jsonObject, "RECID"));
            company.CO    = (Utils.JSON_String(jsonObject, "CO"));
            company.CONAME    = (Utils.JSON_String(jsonObject, "CONAME"));
            company.ShortName    = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            company.COBUSADDRESS1    = (Utils.JSON_String(jsonObject, "COBUSADDRESS1"));
            company.COBUSADDRESS2    = (Utils.JSON_String(jsonObject, "COBUSADDRESS2"));
            company.COBUSADDRESS3    = (Utils.JSON_String(jsonObject, "COBUSADDRESS3"));
            company.COBUSADDRESS4    = (Utils.JSON_String(jsonObject, "COBUSADDRESS4"));
            company.COPHONE    = (Utils.JSON_String(jsonObject, "COPHONE"));
            company.COFAX    = (Utils.JSON_String(jsonObject, "COFAX"));
            company.COEMAIL    = (Utils.JSON_String(jsonObject, "COEMAIL"));
            company.COVATNO    = (Utils.JSON_String(jsonObject, "COVATNO"));
            company.COREGNO    = (Utils.JSON_String(jsonObject, "COREGNO"));
            company.COGroup    = (Utils.JSON_String(jsonObject, "COGROUP"));

            return company;
        } else
            return null;

    }

    /**
     * Builds a full CRDMASTER creditor record. No RECID is read, so the only key-like values are
     * CO, Branch and ACCOUNT. Balance, credit limit, adjustment factor, default GP, delivery
     * balance, month end and the term discount and from-value are floats. Everything else,
     * including BCADJFROM, BCADJTO and CALMONTH, is a string.
     */
    public static CRDMASTER JSON2CREDITOR(JSONObject param) {
        if (param != null) {
            CRDMASTER crdobj = new CRDMASTER();

            crdobj.CO = Utils.JSON_String(param, "CO");
            crdobj.Branch = Utils.JSON_String(param, "BRANCH");
            crdobj.ACCOUNT = Utils.JSON_String(param, "ACCOUNT");
            crdobj.CrossOrder = Utils.JSON_String(param, "CROSSORDER");

            crdobj.NAME = Utils.JSON_String(param, "NAME");
            crdobj.VATNUMBER = Utils.JSON_String(param, "VATNUMBER");

            crdobj.BUSADDRESS1 = Utils.JSON_String(param, "BUSADDRESS1");
            crdobj.BUSADDRESS2 = Utils.JSON_String(param, "BUSADDRESS2");
            crdobj.BUSADDRESS3 = Utils.JSON_String(param, "BUSADDRESS3");
            crdobj.BUSADDRESS4 = Utils.JSON_String(param, "BUSADDRESS4");
            crdobj.BUSPOSTCODE = Utils.JSON_String(param, "BUSPOSTCODE");

            crdobj.POSTADDRESS1 = Utils.JSON_String(param, "POSTADDRESS1");
            crdobj.POSTADDRESS2 = Utils.JSON_String(param, "POSTADDRESS2");
            crdobj.POSTADDRESS3 = Utils.JSON_String(param, "POSTADDRESS3");
            crdobj.POSTADDRESS4 = Utils.JSON_String(param, "POSTADDRESS4");
            crdobj.POSTCODE = Utils.JSON_String(param, "POSTCODE");

            crdobj.TELEPHONE2 = Utils.JSON_String(param, "TELEPHONE2");

            crdobj.FAX = Utils.JSON_String(param, "FAX");
            crdobj.EMAIL = Utils.JSON_String(param, "EMAIL");
            crdobj.CELLPHONE = Utils.JSON_String(param, "CELLPHONE");
            crdobj.BILLTOACCOUNT = Utils.JSON_String(param, "BILLTOACCOUNT");
            crdobj.CONTACT = Utils.JSON_String(param, "CONTACT");
            crdobj.ACCOUNTTYPE = Utils.JSON_String(param, "ACCOUNTTYPE");
            crdobj.TELEPHONE = Utils.JSON_String(param, "TELEPHONE");
            crdobj.VATINDICATOR = Utils.JSON_String(param, "VATINDICATOR");

            crdobj.ALLOWRETURNS = Utils.JSON_String(param, "ALLOWRETURNS");

            crdobj.STATUS = Utils.JSON_String(param, "STATUS");
            crdobj.Admin = Utils.JSON_String(param, "ADMIN");
            crdobj.BANKACCNAME = Utils.JSON_String(param, "BANKACCNAME");
            crdobj.BANKACCNO = Utils.JSON_String(param, "BANKACCNO");
            crdobj.BANKBRANCHCODE = Utils.JSON_String(param, "BANKBRANCHCODE");
            crdobj.BANKBRANCHNAME = Utils.JSON_String(param, "BANKBRANCHNAME");
            crdobj.BANKNAME = Utils.JSON_String(param, "BANKNAME");
            crdobj.BankAuth = Utils.JSON_String(param, "BANKAUTH");
            crdobj.BankAuthBy = Utils.JSON_String(param, "BANKAUTHBY");
            // BALANCE and CRLIMIT are copied without comparison. No available credit is worked out
            // here, so a limit of 5000 and a balance of 4200 stay as two values.
            crdobj.BALANCE = Utils.JSON_Float(param, "BALANCE");
            crdobj.BankUpdBy = Utils.JSON_String(param, "BANKUPDBY");
            crdobj.BUYER = Utils.JSON_String(param, "BUYER");
            crdobj.COMMSMTHD = Utils.JSON_String(param, "COMMSMTHD");

            crdobj.CATEGORY = Utils.JSON_String(param, "CATEGORY");
            crdobj.CATEGORY2 = Utils.JSON_String(param, "CATEGORY2");

            // The BC adjustment group pairs a float factor with two string bounds and a string
            // flag. No check is made that BCAdjFrom comes before BCAdjTo.
            crdobj.BCAdjFactor = Utils.JSON_Float(param, "BCADJFACTOR");
            crdobj.BCAdjFrom = Utils.JSON_String(param, "BCADJFROM");
            crdobj.BCAdjTo = Utils.JSON_String(param, "BCADJTO");
            crdobj.BCPriceIncr = Utils.JSON_String(param, "BCPRICEINCR");
            crdobj.CALMONTH = Utils.JSON_String(param, "CALMONTH");
            crdobj.CRDSELITEMS = Utils.JSON_String(param, "CRDSELITEMS");
            crdobj.CRLIMIT = Utils.JSON_Float(param, "CRLIMIT");
            crdobj.GRVCREDPOST = Utils.JSON_String(param, "GRVCREDPOST");
            crdobj.CURRENCY = Utils.JSON_String(param, "CURRENCY");
            crdobj.DCSUPPLIER = Utils.JSON_String(param, "DCSUPPLIER");
            crdobj.DEBACCOUNT = Utils.JSON_String(param, "DEBACCOUNT");
            crdobj.DefaultGP = Utils.JSON_Float(param, "DEFAULTGP");
            crdobj.DELIVERYBALANCE = Utils.JSON_Float(param, "DELIVERYBALANCE");
            crdobj.DESTCO = Utils.JSON_String(param, "DESTCO");
            crdobj.DESTBRANCH = Utils.JSON_String(param, "DESTBRANCH");
            crdobj.PAYMTHD = Utils.JSON_String(param, "PAYMTHD");
            crdobj.GenesisAccNo = Utils.JSON_String(param, "GENESISACCNO");
            crdobj.GLNO = Utils.JSON_String(param, "GLNO");
            crdobj.GROUPCODE = Utils.JSON_String(param, "GROUPCODE");
            crdobj.GRVDOCTYPE = Utils.JSON_String(param, "GRVDOCTYPE");
            crdobj.GRVProcess = Utils.JSON_String(param, "GRVPROCESS");
            crdobj.GRVVATCalc = Utils.JSON_String(param, "GRVVATCALC");
            crdobj.GRVVATIND = Utils.JSON_String(param, "GRVVATIND");
            crdobj.MAINACCOUNT = Utils.JSON_String(param, "MAINACCOUNT");
            // MONTHEND, TERMDISCOUNT and TERMFROMVALUE are floats in this creditor model, while
            // JSON2DEBTOR reads the same keys as strings. Code that treats both records alike must
            // parse or convert one side.
            crdobj.MONTHEND = Utils.JSON_Float(param, "MONTHEND");
            crdobj.NOTEPAD = Utils.JSON_String(param, "NOTEPAD");
            crdobj.OrderMandatory = Utils.JSON_String(param, "OrderMandatory");
            crdobj.REASON = Utils.JSON_String(param, "REASON");
            crdobj.SUPPACC = Utils.JSON_String(param, "SUPPACC");
            crdobj.TERMCODE = Utils.JSON_String(param, "TERMCODE");
            crdobj.TERMFROM = Utils.JSON_String(param, "TERMFORM");
            crdobj.TERMDISCOUNT = Utils.JSON_Float(param, "TERMDISCOUNT");
            crdobj.TERMFROMTYPE = Utils.JSON_String(param, "TERMFROMTYPE");
            crdobj.TERMFROMVALUE = Utils.JSON_Float(param, "TERMFROMVALUE");
            crdobj.TRADE = Utils.JSON_String(param, "TRADE");

            return crdobj;
        } else return null;
    }

    /**
     * Maps one debtor ledger transaction into DEBTxan. Ids and counters (RecID, GLAccNo, TxNo, AP,
     * Gltrace, DealRangeDays) are ints; amount, VAT, balance, ageing buckets, discount and paid
     * amount are floats; dates, types and references stay strings. No check ties Balance to the
     * ageing buckets, so their sum may differ from Balance if the server sends it that way.
     */
    public static DEBTxan JSON2DEBTOR_TXAN(JSONObject param) {
        if (param != null) {
            DEBTxan data = new DEBTxan();

            data.RecID = Utils.JSON_Int(param, "RECID");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.SubAccount = Utils.JSON_String(param, "SUBACCOUNT");
            data.SourceBranch = Utils.JSON_String(param, "SOURCEBRANCH");
            data.GLAccNo = Utils.JSON_Int(param, "GLACCNO");
            data.TxNo = Utils.JSON_Int(param, "TXNO");
            data.TranDate = Utils.JSON_String(param, "TRANDATE");
            data.AP = Utils.JSON_Int(param, "AP");
            data.DocType = Utils.JSON_String(param, "DOCTYPE");
            data.DocNo = Utils.JSON_String(param, "DOCNO");
            data.Reference = Utils.JSON_String(param, "REFERENCE");
            data.TxTp = Utils.JSON_String(param, "TXTP");
            data.TxTpDesc = Utils.JSON_String(param, "TXTPDESC");
            data.Details = Utils.JSON_String(param, "DETAILS");
            // Amount, VAT amount and VAT rate are copied as three values. VATAmount is not
            // recomputed from Amount and VATRate, so the server's rounding is kept.
            data.Amount = Utils.JSON_Float(param, "AMOUNT");
            data.DrCr = Utils.JSON_String(param, "DRCR");
            data.VATAmount = Utils.JSON_Float(param, "VATAMOUNT");
            data.VATRate = Utils.JSON_Float(param, "VATRATE");
            data.VATCode = Utils.JSON_String(param, "VATCODE");
            data.Balance = Utils.JSON_Float(param, "BALANCE");
            // The ageing columns DCURR, D030 to D180 and DOVER are copied one by one into their
            // own fields. JSON2DEBBALANCE and JSON2DOCUMENT read the same set of keys.
            data.DCurr = Utils.JSON_Float(param, "DCURR");
            data.D030 = Utils.JSON_Float(param, "D030");
            data.D060 = Utils.JSON_Float(param, "D060");
            data.D090 = Utils.JSON_Float(param, "D090");
            data.D120 = Utils.JSON_Float(param, "D120");
            data.D150 = Utils.JSON_Float(param, "D150");
            data.D180 = Utils.JSON_Float(param, "D180");
            data.DOver = Utils.JSON_Float(param, "DOVER");
            data.BaseDocType = Utils.JSON_String(param, "BASEDOCTYPE");
            data.BaseDocNo = Utils.JSON_String(param, "BASEDOCNO");
            data.BaseDocDate = Utils.JSON_String(param, "BASEDOCDATE");
            data.Discount = Utils.JSON_Float(param, "DISCOUNT");
            data.DiscVATRate = Utils.JSON_Float(param, "DISCVATRATE");
            data.DiscVATAmount = Utils.JSON_Float(param, "DISCVATAMOUNT");
            data.TermCode = Utils.JSON_String(param, "TERMCODE");
            data.PaymentDue = Utils.JSON_String(param, "PAYMENTDUE");
            data.PaymentMethod = Utils.JSON_String(param, "PAYMENTMETHOD");
            data.PaymentRef = Utils.JSON_String(param, "PAYMENTREF");
            data.PaidAmount = Utils.JSON_Float(param, "PAIDAMOUNT");
            data.PaymentStatus = Utils.JSON_String(param, "PAYMENTSTATUS");
            data.Previouspost = Utils.JSON_String(param, "PREVIOUSESPOST");
            // GLTRACE is read as an int here, while JSON2GLTXAN keeps the same key as a string.
            // Matching a debtor transaction to its ledger line needs a conversion.
            data.Gltrace = Utils.JSON_Int(param, "GLTRACE");
            data.TargetdocType = Utils.JSON_String(param, "TARGETDOCTYPE");
            data.TargetDocNo = Utils.JSON_String(param, "TARGETDOCNO");
            data.PaymentDate = Utils.JSON_String(param, "PAYMENTDATE");
            data.Notepad = Utils.JSON_String(param, "NOTEPAD");
            data.PaymentBank = Utils.JSON_String(param, "PAYMENTBANK");
            data.PostingDate = Utils.JSON_String(param, "POSTINGDATE");
            data.ProductionDate = Utils.JSON_String(param, "PRODUCTIONDATE");
            data.ReasonCode = Utils.JSON_String(param, "REASONCODE");
            data.DealRangeDays = Utils.JSON_Int(param, "DEALRANGEDAYS");

            return data;
        } else return null;
    }

    /**
     * Builds a DEBBalance row. recID, AP and PDC are ints; the eight ageing buckets from DCURR to
     * DOVER are floats. PDC is an int here but a float in JSON2DEBPREAUTH, and the debtor master
     * reads a PDCS float, so values from these sources need casting before they are combined.
     */
    public static DEBBalance JSON2DEBBALANCE(JSONObject param) {
        if (param != null) {
            DEBBalance data = new DEBBalance();

            data.recID = Utils.JSON_Int(param, "RECID");
            data.CO = Utils.JSON_String(param, "CO");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.AP = Utils.JSON_Int(param, "AP");
            // The buckets are not summed into a total. A row with DCURR 100 and D030 50 describes
            // an aged balance of 150 only if the caller adds them.
            data.DCurr = Utils.JSON_Float(param, "DCURR");
            data.D030 = Utils.JSON_Float(param, "D030");
            data.D060 = Utils.JSON_Float(param, "D060");
            data.D090 = Utils.JSON_Float(param, "D090");
            data.D120 = Utils.JSON_Float(param, "D120");
            data.D150 = Utils.JSON_Float(param, "D150");
            data.D180 = Utils.JSON_Float(param, "D180");
            data.DOver = Utils.JSON_Float(param, "DOVER");
            data.PDC = Utils.JSON_Int(param, "PDC");

            return data;
        } else return null;
    }

    /**
     * Fills a DEBMaster from a debtor master row. There is no record id. CreditLimit, Balance, the
     * cost-plus and sell-plus and sell-minus factors, CgsLimit, BankCheqLimit, PDCs, RentalIncl
     * and TempCRLimit are floats; every other value is a string. TermFromValue, TermDiscount and
     * MonthEnd are strings here although JSON2CREDITOR reads the same keys as floats, so code that
     * treats both records alike must parse them.
     */
    public static DEBMaster JSON2DEBTOR(JSONObject param) {
        if (param != null) {
            DEBMaster data = new DEBMaster();

            data.CO = Utils.JSON_String(param, "CO");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.Name = Utils.JSON_String(param, "NAME");
            data.TradeName = Utils.JSON_String(param, "TRADENAME");
            data.BusAddress1 = Utils.JSON_String(param, "BUSADDRESS1");
            data.BusAddress2 = Utils.JSON_String(param, "BUSADDRESS2");
            data.BusAddress3 = Utils.JSON_String(param, "BUSADDRESS3");
            data.BusAddress4 = Utils.JSON_String(param, "BUSADDRESS4");
            data.BusPostCode = Utils.JSON_String(param, "BUSPOSTCODE");
            data.PostAddress1 = Utils.JSON_String(param, "POSTADDRESS1");
            data.PostAddress2 = Utils.JSON_String(param, "POSTADDRESS2");
            data.PostAddress3 = Utils.JSON_String(param, "POSTADDRESS3");
            data.PostAddress4 = Utils.JSON_String(param, "POSTADDRESS4");
            data.PostCode = Utils.JSON_String(param, "POSTCODE");
            data.Telephone2 = Utils.JSON_String(param, "TELEPHONE2");
            data.Fax = Utils.JSON_String(param, "FAX");
            data.Email = Utils.JSON_String(param, "EMAIL");
            data.CellPhone = Utils.JSON_String(param, "CELLPHONE");
            data.IdNo = Utils.JSON_String(param, "IDNO");
            data.Contact = Utils.JSON_String(param, "CONTACT");
            data.AccountType = Utils.JSON_String(param, "ACCOUNTTYPE");
            data.SaleType = Utils.JSON_String(param, "SALETYPE");
            data.VATIndicator = Utils.JSON_String(param, "VATINDICATOR");
            data.Interest = Utils.JSON_String(param, "INTEREST");
            data.Status = Utils.JSON_String(param, "STATUS");
            data.MainAccount = Utils.JSON_String(param, "MAINACCOUNT");
            data.Reason = Utils.JSON_String(param, "REASON");
            // CreditLimit, TempCRLimit and Balance are copied separately. No open-to-buy value is
            // derived here, and LIMITCHK stays a raw string for the caller to interpret.
            data.CreditLimit = Utils.JSON_Float(param, "CREDITLIMIT");
            data.LimitChk = Utils.JSON_String(param, "LIMITCHK");
            data.TermCode = Utils.JSON_String(param, "TERMCODE");
            data.Area = Utils.JSON_String(param, "AREA");
            data.Region = Utils.JSON_String(param, "REGION");
            data.Route = Utils.JSON_String(param, "ROUTE");
            data.Salesrep = Utils.JSON_String(param, "SALESREP");
            data.Category2 = Utils.JSON_String(param, "CATEGORY2");
            data.Balance = Utils.JSON_Float(param, "BALANCE");
            data.PriceCat = Utils.JSON_String(param, "PRICECAT");
            data.CostPlus = Utils.JSON_Float(param, "COSTPLUS");
            data.CostPlusF = Utils.JSON_Float(param, "COSTPLUSF");
            data.AllowPromo = Utils.JSON_String(param, "ALLOWPROMO");
            data.SellPlus = Utils.JSON_Float(param, "SELLPLUS");
            data.SellPlusPromo = Utils.JSON_String(param, "SELLPLUSPROMO");
            data.SellMinus = Utils.JSON_Float(param, "SELLMINUS");
            data.SellMinusPromo = Utils.JSON_String(param, "SELLMINUSPROMO");
            data.DeptPrice = Utils.JSON_String(param, "DEPTPRICE");
            data.LastPrice = Utils.JSON_String(param, "LASTPRICE");
            data.AltCode = Utils.JSON_String(param, "ALTCODE");
            data.CgsLimit = Utils.JSON_Float(param, "CGSLIMIT");
            data.CgsExpDT = Utils.JSON_String(param, "CGSEXPDT");
            data.CGSFile = Utils.JSON_String(param, "CGSFILE");
            data.Telephone = Utils.JSON_String(param, "TELEPHONE");
            data.VATNumber = Utils.JSON_String(param, "VATNUMBER");
            data.GroupType = Utils.JSON_String(param, "GROUPTYPE");
            data.PayMthd = Utils.JSON_String(param, "PAYMTHD");
            data.Currency = Utils.JSON_String(param, "CURRENCY");
            data.Category = Utils.JSON_String(param, "CATEGORY");
            data.GroupCode = Utils.JSON_String(param, "GROUPCODE");
            data.PartialOrders = Utils.JSON_String(param, "PARTIALORDERS");
            data.BankName = Utils.JSON_String(param, "BANKNAME");
            data.BankBranchName = Utils.JSON_String(param, "BANKBRANCHNAME");
            data.BankBranchCode = Utils.JSON_String(param, "BANKBRANCHCODE");
            data.BankAccNo = Utils.JSON_String(param, "BANKACCNO");
            data.BankAccName = Utils.JSON_String(param, "BANKACCNAME");
            data.CommsMthd = Utils.JSON_String(param, "COMMSMTHD");
            data.BankCheqLimit = Utils.JSON_Float(param, "BANKCHEQLIMIT");
            data.Inhouse = Utils.JSON_String(param, "INHOUSE");
            data.VIP = Utils.JSON_String(param, "VIP");
            data.TermFromValue = Utils.JSON_String(param, "TERMFROMVALUE");
            data.TermFromType = Utils.JSON_String(param, "TERMFROMTYPE");
            data.TermFrom = Utils.JSON_String(param, "TERMFORM");
            data.TermDiscount = Utils.JSON_String(param, "TERMDISCOUNT");
            data.MonthEnd = Utils.JSON_String(param, "MONTHEND");
            data.DefBranch = Utils.JSON_String(param, "DEFBRANCH");
            data.PDCs = Utils.JSON_Float(param, "PDCS");
            data.RentalIncl = Utils.JSON_Float(param, "RENTALINCL");
            data.Website = Utils.JSON_String(param, "WEBSITE");
            data.DestCO = Utils.JSON_String(param, "DESTCO");
            data.DestBranch = Utils.JSON_String(param, "DESTBRANCH");
            data.CORegNo = Utils.JSON_String(param, "COREGNO");
            data.DebDeal = Utils.JSON_String(param, "DEBDEAL");
            // Longitude and Latitude are kept as strings, so code that plots them must parse them.
            // JSON2DeliveryTripLog reads keys with the same names as doubles.
            data.Longitude = Utils.JSON_String(param, "LONGITUDE");
            data.Latitude = Utils.JSON_String(param, "LATITUDE");
            data.Grading = Utils.JSON_String(param, "GRADING");
            data.TempCRLimit = Utils.JSON_Float(param, "TEMPCRLIMIT");
            data.LicenseExpAction = Utils.JSON_String(param, "LICENSEEXPACTION");
            data.CostPlusCode = Utils.JSON_String(param, "COSTPLUSCODE");
            data.PreAuthInd = Utils.JSON_String(param, "PREAUTHIND");

            return data;
        } else return null;
    }

    /**
     * Converts a POS voucher row into POSVoucher. The assignments are packed onto a few long lines
     * but follow the usual pattern. AMOUNT, VAT, BASEVOUCHERAMNT, TARGETVOUCHERAMNT and
     * HANDLINGFEE are floats; CASHUPNO, ORDERNO and BUFFERPERIOD are ints; all other values are
     * strings. The base and target branch and number pairs are copied side by side with no check
     * that they point at each other.
     */
    public static POSVoucher JSON2POSVOUCHER(JSONObject json_data){
        if(json_data!=null){
            POSVoucher obj  = new POSVoucher();
            // Everything on this line is assigned to a field with the same name as its key. The
            // amounts are copied as sent, so VAT is not derived from AMOUNT.
            obj.CO=Utils.JSON_String(json_data,"CO");obj.VOUCHERBRANCH=Utils.JSON_String(json_data,"VOUCHERBRANCH");obj.VOUCHERNO=Utils.JSON_String(json_data,"VOUCHERNO");obj.VOUCHERTYPE=Utils.JSON_String(json_data,"VOUCHERTYPE");obj.DATECREATED=Utils.JSON_String(json_data,"DATECREATED");obj.VOUCHEREXPDATE=Utils.JSON_String(json_data,"VOUCHEREXPDATE");obj.AMOUNT=Utils.JSON_Float(json_data,"AMOUNT");obj.VAT=Utils.JSON_Float(json_data,"VAT");obj.VOUCHERTXTP=Utils.JSON_String(json_data,"VOUCHERTXTP");obj.STATUS=Utils.JSON_String(json_data,"STATUS");obj.DOCTXTP=Utils.JSON_String(json_data,"DOCTXTP");obj.DOCNO=Utils.JSON_String(json_data,"DOCNO");obj.TILLNO=Utils.JSON_String(json_data,"TILLNO");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.ADDRESS1=Utils.JSON_String(json_data,"ADDRESS1");obj.ADDRESS2=Utils.JSON_String(json_data,"ADDRESS2");obj.ADDRESS3=Utils.JSON_String(json_data,"ADDRESS3");obj.ADDRESS4=Utils.JSON_String(json_data,"ADDRESS4");obj.PHONE=Utils.JSON_String(json_data,"PHONE");obj.IDNO=Utils.JSON_String(json_data,"IDNO");obj.DESCRIPTION=Utils.JSON_String(json_data,"DESCRIPTION");obj.PAIDDATE=Utils.JSON_String(json_data,"PAIDDATE");obj.PAIDTILLNO=Utils.JSON_String(json_data,"PAIDTILLNO");obj.PAIDTXTP=Utils.JSON_String(json_data,"PAIDTXTP");obj.PAIDDOCNO=Utils.JSON_String(json_data,"PAIDDOCNO");obj.CASHED=Utils.JSON_String(json_data,"CASHED");obj.BASEBRANCH=Utils.JSON_String(json_data,"BASEBRANCH");obj.BASEVOUCHERNO=Utils.JSON_String(json_data,"BASEVOUCHERNO");obj.BASEVOUCHERAMNT=Utils.JSON_Float(json_data,"BASEVOUCHERAMNT");obj.TARGETBRANCH=Utils.JSON_String(json_data,"TARGETBRANCH");obj.TARGETVOUCHERNO=Utils.JSON_String(json_data,"TARGETVOUCHERNO");obj.TARGETVOUCHERAMNT=Utils.JSON_Float(json_data,"TARGETVOUCHERAMNT");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.DTOMACID=Utils.JSON_String(json_data,"DTOMACID");obj.VOUCHERKEY=Utils.JSON_String(json_data,"VOUCHERKEY");obj.PENSIONNO=Utils.JSON_String(json_data,"PENSIONNO");obj.EXTERNALNO=Utils.JSON_String(json_data,"EXTERNALNO");obj.HANDLINGFEE=Utils.JSON_Float(json_data,"HANDLINGFEE");
            // The pickup and reference fields map mixed-case model names from upper-case keys. For
            // example, PICKUPDATE goes into PickupDate, CASHUPNO into CashUpNo as an int, and
            // ORDERNO into OrderNo as an int.
            obj.RetnCounterNo=Utils.JSON_String(json_data,"RETNCOUNTERNO");obj.OrigInvoiceNo=Utils.JSON_String(json_data,"ORGINVOICENO");obj.PickupDate=Utils.JSON_String(json_data,"PICKUPDATE");obj.PickupTime=Utils.JSON_String(json_data,"PICKUPTIME");obj.CashUpNo=Utils.JSON_Int(json_data,"CASHUPNO");obj.PickupTill=Utils.JSON_String(json_data,"PICKUPTILL");obj.EmptiesVerified=Utils.JSON_String(json_data,"EMPTIESVERIFIED");obj.ReferenceNo=Utils.JSON_String(json_data,"REFERENCENO");obj.OrderNo=Utils.JSON_Int(json_data,"ORDERNO");
            obj.BufferPeriod=Utils.JSON_Int(json_data,"BUFFERPERIOD");
            
            return obj;
        }else{return null;}
    }
    /**
     * Maps a SysCardDevice setup row. Every value is a string, including HOSTADDRESS, UNIQUEID and
     * SERIALNO, and there is no record id, so the only key-like values are CO, Branch and
     * DeviceID.
     */
    public static SysCardDevice JSON2SYSCARDDEVICE(JSONObject json_data){
        if(json_data!=null){
            SysCardDevice obj  = new SysCardDevice();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.Branch=Utils.JSON_String(json_data,"BRANCH");obj.DeviceID=Utils.JSON_String(json_data,"DEVICEID");obj.BankName=Utils.JSON_String(json_data,"BANKNAME");obj.DeviceType=Utils.JSON_String(json_data,"DEVICETYPE");obj.ReferenceID=Utils.JSON_String(json_data,"REFERENCEID");obj.DefaultMACID=Utils.JSON_String(json_data,"DEFAULTMACID");obj.DefaultTill=Utils.JSON_String(json_data,"DEFAULTTILL");obj.HostAddress=Utils.JSON_String(json_data,"HOSTADDRESS");obj.UniqueID=Utils.JSON_String(json_data,"UNIQUEID");obj.SerialNo=Utils.JSON_String(json_data,"SERIALNO");obj.Issuer=Utils.JSON_String(json_data,"ISSUER");obj.Status=Utils.JSON_String(json_data,"STATUS");
            return obj;
        }else{return null;}
    }
    /**
     * Builds a DEBPREAUTH record. The credit figures CRLIMIT, BALANCE, OPENTOBUY, CHEQLIMIT,
     * CHEQUES, PDC and TOTALUSED are floats copied as sent. OPENTOBUY is not recomputed from
     * CRLIMIT and BALANCE, so a row with CRLIMIT 1000 and BALANCE 400 keeps the server's OPENTOBUY
     * even if it is not 600. OTP and HQAUTHNO stay strings.
     */
    public static DEBPREAUTH JSON2DEBPREAUTH(JSONObject json_data){
        if(json_data!=null){
            DEBPREAUTH obj  = new DEBPREAUTH();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.BRANCH=Utils.JSON_String(json_data,"BRANCH");obj.TRANDATE=Utils.JSON_String(json_data,"TRANDATE");obj.AUTHNO=Utils.JSON_String(json_data,"AUTHNO");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.CRLIMIT=Utils.JSON_Float(json_data,"CRLIMIT");obj.BALANCE=Utils.JSON_Float(json_data,"BALANCE");obj.OPENTOBUY=Utils.JSON_Float(json_data,"OPENTOBUY");obj.CHEQLIMIT=Utils.JSON_Float(json_data,"CHEQLIMIT");obj.CHEQUES=Utils.JSON_Float(json_data,"CHEQUES");obj.PDC=Utils.JSON_Float(json_data,"PDC");obj.TOTALUSED=Utils.JSON_Float(json_data,"TOTALUSED");obj.HQAUTHNO=Utils.JSON_String(json_data,"HQAUTHNO");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.DTOMACID=Utils.JSON_String(json_data,"DTOMACID");obj.TxTp=Utils.JSON_String(json_data,"TXTP");obj.UnAlloc=Utils.JSON_String(json_data,"UNALLOC");obj.RetnDocNo=Utils.JSON_String(json_data,"RETNDOCNO");obj.OTP=Utils.JSON_String(json_data,"OTP");obj.Status=Utils.JSON_String(json_data,"STATUS");
            return obj;
        }else{return null;}
    }
    /**
     * Maps a DEBContact for a debtor account. All values are strings. The RES and BIZ phone
     * numbers are each split into a code field and a number field, for example RESTELCODE1 with
     * RESTELPHONE1, and a separate TELPHONE and FAX are kept as well.
     */
    public static DEBContact JSON2DEBCONTACTS(JSONObject json_data){
        if(json_data!=null){
            DEBContact obj  = new DEBContact();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.Branch=Utils.JSON_String(json_data,"BRANCH");obj.DEBTORTYPE=Utils.JSON_String(json_data,"DEBTORTYPE");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.TITLE=Utils.JSON_String(json_data,"TITLE");obj.SURNAME=Utils.JSON_String(json_data,"SURNAME");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.BIRTHDAY=Utils.JSON_String(json_data,"BIRTHDAY");obj.DESIGNATION=Utils.JSON_String(json_data,"DESIGNATION");obj.RESTELCODE1=Utils.JSON_String(json_data,"RESTELCODE1");obj.RESTELPHONE1=Utils.JSON_String(json_data,"RESTELPHONE1");obj.RESTELCODE2=Utils.JSON_String(json_data,"RESTELCODE2");obj.RESTELPHONE2=Utils.JSON_String(json_data,"RESTELPHONE2");obj.BIZTELCODE1=Utils.JSON_String(json_data,"BIZTELCODE1");obj.BIZTELPHONE1=Utils.JSON_String(json_data,"BIZTELPHONE1");obj.CELLPHONE=Utils.JSON_String(json_data,"CELLPHONE");obj.BIZFAXCODE1=Utils.JSON_String(json_data,"BIZFAXCODE1");obj.BIZFAX=Utils.JSON_String(json_data,"BIZFAX");obj.DEPARTMENT=Utils.JSON_String(json_data,"DEPARTMENT");obj.EMAIL=Utils.JSON_String(json_data,"EMAIL");obj.WEBSITE=Utils.JSON_String(json_data,"WEBSITE");obj.TELPHONE=Utils.JSON_String(json_data,"TELPHONE");obj.FAX=Utils.JSON_String(json_data,"FAX");
            return obj;
        }else{return null;}
    }
    /**
     * Builds a SysTender. DISPLAYSEQ is the only int, so tenders can be sorted by it numerically.
     * TENDERFORM, CODETYPE and ALLOWSUBTYPES are kept as raw strings.
     */
    public static SysTender JSON2SYSTENDER(JSONObject json_data){
        if(json_data!=null){
            SysTender obj  = new SysTender();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.TENDERTYPE=Utils.JSON_String(json_data,"TENDERTYPE");obj.TENDERDESC=Utils.JSON_String(json_data,"TENDERDESC");obj.ALLOWSUBTYPES=Utils.JSON_String(json_data,"ALLOWSUBTYPES");obj.GLACNO=Utils.JSON_String(json_data,"GLACNO");obj.SAPGLCODE=Utils.JSON_String(json_data,"SAPGLCODE");obj.CodeType=Utils.JSON_String(json_data,"CODETYPE");obj.DisplaySeq=Utils.JSON_Int(json_data,"DISPLAYSEQ");obj.TenderForm=Utils.JSON_String(json_data,"TENDERFORM");
            return obj;
        }else{return null;}
    }
    /**
     * Maps one chat message row into genchat_CHATS. RECID, TIMESTAMP and MSG_MEDIA_FILESIZE are
     * ints; everything else is a string, including the sent, delivered and read markers and the
     * location coordinates. Keys such as FROM, TO and USER go into fields with the same names.
     */
    public static genchat_CHATS JSON2GENCHAT_CHAT(JSONObject json_data){
        if(json_data!=null){
            genchat_CHATS obj  = new genchat_CHATS();
            obj.RECID=Utils.JSON_Int(json_data,"RECID");obj.TIMESTAMP=Utils.JSON_Int(json_data,"TIMESTAMP");obj.MSG_MEDIA_FILESIZE=Utils.JSON_Int(json_data,"MSG_MEDIA_FILESIZE");obj.CO=Utils.JSON_String(json_data,"CO");obj.TICKET=Utils.JSON_String(json_data,"TICKET");obj.CODE=Utils.JSON_String(json_data,"CODE");obj.FROM=Utils.JSON_String(json_data,"FROM");obj.TO=Utils.JSON_String(json_data,"TO");obj.TYPE=Utils.JSON_String(json_data,"TYPE");obj.MESSENGER=Utils.JSON_String(json_data,"MESSENGER");obj.USER=Utils.JSON_String(json_data,"USER");obj.TRANSDATE=Utils.JSON_String(json_data,"TRANSDATE");obj.TRANSTIME=Utils.JSON_String(json_data,"TRANSTIME");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.FORWARDED=Utils.JSON_String(json_data,"FORWARDED");obj.FREQUENTLY_FORWARDED=Utils.JSON_String(json_data,"FREQUENTLY_FORWARDED");obj.CONTEXT_FROMCODE=Utils.JSON_String(json_data,"CONTEXT_FROMCODE");obj.CONTEXT_IDCODE=Utils.JSON_String(json_data,"CONTEXT_IDCODE");obj.IS_LIVE_CHAT=Utils.JSON_String(json_data,"IS_LIVE_CHAT");obj.STATUS=Utils.JSON_String(json_data,"STATUS");obj.STATUSDATE=Utils.JSON_String(json_data,"STATUSDATE");obj.STATUSTIME=Utils.JSON_String(json_data,"STATUSTIME");obj.STATUSUSER=Utils.JSON_String(json_data,"STATUSUSER");obj.FROM_NAME=Utils.JSON_String(json_data,"FROM_NAME");obj.USER_NAME=Utils.JSON_String(json_data,"USER_NAME");obj.MSG_TEXT=Utils.JSON_String(json_data,"MSG_TEXT");obj.INTERACTIVE_TYPE=Utils.JSON_String(json_data,"INTERACTIVE_TYPE");obj.INTERACTIVE_REPLY_ID=Utils.JSON_String(json_data,"INTERACTIVE_REPLY_ID");obj.INTERACTIVE_REPLY_TITLE=Utils.JSON_String(json_data,"INTERACTIVE_REPLY_TITLE");obj.INTERACTIVE_PARENT_CODE=Utils.JSON_String(json_data,"INTERACTIVE_PARENT_CODE");obj.INTERACTIVE_ACTION_TYPE=Utils.JSON_String(json_data,"INTERACTIVE_ACTION_TYPE");obj.LOCATION_NAME=Utils.JSON_String(json_data,"LOCATION_NAME");obj.LOCATION_ADDRESS=Utils.JSON_String(json_data,"LOCATION_ADDRESS");obj.LOCATION_LONGITUDE=Utils.JSON_String(json_data,"LOCATION_LONGITUDE");obj.LOCATION_LATITUDE=Utils.JSON_String(json_data,"LOCATION_LATITUDE");obj.MSG_EMOJI=Utils.JSON_String(json_data,"MSG_EMOJI");obj.MSG_MAIN_MSG=Utils.JSON_String(json_data,"MSG_MAIN_MSG");obj.MSG_MEDIA_CAPTION=Utils.JSON_String(json_data,"MSG_MEDIA_CAPTION");obj.MSG_MEDIA_LINK=Utils.JSON_String(json_data,"MSG_MEDIA_LINK");obj.MSG_MEDIA_ID=Utils.JSON_String(json_data,"MSG_MEDIA_ID");obj.MSG_MEDIA_FILENAME=Utils.JSON_String(json_data,"MSG_MEDIA_FILENAME");obj.MSG_MEDIA_FILENAME2=Utils.JSON_String(json_data,"MSG_MEDIA_FILENAME2");obj.MSG_ERRORS=Utils.JSON_String(json_data,"MSG_ERRORS");obj.MSG_SENT=Utils.JSON_String(json_data,"MSG_SENT");obj.MSG_DELIVERED=Utils.JSON_String(json_data,"MSG_DELIVERED");obj.MSG_READ=Utils.JSON_String(json_data,"MSG_READ");
            return obj;
        }else{return null;}
    }
	
	/**
	 * Builds a PUROrdDet purchase order line. RECID is written to both RecID and ServerRecID, so
	 * the two start with the same value, and either can change later without losing the other.
	 * ORDERNO, LINENO, Units and NoOfBox are ints; quantities, prices, costs, totals, claims and
	 * measures are floats.
	 */
	public static PUROrdDet JSON2PURCHASE_DETAILS(JSONObject obj){
		PUROrdDet detail = null;
		
		if(obj != null){
			detail = new PUROrdDet();
			
			detail.RecID = Utils.JSON_Int(obj, "RECID");
			detail.ServerRecID = Utils.JSON_Int(obj, "RECID");
			
			detail.ORDERNO = Utils.JSON_Int(obj, "ORDERNO");
			detail.CO = Utils.JSON_String(obj, "CO");
			detail.BRANCH = Utils.JSON_String(obj, "BRANCH");
			detail.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			detail.SUBACCOUNT = Utils.JSON_String(obj, "SUBACCOUNT");
			detail.TRANDATE = Utils.JSON_String(obj, "TRANDATE");
			detail.LINENO = Utils.JSON_Int(obj, "LINENO");
			detail.STOCKCODE = Utils.JSON_String(obj, "STOCKCODE");
			detail.LINKCODE = Utils.JSON_String(obj, "LINKCODE");
			detail.DESCRIPTION1 = Utils.JSON_String(obj, "DESCRIPTION1");
			detail.QUANTITY = Utils.JSON_Float(obj, "QUANTITY");
			detail.FREEQTY = Utils.JSON_Float(obj, "FREEQTY");
			detail.RECVQTY = Utils.JSON_Float(obj, "RECVQTY");
			// BALANCEQTY is read here from the BALQTY key, then read again further down from the
			// BALANCEQTY key. The later statement is the one whose value the line keeps.
			detail.BALANCEQTY = Utils.JSON_Float(obj, "BALQTY");
			detail.DISCOUNT = Utils.JSON_Float(obj, "DISCOUNT");
			detail.PRICEINCL = Utils.JSON_Float(obj, "PRICEINCL");
			detail.TOTALINCL = Utils.JSON_Float(obj, "TOTALINCL");
			detail.TOTALEXCL = Utils.JSON_Float(obj, "TOTALEXCL");
			detail.VAT = Utils.JSON_Float(obj, "VAT");
			detail.FREESTOCKIND = Utils.JSON_String(obj, "FREESTOCKIND");
			detail.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			detail.SELLEXCL = Utils.JSON_Float(obj, "SELLEXCL");
			detail.SELLINCL = Utils.JSON_Float(obj, "SELLINCL");
			detail.AVGCOSTEXCL = Utils.JSON_Float(obj, "AVGCOSTEXCL");
			detail.AVGCOSTINCL = Utils.JSON_Float(obj, "AVGCOSTINCL");
			detail.GRVQUANTITY = Utils.JSON_Float(obj, "GRVQUANTITY");
			detail.GRVCOSTEXCL = Utils.JSON_Float(obj, "GRVCOSTEXCL");
			detail.GRVCOSTINCL = Utils.JSON_Float(obj, "GRVCOSTINCL");
			detail.TOTALUNITS = Utils.JSON_Float(obj, "TOTALUNITS");
			detail.TOTALCASES = Utils.JSON_Float(obj, "TOTALCASES");
			detail.TOTALPALETTES = Utils.JSON_Float(obj, "TOTALPALETTES");
			detail.TOTALWEIGHT = Utils.JSON_Float(obj, "TOTALWEIGHT");
			detail.DIMENSION = Utils.JSON_Float(obj, "DIMENSION");
			detail.WH = Utils.JSON_String(obj, "WH");
			detail.SERIALTRACK = Utils.JSON_String(obj, "SERIALTRACK");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			detail.SUPPCODE = Utils.JSON_String(obj, "SUPPCODE");
			detail.VATCODE = Utils.JSON_String(obj, "VATCODE");
			detail.VATRATE = Utils.JSON_Float(obj, "VATRATE");
			detail.Units = Utils.JSON_Int(obj, "UNITS");
			detail.SUGGEXCL = Utils.JSON_Float(obj, "SUGGEXCL");
			detail.SUGGINCL = Utils.JSON_Float(obj, "SUGGINCL");
			detail.BALANCEQTY = Utils.JSON_Float(obj, "BALANCEQTY");
			detail.RECFREEQTY = Utils.JSON_Float(obj, "RECFREEQTY");
			detail.BALFREEQTY = Utils.JSON_Float(obj, "BALFREEQTY");
			detail.PRICE = Utils.JSON_Float(obj, "PRICE");
			detail.PRICEEXCL = Utils.JSON_Float(obj, "PRICEEXCL");
			// The Link quantities mirror the ordered, free, received and balance quantities. They
			// are copied as sent and not derived from those values or from Units.
			detail.LinkQty = Utils.JSON_Float(obj, "LINKQTY");
			detail.LinkFreeQty = Utils.JSON_Float(obj, "LINKFREEQTY");
			detail.LinkRecvQty = Utils.JSON_Float(obj, "LINKRECVQTY");
			detail.LinkBalQty = Utils.JSON_Float(obj, "LINKBALQTY");
			detail.LinkRecvFreeQty = Utils.JSON_Float(obj, "LINKRECVFREEQTY");
			detail.LinkBalFreeQty = Utils.JSON_Float(obj, "LINKBALFREEQTY");
			// Document and line claims are each kept excl and incl. Nothing here checks that the
			// line claims add up to the document claim.
			detail.DocClaimExcl = Utils.JSON_Float(obj, "DOCCLAIMEXCL");
			detail.DocClaimIncl = Utils.JSON_Float(obj, "DOCCLAIMINCL");
			detail.LineClaimExcl = Utils.JSON_Float(obj, "LINECLAIMEXCL");
			detail.LineClaimIncl = Utils.JSON_Float(obj, "LINCLAIMINCL");
			detail.ScanQty = Utils.JSON_Float(obj, "SCANQTY");
			detail.ScanLinkQty = Utils.JSON_Float(obj, "SCANLINKQTY");
			
			// The size and tile details close the line. NoOfBox is an int while SqmBox is a float,
			// and no total is derived from them here.
			detail.SizeItem = Utils.JSON_String(obj, "SIZEITEM");
			detail.TileItem = Utils.JSON_String(obj, "TILEITEM");
			detail.SqmBox = Utils.JSON_Float(obj, "SQMBOX");
			detail.TileSize = Utils.JSON_String(obj, "TILESIZE");
			detail.TileGrade = Utils.JSON_String(obj, "TILEGRADE");
			detail.NoOfBox = Utils.JSON_Int(obj, "NOOFBOX");
			
		}
		
		return detail;
	}
	
	/**
	 * Builds a PURORDHeader purchase order header. ORDERNO, ORDCARDNO, GRVNO and DETAILLINES are
	 * ints; totals and EXTENDEDDAYS are floats; everything else, including dates and flags such as
	 * APPROVED and DUEOVERRIDE, is a string. The lines are not read here; JSON2PURCHASE_DETAILS
	 * converts them one at a time.
	 */
	public static PURORDHeader JSON2PURCHASE(JSONObject obj){
		PURORDHeader doc = null;
		
		if(obj != null){
			doc = new PURORDHeader();
			doc.CO = Utils.JSON_String(obj, "CO");
			doc.Branch = Utils.JSON_String(obj, "BRANCH");
			doc.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			doc.SUBACCOUNT = Utils.JSON_String(obj, "SUBACCOUNT");
			doc.NAME = Utils.JSON_String(obj, "NAME");
			doc.ADDRESS1 = Utils.JSON_String(obj, "ADDRESS1");
			doc.ADDRESS2 = Utils.JSON_String(obj, "ADDRESS2");
			doc.ADDRESS3 = Utils.JSON_String(obj, "ADDRESS3");
			doc.ADDRESS4 = Utils.JSON_String(obj, "ADDRESS4");
			doc.POSTALCODE = Utils.JSON_String(obj, "POSTALCODE");
			doc.TELEPHONE = Utils.JSON_String(obj, "TELEPHONE");
			doc.FAX = Utils.JSON_String(obj, "FAX");
			doc.EMAIL = Utils.JSON_String(obj, "EMAIL");
			doc.CONTACT = Utils.JSON_String(obj, "CONTACT");

			doc.ORDERNO = Utils.JSON_Int(obj, "ORDERNO");
			doc.ORDERDATE = Utils.JSON_String(obj, "ORDERDATE");
			doc.DELIVERYDATE = Utils.JSON_String(obj, "DELIVERYDATE");
			doc.DELIVERYTIME = Utils.JSON_String(obj, "DELIVERYTIME");
			doc.SUPPACC = Utils.JSON_String(obj, "SUPPACC");
			doc.TERMCODE = Utils.JSON_String(obj, "TERMCODE");
			doc.REFERENCE = Utils.JSON_String(obj, "REFERENCE");
			doc.ORDCARDNO = Utils.JSON_Int(obj, "ORDCARDNO");
			doc.GRVNO = Utils.JSON_Int(obj, "GRVNO");
			doc.STATUS = Utils.JSON_String(obj, "STATUS");
			doc.TOTALCASES = Utils.JSON_Float(obj, "TOTALCASES");
			doc.TOTALPALLETTES = Utils.JSON_Float(obj, "TOTALPALLETTES");
			doc.TOTALWEIGHT = Utils.JSON_Float(obj, "TOTALWEIGHT");
			doc.TOTALDISCOUNT = Utils.JSON_Float(obj, "TOTALDISCOUNT");
			doc.TOTALDIMENSION = Utils.JSON_Float(obj, "TOTALDIMENSION");
			// TOTALVAT, TOTALEXCL and TOTALINCL are copied as sent. TOTALINCL is not rebuilt from
			// the other two, and the suggested order totals are kept apart from them.
			doc.TOTALVAT = Utils.JSON_Float(obj, "TOTALVAT");
			doc.TOTALEXCL = Utils.JSON_Float(obj, "TOTALEXCL");
			doc.TOTALINCL = Utils.JSON_Float(obj, "TOTALINCL");
			doc.NOTES = Utils.JSON_String(obj, "NOTES");
			doc.SUGGORDEXCL = Utils.JSON_Float(obj, "SUGGORDEXCL");
			doc.SUGGORDINCL = Utils.JSON_Float(obj, "SUGGORDINCL");
			doc.WH = Utils.JSON_String(obj, "WH");
			doc.COMMMETHOD = Utils.JSON_String(obj, "COMMMETHOD");
			doc.APPROVED = Utils.JSON_String(obj, "APPROVED");
			doc.APPROVEDATE = Utils.JSON_String(obj, "APPROVEDATE");
			doc.APPROCEDUSER = Utils.JSON_String(obj, "APPROCEDUSER");
			doc.PAYMENTDATE = Utils.JSON_String(obj, "PAYMENTDATE");
			doc.DUEOVERRIDE = Utils.JSON_String(obj, "DUEOVERRIDE");
			doc.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			doc.DETAILLINES = Utils.JSON_Int(obj, "DETAILLINES");
			doc.EXTENDEDTERMS = Utils.JSON_String(obj, "EXTENDEDTERMS");
			doc.EXTENDEDDAYS = Utils.JSON_Float(obj, "EXTENDEDDAYS");
			doc.EXTENDEDDATE = Utils.JSON_String(obj, "EXTENDEDDATE");
			doc.DESTCO = Utils.JSON_String(obj, "DESTCO");
			doc.DESTBRANCH = Utils.JSON_String(obj, "DESTBRANCH");
			doc.DEBACCOUNT = Utils.JSON_String(obj, "DEBACCOUNT");
			doc.BUYER = Utils.JSON_String(obj, "BUYER");
			doc.INDICATORS = Utils.JSON_String(obj, "INDICATORS");
			doc.BASETYPE = Utils.JSON_String(obj, "BASETYPE");
			doc.BASEREF = Utils.JSON_String(obj, "BASEREF");	
			doc.InUse = Utils.JSON_String(obj, "INUSE");
			doc.VERSION = Utils.JSON_String(obj, "VERSION");
			doc.ApprovedUser = Utils.JSON_String(obj, "APPROVEDUSER");	

			// The document tally totals are taken as sent and are not checked against TOTALEXCL or
			// TOTALINCL.
			doc.DocTallyExcl = Utils.JSON_Float(obj, "DOCTALLYEXCL");
			doc.DocTallyIncl = Utils.JSON_Float(obj, "DOCTALLYINCL");	
		}
		
		return doc;
	}
	
	/**
	 * Converts a sales document line into DOCDetails, the widest line model in this class. Ints
	 * hold line numbers, box counts, units, serial count, AP, base line, loyalty points, the split
	 * code, quantity and units, and DispatchID; prices, costs, quantities and totals are floats.
	 * Several keys are read twice (DEPT, SUBDEPT, PACKSIZE, BARCODE, SUPERVISOR), each time with
	 * the same key, so the value does not change.
	 */
	public static DOCDetails JSON2DETAILS(JSONObject obj){
		
		DOCDetails detail = null;
		
		if(obj != null){
			detail = new DOCDetails();
			detail.CO = Utils.JSON_String(obj, "CO");
			detail.BRANCH = Utils.JSON_String(obj, "BRANCH");
			detail.TXTP = Utils.JSON_String(obj, "TXTP");
			detail.DOCNO = Utils.JSON_String(obj, "DOCNO");
			detail.LINENO = Utils.JSON_Int(obj, "LINENO");
			detail.STOCKCODE = Utils.JSON_String(obj, "STOCKCODE");
			detail.LINKCODE = Utils.JSON_String(obj, "LINKCODE");
			detail.TILEITEM = Utils.JSON_String(obj, "TILEITEM");
			detail.DESCRIPTION1 = Utils.JSON_String(obj, "DESCRIPTION1");
			detail.QUANTITY = Utils.JSON_Float(obj, "QUANTITY");
			
			// PICKBOX and PICKQTY are read early, next to QUANTITY. PickBox is an int and PickQty
			// a float, and neither is checked against QUANTITY.
			detail.PickBox = Utils.JSON_Int(obj, "PICKBOX");
			detail.PickQty = Utils.JSON_Float(obj, "PICKQTY");			
			detail.PRICE = Utils.JSON_Float(obj, "PRICE");
			detail.PRICEEXCL = Utils.JSON_Float(obj, "PRICEEXCL");
			detail.PRICEINCL = Utils.JSON_Float(obj, "PRICEINCL");
			detail.DISCOUNTTYPE = Utils.JSON_String(obj, "DISCOUNTTYPE");
			detail.DISCOUNTVALUE = Utils.JSON_Float(obj, "DISCOUNTVALUE");
			// Discount type and value, line discount, VAT and the three line totals are copied as
			// sent. LINETOTALINCL is not recomputed, so a line with PRICEINCL 20, QUANTITY 3 and
			// LINEDISCOUNT 5 keeps the server's figure even if it is not 55.
			detail.LINEDISCOUNT = Utils.JSON_Float(obj, "LINEDISCOUNT");
			detail.LINEVAT = Utils.JSON_Float(obj, "LINEVAT");
			detail.LINETOTAL = Utils.JSON_Float(obj, "LINETOTAL");
			detail.LINETOTALEXCL = Utils.JSON_Float(obj, "LINETOTALEXCL");
			detail.LINETOTALINCL = Utils.JSON_Float(obj, "LINETOTALINCL");
			detail.LINKQTY = Utils.JSON_Float(obj, "LINKQTY");
			detail.VATCODE = Utils.JSON_String(obj, "VATCODE");
			detail.VATRATE = Utils.JSON_Float(obj, "VATRATE");
			detail.PROFIT = Utils.JSON_Float(obj, "PROFIT");
			detail.PACKSIZE = Utils.JSON_String(obj, "PACKSIZE");
			detail.DEPT = Utils.JSON_String(obj, "DEPT");
			detail.SUBDEPT = Utils.JSON_String(obj, "SUBDEPT");
			detail.UNITS = Utils.JSON_Int(obj, "UNITS");
			detail.WEIGHT = Utils.JSON_Float(obj, "WEIGHT");
			detail.STOCKTYPE = Utils.JSON_String(obj, "STOCKTYPE");
			detail.PRICECODE = Utils.JSON_String(obj, "PRICECODE");
			detail.PROMOTION = Utils.JSON_String(obj, "PROMOTION");
			detail.PROMOTIONTYPE = Utils.JSON_String(obj, "PROMOTIONTYPE");
			detail.PROMOTIONCODE = Utils.JSON_String(obj, "PROMOTIONCODE");
			detail.REBAMNT = Utils.JSON_Float(obj, "REBAMNT");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			detail.SUPERVISOR = Utils.JSON_String(obj, "SUPERVISOR");
			
			detail.Variant  = Utils.JSON_String(obj, "VARIANT");
			detail.SourceBranch  = Utils.JSON_String(obj, "SOURCEBRANCH");
			detail.TILLNO  = Utils.JSON_String(obj, "TILLNO");
			detail.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			detail.DESCRIPTION2 = Utils.JSON_String(obj, "DESCRIPTION2");
			detail.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			detail.COSTEXCL = Utils.JSON_Float(obj, "COSTEXCL");
			detail.COSTINCL = Utils.JSON_Float(obj, "COSTINCL");
			detail.TOTALCOSTEXCL = Utils.JSON_Float(obj, "TOTALCOSTEXCL");
			detail.TOTALCOSTINCL = Utils.JSON_Float(obj, "TOTALCOSTINCL");
			detail.WH = Utils.JSON_String(obj, "WH");
			detail.SALESREP = Utils.JSON_String(obj, "SALESREP");
			detail.DEPT = Utils.JSON_String(obj, "DEPT");
			detail.SUBDEPT = Utils.JSON_String(obj, "SUBDEPT");
			detail.AP = Utils.JSON_Int(obj, "AP");
			detail.TEXT1 = Utils.JSON_String(obj, "TEXT1");
			detail.TEXT2 = Utils.JSON_String(obj, "TEXT2");
			detail.AUTHORISECODE = Utils.JSON_String(obj, "AUTHORISECODE");
			detail.PACKSIZE = Utils.JSON_String(obj, "PACKSIZE");
			detail.SERIALTRACK = Utils.JSON_String(obj, "SERIALTRACK");
			detail.SERIALCOUNT = Utils.JSON_Int(obj, "SERIALCOUNT");
			// OLDPRICE sits next to the price fields. Nothing here compares it with PRICE or sets
			// PriceChange from the difference.
			detail.OLDPRICE = Utils.JSON_Float(obj, "OLDPRICE");
			detail.SQMBOX = Utils.JSON_Float(obj, "SQMBOX");
			detail.TILESIZE = Utils.JSON_String(obj, "TILESIZE");
			detail.TILEGRADE = Utils.JSON_String(obj, "TILEGRADE");
			detail.NOOFBOX = Utils.JSON_Int(obj, "NOOFBOX");
			detail.CASES = Utils.JSON_Float(obj, "CASES");
			detail.PALETTES = Utils.JSON_Float(obj, "PALETTES");
			detail.DISPATCHQTY = Utils.JSON_Float(obj, "DISPATCHQTY");
			detail.DISPATCHRETURNS = Utils.JSON_Float(obj, "DISPATCHRETURNS");
			detail.DISPATCHBALANCE = Utils.JSON_Float(obj, "DISPATCHBALANCE");
			detail.STATUS = Utils.JSON_String(obj, "STATUS");

			detail.BASETYPE = Utils.JSON_String(obj, "BASETYPE");
			detail.BASEREF = Utils.JSON_String(obj, "BASEREF");
			detail.BASELINE = Utils.JSON_Int(obj, "BASELINE");
			detail.FREELINEIND = Utils.JSON_String(obj, "FREELINEIND");
			detail.CREDITNOTEREASON = Utils.JSON_String(obj, "CREDITNOTEREASON");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			
			detail.EODDATE = Utils.JSON_String(obj, "EODDATE");
			detail.SUPERVISOR = Utils.JSON_String(obj, "SUPERVISOR");
			detail.SAPDOCNO = Utils.JSON_String(obj, "SAPDOCNO");
			// The invoiced, returned and balance quantities are copied as sent. QTYBALANCE is not
			// recomputed as QTYINVOICE minus QTYRETURNED, so QTYINVOICE 5 with QTYRETURNED 2 keeps
			// the server's balance even if it is not 3.
			detail.QTYINVOICE = Utils.JSON_Float(obj, "QTYINVOICE");
			detail.QTYRETURNED = Utils.JSON_Float(obj, "QTYRETURNED");
			detail.QTYBALANCE = Utils.JSON_Float(obj, "QTYBALANCE");
			detail.BASEDOCAMNT = Utils.JSON_Float(obj, "BASEDOCAMNT");
			detail.BASEDOCBAL = Utils.JSON_Float(obj, "BASEDOCBAL");
			detail.BASEPAYAMNT = Utils.JSON_Float(obj, "BASEPAYAMNT");
			detail.BASEPAYDISC = Utils.JSON_Float(obj, "BASEPAYDISC");
			detail.DIMENSIONS = Utils.JSON_Float(obj, "DIMENSIONS");
			detail.DRCR = Utils.JSON_String(obj, "DRCR");
			detail.TOTALDISCOUNT = Utils.JSON_Float(obj, "TOTALDISCOUNT");
			detail.FINALTOTAL = Utils.JSON_Float(obj, "FINALTOTAL");
			detail.MANPROFIT = Utils.JSON_Float(obj, "MANPROFIT");
			detail.MANDISCOUNT = Utils.JSON_Float(obj, "MANDISCOUNT");
			detail.MANVAT = Utils.JSON_Float(obj, "MANVAT");
			detail.MANTOTAL = Utils.JSON_Float(obj, "MANTOTAL");
			detail.ONHAND = Utils.JSON_Float(obj, "ONHAND");
			detail.AVGWEEKSALE = Utils.JSON_Float(obj, "AVGWEEKSALE");

			detail.AvgCostExcl = Utils.JSON_Float(obj, "AVGCOSTEXCL");
			detail.AvgCostIncl = Utils.JSON_Float(obj, "AVGCOSTINCL");
			detail.Supervisor2 = Utils.JSON_String(obj, "SUPERVISOR2");
			detail.RebAvgAmnt = Utils.JSON_Float(obj, "REBAVGAMNT");
			detail.BasePrice = Utils.JSON_Float(obj, "BASEPRICE");
			detail.BasePriceCode = Utils.JSON_String(obj, "BASEPRICECODE");
			detail.PriceChange = Utils.JSON_String(obj, "PRICECHANGE");
			detail.SaleGroup = Utils.JSON_String(obj, "SALEGROUP");
			detail.ManQty = Utils.JSON_Float(obj, "MANQTY");
			detail.ManPrice = Utils.JSON_Float(obj, "MANPRICE");

			detail.DispatchBranch = Utils.JSON_String(obj, "DISPATCHBRANCH");
			detail.DispatchBox = Utils.JSON_Int(obj, "DISPATCHBOX");
			detail.LoyaltyPnts = Utils.JSON_Int(obj, "LOYALTYPNTS");
			// SPLITCODE, SPLITQTY and SPLITUNITS are ints, while the two split prices are floats.
			detail.SplitCode = Utils.JSON_Int(obj, "SPLITCODE");
			detail.SplitQty = Utils.JSON_Int(obj, "SPLITQTY");
			detail.SplitUnits = Utils.JSON_Int(obj, "SPLITUNITS");
			detail.SplitPriceExcl = Utils.JSON_Float(obj, "SPLITPRICEEXCL");
			detail.SplitPriceIncl = Utils.JSON_Float(obj, "SPLITPRICEINCL");
			detail.DispatchID = Utils.JSON_Int(obj, "DISPATCHID");
			detail.SizeItem = Utils.JSON_String(obj, "SIZEITEM");
			detail.SizeCode = Utils.JSON_String(obj, "SIZECODE");
			detail.LineNotes = Utils.JSON_String(obj, "LINENOTES");
			detail.DispatchItem = Utils.JSON_String(obj, "DISPATCHITEM");
			detail.DelMthd = Utils.JSON_String(obj, "DELMTHD");
			detail.BinLocation = Utils.JSON_String(obj, "BINLOCATION");
		}
		return detail;
	}

    /**
     * Maps a serial number captured against a document line into TempSerials. The line is keyed by
     * CO, BRANCH, TXTP, DOCNO and LINENO. SerialNo and LinkedSerialNo are strings; RecID, LINENO
     * and NoOfBox are ints.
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
            Trans.NoOfBox = Utils.JSON_Int(jsonObject, "NOOFBOX");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Reads one size breakdown of a stock item into STKMstSizes. Seq is an int; quantity, cost and
     * sell values are floats. When CO is empty, both CO and Branch are filled from GLOBAL_SESSION.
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
            Trans.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            Trans.CostExcl = Utils.JSON_Float(jsonObject, "COSTEXCL");
            Trans.CostIncl = Utils.JSON_Float(jsonObject, "COSTINCL");
            Trans.SellExcl = Utils.JSON_Float(jsonObject, "SELLEXCL");
            Trans.SellIncl = Utils.JSON_Float(jsonObject, "SELLINCL");
            // Only the CO test decides the fallback, and it replaces Branch as well. A row with CO
            // "" and BRANCH "07" leaves with the session branch, not "07"; a row with CO "1" keeps
            // BRANCH as sent, even if that is empty. JSON2DOCUMENT and JSON2STOCKBALANCE instead
            // test CO and Branch separately.
            if (Trans.CO.isEmpty()) {
                Trans.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                Trans.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Size breakdown for a purchase order line. It is like JSON2STKSIZE, with ACCOUNT, LINENO and
     * ORDERNO added to tie it to the order, but it has no session fallback, so an empty CO stays
     * empty.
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
     * Size breakdown for a GRV line, tied by ACCOUNT, TXTP, LINENO and GRVNO. GRVNO is an int
     * here, while JSON2GRVDET and JSON2GRVHEADER keep the same key as a string, so joining sizes
     * to their lines needs a conversion.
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
     * Maps one payment line of a document into TempPayments. LINENO, CARDBUDGET and CCTXANID are
     * ints; AMOUNT and VOUCHAMOUNT are floats; everything else is a string, including
     * CASHUPNUMBER, which JSON2DOCUMENT reads as an int. The CC-prefixed terminal values are
     * copied as a block after the cash-up fields.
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
            // Cheque, card and voucher details all sit on the same record, and this method copies
            // every group whatever PAYCODE holds. Groups that do not apply keep whatever
            // JSON_String returns for absent keys.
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
            Trans.CARDBUDGET = Utils.JSON_Int(jsonObject, "CARDBUDGET");
            Trans.PHONE = Utils.JSON_String(jsonObject, "PHONE");
            Trans.IDNO = Utils.JSON_String(jsonObject, "IDNO");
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
            // The CC terminal fields, from the terminal and session ids through the EMV values,
            // are all copied as plain strings. RECONNO is the last field read.
            Trans.CCTerminalID = Utils.JSON_String(jsonObject, "CCTERMINALID");
            Trans.CCSessionID = Utils.JSON_String(jsonObject, "CCSESSIONID");
            Trans.CCAcceptorID = Utils.JSON_String(jsonObject, "CCACCEPTORID");
            Trans.CCAuthID = Utils.JSON_String(jsonObject, "CCAUTHID");
            Trans.CCRRN = Utils.JSON_String(jsonObject, "CCRRN");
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
     * Builds a DOCHeader document header. CO and BRANCH are read first, and each falls back to its
     * GLOBAL_SESSION value on its own, so a row with CO "1" and an empty BRANCH keeps "1" and
     * takes the session branch. The rest copies totals, tenders, ageing buckets, delivery and scan
     * details, with ints for DETAILLINES, CASHUPNUMBER, TERMDAYS, PRINTCOUNT and LOYALTYPNTS.
     */
    public static DOCHeader JSON2DOCUMENT(JSONObject jsonObject) {
        if (jsonObject != null) {
            DOCHeader Trans = new DOCHeader();
            Trans.CO = Utils.JSON_String(jsonObject, "CO");
            Trans.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            // The fallbacks run before any other field is read, so nothing later in the method
            // sees an empty CO or BRANCH. Each isEmpty call relies on JSON_String returning a
            // non-null string.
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
            // The totals are copied as sent. TOTALINCL is not checked against TOTALEXCL plus
            // TOTALVAT, and PROFIT is not derived from the cost totals.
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
            Trans.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            Trans.DEPOSIT = Utils.JSON_Float(jsonObject, "DEPOSIT");
            Trans.PAID = Utils.JSON_Float(jsonObject, "PAID");
            Trans.BALANCE = Utils.JSON_Float(jsonObject, "BALANCE");
            // The tender amounts and TENDERED and TENDERCHANGE are kept as received. No check is
            // made that CASH plus the other tenders minus TENDERCHANGE equals FINALTOTAL.
            Trans.CASH = Utils.JSON_Float(jsonObject, "CASH");
            Trans.CHEQUES = Utils.JSON_Float(jsonObject, "CHEQUES");
            Trans.CREDITCARDS = Utils.JSON_Float(jsonObject, "CREDITCARDS");
            Trans.VOUCHERS = Utils.JSON_Float(jsonObject, "VOUCHERS");
            Trans.TRANSFERS = Utils.JSON_Float(jsonObject, "TRANSFERS");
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
            // CASHUPNUMBER is an int on the header but a string in JSON2DOCPAYMENT, so matching
            // payments to their header's cash-up needs a conversion.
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
            // The ageing buckets use the same keys as JSON2DEBBALANCE and JSON2DEBTOR_TXAN and are
            // copied without being summed.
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
            // DETAILLINES, TOTALDISCOUNT and the three SCAN fields are read a second time with the
            // same keys, which leaves their values as they were.
            Trans.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            Trans.TOTALDISCOUNT = Utils.JSON_Float(jsonObject, "TOTALDISCOUNT");
            Trans.FINALTOTAL = Utils.JSON_Float(jsonObject, "FINALTOTAL");
            Trans.MANPROFIT = Utils.JSON_Float(jsonObject, "MANPROFIT");
            Trans.MANDISCOUNT = Utils.JSON_Float(jsonObject, "MANDISCOUNT");
            Trans.MANVAT = Utils.JSON_Float(jsonObject, "MANVAT");
            Trans.MANTOTAL = Utils.JSON_Float(jsonObject, "MANTOTAL");
            Trans.VERSION = Utils.JSON_String(jsonObject, "VERSION");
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
            Trans.LoyaltyPnts = Utils.JSON_Int(jsonObject, "LOYALTYPNTS");
            Trans.END_CHATS = Utils.JSON_String(jsonObject, "END_CHATS");
            return Trans;
        } else {
            return null;
        }
    }

    /**
     * Maps a DEBRecureHdr recurring document header. DayNo and RecID are ints, the totals are
     * floats, and the schedule details (FREQUENCY, AUTOGENERATE and the last generated date, time,
     * type and number) are strings. Nothing here works out the next due date from them.
     */
    public static DEBRecureHdr JSON2RECUREHDR(final JSONObject jsonObject){
        if(jsonObject != null){
            DEBRecureHdr ret = new DEBRecureHdr();
            ret.RecID = Utils.JSON_Int(jsonObject, "RECID");
            ret.CO = Utils.JSON_String(jsonObject, "CO");
            ret.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            ret.DocNo = Utils.JSON_String(jsonObject, "DOCNO");
            ret.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            ret.Name = Utils.JSON_String(jsonObject, "NAME");
            ret.Status = Utils.JSON_String(jsonObject, "STATUS");
            ret.Frequency = Utils.JSON_String(jsonObject, "FREQUENCY");
            ret.DayNo = Utils.JSON_Int(jsonObject, "DAYNO");
            ret.AutoGenerate = Utils.JSON_String(jsonObject, "AUTOGENERATE");
            ret.LastGenDate = Utils.JSON_String(jsonObject, "LASTGENDATE");
            ret.LastGenTime = Utils.JSON_String(jsonObject, "LASTGENTIME");
            ret.LastGenTxTp = Utils.JSON_String(jsonObject, "LASTGENTXTP");
            ret.LastGenDocNo = Utils.JSON_String(jsonObject, "LASTGENDOCNO");
            ret.VATIndicator = Utils.JSON_String(jsonObject, "VATINDICATOR");
            ret.TotalVAT = Utils.JSON_Float(jsonObject, "TOTALVAT");
            ret.TotalExcl = Utils.JSON_Float(jsonObject, "TOTALEXCL");
            ret.TotalIncl = Utils.JSON_Float(jsonObject, "TOTALINCL");
            ret.TotalTaxable = Utils.JSON_Float(jsonObject, "TOTALTAXABLE");
            ret.TotalExempt = Utils.JSON_Float(jsonObject, "TOTALEXCEMPT");
            ret.DTODate = Utils.JSON_String(jsonObject, "DTODATE");
            ret.DTOTime = Utils.JSON_String(jsonObject, "DTOTIME");
            ret.DTOUser = Utils.JSON_String(jsonObject, "DTOUSER");
            ret.DTOMacID = Utils.JSON_String(jsonObject, "DTOMACID");
            ret.SAPDocNo = Utils.JSON_String(jsonObject, "SAPDOCNO");
            ret.Reference = Utils.JSON_String(jsonObject, "REFERENCE");
            return ret;
        }else{
            return null;
        }
    }
    /**
     * Reads a DEBRecureDetl recurring document line, keyed by DOCNO and LINENO. The price and line
     * totals are floats copied as sent, so LineTotalIncl is not recomputed from Quantity and
     * PriceIncl, and LinkQty is not derived from Quantity.
     */
    public static DEBRecureDetl JSON2RECUREDET(final JSONObject jsonObject){
        if(jsonObject != null){
            DEBRecureDetl ret = new DEBRecureDetl();
            ret.RecID = Utils.JSON_Int(jsonObject, "RECID");
            ret.CO = Utils.JSON_String(jsonObject, "CO");
            ret.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            ret.DocNo = Utils.JSON_String(jsonObject, "DOCNO");
            ret.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            ret.LineNo = Utils.JSON_Int(jsonObject, "LINENO");
            ret.StockCode = Utils.JSON_String(jsonObject, "STOCKCODE");
            ret.LinkCode = Utils.JSON_String(jsonObject, "LINKCODE");
            ret.StockType = Utils.JSON_String(jsonObject, "STOCKTYPE");
            ret.Description1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            ret.Description2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");
            ret.Quantity = Utils.JSON_Float(jsonObject, "QUANTITY");
            ret.LinkQty = Utils.JSON_Float(jsonObject, "LINKQTY");
            ret.Price = Utils.JSON_Float(jsonObject, "PRICE");
            ret.PriceExcl = Utils.JSON_Float(jsonObject, "PRICEEXCL");
            ret.PriceIncl = Utils.JSON_Float(jsonObject, "PRICEINCL");
            ret.LineVAT = Utils.JSON_Float(jsonObject, "LINEVAT");
            ret.LineTotal = Utils.JSON_Float(jsonObject, "LINETOTAL");
            ret.LineTotalExcl = Utils.JSON_Float(jsonObject, "LINETOTALEXCL");
            ret.LineTotalIncl = Utils.JSON_Float(jsonObject, "LINETOTALINCL");
            ret.VATCode = Utils.JSON_String(jsonObject, "VATCODE");
            ret.VATRate = Utils.JSON_Float(jsonObject, "VATRATE");
            ret.DTODate = Utils.JSON_String(jsonObject, "DTODATE");
            ret.DTOTime = Utils.JSON_String(jsonObject, "DTOTIME");
            ret.DTOUser = Utils.JSON_String(jsonObject, "DTOUSER");
            ret.DTOMacID = Utils.JSON_String(jsonObject, "DTOMACID");
            ret.SAPDocNo = Utils.JSON_String(jsonObject, "SAPDOCNO");
            return ret;
        }else{
            return null;
        }
    }

    /**
     * @param jsonObject STKGRVDSCAN table
     * @return STKGRVDScan
     */

    public static STKGRVDScan JSON2GRVDSCAN(final JSONObject jsonObject){
        // Builds one scanned GRV line. Units is an int, and the scan, order, invoice and received
        // quantities are floats, so ScanQty can be compared with OrdQty or InvQty directly.
        // RETNCLAIM and STATUS are strings. There is no record id.
        if(jsonObject != null){
            STKGRVDScan stkgrvdScan = new STKGRVDScan();
            stkgrvdScan.CO = Utils.JSON_String(jsonObject,"CO");
            stkgrvdScan.BRANCH = Utils.JSON_String(jsonObject,"BRANCH");
            stkgrvdScan.Account = Utils.JSON_String(jsonObject,"ACCOUNT");
            stkgrvdScan.TxTp = Utils.JSON_String(jsonObject,"TXTP");
            stkgrvdScan.StockCode = Utils.JSON_String(jsonObject,"STOCKCODE");
            stkgrvdScan.LinkCode = Utils.JSON_String(jsonObject,"LINKCODE");
            stkgrvdScan.Description1 = Utils.JSON_String(jsonObject,"DESCRIPTION1");
            stkgrvdScan.PackSize = Utils.JSON_String(jsonObject,"PACKSIZE");
            stkgrvdScan.ScanCode = Utils.JSON_String(jsonObject,"SCANCODE");
            stkgrvdScan.Status = Utils.JSON_String(jsonObject,"STATUS");
            stkgrvdScan.Units = Utils.JSON_Int(jsonObject,"UNITS");
            stkgrvdScan.ScanQty = Utils.JSON_Float(jsonObject,"SCANQTY");
            stkgrvdScan.OrdQty = Utils.JSON_Float(jsonObject,"ORDQTY");
            stkgrvdScan.InvQty = Utils.JSON_Float(jsonObject,"INVQTY");
            stkgrvdScan.RecvQty = Utils.JSON_Float(jsonObject,"RECVQTY");
            stkgrvdScan.RetnClaim = Utils.JSON_String(jsonObject,"RETNCLAIM");
            stkgrvdScan.Notes = Utils.JSON_String(jsonObject,"NOTES");
            return stkgrvdScan;
        }else{return null;}
    }

    /**
     * Builds an STKGrvDetl GRV line. GRVNO and BASELINE are strings here; LINENO, AP, the case
     * counts, the decimal settings and the order links are ints; all quantities, prices, charges,
     * tallies and weights are floats. INPUTRTOTAL and INPUTITOTAL are strings although they sit
     * among totals.
     */
    public static STKGrvDetl JSON2GRVDET(final JSONObject jsonObject){
        if(jsonObject != null){
            STKGrvDetl ret = new STKGrvDetl();
            ret.CO = Utils.JSON_String(jsonObject, "CO");
            ret.BRANCH = Utils.JSON_String(jsonObject, "BRANCH");
            ret.ACCOUNT = Utils.JSON_String(jsonObject, "ACCOUNT");
            ret.SUBACCOUNT = Utils.JSON_String(jsonObject, "SUBACCOUNT");
            ret.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            ret.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");
            ret.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");
            ret.DESCRIPTION1 = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            ret.DESCRIPTION2 = Utils.JSON_String(jsonObject, "DESCRIPTION2");
            ret.STOCKTYPE = Utils.JSON_String(jsonObject, "STOCKTYPE");
            ret.WH = Utils.JSON_String(jsonObject, "WH");
            ret.RECVTAXCODE = Utils.JSON_String(jsonObject, "RECVTAXCODE");
            ret.PACKSIZE = Utils.JSON_String(jsonObject, "PACKSIZE");
            ret.SUPPCODE = Utils.JSON_String(jsonObject, "SUPPCODE");
            ret.BARCODE = Utils.JSON_String(jsonObject, "BARCODE");
            ret.FOREIGNCCY = Utils.JSON_String(jsonObject, "FOREIGNCCY");
            ret.INPUTRTOTAL = Utils.JSON_String(jsonObject, "INPUTRTOTAL");
            ret.INPUTITOTAL = Utils.JSON_String(jsonObject, "INPUTITOTAL");
            ret.BASETYPE = Utils.JSON_String(jsonObject, "BASETYPE");
            ret.BASEREF = Utils.JSON_String(jsonObject, "BASEREF");
            ret.GRVDATE = Utils.JSON_String(jsonObject, "GRVDATE");
            ret.TAXINDICATOR = Utils.JSON_String(jsonObject, "TAXINDICATOR");
            ret.ReturnLine = Utils.JSON_String(jsonObject, "RETURNLINE");
            ret.SerialTrack = Utils.JSON_String(jsonObject, "SERIALTRACK");
            ret.VirtualCard = Utils.JSON_String(jsonObject, "VIRTUALCARD");
            ret.ScaleItem = Utils.JSON_String(jsonObject, "SCALEITEM");
            ret.ScaleType = Utils.JSON_String(jsonObject, "SCALETYPE");
            ret.Status = Utils.JSON_String(jsonObject, "STATUS");
            ret.TILEITEM = Utils.JSON_String(jsonObject, "TILEITEM");
            ret.SizeItem = Utils.JSON_String(jsonObject, "SIZEITEM");
            ret.ReturnReason = Utils.JSON_String(jsonObject, "RETURNREASON");
            ret.DTO = Utils.JSON_String(jsonObject, "DTO");
            ret.GRVNO = Utils.JSON_String(jsonObject, "GRVNO");
            ret.LINENO = Utils.JSON_Int(jsonObject, "LINENO");
            ret.BASELINE = Utils.JSON_String(jsonObject, "BASELINE");
            ret.AP = Utils.JSON_Int(jsonObject, "AP");
            ret.InvCases = Utils.JSON_Int(jsonObject, "INVCASES");
            ret.RecvCases = Utils.JSON_Int(jsonObject, "RECVCASES");
            // Received, ordered and invoiced quantities and prices are copied as three independent
            // sets. RECVTOTAL is not recomputed from RECVQTY and RECVPRICE, so a line with 10 at
            // 5.00 keeps the server's total.
            ret.RECVQTY = Utils.JSON_Float(jsonObject, "RECVQTY");
            ret.RECVFREEQTY = Utils.JSON_Float(jsonObject, "RECVFREEQTY");
            ret.RECVPRICE = Utils.JSON_Float(jsonObject, "RECVPRICE");
            ret.RECVDISCOUNT = Utils.JSON_Float(jsonObject, "RECVDISCOUNT");
            ret.RECVTOTAL = Utils.JSON_Float(jsonObject, "RECVTOTAL");
            ret.RECVTAX = Utils.JSON_Float(jsonObject, "RECVTAX");
            ret.RECVNETUNIT = Utils.JSON_Float(jsonObject, "RECVNETUNIT");
            ret.RECVNNET = Utils.JSON_Float(jsonObject, "RECVNNET");
            ret.TAXRATE = Utils.JSON_Float(jsonObject, "TAXRATE");
            ret.UNITS = Utils.JSON_Float(jsonObject, "UNITS");
            ret.RECVTOTALINCL = Utils.JSON_Float(jsonObject, "RECVTOTALINCL");
            ret.RECVDOCCHARGES = Utils.JSON_Float(jsonObject, "RECVDOCCHARGES");
            ret.RECVDOCDISC = Utils.JSON_Float(jsonObject, "RECVDOCDISC");
            ret.ORDERQTY = Utils.JSON_Float(jsonObject, "ORDERQTY");
            ret.ORDERFREEQTY = Utils.JSON_Float(jsonObject, "ORDERFREEQTY");
            ret.ORDERPRICE = Utils.JSON_Float(jsonObject, "ORDERPRICE");
            ret.INVQTY = Utils.JSON_Float(jsonObject, "INVQTY");
            ret.INVFREEQTY = Utils.JSON_Float(jsonObject, "INVFREEQTY");
            ret.INVPRICE = Utils.JSON_Float(jsonObject, "INVPRICE");
            ret.INVTOTAL = Utils.JSON_Float(jsonObject, "INVTOTAL");
            ret.INVDISCOUNT = Utils.JSON_Float(jsonObject, "INVDISCOUNT");
            ret.INVTAX = Utils.JSON_Float(jsonObject, "INVTAX");
            ret.SQMBOX = Utils.JSON_Float(jsonObject, "SQMBOX");
            ret.CASES = Utils.JSON_Float(jsonObject, "CASES");
            ret.RATE = Utils.JSON_Float(jsonObject, "RATE");
            ret.REBATECOST = Utils.JSON_Float(jsonObject, "REBATECOST");
            ret.REBATENCOST = Utils.JSON_Float(jsonObject, "REBATENCOST");
            ret.LINKQTY = Utils.JSON_Float(jsonObject, "LINKQTY");
            ret.LINKCODENETCOST = Utils.JSON_Float(jsonObject, "LINKCODENETCOST");
            ret.INVLinkQty = Utils.JSON_Float(jsonObject, "INVLINKQTY");
            ret.RECVFreeLinkQty = Utils.JSON_Float(jsonObject, "RECVFREELINKQTY");
            ret.INVFreeLinkQty = Utils.JSON_Float(jsonObject, "INVFREELINKQTY");
            ret.DocCharges = Utils.JSON_Float(jsonObject, "DOCCHARGES");
            ret.DocDiscounts = Utils.JSON_Float(jsonObject, "DOCDISCOUNTS");
            ret.DocTallyExcl = Utils.JSON_Float(jsonObject, "DOCTALLYEXCL");
            ret.DocTallyIncl = Utils.JSON_Float(jsonObject, "DOCTALLYINCL");
            ret.LineTallyExcl = Utils.JSON_Float(jsonObject, "LINETALLYEXCL");
            ret.LineTallyIncl = Utils.JSON_Float(jsonObject, "LINETALLYINCL");
            ret.TonnageRebCosted = Utils.JSON_Float(jsonObject, "TONNAGEREBCOSTED");
            ret.TonnageRebNonCosted = Utils.JSON_Float(jsonObject, "TONNAGEREBNONCOSTED");
            ret.InvWeight = Utils.JSON_Float(jsonObject, "INVWEIGHT");
            ret.RecvWeight = Utils.JSON_Float(jsonObject, "RECVWEIGHT");
            // QTYDECIMAL and COSTDECIMAL are ints here, while JSON2DISPATCHGRID reads QTYDECIMAL
            // as a float.
            ret.QtyDecimal = Utils.JSON_Int(jsonObject, "QTYDECIMAL");
            ret.CostDecimal = Utils.JSON_Int(jsonObject, "COSTDECIMAL");
            ret.OrderNo = Utils.JSON_Int(jsonObject, "ORDERNO");
            ret.OrderLineNo = Utils.JSON_Int(jsonObject, "ORDERLINENO");
            ret.OrderLineRecID = Utils.JSON_Int(jsonObject, "ORDERLINERECID");
            ret.RolLCnt = Utils.JSON_Int(jsonObject, "ROLLCNT");
            ret.FabricItem = Utils.JSON_String(jsonObject, "FABRICITEM");
            return ret;
        }else{
            return null;
        }
    }

    /**
     * Builds an STKGRVHeader. Totals are floats; ORDERNO, DETAILLINES and AP are ints; the
     * authorising and creating user stamps are strings. After every field is read, Status is set
     * to the constant "9", whatever the row holds.
     */
    public static STKGRVHeader JSON2GRVHEADER(final JSONObject jsonObject){
        if(jsonObject != null){
            STKGRVHeader ret = new STKGRVHeader();
            ret.DocNo = Utils.JSON_String(jsonObject, "DOCNO");
            ret.GRVno = Utils.JSON_String(jsonObject, "GRVNO");
            ret.CO = Utils.JSON_String(jsonObject, "CO");
            ret.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            ret.DOCDate = Utils.JSON_String(jsonObject, "DOCDATE");
            ret.Account = Utils.JSON_String(jsonObject, "ACCOUNT");
            ret.NAME = Utils.JSON_String(jsonObject, "NAME");
            ret.SUBAccount = Utils.JSON_String(jsonObject, "SUBACCOUNT");
            ret.TXTP = Utils.JSON_String(jsonObject, "TXTP");
            ret.DOCTYPE = Utils.JSON_String(jsonObject, "DOCTYPE");
            ret.DOCREFERENCE = Utils.JSON_String(jsonObject, "DOCREFERENCE");
            // Document, GRV and invoice totals are copied side by side. GRVTallyIncl is not
            // reconciled against DOCTOTALINCL here.
            ret.DOCTOTALINCL = Utils.JSON_Float(jsonObject, "DOCTOTALINCL");
            ret.DOCTOTALEXCL = Utils.JSON_Float(jsonObject, "DOCTOTALEXCL");
            ret.DOCTAX = Utils.JSON_Float(jsonObject, "DOCTAX");
            ret.GRVTOTALEXCL = Utils.JSON_Float(jsonObject, "GRVTOTALEXCL");
            ret.GRVTOTALINCL = Utils.JSON_Float(jsonObject, "GRVTOTALINCL");
            ret.GRVTAX = Utils.JSON_Float(jsonObject, "GRVTAX");
            ret.GRVDISCOUNT = Utils.JSON_Float(jsonObject, "GRVDISCOUNT");
            ret.RATE = Utils.JSON_Float(jsonObject, "RATE");
            ret.INVTOTAL = Utils.JSON_Float(jsonObject, "INVTOTAL");
            ret.INVTAX = Utils.JSON_Float(jsonObject, "INVTAX");
            ret.GRVTallyExcl = Utils.JSON_Float(jsonObject, "GRVTALLYEXCL");
            ret.GRVTallyIncl = Utils.JSON_Float(jsonObject, "GRVTALLYINCL");
            ret.GRVReturnsExcl = Utils.JSON_Float(jsonObject, "GRVRETURNSEXCL");
            ret.GRVReturnsVAT = Utils.JSON_Float(jsonObject, "GRVRETURNSVAT");
            ret.Tonnage = Utils.JSON_Float(jsonObject, "TONNAGE");
            ret.TonnageRebExcl = Utils.JSON_Float(jsonObject, "TONNAGEREBEXCL");
            ret.TonnageRebIncl = Utils.JSON_Float(jsonObject, "TONNAGEREBINCL");
            ret.InterCO = Utils.JSON_String(jsonObject, "INTERCO");
            ret.FreeStockGRV = Utils.JSON_String(jsonObject, "FREESTOCKGRV");
            ret.InUse = Utils.JSON_String(jsonObject, "INUSE");
            ret.VERSION = Utils.JSON_String(jsonObject, "VERSION");
            ret.INVDATE = Utils.JSON_String(jsonObject, "INVDATE");
            ret.DUEDATE = Utils.JSON_String(jsonObject, "DUEDATE");
            ret.POSTDATE = Utils.JSON_String(jsonObject, "POSTDATE");
            ret.SAPDOCNO = Utils.JSON_String(jsonObject, "SAPDOCNO");
            ret.AUTHMACID = Utils.JSON_String(jsonObject, "AUTHMACID");
            ret.AUTHTIME = Utils.JSON_String(jsonObject, "AUTHTIME");
            ret.AUTHDATE = Utils.JSON_String(jsonObject, "AUTHDATE");
            ret.AUTHUSER = Utils.JSON_String(jsonObject, "AUTHUSER");
            ret.CREATEMACID = Utils.JSON_String(jsonObject, "CREATEMACID");
            ret.CREATEUSER = Utils.JSON_String(jsonObject, "CREATEUSER");
            ret.CREATETIME = Utils.JSON_String(jsonObject, "CREATETIME");
            ret.CREATEDATE = Utils.JSON_String(jsonObject, "CREATEDATE");
            ret.GRVSTATUS = Utils.JSON_String(jsonObject, "GRVSTATUS");
            ret.TRUCKREGNO = Utils.JSON_String(jsonObject, "TRUCKREGNO");
            ret.DRIVER = Utils.JSON_String(jsonObject, "DRIVER");
            ret.WH = Utils.JSON_String(jsonObject, "WH");
            ret.CURRENCY = Utils.JSON_String(jsonObject, "CURRENCY");
            ret.TAXINDICATOR = Utils.JSON_String(jsonObject, "TAXINDICATOR");
            ret.CREDITORPOST = Utils.JSON_String(jsonObject, "CREDITORPOST");
            ret.GRVDATE = Utils.JSON_String(jsonObject, "GRVDATE");
            ret.ORDERNO = Utils.JSON_Int(jsonObject, "ORDERNO");
            ret.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            ret.AP = Utils.JSON_Int(jsonObject, "AP");

            // Status is not read from the JSON. Every header made here leaves with Status "9",
            // while the server's own status is kept separately in GRVSTATUS. Changing this
            // constant changes every converted header at once.
            ret.Status = "9";

            return ret;
        }else{
            return null;
        }
    }

    /**
     * Maps an STKTakeHead stock take batch header. Every field is a string. BatchNo is a string
     * here, while JSON2TAKECOUNTS reads BATCHNO as an int, so linking counts to their header needs
     * a conversion.
     */
    public static STKTakeHead JSON2TAKEHEAD(final JSONObject jsonObject){
        if(jsonObject != null){
            STKTakeHead takeHead = new STKTakeHead();
            takeHead.CO = Utils.JSON_String(jsonObject, "CO");
            takeHead.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            takeHead.BatchNo = Utils.JSON_String(jsonObject, "BATCHNO");
            takeHead.BatchDate = Utils.JSON_String(jsonObject, "BATCHDATE");
            takeHead.Details = Utils.JSON_String(jsonObject, "DETAILS");
            takeHead.WH = Utils.JSON_String(jsonObject, "WH");
            takeHead.Status = Utils.JSON_String(jsonObject, "STATUS");
            takeHead.ExtractSelection = Utils.JSON_String(jsonObject, "EXTRACTSELECTION");
            return takeHead;
        }else{return null;}
    }

    /**
     * Reads one counted line of a stock take into STKTakeCounts. Some model names differ from
     * their keys: RECID goes to REC_ID, COUNTQTY to COUNT_QTY, COUNTLINKQTY to COUNT_LINK_QTY,
     * LINENO to LINE_NO, SCANNERFILE to SCANNER_FILE and DESCRIPTION1 to DESCRIPTION. PageNo is a
     * string and CounterID an int.
     */
    public static STKTakeCounts JSON2TAKECOUNTS(final JSONObject jsonObject){
        if(jsonObject != null){
            STKTakeCounts stkTakeCounts = new STKTakeCounts();
            stkTakeCounts.REC_ID = Utils.JSON_Int(jsonObject, "RECID");
            stkTakeCounts.BATCHNO = Utils.JSON_Int(jsonObject, "BATCHNO");
            stkTakeCounts.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");
            stkTakeCounts.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");
            stkTakeCounts.SIZECODE = Utils.JSON_String(jsonObject, "SIZECODE");
            stkTakeCounts.STOCKTYPE = Utils.JSON_String(jsonObject, "STOCKTYPE");
            stkTakeCounts.UNITS = Utils.JSON_Int(jsonObject, "UNITS");
            stkTakeCounts.COUNT_QTY = Utils.JSON_Float(jsonObject, "COUNTQTY");
            stkTakeCounts.PageNo = Utils.JSON_String(jsonObject, "PAGENO");
            stkTakeCounts.CounterID = Utils.JSON_Int(jsonObject, "COUNTERID");
            stkTakeCounts.COUNT_LINK_QTY = Utils.JSON_Float(jsonObject, "COUNTLINKQTY");
            stkTakeCounts.LINE_NO = Utils.JSON_Int(jsonObject, "LINENO");
            stkTakeCounts.COUNT_NAME = Utils.JSON_String(jsonObject, "COUNTNAME");
            stkTakeCounts.CO = Utils.JSON_String(jsonObject, "CO");
            stkTakeCounts.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            stkTakeCounts.SCANNER_FILE = Utils.JSON_String(jsonObject, "SCANNERFILE");
            stkTakeCounts.SCANNER_DTO = Utils.JSON_String(jsonObject, "SCANNERDTO");
            stkTakeCounts.DESCRIPTION = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            stkTakeCounts.BARCODE = Utils.JSON_String(jsonObject, "BARCODE");
            stkTakeCounts.PACKSIZE = Utils.JSON_String(jsonObject, "PACKSIZE");
            stkTakeCounts.COST_EXCL = Utils.JSON_Float(jsonObject, "COSTEXCL");
            stkTakeCounts.COST_INCL = Utils.JSON_Float(jsonObject, "COSTINCL");
            return stkTakeCounts;
        }else{return null;}
    }

    // Stock take summary line mapped onto a generic combo item.
    public static ComboItem JSON2TAKESUMMARY(JSONObject obj)
    {
        // RECID, DESCRIPTION1 and five codes fill recid, title and subtext1 to subtext5.
        // TOTALCOUNT and ADJUSTQTY go to qty1 and qty2 as floats. ADJUSTQTY is taken as sent and
        // not worked out from the count.
        if (obj != null)
        {
            ComboItem item = new ComboItem();
            item.recid=Utils.JSON_Int(obj,"RECID");
            item.title=Utils.JSON_String(obj,"DESCRIPTION1");
            item.subtext1=Utils.JSON_String(obj,"STOCKCODE");
            item.subtext2=Utils.JSON_String(obj,"STOCKTYPE");
            item.subtext3=Utils.JSON_String(obj,"CO");
            item.subtext4=Utils.JSON_String(obj,"BRANCH");
            item.subtext5=Utils.JSON_String(obj,"BATCHNO");
            item.qty1=Utils.JSON_Float(obj,"TOTALCOUNT");
            item.qty2=Utils.JSON_Float(obj,"ADJUSTQTY");
            return item;
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds an STKDocHead stock document header. DocNo is an int here, although many other
     * document converters keep DOCNO as a string, so comparisons across models need a conversion.
     * The from and to branches and warehouses are each copied as a code plus a display
     * description.
     */
    public static STKDocHead JSON2STOCKDOC(JSONObject obj)
    {
        if (obj != null)
        {
            STKDocHead stk = new STKDocHead();
            stk.RecID=Utils.JSON_Int(obj,"RECID");
            stk.CO=Utils.JSON_String(obj,"CO");
            stk.Branch=Utils.JSON_String(obj,"BRANCH");
            stk.TxTp=Utils.JSON_String(obj,"TXTP");
            stk.DocNo=Utils.JSON_Int(obj,"DOCNO");
            stk.TranDate=Utils.JSON_String(obj,"TRANDATE");
            stk.Status=Utils.JSON_String(obj,"STATUS");
            stk.Reference=Utils.JSON_String(obj,"REFERENCE");
            stk.Details=Utils.JSON_String(obj,"DETAILS");
            stk.FromBranch=Utils.JSON_String(obj,"FROMBRANCH");
            stk.ToBranch=Utils.JSON_String(obj,"TOBRANCH");
            stk.FromBranch_Desc=Utils.JSON_String(obj,"FROMBRANCHDESC");
            stk.ToBranch_Desc=Utils.JSON_String(obj,"TOBRANCHDESC");
            stk.FromWH=Utils.JSON_String(obj,"FROMWH");
            stk.ToWH=Utils.JSON_String(obj,"TOWH");
            stk.FromWH_Desc=Utils.JSON_String(obj,"FROMWHDESC");
            stk.ToWH_Desc=Utils.JSON_String(obj,"TOWHDESC");
            stk.PrintPrice=Utils.JSON_String(obj,"PRINTPRICE");
            stk.PriceCat=Utils.JSON_String(obj,"PRICECAT");
            stk.SapDocNo=Utils.JSON_String(obj,"SAPDOCNO");
            stk.StockTake=Utils.JSON_String(obj,"STOCKTAKE");
            stk.BaseTxTp=Utils.JSON_String(obj,"BASETXTP");
            stk.BaseDoc=Utils.JSON_String(obj,"BASEDOC");
            stk.BaseRef=Utils.JSON_String(obj,"BASEREF");
            stk.AP=Utils.JSON_Int(obj,"AP");
            stk.DetailLines=Utils.JSON_Int(obj,"DETAILLINES");
            // IBTREBATE and the three totals are floats copied as sent. TotalIncl is not rebuilt
            // from TotalExcl plus DocVAT.
            stk.IBTRebate=Utils.JSON_Float(obj,"IBTREBATE");
            stk.Version=Utils.JSON_String(obj,"VERSION");
            stk.AdjReason=Utils.JSON_String(obj,"ADJREASON");
            stk.Notes=Utils.JSON_String(obj,"NOTES");
            stk.TotalExcl=Utils.JSON_Float(obj,"TOTALEXCL");
            stk.TotalIncl=Utils.JSON_Float(obj,"TOTALINCL");
            stk.DocVAT=Utils.JSON_Float(obj,"DOCVAT");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Reads one stock document line into STKDocDetail. It carries last and average costs, selling
     * prices and two on-hand figures, ONHAND and ONHAND2, as floats; DocNo, AP, LineNo and Units
     * are ints. CaptureQty is kept apart from Quantity, and neither is derived from the other
     * here.
     */
    public static STKDocDetail JSON2STOCKDOCDET(JSONObject obj)
    {
        if (obj != null)
        {
            STKDocDetail stk = new STKDocDetail();

            stk.RecID=Utils.JSON_Int(obj,"RECID");
            stk.CO=Utils.JSON_String(obj,"CO");
            stk.Branch=Utils.JSON_String(obj,"BRANCH");
            stk.TxTp=Utils.JSON_String(obj,"TXTP");
            stk.DocNo=Utils.JSON_Int(obj,"DOCNO");
            stk.TranDate=Utils.JSON_String(obj,"TRANDATE");
            stk.Status=Utils.JSON_String(obj,"STATUS");
            stk.AP=Utils.JSON_Int(obj,"AP");
            stk.LineNo=Utils.JSON_Int(obj,"LINENO");
            stk.StockCode=Utils.JSON_String(obj,"STOCKCODE");
            stk.LinkCode=Utils.JSON_String(obj,"LINKCODE");
            stk.StockType=Utils.JSON_String(obj,"STOCKTYPE");
            stk.Description1=Utils.JSON_String(obj,"DESCRIPTION1");
            stk.Description2=Utils.JSON_String(obj,"DESCRIPTION2");
            stk.Quantity=Utils.JSON_Float(obj,"QUANTITY");
            stk.Price=Utils.JSON_Float(obj,"PRICE");
            // Line totals and VAT are copied as sent. TotalIncl is not recomputed from Quantity
            // times Price, so a line of 4 at 2.50 keeps the server's figure.
            stk.TotalExcl=Utils.JSON_Float(obj,"TOTALEXCL");
            stk.TotalIncl=Utils.JSON_Float(obj,"TOTALINCL");
            stk.TotalVAT=Utils.JSON_Float(obj,"TOTALVAT");
            stk.VATCode=Utils.JSON_String(obj,"VATCODE");
            stk.VATRate=Utils.JSON_Float(obj,"VATRATE");
            stk.CaptureQty=Utils.JSON_Float(obj,"CAPTUREQTY");
            stk.AdjustType=Utils.JSON_String(obj,"ADJUSTTYPE");
            stk.SuppCode=Utils.JSON_String(obj,"SUPPCODE");
            stk.BarCode=Utils.JSON_String(obj,"BARCODE");
            stk.LastCostExcl=Utils.JSON_Float(obj,"LASTCOSTEXCL");
            stk.LastCostIncl=Utils.JSON_Float(obj,"LASTCOSTINCL");
            stk.AvgCostExcl=Utils.JSON_Float(obj,"AVGCOSTEXCL");
            stk.AvgCostIncl=Utils.JSON_Float(obj,"AVGCOSTINCL");
            stk.SellIncl=Utils.JSON_Float(obj,"SELLINCL");
            stk.SellExcl=Utils.JSON_Float(obj,"SELLEXCL");
            stk.Onhand=Utils.JSON_Float(obj,"ONHAND");
            stk.RebAmnt=Utils.JSON_Float(obj,"REBAMNT");
            stk.SQMBox=Utils.JSON_Float(obj,"SQMBOX");
            stk.Cases=Utils.JSON_Float(obj,"CASES");
            stk.DTODate=Utils.JSON_String(obj,"DTODATE");
            stk.DTOTime=Utils.JSON_String(obj,"DTOTIME");
            stk.DTOUser=Utils.JSON_String(obj,"DTOUSER");
            stk.DTOMacID=Utils.JSON_String(obj,"DTOMACID");
            stk.LinkQty=Utils.JSON_Float(obj,"LINKQTY");
            stk.LineibtRebate=Utils.JSON_Float(obj,"LINEIBTREBATE");
            stk.RebAvgAmnt=Utils.JSON_Float(obj,"REBAVGAMNT");
            stk.Units=Utils.JSON_Int(obj,"UNITS");
            stk.Onhand2=Utils.JSON_Float(obj,"ONHAND2");
            stk.Virtualcard=Utils.JSON_String(obj,"VIRTUALCARD");
            stk.CaptureType=Utils.JSON_String(obj,"CAPTURETYPE");
            stk.TileItem=Utils.JSON_String(obj,"TILEITEM");
            stk.TileBatchTrack=Utils.JSON_String(obj,"TILEBATCHTRACK");
            stk.SizeItem= Utils.JSON_String(obj,"SIZEITEM");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Maps an STKGrvSerial, a serial number received on a GRV line. GRVNo and LineNo are ints, so
     * they match JSON2GRVSIZE values directly but not the string GRVNO of JSON2GRVDET.
     */
    public static STKGrvSerial JSON2GRVSERIAL(JSONObject obj)
    {
        if (obj != null)
        {
            STKGrvSerial stk = new STKGrvSerial();
            stk.RecID=Utils.JSON_Int(obj,"RECID");
            stk.CO=Utils.JSON_String(obj,"CO");
            stk.Branch=Utils.JSON_String(obj,"BRANCH");
            stk.StockCode=Utils.JSON_String(obj,"STOCKCODE");
            stk.LinkCode=Utils.JSON_String(obj,"LINKCODE");
            stk.SerialNo=Utils.JSON_String(obj,"SERIALNO");
            stk.Account=Utils.JSON_String(obj,"ACCOUNT");
            stk.RecvDate=Utils.JSON_String(obj,"RECVDATE");
            stk.GRVNo=Utils.JSON_Int(obj,"GRVNO");
            stk.LineNo=Utils.JSON_Int(obj,"LINENO");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds an STKSerialMst serial master record, with separate groups of fields for the GRV,
     * DEB, order, pick, swop and return stages. Each group keeps its own account, document, date
     * and time strings. GRVNo, the line numbers, warranty days, ProdOrdNo, Pieces and PalletNo are
     * ints; Mass and Tare are floats. Description comes from the DESCRIPTION1 key.
     */
    public static STKSerialMst JSON2STOCKSERIAL(JSONObject obj)
    {
        if (obj != null) {
            STKSerialMst stk = new STKSerialMst();
            stk.RecID = Utils.JSON_Int(obj, "RECID");
            stk.CO = Utils.JSON_String(obj, "CO");
            stk.Branch = Utils.JSON_String(obj, "BRANCH");
            stk.StockCode = Utils.JSON_String(obj, "STOCKCODE");
            stk.LinkCode = Utils.JSON_String(obj, "LINKCODE");
            stk.SerialNo = Utils.JSON_String(obj, "SERIALNO");
            stk.Status = Utils.JSON_String(obj, "STATUS");
            stk.GRVAccount = Utils.JSON_String(obj, "GRVACCOUNT");
            stk.GRVDate = Utils.JSON_String(obj, "GRVDATE");
            stk.GRVSuppDocNo = Utils.JSON_String(obj, "GRVSUPPDOCNO");
            stk.GRVNo = Utils.JSON_Int(obj, "GRVNO");
            stk.GRVLineNo = Utils.JSON_Int(obj, "GRVLINENO");
            stk.GRVWarrantyDays = Utils.JSON_Int(obj, "GRVWARRANTYDAYS");
            stk.GRVWarrantyExpDate = Utils.JSON_String(obj, "GRVWARRANTYEXPDATE");
            stk.DEBAccount = Utils.JSON_String(obj, "DEBACCOUNT");
            stk.DEBName = Utils.JSON_String(obj, "DEBNAME");
            stk.DEBPhone = Utils.JSON_String(obj, "DEBPHONE");
            stk.DEBDocNo = Utils.JSON_String(obj, "DEBDOCNO");
            stk.DEBDocDate = Utils.JSON_String(obj, "DEBDOCDATE");
            stk.DEBDocLineNo = Utils.JSON_Int(obj, "DEBDOCLINENO");
            // The warranty is kept twice on both the GRV and DEB sides, as a day count and as an
            // expiry date. Nothing here derives one from the other, so 30 days from a given date
            // stays a separate value from the stored expiry.
            stk.DEBWarrantyDays = Utils.JSON_Int(obj, "DEBWARRANTYDAYS");
            stk.DEBWarrantyExpDate = Utils.JSON_String(obj, "DEBWARRANTYEXPDATE");
            stk.OrderNo = Utils.JSON_String(obj, "ORDERNO");
            stk.OrderDate = Utils.JSON_String(obj, "ORDERDATE");
            stk.PickSlipNo = Utils.JSON_String(obj, "PICKSLIPNO");
            stk.PickSlipDate = Utils.JSON_String(obj, "PICKSLIPDATE");
            stk.LinkedSerialNo = Utils.JSON_String(obj, "LINKEDSERIALNO");
            stk.SwopSerialNo = Utils.JSON_String(obj, "SWOPSERIALNO");
            stk.SwopDate = Utils.JSON_String(obj, "SWOPDATE");
            // Mass and Tare are both copied. No net weight is computed, so Mass 25.5 with Tare 0.5
            // stays two values.
            stk.Mass = Utils.JSON_Float(obj, "MASS");
            stk.Tare = Utils.JSON_Float(obj, "TARE");
            stk.Pieces = Utils.JSON_Int(obj, "PIECES");
            stk.Fridge = Utils.JSON_String(obj, "FRIDGE");
            stk.DTODate = Utils.JSON_String(obj, "DTODATE");
            stk.DTOTime = Utils.JSON_String(obj, "DTOTIME");
            stk.DTOUser = Utils.JSON_String(obj, "DTOUSER");
            stk.DTOMacID = Utils.JSON_String(obj, "DTOMACID");
            stk.ProdOrdNo = Utils.JSON_Int(obj, "PRODORDNO");
            stk.PackLocation = Utils.JSON_String(obj, "PACKLOCATION");
            stk.PickDate = Utils.JSON_String(obj, "PICKDATE");
            stk.PickTime = Utils.JSON_String(obj, "PICKTIME");
            stk.SwopTime = Utils.JSON_String(obj, "SWOPTIME");
            stk.RetnDate = Utils.JSON_String(obj, "RETNDATE");
            stk.RetnTime = Utils.JSON_String(obj, "RETNTIME");
            stk.RetnDocNo = Utils.JSON_String(obj, "RETNDOCNO");
            stk.RetnAccount = Utils.JSON_String(obj, "RETNACCOUNT");
            stk.PalletNo = Utils.JSON_Int(obj, "PALLETNO");
            stk.PickUser = Utils.JSON_String(obj, "PICKUSER");
            stk.PickMacID = Utils.JSON_String(obj, "PICKMACID");
            stk.RetnAccountName = Utils.JSON_String(obj, "RETNACCOUNTNAME");
            stk.GRVAccountName = Utils.JSON_String(obj, "GRVACCOUNTNAME");
            stk.Description = Utils.JSON_String(obj, "DESCRIPTION1");
            stk.GRVTxTp = Utils.JSON_String(obj, "GRVTXTP");
            stk.DOCTxTp = Utils.JSON_String(obj, "DOCTXTP");
            stk.RetnTxTp = Utils.JSON_String(obj, "RETNTXTP");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Maps one price code of a stock item into STKPrice. MUP, GP and their defaults, Excl, Incl,
     * MinGP and the value and percentage discounts are floats. FromDate and ToDate come from
     * FROMDATE and TODATE, unlike JSON2STOCKLIVE and JSON2STOCKPROMOS, which read FROM and TO.
     * Incl is not recomputed from Excl here.
     */
    public static STKPrice JSON2STOCKPRICE(JSONObject obj)
    {

        if (obj != null) {
            STKPrice stk = new STKPrice();
            stk.MUP = Utils.JSON_Float(obj, "MUP");
            stk.GP = Utils.JSON_Float(obj, "GP");
            stk.DefaultMUP = Utils.JSON_Float(obj, "DEFAULTMUP");
            stk.DefaultGP = Utils.JSON_Float(obj, "DEFAULTGP");
            stk.StockCode = Utils.JSON_String(obj, "STOCKCODE");
            stk.LinkCode = Utils.JSON_String(obj, "LINKCODE");
            stk.CO = Utils.JSON_String(obj, "CO");
            stk.Branch = Utils.JSON_String(obj, "BRANCH");
            stk.PriceCode = Utils.JSON_String(obj, "PRICECODE");
            stk.Description = Utils.JSON_String(obj, "DESCRIPTION");
            stk.FromDate = Utils.JSON_String(obj, "FROMDATE");
            stk.ToDate = Utils.JSON_String(obj, "TODATE");
            stk.Excl = Utils.JSON_Float(obj, "EXCL");
            stk.Incl = Utils.JSON_Float(obj, "INCL");
            stk.Rounding = Utils.JSON_String(obj, "ROUNDING");
            stk.PriceRule = Utils.JSON_String(obj, "PRICERULE");
            // The discount limits MaxDiscV and MaxDiscP and the applied DiscV and DiscP are copied
            // as four separate values. No check is made that DiscP stays within MaxDiscP.
            stk.MinGP = Utils.JSON_Float(obj, "MINGP");
            stk.MaxDiscV = Utils.JSON_Float(obj, "MAXDISCV");
            stk.MaxDiscP = Utils.JSON_Float(obj, "MAXDISCP");
            stk.DiscV = Utils.JSON_Float(obj, "DISCV");
            stk.DiscP = Utils.JSON_Float(obj, "DISCP");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds an STKLIVE live price line with the on-hand quantity. The dates come from the FROM
     * and TO keys, LINE is an int, and SizeCode is included so size-level lines keep their size.
     */
    public static STKLIVE JSON2STOCKLIVE(JSONObject obj)
    {
        if (obj != null)
        {
            STKLIVE stk = new STKLIVE();
            stk.MUP=Utils.JSON_Float(obj,"MUP");
            stk.GP=Utils.JSON_Float(obj,"GP");
            stk.SizeCode=Utils.JSON_String(obj,"SIZECODE");
            stk.StockCode=Utils.JSON_String(obj,"STOCKCODE");
            stk.LinkCode=Utils.JSON_String(obj,"LINKCODE");
            stk.CO=Utils.JSON_String(obj,"CO");
            stk.Branch=Utils.JSON_String(obj,"BRANCH");
            stk.PriceCode=Utils.JSON_String(obj,"PRICECODE");
            stk.Description=Utils.JSON_String(obj,"DESCRIPTION");
            stk.FromDate=Utils.JSON_String(obj,"FROM");
            stk.ToDate=Utils.JSON_String(obj,"TO");
            stk.Excl=Utils.JSON_Float(obj,"EXCL");
            stk.Incl=Utils.JSON_Float(obj,"INCL");
            stk.ONHAND=Utils.JSON_Float(obj,"ONHAND");
            stk.LINE=Utils.JSON_Int(obj,"LINE");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Reads one period of monthly stock statistics into STKMonthlyStats. LinkQty is filled from
     * the INTERQTY key, next to InterCost and InterSale, so the field name differs from its source
     * key. Quantities and values are floats; Period and Units are ints.
     */
    public static STKMonthlyStats JSON2STOCKMONTHLYSTATS(JSONObject obj)
    {
        if (obj != null)
        {

            STKMonthlyStats stk = new STKMonthlyStats();

            stk.Period=Utils.JSON_Int(obj,"PERIOD");
            stk.SaleQty=Utils.JSON_Float(obj,"SALEQTY");
            stk.SaleCostex=Utils.JSON_Float(obj,"SALECOSTEX");
            stk.SaleExcl=Utils.JSON_Float(obj,"SALEEXCL");
            stk.RebateExcl=Utils.JSON_Float(obj,"REBATEEXCL");
            stk.GrvQty=Utils.JSON_Float(obj,"GRVQTY");
            stk.GrvTotalExcl=Utils.JSON_Float(obj,"GRVTOTALEXCL");
            stk.GrvRebAmnt=Utils.JSON_Float(obj,"GRVREBAMNT");
            stk.ReturnQty=Utils.JSON_Float(obj,"RETURNQTY");
            stk.ReturnCostex=Utils.JSON_Float(obj,"RETURNCOSTEX");
            stk.ReturnExcl=Utils.JSON_Float(obj,"RETURNEXCL");
            stk.PromoQty=Utils.JSON_Float(obj,"PROMOQTY");
            stk.PromoCost=Utils.JSON_Float(obj,"PROMOCOST");
            stk.PromoSale=Utils.JSON_Float(obj,"PROMOSALE");
            // LinkQty takes the INTERQTY value. A row with INTERQTY 12 gives LinkQty 12, and the
            // row's own LINKQTY key, if any, is not read.
            stk.LinkQty=Utils.JSON_Float(obj,"INTERQTY");
            stk.InterCost=Utils.JSON_Float(obj,"INTERCOST");
            stk.InterSale=Utils.JSON_Float(obj,"INTERSALE");
            stk.Units=Utils.JSON_Int(obj,"UNITS");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Same layout as the monthly statistics, with DAYNO added as an int. LinkQty again comes from
     * INTERQTY.
     */
    public static STKDailyStats JSON2STOCKDAILYSTATS(JSONObject obj)
    {
        if (obj != null)
        {

            STKDailyStats stk = new STKDailyStats();

            stk.Period=Utils.JSON_Int(obj,"PERIOD");
            stk.DayNo=Utils.JSON_Int(obj,"DAYNO");
            stk.SaleQty=Utils.JSON_Float(obj,"SALEQTY");
            stk.SaleCostex=Utils.JSON_Float(obj,"SALECOSTEX");
            stk.SaleExcl=Utils.JSON_Float(obj,"SALEEXCL");
            stk.RebateExcl=Utils.JSON_Float(obj,"REBATEEXCL");
            stk.GrvQty=Utils.JSON_Float(obj,"GRVQTY");
            stk.GrvTotalExcl=Utils.JSON_Float(obj,"GRVTOTALEXCL");
            stk.GrvRebAmnt=Utils.JSON_Float(obj,"GRVREBAMNT");
            stk.ReturnQty=Utils.JSON_Float(obj,"RETURNQTY");
            stk.ReturnCostex=Utils.JSON_Float(obj,"RETURNCOSTEX");
            stk.ReturnExcl=Utils.JSON_Float(obj,"RETURNEXCL");
            stk.PromoQty=Utils.JSON_Float(obj,"PROMOQTY");
            stk.PromoCost=Utils.JSON_Float(obj,"PROMOCOST");
            stk.PromoSale=Utils.JSON_Float(obj,"PROMOSALE");
            stk.LinkQty=Utils.JSON_Float(obj,"INTERQTY");
            stk.InterCost=Utils.JSON_Float(obj,"INTERCOST");
            stk.InterSale=Utils.JSON_Float(obj,"INTERSALE");
            stk.Units=Utils.JSON_Int(obj,"UNITS");
            return stk;
        }
        else
        {
            return null;
        }
    }

    /**
     * Reuses STKPrice to hold a promotion line, so promotion rows and price rows share one type.
     * PRCODE goes to PriceCode, PROMO_NAME to Description, MAXQTY to MaxCust, MINBUY to MinimumBuy
     * and FREEDESCRIPTION1 to FreeDescription. TO is read three times into ToDate with the same
     * key, which leaves the value unchanged.
     */
    public static STKPrice JSON2STOCKPROMOS(JSONObject mObject) {
        if (mObject != null) {
            STKPrice stkPromosBean = new STKPrice();
            stkPromosBean.CO = Utils.JSON_String(mObject, "CO");
            stkPromosBean.Branch = Utils.JSON_String(mObject, "BRANCH");
            stkPromosBean.PriceCode = Utils.JSON_String(mObject, "PRCODE");
            stkPromosBean.Description = Utils.JSON_String(mObject, "PROMO_NAME");
            stkPromosBean.FromDate = Utils.JSON_String(mObject, "FROM");
            stkPromosBean.ToDate = Utils.JSON_String(mObject, "TO");
            stkPromosBean.PromoNo = Utils.JSON_String(mObject, "PROMO_NO");
            stkPromosBean.PromoType = Utils.JSON_String(mObject, "PROMO_TYPE");

            stkPromosBean.ToDate = Utils.JSON_String(mObject, "TO");
            stkPromosBean.ToDate = Utils.JSON_String(mObject, "TO");
            // Excl and Incl come from PRICEEXCL and PRICEINCL here, while JSON2STOCKPRICE reads
            // EXCL and INCL. The same STKPrice fields therefore hold different source columns
            // depending on which converter built the object.
            stkPromosBean.Excl = Utils.JSON_Float(mObject, "PRICEEXCL");
            stkPromosBean.Incl = Utils.JSON_Float(mObject, "PRICEINCL");
            // The quantity band and the free-stock offer are copied as sent. No check is made that
            // FromQty is below ToQty or that FreeQty has a matching FreeStockCode.
            stkPromosBean.ToQty = Utils.JSON_Float(mObject, "TOQTY");
            stkPromosBean.FromQty = Utils.JSON_Float(mObject, "FROMQTY");
            stkPromosBean.MaxCust = Utils.JSON_Float(mObject, "MAXQTY");
            stkPromosBean.MinimumBuy = Utils.JSON_Float(mObject, "MINBUY");
            stkPromosBean.FreePer = Utils.JSON_Float(mObject, "FREEPER");
            stkPromosBean.FreeQty = Utils.JSON_Float(mObject, "FREEQTY");
            stkPromosBean.FreeStockCode = Utils.JSON_String(mObject, "FREESTOCKCODE");
            stkPromosBean.FreeLinkCode = Utils.JSON_String(mObject, "FREELINKCODE");
            stkPromosBean.FreeDescription = Utils.JSON_String(mObject, "FREEDESCRIPTION1");
            return stkPromosBean;
        } else {
            return null;
        }
    }
    /**
     * Builds an STKBalance for one stock item in one warehouse. It holds five bin locations, the
     * dispatch, lay-bye, order, consignment, unpacked, in-transit and damaged quantities, and
     * ONHAND01 to ONHAND31 read one per line. AP, LastGRVNo, Cases and SplitQty are ints. Empty CO
     * and Branch are filled from GLOBAL_SESSION, each tested on its own.
     */
    public static STKBalance JSON2STOCKBALANCE(JSONObject mObject) {
        if (mObject != null) {
            STKBalance stockBeanAdv = new STKBalance();
            stockBeanAdv.CO = Utils.JSON_String(mObject, "CO");
            stockBeanAdv.Branch = Utils.JSON_String(mObject, "BRANCH");
            stockBeanAdv.StockCode = Utils.JSON_String(mObject, "STOCKCODE");
            stockBeanAdv.LinkCode = Utils.JSON_String(mObject, "LINKCODE");
            stockBeanAdv.WH = Utils.JSON_String(mObject, "WH");
            stockBeanAdv.WHName = Utils.JSON_String(mObject, "WHNAME");
            // OnHand and the other quantities are copied independently. No available quantity is
            // derived here, so ONHAND 20 with SALESORDER 5 stays two values.
            stockBeanAdv.OnHand = Utils.JSON_Float(mObject, "ONHAND");
            stockBeanAdv.BinLoc1 = Utils.JSON_String(mObject, "BINLOC1");
            stockBeanAdv.BinLoc2 = Utils.JSON_String(mObject, "BINLOC2");
            stockBeanAdv.BinLoc3 = Utils.JSON_String(mObject, "BINLOC3");
            stockBeanAdv.BinLoc4 = Utils.JSON_String(mObject, "BINLOC4");
            stockBeanAdv.BinLoc5 = Utils.JSON_String(mObject, "BINLOC5");
            stockBeanAdv.LastInvoiceNo = Utils.JSON_String(mObject, "LASTINVOICENO");
            stockBeanAdv.LastSupplier = Utils.JSON_String(mObject, "LASTSUPPLIER");
            stockBeanAdv.Dispatch = Utils.JSON_Float(mObject, "DISPATCH");
            stockBeanAdv.Laybye = Utils.JSON_Float(mObject, "LAYBYE");
            stockBeanAdv.SalesOrder = Utils.JSON_Float(mObject, "SALESORDER");
            stockBeanAdv.PurOrder = Utils.JSON_Float(mObject, "PURORDER");
            stockBeanAdv.Consignment = Utils.JSON_Float(mObject, "CONSIGNMENT");
            stockBeanAdv.Unpacked = Utils.JSON_Float(mObject, "UNPACKED");
            stockBeanAdv.Intransit = Utils.JSON_Float(mObject, "INTRANSIT");
            stockBeanAdv.LastQuantity = Utils.JSON_Float(mObject, "LASTQUANTITY");
            stockBeanAdv.LastCostExcl = Utils.JSON_Float(mObject, "LASTCOSTEXCL");
            stockBeanAdv.Weight = Utils.JSON_Float(mObject, "WEIGHT");
            stockBeanAdv.Damaged = Utils.JSON_Float(mObject, "DAMAGED");
            stockBeanAdv.AP = Utils.JSON_Int(mObject, "AP");
            stockBeanAdv.LastGRVNo = Utils.JSON_Int(mObject, "LASTGRVNO");
            stockBeanAdv.Cases = Utils.JSON_Int(mObject, "CASES");
            stockBeanAdv.SplitQty = Utils.JSON_Int(mObject, "SPLITQTY");
            // The thirty-one Onhand fields use the keys ONHAND01 to ONHAND31, zero-padded to two
            // digits, so the seventh is read from "ONHAND07". Unlike JSON2STKSIZEMASTER, no loop
            // is used, because each value has its own named field.
            stockBeanAdv.Onhand01 = Utils.JSON_Float(mObject, "ONHAND01");
            stockBeanAdv.Onhand02 = Utils.JSON_Float(mObject, "ONHAND02");
            stockBeanAdv.Onhand03 = Utils.JSON_Float(mObject, "ONHAND03");
            stockBeanAdv.Onhand04 = Utils.JSON_Float(mObject, "ONHAND04");
            stockBeanAdv.Onhand05 = Utils.JSON_Float(mObject, "ONHAND05");
            stockBeanAdv.Onhand06 = Utils.JSON_Float(mObject, "ONHAND06");
            stockBeanAdv.Onhand07 = Utils.JSON_Float(mObject, "ONHAND07");
            stockBeanAdv.Onhand08 = Utils.JSON_Float(mObject, "ONHAND08");
            stockBeanAdv.Onhand09 = Utils.JSON_Float(mObject, "ONHAND09");
            stockBeanAdv.Onhand10 = Utils.JSON_Float(mObject, "ONHAND10");
            stockBeanAdv.Onhand11 = Utils.JSON_Float(mObject, "ONHAND11");
            stockBeanAdv.Onhand12 = Utils.JSON_Float(mObject, "ONHAND12");
            stockBeanAdv.Onhand13 = Utils.JSON_Float(mObject, "ONHAND13");
            stockBeanAdv.Onhand14 = Utils.JSON_Float(mObject, "ONHAND14");
            stockBeanAdv.Onhand15 = Utils.JSON_Float(mObject, "ONHAND15");
            stockBeanAdv.Onhand16 = Utils.JSON_Float(mObject, "ONHAND16");
            stockBeanAdv.Onhand17 = Utils.JSON_Float(mObject, "ONHAND17");
            stockBeanAdv.Onhand18 = Utils.JSON_Float(mObject, "ONHAND18");
            stockBeanAdv.Onhand19 = Utils.JSON_Float(mObject, "ONHAND19");
            stockBeanAdv.Onhand20 = Utils.JSON_Float(mObject, "ONHAND20");
            stockBeanAdv.Onhand21 = Utils.JSON_Float(mObject, "ONHAND21");
            stockBeanAdv.Onhand22 = Utils.JSON_Float(mObject, "ONHAND22");
            stockBeanAdv.Onhand23 = Utils.JSON_Float(mObject, "ONHAND23");
            stockBeanAdv.Onhand24 = Utils.JSON_Float(mObject, "ONHAND24");
            stockBeanAdv.Onhand25 = Utils.JSON_Float(mObject, "ONHAND25");
            stockBeanAdv.Onhand26 = Utils.JSON_Float(mObject, "ONHAND26");
            stockBeanAdv.Onhand27 = Utils.JSON_Float(mObject, "ONHAND27");
            stockBeanAdv.Onhand28 = Utils.JSON_Float(mObject, "ONHAND28");
            stockBeanAdv.Onhand29 = Utils.JSON_Float(mObject, "ONHAND29");
            stockBeanAdv.Onhand30 = Utils.JSON_Float(mObject, "ONHAND30");
            stockBeanAdv.Onhand31 = Utils.JSON_Float(mObject, "ONHAND31");
            // Each fallback is independent: CO "1" with an empty BRANCH keeps CO and takes the
            // session branch. Both run after every other field is read.
            if(stockBeanAdv.CO.isEmpty()) {
                stockBeanAdv.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }
            if(stockBeanAdv.Branch.isEmpty()) {
                stockBeanAdv.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }
            return stockBeanAdv;
        } else {
            return null;
        }
    }



    /**
     * Maps one component of a kit into STKKitMaster. KITSTOCKCODE and KITLINKCODE name the
     * component, KITQTY and KITLINKQTY are floats and KITUNITS is an int. KITFIXEDCOST, KITWASTE
     * and KITPRODITEM are read as strings, not numbers. No session fallback is applied here.
     */
    public static STKKitMaster JSON2STKKITMASTER(JSONObject mObject) {
        if (mObject != null) {
            STKKitMaster stkmaster = new STKKitMaster();
            stkmaster.CO = Utils.JSON_String(mObject, "CO");
            stkmaster.Branch = Utils.JSON_String(mObject, "BRANCH");
            stkmaster.StockCode = Utils.JSON_String(mObject, "STOCKCODE");
            stkmaster.Description1 = Utils.JSON_String(mObject, "DESCRIPTION1");
            stkmaster.KitStockCode = Utils.JSON_String(mObject, "KITSTOCKCODE");
            stkmaster.KitLinkCode = Utils.JSON_String(mObject, "KITLINKCODE");
            stkmaster.StockType = Utils.JSON_String(mObject, "STOCKTYPE");
            stkmaster.KitFixedCost = Utils.JSON_String(mObject, "KITFIXEDCOST");
            stkmaster.KitWaste = Utils.JSON_String(mObject, "KITWASTE");
            stkmaster.KitProdItem = Utils.JSON_String(mObject, "KITPRODITEM");
            stkmaster.KitQty = Utils.JSON_Float(mObject, "KITQTY");
            stkmaster.KitLinkQty = Utils.JSON_Float(mObject, "KITLINKQTY");
            stkmaster.KitUnits = Utils.JSON_Int(mObject, "KITUNITS");
            return stkmaster;
        } else {
            return null;
        }
    }

    /**
     * Reads an alternative barcode for a stock item into STKAltBarcodes. RecID is an int, and the
     * DESCRIPTION key fills DESCRIPTION1.
     */
    public static STKAltBarcodes JSON2STOCKBARCODE(JSONObject mObject) {
        if (mObject != null) {
            STKAltBarcodes stoArc = new STKAltBarcodes();
            stoArc.RecID = Utils.JSON_Int(mObject, "RECID");
            stoArc.BARCODE = Utils.JSON_String(mObject, "BARCODE");
            stoArc.STOCKCODE = Utils.JSON_String(mObject, "STOCKCODE");
            stoArc.LINKCODE = Utils.JSON_String(mObject, "LINKCODE");
            stoArc.DESCRIPTION1 = Utils.JSON_String(mObject, "DESCRIPTION");
            if(stoArc.CO.isEmpty()) {
                stoArc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }
            if(stoArc.Branch.isEmpty()) {
                stoArc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }
            return stoArc;
        } else {
            return null;
        }
    }


    /**
     * Builds a full StkMaster. The description comes from DESCRIPTION, falling back to
     * DESCRIPTION1. Several fields come from differently named keys: FOOD into Category00,
     * LASTCOSTEXCL and LASTCOSTINCL into CostExcl and CostIncl, REBATEAVGEXCL and REBATELASTEXCL
     * into AvgRebateExcl and LastRebateExcl, and VATRATE into TaxRate. Empty CO and Branch are
     * filled from GLOBAL_SESSION at the end.
     */
    public static StkMaster JSON2STOCK(JSONObject mObject) {
        if (mObject != null) {
            StkMaster stkmaster = new StkMaster();
            stkmaster.RecID = Utils.JSON_Int(mObject, "RECID");
            stkmaster.CO = Utils.JSON_String(mObject, "CO");
            stkmaster.Branch = Utils.JSON_String(mObject, "BRANCH");
            stkmaster.StockType = Utils.JSON_String(mObject, "STOCKTYPE");
            stkmaster.StockCode = Utils.JSON_String(mObject, "STOCKCODE");
            stkmaster.LinkCode = Utils.JSON_String(mObject, "LINKCODE");
            stkmaster.Description1 = Utils.JSON_String(mObject, "DESCRIPTION");
            // DESCRIPTION wins when it is non-empty; only an empty value makes the method read
            // DESCRIPTION1. A row with DESCRIPTION "Bolt" and DESCRIPTION1 "Bolt 10mm" gives
            // "Bolt", while a row with only DESCRIPTION1 gives "Bolt 10mm". The converter
            // therefore accepts rows that use either key.
            if(stkmaster.Description1.isEmpty()){
                stkmaster.Description1 = Utils.JSON_String(mObject, "DESCRIPTION1");
            }

            stkmaster.Description2 = Utils.JSON_String(mObject, "DESCRIPTION2");
            stkmaster.Barcode = Utils.JSON_String(mObject, "BARCODE");
            stkmaster.VatCode = Utils.JSON_String(mObject, "VATCODE");
            stkmaster.DeptCode = Utils.JSON_String(mObject, "DEPTCODE");
            stkmaster.SubDept = Utils.JSON_String(mObject, "SUBDEPT");
            stkmaster.Category00 = Utils.JSON_String(mObject, "FOOD");
            stkmaster.Category1 = Utils.JSON_String(mObject, "CATEGORY1");
            stkmaster.Category2 = Utils.JSON_String(mObject, "CATEGORY2");
            stkmaster.Category3 = Utils.JSON_String(mObject, "CATEGORY3");
            stkmaster.Category4 = Utils.JSON_String(mObject, "CATEGORY4");
            stkmaster.Supplier = Utils.JSON_String(mObject, "SUPPLIER");
            stkmaster.Variant = Utils.JSON_String(mObject, "VARIANT");
            stkmaster.Units = Utils.JSON_Int(mObject, "UNITS");
            stkmaster.Weight = Utils.JSON_Float(mObject, "WEIGHT");
            stkmaster.ItemLength = Utils.JSON_Float(mObject, "ITEMLENGTH");
            stkmaster.ItemBreadth = Utils.JSON_Float(mObject, "ITEMBREADTH");
            stkmaster.ItemHeight = Utils.JSON_Float(mObject, "ITEMHEIGHT");
            // The three decimal settings are ints read straight from the row. This method does not
            // round any price or quantity by them.
            stkmaster.QtyDecimal = Utils.JSON_Int(mObject, "QTYDECIMAL");
            stkmaster.CostDecimal = Utils.JSON_Int(mObject, "COSTDECIMAL");
            stkmaster.SellDecimal = Utils.JSON_Int(mObject, "SELLDECIMAL");
            stkmaster.SqmBox = Utils.JSON_Float(mObject, "SQMBOX");
            stkmaster.Status = Utils.JSON_String(mObject, "STATUS");
            // The cost fields take the LAST cost keys, so CostExcl holds the last cost rather than
            // the average, which goes to AvgCostExcl. A row with LASTCOSTEXCL 8 and AVGCOSTEXCL
            // 7.5 gives CostExcl 8.
            stkmaster.CostExcl = Utils.JSON_Float(mObject, "LASTCOSTEXCL");
            stkmaster.CostIncl = Utils.JSON_Float(mObject, "LASTCOSTINCL");
            stkmaster.AvgCostExcl = Utils.JSON_Float(mObject, "AVGCOSTEXCL");
            stkmaster.AvgCostIncl = Utils.JSON_Float(mObject, "AVGCOSTINCL");
            stkmaster.BuyCostExcl = Utils.JSON_Float(mObject, "BUYCOSTEXCL");
            stkmaster.BuyCostIncl = Utils.JSON_Float(mObject, "BUYCOSTINCL");
            stkmaster.AvgRebateExcl = Utils.JSON_Float(mObject, "REBATEAVGEXCL");
            stkmaster.LastRebateExcl = Utils.JSON_Float(mObject, "REBATELASTEXCL");
            stkmaster.DefaultWH = Utils.JSON_String(mObject, "DEFAULTWH");
            stkmaster.PackSize = Utils.JSON_String(mObject, "PACKSIZE");
            stkmaster.ChangeSelling = Utils.JSON_String(mObject, "CHANGESELLING");
            stkmaster.KitPrint = Utils.JSON_String(mObject, "KITPRINT");
            stkmaster.SellBelowCost = Utils.JSON_String(mObject, "SELLBELOWCOST");
            stkmaster.CustomVATRate = Utils.JSON_Float(mObject, "CUSTOMVATRATE");
            stkmaster.AllowReturns = Utils.JSON_String(mObject, "ALLOWRETURNS");
            stkmaster.WeightedItem = Utils.JSON_String(mObject, "WEIGHTEDITEM");
            stkmaster.SizeItem = Utils.JSON_String(mObject, "SIZEITEM");
            stkmaster.CostCode = Utils.JSON_String(mObject, "COSTCODE");
            stkmaster.PriceCode = Utils.JSON_String(mObject, "PRICECODE");
            // Excl and Incl come with their PriceCode and PriceRule. Incl is not recomputed from
            // Excl and TaxRate here.
            stkmaster.Excl = Utils.JSON_Float(mObject, "EXCL");
            stkmaster.Incl = Utils.JSON_Float(mObject, "INCL");
            stkmaster.PriceRule = Utils.JSON_String(mObject, "PRICERULE");
            stkmaster.Rounding = Utils.JSON_String(mObject, "ROUNDING");
            stkmaster.TaxRate = Utils.JSON_Float(mObject, "VATRATE");
            stkmaster.OnHand = Utils.JSON_Float(mObject, "ONHAND");
            stkmaster.LISTCOSTEXCL = Utils.JSON_Float(mObject, "LISTCOSTEXCL");
            stkmaster.LISTCOSTINCL = Utils.JSON_Float(mObject, "LISTCOSTINCL");
            stkmaster.StockTakeDate = Utils.JSON_String(mObject, "STOCKTAKEDATE");
            stkmaster.TileItem = Utils.JSON_String(mObject, "TILEITEM");
            stkmaster.TileSize = Utils.JSON_String(mObject, "TILESIZE");
            stkmaster.TileGrade = Utils.JSON_String(mObject, "TILEGRADE");
            stkmaster.UNIPin = Utils.JSON_String(mObject, "UNIPIN");
            stkmaster.Binlocation = Utils.JSON_String(mObject, "BINLOCATION");
            stkmaster.FabricItem = Utils.JSON_String(mObject, "FABRICITEM");
            stkmaster.PalletItem = Utils.JSON_String(mObject, "PALLETITEM");
            stkmaster.SupplierName = Utils.JSON_String(mObject, "SUPPLIERNAME");
            stkmaster.ScaleItem = Utils.JSON_String(mObject, "SCALEITEM");
            stkmaster.SerialTrack = Utils.JSON_String(mObject, "SERIALTRACK");
            stkmaster.DispatchItem = Utils.JSON_String(mObject, "DISPATCHITEM");
            stkmaster.OnlineRange = Utils.JSON_String(mObject, "ONLINERANGE");
            stkmaster.ExpressItem = Utils.JSON_String(mObject, "EXPRESSITEM");
            stkmaster.ONLINEURL = Utils.JSON_String(mObject, "ONLINEURL");
            stkmaster.PalletQuantity = Utils.JSON_Int(mObject, "PALLETQUANTITY");

            // The fabric and size and colour fields come at the end. JSON2STOCKTAKEFILE reads the
            // same set of keys, so the two can be compared line by line when columns are added.
            stkmaster.FABRICGRAMSSQM = Utils.JSON_Float(mObject, "FABRICGRAMSSQM");
            stkmaster.FABRICWIDTH = Utils.JSON_Float(mObject, "FABRICWIDTH");
            stkmaster.FABRICGRAMSMETER = Utils.JSON_Float(mObject, "FABRICGRAMSMETER");
            stkmaster.FABRICCOREWEIGHT = Utils.JSON_Float(mObject, "FABRICCOREWEIGHT");
            stkmaster.FABRICROLLS = Utils.JSON_String(mObject, "FABRICROLLS");
            stkmaster.SIZECODE = Utils.JSON_String(mObject, "SIZECODE");
            stkmaster.COLORCODE = Utils.JSON_String(mObject, "COLORCODE");
            stkmaster.SIZECOLORGRP = Utils.JSON_String(mObject, "SIZECOLORGRP");
            stkmaster.SIZEGRPCODE = Utils.JSON_String(mObject, "SIZEGRPCODE");

            // The session fallback runs last, after every field is read. Each of CO and Branch is
            // tested separately.
            if(stkmaster.CO.isEmpty()) {
                stkmaster.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }
            if(stkmaster.Branch.isEmpty()) {
                stkmaster.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }

            return stkmaster;
        } else {
            return null;
        }
    }


    /**
     * A shorter kit reader than JSON2STKKITMASTER. It reads only the stock type and code, the kit
     * link codes, quantities, units and the three kit flags, and skips CO, Branch and Description1
     * from the row.
     */
    public static STKKitMaster JSON2STOCKKIT(JSONObject mObject) {
        if (mObject != null) {
            STKKitMaster stkmaster = new STKKitMaster();
            stkmaster.StockType = Utils.JSON_String(mObject, "STOCKTYPE");
            stkmaster.StockCode = Utils.JSON_String(mObject, "STOCKCODE");
            stkmaster.KitLinkCode = Utils.JSON_String(mObject, "KITLINKCODE");
            stkmaster.KitStockCode = Utils.JSON_String(mObject, "KITSTOCKCODE");
            stkmaster.KitQty = Utils.JSON_Float(mObject, "KITQTY");
            stkmaster.KitLinkQty = Utils.JSON_Float(mObject, "KITLINKQTY");
            stkmaster.KitUnits = Utils.JSON_Int(mObject, "KITUNITS");
            stkmaster.KitFixedCost = Utils.JSON_String(mObject, "KITFIXEDCOST");
            stkmaster.KitWaste = Utils.JSON_String(mObject, "KITWASTE");
            stkmaster.KitProdItem = Utils.JSON_String(mObject, "KITPRODITEM");
            if(stkmaster.CO.isEmpty()) {
                stkmaster.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }
            if(stkmaster.Branch.isEmpty()) {
                stkmaster.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }
            return stkmaster;
        } else {
            return null;
        }
    }



    /**
     * Builds an STKSizeMaster with up to fifty size labels, read through setSize in a loop rather
     * than through fifty named assignments.
     */
    public static STKSizeMaster JSON2STKSIZEMASTER(JSONObject mObject) {
        if (mObject != null) {
            STKSizeMaster stksizemaster = new STKSizeMaster();
            stksizemaster.RecID = Utils.JSON_Int(mObject, "RECID");
            stksizemaster.CO = Utils.JSON_String(mObject, "CO");
            stksizemaster.SIZECODE = Utils.JSON_String(mObject, "SIZECODE");
            stksizemaster.DESCRIPTION = Utils.JSON_String(mObject, "DESCRIPTION");
            stksizemaster.UOM = Utils.JSON_String(mObject, "UOM");

            // The loop runs i from 1 to 50 inclusive and builds each key by concatenation, with no
            // zero padding: pass 1 reads "SIZE1", pass 10 reads "SIZE10" and pass 50 reads
            // "SIZE50". All fifty calls are made whether or not the row holds that many sizes; how
            // setSize stores each value is up to STKSizeMaster.
            for(int i = 1; i<=50;i++){
                stksizemaster.setSize(i,Utils.JSON_String(mObject, "SIZE" + i));
            }

            return stksizemaster;
        } else {
            return null;
        }
    }

    /**
     * Maps an STKColorMaster: RecID is an int, and CO, COLORCODE and DESCRIPTION are strings.
     */
    public static STKColorMaster JSON2STKCOLORMASTER(JSONObject mObject) {
        if (mObject != null) {
            STKColorMaster stkcolormaster = new STKColorMaster();
            stkcolormaster.RecID = Utils.JSON_Int(mObject, "RECID");
            stkcolormaster.CO = Utils.JSON_String(mObject, "CO");
            stkcolormaster.COLORCODE = Utils.JSON_String(mObject, "COLORCODE");
            stkcolormaster.DESCRIPTION = Utils.JSON_String(mObject, "DESCRIPTION");
            return stkcolormaster;
        } else {
            return null;
        }
    }

    /**
     * Maps a TakeStockFile row of stock take reference data. CODETYPE and CODE come first,
     * followed by the stock, size, tile and fabric details. UNITS is the only int; SQMBOX, WEIGHT
     * and the four fabric measures are floats.
     */
    public static TakeStockFile JSON2STOCKTAKEFILE(JSONObject mObject) {
        if (mObject != null) {
            TakeStockFile takeStockFile = new TakeStockFile();
            takeStockFile.CODETYPE = Utils.JSON_String(mObject, "CODETYPE");
            takeStockFile.CODE = Utils.JSON_String(mObject, "CODE");
            takeStockFile.DESCRIPTION = Utils.JSON_String(mObject, "DESCRIPTION");
            takeStockFile.PACKSIZE = Utils.JSON_String(mObject, "PACKSIZE");
            takeStockFile.SIZEITEM = Utils.JSON_String(mObject, "SIZEITEM");
            takeStockFile.TILEITEM = Utils.JSON_String(mObject, "TILEITEM");
            takeStockFile.TILESIZE = Utils.JSON_String(mObject, "TILESIZE");
            takeStockFile.SQMBOX = Utils.JSON_Float(mObject, "SQMBOX");
            takeStockFile.WEIGHT = Utils.JSON_Float(mObject, "WEIGHT");
            takeStockFile.FABRICGRAMSSQM = Utils.JSON_Float(mObject, "FABRICGRAMSSQM");
            takeStockFile.FABRICWIDTH = Utils.JSON_Float(mObject, "FABRICWIDTH");
            takeStockFile.FABRICGRAMSMETER = Utils.JSON_Float(mObject, "FABRICGRAMSMETER");
            takeStockFile.FABRICCOREWEIGHT = Utils.JSON_Float(mObject, "FABRICCOREWEIGHT");
            takeStockFile.FABRICROLLS = Utils.JSON_String(mObject, "FABRICROLLS");
            takeStockFile.STOCKCODE = Utils.JSON_String(mObject, "STOCKCODE");
            takeStockFile.LINKCODE = Utils.JSON_String(mObject, "LINKCODE");
            takeStockFile.UNITS = Utils.JSON_Int(mObject, "UNITS");
            takeStockFile.SIZECODE = Utils.JSON_String(mObject, "SIZECODE");
            takeStockFile.COLORCODE = Utils.JSON_String(mObject, "COLORCODE");
            takeStockFile.SIZECOLORGRP = Utils.JSON_String(mObject, "SIZECOLORGRP");
            takeStockFile.SIZEGRPCODE = Utils.JSON_String(mObject, "SIZEGRPCODE");
            takeStockFile.FABRICITEM = Utils.JSON_String(mObject, "FABRICITEM");

            return takeStockFile;
        } else {
            return null;
        }
    }

    /**
     * Reads one roll of a stock item into STKMstRolls. ROLLNO and GRVNO are ints; ROLLQTY and
     * ROLLONHAND are floats. The sale type, document and date are strings. ROLLONHAND is not
     * derived from ROLLQTY here.
     */
    public static STKMstRolls JSON2STOCKROLL(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            STKMstRolls stkMstrolls = new STKMstRolls();

            stkMstrolls.RecID = Utils.JSON_Int(jsonObjectDetails, "RECID");
            stkMstrolls.CO = Utils.JSON_String(jsonObjectDetails, "CO");
            stkMstrolls.Branch = Utils.JSON_String(jsonObjectDetails, "BRANCH");
            stkMstrolls.StockCode = Utils.JSON_String(jsonObjectDetails, "STOCKCODE");
            stkMstrolls.LinkCode = Utils.JSON_String(jsonObjectDetails, "LINKCODE");
            stkMstrolls.RollNo = Utils.JSON_Int(jsonObjectDetails, "ROLLNO");
            stkMstrolls.RollQty = Utils.JSON_Float(jsonObjectDetails,"ROLLQTY");
            stkMstrolls.RollOnhand = Utils.JSON_Float(jsonObjectDetails,"ROLLONHAND");
            stkMstrolls.RollStatus = Utils.JSON_String(jsonObjectDetails, "ROLLSTATUS");
            stkMstrolls.GRVAccount = Utils.JSON_String(jsonObjectDetails, "GRVACCOUNT");
            stkMstrolls.GRVNo = Utils.JSON_Int(jsonObjectDetails, "GRVNO");
            stkMstrolls.GRVDate = Utils.JSON_String(jsonObjectDetails, "GRVDATE");
            stkMstrolls.SaleTxTp = Utils.JSON_String(jsonObjectDetails, "SALETXTP");
            stkMstrolls.SaleDocNo = Utils.JSON_String(jsonObjectDetails, "SALEDOCNO");
            stkMstrolls.SaleDate = Utils.JSON_String(jsonObjectDetails, "SALEDATE");
            return stkMstrolls;
        }
        return null;
    }

    /**
     * Builds a StkLastSale for a stock item. The price keys are shifted relative to the field
     * names: EXCL and INCL fill PRICEEXCL and PRICEINCL, while the row's PRICEEXCL and PRICEINCL
     * fill OLDPRICEEXCL and OLDPRICEINCL. For example, a row with EXCL 12 and PRICEEXCL 10 gives
     * PRICEEXCL 12 and OLDPRICEEXCL 10.
     */
    public static StkLastSale JSON2LASTSTOCK(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            StkLastSale laststock = new StkLastSale();

            laststock.TRANDATE = Utils.JSON_String(jsonObjectDetails, "TRANDATE");
            laststock.STOCKCODE = Utils.JSON_String(jsonObjectDetails, "STOCKCODE");
            laststock.LINKCODE = Utils.JSON_String(jsonObjectDetails, "LINKCODE");
            laststock.DESCRIPTION1 = Utils.JSON_String(jsonObjectDetails, "DESCRIPTION1");
            laststock.PACKSIZE = Utils.JSON_String(jsonObjectDetails, "PACKSIZE");
            // UNITS and PACKCASE are ints, while QUANTITY is a float. A case quantity is not
            // derived from them here.
            laststock.UNITS = Utils.JSON_Int(jsonObjectDetails, "UNITS");
            laststock.QUANTITY = Utils.JSON_Float(jsonObjectDetails, "QUANTITY");
            laststock.PRICEEXCL = Utils.JSON_Float(jsonObjectDetails, "EXCL");
            laststock.PRICEINCL = Utils.JSON_Float(jsonObjectDetails, "INCL");
            laststock.OLDPRICEEXCL = Utils.JSON_Float(jsonObjectDetails, "PRICEEXCL");
            laststock.OLDPRICEINCL = Utils.JSON_Float(jsonObjectDetails, "PRICEINCL");
            laststock.PACKCASE = Utils.JSON_Int(jsonObjectDetails, "PACKCASE");
            laststock.STOCKTYPE = Utils.JSON_String(jsonObjectDetails, "STOCKTYPE");
            laststock.BARCODE = Utils.JSON_String(jsonObjectDetails, "BARCODE");
            laststock.VATCODE = Utils.JSON_String(jsonObjectDetails, "VATCODE");
            laststock.VATRATE = Utils.JSON_Float(jsonObjectDetails, "VATRATE");
            laststock.DEPTCODE = Utils.JSON_String(jsonObjectDetails, "DEPTCODE");
            laststock.SUBDEPT = Utils.JSON_String(jsonObjectDetails, "SUBDEPT");
            laststock.FOOD = Utils.JSON_String(jsonObjectDetails, "FOOD");
            laststock.CATEGORY1 = Utils.JSON_String(jsonObjectDetails, "CATEGORY1");
            laststock.CATEGORY2 = Utils.JSON_String(jsonObjectDetails, "CATEGORY2");
            laststock.CATEGORY3 = Utils.JSON_String(jsonObjectDetails, "CATEGORY3");
            laststock.CATEGORY4 = Utils.JSON_String(jsonObjectDetails, "CATEGORY4");
            laststock.SUPPLIER = Utils.JSON_String(jsonObjectDetails, "SUPPLIER");
            laststock.VARIANT = Utils.JSON_String(jsonObjectDetails, "VARIANT");
            laststock.WEIGHT = Utils.JSON_Float(jsonObjectDetails, "WEIGHT");
            laststock.ITEMLENGTH = Utils.JSON_Float(jsonObjectDetails, "ITEMLENGTH");
            laststock.ITEMBREADTH = Utils.JSON_Float(jsonObjectDetails, "ITEMBREADTH");
            laststock.ITEMHEIGHT = Utils.JSON_Float(jsonObjectDetails, "ITEMHEIGHT");
            laststock.QTYDECIMAL = Utils.JSON_Int(jsonObjectDetails, "QTYDECIMAL");
            laststock.COSTDECIMAL = Utils.JSON_Int(jsonObjectDetails, "COSTDECIMAL");
            laststock.SELLDECIMAL = Utils.JSON_Int(jsonObjectDetails, "SELLDECIMAL");
            laststock.SQMBOX = Utils.JSON_Float(jsonObjectDetails, "SQMBOX");
            laststock.COSTCODE = Utils.JSON_String(jsonObjectDetails, "COSTCODE");
            laststock.STATUS = Utils.JSON_String(jsonObjectDetails, "STATUS");
            // The last, average and buy costs and the cost-plus values are copied as sent, excl
            // and incl each, with no relation between them computed.
            laststock.LASTCOSTEXCL = Utils.JSON_Float(jsonObjectDetails, "LASTCOSTEXCL");
            laststock.LASTCOSTINCL = Utils.JSON_Float(jsonObjectDetails, "LASTCOSTINCL");
            laststock.AVGCOSTEXCL = Utils.JSON_Float(jsonObjectDetails, "AVGCOSTEXCL");
            laststock.AVGCOSTINCL = Utils.JSON_Float(jsonObjectDetails, "AVGCOSTINCL");
            laststock.BUYCOSTEXCL = Utils.JSON_Float(jsonObjectDetails, "BUYCOSTEXCL");
            laststock.BUYCOSTINCL = Utils.JSON_Float(jsonObjectDetails, "BUYCOSTINCL");
            laststock.REBATEAVGEXCL = Utils.JSON_Float(jsonObjectDetails, "REBATEAVGEXCL");
            laststock.REBATELASTEXCL = Utils.JSON_Float(jsonObjectDetails, "REBATELASTEXCL");
            laststock.DEFAULTWH = Utils.JSON_String(jsonObjectDetails, "DEFAULTWH");
            laststock.COSTPLUSEXCL = Utils.JSON_Float(jsonObjectDetails, "COSTPLUSEXCL");
            laststock.COSTPLUSINCL = Utils.JSON_Float(jsonObjectDetails, "COSTPLUSINCL");
            laststock.CHANGESELLING = Utils.JSON_String(jsonObjectDetails, "CHANGESELLING");
            laststock.KITPRINT = Utils.JSON_String(jsonObjectDetails, "KITPRINT");
            laststock.SELLBELOWCOST = Utils.JSON_String(jsonObjectDetails, "SELLBELOWCOST");
            laststock.CUSTOMVATRATE = Utils.JSON_Float(jsonObjectDetails, "CUSTOMVATRATE");
            laststock.ALLOWRETURNS = Utils.JSON_String(jsonObjectDetails, "ALLOWRETURNS");
            laststock.WEIGHTEDITEM = Utils.JSON_String(jsonObjectDetails, "WEIGHTEDITEM");
            laststock.TILEITEM = Utils.JSON_String(jsonObjectDetails, "TILEITEM");
            laststock.TILESIZE = Utils.JSON_String(jsonObjectDetails, "TILESIZE");
            laststock.TILEGRADE = Utils.JSON_String(jsonObjectDetails, "TILEGRADE");
            laststock.UNIPIN = Utils.JSON_String(jsonObjectDetails, "UNIPIN");
            laststock.BINLOCATION = Utils.JSON_String(jsonObjectDetails, "BINLOCATION");
            laststock.FABRICITEM = Utils.JSON_String(jsonObjectDetails, "FABRICITEM");
            laststock.PALLETITEM = Utils.JSON_String(jsonObjectDetails, "PALLETITEM");

            return laststock;
        } else
            return null;
    }

    /**
     * Maps a GenApps listing. RecID is an int and APPID, APPDESCRIPTION and APPLINK are strings.
     * AppVersion is always set to the empty string rather than read from the row, so any version
     * check on these objects sees "" until something else fills it.
     */
    public static GenApps JSON2GENAPP(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            GenApps gfu = new GenApps();

            gfu.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            gfu.AppID = Utils.JSON_String  (jsonObjectDetails, "APPID");
            gfu.AppDescription = Utils.JSON_String  (jsonObjectDetails, "APPDESCRIPTION");
            gfu.AppLink = Utils.JSON_String  (jsonObjectDetails, "APPLINK");
            gfu.AppVersion = "";
            return gfu;
        } else
            return null;
    }

    /**
     * Reads a GENFORMURL link. TITLE, DESCRIPTION, URL and GROUP are strings, and RecID and LINENO
     * are ints, so links within a GROUP can be ordered by LINENO numerically.
     */
    public static GENFORMURL JSON2GENFORMURL(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            GENFORMURL gfu = new GENFORMURL();

            gfu.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            gfu.TITLE = Utils.JSON_String  (jsonObjectDetails, "TITLE");
            gfu.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails, "DESCRIPTION");
            gfu.URL = Utils.JSON_String  (jsonObjectDetails, "URL");
            gfu.GROUP = Utils.JSON_String  (jsonObjectDetails, "GROUP");
            gfu.LINENO = Utils.JSON_Int  (jsonObjectDetails, "LINENO");
            return gfu;
        } else
            return null;
    }

    /**
     * Maps a GENFORMGROUP row: RecID as an int, and NAME and GROUP as strings. GROUP is the value
     * GENFORMURL rows carry as well.
     */
    public static GENFORMGROUP JSON2GENFORMGROUP(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            GENFORMGROUP gfu = new GENFORMGROUP();

            gfu.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            gfu.NAME = Utils.JSON_String  (jsonObjectDetails, "NAME");
            gfu.GROUP = Utils.JSON_String  (jsonObjectDetails, "GROUP");
            return gfu;
        } else
            return null;
    }

    /**
     * Builds a SysTax from the CODE, NAME and RATE keys into taxCode, taxDesc and taxRate. The
     * rate is a float read as sent, and nothing here checks whether it is a fraction or a
     * percentage.
     */
    public static SysTax JSON2TAX(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysTax tx = new SysTax();

            tx.taxCode = Utils.JSON_String  (jsonObjectDetails, "CODE");
            tx.taxDesc = Utils.JSON_String  (jsonObjectDetails, "NAME");
            tx.taxRate = Utils.JSON_Float  (jsonObjectDetails, "RATE");
            return tx;
        } else
            return null;
    }
    /**
     * Maps a CodeMaster row. CO is never read from the JSON: it is always set to
     * GLOBAL_SESSION.ACCOUNT_COMPANY, even when the row carries its own CO. GLACCNO and GLSUBACCNO
     * are ints, and the three user fields and the flags stay strings.
     */
    public static CodeMaster JSON2CODEMASTER(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            CodeMaster stkMst = new CodeMaster();

            stkMst.RecID = Utils.JSON_Int(jsonObjectDetails, "RECID");
            stkMst.CodeType = Utils.JSON_String(jsonObjectDetails, "CODETYPE");
            stkMst.Code = Utils.JSON_String(jsonObjectDetails, "CODE");
            stkMst.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            stkMst.Description = Utils.JSON_String(jsonObjectDetails, "DESCRIPTION");
            stkMst.GLAccNo = Utils.JSON_Int(jsonObjectDetails, "GLACCNO");
            stkMst.UserFld1 = Utils.JSON_String(jsonObjectDetails, "USERFLD1");
            stkMst.UserFld2 = Utils.JSON_String(jsonObjectDetails, "USERFLD2");
            stkMst.UserFld3 = Utils.JSON_String(jsonObjectDetails, "USERFLD3");
            stkMst.AllowVAT = Utils.JSON_String(jsonObjectDetails, "ALLOWVAT");
            stkMst.TxTp = Utils.JSON_String(jsonObjectDetails, "TXTP");
            stkMst.SystemField = Utils.JSON_String(jsonObjectDetails, "SYSTEMFIELD");
            stkMst.GLSubAccNo = Utils.JSON_Int(jsonObjectDetails, "GLSUBACCNO");
            return stkMst;
        } else
            return null;
    }
    /**
     * Reads the SYSBRSHARE settings of a branch: six SH flags, each kept as a string. CO and
     * BRANCH each fall back to the session values when empty, and the fallback runs before the
     * flags are read.
     */
    public static SYSBRSHARE JSON2SYSBRSHARE(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SYSBRSHARE sysbrshare = new SYSBRSHARE();

            sysbrshare.CO = Utils.JSON_String(jsonObjectDetails, "CO");
            sysbrshare.BRANCH = Utils.JSON_String(jsonObjectDetails, "BRANCH");
            if (sysbrshare.CO.isEmpty())
                sysbrshare.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            if (sysbrshare.BRANCH.isEmpty())
                sysbrshare.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
            sysbrshare.SHSTK = Utils.JSON_String(jsonObjectDetails, "SHSTK");
            sysbrshare.SHCRD = Utils.JSON_String(jsonObjectDetails, "SHCRD");
            sysbrshare.SHDEB = Utils.JSON_String(jsonObjectDetails, "SHDEB");
            sysbrshare.SHGLG = Utils.JSON_String(jsonObjectDetails, "SHGLG");
            sysbrshare.SHPUR = Utils.JSON_String(jsonObjectDetails, "SHPUR");
            sysbrshare.SHVIP = Utils.JSON_String(jsonObjectDetails, "SHVIP");
            return sysbrshare;
        } else
            return null;
    }

    /**
     * Builds a SYSWH warehouse entry. It applies the same independent CO and Branch fallback as
     * the branch-sharing converter, then copies WH and WHNAME.
     */
    public static SYSWH JSON2WH(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SYSWH syswh = new SYSWH();

            syswh.CO = Utils.JSON_String(jsonObjectDetails, "CO");
            syswh.Branch = Utils.JSON_String(jsonObjectDetails, "BRANCH");
            if (syswh.CO.isEmpty())
                syswh.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            if (syswh.Branch.isEmpty())
                syswh.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            syswh.WH = Utils.JSON_String(jsonObjectDetails, "WH");
            syswh.WHNAME = Utils.JSON_String(jsonObjectDetails, "WHNAME");
            return syswh;
        } else
            return null;
    }

    /**
     * Packs an app promotion header into a ComboItem: LINE goes to subtext1, CODE to subtext2,
     * DESCRIPTION to title, and CO and BRANCH to subtext3 and subtext4; recid is not set. LINE is
     * read as a string, so sorting by it is text order, where "10" comes before "9".
     */
    public static ComboItem JSON2APPHDRPROMO(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            ComboItem sysPromo = new ComboItem();

            sysPromo.subtext1 = Utils.JSON_String  (jsonObjectDetails, "LINE");
            sysPromo.subtext2 = Utils.JSON_String  (jsonObjectDetails, "CODE");
            sysPromo.title = Utils.JSON_String  (jsonObjectDetails, "DESCRIPTION");
            sysPromo.subtext3 = Utils.JSON_String  (jsonObjectDetails, "CO");
            sysPromo.subtext4 = Utils.JSON_String  (jsonObjectDetails, "BRANCH");
            return sysPromo;
        } else
            return null;
    }

    /**
     * Maps a SysAppParam. RECID and PARAMNO are ints. PARAMVALUE is kept as a string beside
     * FIELDTYPE and FIELDDETAILS, so turning it into a typed setting is left to the code that
     * reads the object.
     */
    public static SysAppParam JSON2APPPARAM(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysAppParam sysAPPPARAM = new SysAppParam();

            sysAPPPARAM.RECID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            sysAPPPARAM.CO = Utils.JSON_String  (jsonObjectDetails, "CO");
            sysAPPPARAM.MOD = Utils.JSON_String  (jsonObjectDetails, "MOD");
            sysAPPPARAM.PARAMNO = Utils.JSON_Int  (jsonObjectDetails, "PARAMNO");
            sysAPPPARAM.PARAMNAME = Utils.JSON_String  (jsonObjectDetails, "PARAMNAME");
            sysAPPPARAM.PARAMVALUE = Utils.JSON_String  (jsonObjectDetails, "PARAMVALUE");
            sysAPPPARAM.FIELDTYPE = Utils.JSON_String  (jsonObjectDetails, "FIELDTYPE");
            sysAPPPARAM.FIELDDETAILS = Utils.JSON_String  (jsonObjectDetails, "FIELDDETAILS");
            return sysAPPPARAM;
        } else
            return null;
    }


    /**
     * Builds an APPFCMTokens record. RecID is an int; the project, client flag, token, device
     * details, last user, created and active stamps, the two notification flags and the app id and
     * version are all strings.
     */
    public static APPFCMTokens JSON2APPFCMToken(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            APPFCMTokens  token = new APPFCMTokens();

            token.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            token.CO = Utils.JSON_String  (jsonObjectDetails, "CO");
            token.ProjectID = Utils.JSON_String  (jsonObjectDetails, "PROJECTID");
            token.ISCLIENT = Utils.JSON_String  (jsonObjectDetails, "ISCLIENT");
            token.TOKEN = Utils.JSON_String  (jsonObjectDetails, "TOKEN");
            token.DEVICETYPE = Utils.JSON_String  (jsonObjectDetails, "DEVICETYPE");
            token.DEVICEID = Utils.JSON_String  (jsonObjectDetails, "DEVICEID");
            token.LAST_USERCODE = Utils.JSON_String  (jsonObjectDetails, "LAST_USERCODE");
            token.LAST_USERNAME = Utils.JSON_String  (jsonObjectDetails, "LAST_USERNAME");
            token.CREATED_DATE = Utils.JSON_String  (jsonObjectDetails, "CREATED_DATE");
            token.CREATED_TIME = Utils.JSON_String  (jsonObjectDetails, "CREATED_TIME");
            token.ACTIVE_DATE = Utils.JSON_String  (jsonObjectDetails, "ACTIVE_DATE");
            token.ACTIVE_TIME = Utils.JSON_String  (jsonObjectDetails, "ACTIVE_TIME");
            token.DEVICENAME = Utils.JSON_String  (jsonObjectDetails, "DEVICENAME");
            token.No_Chat_Notification = Utils.JSON_String  (jsonObjectDetails, "NO_CHAT_NOTIFICATION");
            token.Only_My_Notification = Utils.JSON_String  (jsonObjectDetails, "ONLY_MY_NOTIFICATION");
            token.APPID = Utils.JSON_String  (jsonObjectDetails, "APPID");
            token.APPVERSION = Utils.JSON_String  (jsonObjectDetails, "APPVERSION");
            return token;
        } else
            return null;
    }

    /**
     * Maps an APPFCMProjects row: RecID as an int, and CO, PROJECTID, ISCLIENT and SERVICEACCOUNT
     * as strings. PROJECTID is the value token rows carry as ProjectID.
     */
    public static APPFCMProjects JSON2APPFCMProjects(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            APPFCMProjects proj = new APPFCMProjects();

            proj.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            proj.CO = Utils.JSON_String  (jsonObjectDetails, "CO");
            proj.ProjectID = Utils.JSON_String  (jsonObjectDetails, "PROJECTID");
            proj.IsClient = Utils.JSON_String  (jsonObjectDetails, "ISCLIENT");
            proj.ServiceAccount = Utils.JSON_String  (jsonObjectDetails, "SERVICEACCOUNT");
            return proj;
        } else
            return null;
    }

    /**
     * Maps a SysAppWidget row. RECID, LINE and MAX_ITEMS are ints, so widgets on a PAGE can be
     * ordered by LINE numerically. The type, display, layout, app and parameter settings are
     * strings.
     */
    public static SysAppWidget JSON2APPWIDGET(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysAppWidget sysAppWidget = new SysAppWidget();

            sysAppWidget.RECID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            sysAppWidget.PAGE = Utils.JSON_String  (jsonObjectDetails, "PAGE");
            sysAppWidget.LINE = Utils.JSON_Int  (jsonObjectDetails, "LINE");
            sysAppWidget.MAX_ITEMS = Utils.JSON_Int  (jsonObjectDetails, "MAX_ITEMS");
            sysAppWidget.TYPE = Utils.JSON_String  (jsonObjectDetails, "TYPE");
            sysAppWidget.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails, "DESCRIPTION");
            sysAppWidget.DISPLAY = Utils.JSON_String  (jsonObjectDetails, "DISPLAY");
            sysAppWidget.VIEW_MORE = Utils.JSON_String  (jsonObjectDetails, "VIEW_MORE");
            sysAppWidget.LAYOUT = Utils.JSON_String  (jsonObjectDetails, "LAYOUT");
            sysAppWidget.APP = Utils.JSON_String  (jsonObjectDetails, "APP");
            sysAppWidget.PARAM = Utils.JSON_String  (jsonObjectDetails, "PARAM");
            sysAppWidget.PARAM_NAME = Utils.JSON_String  (jsonObjectDetails, "PARAM_NAME");
            sysAppWidget.DTO = Utils.JSON_String  (jsonObjectDetails, "DTO");
            return sysAppWidget;
        } else
            return null;
    }
    /**
     * Reads an APPStockBlacklist entry: RecID as an int, and DESCRIPTION and STOCKCODE as strings.
     */
    public static APPStockBlacklist JSON2APPStockBlacklist(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            APPStockBlacklist app = new APPStockBlacklist();

            app.RecID = Utils.JSON_Int  (jsonObjectDetails,"RECID");
            app.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails,"DESCRIPTION");
            app.STOCKCODE = Utils.JSON_String  (jsonObjectDetails,"STOCKCODE");

            return app;
        } else
            return null;
    }
    /**
     * Reads a SysAppBanner. Its APP field comes from the APPID key, as in JSON2APPPROMO, and
     * FROMDATE and TODATE stay strings, so no date-range check happens here.
     */
    public static SysAppBanner JSON2APPBANNER(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysAppBanner app = new SysAppBanner();

            app.RECID = Utils.JSON_Int  (jsonObjectDetails,"RECID");
            app.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails,"DESCRIPTION");
            app.FROMDATE = Utils.JSON_String  (jsonObjectDetails,"FROMDATE");
            app.TODATE = Utils.JSON_String  (jsonObjectDetails,"TODATE");
            app.CODE = Utils.JSON_String  (jsonObjectDetails,"CODE");
            app.APP = Utils.JSON_String  (jsonObjectDetails,"APPID");

            return app;
        } else
            return null;
    }

    /**
     * Maps an APPCOUPONS coupon. AMOUNT is a float; the validity dates, status, code, last
     * document used and create stamps are strings.
     */
    public static APPCOUPONS JSON2APPCOUPONS(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            APPCOUPONS app = new APPCOUPONS();

            app.RecID = Utils.JSON_Int  (jsonObjectDetails,"RECID");
            app.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails,"DESCRIPTION");
            app.FROMDATE = Utils.JSON_String  (jsonObjectDetails,"FROMDATE");
            app.TODATE = Utils.JSON_String  (jsonObjectDetails,"TODATE");
            app.CODE = Utils.JSON_String  (jsonObjectDetails,"CODE");
            app.STATUS = Utils.JSON_String  (jsonObjectDetails,"STATUS");
            app.AMOUNT = Utils.JSON_Float  (jsonObjectDetails,"AMOUNT");

            app.CO = Utils.JSON_String  (jsonObjectDetails,"CO");
            app.LAST_TXTP = Utils.JSON_String  (jsonObjectDetails,"LAST_TXTP");
            app.LAST_DOCNO = Utils.JSON_String  (jsonObjectDetails,"LAST_DOCNO");
            app.CREATEDATE = Utils.JSON_String  (jsonObjectDetails,"CREATEDATE");
            app.CREATETIME = Utils.JSON_String  (jsonObjectDetails,"CREATETIME");
            app.CREATEUSER = Utils.JSON_String  (jsonObjectDetails,"CREATEUSER");

            return app;
        } else
            return null;
    }

    /**
     * Reads an APPCOUPONTxan, one use of a coupon against an account and document. AMOUNT is a
     * float, and COUPONCODE carries the value that coupon rows hold as CODE.
     */
    public static APPCOUPONTxan JSON2APPCOUPONSTxan(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            APPCOUPONTxan app = new APPCOUPONTxan();

            app.RecID = Utils.JSON_Int  (jsonObjectDetails,"RECID");
            app.ACCOUNT = Utils.JSON_String  (jsonObjectDetails,"ACCOUNT");
            app.ACCOUNT_NAME = Utils.JSON_String  (jsonObjectDetails,"ACCOUNT_NAME");
            app.COUPONCODE = Utils.JSON_String  (jsonObjectDetails,"COUPONCODE");
            app.STATUS = Utils.JSON_String  (jsonObjectDetails,"STATUS");
            app.AMOUNT = Utils.JSON_Float  (jsonObjectDetails,"AMOUNT");

            app.CO = Utils.JSON_String  (jsonObjectDetails,"CO");
            app.TXTP = Utils.JSON_String  (jsonObjectDetails,"TXTP");
            app.DOCNO = Utils.JSON_String  (jsonObjectDetails,"DOCNO");
            app.TRANSDATE = Utils.JSON_String  (jsonObjectDetails,"TRANSDATE");
            app.TRANSTIME = Utils.JSON_String  (jsonObjectDetails,"TRANSTIME");
            app.DETAILS = Utils.JSON_String  (jsonObjectDetails,"DETAILS");

            return app;
        } else
            return null;
    }

     /**
      * Builds a POSTillMaster till record. CO and Branch are read first, and each falls back to
      * the session when empty. CASHUPNO, VOIDCOUNT and EXPRESSCALLTIME are ints. The floats,
      * tender amounts and counts, pickups, payouts, rounding and under/over figures are floats;
      * the remaining values are strings.
      */
     public static POSTillMaster JSON2TILL(JSONObject till) {

        if (till != null) {

            POSTillMaster row_data = new POSTillMaster();
            row_data.CO = Utils.JSON_String(till, "CO");
            row_data.Branch = Utils.JSON_String(till, "BRANCH");

            // Each fallback is independent, so CO "1" with an empty BRANCH keeps CO and takes the
            // session branch. Both fallbacks run before the other fields are read.
            if (row_data.CO.isEmpty()) {
                row_data.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }

            if (row_data.Branch.isEmpty()) {
                row_data.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }

            row_data.TILLNO = Utils.JSON_String(till, "TILLNO");
            row_data.NAME = Utils.JSON_String(till, "NAME");
            row_data.STATUS = Utils.JSON_String(till, "STATUS");
            row_data.UNLOCKKEY = Utils.JSON_String(till, "UNLOCKKEY");
            row_data.DefaultName = Utils.JSON_String(till, "DEFAULTNAME");

            row_data.CASHUPNO = Utils.JSON_Int(till, "CASHUPNO"); //Integer
            row_data.DOCPREFIX = Utils.JSON_String(till, "DOCPREFIX");
            row_data.TENDERCODE1 = Utils.JSON_String(till, "TENDERCODE1");
            row_data.TENDERCODE2 = Utils.JSON_String(till, "TENDERCODE2");

            row_data.TENDERCODE3 = Utils.JSON_String(till, "TENDERCODE3");
            row_data.TENDERCODE4 = Utils.JSON_String(till, "TENDERCODE4");
            row_data.LASTCASHUPDATE = Utils.JSON_String(till, "LASTCASHUPDATE");
            row_data.LASTCASHUPTIME = Utils.JSON_String(till, "LASTCASHUPTIME");

            row_data.LASTTXTP = Utils.JSON_String(till, "LASTTXTP");
            row_data.LASTDOCNO = Utils.JSON_String(till, "LASTDOCNO");
            row_data.DTODATE = Utils.JSON_String(till, "DTODATE");
            row_data.DTOTIME = Utils.JSON_String(till, "DTOTIME");

            row_data.DTOUSER = Utils.JSON_String(till, "DTOUSER");
            row_data.DTOMACID = Utils.JSON_String(till, "DTOMACID");
            row_data.TILLMESSAGE = Utils.JSON_String(till, "TILLMESSAGE");
            row_data.SEALNO = Utils.JSON_String(till, "SEALNO");

            row_data.SEALSECURITY = Utils.JSON_String(till, "SEALSECURITY");
            row_data.RELIEFTILL = Utils.JSON_String(till, "RELIEFTILL");
            row_data.TENDERFORM1 = Utils.JSON_String(till, "TENDERFORM1");
            row_data.TENDERFORM2 = Utils.JSON_String(till, "TENDERFORM2");

            row_data.TENDERFORM3 = Utils.JSON_String(till, "TENDERFORM3");
            row_data.TENDERFORM4 = Utils.JSON_String(till, "TENDERFORM4");
            row_data.RETURNTILL = Utils.JSON_String(till, "RETURNTILL");
            row_data.RETURNVOUCHERS = Utils.JSON_String(till, "RETURNVOUCHERS");

            row_data.AdminTill = Utils.JSON_String(till, "ADMINTILL");
            row_data.SysLock = Utils.JSON_String(till, "SYSLOCK");
            row_data.ParkSalesOnly = Utils.JSON_String(till, "PARKSALESONLY");
            row_data.ExpressTill = Utils.JSON_String(till, "EXPRESSTILL");

            row_data.ExpressStatus = Utils.JSON_String(till, "EXPRESSSTATUS");
            row_data.ExpressCallTill = Utils.JSON_String(till, "EXPRESSCALLTILL");
            row_data.TellerTill = Utils.JSON_String(till, "TELLERTILL");
            row_data.WalletKey = Utils.JSON_String(till, "WALLETKEY");

            row_data.WalletPin = Utils.JSON_String(till, "WALLETPIN");
            row_data.VOIDCOUNT = Utils.JSON_Int(till, "VOIDCOUNT"); // Integer
            row_data.ExpressCallTime = Utils.JSON_Int(till, "EXPRESSCALLTIME");

            // Opening and closing floats and the tender totals are copied as sent. No expected
            // cash is worked out here from OPENFLOAT, CASH, PICKUPS and PAYOUTS.
            row_data.OPENFLOAT = Utils.JSON_Float(till, "OPENFLOAT");
            row_data.CLOSEFLOAT = Utils.JSON_Float(till, "CLOSEFLOAT");
            row_data.CASH = Utils.JSON_Float(till, "CASH");
            row_data.CHEQUES = Utils.JSON_Float(till, "CHEQUES");

            row_data.CREDITCARDS = Utils.JSON_Float(till, "CREDITCARDS");
            row_data.VOUCHERS = Utils.JSON_Float(till, "VOUCHERS");
            row_data.TRANSFERS = Utils.JSON_Float(till, "TRANSFERS");

            row_data.TENDERAMOUNT1 = Utils.JSON_Float(till, "TENDERAMOUNT1");
            row_data.TENDERAMOUNT2 = Utils.JSON_Float(till, "TENDERAMOUNT2");
            row_data.TENDERAMOUNT3 = Utils.JSON_Float(till, "TENDERAMOUNT3");
            row_data.TENDERAMOUNT4 = Utils.JSON_Float(till, "TENDERAMOUNT4");

            // Counted amounts such as CASHCOUNT and CHEQUESCOUNT are stored beside the system
            // amounts. UnderOver is read as sent, not computed from the difference between them.
            row_data.CASHCOUNT = Utils.JSON_Float(till, "CASHCOUNT");
            row_data.CHEQUESCOUNT = Utils.JSON_Float(till, "CHEQUESCOUNT");
            row_data.CREDITCARDSCOUNT = Utils.JSON_Float(till, "CREDITCARDSCOUNT");
            row_data.VOUCHERSCOUNT = Utils.JSON_Float(till, "VOUCHERSCOUNT");

            row_data.TRANSFERSCOUNT = Utils.JSON_Float(till, "TRANSFERSCOUNT");
            row_data.TENDER1COUNT = Utils.JSON_Float(till, "TENDER1COUNT");
            row_data.TENDER2COUNT = Utils.JSON_Float(till, "TENDER2COUNT");
            row_data.TENDER3COUNT = Utils.JSON_Float(till, "TENDER3COUNT");

            row_data.TENDER4COUNT = Utils.JSON_Float(till, "TENDER4COUNT");
            row_data.PICKUPS = Utils.JSON_Float(till, "PICKUPS");
            row_data.PAYOUTS = Utils.JSON_Float(till, "PAYOUTS");
            row_data.DEFAULTFLOAT = Utils.JSON_Float(till, "DEFAULTFLOAT");

            row_data.ROUNDINGUP = Utils.JSON_Float(till, "ROUNDINGUP");
            row_data.ROUNDINGDOWN = Utils.JSON_Float(till, "ROUNDINGDOWN");
            row_data.CASHCOUNTGROSS = Utils.JSON_Float(till, "CASHCOUNTGROSS");
            row_data.MANDISCOUNT = Utils.JSON_Float(till, "MANDISCOUNT");

            row_data.MANTOTAL = Utils.JSON_Float(till, "MANTOTAL");
            row_data.UnderOver = Utils.JSON_Float(till, "UNDEROVER");
            row_data.Wallets = Utils.JSON_Float(till, "WALLETS");
            row_data.WalletsCount = Utils.JSON_Float(till, "WALLETSCOUNT");

            return row_data;

        } else {
            return null;
        }

    }
     
        /**
         * Builds a SysUser. USERID is an int, the tender limits are floats, and the rest are
         * strings; the phone is taken from the CELLNO key. USERNAME is read twice with the same
         * key. DTO is not read from the row: it is stamped with the current time formatted by
         * Utils.dateFullFormat, so two conversions of the same row a second apart differ in DTO.
         */
        public static SysUser JSON2USER(JSONObject user) {

        if (user != null) {

            SysUser row_data = new SysUser();
            row_data.USERID = Utils.JSON_Int(user, "USERID");
            row_data.USERCODE = Utils.JSON_String(user, "USERCODE");
            row_data.USERPSWD = Utils.JSON_String(user, "USERPSWD");
            row_data.USERGROUP = Utils.JSON_String(user, "USERGROUP");
            row_data.USERNAME = Utils.JSON_String(user, "USERNAME");
            row_data.STATUS = Utils.JSON_String(user, "STATUS");
            row_data.DEFCO = Utils.JSON_String(user, "DEFCO");
            row_data.DEFBRANCH = Utils.JSON_String(user, "DEFBRANCH");
            row_data.DEFSALESREP = Utils.JSON_String(user, "DEFSALESREP");
            row_data.DEFACCOUNT = Utils.JSON_String(user, "DEFACCOUNT");
            row_data.DEFTILLNO = Utils.JSON_String(user, "DEFTILLNO");
            row_data.USERNAME = Utils.JSON_String(user, "USERNAME");
            row_data.SUPERVISOR = Utils.JSON_String(user, "SUPERVISOR");
            row_data.SUPERCARDNO = Utils.JSON_String(user, "SUPERCARDNO");
            row_data.DEFWH = Utils.JSON_String(user, "DEFWH");
            // The permission flags are copied as raw strings. How a user's flags combine with
            // those of the user group from JSON2USERGROUP is not decided here.
            row_data.AllowViewCost = Utils.JSON_String(user, "ALLOWVIEWCOST");
            row_data.AllowViewProfit = Utils.JSON_String(user, "ALLOWVIEWPROFIT");
            row_data.AllowCash = Utils.JSON_String(user, "ALLOWCASH");
            row_data.AllowCheques = Utils.JSON_String(user, "ALLOWCHEQUES");
            row_data.AllowCreditCards = Utils.JSON_String(user, "ALLOWCREDITCARDS");
            row_data.AllowVouchers = Utils.JSON_String(user, "ALLOWVOUCHERS");
            row_data.AllowTransfers = Utils.JSON_String(user, "ALLOWTRANSFERS");
            row_data.AllowTenderType1 = Utils.JSON_String(user, "ALLOWTENDERTYPE1");
            row_data.AllowTenderType2 = Utils.JSON_String(user, "ALLOWTENDERTYPE2");
            row_data.AllowTenderType3 = Utils.JSON_String(user, "ALLOWTENDERTYPE3");
            row_data.AllowTenderType4 = Utils.JSON_String(user, "ALLOWTENDERTYPE4");
            row_data.TenderType1 = Utils.JSON_String(user, "TENDERTYPE1");
            row_data.TenderType2 = Utils.JSON_String(user, "TENDERTYPE2");
            row_data.TenderType3 = Utils.JSON_String(user, "TENDERTYPE3");
            row_data.TenderType4 = Utils.JSON_String(user, "TENDERTYPE4");
            row_data.TenderForm1 = Utils.JSON_String(user, "TENDERFORM1");
            row_data.TenderForm2 = Utils.JSON_String(user, "TENDERFORM2");
            row_data.TenderForm3 = Utils.JSON_String(user, "TENDERFORM3");
            row_data.TenderForm4 = Utils.JSON_String(user, "TENDERFORM4");
            // The timestamp comes from new Date(), the clock of the device running the conversion,
            // and its text form follows whatever pattern Utils.dateFullFormat holds.
            row_data.DTO = Utils.dateFullFormat.format(new Date());
            row_data.EMAIL = Utils.JSON_String(user, "EMAIL");
            row_data.PHONE = Utils.JSON_String(user, "CELLNO");
            row_data.ProfitCalcCost = Utils.JSON_String(user, "PROFITCALCCOST");
            row_data.LimitCash = Utils.JSON_Float(user, "LIMITCASH");
            row_data.LimitCheques = Utils.JSON_Float(user, "LIMITCHEQUES");
            row_data.LimitCreditCards = Utils.JSON_Float(user, "LIMITCREDITCARDS");
            row_data.LimitVouchers = Utils.JSON_Float(user, "LIMITVOUCHERS");
            row_data.LimitTransfers = Utils.JSON_Float(user, "LIMITTRANSFERS");
            row_data.LimitTenderType1 = Utils.JSON_Float(user, "LIMITTENDERTYPE1");
            row_data.LimitTenderType2 = Utils.JSON_Float(user, "LIMITTENDERTYPE2");
            row_data.LimitTenderType3 = Utils.JSON_Float(user, "LIMITTENDERTYPE3");
            row_data.LimitTenderType4 = Utils.JSON_Float(user, "LIMITTENDERTYPE4");

            return row_data;

        } else {
            return null;
        }

    }

    /**
     * Builds a SysUserGroup with the same tender permission, type, form and limit fields as
     * JSON2USER, plus the sale group allow and block lists. DTO is again stamped with the current
     * time rather than read from the row.
     */
    public static SysUserGroup JSON2USERGROUP(JSONObject userGroup) {

        if (userGroup != null) {

            SysUserGroup row_data = new SysUserGroup();
            row_data.USERGROUP = Utils.JSON_String(userGroup, "USERGROUP");
            row_data.GROUPDESC = Utils.JSON_String(userGroup, "GROUPDESC");
            row_data.GroupType = Utils.JSON_String(userGroup, "GROUPTYPE");
            row_data.AllowSaleGroup = Utils.JSON_String(userGroup, "ALLOWSALEGROUP");
            row_data.BlockSaleGroup = Utils.JSON_String(userGroup, "BLOCKSALEGROUP");
            row_data.AllowViewCost = Utils.JSON_String(userGroup, "ALLOWVIEWCOST");
            row_data.AllowViewProfit = Utils.JSON_String(userGroup, "ALLOWVIEWPROFIT");
            row_data.AllowCash = Utils.JSON_String(userGroup, "ALLOWCASH");
            row_data.AllowCheques = Utils.JSON_String(userGroup, "ALLOWCHEQUES");
            row_data.AllowCreditCards = Utils.JSON_String(userGroup, "ALLOWCREDITCARDS");
            row_data.AllowVouchers = Utils.JSON_String(userGroup, "ALLOWVOUCHERS");
            row_data.AllowTransfers = Utils.JSON_String(userGroup, "ALLOWTRANSFERS");
            row_data.AllowTenderType1 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE1");
            row_data.AllowTenderType2 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE2");
            row_data.AllowTenderType3 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE3");
            row_data.AllowTenderType4 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE4");
            row_data.TenderType1 = Utils.JSON_String(userGroup, "TENDERTYPE1");
            row_data.TenderType2 = Utils.JSON_String(userGroup, "TENDERTYPE2");
            row_data.TenderType3 = Utils.JSON_String(userGroup, "TENDERTYPE3");
            row_data.TenderType4 = Utils.JSON_String(userGroup, "TENDERTYPE4");
            row_data.TenderForm1 = Utils.JSON_String(userGroup, "TENDERFORM1");
            row_data.TenderForm2 = Utils.JSON_String(userGroup, "TENDERFORM2");
            row_data.TenderForm3 = Utils.JSON_String(userGroup, "TENDERFORM3");
            row_data.TenderForm4 = Utils.JSON_String(userGroup, "TENDERFORM4");
            row_data.DTO = Utils.dateFullFormat.format(new Date());
            row_data.ProfitCalcCost = Utils.JSON_String(userGroup, "PROFITCALCCOST");
            row_data.LimitCash = Utils.JSON_Float(userGroup, "LIMITCASH");
            row_data.LimitCheques = Utils.JSON_Float(userGroup, "LIMITCHEQUES");
            row_data.LimitCreditCards = Utils.JSON_Float(userGroup, "LIMITCREDITCARDS");
            row_data.LimitVouchers = Utils.JSON_Float(userGroup, "LIMITVOUCHERS");
            row_data.LimitTransfers = Utils.JSON_Float(userGroup, "LIMITTRANSFERS");
            row_data.LimitTenderType1 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE1");
            row_data.LimitTenderType2 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE2");
            row_data.LimitTenderType3 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE3");
            row_data.LimitTenderType4 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE4");

            return row_data;

        } else {
            return null;
        }

    }

        
    /**
     * Maps a SysAppPromo line: RECID is an int, and the two descriptions, the promotion code and
     * type are strings. APP is read from the APPID key.
     */
    public static SysAppPromo JSON2APPPROMO(JSONObject appPromo){
        
        if (appPromo != null) {
            
            SysAppPromo row_data = new SysAppPromo();
            row_data.RECID = Utils.JSON_Int(appPromo, "RECID");
            row_data.CPR_DESCRIPTION = Utils.JSON_String(appPromo,"CPR_DESCRIPTION"); 
            row_data.VAR_DESCRIPTION = Utils.JSON_String(appPromo,"VAR_DESCRIPTION"); 
            row_data.PROMOTION = Utils.JSON_String(appPromo, "PROMOTION");
            row_data.PROMOTIONTYPE = Utils.JSON_String(appPromo, "PROMOTIONTYPE");
            row_data.APP = Utils.JSON_String(appPromo, "APPID");
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Reads a SysNumbers row. CO, Branch, TxTp, ModCode and FieldCode are strings and NUMBER is an
     * int. No session fallback is applied, unlike JSON2REPS, so an empty CO stays empty.
     */
    public static SysNumbers JSON2NUMBERS(JSONObject numbers){
        
        if (numbers != null) {
            
            SysNumbers row_data= new SysNumbers();            
            row_data.CO = Utils.JSON_String(numbers, "CO");
            row_data.Branch =Utils.JSON_String(numbers, "BRANCH");
            row_data.TxTp =Utils.JSON_String(numbers, "TXTP");
            row_data.ModCode = Utils.JSON_String(numbers, "MODCODE");
            row_data.FieldCode = Utils.JSON_String(numbers, "FIELDCODE");
            row_data.Number = Utils.JSON_Int(numbers, "NUMBER");
            
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Maps an STKAdjReasons row: CO, CODE and DESCRIPTION are plain strings, and there is no
     * record id.
     */
    public static STKAdjReasons JSON2ADJREASONS(JSONObject reason){
        
        if (reason != null) {
            
            STKAdjReasons row_data= new STKAdjReasons();            
            row_data.CO = Utils.JSON_String(reason, "CO");
            row_data.CODE =Utils.JSON_String(reason, "CODE");
            row_data.DESCRIPTION =Utils.JSON_String(reason, "DESCRIPTION");              
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Builds a SysSalesRep. Empty CO and Branch are each replaced by the session values before
     * REPCODE and REPNAME are read, so a row with CO "1" and an empty BRANCH keeps "1" and takes
     * the session branch.
     */
    public static SysSalesRep JSON2REPS(JSONObject reps){
        
        if (reps != null) {
            
            SysSalesRep row_data= new SysSalesRep();            
            row_data.CO = Utils.JSON_String(reps, "CO");
            row_data.Branch =Utils.JSON_String(reps, "BRANCH");
            if(row_data.CO.isEmpty()){
               row_data.CO=GLOBAL_SESSION.ACCOUNT_COMPANY ; 
            }
            
            if(row_data.Branch.isEmpty()){
               row_data.Branch=GLOBAL_SESSION.ACCOUNT_BRANCH ; 
            }
            
            row_data.RepCode =Utils.JSON_String(reps, "REPCODE");
            row_data.RepName = Utils.JSON_String(reps, "REPNAME");
            return row_data;            
            
            } else {
            return null;
        }
   }

    /**
     * Maps an ORDPickSlipSerials row, a serial number on a pick slip. PICKSLIPNO and RecID are
     * ints, while DOCNO stays a string, as in the other pick slip converters.
     */
    public static ORDPickSlipSerials JSON2PICKSERIALS(JSONObject pickSerials) {

        if (pickSerials != null) {

            ORDPickSlipSerials det = new ORDPickSlipSerials();
            det.RecID = Utils.JSON_Int(pickSerials,"RECID");
            det.CO = Utils.JSON_String(pickSerials,"CO");
            det.Branch =Utils.JSON_String(pickSerials,"BRANCH");
            det.Account =Utils.JSON_String(pickSerials,"ACCOUNT");
            det.PickSlipNo =Utils.JSON_Int(pickSerials,"PICKSLIPNO");
            det.TxTp = Utils.JSON_String(pickSerials,"TXTP");
            det.DocNo =Utils.JSON_String(pickSerials,"DOCNO");
            det.StockCode =Utils.JSON_String(pickSerials,"STOCKCODE");
            det.LinkCode =Utils.JSON_String(pickSerials,"LINKCODE");
            det.SerialNo =Utils.JSON_String(pickSerials,"SerialNo");
            
            return det;

        } else {
            return null;
        }
    }

    /**
     * Reads an ORDPickSlipDet line. The ordered, already-picked and to-pick quantities and on-hand
     * are floats; Unit comes from the UNITS key as an int; the current bin comes from BINLOCATION
     * and NewBinLocation from PICKBINLOC. No remaining quantity is computed: ORDQTY 10 and
     * ALREADYPICKED 4 are copied as 10 and 4, and no check that PICKQTY stays within 6 is made
     * here.
     */
    public static ORDPickSlipDet JSON2PICKDET(JSONObject pickdet) {

        if (pickdet != null) {

            ORDPickSlipDet det = new ORDPickSlipDet();
            det.RecID = Utils.JSON_Int(pickdet,"RECID");
            det.CO = Utils.JSON_String(pickdet,"CO");
            det.Branch =Utils.JSON_String(pickdet,"BRANCH");
            det.Account =Utils.JSON_String(pickdet,"ACCOUNT");
            det.PickSlipNo =Utils.JSON_Int(pickdet,"PICKSLIPNO");
            det.TxTp = Utils.JSON_String(pickdet,"TXTP");
            det.DocNo =Utils.JSON_String(pickdet,"DOCNO");
            det.StockCode =Utils.JSON_String(pickdet,"STOCKCODE");
            det.LinkCode =Utils.JSON_String(pickdet,"LINKCODE");
            det.Description1 =Utils.JSON_String(pickdet,"DESCRIPTION1");
            det.Description2 =Utils.JSON_String(pickdet,"DESCRIPTION2");
            det.OrdQty =Utils.JSON_Float(pickdet,"ORDQTY");
            det.AlreadyPicked = Utils.JSON_Float(pickdet, "ALREADYPICKED");
            det.PickQty = Utils.JSON_Float(pickdet,"PICKQTY");
            det.Unit = Utils.JSON_Int(pickdet,"UNITS");
            det.StockType =Utils.JSON_String(pickdet,"STOCKTYPE");
            det.OnHand = Utils.JSON_Float(pickdet,"ONHAND");
            det.BinLocation =Utils.JSON_String(pickdet,"BINLOCATION");
            det.NewBinLocation =Utils.JSON_String(pickdet,"PICKBINLOC");
            
            return det;

        } else {
            return null;
        }
    }

    /**
     * Builds an ORDPickSlipHdr. It calls Utils through its full package name instead of the short
     * name used elsewhere; both refer to the same class, since this file is in that package and
     * has no import for Utils. The create, close and import stamps are separate user, date and
     * time strings.
     */
    public static ORDPickSlipHdr JSON2PICKHDR(JSONObject jsonObject) {
        if (jsonObject != null) {
            ORDPickSlipHdr rs = new ORDPickSlipHdr();
            rs.RecID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.Branch = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.Account = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ACCOUNT");
            rs.PickSlipNo = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "PICKSLIPNO");
            rs.TxTp = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TXTP");
            rs.DocNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DOCNO");
            rs.Status = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            rs.Picker = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PICKER");
            rs.CreateDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CREATEDATE");
            rs.CreateTime = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CREATETIME");
            rs.CreateUser = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CREATEUSER");
            rs.CloseUser = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CLOSEUSER");
            rs.CloseDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CLOSEDATE");
            rs.CloseTime = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CLOSETIME");
            rs.ImportDocNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IMPORTDOCNO");
            rs.ImportTxTp = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IMPORTTXTP");
            rs.ImportUser = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IMPORTUSER");
            rs.ImportDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IMPORTDATE");
            rs.ImportTime = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IMPORTTIME");
            rs.WH = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "WH");
            rs.END_CHATS = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "END_CHATS");
            return rs;
        }
        return null;
    }

    /**
     * Maps a PROMO_CONTRACT_SUPPLIER row. CPRNO and ACCOUNT tie it to a contract; COSTPLUS,
     * COSTPLUSF, SELLPLUS, SELLMINUS and DISCOUNT are floats; the allow, exclude, force and promo
     * flags and PRICERULE are strings.
     */
    public static PROMO_CONTRACT_SUPPLIER JSON2PROMO_CONTRACT_SUPPLIER(JSONObject jsonObject) {
        if (jsonObject != null) {
            PROMO_CONTRACT_SUPPLIER rs = new PROMO_CONTRACT_SUPPLIER();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.BRANCH = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.CPRNO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CPRNO");
            rs.ACCOUNT = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ACCOUNT");
            rs.PRICECODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRICECODE");
            rs.COSTPLUS = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTPLUS");
            rs.COSTPLUSF = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTPLUSF");
            rs.SELLPLUS = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLPLUS");
            rs.SELLMINUS = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLMINUS");
            rs.ALLOWPROMO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ALLOWPROMO");
            rs.EXCLUDEACC = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "EXCLUDEACC");
            rs.EXCLUDETENDER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "EXCLUDETENDER");
            rs.SELLMINUSPROMO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SELLMINUSPROMO");
            rs.SELLPLUSPROMO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SELLPLUSPROMO");
            rs.DISCOUNT = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DISCOUNT");
            rs.FORCEPRICE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FORCEPRICE");
            rs.PriceRule = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRICERULE");
            rs.CPRTYPE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CPRTYPE");
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");
            return rs;
        }
        return null;
    }

    /**
     * Reads one contract price line into STKCprDet. The quantity band and limits (FROMQTY, TOQTY,
     * MAXQTY, MINBUY), prices, discounts, free stock, costs and sales figures are floats; PAGENO,
     * UNITS, DEALRANGEDAYS and LOYALTYPNTS are ints. A band is copied as two bounds with no check,
     * so FROMQTY 10 with TOQTY 5 passes through as given.
     */
    public static STKCprDet JSON2PROMO_CONTRACT_PRICE(JSONObject jsonObject) {
        if (jsonObject != null) {
            STKCprDet rs = new STKCprDet();

            rs.RecID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.Branch = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.CPRNO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CPRNO");
            rs.STOCKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STOCKCODE");
            rs.LINKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LINKCODE");
            rs.DESCRIPTION1 = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION1");
            rs.VATCode = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VATCODE");
            rs.PRCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRCODE");
            rs.FROMQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "FROMQTY");
            rs.TOQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOQTY");
            rs.DISCOUNTPERC = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DISCOUNTPERC");
            rs.PRICEINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PRICEINCL");
            rs.PRICEEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PRICEEXCL");
            rs.MAXQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "MAXQTY");
            rs.FREESTOCKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FREESTOCKCODE");
            rs.FREELINKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FREELINKCODE");
            rs.FREEDESCRIPTION1 = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FREEDESCRIPTION1");
            rs.FREEQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "FREEQTY");
            rs.FREEPER = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "FREEPER");
            rs.LASTCOSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "LASTCOSTEXCL");
            rs.AVGCOSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "AVGCOSTEXCL");
            rs.BUYCOSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "BUYCOSTEXCL");
            rs.REBAMNT = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "REBAMNT");
            // The sales figures are copied as sent. SalesProfit is not derived from SALESEXCL
            // minus SALESCOSTEXCL, so the server's rounding is kept.
            rs.SALESQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESQTY");
            rs.SALESEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESEXCL");
            rs.PAGENO = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "PAGENO");
            rs.SCALERANGE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SCALERANGE");
            rs.MINBUY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "MINBUY");
            rs.SPOTNO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SPOTNO");
            rs.Units = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "UNITS");
            rs.LastCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "LASTCOSTINCL");
            rs.AvgCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "AVGCOSTINCL");
            rs.BuyCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "BUYCOSTINCL");
            rs.SalesCostExcl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESCOSTEXCL");
            rs.SalesVAT = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESVAT");
            rs.SalesProfit = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESPROFIT");
            rs.SalesIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESINCL");
            rs.SalesRebate = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESREBATE");
            rs.ProductionDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRODUCTIONDATE");
            rs.DealRangeDays = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "DEALRANGEDAYS");
            rs.LoyaltyPnts = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "LOYALTYPNTS");
            rs.PriceDiscount = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PRICEDISCOUNT");
            rs.VoucherDiscount = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "VOUCHERDISCOUNT");
            rs.Scale = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SCALE");
            rs.PriceRule = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRICERULE");
            rs.CPRTYPE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CPRTYPE");
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");

            return rs;
        }
        return null;
    }

    /**
     * Builds a PROMO_VARIANT_PRICE band. VARIANTPROMO and TOTAL_BUY_QTY are ints; PERQTY and the
     * quantity band are floats. Both the original and the promotional prices are kept, so the
     * reader can compare them: ORIGSELLINCL 20 against PRICEINCL 15 is a gap of 5, which this
     * method does not compute.
     */
    public static PROMO_VARIANT_PRICE JSON2PROMO_VARIANT_PRICE(JSONObject jsonObject) {
        if (jsonObject != null) {
            PROMO_VARIANT_PRICE rs = new PROMO_VARIANT_PRICE();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.VARIANTPROMO = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "VARIANTPROMO");
            rs.TOTAL_BUY_QTY = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "TOTAL_BUY_QTY");
            rs.VARIANTCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VARIANTCODE");
            rs.PERQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PERQTY");
            rs.STATUS = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            rs.FROMQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "FROMQTY");
            rs.TOQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOQTY");
            rs.ORIGSELLEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "ORIGSELLEXCL");
            rs.ORIGSELLINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "ORIGSELLINCL");
            rs.PRICEEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PRICEEXCL");
            rs.PRICEINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PRICEINCL");
            return rs;
        }
        return null;
    }

    /**
     * Maps a POSVIPRewardDet line. VIPREWARDCODE goes into RewardCode, the item codes and the
     * quantity band are copied, and POINTS goes into Points as an int.
     */
    public static POSVIPRewardDet JSON2VIPREWARDS(JSONObject jsonObject) {
        if (jsonObject != null) {
            POSVIPRewardDet rs = new POSVIPRewardDet();
            rs.RecID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.RewardCode = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VIPREWARDCODE");
            rs.STOCKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STOCKCODE");
            rs.DESCRIPTION1 = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION1");
            rs.LINKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LINKCODE");
            rs.FROMQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "FROMQTY");
            rs.TOQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOQTY");
            rs.Points = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "POINTS");
            return rs;
        }
        return null;
    }

    /**
     * Reads a PROMO_VARIANT_HDR. VARIANTPROMO is an int, matching the same key in
     * JSON2PROMO_VARIANT_PRICE, and the dates stay strings, so no active-date check happens here.
     */
    public static PROMO_VARIANT_HDR JSON2PROMO_VARIANT_HDR(JSONObject jsonObject) {

        if (jsonObject != null) {
            PROMO_VARIANT_HDR rs = new PROMO_VARIANT_HDR();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.VARIANTPROMO = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "VARIANTPROMO");
            rs.STATUS = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            rs.VARPROMTYPE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VARPROMTYPE");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.BRANCH = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.DESCRIPTION = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION");
            rs.FROMDATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FROMDATE");
            rs.TODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TODATE");
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");
            return rs;
        }
        return null;
    }

    /**
     * Builds a PROMO_COMBO_HDR. COMBONO is a string, MAXCUST an int, and the sell, cost and
     * default sell values are floats copied as sent.
     */
    public static PROMO_COMBO_HDR JSON2PROMO_COMBO_HDR(JSONObject jsonObject) {
        if (jsonObject != null) {
            PROMO_COMBO_HDR rs = new PROMO_COMBO_HDR();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.STATUS = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.BRANCH = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.DESCRIPTION = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION");
            rs.FROMDATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FROMDATE");
            rs.TODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TODATE");
            rs.COMBONO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "COMBONO");
            rs.MAXCUST = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "MAXCUST");
            rs.SELLEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLEXCL");
            rs.SELLINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLINCL");
            rs.COSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTEXCL");
            rs.COSTINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTINCL");
            rs.DEFSELLEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DEFSELLEXCL");
            rs.DEFSELLINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DEFSELLINCL");
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");
            return rs;
        }
        return null;
    }

    /**
     * Reads one item of a combo into PROMO_COMBO_PRICE. It repeats the combo's sell and cost
     * values and adds the item's quantity, totals and PERCOFTOTAL, all copied as sent. The share
     * is not recomputed: TOTALINCL 30 in a combo with SELLINCL 120 would be 25 percent, but the
     * server's figure is what is kept.
     */
    public static PROMO_COMBO_PRICE JSON2PROMO_COMBO_PRICE(JSONObject jsonObject) {
        if (jsonObject != null) {
            PROMO_COMBO_PRICE rs = new PROMO_COMBO_PRICE();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.BRANCH = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "BRANCH");
            rs.DESCRIPTION = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION");
            rs.COMBONO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "COMBONO");
            rs.SELLEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLEXCL");
            rs.SELLINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SELLINCL");
            rs.COSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTEXCL");
            rs.COSTINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "COSTINCL");
            rs.DEFSELLEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DEFSELLEXCL");
            rs.DEFSELLINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "DEFSELLINCL");
            rs.VARIANTCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VARIANTCODE");
            rs.STOCKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STOCKCODE");
            rs.LINKCODE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LINKCODE");
            rs.QUANTITY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "QUANTITY");
            rs.TOTCOSTEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOTCOSTEXCL");
            rs.TOTCOSTINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOTCOSTINCL");
            rs.TOTALEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOTALEXCL");
            rs.TOTALINCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TOTALINCL");
            rs.PERCOFTOTAL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "PERCOFTOTAL");
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");
            return rs;
        }
        return null;
    }

    /**
     * Maps an FLTEMPLOYEES row. Every field is a string, including the renewal dates, and there is
     * no record id, so the only key-like values are CO and EMPLNO.
     */
    public static FLTEMPLOYEES JSON2FLTEMPLOYEES(JSONObject jsonObject) {
        if (jsonObject != null) {
            FLTEMPLOYEES rs = new FLTEMPLOYEES();
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.EmplNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "EMPLNO");
            rs.SurName = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SURNAME");
            rs.FirstName = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FIRSTNAME");
            rs.CellPhone = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CELLPHONE");
            rs.IDNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "IDNO");
            rs.ContractNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CONTRACTNO");
            rs.LicenseRenewal = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LICENSERENEWAL");
            rs.LicenseCode = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LICENSECODE");
            rs.PDPNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PDPNO");
            rs.PDPRenewal = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PDPRENEWAL");
            rs.RoleType = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ROLETYPE");
            rs.AssignedBranch = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ASSIGNEDBRANCH");
            return rs;
        }
        return null;
    }

    /**
     * Builds an FLTVEHICLES record. FuelCapacity is an int here, while JSON2WKSVEHICLE reads a
     * fuel capacity as a float. Tonnage, AssetValue and InsureValue are floats; FINANCEPERIOD,
     * SERVICEINTERVALS, LASTSERVICEKM and LASTKM are ints; the remaining values are strings.
     */
    public static FLTVEHICLES JSON2FLTVEHICLES(JSONObject jsonObject) {
        if (jsonObject != null) {
            FLTVEHICLES rs = new FLTVEHICLES();
            rs.CO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CO");
            rs.RegisterNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "REGISTERNO");
            rs.LicenseNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LICENSENO");
            rs.Description = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DESCRIPTION");
            rs.VehicleType = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VEHICLETYPE");
            rs.Make = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "MAKE");
            rs.Model = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "MODEL");
            rs.Year = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "YEAR");
            rs.VINNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "VINNO");
            rs.EngineNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ENGINENO");
            rs.FuelType = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FUELTYPE");
            rs.FuelCapacity = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "FUELCAPACITY");
            rs.Tonnage = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "TONNAGE");
            rs.TransType = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TRANSTYPE");
            rs.TrackingID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TRACKINGID");
            rs.TollTagID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "TOLLTAGID");
            rs.LicenseRenewal = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LICENSERENEWAL");
            rs.CostCenter = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "COSTCENTER");
            rs.AssetValue = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "ASSETVALUE");
            rs.AssetValueDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "ASSETVALUEDATE");
            rs.InsuredBy = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "INSUREDBY");
            rs.InsurePolNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "INSUREPOLNO");
            rs.InsurePolRenewal = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "INSUREPOLRENEWAL");
            rs.InsureValue = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "INSUREVALUE");
            rs.MaintPlanBy = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "MAINTPLANBY");
            rs.MaintPlanNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "MAINTPLANNO");
            rs.MaintPlanExpDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "MAINTPLANEXPDATE");
            rs.FinanceBy = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FINANCEBY");
            rs.FinanceNo = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "FINANCENO");
            rs.FinancePeriod = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "FINANCEPERIOD");
            // The service interval and last service distance are copied, but no next service
            // distance is derived: LASTSERVICEKM 90000 with SERVICEINTERVALS 15000 stays two
            // values rather than becoming 105000.
            rs.ServiceIntervals = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "SERVICEINTERVALS");
            rs.LastServiceDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LASTSERVICEDATE");
            rs.LastServiceKM = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "LASTSERVICEKM");
            rs.LastKM = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "LASTKM");
            rs.Status = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            return rs;
        }
        return null;
    }

    /**
     * Maps a DeliveryTrip sheet: SHEETNO, REGNO, DRIVER, two assistants, status, comments, date
     * and time as strings, and STARTKM and ENDKM as ints. Distance is not computed; ENDKM 1250 and
     * STARTKM 1100 stay two values, and the difference of 150 is left to the reader.
     */
    public static DeliveryTrip JSON2DeliveryTrip(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTrip result = new DeliveryTrip();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.REGNO = Utils.JSON_String(objJSON, "REGNO");
            result.DRIVER = Utils.JSON_String(objJSON, "DRIVER");
            result.ASSISTANT1 = Utils.JSON_String(objJSON, "ASSISTANT1");
            result.ASSISTANT2 = Utils.JSON_String(objJSON, "ASSISTANT2");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.COMMENTS = Utils.JSON_String(objJSON, "COMMENTS");
            result.TRANSDATE = Utils.JSON_String(objJSON, "TRANSDATE");
            result.TRANSTIME = Utils.JSON_String(objJSON, "TRANSTIME");
            result.StartKM = Utils.JSON_Int(objJSON, "STARTKM");
            result.EndKM = Utils.JSON_Int(objJSON, "ENDKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Reads one stop of a trip sheet into DeliveryTripDetl. DISPATCHNO, SEQNO, DETAILLINES and
     * DROPOFFKM are ints, and TXTPDESC goes into TXTP_DESC. IBTNO is a string here although
     * JSON2DEBDISPHDR reads it as an int.
     */
    public static DeliveryTripDetl JSON2DeliveryTripDetl(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripDetl result = new DeliveryTripDetl();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.SEQNO = Utils.JSON_Int(objJSON, "SEQNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.RecipientDate = Utils.JSON_String(objJSON, "RECIPIENTDATE");
            result.RecipientTime = Utils.JSON_String(objJSON, "RECIPIENTTIME");
            result.RecipientName = Utils.JSON_String(objJSON, "RECIPIENTNAME");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.DISPDATE = Utils.JSON_String(objJSON, "DISPDATE");
            result.ADDRESS1 = Utils.JSON_String(objJSON, "ADDRESS1");
            result.ADDRESS2 = Utils.JSON_String(objJSON, "ADDRESS2");
            result.ADDRESS3 = Utils.JSON_String(objJSON, "ADDRESS3");
            result.ADDRESS4 = Utils.JSON_String(objJSON, "ADDRESS4");
            result.POSTCODE = Utils.JSON_String(objJSON, "POSTCODE");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.WH = Utils.JSON_String(objJSON, "WH");
            result.IBTNO = Utils.JSON_String(objJSON, "IBTNO");
            result.FROMBRANCH = Utils.JSON_String(objJSON, "FROMBRANCH");
            result.TOBRANCH = Utils.JSON_String(objJSON, "TOBRANCH");
            result.DETAILLINES = Utils.JSON_Int(objJSON, "DETAILLINES");
            result.DropOffKM = Utils.JSON_Int(objJSON, "DROPOFFKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Uses the same fields and keys as JSON2DeliveryTripDetl but builds a DeliveryTripRetn, so the
     * two read identical rows into different types and any new column needs a line in each.
     */
    public static DeliveryTripRetn JSON2DeliveryTripRetn(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripRetn result = new DeliveryTripRetn();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.SEQNO = Utils.JSON_Int(objJSON, "SEQNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.RecipientDate = Utils.JSON_String(objJSON, "RECIPIENTDATE");
            result.RecipientTime = Utils.JSON_String(objJSON, "RECIPIENTTIME");
            result.RecipientName = Utils.JSON_String(objJSON, "RECIPIENTNAME");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.DISPDATE = Utils.JSON_String(objJSON, "DISPDATE");
            result.ADDRESS1 = Utils.JSON_String(objJSON, "ADDRESS1");
            result.ADDRESS2 = Utils.JSON_String(objJSON, "ADDRESS2");
            result.ADDRESS3 = Utils.JSON_String(objJSON, "ADDRESS3");
            result.ADDRESS4 = Utils.JSON_String(objJSON, "ADDRESS4");
            result.POSTCODE = Utils.JSON_String(objJSON, "POSTCODE");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.WH = Utils.JSON_String(objJSON, "WH");
            result.IBTNO = Utils.JSON_String(objJSON, "IBTNO");
            result.FROMBRANCH = Utils.JSON_String(objJSON, "FROMBRANCH");
            result.TOBRANCH = Utils.JSON_String(objJSON, "TOBRANCH");
            result.DETAILLINES = Utils.JSON_Int(objJSON, "DETAILLINES");
            result.DropOffKM = Utils.JSON_Int(objJSON, "DROPOFFKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds a DeliveryTripLog entry. LONGITUDE and LATITUDE are read with JSON_Double, keeping
     * double precision for the coordinates, whereas the debtor master keeps keys with the same
     * names as strings. IMAGES is an int, and the action, value and log stamps are strings.
     */
    public static DeliveryTripLog JSON2DeliveryTripLog(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripLog result = new DeliveryTripLog();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.LOGDATE = Utils.JSON_String(objJSON, "LOGDATE");
            result.LOGTIME = Utils.JSON_String(objJSON, "LOGTIME");
            result.LOGUSER = Utils.JSON_String(objJSON, "LOGUSER");
            result.ACTION = Utils.JSON_String(objJSON, "ACTION");
            result.ACTIONVALUE = Utils.JSON_String(objJSON, "ACTIONVALUE");
            result.Longitude = Utils.JSON_Double(objJSON, "LONGITUDE");
            result.Latitude = Utils.JSON_Double(objJSON, "LATITUDE");
            result.IMAGES = Utils.JSON_Int(objJSON, "IMAGES");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Packs a trip image listing into a ComboItem: NOTES becomes the title, IMAGETYPE goes to
     * subtext1 and IMAGESIZE to subtext2. The slot layout matches JSON2SVMJOBIMG, except that the
     * title comes from NOTES rather than IMAGEDESC.
     */
    public static ComboItem JSON2TRIPIMG(JSONObject objJSON){
        if (objJSON != null) {
            ComboItem result = new ComboItem();
            result.recid = Utils.JSON_Int(objJSON, "RECID");
            result.title = Utils.JSON_String(objJSON, "NOTES");
            result.subtext1 = Utils.JSON_String(objJSON, "IMAGETYPE");
            result.subtext2 = Utils.JSON_String(objJSON, "IMAGESIZE");
            return result;
        }
        else{
            return null;
        }
    }
    
    /**
     * Builds the full DeliveryTripImage record rather than a list item. recID, LINENO and
     * DISPATCHNO are ints; GROUP, NOTES, IMAGETYPE and STATUS are strings.
     */
    public static DeliveryTripImage JSON2TRIPIMG_OBJ(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripImage result = new DeliveryTripImage();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.GROUP = Utils.JSON_String(objJSON, "GROUP");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.ImageType = Utils.JSON_String(objJSON, "IMAGETYPE");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.LINENO = Utils.JSON_Int(objJSON, "LINENO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Maps an APPORDERPAY payment. RecID and LINE are ints; the gross, net and fee amounts,
     * REFUND_AMOUNT and BALANCE are floats copied as sent. AMOUNT_NET is not worked out as
     * AMOUNT_GROSS minus AMOUNT_FEE here, so gross 100 with fee 3 keeps whatever net the row
     * holds, even if that is not 97.
     */
    public static APPORDERPAY JSON2APPORDERPAY(JSONObject objJSON){
        if (objJSON != null) {
            APPORDERPAY result = new APPORDERPAY();
            result.RecID = Utils.JSON_Int(objJSON, "RECID");
            result.LINE = Utils.JSON_Int(objJSON, "LINE");
            result.AMOUNT_GROSS = Utils.JSON_Float(objJSON, "AMOUNT_GROSS");
            result.AMOUNT_NET = Utils.JSON_Float(objJSON, "AMOUNT_NET");
            result.AMOUNT_FEE = Utils.JSON_Float(objJSON, "AMOUNT_FEE");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.PAYCODE = Utils.JSON_String(objJSON, "PAYCODE");
            result.MERCHANT_ID = Utils.JSON_String(objJSON, "MERCHANT_ID");
            result.TXAN_ID = Utils.JSON_String(objJSON, "TXAN_ID");
            result.REF1 = Utils.JSON_String(objJSON, "REF1");
            result.REF2 = Utils.JSON_String(objJSON, "REF2");
            result.REF3 = Utils.JSON_String(objJSON, "REF3");
            result.REF4 = Utils.JSON_String(objJSON, "REF4");
            result.REF5 = Utils.JSON_String(objJSON, "REF5");
            result.TRANSDATE = Utils.JSON_String(objJSON, "TRANSDATE");
            result.TRANSTIME = Utils.JSON_String(objJSON, "TRANSTIME");
            result.DRCR = Utils.JSON_String(objJSON, "DRCR");
            result.DETAILS = Utils.JSON_String(objJSON, "DETAILS");
            result.DTO = Utils.JSON_String(objJSON, "DTO");
            result.CARDNO = Utils.JSON_String(objJSON, "CARDNO");
            result.REFUND_TXAN_ID = Utils.JSON_String(objJSON, "REFUND_TXAN_ID");
            // The refund amount and BALANCE are copied independently. No check is made that
            // BALANCE equals AMOUNT_GROSS minus REFUND_AMOUNT.
            result.REFUND_AMOUNT = Utils.JSON_Float(objJSON, "REFUND_AMOUNT");
            result.BALANCE = Utils.JSON_Float(objJSON, "BALANCE");
            result.REFUND_DATE = Utils.JSON_String(objJSON, "REFUND_DATE");
            result.REFUND_TIME = Utils.JSON_String(objJSON, "REFUND_TIME");
            result.REFUND_USER = Utils.JSON_String(objJSON, "REFUND_USER");
            result.APIID = Utils.JSON_String(objJSON, "APIID");
            result.APIKEY = Utils.JSON_String(objJSON, "APIKEY");
            result.APITOKEN = Utils.JSON_String(objJSON, "APITOKEN");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Maps a CustomerMst: recID as an int, and CO, BRANCH, ACCOUNT and NAME as strings.
     */
    public static CustomerMst JSON2CUSTOMERMST(JSONObject objJSON){
        if (objJSON != null) {
            CustomerMst result = new CustomerMst();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Reads a genRenewals row. SERVERS, CONNECTIONS, FIXEDUSERS and PERIOD are ints; the keys,
     * activation stamps, FROMDATE and TODATE are strings. PERIOD is not checked against the two
     * dates.
     */
    public static genRenewals JSON2GENRENEWALS(JSONObject objJSON){
        if (objJSON != null) {
            genRenewals result = new genRenewals();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.LOCATION = Utils.JSON_String(objJSON, "LOCATION");
            result.LICENSEKEY = Utils.JSON_String(objJSON, "LICENSEKEY");
            result.SERIALNO = Utils.JSON_String(objJSON, "SERIALNO");
            result.RENEWKEY = Utils.JSON_String(objJSON, "RENEWKEY");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.TIMESTAMP = Utils.JSON_String(objJSON, "TIMESTAMP");
            result.DATEACTIVATED = Utils.JSON_String(objJSON, "DATEACTIVATED");
            result.METHODACTIVATED = Utils.JSON_String(objJSON, "METHODACTIVATED");
            result.TIMEACTIVATED = Utils.JSON_String(objJSON, "TIMEACTIVATED");
            result.SERVERS = Utils.JSON_Int(objJSON, "SERVERS");
            result.CONNECTIONS = Utils.JSON_Int(objJSON, "CONNECTIONS");
            result.FIXEDUSERS = Utils.JSON_Int(objJSON, "FIXEDUSERS");
            result.PERIOD = Utils.JSON_Int(objJSON, "PERIOD");
            result.FROMDATE = Utils.JSON_String(objJSON, "FROMDATE");
            result.TODATE = Utils.JSON_String(objJSON, "TODATE");
            return result;
        }
        else{
            return null;
        }
    }
    
    /**
     * Maps a vcAppStore entry. The common, main and local database settings are all strings, and
     * DEVICECOUNT is an int. STATUS is read twice with the same key, which leaves the value
     * unchanged.
     */
    public static vcAppStore JSON2VCAPPSTORE(JSONObject objJSON){
        if (objJSON != null) {
            vcAppStore result = new vcAppStore();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.APPID = Utils.JSON_String(objJSON, "APPID");
            result.CUSTID = Utils.JSON_String(objJSON, "APPID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.APPDESCRIPTION = Utils.JSON_String(objJSON, "APPDESCRIPTION");
            result.COMMONHOST = Utils.JSON_String(objJSON, "COMMONHOST");
            result.COMMONPORT = Utils.JSON_String(objJSON, "COMMONPORT");
            result.COMMONDBNAME = Utils.JSON_String(objJSON, "COMMONDBNAME");
            result.COMMONUSER = Utils.JSON_String(objJSON, "COMMONUSER");
            result.COMMONPSWD = Utils.JSON_String(objJSON, "COMMONPSWD");
            result.DBHOST = Utils.JSON_String(objJSON, "DBHOST");
            result.DBPORT = Utils.JSON_String(objJSON, "DBPORT");
            result.DBNAME = Utils.JSON_String(objJSON, "DBNAME");
            result.DBUSER = Utils.JSON_String(objJSON, "DBUSER");
            result.DBPSWD = Utils.JSON_String(objJSON, "DBPSWD");
            result.LOCALDBHOST = Utils.JSON_String(objJSON, "LOCALDBHOST");
            result.LOCALDBPORT = Utils.JSON_String(objJSON, "LOCALDBPORT");
            result.LOCALDBNAME = Utils.JSON_String(objJSON, "LOCALDBNAME");
            result.LOCALDBUSER = Utils.JSON_String(objJSON, "LOCALDBUSER");
            result.LOCALDBPSWD = Utils.JSON_String(objJSON, "LOCALDBPSWD");
            result.LOCALSVR = Utils.JSON_String(objJSON, "LOCALSVR");
            result.ARCHIVEDB = Utils.JSON_String(objJSON, "ARCHIVEDB");
            result.DTODATE = Utils.JSON_String(objJSON, "DTODATE");
            result.DTOTIME = Utils.JSON_String(objJSON, "DTOTIME");
            result.DTOUSER = Utils.JSON_String(objJSON, "DTOUSER");
            result.DTOMACID = Utils.JSON_String(objJSON, "DTOMACID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.DEVICECOUNT = Utils.JSON_Int(objJSON, "DEVICECOUNT");
            
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Reads a vcAppStoreDevices row. The install and last-used stamps, LASTUSER and COMMENTS are
     * strings. STATUS is read twice with the same key, which leaves the value as it was.
     */
    public static vcAppStoreDevices JSON2VCAPPSTOREDEVICE(JSONObject objJSON){
        if (objJSON != null) {
            vcAppStoreDevices result = new vcAppStoreDevices();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.APPID = Utils.JSON_String(objJSON, "APPID");
            result.CUSTID = Utils.JSON_String(objJSON, "APPID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.COMMENTS = Utils.JSON_String(objJSON, "COMMENTS");
            result.INSTALLDTO = Utils.JSON_String(objJSON, "INSTALLDTO");
            result.LASTUSEDTO = Utils.JSON_String(objJSON, "LASTUSEDTO");
            result.LASTUSER = Utils.JSON_String(objJSON, "LASTUSER");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.LATITUDE = Utils.JSON_Int(objJSON, "LATITUDE");
            result.LONGTUDE = Utils.JSON_Int(objJSON, "LONGTUDE");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds a genAP row: RECID and AP are ints, and FromDate and ToDate stay strings, so no date
     * comparison happens here.
     */
    public static genAP JSON2GENAP(JSONObject objJSON){
        if (objJSON != null) {
            genAP result = new genAP();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.AP = Utils.JSON_Int(objJSON, "AP");
            result.FromDate = Utils.JSON_String(objJSON, "FROMDATE");
            result.ToDate = Utils.JSON_String(objJSON, "TODATE");
            return result;
        }
        else{
            return null;
        }
    }
}
