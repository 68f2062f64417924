package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();

    public interface ProgressListener {
        void onProgressMessage(String message);
    }

    public SparseArray<String> DebtorSignIn(AppProfile appprofile,
                                            String SignInTransUser,
                                            String SignInTransPHash,
                                            String SignInTransCurrent,
                                            ProgressListener onProgressListener) {
        List<SysParameter> sysParamList;
        List<SysAccess> sysAccessList;
        SparseArray<String> actionResult = new SparseArray<>();
        actionResult.put(0, "X-000");
        actionResult.put(1, "Failed To Connect");
        actionResult.put(2, "");
        try {
            if (appprofile == null) {
                actionResult.put(0, "X-APP");
                actionResult.put(1, "App ID is not configured (current: '"
                        + GLOBAL_SESSION.CURRENT_APPID
                        + "'). Please register the app in Settings.");
                actionResult.put(2, "");
                return actionResult;
            }

            String MobileAPIEndPoint = new StringBuilder().append(appprofile.ServerProtocol).append(appprofile.ServerHost).append("/").toString();
            String API_Version = "V1";
            String RequestURL = MobileAPIEndPoint + API_Version + "/";
            RequestURL += "LOCAL-AUTH";
            RequestURL += "/" + appprofile.AppID.toUpperCase() + "/";
            ListMultimap<String, String> _params = ArrayListMultimap.create();
            _params.put("action", "SIGNIN_DEBTOR");
            _params.put("client",appprofile.ServerCode);
            _params.put("user",SignInTransUser);
            _params.put("by_pass_key",SignInTransCurrent);
            _params.put("password",SignInTransPHash);

            _params = AddGlobalParams(_params, appprofile);
            JSONObject jDB = new JSONObject();
            jDB.put("db_host",appprofile.Primary_DB_HOST);
            jDB.put("db_port",appprofile.Primary_DB_PORT);
            jDB.put("db_name",appprofile.Primary_DB_NAME);
            jDB.put("db_user",appprofile.Primary_DB_USER);
            jDB.put("db_pwd",appprofile.Primary_DB_PWD);

            new Thread(() -> {
                if (onProgressListener != null) {
                    try {
                        onProgressListener.onProgressMessage("Connecting To Server..");
                    } catch (Exception ignored) {
                        ignored.fillInStackTrace();
                    }
                }
            }).start();

            JSONObject jObject;
            jObject = HttpRequestJSON(appprofile, RequestURL, _params,jDB.toString());
            if (jObject == null) {
                actionResult.put(0, "X-NULL");
                actionResult.put(1, "No response from the server (" + MobileAPIEndPoint + API_Version + "/)." + FailedResultTips);
                actionResult.put(2, "");
                return actionResult;
            }
            if (jObject.has("CODE")) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {
                    actionResult.put(0,Utils.JSON_String(jObject,"CODE"));
                    actionResult.put(1,Utils.JSON_String(jObject,"MESSAGE"));
                    actionResult.put(2,Utils.JSON_String(jObject,"ACCOUNT"));
                    actionResult.put(3,Utils.JSON_String(jObject,"NAME"));
                    actionResult.put(4,Utils.JSON_String(jObject,"VATINDICATOR"));
                    actionResult.put(5,Utils.JSON_String(jObject,"TYPE"));
                    actionResult.put(6,Utils.JSON_String(jObject,"CO"));
                    actionResult.put(7,Utils.JSON_String(jObject,"BRANCH"));
                    actionResult.put(8,Utils.JSON_String(jObject,"USERCODE"));
                    actionResult.put(9,Utils.JSON_String(jObject,"USERNAME"));
                    actionResult.put(10,Utils.JSON_String(jObject,"USERGROUP"));
                    actionResult.put(11,Utils.JSON_String(jObject,"USERSUPER"));
                    actionResult.put(12,Utils.JSON_String(jObject,"TILLNO"));
                    actionResult.put(13,Utils.JSON_String(jObject,"DEFACCOUNT"));
                    actionResult.put(14,Utils.JSON_String(jObject,"PRICECODE"));
                    actionResult.put(15,Utils.JSON_String(jObject,"DEFSALESREP"));
                    actionResult.put(16,Utils.JSON_String(jObject,"DEBGROUPCODE"));
                    actionResult.put(17,Utils.JSON_String(jObject,"ACCOUNTTYPE"));
                    actionResult.put(18,Utils.JSON_String(jObject,"DEFWH"));
                    actionResult.put(19,Utils.JSON_String(jObject,"USERID"));
                    actionResult.put(101,Utils.JSON_String(jObject,"CHANGE_PWD"));

                    GLOBAL_SESSION.myDB.clearSysParameter();
                    GLOBAL_SESSION.myDB.clearSysAccess();
                    sysParamList = new ArrayList<>();
                    sysAccessList = new ArrayList<>();
                    //Company Parameter
                    GLOBAL_SESSION.CO_Param.clear();
                    if (jObject.has("CO_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Company Parameters..");
                        if (jObject.get("CO_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("CO_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "CO";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("CO_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "CO";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //Branch Parameter
                    GLOBAL_SESSION.BR_Param.clear();
                    if (jObject.has("BR_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Branch Parameters..");
                        if (jObject.get("BR_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("BR_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "BR";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("BR_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "BR";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //Module Parameter
                    GLOBAL_SESSION.MOD_Param.clear();
                    if (jObject.has("MOD_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Module Parameters..");
                        if (jObject.get("MOD_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("MOD_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "MOD";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("MOD_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "MOD";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //User Parameter
                    GLOBAL_SESSION.USER_Param.clear();
                    if (jObject.has("USER_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download User Parameters..");
                        if (jObject.get("USER_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("USER_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "USER";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("USER_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "USER";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //VIP Parameter
                    GLOBAL_SESSION.VIP_Param.clear();
                    if (jObject.has("VIP_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download VIP Parameters..");
                        if (jObject.get("VIP_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("VIP_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "VIP";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("VIP_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "VIP";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //User-Till Parameter
                    GLOBAL_SESSION.USER_TIL_Param.clear();
                    if (jObject.has("USER_TIL_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Till Parameters..");
                        if (jObject.get("USER_TIL_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("USER_TIL_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "USER_TIL";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("USER_TIL_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "USER_TIL";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //Debtor Parameter
                    GLOBAL_SESSION.DEB_Param.clear();
                    if (jObject.has("DEB_PARAM")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Debtor Parameters..");
                        if (jObject.get("DEB_PARAM") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("DEB_PARAM");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "DEB";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                sysParamList.add(sysParameter);
                                GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("DEB_PARAM");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysParameter sysParameter = new SysParameter();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.MODCODE = "DEB";
                                sysParameter.paramNO = Integer.parseInt(key);
                                sysParameter.paramValue = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //Module Access
                    GLOBAL_SESSION.MOD_Access.clear();
                    if (jObject.has("MOD_ACCESS")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Module Access..");
                        if (jObject.get("MOD_ACCESS") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("MOD_ACCESS");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysAccess sysParameter = new SysAccess();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.ModCode = "MOD";
                                sysParameter.AccessNo = Integer.parseInt(key);
                                sysParameter.Option = jPO.getString(key);
                                sysAccessList.add(sysParameter);
                                GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("MOD_ACCESS");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysAccess sysParameter = new SysAccess();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.ModCode = "MOD";
                                sysParameter.AccessNo = Integer.parseInt(key);
                                sysParameter.Option = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysAccess(sysParameter);
                                GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    //Till Access
                    GLOBAL_SESSION.TIL_Access.clear();
                    if (jObject.has("TIL_ACCESS")) {
                        if (onProgressListener != null) onProgressListener.onProgressMessage("Download Till Access..");
                        if (jObject.get("TIL_ACCESS") instanceof JSONArray) {
                            JSONArray jParam = jObject.getJSONArray("TIL_ACCESS");
                            for(int i = 0; i< jParam.length(); i++) {
                                JSONObject jPO = jParam.getJSONObject(i);
                                String key = (String) jPO.keys().next();
                                SysAccess sysParameter = new SysAccess();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.ModCode = "TIL";
                                sysParameter.AccessNo = Integer.parseInt(key);
                                sysParameter.Option = jPO.getString(key);
                                sysAccessList.add(sysParameter);
                                GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        } else {
                            JSONObject jPO = jObject.getJSONObject("TIL_ACCESS");
                            for(Iterator<String> iterator = jPO.keys(); iterator.hasNext();) {
                                String key = iterator.next();
                                SysAccess sysParameter = new SysAccess();
                                sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParameter.ModCode = "TIL";
                                sysParameter.AccessNo = Integer.parseInt(key);
                                sysParameter.Option = jPO.getString(key);
                                GLOBAL_SESSION.myDB.updateSysAccess(sysParameter);
                                GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jPO.getString(key));
                            }
                        }
                    }

                    if (onProgressListener != null) onProgressListener.onProgressMessage("Creating Parameters..");
                    GLOBAL_SESSION.myDB.createSysParameter(sysParamList);
                    GLOBAL_SESSION.myDB.createSysAccess(sysAccessList);

                    return actionResult;
                } else {
                    if (jObject.getString("MESSAGE").isEmpty()) {
                        actionResult.put(0, jObject.getString("CODE"));
                        actionResult.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jObject, "CODE")
                                + "] with no message. Check GenChat service status.");
                        actionResult.put(2, "");
                    } else {
                        actionResult.put(0, jObject.getString("CODE"));
                        actionResult.put(1, jObject.getString("MESSAGE"));
                        actionResult.put(2, "");
                    }
                }
            } else {
                return ErrorJson(jObject);
            }

        } catch (Exception ex) {
            actionResult.put(0, "X-0013");
            actionResult.put(1, ex.getMessage());
            actionResult.put(2, "");
        }
        return actionResult;
    }
}
