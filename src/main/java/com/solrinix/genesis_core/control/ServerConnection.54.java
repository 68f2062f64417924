package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import org.json.JSONObject;

/**
 * Every public call returns a SparseArray with the result code at key 0, a message at key 1 and,
 * after a successful save, the server's VIPNUM at key 2. Callers read these keys rather than
 * catching exceptions, because every method catches Exception and reports it as code "X-0013".
 */
public class ServerConnection {

    public String ServerURL;

    /**
     * Sends one order detail line as URL parameters. Text fields are passed as they are; numeric
     * fields use the times-10000 encoding.
     */
    public SparseArray<String> saveWKSOrderDetail(WKSOrdDetl rec) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        // Runs before the app-id check, so it happens even when the call returns "X-APP".
        ResetGlobals();

        try {
            // A null CURRENT_APPID throws NullPointerException here, which ends in "X-0013", not
            // "X-APP". "X-APP" covers only an empty id.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                // ServerURL is joined to the path without a separator, so it must end with "/".
                // The app id is upper-cased, so "abc" and "ABC" reach the same endpoint.
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                // Every method posts to the same "V1/LOCAL-PUT/" endpoint. The "action" value
                // alone selects what the server does, so it must match a server-side action name
                // exactly.
                urlParams.put("action", "SAVE_WKSORDDETAIL");
                urlParams.put("wksno", rec.WKSNo);
                urlParams.put("onlaccount", rec.ONLAccount);
                urlParams.put("wkstype", rec.WKSType);
                urlParams.put("stockcode", rec.StockCode);
                urlParams.put("linkcode", rec.LinkCode);
                urlParams.put("description1", rec.Description1);
                urlParams.put("description2", rec.Description2);
                urlParams.put("vatcode", rec.VATCode);
                urlParams.put("discounttype", rec.DiscountType);
                urlParams.put("serialtrack", rec.SerialTrack);
                urlParams.put("notes", rec.Notes);
                urlParams.put("locncode", rec.LocnCode);
                urlParams.put("techcode", rec.TechCode);
                urlParams.put("supervisor", rec.Supervisor);
                urlParams.put("trandate", rec.TranDate);

                // Decimal fields are sent as the float value times 10000, formatted by
                // String.valueOf(float). A quantity of 12.5 is sent as "125000.0". Results of 10^7
                // or more switch to exponent form, so 1000.0 is sent as "1.0E7". Float rounding
                // can also change the last digits.
                urlParams.put("quantity", String.valueOf(rec.Quantity * 10000.0F));
                urlParams.put("linkqty", String.valueOf(rec.LinkQty * 10000.0F));
                urlParams.put("priceincl", String.valueOf(rec.PriceIncl * 10000.0F));
                urlParams.put("priceexcl", String.valueOf(rec.PriceExcl * 10000.0F));
                urlParams.put("costexcl", String.valueOf(rec.CostExcl * 10000.0F));
                urlParams.put("costincl", String.valueOf(rec.CostIncl * 10000.0F));
                urlParams.put("vatrate", String.valueOf(rec.VATRate * 10000.0F));
                urlParams.put("discountvalue", String.valueOf(rec.DiscountValue * 10000.0F));
                urlParams.put("linediscount", String.valueOf(rec.LineDiscount * 10000.0F));

                // The returned multimap replaces the local one, so any parameters added to the old
                // reference after this point would not be sent.
                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    // getString throws JSONException when the reply has no CODE key. The catch
                    // below then reports "X-0013" with that exception's message instead of the
                    // server's.
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        // A code of "0" in any letter case counts as success. Only that branch
                        // copies VIPNUM into key 2.
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        // A missing MESSAGE key also throws here. An empty MESSAGE gets the
                        // generic text below, so key 1 is never left blank when the server gave a
                        // code.
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    // "X-NULL" separates an empty reply from a server that answered with an error
                    // code.
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                // The current id is quoted in the message so an empty value shows as ''.
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            // getMessage() can return null, so callers may find null at key 1 on this path.
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Removes an order detail by its record id. On success, key 2 keeps its initial empty string
     * because this branch writes no VIPNUM.
     */
    public SparseArray<String> removeWKSOrderDetail(int recID) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "REMOVE_WKSORDDETAIL");
                urlParams.put("recid", String.valueOf(recID));

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    // Unlike the save methods, success here leaves key 2 as "".
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Sends one diary entry. Here RecID is sent with the save, unlike the order detail save, so
     * the record id goes with the write.
     */
    public SparseArray<String> saveWKSOrderDiary(WKSOrdDiary rec) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "SAVE_WKSORDDIARY");
                urlParams.put("wksno", rec.WKSNo);
                urlParams.put("onlaccount", rec.ONLAccount);
                urlParams.put("entrydate", rec.EntryDate);
                urlParams.put("duedate", rec.DueDate);
                urlParams.put("completedate", rec.CompleteDate);
                urlParams.put("title", rec.Title);
                urlParams.put("notes", rec.Notes);
                urlParams.put("trandate", rec.TranDate);
                // An int record id is sent as its decimal text, such as 42 as "42".
                urlParams.put("recid", String.valueOf(rec.RecID));

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Removes a diary entry by record id. On success, key 2 stays "" as in removeWKSOrderDetail.
     */
    public SparseArray<String> removeWKSOrderDiary(int recID) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "REMOVE_WKSORDDIARY");
                urlParams.put("recid", String.valueOf(recID));

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Saves a quote header keyed by DOCNO. It carries customer, address, warranty and totals
     * fields.
     */
    public SparseArray<String> saveWKSQuoteHeader(WKSQuoteHdr rec) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "SAVE_WKSQUOTEHDR");

                urlParams.put("docno", rec.DOCNO);
                urlParams.put("onlaccount", rec.ONLAccount);
                urlParams.put("wkstype", rec.WKSType);
                urlParams.put("name", rec.Name);
                urlParams.put("reference", rec.Reference);
                urlParams.put("status", rec.Status);
                urlParams.put("fault", rec.Fault);
                urlParams.put("accessories", rec.Accessories);
                urlParams.put("notes", rec.Notes);
                urlParams.put("address1", rec.Address1);
                urlParams.put("address2", rec.Address2);
                urlParams.put("address3", rec.Address3);
                urlParams.put("address4", rec.Address4);
                urlParams.put("postcode", rec.PostCode);
                urlParams.put("telephone", rec.Telephone);
                urlParams.put("cellphone", rec.Cellphone);
                urlParams.put("contact", rec.Contact);
                urlParams.put("email", rec.EMail);
                // The server parameter is "orderdate", but its value comes from TranDate.
                urlParams.put("orderdate", rec.TranDate);

                urlParams.put("warranty", rec.Warranty);
                urlParams.put("warrantyref", rec.WarrantyRef);
                urlParams.put("warrantyexpdate", rec.WarrantyExpDate);
                urlParams.put("serialno", rec.SerialNo);
                urlParams.put("regno", rec.RegNo);

                // Header totals use the same times-10000 float encoding as the detail lines, so a
                // total of 250.75 is sent as "2507500.0".
                urlParams.put("totalexcl", String.valueOf(rec.TotalExcl * 10000.0F));
                urlParams.put("totalincl", String.valueOf(rec.TotalIncl * 10000.0F));
                urlParams.put("totalvat", String.valueOf(rec.TotalVAT * 10000.0F));

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Removes a quote header by document number. Unlike the record-id removes, success here copies
     * VIPNUM into key 2.
     */
    public SparseArray<String> removeWKSQuoteHeader(String docNo) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "REMOVE_WKSQUOTEHDR");
                // docNo goes into the parameters as given, and nothing here checks it for null or
                // empty.
                urlParams.put("docno", docNo);

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Uses the same request as removeWKSQuoteHeader but sends action "CLOSE_WKSQUOTEHDR". Only the
     * action string tells close and remove apart.
     */
    public SparseArray<String> closeWKSQuoteHeader(String docNo) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "CLOSE_WKSQUOTEHDR");
                urlParams.put("docno", docNo);

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

    /**
     * Saves one quote detail line keyed by DOCNO. It sends the same line fields as
     * saveWKSOrderDetail except location, technician and supervisor.
     */
    public SparseArray<String> saveWKSQuoteDetail(WKSQuoteDetl rec) {
        SparseArray<String> rs = new SparseArray<>();
        rs.put(0, "X-000");
        rs.put(1, "Failed To Connect");
        rs.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                JSONObject JSON;
                ListMultimap<String, String> urlParams;

                String wsName = "V1/LOCAL-PUT/";
                String wsUrl = this.ServerURL + wsName + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //URL PARAMS - REQUEST
                urlParams = ArrayListMultimap.create();

                urlParams.put("action", "SAVE_WKSQUOTEDETAIL");

                urlParams.put("docno", rec.DOCNO);
                urlParams.put("onlaccount", rec.ONLAccount);
                urlParams.put("wkstype", rec.WKSType);
                urlParams.put("stockcode", rec.StockCode);
                urlParams.put("linkcode", rec.LinkCode);
                urlParams.put("description1", rec.Description1);
                urlParams.put("description2", rec.Description2);
                urlParams.put("vatcode", rec.VATCode);
                urlParams.put("discounttype", rec.DiscountType);
                urlParams.put("serialtrack", rec.SerialTrack);
                urlParams.put("notes", rec.Notes);
                urlParams.put("trandate", rec.TranDate);

                // Quote lines use the same times-10000 float encoding as order lines. A VAT rate
                // of 15.0 is sent as "150000.0".
                urlParams.put("quantity", String.valueOf(rec.Quantity * 10000.0F));
                urlParams.put("linkqty", String.valueOf(rec.LinkQty * 10000.0F));
                urlParams.put("priceincl", String.valueOf(rec.PriceIncl * 10000.0F));
                urlParams.put("priceexcl", String.valueOf(rec.PriceExcl * 10000.0F));
                urlParams.put("costexcl", String.valueOf(rec.CostExcl * 10000.0F));
                urlParams.put("costincl", String.valueOf(rec.CostIncl * 10000.0F));
                urlParams.put("vatrate", String.valueOf(rec.VATRate * 10000.0F));
                urlParams.put("discountvalue", String.valueOf(rec.DiscountValue * 10000.0F));
                urlParams.put("linediscount", String.valueOf(rec.LineDiscount * 10000.0F));

                urlParams = AddGlobalParams(urlParams, false);

                //Call WebService - POST - WITH CHECK
                JSON = HttpRequestJSON(wsUrl, urlParams, getMainPostObject().toString());

                //CHECK - RESULT
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        rs.put(0, Utils.JSON_String(JSON, "CODE"));
                        rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        rs.put(2, Utils.JSON_String(JSON, "VIPNUM"));
                    } else {
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            rs.put(2, "");
                        } else {
                            rs.put(0, Utils.JSON_String(JSON, "CODE"));
                            rs.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(JSON, "CODE") + "] with no message. Check GenChat service status.");
                            rs.put(2, "");
                        }
                    }
                } else {
                    rs.put(0, "X-NULL");
                    rs.put(1, "The cloud service did not return a result. Please try again.");
                    rs.put(2, "");
                }
            } else {
                rs.put(0, "X-APP");
                rs.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                rs.put(2, "");
            }
        } catch (Exception ex) {
            rs.put(0, "X-0013");
            rs.put(1, ex.getMessage());
            rs.put(2, "");
        }
        return rs;
    }

}
