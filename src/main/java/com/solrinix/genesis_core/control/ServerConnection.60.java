package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DeliveryTripRetn;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * The result always has slots 0, 1 and 2: slot 0 holds a code, where "0" comes from the server
     * on success and X-APP, X-NULL, X-0013 or "1" are local; slot 1 holds a readable message; slot
     * 2 is always set to "". The starting X-000 values are all overwritten on every path through
     * the method.
     */
    public SparseArray<String> GetComboPromotions(String baseDate) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String baseURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID
                        .toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                // Both tables are cleared before the request is sent rather than after a good
                // reply, so the old rows are never kept as a fallback.
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();
                params.put("action", "PROMO_LOADCOMBOS");
                params.put("today", baseDate);
                // The local combo tables are already empty at this point, so a null reply, a
                // non-zero code or an exception leaves the device with no combo promotions until a
                // later call succeeds.
                JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
                if (jsResult != null) {
                    // getString throws when CODE is missing, and that also ends in X-0013. The
                    // comparison ignores case only for the literal "0".
                    if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                        // ErrorMessage is emptied only on this success path and then gathers one
                        // line per row that fails to save, so its emptiness afterwards decides the
                        // outcome.
                        ErrorMessage.setLength(0);
                        // JSONObject.get throws when the key is absent, so a success reply with no
                        // HEADER key ends in the X-0013 branch. A present but non-array value is
                        // skipped without error.
                        if (jsResult.get("HEADER") instanceof JSONArray) {
                            JSONArray myHEAD = jsResult.getJSONArray("HEADER");
                            for (int row = 0; row < myHEAD.length(); row++) {
                                JSONObject jsRow = myHEAD.getJSONObject(row);
                                if (jsRow != null) {
                                    final PROMO_COMBO_HDR myROW = JSONObjectConvert.JSON2PROMO_COMBO_HDR(jsRow);
                                    if (!GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(myROW)) ErrorMessage.append("Failed To Save Promo Combo[").append(myROW.COMBONO).append("] To Local DB!\n");
                                }
                            }
                        }
                        // Price rows are saved even when some header rows failed. Their failure
                        // text uses the same "Promo Combo[COMBONO]" wording, so the message does
                        // not show which table rejected the row.
                        if (jsResult.get("DETAILS") instanceof JSONArray) {
                            JSONArray myDET = jsResult.getJSONArray("DETAILS");
                            for (int row = 0; row < myDET.length(); row++) {
                                JSONObject jsRow = myDET.getJSONObject(row);
                                if (jsRow != null) {
                                    final PROMO_COMBO_PRICE myROW = JSONObjectConvert.JSON2PROMO_COMBO_PRICE(jsRow);
                                    if (!GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(myROW)) ErrorMessage.append("Failed To Save Promo Combo[").append(myROW.COMBONO).append("] To Local DB!\n");
                                }
                            }
                        }
                        // Any save failure overrides the server's code with "1" and puts the
                        // collected failure lines in slot 1. Rows that saved are kept, so the
                        // tables may be partly filled.
                        if (ErrorMessage.toString().isEmpty()) {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, Utils.JSON_String(jsResult, "MESSAGE"));
                        } else {
                            result.put(0, "1");
                            result.put(1, ErrorMessage.toString());
                        }
                    } else {
                        // When the server gives a non-zero code with an empty MESSAGE, a fixed
                        // hint stands in so that slot 1 is never blank on this path.
                        if (!jsResult.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, Utils.JSON_String(jsResult, "MESSAGE"));
                        } else {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsResult, "CODE") + "] with no message. Check GenChat service status.");
                        }
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "The cloud service did not return a result. Please try again.");
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }
        return result;
    }

    /**
     * This returns the same three-slot code/message/"" result as GetComboPromotions. The customer
     * code is sent as "account" and the customer account as "defaccount".
     */
    public SparseArray<String> GetVariantPromotions(String baseDate, String customerCode, String customerAccount) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String baseURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID
                        .toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                // Both variant tables are cleared before the request, so any failure below leaves
                // them empty rather than holding the previous set.
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();
                params.put("action", "PROMO_LOADVARGRID");
                params.put("today", baseDate);
                params.put("account", customerCode);
                params.put("defaccount", customerAccount);
                JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
                if (jsResult != null) {
                    if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                        ErrorMessage.setLength(0);
                        // A missing HEADER key throws and lands in X-0013. A non-array value only
                        // skips the header rows.
                        if (jsResult.get("HEADER") instanceof JSONArray) {
                            JSONArray myHEAD = jsResult.getJSONArray("HEADER");
                            for (int row = 0; row < myHEAD.length(); row++) {
                                JSONObject jsRow = myHEAD.getJSONObject(row);
                                if (jsRow != null) {
                                    final PROMO_VARIANT_HDR myROW = JSONObjectConvert.JSON2PROMO_VARIANT_HDR(jsRow);
                                    if (!GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(myROW)) ErrorMessage.append("Failed To Save Promo Variant[").append(myROW.VARIANTPROMO).append("] To Local DB!\n");
                                }
                            }
                        }
                        if (jsResult.get("DETAILS") instanceof JSONArray) {
                            JSONArray myDET = jsResult.getJSONArray("DETAILS");
                            for (int row = 0; row < myDET.length(); row++) {
                                JSONObject jsRow = myDET.getJSONObject(row);
                                if (jsRow != null) {
                                    final PROMO_VARIANT_PRICE myROW = JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(jsRow);
                                    if (!GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(myROW)) ErrorMessage.append("Failed To Save Promo Variant[").append(myROW.VARIANTPROMO).append("/").append(myROW.VARIANTCODE).append("] To Local DB!\n");
                                }
                            }
                        }
                        // Any failed header or price save replaces the server's code with "1" and
                        // the message with the collected lines. Rows that did save stay in the
                        // local tables.
                        if (ErrorMessage.toString().isEmpty()) {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, Utils.JSON_String(jsResult, "MESSAGE"));
                        } else {
                            result.put(0, "1");
                            result.put(1, ErrorMessage.toString());
                        }
                    } else {
                        if (!jsResult.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, Utils.JSON_String(jsResult, "MESSAGE"));
                        } else {
                            result.put(0, Utils.JSON_String(jsResult, "CODE"));
                            result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsResult, "CODE") + "] with no message. Check GenChat service status.");
                        }
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "The cloud service did not return a result. Please try again.");
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }
        return result;
    }

    /**
     * Errors are not returned. They are appended to ErrorMessage as HTML fragments, so an empty
     * list alone does not tell a failure from a trip sheet with no rows. Callers check
     * ErrorMessage for that.
     */
    public List<DeliveryTripDetl> GetDeliveryTripDetls(String tripSheet) {
        List<DeliveryTripDetl> result = new ArrayList<>();
        ResetGlobals();
        try {
            // The trip calls also require CURRENT_MODULE, while the promotion calls check only
            // CURRENT_APPID. The early return still passes through ResetGlobals but not
            // SetGlobals.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            String baseURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID
                    .toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "TRIP-SHEET");
            params.put("keyword", "");
            params.put("sheetno", tripSheet);
            params.put("page", "0");
            params.put("pagemax", "");
            params.put("pagination", "N");
            params.put("version", GLOBAL_SESSION.APP_VERSION);
            // This uses the LOCAL-GET path, while the promotion calls use LOCAL-STOCK. Pagination
            // is "N" with page "0" and an empty pagemax, so the whole sheet is asked for in one
            // reply.
            JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
            if (jsResult != null) {
                if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                    // Rows are collected only for CODE "0" with an array RESULT. A missing RESULT
                    // key throws and reaches the catch, and any rows parsed before the throw stay
                    // in the returned list.
                    if (jsResult.get("RESULT") instanceof JSONArray) {
                        JSONArray myDATA = jsResult.getJSONArray("RESULT");
                        for (int row = 0; row < myDATA.length(); row++) {
                            JSONObject jsRow = myDATA.getJSONObject(row);
                            if (jsRow != null) {
                                result.add (JSONObjectConvert.JSON2DeliveryTripDetl(jsRow));
                            }
                        }
                    }
                } else {
                    if (!jsResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
                // SetGlobals runs for every parsed reply, including error codes, but never when
                // the reply is null or an exception is thrown.
                SetGlobals(jsResult);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended as it stands after the server URL. This class never
                // writes to it.
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            // Log.e is given e.getMessage() as its text, which may be null for some exceptions.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This follows the same contract as GetDeliveryTripDetls: the returned list may be empty, and
     * HTML errors are left in ErrorMessage. docno is sent as "sheetno".
     */
    public List<DeliveryTripImage> GetDeliveryTripImages(String docno) {
        List<DeliveryTripImage> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            String baseURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID
                    .toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "TRIP-IMAGES");
            params.put("sheetno", docno);
            params.put("pagination", "N");
            // Only sheetno and pagination are sent here, with no version, page or keyword.
            JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
            if (jsResult != null) {
                if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsResult.get("RESULT") instanceof JSONArray) {
                        JSONArray myDATA = jsResult.getJSONArray("RESULT");
                        for (int row = 0; row < myDATA.length(); row++) {
                            JSONObject jsRow = myDATA.getJSONObject(row);
                            if (jsRow != null) {
                                result.add (JSONObjectConvert.JSON2TRIPIMG_OBJ(jsRow));
                            }
                        }
                    }
                } else {
                    if (!jsResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
                SetGlobals(jsResult);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This follows the same contract as GetDeliveryTripDetls. txtp and docno are sent empty, and
     * only sheetno narrows the logs.
     */
    public List<DeliveryTripLog> GetDeliveryTripLogs(String sheetno) {
        List<DeliveryTripLog> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            String baseURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID
                    .toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "TRIP-LOGS");
            params.put("sheetno", sheetno);
            params.put("txtp", "");
            params.put("docno", "");
            params.put("pagination", "N");
            JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
            if (jsResult != null) {
                if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsResult.get("RESULT") instanceof JSONArray) {
                        JSONArray myDATA = jsResult.getJSONArray("RESULT");
                        for (int row = 0; row < myDATA.length(); row++) {
                            JSONObject jsRow = myDATA.getJSONObject(row);
                            if (jsRow != null) {
                                result.add (JSONObjectConvert.JSON2DeliveryTripLog(jsRow));
                            }
                        }
                    }
                } else {
                    if (!jsResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
                SetGlobals(jsResult);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This follows the same contract and parameters as GetDeliveryTripDetls, except that the
     * action is TRIP-SHEET-RETURNS.
     */
    public List<DeliveryTripRetn> GetDeliveryTripRetn(String sheetNo) {
        List<DeliveryTripRetn> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            String baseURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID
                    .toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "TRIP-SHEET-RETURNS");
            params.put("keyword", "");
            params.put("sheetno", sheetNo);
            params.put("page", "0");
            params.put("pagemax", "");
            params.put("pagination", "N");
            params.put("version", GLOBAL_SESSION.APP_VERSION);
            JSONObject jsResult = HttpRequestJSON(baseURL, AddGlobalParams(params, false), getMainPostObject().toString());
            if (jsResult != null) {
                if (jsResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsResult.get("RESULT") instanceof JSONArray) {
                        JSONArray myDATA = jsResult.getJSONArray("RESULT");
                        for (int row = 0; row < myDATA.length(); row++) {
                            JSONObject jsRow = myDATA.getJSONObject(row);
                            if (jsRow != null) {
                                result.add (JSONObjectConvert.JSON2DeliveryTripRetn(jsRow));
                            }
                        }
                    }
                } else {
                    if (!jsResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
                SetGlobals(jsResult);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }
}
