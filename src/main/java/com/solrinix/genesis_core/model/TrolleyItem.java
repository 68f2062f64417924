/*
 * Holds the state of one sales or stock line as a mutable bean: stock identity, descriptions, incl
 * and excl prices, cost, discount and promotion values, stock levels, pick and dispatch counts,
 * kit, tile and fabric measures, and invoice and order matching figures. Almost every member is a
 * plain getter and setter pair or a public field with no logic. Whatever code fills the item
 * decides how the values relate; nothing here recomputes a total when a quantity or price changes.
 * Equality and hashing look only at a fixed set of identity fields, so quantities, prices and
 * totals never affect whether two items match.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implements Cloneable so the inherited Object.clone can copy every field. Serializable lets Java
 * serialization write the whole object; no field is marked transient, so the public fields are
 * included too.
 */
public class TrolleyItem implements Serializable, Cloneable{

    /**
     * Read and written only through getRecID and setRecID. It is left out of equals and hashCode,
     * so two items with different record ids can still be equal.
     */
    private int recID;
    /**
     * Public fields like this one are read and written directly, have no accessors, and take no
     * part in equals or hashCode.
     */
    public int LINENO=0;
    public int WARRANTY_DAYS=0;
    /**
     * Held as text rather than a date type, and it starts empty rather than null.
     */
    public String WARRANTY_EXPDATE ="";


    /**
     * Reads the Supplier field, which is declared further down; Java lets a method refer to a
     * field declared later in the class.
     */
    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    /**
     * First of the identity fields. Equals and hashCode compare StockCode, SplitCode, LinkCode,
     * PriceCode, StockType, Description1, Description2, PackSize, Barcode, WH, Pin and the two kit
     * codes. Changing any of these while the item is in a HashSet, or is a HashMap key, leaves it
     * under its old hash, so lookups stop finding it.
     */
    private String StockCode = "";
    /**
     * Public and outside equals, unlike StockCode.
     */
    public String Parent_StockCode = "";
    /**
     * Identity field. As an int it starts at zero and can never be null, so equals compares it
     * with == directly.
     */
    private int SplitCode;
    private String Description1 = "";
    private String Description2 = "";
    private String Barcode = "";
    /**
     * Float fields without an initializer, such as this one, start at zero as Java defaults them.
     */
    private float Incl ;
    private float Excl ;
    /**
     * Quantity is not part of equals. Two lines for the same stock code with quantities 2 and 5
     * therefore compare equal.
     */
    private float Quantity ;  //customer qty
    private int Units ;
    private String PackSize = "";
    private String LinkCode = "";
    private float FreeQuantity ;
    private String WH = "";
    private float CostIncl ;
    private float CostExcl;
    private float MUP ;
    private float GP ;
    private float DiscP ;
    private float DiscV ;
    private float MaxDiscP ;
    private float MaxDiscV ;
    private float MinGP ;
    /**
     * Empty-string initializers mean a freshly built item returns text, not null, from these
     * getters until a setter is passed null.
     */
    private String Rounding="";
    private String PriceCode = "";
    private String StockType = "";
    private String Promotion = "";
    private String PromotionType = "";
    private String PromotionCode = "";
    private String PromotionNo = "";
    private String DiscountType = "";
    private float DiscountValue ;
    private float PromoIncl ;
    private float PromoExcl ;
    private float RebAmnt ;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getTileItem() {
        return TileItem;
    }

    public void setTileItem(String tileItem) {
        TileItem = tileItem;
    }
    /**
     * Group and Supplier are declared after their accessors; where a field is declared has no
     * effect on behaviour.
     */
    private String Group="";
    private String Supplier="";

    /**
     * Starts as A, unlike most String fields here, which start empty.
     */
    private String Status = "A";
    /**
     * Starts at 9999999 rather than zero. This is below 2^24, so a float holds it exactly.
     */
    private float MaxQuantity =  9999999;
    private String VATCode ="";
    private float VATRate ;
    private String Pin = "";
    private String PinType="";
    private String Reference="";
    private String Serial="";
    /**
     * Flag-style Strings like this one default to N. Nothing here checks the value, so any text
     * can be stored.
     */
    private String SerialTrack="N";
    private String Variant="";
    /**
     * An int count kept apart from the Serial text; nothing in this class keeps the two in step.
     */
    private int SerialCount = 0;
    /**
     * Public flag with no accessors. It defaults to N and is outside equals.
     */
    public String FreeItem="N";
    private String PinHeader="";
    private String PinBody="";
    private String PinHelp="";
    private String PinFooter="";
    /**
     * QtyDecimal, CostDecimal and SellDecimal all start at 3. They are only stored; no rounding
     * happens in this class.
     */
    private int QtyDecimal = 3;
    private int CostDecimal = 3;
    private int SellDecimal = 3;
    /**
     * Starts at 9999999, like MaxQuantity.
     */
    private float QTYInvoice = 9999999;
    public String SizeItem="";
    public String SizeCode="";
    public String LineNotes="";


