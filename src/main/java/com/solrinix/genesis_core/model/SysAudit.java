/*
 * Serializable audit record that holds the old and new state of one field, plus the DTODate,
 * DTOTime, DTOUser and DTOMacID strings. It has no methods.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysAudit implements Serializable {

    public int recID;

    public String CO = "";

    public String BRANCH = "";

    public String ModCode = "";

    public String FormCode = "";

    public String Account = "";

    public String StockCode = "";

    public String LinkCode = "";

    public String Description1 = "";

    public String FieldName = "";

    public String FieldDesc = "";

    public String OldText = "";

    public String NewText = "";

    /**
     * Numeric changes are kept in OldValue and NewValue as doubles starting at 0, separately from
     * OldText and NewText.
     */
    public double OldValue = 0;

    public double NewValue = 0;

    public String DTODate = "";

    public String DTOTime = "";

    public String DTOUser = "";

    public String DTOMacID = "";

    public String Uploaded = "";

}
