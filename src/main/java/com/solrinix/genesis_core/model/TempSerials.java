/*
 * Records one serial number captured against a stock line of a transaction, with equality over
 * LINENO and eleven String fields. There is no constructor, so the String fields start as null.
 * equals uses Objects.equals and hashCode maps null to 0, so rows with unset fields still compare
 * and hash without error. NoOfBox and RecID take no part in equality.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class TempSerials implements Serializable {
    public String CO;
    public String BRANCH;
    public String ACCOUNT;
    public String TILLNO;
    public String TXTP;
    public int LINENO;
    public String DOCNO;
    public String TRANDATE;
    public String STOCKCODE;
    public String LINKCODE;
    public String SerialNo;
    public String LinkedSerialNo;
    public int NoOfBox;
    public int RecID;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempSerials that = (TempSerials) o;
        return LINENO == that.LINENO && Objects.equals(CO, that.CO) && Objects.equals(BRANCH, that.BRANCH) && Objects.equals(ACCOUNT, that.ACCOUNT) && Objects.equals(TILLNO, that.TILLNO) && Objects.equals(TXTP, that.TXTP) && Objects.equals(DOCNO, that.DOCNO) && Objects.equals(TRANDATE, that.TRANDATE) && Objects.equals(STOCKCODE, that.STOCKCODE) && Objects.equals(LINKCODE, that.LINKCODE) && Objects.equals(SerialNo, that.SerialNo) && Objects.equals(LinkedSerialNo, that.LinkedSerialNo);
    }

    /**
     * Builds the hash as result = 31 * result + part, in the same field order as equals, with a
     * null field contributing 0. For example, CO null and BRANCH "A" give 0, then 31 * 0 + 65 =
     * 65, before ACCOUNT is folded in.
     */
    @Override
    public int hashCode() {
        int result = (CO != null ? CO.hashCode() : 0);
        result = 31 * result + (BRANCH != null ? BRANCH.hashCode() : 0);
        result = 31 * result + (ACCOUNT != null ? ACCOUNT.hashCode() : 0);
        result = 31 * result + (TILLNO != null ? TILLNO.hashCode() : 0);
        result = 31 * result + (TXTP != null ? TXTP.hashCode() : 0);
        result = 31 * result + LINENO;
        result = 31 * result + (DOCNO != null ? DOCNO.hashCode() : 0);
        result = 31 * result + (TRANDATE != null ? TRANDATE.hashCode() : 0);
        result = 31 * result + (STOCKCODE != null ? STOCKCODE.hashCode() : 0);
        result = 31 * result + (LINKCODE != null ? LINKCODE.hashCode() : 0);
        result = 31 * result + (SerialNo != null ? SerialNo.hashCode() : 0);
        result = 31 * result + (LinkedSerialNo != null ? LinkedSerialNo.hashCode() : 0);
        return result;
    }

    /**
     * Prints only some fields: TXTP, TRANDATE, SerialNo, LinkedSerialNo, NoOfBox and RecID are
     * left out, and a null field prints as null. Two unequal rows can therefore print the same
     * text.
     */
    @Override
    public String toString() {
        return "TempSerials{" +
                "CO='" + CO + '\'' +
                ", BRANCH='" + BRANCH + '\'' +
                ", ACCOUNT='" + ACCOUNT + '\'' +
                ", TILLNO='" + TILLNO + '\'' +
                ", LINENO=" + LINENO +
                ", DOCNO='" + DOCNO + '\'' +
                ", STOCKCODE='" + STOCKCODE + '\'' +
                ", LINKCODE='" + LINKCODE + '\'' +
                '}';
    }
}
