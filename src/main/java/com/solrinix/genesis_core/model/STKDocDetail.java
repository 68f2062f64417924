package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The class has no equals or hashCode override, so collections compare lines by reference.
 */
public class STKDocDetail implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String TxTp = "";
    /**
     * DocNo is an int here, while the other document classes hold a document number as a String.
     */
    public int DocNo = 0;
    public int LineNo = 0;
    public String TranDate = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String StockType = "";
    public String Description1 = "";
    public String Description2 = "";
    public String SuppCode = "";
    public float LastCostExcl = 0.0f;
    public float LastCostIncl = 0.0f;
    public float AvgCostExcl = 0.0f;
    public float AvgCostIncl = 0.0f;
    public float Quantity = 0.0f;
    public float LinkQty = 0.0f;
    public int Units = 0;
    /**
     * Cases is a float here, unlike the int Cases field in STKBalance.
     */
    public float Cases = 0.0f;
    public float Incl = 0.0f;
    public float Excl = 0.0f;
    public float VATRate = 0.0f;
    public String VATCode = "";
    public float Price = 0.0f;
    public String BarCode = "";
    public String AdjustType = "";
    public float CaptureQty = 0.0f;
    public float SellExcl = 0.0f;
    public float SellIncl = 0.0f;
    public float Onhand = 0.0f;
    public String TileSize = "";
    public float SQMBox = 0.0f;
    public float RebAmnt = 0.0f;
    public float LineibtRebate = 0.0f;
    public int AP = 0;
    public String Virtualcard = "";
    public float RebAvgAmnt = 0.0f;
    public String Status = "";
    public float Onhand2 = 0.0f;
    public String CaptureType = "";
    public float TotalExcl = 0.0f;
    public float TotalIncl = 0.0f;
    public float TotalVAT = 0.0f;
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String TileBatchTrack = "";
    public String TileItem = "";
    public String SizeItem = "";
    public float Weight = 0.0f;
    public String PARENT = "";

    /**
     * no argument constructor
     */
    public STKDocDetail(){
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
    public STKDocDetail clone()
    {
        try {
            // The shallow copy is independent because every field is a primitive or a String.
            return (STKDocDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
