package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TakeStockFile;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the LOCAL-STOCK endpoint calls. Each call reports failure by appending HTML-formatted text
 * to ErrorMessage and returning 0 or an empty list, so callers must check ErrorMessage to tell a
 * real zero or empty result from a failure.
 */
public class ServerConnection {
    /**
     * Receives progress text, some of it with HTML tags. Messages are sent from short-lived
     * background threads, so implementations must not assume they run on the UI thread or arrive
     * in order.
     */
    public interface ProgressListener {
        void onProgressMessage(String message);
    }
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Returns the server's RESULT count for a stock-take batch, or 0 on any failure. The 0 is the
     * same value a real empty batch gives.
     */
    public int GetAllTakeSummaryTotal(String company, String auto_blux, String stock_branch, String[] ignore) {
        JSONObject JSON_RESULT;

        ResetGlobals();
        try {
            // Both the app id and the module must be set before any request. The app id also
            // becomes part of the URL path.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>") ;
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return 0;
            }

            // The app id is upper-cased into the path, for example ServerURL +
            // "V1/LOCAL-STOCK/ABC/".
            String localURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKSTAKESUMMARY-TOTALS");
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            params.put("batchno", stock_branch);

            // Global parameters are added after the action-specific ones. Ignore entries are
            // appended last.
            params = AddGlobalParams(params, false);
            // Each entry is sent as a repeated "ignore_stock[]" key. An empty array adds nothing.
            // A null array throws and is reported as X-0013 by the catch below.
            for (String item : ignore
            ) {
                params.put("ignore_stock[]", item);
            }

            JSON_RESULT = HttpRequestJSON(localURL, params, getMainPostObject().toString());

            if (JSON_RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>") ;
                ErrorMessage.append("<b>" + "No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                return 0;
            } else {
                // Only a CODE of "0", in any case, counts as success. A missing CODE or MESSAGE
                // key makes getString throw, which ends in the X-0013 branch.
                if (JSON_RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    return Utils.JSON_Int(JSON_RESULT, "RESULT");
                } else {
                    if (!JSON_RESULT.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("MESSAGE: <b>" + JSON_RESULT.getString("MESSAGE") + "</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
        }

        return 0;
    }

    /**
     * Same flow as GetAllTakeSummaryTotal, but counts alternative barcodes and sends no batch
     * number.
     */
    public int GetAllStockBarcodeTotal(String company, String auto_blux, String[] ignore) {
        JSONObject JSON_RESULT;

        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>") ;
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return 0;
            }

            String localURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKALTBARCODES-TOTALS");
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

            params = AddGlobalParams(params, false);
            for (String item : ignore
            ) {
                params.put("ignore_stock[]", item);
            }

            JSON_RESULT = HttpRequestJSON(localURL, params, getMainPostObject().toString());

            if (JSON_RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>") ;
                ErrorMessage.append("<b>" + "No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                return 0;
            } else {
                if (JSON_RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    return Utils.JSON_Int(JSON_RESULT, "RESULT");
                } else {
                    if (!JSON_RESULT.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("MESSAGE: <b>" + JSON_RESULT.getString("MESSAGE") + "</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
        }

        return 0;
    }

    /**
     * Counts products. Each stock type and each ignored item is sent as its own repeated array
     * key.
     */
    public int GetAllStockTotal(String company, String auto_blux, String[] stock_type, String[] ignore) {
        JSONObject JSON_RESULT;

        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>") ;
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return 0;
            }

            String localURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "PRODUCTS-TOTALS");
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

            params = AddGlobalParams(params, false);
            for (String item : stock_type
            ) {
                params.put("stock_type[]", item);
            }
            for (String item : ignore
            ) {
                params.put("ignore_stock[]", item);
            }

            JSON_RESULT = HttpRequestJSON(localURL, params, getMainPostObject().toString());

            if (JSON_RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>") ;
                ErrorMessage.append("<b>" + "No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                return 0;
            } else {
                if (JSON_RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    return Utils.JSON_Int(JSON_RESULT, "RESULT");
                } else {
                    if (!JSON_RESULT.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("MESSAGE: <b>" + JSON_RESULT.getString("MESSAGE") + "</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
        }

        return 0;
    }

    /**
     * Fetches one page of stock-take files and stores the accompanying SIZES rows in the local
     * database. The list returned can be partial: parse failures after a successful response are
     * only logged and add nothing to ErrorMessage.
     */
    public List<TakeStockFile> GetAllStockTake(String company, String auto_blux, String[] stock_type, String stock_branch, String[] ignore, int page, int perPage, boolean LazyLoad, ProgressListener onProgress) {
        List<TakeStockFile> stockList = new ArrayList<>();
        //RESULT = { RESULT: [{},...] }
        JSONObject JSON_RESULT;

        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>") ;
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return stockList;
            }

            String localURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STOCK-TAKE-FILES-PAGE");
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            params.put("batchno", stock_branch);
            // The page, page size and lazy-load flag go out as strings. The flag is sent as "Y" or
            // "N".
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(perPage));
            params.put("pagination", LazyLoad ? "Y" : "N");
            params = AddGlobalParams(params, false);
            for (String item : stock_type
            ) {
                params.put("stock_type[]", item);
            }
            for (String item : ignore
            ) {
                params.put("ignore_stock[]", item);
            }

            // Progress updates go through fire-and-forget threads, so the HTTP call never waits on
            // the listener. Because of this, "Connecting" and "Downloading" may reach the listener
            // out of order.
            new Thread(() -> {
                if (onProgress != null) {
                    try {
                        onProgress.onProgressMessage("Connecting To Server..");
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                    }
                }
            }).start();
            // This call blocks the calling thread, so this method must not be called on the UI
            // thread.
            JSON_RESULT = HttpRequestJSON(localURL, params, getMainPostObject().toString());
            new Thread(() -> {
                if (onProgress != null) {
                    try {
                        onProgress.onProgressMessage("Downloading...");
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                    }
                }
            }).start();

            if (JSON_RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>") ;
                ErrorMessage.append("<b>" + "No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                return stockList;
            } else {
                if (JSON_RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    try {
                        new Thread(() -> {
                            if (onProgress != null) {
                                try {
                                    onProgress.onProgressMessage("Reading [STOCK-TAKE-FILES]..");
                                } catch (Exception ex) {
                                    ex.fillInStackTrace();
                                }
                            }
                        }).start();
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                    }
                    // failures while reading the result are only logged
                    try {
                        // A RESULT that is not an array is skipped silently, and the list stays
                        // empty.
                        if (JSON_RESULT.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = JSON_RESULT.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                if (jo != null) {
                                    final int count = i;
                                    try {
                                        // The percentage is taken before the item is added, so it
                                        // runs from 0 up to (n-1)/n. For example, with 3 items it
                                        // reports 0, 33.33 and 66.67, never 100. The cap above 100
                                        // only guards against rounding.
                                        final float Percent = Utils.sg_RoundTo(((float) count / (float) jsonArray.length()) * 100f, 2);
                                        new Thread(() -> {
                                            if (onProgress != null) {
                                                try {
                                                    onProgress.onProgressMessage("STOCK-TAKE-FILES[" + jsonArray.length() + "]...<strong>[" + (Percent > 100 ? 100 : Percent) + "%]</strong>");
                                                } catch (Exception ex) {
                                                    ex.fillInStackTrace();
                                                }
                                            }
                                        }).start();
                                    } catch (Exception ex) {
                                        ex.fillInStackTrace();
                                    }
                                    // Null array entries are skipped, so the list can be shorter
                                    // than the RESULT array.
                                    stockList.add(JSONObjectConvert.JSON2STOCKTAKEFILE(jo));
                                }
                            }
                        }
                        try {
                            Utils.ForceGC();
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                        //SIZES
                        List<STKMstSizes> stkMstSizesList = new ArrayList<>();
                        // Sizes are read from the same response. An absent or non-array SIZES
                        // still reaches createSTKSIZEs, but with an empty list.
                        if (JSON_RESULT.get("SIZES") instanceof JSONArray) {
                            final JSONArray jsonArray = JSON_RESULT.getJSONArray("SIZES");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                if (jo != null) {
                                    final int count = i;
                                    try {
                                        final float Percent = Utils.sg_RoundTo(((float) count / (float) jsonArray.length()) * 100f, 2);
                                        new Thread(() -> {
                                            if (onProgress != null) {
                                                try {
                                                    onProgress.onProgressMessage("STOCK-TAKE-SIZES[" + jsonArray.length() + "]...<strong>[" + (Percent > 100 ? 100 : Percent) + "%]</strong>");
                                                } catch (Exception ex) {
                                                    ex.fillInStackTrace();
                                                }
                                            }
                                        }).start();
                                    } catch (Exception ex) {
                                        ex.fillInStackTrace();
                                    }
                                    stkMstSizesList.add(JSONObjectConvert.JSON2STKSIZE(jo));
                                }
                            }
                        }
                        // The sizes are written before the connection is closed. Any later
                        // database use has to reopen it.
                        GLOBAL_SESSION.myDB.createSTKSIZEs(stkMstSizesList);
                        GLOBAL_SESSION.myDB.close();
                        try {
                            Utils.ForceGC();
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    } catch (Exception ex) {
                        Log.e("ServerConnection", ex.getMessage(), ex);
                    }
                } else {
                    if (!JSON_RESULT.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("MESSAGE: <b>" + JSON_RESULT.getString("MESSAGE") + "</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
            // Unlike the failure branches inside the try, a thrown error returns here and never
            // reaches SetGlobals.
            return stockList;
        }

        // This runs after a successful read and also after a non-zero CODE, since those branches
        // do not return. Globals are therefore set from any parsed response.
        try {
            SetGlobals(JSON_RESULT);

        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
        }

        return stockList;
    }

    /**
     * Fetches one page of products. It keeps no progress reporting and no size storage, and parse
     * errors go to ErrorMessage as X-0013 with the list discarded up to that point.
     */
    public List<StkMaster> GetAllStockPage(String company, String auto_blux, String[] stock_type, String[] ignore, int page, int perPage, boolean LazyLoad) {
        List<StkMaster> stockList = new ArrayList<>();
        //RESULT = { RESULT: [{},...] }
        JSONObject JSON_RESULT;

        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>") ;
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return stockList;
            }

            String localURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "PAGE-PRODUCTS");
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(perPage));
            params.put("pagination", LazyLoad ? "Y" : "N");

            params = AddGlobalParams(params, false);
            for (String item : stock_type
            ) {
                params.put("stock_type[]", item);
            }
            for (String item : ignore
            ) {
                params.put("ignore_stock[]", item);
            }

            JSON_RESULT = HttpRequestJSON(localURL, params, getMainPostObject().toString());

            if (JSON_RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>") ;
                ErrorMessage.append("<b>" + "No response from the server (" + ServerURL + ").</b>").append(FailedResultTips);
                return stockList;
            } else {
                if (JSON_RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    // A RESULT that is not an array yields an empty list without any error text.
                    if (JSON_RESULT.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = JSON_RESULT.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            if (jo != null) {
                                // Null entries are skipped, so the page can hold fewer items than
                                // perPage.
                                stockList.add(JSONObjectConvert.JSON2STOCK(jo));
                            }
                        }
                    }
                } else {
                    if (!JSON_RESULT.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("MESSAGE: <b>" + JSON_RESULT.getString("MESSAGE") + "</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>" + JSON_RESULT.getString("CODE") + "</b><br>") ;
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
            return stockList;
        }

        try {
            // This is reached on success and on a non-zero CODE alike. A failure here is added to
            // ErrorMessage but still returns the list already built.
            SetGlobals(JSON_RESULT);

        } catch (Throwable ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>") ;
            ErrorMessage.append("MESSAGE: <b>" + ex.getMessage() + "</b>");
        }

        return stockList;
    }

}
