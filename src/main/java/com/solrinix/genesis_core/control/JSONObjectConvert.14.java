package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;

import org.json.JSONObject;

/**
 * Static helpers that read JSON objects and build the matching model objects.
 */
public class JSONObjectConvert {

    /**
     * Builds a pick slip header from one JSON object. Null input gives null rather than an empty
     * header, so callers must check the result. Every field is read through the Utils JSON_*
     * helpers, so a missing key yields whatever those helpers return for absence; this method adds
     * no check of its own.
     */
    public static ORDPickSlipHdr JSON2PICKHDR(JSONObject jsonObject) {
        if (jsonObject != null) {
            ORDPickSlipHdr rs = new ORDPickSlipHdr();
            // RecID and PickSlipNo are the only numeric fields. Everything else, including the
            // split date and time pairs, stays a string exactly as received.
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
            // END_CHATS keeps the same name on both sides, unlike the mixed-case fields above it.
            rs.END_CHATS = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "END_CHATS");
            return rs;
        }
        return null;
    }

    /**
     * Builds a supplier contract header. Null input gives null. The plus and minus adjustments and
     * DISCOUNT are floats. The flags (ALLOWPROMO, EXCLUDEACC, EXCLUDETENDER, SELLMINUSPROMO,
     * SELLPLUSPROMO, FORCEPRICE) are read as strings, so callers compare them as text.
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
            // Field PriceRule is mixed case while its key is "PRICERULE". The same pair appears in
            // the contract price mapping, so a change to the key has to be made in both places.
            rs.PriceRule = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "PRICERULE");
            rs.CPRTYPE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "CPRTYPE");
            // The DTODATE, DTOTIME, DTOUSER and DTOMACID block recurs in several promo mappings
            // here. Keeping the four keys identical across them keeps the records consistent with
            // one another.
            rs.DTODATE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTODATE");
            rs.DTOTIME = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOTIME");
            rs.DTOUSER = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOUSER");
            rs.DTOMACID = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "DTOMACID");
            return rs;
        }
        return null;
    }

    /**
     * Despite the PROMO_CONTRACT_PRICE name, this builds an STKCprDet. It is the detail
     * (per-stock-code) counterpart of JSON2PROMO_CONTRACT_SUPPLIER, and the two share CO, BRANCH
     * and CPRNO as the keys that tie detail rows to their header. Returns null when the input is
     * null.
     */
    public static STKCprDet JSON2PROMO_CONTRACT_PRICE(JSONObject jsonObject) {
        if (jsonObject != null) {
            STKCprDet rs = new STKCprDet();

            // Keys are read in upper case while the model fields mix cases (RecID, VATCode,
            // LastCostIncl). The JSON side must use exactly these upper-case keys, because
            // JSONObject lookups are case-sensitive.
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
            rs.SALESQTY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESQTY");
            rs.SALESEXCL = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESEXCL");
            rs.PAGENO = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "PAGENO");
            rs.SCALERANGE = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SCALERANGE");
            rs.MINBUY = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "MINBUY");
            rs.SPOTNO = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "SPOTNO");
            // UNITS, PAGENO, DEALRANGEDAYS and LOYALTYPNTS are read as ints, while all quantities
            // and amounts in this record are read as floats. A fractional value sent for one of
            // these keys goes through the int reader, not the float one.
            rs.Units = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "UNITS");
            rs.LastCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "LASTCOSTINCL");
            rs.AvgCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "AVGCOSTINCL");
            rs.BuyCostIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "BUYCOSTINCL");
            rs.SalesCostExcl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESCOSTEXCL");
            rs.SalesVAT = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESVAT");
            rs.SalesProfit = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESPROFIT");
            rs.SalesIncl = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESINCL");
            rs.SalesRebate = com.solrinix.genesis_core.control.Utils.JSON_Float(jsonObject, "SALESREBATE");
            // PRODUCTIONDATE is kept as the raw string from the JSON. It is not parsed here, so
            // any date format checks happen wherever the field is used.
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
     * Builds one price line of a variant promotion. VARIANTPROMO is read as an int, as it is in
     * JSON2PROMO_VARIANT_HDR, which is what lets lines be matched to their header. Null input
     * gives null.
     */
    public static PROMO_VARIANT_PRICE JSON2PROMO_VARIANT_PRICE(JSONObject jsonObject) {
        if (jsonObject != null) {
            PROMO_VARIANT_PRICE rs = new PROMO_VARIANT_PRICE();
            rs.RECID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            rs.VARIANTPROMO = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "VARIANTPROMO");
            // TOTAL_BUY_QTY is read as an int while PERQTY, FROMQTY and TOQTY are floats. A
            // fractional total sent for this key goes through the int reader.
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
     * Builds one VIP reward detail line. Null input gives null. Points is an int; the quantity
     * bounds are floats.
     */
    public static POSVIPRewardDet JSON2VIPREWARDS(JSONObject jsonObject) {
        if (jsonObject != null) {
            POSVIPRewardDet rs = new POSVIPRewardDet();
            rs.RecID = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "RECID");
            // The JSON key is "VIPREWARDCODE", not "REWARDCODE"; the field name and the key differ
            // here, so renaming either side alone breaks the mapping.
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
     * Builds a variant promotion header. FROMDATE and TODATE stay strings, so any check of the
     * date range is done by the caller on text values. Null input gives null.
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
     * Builds a combo promotion header. Null input gives null. COMBONO is a string and is the value
     * shared with JSON2PROMO_COMBO_PRICE lines for the same combo.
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
            // MAXCUST is the only int besides RECID in this record; the sell, cost and
            // default-sell amounts are floats.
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
     * Builds one combo price line. It repeats the header's sell, cost and default-sell keys and
     * adds per-item totals and PERCOFTOTAL, all as floats. No total is computed here; each value
     * is taken as sent. Null input gives null.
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
     * Builds an employee record. Null input gives null. Unlike the promo and pick slip mappings,
     * no RECID is read, and every field, including renewal dates, is a string.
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
     * Builds a vehicle record. Null input gives null, and no RECID is read. YEAR is kept as a
     * string.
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
            // The counts and readings (FUELCAPACITY, FINANCEPERIOD, SERVICEINTERVALS,
            // LASTSERVICEKM, LASTKM) are ints, while TONNAGE, ASSETVALUE and INSUREVALUE are
            // floats. A fractional reading sent for one of the int keys goes through the int
            // reader.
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
            rs.ServiceIntervals = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "SERVICEINTERVALS");
            rs.LastServiceDate = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "LASTSERVICEDATE");
            rs.LastServiceKM = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "LASTSERVICEKM");
            rs.LastKM = com.solrinix.genesis_core.control.Utils.JSON_Int(jsonObject, "LASTKM");
            rs.Status = com.solrinix.genesis_core.control.Utils.JSON_String(jsonObject, "STATUS");
            return rs;
        }
        return null;
    }

}