    /**
     * Average costs, line totals, LineVAT and Profit are stored values. No method here derives
     * them from quantity, price or VAT rate, so they keep whatever was last set even after
     * Quantity or Incl changes.
     */
    private float AvgCostIncl ;
    private float AvgCostExcl ;
    private float LineTotal ;
    private float LineVAT;
    private float LineTotalExcl ;
    private float LineTotalIncl ;
    private float LineTotalCostExcl ;
    private float LineTotalCostIncl ;
    private float Profit ;


    /**
     * Company and branch codes are held as text and are outside equals.
     */
    private String CO = "";
    private String Branch="";

    /**
     * SplitQty and SplitUnits are ints, while SplitRemQty further down is a float.
     */
    private int SplitQty ;
    private int SplitUnits ;
    private float SplitPriceExcl ;
    private float SplitPriceIncl ;
    private float PickQty ;
    private int PickBox ;
    /**
     * LastPickQty and LastPickBox are public with no accessors, while PickQty and PickBox are
     * private. Nothing here copies one pair into the other.
     */
    public float LastPickQty;
    public int LastPickBox;

    private float onHand ; //item balance
    /**
     * Each stock level is a separate float. onAvailable is not computed from onHand, onLaybye or
     * onDispatch anywhere in this class.
     */
    private float onLaybye ;
    private float onDispatch ;
    private float onAvailable ;
    private int LoyaltyPnts ;
    /**
     * Defaults to N, like the other flag Strings.
     */
    private String NegativeQty="N";
    private String FreeStockCode="";
    private String FreeLinkCode="";
    private String FreeDescription01="";
    private float FreeStockQty ;
    private float FreePerQty ;
    private float LinkQty ;

    /**
     * Price, Price01, Excl01 and Incl01 are independent stored values; no setter links Price to
     * Incl or Excl.
     */
    private float Price ;
    private float Price01;
    private float Excl01;
    private float Incl01;
    private float LineDiscount ;
    private float MiscGP ;
    private String Dept="";
    private String SubDept="";

    private String SaleGroup="";
    /**
     * Tile and packing measures. NOOFBOX and FreeNOOFBOX are ints; the rest are floats.
     */
    private float DIMENSIONS  ;
    private float SQMBOX  ;
    private String TILESIZE="";
    private int NOOFBOX;
    private int FreeNOOFBOX;
    private float CASES  ;
    private float PALETTES ;
    private float WEIGHT ;
    private float LineWEIGHT ;
    /**
     * DEBDeal has a backing field and accessors, whereas getDEBDealUser further down has neither a
     * field nor a setter.
     */
    private String DEBDeal="";
    private float DebDealIncl ;
    private float DebDealExcl ;
    private String SalesRep="";
    private String SellBelow="";
    private String TrueMiscItem="";
    private String AuthoriseCode="";
    private String DispatchBranch="";
    private String SUPERVISOR="";
    private String Supervisor2 ="";
    /**
     * Starts as N.
     */
    private String ChangeSelling ="N";
    private String BasePriceCode="";
    /**
     * The explicit 0 matches the default Java would give anyway.
     */
    private float BasePrice=0;
    /**
     * Public int with no accessors, starting at zero.
     */
    public int DispatchID;
    private float SplitRemQty = 0;
    private String PriceChange="";
    private float  VarPromCount = 0;
    private float  VarPromMulti = 0;
    /**
     * OldIncl, OldExcl and OldPrice are separate fields. No setter here fills them when Incl, Excl
     * or Price change.
     */
    private float  OldIncl;
    private float  OldExcl;
    private float  OldPrice;
    private String ScaleItem="";
    private String ScaleType="";
    private float ScaleValue=0;
    private String ScaleLine="";

    /**
     * Declared beside its accessors, unlike most fields.
     */
    private String GLPostGroup="";
    public String getGLPostGroup() {
        return GLPostGroup;
    }

    /**
     * The parameter shares the field's name, so the field is reached through this.
     */
    public void setGLPostGroup(String GLPostGroup) {
        this.GLPostGroup = GLPostGroup;
    }



    /**
     * Starts as Y, whereas the other flag Strings start as N.
     */
    private String Editable="Y";
    private int Singles;
    /**
     * The order number and order line references are public ints that start at zero.
     */
    public int OrderNo=0;
    public int OrderLineNo=0;
    public int OrderLineRecID=0;
    private int OrdItemUnits;
    /**
     * KitStockCode and KitLinkCode are identity fields. Equals and hashCode read them through
     * their getters, not directly.
     */
    private String KitStockCode="";
    private String KitLinkCode="";
    private String KitFunction="";
    public String DispatchItem="";
    public String DelMthd="";


