package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each lookup call stacks its outcome onto ErrorMessage as HTML-tagged "CODE: ..." lines, so a
 * caller reads it after the call rather than catching exceptions; every failure inside a lookup
 * ends up here.
 */
public class ServerConnection {

    /**
     * Appended after the server URL whenever HttpRequestJSON returns null, so its text shows under
     * every "no response" message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Returns the first header object in RESULT, or null when the app is unregistered, there is no
     * response, CODE is not "0", RESULT is not an array or is empty, or any exception is thrown.
     */
    public ORDPickSlipHdr GetPickSlipHdr(int pickSlipNo) {
        // Runs before the registration check, so it happens even when the call bails out early.
        ResetGlobals();
        ORDPickSlipHdr pickSlip = null;
        try {
            // Both CURRENT_APPID and CURRENT_MODULE must be non-empty; if either is empty, no
            // request is made and SetGlobals is never reached.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            // The app id is upper-cased into the path, so "abc" and "ABC" build the same URL, e.g.
            // ServerURL + "V1/LOCAL-GET/ABC/".
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            qsParams.put("action", "ORDPICKSLIPHDR");
            qsParams.put("pickslip", String.valueOf(pickSlipNo));
            // The action and filters travel in the query string built by AddGlobalParams; the body
            // is the main post object's JSON text.
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                // A RESULT that is present but not an array is treated as success with no data; a
                // missing RESULT key throws and is reported as X-0013.
                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlip = JSONObjectConvert.JSON2PICKHDR(objPick);
                            // Later entries are ignored, so if the server returns several headers
                            // for one slip number, only the first is used.
                            break;
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            // Called for success and server-error replies alike, but not for the null-response or
            // unregistered returns, or after an exception.
            this.SetGlobals(response);
        } catch (
                Exception ex) {
            // ex.getMessage() may be null; StringBuilder.append then writes the text "null" into
            // ErrorMessage.
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlip;
    }

    /**
     * The list is never null: on any failure it comes back empty or with the entries converted
     * before the failure, so an empty list alone does not mean "no matches"; check ErrorMessage.
     */
    public List<ORDPickSlipHdr> GetPickSlipHdrs(String Keyword, int Page, int PageMax, boolean Pagination, String[] status) {
        List<ORDPickSlipHdr> pickSlips = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return pickSlips;
            }
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            qsParams.put("action", "ORDPICKSLIPHDR");
            qsParams.put("keyword", Keyword);
            // A null status array throws here and is reported as X-0013; an empty array sends no
            // status filter.
            for (String val : status) {
                // ListMultimap keeps every value under the same key, so {"A","B"} becomes two
                // "status[]" entries, not one overwritten value.
                qsParams.put("status" + "[]", val);
            }
            qsParams.put("page", String.valueOf(Page));
            qsParams.put("pagemax", String.valueOf(PageMax));
            // The server expects "Y"/"N" text, not true/false.
            qsParams.put("pagination", Pagination ? "Y" : "N");
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return pickSlips;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                // A conversion failure partway through the array throws, skips SetGlobals, and
                // returns the entries added so far.
                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlips.add(JSONObjectConvert.JSON2PICKHDR(objPick));
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(response);
        } catch (Exception ex) {
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlips;
    }

