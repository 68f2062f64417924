package com.solrinix.genesis_core.control;

import android.util.Log;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class ServerConnection {

    private static final String TAG = "ServerConnection";
    public static final String ESC_QUOT = "\"";
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");
    public String ServerURL;  // http(s)://ServerHost/
    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    public String ServerHost;  // host[:port]

    final OkHttpClient long_client;
    final OkHttpClient quick_client;

    // This token is for security and validation
    public final String GENCHAT_URL = "https://chat.vendor.example/";
    public final String GENCHAT_MESSENGER = "ONLINE";
    public final String GENCHAT_USERCODE = "ONLINE";
    public final String GENCHAT_API_TOKEN = "YOUR_API_TOKEN";
    public final String GENCHAT_API_CO = "ACME";
    public final String GENCHAT_API_VERSION = "V3";
    public final String GENCHAT_BEARER_TOKEN = "YOUR_BEARER_TOKEN";

    // === RETRY COSNTANTS ONLY ===
    private static final int RETRY_MAX = 10;
    private static final int RETRY_SLEEP_MS = 5000;
    private static final int RETRY_IO_MAX = 3;


    public ServerConnection() {
        // Get Long Timeout Connection
        long_client = Utils.getUnsafeOkHttpClient(0);
        quick_client = Utils.getUnsafeOkHttpClient(GLOBAL_SESSION.NET_TIMEOUT);

        FailedResultTips.append("<h3>What you can check</h3>")
                .append("1. Confirm this device is connected to the network.<br/>")
                .append("2. Confirm the server is switched on and connected to the network.<br/>")
                .append("3. Confirm the connection is fast enough on both the device and the server.<br/>")
                .append("4. Confirm Genesis is running on the server.<br/>")
                .append("5. If the problem continues, contact your system administrator.<br/>");

        // Setup of the server's URL and host information if we have multi source branch
        if (GLOBAL_SESSION.CurrentProfile != null) {
            ServerURL = GLOBAL_SESSION.CurrentProfile.ServerProtocol
                    + GLOBAL_SESSION.CurrentProfile.ServerHost + "/";
            ServerHost = GLOBAL_SESSION.CurrentProfile.ServerHost;
        } else {
            // Set up defaults
            ServerURL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/";
            ServerHost = GLOBAL_SESSION.CLOUDHOST;
        }
    }

    private Response executeWithRetry(OkHttpClient okHttpClient, Request request) throws IOException {

        IOException lastIOException = null;

        for (int ioAttempt = 1; ioAttempt <= RETRY_IO_MAX; ioAttempt++) {
            try {
                Response resp = okHttpClient.newCall(request).execute();

                // Success (or non-retriable status)
                if (!isRetryableCode(resp.code())) {
                    return resp;
                }

                // Consume and close body for retriable codes to free pool
                okhttp3.ResponseBody body = resp.body();
                String bodyStr = (body != null) ? body.string() : "";
                resp.close();

                for (int i = 1; i <= RETRY_MAX; i++) {

                    if (!bodyStr.isEmpty())
                        Log.w(TAG, "HTTP " + resp.code() + " [" + bodyStr + "] retry " + i + "/" + RETRY_MAX);
                    else
                        Log.w(TAG, "HTTP " + resp.code() + "  retry " + i + "/" + RETRY_MAX);

                    // Sleep a fixed 5s each attempt
                    try {
                        Thread.sleep(RETRY_SLEEP_MS);
                    } catch (InterruptedException _ie) {
                        Thread.currentThread().interrupt();
                    }

                    Response r2 = okHttpClient.newCall(request).execute();
                    if (!isRetryableCode(r2.code()) || i == RETRY_MAX) {
                        // success OR final attempt -> return to caller so existing logic handles it
                        return r2;
                    }
                    // else close and keep looping
                    r2.close();
                }

            } catch (IOException ioe) {
                lastIOException = ioe;
                Log.w(TAG, "IOException attempt " + ioAttempt + "/" + RETRY_IO_MAX + ": "
                        + lastIOException.getMessage());
                if (ioAttempt < RETRY_IO_MAX) {
                    try {
                        Thread.sleep(RETRY_SLEEP_MS);
                    } catch (InterruptedException _ie) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        // All IO attempts failed
        throw lastIOException;
    }

    public JSONObject getDBCONN() throws Exception {
        JSONObject _dbobj = new JSONObject();

        if (GLOBAL_SESSION.CurrentProfile != null) {
            _dbobj.put("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            _dbobj.put("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            _dbobj.put("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            _dbobj.put("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            _dbobj.put("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            _dbobj.put("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
            _dbobj.put("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
        }

        return _dbobj;
    }

    public JSONObject getMainPostObject() throws Exception {
        JSONObject postobj = new JSONObject();
        postobj.put("db", getDBCONN());
        return postobj;
    }

    public JSONObject HttpRequestPlain(String ServerURL, ListMultimap<String, String> params) throws IOException {
        // Add query parameters
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();

        for (String name : params.keySet()) {
            List<String> values = params.get(name);

            // Add each value as a separate query parameter
            for (String value : values) {
                if (value != null) {
                    urlBuilder.addQueryParameter(name, value);
                }
            }
        }
        // Make Sure the Error Message is always set to zero incase it needs to be used
        ErrorMessage.setLength(0);
        String url = urlBuilder.build().toString();
        Request.Builder request = new Request.Builder().url(url);
        request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
        Response response = executeWithRetry(quick_client, request.build());
        String jsonData;
        JSONObject jsonResult;
        try {
            jsonData = (response.body() != null) ? response.body().string() : "";
            if (jsonData.isEmpty()) {
                jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(jsonData)) {
                        jsonResult = new JSONObject(jsonData);
                    } else
                        jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                } catch (Throwable t) {
                    jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                }
            }
        } finally {
            if (response != null)
                response.close();
        }

        return jsonResult;
    }

    public JSONObject HttpRequest(String ServerURL, ListMultimap<String, String> params) throws IOException {
        // Add query parameters
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();

        for (String name : params.keySet()) {
            List<String> values = params.get(name);

            // Add each value as a separate query parameter
            for (String value : values) {
                if (value != null) {
                    urlBuilder.addQueryParameter(name, value);
                }
            }
        }
        // Make Sure the Error Message is always set to zero incase it needs to be used
        ErrorMessage.setLength(0);
        String url = urlBuilder.build().toString();
        Request.Builder request = new Request.Builder().url(url);

        // Add DB CONNECTION if it exists
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            request.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
            request.addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
        }

        request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
        Response response = executeWithRetry(quick_client, request.build());
        String jsonData;
        JSONObject jsonResult;
        try {
            jsonData = (response.body() != null) ? response.body().string() : "";
            if (jsonData.isEmpty()) {
                jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(jsonData)) {
                        jsonResult = new JSONObject(jsonData);
                    } else
                        jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                } catch (Throwable t) {
                    jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                }
            }
        } finally {
            if (response != null)
                response.close();
        }

        return jsonResult;
    }

    public JSONObject HttpRequestPost(String ServerURL, ListMultimap<String, String> params, String MediaType, String JSONData) throws IOException {

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse(MediaType), JSONData);
        // Make Sure the Error Message is always set to zero incase it needs to be used
        ErrorMessage.setLength(0);

        // Add query parameters
        HttpUrl.Builder httpUrlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();

        for (String name : params.keySet()) {
            List<String> values = params.get(name);

            // Add each value as a separate query parameter
            for (String value : values) {
                if (value != null) {
                    httpUrlBuilder.addQueryParameter(name, value);
                }
            }
        }
        String url = httpUrlBuilder.build().toString();
        Request.Builder request = new Request.Builder().url(url);

        // Add DB CONNECTION if it exists
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            request.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
            request.addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
        }

        request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
        request = request.method("POST", body);
        Response response = executeWithRetry(quick_client, request.build());
        String jsonData;
        JSONObject jsonResult;
        try {
            jsonData = (response.body() != null) ? response.body().string() : "";
            if (jsonData.isEmpty()) {
                jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(jsonData)) {
                        jsonResult = new JSONObject(jsonData);
                    } else
                        jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                } catch (Throwable t) {
                    jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                }
            }
        } finally {
            if (response != null)
                response.close();
        }

        return jsonResult;
    }

    public JSONObject HttpRequestJSONPlain(String ServerURL, ListMultimap<String, String> params, String JSON) {
        try {
            // Make Sure the Error Message is always set to zero in case it needs to be used
            ErrorMessage.setLength(0);
            // Add query parameters
            HttpUrl.Builder httpUrlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();
            for (String name : params.keySet()) {
                List<String> values = params.get(name);
                // Add each value as a separate query parameter
                for (String value : values) {
                    if (value != null) {
                        httpUrlBuilder.addQueryParameter(name, value);
                    }
                }
            }

            String url = httpUrlBuilder.build().toString();
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, JSON);
            Request.Builder request = new Request.Builder().url(url);
            request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            request = request.post(body);
            // Always use http timeouts
            Response response = executeWithRetry(quick_client, request.build());

            String jsonData;
            JSONObject jsonResult;

            try {
                jsonData = (response.body() != null) ? response.body().string() : "";
                if (jsonData.isEmpty()) {
                    jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
                } else {
                    try {
                        if (Utils.isValidJson(jsonData)) {
                            jsonResult = new JSONObject(jsonData);
                        } else
                            jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                    } catch (Throwable t) {
                        jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                    }
                }
            } finally {
                if (response != null)
                    try {
                        response.close();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
            }
            return jsonResult;
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString());
        }
    }

    public JSONObject HttpRequestJSON(AppProfile Profile, String ServerURL, ListMultimap<String, String> params, String JSON) {
        Response response = null;
        try {
            // Make Sure the Error Message is always set to zero in case it needs to be used
            ErrorMessage.setLength(0);
            // Add query parameters
            HttpUrl.Builder httpUrlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();
            for (String name : params.keySet()) {
                List<String> values = params.get(name);
                // Add each value as a separate query parameter
                for (String value : values) {
                    if (value != null) {
                        httpUrlBuilder.addQueryParameter(name, value);
                    }
                }
            }

            String url = httpUrlBuilder.build().toString();
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, JSON);
            Request.Builder request = new Request.Builder().url(url);

            // Add DB CONNECTION if it exists
            if (Profile != null) {
                request.addHeader("db_host", Profile.Primary_DB_HOST);
                request.addHeader("db_port", Profile.Primary_DB_PORT);
                request.addHeader("db_name", Profile.Primary_DB_NAME);
                request.addHeader("db_user", Profile.Primary_DB_USER);
                request.addHeader("db_pwd", Profile.Primary_DB_PWD);
                request.addHeader("client", Profile.ServerCode);
                request.addHeader("app-id", Profile.AppID);
            }

            request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            request = request.post(body);
            // Always use http timeouts
            response = executeWithRetry(quick_client, request.build());

            String jsonData;
            JSONObject jsonResult;

            try {
                jsonData = (response.body() != null) ? response.body().string() : "";
                if (jsonData.isEmpty()) {
                    jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
                } else {
                    try {
                        if (Utils.isValidJson(jsonData)) {
                            jsonResult = new JSONObject(jsonData);
                        } else
                            jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                    } catch (Throwable t) {
                        jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                    }
                }
            } finally {
                if (response != null)
                    try {
                        response.close();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
            }
            return jsonResult;
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString());
        }
    }

    public JSONObject HttpRequestJSON(String ServerURL, ListMultimap<String, String> params, String JSON) {
        Response response = null;
        try {
            // Make Sure the Error Message is always set to zero in case it needs to be used
            ErrorMessage.setLength(0);
            // Add query parameters
            HttpUrl.Builder httpUrlBuilder = Objects.requireNonNull(HttpUrl.parse(ServerURL)).newBuilder();
            for (String name : params.keySet()) {
                List<String> values = params.get(name);
                // Add each value as a separate query parameter
                for (String value : values) {
                    if (value != null) {
                        httpUrlBuilder.addQueryParameter(name, value);
                    }
                }
            }

            String url = httpUrlBuilder.build().toString();
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, JSON);
            Request.Builder request = new Request.Builder().url(url);

            // Add DB CONNECTION if it exists
            if (GLOBAL_SESSION.CurrentProfile != null) {
                request.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                request.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                request.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                request.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                request.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
                request.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
                request.addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
            }

            request.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            request = request.post(body);
            // Always use http timeouts
            response = executeWithRetry(quick_client, request.build());
            String jsonData;
            JSONObject jsonResult;

            try {
                jsonData = (response.body() != null) ? response.body().string() : "";
                if (jsonData.isEmpty()) {
                    jsonResult = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
                } else {
                    try {
                        if (Utils.isValidJson(jsonData)) {
                            jsonResult = new JSONObject(jsonData);
                        } else
                            jsonResult = Utils.JsonResponseObject("HTTP", jsonData);
                    } catch (Throwable t) {
                        jsonResult = Utils.JsonResponseObject("HTTP", Utils.escape(jsonData));
                    }
                }
            } finally {
                if (response != null)
                    try {
                        response.close();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
            }
            return jsonResult;
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString());
        }
    }

}
