/*
 * Plain holder for one checklist entry of a WKS order. SeqNo gives its position, and NOOFITEMS and
 * PARTSTOTAL are floats that callers set.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdCheckList implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSType;
    public String WKSNo;
    public String CheckListCode;
    public int SeqNo;
    public String Description;
    public String TranDate;
    public String Condition;
    public String Actions;
    public String ONLAccount;
    public float NOOFITEMS;
    public float PARTSTOTAL;
}
