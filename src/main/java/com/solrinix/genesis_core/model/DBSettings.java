/*
 * Serializable set of database connection settings plus default company and branch values. It is
 * identified only by the DBDBase name and shown by DisplayName.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class DBSettings implements Serializable {
    public int RecID;

    public String DBDBase;
    public String DBUser;
    public String DBPswd;
    public String DBHost;
    public String DBPort;
    public String DBType;
    public String DefCO;
    public String DefBranch;
    public String DefHQBranch;
    public int DisplaySeq;
    public String DisplayName;

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DBSettings otherdata = (DBSettings) obj;
        // Settings that name the same DBDBase are equal even if host, user or port differ; two
        // null names are also equal and both hash to 0.
        return Objects.equals(this.DBDBase, otherdata.DBDBase);
    }

    @Override
    public int hashCode() {
        return this.DBDBase != null ? this.DBDBase.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns DisplayName as is, which is null until it is assigned.
        return this.DisplayName;
    }
}
