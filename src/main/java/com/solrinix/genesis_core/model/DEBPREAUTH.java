/*
 * Holds one authorisation record as public fields, all defaulting to empty strings or 0. It offers
 * a clone typed as DEBPREAUTH that needs no cast and no checked exception at the call site.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBPREAUTH implements Serializable, Cloneable{

    public int RecID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String TRANDATE = "";
    public String AUTHNO = "";
    public String ACCOUNT = "";
    public String NAME = "";
    public float CRLIMIT = 0f;
    public float BALANCE = 0f;
    public float OPENTOBUY = 0f;
    public float CHEQLIMIT = 0f;
    public float CHEQUES = 0f;
    public float PDC = 0f;
    public float TOTALUSED = 0f;
    public String HQAUTHNO = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public String Status = "";
    public String TxTp = "";
    public String UnAlloc = "";
    public String RetnDocNo = "";
    public String OTP = "";

    @Override
    public DEBPREAUTH clone() {
        try {
            // Object.clone copies each field. Every field is a primitive or an immutable String,
            // so the copy can be changed without affecting the original.
            return (DEBPREAUTH) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen
            throw new AssertionError();
        }
    }
}
