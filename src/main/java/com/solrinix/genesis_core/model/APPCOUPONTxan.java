/*
 * Plain serializable holder for one transaction row against a COUPONCODE, with no behaviour; every
 * String field starts empty and AMOUNT starts at zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class APPCOUPONTxan implements Serializable {
    public int RecID;
    public String CO = "";
    public String COUPONCODE = "";
    public String ACCOUNT = "";
    public String ACCOUNT_NAME = "";
    public String STATUS = "";
    public float AMOUNT;
    public String TRANSDATE = "";
    public String TRANSTIME = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String DETAILS = "";
}
