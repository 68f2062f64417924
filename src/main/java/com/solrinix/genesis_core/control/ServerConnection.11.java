package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    // Extra details appended to user-facing error messages when a server call fails.
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Returns a sparse array keyed by slot number: 0 is the code, 1 the message and 2 the user
     * code on every path. Slots 3 to 15 and 101 are filled only when the server answers with code
     * "0", so callers must check slot 0 before reading them.
     */
    public SparseArray<String> SuperUserSignIn(AppProfile Profile, String User, String Password, String AccessMod, int AccessNo) {
        SparseArray<String> res = new SparseArray<>();

        // [OUT] Index
        // 0. Code -> CODE
        // 1. Message -> MESSAGE
        // 2. UserCode -> USERCODE
        //// -----

        res.put(0, "X-000");
        res.put(1, "Failed To Connect");
        res.put(2, "");

        try {
            String URL;
            String ActionURL;
            ListMultimap<String, String> postDataParams;
            JSONObject ResMSG;

            // Every super-user session map is emptied before the request is sent, so a failed or
            // rejected sign-in leaves them empty rather than holding values from an earlier
            // sign-in.
            GLOBAL_SESSION.CO_Param_Super.clear();
            GLOBAL_SESSION.BR_Param_Super.clear();
            GLOBAL_SESSION.MOD_Param_Super.clear();
            GLOBAL_SESSION.USER_Param_Super.clear();

            GLOBAL_SESSION.VIP_Param_Super.clear();
            GLOBAL_SESSION.USER_TIL_Param_Super.clear();
            GLOBAL_SESSION.MOD_Access_Super.clear();
            GLOBAL_SESSION.TIL_Access_Super.clear();
            GLOBAL_SESSION.DEB_Param_Super.clear();

            // A missing profile is reported without contacting the server; the message shows the
            // configured app ID so the user can see which registration is missing.
            if (Profile == null) {
                res.put(0, "X-APP");
                res.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                res.put(2, "");
                return res;
            }

            URL = Profile.ServerProtocol + Profile.ServerHost + "/";
            ActionURL = URL + "V1/LOCAL-AUTH/" + Profile.AppID.toUpperCase() + "/";

            postDataParams = ArrayListMultimap.create();
            postDataParams.put("action", "SIGNIN_SUPER");
            postDataParams.put("user", User);
            postDataParams.put("password", Password);
            postDataParams.put("client", Profile.ServerCode);
            postDataParams.put("access_mod", AccessMod);
            postDataParams.put("access_no", String.valueOf(AccessNo));

            // Shared parameters are added after the sign-in fields; the multimap keeps duplicate
            // keys rather than replacing them.
            postDataParams = AddGlobalParams(postDataParams,Profile);

            ResMSG = HttpRequestJSON(Profile, ActionURL, postDataParams, getMainPostObject().toString());

            // A null reply means no response was read. The message names the base "V1/" URL and
            // appends any extra tips gathered in FailedResultTips.
            if (ResMSG == null) {
                res.put(0, "X-NULL");
                res.put(1, "No response from the server (" + URL + "V1/)." + FailedResultTips);
                res.put(2, "");
            } else if (!ResMSG.has("CODE")) {
                return ErrorJson(ResMSG);
            } else if (ResMSG.getString("CODE").equalsIgnoreCase("0")) {

                res.put(0, Utils.JSON_String(ResMSG,"CODE"));
                res.put(1, Utils.JSON_String(ResMSG,"MESSAGE"));
                res.put(2, Utils.JSON_String(ResMSG,"USERCODE"));
                res.put(3, Utils.JSON_String(ResMSG,"USERNAME"));
                res.put(4, Utils.JSON_String(ResMSG,"USERGROUP"));
                res.put(5, Utils.JSON_String(ResMSG,"USERSUPER"));
                res.put(6, Utils.JSON_String(ResMSG,"TILLNO"));
                res.put(7, Utils.JSON_String(ResMSG,"TILLMAC"));
                res.put(8, Utils.JSON_String(ResMSG,"TILLPORTNO"));
                res.put(9, Utils.JSON_String(ResMSG,"TILLATTACHSCALE"));
                res.put(10, Utils.JSON_String(ResMSG,"DEFACCOUNT"));
                res.put(11, Utils.JSON_String(ResMSG,"PRICECODE"));
                res.put(12, Utils.JSON_String(ResMSG,"CO"));
                res.put(13, Utils.JSON_String(ResMSG,"BRANCH"));
                res.put(14, Utils.JSON_String(ResMSG,"DEFSALESREP"));
                res.put(15, Utils.JSON_String(ResMSG,"DEFWH"));
                // Slot 101 stands apart from the numbered profile fields, so it can be added
                // without shifting them.
                res.put(101, Utils.JSON_String(ResMSG,"CHANGE_PWD"));

                // Each parameter block may arrive as an array of single-entry objects or as one
                // flat object; both shapes are merged into the same session map keyed by the
                // integer form of each key. A key that is not a whole number throws, and the catch
                // below turns the whole sign-in into code X-0013 even though the server reported
                // success.
                if (ResMSG.get("CO_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("CO_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        // Only the first key of each array element is read, so any extra keys in
                        // the same element are ignored.
                        String key = item.keys().next();
                        GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    // getJSONObject throws if the block is missing or is neither an array nor an
                    // object, which ends the sign-in through the catch with the session maps only
                    // partly filled.
                    JSONObject plist = ResMSG.getJSONObject("CO_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("BR_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("BR_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("BR_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("MOD_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("MOD_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("MOD_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("USER_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("USER_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("USER_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("VIP_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("VIP_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("VIP_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("USER_TIL_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("USER_TIL_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("USER_TIL_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }


                if (ResMSG.get("DEB_PARAM") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("DEB_PARAM");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("DEB_PARAM");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("MOD_ACCESS") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("MOD_ACCESS");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("MOD_ACCESS");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

                if (ResMSG.get("TIL_ACCESS") instanceof JSONArray) {
                    JSONArray arrJson = ResMSG.getJSONArray("TIL_ACCESS");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject item = arrJson.getJSONObject(i);
                        String key = item.keys().next();
                        GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(key),item.getString(key));
                    }
                } else {
                    JSONObject plist = ResMSG.getJSONObject("TIL_ACCESS");
                    Iterator<String> iterator = plist.keys();
                    while (iterator.hasNext()) {
                        String tmp = iterator.next();
                        GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(tmp),plist.getString(tmp));
                    }
                }

            } else if (!ResMSG.getString("MESSAGE").isEmpty()) {
                res.put(0, ResMSG.getString("CODE"));
                res.put(1, ResMSG.getString("MESSAGE"));
                res.put(2, "");
            } else {
                res.put(0, ResMSG.getString("CODE"));
                // An empty MESSAGE gets a built-in explanation, so the user never sees a blank
                // error.
                res.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(ResMSG,"CODE") + "] with no message. Check GenChat service status.");
                res.put(2, "");
            }

        } catch (Exception ex) {
            // Any parse or network exception is reported with its own message, which may be null
            // for some exception types.
            res.put(0, "X-0013");
            res.put(1, ex.getMessage());
            res.put(2, "");
        }

        return res;
    }

}