    /**
     * Same contract as the keyword search, but it filters by transaction type and document number
     * instead of a keyword.
     */
    public List<ORDPickSlipHdr> GetPickSlipHdrs(String TxType, String ReferenceNo, int Page, int PageMax, boolean Pagination, String[] status) {
        List<ORDPickSlipHdr> pickSlips = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return pickSlips;
            }
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            qsParams.put("action", "ORDPICKSLIPHDR");
            qsParams.put("txtp", TxType);
            qsParams.put("docno", ReferenceNo);
            // A null status array throws and ends as X-0013, as in the keyword overload.
            for (String val : status) {
                qsParams.put("status" + "[]", val);
            }
            qsParams.put("page", String.valueOf(Page));
            qsParams.put("pagemax", String.valueOf(PageMax));
            qsParams.put("pagination", Pagination ? "Y" : "N");
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return pickSlips;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlips.add(JSONObjectConvert.JSON2PICKHDR(objPick));
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(response);
        } catch (Exception ex) {
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlips;
    }

    /**
     * Returns the detail lines for a document chosen by type and number; the result is never null,
     * and failures are reported through ErrorMessage.
     */
    public List<ORDPickSlipDet> GetPickSlipDets(String TxType, String ReferenceNo, int Page, int PageMax, boolean Pagination) {
        List<ORDPickSlipDet> pickSlips = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return pickSlips;
            }
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            // Uses the same parameter names as the header lookup but a detail action, and sends no
            // status filter.
            qsParams.put("action", "ORDPICKSLIPDET");
            qsParams.put("txtp", TxType);
            qsParams.put("docno", ReferenceNo);
            qsParams.put("page", String.valueOf(Page));
            qsParams.put("pagemax", String.valueOf(PageMax));
            qsParams.put("pagination", Pagination ? "Y" : "N");
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return pickSlips;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlips.add(JSONObjectConvert.JSON2PICKDET(objPick));
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(response);
        } catch (Exception ex) {
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlips;
    }

    /**
     * Detail lines chosen by pick-slip number; the key here is "pickslip", while the summary
     * lookup uses "pickslipno".
     */
    public List<ORDPickSlipDet> GetPickSlipDets(int PickingSlipNo, int Page, int PageMax, boolean Pagination) {
        List<ORDPickSlipDet> pickSlips = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return pickSlips;
            }
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            qsParams.put("action", "ORDPICKSLIPDET");
            qsParams.put("pickslip", String.valueOf(PickingSlipNo));
            qsParams.put("page", String.valueOf(Page));
            qsParams.put("pagemax", String.valueOf(PageMax));
            qsParams.put("pagination", Pagination ? "Y" : "N");
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return pickSlips;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlips.add(JSONObjectConvert.JSON2PICKDET(objPick));
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(response);
        } catch (Exception ex) {
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlips;
    }

    /**
     * Returns one summed detail line, or null on any failure or an empty RESULT; a null return is
     * not an error unless ErrorMessage says so.
     */
    public ORDPickSlipDet GetPickSlipDet_SUM(String TxType, String ReferenceNo, int PickingSlipNo, String StockCode, String LinkCode, float Qty) {
        ORDPickSlipDet pickSlipLine = null;
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> qsParams = ArrayListMultimap.create();
            qsParams.put("action", "ORDPICKSLIPDET_SUM");
            qsParams.put("txtp", TxType);
            qsParams.put("docno", ReferenceNo);
            qsParams.put("stockcode", StockCode);
            qsParams.put("linkcode", LinkCode);
            // float text uses Java's formatting, e.g. 3f becomes "3.0" and 2.5f becomes "2.5";
            // very large or small values come out in exponent form such as "1.0E10".
            qsParams.put("qty", String.valueOf(Qty));
            // Note the key "pickslipno", unlike "pickslip" in the other slip-number lookups.
            qsParams.put("pickslipno", String.valueOf(PickingSlipNo));
            JSONObject response = this.HttpRequestJSON(url, this.AddGlobalParams(qsParams, false), this.getMainPostObject().toString());
            if (response == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray arrData;

                if (response.get("RESULT") instanceof JSONArray) {
                    arrData = response.getJSONArray("RESULT");
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject objPick = arrData.getJSONObject(i);
                        if (objPick != null) {
                            pickSlipLine = JSONObjectConvert.JSON2PICKDET(objPick);
                            // Only the first object in RESULT is kept, as the server is expected
                            // to return a single summary row.
                            break;
                        }
                    }
                }
            } else if (!response.getString("MESSAGE").isEmpty()) {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
            } else {
                ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(response);
        } catch (Exception ex) {
            android.util.Log.e(ServerConnection.class.getSimpleName(), ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickSlipLine;
    }
}
