/*
 * Holds one contact person as public String fields and builds a display name from TITLE, NAME and
 * SURNAME. Equality depends on whether ACCOUNT is set, and hashCode relies on NAME alone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class DEBContact implements Serializable {

    public int recID;
    public String CO;
    public String Branch;
    public String DEBTORTYPE;
    public String ACCOUNT;
    public String TITLE;
    public String NAME;
    public String SURNAME;
    public String BIRTHDAY;
    public String DEPARTMENT;
    public String DESIGNATION;
    public String BIZTELCODE1;
    public String BIZTELPHONE1;
    public String RESTELCODE1;
    public String RESTELCODE2;
    public String RESTELPHONE1;
    public String RESTELPHONE2;
    public String CELLPHONE;
    public String FAX;
    public String EMAIL;
    public String WEBSITE;

    public String TELPHONE;
    public String BIZFAXCODE1;
    public String BIZFAX;

    @Override
    public String toString() {
        // Each non-null, non-empty part is appended, with one space only between parts: TITLE "T",
        // NAME null, SURNAME "S" gives "T S", and all three missing gives an empty string.
        String txt = "";
        if ((TITLE != null) && (!TITLE.isEmpty()))
            txt += TITLE;
        if ((NAME != null) && (!NAME.isEmpty()))
            if (txt.isEmpty())
                txt += NAME;
            else
                txt += " " + NAME;
        if ((SURNAME != null) && (!SURNAME.isEmpty()))
            if (txt.isEmpty())
                txt += SURNAME;
            else
                txt += " " + SURNAME;

        return txt;
    }

    @Override
    public boolean equals(Object obj) {
        boolean retVal = false;
        if (obj == null)
            return false;
        else if (!DEBContact.class.isAssignableFrom(obj.getClass()))
            return false;

        DEBContact temp = (DEBContact) obj;
        // With this ACCOUNT null, the result is only whether the other ACCOUNT is null too;
        // otherwise NAME must match, and a null NAME on this object throws NullPointerException.
        retVal = this.ACCOUNT == null ? temp.ACCOUNT == null : this.NAME.equals(temp.NAME);
        // Returns early on a NAME mismatch or when both ACCOUNTs are null; only a set ACCOUNT goes
        // on to compare ACCOUNT, CO and Branch.
        if (!retVal || this.ACCOUNT == null)
            return retVal;
        // Non-short-circuit | evaluates both sides, so a null CO throws even when the accounts
        // differ.
        boolean differs = !Objects.requireNonNull(this.ACCOUNT).equals(temp.ACCOUNT) | !this.CO.equals(temp.CO);
        // Returns true only when Branch, ACCOUNT and CO all match.
        return !(!this.Branch.equals(temp.Branch) | differs);
    }

    /**
     * Uses NAME only, which equals requires to match whenever ACCOUNT is set.
     */
    @Override
    public int hashCode() {
        final int PRIME = 53;
        int result = 0;
        // A null NAME leaves the hash at 0.
        if (this.NAME != null)
            result = result * PRIME + this.NAME.hashCode();
        return result;
    }

}
