package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSTechnician;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call blocks until the HTTP reply arrives, so it must not run on the main thread.
 * ErrorMessage is shared by all the list and lookup methods below; read it right after a call,
 * before another call on the same instance replaces it.
 */
public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

/**
 * Asks the server to assign a technician to the job. Returns slot 0 = code, slot 1 = message, slot
 * 2 = the VIPNUM value, which is filled only on success. Code "0" means success; X-APP, X-NULL and
 * X-0013 are client-side codes.
 */
public SparseArray<String> saveSVMJobTeam(SVMJobHeader _svmjobhdr, String _techCode) {

        SparseArray<String> response = new SparseArray<>();

        // These defaults are what the caller gets if nothing below overwrites them.
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();

        JSONObject jsonResponse;
        String urlString;

        try {

            // No request is sent without an app ID, since the ID is part of the URL path.
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())) {
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
                return response;
            }


            // The app ID is upper-cased in the path, e.g. "abc1" gives ".../V1/LOCAL-PUT/ABC1/".
            // ServerURL has to end with "/", because no separator is added here.
            urlString = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlPutData = ArrayListMultimap.create();
            urlPutData.put("action", "ASSIGN_JOBTEAM");
            urlPutData.put("techcode", _techCode );
            urlPutData.put("jobno", String.valueOf(_svmjobhdr.JobNo) );

            // The result is reassigned from AddGlobalParams, so use the multimap it returns rather
            // than the local one built above.
            urlPutData = AddGlobalParams(urlPutData, false);
            JSONObject jsonPostData = getMainPostObject();//Create the "PostData" object here.

            jsonResponse = HttpRequestJSON(urlString, urlPutData, jsonPostData.toString());

            if (jsonResponse != null) {
                // getString throws if CODE is missing, and the catch below then reports X-0013.
                // The comparison ignores case, so "0" is the only success value.
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, Utils.JSON_String(jsonResponse, "VIPNUM"));
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, "");
                } else {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResponse, "CODE") + "] with no message. Check GenChat service status.");
                    response.put(2, "");
                }
            } else {
                response.put(0, "X-NULL");
                response.put(1, "The cloud service did not return a result. Please try again.");
                response.put(2, "");
            }

        } catch (Exception ex) {
            response.put(0, "X-0013");
            response.put(1, ex.getMessage());
            response.put(2, "");
        }

        return response;

    }

/**
 * Removes one detail line, identified by job number plus line number, and returns the same
 * three-slot result as saveSVMJobTeam.
 */
public SparseArray<String> deleteSVMJobDetails(SVMJobDetails _deleteDetail) {

        SparseArray<String> response = new SparseArray<>();

        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();

        JSONObject jsonResponse;
        String urlString;

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())) {
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
                return response;
            }


            urlString = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlPutData = ArrayListMultimap.create();
            // Only the action name and keys differ from the other PUT methods; the response
            // handling is identical.
            urlPutData.put("action", "REMOVE_SVMDETAIL");
            urlPutData.put("lineno", String.valueOf(_deleteDetail.LineNumber) );
            urlPutData.put("jobno", String.valueOf(_deleteDetail.JobNo) );

            urlPutData = AddGlobalParams(urlPutData, false);
            JSONObject jsonPostData = getMainPostObject();//Create the "PostData" object here.

            jsonResponse = HttpRequestJSON(urlString, urlPutData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, Utils.JSON_String(jsonResponse, "VIPNUM"));
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, "");
                } else {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResponse, "CODE") + "] with no message. Check GenChat service status.");
                    response.put(2, "");
                }
            } else {
                response.put(0, "X-NULL");
                response.put(1, "The cloud service did not return a result. Please try again.");
                response.put(2, "");
            }

        } catch (Exception ex) {
            response.put(0, "X-0013");
            response.put(1, ex.getMessage());
            response.put(2, "");
        }

        return response;

    }

/**
 * Removes a job file by its record id. The record id is the only key sent, so the server has
 * nothing but that id to match on.
 */
