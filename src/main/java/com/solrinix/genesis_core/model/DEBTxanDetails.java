/*
 * Holds one detail record as public fields and offers a clone typed as DEBTxanDetails. Unlike
 * DEBTxan, its Strings start null. Because equals is not overridden, equality is object identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBTxanDetails implements Serializable, Cloneable {

    public int TxNo = 0;
    public int AP;
    public String CO;
    public String Branch;
    public String DebtorType;
    public String Account;
    public String TxTp;
    public String DocNo;
    public String SourceTxTp;
    public String SourceDocNo;
    public String DrCr;
    public String DocDate;
    public String TranDate;
    public float DocVATAmount;
    public float AllocAmount;
    public float Balance;
    public float DocAmount;
    public String PostingDate;
    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;
    public float DCurr;

    @Override
    public DEBTxanDetails clone() {
        try {
            // Every field is a primitive or a String, so the shallow copy can be edited without
            // touching the original.
            return (DEBTxanDetails) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }

}
