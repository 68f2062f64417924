package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.APPFCMProjects;
import com.solrinix.genesis_core.model.APPFCMTokens;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SysAppParam;
import com.solrinix.genesis_core.model.SysAppWidget;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each Get method clears ErrorMessage at the start and returns a list that may be empty. An empty
 * list means "no rows" only when ErrorMessage is still empty after the call. Otherwise it means
 * the request failed. Both the list and ErrorMessage belong to the most recent call, so callers
 * should read ErrorMessage before calling again.
 */
public class ServerConnection {
    /**
     * This is appended after the "no response" text whenever HttpRequestJSON returns null. The
     * reference is final, but its contents can be changed, so whatever it holds at that moment
     * goes into ErrorMessage.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML fragments built with <b> and <br> tags, so whatever shows it must render or strip
     * that markup.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * These start at page 1 with 12 per page, and only GetAppFCMTokens changes them. After it
     * runs, any value the server left out becomes 0, not the default.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    /**
     * Paths such as "V1/LOCAL-GET/" are appended directly, so this must end with a slash. For
     * example, "base/" gives "base/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;

    //Promóciók fejléceinek lekérdezése
    public List<ComboItem> GetPromotionsHDR(String tSlug, String tPromoType) {
        List<ComboItem> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            // Both the app id and the module must be set before any request is sent. Without them,
            // the method returns an empty list tagged X-APP and makes no network call.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            // Promotions use the LOCAL-Stock path, while every other method here uses LOCAL-GET.
            String requestURL = ServerURL + "V1/LOCAL-Stock/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","PROMOTIONS-HDR");
            params.put("promotype",tPromoType);
            params.put("keyword",tSlug);
            params.put("ls","Y");
            params.put("mem-reset", "Y");
            // The request body is the same main post object for every action. The action itself
            // and its filters travel in params.
            String jsonString = getMainPostObject().toString();
            JSONObject JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            // A null result from HttpRequestJSON is treated as "no response" (X-NULL), not as an
            // exception.
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            // getString throws if CODE is missing, and the outer catch then reports it as X-0013.
            // Only "0", compared without regard to case, counts as success.
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                // If RESULT is not an array, the call still counts as a success, returns an empty
                // list, and leaves ErrorMessage empty. A missing RESULT key makes get throw, which
                // lands in X-0013.
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);
                        if (jsonObject != null) {
                            ComboItem data = JSONObjectConvert.JSON2APPHDRPROMO(jsonObject);
                            // Rows the converter rejects with null are dropped silently, so the
                            // list can be shorter than RESULT.
                            if (data != null) data_List.add(data);
                        }
                    }
                }
            } else {
                // MESSAGE must exist even on failure, because getString throws if it is absent. An
                // empty MESSAGE falls back to a generic retry text.
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            // Every exception in this block, including JSON parse errors and missing keys, is
            // caught and reported under one code, X-0013. The method still returns the rows
            // collected so far.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
    //FCN Projekt listájának lekérdezése.
    public List<APPFCMProjects> GetAppFCMProjects(String tSlug, boolean isClient, String tProject) {
        List<APPFCMProjects> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","APP_FCM_PROJECTS");
            params.put("company",tSlug);
            // The boolean is sent as "Y" or "N", following the same flag style as the other
            // parameters.
            params.put("isclient",isClient ? "Y" : "N");
            params.put("keyword",tProject);
            params.put("ls","Y");
            String jsonString = getMainPostObject().toString();
            JSONObject JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);
                        if (jsonObject != null) {
                            APPFCMProjects data = JSONObjectConvert.JSON2APPFCMProjects(jsonObject);
                            if (data != null) data_List.add(data);
                        }
                    }
                }
            } else {
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
    //FCN Tokenek listájának lekérdezése.
    public List<APPFCMTokens> GetAppFCMTokens(String tSlug, String tProject, String tLastUser, String tKeyword, int iPageNum, int iPageMax, boolean iPagination) {
        List<APPFCMTokens> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        // Declared outside the try so that the paging block below can still read the response
        // after the first block finishes.
        JSONObject JSON_data = null;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","APP_FCM_TOKENS");
            params.put("company",tSlug);
            params.put("projectid",tProject);
            params.put("lastuser",tLastUser);
            params.put("keyword",tKeyword);
            params.put("ls","Y");
            // Page number and page size are sent as decimal strings. The server's answer, not
            // these arguments, decides the PAGE_* fields.
            params.put("page",String.valueOf(iPageNum));
            params.put("pagemax",String.valueOf(iPageMax));
            params.put("pagination",iPagination ? "Y" : "N");
            String jsonString = getMainPostObject().toString();
            JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);
                        if (jsonObject != null) {
                            APPFCMTokens data = JSONObjectConvert.JSON2APPFCMToken(jsonObject);
                            if (data != null) data_List.add(data);
                        }
                    }
                }
            } else {
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            // This early return skips the paging update on exceptions, just as the X-APP and
            // X-NULL returns do. In all three cases the PAGE_* fields keep the values from the
            // previous call.
            return data_List;
        }
        // This block runs after a success and also after a non-zero CODE, so an error response
        // overwrites the paging fields too. It has its own try so that a bad paging value adds an
        // X-0013 message without dropping the rows already parsed.
        try {
            // An empty or missing entry becomes 0, not the old value. For example, a reply with no
            // TOTAL_PAGES sets TOTAL_PAGES to 0.
            PAGE_NUM = !Utils.JSON_String(JSON_data, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(JSON_data, "PAGE")) : 0;
            PAGE_MAX = !Utils.JSON_String(JSON_data, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(JSON_data, "PAGE_MAX")) : 0;
            TOTAL_RECORDS = !Utils.JSON_String(JSON_data, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(JSON_data, "TOTAL_RECORDS")) : 0;
            TOTAL_PAGES = !Utils.JSON_String(JSON_data, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(JSON_data, "TOTAL_PAGES")) : 0;
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
    //Rendszer szintű Paraméterek betöltése a háttérből
    public List<SysAppParam> GetAppParams(String tSlug, String tModule, String tCode) {
        List<SysAppParam> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","APP_PARAMS");
            params.put("company",tSlug);
            // The module is sent as mod_code, separate from GLOBAL_SESSION.CURRENT_MODULE, which
            // only gates the request.
            params.put("mod_code",tModule);
            params.put("keyword",tCode);
            params.put("ls","Y");
            String jsonString = getMainPostObject().toString();
            JSONObject JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);
                        if (jsonObject != null) {
                            SysAppParam data = JSONObjectConvert.JSON2APPPARAM(jsonObject);
                            if (data != null) data_List.add(data);
                        }
                    }
                }
            } else {
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
    //Rendszerben tárolt alkalmazás eszköz lista visszaadása
    public List<SysAppWidget> GetAppWidget(String lmParam1, String lmParam2, String lmParam3) {
        List<SysAppWidget> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","APPWIDGETLIST");
            params.put("app",lmParam1);
            params.put("page",lmParam2);
            params.put("keyword",lmParam3);
            // "N" is sent here, so the server is not asked to limit the results to visible
            // entries.
            params.put("only_visible","N");
            params.put("ls","Y");
            params.put("mem-reset", "Y");
            String jsonString = getMainPostObject().toString();
            JSONObject JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jsonObject = jarray.getJSONObject(i);
                        if (jsonObject != null) {
                            SysAppWidget data = JSONObjectConvert.JSON2APPWIDGET(jsonObject);
                            if (data != null) data_List.add(data);
                        }
                    }
                }
            } else {
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
    //Fizetési üzemmóadokk lista
    public List<JSONObject> GetAppPayGates(String tCode) {
        List<JSONObject> data_List = new ArrayList<>();
        ErrorMessage.setLength(0);
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("This app is not registered. Please set it up in Settings, or contact your system administrator.");
                ErrorMessage.append("</b>");
                return data_List;
            }

            String requestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action","APP_PAYGATE");
            params.put("keyword",tCode);
            params.put("only_visible","N");
            params.put("ls","Y");
            params.put("mem-reset", "Y");
            String jsonString = getMainPostObject().toString();
            JSONObject JSON_data = HttpRequestJSON(requestURL, AddGlobalParams(params,false), jsonString);
            if (JSON_data == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>");
                ErrorMessage.append("No response from the server (").append(ServerURL).append(").");
                ErrorMessage.append("</b>");
                ErrorMessage.append(FailedResultTips);
                return data_List;
            }
            if (JSON_data.getString("CODE").equalsIgnoreCase("0")) {
                if (JSON_data.get("RESULT") instanceof JSONArray) {
                    JSONArray jarray = JSON_data.getJSONArray("RESULT");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jObject = jarray.getJSONObject(i);
                        // Only null array elements are skipped. Every other object is kept exactly
                        // as the server sent it.
                        if (jObject != null) {
                            data_List.add(jObject);
                        }
                    }
                }
            } else {
                if (!JSON_data.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSON_data.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSON_data.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>");
                    ErrorMessage.append("No message was received from the cloud service. Please try again.");
                    ErrorMessage.append("</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return data_List;
    }
}
