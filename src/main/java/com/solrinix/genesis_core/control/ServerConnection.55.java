package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public  final StringBuilder FailedResultTips=new StringBuilder();

    public  StringBuilder ErrorMessage = new StringBuilder();
    public  String  ServerURL;

/**
 * Returns a three-slot array: 0 holds the code, 1 the message, 2 an extra value that stays empty
 * here. It is pre-filled with X-000 and "Failed To Connect", so a caller always finds slots 0 to 2
 * set, whichever branch runs.
 */
public SparseArray<String> removeWKSQuoteDetail(int recId) {
        SparseArray  result=new SparseArray();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        // Clears shared state before the request. ErrorMessage is a field, so without this reset
        // messages from an earlier call would carry over.
        ResetGlobals();

        try {
            // CURRENT_APPID becomes part of the URL path, upper-cased. An empty ID gives X-APP
            // without contacting the server. Unlike the list methods, CURRENT_MODULE is not
            // checked here.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String url=ServerURL+"V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String,String> post_params = ArrayListMultimap.create();
                post_params.put("action","REMOVE_WKSQUOTEDETAIL");
                post_params.put("recid",String.valueOf(recId));

                // A null response means no usable reply came back and is reported as X-NULL. Any
                // JSON or network exception thrown here falls through to X-0013.
                JSONObject Server_Response=HttpRequestJSON(url,AddGlobalParams(post_params,false),getMainPostObject().toString());
                if(Server_Response!=null){
                    // Success is a CODE of "0", compared ignoring case. getString throws when CODE
                    // is missing, which ends in the catch block as X-0013.
                    if(Server_Response.getString("CODE").equalsIgnoreCase("0")){
                        result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                        result.put(1,Utils.JSON_String(Server_Response,"MESSAGE"));
                        result.put(2,"");
                    }
                    else{
                        // An empty MESSAGE is replaced with a fixed text that carries the code, so
                        // slot 1 never comes back blank on a server error.
                        if(Server_Response.getString("MESSAGE").isEmpty()){
                            result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                            result.put(1,"[CLOUD] Server returned code ["+ Utils.JSON_String(Server_Response,"CODE") +"] with no message. Check GenChat service status.");
                            result.put(2,"");
                        }
                        else{
                            result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                            result.put(1,Utils.JSON_String(Server_Response,"MESSAGE"));
                            result.put(2,"");
                        }
                    }
                }
                else{
                    result.put(0,"X-NULL");
                    result.put(1,"The cloud service did not return a result. Please try again.");
                    result.put(2,"");
                }
            }
            else{
                result.put(0,"X-APP");
                result.put(1,"App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2,"");
            }
        } catch (Exception ex) {
            result.put(0,"X-0013");
            // getMessage() may be null, so slot 1 can hold null on this path.
            result.put(1,ex.getMessage());
            result.put(2,"");
        }

        return result;
    }

    /**
     * Returns JSON objects from RESULT as they are, without conversion. Unlike the other list
     * methods, this returns early on a missing app ID or module instead of branching, but the
     * caller sees the same outcome: an empty list and an X-APP message in ErrorMessage.
     */
    public List<JSONObject> GetPODFiles(String txtp, String docNo) {
        List<JSONObject> DOCIMAGE_LIST    = new ArrayList<JSONObject>();
        ResetGlobals();
        JSONObject ServerJSONResult;
        try {
            // Both the app ID and the module must be set before any request is made. Without them
            // the caller gets an empty list and the reason in ErrorMessage.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return DOCIMAGE_LIST;
            }

            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> post_params2 = ArrayListMultimap.create();
            post_params2.put("action", "SYSDOCIMGDETAILS");
            post_params2.put("docno", docNo);
            post_params2.put("txtp", txtp);

            ServerJSONResult = HttpRequestJSON(url, AddGlobalParams(post_params2, false), getMainPostObject().toString());
            if (ServerJSONResult != null) {
                // Only a CODE of "0" fills the list. With any other code the list stays empty and
                // the details go to ErrorMessage as HTML, so callers must check ErrorMessage to
                // tell a failure apart from an empty result.
                if (ServerJSONResult.getString("CODE").equalsIgnoreCase("0")) {
                    // RESULT is read only when it is an array; otherwise the list stays empty
                    if (ServerJSONResult.get("RESULT") instanceof JSONArray) {
                        JSONArray RESULT_LIST2 = ServerJSONResult.getJSONArray("RESULT");
                        for (int i = 0; i < RESULT_LIST2.length(); i++) {
                            JSONObject result = RESULT_LIST2.getJSONObject(i);
                            // getJSONArray entries that are not objects make getJSONObject throw.
                            // That aborts the whole loop, and any items already added are still
                            // returned along with an X-0013 message.
                            if (result != null) DOCIMAGE_LIST.add(result);
                        }
                    }
                }
                else {
                    if(ServerJSONResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ServerJSONResult.getString("MESSAGE")).append("</b>");
                    }
                }
                // Runs after both success and server-error codes, so global session values from
                // the response are applied even when the call failed. It is skipped only when
                // there was no response or an exception was thrown.
                SetGlobals(ServerJSONResult);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended as is. It is never written in this class, so its
                // content comes from elsewhere.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            // Log.e gets a possibly null message. The full exception is still logged through the
            // throwable argument.
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return DOCIMAGE_LIST;
    }

    /**
     * Uploads the files in a multipart request. Each InputStream key is paired with one or more
     * string values in the multimap. On success the array also gets slot 3, so only a code of "0"
     * yields four slots; every other path leaves three, and slot 2 holds TXTP only on success.
     */
    public SparseArray<String> savePOD(boolean clearOldFiles, String co, String branch, String txtp, String number, String account, String name, ListMultimap<InputStream, String> files, String notes, String desc, String ref, String tranDate, String regNo) {
        SparseArray  result=new SparseArray();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String url=ServerURL+"V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String,String> post_params = ArrayListMultimap.create();
                post_params.put("action","SAVE_POD");
                // Booleans go to the server as "Y" or "N", matching the pagination flag used in
                // the list queries.
                post_params.put("clear_old_files",clearOldFiles?"Y":"N");
                post_params.put("co",co);
                post_params.put("branch",branch);
                post_params.put("txtp",txtp);
                post_params.put("number",number);
                post_params.put("notes",notes);
                post_params.put("desc",desc);
                post_params.put("ref",ref);
                post_params.put("name",name);
                post_params.put("account",account);
                post_params.put("trandate",tranDate);
                post_params.put("regno",regNo);

                // This call uses HttpRequest with the file streams rather than HttpRequestJSON, so
                // getMainPostObject() is not sent with this action.
                JSONObject Server_Response=HttpRequest(url, files, AddGlobalParams(post_params,false));
                if(Server_Response!=null){
                    if(Server_Response.getString("CODE").equalsIgnoreCase("0")){
                        result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                        result.put(1,Utils.JSON_String(Server_Response,"MESSAGE"));
                        result.put(2,Utils.JSON_String(Server_Response,"TXTP"));
                        result.put(3,Utils.JSON_String(Server_Response,"NUMBER"));
                    }
                    else{
                        if(Server_Response.getString("MESSAGE").isEmpty()){
                            result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                            result.put(1,"[CLOUD] Server returned code ["+ Utils.JSON_String(Server_Response,"CODE") +"] with no message. Check GenChat service status.");
                            result.put(2,"");
                        }
                        else{
                            result.put(0,Utils.JSON_String(Server_Response,"CODE"));
                            result.put(1,Utils.JSON_String(Server_Response,"MESSAGE"));
                            result.put(2,"");
                        }
                    }
                }
                else{
                    result.put(0,"X-NULL");
                    result.put(1,"The cloud service did not return a result. Please try again.");
                    result.put(2,"");
                }
            }
            else{
                result.put(0,"X-APP");
                result.put(1,"App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2,"");
            }
        } catch (Exception ex) {
            result.put(0,"X-0013");
            result.put(1,ex.getMessage());
            result.put(2,"");
        }

        return result;
    }

    /**
     * Paged list query. The scope argument is never sent to the server. A null statuses array
     * throws in the loop below and ends up as an X-0013 message, not an unfiltered query.
     */
    public List<DEBDISPINV> GetDebDispInv(String scope, String keyword, String orderBy, String[] statuses, String delMethod, int page, int pageMax, boolean pagination) {
        List<DEBDISPINV> DEBDISPINV_LIST    = new ArrayList<DEBDISPINV>();

        ResetGlobals();
        JSONObject ServerJSONResult;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> post_params2 = ArrayListMultimap.create();
                post_params2.put("action", "DEBDISPINV");
                post_params2.put("keyword", keyword);
                post_params2.put("del_method", delMethod);
                post_params2.put("order_by", orderBy);
                // Each status is sent under the same key "status[]", so the server gets a repeated
                // field. With statuses {"A","B"} the params hold status[]=A and status[]=B. An
                // empty array sends no status field at all.
                for (String str_item : statuses) {
                    post_params2.put("status[]", str_item);
                }
                post_params2.put("page", String.valueOf(page));
                post_params2.put("pagemax", String.valueOf(pageMax));
                post_params2.put("pagination",pagination?"Y":"N");

                ServerJSONResult = HttpRequestJSON(url, AddGlobalParams(post_params2, false), getMainPostObject().toString());
                if (ServerJSONResult != null) {
                    if (ServerJSONResult.getString("CODE").equalsIgnoreCase("0")) {
                        // RESULT is read only when it is an array; otherwise the list stays empty
                        if (ServerJSONResult.get("RESULT") instanceof JSONArray) {
                            JSONArray RESULT_LIST = ServerJSONResult.getJSONArray("RESULT");
                            DEBDISPINV RESULT_ITEM;
                            for (int i_row = 0; i_row < RESULT_LIST.length(); i_row++) {
                                JSONObject result = RESULT_LIST.getJSONObject(i_row);
                                if (result != null) {
                                    // Each row is converted to the model by JSONObjectConvert. If
                                    // a conversion throws, the rows converted so far are kept in
                                    // the returned list.
                                    RESULT_ITEM = JSONObjectConvert.JSON2DEBDISPINV(result);
                                    DEBDISPINV_LIST.add(RESULT_ITEM);
                                }
                            }
                        }
                    }
                    else {
                        if(ServerJSONResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                        else {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ServerJSONResult.getString("MESSAGE")).append("</b>");
                        }
                    }
                    SetGlobals(ServerJSONResult);
                }
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DEBDISPINV_LIST;
    }

    /**
     * Both overloads of GetDebDispHdr and GetDebDispHdr_All send the same action, DEBDISPHDR. They
     * differ only in the filter fields they add, so the server has to tell the queries apart by
     * which fields are present.
     */
    public List<DEBDISPHDR> GetDebDispHdr(String scope, String txtp, String docNo, String keyword, String orderBy, int page, int pageMax, boolean pagination) {
        List<DEBDISPHDR> DEBDISPHDR_LIST    = new ArrayList<DEBDISPHDR>();

        ResetGlobals();
        JSONObject ServerJSONResult;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> post_params2 = ArrayListMultimap.create();
                post_params2.put("action", "DEBDISPHDR");
                post_params2.put("keyword", keyword);
                post_params2.put("order_by", orderBy);
                post_params2.put("docno", docNo);
                post_params2.put("txtp", txtp);
                post_params2.put("page", String.valueOf(page));
                post_params2.put("pagemax", String.valueOf(pageMax));
                post_params2.put("pagination",pagination?"Y":"N");

                ServerJSONResult = HttpRequestJSON(url, AddGlobalParams(post_params2, false), getMainPostObject().toString());
                if (ServerJSONResult != null) {
                    if (ServerJSONResult.getString("CODE").equalsIgnoreCase("0")) {
                        // RESULT is read only when it is an array; otherwise the list stays empty
                        if (ServerJSONResult.get("RESULT") instanceof JSONArray) {
                            JSONArray RESULT_LIST = ServerJSONResult.getJSONArray("RESULT");
                            DEBDISPHDR RESULT_ITEM;
                            for (int i_row = 0; i_row < RESULT_LIST.length(); i_row++) {
                                JSONObject result = RESULT_LIST.getJSONObject(i_row);
                                if (result != null) {
                                    RESULT_ITEM = JSONObjectConvert.JSON2DEBDISPHDR(result);
                                    DEBDISPHDR_LIST.add(RESULT_ITEM);
                                }
                            }
                        }
                    }
                    else {
                        if(ServerJSONResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                        else {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ServerJSONResult.getString("MESSAGE")).append("</b>");
                        }
                    }
                    SetGlobals(ServerJSONResult);
                }
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DEBDISPHDR_LIST;
    }

    /**
     * Same action as GetDebDispHdr, but it filters by status instead of docno and txtp, and sends
     * no order_by. A null statuses array fails as in GetDebDispInv.
     */
    public List<DEBDISPHDR> GetDebDispHdr_All(String scope, String keyword, String[] statuses, int page, int pageMax, boolean pagination) {
        List<DEBDISPHDR> DEBDISPHDR_LIST    = new ArrayList<DEBDISPHDR>();

        ResetGlobals();
        JSONObject ServerJSONResult;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> post_params2 = ArrayListMultimap.create();
                post_params2.put("action", "DEBDISPHDR");
                post_params2.put("keyword", keyword);
                for (String str_item : statuses) {
                    post_params2.put("status[]", str_item);
                }
                post_params2.put("page", String.valueOf(page));
                post_params2.put("pagemax", String.valueOf(pageMax));
                post_params2.put("pagination",pagination?"Y":"N");

                ServerJSONResult = HttpRequestJSON(url, AddGlobalParams(post_params2, false), getMainPostObject().toString());
                if (ServerJSONResult != null) {
                    if (ServerJSONResult.getString("CODE").equalsIgnoreCase("0")) {
                        // RESULT is read only when it is an array; otherwise the list stays empty
                        if (ServerJSONResult.get("RESULT") instanceof JSONArray) {
                            JSONArray RESULT_LIST = ServerJSONResult.getJSONArray("RESULT");
                            DEBDISPHDR RESULT_ITEM;
                            for (int i_row = 0; i_row < RESULT_LIST.length(); i_row++) {
                                JSONObject result = RESULT_LIST.getJSONObject(i_row);
                                if (result != null) {
                                    RESULT_ITEM = JSONObjectConvert.JSON2DEBDISPHDR(result);
                                    DEBDISPHDR_LIST.add(RESULT_ITEM);
                                }
                            }
                        }
                    }
                    else {
                        if(ServerJSONResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                        else {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ServerJSONResult.getString("MESSAGE")).append("</b>");
                        }
                    }
                    SetGlobals(ServerJSONResult);
                }
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DEBDISPHDR_LIST;
    }

