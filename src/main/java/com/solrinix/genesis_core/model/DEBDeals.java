/*
 * Holds one deal record as public fields and shows it in text as DESCRIPTION1 alone. equals and
 * hashCode are built from the same ten fields so deals can be matched or used as hash keys.
 * Prices, costs, ReasonCode and the created and DTO fields play no part in identity.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDeals implements Serializable {
    public int recID;
    public String CO;
    public String Branch;
    public String DEBTORTYPE;
    public String ACCOUNT;
    public String STOCKCODE;
    public String LINKCODE;
    public String FROMDATE;
    public String TODATE;
    public float MINIMUMBUY;
    public float PRICEEXCL;
    public float PRICEINCL;
    public float LASTCOSTEXCL;
    public float LASTCOSTINCL;
    public float AVGCOSTEXCL;
    public float AVGCOSTINCL;
    public float REBAMNT;
    public int DEALNO;
    public String DESCRIPTION1;
    public String NAME;

    public String ReasonCode;
    public int DealRangeDays;
    public String ProductionDate;
    public float RebAvgAmnt;

    public String CREATEDDATE;
    public String CREATEDTIME;
    public String CREATEDUSER;
    public String CREATEDMACID;
    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;

    @Override
    public String toString() {
        // May return null, because DESCRIPTION1 has no default value.
        return DESCRIPTION1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DEBDeals deals = (DEBDeals) o;
        // Unlike ==, Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself.
        // A null String key on this object throws NullPointerException.
        return DEALNO == deals.DEALNO &&
                Float.compare(deals.MINIMUMBUY, MINIMUMBUY) == 0 &&
                CO.equals(deals.CO) &&
                Branch.equals(deals.Branch) &&
                DEBTORTYPE.equals(deals.DEBTORTYPE) &&
                ACCOUNT.equals(deals.ACCOUNT) &&
                STOCKCODE.equals(deals.STOCKCODE) &&
                LINKCODE.equals(deals.LINKCODE) &&
                FROMDATE.equals(deals.FROMDATE) &&
                TODATE.equals(deals.TODATE);
    }

    @Override
    public int hashCode() {
        int result = CO.hashCode();
        result = 31 * result + Branch.hashCode();
        result = 31 * result + DEBTORTYPE.hashCode();
        result = 31 * result + ACCOUNT.hashCode();
        result = 31 * result + STOCKCODE.hashCode();
        result = 31 * result + LINKCODE.hashCode();
        result = 31 * result + FROMDATE.hashCode();
        result = 31 * result + TODATE.hashCode();
        result = 31 * result + DEALNO;
        // The != test maps -0.0f to 0, since -0.0f == +0.0f. equals still tells them apart, which
        // is allowed because unequal objects may share a hash. Any NaN gives the one canonical bit
        // pattern from floatToIntBits.
        result = 31 * result + (MINIMUMBUY != +0.0f ? Float.floatToIntBits(MINIMUMBUY) : 0);
        return result;
    }
}
