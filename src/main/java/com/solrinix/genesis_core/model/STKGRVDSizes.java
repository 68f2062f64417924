/*
 * Holds one size-level line of a GRV (stock item, size code, quantity, cost and sell prices) as
 * public mutable fields. equals and hashCode key on Account, TxTp, GRVNo, StockCode, LinkCode and
 * SizeCode, and tolerate nulls through Objects. CO, Branch, Seq, LineNo and the amounts don't
 * affect identity, and toString shows SizeCode.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKGRVDSizes implements Serializable {
    public int RecID = 0;
    public String StockCode = "";
    public String LinkCode = "";
    public String SizeCode = "";
    public String Account = "";
    public String TxTp = "";
    public int GRVNo = 0;
    public int Seq = 0;
    public float Quantity = 0.0f;
    public String CO = "";
    public String Branch = "";
    public float CostExcl = 0.0f;
    public float CostIncl = 0.0f;
    public float SellExcl = 0.0f;
    public float SellIncl = 0.0f;
    public int LineNo = 0;

    public STKGRVDSizes() {
        super();
    }

    @Override
    public String toString() {
        return this.SizeCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        STKGRVDSizes that = (STKGRVDSizes) o;
        return Objects.equals(Account, that.Account) && Objects.equals(TxTp, that.TxTp) && Objects.equals(GRVNo, that.GRVNo) && Objects.equals(StockCode, that.StockCode) && Objects.equals(LinkCode, that.LinkCode) && Objects.equals(SizeCode, that.SizeCode);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(StockCode);
        result = 31 * result + Objects.hashCode(TxTp);
        // GRVNo is boxed to Integer, so it contributes its own int value; for example, GRVNo 42
        // adds 42 before the next multiply.
        result = 31 * result + Objects.hashCode(GRVNo);
        result = 31 * result + Objects.hashCode(Account);
        result = 31 * result + Objects.hashCode(LinkCode);
        result = 31 * result + Objects.hashCode(SizeCode);
        return result;
    }
}
