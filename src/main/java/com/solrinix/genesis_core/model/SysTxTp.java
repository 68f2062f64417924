/*
 * Serializable holder identified by ModCode and TxTp and displayed as TxTpDesc, the only field
 * with an empty-string default.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTxTp implements Serializable{

    public int RecID;

    public String TxTp;
    public String TxTpDesc = "";
    public String TxTpType;
    public String ModCode;
    public String AllowGL;
    public String ApplyTax;
    public String DrCr;
    public String ALLOWDISCOUNT;

    public SysTxTp() {
    }

    @Override
    public String toString() {
        return TxTpDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysTxTp sysTxTp = (SysTxTp) o;

        // ModCode is compared first and, like TxTp, must be non-null. Flags such as DrCr and
        // ApplyTax do not affect equality.
        if (!ModCode.equals(sysTxTp.ModCode)) return false;
        return TxTp.equals(sysTxTp.TxTp);
    }

    @Override
    public int hashCode() {
        int result = ModCode.hashCode();
        result = 31 * result + TxTp.hashCode();
        return result;
    }
}
