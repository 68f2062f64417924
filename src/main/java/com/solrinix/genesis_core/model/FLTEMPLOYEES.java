/*
 * Holds one record of public string fields, each starting empty. Equality and the hash code depend
 * only on CO and EmplNo. clone returns a shallow copy, and since every field is a primitive or a
 * String, nothing mutable is shared.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("all")
public class FLTEMPLOYEES implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String EmplNo = "";
    public String SurName = "";
    public String FirstName = "";
    public String CellPhone = "";
    public String IDNo = "";
    public String ContractNo = "";
    public String LicenseRenewal = "";
    public String LicenseCode = "";
    public String PDPNo = "";
    public String PDPRenewal = "";
    public String RoleType = "";
    public String AssignedBranch = "";

    public FLTEMPLOYEES() {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only CO and EmplNo decide a match. For example, two records with the same CO and EmplNo but
     * different CellPhone values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FLTEMPLOYEES that = (FLTEMPLOYEES) o;
        return Objects.equals(CO, that.CO) && Objects.equals(EmplNo, that.EmplNo);
    }

    /**
     * Hashes the same two fields equals compares, keeping equal records in the same bucket.
     * Changing either field while the record is stored in a hash set hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(CO, EmplNo);
    }
}
