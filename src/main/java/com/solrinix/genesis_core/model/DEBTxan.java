/*
 * Holds one transaction as public fields and orders transactions by date through compareTo. equals
 * and hashCode are keyed on AP, Branch, DebtorType, Account, SubAccount, SourceBranch, TranDate,
 * DocNo, TxTp and DrCr. compareTo parses TranDate through Utils.String2Date, so sorting needs
 * every TranDate in yyyy/MM/dd form.
 */
package com.solrinix.genesis_core.model;

import com.solrinix.genesis_core.control.Utils;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class DEBTxan implements Serializable, Cloneable {
    public int RecID = 0;
    /**
     * CO is final with an initialiser, so it cannot be set and holds the same value in every
     * instance, clones included.
     */
    public final String CO = "";
    public String Branch = "";
    public String DebtorType = "";
    public String Account = "";
    public String SubAccount = "";
    public String SourceBranch = "";
    public int TxNo = 0;
    public String TranDate = "";
    public int AP = 0;
    public String DocType = "";
    public String DocNo = "";
    public String Reference = "";
    public String TxTp = "";
    public String TxTpDesc = "";
    public String Details = "";
    public float Amount = 0;
    public String DrCr = "";
    public float VATAmount = 0;
    public float VATRate = 0;
    public String VATCode = "";
    public float Balance = 0;
    public float DCurr = 0;
    public float D030 = 0;
    public float D060;
    public float D090;
    public float D120;
    public float D150;
    public float D180;
    public float DOver;
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String BaseDocType = "";
    public String BaseDocNo = "";
    public String BaseDocDate = "";
    public String TermCode = "";
    public String PaymentDue = "";
    public String PaymentMethod = "";
    public String PaymentRef = "";
    public String PaymentStatus = "";
    public String Previouspost="";
    public String TargetdocType="";
    public String TargetDocNo="";
    public String PaymentDate="";
    public String Notepad="";
    public String PaymentBank="";
    public String PostingDate="";
    public String ProductionDate = "";
    public String ReasonCode = "";
    public float PaidAmount;

    public float DiscVATRate;
    public float DiscVATAmount;
    public float Discount;
    public int Age;
    public int DealRangeDays;
    public int GLAccNo;
    public int Gltrace;


    /**
     * Left out of equals and hashCode, so changing it does not change the object's hash while it
     * sits in a hashed collection.
     */
    public float tempAllocation; //USED TO HOLD TEMP ALLOCATION AMOUNT.

    /**
     * Orders transactions by TranDate, oldest first; both TranDates must parse as yyyy/MM/dd.
     */
    public int compareTo(Object o) {
        if (!(o instanceof DEBTxan)) {
            // Any other type, including null, throws ClassCastException instead of returning a
            // sign.
            throw new ClassCastException("A DEBTxan object expected.");
        } else {
            //Compare this txan's date with the other txan's date
            Date date = null;
            // TranDate must be in yyyy/MM/dd form; if parsing gives null, requireNonNull throws
            // below.
            date = Utils.String2Date("yyyy/MM/dd", ((DEBTxan) o).TranDate);
            Date ownDate = Utils.String2Date("yyyy/MM/dd", TranDate);
            // Long.compare keeps the result in int range whatever the gap between the dates.
            return Long.compare(Objects.requireNonNull(ownDate).getTime(), Objects.requireNonNull(date).getTime());
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field; all fields are primitives or Strings, so the copy is
        // independent.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DEBTxan txan = (DEBTxan) o;
        // CO is left out because it never varies. Amounts and payment fields do not count, so rows
        // with the same keys but different Amount are equal. A null String key on this object
        // throws NullPointerException.
        return AP == txan.AP &&
                Branch.equals(txan.Branch) &&
                DebtorType.equals(txan.DebtorType) &&
                Account.equals(txan.Account) &&
                SubAccount.equals(txan.SubAccount) &&
                SourceBranch.equals(txan.SourceBranch) &&
                TranDate.equals(txan.TranDate) &&
                DocNo.equals(txan.DocNo) &&
                TxTp.equals(txan.TxTp) &&
                DrCr.equals(txan.DrCr);
    }

    @Override
    public int hashCode() {
        // Starting from CO, which is the same for every instance, only shifts all hashes alike.
        // The same ten fields equals compares are then folded in, so equal transactions hash
        // alike.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DebtorType.hashCode();
        result = 31 * result + Account.hashCode();
        result = 31 * result + SubAccount.hashCode();
        result = 31 * result + SourceBranch.hashCode();
        result = 31 * result + TranDate.hashCode();
        result = 31 * result + AP;
        result = 31 * result + DocNo.hashCode();
        result = 31 * result + TxTp.hashCode();
        result = 31 * result + DrCr.hashCode();
        return result;
    }
}
