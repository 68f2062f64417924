package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.VIPMembers;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps calls to the cloud service. Each call first clears shared state with ResetGlobals, then on
 * failure writes an HTML-formatted explanation into ErrorMessage and returns null or an empty
 * list; callers must read ErrorMessage to tell a failure from an empty result.
 */
public class ServerConnection {

    /**
     * Final, so the reference never changes; its current text is appended after every "no
     * response" message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    /**
     * Holds HTML with <b> and <br> tags, so it needs to be rendered as HTML rather than shown as
     * plain text.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Returns the last company parsed from RESULT, or null when the app is unregistered, there is
     * no response, CODE is not "0", or an exception occurs.
     */
    public SysCompany GetCompany(String companyNo) {

        SysCompany company = null;
        // Must run before the registration check so that an early return does not leave state from
        // a previous call in place.
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // Both CURRENT_APPID and CURRENT_MODULE must be non-empty; the URL uses the app
                // ID, upper-cased.
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //build URL
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            // A ListMultimap allows repeated keys, so putting the same key twice sends that key
            // twice instead of replacing the value.
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "COMPANY");
            params.put("co_code", companyNo);

            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // The server URL is included so the user can see which endpoint did not answer.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                // Unlike the VIP and area-code calls, this error path returns before SetGlobals,
                // so no session state is updated on a server error.
                return null;
            }

            //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

            //process JSONArray result
            if (responseObject.get("RESULT") instanceof JSONArray) {
                JSONArray jArray;
                jArray = responseObject.getJSONArray("RESULT");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject;
                    jObject = jArray.getJSONObject(i);
                    if (jObject != null) {
                        // Each element overwrites company, so with several rows only the last one
                        // is returned, while every non-null row is written to the local database.
                        company = JSONObjectConvert.JSON2COMPANY(jObject);
                        if (company != null) {
                            // The local database is updated for each row as it is parsed, so an
                            // exception part-way leaves the earlier rows stored.
                            GLOBAL_SESSION.myDB.updateSysCompany(company);
                        }
                    }

                }

            }

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return company;
    }

    /**
     * branch is accepted but not sent; ID is sent as branch_category. With several rows only the
     * last member is returned.
     */
    public VIPMembers GetVIPMemberCode(String code, String branch, String ID) {

        VIPMembers member = null;
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //build URL
            String url = ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "VIPMEMBERS");
            params.put("code", code);
            params.put("branch_category", ID);

            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {

                //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

                //process JSONArray result
                if (responseObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jArray;
                    jArray = responseObject.getJSONArray("RESULT");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject;
                        jObject = jArray.getJSONObject(i);
                        if (jObject != null) {
                            member = JSONObjectConvert.JSON2VIP_MEM(jObject);
                        }
                    }
                }
            }
            // Runs after both success and server error, so the server's global fields are applied
            // either way. It is skipped on the null-response and unregistered returns.
            SetGlobals(responseObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return member;
    }

    /**
     * Same flow as GetVIPMemberCode, but looks the member up by card number under "cardno".
     */
    public VIPMembers GetVIPMemberCard(String card, String branch, String ID) {

        VIPMembers member = null;
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //build URL
            String url = ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "VIPMEMBERS");
            params.put("cardno", card);
            params.put("branch_category", ID);

            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {

                //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

                //process JSONArray result
                if (responseObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jArray;
                    jArray = responseObject.getJSONArray("RESULT");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject;
                        jObject = jArray.getJSONObject(i);
                        if (jObject != null) {
                            member = JSONObjectConvert.JSON2VIP_MEM(jObject);
                        }
                    }
                }
            }
            SetGlobals(responseObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return member;
    }

    /**
     * Same flow as GetVIPMemberCode, but looks the member up by VIP number under "vipnum".
     */
    public VIPMembers GetVIPMember(String vipno, String branch, String ID) {

        VIPMembers member = null;
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //build URL
            String url = ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "VIPMEMBERS");
            params.put("vipnum", vipno);
            params.put("branch_category", ID);


            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {

                //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

                //process JSONArray result
                if (responseObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jArray;
                    jArray = responseObject.getJSONArray("RESULT");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject;
                        jObject = jArray.getJSONObject(i);
                        if (jObject != null) {
                            member = JSONObjectConvert.JSON2VIP_MEM(jObject);
                        }
                    }
                }
            }
            SetGlobals(responseObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return member;
    }

    /**
     * Returns a list that is never null, so an empty list can mean either no matches or a failure;
     * check ErrorMessage to tell them apart. branch is accepted but not sent.
     */
    public List<VIPMembers> GetVIPMembers(boolean resetGlobalVIP, String KeyWord, String branch, String ID,
                                          String vip_brand, String vip_branch, int page, int pagemax, boolean usepagination) {
        List<VIPMembers> vipMembersList = new ArrayList<>();
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                // The early returns give back the empty list rather than null, which keeps the
                // return contract non-null.
                return vipMembersList;
            }

            //build URL
            String url = ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "VIPMEMBERS");
            params.put("keyword", KeyWord);
            params.put("vip_co", vip_brand);
            params.put("vip_branch", vip_branch);
            params.put("branch_category", ID);
            // page and pagemax are sent as decimal strings whether or not pagination is on;
            // "pagination" is sent as "Y" or "N".
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (usepagination ? "Y" : "N"));
            // Because the multimap keeps duplicates, "pagemax" is sent twice with the same value.
            params.put("pagemax", String.valueOf(pagemax));

            // "mem-reset" is only sent when resetGlobalVIP is true; otherwise the key is left out
            // altogether.
            if (resetGlobalVIP) {
                params.put("mem-reset", "reset");
            }

            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return vipMembersList;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {

                //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

                //process JSONArray result
                if (responseObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jArray;
                    jArray = responseObject.getJSONArray("RESULT");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject;
                        jObject = jArray.getJSONObject(i);
                        if (jObject != null) {
                            // Whatever JSON2VIP_MEM returns is added, so the list can contain
                            // nulls when a row fails to convert.
                            vipMembersList.add(JSONObjectConvert.JSON2VIP_MEM(jObject));
                        }
                    }
                }
            }
            SetGlobals(responseObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return vipMembersList;
    }

    /**
     * operation is accepted but not sent. Always returns a non-null list, empty when the call
     * fails.
     */
    public List<ComboItem> GetAreaCodes(String operation, String postcode) {

        List<ComboItem> areaCodesList = new ArrayList<>();
        ResetGlobals();
        JSONObject responseObject;
        try {

            //check that we have an appID and a module...
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return areaCodesList;
            }

            //build URL
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "AREACODES");
            params.put("postcode", postcode);

            //add global params
            params = AddGlobalParams(params, false);

            //0. Post the request
            responseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            //1. Validate server and internet connection
            if (responseObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return areaCodesList;
            }

            //2. Validate that processing ended without problems
            if (!responseObject.getString("CODE").equalsIgnoreCase("0")) {
                if (!responseObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responseObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(responseObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            } else {

                //3. AND NOW WE CAN PROCESS THE JSON DATA IN IT

                //process JSONArray result
                if (responseObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jArray;
                    jArray = responseObject.getJSONArray("RESULT");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject;
                        jObject = jArray.getJSONObject(i);
                        if (jObject != null) {
                            // As with the VIP list, the conversion result is added without a null
                            // check.
                            areaCodesList.add(JSONObjectConvert.JSON2AREA_CODES(jObject));
                        }
                    }
                }
            }
            SetGlobals(responseObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return areaCodesList;
    }
}
