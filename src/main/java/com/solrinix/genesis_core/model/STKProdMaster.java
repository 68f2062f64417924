/*
 * One production run header: production number, transaction, production and slaughter dates,
 * description, label sequence, pack location and category, method, stock and run status, label
 * print stamps, and user, date, time and machine stamps. Its constructor blanks every String and
 * zeroes the numbers, and clone gives an independent shallow copy.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKProdMaster implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;
    public int ProdNo;
    public String TranDate;
    public String ProdDate;
    public String SlaughterDate;
    public String Description;
    public int LabelSeqNo;
    public String PackLoc;
    public String PackCat;
    public String ProdMethod;
    public String StockStatus;
    public String Status;
    public String PrintDate;
    public String PrintTime;
    public String PrintBBD;
    public String PrintCaseLbl;
    public String PrintInnerLbl;
    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;
    /**
     * Empty constructor
     */
    public STKProdMaster() {
        // Every String is set to "" so readers need no null checks. ProdNo and LabelSeqNo are
        // zeroed explicitly, while RecID keeps Java's default of zero.
        CO = "";
        Branch = "";
        ProdNo=0;
        TranDate="";
        ProdDate="";
        SlaughterDate="";
        Description="";
        LabelSeqNo=0;
        PackLoc="";
        PackCat="";
        ProdMethod="";
        StockStatus="";
        Status="";
        PrintDate="";
        PrintTime="";
        PrintBBD="";
        PrintCaseLbl="";
        PrintInnerLbl="";
        DTODate="";
        DTOTime="";
        DTOUser="";
        DTOMacID="";
    }


    @Override
    public STKProdMaster clone() {
        // Object.clone copies each primitive and String field, so changing the copy's status or
        // print fields leaves the original untouched. Cloneable is implemented, so the catch
        // branch is not reached.
        try {
            return (STKProdMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }


}
