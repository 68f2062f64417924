/*
 * Serializable record whose identity is the CO and ProjectID pair, and whose text form is
 * ProjectID alone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class APPFCMProjects implements Serializable {
    public int RecID;
    public String CO = "";
    public String ProjectID = "";
    public String ServiceAccount = "";
    public String IsClient = "";

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        APPFCMProjects otherdata = (APPFCMProjects) obj;
        // Two records with the same CO and ProjectID are equal even if ServiceAccount or IsClient
        // differ, and null fields match only null.
        return Objects.equals(this.CO, otherdata.CO) && Objects.equals(this.ProjectID, otherdata.ProjectID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(CO,ProjectID);
    }

    @Override
    public String toString() {
        return this.ProjectID;
    }
}
