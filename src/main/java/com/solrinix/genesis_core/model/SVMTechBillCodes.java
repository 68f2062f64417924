package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Technician billing code. TravelBillable defaults to "N".
 */
public class SVMTechBillCodes implements Serializable {
    public int RecID = 0;        // Record ID
    public String CO = "";       // Company Code
    public String Branch = "";   // Branch
    public String TechCode = ""; // Technician Code
    public String BillCode = ""; // Billing Code
    public double Rate = 0;
    public String TravelCode = "";          // Travel Code
    public double TaxRate = 0;
    public double OnHand = 0;
    public String StockCode = ""; // Stock Code
    public String LinkCode = "";
    public String StockType = "";
    public String Description01 = "";
    public String Description02 = "";
    public String CodeDescription = "";
    public String TaxDesc = "";
    public String VATCode = ""; // VAT Code
    public String TravelBillable = "N";         // Is travel time billable? N default, Y, if yes

    public SVMTechBillCodes() {
        // RecID stays 0 until loaded from DB
    }

    @Override
    public String toString() {
        return this.Description01;
    }

    /**
     * Accepts subclasses, because it checks isAssignableFrom instead of comparing exact classes.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!SVMTechBillCodes.class.isAssignableFrom(o.getClass())) {
            return false;
        } else {
            // Equal when both BillCode and TechCode match.
            return Objects.equals(this.BillCode, ((SVMTechBillCodes)o).BillCode) && Objects.equals(this.TechCode, ((SVMTechBillCodes) o).TechCode);
        }
    }

    @Override
    public int hashCode() {
        // Hashes only BillCode, which agrees with equals since equal codes share a BillCode.
        return 159 + (this.BillCode != null ? this.BillCode.hashCode() : 0);
    }
}
