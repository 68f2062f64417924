/*
 * Promotion record keyed on APP and PROMOTION for both equals and hashCode, and both are null-safe
 * through Objects.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class SysAppPromo implements Serializable {

    public int RECID;

    public String APP = "";

    public String PROMOTION = "";

    public String PROMOTIONTYPE = "";

    public String VAR_DESCRIPTION = "";

    public String CPR_DESCRIPTION = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysAppPromo that = (SysAppPromo) o;
        return Objects.equals(APP, that.APP) &&
                Objects.equals(PROMOTION, that.PROMOTION);
    }

    @Override
    public int hashCode() {
        return Objects.hash(APP, PROMOTION);
    }

    @Override
    public String toString() {
        // Prefers CPR_DESCRIPTION and falls back to VAR_DESCRIPTION only when CPR_DESCRIPTION is
        // empty. For example, an empty CPR_DESCRIPTION with VAR_DESCRIPTION "X" gives "X". A null
        // CPR_DESCRIPTION throws here.
        if (CPR_DESCRIPTION.isEmpty()) return VAR_DESCRIPTION;
        return CPR_DESCRIPTION;
    }
}
