package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Order search requests: builds the query parameters, sends them, and copies the paging values
 * and order headers from the reply.
 */
public class ServerConnection {

    /**
     * Base address that every request URL and the no-response message start from. Each search
     * appends "V1/LOCAL-GET/<APPID in upper case>/" directly, so this value is expected to end
     * with a slash.
     */
    public String ServerURL;
    //region errors/result : globals
    final public StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Collects HTML-formatted error text for the caller, who reads it after a search returns. The
     * paging fields below hold values copied from the last successful reply; the searches reset
     * them first through ResetGlobals before each request.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * These defaults apply only until a search runs. After a successful reply, any paging key that
     * is missing or empty becomes 0, not the default, so 0 here means the server sent nothing.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    //endregion

    //region DOCUMENTS -> PICKING /////////////////////////////////////////////////////////////
    public List<DOCHeader> SearchOrdersPicking(String[] txtPs, String[] statuses, String description, String ignore_with_slips, int page, int pageMax, boolean pagination) {
        // The list is returned in every path, including errors and exceptions. An empty list alone
        // does not tell "no orders" apart from a failure, so callers must also check ErrorMessage.
        List<DOCHeader> orders = new ArrayList<>();
        // Reset runs before the app check so that state from a previous search never leaks into
        // this one, even when the search stops early with an X-APP error.
        ResetGlobals();
        JSONObject result;
        try {
            // Both the app ID and the module must be set. If either is empty, no request is sent
            // and the error is recorded as X-APP. A null value here would throw and be reported as
            // X-0013 instead.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                //PREPARE POST ->
                String urlFinal = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // A multimap keeps repeated keys, so each txtp and status value becomes its own
                // "txtps[]" or "status[]" entry, in array order. An empty array adds no entry for
                // that key at all.
                ListMultimap<String, String> listParams = ArrayListMultimap.create();
                listParams.put("action", "ORDERS");
                //ADD: SPECIFIC PARAMS
                for (String item : txtPs) listParams.put("txtps[]", item);
                listParams.put("keyword", description);
                listParams.put("has_picking", "Y");
                listParams.put("ignore_with_slips", ignore_with_slips);
                for (String status : statuses) listParams.put("status[]", status);
                listParams.put("page", String.valueOf(page));
                listParams.put("pagemax", String.valueOf(pageMax));
                listParams.put("pagination", pagination ? "Y" : "N");
                //ADD: GLOBAL/COMMON PARAMS
                listParams = AddGlobalParams(listParams, false);
                //POST ->
                JSONObject postObject = getMainPostObject();
                result = HttpRequestJSON(urlFinal, listParams, postObject.toString());
                //POST <-
                if (result != null) {
                    // Only CODE "0", compared without case, counts as success. getString throws if
                    // CODE is absent, which turns a malformed reply into an X-0013 error rather
                    // than an X-<code> error.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        //DO NOT FORGET TO LOAD GLOBALS
                        if (result.get("RESULT") instanceof JSONArray) {
                            // A successful reply whose RESULT is not an array, such as an object
                            // or null, still yields an empty list with no error recorded, while
                            // the paging values below are still read.
                            JSONArray arrayResult = result.getJSONArray("RESULT");
                            for (int x = 0; x < arrayResult.length(); x++) {
                                JSONObject orderJSON = arrayResult.getJSONObject(x);
                                // Each element is converted into one order header in server order.
                                // A non-object element makes getJSONObject throw, so the whole
                                // call fails as X-0013. That also discards orders already
                                // converted, because the exception stops the method before the
                                // list fills.
                                if (orderJSON != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(orderJSON));
                                }
                            }
                        }
                        // Each key is read twice, once for the empty check and once to convert.
                        // Example: a PAGE of "3" gives PAGE_NUM 3, and a missing PAGE gives 0. Any
                        // other text is passed as-is to String2Int.
                        PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                        PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                        TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                        TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
                        //FILL IN THE ERROR MSG STACK
                    } else {
                        // getString throws if MESSAGE is missing, so an error reply without that
                        // key is reported as X-0013. The server's own code is then lost.
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    //LOAD GLOBALS
                    SetGlobals(result);
                } else {
                    //NULL RESULT
                    ErrorMessage.append("CODE: <b>").append("X-").append("NULL").append("</b><br>");
                    // FailedResultTips is appended as-is after the closing tag. It is final, so
                    // its content can only be changed by appending to it, not by replacing it.
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-").append("APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            }
        } catch (Exception ex) {
            // Every exception in the search, whether it comes from the request, parsing, or
            // conversion, ends up here. The message is logged and shown under the fixed code
            // X-0013. ex.getMessage() can be null, and then the string "null" is appended.
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-").append("0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }
    //endregion

