package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKGRVDScan implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String Account = "";
    public String TxTp = "";
    /**
     * GRVNo is final and always "", so it is left out of equals and only enters hashCode as a
     * constant.
     */
    public final String GRVNo = "";
    public String StockCode = "";
    public String LinkCode = "";
    public int Units = 0;
    public String Description1 = "";
    public String PackSize = "";
    public float OrdQty = 0.0f;
    public float RecvQty = 0.0f;
    public float InvQty = 0.0f;
    public String ScanCode = "";
    public float ScanQty = 0.0f;
    public int LineNo = 0;
    public String Status = "";
    public String RetnClaim = "";
    public String Notes = "";

    public STKGRVDScan() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        STKGRVDScan that = (STKGRVDScan) o;

        // Scans of the same item under one company, branch and transaction type are equal,
        // whatever their quantity or line number.
        if (!Objects.equals(CO, that.CO)) return false;
        if (!Objects.equals(BRANCH, that.BRANCH)) return false;
        if (!Objects.equals(TxTp, that.TxTp)) return false;
        if (!Objects.equals(StockCode, that.StockCode)) return false;
        return Objects.equals(LinkCode, that.LinkCode);
    }

    @Override
    public int hashCode() {
        int result = CO != null ? CO.hashCode() : 0;
        result = 31 * result + (BRANCH != null ? BRANCH.hashCode() : 0);
        result = 31 * result + (TxTp != null ? TxTp.hashCode() : 0);
        // This constant stands where GRVNo would go; the hash still follows only the fields that
        // equals compares.
        result = 31 * result + ("".hashCode());
        result = 31 * result + (StockCode != null ? StockCode.hashCode() : 0);
        result = 31 * result + (LinkCode != null ? LinkCode.hashCode() : 0);
        return result;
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
    public STKGRVDScan clone()
    {
        try {
            return (STKGRVDScan) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
