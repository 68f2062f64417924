/*
 * Carries the full result of one meter transaction as public fields: the document link, meter and
 * customer details, raw token data, and separate field groups for the main token, the BSSTToken, a
 * debt portion and a fixed portion, each with amounts, receipts and tariff data. Amounts are
 * mostly float and many tariff values are kept as text. Identity is the pair TransRef and
 * Reference, so equals and hashCode ignore every other field.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class Blue_MeterData implements Serializable {

    public int TransRef;
    public String Reference = "";
    public String SessionID = "";
    public String DocNo = "";
    public String TXTP = "";
    public String Branch = "";
    public String CO = "";

    public String MeterNum = "";
    public String CustomerName = "";
    public String CustomerAddress = "";

    public String CustomerDetails_Name = "";
    public String CustomerDetails_Address = "";
    public String CustomerDetails_StandNumber = "";
    public String CustomerDetails_Area = "";

    /**
     * Both arrays start empty rather than null, so callers can loop over them at once; Notes is
     * initialized the same way.
     */
    public String[] Preformatted_lines = {};
    public String Track2Data = "";
    public String SGC = "";
    public String TT = "";
    public String TI = "";
    public String KRN = "";
    public String ALG = "";
    public float Min = 0;
    public float Max = 0;

    public float Amount = 0;
    public String Utility = "";
    public int TransactionTypeId = 0;
    public String TaxInvoiceNumber = "";
    public String ReceiptNumber = "";

    public String TariffName = "";
    public String AccountNumber = "";
    public String ReceiptHeading = "";

    public String DateTime = "";
    public String Reprint = "";
    /**
     * The Token_ group describes the main token. Token_Amount and Token_Tax are float, while units
     * and tariff values are held as text exactly as received.
     */
    public String Token_Number = "";
    public float Token_Amount = 0;
    public float Token_Tax = 0;
    public String Token_Units = "";
    public String Token_UnitType = "";
    public String Token_IncludedFreeUnits = "";
    public String Token_ResourceType = "";
    public String Token_Receipt = "";
    public String Token_Date = "";
    public String Token_Desc = "";
    public String Token_Tariff = "";
    public String Token_TariffName = "";
    public String Token_ReceiptRef = "";
    public String Token_ReceiptNumber = "";
    public String Token_SortOrder = "";
    /**
     * Each of the three tariff blocks has its own Amount, Units, CostPerUnit and Desc strings; any
     * block that is not filled stays empty.
     */
    public String Token_TariffBlock1_Amount = "";
    public String Token_TariffBlock1_Units = "";
    public String Token_TariffBlock1_CostPerUnit = "";
    public String Token_TariffBlock1_Desc = "";
    public String Token_TariffBlock2_Amount = "";
    public String Token_TariffBlock2_Units = "";
    public String Token_TariffBlock2_CostPerUnit = "";
    public String Token_TariffBlock2_Desc = "";
    public String Token_TariffBlock3_Amount = "";
    public String Token_TariffBlock3_Units = "";
    public String Token_TariffBlock3_CostPerUnit = "";
    public String Token_TariffBlock3_Desc = "";

    /**
     * The BSSTToken group mirrors the Token_ group, but its three tariff blocks have no Desc field
     * and the group has no tax or date fields.
     */
    public String BSSTToken_Number = "";
    public float BSSTToken_Amount = 0;
    public String BSSTToken_Receipt = "";
    public String BSSTToken_Desc = "";
    public String BSSTToken_Units = "";
    public String BSSTToken_UnitType = "";
    public String BSSTToken_ResourceType = "";
    public String BSSTToken_TariffName = "";
    public String BSSTToken_ReceiptRef = "";
    public String BSSTToken_ReceiptNumber = "";
    public String BSSTToken_SortOrder = "";
    public String BSSTToken_TariffBlock1_Amount = "";
    public String BSSTToken_TariffBlock1_Units = "";
    public String BSSTToken_TariffBlock1_CostPerUnit = "";
    public String BSSTToken_TariffBlock2_Amount = "";
    public String BSSTToken_TariffBlock2_Units = "";
    public String BSSTToken_TariffBlock2_CostPerUnit = "";
    public String BSSTToken_TariffBlock3_Amount = "";
    public String BSSTToken_TariffBlock3_Units = "";
    public String BSSTToken_TariffBlock3_CostPerUnit = "";

    /**
     * Debt_ and Fixed_ each hold a charge with a reason, amount, tax, receipt and tariff text;
     * Debt_ also has Debt_Remain.
     */
    public String Debt_Reason = "";
    public float Debt_Amount = 0;
    public float Debt_Tax = 0;
    public String Debt_Remain = "";
    public String Debt_Receipt = "";
    public String Debt_ReceiptNumber = "";
    public String Debt_AccountNumber = "";
    public String Debt_Tariff_Name = "";
    public String Debt_Tariff_Desc = "";

    public String Fixed_Reason = "";
    public float Fixed_Amount = 0;
    public float Fixed_Tax = 0;
    public String Fixed_Receipt = "";
    public String Fixed_ReceiptNumber = "";
    public String Fixed_AccountNumber = "";
    public String Fixed_Tariff_Name = "";
    public String Fixed_Tariff_Desc = "";

    public String CustMsg = "";
    public String VatNo = "";
    public String Operator = "";
    public String Processor = "";
    public String[] Notes = {};


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Blue_MeterData that = (Blue_MeterData) other;

        if (TransRef != that.TransRef) return false;
        // Reference starts as an empty string, but it is dereferenced directly, so it must not be
        // reassigned to null before equals or hashCode is called.
        return Reference.equals(that.Reference);
    }

    @Override
    public int hashCode() {
        // Example: TransRef 7 with an empty Reference gives 31 * 7 + 0 = 217.
        int result = TransRef;
        result = 31 * result + Reference.hashCode();
        return result;
    }
}
