/*
 * Plain data holder for one header record, with public fields and no methods, so equality is
 * object identity. Most Strings start as null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDISPHDR implements Serializable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String ACCOUNT;
    public String DOCNO;
    public String TXTP;
    public String FROMBRANCH;
    public String TOBRANCH;
    public String NAME;
    public String ADDRESS1;
    public String ADDRESS2;
    public String ADDRESS3;
    public String ADDRESS4;
    public String POSTCODE;
    public String DISPDATE;
    public String DISPTIME;
    public String WH;
    public String WHNAME;
    public int DETAILLINES;
    public String AUTHUSER;
    public String BRNAME;
    public String CONAME;
    public int PRINTCOUNT;
    public int IBTNO;
    public int DISPATCHNO;
    public String NOTES;
    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;

    /**
     * These four contact fields start as empty strings, so reading or concatenating them before
     * they are set never meets null.
     */
    public String Telephone = "";
    public String Telephone2 = "";
    public String CellPhone = "";
    public String Email = "";

    /**
     * The two source fields also start empty, unlike the DOC_ fields below, which start null.
     */
    public String SourceTxTp = "";
    public String SourceDocNo = "";
    public String DOC_TILL_NO;
    public String DOC_TILL_USER;
    public String DOC_TRANSDATE;
    public String DOC_TRANSTIME;
}