    /**
     * TileItem is declared here, after the accessors for it near the top of the class.
     */
    private String TileItem="";
    private String DRCR="";
    private String TILEGRADE="";
    private float PromoFromQty;
    private float PromoToQty;
    /**
     * Starts at 9999999, like MaxQuantity, while PromoFromQty and PromoToQty start at zero.
     */
    private float PromoMaxQuantity = 9999999;
    public String FabricItem="";
    /**
     * Public int with no accessors, starting at zero.
     */
    public int RolLCnt=0;
    private String BinLocation="";
    private float RebAvgAmnt;
    private int DispatchBox;
    private float QTYBalance;
    private float QTYRETURNED;
    /**
     * BASETYPE and BASEREF are public and can also be reached through getBaseType/setBaseType and
     * getBaseRef/setBaseRef, so both paths read and write the same value. BASELINE has no
     * accessor.
     */
    public String BASETYPE="";
    public String BASEREF="";
    public String BASELINE="";
    /**
     * Stored apart from VATRate; nothing in this class chooses between the two rates.
     */
    private float CustomVATRate;
    public String FOREIGNCCY="";

    /**
     * The INV, ORDER, tally, rebate and RECV fields are public floats that start at zero and have
     * no accessors. No method shown here reads them.
     */
    public float INVQTY =0;
    public float INVFREEQTY =0;
    public float INVPRICE =0;
    public float INVDISCOUNT =0;
    public float INVTAX =0;
    /**
     * INPUTRTOTAL and INPUTITOTAL are Strings, not floats like the fields around them.
     */
    public String INPUTRTOTAL ="";
    public String INPUTITOTAL ="";
    public float Doctallyexcl =0;
    public float Doctallyincl =0;
    public float Linetallyexcl =0;
    public float Linetallyincl =0;
    public float Tonnagerebcosted =0;
    public float Tonnagerebnoncosted  =0;
    public String Returnline="";
    public String Returnreason="";
    public float Invweight =0;
    public String SuppCode="";
    public float ORDERQTY =0;
    public float ORDERFREEQTY =0;
    public float ORDERPRICE =0;
    /**
     * Held as text, unlike the numeric fabric measures below.
     */
    public String FABRICROLLS="";
    public float RATE =0;
    public float Invcases =0;
    public float REBATECOST =0;

    public float REBATENCOST =0;
    /**
     * The colour, size and fabric fields are public. The fabric measures are floats that start at
     * zero.
     */
    public String COLORCODE="";
    public String SIZECOLORGRP="";
    public String SIZEGRPCODE="";
    public float FABRICGRAMSMETER=0;
    public float FABRICGRAMSSQM=0;
    public float FABRICWIDTH=0;
    public float FABRICCOREWEIGHT=0;
    public float LINKCODENETCOST =0;
    /**
     * Public String with no accessors.
     */
    public String   Virtualcard="";
    public float Doccharges =0;
    public float Docdiscounts =0;
    public float RECVNETUNIT =0;
    public float RECVNNET =0;

    /**
     * Returns only the custom rate; VATRate is not consulted.
     */
    public float getCustomVATRate() {
        return CustomVATRate;
    }

    public void setCustomVATRate(float customVATRate) {
        CustomVATRate = customVATRate;
    }

    /**
     * Returns the stored balance; it is not derived from Quantity or QTYRETURNED.
     */
    public float getQTYBalance() {
        return QTYBalance;
    }

    /**
     * The parameter has the field's name, so this. picks the field.
     */
    public void setQTYBalance(float QTYBalance) {
        this.QTYBalance = QTYBalance;
    }

    public float getQTYRETURNED() {
        return QTYRETURNED;
    }

    public void setQTYRETURNED(float QTYRETURNED) {
        this.QTYRETURNED = QTYRETURNED;
    }

