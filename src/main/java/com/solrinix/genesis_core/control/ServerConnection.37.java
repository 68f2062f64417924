package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call fills ErrorMessage and, on success, the paging fields, so callers read them after the
 * call returns.
 */
public class ServerConnection {

    public String ServerURL;

    /**
     * This text is appended only to the "no response" message, after the server URL.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * This holds HTML fragments (<b>, <br>), so whatever shows it must render HTML. Each search
     * appends to it rather than setting it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * The paging fields below are overwritten only when the server answers with CODE "0". A field
     * that comes back empty becomes 0, not this default.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    /**
     * Returns the first non-null document in RESULT, or null when the app is unregistered, nothing
     * is found, the server fails, or an exception occurs. Check ErrorMessage to tell these cases
     * apart.
     */
    public DOCHeader SearchInvoice(String[] txtp_list, String search_keyword) {
        // This runs before every early return, so all paths start from the same state.
        ResetGlobals();
        DOCHeader obj = null;
        JSONObject result = null;
        try {
            // No request is sent until both the app id and the module are set. The X-APP message
            // is the only output in that case.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return obj;
            }
            // The path is appended with no separator, so ServerURL must already end with a slash.
            // The app id is upper-cased, so "ab1" and "AB1" build the same URL.
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // A multimap is used so that "txtps[]" can repeat, one entry per type. With a plain
            // map only the last type would be kept. An empty txtp_list sends no txtps[] entries. A
            // null list throws, and the exception ends up as X-0013.
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "INVOICES");
            data.put("docno", search_keyword);
            for (String txtp : txtp_list) {
                data.put("txtps[]", txtp);
            }
            result = HttpRequestJSON(URL, AddGlobalParams(data, false), getMainPostObject().toString());

