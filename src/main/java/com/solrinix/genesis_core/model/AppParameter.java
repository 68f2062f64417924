/*
 * Serializable holder for one parameter value, identified by paramNO within a CO, Branch and
 * MODCODE; recID and paramValue play no part in equality.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class AppParameter implements Serializable {
    public int recID;
    public String CO;
    public String Branch;
    public String MODCODE;
    public int paramNO;
    public String paramValue;

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppParameter otherdata = (AppParameter) obj;
        // CO, Branch and MODCODE have no initializer and are dereferenced directly, so all three
        // must be non-null before equals or hashCode is called.
        return this.paramNO==otherdata.paramNO && this.CO.equals(otherdata.CO) && this.Branch.equals(otherdata.Branch) && this.MODCODE.equals(otherdata.MODCODE);
    }

    @Override
    public int hashCode() {
        int result = paramNO;

        // Example: paramNO 2 starts the result at 2; each step multiplies by 31 and adds the next
        // field's hash.
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + MODCODE.hashCode();

        return result;
    }
}
