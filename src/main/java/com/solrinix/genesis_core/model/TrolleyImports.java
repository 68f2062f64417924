/*
 * Identifies one imported document by transaction type, document type, number, account and till,
 * and carries a ReSavePark flag. equals and hashCode read only the five Strings. Two entries that
 * differ only in ReSavePark are therefore equal, and a set keeps just the first.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

public class TrolleyImports implements Serializable {
    public String TxTp;
    public String DocTxTp;
    public String DocNo;
    public String Account;
    public String TillNo;
    public boolean ReSavePark;

    /**
     * Strings start as "" rather than null; equals and hashCode still handle fields that are later
     * set to null.
     */
    public TrolleyImports(){
        DocNo = "";
        TxTp = "";
        DocTxTp = "";
        Account = "";
        TillNo = "";
        ReSavePark = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrolleyImports that = (TrolleyImports) o;
        return Objects.equals(TxTp, that.TxTp) && Objects.equals(DocTxTp, that.DocTxTp) && Objects.equals(DocNo, that.DocNo) && Objects.equals(Account, that.Account) && Objects.equals(TillNo, that.TillNo);
    }

    @Override
    public int hashCode() {
        int result = (TxTp != null ? TxTp.hashCode() : 0);
        result = 31 * result + (DocTxTp != null ? DocTxTp.hashCode() : 0);
        result = 31 * result + (DocNo != null ? DocNo.hashCode() : 0);
        result = 31 * result + (Account != null ? Account.hashCode() : 0);
        result = 31 * result + (TillNo != null ? TillNo.hashCode() : 0);
        return result;
    }
}
