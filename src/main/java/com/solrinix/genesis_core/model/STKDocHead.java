package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The class has no equals or hashCode override, so headers compare by reference.
 */
public class STKDocHead implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String TxTp = "";
    public int DocNo = 0;
    public String TranDate = "";
    public String Reference = "";
    public String Details = "";
    public String PARENT = "";
    public String FromBranch = "";
    public String ToBranch = "";
    public String FromWH = "";
    public String ToWH = "";
    /**
     * Totals are floats, so sums over many lines gather rounding error.
     */
    public float DocVAT = 0.0f;
    public float TotalExcl = 0.0f;
    public float TotalIncl = 0.0f;
    public float IBTRebate = 0.0f;
    public String PrintPrice = "";
    public String PriceCat = "";
    public String Status = "";
    public String AuthUser = "";
    public String AuthDate = "";
    public String Authtime = "";
    public String AuthMacID = "";
    public String SapDocNo = "";
    public int DetailLines = 0;
    public int AP = 0;
    public String StockTake = "";
    public String BaseTxTp = "";
    public String BaseDoc = "";
    public String BaseRef = "";
    public String Version = "";
    public String AdjReason = "";
    public String FromBranch_Desc = "";
    public String ToBranch_Desc = "";
    public String FromWH_Desc = "";
    public String ToWH_Desc = "";
    public String Notes = "";

    public STKDocHead() {
        super();
    }

    /**
     * Creates and returns a copy of this object.
     * The precise meaning of "copy" may depend on the class of the object.
     * The general intent is that, for any object x, the expression:
     * <pre>
     * x.clone() != x
     * </pre>
     * will be true, and that the expression:
     * <pre>
     * x.clone().getClass() == x.getClass()
     * </pre>
     * will be true, but these conditions are not absolute requirements.
     *
     * @return a copy of this object.
     */
    @Override
    public STKDocHead clone()
    {
        try {
            // The shallow copy is independent because every field is a primitive or a String.
            return (STKDocHead) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
