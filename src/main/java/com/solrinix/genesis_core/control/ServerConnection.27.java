package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.RunHistory;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public call below returns a SparseArray with three slots. Slot 0 holds the result code,
 * where "0" means success and "X-..." codes are set locally. Slot 1 holds a message for the user.
 * Slot 2 holds an extra value, or "" when there is none.
 */
public class ServerConnection {
    public String ServerURL;
    /**
     * This text is appended to every "no response" message, so whatever has been written here
     * reaches the user as extra guidance.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Sends a CHANGE_PRICE action for one price row. Slot 2 is always "". Numbers are sent with
     * String.valueOf, so a float such as 15.0f goes out as "15.0".
     */
    public SparseArray<String> UpdatePrice(String desc, String variant, String cost_parm, String onlinesvrtrig, String otl_update, int sellDecimal, float vatRate, float costExcl, STKPrice stkPrice) {
        SparseArray<String> results = new SparseArray<>();
        // These defaults are returned only if no branch below overwrites them. Every path inside
        // the try sets slots 0 and 1 itself.
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        String Result_Code = "0";
        String Result_Message = "Failed To Connect";

        try {
            boolean online = false;
            // The app ID is the only online test here. An empty ID skips the request entirely and
            // returns X-APP.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                online = true;
            }

            if (online) {

                // The app ID is upper-cased in the path, so "abc" and "ABC" reach the same
                // endpoint.
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> list_param = ArrayListMultimap.create();

                list_param.put("action", "CHANGE_PRICE");
                list_param.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                list_param.put("variant", variant);
                list_param.put("stockcode", stkPrice.StockCode);
                list_param.put("linkcode", stkPrice.LinkCode);
                list_param.put("pricecode", stkPrice.PriceCode);
                list_param.put("desc", desc);
                list_param.put("cost_parameter", cost_parm);
                list_param.put("dtouser", GLOBAL_SESSION.CURRENT_USERCODE);
                list_param.put("onlinesvrtrig", onlinesvrtrig);
                list_param.put("otl_update", otl_update);
                list_param.put("rounding", stkPrice.Rounding);

                list_param.put("incl", String.valueOf(stkPrice.Incl));
                list_param.put("excl", String.valueOf(stkPrice.Excl));
                list_param.put("discv", String.valueOf(stkPrice.DiscV));
                list_param.put("discp", String.valueOf(stkPrice.DiscP));
                list_param.put("gp", String.valueOf(stkPrice.GP));
                list_param.put("mup", String.valueOf(stkPrice.MUP));
                list_param.put("selldecimal", String.valueOf(sellDecimal));

                list_param.put("costexcl", String.valueOf(costExcl));
                list_param.put("vatrate", String.valueOf(vatRate));

                // Only the merged map returned here is sent, not list_param itself.
                ListMultimap<String, String> paramz = AddGlobalParams(list_param, false);
                String payloadStr = getMainPostObject().toString();

                JSONObject Jresult = HttpRequestJSON(url, paramz, payloadStr);

                if (Jresult != null) {
                    // getString throws if CODE is absent. That lands in the catch block as X-0013
                    // instead of being treated as a failed reply. The comparison ignores case, but
                    // only the text "0" counts as success.
                    if (Jresult.getString("CODE").equalsIgnoreCase("0")) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");
                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, "");
                    } else if (!Jresult.getString("MESSAGE").isEmpty()) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");

                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, "");
                    } else {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        results.put(0, Result_Code);
                        results.put(1, "[CLOUD] Server returned code [" + Result_Code + "] with no message. Check GenChat service status.");
                        results.put(2, "");
                    }
                } else {
                    Result_Code = "X-NULL";
                    results.put(0, Result_Code);
                    results.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                    results.put(2, "");
                }
            } else {
                results.put(0, "X-APP");
                results.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                results.put(2, "");
            }

        } catch (Exception e) {
            // e.getMessage() can be null for some exceptions, so slot 1 may hold null here.
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");
        }
        return results;
    }

    /**
     * Records one device transaction (SAVE_POSDEVICETXANS) taken from a RunHistory row. The five
     * text and five value fields are sent one to one. Slot 2 is always "".
     */
    public SparseArray<String> SavePOSDeviceTxans(RunHistory runHistory) {
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        String Result_Code = "0";
        String Result_Message = "Failed To Connect";

        try {
            boolean online = false;
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                online = true;
            }

            if (online) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> list_param = ArrayListMultimap.create();

                // Unlike UpdatePrice, dtouser comes from the record itself rather than from the
                // current session user.
                list_param.put("action", "SAVE_POSDEVICETXANS");
                list_param.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                list_param.put("txtp", runHistory.TXTP);
                list_param.put("stockcode", runHistory.STOCKCODE);
                list_param.put("linkcode", runHistory.LINKCODE);
                list_param.put("pricecode", runHistory.PriceCode);
                list_param.put("account", runHistory.Account);
                list_param.put("desc1", runHistory.Description1);
                list_param.put("desc2", runHistory.Description2);

                list_param.put("dtouser", runHistory.DTOUSER);
                list_param.put("text1", runHistory.TEXT1);
                list_param.put("text2", runHistory.TEXT2);
                list_param.put("text3", runHistory.TEXT3);
                list_param.put("text4", runHistory.TEXT4);
                list_param.put("text5", runHistory.TEXT5);

                list_param.put("value1", String.valueOf(runHistory.VALUE1));
                list_param.put("value2", String.valueOf(runHistory.VALUE2));
                list_param.put("value3", String.valueOf(runHistory.VALUE3));
                list_param.put("value4", String.valueOf(runHistory.VALUE4));
                list_param.put("value5", String.valueOf(runHistory.VALUE5));

                ListMultimap<String, String> paramz = AddGlobalParams(list_param, false);
                String payloadStr = getMainPostObject().toString();

                JSONObject Jresult = HttpRequestJSON(url, paramz, payloadStr);

                if (Jresult != null) {
                    if (Jresult.getString("CODE").equalsIgnoreCase("0")) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");
                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, "");
                    } else if (!Jresult.getString("MESSAGE").isEmpty()) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");

                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, "");
                    } else {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        results.put(0, Result_Code);
                        results.put(1, "[CLOUD] Server returned code [" + Result_Code + "] with no message. Check GenChat service status.");
                        results.put(2, "");
                    }
                } else {
                    Result_Code = "X-NULL";
                    results.put(0, Result_Code);
                    results.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                    results.put(2, "");
                }
            } else {
                results.put(0, "X-APP");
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

    /**
     * Saves one serial-number record. On success, slot 2 carries the server's VIPNUM field. In
     * every other branch it is "".
     */
    public SparseArray<String> saveSTKSerialMst(STKSerialMst stkSerialMst) {
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        String Result_Code = "0";
        String Result_Message = "Failed To Connect";

        try {
            boolean online = false;
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                online = true;
            }
            if (online) {

                // ArrayListMultimap keeps every put. A key that is added twice is sent twice.
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> list_param = ArrayListMultimap.create();

                list_param.put("action", "SAVE_STKSERIALMST");
                list_param.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                list_param.put("serialno", stkSerialMst.SerialNo);

                list_param.put("grvlineno", String.valueOf(stkSerialMst.GRVLineNo));
                list_param.put("debdoclineno", String.valueOf(stkSerialMst.DEBDocLineNo));

                list_param.put("grvlineno", String.valueOf(stkSerialMst.GRVLineNo));
                list_param.put("grvwarrantyexpdate", stkSerialMst.GRVWarrantyExpDate);

                list_param.put("grvtxtp", stkSerialMst.GRVTxTp);
                list_param.put("doctxtp", stkSerialMst.DOCTxTp);
                list_param.put("retntxtp", stkSerialMst.RetnTxTp);

                list_param.put("packlocation", stkSerialMst.PackLocation);
                list_param.put("status", stkSerialMst.Status);

                list_param.put("stockcode", stkSerialMst.StockCode);
                list_param.put("linkcode", stkSerialMst.LinkCode);

                ListMultimap<String, String> paramz = AddGlobalParams(list_param, false);
                String payloadStr = getMainPostObject().toString();

                JSONObject Jresult = HttpRequestJSON(url, paramz, payloadStr);

                if (Jresult != null) {
                    if (Jresult.getString("CODE").equalsIgnoreCase("0")) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");
                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, Utils.JSON_String(Jresult, "VIPNUM"));
                    } else if (!Jresult.getString("MESSAGE").isEmpty()) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");

                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, "");
                    } else {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        results.put(0, Result_Code);
                        results.put(1, "[CLOUD] Server returned code [" + Result_Code + "] with no message. Check GenChat service status.");
                        results.put(2, "");
                    }
                } else {
                    Result_Code = "X-NULL";
                    results.put(0, Result_Code);
                    // This null-reply message does not include ServerURL or FailedResultTips,
                    // unlike the other calls.
                    results.put(1, "The cloud service did not return a result. Please try again.");
                    results.put(2, "");
                }
            } else {
                results.put(0, "X-APP");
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

    /**
     * Saves a stock document header together with its detail lines. The header fields travel as
     * parameters, while the lines travel in the JSON body under "items". Slot 2 carries the
     * server's NUMBER field whenever a reply arrives, even on failure.
     */
    public SparseArray<String> SaveSTKDocHeader(STKDocHead header, List<STKDocDetail> details) {
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        String Result_Code = "0";
        String Result_Message = "Failed To Connect";

        try {
            boolean online = false;
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                online = true;
            }
            if (online) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> list_param = ArrayListMultimap.create();

                list_param.put("action", "SAVE_STK_DOCUMENT");

                list_param.put("txtp", header.TxTp);

                // A DocNo of zero or below is sent as an empty string rather than "0". For
                // example, DocNo 0 gives docno="", and DocNo 17 gives docno="17".
                if (header.DocNo > 0) {
                    list_param.put("docno", String.valueOf(header.DocNo));
                } else {
                    list_param.put("docno", "");
                }
                list_param.put("trandate", header.TranDate);
                list_param.put("reference", header.Reference);
                list_param.put("details", header.Details);
                list_param.put("frombrach", header.FromBranch);
                list_param.put("tobranch", header.ToBranch);
                list_param.put("fromwh", header.FromWH);
                list_param.put("towh", header.ToWH);
                list_param.put("baseref", header.BaseRef);
                list_param.put("status", header.Status);
                list_param.put("sapdocno", header.SapDocNo);

                list_param.put("basedoc", header.BaseDoc);
                list_param.put("ap", String.valueOf(header.AP));
                list_param.put("printprice", header.PrintPrice);
                list_param.put("pricecat", header.PriceCat);
                list_param.put("adjreason", header.AdjReason);
                list_param.put("stocktake", header.StockTake);
                list_param.put("basetxtp", header.BaseTxTp);
                list_param.put("notes", header.Notes);

                ListMultimap<String, String> paramz = AddGlobalParams(list_param, false);

                // The detail lines are added to the same base object the other calls send, so the
                // server sees the usual fields plus "items". An empty details list sends an empty
                // array.
                JSONObject jload = getMainPostObject();
                JSONArray jDetails = new JSONArray();
                // A null details list throws here and is reported as X-0013 before any request is
                // made.
                for (STKDocDetail itm : details) {
                    jDetails.put(Utils.getJSON(itm));
                }
                jload.put("items", jDetails);
                String payloadStr = jload.toString();

                JSONObject Jresult = HttpRequestJSON(url, paramz, payloadStr);

                if (Jresult != null) {
                    if (Jresult.getString("CODE").equalsIgnoreCase("0")) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");
                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, Utils.JSON_String(Jresult, "NUMBER"));
                    } else if (!Jresult.getString("MESSAGE").isEmpty()) {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");
                        Result_Message = Utils.JSON_String(Jresult, "MESSAGE");

                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                        results.put(2, Utils.JSON_String(Jresult, "NUMBER"));
                    } else {
                        Result_Code = Utils.JSON_String(Jresult, "CODE");

                        results.put(0, Result_Code);
                        results.put(1, "[CLOUD] Server returned code [" + Result_Code + "] with no message. Check GenChat service status.");
                        results.put(2, Utils.JSON_String(Jresult, "NUMBER"));
                    }
                } else {
                    Result_Code = "X-NULL";
                    results.put(0, Result_Code);
                    results.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                    results.put(2, "");
                }
            } else {
                results.put(0, "X-APP");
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

    /**
     * Downloads stock data for the current company and branch and rewrites the local tables from
     * it. Slot 2 is set only in the exception path. Otherwise it stays "".
     */
    public SparseArray<String> DownloadStock(String[] select_stocktype, String keyword, int page, int pagemax, boolean pagination) {
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        String Result_Code = "0";
        String Result_Message = "Failed To Connect";

        // ResetGlobals runs before the online check, so it takes effect even when the call returns
        // X-APP or fails.
        ResetGlobals();

        try {
            boolean online = false;
            // This call needs both an app ID and a current module. Either one being empty gives
            // X-APP.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                online = true;
            }

            if (online) {
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> list_param = ArrayListMultimap.create();
                list_param.put("action", "STKMASTERS_TIL");
                list_param.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                list_param.put("keyword", keyword);
                // Each selected stock type is added under the same "stocktype[]" key. The multimap
                // sends them as repeated parameters, for example two entries for {"A","B"}. An
                // empty array sends none, and a null array throws and becomes X-0013.
                for (String s : select_stocktype) {
                    list_param.put("stocktype[]", s);
                }

                list_param.put("page", String.valueOf(page));
                list_param.put("pagemax", String.valueOf(pagemax));
                // The boolean is sent as "Y" or "N", not "true" or "false".
                list_param.put("pagination", pagination ? "Y" : "N");

                ListMultimap<String, String> paramz = AddGlobalParams(list_param, false);
                String payloadStr = getMainPostObject().toString();

                JSONObject Jresult = HttpRequestJSON(url, paramz, payloadStr);

                if (Jresult != null) {
                    if (Jresult.getString("CODE").equalsIgnoreCase("0")) {

                        List<StkMaster> masters = new ArrayList<>();
                        // org.json get() throws when the key is missing, so a reply without RESULT
                        // ends in X-0013. A RESULT that is present but not an array is read as no
                        // records. The same rule applies to each RESULT_* key below, and an
                        // exception partway through leaves the tables written earlier already
                        // replaced.
                        if (Jresult.get("RESULT") instanceof JSONArray) {
                            JSONArray jList = Jresult.getJSONArray("RESULT");
                            for (int i = 0; i < jList.length(); i++) {
                                JSONObject obj = jList.getJSONObject(i);
                                if (obj != null) {
                                    masters.add(JSONObjectConvert.JSON2STOCK(obj));
                                }
                            }
                        }

                        // Each table is cleared and then refilled only when the reply brought rows
                        // for it. An empty section keeps the existing local data rather than
                        // wiping it. The clear comes first so the new rows replace the old ones
                        // instead of being added alongside them.
                        if (!masters.isEmpty()) {
                            GLOBAL_SESSION.myDB.clearSTKMaster(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKMaster(masters);

                            results.put(0, "0");
                            results.put(1, "<b>Done</b>");
                        } else {
                            results.put(0, "X-NULL");
                            results.put(1, "<b>Sorry, No Records Found</b>");
                        }

                        List<STKBalance> balances = new ArrayList<>();
                        if (Jresult.get("RESULT_BALANCE") instanceof JSONArray) {
                            JSONArray jList = Jresult.getJSONArray("RESULT_BALANCE");
                            for (int i = 0; i < jList.length(); i++) {
                                JSONObject obj = jList.getJSONObject(i);
                                if (obj != null) {
                                    balances.add(JSONObjectConvert.JSON2STOCKBALANCE(obj));
                                }
                            }
                        }
                        if (!balances.isEmpty()) {
                            // Balances, kits and barcodes are cleared only for the session company
                            // and branch.
                            GLOBAL_SESSION.myDB.deleteSTKBalance(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKBalance(balances);
                        }

                        List<STKKitMaster> kits = new ArrayList<>();
                        if (Jresult.get("RESULT_KITS") instanceof JSONArray) {
                            JSONArray jList = Jresult.getJSONArray("RESULT_KITS");
                            for (int i = 0; i < jList.length(); i++) {
                                JSONObject obj = jList.getJSONObject(i);
                                if (obj != null) {
                                    kits.add(JSONObjectConvert.JSON2STOCKKIT(obj));
                                }
                            }
                        }
                        if (!kits.isEmpty()) {
                            GLOBAL_SESSION.myDB.deleteSTKKitMaster(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKKitMasters(kits);
                        }



                        List<STKAltBarcodes> barcodes = new ArrayList<>();
                        if (Jresult.get("RESULT_BARCODES") instanceof JSONArray) {
                            JSONArray jList = Jresult.getJSONArray("RESULT_BARCODES");
                            for (int i = 0; i < jList.length(); i++) {
                                JSONObject obj = jList.getJSONObject(i);
                                if (obj != null) {
                                    barcodes.add(JSONObjectConvert.JSON2STOCKBARCODE(obj));
                                }
                            }
                        }
                        if (!barcodes.isEmpty()) {
                            GLOBAL_SESSION.myDB.clearSTKAlt(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKAlt(barcodes);
                        }

                        List<STKMstSizes> stkMstSizes = new ArrayList<>();
                        if (Jresult.get("RESULT_SIZES") instanceof JSONArray) {
                            JSONArray jList = Jresult.getJSONArray("RESULT_SIZES");
                            for (int i = 0; i < jList.length(); i++) {
                                JSONObject obj = jList.getJSONObject(i);
                                if (obj != null) {
                                    stkMstSizes.add(JSONObjectConvert.JSON2STKSIZE(obj));
                                }
                            }
                        }
                        if (!stkMstSizes.isEmpty()) {
                            // Sizes are cleared with no company or branch arguments, unlike the
                            // other tables here.
                            GLOBAL_SESSION.myDB.clearSTKSIZE();
                            GLOBAL_SESSION.myDB.createSTKSIZEs(stkMstSizes);
                        }

                    } else if (!Jresult.getString("MESSAGE").isEmpty()) {
                        // The error branches here read CODE and MESSAGE directly, without the
                        // Utils.JSON_String helper the other calls use.
                        Result_Code = Jresult.getString("CODE");
                        Result_Message = Jresult.getString("MESSAGE");

                        results.put(0, Result_Code);
                        results.put(1, Result_Message);
                    } else {
                        Result_Code = Jresult.getString("CODE");
                        results.put(0, Result_Code);
                        results.put(1, "The server did not return a result. Please try again.");
                    }
                    // SetGlobals runs for any parsed reply, whether it reports success or an
                    // error. It is skipped when there is no reply and when an exception is thrown.
                    SetGlobals(Jresult);
                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "<b>Sorry, Failed To Get Result From Server(" + ServerURL + "V1/).</b>" + FailedResultTips);
                }

            } else {
                results.put(0, "X-APP");
                // Slot 1 in this call uses HTML markup (<b>), so it is meant for display where
                // markup is rendered.
                results.put(1, "<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");
        }
        return results;
    }

}
