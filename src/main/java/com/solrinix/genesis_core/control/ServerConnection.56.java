package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DispatchGrid;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    public String ServerURL;

    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Fetches dispatch detail rows filtered by warehouse, keyword, document and dispatch number.
     * The list is never null. An empty list can mean either "no rows" or "failed", so callers must
     * check ErrorMessage to tell them apart.
     */
    public List<DEBDISPDET> GetDebDispDet(String APPID, String DISPATCHNO, String WH, String KEYWORD, String Order_By, String txtp, String docno)
    {
        List<DEBDISPDET> DEBDISPDET = new ArrayList<>();
        // Runs before the registration check, so every call starts from the same reset state even
        // when it returns early.
        ResetGlobals();
        try
        {
            // Both the app id and the module must be set. Without them no request is sent and the
            // empty list is returned.
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return DEBDISPDET;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            // ListMultimap keeps every value put under a key, so adding the same key twice sends
            // both values instead of replacing the first.
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "DEBDISPDET");
            PostData.put("keyword", KEYWORD);
            PostData.put("order_by", Order_By);
            PostData.put("wh", WH);
            PostData.put("txtp", txtp);
            PostData.put("docno", docno);
            PostData.put("dispatchno", DISPATCHNO);

            // The filters travel as parameters and the main post object travels as the body.
            // AddGlobalParams is given false here, as in every call in this class.
            JSONObject json = HttpRequestJSON(URL, AddGlobalParams(PostData,false),
                    getMainPostObject().toString());

            // A null response is reported with the configured base URL and any accumulated
            // FailedResultTips. SetGlobals is skipped in this case.
            if (json == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
            else {
                // getString throws when "CODE" is absent. That lands in the catch as X-0013 rather
                // than as a server error.
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // With CODE 0 and a RESULT that is not an array, the method returns an empty
                    // list and appends no error.
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray RESULT = json.getJSONArray("RESULT");
                        for (int i = 0; i < RESULT.length(); i++) {
                            JSONObject child1 = RESULT.getJSONObject(i);
                            if (child1 != null) {
                                DEBDISPDET.add(JSONObjectConvert.JSON2DEBDISPDET(child1));
                            }
                        }
                    }
                } else {
                    // A failure response must still carry "MESSAGE". If that key is missing,
                    // getString throws and the call ends in the X-0013 branch.
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                    }
                }

                // Applied for both success and error codes, but only when a response object was
                // received.
                SetGlobals(json);
            }

        }catch (Exception e){
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return DEBDISPDET;
    }
    /**
     * Fetches the detail line of one dispatch by dispatch number and line number. The result and
     * error handling match the filtered overload.
     */
    public List<DEBDISPDET> GetDebDispDet(String APPID, String DISPATCHNO, int LINENO)
    {
        List<DEBDISPDET> DEBDISPDET = new ArrayList<>();
        ResetGlobals();
        try
        {
            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return DEBDISPDET;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "DEBDISPDET");
            // The line number is sent as its decimal text, for example 3 becomes "3".
            PostData.put("lineno", String.valueOf(LINENO));
            PostData.put("dispatchno", DISPATCHNO);

            JSONObject json = HttpRequestJSON(URL, AddGlobalParams(PostData,false),
                    getMainPostObject().toString());

            if (json == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
            else {
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray RESULT = json.getJSONArray("RESULT");
                        for (int i = 0; i < RESULT.length(); i++) {
                            JSONObject child1 = RESULT.getJSONObject(i);
                            if (child1 != null) {
                                DEBDISPDET.add(JSONObjectConvert.JSON2DEBDISPDET(child1));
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

                SetGlobals(json);
            }
        }catch (Exception e){
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return DEBDISPDET;
    }
    /**
     * Fetches the dispatch grid for a document. An empty list with an empty ErrorMessage means the
     * server returned no rows.
     */
    public List<DispatchGrid> GetDispatchGrid(String APPID, String TXTP, String DOCNO, String WH, String Order_By)
    {
        List<DispatchGrid> DISPATCHGRID = new ArrayList<>();
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return DISPATCHGRID;
            }
            String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "DISPATCH_GRID");
            PostData.put("txtp", TXTP);
            PostData.put("order_by", Order_By);
            PostData.put("wh", WH);
            PostData.put("docno", DOCNO);

            JSONObject json = HttpRequestJSON(URL, AddGlobalParams(PostData,false),
                    getMainPostObject().toString());

            if (json == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
            else {
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray RESULT = json.getJSONArray("RESULT");
                        for (int i = 0; i < RESULT.length(); i++) {
                            JSONObject child1 = RESULT.getJSONObject(i);
                            if (child1 != null) {
                                DISPATCHGRID.add(JSONObjectConvert.JSON2DISPATCHGRID(child1));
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

                SetGlobals(json);
            }

        }catch (Exception e){
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return DISPATCHGRID;
    }
    /**
     * Slot 0 holds the code, slot 1 the message and slot 2 the dispatch number. Unlike the fetch
     * methods, this one reports through its return value rather than ErrorMessage.
     */
    public SparseArray<String> SaveDispatch(DEBDISPHDR DEBDISPHDR, List<DispatchGrid> GRID)
    {
        SparseArray<String> result = new SparseArray<>();
        // These defaults are what the caller sees if no later branch overwrites them.
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                result.put(0,"X-APP");
                // This message embeds the current app id so the caller can see what was
                // configured.
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). " +
                        "Please register the app in Settings.");
                result.put(2,"");
                return result;
            }

            final String actionName = "SAVE_DEBDISPHDR";
            // Saves go to LOCAL-PUT, while fetches use LOCAL-GET.
            String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", actionName);
            PostData.put("txtp", DEBDISPHDR.TXTP);
            PostData.put("docno",DEBDISPHDR.DOCNO);
            PostData.put("account", DEBDISPHDR.ACCOUNT);
            // Numeric header fields are sent as decimal text via String.valueOf.
            PostData.put("dispatchno", String.valueOf(DEBDISPHDR.DISPATCHNO));
            PostData.put("name",DEBDISPHDR.NAME);
            PostData.put("wh",DEBDISPHDR.WH);
            PostData.put("notes",DEBDISPHDR.NOTES);
            PostData.put("address1",DEBDISPHDR.ADDRESS1);
            PostData.put("address2",DEBDISPHDR.ADDRESS2);
            PostData.put("address3",DEBDISPHDR.ADDRESS3);
            PostData.put("address4",DEBDISPHDR.ADDRESS4);
            PostData.put("postcode",DEBDISPHDR.POSTCODE);
            PostData.put("ibtno", String.valueOf(DEBDISPHDR.IBTNO));
            PostData.put("frombranch",DEBDISPHDR.FROMBRANCH);
            PostData.put("tobranch",DEBDISPHDR.TOBRANCH);
            PostData.put("dispatchdate",DEBDISPHDR.DISPDATE);

            PostData.put("telephone",DEBDISPHDR.Telephone);
            PostData.put("telephone2",DEBDISPHDR.Telephone2);
            PostData.put("cellphone",DEBDISPHDR.CellPhone);
            PostData.put("email",DEBDISPHDR.Email);

            PostData.put("sourcetxtp",DEBDISPHDR.SourceTxTp);
            PostData.put("sourcedocno",DEBDISPHDR.SourceDocNo);

            JSONObject JSON = getMainPostObject();
            JSONArray array = new JSONArray();
            // Each grid row becomes one element of "items" in the body, in list order. A null GRID
            // throws and ends as X-0013.
            for (DispatchGrid rec: GRID )
            {
                array.put(Utils.getJSON(rec));
            }
            JSON.put("items",array);

            String json = JSON.toString();

            // The header fields travel as parameters and the items travel in the JSON body.
            JSONObject response = HttpRequestJSON(URL, AddGlobalParams(PostData,false), json);
            if (response == null) {
                result.put(0,"X-NULL");
                // Unlike the fetch methods, this message shows ServerURL followed by "V1/" rather
                // than the full action URL.
                result.put(1,"No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                result.put(2,"");
                return result;
            }

            // Only code "0", compared case-insensitively, counts as success. Slot 2 then gets the
            // server's DISPATCHNO, such as the number assigned to a new dispatch.
            if (response.getString("CODE").equalsIgnoreCase("0"))
            {
                result.put(0,Utils.JSON_String(response, "CODE"));
                result.put(1,Utils.JSON_String(response,"MESSAGE"));
                result.put(2,Utils.JSON_String(response,"DISPATCHNO"));
                return result;
            }
            else
            {
                // A non-zero code with no "MESSAGE" key throws here and is reported as X-0013.
                if (!response.getString("MESSAGE").isEmpty()) {
                    result.put(0,Utils.JSON_String(response, "CODE"));
                    result.put(1,Utils.JSON_String(response,"MESSAGE"));
                    result.put(2,"");
                    return result;
                }
                else{
                    result.put(0,Utils.JSON_String(response, "CODE"));
                    // An empty server message is replaced with a text that repeats the code, so
                    // slot 1 is never empty on this path.
                    result.put(1,"[CLOUD] Server returned code [" + Utils.JSON_String(response, "CODE") + "] with no message. Check GenChat service status.");
                    result.put(2,"");
                    return result;
                }
            }


        }catch (Exception e){
            result.put(0,"X-0013");
            result.put(1,e.getMessage());
            result.put(2,"");
            return result;
        }
    }

    //region STATISTICS
    public JSONObject GetGENESISDAILYUPDATES(String APPID, String DATE) {
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            // The statistics endpoints use LOCAL-STOCK.
            String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "GENESISDAILYUPDATES");
            PostData.put("date", DATE);

            // HttpRequest is called without a body, unlike the fetch and save calls above.
            return HttpRequest(URL, AddGlobalParams(PostData,false));
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
    }
    public JSONObject GetDAILYSTATS(String APPID, String FROMDATE, String TODATE, TXTP_GROUPS GROUP) {
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "DAILYSTATS");
            // A null GROUP throws on the switch and is reported as X-0013. Any value other than
            // SALES or RETURNS is sent as "ALL".
            switch (GROUP)
            {
                case SALES:
                    PostData.put("txtp_group", "SALES");
                    break;
                case RETURNS:
                    PostData.put("txtp_group", "RETURNS");
                    break;
                default:
                    PostData.put("txtp_group", "ALL");
                    break;
            }
            PostData.put("fromdate", FROMDATE);
            PostData.put("todate", TODATE);

            return HttpRequest(URL, AddGlobalParams(PostData,false));
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
    }
    /**
     * Same contract as GetDAILYSTATS, but with the POS_DAILYSTATS action.
     */
    public JSONObject GetPOS_DAILYSTATS(String APPID, String FROMDATE, String TODATE, TXTP_GROUPS GROUP) {
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "POS_DAILYSTATS");
            switch (GROUP)
            {
                case SALES:
                    PostData.put("txtp_group", "SALES");
                    break;
                case RETURNS:
                    PostData.put("txtp_group", "RETURNS");
                    break;
                default:
                    PostData.put("txtp_group", "ALL");
                    break;
            }
            PostData.put("fromdate", FROMDATE);
            PostData.put("todate", TODATE);

            return HttpRequest(URL, AddGlobalParams(PostData,false));
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
    }
    /**
     * Same contract as GetDAILYSTATS, plus the item code sent as "stockcode".
     */
    public JSONObject GetITEMSTATS(String APPID, String FROMDATE, String TODATE, String ITEMCODE, TXTP_GROUPS GROUP) {
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "ITEMSTATS");
            switch (GROUP)
            {
                case SALES:
                    PostData.put("txtp_group", "SALES");
                    break;
                case RETURNS:
                    PostData.put("txtp_group", "RETURNS");
                    break;
                default:
                    PostData.put("txtp_group", "ALL");
                    break;
            }
            PostData.put("fromdate", FROMDATE);
            PostData.put("todate", TODATE);
            PostData.put("stockcode", ITEMCODE);

            return HttpRequest(URL, AddGlobalParams(PostData,false));
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
    }
    /**
     * Filters by period and account instead of a date range. The group mapping is the same as in
     * the other statistics calls.
     */
    public JSONObject GetSUPPLIERSTATS(String APPID, String PERIOD, String ACCOUNT, TXTP_GROUPS GROUP) {
        ResetGlobals();
        try
        {

            if ((GLOBAL_SESSION.CURRENT_APPID.isEmpty())||(GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> PostData = ArrayListMultimap.create();
            PostData.put("action", "SUPPLIERSTATS");
            switch (GROUP)
            {
                case SALES:
                    PostData.put("txtp_group", "SALES");
                    break;
                case RETURNS:
                    PostData.put("txtp_group", "RETURNS");
                    break;
                default:
                    PostData.put("txtp_group", "ALL");
                    break;
            }
            PostData.put("period", PERIOD);
            PostData.put("account", ACCOUNT);

            return HttpRequest(URL, AddGlobalParams(PostData,false));
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
    }
    //endregion

}
