package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKTakeCounts;
import com.solrinix.genesis_core.model.STKTakeHead;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

 public interface ProgressListener {
        public void onProgressMessage(String message);
    }



    public List<ComboItem> GetTakeSummary(
            String Company,
            String Branch,
            String BatchNo,
            String Keyword,
            int Page,
            int PageMax,
            boolean Pagination,
            ProgressListener listener) {

        final List<ComboItem> results = new ArrayList<>();

        // ErrorMessage is not cleared in this method. Any reset is left to ResetGlobals, so
        // callers should read ErrorMessage only after this call returns.
        ResetGlobals();

        JSONObject json = null;
        JSONArray array = null;
        List<ComboItem> items = new ArrayList<>();
        JSONObject jobject = null;
        ComboItem item = null;

        try {


            // The request needs both an app ID and a module. The save and counter-ID methods below
            // check only the app ID.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>")
                        .append("This app is not registered. Please set it up in Settings, or contact your system administrator.")
                        .append("</b>");
                return results;
            }

            // The app ID is upper-cased in the path, so endpoints are addressed in upper case
            // whatever casing is stored in the session.
            String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKSTAKESUMMARY");
            params.put("batchno", BatchNo);
            params.put("co", Company);
            params.put("branch", Branch);
            params.put("keyword", Keyword);
            params.put("page", String.valueOf(Page));
            params.put("pagemax", String.valueOf(PageMax));
            params.put("pagination", Pagination ? "Y" : "N");

            // Global parameters are added last, after every action-specific key. Because this is a
            // multimap, a key added twice keeps both values instead of replacing the first.
            params = this.AddGlobalParams(params, false);

            String std_JSON = this.getMainPostObject().toString();

            json = HttpRequestJSON(url, params, std_JSON);

            if (json == null) {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                return results;
            } else if (json.getString("CODE").equalsIgnoreCase("0")) {
                // A failing or null listener must not abort the read. Any exception from the
                // callback, including a NullPointerException when no listener is passed, is caught
                // here and parsing goes on.
                try {
                    listener.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }

                // RESULT is read only when it is a JSONArray; any other shape, such as an object
                // or a string, is skipped without an error and the method returns an empty list.
                if (json.get("RESULT") instanceof JSONArray) {
                    array = json.getJSONArray("RESULT");
                    for (int i = 0; i < array.length(); i++) {
                        jobject = array.getJSONObject(i);
                        if (jobject != null) {
                            item = JSONObjectConvert.JSON2TAKESUMMARY(jobject);
                            try {
                                // The percentage is taken before the row is added, so it runs from
                                // 0 up to (n-1)/n and never reports 100. For example, with 4 rows
                                // it reports 0, 25, 50 and 75.
                                listener.onProgressMessage("STKSTAKESUMMARY...[" + Utils.sg_RoundTo(100.0F * ((float) i / array.length()), 2) + "%]");
                            } catch (Exception ex) {
                                ex.fillInStackTrace();
                            }
                            items.add(item);
                        }
                    }
                }

            } else {
                // A server failure is reported with the server's own MESSAGE when one is present,
                // and with a fixed prompt to retry when it is not.
                if (!json.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
            }

            // SetGlobals runs for both success and server-reported failure responses, but not when
            // the response was null or the app is unregistered, because those paths return
            // earlier.
            this.SetGlobals(json);

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // On every path past the early returns the caller gets `items`, which stays empty if CODE
        // was not "0", if RESULT was not an array, or if an exception was thrown, so an empty list
        // alone does not tell success from failure; check ErrorMessage as well.
        return items;
    }


    /**
     * This method follows the same request and response flow as GetTakeSummary, but uses the
     * STKSTAKECOUNTS action and converter.
     */
    public List<STKTakeCounts> GetTakeCounts(String Company,
                                             String Branch,
                                             String BatchNo,
                                             String Keyword,
                                             int Page,
                                             int PageMax,
                                             boolean Pagination,
                                             ProgressListener listener)  {

        final List<STKTakeCounts> results = new ArrayList<>();

        ResetGlobals();

        JSONObject json = null;
        JSONArray array = null;
        List<STKTakeCounts> items = new ArrayList<>();
        JSONObject jobject = null;
        STKTakeCounts item = null;



        try {




            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return results;
            }
            String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKSTAKECOUNTS");
            params.put("batchno", BatchNo);
            params.put("co", Company);
            params.put("branch", Branch);
            params.put("keyword", Keyword);
            params.put("page", String.valueOf(Page));
            params.put("pagemax", String.valueOf(PageMax));
            params.put("pagination", Pagination ? "Y" : "N");

            params = this.AddGlobalParams(params, false);

            String std_JSON = this.getMainPostObject().toString();

            json = HttpRequestJSON(url, params, std_JSON);

            if (json == null) {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                return results;
            } else if (json.getString("CODE").equalsIgnoreCase("0")) {
                try {
                    listener.onProgressMessage("Reading [STKSTAKECOUNTS]...");
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }

                if (json.get("RESULT") instanceof JSONArray) {
                    array = json.getJSONArray("RESULT");
                    for (int i = 0; i < array.length(); i++) {
                        jobject = array.getJSONObject(i);
                        if (jobject != null) {
                            item = JSONObjectConvert.JSON2TAKECOUNTS(jobject);
                            try {
                                listener.onProgressMessage("STKSTAKECOUNTS...[" + Utils.sg_RoundTo(100.0F * ((float) i / array.length()), 2) + "%]");
                            } catch (Exception ex) {
                                ex.fillInStackTrace();
                            }
                            items.add(item);
                        }
                    }
                }

            } else {
                if (!json.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
            }

            this.SetGlobals(json);

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // As in GetTakeSummary, an early return gives `results` and every other path gives
        // `items`. Both stay empty on failure.
        return items;
    }

    /**
     * Unlike the two methods above, this one collects rows into `results`, takes no listener, and
     * sends a status filter instead of a batch number.
     */
    public List<STKTakeHead> GetAllStockHead(String Company,
                                             String Branch,
                                             String Keyword,
                                             String Status,
                                             int Page,
                                             int PageMax,
                                             boolean Pagination)  {

        final List<STKTakeHead> results = new ArrayList<>();

        ResetGlobals();
        try {
            JSONObject json = null;
            JSONArray array = null;
            JSONObject jobject = null;
            STKTakeHead item = null;

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return results;
            }

            String url = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKSTAKEHEAD");
            params.put("keyword", Keyword);
            params.put("status", Status);
            params.put("co", Company);
            params.put("branch", Branch);
            params.put("page", String.valueOf(Page));
            params.put("pagemax", String.valueOf(PageMax));
            params.put("pagination", Pagination ? "Y" : "N");

            params = this.AddGlobalParams(params, false);

            String std_JSON = this.getMainPostObject().toString();

            json = HttpRequestJSON(url, params, std_JSON);

            if (json == null) {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                return results;
            } else if (json.getString("CODE").equalsIgnoreCase("0")) {


                if (json.get("RESULT") instanceof JSONArray) {
                    array = json.getJSONArray("RESULT");
                    for (int i = 0; i < array.length(); i++) {
                        jobject = array.getJSONObject(i);
                        if (jobject != null) {
                            item = JSONObjectConvert.JSON2TAKEHEAD(jobject);
                            results.add(item);
                        }
                    }
                }


            } else {
                if (!json.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
            }

            this.SetGlobals(json);

        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // The same list is returned on every path, so on failure it is empty and the reason is in
        // ErrorMessage.
        return results;
    }


    /**
     * Returns a map keyed by position: 0 holds CODE, 1 holds MESSAGE and 2 holds COUNTERID. All
     * three keys are always set, so callers can read them without null checks on the keys.
     */
    public SparseArray<String> GenerateCounterID(String Company,
                                                 String Branch,
                                                 String Counter,
                                                 String BatchNo)



    {

        final SparseArray<String> output = new SparseArray<>();
        // These defaults are what the caller sees if no later branch overwrites them. Every branch
        // below does overwrite all three.
        output.put(0, "X-000");//CODE
        output.put(1, "Failed To Connect");//MESSAGE
        output.put(2, "");//COUNTERID


        ResetGlobals();
        try {
            JSONObject json = null;

            // Only the app ID is required here. The module is not checked, unlike the read
            // methods.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {


                // Writes go to LOCAL-PUT, while reads go to LOCAL-STOCK.
                String url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "GENERATE_COUNTERID");
                params.put("counter", Counter);
                params.put("batchno", BatchNo);
                params.put("co", Company);
                params.put("branch", Branch);


                params = this.AddGlobalParams(params, false);

                String std_JSON = this.getMainPostObject().toString();

                json = HttpRequestJSON(url, params, std_JSON);

                if (json == null) {
                    output.put(0, "X-NULL");//CODE
                    output.put(1, "No response from the server (" + this.ServerURL + "V1/)." + this.FailedResultTips);//MESSAGE
                    output.put(2, "");//COUNTERID
                } else if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // On success all three slots come from the response. JSON_String is used here
                    // instead of getString, so a missing COUNTERID is left to that helper.
                    output.put(0, Utils.JSON_String(json, "CODE"));
                    output.put(1, Utils.JSON_String(json, "MESSAGE"));
                    output.put(2, Utils.JSON_String(json, "COUNTERID"));
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, Utils.JSON_String(json, "MESSAGE"));
                        output.put(2, "");//COUNTERID
                    } else {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status.");
                        output.put(2, "");//COUNTERID
                    }
                }


            } else {
                output.put(0, "X-APP");//CODE
                output.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");//MESSAGE
                output.put(2, "");//COUNTERID
            }

        } catch (Exception ex) {
            output.put(0, "X-0013");//CODE
            output.put(1, ex.getMessage());//MESSAGE
            output.put(2, "");//COUNTERID
        }

        return output;
    }


    /**
     * Sends one page of a stock count. The page is identified by PageNo, and the items go in the
     * JSON body under "items". The return layout matches GenerateCounterID.
     */
    public SparseArray<String> SaveTakeCount(String Company,
                                             String Branch,
                                             String Counter,
                                             String BatchNo,
                                             boolean OverWrite,
                                             int PageNo,
                                             int CounterID,
                                             List<TrolleyItem> items,
                                             String onLoop,
                                             int LOOPCount,
                                             boolean checkNull)



    {

        final SparseArray<String> output = new SparseArray<>();
        output.put(0, "X-000");//CODE
        output.put(1, "Failed To Connect");//MESSAGE
        output.put(2, "");//COUNTERID


        ResetGlobals();
        try {
            JSONObject json = null;

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {


                String url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_STOCKCOUNT_NEW");
                params.put("counter", Counter);
                params.put("on_loop", onLoop);
                params.put("overwrite", OverWrite ? "Y" : "N");
                params.put("loop_count", String.valueOf(LOOPCount));
                params.put("batchno", BatchNo);
                params.put("co", Company);
                params.put("branch", Branch);
                params.put("pageno", String.valueOf(PageNo));
                params.put("counterid", String.valueOf(CounterID));


                JSONObject postJ = this.getMainPostObject();


                JSONArray iarray = new JSONArray();
                JSONObject j = null;
                // Items for which Utils.getJSON returns null are dropped without an error. Because
                // of this, a cart that is not empty can still produce an empty array, which is the
                // case the checkNull message describes.
                for (TrolleyItem item : items) {
                    j = Utils.getJSON(item);
                    if (j != null) {
                        iarray.put(j);
                    }
                }

                // The empty-array check runs only when checkNull is set. With checkNull false, an
                // empty "items" array is sent to the server.
                if (checkNull) {
                    if (iarray.length() <= 0) {
                        output.put(0, "X-APP");//CODE
                        output.put(1, "Sorry, Count Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data Formats.");//MESSAGE
                        output.put(2, "");//COUNTERID
                        return output;
                    }
                }


                postJ.put("items", iarray);


                // Global parameters are added after the body is built but before it is serialised.
                // The body itself comes from getMainPostObject plus "items".
                params = this.AddGlobalParams(params, false);

                String std_JSON = postJ.toString();

                if (checkNull) {
                    // A serialised JSONObject always contains at least its braces, so this check
                    // cannot succeed once postJ has been built.
                    if (std_JSON.isEmpty()) {
                        output.put(0, "X-APP");//CODE
                        output.put(1, "Sorry, JSON Can Not Be Empty.\nPlease Check Your Device Data Formats.");//MESSAGE
                        output.put(2, "");//COUNTERID
                        return output;
                    }
                }

                // Saves use the long-running request variant, since the body can hold a whole
                // cart.
                json = HttpRequestJSONLong(url, params, std_JSON);

                if (json == null) {
                    output.put(0, "X-NULL");//CODE
                    output.put(1, "No response from the server (" + this.ServerURL + "V1/)." + this.FailedResultTips);//MESSAGE
                    output.put(2, "");//COUNTERID
                } else if (json.getString("CODE").equalsIgnoreCase("0")) {
                    output.put(0, Utils.JSON_String(json, "CODE"));
                    output.put(1, Utils.JSON_String(json, "MESSAGE"));
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, Utils.JSON_String(json, "MESSAGE"));
                        output.put(2, "");//COUNTERID
                    } else {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status.");
                        output.put(2, "");//COUNTERID
                    }
                }


            } else {
                output.put(0, "X-APP");//CODE
                output.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");//MESSAGE
                output.put(2, "");//COUNTERID
            }

        } catch (Exception ex) {
            output.put(0, "X-0013");//CODE
            output.put(1, ex.getMessage());//MESSAGE
            output.put(2, "");//COUNTERID
        }

        return output;
    }

    /**
     * This overload takes a list of pages instead of a single PageNo, and sends each page's
     * subtext1 in the body under "pages". It sends no "pageno" parameter.
     */
    public SparseArray<String> SaveTakeCount(String Company,
                                             String Branch,
                                             String Counter,
                                             String BatchNo,
                                             boolean OverWrite,
                                             int CounterID,
                                             List<ComboItem> pages,
                                             List<TrolleyItem> items,
                                             String onLoop,
                                             int LOOPCount,
                                             boolean checkNull)



    {

        final SparseArray<String> output = new SparseArray<>();
        output.put(0, "X-000");//CODE
        output.put(1, "Failed To Connect");//MESSAGE
        output.put(2, "");//COUNTERID


        ResetGlobals();
        try {
            JSONObject json = null;

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {


                String url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_STOCKCOUNT_NEW");
                params.put("counter", Counter);
                params.put("on_loop", onLoop);
                params.put("overwrite", OverWrite ? "Y" : "N");
                params.put("loop_count", String.valueOf(LOOPCount));
                params.put("batchno", BatchNo);
                params.put("co", Company);
                params.put("branch", Branch);
                params.put("counterid", String.valueOf(CounterID));


                JSONObject postJ = this.getMainPostObject();


                JSONArray iarray = new JSONArray();
                JSONObject j = null;
                for (TrolleyItem item : items) {
                    j = Utils.getJSON(item);
                    if (j != null) {
                        iarray.put(j);
                    }
                }

                if (checkNull) {
                    if (iarray.length() <= 0) {
                        output.put(0, "X-APP");//CODE
                        output.put(1, "Sorry, Count Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data and Permissions.");//MESSAGE
                        output.put(2, "");//COUNTERID
                        return output;
                    }
                }


                postJ.put("items", iarray);

                JSONArray parray = new JSONArray();

                // Each page contributes only its subtext1 value. Null entries in the list would
                // throw, and the catch block below reports that as X-0013.
                for (ComboItem page : pages) {
                    parray.put(page.subtext1);
                }

                // Items are checked before pages, so an empty cart is reported first even when the
                // pages list is also empty.
                if (checkNull) {
                    if (parray.length() <= 0) {
                        output.put(0, "X-APP");//CODE
                        output.put(1, "Sorry, Pages Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data and Permissions.");//MESSAGE
                        output.put(2, "");//COUNTERID
                        return output;
                    }
                }
                postJ.put("pages", parray);


                params = this.AddGlobalParams(params, false);

                String std_JSON = postJ.toString();

                if (checkNull) {
                    if (std_JSON.isEmpty()) {
                        output.put(0, "X-APP");//CODE
                        output.put(1, "Sorry, JSON Can Not Be Empty.\nPlease Check Your Device Data and Permissions.");//MESSAGE
                        output.put(2, "");//COUNTERID
                        return output;
                    }
                }

                // The whole request goes out in one call carrying both "items" and "pages".
                // Nothing is split into batches here.
                json = HttpRequestJSONLong(url, params, std_JSON);

                if (json == null) {
                    output.put(0, "X-NULL");//CODE
                    output.put(1, "No response from the server (" + this.ServerURL + "V1/)." + this.FailedResultTips);//MESSAGE
                    output.put(2, "");//COUNTERID
                } else if (json.getString("CODE").equalsIgnoreCase("0")) {
                    output.put(0, Utils.JSON_String(json, "CODE"));
                    output.put(1, Utils.JSON_String(json, "MESSAGE"));
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, Utils.JSON_String(json, "MESSAGE"));
                        output.put(2, "");//COUNTERID
                    } else {
                        output.put(0, Utils.JSON_String(json, "CODE"));
                        output.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status.");
                        output.put(2, "");//COUNTERID
                    }
                }


            } else {
                output.put(0, "X-APP");//CODE
                output.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");//MESSAGE
                output.put(2, "");//COUNTERID
            }

        } catch (Exception ex) {
            output.put(0, "X-0013");//CODE
            output.put(1, ex.getMessage());//MESSAGE
            output.put(2, "");//COUNTERID
        }

        return output;
    }

}
