/*
 * Plain holder for one diary entry on a WKS order. Its title, notes, and transaction, due,
 * completion and entry dates are all kept as Strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSOrdDiary implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String WKSNo;
    public String ONLAccount;
    public String TranDate;
    public String DueDate;
    public String CompleteDate;
    public String EntryDate;
    public String Title;
    public String Notes;
}
