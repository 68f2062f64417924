package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.SysBranch;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Controller for handling communication with the cloud
 */
public class ServerConnection {
    public String ServerURL;
    public StringBuilder ErrorMessage = new StringBuilder();
    public final StringBuilder FailedResultTips = new StringBuilder();

    // %%%%%%%%%%%%%%% Custom Methods %%%%%%%%%%%%%%%%%
    // Returns {0: code, 1: message, 2: account} from the save request
    public SparseArray<String> UpdateDebtor(DEBMaster master){
        // Every path returns all three keys (0 code, 1 message, 2 account), so callers can read
        // any index without a null check. These defaults are overwritten on every path below.
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        // UpdateDebtor does not call ResetGlobals and does not touch ErrorMessage. It reports
        // everything through the returned array.
        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "The app ID is missing.");
                result.put(2, "");
                return result;
            }
            // -------------------------------------------

            String url = ServerURL + "V2/LOCAL-TERMINAL-PUT/SAVE_DEBMASTER";

            // A ListMultimap allows the same key more than once, so params added by
            // AddGlobalParams can sit beside these without replacing them.
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("co", master.CO);
            params.put("branch", master.Branch);

            // The result is reassigned because AddGlobalParams returns the map to use.
            params = this.AddGlobalParams(params, false);
            JSONObject postObject = getMainPostObject();
            // The debtor travels in the JSON body under "master". Only the company and branch go
            // in the query parameters.
            postObject.put("master", Utils.getJSON(master));

            JSONObject response = HttpRequestJSON(url, params, postObject.toString());

            if(response != null){
                // A reply without CODE is treated as a different error shape and handed to
                // ErrorJson, so the getString calls below never see it.
                if(!response.has("CODE")){
                    return ErrorJson(response);
                }

                // "0" is the only success code. On success the server's own CODE, MESSAGE and
                // ACCOUNT replace the defaults.
                if(response.getString("CODE").equalsIgnoreCase("0")){
                    result.put(0, Utils.JSON_String(response, "CODE"));
                    result.put(1, Utils.JSON_String(response, "MESSAGE"));
                    result.put(2, Utils.JSON_String(response, "ACCOUNT"));
                    return result;
                }

                // For a failure code, the server's message is shown when present. Otherwise a
                // fixed text is shown, but the code is still kept.
                if(!response.getString("MESSAGE").isEmpty()){
                    result.put(0, Utils.JSON_String(response, "CODE"));
                    result.put(1, Utils.JSON_String(response, "MESSAGE"));
                    result.put(2, "");
                }else{
                    result.put(0, Utils.JSON_String(response, "CODE"));
                    result.put(1, "[CLOUD] No message was received from the server.");
                    result.put(2, "");
                }
                return result;
            }else{
                result.put(0, "X-NULL");
                // FailedResultTips is appended as is, so whatever text has built up in it is shown
                // with the error.
                result.put(1, "No response was received from the server(" + ServerURL + "V2/)!!" + FailedResultTips);
                result.put(2, "");
                return result;
            }

        }catch (SSLException ex){
            // This catch must stay before the Throwable catch. The reverse order does not compile,
            // because SSLException would already be caught by Throwable.
            result.put(0, "X-SSL");
            // The message is HTML and suggests switching between http and https.
            result.put(1, ex.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            result.put(2, "");
        }catch (Throwable ex){
            // Throwable also catches Errors as well as JSON and network exceptions. A null
            // getMessage() is stored as is.
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Returns null on any failure, with the reason formatted as HTML in ErrorMessage. The CO
     * parameter is not sent.
     */
    public CRDMASTER GetCreditor(String CO, String Account){
        CRDMASTER get  = null;
        // Clears state from the previous call before new errors are appended.
        ResetGlobals();
        String method = "CREDITOR";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return get;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-ACCOUNTS/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            // The account is sent under the key "debtor", even though a creditor is requested.
            params.put("debtor", Account);

            params = this.AddGlobalParams(params, false);
            String jsonContent = getMainPostObject().toString();

            JSONObject response = HttpRequestJSON(url, params, jsonContent);

            if(response != null){
                // getString throws if CODE or MESSAGE is missing. That is reported by the catch
                // below as X-0013.
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    return get;
                }

                // get() throws if RESULT is absent. A RESULT that is present but not an array
                // leaves the result null without an error message.
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray list = response.getJSONArray("RESULT");
                    // Each element overwrites the previous one, so when several records come back,
                    // the last non-null one is returned.
                    for(int y=0; y < list.length(); y++){
                        JSONObject oMaster = list.getJSONObject(y);
                        if(oMaster != null){
                            get = JSONObjectConvert.JSON2CREDITOR(oMaster);
                        }
                    }//---- for MASTERs
                }

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return get;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return get;
    }

    /**
     * Returns an empty list, never null. An empty list can mean either no matches or a failure, so
     * check ErrorMessage to tell which.
     */
    public List<CRDMASTER> SearchCreditors(String CO, String StoreNo, String Account, int page, int incrementBy, boolean usePageNumOnly) {
        List<CRDMASTER> list = new ArrayList<>();
        ResetGlobals();
        String method = "CREDITORS";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-ACCOUNTS/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            // page and pagemax are sent as decimal strings. pagination is "Y" when only the page
            // number is to be used, otherwise "N".
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(incrementBy));
            params.put("pagination", (usePageNumOnly ? "Y" : "N"));
            // StoreNo is sent as "filter" and Account as "keyword". CO is not sent.
            params.put("filter", StoreNo);
            params.put("keyword", Account);

            params = this.AddGlobalParams(params, false);
            String jsonContent = getMainPostObject().toString();

            JSONObject response = HttpRequestJSON(url, params, jsonContent);

            if(response != null){
                // Unlike the other lookups, a failure code does not return here. It falls through
                // so that SetGlobals still runs on the reply.
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }else{
                    // Null array elements are skipped rather than added as null entries.
                    if(response.get("RESULT") instanceof JSONArray){
                        JSONArray jsonItems = response.getJSONArray("RESULT");
                        for(int y=0; y < jsonItems.length(); y++){
                            JSONObject oMaster = jsonItems.getJSONObject(y);
                            if(oMaster != null){
                                list.add(JSONObjectConvert.JSON2CREDITOR(oMaster));
                            }
                        }//---- for MASTERs
                    }
                }

                // --------------------------------------
                try { this.SetGlobals(response); }catch (Exception ex){
                    Log.e("ServerConnection", ex.getMessage(), ex);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
                }
                // --------------------------------------

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return list;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Lists branches for the session app. The three overloads differ in the extra "keyword" filter
     * and in which AppProfile supplies the request settings.
     */
    public List<SysBranch> GetBranches(int page, int incrementBy, boolean usePageNumOnly){
        List<SysBranch> list = new ArrayList<>();
        ResetGlobals();
        String method = "BRANCHES";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-GET/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // No keyword is sent, so the server applies no company filter from this call.
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(incrementBy));
            params.put("pagination", (usePageNumOnly ? "Y" : "N"));

            params = this.AddGlobalParams(params, false);
            String jsonContent = getMainPostObject().toString();

            JSONObject response = HttpRequestJSON(url, params, jsonContent);

            if(response != null){
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    return list;
                }

                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray jsonItems = response.getJSONArray("RESULT");
                    for(int y=0; y < jsonItems.length(); y++){
                        JSONObject oMaster = jsonItems.getJSONObject(y);
                        if(oMaster != null){
                            list.add(JSONObjectConvert.JSON2BRANCH(oMaster));
                        }
                    }//---- for MASTERs
                }

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return list;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }
    /**
     * Same as the overload without a profile, except that the given App is used for the global
     * params and for the request itself.
     */
    public List<SysBranch> GetBranches(AppProfile App, int page, int incrementBy, boolean usePageNumOnly){
        List<SysBranch> list = new ArrayList<>();
        ResetGlobals();
        String method = "BRANCHES";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-GET/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(incrementBy));
            params.put("pagination", (usePageNumOnly ? "Y" : "N"));

            // The AppProfile overload of AddGlobalParams is used here in place of the boolean
            // flag.
            params = this.AddGlobalParams(params, App);
            String jsonContent = getMainPostObject().toString();

            // The request goes through the App overload of HttpRequestJSON. The error texts still
            // show ServerURL.
            JSONObject response = HttpRequestJSON(App, url, params, jsonContent);

            if(response != null){
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    return list;
                }

                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray jsonItems = response.getJSONArray("RESULT");
                    for(int y=0; y < jsonItems.length(); y++){
                        JSONObject oMaster = jsonItems.getJSONObject(y);
                        if(oMaster != null){
                            list.add(JSONObjectConvert.JSON2BRANCH(oMaster));
                        }
                    }//---- for MASTERs
                }

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return list;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * CO is sent as "keyword" to limit the branches returned.
     */
    public List<SysBranch> GetBranches(String CO, int page, int incrementBy, boolean usePageNumOnly){
        List<SysBranch> list = new ArrayList<>();
        ResetGlobals();
        String method = "BRANCHES";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-GET/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            params.put("keyword",CO);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(incrementBy));
            params.put("pagination", (usePageNumOnly ? "Y" : "N"));

            params = this.AddGlobalParams(params, false);
            String jsonContent = getMainPostObject().toString();

            JSONObject response = HttpRequestJSON(url, params, jsonContent);

            if(response != null){
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    return list;
                }

                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray jsonItems = response.getJSONArray("RESULT");
                    for(int y=0; y < jsonItems.length(); y++){
                        JSONObject oMaster = jsonItems.getJSONObject(y);
                        if(oMaster != null){
                            list.add(JSONObjectConvert.JSON2BRANCH(oMaster));
                        }
                    }//---- for MASTERs
                }

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return list;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Returns one branch, or null. Each branch received is also written to the local database.
     */
    public SysBranch GetBranch(String Branch){
        SysBranch list = null;
        ResetGlobals();
        String method = "BRANCHES";

        try {
            // -------------------------------------------
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return list;
            }
            // -------------------------------------------

            String url = ServerURL + "V1/LOCAL-GET/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action",method);
            // The lookup is by "branch_code" with no paging. The server may still return an array,
            // which is handled below.
            params.put("branch_code", Branch);

            params = this.AddGlobalParams(params, false);
            String jsonContent = getMainPostObject().toString();

            JSONObject response = HttpRequestJSON(url, params, jsonContent);

            if(response != null){
                if(!response.getString("CODE").equalsIgnoreCase("0")){
                    if(!response.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    }else{
                        ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    return list;
                }

                // A missing RESULT throws and is reported as X-0013. A non-array RESULT returns
                // null without an error message.
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray jsonItems = response.getJSONArray("RESULT");
                    for(int y=0; y < jsonItems.length(); y++){
                        JSONObject oMaster = jsonItems.getJSONObject(y);
                        if(oMaster != null){
                            // Each element replaces the previous one, so the last non-null branch
                            // is the one returned. Every element is still written locally.
                            list = JSONObjectConvert.JSON2BRANCH(oMaster);
                            // The local write only happens for parsed branches. A database
                            // exception here lands in the catch below, and the branch is returned
                            // anyway.
                            if(list != null) GLOBAL_SESSION.myDB.updateSysBranch(list); // update local copy of master file
                        }
                    }//---- for MASTERs
                }

            }else{
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return list;
            }

        }catch (Exception ex){
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

}
