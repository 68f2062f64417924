package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSVehicles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the app's cloud endpoints. The list getters report failure through ErrorMessage and
 * return an empty or partial list. The save and remove calls report through a SparseArray instead:
 * key 0 holds the result code, key 1 the message and key 2 an extra value, which is only filled on
 * success.
 */
public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    // -- Order Log --

    public List<WKSOrdLog> GetWKSOrderLog(String keyword) {
        final List<WKSOrdLog> result = new ArrayList<>();
        // ErrorMessage is cleared on every call, so it only describes the most recent request. It
        // is a shared field, so concurrent calls on one instance would mix messages.
        ErrorMessage.setLength(0);

        try {
            // Guard: App ID and Module must be configured before making any request
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }

            // Build request URL: ServerURL/V1/LOCAL-GET/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build parameters with action and keyword filter
            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "WKSOrdLog");
            jParam.put("keyword", keyword);

            // Must run after the action-specific keys so the global parameters are appended to the
            // same multimap. The returned map replaces jParam, so use the return value rather than
            // the original reference.
            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended as it stands and is never cleared in this class, so
                // whatever was last written to it shows up here.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return result;
            }

            // CODE "0" in any letter case means success. getString throws if CODE is missing,
            // which lands in the catch below as X-0013, not as a server error.
            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                // A success response whose RESULT is not an array, such as null or an object,
                // yields an empty list and leaves ErrorMessage empty. Callers cannot tell this
                // apart from "no matches".
                if (jsonResult.get("RESULT") instanceof JSONArray) {
                    JSONArray dataArray = jsonResult.getJSONArray("RESULT");
                    for (int idx = 0; idx < dataArray.length(); idx++) {
                        JSONObject dataObj = dataArray.getJSONObject(idx);
                        // Null items and items the converter rejects are skipped silently, so the
                        // list can be shorter than the server's array.
                        if (dataObj != null) {
                            WKSOrdLog wksOrdLog = JSONObjectConvert.JSON2WKSORDLOG(dataObj);
                            if (wksOrdLog != null) {
                                result.add(wksOrdLog);
                            }
                        }
                    }
                }
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    // -- Location --

    public List<WKSLocation> GetWKSLocation(String keyword) {
        final List<WKSLocation> result = new ArrayList<>();
        // Same flow as GetWKSOrderLog, with action "WKSLOCATION" and the WKSLocation converter.
        ErrorMessage.setLength(0);

        try {
            // Guard: App ID and Module must be configured before making any request
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }

            // Build request URL: ServerURL/V1/LOCAL-GET/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build parameters with action and keyword filter
            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "WKSLOCATION");
            jParam.put("keyword", keyword);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return result;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                if (jsonResult.get("RESULT") instanceof JSONArray) {
                    JSONArray dataArray = jsonResult.getJSONArray("RESULT");
                    for (int idx = 0; idx < dataArray.length(); idx++) {
                        JSONObject dataObj = dataArray.getJSONObject(idx);
                        if (dataObj != null) {
                            WKSLocation wksLocation = JSONObjectConvert.JSON2WKSLocation(dataObj);
                            if (wksLocation != null) {
                                result.add(wksLocation);
                            }
                        }
                    }
                }
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    // -- Status --

    public List<WKSStatus> GetWKSStatus(String keyword) {
        final List<WKSStatus> result = new ArrayList<>();
        // Same flow as GetWKSOrderLog, with action "WKSSTATUS" and the WKSStatus converter.
        ErrorMessage.setLength(0);

        try {
            // Guard: App ID and Module must be configured before making any request
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }

            // Build request URL: ServerURL/V1/LOCAL-GET/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build parameters with action and keyword filter
            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "WKSSTATUS");
            jParam.put("keyword", keyword);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return result;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                if (jsonResult.get("RESULT") instanceof JSONArray) {
                    JSONArray dataArray = jsonResult.getJSONArray("RESULT");
                    for (int idx = 0; idx < dataArray.length(); idx++) {
                        JSONObject dataObj = dataArray.getJSONObject(idx);
                        if (dataObj != null) {
                            WKSStatus wksStatus = JSONObjectConvert.JSON2WKSStatus(dataObj);
                            if (wksStatus != null) {
                                result.add(wksStatus);
                            }
                        }
                    }
                }
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    // -- Note Template --

    public List<WKSNotesTemplates> GetWKSNotesTemp(String noteType, String keyword) {
        final List<WKSNotesTemplates> result = new ArrayList<>();
        // Same flow as the other getters, with action "WKSNOTESTEMPLATES" and an extra notetype
        // filter.
        ErrorMessage.setLength(0);

        try {
            // Guard: App ID and Module must be configured before making any request
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }

            // Build request URL: ServerURL/V1/LOCAL-GET/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Build parameters with action, note type, and keyword filter
            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "WKSNOTESTEMPLATES");
            // noteType is sent alongside keyword. Both go into the multimap even when null or
            // empty, and the server decides how to filter on them.
            jParam.put("notetype", noteType);
            jParam.put("keyword", keyword);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return result;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                if (jsonResult.get("RESULT") instanceof JSONArray) {
                    JSONArray dataArray = jsonResult.getJSONArray("RESULT");
                    for (int idx = 0; idx < dataArray.length(); idx++) {
                        JSONObject dataObj = dataArray.getJSONObject(idx);
                        if (dataObj != null) {
                            WKSNotesTemplates wksNotesTemp = JSONObjectConvert.JSON2WKSNOTESTEMP(dataObj);
                            if (wksNotesTemp != null) {
                                result.add(wksNotesTemp);
                            }
                        }
                    }
                }
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    // -- Save Online Customer --

    public SparseArray<String> saveONLINECUSTOMER(DEBOnlineCustMst debOnlineCustMst) {
        // These defaults are returned as they stand only if ResetGlobals or something before the
        // try throws. Every path inside the try overwrites all three keys.
        SparseArray<String> sr = new SparseArray<>();
        sr.put(0, "X-000");
        sr.put(1, "Failed To Connect");
        sr.put(2, "");

        // ResetGlobals runs outside the try, so an exception from it reaches the caller instead of
        // becoming X-0013.
        ResetGlobals();

        try {
            // Only the App ID is checked here, unlike the getters, so a missing Module is left to
            // the server. The message echoes the current value, which is empty whenever this
            // branch runs.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sr.put(0, "X-APP");
                sr.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sr.put(2, "");
                return sr;
            }

            // Build request URL: ServerURL/V1/LOCAL-PUT/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "SAVE_ONLINECUSTOMER");

            // Every customer field is sent, including null or empty ones. A null debOnlineCustMst
            // throws here and is reported as X-0013.
            jParam.put("account", debOnlineCustMst.Account);
            jParam.put("name", debOnlineCustMst.Name);
            jParam.put("cellphone", debOnlineCustMst.CellPhone);
            jParam.put("telephone", debOnlineCustMst.Telephone);
            jParam.put("email", debOnlineCustMst.Email);
            jParam.put("gender", debOnlineCustMst.Gender);
            jParam.put("title", debOnlineCustMst.Title);
            jParam.put("area", debOnlineCustMst.Area);
            jParam.put("suburb", debOnlineCustMst.Suburb);
            jParam.put("region", debOnlineCustMst.Region);
            jParam.put("deladdress1", debOnlineCustMst.DelAddress1);
            jParam.put("deladdress2", debOnlineCustMst.DelAddress2);
            jParam.put("deladdress3", debOnlineCustMst.DelAddress3);
            jParam.put("deladdress4", debOnlineCustMst.DelAddress4);
            jParam.put("delpostcode", debOnlineCustMst.DelPostCode);
            jParam.put("fax", debOnlineCustMst.Fax);
            jParam.put("genesisaccount", debOnlineCustMst.GenesisAccount);
            jParam.put("birthdate", debOnlineCustMst.BirthDate);
            jParam.put("idnum", debOnlineCustMst.IDNo);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);
            if (jsonResult == null) {
                sr.put(0, "X-NULL");
                sr.put(1, "The cloud service did not return a result. Please try again.");
                sr.put(2, "");
                return sr;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                // On success the server's own CODE, MESSAGE and VIPNUM are copied through
                // Utils.JSON_String, so key 0 reflects the server's casing of "0".
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                sr.put(2, Utils.JSON_String(jsonResult, "VIPNUM"));
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                sr.put(2, "");
            } else {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                sr.put(2, "");
            }
        } catch (Exception e) {
            // The exception message can be null, in which case key 1 holds null rather than text.
            // Unlike the getters, nothing is logged here.
            sr.put(0, "X-0013");
            sr.put(1, e.getMessage());
            sr.put(2, "");
        }

        return sr;
    }

    // -- Save WKS Vehicle --

    public SparseArray<String> saveWKSVehicle(WKSVehicles wksVehicle) {
        // Same contract as saveONLINECUSTOMER, with action "SAVE_WKSVEHICLE". Key 2 is read from
        // VIPNUM on success as well.
        SparseArray<String> sr = new SparseArray<>();
        sr.put(0, "X-000");
        sr.put(1, "Failed To Connect");
        sr.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sr.put(0, "X-APP");
                sr.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sr.put(2, "");
                return sr;
            }

            // Build request URL: ServerURL/V1/LOCAL-PUT/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "SAVE_WKSVEHICLE");

            jParam.put("regno", wksVehicle.RegNo);
            jParam.put("make", wksVehicle.Make);
            jParam.put("model", wksVehicle.Model);
            jParam.put("year", wksVehicle.Year);
            jParam.put("vinno", wksVehicle.VINNo);
            jParam.put("status", wksVehicle.Status);
            jParam.put("engineno", wksVehicle.EngineNo);
            jParam.put("fueltype", wksVehicle.FuelType);
            jParam.put("description", wksVehicle.Description);
            jParam.put("gearbox", wksVehicle.Gearbox);
            jParam.put("vehicleusage", wksVehicle.VehicleUsage);
            jParam.put("maintplanby", wksVehicle.MaintPlanBy);
            jParam.put("maintplanno", wksVehicle.MaintPlanNo);
            // Capacity is sent multiplied by 10000 as a float string, so 1.6F goes out as
            // "16000.0". The receiving side must divide back by the same factor, and float
            // rounding can leave trailing digits on fractional inputs.
            jParam.put("fuelcapacity", String.valueOf(wksVehicle.FuelCapacity * 10000.0F));
            // Uses the same x10000 scaling as fuelcapacity. Keep the two factors in step with the
            // server, or stored capacities will be off by a power of ten.
            jParam.put("enginecapacity", String.valueOf(wksVehicle.EngineCapacity * 10000.0F));
            // The kilometre fields are sent through String.valueOf, which keeps their Java type
            // formatting. Dates are passed through unchanged as strings.
            jParam.put("currentkm", String.valueOf(wksVehicle.CurrentKM));
            jParam.put("lastservicekm", String.valueOf(wksVehicle.LastServiceKM));
            jParam.put("nextservicekm", String.valueOf(wksVehicle.NextServiceKM));
            jParam.put("lastservicedate", wksVehicle.LastServiceDate);
            jParam.put("nextservicedate", wksVehicle.NextServiceDate);
            jParam.put("maintplanexpdate", wksVehicle.MaintPlanExpDate);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);
            if (jsonResult == null) {
                sr.put(0, "X-NULL");
                sr.put(1, "The cloud service did not return a result. Please try again.");
                sr.put(2, "");
                return sr;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                sr.put(2, Utils.JSON_String(jsonResult, "VIPNUM"));
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                sr.put(2, "");
            } else {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                sr.put(2, "");
            }
        } catch (Exception e) {
            sr.put(0, "X-0013");
            sr.put(1, e.getMessage());
            sr.put(2, "");
        }

        return sr;
    }

    // -- Remove WKS Vehicle --

    public SparseArray<String> removeWKSVehicle(String regno) {
        // Same contract as the other PUT calls, with action "REMOVE_WKSVEHICLE" keyed only by
        // regno. A null regno is still sent as a parameter.
        SparseArray<String> sr = new SparseArray<>();
        sr.put(0, "X-000");
        sr.put(1, "Failed To Connect");
        sr.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sr.put(0, "X-APP");
                sr.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sr.put(2, "");
                return sr;
            }

            // Build request URL: ServerURL/V1/LOCAL-PUT/{APPID}/
            String requestURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> jParam = ArrayListMultimap.create();
            jParam.put("action", "REMOVE_WKSVEHICLE");
            jParam.put("regno", regno);

            jParam = AddGlobalParams(jParam, false);

            String postMessage = getMainPostObject().toString();

            // Send request to server
            JSONObject jsonResult = HttpRequestJSON(requestURL, jParam, postMessage);
            if (jsonResult == null) {
                sr.put(0, "X-NULL");
                sr.put(1, "The cloud service did not return a result. Please try again.");
                sr.put(2, "");
                return sr;
            }

            if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                // VIPNUM is read here too, so key 2 holds whatever the server returns under that
                // name for a removal, or the value Utils.JSON_String yields when the key is
                // absent.
                sr.put(2, Utils.JSON_String(jsonResult, "VIPNUM"));
            } else if (!jsonResult.getString("MESSAGE").isEmpty()) {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                sr.put(2, "");
            } else {
                sr.put(0, Utils.JSON_String(jsonResult, "CODE"));
                sr.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                sr.put(2, "");
            }
        } catch (Exception e) {
            sr.put(0, "X-0013");
            sr.put(1, e.getMessage());
            sr.put(2, "");
        }

        return sr;
    }
}
