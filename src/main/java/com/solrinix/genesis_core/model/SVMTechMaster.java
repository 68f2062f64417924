/*
 * Holds a service technician's details, where toString shows TechName and equality depends on
 * TechCode alone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMTechMaster implements Serializable {
    public int RecID;            // Record ID
    public String CO;            // Company Code
    public String Branch;        // Branch
    public String TechCode;      // Technician Code
    public String ShortName;     // Description of employee
    public String TechName;
    public String CellPhone;
    public String EMailAddy;
    public String GenesisUserCode;

    public SVMTechMaster() {
    // RecID stays 0 until loaded from DB
    }

    @Override
    public String toString() {
        return this.TechName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            try {
                if (!SVMTechMaster.class.isAssignableFrom(o.getClass())) {
                    return false;
                } else {
                    // The non-short-circuit | checks both codes for null before equalsIgnoreCase
                    // runs; a null code on either side, even on both, makes them unequal.
                    return !(this.TechCode == null | ((SVMTechMaster) o).TechCode == null) && this.TechCode.equalsIgnoreCase(((SVMTechMaster) o).TechCode);
                }
            } catch (Exception e) {
                // Any exception in the check is caught here and counted as unequal rather than
                // passed to the caller.
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return 159 + (this.TechCode != null ? this.TechCode.hashCode() : 0);
    }
}
