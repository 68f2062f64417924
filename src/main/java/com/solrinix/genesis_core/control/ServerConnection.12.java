package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppParameter;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTxTp;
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

    public String ServerURL;

    /**
     * Fetches every parameter, permission and master table for the given company, branch and user,
     * then replaces the local copies. Slot 0 of the result holds a code ("0" on success), slot 1 a
     * message and slot 2 is always empty. The listener may be null.
     */
    public SparseArray<String> LoadParameters(String xCompany, String xBranch, String xUser, ProgressListener progressListener) {
        String mCODE = "0";
        String mMESSAGE = "";
        SparseArray<String> results = new SparseArray<>();
        // These defaults are overwritten on every return path below; they only describe the state
        // before any check has run.
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");
        try {
            // Guard: App ID and module must be configured
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                results.put(0, "X-APP");
                results.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                results.put(2, "");
                return results;
            }

            // ServerURL is joined directly to "V1/", so it must already end with a path separator.
            final String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostParams = ArrayListMultimap.create();
            PostParams.put("action", "PARAMETERS");
            PostParams.put("user", xUser);
            PostParams.put("co", xCompany);
            PostParams.put("branch", xBranch);
            PostParams = AddGlobalParams(PostParams, false);
            if (progressListener != null)
                progressListener.onProgressMessage("Downloading Parameters...");
            // A null reply gets its own code, X-NULL, so it is not confused with a server error.
            // FailedResultTips is appended to that message.
            JSONObject JsonResults = HttpRequestJSON(url, PostParams, getMainPostObject().toString());
            if (JsonResults == null) {
                results.put(0, "X-NULL");
                results.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                results.put(2, "");
                return results;
            }
            // A reply with no CODE field is handed to ErrorJson rather than treated as success or
            // failure.
            if (!JsonResults.has("CODE"))
                return ErrorJson(JsonResults);
            // Success is only the text "0", compared without case. Every other code drops to one
            // of the two branches at the bottom.
            if (JsonResults.getString("CODE").equalsIgnoreCase("0")) {// Validation success
                mCODE = JsonResults.getString("CODE");
                mMESSAGE = JsonResults.getString("MESSAGE");
                results.put(0, mCODE);
                results.put(1, mMESSAGE);
                // The stored tables are cleared before parsing. If any later step throws, the
                // outer catch returns X-0013 and these tables stay empty until the next successful
                // load.
                GLOBAL_SESSION.myDB.clearSysParameter();
                GLOBAL_SESSION.myDB.clearSysAccess();

                // Rows from every parameter section are collected here and written in one call
                // after all sections are parsed. A failure part way through therefore stores none
                // of them.
                List<SysParameter> sysParams = new ArrayList<>();
                List<SysAccess> sysAccess = new ArrayList<>();
                //create system parameters…
                GLOBAL_SESSION.SYS_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading System's Parameters...");
                //- SYSTEM-------------------------------------------------------------------
                if (JsonResults.has("SYS_PARAM")) {
                    // Each section may arrive in one of two shapes. The first is an array of
                    // single-entry objects such as [{"5":"Y"}]. The second is one object such as
                    // {"5":"Y","6":"N"}. Both give the same rows.
                    if (JsonResults.get("SYS_PARAM") instanceof JSONArray) {
                        JSONArray _sys_param = JsonResults.getJSONArray("SYS_PARAM");
                        for (int i = 0; i < _sys_param.length(); i++) {
                            JSONObject _sysp_obj = _sys_param.getJSONObject(i);
                            // Only the first key of each array element is read, and any other keys
                            // in that element are ignored. An empty element {} makes next() throw,
                            // which ends the whole load with X-0013.
                            String key = _sysp_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "SYS";
                            // Keys must be decimal integers. Any other text makes parseInt throw
                            // and ends the whole load with X-0013.
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _sysp_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(key), _sysp_obj.getString(key));
                        }
                    } else {
                        // This branch assumes the value is an object. Any value that is neither an
                        // array nor an object makes getJSONObject throw.
                        JSONObject _sys_param = JsonResults.getJSONObject("SYS_PARAM");
                        for (Iterator<String> it = _sys_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "SYS";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _sys_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(key), _sys_param.getString(key));
                        }
                    }
                }
                //- COMPANY-------------------------------------------------------------------
                GLOBAL_SESSION.CO_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Company's Parameters...");
                if (JsonResults.has("CO_PARAM")) {
                    if (JsonResults.get("CO_PARAM") instanceof JSONArray) {
                        JSONArray _co_param = JsonResults.getJSONArray("CO_PARAM");
                        for (int i = 0; i < _co_param.length(); i++) {
                            JSONObject _co_obj = _co_param.getJSONObject(i);
                            String key = _co_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "CO";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _co_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), _co_obj.getString(key));
                        }
                    } else {
                        JSONObject _co_param = JsonResults.getJSONObject("CO_PARAM");
                        for (Iterator<String> it = _co_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "CO";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _co_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), _co_param.getString(key));
                        }
                    }
                }
                //- BRANCH-------------------------------------------------------------------
                GLOBAL_SESSION.BR_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Branch's Parameters...");
                if (JsonResults.has("BR_PARAM")) {
                    if (JsonResults.get("BR_PARAM") instanceof JSONArray) {
                        JSONArray _br_param = JsonResults.getJSONArray("BR_PARAM");
                        for (int i = 0; i < _br_param.length(); i++) {
                            JSONObject _br_obj = _br_param.getJSONObject(i);
                            String key = _br_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "BR";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _br_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), _br_obj.getString(key));
                        }
                    } else {
                        JSONObject _br_param = JsonResults.getJSONObject("BR_PARAM");
                        for (Iterator<String> it = _br_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "BR";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _br_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), _br_param.getString(key));
                        }
                    }
                }
                //- MODULE-------------------------------------------------------------------
                GLOBAL_SESSION.MOD_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Module's Parameters...");
                if (JsonResults.has("MOD_PARAM")) {
                    if (JsonResults.get("MOD_PARAM") instanceof JSONArray) {
                        JSONArray _Mod_param = JsonResults.getJSONArray("MOD_PARAM");
                        for (int i = 0; i < _Mod_param.length(); i++) {
                            JSONObject _Mod_obj = _Mod_param.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "MOD";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _Mod_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_param = JsonResults.getJSONObject("MOD_PARAM");
                        for (Iterator<String> it = _Mod_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "MOD";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _Mod_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), _Mod_param.getString(key));
                        }
                    }
                }
                //- USER-------------------------------------------------------------------
                GLOBAL_SESSION.USER_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading User's Parameters...");
                if (JsonResults.has("USER_PARAM")) {
                    if (JsonResults.get("USER_PARAM") instanceof JSONArray) {
                        JSONArray _User_param = JsonResults.getJSONArray("USER_PARAM");
                        for (int i = 0; i < _User_param.length(); i++) {
                            JSONObject _User_obj = _User_param.getJSONObject(i);
                            String key = _User_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "USER";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), _User_obj.getString(key));
                        }
                    } else {
                        JSONObject _User_param = JsonResults.getJSONObject("USER_PARAM");
                        for (Iterator<String> it = _User_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "USER";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), _User_param.getString(key));
                        }
                    }
                }
                //- VIP-------------------------------------------------------------------
                GLOBAL_SESSION.VIP_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Loyalty's Parameters...");
                if (JsonResults.has("VIP_PARAM")) {
                    if (JsonResults.get("VIP_PARAM") instanceof JSONArray) {
                        JSONArray _User_param = JsonResults.getJSONArray("VIP_PARAM");
                        for (int i = 0; i < _User_param.length(); i++) {
                            JSONObject _User_obj = _User_param.getJSONObject(i);
                            String key = _User_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "VIP";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), _User_obj.getString(key));
                        }
                    } else {
                        JSONObject _User_param = JsonResults.getJSONObject("VIP_PARAM");
                        for (Iterator<String> it = _User_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "VIP";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), _User_param.getString(key));
                        }
                    }
                }
                //- USER_TIL-------------------------------------------------------------------
                GLOBAL_SESSION.USER_TIL_Param.clear();
                // This section is stored under MODCODE "USER_TIL", but its values go into the same
                // in-memory map as the USER section, which was filled just above.
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Till's Parameters...");
                if (JsonResults.has("USER_TIL_PARAM")) {
                    if (JsonResults.get("USER_TIL_PARAM") instanceof JSONArray) {
                        JSONArray _User_param = JsonResults.getJSONArray("USER_TIL_PARAM");
                        for (int i = 0; i < _User_param.length(); i++) {
                            JSONObject _User_obj = _User_param.getJSONObject(i);
                            String key = _User_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "USER_TIL";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), _User_obj.getString(key));
                        }
                    } else {
                        JSONObject _User_param = JsonResults.getJSONObject("USER_TIL_PARAM");
                        for (Iterator<String> it = _User_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "USER_TIL";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _User_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), _User_param.getString(key));
                        }
                    }
                }
                //- DEB-------------------------------------------------------------------
                GLOBAL_SESSION.DEB_Param.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Debtor's Parameters...");
                if (JsonResults.has("DEB_PARAM")) {
                    if (JsonResults.get("DEB_PARAM") instanceof JSONArray) {
                        JSONArray _DEB_param = JsonResults.getJSONArray("DEB_PARAM");
                        for (int i = 0; i < _DEB_param.length(); i++) {
                            JSONObject _DEB_obj = _DEB_param.getJSONObject(i);
                            String key = _DEB_obj.keys().next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "DEB";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _DEB_obj.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), _DEB_obj.getString(key));
                        }
                    } else {
                        JSONObject _DEB_param = JsonResults.getJSONObject("DEB_PARAM");
                        for (Iterator<String> it = _DEB_param.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysParameter sysParam = new SysParameter();
                            sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysParam.MODCODE = "DEB";
                            sysParam.paramNO = Integer.parseInt(key);
                            sysParam.paramValue = _DEB_param.getString(key);
                            sysParams.add(sysParam);
                            //assign-
                            GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), _DEB_param.getString(key));
                        }
                    }
                }
                //create access permissions
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Module's Permissions...");
                //- MODULE-------------------------------------------------------------------
                GLOBAL_SESSION.MOD_Access.clear();
                // Permission sections follow the same two-shape rule as the parameter sections.
                // Their rows go to sysAccess and are written in one call after the SYS block.
                if (JsonResults.has("MOD_ACCESS")) {
                    if (JsonResults.get("MOD_ACCESS") instanceof JSONArray) {
                        JSONArray _Mod_Access = JsonResults.getJSONArray("MOD_ACCESS");
                        for (int i = 0; i < _Mod_Access.length(); i++) {
                            JSONObject _Mod_obj = _Mod_Access.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "MOD";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_obj.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_Access = JsonResults.getJSONObject("MOD_ACCESS");
                        for (Iterator<String> it = _Mod_Access.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "MOD";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_Access.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), _Mod_Access.getString(key));
                        }
                    }
                }
                //- TILL-------------------------------------------------------------------
                GLOBAL_SESSION.TIL_Access.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Till's Permissions...");
                if (JsonResults.has("TIL_ACCESS")) {
                    if (JsonResults.get("TIL_ACCESS") instanceof JSONArray) {
                        JSONArray _Mod_Access = JsonResults.getJSONArray("TIL_ACCESS");
                        for (int i = 0; i < _Mod_Access.length(); i++) {
                            JSONObject _Mod_obj = _Mod_Access.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "TIL";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_obj.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_Access = JsonResults.getJSONObject("TIL_ACCESS");
                        for (Iterator<String> it = _Mod_Access.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "TIL";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_Access.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), _Mod_Access.getString(key));
                        }
                    }
                }
                //- Debtor-------------------------------------------------------------------
                GLOBAL_SESSION.DEB_Access.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Debtor's Permissions...");
                if (JsonResults.has("DEB_ACCESS")) {
                    if (JsonResults.get("DEB_ACCESS") instanceof JSONArray) {
                        JSONArray _Mod_Access = JsonResults.getJSONArray("DEB_ACCESS");
                        for (int i = 0; i < _Mod_Access.length(); i++) {
                            JSONObject _Mod_obj = _Mod_Access.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "DEB";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_obj.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.DEB_Access.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_Access = JsonResults.getJSONObject("DEB_ACCESS");
                        for (Iterator<String> it = _Mod_Access.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "DEB";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_Access.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.DEB_Access.put(Integer.parseInt(key), _Mod_Access.getString(key));
                        }
                    }
                }
                //- Stock-------------------------------------------------------------------
                GLOBAL_SESSION.STK_Access.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Stock's Permissions...");
                if (JsonResults.has("STK_ACCESS")) {
                    if (JsonResults.get("STK_ACCESS") instanceof JSONArray) {
                        JSONArray _Mod_Access = JsonResults.getJSONArray("STK_ACCESS");
                        for (int i = 0; i < _Mod_Access.length(); i++) {
                            JSONObject _Mod_obj = _Mod_Access.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "STK";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_obj.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.STK_Access.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_Access = JsonResults.getJSONObject("STK_ACCESS");
                        for (Iterator<String> it = _Mod_Access.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "STK";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_Access.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.STK_Access.put(Integer.parseInt(key), _Mod_Access.getString(key));
                        }
                    }
                }
                //- System-------------------------------------------------------------------
                GLOBAL_SESSION.SYS_Access.clear();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading System's Permissions...");
                if (JsonResults.has("SYS_ACCESS")) {
                    if (JsonResults.get("SYS_ACCESS") instanceof JSONArray) {
                        JSONArray _Mod_Access = JsonResults.getJSONArray("SYS_ACCESS");
                        for (int i = 0; i < _Mod_Access.length(); i++) {
                            JSONObject _Mod_obj = _Mod_Access.getJSONObject(i);
                            String key = _Mod_obj.keys().next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "SYS";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_obj.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.SYS_Access.put(Integer.parseInt(key), _Mod_obj.getString(key));
                        }
                    } else {
                        JSONObject _Mod_Access = JsonResults.getJSONObject("SYS_ACCESS");
                        for (Iterator<String> it = _Mod_Access.keys(); it.hasNext(); ) {
                            String key = it.next();
                            SysAccess sysAcc = new SysAccess();
                            sysAcc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            sysAcc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            sysAcc.ModCode = "SYS";
                            sysAcc.AccessNo = Integer.parseInt(key);
                            sysAcc.Option = _Mod_Access.getString(key);
                            sysAccess.add(sysAcc);
                            GLOBAL_SESSION.SYS_Access.put(Integer.parseInt(key), _Mod_Access.getString(key));
                        }
                    }
                }

                // This is the only point where parameters and permissions reach the database,
                // after every section has parsed.
                GLOBAL_SESSION.myDB.createSysParameter(sysParams);
                GLOBAL_SESSION.myDB.createSysAccess(sysAccess);
                //Load Shared -branches
                GLOBAL_SESSION.myDB.clearSYSBRSHARE();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Shared Branches...");
                List<SYSBRSHARE> brShares = new ArrayList<>();
                // When SYSBRSHARE is missing, one default row is written that shares every area
                // with the account's own branch. When it is present but not an array, nothing is
                // added and the table is left empty.
                if (JsonResults.has("SYSBRSHARE")) {
                    if (JsonResults.get("SYSBRSHARE") instanceof JSONArray) {
                        JSONArray brshares = JsonResults.getJSONArray("SYSBRSHARE");
                        for (int i = 0; i < brshares.length(); i++) {
                            JSONObject brshr_obj = brshares.getJSONObject(i);
                            if (brshr_obj != null) {
                                brShares.add(JSONObjectConvert.JSON2SYSBRSHARE(brshr_obj));
                            }
                        }
                    }
                } else {
                    // Every share column points at the account's own branch, so lookups through
                    // this table resolve to the local branch only.
                    SYSBRSHARE sysbrshare = new SYSBRSHARE();
                    sysbrshare.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysbrshare.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysbrshare.SHSTK = sysbrshare.BRANCH;
                    sysbrshare.SHCRD = sysbrshare.BRANCH;
                    sysbrshare.SHDEB = sysbrshare.BRANCH;
                    sysbrshare.SHGLG = sysbrshare.BRANCH;
                    sysbrshare.SHPUR = sysbrshare.BRANCH;
                    sysbrshare.SHVIP = sysbrshare.BRANCH;
                    //add default to list
                    brShares.add(sysbrshare);
                }
                GLOBAL_SESSION.myDB.createSYSBRSHARES(brShares);

                //create Warehouses
                GLOBAL_SESSION.myDB.clearWH();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Warehouses...");
                List<SYSWH> whs = new ArrayList<>();
                // A missing or non-array WH value leaves the warehouse table empty, because it was
                // cleared above. The same holds for REPS, TAX and TXTP below.
                if (JsonResults.has("WH"))
                    if (JsonResults.get("WH") instanceof JSONArray) {
                        JSONArray ws = JsonResults.getJSONArray("WH");
                        for (int i = 0; i < ws.length(); i++
                        ) {
                            JSONObject w_obj = ws.getJSONObject(i);
                            if (w_obj != null) {
                                whs.add(JSONObjectConvert.JSON2WH(w_obj));
                            }
                        }
                    }
                GLOBAL_SESSION.myDB.createWH(whs);

                //create reps
                GLOBAL_SESSION.myDB.clearSalesReps();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading sales reps...");
                List<SysSalesRep> sreps = new ArrayList<>();
                if (JsonResults.has("REPS"))
                    if (JsonResults.get("REPS") instanceof JSONArray) {
                        JSONArray salsreps = JsonResults.getJSONArray("REPS");
                        for (int i = 0; i < salsreps.length(); i++
                        ) {
                            JSONObject s_obj = salsreps.getJSONObject(i);
                            if (s_obj != null) {
                                sreps.add(JSONObjectConvert.JSON2REPS(s_obj));
                            }
                        }
                    }
                GLOBAL_SESSION.myDB.createSalesReps(sreps);

                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Tax Master...");
                GLOBAL_SESSION.myDB.clearSysTax();
                List<SysTax> taxes = new ArrayList<>();
                if (JsonResults.has("TAX"))
                    if (JsonResults.get("TAX") instanceof JSONArray) {
                        JSONArray TaxArr = JsonResults.getJSONArray("TAX");
                        for (int i = 0; i < TaxArr.length(); i++) {
                            JSONObject tax_obj = TaxArr.getJSONObject(i);
                            if (tax_obj != null) {
                                taxes.add(JSONObjectConvert.JSON2TAX(tax_obj));
                            }
                        }
                    }
                GLOBAL_SESSION.myDB.createSysTax(taxes);

                GLOBAL_SESSION.myDB.clearUsers();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading User...");
                // Users, user groups and companies are written one row at a time as they are read.
                // A failure part way through can leave some rows stored.
                if (JsonResults.has("USER"))
                    if (JsonResults.get("USER") instanceof JSONArray) {
                        JSONArray Luser = JsonResults.getJSONArray("USER");
                        for (int i = 0; i < Luser.length(); i++
                        ) {
                            JSONObject _user = Luser.getJSONObject(i);
                            if (_user != null) {
                                GLOBAL_SESSION.myDB.createUser(JSONObjectConvert.JSON2USER(_user));
                            }
                        }
                    }
                GLOBAL_SESSION.myDB.clearUserGroups();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Usergroup...");
                if (JsonResults.has("USERGROUP"))
                    if (JsonResults.get("USERGROUP") instanceof JSONArray) {
                        JSONArray LGroup = JsonResults.getJSONArray("USERGROUP");
                        for (int i = 0; i < LGroup.length(); i++
                        ) {
                            JSONObject _group = LGroup.getJSONObject(i);
                            if (_group != null) {
                                GLOBAL_SESSION.myDB.createUserGroup(JSONObjectConvert.JSON2USERGROUP(_group));
                            }
                        }
                    }
                GLOBAL_SESSION.myDB.clearTXTPs();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Transaction Types...");
                List<SysTxTp> txtps = new ArrayList<>();
                if (JsonResults.has("TXTP"))
                    if (JsonResults.get("TXTP") instanceof JSONArray) {
                        JSONArray txTypes = JsonResults.getJSONArray("TXTP");
                        for (int i = 0; i < txTypes.length(); i++) {
                            JSONObject per_obj = txTypes.getJSONObject(i);
                            if (per_obj != null)
                                txtps.add(JSONObjectConvert.JSON2TXTP(per_obj));
                        }
                    }
                GLOBAL_SESSION.myDB.createTXTP(txtps);


                GLOBAL_SESSION.myDB.clearSysCompany();
                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Company...");
                if (JsonResults.has("CO"))
                    if (JsonResults.get("CO") instanceof JSONArray) {
                        JSONArray cos = JsonResults.getJSONArray("CO");
                        for (int i = 0; i < cos.length(); i++
                        ) {
                            JSONObject _cmpy = cos.getJSONObject(i);
                            if (_cmpy != null) {
                                GLOBAL_SESSION.myDB.createSysCompany(JSONObjectConvert.JSON2COMPANY(_cmpy));
                            }
                        }
                    }

                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Branch...");
                // Branch rows are updated in place, not cleared and recreated like the other
                // tables.
                if (JsonResults.has("BRANCH"))
                    if (JsonResults.get("BRANCH") instanceof JSONArray) {
                        JSONArray brs = JsonResults.getJSONArray("BRANCH");
                        for (int i = 0; i < brs.length(); i++
                        ) {
                            JSONObject _br = brs.getJSONObject(i);
                            if (_br != null) {
                                GLOBAL_SESSION.myDB.updateSysBranch(JSONObjectConvert.JSON2BRANCH(_br));
                            }
                        }
                    }

                if (progressListener != null)
                    progressListener.onProgressMessage("Loading Address Labels...");
                // Settings 11 to 14 receive the four address labels in order.
                GLOBAL_SESSION.myDB.updateSetting(11, Utils.JSON_String(JsonResults, "ADDRESS_LABEL1"));
                GLOBAL_SESSION.myDB.updateSetting(12, Utils.JSON_String(JsonResults, "ADDRESS_LABEL2"));
                GLOBAL_SESSION.myDB.updateSetting(13, Utils.JSON_String(JsonResults, "ADDRESS_LABEL3"));
                GLOBAL_SESSION.myDB.updateSetting(14, Utils.JSON_String(JsonResults, "ADDRESS_LABEL4"));

                // The app parameter block has its own catch, so any failure here is ignored and
                // the call still returns the success code set above. In that case the app
                // parameter table may be left cleared or only partly filled.
                try {
                    GLOBAL_SESSION.myDB.clearAppParameter();
                    List<AppParameter> Apps_sysParams = new ArrayList<>();
                    GLOBAL_SESSION.APP_SYS_Param.clear();
                    if (progressListener != null)
                        progressListener.onProgressMessage("Loading System's Parameters...");
                    //- SYSTEM-------------------------------------------------------------------
                    if (JsonResults.has("APP_SYS_PARAM")) {
                        if (JsonResults.get("APP_SYS_PARAM") instanceof JSONArray) {
                            JSONArray _sys_param = JsonResults.getJSONArray("APP_SYS_PARAM");
                            for (int i = 0; i < _sys_param.length(); i++) {
                                JSONObject _sysp_obj = _sys_param.getJSONObject(i);
                                String key = _sysp_obj.keys().next();
                                AppParameter sysParam = new AppParameter();
                                sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParam.MODCODE = "SYS";
                                sysParam.paramNO = Integer.parseInt(key);
                                sysParam.paramValue = _sysp_obj.getString(key);
                                Apps_sysParams.add(sysParam);
                                //assign-
                                GLOBAL_SESSION.APP_SYS_Param.put(Integer.parseInt(key), _sysp_obj.getString(key));
                            }
                        } else {
                            JSONObject _sys_param = JsonResults.getJSONObject("APP_SYS_PARAM");
                            for (Iterator<String> it = _sys_param.keys(); it.hasNext(); ) {
                                String key = it.next();
                                AppParameter sysParam = new AppParameter();
                                sysParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                sysParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                sysParam.MODCODE = "SYS";
                                sysParam.paramNO = Integer.parseInt(key);
                                sysParam.paramValue = _sys_param.getString(key);
                                Apps_sysParams.add(sysParam);
                                //assign-
                                GLOBAL_SESSION.APP_SYS_Param.put(Integer.parseInt(key), _sys_param.getString(key));
                            }
                        }
                    }
                    GLOBAL_SESSION.myDB.createAppParameter(Apps_sysParams);
                } catch (Exception ignored) {
                }
                return results;
            } else if (JsonResults.getString("MESSAGE").isEmpty()) {
                results.put(0, JsonResults.getString("CODE"));
                results.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JsonResults, "CODE") + "] with no message. Check GenChat service status.");
                results.put(2, "");
                return results;
            } else {
                mCODE = JsonResults.getString("CODE");
                mMESSAGE = JsonResults.getString("MESSAGE");
                results.put(0, mCODE);
                results.put(1, mMESSAGE);
                results.put(2, "");
                return results;
            }
        } catch (SSLException sslex) {
            results.put(0, "X-SSL");
            // The hint suggests the protocol opposite to the one in use, so the user can try the
            // other scheme.
            results.put(1, sslex.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. Try switching to " +
                    (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            results.put(2, "");
            return results;
        } catch (Exception ex) {
            // Any other failure, including parse errors in the reply, is returned as X-0013
            // carrying the exception text.
            results.put(0, "X-0013");
            results.put(1, ex.getMessage());
            results.put(2, "");
            return results;
        }
    }

}
