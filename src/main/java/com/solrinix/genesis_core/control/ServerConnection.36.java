package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * Final, so its contents can change but it cannot be replaced. It is appended verbatim to the
     * X-NULL message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Starting defaults only. A successful search (other than by cashup) overwrites all four
     * paging fields, possibly with 0.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public String ServerURL;


    /**
     * Always returns a non-null list, which is empty on any failure. Callers tell "no matches"
     * from "failed" only by checking ErrorMessage, which holds HTML-formatted text (<b>, <br>)
     * meant for an HTML-capable view.
     */
    public List<DOCHeader> SearchOrders(String trans_type, String keyword, String[] status, String del_type, int page, int pagemax, boolean pagination) {

        List<DOCHeader> rsp = new ArrayList<>();
        // Runs before any early return, so every exit path starts from the state ResetGlobals
        // leaves rather than from the previous search's results.
        ResetGlobals();

        try {

            // Both the app id and the module must be set. Nothing is sent to the server otherwise.
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return rsp;
            }

            // ServerURL is concatenated without a separator, so it must end with "/" for the path
            // to form correctly. The app id is upper-cased, so its case in the session does not
            // matter.
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            // A ListMultimap is needed because "status[]" is added once per status value. A plain
            // Map would keep only the last one. An empty status array adds no "status[]" entry at
            // all. A null array throws here and is reported as X-0013.
            final ListMultimap<String, String> spmap = ArrayListMultimap.create();
            spmap.put("action", "ORDERS");
            spmap.put("txtp", trans_type);
            spmap.put("keyword", keyword);
            spmap.put("delivery_type", del_type);
            for (String string : status) {
                spmap.put("status[]", string);
            }
            spmap.put("page", String.valueOf(page));
            spmap.put("pagemax", String.valueOf(pagemax));
            spmap.put("pagination", pagination ? "Y" : "N");

            JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(spmap, false), getMainPostObject().toString());

            // A null reply adds the server address and any FailedResultTips text to the error,
            // then returns before CODE is read.
            if (jsonObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return rsp;
            }

            // getString throws if CODE is missing, which lands in the catch as X-0013. "0" is
            // compared ignoring case, so only the literal text 0 counts as success.
            if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                // get() throws if RESULT is absent, so paging and SetGlobals are skipped. If
                // RESULT is present but not an array (for example an object or a string), the list
                // stays empty but paging values are still read.
                if (jsonObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonData = jsonObject.getJSONArray("RESULT");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject res = jsonData.getJSONObject(i);
                        if (res != null) {
                            rsp.add(JSONObjectConvert.JSON2DOCUMENT(res));
                        }
                    }
                }

                // Each paging field falls back to 0, not to the field defaults of 1 and 12,
                // whenever the response value is empty. For example, PAGE "3" with an empty
                // PAGE_MAX gives PAGE_NUM 3 and PAGE_MAX 0, so callers must not divide by PAGE_MAX
                // unchecked.
                PAGE_NUM = (!Utils.JSON_String(jsonObject, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                PAGE_MAX = (!Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                TOTAL_RECORDS = (!Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                TOTAL_PAGES = (!Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;

            } else {

                // getString throws if MESSAGE is missing, so a failed reply without that key is
                // reported as X-0013 rather than under the server's own code.
                if (!jsonObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            }

            // Reached for both success and server error codes, but not after a null response or an
            // exception, because those paths return or jump to the catch first.
            SetGlobals(jsonObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rsp;

    }

    /**
     * Same flow as SearchOrders, with the debtor account added and each transaction type sent as a
     * repeated "txtps[]" entry. A null trans_types array ends up as X-0013.
     */
    public List<DOCHeader> SearchInvoices(String account, String[] trans_types, String keyword, String[] status, String delivery_method, int page, int pagemax, boolean pagination) {

        List<DOCHeader> rsp = new ArrayList<>();
        ResetGlobals();

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return rsp;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            final ListMultimap<String, String> spmap = ArrayListMultimap.create();
            spmap.put("action", "INVOICES");
            spmap.put("debtor", account);
            spmap.put("keyword", keyword);
            spmap.put("del_method", delivery_method);
            for (String string : status) {
                spmap.put("status[]", string);
            }
            for (String string : trans_types) {
                spmap.put("txtps[]", string);
            }
            spmap.put("page", String.valueOf(page));
            spmap.put("pagemax", String.valueOf(pagemax));
            spmap.put("pagination", pagination ? "Y" : "N");

            JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(spmap, false), getMainPostObject().toString());

            if (jsonObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return rsp;
            }

            if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                if (jsonObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonData = jsonObject.getJSONArray("RESULT");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject res = jsonData.getJSONObject(i);
                        if (res != null) {
                            rsp.add(JSONObjectConvert.JSON2DOCUMENT(res));
                        }
                    }
                }

                PAGE_NUM = (!Utils.JSON_String(jsonObject, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                PAGE_MAX = (!Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                TOTAL_RECORDS = (!Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                TOTAL_PAGES = (!Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;

            } else {

                if (!jsonObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            }

            SetGlobals(jsonObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rsp;

    }

    /**
     * Same as the account-based SearchInvoices, but the request carries no debtor filter.
     */
    public List<DOCHeader> SearchInvoices(String[] trans_types, String keyword, String[] status, String delivery_method, int page, int pagemax, boolean pagination) {

        List<DOCHeader> rsp = new ArrayList<>();
        ResetGlobals();

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return rsp;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            final ListMultimap<String, String> spmap = ArrayListMultimap.create();
            spmap.put("action", "INVOICES");
            spmap.put("del_method", delivery_method);
            spmap.put("keyword", keyword);
            for (String string : trans_types) {
                spmap.put("txtps[]", string);
            }
            for (String string : status) {
                spmap.put("status[]", string);
            }
            spmap.put("page", String.valueOf(page));
            spmap.put("pagemax", String.valueOf(pagemax));
            spmap.put("pagination", pagination ? "Y" : "N");

            JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(spmap, false), getMainPostObject().toString());

            if (jsonObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return rsp;
            }

            if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                if (jsonObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonData = jsonObject.getJSONArray("RESULT");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject res = jsonData.getJSONObject(i);
                        if (res != null) {
                            rsp.add(JSONObjectConvert.JSON2DOCUMENT(res));
                        }
                    }
                }

                PAGE_NUM = (!Utils.JSON_String(jsonObject, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                PAGE_MAX = (!Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                TOTAL_RECORDS = (!Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                TOTAL_PAGES = (!Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;

            } else {

                if (!jsonObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            }

            SetGlobals(jsonObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rsp;

    }

    /**
     * Unlike the other searches, this one never reads PAGE, PAGE_MAX, TOTAL_RECORDS or TOTAL_PAGES
     * from the response, so those fields keep whatever ResetGlobals left in them.
     */
    public List<DOCHeader> SearchInvoicesByCashup(String cashup, String[] trans_types, String keyword, String[] status, int page, int pagemax, boolean pagination) {

        List<DOCHeader> rsp = new ArrayList<>();
        ResetGlobals();

        try {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty()) || (GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return rsp;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            final ListMultimap<String, String> spmap = ArrayListMultimap.create();
            spmap.put("action", "INVOICES");
            spmap.put("cashupnumber", cashup);
            spmap.put("keyword", keyword);
            for (String string : trans_types) {
                spmap.put("txtps[]", string);
            }
            for (String string : status) {
                spmap.put("status[]", string);
            }
            spmap.put("page", String.valueOf(page));
            spmap.put("pagemax", String.valueOf(pagemax));
            spmap.put("pagination", pagination ? "Y" : "N");

            JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(spmap, false), getMainPostObject().toString());

            if (jsonObject == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return rsp;
            }

            // On success only the result list is filled here. Paging fields are not touched.
            if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                if (jsonObject.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonData = jsonObject.getJSONArray("RESULT");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject res = jsonData.getJSONObject(i);
                        if (res != null) {
                            rsp.add(JSONObjectConvert.JSON2DOCUMENT(res));
                        }
                    }
                }

            } else {

                if (!jsonObject.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            }

            SetGlobals(jsonObject);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rsp;

    }

}
