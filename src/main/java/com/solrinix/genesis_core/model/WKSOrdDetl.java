/*
 * Plain holder for one detail line of a WKS order: stock identity, discount, quantity, prices,
 * VAT, cost and profit figures. Nothing in the class derives LineTotalExcl, LineVAT, TotalCostExcl
 * or Profit from the other values. A caller that changes Quantity or PriceExcl must therefore
 * update those totals itself.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdDetl implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSType;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;
    public int    LineNo;
    public String StockCode;
    public String LinkCode;
    public String Description1;
    public String Description2;
    public String LocnCode;
    public String DiscountType;
    public float   DiscountValue;
    public float   LineDiscount;
    public float Quantity;
    public float PriceExcl;
    public float LineTotalExcl;
    public float LineTotalIncl;
    public String VATCode;
    public float VATRate;
    public float LineVAT;
    public String Supervisor;
    public String Notes;
    public float PriceIncl;
    public float CostExcl;
    public float CostIncl;
    public float TotalCostExcl;
    public float TotalCostIncl;
    public float Profit;
    public String SerialTrack;
    public String TechCode;
    public float LinkQty;

}
