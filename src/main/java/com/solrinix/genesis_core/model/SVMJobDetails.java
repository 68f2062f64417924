/*
 * Holds one line of a service job: the job and line numbers, stock and bill codes with rate,
 * travel code and kilometres, the technician, time figures as text, prices, tax rate and quantity.
 * With no methods of its own, it compares by identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMJobDetails implements Serializable {
    public String CO = "";
    public String Branch = "";
    public String StockCode = "";
    public String BillCode = "";
    public double BillCodeRate = 0;
    public String TravelCode = "";
    public int TravelKM = 0;
    public String LinkCode = "";
    /**
     * Description1, Description2 and TRANDATE start as null, while the other Strings start as "".
     */
    public String Description1;
    public String Description2;
    public String TechCode = "";
    public String TechName = "";
    public String SerialNo = "";
    public String TimeBillable = "";
    public String TimeNonBillable = "";
    public String TimeTotal = "";
    public String TravelTime = "";
    public double PriceExcl = 0;
    public double PriceIncl = 0;
    public double TaxRate = 0;
    public String TravelBillable = "";
    public String Notes = "";
    public int JobNo = 0;
    public int LineNumber = 0;
    public String TRANDATE;
    public int LINES = 0;   // No of lines
    public String LOBCODE = "";
    public String LOBNAME = "";
    public double quantity = 0;
}
