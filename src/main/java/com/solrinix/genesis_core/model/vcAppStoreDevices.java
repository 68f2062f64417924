package com.solrinix.genesis_core.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class vcAppStoreDevices implements Serializable, Cloneable {

    public int recID;
    public String CO;
    public String BRANCH;
    public String CUSTID;
    public String APPID;

    public String LASTUSER;
    public String LASTUSEDTO;
    public float LATITUDE;
    public float LONGTUDE;

    public String STATUS;
    public String INSTALLDTO;
    public String COMMENTS;

    @NonNull
    @Override
    public vcAppStoreDevices clone() {
        try {
            return (vcAppStoreDevices) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
