package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each Get method calls the server's V1 endpoints for the current app ID. On failure it returns
 * null (or an empty list) and leaves HTML-formatted text in ErrorMessage.
 */
public class ServerConnection {

    private static final String TAG = "ServerConnection";

    /**
     * The endpoint path is appended straight after this value with no separator, so it must end
     * with "/". For example, "host/" with app ID "abc" gives "host/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;
    /**
     * Final and never cleared here. Whatever the caller puts in it is appended to every "no
     * response" message, so it should hold ready-to-show HTML.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Cleared at the start of every Get call, so it only describes the most recent call on this
     * instance. Read it before making the next call.
     */
    public StringBuilder ErrorMessage = new StringBuilder();


    /**
     * Fetches one till by number and writes every valid till in the reply to the local database.
     */
    public POSTillMaster GetPOSTill(String TillNo) {
        JSONObject jsonResult = null;
        POSTillMaster _t = null;

        // Clearing first keeps an error from an earlier call from sticking to this one.
        ErrorMessage.setLength(0); //clear the prevous error message
        try {

            // Both the app ID and the module must be non-empty, or no request is sent and X-APP is
            // reported.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The app ID is upper-cased, so a lower-case setting still reaches the same path.
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                // A multimap lets the same key appear more than once. AddGlobalParams receives it
                // and returns the map that is actually sent.
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "POSTILL");
                params.put("tillno", TillNo);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                // A null reply means no JSON came back at all. This is reported as X-NULL together
                // with the server URL and the caller's tips.
                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                // getString throws if CODE is missing. That lands in the catch as X-0013 instead
                // of being treated as a server error. "0" is compared without regard to case.
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // _t is overwritten for every element, including by a null
                                // conversion. The returned till is therefore the last element's
                                // result, which may be null even though earlier ones were saved.
                                _t = JSONObjectConvert.JSON2TILL(obj);
                                if (_t != null) {
                                    // replace in local database
                                    GLOBAL_SESSION.myDB.updatePOSTILL(_t);
                                }
                            }
                        }
                    }

                    return _t;
                } else { //ERROR
                    // getString also throws when MESSAGE is absent, so an error reply needs both
                    // CODE and MESSAGE to be reported as sent.
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        } catch (Exception e) {
            // Any failure, whether network, JSON parsing or the database write, ends up here as
            // X-0013.
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            // This can be non-null when the exception came after a till was converted. In that
            // case the caller gets a result and an error message together.
            return _t;
        }
    }

    /**
     * Same request as GetPOSTill but looked up by key. Unlike GetPOSTill, nothing is written to
     * the local database.
     */
    public POSTillMaster GetPOSTill_ByKey(String Key) {
        JSONObject jsonResult = null;
        POSTillMaster _t = null;

        ErrorMessage.setLength(0); //clear the prevous error message
        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "POSTILL");
                params.put("key", Key);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // No null check here, so a failed conversion of the last element
                                // makes the method return null.
                                _t = JSONObjectConvert.JSON2TILL(obj);
                            }
                        }
                    }

                    return _t;
                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            // Can return a converted till alongside an X-0013 message if the exception came after
            // the assignment.
            return _t;
        }
    }

    /**
     * Fetches one warehouse. Every valid warehouse in the reply replaces its local copy, and the
     * last element's conversion is returned.
     */
    public SYSWH GetWH(String WH){
        JSONObject jsonResult = null;
        SYSWH _t = null;

        ErrorMessage.setLength(0); //clear the prevous error message
        try{

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                params.put("wh", WH);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // As with tills, a null conversion of a later element overwrites
                                // an earlier valid result.
                                _t = JSONObjectConvert.JSON2WH(obj);
                                if (_t != null) {
                                    // replace in local database
                                    GLOBAL_SESSION.myDB.updateWH(_t);
                                }
                            }
                        }
                    }

                    return _t;
                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        }catch(Exception e){
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            // May be non-null with an X-0013 message set, if the failure followed a conversion.
            return _t;
        }
    }

    /**
     * Users come from the LOCAL-ACCOUNTS path, not LOCAL-GET.
     */
    public SysUser GetUSER(String User){
        JSONObject jsonResult = null;
        SysUser _t = null;

        ErrorMessage.setLength(0); //clear the prevous error message
        try{

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "USER");
                params.put("user", User);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // Only non-null users are written locally, but the return value
                                // follows the last element even when it is null.
                                _t = JSONObjectConvert.JSON2USER(obj);
                                if (_t != null) {
                                    //replace in SQLITE database
                                    GLOBAL_SESSION.myDB.updateUser(_t);
                                }
                            }
                        }
                    }

                    return _t;
                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        }catch(Exception e){
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            // A non-null user may come back with an X-0013 message if the exception followed the
            // assignment.
            return _t;
        }
    }

    /**
     * Also uses LOCAL-ACCOUNTS. Saving and return rules are the same as in GetUSER.
     */
    public SysUserGroup GetUSERGROUP(String Group){
        JSONObject jsonResult = null;
        SysUserGroup _t = null;

        ErrorMessage.setLength(0); //clear the prevous error message
        try{

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "USERGROUP");
                params.put("usergroup", Group);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // The last element decides the return value. Every non-null group
                                // along the way has already been saved.
                                _t = JSONObjectConvert.JSON2USERGROUP(obj);
                                if (_t != null) {
                                    // replace in local database
                                    GLOBAL_SESSION.myDB.updateUserGroup(_t);
                                }
                            }
                        }
                    }

                    return _t;
                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        }catch(Exception e){
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return _t;
        }
    }

    /**
     * Pages through warehouses. Each valid one is saved locally and added to the list, so the
     * returned list is never null.
     */
    public List<SYSWH> GetWHes(int Page, int Rows, boolean Paging){
        JSONObject jsonResult = null;
        List<SYSWH> _t = new ArrayList<>();

        ErrorMessage.setLength(0); //clear the prevous error message
        try{

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                // Page and row count are sent as decimal text. For example, page 2 with 50 rows
                // sends "2" and "50".
                params.put("page", String.valueOf(Page));
                params.put("pagemax", String.valueOf(Rows));
                // The server receives "Y" or "N" for paging. Whether page and pagemax still matter
                // with "N" depends on the server.
                params.put("pagination", (Paging) ? "Y" : "N");

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    // Failure paths return the same empty list as a success with no rows, so
                    // callers must check ErrorMessage to tell them apart.
                    return _t;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                SYSWH x = JSONObjectConvert.JSON2WH(obj);
                                if (x != null) {
                                    // replace in local database
                                    GLOBAL_SESSION.myDB.updateWH(x);
                                    // Items are added only after their database update returns. A
                                    // list and the local table therefore agree up to the point of
                                    // any exception.
                                    _t.add(x);
                                }
                            }
                        }
                    }
                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return _t;
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return _t;
            }
        }catch(Exception e){
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            // After an exception mid-loop this list is partial, holding only the items already
            // saved, and X-0013 is set.
            return _t;
        }

        // Reached only on a successful reply, whether or not RESULT held an array.
        return _t;
    }

    /**
     * Returns the first sales rep that converts, and ignores any later elements.
     */
    public SysSalesRep GetSaleRep(String Code){
        JSONObject jsonResult = null;
        SysSalesRep _t = null;

        ErrorMessage.setLength(0); //clear the prevous error message
        try{

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SALEREP");
                params.put("code", Code);

                // add the global params
                params = AddGlobalParams(params, false);

                // do call
                jsonResult = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (jsonResult == null){
                    // WS do not response
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                    return null;
                }

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    //- check the result
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj != null) {
                                // Elements that fail to convert are skipped, and the loop moves on
                                // to the next one.
                                _t = JSONObjectConvert.JSON2REPS(obj);
                                if (_t != null) {
                                    // first valid entry wins
                                    return _t;
                                }
                            }
                        }
                    }

                } else { //ERROR
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        // get CODE
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        }catch(Exception e){
            Log.e(TAG, e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return _t;
        }

        // Reached when CODE was "0" but nothing converted. It returns null with ErrorMessage left
        // empty, which is how "not found" differs from an error.
        return _t;
    }


}
