/*
 * Mutable stock record that holds codes, descriptions, costs, quantities, flags and dimensions as
 * public fields, with identity set by five key fields. equals and hashCode both use CO, Branch,
 * StockType, StockCode and LinkCode, so records that differ only in prices, quantities or
 * descriptions are equal and hash alike when used as map keys or in sets. String fields start
 * empty, numeric fields start at 0, SalesStats starts as an empty map and Balances as an empty
 * array, so none needs a null check on a fresh instance.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Stock master record of an item.
 */
public class StkMaster implements Serializable {

    /**
     * Numeric fields without an initializer, such as RecID, TaxRate and OnHand, start at 0 by the
     * language default, the same as fields set to 0 explicitly.
     */
    public int RecID;
    public String ReturnLine = "";

    public float INVOICE_PRICE = 0f;

    public String CO = "";

    public String Branch = "";

    public String StockType = "";

    public String StockCode = "";

    public String LinkCode = "";

    public String Description1 = "";

    public String Description2 = "";

    public float TaxRate;

    public String VatCode = "";

    public String Barcode = "";

    public String AltBarcode = "";

    public String DeptCode = "";

    public String SubDept = "";

    public String Supplier = "";

    public String SupplierName = "";

    public String SupplierCode = "";

    public String Status = "";
    public float CostExcl;

    public float CostIncl;

    public float SqmBox;

    public int PackCase;

    public int PalletQuantity;

    public String PackSize = "";

    public float AvgCostExcl;

    public float AvgCostIncl;

    public float BuyCostExcl;

    public float BuyCostIncl;

    public float LastRebateExcl;

    public float AvgRebateExcl;

    public int Singles;

    public float CustomVATRate;

    public float OnHand;

    public float OnLaybye;

    public float OnDispatch;

    /**
     * OnHand, OnLaybye and OnDispatch are floats, while Units, PackCase and PalletQuantity are
     * ints, so only the floats can hold fractional quantities.
     */
    public int Units;

    /**
     * Fields start as empty string and may be set after construction.
     */
    public String WH = "";

    public String TaxIndicator = "";

    public String Category00 = "";

    public String Category1 = "";

    public String Category2 = "";

    public String Category3 = "";

    public String Category4 = "";

    public String Variant = "";

    public float Weight;

    public float TareWeight;

    public float ItemLength;

    public float ItemBreadth;

    public float ItemHeight;

    public int QtyDecimal;

    public int CostDecimal;

    public int SellDecimal;

    public String Binlocation = "";

    public String SerialTrack = "";

    public String LinkedSerial = "";

    public String KitFunction = "";

    public String NegativeQty = "";

    /**
     * Starts as an empty map owned by this instance. Keys and Float values are added by callers,
     * and get on a missing key returns null, not 0.
     */
    public HashMap<String, Float> SalesStats = new HashMap<String, Float>();

    public String PurchaseItem = "";

    public String SaleItem = "";

    public String SizeItem = "";

    public String InventoryItem = "";

    public String PrintLabel = "";

    public String TileSize = "";

    public String TileGrade = "";

    public String SCTemplate = "";

    public String KVI = "";

    public String DivertCode = "";

    public String ScaleType = "";

    public String PromPerm = "";

    public String CustomsGroup = "";

    public String ForeignCCY = "";

    public String Manufacturer = "";

    public String DCItem = "";

    public String TDSS = "";

    public String SeasonCode = "";

    public String ChangeSelling = "";

    public String PurCardRule = "";

    public String KitPrint = "";

    public String Frequency = "";

    public String StockTakeDate = "";

    public String Express = "";

    public String IgnorePallet = "";

    public String ExclGRVDisc = "";

    public String ExpressItem = "";

    public String ScaleItem = "";

    public String AllowReturns = "";
    public float DefaultGP;

    public String VirtualCard = "";

    public String ReportingItem = "";

    public String SaleGroup = "";

    public String ScalePrice = "";

    public String OnlineRange = "";

    public String FABRICROLLS = "";

    public float FABRICGRAMSMETER;

    public float FABRICGRAMSSQM;

    public float FABRICWIDTH;

    public float FABRICCOREWEIGHT;

    public String FabricItem = "";

    public String TileItem = "";

    public float BinlocRate;

    public float BinlocMax;

    public String WeightedItem = "";

    public String BestBeforeCode = "";
    public float MiscGP;

    public String PalletItem = "";

    public int SplitCode = 0;

    public String SplitCodeItem = "";

    public String SellBelowCost = "";

    public String GLPostGroup = "";

    public String LastInvoiceNo = "";

    public String LastCountedDate = "";

    public String GLExpenseAcc = "";

    public String Descriptions = "";
    public float ForeignBuyCost;

    public String GLSalesAcc = "";

    public int KitBuildPer;

    public String Description3 = "";

    public String KitCostDesc1 = "";

    public String KitCostDesc2 = "";

    public String KitCostDesc3 = "";
    public float KitCost1;

    public float KitCost2;

    public float KitCost3;
    public float KitWastePerc;

    public float AvgSalesQty;

    public float KitWeightTol;

    public String UNIPin = "";
    public float KitCostFactor;
    public int SellByDays;

    public String DispatchItem = "";

    public String DispatchWH = "";
    public float CustomsRate;

    public String DefaultWH = "";
    public String ReOrderType = "";

    public String CostCode = "";

    public String PriceCode = "";

    public String ONLINEURL = "";
    public float LISTCOSTINCL;

    public float LISTCOSTEXCL;
    public int CasePall;

    public float Excl;

    public float Incl;

    public String PriceRule = "";

    public String Rounding = "";

    public String SIZECODE = "";

    public String COLORCODE = "";

    public String SIZECOLORGRP = "";

    public String SIZEGRPCODE = "";

    /**
     * Starts as a zero-length array, not null, so a loop over Balances on a new record runs zero
     * times. Assigning the field replaces the whole array.
     */
    public STKBalance[] Balances = new STKBalance[0];

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // CO, Branch, StockType and StockCode are compared with this record's own String.equals,
        // so these four must be non-null here. LinkCode goes through Objects.equals, so two null
        // LinkCodes still match.
        StkMaster stkMaster = (StkMaster) o;

        if (!CO.equals(stkMaster.CO)) return false;
        if (!Branch.equals(stkMaster.Branch)) return false;
        if (!StockType.equals(stkMaster.StockType)) return false;
        if (!StockCode.equals(stkMaster.StockCode)) return false;
        return Objects.equals(LinkCode, stkMaster.LinkCode);

    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals with the 31-multiplier pattern, so equal records
        // get equal hashes. A null LinkCode contributes 0, which matches the null-safe check in
        // equals.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + StockType.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        result = 31 * result + "".hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Returns Description1 as it is, so an empty description shows as an empty string.
        return Description1;
    }
}
