package com.solrinix.genesis_core.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class genRenewals implements Serializable, Cloneable {

    public int recID;
    public String CO;
    public String BRANCH;
    public String NAME;
    public String METHODACTIVATED;
    public int CONNECTIONS;
    public int FIXEDUSERS;
    public String SERIALNO;
    public String LOCATION;
    public String RENEWKEY;
    public String LICENSEKEY;
    public String DATEACTIVATED;
    public int PERIOD;
    public String FROMDATE;
    public String TODATE;
    public String STATUS;
    public int SERVERS;
    public String TIMEACTIVATED;
    public String TIMESTAMP;
    public String ACCOUNT;

    @NonNull
    @Override
    public genRenewals clone() {
        try {
            return (genRenewals) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
