package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKDailyStats;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGrvSerial;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKMonthlyStats;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;

import org.json.JSONObject;

/**
 * Static converters that turn one server JSON row into one model object. Each method reads fixed
 * upper case keys through the Utils helpers, so renaming a key on the server side means changing
 * the matching string here. No method keeps state, so all of them can be called from any thread on
 * separate objects.
 */
public class JSONObjectConvert {
    // Stock take summary line mapped onto a generic combo item.
    public static ComboItem JSON2TAKESUMMARY(JSONObject obj)
    {
        // A null row yields null rather than an empty item, so callers building lists must check
        // the result before adding it.
        if (obj != null)
        {
            ComboItem item = new ComboItem();
            // Numeric columns go through JSON_Int or JSON_Float and text through JSON_String, so
            // the helper chosen must match the model field's type.
            item.recid=Utils.JSON_Int(obj,"RECID");
            item.title=Utils.JSON_String(obj,"DESCRIPTION1");
            item.subtext1=Utils.JSON_String(obj,"STOCKCODE");
            item.subtext2=Utils.JSON_String(obj,"STOCKTYPE");
            item.subtext3=Utils.JSON_String(obj,"CO");
            item.subtext4=Utils.JSON_String(obj,"BRANCH");
            item.subtext5=Utils.JSON_String(obj,"BATCHNO");
            // qty1 holds the counted total and qty2 the adjustment, keeping the two quantities
            // apart for display.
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
     * Builds a stock document header from one row. Null input returns null, as in every converter
     * in this class.
     */
    public static STKDocHead JSON2STOCKDOC(JSONObject obj)
    {
        if (obj != null)
        {
            STKDocHead stk = new STKDocHead();
            // RECID, CO, BRANCH, TXTP and DOCNO are read the same way in the header and detail
            // converters, so a header and its lines can be matched on these fields.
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
            // AP and DETAILLINES are read as integers and IBTREBATE as a float; changing the
            // server's number format for these keys affects which helper applies.
            stk.AP=Utils.JSON_Int(obj,"AP");
            stk.DetailLines=Utils.JSON_Int(obj,"DETAILLINES");
            stk.IBTRebate=Utils.JSON_Float(obj,"IBTREBATE");
            stk.Version=Utils.JSON_String(obj,"VERSION");
            stk.AdjReason=Utils.JSON_String(obj,"ADJREASON");
            stk.Notes=Utils.JSON_String(obj,"NOTES");
            // The document totals are copied as sent; nothing here recomputes them from the lines.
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
     * Builds one stock document line. The header keys repeat at the top so each line can stand
     * alone without its header object.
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
            // Quantities, prices, costs and VAT figures are all read as floats and copied without
            // any arithmetic, so any rounding comes from the server or the helper.
            stk.Quantity=Utils.JSON_Float(obj,"QUANTITY");
            stk.Price=Utils.JSON_Float(obj,"PRICE");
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
            // The DTO keys are copied as separate date, time, user and MAC strings; this class
            // does not join or parse them.
            stk.DTODate=Utils.JSON_String(obj,"DTODATE");
            stk.DTOTime=Utils.JSON_String(obj,"DTOTIME");
            stk.DTOUser=Utils.JSON_String(obj,"DTOUSER");
            stk.DTOMacID=Utils.JSON_String(obj,"DTOMACID");
            stk.LinkQty=Utils.JSON_Float(obj,"LINKQTY");
            stk.LineibtRebate=Utils.JSON_Float(obj,"LINEIBTREBATE");
            stk.RebAvgAmnt=Utils.JSON_Float(obj,"REBAVGAMNT");
            // UNITS is the one count on the line read as an integer rather than a float.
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
     * Builds a goods received serial record. GRVNO and LINENO are integers and tie the serial to a
     * received document line.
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
     * Builds a serial master record, which carries the receiving, customer, order, pick, swap and
     * return stages of one serial number in a single row.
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
            // GRV document and line numbers are integers, while the supplier document number stays
            // a string.
            stk.GRVNo = Utils.JSON_Int(obj, "GRVNO");
            stk.GRVLineNo = Utils.JSON_Int(obj, "GRVLINENO");
            stk.GRVWarrantyDays = Utils.JSON_Int(obj, "GRVWARRANTYDAYS");
            stk.GRVWarrantyExpDate = Utils.JSON_String(obj, "GRVWARRANTYEXPDATE");
            stk.DEBAccount = Utils.JSON_String(obj, "DEBACCOUNT");
            stk.DEBName = Utils.JSON_String(obj, "DEBNAME");
            stk.DEBPhone = Utils.JSON_String(obj, "DEBPHONE");
            stk.DEBDocNo = Utils.JSON_String(obj, "DEBDOCNO");
            stk.DEBDocDate = Utils.JSON_String(obj, "DEBDOCDATE");
            // The customer document line number and warranty days are integers; warranty expiry
            // dates stay strings and are not checked against the day counts.
            stk.DEBDocLineNo = Utils.JSON_Int(obj, "DEBDOCLINENO");
            stk.DEBWarrantyDays = Utils.JSON_Int(obj, "DEBWARRANTYDAYS");
            stk.DEBWarrantyExpDate = Utils.JSON_String(obj, "DEBWARRANTYEXPDATE");
            stk.OrderNo = Utils.JSON_String(obj, "ORDERNO");
            stk.OrderDate = Utils.JSON_String(obj, "ORDERDATE");
            stk.PickSlipNo = Utils.JSON_String(obj, "PICKSLIPNO");
            stk.PickSlipDate = Utils.JSON_String(obj, "PICKSLIPDATE");
            stk.LinkedSerialNo = Utils.JSON_String(obj, "LINKEDSERIALNO");
            stk.SwopSerialNo = Utils.JSON_String(obj, "SWOPSERIALNO");
            stk.SwopDate = Utils.JSON_String(obj, "SWOPDATE");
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
            // PALLETNO and PRODORDNO are the only order or pallet numbers here read as integers;
            // the other document numbers on this record are strings.
            stk.PalletNo = Utils.JSON_Int(obj, "PALLETNO");
            stk.PickUser = Utils.JSON_String(obj, "PICKUSER");
            stk.PickMacID = Utils.JSON_String(obj, "PICKMACID");
            stk.RetnAccountName = Utils.JSON_String(obj, "RETNACCOUNTNAME");
            stk.GRVAccountName = Utils.JSON_String(obj, "GRVACCOUNTNAME");
            // The serial payload carries its item text under "DESCRIPTION1", the same key the
            // document detail and stock take summary use, while the price and live payloads use
            // "DESCRIPTION".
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
     * Builds a price record. The MUP and GP fields and their defaults are copied as sent and are
     * not recalculated from the excl and incl prices.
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
            stk.MinGP = Utils.JSON_Float(obj, "MINGP");
            // Discount limits and actual discounts each come in a value and a percentage form,
            // read from separate keys.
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
     * Builds a live stock and price row, which also carries on hand quantity and a LINE number.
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
            // This payload names its date range keys "FROM" and "TO", unlike the price payload's
            // "FROMDATE" and "TODATE", so the two converters cannot share key names even though
            // the target fields match.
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
     * Builds one monthly statistics row. PERIOD is an integer key; all the sale, receipt, return,
     * promotion and inter figures are floats.
     */
    public static STKMonthlyStats JSON2STOCKMONTHLYSTATS(JSONObject obj)
    {
        if (obj != null)
        {

            STKMonthlyStats stk = new STKMonthlyStats();

            // The monthly and daily converters read the same keys apart from DAYNO, so a key added
            // to one usually needs adding to the other.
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
     * Builds one daily statistics row, identified by PERIOD together with DAYNO.
     */
    public static STKDailyStats JSON2STOCKDAILYSTATS(JSONObject obj)
    {
        if (obj != null)
        {

            STKDailyStats stk = new STKDailyStats();

            stk.Period=Utils.JSON_Int(obj,"PERIOD");
            // DAYNO is the only key this converter reads that the monthly one does not.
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

}