    /**
     * Object.clone makes a new instance of the same runtime class and copies every field without
     * running a constructor. String fields end up pointing at the same objects, and Strings cannot
     * change. The copy is equal to its source under equals because every identity field is copied.
     * The return type is Object, so callers cast it to TrolleyItem.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Because the class implements Cloneable this call does not throw, but callers must still
        // handle the declared checked exception.
        return super.clone();
    }

    @Override
    public String toString() {
       // Returns Description1 as it is, so it yields null if setDescription1(null) was called, and
       // it shows no quantity or price.
       return getDescription1();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field.
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // TrolleyItem, even when every identity field matches.
        if (o == null || getClass() != o.getClass()) return false;
        TrolleyItem that = (TrolleyItem) o;
        // Objects.equals and the explicit null checks on the kit codes both treat two nulls as
        // equal and a null against a value as unequal. Example: two items with StockCode A1,
        // SplitCode 0 and the same other identity fields are equal even if their Quantity, Incl
        // and LineTotal differ.
        return SplitCode == that.SplitCode &&
                Objects.equals(StockCode, that.StockCode) &&
                Objects.equals(LinkCode, that.LinkCode) &&
                Objects.equals(PriceCode, that.PriceCode) &&
                Objects.equals(StockType, that.StockType) &&
                (getKitStockCode() != null ? getKitStockCode().equals(that.getKitStockCode()) : that.getKitStockCode() == null) &&
                (getKitLinkCode() != null ? getKitLinkCode().equals(that.getKitLinkCode()) : that.getKitLinkCode() == null) &&
                Objects.equals(Description1, that.Description1) &&
                Objects.equals(Description2, that.Description2) &&
                Objects.equals(PackSize, that.PackSize) &&
                Objects.equals(Barcode, that.Barcode) &&
                Objects.equals(WH, that.WH) &&
                Objects.equals(Pin, that.Pin);
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields that equals compares, so equal items always share a hash, and a
        // null field adds 0. Example with StockCode null: result starts at 0, SplitCode 5 gives
        // 31*0+5 = 5, then a null LinkCode gives 31*5+0 = 155.
        int result = StockCode != null ? StockCode.hashCode() : 0;
        // SplitCode is an int, so it is added directly with no null check.
        result = 31 * result + SplitCode;
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        result = 31 * result + (PriceCode != null ? PriceCode.hashCode() : 0);
        result = 31 * result + (StockType != null ? StockType.hashCode() : 0);
        result = 31 * result + (getKitStockCode() != null ? getKitStockCode().hashCode() : 0);
        result = 31 * result + (getKitLinkCode() != null ? getKitLinkCode().hashCode() : 0);
        result = 31 * result + (Description1 != null ? Description1.hashCode() : 0);
        result = 31 * result + (Description2 != null ? Description2.hashCode() : 0);
        result = 31 * result + (PackSize != null ? PackSize.hashCode() : 0);
        result = 31 * result + (Barcode != null ? Barcode.hashCode() : 0);
        result = 31 * result + (WH != null ? WH.hashCode() : 0);
        result = 31 * result + (Pin != null ? Pin.hashCode() : 0);
        // The running total can overflow and wrap as Java int arithmetic does. The result stays
        // the same for equal items.
        return result;
    }

    public int getRecID() {
        return recID;
    }

    /**
     * The field recID is set from a parameter named recid; the two names differ only in case.
     */
    public void setRecID(int recid) {
        this.recID = recid;
    }

    public String getStockCode() {
        return StockCode;
    }

    /**
     * Identity field; after this runs, a HashSet or HashMap that already holds the item can no
     * longer find it.
     */
    public void setStockCode(String stockCode) {
        StockCode = stockCode;
    }

    public int getSplitCode() {
        return SplitCode;
    }

    /**
     * Identity field; the new value feeds straight into hashCode.
     */
    public void setSplitCode(int splitCode) {
        SplitCode = splitCode;
    }

    public String getDescription1() {
        return Description1;
    }

    /**
     * Changes both identity and what toString returns.
     */
    public void setDescription1(String description1) {
        Description1 = description1;
    }

    public String getDescription2() {
        return Description2;
    }

    /**
     * Identity field, compared by equals.
     */
    public void setDescription2(String description2) {
        Description2 = description2;
    }

    public String getBarcode() {
        return Barcode;
    }

    /**
     * Identity field, compared by equals.
     */
    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public float getIncl() {
        return Incl;
    }

    /**
     * Only Incl is stored; Excl, VATRate and the line totals stay as they were.
     */
    public void setIncl(float incl) {
        Incl = incl;
    }

    public float getExcl() {
        return Excl;
    }

    public void setExcl(float excl) {
        Excl = excl;
    }

    public float getQuantity() {
        return Quantity;
    }

    /**
     * Only stores the value; LineTotal, LineVAT and Profit are not updated.
     */
    public void setQuantity(float quantity) {
        Quantity = quantity;
    }

    public int getUnits() {
        return Units;
    }

    public void setUnits(int units) {
        Units = units;
    }

    public String getPackSize() {
        return PackSize;
    }

    /**
     * Identity field, compared by equals.
     */
    public void setPackSize(String packSize) {
        PackSize = packSize;
    }

    public String getLinkCode() {
        return LinkCode;
    }

    /**
     * Identity field; it moves the item to a new hash.
     */
    public void setLinkCode(String linkCode) {
        LinkCode = linkCode;
    }

    public float getFreeQuantity() {
        return FreeQuantity;
    }

    public void setFreeQuantity(float freeQuantity) {
        FreeQuantity = freeQuantity;
    }

    public String getWH() {
        return WH;
    }

    /**
     * The warehouse is an identity field, so the same stock in two warehouses gives two unequal
     * items.
     */
    public void setWH(String WH) {
        this.WH = WH;
    }

    public float getCostIncl() {
        return CostIncl;
    }

    public void setCostIncl(float costIncl) {
        CostIncl = costIncl;
    }

    public float getCostExcl() {
        return CostExcl;
    }

    public void setCostExcl(float costExcl) {
        CostExcl = costExcl;
    }

    public float getMUP() {
        return MUP;
    }

    public void setMUP(float MUP) {
        this.MUP = MUP;
    }

    public float getGP() {
        return GP;
    }

    public void setGP(float GP) {
        this.GP = GP;
    }

