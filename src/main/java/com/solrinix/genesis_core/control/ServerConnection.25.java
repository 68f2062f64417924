package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKBalBins;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method posts to "V1/LOCAL-STOCK/<APPID>/" under ServerURL, with the app id
 * upper-cased and a trailing slash. Errors are reported through ErrorMessage or result codes
 * rather than thrown.
 */
public class ServerConnection {

    public String                    ServerURL;
    /**
     * Appended after the X-NULL text whenever the server gives no response, so whatever it holds
     * shows beside that message.
     */
    public final StringBuilder       FailedResultTips  = new StringBuilder();
    /**
     * Every method only appends to this builder and never clears it, so several failures add up in
     * one HTML-formatted text.
     */
    public StringBuilder             ErrorMessage      = new StringBuilder();

    /**
     * The result slots are: 0 code, 1 message, 2 barcodes JSON, 3 balance, 4 price, 5 promos, 6
     * daily stats, 7 view-cost flag, 8 view-profit flag, 9 default warehouse, 11 sizes. Slot 10 is
     * never set. On any failure only slots 0 to 2 are filled.
     */
    public SparseArray<String> GetStockDetails(String WH, String PriceCode, boolean IsAllStores, TrolleyItem S) {
        SparseArray<String> Result = new SparseArray<>();

        // These defaults are set before any branch runs, but every path below puts its own values
        // in slots 0 to 2.
        Result.put(0,"X-000");
        Result.put(1,"Failed To Connect");
        Result.put(2,"");

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "PRODUCT_DETAILS");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("variantcode", S.getVariant());
                Parameters.put("wh", WH);
                Parameters.put("pricecode", PriceCode);
                Parameters.put("all_stores", (IsAllStores ? "Y" : "N"));
                Parameters.put("stockcode", S.getStockCode());
                Parameters.put("linkcode", S.getLinkCode());
                Parameters.put("supcode", S.SuppCode);