    //region DOCUMENTS -> QUOTE/ORDER /////////////////////////////////////////////////////////
    public List<DOCHeader> SearchOrders(String debtor, String txtP, String description, String[] statuses, String del_method, String delivery_type, int page, int pageMax, boolean pagination) {
        // Like the other searches, this returns the headers found, or an empty list on any
        // failure, with ErrorMessage explaining why.
        List<DOCHeader> orders = new ArrayList<>();
        ResetGlobals();
        JSONObject result;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                //PREPARE POST ->
                String urlFinal = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> listParams = ArrayListMultimap.create();
                listParams.put("action", "ORDERS");
                //ADD: SPECIFIC PARAMS
                listParams.put("debtor", debtor);
                listParams.put("txtp", txtP);
                listParams.put("keyword", description);
                listParams.put("del_method", del_method);
                listParams.put("delivery_type", delivery_type);
                // Each status is its own "status[]" entry. A null statuses array throws here,
                // before any request is sent.
                for (String status : statuses) listParams.put("status[]", status);
                listParams.put("page", String.valueOf(page));
                listParams.put("pagemax", String.valueOf(pageMax));
                listParams.put("pagination", pagination ? "Y" : "N");
                //ADD: GLOBAL/COMMON PARAMS
                listParams = AddGlobalParams(listParams, false);
                //POST ->
                JSONObject postObject = getMainPostObject();
                result = HttpRequestJSON(urlFinal, listParams, postObject.toString());
                //POST <-
                if (result != null) {
                    // Success rule and paging handling are the same as in SearchOrdersPicking. Any
                    // change to the reply format has to be copied into all four searches.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        //DO NOT FORGET TO LOAD GLOBALS
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrayResult = result.getJSONArray("RESULT");
                            for (int x = 0; x < arrayResult.length(); x++) {
                                JSONObject orderJSON = arrayResult.getJSONObject(x);
                                if (orderJSON != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(orderJSON));
                                }
                            }
                        }
                        PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                        PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                        TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                        TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
                        //FILL IN THE ERROR MSG STACK
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    //LOAD GLOBALS
                    SetGlobals(result);
                } else {
                    //NULL RESULT
                    ErrorMessage.append("CODE: <b>").append("X-").append("NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-").append("APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-").append("0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }

    /**
     * Order search filtered by till. The request flow, error codes and paging handling match the
     * other searches.
     */
    public List<DOCHeader> SearchOrders_ByTill(String till, String txtP, String keyword, String[] statuses, int page, int pageMax, boolean pagination) {
        List<DOCHeader> orders = new ArrayList<>();
        ResetGlobals();
        JSONObject result;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                //PREPARE POST ->
                String urlFinal = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> listParams = ArrayListMultimap.create();
                listParams.put("action", "ORDERS");
                //ADD: SPECIFIC PARAMS
                listParams.put("till", till);
                listParams.put("txtp", txtP);
                listParams.put("keyword", keyword);
                // A null statuses array ends the search as X-0013 with no request sent.
                for (String status : statuses) listParams.put("status[]", status);
                listParams.put("page", String.valueOf(page));
                listParams.put("pagemax", String.valueOf(pageMax));
                listParams.put("pagination", pagination ? "Y" : "N");
                //ADD: GLOBAL/COMMON PARAMS
                listParams = AddGlobalParams(listParams, false);
                //POST ->
                JSONObject postObject = getMainPostObject();
                result = HttpRequestJSON(urlFinal, listParams, postObject.toString());
                //POST <-
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        //DO NOT FORGET TO LOAD GLOBALS
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrayResult = result.getJSONArray("RESULT");
                            for (int x = 0; x < arrayResult.length(); x++) {
                                JSONObject orderJSON = arrayResult.getJSONObject(x);
                                if (orderJSON != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(orderJSON));
                                }
                            }
                        }
                        PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                        PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                        TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                        TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
                        //FILL IN THE ERROR MSG STACK
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    //LOAD GLOBALS
                    SetGlobals(result);
                } else {
                    //NULL RESULT
                    ErrorMessage.append("CODE: <b>").append("X-").append("NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-").append("APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-").append("0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }

    /**
     * Order search filtered by rep. The request flow, error codes and paging handling match the
     * other searches.
     */
    public List<DOCHeader> SearchOrders_ByRep(String rep, String txtP, String keyword, String[] statuses, int page, int pageMax, boolean pagination) {
        List<DOCHeader> orders = new ArrayList<>();
        ResetGlobals();
        JSONObject result;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                //PREPARE POST ->
                String urlFinal = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> listParams = ArrayListMultimap.create();
                listParams.put("action", "ORDERS");
                //ADD: SPECIFIC PARAMS
                listParams.put("rep", rep);
                listParams.put("txtp", txtP);
                listParams.put("keyword", keyword);
                // A null statuses array ends the search as X-0013 with no request sent.
                for (String status : statuses) listParams.put("status[]", status);
                listParams.put("page", String.valueOf(page));
                listParams.put("pagemax", String.valueOf(pageMax));
                listParams.put("pagination", pagination ? "Y" : "N");
                //ADD: GLOBAL/COMMON PARAMS
                listParams = AddGlobalParams(listParams, false);
                //POST ->
                JSONObject postObject = getMainPostObject();
                result = HttpRequestJSON(urlFinal, listParams, postObject.toString());
                //POST <-
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        //DO NOT FORGET TO LOAD GLOBALS
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrayResult = result.getJSONArray("RESULT");
                            for (int x = 0; x < arrayResult.length(); x++) {
                                JSONObject orderJSON = arrayResult.getJSONObject(x);
                                if (orderJSON != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(orderJSON));
                                }
                            }
                        }
                        PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                        PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                        TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                        TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
                        //FILL IN THE ERROR MSG STACK
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    //LOAD GLOBALS
                    SetGlobals(result);
                } else {
                    //NULL RESULT
                    ErrorMessage.append("CODE: <b>").append("X-").append("NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-").append("APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-").append("0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }

    //endregion

}
