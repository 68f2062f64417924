/*
 * A received-goods detail line kept as public fields, covering stock identity, warehouse, the
 * received, invoiced and ordered quantities and values, tax codes, tallies and rebates. Equality
 * and hashing use only a ten-field key: company, branch, account, sub-account, transaction type,
 * stock code, link code, stock type, warehouse and barcode. That lets a line act as a key in hash
 * collections, or be found with List.contains, whatever its quantities. toString prints a short
 * identity summary, and clone yields an independent copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKGrvDetl implements Serializable, Cloneable {

    /**
     * Every String field is initialised to "". equals and hashCode depend on this, because they
     * call methods on the key fields with no null check.
     */
    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String SUBACCOUNT = "";
    public String TXTP = "";
    public int LINENO;
    public int RolLCnt;
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public int CostDecimal;
    public float REBATECOST;
    public float REBATENCOST;
    public float INVLinkQty;
    public float LINKCODENETCOST;
    public String STOCKTYPE = "";
    public String WH = "";
    public float RECVQTY;
    public float RECVFREEQTY;
    public float RECVPRICE;
    public float RECVNETUNIT;
    public float RECVNNET;
    public float RECVDISCOUNT;
    public float RECVTAX;
    public float RECVTOTAL;
    public float RECVTOTALINCL;
    public int RecvCases;
    public float RecvWeight;
    public float RECVDOCDISC;
    public float RECVDOCCHARGES;
    public String RECVTAXCODE = "";
    public float TAXRATE;
    public float RATE;
    public float ORDERPRICE;
    public float UNITS;
    public float CASES;
    public int InvCases;
    public float InvWeight;
    public float INVQTY;
    public float INVFREEQTY;
    public float INVTOTAL;
    public float INVTAX;
    public float INVPRICE;
    public float INVDISCOUNT;
    public float ORDERQTY;
    public float ORDERFREEQTY;
    public int OrderLineRecID;
    public int OrderLineNo;
    public String PACKSIZE = "";
    public String TILEITEM = "";
    public int RecID;
    public String SUPPCODE = "";
    public float LINKQTY;
    public String BARCODE = "";
    public String FOREIGNCCY = "";
    public String INPUTRTOTAL = "";
    public String INPUTITOTAL = "";
    public String BASETYPE = "";
    public String BASEREF = "";
    public String GRVDATE = "";
    public String TAXINDICATOR = "";
    public int AP;
    public String ReturnLine = "";
    public String SerialTrack = "";
    public String VirtualCard = "";
    public String ScaleItem = "";
    public String ScaleType = "";
    public float INVFreeLinkQty;
    public float RECVFreeLinkQty;
    public String Status = "";
    public String ReturnReason = "";
    public float DocTallyIncl;
    public float DocTallyExcl;
    public float LineTallyIncl;
    public float LineTallyExcl;
    public float TonnageRebCosted;
    public float TonnageRebNonCosted;
    public float SQMBOX;
    public String DTO = "";
    public String GRVNO = "";
    public String BASELINE = "";
    public int OrderNo;
    public int QtyDecimal;
    public String SizeItem = "";
    public String FabricItem = "";

    public float DocCharges;
    public float DocDiscounts;



    /**
     * Prints only company, branch, account, sub-account, transaction type, stock code, link code
     * and the first description, in the form STKGrvDetl{CO='...', BRANCH='...', ...}. STOCKTYPE,
     * WH and BARCODE take part in equals but are not printed, so two lines that print alike can
     * still be unequal.
     */
    @Override
    public String toString() {
        return "STKGrvDetl{" +
                "CO='" + CO + '\'' +
                ", BRANCH='" + BRANCH + '\'' +
                ", ACCOUNT='" + ACCOUNT + '\'' +
                ", SUBACCOUNT='" + SUBACCOUNT + '\'' +
                ", TXTP='" + TXTP + '\'' +
                ", STOCKCODE='" + STOCKCODE + '\'' +
                ", LINKCODE='" + LINKCODE + '\'' +
                ", DESCRIPTION1='" + DESCRIPTION1 + '\'' +
                '}';
    }

    /**
     * Compares the key fields in order and stops at the first mismatch. Quantities, prices,
     * LINENO, GRVNO and descriptions take no part, so two lines for the same item, warehouse and
     * barcode with different quantities compare equal. Any change to the key set here must be
     * matched in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // STKGrvDetl, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        STKGrvDetl that = (STKGrvDetl) o;

        if (!CO.equals(that.CO)) {
            return false;
        }
        if (!BRANCH.equals(that.BRANCH)) {
            return false;
        }
        if (!ACCOUNT.equals(that.ACCOUNT)) {
            return false;
        }
        if (!SUBACCOUNT.equals(that.SUBACCOUNT)) {
            return false;
        }
        if (!TXTP.equals(that.TXTP)) {
            return false;
        }
        if (!STOCKCODE.equals(that.STOCKCODE)) {
            return false;
        }
        if (!LINKCODE.equals(that.LINKCODE)) {
            return false;
        }
        if (!STOCKTYPE.equals(that.STOCKTYPE)) {
            return false;
        }
        if (!WH.equals(that.WH)) {
            return false;
        }
        return BARCODE.equals(that.BARCODE);

    }

    /**
     * Folds the same ten key fields as equals, multiplying the running result by 31 and adding the
     * next String hash. For example, "A" (hash 65) followed by "B" (hash 66) gives 31 * 65 + 66 =
     * 2081. Because the field set matches equals, lines that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + BRANCH.hashCode();
        result = 31 * result + ACCOUNT.hashCode();
        result = 31 * result + SUBACCOUNT.hashCode();
        result = 31 * result + TXTP.hashCode();
        result = 31 * result + STOCKCODE.hashCode();
        result = 31 * result + LINKCODE.hashCode();
        result = 31 * result + STOCKTYPE.hashCode();
        result = 31 * result + WH.hashCode();
        result = 31 * result + BARCODE.hashCode();
        return result;
    }

    /**
     * Object.clone copies every field, and each is a primitive or an immutable String, so the copy
     * and the original change independently. The class implements Cloneable, so the AssertionError
     * branch is not reached.
     */
    @Override
    public STKGrvDetl clone() {
        try {
            return (STKGrvDetl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
