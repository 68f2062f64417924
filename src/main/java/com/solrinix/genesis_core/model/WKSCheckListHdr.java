/*
 * Plain holder for one checklist header line within a CO and Branch: stock identity, quantity,
 * prices and totals. Nothing here computes TotalExcl, TotalIncl or TotalVAT from Quantity and the
 * prices; callers set each value.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSCheckListHdr implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSType;
    public String CheckListName;
    public String LinkCode;
    public String StockCode;
    public String Description1;
    public String Description2;
    public String CheckListCode;
    public float Quantity;
    public float PriceExcl;
    public float PriceIncl;
    public float TotalExcl;
    public float TotalIncl;
    public float TotalVAT;
}
