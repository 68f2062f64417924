/*
 * Plain holder for one loyalty member's record: identity numbers, contact and address details,
 * point balances and the DTO-prefixed fields. It has no constructor or methods, so String fields
 * stay null until set and the three int counters start at 0. Two instances compare equal only when
 * they are the same object.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class VIPMembers implements Serializable {
    public int RecID;
    public String VIPNo;
    public String SourceBranch;
    public String Status;
    public String Name;
    public String DateJoined;
    public String BirthDate;
    public String Gender;
    public String IDNo;
    public String VIPCatCode;
    public String DEBAccount;
    public String VendorCardNo;
    public String VIPCardNo;
    public String VIPPackCode;
    public String VIPGradeCode;
    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String PostCode;
    public String Area;
    public String Suburb;
    public String Telephone;
    public String CellNo;
    public String EMail;

    public int BALANCE_POINTS;
    public int GAIN_POINTS;
    public int SWIPES;
    public String CO;
    public String DTODate;
    public String DTOTime;
    public String DTOMacID;
    public String DTOUser;
    public String Title;
}
