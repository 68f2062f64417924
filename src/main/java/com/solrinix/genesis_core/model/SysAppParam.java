/*
 * Serializable parameter record with int RECID and PARAMNO and String fields that start null. It
 * defines no methods.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysAppParam implements Serializable {

    public int RECID;

    public String CO;

    public String MOD;

    public int PARAMNO;

    public String PARAMNAME;

    public String PARAMVALUE;

    public String FIELDDETAILS;

    public String FIELDTYPE;

}
