package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSQuoteDetl implements Serializable {

    public int RecID;

    public String CO;
    public String Branch;
    public String WKSType;
    public String DOCNO;

    public String TranDate;
    public String ONLAccount;
    public String StockCode;
    public int LineNo;

    public float Quantity;
    public String SerialTrack;
    public String Description1;
    public String Description2;

    public float PriceExcl;
    public float PriceIncl;
    public float DiscountValue;
    public String DiscountType;

    public float LineDiscount;
    public float LineTotalExcl;
    public float LineTotalIncl;

    public String VATCode;
    public float VATRate;
    public float LineVAT;

    public float CostExcl;
    public float CostIncl;
    public float TotalCostExcl;
    public float TotalCostIncl;

    public float Profit;
    public String Notes;

    public String LinkCode;
    public float LinkQty;
}
