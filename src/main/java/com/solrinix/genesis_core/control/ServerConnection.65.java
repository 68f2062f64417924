package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.APPORDERPAY;
import com.solrinix.genesis_core.model.CustomerMst;
import com.solrinix.genesis_core.model.genAP;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.vcAppStore;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every request method builds an HTML fragment for display in ErrorMessage. Callers should check
 * it after each call, because the list methods return an empty list both on failure and when there
 * are no rows.
 */
public class ServerConnection {

    /**
     * Messages are added with append and never assigned, so text is written as HTML with <b> and
     * <br> tags.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * This text is added unchanged after every "no response" message, in both the HTML and the
     * refund result.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();


    /**
     * URLs are built by plain concatenation, so this must end with the separator that goes before
     * "V1/". For example, "base/" gives "base/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;

    /**
     * Fetches the payment rows for one order. An empty list can mean no rows, a missing app
     * registration, a server error code, no response, or an exception. Only ErrorMessage tells
     * these apart.
     */
    public List<APPORDERPAY> GetOrderPayments(String loctbl, String orderno) {
        JSONObject jsonResult;
        List<APPORDERPAY> lstObj = new ArrayList<>();
        ResetGlobals();

        try {
            // Both the app ID and the module must be set. If either is empty, the method returns
            // before any request is made and before SetGlobals runs.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstObj;
            }

            // The app ID is upper-cased in the path, so "abc" and "ABC" reach the same endpoint.
            String url = ServerURL + "V1/" + "LOCAL-GET" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "APPORDERPAY");
            params.put("txtp", loctbl);
            params.put("docno", orderno);