            // A null result means no JSON came back. The request is not retried.
            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return obj;
            }

            // CODE is compared as the string "0", ignoring case. If CODE is missing, getString
            // throws, and the catch below reports X-0013.
            if (result.getString("CODE").equalsIgnoreCase("0")) {        //SUCCESS
                // If RESULT is anything other than an array, the call still counts as a success
                // but returns no document. The paging fields are still updated.
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr = result.getJSONArray("RESULT");
                    for (int x = 0; x < arr.length(); x++) {
                        JSONObject item = arr.getJSONObject(x);
                        if (item != null) {
                            // Only the first non-null entry is converted. The break skips any
                            // further entries.
                            obj = JSONObjectConvert.JSON2DOCUMENT(item);
                            break;
                        }
                    }
                }
                // A missing or empty value becomes 0. Otherwise the text is converted, so "3"
                // becomes 3.
                PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
            } else {
                // MESSAGE is required here as well. If it is missing, the exception is reported as
                // X-0013 instead of the server's own code.
                if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // This runs for both success and error responses from the server, but not after the
            // early returns or after an exception.
            SetGlobals(result);
            return obj;
        } catch (Exception e) {
            // Every exception inside the try is reported as X-0013, including JSON parse and key
            // errors.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return obj;
        }
    }

    /**
     * Returns only documents that have serials. The list is never null: it is empty on every
     * failure path, so check ErrorMessage to tell "nothing found" from "error".
     */
    public List<DOCHeader> SearchInvoices_WithSerials(String[] txtp_list, String search_keyword, String status, int page, int pagemax, boolean pagination) {
        List<DOCHeader> header_array = new ArrayList<>();
        ResetGlobals();
        JSONObject result = null;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return header_array;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "INVOICES");
            // This flag, together with "keyword" instead of "docno", is what separates this
            // request from SearchInvoice.
            data.put("only_with_serials", "Y");
            data.put("keyword", search_keyword);
            data.put("status", status);
            for (String txtp : txtp_list) {
                data.put("txtps[]", txtp);
            }
            // Paging values are sent as text, and pagination as "Y" or "N". The server's own PAGE
            // and PAGE_MAX in the reply take precedence over these fields.
            data.put("page", String.valueOf(page));
            data.put("pagemax", String.valueOf(pagemax));
            data.put("pagination", pagination ? "Y" : "N");
            result = HttpRequestJSON(URL, AddGlobalParams(data, false), getMainPostObject().toString());

            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return header_array;
            }

            if (result.getString("CODE").equalsIgnoreCase("0")) {     //SUCCESS
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr = result.getJSONArray("RESULT");
                    for (int x = 0; x < arr.length(); x++) {
                        JSONObject item = arr.getJSONObject(x);
                        if (item != null) {
                            // A null item is skipped, so the list can be shorter than RESULT.
                            DOCHeader docHeader = JSONObjectConvert.JSON2DOCUMENT(item);
                            header_array.add(docHeader);
                        }
                    }
                }
                PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            SetGlobals(result);
            return header_array;
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return header_array;
        }
    }

    /**
     * Same as SearchInvoices_WithSerials, except that action is "ORDERS".
     */
    public List<DOCHeader> SearchOrders_WithSerials(String[] txtp_list, String search_keyword, String status, int page, int pagemax, boolean pagination) {
        List<DOCHeader> header_array = new ArrayList<>();
        ResetGlobals();
        JSONObject result = null;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return header_array;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "ORDERS");
            data.put("only_with_serials", "Y");
            data.put("keyword", search_keyword);
            data.put("status", status);
            for (String txtp : txtp_list) {
                data.put("txtps[]", txtp);
            }
            data.put("page", String.valueOf(page));
            data.put("pagemax", String.valueOf(pagemax));
            data.put("pagination", pagination ? "Y" : "N");
            result = HttpRequestJSON(URL, AddGlobalParams(data, false), getMainPostObject().toString());

            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return header_array;
            }

            if (result.getString("CODE").equalsIgnoreCase("0")) {     //SUCCESS
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr = result.getJSONArray("RESULT");
                    for (int x = 0; x < arr.length(); x++) {
                        JSONObject item = arr.getJSONObject(x);
                        if (item != null) {
                            DOCHeader docHeader = JSONObjectConvert.JSON2DOCUMENT(item);
                            header_array.add(docHeader);
                        }
                    }
                }
                PAGE_NUM = Utils.JSON_String(result, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE"));
                PAGE_MAX = Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX"));
                TOTAL_RECORDS = Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS"));
                TOTAL_PAGES = Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES"));
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            SetGlobals(result);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // The single return after the catch gives the same result as the early returns in the
        // invoice version: a list that may be empty or partly filled.
        return header_array;
    }

    /**
     * Fetches the detail lines of one document, identified by txtp and docno within stkco and
     * stkbranch. The paging fields are not read from this response.
     */
    public List<DOCDetails> GetDocumentDetails(String stkco, String stkbranch, String txtp, String docno) {
        List<DOCDetails> detail_array = new ArrayList<>();
        ResetGlobals();
        JSONObject result = null;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return detail_array;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "DOC_DETAILS");
            data.put("txtp", txtp);
            data.put("docno", docno);
            data.put("stkco", stkco);
            data.put("stkbranch", stkbranch);
            result = HttpRequestJSON(URL, AddGlobalParams(data, false), getMainPostObject().toString());

            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return detail_array;
            }

            if (result.getString("CODE").equalsIgnoreCase("0")) {     //SUCCESS
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray arr = result.getJSONArray("RESULT");
                    for (int x = 0; x < arr.length(); x++) {
                        JSONObject item = arr.getJSONObject(x);
                        if (item != null) {
                            // Details use JSON2DETAILS rather than JSON2DOCUMENT, because each
                            // item is a line and not a header.
                            DOCDetails docDetails = JSONObjectConvert.JSON2DETAILS(item);
                            detail_array.add(docDetails);
                        }
                    }
                }
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
            // As with the searches, this runs for both success and error codes, but not after an
            // exception.
            SetGlobals(result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return detail_array;
    }

}
