package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The class has no equals or hashCode override, so matching is by reference only.
 */
public class STKDailyStats implements Serializable, Cloneable {

    /**
     *   Company
     */
    public String CO = "";

    /**
     *   Branch
     */
    public String Branch = "";

    /**
     *   Stock Code
     */
    public String StockCode = "";

    /**
     *   Link Code
     */
    public String LinkCode = "";

    /**
     * Period and DayNo hold no key logic here; any uniqueness per day has to come from the caller.
     */
    public int Period=0;

    public int DayNo=0;

    public float SaleQty=0.0f;

    public float SaleCostex=0.0f;

    public float SaleExcl=0.0f;

    public float RebateExcl=0.0f;

    public float LinkQty=0.0f;

    public float Onhand=0.0f;

    public float GrvQty=0.0f;

    public float GrvLinkQty=0.0f;

    public float GrvTotalExcl=0.0f;

    public float GrvRebAmnt=0.0f;

    public float ReturnQty=0.0f;

    public float ReturnCostex=0.0f;

    public float ReturnExcl=0.0f;

    public float PromoQty=0.0f;

    public float PromoLinkQty=0.0f;

    public float PromoCost=0.0f;

    public float PromoSale=0.0f;

    public float InterQty=0.0f;

    public float InterLinkQty=0.0f;

    public float InterCost=0.0f;

    public float InterSale=0.0f;

    public int Units=0;

    /**
     * no argument constructor
     */
    public STKDailyStats(){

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
    public STKDailyStats clone()
    {
        try {
            // Every field is a primitive or a String, so this shallow copy is independent of the
            // original.
            return (STKDailyStats) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
