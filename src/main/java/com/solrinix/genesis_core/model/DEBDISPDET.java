/*
 * Plain data holder for one detail line, with public fields and no behaviour of its own. Because
 * equals is not overridden, equality is object identity. The numeric fields start at 0 and the
 * Strings at null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDISPDET implements Serializable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String STOCKTYPE;
    public String DOCNO;
    public int LINENO;
    public String STOCKCODE;
    public String LINKCODE;
    public String ACCOUNT;
    public String TXTP;
    public String DESCRIPTION1;
    public String DESCRIPTION2;
    public float QUANTITY;
    public float DISPATCHQTY;
    public float DISPATCHBALANCE;
    public float WEIGHT;
    public String WH;
    public String TILEITEM;
    public float INVQTY;
    public float UNITS;
    public float SQMBOX;
    public float NOOFBOX;
    public int DispatchID;
    public int DispatchBoxes;
    public int DISPATCHNO;
}