/**
 * Lookup by dispatch number alone. No paging fields are sent, so the server's defaults decide how
 * many rows come back.
 */
public List<DEBDISPHDR> GetDebDispHdr(String scope, String dispatchNo) {
        List<DEBDISPHDR> DEBDISPHDR_LIST    = new ArrayList<DEBDISPHDR>();

        ResetGlobals();
        JSONObject ServerJSONResult;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> post_params2 = ArrayListMultimap.create();
                post_params2.put("action", "DEBDISPHDR");
                post_params2.put("dispatchno", dispatchNo);

                ServerJSONResult = HttpRequestJSON(url, AddGlobalParams(post_params2, false), getMainPostObject().toString());
                if (ServerJSONResult != null) {
                    if (ServerJSONResult.getString("CODE").equalsIgnoreCase("0")) {
                        // RESULT is read only when it is an array; otherwise the list stays empty
                        if (ServerJSONResult.get("RESULT") instanceof JSONArray) {
                            JSONArray RESULT_LIST = ServerJSONResult.getJSONArray("RESULT");
                            DEBDISPHDR RESULT_ITEM;
                            for (int i_row = 0; i_row < RESULT_LIST.length(); i_row++) {
                                JSONObject result = RESULT_LIST.getJSONObject(i_row);
                                if (result != null) {
                                    RESULT_ITEM = JSONObjectConvert.JSON2DEBDISPHDR(result);
                                    DEBDISPHDR_LIST.add(RESULT_ITEM);
                                }
                            }
                        }
                    }
                    else {
                        if(ServerJSONResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                        else {
                            ErrorMessage.append("CODE: <b>").append(ServerJSONResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ServerJSONResult.getString("MESSAGE")).append("</b>");
                        }
                    }
                    SetGlobals(ServerJSONResult);
                }
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DEBDISPHDR_LIST;
    }

}
