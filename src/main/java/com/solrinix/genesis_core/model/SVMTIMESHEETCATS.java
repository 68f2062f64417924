/*
 * Holds a time-sheet category for a company; two categories are equal when CO and CatCode match,
 * and Description and BusLineCode are ignored.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SVMTIMESHEETCATS implements Serializable {
    public int RecID;
    public String CO;
    public String CatCode, Description, BusLineCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SVMTIMESHEETCATS that = (SVMTIMESHEETCATS) o;
        // Objects.equals lets either field be null on either side, so two categories with null
        // codes are equal.
        if (!Objects.equals(CO, that.CO)) return false;
        return Objects.equals(CatCode, that.CatCode);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, the same convention equals follows through Objects.equals.
        int result = CO != null ? CO.hashCode() : 0;
        result = 31 * result + (CatCode != null ? CatCode.hashCode() : 0);
        return result;
    }
}
