package com.solrinix.genesis_core.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class vcAppStore implements Serializable, Cloneable {

    public int recID;
    public String CO;
    public String BRANCH;
    public String APPID;
    public String APPDESCRIPTION;
    public String CUSTID;
    public String COMMONHOST;
    public String COMMONPORT;
    public String COMMONUSER;
    public String COMMONPSWD;
    public String COMMONDBNAME;
    public String LOCALSVR;
    public String DBHOST;
    public String DBPORT;
    public String DBUSER;
    public String DBPSWD;
    public String DBNAME;
    public String ARCHIVEDB;
    public String LOCALDBHOST;
    public String LOCALDBPORT;
    public String LOCALDBUSER;
    public String LOCALDBPSWD;
    public String LOCALDBNAME;
    public String STATUS;
    public int DEVICECOUNT;
    public String DTODATE;
    public String DTOTIME;
    public String DTOUSER;
    public String DTOMACID;

    @NonNull
    @Override
    public vcAppStore clone() {
        try {
            return (vcAppStore) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
