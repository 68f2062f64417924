/*
 * Serializable holder for one code entry, printed as its Description. Two entries are equal when
 * Code matches exactly and CodeType and CO match ignoring case.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class CodeMaster implements Serializable {

    public int RecID;
    public String CO;
    public String TxTp;
    public String Code;
    public String Description;
    public String CodeType;
    public String UserFld1;
    public String UserFld2;
    public String UserFld3;
    public int GLAccNo;
    public int GLSubAccNo;
    public String SystemField;
    public String AllowVAT;

    @Override
    public String toString() {
        return Description;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CodeMaster)) return false;

        boolean isEqual = obj != null;
        CodeMaster master = null;

        if (!(CodeMaster.class.isAssignableFrom(obj.getClass()))) isEqual = false;

        if(obj instanceof CodeMaster) master = (CodeMaster) obj;

        if (!Objects.equals(this.Code, master.Code)) isEqual = false;
        // A null CodeType or CO matches only null; otherwise the values are compared with
        // equalsIgnoreCase, so "ab" equals "AB".
        if (!(this.CodeType == null ? master.CodeType == null : this.CodeType.equalsIgnoreCase(master.CodeType)) || !(this.CO == null ? master.CO == null : this.CO.equalsIgnoreCase(master.CO))) return false;

        return isEqual;
    }

    @Override
    public int hashCode() {
        int hashcode = 0;
        // The hash starts at 159 and adds Code's hash. It depends only on Code, so entries that
        // are equal by the rule above still share a hash; a null Code gives 159.
        hashcode = 53 * 3;
        hashcode += ((!(Code == null)) ? Code.hashCode() : 0);

        return hashcode;
    }

}
