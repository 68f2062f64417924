/*
 * One kit component row, holding the parent stock code, the component stock and link codes, the
 * quantities and unit count, and flag strings for fixed cost, waste and production item. equals
 * compares the two quantities, KitUnits and eight String fields. hashCode draws only on those
 * Strings and KitUnits, which are a subset of what equals checks, so equal objects always hash
 * alike. StockType and Description1 take part in neither.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class STKKitMaster implements Serializable {

    public String CO;
    public String Branch;
    public String StockCode;
    public String KitLinkCode;
    public float KitLinkQty;
    public float KitQty;
    public int KitUnits;
    public String KitFixedCost;
    public String KitStockCode;
    public String KitWaste;
    public String KitProdItem;
    public String StockType;
    public String Description1;


    /**
     * Empty constructor
     */
    public STKKitMaster(){
        // Every String field starts as "". hashCode relies on this, because it calls hashCode on
        // each of them without a null check.
        CO = "";
        Branch = "";
        StockCode = "";
        KitStockCode= "";
        KitLinkCode="";
        KitQty = 0;
        KitLinkQty=0;
        KitUnits=0;
        KitFixedCost="";
        KitWaste="";
        KitProdItem="";
        StockType="";
        Description1="";

    }

    /**
     * Two STKKitMaster instances compare equal when their quantities and the fields used by
     * hashCode match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        STKKitMaster that = (STKKitMaster) o;

        // Compare quantities first, then the fields used by hashCode.
        if (Float.compare(that.KitQty, KitQty) != 0) return false;
        // Float.compare rather than == treats NaN as equal to itself and tells 0.0f apart from
        // -0.0f, which matches Float.equals.
        if (Float.compare(that.KitLinkQty, KitLinkQty) != 0) return false;
        // Objects.equals treats two nulls as equal, so this comparison still works if a field has
        // been set to null.
        return KitUnits == that.KitUnits
                && Objects.equals(CO, that.CO)
                && Objects.equals(Branch, that.Branch)
                && Objects.equals(StockCode, that.StockCode)
                && Objects.equals(KitStockCode, that.KitStockCode)
                && Objects.equals(KitLinkCode, that.KitLinkCode)
                && Objects.equals(KitFixedCost, that.KitFixedCost)
                && Objects.equals(KitWaste, that.KitWaste)
                && Objects.equals(KitProdItem, that.KitProdItem);

    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + KitStockCode.hashCode();
        result = 31 * result + KitLinkCode.hashCode();
        // KitUnits is added as its own int value. For example, a running result of 10 and KitUnits
        // of 4 give 31 * 10 + 4 = 314.
        result = 31 * result + KitUnits;
        result = 31 * result + KitFixedCost.hashCode();
        result = 31 * result + KitWaste.hashCode();
        result = 31 * result + KitProdItem.hashCode();
        return result;
    }
}
