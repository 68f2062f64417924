package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches workshop records from the server. Each Get method returns a list that is never null. An
 * empty list with a non-empty ErrorMessage means the call failed. An empty list with an empty
 * ErrorMessage means the server accepted the request but sent no usable rows.
 */
public class ServerConnection {
    //
    // Class variable declarations
    //
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * The base address for every request. Path segments are appended directly, so it must end with
     * a slash. For example, "base/" with app id "abc" gives "base/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL = null;
    /**
     * This holds HTML fragments (<b>, <br>) meant for a view that renders markup. Every Get method
     * empties it on entry, so read it before making the next call on the same instance.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdCourier> GetWKSOrderCourier(String keyword) {

        List<WKSOrdCourier> Result = new ArrayList();

        // Clearing the buffer first means a failure from an earlier call cannot show up next to
        // this call's result.
        this.ErrorMessage.setLength(0);

        try {
            // Both values must be set even though only the app id goes into the URL. If either
            // value is null, an exception is thrown, which the catch block reports as X-0013.
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDCOURIER");
            paramValues.put("keyword", keyword);

            // The result is reassigned because AddGlobalParams returns the map that is actually
            // sent. Any action-specific keys must be put before this call so they end up in that
            // map.
            paramValues = AddGlobalParams(paramValues, false);

            // A null reply is handled as its own case (X-NULL). A reply that arrives but is
            // malformed goes to the catch block instead.
            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            // A missing CODE key makes getString throw, so it is reported as X-0013 rather than as
            // a server error. Only the text "0" counts as success, compared without regard to
            // case.
            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        // getJSONObject throws if an element is not an object. One bad element
                        // therefore discards every row already collected, because the catch block
                        // does not return the partial list.
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdCourier T;
                            T = JSONObjectConvert.JSON2WKSORDCOURIER(record);

                            // Rows the converter rejects are skipped without any entry in
                            // ErrorMessage, so the list can be shorter than the server array.
                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }

    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdDetl> GetWKSOrderDetails(String order_no) {

        List<WKSOrdDetl> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDDETL");
            paramValues.put("wksno", order_no);
            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            // CODE "0" is the only success value. Any other value fills ErrorMessage and returns
            // an empty list.
            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdDetl T;
                            T = JSONObjectConvert.JSON2WKSORDDETL(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }

    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdCheckList> GetWKSJobCheckList(String order_no, String orderTerminalCode) {

        List<WKSOrdCheckList> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDCHECKLIST");
            paramValues.put("wksno", order_no);
            // This key is only added for checklist requests. None of the other Get methods send
            // it.
            paramValues.put("code", orderTerminalCode);
            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdCheckList T;
                            T = JSONObjectConvert.JSON2WKSORDCheckList(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }

    //**************************************************************************************************************************************************************************************************
    //**************************************************************************************************************************************************************************************************
    public List<WKSQuoteDetl> GetWKSQuoteDetails(String key) {

        List<WKSQuoteDetl> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSQUOTEDETL");
            paramValues.put("docno", key);

            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSQuoteDetl T;
                            T = JSONObjectConvert.JSON2WKSQUOTEDETL(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }
    //**************************************************************************************************************************************************************************************************
    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdSuppRepair> GetWKSOrderSuppRepairs(String key) {

        List<WKSOrdSuppRepair> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDSUPPREPAIR");
            paramValues.put("keyword", key);

            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdSuppRepair T;
                            T = JSONObjectConvert.JSON2WKSORDSUPPREPAIR(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }

    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdParties> GetWKSOrderParties(String key) {

        List<WKSOrdParties> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDPARTIES");
            paramValues.put("keyword", key);

            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdParties T;
                            T = JSONObjectConvert.JSON2WKSORDPARTIES(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }

    //**************************************************************************************************************************************************************************************************
    public List<WKSOrdHdr> GetWKSOrderHeader(String key) {

        List<WKSOrdHdr> Result = new ArrayList();

        this.ErrorMessage.setLength(0);

        try {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }

            String callURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> paramValues = ArrayListMultimap.create();
            paramValues.put("action", "WKSORDHDR");
            paramValues.put("keyword", key);

            paramValues = AddGlobalParams(paramValues, false);

            JSONObject obj = HttpRequestJSON(callURL, paramValues, getMainPostObject().toString());
            if (obj == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return Result;
            }

            if (obj.getString("CODE").equalsIgnoreCase("0")) {
                //
                // Behavior if the request was fine
                //
                if (obj.get("RESULT") instanceof JSONArray) {
                    JSONArray RESARRAY = obj.getJSONArray("RESULT");

                    for (int i = 0; i < RESARRAY.length(); i++) {
                        JSONObject record = RESARRAY.getJSONObject(i);
                        if (record != null) {
                            WKSOrdHdr T;
                            T = JSONObjectConvert.JSON2WKSORDHDR(record);

                            if (T != null) {
                                Result.add(T);
                            }
                        }
                    }
                }

            } else {
                //
                // Behavior if the request fails
                //
                if (!obj.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return Result;
    }
}
