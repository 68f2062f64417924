/*
 * Holds a statement's range, its opening and closing amounts, and the transactions inside that
 * range. The list is final, so callers fill it in place and cannot replace it.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DEBStatement implements Serializable {

    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String FROM_AP = "";
    public String TO_AP = "";
    public float OPEN_BALANCE = 0;
    public float CLOSE_BALANCE = 0;

    //Transactions INSIDE RANGE
    public final List<DEBTxan> TRANSACTIONS = new ArrayList<>();
    public float BALANCE;
}
