/*
 * Describes one server connection profile, including host, protocol and primary database
 * credentials, identified by AppID plus ServerCode. toString builds a display label from Account
 * and Name, and equals and hashCode use only the two identifying fields, so profiles can serve as
 * map keys.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class AppProfile implements Serializable {
    public int RecID;

    public String AppID = "";
    public String ServerCode = "";
    public String DefaultCO = "";
    public String DefaultBranch = "";
    public String SelectBranch = "";
    public String Account = "";
    public String ServerHost = "";


    public String ServerProtocol = "";//http,https
    public String Name = "";
    public String Primary_DB_HOST = "";
    public String Primary_DB_PORT = "";
    public String Primary_DB_USER = "";
    public String Primary_DB_PWD = "";
    public String Primary_DB_NAME = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";

    @Override
    public String toString() {
        // Name and Account must be non-null because isEmpty is called on them. With Account "100"
        // and Name "Main" this gives "100 - Main"; with only Account "100" it gives "100 -
        // Genesis"; with both empty it gives "Genesis".
        if (!this.Name.isEmpty() && !this.Account.isEmpty())
            return this.Account + " - " + this.Name;
        if (!this.Name.isEmpty())
            return this.Name;
        if (!this.Account.isEmpty())
            return this.Account + " - Genesis";

        return "Genesis";
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppProfile otherdata = (AppProfile) obj;

        // Each comparison uses Objects.equals, so a null AppID or ServerCode matches only another
        // null.
        if (!Objects.equals(this.AppID, otherdata.AppID)) return false;
        if (!Objects.equals(this.ServerCode, otherdata.ServerCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, which mirrors the null handling in equals.
        int result = AppID != null ? AppID.hashCode() : 0;
        result = 31 * result + (ServerCode != null ? ServerCode.hashCode() : 0);
        return result;
    }
}