    public float getDiscP() {
        return DiscP;
    }

    public void setDiscP(float discP) {
        DiscP = discP;
    }

    public float getDiscV() {
        return DiscV;
    }

    public void setDiscV(float discV) {
        DiscV = discV;
    }

    public float getMaxDiscP() {
        return MaxDiscP;
    }

    public void setMaxDiscP(float maxDiscP) {
        MaxDiscP = maxDiscP;
    }

    public float getMaxDiscV() {
        return MaxDiscV;
    }

    public void setMaxDiscV(float maxDiscV) {
        MaxDiscV = maxDiscV;
    }

    public float getMinGP() {
        return MinGP;
    }

    public void setMinGP(float minGP) {
        MinGP = minGP;
    }

    public String getRounding() {
        return Rounding;
    }

    public void setRounding(String rounding) {
        Rounding = rounding;
    }

    public String getPriceCode() {
        return PriceCode;
    }

    /**
     * Identity field, compared by equals.
     */
    public void setPriceCode(String priceCode) {
        PriceCode = priceCode;
    }

    public String getStockType() {
        return StockType;
    }

    /**
     * Identity field, compared by equals.
     */
    public void setStockType(String stockType) {
        StockType = stockType;
    }

    public String getPromotion() {
        return Promotion;
    }

