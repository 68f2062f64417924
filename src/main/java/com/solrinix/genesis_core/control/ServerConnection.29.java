package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKAdjReasons;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKSerialMst;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"ALL", "DefaultLocale", "unused", "unchecked", "RedundantCast", "UnnecessaryCallToStringValueOf", "UnnecessaryLocalVariable"})
public class ServerConnection {
    // This is appended after every X-NULL message. The reference is final, but its contents can
    // still be changed.
    public final StringBuilder FailedResultTips = new StringBuilder();
    // Messages are HTML fragments with <b> and <br>, meant for rendering rather than plain text.
    // Each failure path appends to them.
    public StringBuilder ErrorMessage = new StringBuilder();
    // This receives progress text while take-summary rows are parsed. Its exceptions never stop
    // the parsing.
    public interface ProgressListener {
        void onProgressMessage(String message);
    }

    public String ServerURL;

    // This returns the raw response object without checking CODE. It is null when the app is not
    // registered, the request fails, or an exception occurs. Callers must check for null and
    // inspect CODE themselves.
    public JSONObject GetGRV_DSCAN_ALL(String pCO, String pBRANCH, String pTXTP, String pGRVNO) {
        JSONObject ResultObj = null;
        // This runs before every request, so the global fields from the previous call do not carry
        // over through this method.
        this.ResetGlobals();
        String tURL;
        try {
            // Both the app id and the module must be non-empty. Otherwise no request is sent and
            // only the X-APP message is appended.
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                // The path is appended straight onto ServerURL, so ServerURL must already end with
                // a separator. With app id "abc" the suffix becomes "V1/LOCAL-STOCK/ABC/".
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKGRV-SCAN");
                mp_Params.put("txtp",pTXTP);
                mp_Params.put("grvno", pGRVNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                // Global parameters are added with false as the second argument. The POST body is
                // the string form of getMainPostObject(), built fresh on each call.
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            // Any exception, including JSON parsing errors from a malformed response, ends up here
            // as X-0013 along with its message.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultObj;
    }

    // This returns an empty list, never null, on every failure path. Check ErrorMessage to tell
    // failure from an empty result.
    public List<STKGrvDetl> GetGRV_DETAILS(String pCO, String pBRANCH, String pTXTP, String pGRVNO) {
        List<STKGrvDetl> ResultList = new ArrayList<> ();
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKGRV-DETAILS");
                mp_Params.put("txtp", pTXTP);
                mp_Params.put("grvno", pGRVNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());

                // The early return skips SetGlobals, so no global fields are applied when there is
                // no response.
                if (ResultObj == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // The server URL is placed into the user-facing text so that the unreachable
                    // address is visible.
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                    return ResultList;
                } else if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is not an array, including null or an object, the list stays empty
                    // and no error is appended. Callers cannot tell this apart from zero rows.
                    if (ResultObj.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) ResultObj.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws when an element is not an object. That aborts
                            // the whole list through the outer catch, and no partial result is
                            // returned with the error.
                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                STKGrvDetl item = JSONObjectConvert.JSON2GRVDET(jsonObject);
                                ResultList.add(item);
                            }
                        }
                    }
                } else {
                    // A missing MESSAGE throws here and falls to the outer catch. Only a present
                    // but empty MESSAGE takes the generic text branch.
                    if (!ResultObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResultObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                // This runs for both success and server error codes, so the server's global fields
                // are applied whenever a response object came back.
                try {
                    this.SetGlobals(ResultObj);
                } catch (Exception e) {
                    Log.e("ServerConnection", e.getMessage(), e);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultList;
    }

    // Paging is fixed at page 1 with pagemax 100, and pagination is sent as "N". The server
    // decides whether pagemax still limits the rows.
    public List<STKSerialMst> GetGRV_SERIALS(String pCO, String pBRANCH, String pTXTP, String pGRVNO) {
        List<STKSerialMst> ResultList = new ArrayList<> ();
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKSERIALMST");
                // An empty keyword is always sent for this lookup. Only txtp, grvno, co and branch
                // narrow the serial list.
                mp_Params.put("keyword",  "");
                mp_Params.put("txtp", pTXTP);
                mp_Params.put("grvno", pGRVNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                mp_Params.put("page", String.valueOf(1));
                mp_Params.put("pagemax", String.valueOf(100));
                mp_Params.put("pagination", "N");
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());

                if (ResultObj == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // An empty list is returned, so callers see no serials instead of null.
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                    return ResultList;
                } else if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
                    if (ResultObj.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) ResultObj.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                STKSerialMst item = JSONObjectConvert.JSON2STOCKSERIAL(jsonObject);
                                ResultList.add(item);
                            }
                        }
                    }
                } else {
                    if (!ResultObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResultObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                try {
                    this.SetGlobals(ResultObj);
                } catch (Exception e) {
                    Log.e("ServerConnection", e.getMessage(), e);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultList;
    }

    // This uses the same action as GetGRV_DETAILS but returns the unparsed response object. No
    // CODE check, SetGlobals or null-response message happens here.
    public JSONObject GetGRV_DETAILS_ALL(String pCO, String pBRANCH, String pTXTP, String pGRVNO) {
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKGRV-DETAILS");
                mp_Params.put("txtp",pTXTP);
                mp_Params.put("grvno",pGRVNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultObj;
    }

    // pSEARCHTEXT goes out unchanged as keyword, and pagination is always "N".
    public List<STKAdjReasons> GetAdjReasons(String pCO, String pBRANCH, String pSEARCHTEXT) {
        List<STKAdjReasons> ResultList = new ArrayList<> ();
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKADJREASONS");
                mp_Params.put("keyword", pSEARCHTEXT);
                mp_Params.put("pagination", "N");
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());

                if (ResultObj == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // Same pattern as the other list calls: an empty list plus an X-NULL message.
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                    return ResultList;
                } else if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
                    if (ResultObj.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) ResultObj.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                STKAdjReasons item = JSONObjectConvert.JSON2ADJREASONS(jsonObject);
                                ResultList.add(item);
                            }
                        }
                    }
                } else {
                    if (!ResultObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResultObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                try {
                    this.SetGlobals(ResultObj);
                } catch (Exception e) {
                    Log.e("ServerConnection", e.getMessage(), e);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultList;
    }

    // This differs from GetAllTakeSummary in two ways: the action is PAGE-STKSTAKESUMMARY, and
    // ignore_stock[] values are attached. pIGNORESTOCK must not be null.
    public List<ComboItem> GetAllTakeSummaryPage(String pCO, String pBRANCH, String pBATCHNO, String[] pIGNORESTOCK, int pPAGE, int pPAGEMAX, boolean pPAGINATION, ProgressListener listener) {
        List<ComboItem> ResultList = new ArrayList<> ();
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "PAGE-STKSTAKESUMMARY");
                mp_Params.put("batchno", pBATCHNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                mp_Params.put("page", String.valueOf(pPAGE));
                mp_Params.put("pagemax", String.valueOf(pPAGEMAX));
                // The boolean is sent as "Y" or "N", not as true or false.
                mp_Params.put("pagination", (pPAGINATION) ? "Y" : "N");
                // Global parameters are merged before the ignore_stock[] entries are added, so
                // those entries come last. A ListMultimap keeps one entry per value under the same
                // key, so {"A","B"} sends ignore_stock[] twice. An empty array adds nothing. A
                // null array throws, which the outer catch reports as X-0013.
                mp_Params = AddGlobalParams(mp_Params, false);
                for (String pIgnoreStock : pIGNORESTOCK) {
                    // The key carries literal brackets so the server reads the values as an array.
                    mp_Params.put("ignore_stock[]", pIgnoreStock);
                }
                ResultObj = this.HttpRequestJSON(tURL, mp_Params, getMainPostObject().toString());

                if (ResultObj == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                    // Returning before the listener is called means no progress message is sent on
                    // a missing response.
                    return ResultList;
                } else if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
                    try {
                        // Listener failures are swallowed so that a progress callback cannot abort
                        // parsing. A null listener also lands here, because the
                        // NullPointerException is caught.
                        listener.onProgressMessage(String.format("Reading [STKSTAKESUMMARY]..."));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                    if (ResultObj.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) ResultObj.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                ComboItem item = JSONObjectConvert.JSON2TAKESUMMARY(jsonObject);
                                // A failing progress callback here still lets the item be added to
                                // the result list.
                                try {
                                    // The percentage is taken from the index before the item is
                                    // added. For 4 rows it reports 0, 25, 50 and 75, and never
                                    // reaches 100. The float cast keeps the division from
                                    // truncating to 0.
                                    listener.onProgressMessage(String.format("STKSTAKESUMMARY...[%s%%]", Utils.sg_RoundTo((float) i / (float) jsonArray.length() * 100.0f, 2)));
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                                ResultList.add(item);
                            }
                        }
                    }
                } else {
                    if (!ResultObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResultObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                try {
                    this.SetGlobals(ResultObj);
                } catch (Exception e) {
                    Log.e("ServerConnection", e.getMessage(), e);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultList;
    }

    // page, pagemax and the Y/N pagination flag are passed straight through. No range check is
    // made on pPAGE or pPAGEMAX.
    public List<ComboItem> GetAllTakeSummary(String pCO, String pBRANCH, String pBATCHNO, int pPAGE, int pPAGEMAX, boolean pPAGINATION, ProgressListener listener) {
        List<ComboItem> ResultList = new ArrayList<> ();
        JSONObject ResultObj = null;
        this.ResetGlobals();
        String tURL;
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                tURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> mp_Params = ArrayListMultimap.create();
                mp_Params.put("action", "STKSTAKESUMMARY");
                mp_Params.put("batchno", pBATCHNO);
                mp_Params.put("co", pCO);
                mp_Params.put("branch", pBRANCH);
                mp_Params.put("page", String.valueOf(pPAGE));
                mp_Params.put("pagemax", String.valueOf(pPAGEMAX));
                mp_Params.put("pagination", (pPAGINATION) ? "Y" : "N");
                ResultObj = this.HttpRequestJSON(tURL, AddGlobalParams(mp_Params, false), getMainPostObject().toString());

                if (ResultObj == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                    return ResultList;
                } else if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
                    try {
                        // This initial message is sent only on success, before any rows are read.
                        listener.onProgressMessage(String.format("Reading [STKSTAKESUMMARY]..."));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                    if (ResultObj.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) ResultObj.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                ComboItem item = JSONObjectConvert.JSON2TAKESUMMARY(jsonObject);
                                try {
                                    listener.onProgressMessage(String.format("STKSTAKESUMMARY...[%s%%]", Utils.sg_RoundTo((float) i / (float) jsonArray.length() * 100.0f, 2)));
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                                ResultList.add(item);
                            }
                        }
                    }
                } else {
                    if (!ResultObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResultObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResultObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                try {
                    this.SetGlobals(ResultObj);
                } catch (Exception e) {
                    Log.e("ServerConnection", e.getMessage(), e);
                    ErrorMessage.append("CODE: <b>X-0013</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return ResultList;
    }
}
