package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKColorMaster;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSizeMaster;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TakeStockFile;

import org.json.JSONObject;

/**
 * Static converters that read JSON objects and build the stock-related model objects
 * (prices, balances, kits, barcodes, stock masters, size and colour masters and
 * take-stock files) from their named fields.
 */
public class JSONObjectConvert {

    /**
     * Builds a promotion price from a JSON row. A null input returns null rather than throwing,
     * and callers must check for it.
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

            // The TO key is read into ToDate three times with the same key, so the later reads
            // leave the value as the first one set it.
            stkPromosBean.ToDate = Utils.JSON_String(mObject, "TO");
            stkPromosBean.ToDate = Utils.JSON_String(mObject, "TO");
            stkPromosBean.Excl = Utils.JSON_Float(mObject, "PRICEEXCL");
            stkPromosBean.Incl = Utils.JSON_Float(mObject, "PRICEINCL");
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
     * Builds one stock balance row for a warehouse, including on-hand, committed quantities and
     * the last purchase details. A null input returns null.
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
            // AP, LASTGRVNO, CASES and SPLITQTY are read as integers while the other quantities
            // are read as floats.
            stockBeanAdv.AP = Utils.JSON_Int(mObject, "AP");
            stockBeanAdv.LastGRVNo = Utils.JSON_Int(mObject, "LASTGRVNO");
            stockBeanAdv.Cases = Utils.JSON_Int(mObject, "CASES");
            stockBeanAdv.SplitQty = Utils.JSON_Int(mObject, "SPLITQTY");
            // ONHAND01 to ONHAND31 use two-digit keys, unlike the SIZE keys in the size master,
            // and map one-to-one onto Onhand01 to Onhand31.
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
            // An empty company or branch on a balance row is replaced with the logged-in session's
            // values, so a row that omits them is taken to belong to the current account rather
            // than left blank.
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
     * Builds a kit component row with company and branch taken straight from the JSON, with no
     * session fallback. A null input returns null.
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
            // KITFIXEDCOST, KITWASTE and KITPRODITEM are kept as strings, not numbers, so any flag
            // or amount meaning is left to the code that reads them.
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
     * Builds an alternate barcode row. The description comes from the DESCRIPTION key, not
     * DESCRIPTION1. A null input returns null.
     */
    public static STKAltBarcodes JSON2STOCKBARCODE(JSONObject mObject) {
        if (mObject != null) {
            STKAltBarcodes stoArc = new STKAltBarcodes();
            stoArc.RecID = Utils.JSON_Int(mObject, "RECID");
            stoArc.BARCODE = Utils.JSON_String(mObject, "BARCODE");
            stoArc.STOCKCODE = Utils.JSON_String(mObject, "STOCKCODE");
            stoArc.LINKCODE = Utils.JSON_String(mObject, "LINKCODE");
            stoArc.DESCRIPTION1 = Utils.JSON_String(mObject, "DESCRIPTION");
            // The incoming JSON is never read for company or branch here, so these checks see only
            // whatever STKAltBarcodes starts with; if those start empty, every barcode gets the
            // session's company and branch.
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
     * Builds a full stock master record from one JSON row. A null input returns null.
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
            // Stock rows may carry the name under either DESCRIPTION or DESCRIPTION1; DESCRIPTION
            // wins when it is non-empty, and DESCRIPTION1 is read only when the first comes back
            // empty.
            if(stkmaster.Description1.isEmpty()){
                stkmaster.Description1 = Utils.JSON_String(mObject, "DESCRIPTION1");
            }

            stkmaster.Description2 = Utils.JSON_String(mObject, "DESCRIPTION2");
            stkmaster.Barcode = Utils.JSON_String(mObject, "BARCODE");
            stkmaster.VatCode = Utils.JSON_String(mObject, "VATCODE");
            stkmaster.DeptCode = Utils.JSON_String(mObject, "DEPTCODE");
            stkmaster.SubDept = Utils.JSON_String(mObject, "SUBDEPT");
            // The FOOD key fills Category00; the key and field names differ, so a rename on either
            // side must keep this mapping.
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
            stkmaster.QtyDecimal = Utils.JSON_Int(mObject, "QTYDECIMAL");
            stkmaster.CostDecimal = Utils.JSON_Int(mObject, "COSTDECIMAL");
            stkmaster.SellDecimal = Utils.JSON_Int(mObject, "SELLDECIMAL");
            stkmaster.SqmBox = Utils.JSON_Float(mObject, "SQMBOX");
            stkmaster.Status = Utils.JSON_String(mObject, "STATUS");
            // The cost fields read the LAST-prefixed keys, so CostExcl and CostIncl hold the last
            // cost, while the average, buy and list costs have their own fields.
            stkmaster.CostExcl = Utils.JSON_Float(mObject, "LASTCOSTEXCL");
            stkmaster.CostIncl = Utils.JSON_Float(mObject, "LASTCOSTINCL");
            stkmaster.AvgCostExcl = Utils.JSON_Float(mObject, "AVGCOSTEXCL");
            stkmaster.AvgCostIncl = Utils.JSON_Float(mObject, "AVGCOSTINCL");
            stkmaster.BuyCostExcl = Utils.JSON_Float(mObject, "BUYCOSTEXCL");
            stkmaster.BuyCostIncl = Utils.JSON_Float(mObject, "BUYCOSTINCL");
            // The rebate keys put REBATE first (REBATEAVGEXCL, REBATELASTEXCL), the reverse of the
            // field names.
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
            stkmaster.Excl = Utils.JSON_Float(mObject, "EXCL");
            stkmaster.Incl = Utils.JSON_Float(mObject, "INCL");
            stkmaster.PriceRule = Utils.JSON_String(mObject, "PRICERULE");
            stkmaster.Rounding = Utils.JSON_String(mObject, "ROUNDING");
            // The tax rate comes from the VATRATE key; CUSTOMVATRATE is kept separately in
            // CustomVATRate.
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

            stkmaster.FABRICGRAMSSQM = Utils.JSON_Float(mObject, "FABRICGRAMSSQM");
            stkmaster.FABRICWIDTH = Utils.JSON_Float(mObject, "FABRICWIDTH");
            stkmaster.FABRICGRAMSMETER = Utils.JSON_Float(mObject, "FABRICGRAMSMETER");
            stkmaster.FABRICCOREWEIGHT = Utils.JSON_Float(mObject, "FABRICCOREWEIGHT");
            stkmaster.FABRICROLLS = Utils.JSON_String(mObject, "FABRICROLLS");
            stkmaster.SIZECODE = Utils.JSON_String(mObject, "SIZECODE");
            stkmaster.COLORCODE = Utils.JSON_String(mObject, "COLORCODE");
            stkmaster.SIZECOLORGRP = Utils.JSON_String(mObject, "SIZECOLORGRP");
            stkmaster.SIZEGRPCODE = Utils.JSON_String(mObject, "SIZEGRPCODE");

            // The session fallback runs after every field is read, so it only fills company and
            // branch that the JSON left empty and never overwrites values that were supplied.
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
     * Builds a kit component with fewer fields than JSON2STKKITMASTER: the description is not
     * read, and company and branch come only from the session fallback below.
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
            // Company and branch are not read from the JSON in this converter, so the session
            // fallback applies whenever STKKitMaster starts with them empty; JSON2STKKITMASTER
            // reads them from the JSON instead and has no fallback.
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
     * Builds a size master with up to fifty size labels. A null input returns null.
     */
    public static STKSizeMaster JSON2STKSIZEMASTER(JSONObject mObject) {
        if (mObject != null) {
            STKSizeMaster stksizemaster = new STKSizeMaster();
            stksizemaster.RecID = Utils.JSON_Int(mObject, "RECID");
            stksizemaster.CO = Utils.JSON_String(mObject, "CO");
            stksizemaster.SIZECODE = Utils.JSON_String(mObject, "SIZECODE");
            stksizemaster.DESCRIPTION = Utils.JSON_String(mObject, "DESCRIPTION");
            stksizemaster.UOM = Utils.JSON_String(mObject, "UOM");

            // Reads SIZE1 through SIZE50 inclusive; keys are built without zero padding, so the
            // tenth key is "SIZE10", not "SIZE010", and setSize receives indexes starting at 1.
            for(int i = 1; i<=50;i++){
                stksizemaster.setSize(i,Utils.JSON_String(mObject, "SIZE" + i));
            }

            return stksizemaster;
        } else {
            return null;
        }
    }

    /**
     * Builds a colour master row from its id, company, code and description. A null input returns
     * null.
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
     * Builds a take-stock file row, carrying the tile, fabric, size and colour fields needed to
     * count an item. A null input returns null.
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
            // SQMBOX, WEIGHT and the fabric measures are read as floats; UNITS is the only integer
            // field here.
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





}
