package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysParameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public interface ProgressListener {
        void onProgressMessage(String message);
    }

    public final StringBuilder FailedResultTips = new StringBuilder();

    public SparseArray<String> UserSignIn(AppProfile appProfile, SysBranch branch, String username, String password, String by_pass_key, ProgressListener progressListener) {

        SparseArray<String> global_result = new SparseArray<>();
        global_result.put(0, "X-000");
        global_result.put(1, "Failed To Connect");
        global_result.put(2, "");
        // Branch / profile description appended to result messages
        String tmp = "";
        try {

            if (appProfile != null) {

                String SERVER_P = appProfile.ServerProtocol +
                        appProfile.ServerHost + "/";

                String SERVER_PATH = SERVER_P + "V1/LOCAL-AUTH/" + appProfile.AppID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SIGNIN");
                params.put("user", username);
                params.put("password", password);
                params.put("by_pass_key", by_pass_key);
                params.put("client", appProfile.ServerCode);

                if (branch != null){
                    tmp += "Branch: <b>" + branch.BRName + "[" + branch.Branch + "]</b>";
                    params.put("co", branch.CO);
                    params.put("branch", branch.Branch);
                }else {
                    if (appProfile != null){
                        params.put("co", appProfile.DefaultCO);
                        params.put("branch", appProfile.DefaultBranch);
                    }

                }

                params = AddGlobalParams(params, appProfile);

                JSONObject send = new JSONObject();

                //Attach DB Information
                if (appProfile != null) {

                    tmp += "App Profile: <b>"
                            + appProfile.ServerCode + "[" +
                            appProfile.Primary_DB_NAME + "]</b>";

                    send.put("db_host", appProfile.Primary_DB_HOST);
                    send.put("db_port", appProfile.Primary_DB_PORT);
                    send.put("db_name", appProfile.Primary_DB_NAME);
                    send.put("db_user", appProfile.Primary_DB_USER);
                    send.put("db_pwd", appProfile.Primary_DB_PWD);
                }

                if (progressListener != null) {
                    progressListener.onProgressMessage("Connecting To Server..");
                }

                JSONObject result = HttpRequestJSON(appProfile, SERVER_PATH, params, send
                        .toString());

                if (result != null) {

                    if (result.has("CODE")) {


                        if (result.getString("CODE").equalsIgnoreCase("0")) {

                            global_result.put(0, Utils.JSON_String(result, "CODE"));
                            global_result.put(1, Utils.JSON_String(result, "MESSAGE"));
                            global_result.put(2, Utils.JSON_String(result, "USERCODE"));
                            global_result.put(3, Utils.JSON_String(result, "USERNAME"));
                            global_result.put(4, Utils.JSON_String(result, "USERGROUP"));
                            global_result.put(5, Utils.JSON_String(result, "USERSUPER"));
                            global_result.put(6, Utils.JSON_String(result, "TILLNO"));
                            global_result.put(7, Utils.JSON_String(result, "TILLMAC"));
                            global_result.put(8, Utils.JSON_String(result, "TILLPORTNO"));
                            global_result.put(9, Utils.JSON_String(result, "TILLATTACHSCALE"));
                            global_result.put(10, Utils.JSON_String(result, "DEFACCOUNT"));
                            global_result.put(11, Utils.JSON_String(result, "PRICECODE"));
                            global_result.put(12, Utils.JSON_String(result, "CO"));
                            global_result.put(13, Utils.JSON_String(result, "BRANCH"));
                            global_result.put(14, Utils.JSON_String(result, "DEFSALESREP"));
                            global_result.put(15, Utils.JSON_String(result, "DEFWH"));
                            global_result.put(16, Utils.JSON_String(result, "USERID"));
                            global_result.put(101, Utils.JSON_String(result, "CHANGE_PWD"));
                            global_result.put(198, Utils.JSON_String(result, "SUPERVISOR"));
                            global_result.put(199, Utils.JSON_String(result, "SUPERCARDNO"));

                            GLOBAL_SESSION.myDB.clearSysParameter();
                            GLOBAL_SESSION.myDB.clearSysAccess();
                            SysParameter tmpParam;
                            List<SysParameter> list_sysparam = new ArrayList<>();
                            SysAccess tmpAccess;
                            Iterator<String> pKeys;
                            JSONArray jp_array;
                            JSONObject jp_object;
                            List<SysAccess> list_access = new ArrayList<>();
                            //CO PARAM
                            GLOBAL_SESSION.CO_Param.clear();
                            if (result.has("CO_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download Company Parameters..");
                                }
                                if (result.get("CO_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("CO_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "CO";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("CO_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "CO";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }
                            }
                            //BR PARAM
                            GLOBAL_SESSION.BR_Param.clear();
                            if (result.has("BR_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download Branch Parameters..");
                                }
                                if (result.get("BR_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("BR_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "BR";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("BR_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "BR";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //MOD PARAM
                            GLOBAL_SESSION.MOD_Param.clear();
                            if (result.has("MOD_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download Module Parameters..");
                                }
                                if (result.get("MOD_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("MOD_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "MOD";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("MOD_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "MOD";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }


                            //USER PARAM
                            GLOBAL_SESSION.USER_Param.clear();
                            if (result.has("USER_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download User Parameters..");
                                }
                                if (result.get("USER_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("USER_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "USER";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("USER_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "USER";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //VIP PARAM
                            GLOBAL_SESSION.VIP_Param.clear();
                            if (result.has("VIP_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download VIP Parameters..");
                                }
                                if (result.get("VIP_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("VIP_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "VIP";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("VIP_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "VIP";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //USER_TIL PARAM
                            GLOBAL_SESSION.USER_TIL_Param.clear();
                            if (result.has("USER_TIL_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download Till Parameters..");
                                }
                                if (result.get("USER_TIL_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("USER_TIL_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "USER_TIL";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("USER_TIL_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "USER_TIL";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //DEB_PARAM
                            GLOBAL_SESSION.DEB_Param.clear();
                            if (result.has("DEB_PARAM")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Download Debtor Parameters..");
                                }
                                if (result.get("DEB_PARAM") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("DEB_PARAM");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "DEB";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        list_sysparam.add(tmpParam);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("DEB_PARAM");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpParam = new SysParameter();
                                        tmpParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpParam.MODCODE = "DEB";
                                        tmpParam.paramNO = Integer.parseInt(pKey);
                                        tmpParam.paramValue = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysParameter(tmpParam);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //MOD_ACCESS
                            GLOBAL_SESSION.MOD_Access.clear();
                            if (result.has("MOD_ACCESS")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Create Module Access..");
                                }
                                if (result.get("MOD_ACCESS") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("MOD_ACCESS");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "MOD";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        list_access.add(tmpAccess);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("MOD_ACCESS");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "MOD";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysAccess(tmpAccess);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //TIL_ACCESS
                            GLOBAL_SESSION.TIL_Access.clear();
                            if (result.has("TIL_ACCESS")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Downloading Till Access...");
                                }
                                if (result.get("TIL_ACCESS") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("TIL_ACCESS");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "TIL";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        list_access.add(tmpAccess);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("TIL_ACCESS");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "TIL";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysAccess(tmpAccess);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }

                            }

                            //SYS_ACCESS
                            GLOBAL_SESSION.SYS_Access.clear();
                            if (result.has("SYS_ACCESS")) {
                                if (progressListener != null) {
                                    progressListener.onProgressMessage("Downloading System Access...");
                                }
                                if (result.get("SYS_ACCESS") instanceof JSONArray) {
                                    jp_array = result.getJSONArray("SYS_ACCESS");
                                    for (int i = 0; i < jp_array.length(); i++) {
                                        jp_object = jp_array.getJSONObject(i);
                                        String pKey = jp_object.keys().next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "SYS";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        list_access.add(tmpAccess);
                                        GLOBAL_SESSION.SYS_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                } else {
                                    jp_object = result.getJSONObject("SYS_ACCESS");
                                    pKeys = jp_object.keys();
                                    while (pKeys.hasNext()) {
                                        String pKey = pKeys.next();
                                        tmpAccess = new SysAccess();
                                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        tmpAccess.ModCode = "SYS";
                                        tmpAccess.AccessNo = Integer.parseInt(pKey);
                                        tmpAccess.Option = jp_object.getString(pKey);
                                        GLOBAL_SESSION.myDB.updateSysAccess(tmpAccess);
                                        GLOBAL_SESSION.SYS_Access.put(Integer.parseInt(pKey), jp_object.getString(pKey));
                                    }
                                }
                            }

                            if (progressListener != null){
                                progressListener.onProgressMessage("Create User Parameters...");
                            }

                            //=================================================Update & Create User Parameter
                            GLOBAL_SESSION.myDB.createSysParameter(list_sysparam);
                            GLOBAL_SESSION.myDB.createSysAccess(list_access);

                        } else {

                            if (result.getString("MESSAGE").isEmpty()) {

                                global_result.put(0, result.getString("CODE"));
                                global_result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(result, "CODE")
                                        + "] with no message. Check GenChat service status.<br/>" + tmp);
                                global_result.put(2, "");

                            } else {

                                global_result.put(0, result.getString("CODE"));
                                global_result.put(1, result.getString("MESSAGE") + "<br/>" + tmp);
                                global_result.put(2, "");

                            }

                        }

                    } else {

                        global_result = ErrorJson(result);
                    }
                } else {

                    global_result.put(0, "X-NULL");
                    global_result.put(1, "No response from the server (" + SERVER_P + "V1/)." + FailedResultTips);
                    global_result.put(2, "");
                }
            } else {
                global_result.put(0, "X-APP");
                global_result.put(1, "App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.<br/>");
                global_result.put(2, "");

            }
        } catch (Exception e) {
            global_result.put(0, "X-0013");
            global_result.put(1, e.getMessage() + "<br/>" + tmp);
            global_result.put(2, "");
        }

        return global_result;
    }

    public SparseArray<String> ReleaseLicense(AppProfile appProfile) {

        SparseArray<String> global_result = new SparseArray<>();
        global_result.put(0, "X-000");
        global_result.put(1, "Failed To Connect");
        global_result.put(2, "");

        try {
            if (appProfile != null) {

                String SERVER_P = appProfile.ServerProtocol +
                        appProfile.ServerHost + "/";

                String SERVER_PATH = SERVER_P + "V1/LOCAL-AUTH/" + appProfile.AppID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "RELEASE_LICENSE");
                params.put("client", appProfile.ServerCode);

                params = AddGlobalParams(params, appProfile);


                JSONObject result = HttpRequestJSON(appProfile, SERVER_PATH, params, getMainPostObject
                        ().toString());


                if (result != null) {

                    if (result.has("CODE")) {

                        global_result.put(0, Utils.JSON_String(result, "CODE"));
                        global_result.put(1, Utils.JSON_String(result, "MESSAGE"));
                        global_result.put(2, "");

                    } else {

                        global_result = ErrorJson(result);
                    }
                } else {

                    global_result.put(0, "X-NULL");
                    global_result.put(1, "No response from the server (" + SERVER_P + "V1/)." + FailedResultTips);
                    global_result.put(2, "");
                }
            } else {
                global_result.put(0, "X-APP");
                global_result.put(1, "App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                global_result.put(2, "");

            }
        } catch (SSLException e) {
            global_result.put(0, "X-SSL");
            global_result.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>"+ GLOBAL_SESSION.HTTP_PROTOCOL +"</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            global_result.put(2, "");

        } catch (Exception e) {

            global_result.put(0, "X-0013");
            global_result.put(1, e.getMessage());
            global_result.put(2, "");
        }

        return global_result;
    }

}