public SparseArray<String> deleteSVMJobFile(int _recid) {

        SparseArray<String> response = new SparseArray<>();

        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();

        JSONObject jsonResponse;
        String urlString;

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())) {
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
                return response;
            }


            urlString = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlPutData = ArrayListMultimap.create();
            urlPutData.put("action", "REMOVE_SVMFILE");
            urlPutData.put("recid", String.valueOf(_recid) );

            urlPutData = AddGlobalParams(urlPutData, false);
            JSONObject jsonPostData = getMainPostObject();//Create the "PostData" object here.

            jsonResponse = HttpRequestJSON(urlString, urlPutData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, Utils.JSON_String(jsonResponse, "VIPNUM"));
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, "");
                } else {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResponse, "CODE") + "] with no message. Check GenChat service status.");
                    response.put(2, "");
                }
            } else {
                response.put(0, "X-NULL");
                response.put(1, "The cloud service did not return a result. Please try again.");
                response.put(2, "");
            }

        } catch (Exception ex) {
            response.put(0, "X-0013");
            response.put(1, ex.getMessage());
            response.put(2, "");
        }

        return response;

    }

    /**
     * Removes a technician from a job's team. Reading _tech.TechCode throws if _tech is null; that
     * exception is caught and reported as X-0013.
     */
    public SparseArray<String> deleteSVMJobTeam(int _jobno, SVMTechMaster _tech) {

        SparseArray<String> response = new SparseArray<>();

        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();

        JSONObject jsonResponse;
        String urlString;

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())) {
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
                return response;
            }


            urlString = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlPutData = ArrayListMultimap.create();
            urlPutData.put("action", "REMOVE_SVMTEAM");
            // If TechCode is null, a null value goes into the multimap. ArrayListMultimap accepts
            // null values, so what happens next depends on AddGlobalParams and the request code.
            urlPutData.put("techcode", _tech.TechCode );
            urlPutData.put("jobno", String.valueOf(_jobno) );

            urlPutData = AddGlobalParams(urlPutData, false);
            JSONObject jsonPostData = getMainPostObject();//Create the "PostData" object here.

            jsonResponse = HttpRequestJSON(urlString, urlPutData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, Utils.JSON_String(jsonResponse, "VIPNUM"));
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, Utils.JSON_String(jsonResponse, "MESSAGE"));
                    response.put(2, "");
                } else {
                    response.put(0, Utils.JSON_String(jsonResponse, "CODE"));
                    response.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResponse, "CODE") + "] with no message. Check GenChat service status.");
                    response.put(2, "");
                }
            } else {
                response.put(0, "X-NULL");
                response.put(1, "The cloud service did not return a result. Please try again.");
                response.put(2, "");
            }

        } catch (Exception ex) {
            response.put(0, "X-0013");
            response.put(1, ex.getMessage());
            response.put(2, "");
        }

        return response;

    }

    /**
     * Fetches checklist headers that match the keyword and type. On any failure it returns an
     * empty list and leaves the reason in ErrorMessage as HTML, so an empty list alone does not
     * mean "no matches". Check ErrorMessage to tell the two apart.
     */
    public List<WKSCheckListHdr> GetWKSCheckListHdrs(String _keyword, String _type) {

        List<WKSCheckListHdr> fn = new ArrayList<>();

        JSONObject jsonResponse;
        String urlString;

        ResetGlobals();

        try {

            // The GET methods also need CURRENT_MODULE, while the PUT methods above check only the
            // app ID.
            if (((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return fn;
            }

            // GET calls use the LOCAL-GET path, yet the request still goes through HttpRequestJSON
            // with a post body, the same as the PUT calls.
            urlString = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlGetData = ArrayListMultimap.create();
            urlGetData.put("action", "WKSCHECKLISTHDR");
            urlGetData.put("keyword", _keyword);
            urlGetData.put("type", _type);

            urlGetData = AddGlobalParams(urlGetData, false);
            JSONObject jsonPostData = getMainPostObject();

            jsonResponse = HttpRequestJSON(urlString, urlGetData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is anything other than an array, such as an object or a string,
                    // the call yields an empty list with no error text. get() throws if RESULT is
                    // missing, and that is reported as X-0013.
                    if (jsonResponse.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject objData = arr.getJSONObject(i);
                            // Null elements and entries that fail conversion are skipped, so the
                            // list can hold fewer items than the server sent.
                            if (objData != null) {
                                WKSCheckListHdr _data = JSONObjectConvert.JSON2WKSCHECKLISTHDR(objData);
                                if (_data != null) {
                                    fn.add(_data);
                                }
                            }
                        }
                    }
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                // FailedResultTips is appended as it stands. It is final and is never cleared in
                // these methods.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            // This logs the stack trace as well as the message that is shown to the user.
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return fn;

    }

    /**
     * Looks up one checklist header by code, using the same action as the list call. If several
     * rows come back, the last element that is not null wins. A converter that returns null
     * overwrites an earlier hit, unlike the list method, which skips nulls.
     */
    public WKSCheckListHdr GetWKSCheckListHdr(String _code) {

        WKSCheckListHdr fn = null;

        JSONObject jsonResponse;
        String urlString;

        ResetGlobals();

        try {

            if (((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                // Returns null for every failure and for "not found" alike. ErrorMessage tells
                // them apart.
                return null;
            }


            urlString = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlGetData = ArrayListMultimap.create();
            urlGetData.put("action", "WKSCHECKLISTHDR");
            urlGetData.put("code", _code);

            urlGetData = AddGlobalParams(urlGetData, false);
            JSONObject jsonPostData = getMainPostObject();

            jsonResponse = HttpRequestJSON(urlString, urlGetData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResponse.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject objData = arr.getJSONObject(i);
                            if (objData != null) {
                                fn = JSONObjectConvert.JSON2WKSCHECKLISTHDR(objData);
                            }
                        }
                    }
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return fn;

    }

    /**
     * Lists technicians, sending _vip as the search keyword. Unlike the methods above, this one
     * clears only ErrorMessage and does not call ResetGlobals, so any other state that
     * ResetGlobals resets is kept from the previous call.
     */
    public List<WKSTechnician> GetWKSTechnicians(String _vip) {

        List<WKSTechnician> fn = new ArrayList<>();

        JSONObject jsonResponse;
        String urlString;

        // Clearing is needed because the error text is appended. Without it, messages from an
        // earlier call would pile up in front of this one.
        ErrorMessage.setLength(0);

        try {

            if (((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return fn;
            }

            urlString = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlGetData = ArrayListMultimap.create();
            urlGetData.put("action", "WKSTECHNICIAN");
            // The same action as GetWKSTechnician, but the parameter here is "keyword" rather than
            // "techcode", which makes it a search instead of an exact lookup.
            urlGetData.put("keyword", _vip);

            urlGetData = AddGlobalParams(urlGetData, false);
            JSONObject jsonPostData = getMainPostObject();

            jsonResponse = HttpRequestJSON(urlString, urlGetData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResponse.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject objData = arr.getJSONObject(i);
                            if (objData != null) {
                                WKSTechnician _data = JSONObjectConvert.JSON2WKSTECH(objData);
                                if (_data != null) {
                                    fn.add(_data);
                                }
                            }
                        }
                    }
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return fn;

    }

    /**
     * Fetches one technician, sending _vip as the tech code. As in GetWKSCheckListHdr, the last
     * element in RESULT decides the value, and that value may be null if conversion fails.
     */
    public WKSTechnician GetWKSTechnician(String _vip) {

        WKSTechnician wks = null;

        JSONObject jsonResponse;
        String urlString;

        // Only ErrorMessage is reset here; ResetGlobals is not called, the same as in
        // GetWKSTechnicians.
        ErrorMessage.setLength(0);

        try {

            if (((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            urlString = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> urlGetData = ArrayListMultimap.create();
            urlGetData.put("action", "WKSTECHNICIAN");
            urlGetData.put("techcode", _vip);

            urlGetData = AddGlobalParams(urlGetData, false);
            JSONObject jsonPostData = getMainPostObject();

            jsonResponse = HttpRequestJSON(urlString, urlGetData, jsonPostData.toString());

            if (jsonResponse != null) {
                if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResponse.get("RESULT") instanceof JSONArray) {
                        JSONArray arr = jsonResponse.getJSONArray("RESULT");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject objData = arr.getJSONObject(i);
                            if (objData != null) {
                                // Each element overwrites wks, so for [a, b] the result is b.
                                wks = JSONObjectConvert.JSON2WKSTECH(objData);
                            }
                        }
                    }
                } else if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return wks;

    }
}
