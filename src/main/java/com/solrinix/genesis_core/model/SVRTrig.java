/*
 * Holds a service trigger record: a transaction type and status, stock and account keys, three
 * free-text fields, who created and processed it and when, and return codes and messages. Every
 * field starts as "", so equals and hashCode can call String methods without null checks.
 * AllBranches is the only field with accessors.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Service trigger record. All fields are non-final.
 */
public class SVRTrig implements Serializable {
    public String CO = "";
    public String Branch = "";
    public String TxTp = "";
    /**
     * Status is left out of equals and hashCode, so updating it keeps a trigger's identity; the
     * process and return fields are included, so a trigger held in a HashSet or as a HashMap key
     * must be removed before those are set and added back afterwards.
     */
    public String Status = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Description1 = "";
    public String PriceCode = "";
    public String Account = "";
    public String SubAccount = "";
    public String DocNo = "";
    public String Text1 = "";
    public String Text2 = "";
    public String Text3 = "";
    public String CreateDate = "";
    public String CreateTime = "";
    public String CreateUser = "";
    public String CreateMacID = "";
    public String ProcessDate = "";
    public String ProcessTime = "";
    public String ProcessUser = "";
    public String ProcessMacID = "";
    public String ReturnMsg = "";
    public String SAPRetnCode = "";
    public String SAPRetnMsg = "";
    public String SAPKey = "";
    /**
     * Because AllBranches is outside equals and hashCode, changing it never moves a trigger within
     * a hash collection.
     */
    public String AllBranches  = "";

    public SVRTrig() {
    }

    public String getAllBranches() {
        return this.AllBranches;
    }

    /**
     * Stores the argument as given; even null leaves equals and hashCode unaffected since they
     * skip this field.
     */
    public void setAllBranches(String branches) {
        this.AllBranches = branches;
    }

    @Override
    public String toString() {
        // Returns an empty string whatever the content, so a trigger shows blank when printed or
        // concatenated.
        return "";
    }

    /**
     * Compares the fields that hashCode uses: every field except Status and AllBranches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SVRTrig svrTrig = (SVRTrig) o;
        // Any compared field set to null on this object makes the call throw NullPointerException,
        // while a null on the other object just gives false.
        return CO.equals(svrTrig.CO) && Branch.equals(svrTrig.Branch) && TxTp.equals(svrTrig.TxTp) &&
                StockCode.equals(svrTrig.StockCode) && LinkCode.equals(svrTrig.LinkCode) &&
                Description1.equals(svrTrig.Description1) && PriceCode.equals(svrTrig.PriceCode) &&
                Account.equals(svrTrig.Account) && SubAccount.equals(svrTrig.SubAccount) && DocNo.equals(svrTrig.DocNo) &&
                Text1.equals(svrTrig.Text1) && Text2.equals(svrTrig.Text2) && Text3.equals(svrTrig.Text3) &&
                CreateDate.equals(svrTrig.CreateDate) && CreateTime.equals(svrTrig.CreateTime) &&
                CreateUser.equals(svrTrig.CreateUser) && CreateMacID.equals(svrTrig.CreateMacID) &&
                ProcessDate.equals(svrTrig.ProcessDate) && ProcessTime.equals(svrTrig.ProcessTime) &&
                ProcessUser.equals(svrTrig.ProcessUser) && ProcessMacID.equals(svrTrig.ProcessMacID) &&
                ReturnMsg.equals(svrTrig.ReturnMsg) && SAPRetnCode.equals(svrTrig.SAPRetnCode) &&
                SAPRetnMsg.equals(svrTrig.SAPRetnMsg) && SAPKey.equals(svrTrig.SAPKey);
    }

    /**
     * Hashes every field except Status and AllBranches.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping
        // silently on int overflow; e.g. CO "A" (65) and Branch "B" (66) give 31 * 65 + 66 = 2081
        // before TxTp is mixed in.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + TxTp.hashCode();
        result = 31 * result + StockCode.hashCode();
        result = 31 * result + LinkCode.hashCode();
        result = 31 * result + Description1.hashCode();
        result = 31 * result + PriceCode.hashCode();
        result = 31 * result + Account.hashCode();
        result = 31 * result + SubAccount.hashCode();
        result = 31 * result + DocNo.hashCode();
        result = 31 * result + Text1.hashCode();
        result = 31 * result + Text2.hashCode();
        result = 31 * result + Text3.hashCode();
        result = 31 * result + CreateDate.hashCode();
        result = 31 * result + CreateTime.hashCode();
        result = 31 * result + CreateUser.hashCode();
        result = 31 * result + CreateMacID.hashCode();
        result = 31 * result + ProcessDate.hashCode();
        result = 31 * result + ProcessTime.hashCode();
        result = 31 * result + ProcessUser.hashCode();
        result = 31 * result + ProcessMacID.hashCode();
        result = 31 * result + ReturnMsg.hashCode();
        result = 31 * result + SAPRetnCode.hashCode();
        result = 31 * result + SAPRetnMsg.hashCode();
        result = 31 * result + SAPKey.hashCode();
        return result;
    }
}
