package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the report endpoints. Every public method follows the same contract: it returns a
 * list that is never null, and on any failure it returns an empty list and appends an HTML
 * fragment to ErrorMessage. Callers tell "no rows" apart from "failed" by checking ErrorMessage.
 */
public class ServerConnection {

    /**
     * Text appended after the X-NULL message. Its contents come from outside these methods.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Base address of the service. It is concatenated directly with "V1/...", so it must end with
     * "/".
     */
    public String ServerURL; // include slash "/" at end.
    /**
     * Messages accumulate here through append. Each method adds fragments and never clears this
     * builder itself.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    public List<TOPDEBTORS> GetTOPDEBTORS_DATE(String creditor, String fromdate, String todate, String orderby, int maxrecords, String merchantoutlet){

        List<TOPDEBTORS> TOPDEBTORSList= new ArrayList<>();
        // This runs before each request, so the state that ResetGlobals handles starts fresh for
        // every report call.
        this.ResetGlobals();

        try {

            // Both the app id and the module must be non-empty before any request is sent. If
            // either is empty, the call ends with X-APP and an empty list. A null value here would
            // throw instead and surface as X-0013.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                // All three debtor variants send the same action. The range keys sent with it
                // (fromdate/todate, fromap/toap or fromyear/toyear) are what tell them apart.
                paramsm.put("action", "TOPDEBTORS");
                // Date bounds are passed through as text, so the caller decides the date format
                // the server expects.
                paramsm.put("fromdate", fromdate);
                paramsm.put("todate", todate);
                paramsm.put("order_by", orderby);
                paramsm.put("account", merchantoutlet);
                // maxrecords is sent as its decimal text with no range check. For example, 10
                // becomes "10", and 0 or a negative value is passed on unchanged.
                paramsm.put("max_records", String.valueOf(maxrecords));

                // AddGlobalParams returns the map that is actually sent, so its result must be
                // reassigned. Keys it adds go next to the report keys above. In a ListMultimap, a
                // repeated key adds a second value instead of replacing the first.
                paramsm = this.AddGlobalParams(paramsm, false);
                // A null result means no usable response came back. It is reported as X-NULL,
                // followed by FailedResultTips.
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    // Each row is converted by JSONObjectConvert, and rows are
                                    // added in the order the server sent them. That order is the
                                    // ordering requested through order_by.
                                    TOPDEBTORS TOPDEBTORS_dto_instance = JSONObjectConvert.JSON2TOPDEBTORS(row);
                                    TOPDEBTORSList.add(TOPDEBTORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        // This branch runs only when CODE is not "0". MESSAGE is required in that
                        // case: if it is absent, getString throws, and the catch block turns it
                        // into X-0013.
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            // Error text is HTML (<b>, <br>), so ErrorMessage is meant for a view
                            // that renders markup. Server text is inserted as received.
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    // The ServerURL that was tried is shown, so the user can see which address
                    // failed.
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            // Any exception, including JSON parse or key errors, ends up here. Rows already added
            // before the exception stay in the returned list, so a partial list can come back
            // together with an error.
            Log.e("ServerConnection", e.getMessage(), e);
            // X-0013 is shared by every exception raised in these methods. The message text is the
            // only thing that tells the causes apart.
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        // This is returned in every path: filled on success, empty or partial on failure.
        return TOPDEBTORSList;

        }



    /**
     * This is the accounting-period variant of the debtor report. Apart from the range keys, the
     * request, error handling and return contract are the same as GetTOPDEBTORS_DATE.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_AP(String creditor, String fromap, String toap, String orderby, int maxrecords, String merchantoutlet){

        List<TOPDEBTORS> TOPDEBTORSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "TOPDEBTORS");
                // Accounting-period bounds are sent as the text the caller provides. No format
                // check is done here.
                paramsm.put("fromap", fromap);
                paramsm.put("toap", toap);
                paramsm.put("account", merchantoutlet);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    TOPDEBTORS TOPDEBTORS_dto_instance = JSONObjectConvert.JSON2TOPDEBTORS(row);
                                    TOPDEBTORSList.add(TOPDEBTORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return TOPDEBTORSList;

    }



    /**
     * This is the year-range variant of the debtor report. Its contract is the same as
     * GetTOPDEBTORS_DATE.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_YEAR(String creditor, String fromyear, String toyear, String orderby, int maxrecords, String merchantoutlet){

        List<TOPDEBTORS> TOPDEBTORSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // The app id is upper-cased before it goes into the path, so the server sees one
                // form whatever case is stored in the session.
                String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "TOPDEBTORS");
                // Year bounds are sent as given. The from/to order is not checked here.
                paramsm.put("fromyear", fromyear);
                paramsm.put("toyear", toyear);
                paramsm.put("account", merchantoutlet);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    TOPDEBTORS TOPDEBTORS_dto_instance = JSONObjectConvert.JSON2TOPDEBTORS(row);
                                    TOPDEBTORSList.add(TOPDEBTORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return TOPDEBTORSList;

    }


    /**
     * This is the date-range creditor report. Rows are converted with JSON2TOPCREDITORS and sent
     * to the LOCAL-GET endpoint.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_DATE(String creditor, String fromdate, String todate, String orderby, int maxrecords, String merchantoutlet){

        List<TOPCREDITOR> TOPCREDITORSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // The creditor reports go to LOCAL-GET, while the debtor and stock reports go to
                // LOCAL-STOCK. Keep this split when adding a new range variant.
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "TOPCREDITORS");
                paramsm.put("fromdate", fromdate);
                paramsm.put("todate", todate);
                paramsm.put("account", merchantoutlet);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    TOPCREDITOR TOPCREDITORS_dto_instance = JSONObjectConvert.JSON2TOPCREDITORS(row);
                                    TOPCREDITORSList.add(TOPCREDITORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return TOPCREDITORSList;

    }



    /**
     * This is the accounting-period creditor report. Its contract is the same as
     * GetTOPCREDITORS_DATE.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_AP(String creditor, String fromap, String toap, String orderby, int maxrecords, String merchantoutlet){

        List<TOPCREDITOR> TOPCREDITORSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "TOPCREDITORS");
                paramsm.put("fromap", fromap);
                paramsm.put("toap", toap);
                paramsm.put("account", merchantoutlet);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    TOPCREDITOR TOPCREDITORS_dto_instance = JSONObjectConvert.JSON2TOPCREDITORS(row);
                                    TOPCREDITORSList.add(TOPCREDITORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return TOPCREDITORSList;

    }


    /**
     * This is the year-range creditor report. Its contract is the same as GetTOPCREDITORS_DATE.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_YEAR(String creditor, String fromyear, String toyear, String orderby, int maxrecords, String merchantoutlet){

        List<TOPCREDITOR> TOPCREDITORSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "TOPCREDITORS");
                paramsm.put("fromyear", fromyear);
                paramsm.put("toyear", toyear);
                paramsm.put("account", merchantoutlet);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    TOPCREDITOR TOPCREDITORS_dto_instance = JSONObjectConvert.JSON2TOPCREDITORS(row);
                                    TOPCREDITORSList.add(TOPCREDITORS_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return TOPCREDITORSList;

    }

    /**
     * This is the most-sold-stock report over a year range. It returns MOSTSOLDSTOCK rows and
     * follows the same failure contract as the other report methods.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_YEAR(String merchantoutlet, String fromyear, String toyear, String orderby, int maxrecords, String stockcode){

        List<MOSTSOLDSTOCK> MOSTSOLDSTOCKSList= new ArrayList<>();
        this.ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // ServerURL must end with "/". For example, "host/" + "V1/LOCAL-STOCK/" + "ABC/"
                // gives "host/V1/LOCAL-STOCK/ABC/". Without the slash, the path would merge into
                // the last segment.
                String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paramsm = ArrayListMultimap.create();
                paramsm.put("action", "MOSTSOLDSTOCK");
                paramsm.put("fromyear", fromyear);
                paramsm.put("toyear", toyear);
                // stockcode is sent as the only filter besides the year range. This request
                // carries no "account" key.
                paramsm.put("stockcode", stockcode);
                paramsm.put("order_by", orderby);
                paramsm.put("max_records", String.valueOf(maxrecords));

                paramsm = this.AddGlobalParams(paramsm, false);
                JSONObject result_json = HttpRequestJSON(url, paramsm, this.getMainPostObject().toString());
                if (result_json != null) {

                    // CODE is compared to "0" ignoring case. If CODE is missing, getString throws
                    // JSONException, and the catch block reports it as X-0013, not as a server
                    // error.
                    if (result_json.getString("CODE").equalsIgnoreCase("0")) {

                        // If RESULT is anything other than a JSONArray (an object, a string or
                        // JSON null), the list stays empty and no message is written. This means a
                        // successful call can return zero rows with ErrorMessage untouched.
                        if (result_json.get("RESULT") instanceof JSONArray) {

                            JSONArray array = result_json.getJSONArray("RESULT");

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject row = array.getJSONObject(i);
                                if (row != null) {

                                    MOSTSOLDSTOCK MOSTSOLDSTOCK_dto_instance = JSONObjectConvert.JSON2MOSTSOLDSTOCK(row);
                                    MOSTSOLDSTOCKSList.add(MOSTSOLDSTOCK_dto_instance);

                                }
                            }

                        }

                    } else {
                        if (!result_json.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(result_json.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(result_json.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                }

            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }

        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>"+"X-0013"+"</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return MOSTSOLDSTOCKSList;

    }


}
