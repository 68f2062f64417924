/*
 * Serializable set of public fields describing one device TOKEN with its device, user, creation
 * and activity details; it has no methods, so equality is identity and every String field starts
 * as an empty string.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class APPFCMTokens implements Serializable {
    public int RecID;
    public String CO = "";
    public String TOKEN = "";
    public String DEVICETYPE = "";
    public String DEVICEID = "";
    public String ProjectID = "";
    public String LAST_USERCODE = "";
    public String LAST_USERNAME = "";
    public String CREATED_DATE = "";
    public String CREATED_TIME = "";
    public String ACTIVE_DATE = "";
    public String ACTIVE_TIME = "";
    public String DEVICENAME = "";
    public String No_Chat_Notification = "";
    public String Only_My_Notification = "";
    public String ISCLIENT = "";

    public String APPID = "";
    public String APPVERSION = "";
}
