/*
 * Holds one balance row as public fields, with equals and hashCode keyed on CO, Branch,
 * DebtorType, Account and AP so rows can be matched or used as hash keys. The float amounts and
 * the DTO fields play no part in identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBBalance implements Serializable, Cloneable {
    public int recID;
    public String CO;
    public String Branch;
    public String DebtorType;
    public String Account;
    public int AP;
    public float DCurr;
    public float D030;
    public float D060;
    public float D090;
    public float D120;
    public float D150;
    public float D180;
    public float DOver;
    public float PDC;
    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DEBBalance that = (DEBBalance) o;
        // A null key String on this object throws NullPointerException; a null on the other object
        // only makes the result false.
        return AP == that.AP &&
                CO.equals(that.CO) &&
                Branch.equals(that.Branch) &&
                DebtorType.equals(that.DebtorType) &&
                Account.equals(that.Account);
    }

    @Override
    public int hashCode() {
        // Folds in the same five fields equals compares, so equal balances always hash alike.
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DebtorType.hashCode();
        result = 31 * result + Account.hashCode();
        result = 31 * result + AP;
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field, so the copy shares the same String references, which are
        // immutable.
        return super.clone();
    }
}
