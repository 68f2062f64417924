package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.STKGRVDScan;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKTakeCounts;
import com.solrinix.genesis_core.model.STKTakeHead;

import org.json.JSONObject;

/**
 * Static converters from JSON rows to model objects. Each method returns null for null input and
 * reads every value through the Utils.JSON_* helpers. These methods keep no state, so they can be
 * called from any thread as long as the JSONObject passed in is not being changed at the same
 * time.
 */
public class JSONObjectConvert {

    /**
     * Builds a DEBRecureHdr from one JSON row by copying each upper-case key into its field. A
     * null input gives null rather than an empty object, so callers must check for null before
     * use. What a missing or mistyped key yields depends on Utils.JSON_Int, JSON_String and
     * JSON_Float, not on this method.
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
            // The key is spelt "TOTALEXCEMPT", not "TOTALEXEMPT", while the field is TotalExempt.
            // Renaming the key so it matches the field name would stop this value being read from
            // payloads that use this spelling.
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
     * Builds a DEBRecureDetl from one JSON row in the same way as the header; null in gives null
     * out. RECID and LINENO are read as ints, and the quantity, price and VAT amounts are read as
     * floats.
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
        // Returns null for a null input. Only the listed keys are copied, and any other keys in
        // the row are ignored.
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
     * Builds one GRV detail line. Returns null for a null input. The key names are the upper-case
     * column names, and some fields, such as ReturnLine and InvCases, use mixed case while their
     * keys stay upper case. DTO is kept as one String here, while the recurring models split it
     * into DTODate, DTOTime, DTOUser and DTOMacID.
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
            // BASELINE is read as a String while LINENO and ORDERLINENO are ints, so the base line
            // reference is not checked or converted to a number here.
            ret.BASELINE = Utils.JSON_String(jsonObject, "BASELINE");
            // AP is read as an int, and JSON2GRVHEADER reads it the same way, so header and detail
            // values compare directly.
            ret.AP = Utils.JSON_Int(jsonObject, "AP");
            ret.InvCases = Utils.JSON_Int(jsonObject, "INVCASES");
            ret.RecvCases = Utils.JSON_Int(jsonObject, "RECVCASES");
            ret.RECVQTY = Utils.JSON_Float(jsonObject, "RECVQTY");
            ret.RECVFREEQTY = Utils.JSON_Float(jsonObject, "RECVFREEQTY");
            ret.RECVPRICE = Utils.JSON_Float(jsonObject, "RECVPRICE");
            ret.RECVDISCOUNT = Utils.JSON_Float(jsonObject, "RECVDISCOUNT");
            ret.RECVTOTAL = Utils.JSON_Float(jsonObject, "RECVTOTAL");
            ret.RECVTAX = Utils.JSON_Float(jsonObject, "RECVTAX");
            ret.RECVNETUNIT = Utils.JSON_Float(jsonObject, "RECVNETUNIT");
            ret.RECVNNET = Utils.JSON_Float(jsonObject, "RECVNNET");
            ret.TAXRATE = Utils.JSON_Float(jsonObject, "TAXRATE");
            // UNITS is read as a float on a GRV detail line, while JSON2GRVDSCAN and
            // JSON2TAKECOUNTS read the same key as an int. A fractional value survives here but
            // not in those two models.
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
            ret.QtyDecimal = Utils.JSON_Int(jsonObject, "QTYDECIMAL");
            ret.CostDecimal = Utils.JSON_Int(jsonObject, "COSTDECIMAL");
            ret.OrderNo = Utils.JSON_Int(jsonObject, "ORDERNO");
            ret.OrderLineNo = Utils.JSON_Int(jsonObject, "ORDERLINENO");
            ret.OrderLineRecID = Utils.JSON_Int(jsonObject, "ORDERLINERECID");
            // The field is spelt RolLCnt and is filled from the "ROLLCNT" key; the field name
            // stands as it is in the model.
            ret.RolLCnt = Utils.JSON_Int(jsonObject, "ROLLCNT");
            ret.FabricItem = Utils.JSON_String(jsonObject, "FABRICITEM");
            return ret;
        }else{
            return null;
        }
    }

    /**
     * Builds a GRV header from one JSON row. Returns null for a null input. Dates and times such
     * as DOCDATE, INVDATE and AUTHTIME are kept as the strings sent, with no parsing or format
     * check in this method.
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

            // The status is forced to "9" here whatever the JSON holds: the header's Status field
            // is never read from the input, so a "STATUS" key in the payload has no effect. Any
            // caller that needs the server's status must read it from the JSONObject directly, and
            // changing this constant changes the status of every header built by this method.
            ret.Status = "9";

            return ret;
        }else{
            return null;
        }
    }

    /**
     * Builds a stock take header. Returns null for a null input. Only these eight keys are read.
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
     * Builds one stock take count line. Returns null for a null input. The JSON key "RECID" maps
     * to REC_ID and "COUNTQTY" maps to COUNT_QTY, so the keys drop the underscores that the field
     * names use.
     */
    public static STKTakeCounts JSON2TAKECOUNTS(final JSONObject jsonObject){
        if(jsonObject != null){
            STKTakeCounts stkTakeCounts = new STKTakeCounts();
            stkTakeCounts.REC_ID = Utils.JSON_Int(jsonObject, "RECID");
            // BATCHNO is read as an int here, while JSON2TAKEHEAD reads the same "BATCHNO" key as
            // a String. The two models therefore hold the batch number in different types, and
            // comparing a header to its counts needs a conversion.
            stkTakeCounts.BATCHNO = Utils.JSON_Int(jsonObject, "BATCHNO");
            stkTakeCounts.STOCKCODE = Utils.JSON_String(jsonObject, "STOCKCODE");
            stkTakeCounts.LINKCODE = Utils.JSON_String(jsonObject, "LINKCODE");
            stkTakeCounts.SIZECODE = Utils.JSON_String(jsonObject, "SIZECODE");
            stkTakeCounts.STOCKTYPE = Utils.JSON_String(jsonObject, "STOCKTYPE");
            stkTakeCounts.UNITS = Utils.JSON_Int(jsonObject, "UNITS");
            stkTakeCounts.COUNT_QTY = Utils.JSON_Float(jsonObject, "COUNTQTY");
            // PAGENO is kept as a String, unlike the numeric LINENO and COUNTERID beside it, so
            // page values are carried as sent and are not parsed as numbers.
            stkTakeCounts.PageNo = Utils.JSON_String(jsonObject, "PAGENO");
            stkTakeCounts.CounterID = Utils.JSON_Int(jsonObject, "COUNTERID");
            stkTakeCounts.COUNT_LINK_QTY = Utils.JSON_Float(jsonObject, "COUNTLINKQTY");
            stkTakeCounts.LINE_NO = Utils.JSON_Int(jsonObject, "LINENO");
            stkTakeCounts.COUNT_NAME = Utils.JSON_String(jsonObject, "COUNTNAME");
            stkTakeCounts.CO = Utils.JSON_String(jsonObject, "CO");
            stkTakeCounts.Branch = Utils.JSON_String(jsonObject, "BRANCH");
            stkTakeCounts.SCANNER_FILE = Utils.JSON_String(jsonObject, "SCANNERFILE");
            stkTakeCounts.SCANNER_DTO = Utils.JSON_String(jsonObject, "SCANNERDTO");
            // The DESCRIPTION field is filled from the "DESCRIPTION1" key, not "DESCRIPTION"; a
            // payload that sends only "DESCRIPTION" leaves this field with whatever
            // Utils.JSON_String returns for a missing key.
            stkTakeCounts.DESCRIPTION = Utils.JSON_String(jsonObject, "DESCRIPTION1");
            stkTakeCounts.BARCODE = Utils.JSON_String(jsonObject, "BARCODE");
            stkTakeCounts.PACKSIZE = Utils.JSON_String(jsonObject, "PACKSIZE");
            stkTakeCounts.COST_EXCL = Utils.JSON_Float(jsonObject, "COSTEXCL");
            stkTakeCounts.COST_INCL = Utils.JSON_Float(jsonObject, "COSTINCL");
            return stkTakeCounts;
        }else{return null;}
    }

}
