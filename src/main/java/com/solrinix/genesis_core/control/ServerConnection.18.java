package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    /**
     * This is final, so it is filled by other code. Its text is appended to every "No response"
     * message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    public List<SysSalesRep> GetSaleReps(int page, int pageMax, boolean paginate) {
        JSONArray results;
        ArrayList arrayList = new ArrayList();
        // Cleared at the start of every call so it only describes this call. A successful call
        // leaves it empty, so an empty list with an empty ErrorMessage means the server returned
        // no rows, not that something failed.
        this.ErrorMessage.setLength(0);
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            // Both the app id and the module must be non-empty. Otherwise nothing is sent and the
            // caller gets an empty list with code X-APP.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SALEREP");
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                // The server receives pagination as "Y" or "N". page and pagemax are sent as
                // decimal strings either way.
                if (paginate) {
                    params.put("pagination", "Y");
                } else {
                    params.put("pagination", "N");
                }
                // Request parameters go through AddGlobalParams with false. The body is the JSON
                // text of getMainPostObject().
                response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (response == null) {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    // FailedResultTips is appended after the server address. Its contents are
                    // shared by every X-NULL message this instance produces.
                    this.ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                    return arrayList;
                }
                // Only CODE "0" means success; the comparison ignores case. A response without
                // CODE makes getString throw, and the catch reports it as X-0013.
                if (response.getString("CODE").equalsIgnoreCase("0")) {
                    // On success, a RESULT that is not an array yields an empty list with no error
                    // text. The caller cannot tell this apart from zero rows.
                    if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject item = results.getJSONObject(i);
                            if (item != null) {
                                SysSalesRep rep = JSONObjectConvert.JSON2REPS(item);
                                if (rep != null) {
                                    // Each rep is written to the local database before it is added
                                    // to the list. A failure midway therefore leaves the earlier
                                    // reps of this page already saved.
                                    GLOBAL_SESSION.myDB.updateSalesReps(rep);
                                    arrayList.add(rep);
                                }
                            }
                        }
                    }
                    return arrayList;
                }
                // getString throws if MESSAGE is missing, which turns a server error into X-0013
                // with the JSON exception text.
                if (!response.getString("MESSAGE").isEmpty()) {
                    hasMessage = true;
                }
                this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                if (hasMessage) {
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
                return arrayList;
            }
            this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
            this.ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            return arrayList;
        } catch (Exception e) {
            // e.getMessage() may be null. The ErrorMessage text then ends in "null" inside the
            // MESSAGE tags.
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return arrayList;
        }
    }

    public List<SYSWH> GetWHes(String sourceBranch, String keyword, int page, int pageMax, boolean paginate) {
        JSONArray results;
        ArrayList arrayList = new ArrayList();
        this.ErrorMessage.setLength(0);
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                // sourceBranch and keyword are sent as given. ArrayListMultimap accepts null
                // values, so a null only fails later, when the parameters are used.
                params.put("source_branch", sourceBranch);
                params.put("keyword", keyword);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                if (paginate) {
                    params.put("pagination", "Y");
                } else {
                    params.put("pagination", "N");
                }
                response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (response == null) {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                    return arrayList;
                } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                    // Same success rule as the other lists: a non-array RESULT gives an empty list
                    // and no error.
                    if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject item = results.getJSONObject(i);
                            if (item != null) {
                                SYSWH wh = JSONObjectConvert.JSON2WH(item);
                                if (wh != null) {
                                    // Each warehouse is saved locally as it is parsed, before
                                    // being returned.
                                    GLOBAL_SESSION.myDB.updateWH(wh);
                                    arrayList.add(wh);
                                }
                            }
                        }
                    }
                    return arrayList;
                } else {
                    if (!response.getString("MESSAGE").isEmpty()) {
                        hasMessage = true;
                    }
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    if (hasMessage) {
                        this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                    }
                    return arrayList;
                }
            }
            this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
            this.ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            return arrayList;
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return arrayList;
        }
    }

    public List<SysTax> GetTAXes(int page, int pageMax, boolean paginate) {
        JSONArray results;
        ArrayList arrayList = new ArrayList();
        this.ErrorMessage.setLength(0);
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TAX");
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                if (paginate) {
                    params.put("pagination", "Y");
                } else {
                    params.put("pagination", "N");
                }
                response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (response == null) {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                    return arrayList;
                } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                    if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject item = results.getJSONObject(i);
                            if (item != null) {
                                SysTax tax = JSONObjectConvert.JSON2TAX(item);
                                if (tax != null) {
                                    // Each tax is saved locally as it is parsed. A failure partway
                                    // leaves the earlier taxes of this page saved.
                                    GLOBAL_SESSION.myDB.updateSysTax(tax);
                                    arrayList.add(tax);
                                }
                            }
                        }
                    }
                    return arrayList;
                } else {
                    if (!response.getString("MESSAGE").isEmpty()) {
                        hasMessage = true;
                    }
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    if (hasMessage) {
                        this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                    }
                    return arrayList;
                }
            }
            this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
            this.ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
            return arrayList;
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return arrayList;
        }
    }

    public SysTax GetTAX(String code) {
        JSONArray results;
        SysTax retTax = null;
        this.ErrorMessage.setLength(0);
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            // The check is inverted from the list methods, but the rule is the same: both the app
            // id and the module must be set. This method returns null rather than an empty list.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                return null;
            }
            String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "TAX");
            // Only the tax code is sent here, with no paging parameters. The server is expected to
            // filter by vatcode.
            params.put("vatcode", code);
            response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
            if (response == null) {
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                this.ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                return null;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject item = results.getJSONObject(i);
                        if (item != null) {
                            // Every item overwrites retTax, so the last item in RESULT wins. A
                            // converter result of null for the last item replaces any earlier
                            // match.
                            retTax = JSONObjectConvert.JSON2TAX(item);
                        }
                    }
                }
                // A "0" response with no items, or a non-array RESULT, returns null with an empty
                // ErrorMessage. Callers must check ErrorMessage to tell "not found" from a
                // failure.
                return retTax;
            } else {
                if (!response.getString("MESSAGE").isEmpty()) {
                    hasMessage = true;
                }
                this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                if (hasMessage) {
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
                // Server-side errors return null. Their details are in ErrorMessage.
                return null;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            // Unlike the list methods, this returns whatever retTax held when the exception was
            // thrown. That can be an item parsed before the failure, or null.
            return retTax;
        }
    }

    public SYSBRSHARE GetSYSBRSHARE() {
        SYSBRSHARE retSYSBRSHARE = null;
        this.ErrorMessage.setLength(0);
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("<b>").append("This app is not registered. Please set it up in Settings, or contact your system administrator.").append("</b>");
                // Without an app id and module, nothing is sent and the local shared-branch rows
                // stay as they are.
                return null;
            }
            String url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "SHAREDBRANCH");
            response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
            if (response == null) {
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                this.ErrorMessage.append("<b>").append("No response from the server (" + this.ServerURL + ").").append("</b>").append(this.FailedResultTips);
                return null;
            } else if (response.getString("CODE").equalsIgnoreCase("0")) {
                if (response.get("RESULT") instanceof JSONArray) {
                    // Replace the locally stored shared branches with the server's list
                    GLOBAL_SESSION.myDB.clearSYSBRSHARE();
                    ArrayList arrayList = new ArrayList();
                    // Both checks repeat the condition above and are always true at this point.
                    if (response.has("RESULT")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray results = response.getJSONArray("RESULT");
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject item = results.getJSONObject(i);
                                if (item != null) {
                                    // Whatever the converter returns is collected and stored as
                                    // is. Unlike the other lists here, its result is not filtered.
                                    arrayList.add(JSONObjectConvert.JSON2SYSBRSHARE(item));
                                }
                            }
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // Only the first entry is returned to the caller, though all entries are
                        // saved. An empty array returns null and still passes the empty list on,
                        // so the local table ends up empty.
                        retSYSBRSHARE = (SYSBRSHARE) arrayList.get(0);
                    }
                    // The stored set always matches this response exactly, because the table was
                    // cleared just above.
                    GLOBAL_SESSION.myDB.createSYSBRSHARES(arrayList);
                }
                return retSYSBRSHARE;
            } else {
                if (!response.getString("MESSAGE").isEmpty()) {
                    hasMessage = true;
                }
                this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                if (hasMessage) {
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                }
                // Server errors leave the local shared-branch rows unchanged.
                return null;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return retSYSBRSHARE;
        }
    }

    public List<GenApps> GetGenesisApps(String keyword, int page, int pageMax, boolean paginate) {
        JSONArray results;
        ArrayList arrayList = new ArrayList();
        // The public cloud calls reset state through ResetGlobals instead of clearing ErrorMessage
        // directly. They use CLOUDHOST rather than ServerURL, so they work before an app is
        // registered and need no app id or module check.
        ResetGlobals();
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            String url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTAPPS");
            params.put("keyword", keyword);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pageMax));
            if (paginate) {
                params.put("pagination", "Y");
            } else {
                params.put("pagination", "N");
            }
            response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
            if (response == null) {
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                // The error message names CLOUDHOST, not ServerURL, since that is the host this
                // request went to.
                this.ErrorMessage.append("<b>").append("No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ").").append("</b>").append(this.FailedResultTips);
                return arrayList;
            } else if (!response.getString("CODE").equalsIgnoreCase("0")) {
                if (!response.getString("MESSAGE").isEmpty()) {
                    hasMessage = true;
                }
                this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                if (hasMessage) {
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    return arrayList;
                }
                this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                return arrayList;
            } else {
                // Apps are returned only and are not written to the local database.
                if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject item = results.getJSONObject(i);
                        if (item != null) {
                            GenApps app = JSONObjectConvert.JSON2GENAPP(item);
                            if (app != null) {
                                arrayList.add(app);
                            }
                        }
                    }
                }
                // SetGlobals runs only on a "0" response. It runs after the items are parsed, so
                // an exception while parsing skips it.
                SetGlobals(response);
                return arrayList;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return arrayList;
        }
    }

    public List<GENFORMURL> GetMRJFormURLS(String keyword, String group, int page, int pageMax, boolean paginate) {
        JSONArray results;
        ArrayList arrayList = new ArrayList();
        ResetGlobals();
        JSONObject response = null;
        try {
            boolean hasMessage = false;
            String url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTMRJURLS");
            // keyword and group are sent as given, together with the usual paging parameters.
            params.put("keyword", keyword);
            params.put("group", group);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pageMax));
            if (paginate) {
                params.put("pagination", "Y");
            } else {
                params.put("pagination", "N");
            }
            response = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
            if (response == null) {
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                this.ErrorMessage.append("<b>").append("No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ").").append("</b>").append(this.FailedResultTips);
                return arrayList;
            } else if (!response.getString("CODE").equalsIgnoreCase("0")) {
                if (!response.getString("MESSAGE").isEmpty()) {
                    hasMessage = true;
                }
                this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                if (hasMessage) {
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                    return arrayList;
                }
                this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                return arrayList;
            } else {
                if ((response.get("RESULT") instanceof JSONArray) && (results = response.getJSONArray("RESULT")) != null) {
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject item = results.getJSONObject(i);
                        if (item != null) {
                            // Form URLs are returned only. Entries the converter returns as null
                            // are skipped.
                            GENFORMURL formUrl = JSONObjectConvert.JSON2GENFORMURL(item);
                            if (formUrl != null) {
                                arrayList.add(formUrl);
                            }
                        }
                    }
                }
                // Same rule as the apps list: SetGlobals is applied only on success, after
                // parsing.
                SetGlobals(response);
                return arrayList;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return arrayList;
        }
    }

}
