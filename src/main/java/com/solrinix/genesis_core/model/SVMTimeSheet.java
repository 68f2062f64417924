/*
 * Holds one technician time-sheet entry: the job and its type, bill code and rate, category,
 * customer contact, start and completion times, hours and notes. Identity rests on RecID alone,
 * which toString also prints.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMTimeSheet implements Serializable {
    /**
     * RecID starts at 0, so entries not yet given an ID are equal to each other and share one
     * hash.
     */
    public int RecID = 0;
    public String CO;
    public String Branch;
    public String DTOUser;
    public String DTOMacID;
    public String DTODate;
    public String DTOTime;
    public int JobNo;
    public String JobType;
    public String BillCode;
    public String BillCodeName;
    public String TechCode;
    public String TechName;
    public String TECHPHONE;
    public String TECHEMAIL;
    public String Category;
    public String CategoryName;
    public String Account;
    public String Name;
    public String Contact;
    public String Cellphone;
    public String DateStarted;
    public String TimeStarted;
    public String DateComplete;
    public String TimeComplete;
    public float Hours;
    public String TotalHours;
    public String Notes;
    public String JobTypeName;
    public String DateLogged;
    public String TimeLogged;
    public String BILLCODEGROUP;
    public String BILLCODEGROUPNAME;
    public double BILLCODERATE;
    public String LOBCODE;
    public String LOBNAME;

    @Override
    public String toString() {
        return "SVMTimeSheet{" +
                "RecID=" + this.RecID +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SVMTimeSheet that = (SVMTimeSheet) o;
        // No other field is compared, so two entries with the same RecID are equal even when their
        // hours or notes differ.
        return this.RecID == that.RecID;
    }

    @Override
    public int hashCode() {
        // The hash is the ID itself, e.g. RecID 42 hashes to 42.
        return this.RecID;
    }
}
