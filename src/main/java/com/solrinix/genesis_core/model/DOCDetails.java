/*
 * Holds one detail line as public mutable fields that callers read and write directly. Every
 * String starts as the empty string, STATUS starts as "0" and numbers start at zero, except UNITS,
 * so a freshly built line holds no null strings. Equality and the hash code are both computed over
 * the same eleven key fields, so the two stay consistent. All quantities, prices and totals are
 * ignored when comparing. clone gives a field-by-field copy, and since every field is a primitive
 * or an immutable String, the copy shares nothing mutable with the original.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("all")
public class DOCDetails implements Serializable, Cloneable  {
    public int recID;
    public String CO = "";
    public String BRANCH = "";
    public String TXTP = "";
    public String TILLNO = "";
    public String DOCNO = "";
    public String ACCOUNT = "";
    public String TRANDATE = "";
    public int LINENO;
    public String TILEITEM = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public String DISCOUNTTYPE = "";
    public float DISCOUNTVALUE;
    public String VATCODE = "";
    public String VATINDICATOR = "";
    public String WH = "";
    public String SALESREP = "";
    public String DEPT = "";
    public String SUBDEPT = "";
    /**
     * UNITS starts at 1, while every other numeric field starts at zero.
     */
    public int UNITS = 1;
    public String STOCKTYPE = "";
    public float VATRATE;
    public float LINKQTY;
    public String TEXT1 = "";
    public String TEXT2 = "";
    public String PRICECODE = "";
    public String PROMOTION = "";
    public String PROMOTIONTYPE = "";
    public String PROMOTIONCODE = "";
    public String AUTHORISECODE = "";
    public String PACKSIZE = "";
    public int NOOFBOX;
    public float SQMBOX;
    public float CASES;
    public float PALETTES;
    public String SERIALTRACK = "";
    public int SERIALCOUNT;
    public String TILESIZE = "";
    public String TILEGRADE = "";
    public float QUANTITY;
    public float QTYINVOICE;
    public float QTYBALANCE;
    public float QTYRETURNED;
    public float ONHAND;
    public float AVGWEEKSALE;
    public int AP;
    public float FINALTOTAL;
    public float OLDPRICE;
    public float PRICEEXCL;
    public float PRICEINCL;
    public float TOTALCOSTEXCL;
    public float TOTALCOSTINCL;
    public float COSTEXCL;
    public float COSTINCL;
    public float DIMENSIONS;
    public float WEIGHT;
    public float MANPROFIT;
    public float MANVAT;
    public float MANDISCOUNT;
    public float MANTOTAL;
    public float ManQty;
    public float PRICE;
    public float ManPrice;
    public float PROFIT;
    public float LINETOTAL;
    public float LINETOTALEXCL;
    public float LINETOTALINCL;
    public float LINEDISCOUNT;
    public float LINEVAT;
    public float REBAMNT;
    public float AvgCostExcl;
    public float AvgCostIncl;
    public float RebAvgAmnt;
    public float BasePrice;
    public int PickBox;
    public float PickQty;
    public int SplitQty;
    public int SplitCode;
    public int SplitUnits;
    public float SplitPriceExcl;
    public float SplitPriceIncl;
    public int DispatchID;
    /**
     * STATUS starts as "0" rather than the empty string used by the other String fields.
     */
    public String STATUS = "0";
    public String BASETYPE = "";
    public String BASEREF = "";
    public String FREELINEIND = "";
    public String CREDITNOTEREASON = "";
    public String BARCODE = "";
    public String EODDATE = "";
    public String SUPERVISOR = "";
    public String SAPDOCNO = "";
    public String DRCR = "";
    public int LoyaltyPnts;
    public String Supervisor2 = "";
    public String Variant = "";
    public float BASEDOCAMNT;
    public float BASEDOCBAL;
    public int BASELINE;
    public float DISPATCHQTY;
    public float DISPATCHBALANCE;
    public String SourceBranch = "";
    public String BasePriceCode = "";
    public String PriceChange = "";
    public float BASEPAYAMNT;
    public float BASEPAYDISC;
    public String SaleGroup = "";
    public String DispatchBranch = "";
    public float DISPATCHRETURNS;
    public String SizeItem = "";
    public String SizeCode = "";
    public int DispatchBox;
    public String LineNotes = "";
    public String DispatchItem = "";
    public String DelMthd = "";
    public float TOTALDISCOUNT;
    public String BinLocation = "";

    /**
     * Leaves every field at its initializer, so a new line has empty strings, a UNITS of 1 and
     * zero amounts.
     */
    public DOCDetails() {

    }

    /**
     * Two lines match when all eleven key fields agree, whatever their amounts. For example, two
     * lines with the same CO, BRANCH, DOCNO and STOCKCODE and LINENO 3, one with PRICE 10 and one
     * with PRICE 12, compare equal. The getClass check means a subclass instance is never equal to
     * a plain DOCDetails. Objects.equals lets key fields that were set to null compare without
     * throwing, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DOCDetails that = (DOCDetails) o;
        return LINENO == that.LINENO && Objects.equals(CO, that.CO) && Objects.equals(BRANCH, that.BRANCH) && Objects.equals(TXTP, that.TXTP) && Objects.equals(TILLNO, that.TILLNO) && Objects.equals(DOCNO, that.DOCNO) && Objects.equals(ACCOUNT, that.ACCOUNT) && Objects.equals(TRANDATE, that.TRANDATE) && Objects.equals(STOCKCODE, that.STOCKCODE) && Objects.equals(LINKCODE, that.LINKCODE) && Objects.equals(STOCKTYPE, that.STOCKTYPE);
    }

    /**
     * Hashes exactly the fields equals compares, so equal lines hash alike. Changing any of these
     * fields while the object is a HashMap key or sits in a HashSet leaves it filed under its old
     * hash, and lookups then miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(CO, BRANCH, TXTP, TILLNO, DOCNO, ACCOUNT, TRANDATE, LINENO, STOCKCODE, LINKCODE, STOCKTYPE);
    }

    /**
     * Because the class implements Cloneable, Object.clone copies every field and does not throw
     * here. Callers still have to handle the declared exception and cast the Object result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
