package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.APPCOUPONTxan;
import com.solrinix.genesis_core.model.SysAppImage;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud service's V1 endpoints. Every call posts a form map whose "action" entry
 * picks the operation. Replies are JSON objects with a string "CODE", where "0" means success,
 * plus "MESSAGE" and an optional "RESULT". List methods report failures through ErrorMessage. The
 * remove and save methods report status in a three-slot SparseArray instead.
 */
public class ServerConnection {
    
    /**
     * Extra hint text appended only to the "no response" (X-NULL) message. The field is final but
     * its contents can still be changed, so callers may fill it in before a request.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * URLs are built by appending "V1/..." directly, so this value must end with a path separator.
     * For example, "host/" gives "host/V1/LOCAL-GET/ABC/" when the app id is "abc".
     */
    public String ServerURL;
    /**
     * Holds HTML fragments (<b>, <br>) meant for display. The list methods clear it on entry, so
     * it only ever describes the latest list call. It is left empty when that call succeeds.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    
    /**
     * Fetches coupon transactions matching the given coupon, account and keyword. It never returns
     * null: on any failure it returns an empty list and fills ErrorMessage. An empty list with an
     * empty ErrorMessage means the server succeeded but had no rows.
     */
    public List<APPCOUPONTxan> GetAppCouponsTxan(String coupon, String account, String keyword) {
        List<APPCOUPONTxan> result = new ArrayList<>();
        
        // Clear before any early return so an earlier call's error is never shown for this one.
        this.ErrorMessage.setLength(0);
        
        try {
            // Check global params
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // This check needs both the app id and the module. The remove and save methods
                // further down only check the app id.
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");;
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            // The app id is upper-cased in the path, so "abc" and "ABC" reach the same endpoint.
            String ServiceURL = ServerURL + "V1/LOCAL-GET/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            
                    
            ListMultimap<String, String> postMap = ArrayListMultimap.create();        
            postMap.put("action", "APP_COUPON_TXAN");
            postMap.put("coupon", coupon);
            postMap.put("account", account);
            postMap.put("keyword", keyword);
            // "ls" is sent by every request in this class. "mem-reset" is sent only by the two
            // GET-style list calls.
            postMap.put("ls", "Y");        
            postMap.put("mem-reset", "Y");
                        
            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL,
                    AddGlobalParams(postMap, false),
                    getMainPostObject().toString());
            if (jsonResult != null) {
                // CODE is compared as a string, ignoring case. If CODE is missing, getString
                // throws and the catch reports X-0013.
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    // A success reply without a RESULT array is not an error: the method returns
                    // an empty list and leaves ErrorMessage empty.
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray rsArray = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < rsArray.length(); i++) {
                            JSONObject rsRow = rsArray.getJSONObject(i);
                            if (rsRow != null) {
                                APPCOUPONTxan couponTxan = JSONObjectConvert.JSON2APPCOUPONSTxan(rsRow);
                                // Rows the converter cannot map are skipped, so the list can be
                                // shorter than the RESULT array.
                                if (couponTxan != null)
                                    result.add(couponTxan);
                            }
                        }
                    }
                
