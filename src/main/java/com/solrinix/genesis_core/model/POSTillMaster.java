package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Till key is CO, Branch and TILLNO, and the String keys default to empty so equals does not
 * throw.
 */
public class POSTillMaster implements Serializable, Cloneable
{

    public int RecID;
    public String CO = "";       // co
    public String Branch = "";  // branch
    public String TILLNO = "";   // Primary Key till name from master
    public String NAME = "";
    public String STATUS = ""; //OP-Open LO-Locked CS-Cashed Up CP-Cashed Up Printed
    public String DOCPREFIX = "";
    public int CASHUPNO;
    public String TENDERCODE1 = "";
    public String TENDERCODE2 = "";
    public String TENDERCODE3 = "";
    public String TENDERCODE4 = "";
    public float OPENFLOAT;
    public float DEFAULTFLOAT;
    public float PICKUPS;
    public float PAYOUTS;
    public float CASH;
    public float CHEQUES;
    public float CREDITCARDS;
    public float VOUCHERS;
    public float Wallets;
    /**
     * Count fields are floats, like the amounts.
     */
    public float WalletsCount;
    public float ROUNDINGUP;
    public float ROUNDINGDOWN;
    public float MANTOTAL;
    public float MANDISCOUNT;
    public float CLOSEFLOAT;
    public String LASTCASHUPDATE = "";
    public String LASTCASHUPTIME = "";
    public String LASTTXTP = "";
    public String LASTDOCNO = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
    public int VOIDCOUNT;
    public float CASHCOUNT;
    public float CASHCOUNTGROSS;
    public float CHEQUESCOUNT;
    public float CREDITCARDSCOUNT;
    public float VOUCHERSCOUNT;
    public float TRANSFERS;
    public float TRANSFERSCOUNT;
    public String TILLMESSAGE = "";
    public String SEALNO = "";
    public String SEALSECURITY = "";
    public String UNLOCKKEY = "";
    public String RELIEFTILL = "";
    public float TENDERAMOUNT1;
    public float TENDERAMOUNT2;
    public float TENDERAMOUNT3;
    public float TENDERAMOUNT4;
    public float TENDER1COUNT;
    public float TENDER2COUNT;
    public float TENDER3COUNT;
    public float TENDER4COUNT;
    public String TENDERFORM1 = "";
    public String TENDERFORM2 = "";
    public String TENDERFORM3 = "";
    public String TENDERFORM4 = "";
    /**
     * Per the comment, with CASHONHAND 500, CASH 450, OPEN 100, PICKUPS 50 and PAYOUTS 0,
     * UnderOver is 500 - 500 = 0.
     */
    public float UnderOver;  // CASHONHAND - (CASH + OPEN - PICKUPS - PAYOUTS)
    public String RETURNTILL = ""; // DEFAULT FOR RETURNS
    public String RETURNVOUCHERS = ""; // DEFAULT VOUCHER FORM
    public String AdminTill = ""; // FLAG TO ALLOW ACCESS TO ADMIN FUNCS
    public String DefaultName = ""; // DEFAULT NAME
    public String SysLock = ""; // KEY FOR SYSTEM LOCK
    public String ParkSalesOnly = ""; // FLAG * ONLY ALLOW PARKED SALES
    public String ExpressTill = ""; // FLAG * EXPRESS TILL
    public String ExpressStatus = ""; // * HOLDS EXPRESS STATUS IN ONLINE MODE OPEN - CLOSED - CALLTIME
    public String ExpressCallTill = ""; // GROUP ID FOR EXPRESS TILL THAT HAS CALLTIME
    public int ExpressCallTime; // CALL TIME IN MINS
    public String TellerTill = ""; // TELLER ALLOWED
    public String WalletKey = ""; // WALLET KEY
    public String WalletPin = ""; // WALLET PIN

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        POSTillMaster POSTillMaster = (POSTillMaster) o;

        // The status, totals and wallet data are left out, so the same till compares equal across
        // all its states.
        return CO.equals(POSTillMaster.CO) && Branch.equals(POSTillMaster.Branch) && TILLNO.equals((POSTillMaster.TILLNO));
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + TILLNO.hashCode();
       return result;
    }

    public String toString()// override toString method
    {
        // With TILLNO "T1" and NAME "Front", this returns "T1 - Front".
        return (TILLNO + " - " + NAME);
    }//end of toString method

    /**
     * Cloning
     *
     * @return cloned object
     */
    @Override
    public POSTillMaster clone() {
        try {
            // Shallow copy. All fields are primitives or Strings.
            return (POSTillMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            /* Shouldn't happen */
            throw new AssertionError();
        }
    }
}
