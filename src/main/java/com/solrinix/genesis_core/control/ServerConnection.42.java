package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.DEBStatement;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps calls to the LOCAL-ACCOUNTS and LOCAL-GET services. Each call returns an empty or partial
 * result on failure and writes the reason into ErrorMessage as HTML, so callers must read
 * ErrorMessage rather than rely on an exception.
 */
public class ServerConnection {

    /**
     * Appended after every "no response" message. The field is final, so callers fill this same
     * builder instead of replacing it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Only GetDEBOnlineCustomer clears this builder before it runs. The other methods append to
     * it, so messages from earlier calls stay in front unless the caller clears it. The text holds
     * <b> and <br> tags and is meant to be shown as HTML.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * The service path is appended with no separator, so this value needs a trailing slash. For
     * example, "host/" with app id "abc" gives "host/V1/LOCAL-ACCOUNTS/ABC/".
     */
    public String ServerURL;

    /**
     * Returns the debtors the server sends back. The list is empty when the call fails, and also
     * when RESULT is not an array, which adds nothing to ErrorMessage.
     */
    public List<DEBMaster> SearchDebtors(String CO,String DEFAULT_FILTER_BY,String DEFAULT_SEARCH_KEYWORD,String REP,boolean allReps,int offsetData, int numResults, boolean pagination) {
        List<DEBMaster> cust = new ArrayList<>();
        ResetGlobals();
        JSONObject result = null;
        try {
            // Both the app id and the module must be set before any request goes out. Otherwise
            // the method returns early with X-APP.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-ACCOUNTS/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEBTORS");
                postdata.put("filter",DEFAULT_FILTER_BY);
                postdata.put("keyword",DEFAULT_SEARCH_KEYWORD);
                // When allReps is true, an empty rep is sent in place of the given REP.
                postdata.put("rep",allReps?"":REP);
                postdata.put("page",String.valueOf(offsetData));
                postdata.put("pagemax",String.valueOf(numResults));
                postdata.put("pagination",pagination?"Y":"N");
                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if (result != null) {
                    // Only the string "0" counts as success, compared without regard to case. If
                    // CODE or MESSAGE is missing, getString throws, and the catch below reports it
                    // as X-0013.
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);
                                if (json != null) {
                                    // Each entry must be a JSON object, because getJSONObject
                                    // throws on anything else. One bad entry ends the loop, and
                                    // the rows already added are still returned.
                                    cust.add(JSONObjectConvert.JSON2DEBTOR(json));
                                }
                            }
                        }

                    }
                    else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    // Returns before SetGlobals, so the session globals are updated only when the
                    // server actually answered.
                    return cust;
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return cust;
            }
        } catch (Exception e) {
            // Every exception in the request or parsing is mapped to the single code X-0013,
            // carrying the exception text.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return cust;
        }
        // This runs after both a success and a non-zero server code, but not after the early
        // returns. A failure here is reported in ErrorMessage while the list already built is
        // still returned.
        try {
            SetGlobals(result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return cust;
    }

    /**
     * Works like SearchDebtors but sends the DEBCONTACTS action, scoped by account and status. It
     * has the same empty-list and ErrorMessage rules.
     */
    public List<DEBContact> SearchDebtorContacts(String CO,String ACCOUNT,String STATUS,String DEFAULT_FILTER_BY,String DEFAULT_SEARCH_KEYWORD,int offsetData, int numResults, boolean pagination) {
        List<DEBContact> cust = new ArrayList<>();
        ResetGlobals();
        JSONObject result = null;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-ACCOUNTS/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEBCONTACTS");
                postdata.put("page",String.valueOf(offsetData));
                postdata.put("pagemax",String.valueOf(numResults));
                postdata.put("pagination",pagination?"Y":"N");

                postdata.put("account",ACCOUNT);
                postdata.put("status",STATUS);
                postdata.put("filter",DEFAULT_FILTER_BY);
                postdata.put("keyword",DEFAULT_SEARCH_KEYWORD);
                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if (result != null) {
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);
                                if (json != null) {
                                    cust.add(JSONObjectConvert.JSON2DEBCONTACTS(json));
                                }
                            }
                        }

                    }
                    else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return cust;
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return cust;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return cust;
        }
        // Reached only when the server replied, whatever its CODE was.
        try {
            SetGlobals(result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return cust;
    }


    /**
     * Returns slot 0 for the code, slot 1 for the message and slot 2 as extra text. Slot 2 is
     * always left empty here. The defaults cover the case where nothing else writes to the array.
     * Unlike the other calls, this one reports through the return value and not through
     * ErrorMessage.
     */
    public SparseArray<String> DEB_CALC_BALANCE(String ACCOUNT,int AP){

        SparseArray<String> result = new SparseArray<>();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");

        ResetGlobals();
        try {
            // Only the app id is checked here; the module is not required for this call.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-ACCOUNTS/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEB_CALC_BALANCE");
                postdata.put("account",ACCOUNT);
                postdata.put("ap",String.valueOf(AP));

                // ResetGlobals runs first, but SetGlobals is never called on this path.
                JSONObject json = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if(json!=null) {
                    if(json.getString("CODE").equalsIgnoreCase("0")){
                        result.put(0,Utils.JSON_String(json,"CODE"));
                        result.put(1,Utils.JSON_String(json,"MESSAGE"));
                        // On success, the server's CODE and MESSAGE are returned as they are, so
                        // slot 1 holds the server's message text.
                        return result;
                    }
                    else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            result.put(0,Utils.JSON_String(json,"CODE"));
                            result.put(1,Utils.JSON_String(json,"MESSAGE"));
                            result.put(2,"");
                        }
                        else{
                            result.put(0,Utils.JSON_String(json,"CODE"));
                            result.put(1,"[CLOUD] Server returned code ["+Utils.JSON_String(json,"CODE")+"] with no message. Check GenChat service status.");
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
                result.put(1,"App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                result.put(2,"");
            }
        } catch (Exception e) {
            result.put(0,"X-0013");
            // Slot 1 may hold null when the exception carries no message.
            result.put(1,e.getMessage());
            result.put(2,"");
        }

        return result;
    }

    /**
     * The returned statement always carries the company, branch, account and period. It comes back
     * even when the request fails, with empty transactions and default balances, so ErrorMessage
     * is the only sign of failure. The company comes from the session, not from CO.
     */
    public DEBStatement GetStatement(String CO,String ACCOUNT,String ACC_TYPE,String FROM_AP,String TO_AP){
        DEBStatement debssstatement = new DEBStatement();
        debssstatement.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
        debssstatement.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
        debssstatement.FROM_AP = FROM_AP;
        debssstatement.TO_AP = TO_AP;
        debssstatement.ACCOUNT = ACCOUNT;
        ResetGlobals();
        JSONObject result;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-ACCOUNTS/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEBTOR_STATEMENT");
                postdata.put("debtor", ACCOUNT);
                postdata.put("from_ap", FROM_AP);
                postdata.put("to_ap", TO_AP);
                postdata.put("acc_type", ACC_TYPE);
                // Sends a value looked up in DEB_Param under key 37.
                postdata.put("stored_proc_balance", Utils.Number_Map_String(GLOBAL_SESSION.DEB_Param,37));

                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if(result!=null) {
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        // The balances are read only on success, and they are read even when
                        // RESULT holds no rows.
                        debssstatement.OPEN_BALANCE = Utils.JSON_Float(result,"OPEN_BALANCE");
                        debssstatement.CLOSE_BALANCE = Utils.JSON_Float(result, "CLOSE_BALANCE");
                        if(result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);
                                if (json != null) {
                                    debssstatement.TRANSACTIONS.add(JSONObjectConvert.JSON2DEBTOR_TXAN(json));
                                }
                            }
                        }
                    }
                    else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }

            }
            else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return debssstatement;
    }

    /**
     * Returns null on any failure, or when the server sends no rows. When several rows arrive,
     * only the last one is kept.
     */
    public DEBBalance GetDEBBalance(String ACCOUNT,String AP) {
        DEBBalance cust = null;
        ResetGlobals();
        JSONObject result;
        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEB_BALANCE");
                postdata.put("account", ACCOUNT);
                postdata.put("ap", AP);

                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if (result != null) {
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);
                                if (json != null) {
                                    cust = JSONObjectConvert.JSON2DEBBALANCE(json);
                                }
                            }
                        }
                    } else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return cust;
    }

    /**
     * Clears ErrorMessage first, so after this call it holds only this request's outcome.
     */
    public List<DEBOnlineCustMst> GetDEBOnlineCustomer(String Keyword,String withoutGenesis,int offsetData, int numResults,boolean pagination) {
        List<DEBOnlineCustMst> cust = new ArrayList<>();
        ResetGlobals();
        ErrorMessage.setLength(0);
        JSONObject result;
        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-ACCOUNTS/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "ONLINECUST");
                postdata.put("keyword",Keyword);
                postdata.put("without_genesis",withoutGenesis);
                postdata.put("page",String.valueOf(offsetData));
                postdata.put("pagemax",String.valueOf(numResults));
                postdata.put("pagination",pagination?"Y":"N");

                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if (result != null) {
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);

                                if (json != null) {
                                    DEBOnlineCustMst mst
                                            =JSONObjectConvert.JSON2DEBONLINECUSTMST(json);

                                    // The converter may return null for a row, and such rows are
                                    // skipped rather than added.
                                    if(mst!=null) {
                                        cust.add(mst);
                                    }
                                }
                            }
                        }

                    }
                    else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return cust;
                }
            }
            else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return cust;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return cust;
        }
        try {
            SetGlobals(result);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return cust;
    }

    /**
     * Looks up a debtor through the LOCAL-GET service rather than LOCAL-ACCOUNTS. Returns null
     * when nothing matches, and the last row when several match. SetGlobals is not called, so
     * globals stay as ResetGlobals left them.
     */
    public DEBMaster GetDebtor_ByCell(String Cell) {
        ResetGlobals();
        JSONObject result = null;
        DEBMaster cust = null;
        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String URL = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> postdata = ArrayListMultimap.create();
                postdata.put("action", "DEBTOR");
                postdata.put("cellphone", Cell);

                result = HttpRequestJSON(URL, AddGlobalParams(postdata,false),getMainPostObject().toString());
                if (result != null) {
                    if(result.getString("CODE").equalsIgnoreCase("0")){
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray rsjson1 = result.getJSONArray("RESULT");
                            for (int i = 0; i < rsjson1.length(); i++) {
                                JSONObject json = rsjson1.getJSONObject(i);
                                if (json != null) {
                                    cust = JSONObjectConvert.JSON2DEBTOR(json);
                                }
                            }
                        }

                    }
                    else {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return cust;
    }

}
