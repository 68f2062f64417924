package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.APPCOUPONS;
import com.solrinix.genesis_core.model.APPStockBlacklist;
import com.solrinix.genesis_core.model.SysAppBanner;
import com.solrinix.genesis_core.model.SysAppPromo;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the app service endpoints. Each call clears ErrorMessage, builds a multimap of query
 * parameters and posts getMainPostObject() to a URL built from ServerURL and the upper-cased app
 * id. Failures never propagate. Every method returns a list, empty on failure, and leaves an
 * HTML-formatted reason in ErrorMessage. An empty ErrorMessage after a call is the only success
 * signal.
 */
public class ServerConnection {

    public String ServerURL;
    /**
     * Appended to the X-NULL message, so its contents appear to the user whenever the server gives
     * no response. It is final, so it is only ever edited in place.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * HTML text meant for display. It is reset at the start of every call, so it only describes
     * the most recent call on this instance.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * These four are shared by every paged call on this instance. They are only meaningful when
     * read right after the call that set them.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    /**
     * Fetches payment gateway log entries as raw JSON objects. A_PAGE and A_PAGEMAX are sent as
     * decimal strings, and A_PAGINATION as "Y" or "N".
     */
    public List<JSONObject> GetAppPayGatesLogs(String A_PAYGATE_CODE, String A_PAYGATE_APIID, String A_KEYWORD, int A_PAGE, int A_PAGEMAX, boolean A_PAGINATION) {
        List<JSONObject> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            // Both the app id and the module must be non-empty. Otherwise no request is sent and
            // the X-APP message is returned.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            // The app id is upper-cased so the path segment matches regardless of how it was
            // stored in the session.
            String Service_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            JSONObject mainpost = null;
            request.put("action", "APP_PAYGATE_LOG");
            request.put("paygate_code", A_PAYGATE_CODE);
            request.put("paygate_apiid", A_PAYGATE_APIID);
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("page", String.valueOf(A_PAGE));
            request.put("pagemax", String.valueOf(A_PAGEMAX));
            request.put("pagination", (A_PAGINATION) ? "Y" : "N");
            // Global parameters are merged after the call-specific ones. The multimap keeps
            // duplicate keys, so a key added twice is sent twice rather than replaced.
            request = AddGlobalParams(request, false);
            mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            // A null result means no usable reply. It is reported as X-NULL together with
            // ServerURL so the user can see which server was tried.
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            // org.json getString throws when CODE is absent. The catch block then reports it as
            // X-0013 instead of a server error. CODE is compared as text, so "0" means success and
            // any other value, including an empty one, takes the error branch.
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                // JSONObject.get also throws when RESULT is missing. That makes a success reply
                // without RESULT end in X-0013. A RESULT that exists but is not an array yields an
                // empty list with ErrorMessage left empty.
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        // getJSONObject throws for any element that is not an object. One bad
                        // entry aborts the whole call, and the entries already collected are
                        // returned with an X-0013 message.
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            main_list.add(result_);
                        }
                    }
                }
            } else {
                // A server error keeps its own CODE. MESSAGE must be present, or getString throws
                // and the catch reports X-0013 instead.
                if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
            ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            /////Extract the Page Attributes
            PAGE_NUM = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
            PAGE_MAX = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
            TOTAL_RECORDS = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
            TOTAL_PAGES = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
            ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        } catch (Exception e) {
            // Any exception, including JSON parsing ones, is logged and turned into an X-0013
            // message. The list built so far is returned rather than discarded.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }

    /**
     * Fetches search word entries as raw JSON objects, with the same paging parameters and
     * paging-field update as the payment gateway log call.
     */
    public List<JSONObject> GetAppSearchWords(String A_KEYWORD, int A_PAGE, int A_PAGEMAX, boolean A_PAGINATION) {
        List<JSONObject> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            String Service_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            JSONObject mainpost = null;
            request.put("action", "APP_SEARCH_WORDS");
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("page", String.valueOf(A_PAGE));
            request.put("pagemax", String.valueOf(A_PAGEMAX));
            request.put("pagination", (A_PAGINATION) ? "Y" : "N");
            request = AddGlobalParams(request, false);
            mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            main_list.add(result_);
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
            ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            /////Extract the Page Attributes
            PAGE_NUM = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
            PAGE_MAX = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
            TOTAL_RECORDS = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
            TOTAL_PAGES = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
            ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }

    /**
     * Fetches promotions for A_APP and converts each entry with JSONObjectConvert.JSON2APPPROMO.
     * It sends mem-reset=Y, uses no paging, and never updates the paging fields.
     */
    public List<SysAppPromo> GetAppPromo(String A_APP, String A_KEYWORD) {
        List<SysAppPromo> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            String Service_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            request.put("action", "APP_PROMOTIONS");
            request.put("app", A_APP);
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("mem-reset", "Y");
            request = AddGlobalParams(request, false);
            JSONObject mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            // The converter may return null. Those entries are dropped silently,
                            // so the list can be shorter than RESULT with no message.
                            SysAppPromo promo = JSONObjectConvert.JSON2APPPROMO(result_);
                            if (promo != null) {
                                main_list.add(promo);
                            }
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
                // Unlike the paged calls, this method returns right after a server error and never
                // touches the paging fields.
                return main_list;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }

    /**
     * Fetches banners for A_APP, converting each entry with JSONObjectConvert.JSON2APPBANNER. It
     * follows the same non-paged pattern as the promotions call.
     */
    public List<SysAppBanner> GetAppBanner(String A_APP, String A_KEYWORD) {
        List<SysAppBanner> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            String Service_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            request.put("action", "APP_BANNER");
            request.put("app", A_APP);
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("mem-reset", "Y");
            request = AddGlobalParams(request, false);
            JSONObject mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            SysAppBanner banner = JSONObjectConvert.JSON2APPBANNER(result_);
                            if (banner != null) {
                                main_list.add(banner);
                            }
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
                return main_list;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }

    /**
     * Fetches the stock blacklist for A_APP. This is the only call here that uses the LOCAL-STOCK
     * path instead of LOCAL-GET.
     */
    public List<APPStockBlacklist> GetAppStockBlacklist(String A_APP, String A_KEYWORD) {
        List<APPStockBlacklist> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            String Service_URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            request.put("action", "BLACKLIST_STOCK");
            request.put("app", A_APP);
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("mem-reset", "Y");
            request = AddGlobalParams(request, false);
            JSONObject mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            // Entries that convert to null are skipped, so the list may be shorter
                            // than RESULT.
                            APPStockBlacklist banner = JSONObjectConvert.JSON2APPStockBlacklist(result_);
                            if (banner != null) {
                                main_list.add(banner);
                            }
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
                return main_list;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }

    /**
     * Fetches coupons by keyword only, with no app parameter. It sends mem-reset=Y and no paging.
     */
    public List<APPCOUPONS> GetAppCoupons(String A_KEYWORD) {
        List<APPCOUPONS> main_list = new ArrayList<>();
        ErrorMessage.setLength(0);
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>"); /// ERROR-MESSAGE
                return main_list;
            }
            String Service_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> request = ArrayListMultimap.create();
            request.put("action", "APP_COUPONS");
            request.put("keyword", A_KEYWORD);
            request.put("ls", "Y");
            request.put("mem-reset", "Y");
            request = AddGlobalParams(request, false);
            JSONObject mainpost = getMainPostObject();
            JSONObject result = null;
            result = HttpRequestJSON(Service_URL, request, mainpost.toString());
            if (result == null) { // NO RESPONSE
                ErrorMessage.append("CODE: <b>X-NULL</b><br>"); /// ERROR-CODE
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips); /// ERROR-MESSAGE
                return main_list;
            }
            if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray result_array;
                    result_array = result.getJSONArray("RESULT");
                    for (int i = 0; i < result_array.length(); i++) {
                        JSONObject result_ = result_array.getJSONObject(i);
                        if (result_ != null) {
                            APPCOUPONS banner = JSONObjectConvert.JSON2APPCOUPONS(result_);
                            if (banner != null) {
                                main_list.add(banner);
                            }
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
                // A server error returns the empty list, with the CODE and MESSAGE in
                // ErrorMessage.
                return main_list;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return main_list;
        }
        return main_list;
    }
}
