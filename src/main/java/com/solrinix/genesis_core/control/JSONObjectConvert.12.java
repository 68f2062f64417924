package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.APPCOUPONS;
import com.solrinix.genesis_core.model.APPCOUPONTxan;
import com.solrinix.genesis_core.model.APPFCMProjects;
import com.solrinix.genesis_core.model.APPFCMTokens;
import com.solrinix.genesis_core.model.APPStockBlacklist;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.STKMstRolls;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.SysAppBanner;
import com.solrinix.genesis_core.model.SysAppParam;
import com.solrinix.genesis_core.model.SysAppWidget;
import com.solrinix.genesis_core.model.SysTax;

import org.json.JSONObject;

/**
 * Static helpers that convert JSON objects into model objects for the app.
 */
public class JSONObjectConvert {

    /**
     * Builds a roll record from one JSON row, or returns null when the row is null. Keys are
     * upper-case, and each value goes through the Utils.JSON_* helper for its type.
     */
    public static STKMstRolls JSON2STOCKROLL(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            STKMstRolls stkMstrolls = new STKMstRolls();

            // The record id and the roll and goods-received numbers are read as ints. The
            // quantities below are read as floats.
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
            // Dates stay in whatever string form the payload uses and are not parsed, so comparing
            // them depends on that form.
            stkMstrolls.GRVDate = Utils.JSON_String(jsonObjectDetails, "GRVDATE");
            stkMstrolls.SaleTxTp = Utils.JSON_String(jsonObjectDetails, "SALETXTP");
            stkMstrolls.SaleDocNo = Utils.JSON_String(jsonObjectDetails, "SALEDOCNO");
            stkMstrolls.SaleDate = Utils.JSON_String(jsonObjectDetails, "SALEDATE");
            return stkMstrolls;
        }
        return null;
    }

    /**
     * Builds the last-sale view of a stock item, or returns null for a null row. Most keys match
     * the field names, apart from the price keys below.
     */
    public static StkLastSale JSON2LASTSTOCK(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            StkLastSale laststock = new StkLastSale();

            laststock.TRANDATE = Utils.JSON_String(jsonObjectDetails, "TRANDATE");
            laststock.STOCKCODE = Utils.JSON_String(jsonObjectDetails, "STOCKCODE");
            laststock.LINKCODE = Utils.JSON_String(jsonObjectDetails, "LINKCODE");
            laststock.DESCRIPTION1 = Utils.JSON_String(jsonObjectDetails, "DESCRIPTION1");
            laststock.PACKSIZE = Utils.JSON_String(jsonObjectDetails, "PACKSIZE");
            laststock.UNITS = Utils.JSON_Int(jsonObjectDetails, "UNITS");
            laststock.QUANTITY = Utils.JSON_Float(jsonObjectDetails, "QUANTITY");
            // The new prices come from the short keys "EXCL" and "INCL", while the keys
            // "PRICEEXCL" and "PRICEINCL" fill the OLD price fields. Matching a field name to the
            // key of the same name would swap current and old prices.
            laststock.PRICEEXCL = Utils.JSON_Float(jsonObjectDetails, "EXCL");
            laststock.PRICEINCL = Utils.JSON_Float(jsonObjectDetails, "INCL");
            // The "PRICEEXCL" and "PRICEINCL" keys go to the old prices on purpose, as the pairing
            // above sets out.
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
            // These decimal counts are read as ints and say how many decimal places quantity, cost
            // and selling values use.
            laststock.QTYDECIMAL = Utils.JSON_Int(jsonObjectDetails, "QTYDECIMAL");
            laststock.COSTDECIMAL = Utils.JSON_Int(jsonObjectDetails, "COSTDECIMAL");
            laststock.SELLDECIMAL = Utils.JSON_Int(jsonObjectDetails, "SELLDECIMAL");
            laststock.SQMBOX = Utils.JSON_Float(jsonObjectDetails, "SQMBOX");
            laststock.COSTCODE = Utils.JSON_String(jsonObjectDetails, "COSTCODE");
            laststock.STATUS = Utils.JSON_String(jsonObjectDetails, "STATUS");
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
            // Flags such as this one are kept as raw strings and are not turned into booleans.
            // Code that checks them must compare against the payload's own values.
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
     * Maps an app entry, or returns null for a null row.
     */
    public static GenApps JSON2GENAPP(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            GenApps gfu = new GenApps();

            gfu.RecID = Utils.JSON_Int  (jsonObjectDetails, "RECID");
            gfu.AppID = Utils.JSON_String  (jsonObjectDetails, "APPID");
            gfu.AppDescription = Utils.JSON_String  (jsonObjectDetails, "APPDESCRIPTION");
            gfu.AppLink = Utils.JSON_String  (jsonObjectDetails, "APPLINK");
            // The version is always blank and is never read from the JSON, even when the payload
            // has one. Whatever needs a version has to set it after this conversion.
            gfu.AppVersion = "";
            return gfu;
        } else
            return null;
    }

    /**
     * Maps a form link, or returns null for a null row. GROUP links it to a form group by value,
     * and LINENO is read as an int for ordering.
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
     * Maps a form group, or returns null for a null row. Its GROUP value is the one the form links
     * in JSON2GENFORMURL refer to.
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
     * Maps a tax entry, or returns null for a null row. The rate is read as a float as given; it
     * is not scaled or checked for range.
     */
    public static SysTax JSON2TAX(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysTax tx = new SysTax();

            // The tax code comes from "CODE" and the description from "NAME". The payload names do
            // not match the field names, so keep these key strings as they are.
            tx.taxCode = Utils.JSON_String  (jsonObjectDetails, "CODE");
            tx.taxDesc = Utils.JSON_String  (jsonObjectDetails, "NAME");
            tx.taxRate = Utils.JSON_Float  (jsonObjectDetails, "RATE");
            return tx;
        } else
            return null;
    }
    /**
     * Maps a code-master row, or returns null for a null row.
     */
    public static CodeMaster JSON2CODEMASTER(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            CodeMaster stkMst = new CodeMaster();

            stkMst.RecID = Utils.JSON_Int(jsonObjectDetails, "RECID");
            stkMst.CodeType = Utils.JSON_String(jsonObjectDetails, "CODETYPE");
            stkMst.Code = Utils.JSON_String(jsonObjectDetails, "CODE");
            // The company always comes from the current session and is never read from the JSON,
            // so a CO value in the payload has no effect here. Code that needs the record's own
            // company must not rely on this field.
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
     * Maps branch sharing settings, or returns null for a null row. An empty company or branch in
     * the payload is replaced by the session account values.
     */
    public static SYSBRSHARE JSON2SYSBRSHARE(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SYSBRSHARE sysbrshare = new SYSBRSHARE();

            sysbrshare.CO = Utils.JSON_String(jsonObjectDetails, "CO");
            sysbrshare.BRANCH = Utils.JSON_String(jsonObjectDetails, "BRANCH");
            // Falls back to the session company only when the JSON value is exactly empty, so a
            // whitespace-only company is kept as is. The isEmpty call needs Utils.JSON_String to
            // return a non-null string for this key; a null would throw here.
            if (sysbrshare.CO.isEmpty())
                sysbrshare.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            // Branch gets the same fallback, from the session branch. Both fallbacks run after
            // both values are read, so a payload that leaves both out picks up both session
            // defaults.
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
     * Maps a warehouse, or returns null for a null row.
     */
    public static SYSWH JSON2WH(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SYSWH syswh = new SYSWH();

            syswh.CO = Utils.JSON_String(jsonObjectDetails, "CO");
            syswh.Branch = Utils.JSON_String(jsonObjectDetails, "BRANCH");
            // Same empty-to-session fallback as JSON2SYSBRSHARE, checked before the warehouse
            // fields are read. Only the company and branch are defaulted; an empty WH or WHNAME is
            // kept as empty.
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
     * Packs a header promotion into a ComboItem, or returns null for a null row.
     */
    public static ComboItem JSON2APPHDRPROMO(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            ComboItem sysPromo = new ComboItem();

            // ComboItem is a generic holder, and the slot order is fixed here: subtext1 holds
            // LINE, subtext2 CODE, subtext3 CO and subtext4 BRANCH, and the title holds
            // DESCRIPTION. Readers of the item depend on this order.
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
     * Maps an app parameter, or returns null for a null row. PARAMVALUE is kept as a string
     * whatever FIELDTYPE says, so callers convert it themselves.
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
     * Maps a push token record, or returns null for a null row. Dates and times stay as separate
     * strings, as sent.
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
     * Maps a push project record, or returns null for a null row.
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
     * Maps a page widget, or returns null for a null row. LINE and MAX_ITEMS are read as ints, and
     * the rest are kept as strings.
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
     * Maps a stock blacklist entry, or returns null for a null row.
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
     * Maps a banner, or returns null for a null row. FROMDATE and TODATE are strings and are not
     * checked against each other.
     */
    public static SysAppBanner JSON2APPBANNER(JSONObject jsonObjectDetails) {
        if (jsonObjectDetails != null){
            SysAppBanner app = new SysAppBanner();

            app.RECID = Utils.JSON_Int  (jsonObjectDetails,"RECID");
            app.DESCRIPTION = Utils.JSON_String  (jsonObjectDetails,"DESCRIPTION");
            app.FROMDATE = Utils.JSON_String  (jsonObjectDetails,"FROMDATE");
            app.TODATE = Utils.JSON_String  (jsonObjectDetails,"TODATE");
            app.CODE = Utils.JSON_String  (jsonObjectDetails,"CODE");
            // The APP field is filled from the "APPID" key, not from a key named "APP".
            app.APP = Utils.JSON_String  (jsonObjectDetails,"APPID");

            return app;
        } else
            return null;
    }

    /**
     * Maps a coupon, or returns null for a null row. AMOUNT is a float, so money values may not
     * keep exact cents.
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
     * Maps one coupon transaction, or returns null for a null row. COUPONCODE ties it to a coupon
     * by value.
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

}
