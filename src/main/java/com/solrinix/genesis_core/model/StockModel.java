/*
 * Small mutable stock record with codes, units, description, barcode, pack size, two costs and a
 * quantity, all starting empty or 0. It has no methods, so instances compare by identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class StockModel implements Serializable {

    public String CO = "";
    public String BRANCH = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String StockType = "";
    public int Units = 0;
    public String Description1 = "";
    public String Barcode = "";
    public String PackSize = "";
    public float CostIncl = 0f;
    public float CostExcl = 0f;
    public float Quantity = 0f;
}
