/*
 * Holds a pick-slip header with document, warehouse, picker, create, close and import details and
 * a status. Identity comes from the three fields marked as the key, matched between equals and
 * hashCode, and clone gives a field-by-field copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipHdr implements Serializable, Cloneable {


    public int RecID;
    public String CO;                //PK
    public String Branch;                //PK
    public int PickSlipNo;              //PK
    public String DocNo;
    public String TxTp;
    public String Account;

    public String WH;
    public String Picker;
    public String CreateDate;
    public String CreateTime;

    public String CloseDate;
    public String CreateUser;
    public String CloseTime;
    public String CloseUser;
    public String ImportDocNo;
    public String ImportTxTp;
    public String ImportDate;
    public String ImportTime;
    public String ImportUser;
    public String Status;  // op cl si
    public String END_CHATS = "N";//  N,Y,P

    /**
     * Status, dates and users are ignored, so an open header and a closed header for the same
     * company, branch and slip number are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ORDPickSlipHdr that = (ORDPickSlipHdr) o;

        // The int is compared first, so headers with different slip numbers return false before
        // any String comparison, and CO and Branch must be non-null past this point.
        if (PickSlipNo != that.PickSlipNo) return false;
        if (!CO.equals(that.CO)) return false;
        return Branch.equals(that.Branch);

    }

    /**
     * Example: CO "A" (65), Branch "B" (66) and PickSlipNo 7 give 2081*31+7=64518.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + PickSlipNo;
        return result;
    }



    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public ORDPickSlipHdr clone() {
        try {
            // The fields are Strings and ints, so the shallow copy is independent of the source.
            return (ORDPickSlipHdr) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }

}
