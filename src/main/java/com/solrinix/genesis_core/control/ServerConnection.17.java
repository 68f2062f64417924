package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysAppWidget;
import java.io.InputStream;
import org.json.JSONObject;

// Methods that send app-management requests to the cloud service and turn the replies into result arrays.
public class ServerConnection {
    /**
     * This is the base URL that each request path is appended to. It needs a trailing slash,
     * because "V1/..." is joined directly onto it.
     */
    public String ServerURL;
    
    //region SERVER PUT FUNCTIONS (DATA MANAGEMENT)

    public SparseArray<String> saveAppBanner(String code, String subcode, String description,
                                                    String from, String to,
                                                    ListMultimap<InputStream, String> files){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        // Globals are reset before the app ID is read and before AddGlobalParams runs. The request
        // is built from the state left after this call.
        ResetGlobals();
        try {
            // Slot 0 holds the result code, slot 1 the message, and slot 2 is "" on every path in
            // these methods. Each branch below overwrites slots 0 and 1, so the "X-000" defaults
            // only serve as initial values.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                // The app ID goes into the path upper-cased, so "abc" and "ABC" hit the same
                // endpoint.
                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_APP_BANNER");
                params.put("app", code);
                params.put("code", subcode);
                params.put("description", description);
                params.put("from", from);
                params.put("to", to);
                // "ls" is always "Y" and is added after the action fields. AddGlobalParams then
                // receives the full map.
                params.put("ls", "Y");
                // This upload goes through the multipart HttpRequest with the file streams, unlike
                // the other methods here, which post the main post object as a JSON body.
                JSONObject joResponse = HttpRequest(URI, files, AddGlobalParams(params, false));
                if (joResponse != null) {
                    // getString throws when CODE is absent, and the catch then returns X-0013 with
                    // the JSON error text. The comparison ignores case, so only a code equal to
                    // "0" counts as success.
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        // On success, slot 2 keeps the "" set at the start.
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        // A missing MESSAGE also throws from getString and ends as X-0013, not in
                        // the branch below.
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            // The server code is copied into the text, so the caller still sees
                            // what failed when MESSAGE is empty.
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    // X-NULL means the request produced no JSON object. It is kept apart from
                    // X-0013, which means an exception was thrown.
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                // The current value is quoted in the message, so an empty ID shows as ''.
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            // Any exception from building parameters, the request or reading the reply lands here.
            // getMessage may be null, so slot 1 can hold null.
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Uploads an image to a folder with the same reply handling as saveAppBanner. The files
     * multimap maps each stream to its name entries.
     */
    public SparseArray<String> saveAppImage(String folder, String code, String subcode, String description,
                                                    ListMultimap<InputStream, String> files){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String grp_subcode;
                // An empty subcode falls back to the code, so the image is grouped under its own
                // code. A null subcode throws here and ends as X-0013.
                if (subcode.isEmpty()) {
                    grp_subcode = code;
                } else {
                    grp_subcode = subcode;
                }

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_APP_IMAGE");
                params.put("subcode", grp_subcode);
                params.put("code", code);
                params.put("description", description);
                params.put("folder", folder);
                params.put("ls", "Y");
                // Like the banner upload, this call goes through the multipart HttpRequest with
                // the given streams.
                JSONObject joResponse = HttpRequest(URI, files, AddGlobalParams(params, false));
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Saves one numbered parameter value for a company and module. param_no is sent as its decimal
     * text.
     */
    public SparseArray<String> saveAppParam(String param_company, int param_no, String mod, String value){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_APP_PARAM");
                params.put("paramno", String.valueOf(param_no));
                params.put("mod", mod);
                params.put("value", value);
                params.put("company", param_company);
                params.put("ls", "Y");
                // The main post object is turned into a string here, so its contents at call time
                // are what get sent.
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                // A null reply falls to X-NULL. A reply without CODE or MESSAGE falls to X-0013
                // through the catch.
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Saves a coupon with its code, description and date range. The date strings are passed
     * through unchanged.
     */
    public SparseArray<String> saveAppCoupon(int id, String coupon_code, float discount, String description,
                                                     String date_from, String date_to){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_APP_COUPON");
                // The float is multiplied by 1000 and sent in float text form, so a discount of
                // 12.5 goes out as "12500.0" and 0.1f can go out with float rounding. The server
                // sees the scaled value.
                params.put("amount", String.valueOf(discount*1000));
                params.put("code", coupon_code);
                params.put("desc", description);
                params.put("from", date_from);
                params.put("to", date_to);
                // The id is sent as decimal text. What a given id means, such as a new or an
                // existing record, is decided by the server.
                params.put("id", String.valueOf(id));
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Sends every field of the widget as a separate parameter. A null widget throws on the first
     * field read and returns X-0013.
     */
    public SparseArray<String> saveAppWidget(SysAppWidget AppWidget){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_APP_WIDGET");
                // Numeric fields are sent as decimal text. String fields that are null are handed
                // to the multimap as they are.
                params.put("id", String.valueOf(AppWidget.RECID));
                params.put("line", String.valueOf(AppWidget.LINE));
                params.put("max_items", String.valueOf(AppWidget.MAX_ITEMS));
                params.put("page", AppWidget.PAGE);
                params.put("app", AppWidget.APP);
                params.put("type", AppWidget.TYPE);
                params.put("desc", AppWidget.DESCRIPTION);
                params.put("display", AppWidget.DISPLAY);
                params.put("view_more", AppWidget.VIEW_MORE);
                params.put("layout", AppWidget.LAYOUT);
                params.put("param", AppWidget.PARAM);
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Sends one push notification to all listed devices in a single request. The title, body,
     * action and the five params are passed through unchanged.
     */
    public SparseArray<String> SendPushNotification(String p_fcmProjectId,
                                                    String p_pushTitle, String p_pushBody,
                                                    String notification_action, String txtp, String docno,
                                                    String notification_param1, String notification_param2,
                                                    String notification_param3, String notification_param4,
                                                    String notification_param5, String[] p_deviceIDs){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "PUSH_NOTIFICATION");
                // The project ID is sent as given, and this method does not check it.
                params.put("fcm_project", p_fcmProjectId);
                params.put("title", p_pushTitle);
                params.put("body", p_pushBody);
                params.put("noti_action", notification_action);
                params.put("docno", docno);
                params.put("txtp", txtp);
                params.put("noti_param1", notification_param1);
                params.put("noti_param2", notification_param2);
                params.put("noti_param3", notification_param3);
                params.put("noti_param4", notification_param4);
                params.put("noti_param5", notification_param5);
                // Each device is added under the same "devices[]" key. The multimap keeps
                // duplicates and order, so three IDs give three entries. An empty array sends no
                // device entry at all. A null array throws here, and the catch turns that into
                // X-0013.
                for (String deviceID : p_deviceIDs) {
                    params.put("devices[]", deviceID);
                }
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Deletes one widget by record ID. The reply handling is the same as for the save calls.
     */
    public SparseArray<String> removeAppWidget(int RecID){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "REMOVE_APP_WIDGET");
                params.put("id", String.valueOf(RecID));
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Deletes one stock blacklist entry by record ID through REMOVE_STK_APPBLACKLIST.
     */
    public SparseArray<String> removeAppStockBlacklist(int RecID){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "REMOVE_STK_APPBLACKLIST");
                params.put("id", String.valueOf(RecID));
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }

    /**
     * Moves a widget to a new line. The record and line it displaces are sent too, so the server
     * gets both sides of the move in one request.
     */
    public SparseArray<String> changeAppWidgetLine(String p_page, String p_app, int p_recid, int p_new_line, int p_old_recid, int p_old_line){
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URI = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "CHANGE_APP_WIDGET_LINE");
                // recid and line describe the moved widget, while old_recid and old_line describe
                // the other record. Mixing up the pairs sends the wrong positions.
                params.put("recid", String.valueOf(p_recid));
                params.put("line", String.valueOf(p_new_line));
                params.put("old_line", String.valueOf(p_old_line));
                params.put("old_recid", String.valueOf(p_old_recid));
                // page and app come from the arguments, not from the session. They can differ from
                // the current app ID used in the URI.
                params.put("page", p_page);
                params.put("app", p_app);
                params.put("ls", "Y");
                JSONObject joResponse = HttpRequestJSON(URI, AddGlobalParams(params, false), getMainPostObject().toString());
                if (joResponse != null) {
                    if (joResponse.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(joResponse, "CODE"));
                        response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                    }else {
                        if (!joResponse.getString("MESSAGE").isEmpty()) {
                            // Returned error with message
                            response.put(0, Utils.JSON_String(joResponse, "CODE"));
                            response.put(1, Utils.JSON_String(joResponse, "MESSAGE"));
                            response.put(2, "");
                        }else{
                            // Returned error without message - put the server code into the message
                            String serverCode = Utils.JSON_String(joResponse, "CODE");
                            response.put(0, serverCode);
                            response.put(1, "[CLOUD] Server returned code [" + serverCode + "] with no message. Check GenChat service status.");
                            response.put(2, "");
                        }
                    }
                }else{
                    response.put(0, "X-NULL");
                    response.put(1, "The cloud service did not return a result. Please try again.");
                    response.put(2, "");
                }

            }else{
                // App ID is empty - this is a client-side configuration error.
                response.put(0, "X-APP");
                response.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                response.put(2, "");
            }
        }catch (Exception e){
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
    }
}
