/*
 * Bare serializable pair of STOCKCODE and DESCRIPTION plus a record id.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class APPStockBlacklist implements Serializable {

    public int RecID;
    public String STOCKCODE = "";
    public String DESCRIPTION = "";
}
