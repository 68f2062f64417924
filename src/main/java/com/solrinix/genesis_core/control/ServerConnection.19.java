package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.POSTillMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud (GLOBAL_SESSION.CLOUDHOST) and local (ServerURL) services; each call
 * records its failure text in ErrorMessage rather than throwing, so callers must read ErrorMessage
 * after every call, since results alone do not show an error.
 */
public class ServerConnection {

    /**
     * Appended to the "no response" error text; it is final, so callers fill it in place and it is
     * never cleared here.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML markup (<b>, <br>) meant for display; it is cleared at the start of each call, so
     * it only describes the most recent request.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Paging state written by the keyword variant of GetCodeMasters; the other calls leave these
     * four fields untouched, so they can hold values from an earlier request.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public String ServerURL;

    /**
     * Fetches one page of form groups matching keyword from the cloud; it returns the groups
     * parsed so far, and an empty list on any failure, without touching the local database.
     */
    public List<GENFORMGROUP> GetMRJFormGroups(String keyword, int pagenum, int maxresults, boolean pagination) {
        List<GENFORMGROUP> responseObjects = new ArrayList<>();
        // ResetGlobals runs before the request, so stale paging or error state from a previous
        // call cannot leak into this result.
        ResetGlobals();
        try {
            String Url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> parameters;
            parameters = ArrayListMultimap.create();
            parameters.put("action", "LISTMRJGROUPS");
            parameters.put("keyword", keyword);
            parameters.put("page", String.valueOf(pagenum));
            parameters.put("pagemax", String.valueOf(maxresults));
            parameters.put("pagination", pagination ? "Y" : "N");
            JSONObject mainPostBody = getMainPostObject();
            JSONObject jsonResponse = null;
            jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
            // A null response means no reply was received; it is reported as X-NULL instead of
            // being treated as an empty result.
            if (jsonResponse != null) {
                // Only CODE "0" counts as success; any other code, including a missing MESSAGE
                // key, falls into the error branch, and a missing key throws and ends up as
                // X-0013.
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                    // RESULT may be something other than an array (for example absent or an
                    // object) on success; in that case the list stays empty, but the globals are
                    // still set.
                    if(jsonResponse.get("RESULT") instanceof JSONArray){
                        JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < ObjectArray.length(); i++) {
                            //convert each JSON entry to a java object
                            JSONObject eachObject = ObjectArray.getJSONObject(i);
                            if (eachObject != null) {
                                GENFORMGROUP documentOBJ = JSONObjectConvert.JSON2GENFORMGROUP(eachObject);
                                // Entries the converter rejects are skipped silently, so the
                                // returned count can be lower than the array length.
                                if (documentOBJ != null) {
                                    responseObjects.add(documentOBJ);
                                }
                            }
                        }
                    }
                    // SetGlobals reads the whole response and runs only on success, after parsing.
                    SetGlobals(jsonResponse);
                } else {
                    if (jsonResponse.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ").</b>" + FailedResultTips);
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;

    }

    /**
     * Fetches every form URL (no paging) for the running APP_VERSION and replaces the local
     * form-link table with the result.
     */
    public List<GENFORMURL> GetMRJFormURLS() {
        List<GENFORMURL> responseObjects = new ArrayList<>();
        ResetGlobals();
        try {
            String Url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> parameters;
            parameters = ArrayListMultimap.create();
            parameters.put("action", "LISTMRJURLS");
            parameters.put("version", GLOBAL_SESSION.APP_VERSION);
            parameters.put("pagination", "N");
            JSONObject mainPostBody = getMainPostObject();
            JSONObject jsonResponse = null;
            jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                    if(jsonResponse.get("RESULT") instanceof JSONArray){
                        JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < ObjectArray.length(); i++) {
                            //convert each JSON entry to a java object
                            JSONObject eachObject = ObjectArray.getJSONObject(i);
                            if (eachObject != null) {
                                GENFORMURL documentOBJ = JSONObjectConvert.JSON2GENFORMURL(eachObject);
                                if (documentOBJ != null) {
                                    responseObjects.add(documentOBJ);
                                }
                            }
                        }
                    }
                    SetGlobals(jsonResponse);

                    // update local database with form link definitions
                    GLOBAL_SESSION.myDB.clearMRJFormLinks();
                    GLOBAL_SESSION.myDB.createMRJFormLinks(responseObjects);
                } else {
                    if (jsonResponse.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ").</b>" + FailedResultTips);
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;

    }
    
    /**
     * A no-argument overload that lists all form groups for APP_VERSION and also replaces the
     * local form-group table; the paged overload above never writes to the database.
     */
    public List<GENFORMGROUP> GetMRJFormGroups() {
        List<GENFORMGROUP> responseObjects = new ArrayList<>();
        ResetGlobals();
        try {
            String Url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> parameters;
            parameters = ArrayListMultimap.create();
            parameters.put("action", "LISTMRJGROUPS");
            parameters.put("version", GLOBAL_SESSION.APP_VERSION);
            parameters.put("pagination", "N");
            JSONObject mainPostBody = getMainPostObject();
            JSONObject jsonResponse = null;
            jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                    if(jsonResponse.get("RESULT") instanceof JSONArray){
                        JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < ObjectArray.length(); i++) {
                            //convert each JSON entry to a java object
                            JSONObject eachObject = ObjectArray.getJSONObject(i);
                            if (eachObject != null) {
                                GENFORMGROUP documentOBJ = JSONObjectConvert.JSON2GENFORMGROUP(eachObject);
                                if (documentOBJ != null) {
                                    responseObjects.add(documentOBJ);
                                }
                            }
                        }
                    }
                    SetGlobals(jsonResponse);

                    // update local database with formgroup definitions
                    GLOBAL_SESSION.myDB.clearMRJFormGroups();
                    GLOBAL_SESSION.myDB.createMRJFormGroups(responseObjects);
                } else {
                    if (jsonResponse.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                        ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ").</b>" + FailedResultTips);
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;

    }


    /**
     * Returns the raw response of the APP action for the given APK name, or null on an exception.
     * Unlike the list calls, it uses HttpRequest without the global params or a post body, and it
     * skips ResetGlobals.
     */
    public JSONObject GetAPKDetails(String APKName) {
        ErrorMessage.setLength(0);
        try {
            String Url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> parameters;
            parameters = ArrayListMultimap.create();
            parameters.put("action", "APP");
            parameters.put("deviceid", GLOBAL_SESSION.DEVICEID);
            parameters.put("apk", APKName);
            return HttpRequest(Url, parameters);
        }catch (Exception e) {
            Log.e("ServerConnection",e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() + "</b>");
            return null;
        }
    }

    /**
     * The local-service CODEMASTER lookup needs both CURRENT_APPID and CURRENT_MODULE to be
     * non-empty; otherwise no request is sent and X-APP is reported.
     */
    public List<CodeMaster> GetCodeMasters(String codetype, int pagenum, int maxresults, boolean pagination) {
        List<CodeMaster> responseObjects = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                // The app id is upper-cased into the path, so "app1" and "APP1" reach the same
                // endpoint.
                String Url = ServerURL + "V1/" + "LOCAL-GET" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parameters;
                parameters = ArrayListMultimap.create();
                parameters.put("action", "CODEMASTER");
                parameters.put("codetype", codetype);
                parameters.put("page", String.valueOf(pagenum));
                parameters.put("pagemax", String.valueOf(maxresults));
                parameters.put("pagination", pagination ? "Y" : "N");
                JSONObject mainPostBody = getMainPostObject();
                JSONObject jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                        if(jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                            for (int i = 0; i < ObjectArray.length(); i++) {
                                //convert each JSON entry to a java object
                                JSONObject eachObject = ObjectArray.getJSONObject(i);
                                if (eachObject != null) {
                                    CodeMaster documentOBJ = JSONObjectConvert.JSON2CODEMASTER(eachObject);
                                    if (documentOBJ != null) {
                                        responseObjects.add(documentOBJ);
                                    }
                                }
                            }
                        }
                    } else {
                        if (jsonResponse.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;
    }

    /**
     * Same as the overload above, with an order_by parameter added. It does not update the paging
     * fields.
     */
    public List<CodeMaster> GetCodeMasters(String codetype, String orderby, int pagenum, int maxresults, boolean pagination) {
        List<CodeMaster> responseObjects = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String Url = ServerURL + "V1/" + "LOCAL-GET" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parameters;
                parameters = ArrayListMultimap.create();
                parameters.put("action", "CODEMASTER");
                parameters.put("codetype", codetype);
                parameters.put("order_by", orderby);
                parameters.put("page", String.valueOf(pagenum));
                parameters.put("pagemax", String.valueOf(maxresults));
                parameters.put("pagination", pagination ? "Y" : "N");
                JSONObject mainPostBody = getMainPostObject();
                JSONObject jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                        if(jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                            for (int i = 0; i < ObjectArray.length(); i++) {
                                //convert each JSON entry to a java object
                                JSONObject eachObject = ObjectArray.getJSONObject(i);
                                if (eachObject != null) {
                                    CodeMaster documentOBJ = JSONObjectConvert.JSON2CODEMASTER(eachObject);
                                    if (documentOBJ != null) {
                                        responseObjects.add(documentOBJ);
                                    }
                                }
                            }
                        }
                    } else {
                        if (jsonResponse.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;
    }

    /**
     * The only CodeMaster variant that stores the server's paging values; the fields are updated
     * only when CODE is "0".
     */
    public List<CodeMaster> GetCodeMasters(String codetype, String keyword, String orderby, int pagenum, int maxresults, boolean pagination) {
        List<CodeMaster> responseObjects = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String Url = ServerURL + "V1/" + "LOCAL-GET" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parameters;
                parameters = ArrayListMultimap.create();
                parameters.put("action", "CODEMASTER");
                parameters.put("keyword", keyword);
                parameters.put("codetype", codetype);
                parameters.put("order_by", orderby);
                parameters.put("page", String.valueOf(pagenum));
                parameters.put("pagemax", String.valueOf(maxresults));
                parameters.put("pagination", pagination ? "Y" : "N");
                JSONObject mainPostBody = getMainPostObject();
                JSONObject jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                        if(jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray ObjectArray = jsonResponse.getJSONArray("RESULT");
                            for (int i = 0; i < ObjectArray.length(); i++) {
                                //convert each JSON entry to a java object
                                JSONObject eachObject = ObjectArray.getJSONObject(i);
                                if (eachObject != null) {
                                    CodeMaster documentOBJ = JSONObjectConvert.JSON2CODEMASTER(eachObject);
                                    if (documentOBJ != null) {
                                        responseObjects.add(documentOBJ);
                                    }
                                }
                            }
                        }

                        //save paging values
                        PAGE_NUM = !Utils.JSON_String(jsonResponse, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonResponse, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(jsonResponse, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonResponse, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(jsonResponse, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonResponse, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(jsonResponse, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonResponse, "TOTAL_PAGES")) : 0;
                        
                    } else {
                        // Service errors from this variant put the service VERSION in front of the
                        // message when the response includes it.
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                            if (jsonResponse.has("VERSION")) {
                                ErrorMessage.append("SERVICE VERSION: <b>" + jsonResponse.getString("VERSION") + "</b><br>");
                            }
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("MESSAGE: <b>" + jsonResponse.getString("MESSAGE") + "</b>");
                        } else {
                            if (jsonResponse.has("VERSION")) {
                                ErrorMessage.append("SERVICE VERSION: <b>" + jsonResponse.getString("VERSION") + "</b><br>");
                            }
                            ErrorMessage.append("CODE: <b>" + jsonResponse.getString("CODE") + "</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        }catch (Exception ex) {
            Log.e("ServerConnection",ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ ex.getMessage() + "</b>");
        }
        return responseObjects;
    }

    /**
     * Reports a POS till status change to the local service. The result is a SparseArray with key
     * 0 for the code, key 1 for the message and key 2 always "". Success is CODE "0" at key 0. The
     * method never throws and does not set ErrorMessage.
     */
    public SparseArray<String> update_POSTILL_Status(POSTillMaster posTill, String status, String unlockkey, String details, String tilluser) {
        SparseArray<String> myResponse = new SparseArray<>();
        // Defaults to X-000 / "Failed To Connect", so these values remain if nothing overwrites
        // them.
        myResponse.put(0, "X-000");
        myResponse.put(1, "Failed To Connect");
        myResponse.put(2, "");

        try {
            // Unlike the CodeMaster calls, this one checks only CURRENT_APPID, not CURRENT_MODULE.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String Url = ServerURL + "V1/" + "LOCAL-PUT" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parameters;
                parameters = ArrayListMultimap.create();
                parameters.put("action", "UPDATE_POSTILL_STATUS");
                // A null posTill throws here, and the exception is reported as X-0013 with the
                // exception message.
                parameters.put("tillno", posTill.TILLNO);
                parameters.put("status", status);
                parameters.put("unlockkey", unlockkey);
                parameters.put("details", details);
                parameters.put("tilluser", tilluser);
                JSONObject mainPostBody = getMainPostObject();
                JSONObject jsonResponse = HttpRequestJSON(Url, AddGlobalParams(parameters, false), mainPostBody.toString());
                if (jsonResponse != null) {
                    // The success branch and the non-empty-message error branch store the same
                    // fields; callers tell them apart only by the code at key 0.
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0") ) {
                        myResponse.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                        myResponse.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                        myResponse.put(2, "");
                    } else {
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                            myResponse.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                            myResponse.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                            myResponse.put(2, "");
                        } else {
                            myResponse.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                            myResponse.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResponse, "CODE") + "] with no message. Check GenChat service status.");
                            myResponse.put(2, "");
                        }
                    }
                } else {
                    myResponse.put(0, "X-NULL");
                    myResponse.put(1, "The cloud service did not return a result. Please try again.");
                    myResponse.put(2, "");
                }
            } else {
                myResponse.put(0, "X-APP");
                myResponse.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                myResponse.put(2, "");
            }
        }catch (Exception ex) {
            myResponse.put(0, "X-0013");
            myResponse.put(1, ex.getMessage());
            myResponse.put(2, "");
        }
        return myResponse;
    }
}
