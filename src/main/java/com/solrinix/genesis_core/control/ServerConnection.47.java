package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the LOCAL-SVM endpoints. Each getter returns a list that is never null. An empty list
 * can mean either no rows or a failure, so callers must check ErrorMessage to tell them apart.
 */
public class ServerConnection {

    /**
     * Used as a plain string prefix with no separator added, so it must end with "/". For example,
     * "host/" with app id "abc" gives "host/V1/LOCAL-SVM/ABC/".
     */
    public String ServerURL;
    /**
     * Appended after every X-NULL (no response) message. Whatever it holds is shown to the user as
     * part of that error.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Every message written here is an HTML fragment using <b> and <br>, so whatever displays it
     * has to render HTML rather than plain text.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    // SVM
    public List<SVMJobHeader> GetSVMJobHeadersByKeywords(String Keywords, int Max_Results, String Sort, int Page, int PageMax, boolean pagination) {

        List<SVMJobHeader> Array = new ArrayList<>();
        JSONObject JSONResult;

        // Runs before the registration check, so even a call that stops at X-APP starts from reset
        // state.
        ResetGlobals();

        try {
            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // None of the code below runs on this path. No request is sent and SetGlobals is
                // not called.
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            // The action value picks the server operation. The other keys in this block are the
            // filters for that action.
            post_params.put("action", "SVMHEADER");
            post_params.put("keyword", Keywords);
            post_params.put("sortby", Sort);
            post_params.put("max_results", String.valueOf(Max_Results));
            post_params.put("page", String.valueOf(Page));
            post_params.put("pagination", (pagination) ? "Y" : "N");
            post_params.put("pagemax", String.valueOf(PageMax));

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            // A null result means no usable response came back. A server-side error still arrives
            // as a non-null object with a non-zero CODE.
            JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            // CODE is compared as text. org.json's getString turns a numeric 0 into "0", so both
            // forms count as success. A missing CODE throws and ends in X-0013.
            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n = 0; n < JSON_ARRAY.length(); n++) {
                        // getJSONObject throws if an element is not an object. The catch then
                        // records X-0013, but the headers already added stay in the list that is
                        // returned.
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            SVMJobHeader tempObj = JSONObjectConvert.JSON2SVMHEADER(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                // getString throws if MESSAGE is absent, so an error reply without that key is
                // reported as X-0013 instead of the server's code.
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            // Every parse or key error lands here. A partly filled list is still returned, and
            // SetGlobals is skipped because it sits inside the try.
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }

    /**
     * Variant that sends a single status_code string. It uses check_tech instead of keyword and
     * max_results.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(boolean check_has_open, String status_codes, String sort, int page, int pageMax, boolean pagination) {

        List<SVMJobHeader> Array = new ArrayList<>();
        ResetGlobals();

        try {

            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            post_params.put("action", "SVMHEADER");
            post_params.put("sortby", sort);
            // Sent as given under one key. Any splitting of several codes in this string is left
            // to the server.
            post_params.put("status_code", status_codes);
            // The boolean is sent as "Y" or "N", the same encoding used for pagination.
            post_params.put("check_tech", (check_has_open) ? "Y" : "N");
            post_params.put("page", String.valueOf(page));
            post_params.put("pagemax", String.valueOf(pageMax));
            post_params.put("pagination", (pagination) ? "Y" : "N");

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            JSONObject JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n=0;n<JSON_ARRAY.length();n++) {
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            SVMJobHeader tempObj = JSONObjectConvert.JSON2SVMHEADER(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }

    /**
     * Same as the string overload, but each status is sent as its own status[] entry.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(boolean check_has_open, String[] status_codes, String sort, int page, int pageMax, boolean pagination) {

        List<SVMJobHeader> Array = new ArrayList<>();
        ResetGlobals();

        try {

            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            // A ListMultimap keeps repeated keys, which the status[] loop below depends on.
            post_params.put("action", "SVMHEADER");
            post_params.put("sortby", sort);

            // One entry is added per code. For example, {"OPEN","HOLD"} sends status[]=OPEN and
            // status[]=HOLD. An empty array sends no status filter at all. A null array throws and
            // is reported as X-0013.
            for (String code : status_codes) {
                post_params.put("status[]", code);
            }

            post_params.put("check_tech", (check_has_open) ? "Y" : "N");
            post_params.put("page", String.valueOf(page));
            post_params.put("pagemax", String.valueOf(pageMax));
            post_params.put("pagination", (pagination) ? "Y" : "N");

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            // The response is handled the same way as in the other header queries. The status[]
            // entries only change the request.
            JSONObject JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            // Success test shared by all getters: CODE must read "0", ignoring case.
            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n=0;n<JSON_ARRAY.length();n++) {
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            SVMJobHeader tempObj = JSONObjectConvert.JSON2SVMHEADER(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }

    /**
     * Bill codes for one technician, filtered by keyword. This action takes no paging parameters.
     */
    public List<SVMTechBillCodes> GetSVMTECHBILLs(String TechCode, String Keywords) {

        List<SVMTechBillCodes> Array = new ArrayList<>();
        ResetGlobals();

        try {

            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            post_params.put("action", "SVMTECHBILLCODES");
            // TechCode and Keywords go into the map unchanged, so any null or empty handling is up
            // to the request and the server.
            post_params.put("techcode", TechCode);
            post_params.put("keyword", Keywords);

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            JSONObject JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n = 0; n < JSON_ARRAY.length(); n++) {
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            // A converter result of null is dropped quietly, so the list can be
                            // shorter than RESULT.
                            SVMTechBillCodes tempObj = JSONObjectConvert.JSON2SVMTECHBILL(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }

    /**
     * Activity rows for one job number. The int is sent as decimal text, so 42 becomes "42".
     */
    public List<SVMJobDetails> GetSVMJobDetails(int job_no, int page, int pageMax, boolean pagination) {

        List<SVMJobDetails> Array = new ArrayList<>();
        ResetGlobals();

        try {

            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            // SVMACTIVITIES is the action name; its results are parsed as SVMJobDetails.
            post_params.put("action", "SVMACTIVITIES");
            post_params.put("jobno", String.valueOf(job_no));
            post_params.put("page", String.valueOf(page));
            post_params.put("pagemax", String.valueOf(pageMax));
            post_params.put("pagination", (pagination) ? "Y" : "N");

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            JSONObject JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            // If CODE is "0" but RESULT is not an array, the list stays empty and no error is
            // recorded.
            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n = 0; n < JSON_ARRAY.length(); n++) {
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            // Each element goes through JSON2SVMDETAILS. Elements that come back
                            // as null are skipped and do not stop the loop.
                            SVMJobDetails tempObj = JSONObjectConvert.JSON2SVMDETAILS(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }

    /**
     * Team members assigned to one job, returned as SVMTechMaster rows.
     */
    public List<SVMTechMaster> GetSVMJobTeam(int job_no, int page, int pageMax, boolean pagination) {

        List<SVMTechMaster> Array = new ArrayList<>();
        ResetGlobals();

        try {

            // Check if app is registered
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Array;
            }

            // Build JSON URL
            String JSONURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build POST Params
            ListMultimap<String,String> post_params = ArrayListMultimap.create();
            // SVMJOBTEAM is the action name; its results are parsed with JSON2SVMTECHMSTER.
            post_params.put("action", "SVMJOBTEAM");
            post_params.put("jobno", String.valueOf(job_no));
            post_params.put("page", String.valueOf(page));
            post_params.put("pagemax", String.valueOf(pageMax));
            post_params.put("pagination", (pagination) ? "Y" : "N");

            // Add Global Parameters
            post_params = AddGlobalParams(post_params, false);

            JSONObject JSONResult = HttpRequestJSON(JSONURL, post_params, getMainPostObject().toString());

            if (JSONResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return Array;
            }

            // The same three outcomes apply here as in the other getters: rows, coded server
            // error, or X-0013.
            if (JSONResult.getString("CODE").equalsIgnoreCase("0")) {
                // Check if RESULTS is a JSON Array
                if (JSONResult.get("RESULT") instanceof JSONArray) {
                    // Convert RESULTS to JSON Array
                    JSONArray JSON_ARRAY = JSONResult.getJSONArray("RESULT");

                    // Iterate
                    for (int n = 0; n < JSON_ARRAY.length(); n++) {
                        JSONObject JSON_TEMP = JSON_ARRAY.getJSONObject(n);

                        if (JSON_TEMP != null) {
                            // The converter is called by that exact name; items it maps to null
                            // are left out of the team list.
                            SVMTechMaster tempObj = JSONObjectConvert.JSON2SVMTECHMSTER(JSON_TEMP);
                            if (tempObj != null) {
                                Array.add(tempObj);
                            }
                        }
                    }
                }
            }
            else {
                if (!JSONResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
                }
                else {
                    ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Set globals
            SetGlobals(JSONResult);

        } catch (Exception Exep) {
            Log.e("ServerConnection", Exep.getMessage(), Exep);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Exep.getMessage()).append("</b>");
        }

        return Array;
    }
}
