package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSVehicles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every lookup here follows one pattern. It clears ErrorMessage, calls the endpoint and parses the
 * JSON reply. It never throws: failures come back as an empty list or null, with the reason
 * written to ErrorMessage as HTML.
 */
public class ServerConnection {

    /**
     * This is concatenated directly before "V1/...", so it must end with a slash. For example,
     * "base/" and app id "abc" give "base/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;

    /**
     * This is appended after the X-NULL "no response" text. It is final, so callers fill or clear
     * this one builder instead of replacing it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * One buffer per instance, reset at the start of every call. Read it before the next call on
     * the same instance, or the previous reason is lost.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Returns the converted RESULT rows. The list is empty on any failure, and also when the
     * server succeeds with no rows. Only ErrorMessage tells these apart.
     */
    public List<WKSQuoteHdr> GetWKSQuoteHeader(String keyword) {

        List<WKSQuoteHdr> resultList = new ArrayList<>();
        // Cleared first, so an empty ErrorMessage after the call means the request succeeded.
        ErrorMessage.setLength(0);

        try {
            // Both the app id and the module must be set. The request is not sent if either is
            // empty, even though only the app id goes into the path.
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultList;
            }

            // The app id is upper-cased before it goes into the path, so "abc" and "ABC" reach the
            // same endpoint.
            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "WKSQUOTEHDR");
            Params.put("keyword", keyword);
            // Use the returned map, since the merged parameters come back from the call.
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            // A null reply means nothing usable came back. It is reported with the base URL so the
            // user can see which server was tried.
            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return resultList;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                // A successful reply whose RESULT is not an array (for example a single object or
                // a message) gives an empty list, not an error. A missing RESULT throws and is
                // reported as X-0013.
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        WKSQuoteHdr wksQH = JSONObjectConvert.JSON2WKSQUOTEHDR(eachObject);
                        // Rows the converter rejects are dropped silently, so the list can be
                        // shorter than the JSON array.
                        if (wksQH != null) {
                            resultList.add(wksQH);
                        }
                    }
                }
                return resultList;
            }
            else {
                // MESSAGE must exist even on failure. If it is missing, getString throws and the
                // server's CODE is replaced by X-0013.
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return resultList;
            }

        } catch (Exception ex)
        {
            // Any exception here, including JSON parse errors, is caught and reported as X-0013,
            // so callers never see it.
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return resultList;

    }

    public List<WKSOrdDiary> GetWKSOrderDiary(String wksno, String keyword) {

        // Same pattern as the quote header lookup, with wksno added to the query.
        List<WKSOrdDiary> resultList = new ArrayList<>();
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultList;
            }

            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "WKSORDDIARY");
            Params.put("wksno", wksno);
            Params.put("keyword", keyword);
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return resultList;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        WKSOrdDiary wksOD = JSONObjectConvert.JSON2WKSORDDIARY(eachObject);
                        if (wksOD != null) {
                            resultList.add(wksOD);
                        }
                    }
                }
                return resultList;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return resultList;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return resultList;

    }

    /**
     * Returns a single vehicle, or null. Null means failure, an empty or non-array RESULT, or a
     * row the converter could not map.
     */
    public WKSVehicles GetWKSVehicle(String regNo) {

        // This stays null unless a RESULT row is converted, so the final return yields null on the
        // exception path.
        WKSVehicles WKSV = null;
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            // The action matches GetWKSVehicles. Only the regno key, instead of keyword, tells the
            // server to look up one vehicle.
            Params.put("action", "WKSVEHICLES");
            Params.put("regno", regNo);
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        // Each row overwrites the last, so with several rows the last one wins. A
                        // null from the converter on the last row discards earlier matches.
                        WKSV = JSONObjectConvert.JSON2WKSVEHICLE(eachObject);
                    }
                }
                return WKSV;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return null;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return WKSV;

    }

    /**
     * Keyword search over vehicles. The list is empty on any failure, so check ErrorMessage to
     * tell failure from no matches.
     */
    public List<WKSVehicles> GetWKSVehicles(String keyword) {

        List<WKSVehicles> resultList = new ArrayList<>();
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultList;
            }

            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "WKSVEHICLES");
            Params.put("keyword", keyword);
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return resultList;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        WKSVehicles wksV = JSONObjectConvert.JSON2WKSVEHICLE(eachObject);
                        if (wksV != null) {
                            resultList.add(wksV);
                        }
                    }
                }
                return resultList;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return resultList;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return resultList;
    }

    /**
     * This is the only call here that uses the LOCAL-ACCOUNTS path instead of LOCAL-GET. The same
     * ONLINECUST action is also sent to LOCAL-GET by the single-customer lookups below.
     */
    public List<DEBOnlineCustMst> GetDEBOnlineCustomer(String keyword, String withoutGenesis) {

        List<DEBOnlineCustMst> resultList = new ArrayList<>();
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultList;
            }

            // A different provider path from the other lookups. Changing it to LOCAL-GET would
            // send this search to the single-customer handler's endpoint.
            String ServerProvider = "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "ONLINECUST");
            Params.put("keyword", keyword);
            // Passed through as a string exactly as given. The value format is decided by the
            // server.
            Params.put("without_genesis", withoutGenesis);

            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return resultList;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        DEBOnlineCustMst DCM = JSONObjectConvert.JSON2DEBONLINECUSTMST(eachObject);
                        if (DCM != null) {
                            resultList.add(DCM);
                        }
                    }
                }
                return resultList;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return resultList;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return resultList;
    }

    /**
     * Looks up one customer by account. Returns null on failure or when nothing was found;
     * ErrorMessage is empty only in the not-found case.
     */
    public DEBOnlineCustMst GetDEBOnlineCust(String account) {

        DEBOnlineCustMst DOM = null;
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "ONLINECUST");
            Params.put("account", account);
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        // The last row wins if the server returns more than one. A null conversion
                        // of the final row makes the result null.
                        DOM = JSONObjectConvert.JSON2DEBONLINECUSTMST(eachObject);
                    }
                }
                return DOM;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return null;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DOM;
    }

    /**
     * Same as GetDEBOnlineCust, but keyed by cellphone. The server can return several customers
     * sharing a number, and only the last one is kept.
     */
    public DEBOnlineCustMst GetDEBOnlineCust_ByCell(String cellphone) {

        DEBOnlineCustMst DOM = null;
        ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            String ServerProvider = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            String fullServerURL = this.ServerURL + ServerProvider;

            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "ONLINECUST");
            Params.put("cellphone", cellphone);
            Params = AddGlobalParams(Params, false);

            JSONObject postObject = getMainPostObject();
            JSONObject jObj = HttpRequestJSON(fullServerURL, Params, postObject.toString());

            if (jObj == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
            else if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                if (jObj.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jObj.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject eachObject = jsonArray.getJSONObject(i);
                        if (eachObject == null) {
                            continue;
                        }
                        // When a cellphone matches several rows, only the final row's conversion
                        // is returned.
                        DOM = JSONObjectConvert.JSON2DEBONLINECUSTMST(eachObject);
                    }
                }
                return DOM;
            }
            else {
                if (!jObj.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                return null;
            }

        } catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DOM;
    }

}
