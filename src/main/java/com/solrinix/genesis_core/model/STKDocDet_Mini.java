package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKDocDet_Mini implements Serializable, Cloneable {
    public int RecID = 0;
    public String TxTp = "";
    public String CO = "";
    public String Branch = "";
    public int MainID = 0;
    public String DocNo = "";
    public int Parent = 0;
    public String StockCode = "";
    public String LinkCode = "";
    public String Description01 = "";
    public String Description02 = "";
    public String Barcode = "";
    public float Quantity = 0.0f;
    public float LinkQuantity = 0.0f;
    public int Units = 0;
    public float Incl = 0.0f;
    public float Excl = 0.0f;
    public float Totalvat = 0.0f;
    public String VATCODE = "";
    public String AdjustType = "";
    public float Onhand = 0.0f;
    public float Weight = 0.0f;
    public float Cost = 0.0f;
    public float TotalCost = 0.0f;
    public String Status = "";

    public STKDocDet_Mini() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        STKDocDet_Mini cinv = (STKDocDet_Mini) o;

        // RecID and MainID are checked first as cheap int comparisons before the String fields.
        if (RecID != cinv.RecID) return false;
        if (MainID != cinv.MainID) return false;

        // All six String keys are dereferenced directly and must stay non-null; the declared ""
        // defaults make that hold.
        return CO.equals(cinv.CO)
                && Branch.equals(cinv.Branch)
                && DocNo.equals(cinv.DocNo)
                && StockCode.equals(cinv.StockCode)
                && LinkCode.equals(cinv.LinkCode)
                && Barcode.equals(cinv.Barcode);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, so an edited line stays in place in a HashSet as
        // long as no key changes.
        int result = RecID;
        result = 31 * result + MainID;
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DocNo.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + LinkCode.hashCode();
        result = 31 * result + Barcode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Description01 is shown as the list text.
        return this.Description01;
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
    public STKDocDet_Mini clone()
    {
        try {
            return (STKDocDet_Mini) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
