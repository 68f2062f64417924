package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call appends its outcome to ErrorMessage as an HTML fragment ("CODE: <b>..</b><br>" then a
 * message in <b>), so callers can show it directly in a view that renders simple tags. ServerURL
 * is joined directly to "V1/...", so it must end with a slash. For example, "base/" with app ID
 * "abc" gives "base/V1/LOCAL-ACCOUNTS/ABC/".
 */
public class ServerConnection {
    /**
     * This is added only to the "no response" (X-NULL) message, after the server URL. The methods
     * here read it but never write it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL; public StringBuilder ErrorMessage=new StringBuilder();
    public List<ComboItem> GetDebtorAreas(String MUser, boolean refresh) {
        try {
            // The cached list is used only when refresh is false and it holds at least one item.
            // An empty or null cache falls through to the server, so a first run always fetches.
            if (!refresh && GLOBAL_SESSION.myDB != null) {
                List<ComboItem> list = GLOBAL_SESSION.myDB.getDebtorAreas();
                if (list != null && !list.isEmpty()) return list;
            }
        } catch (Exception e) { Log.e("ServerConnection", e.getMessage(), e); }

        List<ComboItem> result = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            } else {
                String serverURL = this.ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "DEBAREA");
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString() );
                if (json == null) {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server ").append("(").append(ServerURL).append(").</b>").append(FailedResultTips);
                } else {
                    // CODE is compared as a string, so "0" means success in any case. A missing
                    // CODE or MESSAGE key makes getString throw, and that is reported as X-0013
                    // below.
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        // A successful reply whose RESULT is not an array gives an empty list and
                        // adds nothing to ErrorMessage.
                        if (json.get("RESULT") instanceof  JSONArray) {
                            JSONArray jArray = json.getJSONArray("RESULT");
                            for (int i=0; i < jArray.length(); i++){
                                // getJSONObject throws when an element is not an object. The loop
                                // then stops, and the items added so far stay in result.
                                JSONObject oneresult = jArray.getJSONObject(i);
                                if (oneresult != null) {
                                    ComboItem one = JSONObjectConvert.JSON2DEBAREA(oneresult);
                                    result.add(one);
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
                    // Returned Global Settings
                    SetGlobals(json);
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // The cache is replaced only when this fetch produced items. A failed or empty fetch
        // leaves the previous cache in place. If earlier elements were added before an exception
        // stopped the loop, that partial list is what gets stored.
        try {
            if (GLOBAL_SESSION.myDB != null && !result.isEmpty()) {
                // The old rows are cleared before the new ones are created, so the cache holds
                // only this fetch's list, with no duplicates from earlier runs.
                GLOBAL_SESSION.myDB.clearDebtorAreas();
                GLOBAL_SESSION.myDB.createDebtorAreas(result);
            }
        } catch (Exception e) { Log.e("ServerConnection", e.getMessage(), e); }
        return result;

    }

    /**
     * This always asks the server; there is no cached copy. It uses the DEBREGION action against
     * the same LOCAL-ACCOUNTS endpoint as debtor areas.
     */
    public List<ComboItem> GetDebtorRegions(String MUser) {
        List<ComboItem> result = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            } else {
                String serverURL = this.ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "DEBREGION");
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString() );
                if (json == null) {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server ").append("(").append(ServerURL).append(").</b>").append(FailedResultTips);
                } else {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof  JSONArray) {
                            JSONArray jArray = json.getJSONArray("RESULT");
                            for (int i=0; i < jArray.length(); i++){
                                JSONObject oneresult = jArray.getJSONObject(i);
                                if (oneresult != null) {
                                    ComboItem one = JSONObjectConvert.JSON2DEBREGION(oneresult);
                                    result.add(one);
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
                    // Returned Global Settings
                    SetGlobals(json);
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // An empty list can mean either no regions or a failure. Check ErrorMessage to tell them
        // apart.
        return result;

    }

    /**
     * This always asks the server, using the POSVIPCATEGORY action on the GET-VIP endpoint.
     */
    public List<ComboItem> GetVIPCategory(String UserGroup) {
        List<ComboItem> result = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            } else {
                String serverURL = this.ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "POSVIPCATEGORY");
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString() );
                if (json == null) {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server ").append("(").append(ServerURL).append(").</b>").append(FailedResultTips);
                } else {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof  JSONArray) {
                            JSONArray jArray = json.getJSONArray("RESULT");
                            for (int i=0; i < jArray.length(); i++){
                                JSONObject oneresult = jArray.getJSONObject(i);
                                if (oneresult != null) {
                                    ComboItem one = JSONObjectConvert.JSON2POSVIPCATEGORY(oneresult);
                                    result.add(one);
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
                    // Returned Global Settings
                    SetGlobals(json);
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;

    }

    /**
     * This uses the same cache-then-server flow as GetDebtorAreas. refresh set to true skips the
     * stored list and forces a fetch.
     */
    public List<ComboItem> GetVIPStores(String MUser, boolean refresh) {
        try {
            // Only a non-empty stored list is returned; otherwise the stores are fetched from the
            // server.
            if (!refresh && GLOBAL_SESSION.myDB != null) {
                List<ComboItem> list = GLOBAL_SESSION.myDB.getVIPStores();
                if (list != null && !list.isEmpty()) return list;
            }
        } catch (Exception e) { Log.e("ServerConnection", e.getMessage(), e); }

        List<ComboItem> result = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            } else {
                String serverURL = this.ServerURL + "V1/GET-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "VIPSTORES");
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString() );
                if (json == null) {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server ").append("(").append(ServerURL).append(").</b>").append(FailedResultTips);
                } else {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof  JSONArray) {
                            JSONArray jArray = json.getJSONArray("RESULT");
                            for (int i=0; i < jArray.length(); i++){
                                JSONObject oneresult = jArray.getJSONObject(i);
                                if (oneresult != null) {
                                    ComboItem one = JSONObjectConvert.JSON2POSVIPSTORE(oneresult);
                                    result.add(one);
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
                    // Returned Global Settings
                    SetGlobals(json);
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        try {
            // Stores are written back only when the fetch returned at least one item, so a failed
            // request cannot wipe the stored stores.
            if (GLOBAL_SESSION.myDB != null && !result.isEmpty()) {
                GLOBAL_SESSION.myDB.clearVIPStores();
                GLOBAL_SESSION.myDB.createVIPStores(result);
            }
        } catch (Exception e) { Log.e("ServerConnection", e.getMessage(), e); }
        return result;
    }

    /**
     * The result always has keys 0, 1 and 2: 0 is the code, 1 is the message, and 2 is the VIP
     * number, which is filled only on success. This method writes to ReturnResult instead of
     * ErrorMessage, and it does not call SetGlobals.
     */
    public SparseArray<String> saveVIPMember(HashMap<String, String> PostFields, String UserGroup ){
        SparseArray<String> ReturnResult = new SparseArray<String>();
        // These defaults are returned unchanged only if nothing below overwrites them. Every
        // branch that follows sets all three keys.
        ReturnResult.put(0,"X-000");
        ReturnResult.put(1,"Failed To Connect");
        ReturnResult.put(2,"");
        ResetGlobals();
        try {
            // Only the app ID is checked here; CURRENT_MODULE is not part of this condition.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                ReturnResult.put(0,"X-APP");
                ReturnResult.put(1,"App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ReturnResult.put(2,"");
            } else {
                String serverURL = this.ServerURL + "V1/PUT-VIP/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "SAVE_VIPMEMBER" );
                // Each field is read from PostFields by its upper-case key through
                // Utils.Map_String, and is sent under its lower-case server name, e.g.
                // "BRCATEGORY" goes out as "branchcategory".
                parms.put("idnum", Utils.Map_String(PostFields, "ID") );
                parms.put("cellphone", Utils.Map_String(PostFields, "CELLPHONE") );
                parms.put("email", Utils.Map_String(PostFields, "EMAIL") );
                parms.put("postcode", Utils.Map_String(PostFields, "POSTCODE") );
                parms.put("address1", Utils.Map_String(PostFields, "ADDRESS1") );
                parms.put("address2", Utils.Map_String(PostFields, "ADDRESS2") );
                parms.put("address3", Utils.Map_String(PostFields, "ADDRESS3") );
                parms.put("address4", Utils.Map_String(PostFields, "ADDRESS4") );
                parms.put("name", Utils.Map_String(PostFields, "NAME") );
                parms.put("branchcategory", Utils.Map_String(PostFields, "BRCATEGORY") );
                parms.put("vip_branch", Utils.Map_String(PostFields, "BRANCH") );
                parms.put("vip_co", Utils.Map_String(PostFields, "CO") );
                parms.put("area", Utils.Map_String(PostFields, "AREA") );
                parms.put("suburb", Utils.Map_String(PostFields, "SUBURB") );
                parms.put("category", Utils.Map_String(PostFields, "CATEGORY") );
                parms.put("title", Utils.Map_String(PostFields, "TITLE") );
                parms.put("gender", Utils.Map_String(PostFields, "GENDER") );
                parms.put("dob", Utils.Map_String(PostFields, "DOB") );
                parms.put("vipnum", Utils.Map_String(PostFields, "VIPNUM") );
                parms.put("vipcard", Utils.Map_String(PostFields, "VIPCARD") );
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString());
                if (json == null) {
                    ReturnResult.put(0,"X-NULL");
                    ReturnResult.put(1,"The cloud service did not return a result. Please try again.");
                    ReturnResult.put(2, "");
                } else {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        // On success, the server's own CODE and MESSAGE are passed through, and
                        // key 2 carries the VIPNUM it returned.
                        ReturnResult.put(0,Utils.JSON_String(json, "CODE"));
                        ReturnResult.put(1,Utils.JSON_String(json, "MESSAGE"));
                        ReturnResult.put(2,Utils.JSON_String(json, "VIPNUM"));
                    } else if (!json.getString("MESSAGE").isEmpty())  {
                        ReturnResult.put(0,Utils.JSON_String(json, "CODE"));
                        ReturnResult.put(1,Utils.JSON_String(json, "MESSAGE"));
                        ReturnResult.put(2,"");
                    } else {
                        ReturnResult.put(0,Utils.JSON_String(json, "CODE"));
                        ReturnResult.put(1,"[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status." );
                        ReturnResult.put(2,"");
                    }
                }
            }
        } catch (final Exception e) {
            ReturnResult.put(0,"X-0013");
            ReturnResult.put(1,e.getMessage());
            ReturnResult.put(2,"");
        }
        return ReturnResult;
    }

    /**
     * Page and PageMax are sent as decimal strings, e.g. 2 and 50 become "2" and "50". ByPage
     * becomes "Y" or "N".
     */
    public List<SVMTIMESHEETCATS> GetTimeSheetCats(String LOB, String KeyWords, int Page, int PageMax, boolean ByPage) {
        List<SVMTIMESHEETCATS> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            } else {
                String serverURL = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "SVMTIMESHEETCATS");
                parms.put("page", String.valueOf(Page));
                parms.put("pagemax", String.valueOf(PageMax));
                parms.put("pagination", (ByPage)?"Y":"N");
                // LOB and KeyWords are sent exactly as given; no trimming or empty check is done
                // here.
                parms.put("lob", LOB);
                parms.put("keyword", KeyWords);
                parms = AddGlobalParams(parms, false);
                JSONObject json = HttpRequestJSON(serverURL, parms, getMainPostObject().toString() );
                if (json == null) {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server ").append("(").append(ServerURL).append(").</b>").append(FailedResultTips);
                } else {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof  JSONArray) {
                            JSONArray jArray = json.getJSONArray("RESULT");
                            for (int i=0; i < jArray.length(); i++){
                                JSONObject oneresult = jArray.getJSONObject(i);
                                if (oneresult != null) {
                                    SVMTIMESHEETCATS one = JSONObjectConvert.JSON2SVMTIMESHEETCAT(oneresult);
                                    // Converted items that come back null are skipped, so the list
                                    // can be shorter than the RESULT array.
                                    if (one != null) result.add(one);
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
                    // Returned Global Settings
                    SetGlobals(json);
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // The list is never stored locally; each call goes to the server.
        return result;
    }

}
