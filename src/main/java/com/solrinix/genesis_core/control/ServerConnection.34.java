package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();

    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    /**
     * Fetches one page of orders. Failures never throw out of this method; they leave a partial or
     * empty list and add HTML-formatted text to ErrorMessage, so callers should check ErrorMessage
     * rather than relying only on an empty list.
     */
    public List<DOCHeader> SearchOrders(String[] txtPs, String Keyword, String[] Status, String Method, String DeliverType, int PageNum, int PageMax, boolean Pagination) {

        final List<DOCHeader> list = new ArrayList<>();
        // Called before the registration check, so it runs even when the method returns early with
        // X-APP.
        ResetGlobals();
        try {

            // The app and module must both be set before any request is sent. Otherwise the method
            // returns an empty list with code X-APP.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // ErrorMessage is appended to, not cleared here, so text from earlier calls on
                // this instance stays in front of it.
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }

            // ServerURL is concatenated directly, so it must end with its own separator. For
            // example, ServerURL "X/" with app id "abc" gives "X/V1/LOCAL-GET/ABC/".
            String URL = ServerURL + "V1/" + "LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "ORDERS");
            Params.put("keyword", Keyword);
            Params.put("del_method", Method);
            Params.put("delivery_type", DeliverType);
            // A multimap keeps every value under the same "txtps[]" key, so each type goes out as
            // its own repeated parameter. A plain Map would keep only the last one. A null array
            // throws here, and the catch reports it as X-0013.
            for (String TXTP : txtPs) {
                Params.put("txtps[]", TXTP);
            }
            for (String status : Status) {
                Params.put("status[]", status);
            }
            Params.put("page", String.valueOf(PageNum));
            Params.put("pagemax", String.valueOf(PageMax));
            // The pagination flag is sent as "Y" or "N", not as a boolean.
            Params.put("pagination", Pagination ? "Y" : "N");

            JSONObject Result = this.HttpRequestJSON(URL, this.AddGlobalParams(Params, false), this.getMainPostObject().toString());
            if (Result != null) {
                // The success test is a case-insensitive comparison against "0". A reply without
                // CODE makes getString throw, and the catch reports X-0013.
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is not an array, for example an object or a string, the list stays
                    // empty but the paging counters below are still updated. If RESULT is absent
                    // entirely, get throws and the catch reports X-0013.
                    if(Result.get("RESULT") instanceof JSONArray) {
                        final JSONArray JsonArray = Result.getJSONArray("RESULT");
                        for(int i = 0;i < JsonArray.length();i++)
                        {
                            // getJSONObject throws if an element is not an object. If a conversion
                            // fails partway through, the catch leaves the items already added in
                            // the list, and the paging counters are not updated.
                            JSONObject obj = JsonArray.getJSONObject(i);
                            if(obj != null){
                                list.add(JSONObjectConvert.JSON2DOCUMENT(obj));
                            }
                        }
                    }

                    // A missing or empty field sets the counter to 0, not back to its previous
                    // value. PAGE_MAX therefore drops from its default of 12 to 0 when the reply
                    // has no PAGE_MAX. These counters are only written when CODE is "0".
                    PAGE_NUM = !Utils.JSON_String(Result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE")) : 0;
                    PAGE_MAX = !Utils.JSON_String(Result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE_MAX")) : 0;
                    TOTAL_RECORDS = !Utils.JSON_String(Result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_RECORDS")) : 0;
                    TOTAL_PAGES = !Utils.JSON_String(Result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_PAGES")) : 0;

                } else if (!Result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                // Runs for both success and server-error replies, but not when there is no
                // response or when an exception was thrown earlier.
                this.SetGlobals(Result);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended as it stands after the server address, and may be
                // empty.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            // If the exception has no message, both the log line and the MESSAGE text carry none.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Same flow as SearchOrders, using action PARKSALES, but with no delivery method or delivery
     * type parameters.
     */
    public List<DOCHeader> SearchParkSales(String[] txtPs, String Keyword, String[] Status, int PageNum, int PageMax, boolean Pagination) {

        final List<DOCHeader> list = new ArrayList<>();
        ResetGlobals();
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }

            String URL = ServerURL + "V1/" + "LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "PARKSALES");
            Params.put("keyword", Keyword);
            for (String TXTP : txtPs) {
                Params.put("txtps[]", TXTP);
            }
            for (String status : Status) {
                Params.put("status[]", status);
            }
            Params.put("page", String.valueOf(PageNum));
            Params.put("pagemax", String.valueOf(PageMax));
            Params.put("pagination", Pagination ? "Y" : "N");

            JSONObject Result = this.HttpRequestJSON(URL, this.AddGlobalParams(Params, false), this.getMainPostObject().toString());
            if (Result != null) {
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    if(Result.get("RESULT") instanceof JSONArray) {
                        final JSONArray JsonArray = Result.getJSONArray("RESULT");
                        for(int i = 0;i < JsonArray.length();i++)
                        {
                            JSONObject obj = JsonArray.getJSONObject(i);
                            if(obj != null){
                                list.add(JSONObjectConvert.JSON2DOCUMENT(obj));
                            }
                        }
                    }

                    PAGE_NUM = !Utils.JSON_String(Result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE")) : 0;
                    PAGE_MAX = !Utils.JSON_String(Result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE_MAX")) : 0;
                    TOTAL_RECORDS = !Utils.JSON_String(Result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_RECORDS")) : 0;
                    TOTAL_PAGES = !Utils.JSON_String(Result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_PAGES")) : 0;

                } else if (!Result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                this.SetGlobals(Result);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Same request as SearchParkSales with an added cashupnumber parameter. The action is still
     * PARKSALES, so only that parameter narrows the results to one cashup.
     */
    public List<DOCHeader> SearchParkSalesByCashup(String CashupNumber, String[] txtPs, String Keyword, String[] Status, int PageNum, int PageMax, boolean Pagination) {

        final List<DOCHeader> list = new ArrayList<>();
        ResetGlobals();
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }

            String URL = ServerURL + "V1/" + "LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "PARKSALES");
            Params.put("keyword", Keyword);
            for (String TXTP : txtPs) {
                Params.put("txtps[]", TXTP);
            }
            for (String status : Status) {
                Params.put("status[]", status);
            }
            Params.put("page", String.valueOf(PageNum));
            Params.put("pagemax", String.valueOf(PageMax));
            Params.put("pagination", Pagination ? "Y" : "N");
            Params.put("cashupnumber", CashupNumber);

            JSONObject Result = this.HttpRequestJSON(URL, this.AddGlobalParams(Params, false), this.getMainPostObject().toString());
            if (Result != null) {
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    if(Result.get("RESULT") instanceof JSONArray) {
                        final JSONArray JsonArray = Result.getJSONArray("RESULT");
                        for(int i = 0;i < JsonArray.length();i++)
                        {
                            JSONObject obj = JsonArray.getJSONObject(i);
                            if(obj != null){
                                list.add(JSONObjectConvert.JSON2DOCUMENT(obj));
                            }
                        }
                    }

                    PAGE_NUM = !Utils.JSON_String(Result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE")) : 0;
                    PAGE_MAX = !Utils.JSON_String(Result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE_MAX")) : 0;
                    TOTAL_RECORDS = !Utils.JSON_String(Result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_RECORDS")) : 0;
                    TOTAL_PAGES = !Utils.JSON_String(Result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_PAGES")) : 0;

                } else if (!Result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                this.SetGlobals(Result);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Same flow as the searches above, but it sends action RECUREINVOICES, has no txtps[] filter,
     * and converts each element with JSON2RECUREHDR.
     */
    public List<DEBRecureHdr> SearchRecureInvoice(String Keyword, String[] Status, int PageNum, int PageMax, boolean Pagination) {

        final List<DEBRecureHdr> list = new ArrayList<>();
        JSONObject Result;
        ResetGlobals();
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }

            String URL = ServerURL + "V1/" + "LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "RECUREINVOICES");
            Params.put("keyword", Keyword);
            for (String status : Status) {
                Params.put("status[]", status);
            }
            Params.put("page", String.valueOf(PageNum));
            Params.put("pagemax", String.valueOf(PageMax));
            Params.put("pagination", Pagination ? "Y" : "N");

            Result = this.HttpRequestJSON(URL, this.AddGlobalParams(Params, false), this.getMainPostObject().toString());
            if (Result != null) {
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    if(Result.get("RESULT") instanceof JSONArray) {
                        final JSONArray JsonArray = Result.getJSONArray("RESULT");
                        for(int i = 0;i < JsonArray.length();i++)
                        {
                            JSONObject obj = JsonArray.getJSONObject(i);
                            if(obj != null){
                                list.add(JSONObjectConvert.JSON2RECUREHDR(obj));
                            }
                        }
                    }

                    PAGE_NUM = !Utils.JSON_String(Result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE")) : 0;
                    PAGE_MAX = !Utils.JSON_String(Result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "PAGE_MAX")) : 0;
                    TOTAL_RECORDS = !Utils.JSON_String(Result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_RECORDS")) : 0;
                    TOTAL_PAGES = !Utils.JSON_String(Result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(Result, "TOTAL_PAGES")) : 0;

                } else if (!Result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
                this.SetGlobals(Result);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                // This early return gives the same empty list the final return would; the null
                // branch ends here either way.
                return list;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }
}
