/*
 * Holds one voucher row as public mutable fields, with each String starting empty and each number
 * at zero. Nine of the String fields alone decide equality and the hash, so AMOUNT, VAT, the PAID
 * fields and the address fields never affect whether two vouchers match. toString shows only
 * DESCRIPTION, and clone gives a field-by-field copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSVoucher implements Serializable, Cloneable {
    public int RecID; 
    public String CO = ""; 
    public String VOUCHERBRANCH = ""; 
    public String VOUCHERNO = ""; 
    public String VOUCHERTYPE = ""; 
    public String DATECREATED = ""; 
    public String VOUCHEREXPDATE = ""; 
    public float AMOUNT; 
    public String VOUCHERTXTP = ""; 
    public String STATUS = ""; 
    public String DOCTXTP = ""; 
    public String DOCNO = ""; 
    public String TILLNO = ""; 
    public String ACCOUNT = ""; 
    public String NAME = ""; 
    public String ADDRESS1 = ""; 
    public String ADDRESS2 = ""; 
    public String ADDRESS3 = ""; 
    public String ADDRESS4 = ""; 
    public String PHONE = ""; 
    public String IDNO = ""; 
    public String DESCRIPTION = ""; 
    public int CashUpNo; 
    public String PAIDDATE = ""; 
    public String PAIDTILLNO = ""; 
    public String PAIDTXTP = ""; 
    public String PAIDDOCNO = ""; 
    public String CASHED = ""; 
    public String BASEBRANCH = ""; 
    public String BASEVOUCHERNO = ""; 
    public float BASEVOUCHERAMNT; 
    public String TARGETBRANCH = "";
    public String TARGETVOUCHERNO = "";
    public float TARGETVOUCHERAMNT;
    public float VAT; 
    public int OrderNo; 
    public float HANDLINGFEE; 
    public String DTODATE = ""; 
    public String DTOTIME = ""; 
    public String DTOUSER = ""; 
    public String DTOMACID = ""; 
    public String VOUCHERKEY = ""; 
    public int BufferPeriod; 
    public String PENSIONNO =""; 
    public String EXTERNALNO =""; 
    public String RetnCounterNo =""; 
    public String OrigInvoiceNo =""; 
    public String PickupDate =""; 
    public String PickupTime =""; 
    public String PickupTill =""; 
    public String EmptiesVerified =""; 
    public String ReferenceNo =""; 

    /**
     * Compares CO, VOUCHERBRANCH, VOUCHERNO, VOUCHERTYPE, DATECREATED, VOUCHEREXPDATE,
     * VOUCHERTXTP, STATUS and IDNO with String.equals, so each of these must stay non-null on this
     * object or the call throws NullPointerException. Two vouchers that differ only in AMOUNT
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        POSVoucher other = (POSVoucher) obj;
        return CO.equals(other.CO) &&
                VOUCHERBRANCH.equals(other.VOUCHERBRANCH) &&
                VOUCHERNO.equals(other.VOUCHERNO) &&
                VOUCHERTYPE.equals(other.VOUCHERTYPE) &&
                DATECREATED.equals(other.DATECREATED) &&
                VOUCHEREXPDATE.equals(other.VOUCHEREXPDATE) &&
                VOUCHERTXTP.equals(other.VOUCHERTXTP) &&
                STATUS.equals(other.STATUS) &&
                IDNO.equals(other.IDNO);
    }

    /**
     * Folds the same nine fields as equals, in the same order, with the usual 31 multiplier, so
     * equal vouchers get equal hashes. Changing any of these fields while the object is in a
     * HashSet or is a HashMap key leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + VOUCHERBRANCH.hashCode();
        result = 31 * result + VOUCHERNO.hashCode();
        result = 31 * result + VOUCHERTYPE.hashCode();
        result = 31 * result + DATECREATED.hashCode();
        result = 31 * result + VOUCHEREXPDATE.hashCode();
        result = 31 * result + VOUCHERTXTP.hashCode();
        result = 31 * result + STATUS.hashCode();
        result = 31 * result + IDNO.hashCode();
        return result;
    }

    /**
     * Returns DESCRIPTION alone, so an empty description prints as an empty string.
     */
    @Override
    public String toString() {
        return  DESCRIPTION;
    }

    /**
     * super.clone copies every field, and all fields are primitives or Strings, so the copy can be
     * edited without touching the original. The catch cannot run because the class implements
     * Cloneable.
     */
    @Override
    public POSVoucher clone(){
        try {
            return (POSVoucher) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
