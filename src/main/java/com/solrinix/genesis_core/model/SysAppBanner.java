/*
 * Mutable banner record with an int RECID and String fields that start null.
 */
package com.solrinix.genesis_core.model;

public class SysAppBanner {

    public int RECID;

    public String APP;

    public String CODE;

    public String DESCRIPTION;

    public String FROMDATE;

    public String TODATE;

}