            // AddGlobalParams returns the map to use, so its result must be assigned back.
            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                // CODE is compared to "0" without regard to case. If CODE is missing, getString
                // throws, and the catch block reports X-0013.
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {

                    // If RESULT is not an array, the call counts as a success with no rows, and no
                    // message is added.
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            // Null entries are skipped, so the list can be shorter than the server
                            // array.
                            if (jo != null) {
                                APPORDERPAY objRec = JSONObjectConvert.JSON2APPORDERPAY(jo);
                                lstObj.add(objRec);
                            }
                        }
                    }
                } else {

                    // Error responses still update the globals below
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // This path returns before SetGlobals, so globals are only updated when some JSON
                // response was parsed.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return lstObj;
            }

            // This runs for both success and error codes, but never after an exception or a null
            // response.
            SetGlobals(jsonResult);

            return lstObj;

        } catch (Exception ex) {
            // A missing MESSAGE key on an error response also ends up here, because getString
            // throws for absent keys.
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return lstObj;
    }

    /**
     * Returns a three-slot result. Slot 0 is the code, slot 1 is the message, and slot 2 is always
     * "" on every path shown. The "X-000" defaults are overwritten on every return path, including
     * the exception path.
     */
    public SparseArray<String> PostRefund(String api_id, String api_key, String api_token, String trans_id, String txtp, String docno, int amount) {
        JSONObject jsonResult;
        SparseArray<String> arrResult = new SparseArray<>();
        arrResult.put(0, "X-000");
        arrResult.put(1, "Failed To Connect");
        arrResult.put(2, "");
        try {
            // Unlike the list methods, this reports the current app ID value inside the message.
            // The value is wrapped in quotes so an empty ID shows as ''.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                arrResult.put(0, "X-APP");
                arrResult.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrResult.put(2, "");
                return arrResult;
            }

            // Refunds go to the LOCAL-PUT path, not to LOCAL-GET.
            String url = ServerURL + "V1/" + "LOCAL-PUT" + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "PAYGATE_PROCESS_TRANS");
            params.put("trans_type", "REFUND");
            params.put("txtp", txtp);
            params.put("docno", docno);
            params.put("pay_apiid", api_id);
            params.put("pay_apikey", api_key);
            params.put("pay_apitoken", api_token);
            params.put("trans_id", trans_id);
            // The amount is sent as the decimal text of the int, so 1500 becomes "1500". Any unit
            // scaling must happen before this call.
            params.put("amount", String.valueOf(amount));

            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    // On success, the server's own CODE and MESSAGE are passed through, read with
                    // Utils.JSON_String rather than getString.
                    arrResult.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    arrResult.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                    return arrResult;
                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        arrResult.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        arrResult.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        arrResult.put(2, "");
                        return arrResult;
                    } else {
                        arrResult.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        arrResult.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        arrResult.put(2, "");
                        return arrResult;
                    }
                }

            } else {
                arrResult.put(0, "X-NULL");
                // The reported address includes the "V1/" suffix, unlike the list methods, which
                // show only ServerURL.
                arrResult.put(1, "No response from the server (" + ServerURL + "V1/" + ")." + FailedResultTips);
                arrResult.put(2, "");
                return arrResult;
            }

        } catch (Exception ex) {
            // This path does not log. Slot 1 carries the exception message as it is.
            arrResult.put(0, "X-0013");
            arrResult.put(1, ex.getMessage());
            arrResult.put(2, "");
        }
        return arrResult;
    }

    /**
     * Searches customers by keyword. The page and pagemax values are sent as text, for example
     * page 2 and pagemax 50 become "2" and "50". The flags are sent as "Y" or "N".
     */
    public List<CustomerMst> GetCustomerMst(String keyword, boolean include_pickuplocs, boolean group_by_client, int page, int pagemax, boolean read_all_pages){
        JSONObject jsonResult;
        List<CustomerMst> lstObj = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstObj;
            }

            // The empty segment makes the path "V1//PUBLIC", with a double slash. All PUBLIC
            // actions share this URL and differ only by the action parameter.
            String url = ServerURL + "V1/" + "" + "/" + "PUBLIC";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "CUSTOMERS");
            params.put("keyword", keyword);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            // read_all_pages controls the "pagination" flag, so true sends pagination=Y.
            params.put("pagination", (read_all_pages ? "Y" : "N"));
            // include_pickuplocs is sent under the name read_keys_tables.
            params.put("read_keys_tables", (include_pickuplocs ? "Y" : "N"));
            params.put("group_by_client", (group_by_client ? "Y" : "N"));

            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {

                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            if (jo != null) {
                                CustomerMst objRec = JSONObjectConvert.JSON2CUSTOMERMST(jo);
                                lstObj.add(objRec);
                            }
                        }
                    }
                } else {

                    // Error responses still update the globals below
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return lstObj;
            }

            SetGlobals(jsonResult);

            return lstObj;

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return lstObj;
    }

    /**
     * Lists customer keys filtered by company, branch, customer, app, status and serial. Each
     * filter is sent as its own parameter, even when it is empty.
     */
    public List<genRenewals> GetgenRenewals(String keyword, String company, String branch, String customer, String appid, String status, String serial, int page, int pagemax, boolean read_all_pages){
        JSONObject jsonResult;
        List<genRenewals> lstObj = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstObj;
            }

            String url = ServerURL + "V1/" + "" + "/" + "PUBLIC";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "CUSTOMER-KEYS");
            params.put("keyword", keyword);

            params.put("customer", customer);
            params.put("co", company);
            params.put("branch", branch);
            // The appid argument is sent as "ap". It is separate from the session app ID that
            // appears in the URL checks.
            params.put("ap", appid);
            params.put("status", status);
            params.put("serial", serial);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (read_all_pages ? "Y" : "N"));

            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {

                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            if (jo != null) {
                                genRenewals objRec = JSONObjectConvert.JSON2GENRENEWALS(jo);
                                lstObj.add(objRec);
                            }
                        }
                    }
                } else {

                    // Error responses still update the globals below
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return lstObj;
            }

            SetGlobals(jsonResult);

            return lstObj;

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return lstObj;
    }

    /**
     * Lists the apps of a customer, filtered by company and branch, with the same paging flags as
     * the other searches.
     */
    public List<vcAppStore> GetvcAppStore(String keyword, String company, String branch, String customer, int page, int pagemax, boolean read_all_pages){
        JSONObject jsonResult;
        List<vcAppStore> lstObj = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstObj;
            }

            String url = ServerURL + "V1/" + "" + "/" + "PUBLIC";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "CUSTOMER-APPS");
            params.put("keyword", keyword);
            params.put("customer", customer);
            params.put("co", company);
            params.put("branch", branch);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (read_all_pages ? "Y" : "N"));

            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {

                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            if (jo != null) {
                                vcAppStore objRec = JSONObjectConvert.JSON2VCAPPSTORE(jo);
                                lstObj.add(objRec);
                            }
                        }
                    }
                } else {

                    // Error responses still update the globals below
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return lstObj;
            }

            SetGlobals(jsonResult);

            return lstObj;

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return lstObj;
    }

    /**
     * Requests the GENAP action on the PUBLIC URL. The request sent is the same whatever action
     * string is passed in.
     */
    public List<genAP> GetCurrentAP(String action) {
        JSONObject jsonResult;
        List<genAP> lstObj = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstObj;
            }

            // This uses the same shared PUBLIC URL as the customer searches.
            String url = ServerURL + "V1/" + "" + "/" + "PUBLIC";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "GENAP");
            params = AddGlobalParams(params, false);

            String json = getMainPostObject().toString();
            jsonResult = HttpRequestJSON(url, params, json);
            if (jsonResult != null) {

                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {

                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            if (jo != null) {
                                genAP objRec = JSONObjectConvert.JSON2GENAP(jo);
                                lstObj.add(objRec);
                            }
                        }
                    }
                } else {

                    // Error responses still update the globals below
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return lstObj;
            }

            SetGlobals(jsonResult);

            return lstObj;

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return lstObj;
    }

}
