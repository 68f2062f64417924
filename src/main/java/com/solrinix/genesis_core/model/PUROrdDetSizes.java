/*
 * Holds one size breakdown row for an order line. Equality and the hash use only Account, OrderNo,
 * StockCode, LinkCode and SizeCode, so rows that differ only in Quantity, Seq, LineNo or the
 * prices count as duplicates.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class PUROrdDetSizes  implements Serializable {
    public int RecID;
    public int OrderNo;
    public int LineNo;
    public String StockCode = "";
    public String LinkCode = "";
    public String SizeCode = "";
    public String Account = "";
    public int Seq = 0;
    public float Quantity = 0.0f;
    public String CO = "";
    public String Branch = "";
    public float CostExcl = 0.0f;
    public float CostIncl = 0.0f;
    public float SellExcl = 0.0f;
    public float SellIncl = 0.0f;
    public PUROrdDetSizes() {
    }

    /**
     * Shows SizeCode alone.
     */
    @Override
    public String toString() {
        return  SizeCode;
    }

    /**
     * Objects.equals lets any of the String keys be null. OrderNo is boxed to Integer and compared
     * by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PUROrdDetSizes that = (PUROrdDetSizes) o;
        return Objects.equals(Account, that.Account) &&
                Objects.equals(OrderNo, that.OrderNo) &&
                Objects.equals(StockCode, that.StockCode) &&
                Objects.equals(LinkCode, that.LinkCode) &&
                Objects.equals(SizeCode, that.SizeCode);
    }

    /**
     * Hashes the same five fields as equals in a different order, which still keeps equal rows on
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(StockCode);
        result = 31 * result + Objects.hashCode(OrderNo);
        result = 31 * result + Objects.hashCode(Account);
        result = 31 * result + Objects.hashCode(LinkCode);
        result = 31 * result + Objects.hashCode(SizeCode);
        return result;
    }
}
