/*
 * Serializable holder keyed by paramNO together with CO, Branch and MODCODE, with paramValue and
 * recID as payload outside identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysParameter implements Serializable {

    public int recID;
    public int paramNO;
    public String CO;
    public String Branch;
    public String MODCODE;
    public String paramValue;

    public SysParameter() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysParameter that = (SysParameter) o;

        if (paramNO != that.paramNO) return false;
        if (!CO.equals(that.CO)) return false;
        if (!Branch.equals(that.Branch)) return false;
        return MODCODE.equals(that.MODCODE);
    }

    @Override
    public int hashCode() {
        // The hash is seeded with the int paramNO itself; for example, paramNO 5 starts result at
        // 5 before each string hash is folded in with the 31 multiplier. CO, Branch and MODCODE
        // start null and must be set first.
        int result = paramNO;
        result = 31 * result + CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + MODCODE.hashCode();
        return result;
    }
}
