package com.solrinix.genesis_core.control;

import android.util.Log;
import com.google.common.collect.ListMultimap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConnection {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    final OkHttpClient quick_client;
    final OkHttpClient long_client;
    public StringBuilder ErrorMessage = new StringBuilder();

    public JSONObject HttpRequestJSONLong(String Url, ListMultimap<String, String> Params, String jsonString) {
        JSONObject toReturn;
        Response response = null;
        try {
            toReturn = null;
            ErrorMessage.setLength(0);
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(Url)).newBuilder();
            for (String key : Params.keySet()) {
                for (String value : Params.get(key)) {
                    if (value != null) {
                        urlBuilder.addQueryParameter(key, value);
                    }
                }
            }
            String finalUrl = urlBuilder.build().toString();
            RequestBody formBody = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
            Request.Builder builder = new Request.Builder()
                    .url(finalUrl);
            if (GLOBAL_SESSION.CurrentProfile != null) {
                builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                        .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                        .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                        .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                        .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                        .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                        .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
            }
            builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            Request request = builder.post(formBody)
                    .build();
            response = executeWithRetry(long_client, request);
            String responseData = "";
            if (response.body() != null) {
                responseData = response.body().string();
            }
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
        } catch (Exception e0) {
            Log.e("ServerConnection", e0.getMessage(), e0);
            return Utils.JsonResponseObject("NET", e0.getMessage() != null ? e0.getMessage() : e0.toString());
        }
        try {
            if (response != null) {   // đóng kết nối
                response.close();
            }
        } catch (Exception e1) {
            Log.e("ServerConnection", e1.getMessage(), e1);
        }
        return toReturn;
    }
    public JSONObject HttpRequestJSON(ListMultimap<String, String> HeaderParams, String Url, ListMultimap<String, String> Params, String jsonString) {
        JSONObject toReturn;
        Response response = null;
        try {
            toReturn = null;
            ErrorMessage.setLength(0);
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(Url)).newBuilder();
            for (String key : Params.keySet()) {
                for (String value : Params.get(key)) {
                    if (value != null) {
                        urlBuilder.addQueryParameter(key, value);
                    }
                }
            }
            String finalUrl = urlBuilder.build().toString();
            RequestBody formBody = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
            Request.Builder builder = new Request.Builder()
                    .url(finalUrl);
            if (GLOBAL_SESSION.CurrentProfile != null) {
                builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                        .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                        .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                        .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                        .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                        .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                        .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
            }
            builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            try {
                for (String key : HeaderParams.keySet()) {
                    for (String value : HeaderParams.get(key)) {
                        if (value != null) {
                            builder.addHeader(key, value);
                        }
                    }
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            Request request = builder.post(formBody).build();
            response = executeWithRetry(quick_client, request);
            String responseData = "";
            if (response.body() != null) {
                // response.body().string() = thao tac IO nên phải nằm trong khối try
                responseData = response.body().string();
            }
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
        } catch (Exception e0) {
            Log.e("ServerConnection", e0.getMessage(), e0);
            return Utils.JsonResponseObject("NET", e0.getMessage() != null ? e0.getMessage() : e0.toString());
        }
        try {
            if (response != null) {   // đóng kết nối
                response.close();
            }
        } catch (Exception e1) {
            Log.e("ServerConnection", e1.getMessage(), e1);
        }
        return toReturn;
    }
    public JSONObject HttpRequestJSON(String Url, String AuthToken, ListMultimap<String, String> Params, String jsonString) {
        JSONObject toReturn;
        Response response = null;
        try {
            toReturn = null;
            ErrorMessage.setLength(0);
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(Url)).newBuilder();
            for (String key : Params.keySet()) {
                for (String value : Params.get(key)) {
                    if (value != null) {
                        urlBuilder.addQueryParameter(key, value);
                    }
                }
            }
            String finalUrl = urlBuilder.build().toString();
            RequestBody formBody = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
            Request.Builder builder = new Request.Builder()
                    .url(finalUrl);
            builder.addHeader("Authorization", "Bearer " + AuthToken);
            if (GLOBAL_SESSION.CurrentProfile != null) {
                builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                        .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                        .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                        .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                        .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                        .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                        .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
            }
            builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            Request request = builder.post(formBody).build();
            response = executeWithRetry(quick_client, request);
            String responseData = "";
            if (response.body() != null) {
                responseData = response.body().string();
            }
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
        } catch (Exception e0) {
            Log.e("ServerConnection", e0.getMessage(), e0);
            try {
                toReturn = new JSONObject("{\"CODE\": \"13.3\","
                        + "\"MESSAGE\": \"NET ERROR: <br>"
                        + (e0.getMessage() != null ? e0.getMessage() : e0.toString())
                        + "\""
                        + "}");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            return toReturn;
        }
        try {
            if (response != null) {   // đóng kết nối
                response.close();
            }
        } catch (Exception e1) {
            Log.e("ServerConnection", e1.getMessage(), e1);
        }
        return toReturn;
    }
    public JSONObject HttpRequestLong(String Url, ListMultimap<String, String> Params) throws IOException {
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(Url)).newBuilder();
        for (String key : Params.keySet()) {
            for (String value : Params.get(key)) {
                if (value != null) {
                    urlBuilder.addQueryParameter(key, value);
                }
            }
        }
        ErrorMessage.setLength(0);
        String finalUrl = urlBuilder.build().toString();
        Request.Builder builder = new Request.Builder()
                .url(finalUrl);
        if (GLOBAL_SESSION.CurrentProfile != null) {
            builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                    .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                    .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                    .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                    .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                    .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                    .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
        }
        builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
        Request request = builder
                .build();
        try (Response response = executeWithRetry(long_client, request)) {
            String responseData = "";
            if (response.body() != null) {
                responseData = response.body().string();
            }
            JSONObject toReturn;
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
            return toReturn;
        }
    }

    public JSONObject HttpRequest(String Url, String FileParam, InputStream InputStream, String MimeType, ListMultimap<String, String> Params) throws IOException {
        ErrorMessage.setLength(0);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBodyBuilder.addFormDataPart(FileParam, "gen_file." + Utils.getFileExtensionFromMimeType(MimeType), RequestBodyUtil.create(MediaType.parse(MimeType), InputStream)).build();
        for (String key : Params.keySet()) {
            for (String value : Params.get(key)) {
                if (value != null) {
                    requestBodyBuilder.addFormDataPart(key, value);
                }
            }
        }
        Request.Builder builder = new Request.Builder()
                .url(Url);
        if (GLOBAL_SESSION.CurrentProfile != null) {
            builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                    .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                    .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                    .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                    .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                    .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                    .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
        }
        builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
        Request request = builder.post(requestBodyBuilder.build())
                .build();
        try (Response response = executeWithRetry(long_client, request)) {
            String responseData = "";
            if (response.body() != null) {
                responseData = response.body().string();
            }
            JSONObject toReturn;
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
            return toReturn;
        }
    }

    public JSONObject HttpRequestToken(String Url, String AuthToken,
                                       String FileParam,
                                       InputStream InputStream,
                                       String MimeType, ListMultimap<String, String> Params) throws IOException {
        Response response = null;
        JSONObject toReturn = null;
        try {
            ErrorMessage.setLength(0);
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            requestBodyBuilder.addFormDataPart(FileParam, "gen_file." + Utils.getFileExtensionFromMimeType(MimeType), RequestBodyUtil.create(MediaType.parse(MimeType), InputStream)).build();
            for (String key : Params.keySet()) {
                for (String value : Params.get(key)) {
                    if (value != null) {
                        requestBodyBuilder.addFormDataPart(key, value);
                    }
                }
            }
            Request.Builder builder = new Request.Builder()
                    .url(Url);
            builder.addHeader("Authorization", "Bearer " + AuthToken);
            if (GLOBAL_SESSION.CurrentProfile != null) {
                builder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST)
                        .addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT)
                        .addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME)
                        .addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER)
                        .addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD)
                        .addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode)
                        .addHeader("app-id", GLOBAL_SESSION.CurrentProfile.AppID);
            }
            builder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);
            Request request = builder
                    .post(requestBodyBuilder.build())
                    .build();
            response = executeWithRetry(long_client, request);
            String responseData = "";
            if (response.body() != null) {
                responseData = response.body().string();
            }
            if (responseData.isEmpty()) {
                toReturn = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            } else {
                try {
                    if (Utils.isValidJson(responseData)) {
                        toReturn = new JSONObject(responseData);
                    } else {
                        toReturn = Utils.JsonResponseObject("HTTP", responseData);
                    }
                } catch (Throwable e) {
                    toReturn = Utils.JsonResponseObject("HTTP", Utils.escape(responseData));
                }
            }
        } catch (Exception e0) {
            Log.e("ServerConnection", e0.getMessage(), e0);
            return Utils.JsonResponseObject("NET", e0.getMessage() != null ? e0.getMessage() : e0.toString());
        }
        try {
            if (response != null) {   // đóng kết nối
                response.close();
            }
            return toReturn;
        } catch (Exception e1) {
            Log.e("ServerConnection", e1.getMessage(), e1);
            return Utils.JsonResponseObject("NET", e1.getMessage() != null ? e1.getMessage() : e1.toString());
        }
    }
}
