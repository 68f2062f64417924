/*
 * Holds a cashier identified by company, branch and employee code, renders as the cashier name,
 * and can copy itself through clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSCashier implements Serializable, Cloneable {
    public String CO;       // co
    public String Branch;  // branch
    public String EmplNo;   // employee code
    public String Name;

    /**
     * Name is not part of the key, so renaming a cashier does not change equality, and CO, Branch
     * and EmplNo must be non-null first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        POSCashier POSCashier = (POSCashier) o;

        return CO.equals(POSCashier.CO) && Branch.equals(POSCashier.Branch) && EmplNo.equals((POSCashier.EmplNo));
    }

    /**
     * Example: CO "A" (65), Branch "B" (66) and EmplNo "C" (67) give 65*31+66=2081, then
     * 2081*31+67=64578.
     */
    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + EmplNo.hashCode();
       return result;
    }

    public String toString()// override toString method
    {
        // Name has no default, so toString returns null until the name is set.
        return Name;
    }//end of toString method

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSCashier clone() {
        // The four String fields are immutable, so the copy is independent of the source.
        try {
            return (POSCashier) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }
}
