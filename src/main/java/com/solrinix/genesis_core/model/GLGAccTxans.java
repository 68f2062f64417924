/*
 * Carries one transaction line against an account as public fields: company, account and
 * sub-account numbers, trace, dates, debit, credit and amount, and several document references. It
 * defines no methods, so equality is by object identity and every field starts at zero or "".
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLGAccTxans implements Serializable
{

    public String CO  = "";
    public int GLAccNo = 0;
    public int GLSubAccNo = 0;
    public int GLTrace = 0;
    public int AP = 0;
    public String TranDate = "";
    public String TxTp = "";
    public String Details = "";
    /**
     * Debit, Credit and Amount are independent fields, and nothing in this class keeps Amount in
     * step with the other two, so callers must set each one.
     */
    public float Debit = 0;
    public float Credit = 0;
    public float Amount = 0;
    public String DrCr = "";
    public String SourceBranch = "";
    public String Remarks        = "";
    public String Account       = "";    // acn Master
    public String DocNo         = "";    // proseq or docref
    public String Ref1         = "";     //ord number
    public String Ref2         = "";
    public String Ref3         = "";
    public String DTODate         = "";
    public String DTOTime         = "";
    public String DTOUser         = "";
    public String DTOMacID         = "";
    public String DocTxTp         = "";    // docprefix
    public String CostCenter         = "";
    public String Reversal         = "";
    public String Recon         = "";
    public String ReconDate         = "";
    public String PostingDate         = "";
    public String VATCode         = "";
}
