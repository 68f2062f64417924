/*
 * Plain data holder for one customer record, with public fields and no methods, so equality is
 * object identity. Its fields have no initialisers: the Strings start null and RecID starts at 0.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBOnlineCustMst implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String Account;
    public String Name;
    public String Title; //Mr,miss etc.
    public String TradeName;
    /**
     * Stored as free text; nothing here limits it to the letters noted.
     */
    public String Gender; //M,F,O
    public String IDNo;
    public String BirthDate;
    public String Telephone;
    public String Fax;
    public String Email;
    public String CellPhone;
    public String BusinessType;
    public String CreateUser;
    public String CreateDate;
    public String CreateTime;
    public String CreateMacID;
    public String Version;
    public String Status;
    public String GenesisAccount;
    public String DateJoined;
    public String Region;
    public String Route;
    public String Area;
    public String Suburb;
    public String DelAddress1;
    public String DelAddress2;
    public String DelPostCode;
    public String DelAddress3;
    public String DelAddress4;
}
