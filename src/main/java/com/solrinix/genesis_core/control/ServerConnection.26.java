package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKBalBins;
import com.solrinix.genesis_core.model.STKBinLoc;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKSerialMst;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the LOCAL-STOCK service. Each public call builds a request, sends it, and turns the
 * JSON reply into model objects. It never throws: every failure is written into ErrorMessage as
 * HTML with a CODE line, and the caller gets null or an empty list.
 */
public class ServerConnection {

    /**
     * Appended after the "No response from the server" text whenever a request returns null. It is
     * final, so callers can add to it but cannot replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML (bold and br tags), so show it in a view that renders HTML. Its codes are X-APP
     * when no app or module is set, X-NULL when there is no reply, X-0013 for any exception, or
     * the server's own CODE.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Nothing is inserted before "V1/LOCAL-STOCK", so this value must end with a slash for the
     * path to come out right.
     */
    public String ServerURL;

    /**
     * Returns the first balance row the converter accepts for this stock code, bin and warehouse.
     * It returns null on any error, on an empty RESULT, or when RESULT is not a JSON array.
     */
    public STKBalBins getSTKBalBin(String StockCode, String BinLoc, String WareHouse) {
        STKBalBins res = null;
        ResetGlobals();
        JSONObject result = null;
        try {
            
            // Both the app id and the module must be non-empty, or no request is sent and X-APP is
            // reported.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                // The app id is upper-cased into the path. For example, app id "abc" gives
                // ServerURL + "V1/LOCAL-STOCK/ABC/".
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKBALBIN");
                requestParam.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                requestParam.put("stockcode", StockCode);
                requestParam.put("wh", WareHouse);
                requestParam.put("binloc", BinLoc);
                requestParam = this.AddGlobalParams(requestParam, false);
                
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    // The reply counts as a success only when CODE is "0", compared without regard
                    // to case. A reply with no CODE or no MESSAGE key makes getString throw, and
                    // that ends up as X-0013 in the catch below.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // A success whose RESULT is not an array, such as an object or a string,
                        // is treated as no data rather than as an error.
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            // Only the first row that converts successfully is kept
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    res = JSONObjectConvert.JSON2STKBalBins(obj);
                                    if (res != null) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    // This runs for both success and server-error replies, but not when the reply
                    // is null.
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            // Every failure lands here, whether a JSON key is missing, a type does not match, or a
            // null array is passed in. Nothing is thrown to the caller. If the exception has no
            // message, StringBuilder appends the text "null".
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }
    
    /**
     * Lists bin locations for a stock item or link code. Page and PageSize go out as decimal
     * strings, so page 2 of 20 rows is sent as "2" and "20". Pagination is sent as "Y" or "N".
     */
    public List<STKBinLoc> SearchSTKBins(String StockCode, String LinkCode, String Keyword, String WareHouse, int Page, int PageSize, boolean Pagination) {
        List<STKBinLoc> res = new ArrayList();
        ResetGlobals();
        JSONObject result = null;
        try {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKBINLOC");
                requestParam.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                requestParam.put("wh", WareHouse);
                requestParam.put("keyword", Keyword);
                requestParam.put("stockcode", StockCode);
                requestParam.put("linkcode", LinkCode);
                requestParam.put("page", String.valueOf(Page));
                requestParam.put("pagemax", String.valueOf(PageSize));
                // The server sees only the letters Y and N here, not a boolean.
                requestParam.put("pagination", Pagination ? "Y" : "N");
                requestParam = this.AddGlobalParams(requestParam, false);
                
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    // Unlike getSTKBalBin, this adds every row, including whatever
                                    // the converter returns for it.
                                    res.add(JSONObjectConvert.JSON2STKBins(obj));
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }
    
    /**
     * Looks up one serial record. Every non-null row overwrites res, so the last row in RESULT is
     * the one returned.
     */
    public STKSerialMst GetSTKSerial(String SerialNo) {
        STKSerialMst res = null;
        ResetGlobals();
        JSONObject result = null;
        try {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKSERIALMST");
                requestParam.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                requestParam.put("serialno", SerialNo);
                requestParam = this.AddGlobalParams(requestParam, false);
                
                // This method has no SetGlobals call after the reply, unlike the other calls in
                // this class.
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    // There is no break, so on multiple rows the later ones
                                    // replace the earlier ones.
                                    res = JSONObjectConvert.JSON2STOCKSERIAL(obj);
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }
    
    /**
     * Searches GRV headers by keyword and status. No stkbranch parameter is sent with this
     * request.
     */
    public List<STKGRVHeader> SearchGRVs(String Keyword, String Status, int Page, int PageSize, boolean Pagination) {
        List<STKGRVHeader> res = new ArrayList();
        ResetGlobals();
        JSONObject result = null;
        try {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKGRV");
                requestParam.put("keyword", Keyword);
                // Status is sent as a single value. SearchStockDocument instead sends several
                // values under status[].
                requestParam.put("status", Status);
                requestParam.put("page", String.valueOf(Page));
                requestParam.put("pagemax", String.valueOf(PageSize));
                requestParam.put("pagination", Pagination ? "Y" : "N");
                requestParam = this.AddGlobalParams(requestParam, false);
                
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    res.add(JSONObjectConvert.JSON2GRVHEADER(obj));
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }
    
    /**
     * Fetches the detail lines of one stock document. The link code goes out as txtp and the
     * document number as a decimal string.
     */
    public List<STKDocDetail> SearchStkDocDetails(String StkLingkCode, int StkDocNo) {
        List<STKDocDetail> res = new ArrayList();
        ResetGlobals();
        JSONObject result = null;
        try {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKDOCDET");
                requestParam.put("txtp", StkLingkCode);
                // The int is sent as decimal text. For example, 1045 becomes "1045".
                requestParam.put("docno", String.valueOf(StkDocNo));
                requestParam = this.AddGlobalParams(requestParam, false);
                
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    res.add(JSONObjectConvert.JSON2STOCKDOCDET(obj));
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }
    
    /**
     * Searches stock document headers. Any number of statuses can be given, one request value
     * each.
     */
    public List<STKDocHead> SearchStockDocument(String stkAction, String keyword, String[] docStatus, int page, int pageSize, boolean pagination) {
        List<STKDocHead> res = new ArrayList();
        ResetGlobals();
        JSONObject result = null;
        try {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url;
                ListMultimap<String, String> requestParam;
                url = (ServerURL + "V1/LOCAL-STOCK") + "/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                requestParam = ArrayListMultimap.create();
                requestParam.put("action", "STKDOCHDR");
                // The same txtp key that carries the link code in SearchStkDocDetails carries
                // stkAction here.
                requestParam.put("txtp", stkAction);
                requestParam.put("keyword", keyword);
                // ListMultimap keeps duplicate keys, so each status becomes its own "status[]"
                // entry in order. For example, {"O","C"} gives two entries. An empty array sends
                // no status at all. A null array throws, which is reported as X-0013.
                for (String st : docStatus) {
                    requestParam.put("status[]", st);
                }
                requestParam.put("page", String.valueOf(page));
                requestParam.put("pagemax", String.valueOf(pageSize));
                requestParam.put("pagination", pagination ? "Y" : "N");
                // Global parameters are added after the call-specific ones and handed back as a
                // new map reference, so the reassignment is needed.
                requestParam = this.AddGlobalParams(requestParam, false);
                
                result = HttpRequestJSON(url, requestParam, getMainPostObject().toString());

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray objs = result.getJSONArray("RESULT");
                            for (int i = 0; i < objs.length(); i++) {
                                JSONObject obj = objs.getJSONObject(i);
                                if (obj != null) {
                                    // Each non-null row is converted and added in server order.
                                    // When pagination is "Y", the list holds only the requested
                                    // page.
                                    res.add(JSONObjectConvert.JSON2STOCKDOC(obj));
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            android.util.Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return res;
    }

}
