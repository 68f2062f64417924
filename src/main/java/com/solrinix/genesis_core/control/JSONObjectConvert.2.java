package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.DispatchGrid;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSTechnician;

import org.json.JSONObject;

/**
 * Static converters that turn JSON rows into model objects, one method per model type. Each method
 * maps fixed upper-case keys onto fields and returns null when given a null object, so a missing
 * row reaches the caller as null rather than as an empty model.
 */
public class JSONObjectConvert {
    /**
     * Builds a DEBDISPINV from a server JSON row. A null input returns null rather than throwing,
     * so callers must check the result. No field is validated or defaulted here beyond what
     * Utils.JSON_Int and Utils.JSON_String themselves do.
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
            // This record's address comes from the DELIVERY-prefixed keys, unlike the dispatch
            // header, which reads plain ADDRESS1 to ADDRESS4 and POSTCODE. Renaming these keys to
            // match the header would leave the address fields unfilled for this payload.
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
     * Builds a DEBDISPHDR from a JSON row and returns null for a null input. DISPATCHNO,
     * PRINTCOUNT, IBTNO and DETAILLINES are read as integers, and every other field is read as a
     * string. The only derived value is the FROMBRANCH fallback at the end.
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
            item.IBTNO = Utils.JSON_Int(jsonObject, "IBTNO");
            item.FROMBRANCH = Utils.JSON_String(jsonObject, "FROMBRANCH");
            item.TOBRANCH = Utils.JSON_String(jsonObject, "TOBRANCH");
            item.DTODATE = Utils.JSON_String(jsonObject, "DTODATE");
            item.DTOTIME = Utils.JSON_String(jsonObject, "DTOTIME");
            item.DTOUSER = Utils.JSON_String(jsonObject, "DTOUSER");
            item.DTOMACID = Utils.JSON_String(jsonObject, "DTOMACID");
            item.DETAILLINES = Utils.JSON_Int(jsonObject, "DETAILLINES");
            item.AUTHUSER = Utils.JSON_String(jsonObject, "AUTHUSER");

            // The FROMBRANCH fallback calls isEmpty() on the result of Utils.JSON_String, so this
            // converter needs that helper to return a non-null string for a missing key; a null
            // here would throw before the header is returned. An empty from-branch is treated as
            // "dispatched from this document's own branch". For example, BRANCH "01" with
            // FROMBRANCH "" yields FROMBRANCH "01", while FROMBRANCH "03" is kept as it is.
            if (item.FROMBRANCH.isEmpty()) {
                item.FROMBRANCH = item.BRANCH;
            }
            return item;
        }
        return null;
    }

    /**
     * Builds a DEBDISPDET line from JSON and returns null for a null input. Quantities, box
     * counts, weight and square metres per box are read as floats, while DispatchBoxes is read as
     * an integer.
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
            item.INVQTY = Utils.JSON_Float(jsonObject, "INVQTY");;
            item.DISPATCHQTY = Utils.JSON_Float(jsonObject, "DISPATCHQTY");;
            item.DISPATCHBALANCE = Utils.JSON_Float(jsonObject, "DISPATCHBALANCE");
            // DispatchID is assigned a second time from the same DISPATCHID key. The value it ends
            // up with is the one read on this line.
            item.DispatchID = Utils.JSON_Int(jsonObject, "DISPATCHID");;
            item.DispatchBoxes = Utils.JSON_Int(jsonObject, "DISPATCHBOXES");
           return item;
        }
        return null;
    }

    /**
     * Builds a DispatchGrid row and returns null for a null input. It carries both the stock-level
     * and the dispatch-level item flag and warehouse, and it fills in INVQTY from QUANTITY when
     * INVQTY is zero.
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
            // The grid stores the dispatch id in an upper-case field named DISPATCHID, whereas
            // DEBDISPDET uses DispatchID. Code that copies values between the two types has to map
            // these names by hand.
            item.DISPATCHID = Utils.JSON_Int(jsonObject, "DISPATCHID");
            // When the invoiced quantity is exactly zero, the line quantity is used in its place.
            // For example, INVQTY 0 and QUANTITY 12.5 give INVQTY 12.5. The test is an exact float
            // comparison, so only a true 0 is replaced; a negative value or any small non-zero
            // value is kept. This step must stay after QUANTITY and INVQTY are both read, or it
            // would copy a stale or default value.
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
        // Builds a WKSTechnician from JSON and returns null for a null input. All fields other
        // than RecID are read as strings.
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
     * Builds a WKSOrdCourier line for a workshop order and returns null for a null input. The
     * record is identified by WKSNo together with LineNo. Collection date and time are kept as the
     * strings the server sends.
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
     * Builds a WKSOrdDetl line and returns null for a null input. Prices, discounts, VAT, totals,
     * costs and profit are all taken as sent and are never recomputed here, so they stay exactly
     * as the server computed them.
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
            item.LocnCode = Utils.JSON_String(jsonObject, "LOCNCODE");
            item.TechCode = Utils.JSON_String(jsonObject, "TECHCODE");
            item.Supervisor = Utils.JSON_String(jsonObject, "SUPERVISOR");
            item.SerialTrack = Utils.JSON_String(jsonObject, "SERIALTRACK");
            return item;
        }
        return null;
    }

    /**
     * Builds a WKSQuoteDetl line and returns null for a null input. Unlike the order detail, a
     * quote line is keyed by DOCNO rather than WKSNo, and it carries no location, technician or
     * supervisor fields.
     */
    public static WKSQuoteDetl JSON2WKSQUOTEDETL(JSONObject jsonObject) {
        if (jsonObject != null) {
            WKSQuoteDetl item = new WKSQuoteDetl();
            item.RecID = Utils.JSON_Int(jsonObject, "RECID");
            item.CO = Utils.JSON_String(jsonObject, "CO");
            item.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            // A quote line stores its document number in DOCNO, while the order-based workshop
            // types use WKSNo. Code that moves a quote line into an order must map this field
            // explicitly.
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
     * Builds a WKSOrdSuppRepair line and returns null for a null input. Send and return dates and
     * times are kept as strings, and SuppDocTotal is the only float field.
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
            // The supplier document total is taken as sent and is not checked against any line
            // values.
            item.SuppDocTotal = Utils.JSON_Float(jsonObject, "SUPPDOCTOTAL");
            return item;
        }
        return null;
    }
}
