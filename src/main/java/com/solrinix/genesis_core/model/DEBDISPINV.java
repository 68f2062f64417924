/*
 * Plain data holder for one record, with public fields and no methods. All Strings start null and
 * recID starts at 0. Because equals is not overridden, equality is object identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDISPINV implements Serializable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String DOCNO;
    public String TXTP;
    public String ACCOUNT;
    public String NAME;
    public String ADDRESS1;
    public String ADDRESS2;
    public String ADDRESS3;
    public String ADDRESS4;
    public String POSTCODE;
    public String TELEPHONE;
    public String DOCDATE;
    public String NOTES;
    public String STATUS;
    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;
}
