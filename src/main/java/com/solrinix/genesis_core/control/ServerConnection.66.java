package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.vcAppStoreDevices;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection
{
    public String ServerURL;
    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();

    public interface ProgressListener
    {
        void onProgressMessage(String message);
    }



    /**
     * Always returns a list and never null. On any failure the list is empty and the reason is
     * appended to ErrorMessage as HTML, so callers must check ErrorMessage to tell an empty result
     * from an error.
     */
    public List<vcAppStoreDevices> GetvcAppStoreDevices(String keywords, String co, String branch, String customer,
                                                        String app, int page, int page_max, boolean page_max_enabled){
        List<vcAppStoreDevices> vcAppStoreDevices = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return vcAppStoreDevices;
            }
            String API_URL = ServerURL + "V1//PUBLIC";
            // A multimap is used so a key may carry more than one value. AddGlobalParams may
            // append further entries.
            ListMultimap<String, String> query_params = ArrayListMultimap.create();
            query_params.put("action", "CUSTOMER-APP-DEVICES");
            query_params.put("keyword", keywords);
            query_params.put("customer", customer);
            query_params.put("co", co);
            query_params.put("branch", branch);
            query_params.put("appid", app);
            query_params.put("page", String.valueOf(page));
            query_params.put("pagemax", String.valueOf(page_max));
            // When pagination is "N", page and pagemax are still sent as they are.
            query_params.put("pagination", page_max_enabled ? "Y" : "N");
            query_params = AddGlobalParams(query_params, false);
            JSONObject responses = HttpRequestJSON(API_URL, query_params, getMainPostObject().toString());
            if(responses == null){
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips);
                return vcAppStoreDevices;
            }
            if(responses.getString("CODE").equalsIgnoreCase("0")){
                // A RESULT that is not an array yields an empty list with no error message added.
                if (responses.get("RESULT") instanceof JSONArray) {
                    JSONArray ja_result = responses.getJSONArray("RESULT");
                    for (int i = 0; i < ja_result.length(); i++){
                        JSONObject json = ja_result.getJSONObject(i);
                        // getJSONObject throws on a non-object entry rather than returning null.
                        // One bad entry therefore drops the whole list into the catch, and items
                        // added before it are kept.
                        if (json != null){
                            vcAppStoreDevices.add(JSONObjectConvert.JSON2VCAPPSTOREDEVICE(json));
                        }
                    }
                }
            }else{
                // A missing MESSAGE key throws here and is reported as "X-0013" instead of the
                // server's code.
                if(!responses.getString("MESSAGE").isEmpty()){
                    ErrorMessage.append("CODE: <b>").append(responses.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(responses.getString("MESSAGE")).append("</b>");
                }else{
                    ErrorMessage.append("CODE: <b>").append(responses.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
            }
            // Reached for both success and server error codes, but skipped on a null response and
            // on exceptions.
            SetGlobals(responses);
        }catch (Exception e){
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return vcAppStoreDevices;
    }

    /**
     * Result slots: 0 is the code, 1 is the message, and 2 is the sheet number. Slot 2 is
     * non-empty only when the server answers CODE "0". The defaults "X-000" and "Failed To
     * Connect" stand unless a later branch overwrites them.
     */
    public SparseArray<String> UpdateGenRenewals(final genRenewals db){
        SparseArray<String> RESULT_TASK = new SparseArray<>();
        RESULT_TASK.put(0, "X-000");
        RESULT_TASK.put(1, "Failed To Connect");
        RESULT_TASK.put(2, "");
        ResetGlobals();
        try {
            // An unregistered app returns before any request is made. Slot 1 echoes the current
            // app id, which may be empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                RESULT_TASK.put(0, "X-APP");
                RESULT_TASK.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                RESULT_TASK.put(2, "");
                return RESULT_TASK;
            }

            // UPDATE online database
            String API_URL = ServerURL + "V1//PUBLIC";
            ListMultimap<String, String> query_params = ArrayListMultimap.create();
            query_params.put("action", "UPDATE_RENEWKEY");
            query_params.put("recid", String.valueOf(db.recID));
            query_params.put("co", db.CO);
            query_params.put("branch", db.BRANCH);
            query_params.put("dateactivated", db.DATEACTIVATED);
            query_params.put("timeactivated", db.TIMEACTIVATED);
            query_params.put("timestamp", db.TIMESTAMP);
            query_params.put("methodactivated", db.METHODACTIVATED);
            query_params.put("status", db.STATUS);
            query_params.put("period", String.valueOf(db.PERIOD));
            query_params.put("licensekey", db.LICENSEKEY);
            query_params.put("renewkey", db.RENEWKEY);
            query_params.put("serialno", db.SERIALNO);
            query_params.put("name", db.NAME);
            query_params = AddGlobalParams(query_params, false);
            JSONObject responses = HttpRequestJSON(API_URL, query_params, getMainPostObject().toString());
            if(responses == null){
                RESULT_TASK.put(0, "X-NULL");
                RESULT_TASK.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                RESULT_TASK.put(2, "");
                return RESULT_TASK;
            }
            // getString throws if CODE or MESSAGE is absent. That lands in the catch as "X-0013"
            // rather than in these branches.
            if(responses.getString("CODE").equalsIgnoreCase("0")){
                RESULT_TASK.put(0, Utils.JSON_String(responses, "CODE"));
                RESULT_TASK.put(1, Utils.JSON_String(responses, "MESSAGE"));
                RESULT_TASK.put(2, Utils.JSON_String(responses, "SHEETNO"));
            }else{
                if(!responses.getString("MESSAGE").isEmpty()){
                    RESULT_TASK.put(0, Utils.JSON_String(responses, "CODE"));
                    RESULT_TASK.put(1, Utils.JSON_String(responses, "MESSAGE"));
                    RESULT_TASK.put(2, "");
                }else{
                    RESULT_TASK.put(0, Utils.JSON_String(responses,"CODE"));
                    RESULT_TASK.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(responses,"CODE") + "] with no message. Check GenChat service status.");
                    RESULT_TASK.put(2, "");
                }
            }
        }catch (Exception e){
            RESULT_TASK.put(0, "X-0013");
            RESULT_TASK.put(1, e.getMessage());
            RESULT_TASK.put(2, "");
        }
        return RESULT_TASK;

    }

    // HTTP server-side error codes that may succeed on retry
    private static boolean isRetryableCode(int code){
        // Only gateway and server-side failures count as retryable. 4xx and any other code are
        // treated as final.
        return code == 500 || code == 502 || code == 503 || code == 504;
    }

    // Throws any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and never fails at run time. T is
        // inferred as RuntimeException at call sites, so checked exceptions escape without a
        // throws clause. The RuntimeException return type lets callers write "throw rethrow$(e)"
        // so flow analysis sees the path end.
        throw (T) thrown;
    }

}
