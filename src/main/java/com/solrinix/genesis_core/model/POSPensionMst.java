package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * The key fields are set to "" in the instance initializer and may be assigned afterwards.
 * Equality and hash code are based on CO, Branch, IDNo and CardNo.
 */
public class POSPensionMst implements Serializable, Cloneable
{

    public int RecID;
    public String CO;
    public String Branch;
    public String IDNo;
    public String CardNo;
    public String Name;
    public String Telephone;
    public String Account;

    {
        CO = "";
        Branch = "";
        IDNo = "";
        CardNo = "";
        Name = "";
        Telephone = "";
        Account = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        POSPensionMst POSPensionMst = (POSPensionMst) o;

        // Compares CO, Branch, IDNo and CardNo. Name and Telephone are not part of identity.
        return CO.equals(POSPensionMst.CO) && Branch.equals(POSPensionMst.Branch)
                && IDNo.equals((POSPensionMst.IDNo)) && CardNo.equals(POSPensionMst.CardNo);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + IDNo.hashCode();
        result = 31 * result + CardNo.hashCode();
        return result;
    }

    public String toString()// override toString method
    {
        // Display text is always "-", whatever the field values.
        return "-";
    }//end of toString method

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSPensionMst clone() {
        try {
            return (POSPensionMst) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
