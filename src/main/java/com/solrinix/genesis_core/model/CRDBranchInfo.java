/*
 * Bare serializable holder of ordering settings for one CO, Branch and Account; fields start null
 * or zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class CRDBranchInfo implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String Account;
    public String Buyer;
    public String OrderCalender;
    public int LeadTime;
    public int CountDay;
    public String DeliveryCalender;
    public int AvgStkBulk;
    public int MinimumGP;
    public int Buffer;


}
