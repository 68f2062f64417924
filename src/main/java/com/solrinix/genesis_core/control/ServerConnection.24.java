package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call below reports failure only through ErrorMessage, or through key 0 and 1 of
 * GetStockDetails, and returns what was collected so far. Callers must check ErrorMessage, not
 * just whether the list is empty, because an empty list is also a valid successful result.
 */
public class ServerConnection  {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    /**
     * ErrorMessage holds HTML fragments (<b>, <br>) meant for display. The list methods append to
     * it and clear it only through ResetGlobals, so a caller reading it after a call sees that
     * call's messages.
     */
    public StringBuilder ErrorMessage = new StringBuilder();


    public List<StkLastSale> GetLastSaleStock(String DCLINK, String PriceCode, final int page, final int pageMax, final boolean DigitalOnly) {
        final List<StkLastSale> lststock = new ArrayList<>();

        //reset globals before processing
        ResetGlobals();

        try {

            // Both the app id and the module must be set. Without them no request is sent and the
            // empty list is returned with code X-APP.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lststock;
            }

            // ServerURL is used as a prefix with no separator added, so it must end with "/". For
            // example a ServerURL of "srv/" and app id "abc" give "srv/V1/LOCAL-GET/ABC/".
            final String mainURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            final ListMultimap<String, String> dparams = ArrayListMultimap.create();

            dparams.put("action", "LASTSALES");
            dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            dparams.put("debtor", DCLINK);
            dparams.put("pricecode", PriceCode);
            dparams.put("page", String.valueOf(page));
            dparams.put("pagemax", String.valueOf(pageMax));
            // The server key is "pagination", but the value is Y or N from DigitalOnly.
            dparams.put("pagination", DigitalOnly ? "Y" : "N");

            // The query parameters travel through AddGlobalParams, while the body is the JSON text
            // of getMainPostObject. Both are built fresh for every request.
            final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

            // A null result means HttpRequestJSON got no usable response. FailedResultTips is
            // appended after the server URL so the user sees any hints gathered during the
            // request.
            if (objResult == null){
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(this.FailedResultTips);

                return lststock;
            }

            // "0" is the only success code, compared case-insensitively. getString throws if CODE
            // or MESSAGE is missing, which lands in the catch as X-0013 instead of the server
            // error text.
            if (!objResult.getString("CODE").equalsIgnoreCase("0")) {
                if (!objResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(objResult.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            } else if (objResult.get("RESULT") instanceof JSONArray) {

                final JSONArray jLASTSTOCK = objResult.getJSONArray("RESULT");

                // An exception on any element stops the loop. The list already holds the earlier
                // items and is still returned by the final return.
                for (int i = 0; i < jLASTSTOCK.length(); i++) {

                    final JSONObject objSTKCARD = jLASTSTOCK.getJSONObject(i);

                    if (objSTKCARD != null) {
                        lststock.add(com.solrinix.genesis_core.control.JSONObjectConvert.JSON2LASTSTOCK(objSTKCARD));
                    }

                }

            }

            // SetGlobals runs for both success and server-reported error codes, but not when the
            // response is null or an exception occurs. After those two cases the globals stay as
            // ResetGlobals left them.
            SetGlobals(objResult);

        } catch (Exception e) {
            // The same X-0013 code covers both network and JSON parsing failures; only the message
            // text tells them apart.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return lststock;
    }



    public List<STKPrice> GetStockPrices(String STOCKCODE, String STOCKLINK,String PriceCode,final int page,final int pagemax,final boolean digitalonly) {

        final List<STKPrice> lststockprice = new ArrayList<>();

        //reset globals before processing
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lststockprice;
            }

            // Stock actions go to LOCAL-STOCK, while last sales use LOCAL-GET. The action
            // parameter selects the operation on that path.
            final String mainURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            final ListMultimap<String, String> dparams = ArrayListMultimap.create();

            dparams.put("action", "STKPRICE");
            dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            dparams.put("stockcode", STOCKCODE);
            dparams.put("linkcode", STOCKLINK);
            dparams.put("pricecode", PriceCode);
            dparams.put("page", String.valueOf(page));
            dparams.put("pagemax", String.valueOf(pagemax));
            // The Y or N value here comes from digitalonly and is sent as "pagination".
            dparams.put("pagination", (digitalonly ? "Y" : "N"));


            final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

            if (objResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(this.FailedResultTips);

                return lststockprice;
            }

            if (!objResult.getString("CODE").equalsIgnoreCase("0")) {
                if (!objResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(objResult.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            } else if (objResult.get("RESULT") instanceof JSONArray) {

                final JSONArray jSTKCARD = objResult.getJSONArray("RESULT");

                for (int i = 0; i < jSTKCARD.length(); i++) {

                    final JSONObject objSTKCARD = jSTKCARD.getJSONObject(i);

                    if (objSTKCARD != null) {
                        lststockprice.add(com.solrinix.genesis_core.control.JSONObjectConvert.JSON2STOCKPRICE(objSTKCARD));
                    }

                }

            }

            SetGlobals(objResult);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return lststockprice;
    }

    public List<Integer> GetStockImages(String STOCKCODE, String STOCKLINK) {
        final List<Integer> lstimages = new ArrayList<>();

        //reset globals before processing
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstimages;
            }

            final String mainURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            final ListMultimap<String, String> dparams = ArrayListMultimap.create();

            dparams.put("action", "STKIMAGES");
            dparams.put("stockcode", STOCKCODE);
            dparams.put("linkcode", STOCKLINK);
            dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

            final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

            if (objResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(this.FailedResultTips);

                return lstimages;
            }

            if (!objResult.getString("CODE").equalsIgnoreCase("0")) {
                if (!objResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(objResult.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            } else if (objResult.get("RESULT") instanceof JSONArray) {

                final JSONArray jSTKIMAGES = objResult.getJSONArray("RESULT");

                for (int i = 0; i < jSTKIMAGES.length(); i++) {

                    // getInt throws on an element that cannot be read as a number. The catch then
                    // returns the images read before that element, together with an X-0013
                    // message.
                    final int imgres = jSTKIMAGES.getInt(i);

                    lstimages.add(imgres);

                }
            }

            SetGlobals(objResult);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return lstimages;
    }

    public List<String> GetStockImages_URL(String STOCKCODE, String STOCKLINK, int Height) {
        final List<String> lstimages = new ArrayList<>();

        //reset globals before processing
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstimages;
            }

            final String mainURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            final ListMultimap<String, String> dparams = ArrayListMultimap.create();

            dparams.put("action", "STKIMAGES_URL");
            dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            dparams.put("stockcode", STOCKCODE);
            dparams.put("linkcode", STOCKLINK);
            // Height is sent as-is, with no range check here.
            dparams.put("height", String.valueOf(Height));

            final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

            if (objResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(this.FailedResultTips);

                return lstimages;
            }

            if (!objResult.getString("CODE").equalsIgnoreCase("0")) {
                if (!objResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(objResult.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            } else if (objResult.get("RESULT") instanceof JSONArray) {

                final JSONArray jSTKIMAGES = objResult.getJSONArray("RESULT");

                for (int i = 0; i < jSTKIMAGES.length(); i++) {

                    // getString throws on an element that is not a string. The list returned is
                    // then the part read before it, along with an X-0013 message.
                    final String imgres = jSTKIMAGES.getString(i);

                    lstimages.add(imgres);

                }
            }

            SetGlobals(objResult);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return lstimages;
    }

    public List<STKLIVE> GetStockLives(String StockCode, String LinkCode, String Price, String Warehouse, int page, int pagemax, boolean apponly) {
        final List<STKLIVE> lstlives = new ArrayList<>();

        //reset globals before processing
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lstlives;
            }

            final String mainURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            final ListMultimap<String, String> dparams = ArrayListMultimap.create();

            dparams.put("action", "STKLIVE");
            dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            dparams.put("stockcode", StockCode);
            dparams.put("linkcode", LinkCode);
            dparams.put("pricecode", Price);
            dparams.put("wh", Warehouse);
            dparams.put("page", String.valueOf(page));
            dparams.put("pagemax", String.valueOf(pagemax));
            // The Y or N value here comes from apponly and is sent as "pagination".
            dparams.put("pagination", apponly ? "Y" : "N");


            final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

            if (objResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(this.FailedResultTips);

                return lstlives;
            }

            if (!objResult.getString("CODE").equalsIgnoreCase("0")) {
                if (!objResult.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(objResult.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(objResult.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }

            } else if (objResult.get("RESULT") instanceof JSONArray) {

                final JSONArray jSTKLIVES = objResult.getJSONArray("RESULT");

                for (int i = 0; i < jSTKLIVES.length(); i++) {

                    final JSONObject objSTKLIVE = jSTKLIVES.getJSONObject(i);

                    if (objSTKLIVE != null) {
                        lstlives.add(com.solrinix.genesis_core.control.JSONObjectConvert.JSON2STOCKLIVE(objSTKLIVE));
                    }

                }

            }

            SetGlobals(objResult);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

        }

        return lstlives;
    }

    /**
     * Keys of the returned array: 0 is the code, 1 the message, 2 barcodes, 3 balance, 4 price, 5
     * promos, 6 daily stats, 10 monthly stats, 11 sizes. Keys 7 to 9 are never written here. Keys
     * 2 to 11 hold JSON array text and are set only when the server sent that field as an array.
     * Unlike the list methods, this one neither calls ResetGlobals nor SetGlobals, and it checks
     * only CURRENT_APPID, not CURRENT_MODULE.
     */
    public SparseArray<String> GetStockDetails(String Warehouse, String PriceCode, boolean DateRANGE, StkMaster stkMaster) {

        SparseArray<String> results = new SparseArray<>();
        // These defaults are returned unchanged only if the code never reaches the request. Every
        // later path overwrites keys 0 to 2.
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                final String mainURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                final ListMultimap<String, String> dparams = ArrayListMultimap.create();

                dparams.put("action", "PRODUCT_DETAILS");
                dparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // stkMaster is dereferenced here. A null stkMaster throws inside the try and ends
                // up as code X-0013.
                dparams.put("variantcode", stkMaster.Variant);
                dparams.put("wh", Warehouse);
                dparams.put("pricecode", PriceCode);
                // all_stores is Y or N from the DateRANGE flag.
                dparams.put("all_stores", (DateRANGE ? "Y" : "N"));
                dparams.put("stockcode", stkMaster.StockCode);
                dparams.put("linkcode", stkMaster.LinkCode);
                dparams.put("supcode", stkMaster.SupplierCode);

                final JSONObject objResult = HttpRequestJSON(mainURL, AddGlobalParams(dparams,false),getMainPostObject().toString());

                // Keys 0 to 2 are replaced together, so no key from the defaults survives with a
                // mismatched message.
                if (objResult == null) {
                    results.put(0, "X-NULL");
                    results.put(1, "The cloud service did not return a result. Please try again.");
                    results.put(2, "");

                } else {

                    if (!objResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (!objResult.getString("MESSAGE").isEmpty()) {
                            results.put(0, Utils.JSON_String(objResult, "CODE"));
                            results.put(1, Utils.JSON_String(objResult, "MESSAGE"));
                            results.put(2, "");

                        } else {
                            results.put(0, Utils.JSON_String(objResult, "CODE"));
                            // The code is repeated inside the message so it is visible even where
                            // only key 1 is displayed.
                            results.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(objResult, "CODE") + "] with no message. Check GenChat service status.");
                            results.put(2, "");
                        }

                    } else {

                        // On success key 2 keeps the "" set above unless BARCODES is an array, so
                        // callers can treat "" as "no barcodes".
                        results.put(0, Utils.JSON_String(objResult, "CODE"));
                        results.put(1, Utils.JSON_String(objResult, "MESSAGE"));

                        // JSONObject.get throws when the key is absent. One missing section, for
                        // example no BALANCE field, jumps to the catch, which rewrites keys 0 to 2
                        // as an X-0013 error. Any of keys 3 to 11 already stored before the
                        // missing field stay in the array.
                        if (objResult.get("BARCODES") instanceof JSONArray) {

                            final JSONArray jBarcodes = objResult.getJSONArray("BARCODES");

                            results.put(2, jBarcodes.toString());

                        }

                        if (objResult.get("BALANCE") instanceof JSONArray) {

                            final JSONArray jBalances = objResult.getJSONArray("BALANCE");

                            results.put(3, jBalances.toString());

                        }

                        if (objResult.get("PRICE") instanceof JSONArray) {

                            final JSONArray jPrices = objResult.getJSONArray("PRICE");

                            results.put(4, jPrices.toString());

                        }

                        if (objResult.get("PROMOS") instanceof JSONArray) {

                            final JSONArray jPromos = objResult.getJSONArray("PROMOS");

                            results.put(5, jPromos.toString());

                        }

                        if (objResult.get("DAILY_STATS") instanceof JSONArray) {

                            final JSONArray jStats = objResult.getJSONArray("DAILY_STATS");

                            results.put(6, jStats.toString());

                        }

                        if (objResult.get("MONTHLY_STATS") instanceof JSONArray) {
                            final JSONArray jStats = objResult.getJSONArray("MONTHLY_STATS");
                            results.put(10, jStats.toString());

                        }
                            if (objResult.get("SIZES") instanceof JSONArray) {

                            final JSONArray jSizes = objResult.getJSONArray("SIZES");

                            results.put(11, jSizes.toString());

                        }

                    }

                }

            } else {
                results.put(0, "X-APP");
                // The current value is quoted so an app id that is blank but set shows up as ''.
                results.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }
}