    public void setPromotion(String promotion) {
        Promotion = promotion;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(String promotionType) {
        PromotionType = promotionType;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public float getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(float discountValue) {
        DiscountValue = discountValue;
    }

    public float getPromoIncl() {
        return PromoIncl;
    }

    public void setPromoIncl(float promoIncl) {
        PromoIncl = promoIncl;
    }

    public float getPromoExcl() {
        return PromoExcl;
    }

    public void setPromoExcl(float promoExcl) {
        PromoExcl = promoExcl;
    }

    public float getRebAmnt() {
        return RebAmnt;
    }

    public void setRebAmnt(float rebAmnt) {
        RebAmnt = rebAmnt;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns 9999999 until a caller sets another value.
     */
    public float getMaxQuantity() {
        return MaxQuantity;
    }

    public void setMaxQuantity(float maxQuantity) {
        MaxQuantity = maxQuantity;
    }

    public String getVATCode() {
        return VATCode;
    }

    public void setVATCode(String VATCode) {
        this.VATCode = VATCode;
    }

    public float getVATRate() {
        return VATRate;
    }

    public void setVATRate(float VATRate) {
        this.VATRate = VATRate;
    }

    public String getPin() {
        return Pin;
    }

    /**
     * Identity field; two items that differ only by Pin are unequal.
     */
    public void setPin(String pin) {
        Pin = pin;
    }

    public String getPinType() {
        return PinType;
    }

    public void setPinType(String pinType) {
        PinType = pinType;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getPinHeader() {
        return PinHeader;
    }

    public void setPinHeader(String pinHeader) {
        PinHeader = pinHeader;
    }

    public String getPinBody() {
        return PinBody;
    }

    public void setPinBody(String pinBody) {
        PinBody = pinBody;
    }

    public String getPinHelp() {
        return PinHelp;
    }

    public void setPinHelp(String pinHelp) {
        PinHelp = pinHelp;
    }

    public String getPinFooter() {
        return PinFooter;
    }

    public void setPinFooter(String pinFooter) {
        PinFooter = pinFooter;
    }

    /**
     * Returns 3 unless a caller sets another value.
     */
    public int getQtyDecimal() {
        return QtyDecimal;
    }

    public void setQtyDecimal(int qtyDecimal) {
        QtyDecimal = qtyDecimal;
    }

    public int getCostDecimal() {
        return CostDecimal;
    }

    public void setCostDecimal(int costDecimal) {
        CostDecimal = costDecimal;
    }

    public int getSellDecimal() {
        return SellDecimal;
    }

    public void setSellDecimal(int sellDecimal) {
        SellDecimal = sellDecimal;
    }

    /**
     * Returns 9999999 until a caller sets another value.
     */
    public float getQTYInvoice() {
        return QTYInvoice;
    }

    public void setQTYInvoice(float QTYInvoice) {
        this.QTYInvoice = QTYInvoice;
    }

    public String getSalesRep() {
        return SalesRep;
    }

    public void setSalesRep(String salesRep) {
        SalesRep = salesRep;
    }

    public float getLineVAT() {
        return LineVAT;
    }

    public void setLineVAT(float lineVAT) {
        LineVAT = lineVAT;
    }

    public float getLineTotalExcl() {
        return LineTotalExcl;
    }

    public void setLineTotalExcl(float lineTotalExcl) {
        LineTotalExcl = lineTotalExcl;
    }

    public float getLineTotalIncl() {
        return LineTotalIncl;
    }

    public void setLineTotalIncl(float lineTotalIncl) {
        LineTotalIncl = lineTotalIncl;
    }

    public float getLineTotalCostExcl() {
        return LineTotalCostExcl;
    }

    public void setLineTotalCostExcl(float lineTotalCostExcl) {
        LineTotalCostExcl = lineTotalCostExcl;
    }

    public float getLineTotalCostIncl() {
        return LineTotalCostIncl;
    }

    public void setLineTotalCostIncl(float lineTotalCostIncl) {
        LineTotalCostIncl = lineTotalCostIncl;
    }

    public float getProfit() {
        return Profit;
    }

    public void setProfit(float profit) {
        Profit = profit;
    }

    public float getAvgCostIncl() {
        return AvgCostIncl;
    }

    public void setAvgCostIncl(float avgCostIncl) {
        AvgCostIncl = avgCostIncl;
    }

    public float getAvgCostExcl() {
        return AvgCostExcl;
    }

    public void setAvgCostExcl(float avgCostExcl) {
        AvgCostExcl = avgCostExcl;
    }

    /**
     * Returns the stored figure only; nothing is recalculated here.
     */
    public float getLineTotal() {
        return LineTotal;
    }

    public void setLineTotal(float lineTotal) {
        LineTotal = lineTotal;
    }

    public String getPromotionNo() {
        return PromotionNo;
    }

    public void setPromotionNo(String promotionNo) {
        PromotionNo = promotionNo;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public float getLineDiscount() {
        return LineDiscount;
    }

    public void setLineDiscount(float lineDiscount) {
        LineDiscount = lineDiscount;
    }

    public float getMiscGP() {
        return MiscGP;
    }

    public void setMiscGP(float miscGP) {
        MiscGP = miscGP;
    }

    public String getDept() {
        return Dept;
    }

    public void setDept(String dept) {
        Dept = dept;
    }

    public String getSubDept() {
        return SubDept;
    }

    public void setSubDept(String subDept) {
        SubDept = subDept;
    }

    public float getLinkQty() {
        return LinkQty;
    }

    public void setLinkQty(float linkQty) {
        LinkQty = linkQty;
    }

    public String getDEBDeal() {
        return DEBDeal;
    }

    public void setDEBDeal(String DEBDeal) {
        this.DEBDeal = DEBDeal;
    }

    public String getSellBelow() {
        return SellBelow;
    }

    public void setSellBelow(String sellBelow) {
        SellBelow = sellBelow;
    }

    public String getTrueMiscItem() {
        return TrueMiscItem;
    }

    public void setTrueMiscItem(String trueMiscItem) {
        TrueMiscItem = trueMiscItem;
    }

    public float getIncl01() {
        return Incl01;
    }

    public void setIncl01(float incl01) {
        Incl01 = incl01;
    }

    public float getExcl01() {
        return Excl01;
    }

    public void setExcl01(float excl01) {
        Excl01 = excl01;
    }

    public float getPrice01() {
        return Price01;
    }

    public void setPrice01(float price01) {
        Price01 = price01;
    }

    public String getSaleGroup() {
        return SaleGroup;
    }

    public void setSaleGroup(String saleGroup) {
        SaleGroup = saleGroup;
    }

    public float getDIMENSIONS() {
        return DIMENSIONS;
    }

    public void setDIMENSIONS(float DIMENSIONS) {
        this.DIMENSIONS = DIMENSIONS;
    }

    public String getDRCR() {
        return DRCR;
    }

    public void setDRCR(String DRCR) {
        this.DRCR = DRCR;
    }

    public float getSQMBOX() {
        return SQMBOX;
    }

    public void setSQMBOX(float SQMBOX) {
        this.SQMBOX = SQMBOX;
    }

    public String getTILESIZE() {
        return TILESIZE;
    }

    public void setTILESIZE(String TILESIZE) {
        this.TILESIZE = TILESIZE;
    }

    public String getTILEGRADE() {
        return TILEGRADE;
    }

    public void setTILEGRADE(String TILEGRADE) {
        this.TILEGRADE = TILEGRADE;
    }

    public int getNOOFBOX() {
        return NOOFBOX;
    }

    public void setNOOFBOX(int NOOFBOX) {
        this.NOOFBOX = NOOFBOX;
    }

    public int getFreeNOOFBOX() {
        return FreeNOOFBOX;
    }

    public void setFreeNOOFBOX(int freeNOOFBOX) {
        FreeNOOFBOX = freeNOOFBOX;
    }

    public float getCASES() {
        return CASES;
    }

    public void setCASES(float CASES) {
        this.CASES = CASES;
    }

    public float getPALETTES() {
        return PALETTES;
    }

    public void setPALETTES(float PALETTES) {
        this.PALETTES = PALETTES;
    }

    public float getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(float WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public float getLineWEIGHT() {
        return LineWEIGHT;
    }

    public void setLineWEIGHT(float lineWEIGHT) {
        LineWEIGHT = lineWEIGHT;
    }

    public String getSerialTrack() {
        return SerialTrack;
    }

    public void setSerialTrack(String serialTrack) {
        SerialTrack = serialTrack;
    }

    public String getVariant() {
        return Variant;
    }

    public void setVariant(String variant) {
        Variant = variant;
    }

    public int getSerialCount() {
        return SerialCount;
    }

    public void setSerialCount(int serialCount) {
        SerialCount = serialCount;
    }

    public int getLoyaltyPnts() {
        return LoyaltyPnts;
    }

    public void setLoyaltyPnts(int loyaltyPnts) {
        LoyaltyPnts = loyaltyPnts;
    }

    public int getSplitQty() {
        return SplitQty;
    }

    public void setSplitQty(int splitQty) {
        SplitQty = splitQty;
    }

    public int getSplitUnits() {
        return SplitUnits;
    }

    public void setSplitUnits(int splitUnits) {
        SplitUnits = splitUnits;
    }

    public float getSplitPriceExcl() {
        return SplitPriceExcl;
    }

    public void setSplitPriceExcl(float splitPriceExcl) {
        SplitPriceExcl = splitPriceExcl;
    }

    public float getSplitPriceIncl() {
        return SplitPriceIncl;
    }

    public void setSplitPriceIncl(float splitPriceIncl) {
        SplitPriceIncl = splitPriceIncl;
    }

    public float getPickQty() {
        return PickQty;
    }

    public void setPickQty(float pickQty) {
        PickQty = pickQty;
    }

    public int getPickBox() {
        return PickBox;
    }

    public void setPickBox(int pickBox) {
        PickBox = pickBox;
    }



    public float getOnHand() {
        return onHand;
    }

    public void setOnHand(float onHand) {
        this.onHand = onHand;
    }

    public String getNegativeQty() {
        return NegativeQty;
    }

    public void setNegativeQty(String negativeQty) {
        NegativeQty = negativeQty;
    }

    /**
     * Has no backing field and ignores DEBDeal and all other state. It returns the same empty
     * String on every call, and it has no matching setter.
     */
    public String getDEBDealUser() {
        return "";
    }

    public String getFreeStockCode() {
        return FreeStockCode;
    }

    public void setFreeStockCode(String freeStockCode) {
        FreeStockCode = freeStockCode;
    }

    public String getFreeLinkCode() {
        return FreeLinkCode;
    }

    public void setFreeLinkCode(String freeLinkCode) {
        FreeLinkCode = freeLinkCode;
    }

    public String getFreeDescription01() {
        return FreeDescription01;
    }

    public void setFreeDescription01(String freeDescription01) {
        FreeDescription01 = freeDescription01;
    }

    public float getFreeStockQty() {
        return FreeStockQty;
    }

    public void setFreeStockQty(float freeStockQty) {
        FreeStockQty = freeStockQty;
    }

    public float getFreePerQty() {
        return FreePerQty;
    }

    public void setFreePerQty(float freePerQty) {
        FreePerQty = freePerQty;
    }

    public String getBinLocation() {
        return BinLocation;
    }

    public void setBinLocation(String binLocation) {
        BinLocation = binLocation;
    }

    public float getRebAvgAmnt() {
        return RebAvgAmnt;
    }

    public void setRebAvgAmnt(float rebAvgAmnt) {
        RebAvgAmnt = rebAvgAmnt;
    }

    public int getDispatchBox() {
        return DispatchBox;
    }

    public void setDispatchBox(int dispatchBox) {
        DispatchBox = dispatchBox;
    }

    public String getDispatchBranch() {
        return DispatchBranch;
    }

    public void setDispatchBranch(String dispatchBranch) {
        DispatchBranch = dispatchBranch;
    }

    public String getSUPERVISOR() {
        return SUPERVISOR;
    }

    public void setSUPERVISOR(String SUPERVISOR) {
        this.SUPERVISOR = SUPERVISOR;
    }

    public String getSupervisor2() {
        return Supervisor2;
    }

    public void setSupervisor2(String supervisor2) {
        Supervisor2 = supervisor2;
    }

    /**
     * Reads the public BASETYPE field, so a direct write to BASETYPE shows up here.
     */
    public String getBaseType() {
        return BASETYPE;
    }

    /**
     * Writes the public BASETYPE field, the same field that direct access reads.
     */
    public void setBaseType(String baseType) {
        BASETYPE = baseType;
    }

    /**
     * Reads the public BASEREF field, so direct writes and this getter see the same value.
     */
    public String getBaseRef() {
        return BASEREF;
    }

    public void setBaseRef(String baseRef) {
        BASEREF = baseRef;
    }

    public String getBasePriceCode() {
        return BasePriceCode;
    }

    public void setBasePriceCode(String basePriceCode) {
        BasePriceCode = basePriceCode;
    }

    public float getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(float basePrice) {
        BasePrice = basePrice;
    }

    /**
     * Returns N until a caller sets another value.
     */
    public String getChangeSelling() {
        return ChangeSelling;
    }

    public void setChangeSelling(String changeSelling) {
        ChangeSelling = changeSelling;
    }

    public float getDebDealIncl() {
        return DebDealIncl;
    }

    public void setDebDealIncl(float debDealIncl) {
        DebDealIncl = debDealIncl;
    }

    public float getDebDealExcl() {
        return DebDealExcl;
    }

    public void setDebDealExcl(float debDealExcl) {
        DebDealExcl = debDealExcl;
    }

    public String getAuthoriseCode() {
        return AuthoriseCode;
    }

    public void setAuthoriseCode(String authoriseCode) {
        AuthoriseCode = authoriseCode;
    }

    public String getCO() {
        return CO;
    }

    public void setCO(String CO) {
        this.CO = CO;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    /**
     * Starts at zero; it is stored apart from SplitQty and never derived from it.
     */
    public float getSplitRemQty() {
        return SplitRemQty;
    }

    public void setSplitRemQty(float splitRemQty) {
        SplitRemQty = splitRemQty;
    }

    public String getPriceChange() {
        return PriceChange;
    }

    public void setPriceChange(String priceChange) {
        PriceChange = priceChange;
    }

    public float getVarPromCount() {
        return VarPromCount;
    }

    public void setVarPromCount(float varPromCount) {
        VarPromCount = varPromCount;
    }

    public float getVarPromMulti() {
        return VarPromMulti;
    }

    public void setVarPromMulti(float varPromMulti) {
        VarPromMulti = varPromMulti;
    }

    public float getOldIncl() {
        return OldIncl;
    }

    /**
     * Stores only the given value; nothing here copies the current Incl into it.
     */
    public void setOldIncl(float oldIncl) {
        OldIncl = oldIncl;
    }

    public float getOldExcl() {
        return OldExcl;
    }

    public void setOldExcl(float oldExcl) {
        OldExcl = oldExcl;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public int getOrdItemUnits() {
        return OrdItemUnits;
    }

    public void setOrdItemUnits(int ordItemUnits) {
        OrdItemUnits = ordItemUnits;
    }

    public String getKitFunction() {
        return KitFunction;
    }

    public void setKitFunction(String kitFunction) {
        KitFunction = kitFunction;
    }

    /**
     * Returns the stored figure; it is not recomputed from onHand, onLaybye or onDispatch.
     */
    public float getOnAvailable() {
        return onAvailable;
    }

    public void setOnAvailable(float onAvailable) {
        this.onAvailable = onAvailable;
    }

    public float getOnDispatch() {
        return onDispatch;
    }

    public void setOnDispatch(float onDispatch) {
        this.onDispatch = onDispatch;
    }

    public float getOnLaybye() {
        return onLaybye;
    }

    public void setOnLaybye(float onLaybye) {
        this.onLaybye = onLaybye;
    }

    public int getSingles() {
        return Singles;
    }

    public void setSingles(int singles) {
        Singles = singles;
    }

    public String getScaleItem() {
        return ScaleItem;
    }

    public void setScaleItem(String scaleItem) {
        ScaleItem = scaleItem;
    }

    public String getScaleType() {
        return ScaleType;
    }

    public void setScaleType(String scaleType) {
        ScaleType = scaleType;
    }

    public float getScaleValue() {
        return ScaleValue;
    }

    public void setScaleValue(float scaleValue) {
        ScaleValue = scaleValue;
    }

    public String getScaleLine() {
        return ScaleLine;
    }

    public void setScaleLine(String scaleLine) {
        ScaleLine = scaleLine;
    }

    /**
     * Returns Y until changed. setEditable accepts any text, and nothing here limits it to Y or N.
     */
    public String getEditable() {
        return Editable;
    }

    public void setEditable(String editable) {
        Editable = editable;
    }

    /**
     * Equals and hashCode both call this getter, so a subclass that overrides it changes how items
     * compare.
     */
    public String getKitStockCode() {
        return KitStockCode;
    }

    /**
     * Identity field, read by equals and hashCode through its getter.
     */
    public void setKitStockCode(String kitStockCode) {
        KitStockCode = kitStockCode;
    }

    public String getKitLinkCode() {
        return KitLinkCode;
    }

    /**
     * Identity field, read by equals and hashCode through its getter.
     */
    public void setKitLinkCode(String kitLinkCode) {
        KitLinkCode = kitLinkCode;
    }

    public float getPromoFromQty() {
        return PromoFromQty;
    }

    public void setPromoFromQty(float promoFromQty) {
        PromoFromQty = promoFromQty;
    }

    public float getPromoToQty() {
        return PromoToQty;
    }

    public void setPromoToQty(float promoToQty) {
        PromoToQty = promoToQty;
    }

    /**
     * Returns 9999999 until a caller sets another value.
     */
    public float getPromoMaxQuantity() {
        return PromoMaxQuantity;
    }

    /**
     * Stores the value only; nothing here checks it against PromoFromQty or PromoToQty.
     */
    public void setPromoMaxQuantity(float promoMaxQuantity) {
        PromoMaxQuantity = promoMaxQuantity;
    }

}
