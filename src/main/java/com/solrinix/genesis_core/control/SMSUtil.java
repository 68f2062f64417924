/*
 * Sends SMS text through an HTTP GET interface that answers in JSON. Send builds the query
 * parameters from the constructor's credentials plus the message and number. It calls HttpRequest
 * only when the number is non-empty and the host name, uppercased and trimmed, equals one fixed
 * host. HttpRequest adds the parameters to the URL, makes a blocking call through the shared
 * connection pool and parses the body.
 */
package com.solrinix.genesis_core.control;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SMSUtil {
    private final String Host_Name;
    private final String URLAddress;
    private final String UserCode;
    private final String Password;

    /**
     * Each instance builds its own client but shares GLOBAL_SESSION's connection pool.
     */
    final OkHttpClient client = new OkHttpClient.Builder().connectionPool(GLOBAL_SESSION.SHARED_HTTP_CONNECTION_POOL).build();
    public final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    public SMSUtil(String hostname, String urlAddress, String userCODE, String userPass){
        this.Host_Name = hostname;
        this.URLAddress = urlAddress;
        this.UserCode = userCODE;
        this.Password = userPass;


    }


    public JSONObject HttpRequest(String URL, HashMap<String, String> params) throws IOException {

        JSONObject jso = null;
        // An unparsable URL makes requireNonNull throw NullPointerException before any request is
        // made.
        HttpUrl.Builder url = Objects.requireNonNull(HttpUrl.parse(URL)).newBuilder();

        for (Map.Entry<String, String> entry : params.entrySet())
        {
            // Parameters are added in the HashMap's iteration order, which is unspecified.
            url.addQueryParameter(entry.getKey(),entry.getValue());
        }

        URL =  url.build().toString();
        Request request = new Request.Builder().url(URL).header("User-Agent",  GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION).build();
        // execute() blocks the calling thread, and network failures propagate to the caller as
        // IOException.
        Response response = client.newCall(request).execute();

        String RESPONSE = Objects.requireNonNull(response.body()).string();

        // A body that is empty or not valid JSON is replaced by an object with CODE and MESSAGE
        // keys, so callers get null only if that substitute fails to parse.
        if (!RESPONSE.isEmpty()) {
            try{
                jso = new JSONObject(RESPONSE);
            } catch (Throwable t) {
                try {
                    jso = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": " + "\"JSON ERROR: <br>" + t.getMessage() +"\"}");
                } catch (Throwable tt) {
                    // falls through and returns null
                }
            }

        }else{

            try {
                jso = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
            } catch (Throwable tt) {
                // falls through and returns null
            }

        }
        return  jso;
    }


    public boolean Send(String MSG, String TelNo){

        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("username", this.UserCode);
            params.put("password", this.Password);
            params.put("action", "message_send");

            params.put("to", TelNo);
            params.put("text", MSG);

            // A null number or host name throws here, and the catch below turns that into false.
            if(!(TelNo.isEmpty())&&("API.PANACEAMOBILE.COM".equals(this.Host_Name.toUpperCase().trim()))){

                JSONObject resp = HttpRequest(this.URLAddress,params);
                if(resp!=null){
                    // Only a status equal to "1", ignoring case, counts as sent; a missing status
                    // throws JSONException, which also ends in false.
                    return resp.getString("status").equalsIgnoreCase("1");
                }

            }

        } catch (Exception ignored) {
        }
        return false;

    }

}