                JSONObject Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if(Main != null){
                    // Main.getString throws if CODE is missing, and the catch below turns that
                    // into X-0013. Codes are matched without regard to case, so "0" is the only
                    // success value.
                    if (Main.getString("CODE").equalsIgnoreCase("0")) {
                        Result.put(0,Utils.JSON_String(Main,"CODE"));
                        Result.put(1,Utils.JSON_String(Main,"MESSAGE"));

                        // Main.get throws when the key is absent, so a response without BARCODES
                        // (or without any key checked below) ends in X-0013 rather than a partial
                        // result. A key that is present but is not an array only leaves its slot
                        // unset, except slot 2, which keeps "".
                        if((Main.get("BARCODES") instanceof JSONArray)){
                            Result.put(2,Main.getJSONArray("BARCODES").toString());
                        }

                        if((Main.get("BALANCE") instanceof JSONArray)){
                            Result.put(3,Main.getJSONArray("BALANCE").toString());
                        }

                        if((Main.get("PRICE") instanceof JSONArray)){
                            Result.put(4,Main.getJSONArray("PRICE").toString());
                        }

                        if((Main.get("PROMOS") instanceof JSONArray)){
                            Result.put(5,Main.getJSONArray("PROMOS").toString());
                        }

                        if((Main.get("DAILY_STATS") instanceof JSONArray)){
                            Result.put(6,Main.getJSONArray("DAILY_STATS").toString());
                        }

                        // The flag and warehouse slots are always written on success, even when
                        // the response has no value for them.
                        Result.put(7,Utils.JSON_String(Main,"ALLOW_VIEW_COST"));
                        Result.put(8,Utils.JSON_String(Main,"ALLOW_VIEW_PROFIT"));
                        Result.put(9,Utils.JSON_String(Main,"DEFAULT_WH"));

                        // Sizes go to slot 11, not 10, so callers must read index 11.
                        if((Main.get("SIZES") instanceof JSONArray)){
                            Result.put(11,Main.getJSONArray("SIZES").toString());
                        }

                        return Result;
                    } else {
                        // A non-zero CODE with a missing MESSAGE key throws here and is reported
                        // as X-0013, not as the no-message text.
                        if (!Main.getString("MESSAGE").isEmpty()) {
                            Result.put(0,Utils.JSON_String(Main,"CODE"));
                            Result.put(1,Utils.JSON_String(Main,"MESSAGE"));
                            Result.put(2,"");
                            return Result;
                        } else {
                            Result.put(0, Utils.JSON_String(Main, "CODE"));
                            Result.put(1,
                                    "[CLOUD] Server returned code [" +
                                            Utils.JSON_String(Main, "CODE") +
                                            "] with no message. Check GenChat service status.");
                            Result.put(2,"");
                            return Result;
                        }
                    }
                } else {
                    Result.put(0,"X-NULL");
                    Result.put(1,"The cloud service did not return a result. Please try again.");
                    Result.put(2,"");
                    return Result;
                }

            } else {
                Result.put(0,"X-APP");
                Result.put(1,
                    "App ID is not configured (current: '" +
                            GLOBAL_SESSION.CURRENT_APPID +
                            "'). Please register the app in Settings.");
                Result.put(2,"");

                return Result;
            }

        } catch (Exception E){
            Result.put(0,"X-0013");
            // E.getMessage() can be null, so slot 1 may hold null on this path.
            Result.put(1,E.getMessage());
            Result.put(2,"");

            return Result;
        }

    }

    /**
     * Returns whatever was parsed. On any failure the list is empty, and the reason is appended to
     * ErrorMessage. The flags are sent to the server as "Y"/"N".
     */
    public List<StkMaster> SearchStkMaster(String SearchString, int Page, int Pagmax, boolean Paginatino, boolean MemReset) {
        @SuppressWarnings({"ConstantConditions", "ConstantConditions"})
        List<StkMaster> Result = new ArrayList<>();

        JSONObject Main;

        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKMASTERS");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("keyword", SearchString);
                Parameters.put("page", String.valueOf(Page));
                Parameters.put("pagemax", String.valueOf(Pagmax));
                Parameters.put("pagination", (Paginatino ? "Y" : "N"));

                // mem-reset is sent only when requested, so the ternary always yields "Y". The
                // server never receives "N" for it.
                if(MemReset) {
                    Parameters.put("mem-reset", (MemReset ? "Y" : "N"));
                }

                Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if (Main == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return Result;
                }
                // A non-zero code does not return here. It falls through to SetGlobals below, as
                // the success path does.
                if (Main.getString("CODE").equalsIgnoreCase("0")) {

                    if((Main.get("RESULT") instanceof JSONArray)) {

                        JSONArray PendingNotifications = Main.getJSONArray("RESULT");

                        for ( int i = 0; i < PendingNotifications.length(); i++) {
                            JSONObject Object = PendingNotifications.getJSONObject(i);
                            if (Object != null) {
                                // Null array entries are skipped, so the list can be shorter than
                                // RESULT.
                                Result.add(JSONObjectConvert.JSON2STOCK(Object));
                            }
                        }
                    }
                } else {
                    if (!Main.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Main.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }
        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
            return Result;
        }

        // This is reached only after a response arrived, whether it succeeded or the server
        // returned an error code. A SetGlobals failure is recorded but does not discard the
        // results already parsed.
        try{

            SetGlobals(Main);

        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
        }

        return Result;
    }

    /**
     * Looks up a single stock record by stock code and link code. Returns null on every failure
     * path except an exception, where it returns whatever was assigned before the throw.
     */
    public StkMaster SearchStkMaster(String StockCode, String Barcode, boolean MemReset) {
        JSONObject Main;

        // Kept outside the try, so the catch can return a record parsed before a later array entry
        // failed.
        StkMaster Result = null;

        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKMASTERS");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("stockcode", StockCode);
                Parameters.put("linkcode", Barcode);

                if(MemReset) {
                    Parameters.put("mem-reset", (MemReset ? "Y" : "N"));
                }

                Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if (Main == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return null;
                }
                if (Main.getString("CODE").equalsIgnoreCase("0")) {

                    if((Main.get("RESULT") instanceof JSONArray)) {

                        JSONArray PendingNotifications = Main.getJSONArray("RESULT");

                        // Each non-null entry overwrites the previous one, so with several matches
                        // the last one in RESULT is returned. An empty RESULT returns null with no
                        // error text.
                        for ( int i = 0; i < PendingNotifications.length(); i++) {
                            JSONObject Object = PendingNotifications.getJSONObject(i);
                            if (Object != null) {
                                Result  = JSONObjectConvert.JSON2STOCK(Object);
                            }
                        }
                    }

                    // This returns before SetGlobals could run. Unlike the list searches, this
                    // lookup never calls SetGlobals.
                    return Result;
                } else {
                    if (!Main.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Main.getString("MESSAGE")).append("</b>");

                        return null;
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        return null;
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
            return Result;
        }
    }

    /**
     * Same single-result pattern as the stock-code lookup. The last non-null RESULT entry wins,
     * and the value is null when none is found. AP is sent as its decimal string.
     */
    public STKBalance getSTKBalance(String StockCode, @SuppressWarnings("SameParameterValue") String WH, int AP) {
        JSONObject Main;

        STKBalance Result = null;

        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKBALANCE");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("stockcode", StockCode);
                Parameters.put("wh", WH);
                // String.valueOf gives the plain decimal form, for example AP 3 is sent as "3".
                Parameters.put("ap", String.valueOf(AP));

                Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if (Main == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return null;
                }
                if (Main.getString("CODE").equalsIgnoreCase("0")) {

                    if((Main.get("RESULT") instanceof JSONArray)) {

                        JSONArray PendingNotifications = Main.getJSONArray("RESULT");

                        for ( int i = 0; i < PendingNotifications.length(); i++) {
                            JSONObject Object = PendingNotifications.getJSONObject(i);
                            if (Object != null) {
                                // This overwrites on every entry, so only the final balance row is
                                // kept.
                                Result  = JSONObjectConvert.JSON2STOCKBALANCE(Object);
                            }
                        }
                    }

                    return Result;
                } else {
                    if (!Main.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Main.getString("MESSAGE")).append("</b>");

                        return null;
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        return null;
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
            // Result can be non-null here if an earlier entry parsed before the exception.
            return Result;
        }
    }

    /**
     * Paged search over serial records. It mirrors the stock list search, without the mem-reset
     * option.
     */
    public List<STKSerialMst> SearchStkSerialMst(String Search, int Page, int MaxPage, boolean Pagination) {
        @SuppressWarnings({"ConstantConditions", "ConstantConditions"})
        List<STKSerialMst> Result = new ArrayList<>();

        JSONObject Main;

        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKSERIALMST");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("keyword", Search);
                Parameters.put("page", String.valueOf(Page));
                Parameters.put("pagemax", String.valueOf(MaxPage));
                Parameters.put("pagination", (Pagination ? "Y" : "N"));

                Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if (Main == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return Result;
                }
                // The error branch below falls through to SetGlobals just as success does. Only a
                // null response, a missing registration or an exception returns early.
                if (Main.getString("CODE").equalsIgnoreCase("0")) {

                    if((Main.get("RESULT") instanceof JSONArray)) {
                        JSONArray PendingNotifications = Main.getJSONArray("RESULT");

                        for ( int i = 0; i < PendingNotifications.length(); i++) {
                            JSONObject Object = PendingNotifications.getJSONObject(i);
                            if (Object != null) {
                                Result.add(JSONObjectConvert.JSON2STOCKSERIAL(Object));
                            }
                        }
                    }
                } else {
                    if (!Main.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Main.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }
        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
            return Result;
        }

        // Runs after a successful or error-coded response. The list is returned either way.
        try{

            SetGlobals(Main);

        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
        }

        return Result;
    }

    /**
     * Bin balances for one stock code and warehouse. The list is empty on failure, and the reason
     * is in ErrorMessage.
     */
    public List<STKBalBins> SearchSTKBalBins(String StockCode, String WH) {
        @SuppressWarnings({"ConstantConditions", "ConstantConditions"})
        List<STKBalBins> Result = new ArrayList<>();

        JSONObject Main;

        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String URL = ServerURL +
                             "V1/LOCAL-STOCK/" +
                             GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/" ;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKBALBIN");
                Parameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                Parameters.put("stockcode", StockCode);
                Parameters.put("wh", WH);

                Main = HttpRequestJSON(URL,AddGlobalParams(Parameters,false),getMainPostObject().toString());

                if (Main == null) {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return Result;
                }
                if (Main.getString("CODE").equalsIgnoreCase("0")) {

                    // A RESULT that is present but is not an array leaves the list empty with no
                    // error text. A missing RESULT throws and is reported as X-0013.
                    if((Main.get("RESULT") instanceof JSONArray)) {
                        JSONArray PendingNotifications = Main.getJSONArray("RESULT");

                        for ( int i = 0; i < PendingNotifications.length(); i++) {
                            JSONObject Object = PendingNotifications.getJSONObject(i);
                            if (Object != null) {
                                Result.add(JSONObjectConvert.JSON2STKBalBins(Object));
                            }
                        }
                    }
                } else {
                    if (!Main.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Main.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Main.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return Result;
            }
        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
            return Result;
        }

        // Same rule as the other list searches: a SetGlobals error is logged and appended, but the
        // parsed bins are still returned.
        try{

            SetGlobals(Main);

        } catch (Exception E){
            Log.e(ServerConnection.class.getSimpleName(), E.getMessage(), E);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(E.getMessage()).append("</b>");
        }

        return Result;
    }
}
