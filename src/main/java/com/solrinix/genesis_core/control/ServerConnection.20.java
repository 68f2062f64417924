package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysTender;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the cloud service calls the till makes. Every fetch method posts to ServerURL +
 * "V1/<endpoint>/" + upper-cased app id and expects JSON with CODE, MESSAGE and RESULT. Failures
 * are returned as HTML fragments appended to ErrorMessage, and the method returns an empty list or
 * null instead of throwing.
 */
public class ServerConnection {

    // Error message to show to the user
    public StringBuilder ErrorMessage = new StringBuilder();
    // The server URL to use
    public String ServerURL;
    // A bit of a tip to go behind the above generic message if a result not returned
    public final StringBuilder FailedResultTips = new StringBuilder();

    public List<SysTender> GetSysTenders() {
        /* Returns a list of tender types */
        List<SysTender> resultingList = new ArrayList<>();
        this.ResetGlobals();
        // Connect to server
        JSONObject result;
        // Perform request
        try {
            // Check app is configured
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultingList;
            }
            // No separator is inserted before "V1/", so ServerURL must already end with one. The
            // app id is upper-cased, so a stored "abc1" is sent as "ABC1".
            String FinalURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "SYSTENDERS");
            // getString throws when CODE or MESSAGE is missing, so a reply without them is
            // reported as X-0013 rather than X-NULL.
            result = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            // Delete current local backup
            GLOBAL_SESSION.myDB.clearSysTenders();
            // See what we have
            if (result == null) {
                // No response
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return resultingList;
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                // Code 0 means success
                if (result.get("RESULT") instanceof JSONArray) {
                    // Extract array
                    JSONArray resultList = result.getJSONArray("RESULT");
                    // JSONArray.getJSONObject throws if an element is not an object. That
                    // exception lands in the catch below as X-0013, and any items already
                    // converted stay in the list that is returned.
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        // Cycle thru objects and add to array
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        // Add to list
                        if (obj != null) {
                            // Items keep the server's order. Null elements are dropped, so the
                            // list can be shorter than RESULT.
                            resultingList.add(JSONObjectConvert.JSON2SYSTENDER(obj));
                        }
                    }
                }
                // Save payment type list to DB
                GLOBAL_SESSION.myDB.createSysTender(resultingList);
            } else {
                // Result != 0
                if (!result.getString("MESSAGE").isEmpty()) {
                    // A CODE other than "0" is shown as it arrived. Only the exact text "0" in any
                    // case counts as success, so "00" is treated as a failure.
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
            // Check and hydrate global variables
            this.SetGlobals(result);
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
        }
        return resultingList;
    }

    public POSVoucher GetPOSVoucher(String VNo) {
        /* -------------------------------------------------------------------------
         * GetPOSVoucher
         * Fetches a single POSVoucher by voucher number.
         * Returns the populated POSVoucher, or null if none was found.
         * Caller uses ErrorMessage for UI display.
         * ------------------------------------------------------------------------- */
        this.ResetGlobals();
        // -----------------------------------------------------------------------
        // Default result object (null = not found / error)
        // -----------------------------------------------------------------------
        POSVoucher resultObj = null;
        // -----------------------------------------------------------------------
        // Build and fire HTTP request
        // -----------------------------------------------------------------------
        JSONObject result;
        try {
            // App config check before using APPID in URL
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            String FinalURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "POSVOUCHER");
            params.put("voucherno", VNo);
            result = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            // ---------------------------------------------------------------
            // Process response
            // ---------------------------------------------------------------
            if (result == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                // The last object in RESULT[] is taken
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray resultList = result.getJSONArray("RESULT");
                    // Every object overwrites resultObj, so with several matches only the last one
                    // survives. An empty RESULT array, or a RESULT that is not an array, leaves it
                    // null even though CODE was "0".
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        if (obj != null) {
                            resultObj = JSONObjectConvert.JSON2POSVOUCHER(obj);
                        }
                    }
                }
            } else {
                // Non-zero return code — server explicitly rejected the request
                if (!result.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    // Return null so caller knows voucher not found
                    return null;
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    return null;
                }
            }
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
            // Even when an exception is caught, the caller still gets back any voucher converted
            // before it was thrown.
            return resultObj;
        }
        // Return result (null if not found)
        return resultObj;
    }

    /**
     * Unlike GetSysCardDevices, this method sends no macid, and it keeps just one device.
     */
    public SysCardDevice GetSysCardDevice() {
        /* Returns SysCardDevice configuration for terminal */
        this.ResetGlobals();
        JSONObject result;
        SysCardDevice resultObj = null;
        try {
            // App config check before using APPID in URL
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            String FinalURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "SYSCARDDEVICE");
            result = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            if (result == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray resultList = result.getJSONArray("RESULT");
                    // As with the voucher, later array elements replace earlier ones, so this
                    // returns the last device in RESULT or null.
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        if (obj != null) {
                            resultObj = JSONObjectConvert.JSON2SYSCARDDEVICE(obj);
                        }
                    }
                }
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
        }
        // Null is returned for three cases: no response, a rejected request and an empty RESULT.
        // Only ErrorMessage tells them apart, and it stays empty when CODE was "0" but nothing
        // matched.
        return resultObj;
    }

    // =========================================================================
    // DEBIT PRE-AUTHORISATION METHODS
    // =========================================================================

    /* Fetch a pre-auth record for a debit account.
       Returns null if none is found. */
    public DEBPREAUTH GetDEBPreAuth(String docNum, String docType, String trandate, String status) {
        // All four filters are sent as given. The document number travels as "account" and the
        // document type as "txtp".
        this.ResetGlobals();
        JSONObject result;
        DEBPREAUTH resultObj = null;
        try {
            // App config check
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            // Pre-auth records come from the LOCAL-ACCOUNTS endpoint, not LOCAL-GET.
            String FinalURL = this.ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "DEBPREAUTH");
            params.put("account", docNum);
            params.put("txtp", docType);
            params.put("trandate", trandate);
            params.put("status", status);
            result = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            if (result == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray resultList = result.getJSONArray("RESULT");
                    // Only the last matching pre-auth in RESULT is kept.
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        if (obj != null) {
                            resultObj = JSONObjectConvert.JSON2DEBPREAUTH(obj);
                        }
                    }
                }
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
        }
        return resultObj;
    }


    // =========================================================================
    // GET SYSTEM CARD DEVICES for a MAC id
    // =========================================================================
    public List<SysCardDevice> GetSysCardDevices(String macid) {
        List<SysCardDevice> resultingList = new ArrayList<>();
        this.ResetGlobals();
        JSONObject result;
        try {
            // App config check
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultingList;
            }
            String FinalURL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "SYSCARDDEVICE");
            params.put("macid", macid);
            result = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            if (result == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray resultList = result.getJSONArray("RESULT");
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        if (obj != null) resultingList.add(JSONObjectConvert.JSON2SYSCARDDEVICE(obj));
                    }
                }
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
        }
        return resultingList;
    }

    /**
     * The outcome is returned in slots instead of ErrorMessage: 0 holds the code, 1 the message
     * and 2 is always "". This method neither calls ResetGlobals nor writes ErrorMessage, so an
     * earlier call's error text is left as it was.
     */
    public SparseArray<String> sendDEB_OTP(String docNum, String docType, String trandate, String tillno, String fcode) {
        // Generate OTP via Server
        SparseArray<String> result = new SparseArray<String>();
        JSONObject json;
        // Set a default result
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        // Build request parameters
        try {
            // App config check
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                // The current value is echoed into the message so an empty id shows up as ''.
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }
            // Generating the OTP goes to LOCAL-PUT, the write endpoint, not LOCAL-GET.
            String FinalURL = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "GENERATE_DEB_OTP");
            params.put("tillno", tillno);
            params.put("currency", fcode);
            params.put("account", docNum);
            params.put("txtp", docType);
            params.put("trandate", trandate);
            // Set request
            json = HttpRequestJSON(FinalURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
            // Check
            if (json == null) {
                // No response
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");
            } else {
                // Code 0 means success
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // On success the server's own CODE and MESSAGE are passed through. A caller
                    // should test slot 0 for "0"; slot 1 may be empty.
                    result.put(0, Utils.JSON_String(json, "CODE"));
                    result.put(1, Utils.JSON_String(json, "MESSAGE"));
                    result.put(2, "");
                } else {
                    // Result != 0 -> failure
                    if (!json.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(json, "CODE"));
                        result.put(1, Utils.JSON_String(json, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(json, "CODE"));
                        // Slot 0 still carries the server code here, so callers can branch on it
                        // even when the message is synthesised.
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }
                }
            }
        } catch (Exception exe) {
            // Unlike the fetch methods, this catch does not log.
            result.put(0, "X-0013");
            result.put(1, exe.getMessage());
            result.put(2, "");
        }
        return result;
    }

    // ── BARCODE LOOKUP ──

    // =========================================================================
    // GetAllStockBarcodePage — paginated alt-barcode fetch
    // =========================================================================
    public List<STKAltBarcodes> GetAllStockBarcodePage(String APIuser, String APIpass,
            String[] stockArray,
            int page, int pagemax, boolean pagination) {
        // Fetches one page of alternate barcodes from the stock branch in the shared branch
        // settings. Stock ids in stockArray are sent as exclusions.
        List<STKAltBarcodes> resultingList = new ArrayList<>();
        this.ResetGlobals();
        JSONObject result;
        try {
            // App config check
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return resultingList;
            }
            String FinalURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "PAGE-STKALTBARCODES");
            // Stock branch for the stock query
            params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            // The server expects the flag as "Y" or "N", not as a boolean.
            params.put("pagination", pagination ? "Y" : "N");
            // The global parameters are added first, then the exclusions are appended to the same
            // multimap. ListMultimap keeps repeated "ignore_stock[]" keys in insertion order, so
            // each id goes out as its own array entry. An empty stockArray adds none.
            ListMultimap<String, String> params_ignores = this.AddGlobalParams(params, false);
            // A null stockArray throws here and is reported as X-0013 before any request is sent.
            for (String bcID : stockArray) { params_ignores.put("ignore_stock[]", bcID); }
            result = HttpRequestJSON(FinalURL, params_ignores, this.getMainPostObject().toString());
            if (result == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                // Returning here skips SetGlobals, so it only ever sees a real response.
                return resultingList;
            } else if (result.getString("CODE").equalsIgnoreCase("0")) {
                if (result.get("RESULT") instanceof JSONArray) {
                    JSONArray resultList = result.getJSONArray("RESULT");
                    for (int objIndex = 0; objIndex < resultList.length(); objIndex++) {
                        JSONObject obj = resultList.getJSONObject(objIndex);
                        // Null array elements are skipped, so a page may hold fewer than pagemax
                        // items.
                        if (obj != null) resultingList.add(JSONObjectConvert.JSON2STOCKBARCODE(obj));
                    }
                }
            } else {
                if (!result.getString("MESSAGE").isEmpty()) {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    this.ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
            this.SetGlobals(result);
        } catch (Exception exe) {
            Log.e("ServerConnection", exe.getMessage(), exe);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(exe.getMessage()).append("</b>");
        }
        return resultingList;
    }

}