                    return result;
                        
                } else {
                    // If MESSAGE is missing, getString throws here and the failure is reported as
                    // X-0013 rather than the server's own code.
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");                    
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                    }
                
                    return result;
                }
                
            } else {                
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                // Names ServerURL in the text so the user can see which endpoint did not answer.
                this.ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips.toString());                
                return result;
            }
        } catch (Exception ex) {
            // The message may be null for some exceptions. The same text is appended to
            // ErrorMessage below.
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");     
        }
        
        return result;
    }

    /**
     * Lists stock category, department or property entries as SysAppImage rows. The folder
     * argument picks both the request and how each row is mapped. The charCode meaning depends on
     * folder: for CAT, 1 is the category number and 2 the parent; for PROP, 1 is the property
     * number. charCode3 is always sent as the keyword.
     */
    public List<SysAppImage> GetAppImages(String folder, String charCode1, String charCode2, String charCode3) {
        List<SysAppImage> result = new ArrayList<>();
        
        this.ErrorMessage.setLength(0);
        
        try {
            // Check global params
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");;
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            String ServiceURL = ServerURL + "V1/LOCAL-STOCK/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                    
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            
            // For a folder other than CAT, DEPT or PROP, no "action" is added. Every returned row
            // then maps to null, so the result is always empty.
            switch (folder) {
                case "CAT": {
                    postMap.put("action", "STKCATEGORY");
                    postMap.put("no", charCode1);
                    postMap.put("parent", charCode2);
                    break;
                }
                case "DEPT": {
                    postMap.put("action", "STKDEPT");
                    break;
                }
                case "PROP": {
                    postMap.put("action", "STKPROPERTY");
                    postMap.put("propno", charCode1);
                    break;
                }
            }
            
            // The keyword is added for every folder, including DEPT, which takes no other filter.
            postMap.put("keyword", charCode3);
            postMap.put("ls", "Y");
            postMap.put("mem-reset", "Y");
                        
            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false),
                    getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray rsArray = jsonResult.getJSONArray("RESULT");
                        for (int i = 0; i < rsArray.length(); i++) {
                            JSONObject rsRow = rsArray.getJSONObject(i);
                            if (rsRow != null) {
                                SysAppImage oItem = null;
                                
                                // This must stay in step with the request switch above, because
                                // each folder's reply uses different column names (CODE, DEPTCODE
                                // or PROPCODE).
                                switch (folder) {
                                    case "CAT": {
                                        oItem = new SysAppImage();
                                        oItem.CO = Utils.JSON_String(rsRow, "CO");
                                        oItem.CODE = Utils.JSON_String(rsRow, "CODE");
                                        oItem.DESCRIPTION = Utils.JSON_String(rsRow, "DESCRIPTION");
                                        // For CAT, SUBCODE is the requested category number, not a
                                        // value from the reply. For PROP, it comes from the row's
                                        // PROPNO.
                                        oItem.SUBCODE = charCode1;
                                        break;
                                    }
                                    case "DEPT": {
                                        oItem = new SysAppImage();
                                        oItem.CO = Utils.JSON_String(rsRow, "CO");
                                        oItem.CODE = Utils.JSON_String(rsRow, "DEPTCODE");
                                        oItem.DESCRIPTION = Utils.JSON_String(rsRow, "DESCRIPTION");
                                        break;
                                    }
                                    case "PROP": {
                                        oItem = new SysAppImage();
                                        oItem.CO = Utils.JSON_String(rsRow, "CO");
                                        oItem.CODE = Utils.JSON_String(rsRow, "PROPCODE");
                                        oItem.DESCRIPTION = Utils.JSON_String(rsRow, "PROPDESCRIPTION");
                                        oItem.SUBCODE = Utils.JSON_String(rsRow, "PROPNO");
                                        break;
                                    }
                                }
                                
                                if (oItem != null) {
                                    // FOLDER is stamped after mapping so every item records which
                                    // switch branch produced it.
                                    oItem.FOLDER = folder;
                                    result.add(oItem);
                                }                                
                            }
                        }
                    }
                
                    return result;
                        
                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");                    
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("<b>").append("No message was received from the cloud service. Please try again.").append("</b>");
                    }
                
                    return result;
                }
                
            } else {                
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                this.ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").").append("</b>").append(FailedResultTips.toString());                
                return result;
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");     
        }
        
        return result;
    }

    /**
     * Asks the server to delete an image. Slot 0 of the returned array is the code, slot 1 the
     * message, and slot 2 is always "" in this class. The code is "0" on success, otherwise the
     * server code or X-APP, X-NULL or X-0013. It never returns null.
     */
    public SparseArray<String> removeAppImage(String charCode1, String charCode2, String charCode3) {
        SparseArray<String> result = new SparseArray<>();

        // All three slots are filled up front so callers can read any key without a null check.
        // Every path below overwrites slots 0 and 1.
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        // Called before the app id check, so it runs even when the request is never sent.
        ResetGlobals();

        try {
            // Only the app id is checked here; CURRENT_MODULE is not required for this call.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                // The current id is echoed between quotes, so an empty id shows as ''.
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";


            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "REMOVE_APP_IMAGE");
            // Parameter order maps to code, subcode, folder; folder is the third argument here,
            // not the first as in GetAppImages.
            postMap.put("code", charCode1);
            postMap.put("subcode", charCode2);
            postMap.put("folder", charCode3);
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    // On success slot 2 is not written again and keeps its initial "".
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            // This slot may hold null if the exception has no message. Unlike the list methods,
            // nothing is logged here.
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Deletes a coupon by numeric id. The id is sent as its decimal text, so 42 is posted as "42".
     * Results use the same three slots as removeAppImage.
     */
    public SparseArray<String> removeAppCoupon(int charCode) {
        SparseArray<String> result = new SparseArray<>();

        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "REMOVE_APP_COUPON");
            postMap.put("id", String.valueOf(charCode));
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Deletes a banner by numeric id, sent as decimal text. Results use the same three slots as
     * removeAppImage.
     */
    public SparseArray<String> removeAppBanner(int charCode) {
        SparseArray<String> result = new SparseArray<>();

        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "REMOVE_APP_BANNER");
            postMap.put("id", String.valueOf(charCode));
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Deletes a promotion by numeric id, sent as decimal text. Results use the same three slots as
     * removeAppImage.
     */
    public SparseArray<String> removeAppPromotions(int charCode) {
        SparseArray<String> result = new SparseArray<>();

        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "REMOVE_APP_PROMOTION");
            postMap.put("id", String.valueOf(charCode));
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Saves a stock blacklist entry. The first argument is the app and the second is the stock
     * code, the reverse of the order in which they are put into the map. Results use the same
     * three slots as removeAppImage.
     */
    public SparseArray<String> saveAppStockBlacklist(String charCode1, String charCode2) {
        SparseArray<String> result = new SparseArray<>();

        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "SAVE_STK_APPBLACKLIST");
            postMap.put("stockcode", charCode2);
            postMap.put("app", charCode1);
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

    /**
     * Saves a promotion link for an app. charCode1 is the app, charCode2 the promotion type and
     * charCode3 the promotion number. Results use the same three slots as removeAppImage.
     */
    public SparseArray<String> saveAppPromotion(String charCode1, String charCode2, String charCode3) {
        SparseArray<String> result = new SparseArray<>();

        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.put(2, "");
                return result;
            }

            // Build the URL
            String ServiceURL = ServerURL + "V1/LOCAL-PUT/" +
                    GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Create the POST body
            ListMultimap<String, String> postMap = ArrayListMultimap.create();
            postMap.put("action", "SAVE_APP_PROMOTION");
            postMap.put("promo_type", charCode2);
            postMap.put("promo_no", charCode3);
            postMap.put("app", charCode1);
            postMap.put("ls", "Y");

            // Send to server
            JSONObject jsonResult = HttpRequestJSON(ServiceURL, AddGlobalParams(postMap, false), getMainPostObject().toString());
            if (jsonResult != null) {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                    result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                    return result;

                } else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                        result.put(2, "");

                    } else {
                        result.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResult, "CODE") + "] with no message. Check GenChat service status.");
                        result.put(2, "");
                    }

                    return result;
                }

            } else {
                result.put(0, "X-NULL");
                result.put(1, "The cloud service did not return a result. Please try again.");
                result.put(2, "");

                return result;
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

}
