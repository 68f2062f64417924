package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every public request method returns an empty list or null on failure and never throws. Failures
 * are reported as HTML fragments appended to ErrorMessage, so callers check ErrorMessage rather
 * than relying on the return value alone.
 */
public class ServerConnection {

    //GLOBALS
    public String ServerURL;

    /**
     * Text is only appended here, never assigned, so a message from a failed call is visible to
     * the caller afterwards in HTML form, with bold tags and line breaks.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Appended after the no-response text, so any advice placed here is shown only when the server
     * returned nothing.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Paging state from the last search. The search methods overwrite all four fields only when
     * the reply CODE is "0"; a missing or empty key sets that field to 0, not back to these
     * defaults.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;




    /* PURCHASE ORDERS */

    public List<PUROrdDet> GetPurchaseOrderDetails(String PONo) {

        List<PUROrdDet> lList = new ArrayList<>();

        // Called before any early return, so the paging state is reset even when the app is not
        // registered.
        ResetGlobals();

        JSONObject j_result = null;

        try {
            // Both the app id and the module must be set. A missing one stops the call before any
            // network request and returns the empty list with the X-APP message.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>" +
                        "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lList;
            }

            // The app id is sent upper-cased in the path, so the server sees the same value
            // whatever case it was stored in.
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // A multimap is used so one key can carry several values. The status loops in the
            // search methods rely on this.
            ListMultimap<String, String> paramsMap = ArrayListMultimap.create();
            paramsMap.put("action", "PUR-ORDERS-DETAILS");
            paramsMap.put("orderno", PONo);

            paramsMap = AddGlobalParams(paramsMap, false);
            j_result = HttpRequestJSON(url, paramsMap, getMainPostObject().toString());

            // A null reply gets its own code, X-NULL, and the server address in the message, so an
            // unreachable server can be told apart from a server error.
            if (j_result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>" +
                        "<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                return lList;
            }

            // Success is the string "0", compared without regard to case. A reply without CODE
            // makes getString throw, and the catch below reports that as X-0013.
            if (j_result.getString("CODE").equalsIgnoreCase("0")) {

                // When RESULT is not an array, for example an object or a string, the call still
                // counts as a success and returns an empty list with no error text.
                if (j_result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr_Result = j_result.getJSONArray("RESULT");

                    for (int i = 0; i < arr_Result.length(); i++) {
                        JSONObject j_r = arr_Result.getJSONObject(i);
                        // Null entries are skipped, so the list can be shorter than the array.
                        if (j_r != null)
                            lList.add(JSONObjectConvert.JSON2PURCHASE_DETAILS(j_r));
                    }
                }


            } else {
                // The same error branch applies to any non-"0" CODE. An empty MESSAGE is replaced
                // with a generic retry hint, so the code is always shown.
                if (!j_result.getString("MESSAGE").isEmpty())
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "MESSAGE: <b>" + j_result.getString("MESSAGE") + "</b>");
                else
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "<b>No message was received from the cloud service. Please try again.</b>");
            }

            SetGlobals(j_result);
        } catch (Exception e) {
            // Any exception, including a missing JSON key or a null argument, ends up here. The
            // list built so far is still returned, so it may be partly filled.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>" +
                    "MESSAGE: <b>" + e.getMessage() + "</b>");
        }

        return lList;
    }

    /**
     * Returns the raw reply without checking CODE. The result is null when the app is not
     * registered, when the request throws, or when the server gives no reply; only the first two
     * cases also write to ErrorMessage.
     */
    public JSONObject GetPurchaseOrderDetails_All(String PONo) {

        JSONObject j_result = null;

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>" +
                        "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return j_result;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> paramsMap = ArrayListMultimap.create();
            paramsMap.put("action", "PUR-ORDERS-DETAILS");
            paramsMap.put("orderno", PONo);

            paramsMap = AddGlobalParams(paramsMap, false);
            j_result = HttpRequestJSON(url, paramsMap, getMainPostObject().toString());

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>" +
                    "MESSAGE: <b>" + e.getMessage() + "</b>");
        }

        return j_result;
    }

    public List<PURORDHeader> SearchPurchaseOrders(String Keyword,
                                                   String[] Status,
                                                   int page,
                                                   int pagemax, boolean ispagination) {

        List<PURORDHeader> lList = new ArrayList<>();

        ResetGlobals();

        JSONObject j_result = null;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>" +
                        "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lList;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> paramsMap = ArrayListMultimap.create();
            paramsMap.put("action", "PUR-ORDERS");
            paramsMap.put("keyword", Keyword);
            // Each status becomes a separate "status[]" entry in array order. For example,
            // {"A","B"} sends status[]=A and status[]=B. An empty array sends no status filter,
            // and a null array throws and is reported as X-0013.
            for (String a : Status) paramsMap.put("status[]", a);
            paramsMap.put("page", String.valueOf(page));
            paramsMap.put("pagemax", String.valueOf(pagemax));
            // Pagination is sent as "Y" or "N", not as a boolean.
            paramsMap.put("pagination", (ispagination ? "Y" : "N"));

            paramsMap = AddGlobalParams(paramsMap, false);
            j_result = HttpRequestJSON(url, paramsMap, getMainPostObject().toString());

            if (j_result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>" +
                        "<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                return lList;
            }

            if (j_result.getString("CODE").equalsIgnoreCase("0")) {

                if (j_result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr_Result = j_result.getJSONArray("RESULT");

                    for (int i = 0; i < arr_Result.length(); i++) {
                        JSONObject j_r = arr_Result.getJSONObject(i);
                        if (j_r != null)
                            lList.add(JSONObjectConvert.JSON2PURCHASE(j_r));
                    }
                }

                // Each value is read twice: once to check that it is not empty, and once to
                // convert it. For example, PAGE "3" gives PAGE_NUM 3, and a missing PAGE gives 0.
                PAGE_NUM = (!Utils.JSON_String(j_result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE")) : 0);
                PAGE_MAX = (!Utils.JSON_String(j_result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE_MAX")) : 0);
                TOTAL_RECORDS = (!Utils.JSON_String(j_result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_RECORDS")) : 0);
                TOTAL_PAGES = (!Utils.JSON_String(j_result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_PAGES")) : 0);

            } else {
                if (!j_result.getString("MESSAGE").isEmpty())
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "MESSAGE: <b>" + j_result.getString("MESSAGE") + "</b>");
                else
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "<b>No message was received from the cloud service. Please try again.</b>");
            }

            SetGlobals(j_result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>" +
                    "MESSAGE: <b>" + e.getMessage() + "</b>");
        }

        return lList;
    }

    /**
     * Same request as the keyword-only search, with an extra "buyer" parameter. Replies are
     * handled the same way.
     */
    public List<PURORDHeader> SearchPurchaseOrders(String Buyer, String keyword, String[] Status, int page, int pagemax, boolean ispagination) {

        List<PURORDHeader> lList = new ArrayList<>();

        ResetGlobals();

        JSONObject j_result = null;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>" +
                        "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lList;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> paramsMap = ArrayListMultimap.create();
            paramsMap.put("action", "PUR-ORDERS");
            paramsMap.put("buyer", Buyer);
            paramsMap.put("keyword", keyword);
            for (String a : Status) paramsMap.put("status[]", a);
            paramsMap.put("page", String.valueOf(page));
            paramsMap.put("pagemax", String.valueOf(pagemax));
            paramsMap.put("pagination", (ispagination ? "Y" : "N"));

            paramsMap = AddGlobalParams(paramsMap, false);
            j_result = HttpRequestJSON(url, paramsMap, getMainPostObject().toString());

            if (j_result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>" +
                        "<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                return lList;
            }

            if (j_result.getString("CODE").equalsIgnoreCase("0")) {

                if (j_result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr_Result = j_result.getJSONArray("RESULT");

                    for (int i = 0; i < arr_Result.length(); i++) {
                        JSONObject j_r = arr_Result.getJSONObject(i);
                        if (j_r != null)
                            lList.add(JSONObjectConvert.JSON2PURCHASE(j_r));
                    }
                }

                PAGE_NUM = (!Utils.JSON_String(j_result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE")) : 0);
                PAGE_MAX = (!Utils.JSON_String(j_result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE_MAX")) : 0);
                TOTAL_RECORDS = (!Utils.JSON_String(j_result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_RECORDS")) : 0);
                TOTAL_PAGES = (!Utils.JSON_String(j_result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_PAGES")) : 0);

            } else {
                if (!j_result.getString("MESSAGE").isEmpty())
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "MESSAGE: <b>" + j_result.getString("MESSAGE") + "</b>");
                else
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "<b>No message was received from the cloud service. Please try again.</b>");
            }

            SetGlobals(j_result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>" +
                    "MESSAGE: <b>" + e.getMessage() + "</b>");
        }

        return lList;
    }


    /* ORDERS */

    public List<DOCHeader> SearchOrders(String txtp, String keyword, String[] Status, String DelMethod, String DelType, int page, int pagemax, boolean ispagination) {

        List<DOCHeader> lList = new ArrayList<>();

        ResetGlobals();

        JSONObject j_result = null;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>" +
                        "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lList;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> paramsMap = ArrayListMultimap.create();
            paramsMap.put("action", "ORDERS");
            paramsMap.put("txtp", txtp);
            paramsMap.put("keyword", keyword);
            paramsMap.put("del_method", DelMethod);
            paramsMap.put("delivery_type", DelType);
            // The status entries are added after the delivery filters. Their order among
            // themselves follows the array.
            for (String a : Status) paramsMap.put("status[]", a);
            paramsMap.put("page", String.valueOf(page));
            paramsMap.put("pagemax", String.valueOf(pagemax));
            paramsMap.put("pagination", (ispagination ? "Y" : "N"));

            paramsMap = AddGlobalParams(paramsMap, false);
            j_result = HttpRequestJSON(url, paramsMap, getMainPostObject().toString());

            if (j_result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>" +
                        "<b>No response from the server (" + ServerURL + ").</b>" + FailedResultTips);
                return lList;
            }

            if (j_result.getString("CODE").equalsIgnoreCase("0")) {

                if (j_result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr_Result = j_result.getJSONArray("RESULT");

                    for (int i = 0; i < arr_Result.length(); i++) {
                        JSONObject j_r = arr_Result.getJSONObject(i);
                        if (j_r != null)
                            lList.add(JSONObjectConvert.JSON2DOCUMENT(j_r));
                    }
                }

                // The paging fields are updated only when the CODE is "0". On an error reply they
                // keep the values that ResetGlobals set.
                PAGE_NUM = (!Utils.JSON_String(j_result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE")) : 0);
                PAGE_MAX = (!Utils.JSON_String(j_result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "PAGE_MAX")) : 0);
                TOTAL_RECORDS = (!Utils.JSON_String(j_result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_RECORDS")) : 0);
                TOTAL_PAGES = (!Utils.JSON_String(j_result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(j_result, "TOTAL_PAGES")) : 0);

            } else {
                if (!j_result.getString("MESSAGE").isEmpty())
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "MESSAGE: <b>" + j_result.getString("MESSAGE") + "</b>");
                else
                    ErrorMessage.append("CODE: <b>" + j_result.getString("CODE") + "</b><br>" +
                            "<b>No message was received from the cloud service. Please try again.</b>");
            }

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>" +
                    "MESSAGE: <b>" + e.getMessage() + "</b>");
        }

        return lList;
    }

}
