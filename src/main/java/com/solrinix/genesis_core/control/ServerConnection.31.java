package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.SubTrolleyItem;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every save method returns a SparseArray of strings: slot 0 is a status code, slot 1 a message
 * and slot 2 a number, with slot 3 filled by SaveGRV on success only. Codes starting "X-" are set
 * on this side; anything else is the server's CODE value as returned.
 */
public class ServerConnection {
    /**
     * Appended to the "No response" message when the request yields null, so whatever text it
     * holds at that point is shown to the user.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;

    /**
     * Sends only serial lines for an existing GRV. Unlike the other save methods, the serials go
     * under the "items" key rather than "serials", and the header fields travel as request
     * parameters. On any server reply, slot 2 carries the server's NUMBER.
     */
    public SparseArray<String> saveGRVSerials(final String Co, final String Branch, final String txtp, final String grvno, final String stockbranch, final List<SubTrolleyItem> serials) {
        SparseArray<String> sparseArray = new SparseArray<>();
        // Defaults reported if nothing later overwrites them; every path below does overwrite
        // slots 0 and 1.
        sparseArray.put(0, "X-000");
        sparseArray.put(1, "Failed To Connect");
        sparseArray.put(2, "");

        String url;
        ListMultimap<String, String> params;
        JSONObject jsonObject;
        JSONArray jsonData;
        try {
            // Checked before the URL is built, because the app ID forms a path segment. This
            // returns early without contacting the server.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sparseArray.put(0, "X-APP");
                sparseArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sparseArray.put(2, "");
                return sparseArray;
            }
            // The app ID is upper-cased in the path but shown unchanged in the message above. For
            // example, "ab12" becomes ".../V1/LOCAL-PUT/AB12/".
            url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            params = ArrayListMultimap.create();
            params.put("action", "SAVE_GRV_SERIALS");
            params.put("txtp", txtp);
            params.put("grvno", grvno);
            params.put("stockbranch", stockbranch);
            params.put("co", Co);
            params.put("branch", Branch);
            jsonObject = getMainPostObject();

            jsonData = new JSONArray();
            for (SubTrolleyItem subtro : serials) {
                JSONObject subt = new JSONObject();
                // These key names, misspellings included, are the exact field names sent in the
                // body. Renaming one changes the payload, so the receiver must change with it.
                // PARENT is sent as "lineno", which ties each serial to its item line.
                subt.put("stockcode", subtro.StockCode);
                subt.put("linkcode", subtro.LinkCode);
                subt.put("serialno", subtro.Code);
                subt.put("mass", (subtro.NUM1));
                subt.put("tare", (subtro.NUM2));
                subt.put("pieces", (subtro.NUM3));
                subt.put("fridges", (subtro.TEXT1));
                subt.put("lineno", (subtro.PARENT));
                subt.put("title", (subtro.Title));
                subt.put("warantydays", (subtro.TEXT2));
                subt.put("warantyexpdate", (subtro.TEXT3));
                jsonData.put(subt);
            }
            jsonObject.put("items", jsonData);

            // All request parameters pass through AddGlobalParams before sending, and the JSON
            // body is sent as a single string.
            JSONObject jObj = HttpRequestJSON(url, AddGlobalParams(params, false), jsonObject.toString());
            if (jObj != null) {
                // getString throws if CODE is absent, and the outer catch turns that into
                // "X-0013". Only a code that is exactly "0", with letter case ignored, counts as
                // success; "00" does not.
                if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                    sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                    sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                    return sparseArray;
                } else {
                    // An empty MESSAGE is replaced by a generated text that includes the code, so
                    // slot 1 is never blank on a server failure. A missing MESSAGE throws and
                    // lands in the catch.
                    if (!jObj.getString("MESSAGE").isEmpty()) {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                        sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                        return sparseArray;
                    } else {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jObj, "CODE") + "] with no message. Check GenChat service status.");
                        sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                        return sparseArray;
                    }
                }
            } else {
                // Null means no usable reply was obtained. Execution falls through to the slot 2
                // reset below instead of returning.
                sparseArray.put(0, "X-NULL");
                sparseArray.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
            }
        } catch (Exception ex) {
            sparseArray.put(0, "X-0013");
            // getMessage can return null, so slot 1 may hold null on this path.
            sparseArray.put(1, ex.getMessage());
        }
        // Only paths that did not return earlier reach this line: a null reply or a caught
        // exception. It clears slot 2 so no stale NUMBER is left there.
        sparseArray.put(2, "");

        return sparseArray;
    }

    /**
     * Posts a full receiving document: header fields as parameters, item lines under "items" and
     * serials under "serials". On success it sets only slots 0 and 1, and slot 2 stays "".
     */
    public SparseArray<String> SaveReceiving(
            final String Co,
            final String Branch,
            final STKGRVHeader PFGRV,
            List<TrolleyItem> pfItems,
            List<SubTrolleyItem> pfSubItems,
            final boolean IgnoreZeroQty) {
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.put(0, "X-000");
        sparseArray.put(1, "Failed To Connect");
        sparseArray.put(2, "");

        // Runs before the app ID check, so it happens even when that check returns early.
        ResetGlobals();

        String url;
        ListMultimap<String, String> params;
        JSONObject jsonObject;
        JSONArray jsonData;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sparseArray.put(0, "X-APP");
                sparseArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sparseArray.put(2, "");
                return sparseArray;
            }
            url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            params = ArrayListMultimap.create();
            params.put("action", "SAVE_RECEIVING");
            params.put("co", Co);
            params.put("branch", Branch);
            params.put("txtp", PFGRV.TXTP);
            params.put("grvno", PFGRV.GRVno);
            params.put("driver", PFGRV.DRIVER);
            params.put("truckregno", PFGRV.TRUCKREGNO);
            params.put("status", PFGRV.GRVSTATUS);
            params.put("ref", PFGRV.DOCREFERENCE);
            params.put("wh", PFGRV.WH);
            params.put("doctype", PFGRV.DOCTYPE);
            params.put("taxindicator", PFGRV.TAXINDICATOR);
            // The boolean is sent as "Y" or "N", not as true or false.
            params.put("ignore_zero_qty", IgnoreZeroQty ? "Y" : "N");
            jsonObject = getMainPostObject();
            JSONArray Pfitems = new JSONArray();
            // Each item line is converted by Utils.getJSON; this method adds no fields of its own
            // to the items.
            for (TrolleyItem itr : pfItems) Pfitems.put(Utils.getJSON(itr));
            jsonObject.put("items", Pfitems);
            jsonData = new JSONArray();
            for (SubTrolleyItem subtro : pfSubItems) {
                JSONObject subt = new JSONObject();
                subt.put("stockcode", subtro.StockCode);
                subt.put("linkcode", subtro.LinkCode);
                subt.put("serialno", subtro.Code);
                subt.put("mass", subtro.NUM1);
                subt.put("tare", subtro.NUM2);
                subt.put("pieces", subtro.NUM3);
                subt.put("fridges", subtro.TEXT1);
                subt.put("lineno", subtro.PARENT);
                subt.put("title", subtro.Title);
                subt.put("warantydays", subtro.TEXT2);
                subt.put("warantyexpdate", subtro.TEXT3);
                jsonData.put(subt);
            }
            jsonObject.put("serials", jsonData);

            JSONObject jObj = HttpRequestJSON(url, AddGlobalParams(params, false), jsonObject.toString());
            if (jObj != null) {
                // This success path returns with slot 2 still "" from the defaults, because no
                // NUMBER is read here.
                if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                    sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                    sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    return sparseArray;
                } else {
                    // Failure branches here do not return; they fall through to the slot 2 reset,
                    // so slot 2 is always "" on failure.
                    if (!jObj.getString("MESSAGE").isEmpty()) {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    } else {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jObj, "CODE") + "] with no message. Check GenChat service status.");
                    }
                }
            } else {
                sparseArray.put(0, "X-NULL");
                sparseArray.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
            }
        } catch (Exception ex) {
            sparseArray.put(0, "X-0013");
            sparseArray.put(1, ex.getMessage());
        }
        sparseArray.put(2, "");

        return sparseArray;
    }

    /**
     * Same payload shape as SaveReceiving but with action SAVE_GRV_SCAN_SHEET, and no "status"
     * parameter is sent. The result slots follow the same rules: slot 2 is "" on every path.
     */
    public SparseArray<String> SaveGRVScanSheet(
            final String Co,
            final String Branch,
            final STKGRVHeader PFGRV,
            List<TrolleyItem> pfItems,
            List<SubTrolleyItem> pfSubItems,
            final boolean IgnoreZeroQty) {
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.put(0, "X-000");
        sparseArray.put(1, "Failed To Connect");
        sparseArray.put(2, "");

        // Runs before the app ID check, as in SaveReceiving.
        ResetGlobals();

        String url;
        ListMultimap<String, String> params;
        JSONObject jsonObject;
        JSONArray jsonData;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sparseArray.put(0, "X-APP");
                sparseArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sparseArray.put(2, "");
                return sparseArray;
            }
            url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            params = ArrayListMultimap.create();
            params.put("action", "SAVE_GRV_SCAN_SHEET");
            params.put("co", Co);
            params.put("branch", Branch);
            params.put("wh", PFGRV.WH);
            params.put("doctype", PFGRV.DOCTYPE);
            params.put("taxindicator", PFGRV.TAXINDICATOR);
            params.put("txtp", PFGRV.TXTP);
            params.put("grvno", PFGRV.GRVno);
            params.put("driver", PFGRV.DRIVER);
            params.put("truckregno", PFGRV.TRUCKREGNO);
            params.put("ref", PFGRV.DOCREFERENCE);
            // The boolean is sent as "Y" or "N", not as true or false.
            params.put("ignore_zero_qty", IgnoreZeroQty ? "Y" : "N");
            jsonObject = getMainPostObject();
            JSONArray CIitems = new JSONArray();
            for (TrolleyItem itr : pfItems) CIitems.put(Utils.getJSON(itr));
            jsonObject.put("items", CIitems);
            jsonData = new JSONArray();
            for (SubTrolleyItem subtro : pfSubItems) {
                JSONObject subt = new JSONObject();
                subt.put("stockcode", subtro.StockCode);
                subt.put("linkcode", subtro.LinkCode);
                subt.put("serialno", subtro.Code);
                subt.put("mass", (subtro.NUM1));
                subt.put("tare", (subtro.NUM2));
                subt.put("pieces", (subtro.NUM3));
                subt.put("fridges", (subtro.TEXT1));
                subt.put("lineno", (subtro.PARENT));
                subt.put("title", (subtro.Title));
                subt.put("warantydays", (subtro.TEXT2));
                subt.put("warantyexpdate", (subtro.TEXT3));
                jsonData.put(subt);
            }
            jsonObject.put("serials", jsonData);

            JSONObject jObj = HttpRequestJSON(url, AddGlobalParams(params, false), jsonObject.toString());
            if (jObj != null) {
                if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                    sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                    sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    return sparseArray;
                } else {
                    if (!jObj.getString("MESSAGE").isEmpty()) {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    } else {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jObj, "CODE") + "] with no message. Check GenChat service status.");
                    }
                }
            } else {
                sparseArray.put(0, "X-NULL");
                sparseArray.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
            }
        } catch (Exception ex) {
            sparseArray.put(0, "X-0013");
            sparseArray.put(1, ex.getMessage());
        }
        sparseArray.put(2, "");
        return sparseArray;
    }

    /**
     * The only save method that sends supplier and money fields. It is also the only one that
     * returns slot 3, TAXINDICATOR, and it does so on success only. Unlike SaveReceiving, it does
     * not call ResetGlobals.
     */
    public SparseArray<String> SaveGRV(
            final String Co,
            final String Branch,
            final STKGRVHeader PFGRV,
            List<TrolleyItem> pfItems,
            List<SubTrolleyItem> pfSubItems,
            final boolean IgnoreZeroQty) {
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.put(0, "X-000");
        sparseArray.put(1, "Failed To Connect");
        sparseArray.put(2, "");

        String url;
        ListMultimap<String, String> params;
        JSONObject jsonObject;
        JSONArray jsonData;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                sparseArray.put(0, "X-APP");
                sparseArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                sparseArray.put(2, "");
                return sparseArray;
            }
            url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            params = ArrayListMultimap.create();
            params.put("action", "SAVE_GRV");
            params.put("ignore_zero_qty", IgnoreZeroQty ? "Y" : "N");
            params.put("co", Co);
            params.put("branch", Branch);
            params.put("txtp", PFGRV.TXTP);
            params.put("name", PFGRV.NAME);
            params.put("driver", PFGRV.DRIVER);
            params.put("truckregno", PFGRV.TRUCKREGNO);
            params.put("status", PFGRV.GRVSTATUS);
            params.put("ref", PFGRV.DOCREFERENCE);
            params.put("account", PFGRV.Account);
            params.put("docno", PFGRV.DocNo);
            // ORDERNO is sent as its decimal text.
            params.put("orderno", String.valueOf(PFGRV.ORDERNO));
            // Money values are scaled by 10000 and sent as float text. For example, a DOCTAX of
            // 15.5 is sent as "155000.0". The receiver must divide by 10000 to recover the amount.
            // Float precision limits how exactly large totals survive this scaling.
            params.put("doctax", String.valueOf(PFGRV.DOCTAX * 10000.0F));
            params.put("docexcl", String.valueOf(PFGRV.DOCTOTALEXCL * 10000.0F));
            params.put("docincl", String.valueOf(PFGRV.DOCTOTALINCL * 10000.0F));
            params.put("doctype", PFGRV.DOCTYPE);
            params.put("docdate", PFGRV.DOCDate);
            params.put("creditpost", PFGRV.CREDITORPOST);
            params.put("taxindicator", PFGRV.TAXINDICATOR);
            params.put("wh", PFGRV.WH);
            jsonObject = getMainPostObject();
            JSONArray Pfitems = new JSONArray();
            for (TrolleyItem itr : pfItems) Pfitems.put(Utils.getJSON(itr));
            jsonObject.put("items", Pfitems);
            jsonData = new JSONArray();
            for (SubTrolleyItem subtro : pfSubItems) {
                JSONObject subt = new JSONObject();
                subt.put("stockcode", subtro.StockCode);
                subt.put("linkcode", subtro.LinkCode);
                subt.put("serialno", subtro.Code);
                subt.put("mass", (subtro.NUM1));
                subt.put("tare", (subtro.NUM2));
                subt.put("pieces", (subtro.NUM3));
                subt.put("fridges", (subtro.TEXT1));
                subt.put("lineno", (subtro.PARENT));
                subt.put("title", (subtro.Title));
                subt.put("warantydays", (subtro.TEXT2));
                subt.put("warantyexpdate", (subtro.TEXT3));
                jsonData.put(subt);
            }
            jsonObject.put("serials", jsonData);

            JSONObject jObj = HttpRequestJSON(url, AddGlobalParams(params, false), jsonObject.toString());
            if (jObj != null) {
                // On success, slot 3 holds the tax indicator echoed by the server, which may
                // differ from the one sent.
                if (jObj.getString("CODE").equalsIgnoreCase("0")) {
                    sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                    sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                    sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                    sparseArray.put(3, Utils.JSON_String(jObj, "TAXINDICATOR"));
                    return sparseArray;
                } else {
                    // Both failure branches return with the server's NUMBER in slot 2, so the
                    // reset below never runs for a server reply.
                    if (!jObj.getString("MESSAGE").isEmpty()) {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, Utils.JSON_String(jObj, "MESSAGE"));
                        sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                        return sparseArray;
                    } else {
                        sparseArray.put(0, Utils.JSON_String(jObj, "CODE"));
                        sparseArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jObj, "CODE") + "] with no message. Check GenChat service status.");
                        sparseArray.put(2, Utils.JSON_String(jObj, "NUMBER"));
                        return sparseArray;
                    }
                }
            } else {
                sparseArray.put(0, "X-NULL");
                sparseArray.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
            }
        } catch (Exception ex) {
            sparseArray.put(0, "X-0013");
            sparseArray.put(1, ex.getMessage());
        }
        // Reached only after a null reply or an exception.
        sparseArray.put(2, "");

        return sparseArray;
    }

}
