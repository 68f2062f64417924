package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection
{

    /**
     * Appended after the "No response" text whenever the server gives no result, so anything put
     * here shows up in every X-NULL message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML-formatted text: each failure is a "CODE:" line, a <br>, then the message in <b>
     * tags. Callers must check this, because the list methods return an empty list both on failure
     * and when there are no rows.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

    /**
     * Loads rows filtered by a date range. It never throws: every failure is written to
     * ErrorMessage, and the list holds only the rows parsed before the failure.
     */
    public List<GLTXAN> GetGLTXAN_DATE(String APPCODE, String FROMDATE, String TODATE, String ORDER_BY, int MAX_RESULT, String GLACCNO, String CATEGORY) {

        List<GLTXAN> lData = new ArrayList<GLTXAN>();
        // Runs before the registration check, so even an early X-APP return starts from this
        // call's state.
        ResetGlobals();
        try {
            // Both the app id and the module must be set. The promotion loaders below check only
            // the app id.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lData;
            }

            // ServerURL must end with "/" because the path is appended directly. For example,
            // "base/" with app id "abc" gives "base/V1/LOCAL-STOCK/ABC/".
            String urlCall = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> prop = ArrayListMultimap.create();
            // The date, AP and year variants all send the same action and differ only in which
            // range keys they add.
            prop.put("action", "GLGTXAN");
            prop.put("fromdate", FROMDATE);
            prop.put("todate", TODATE);
            prop.put("glaccno", GLACCNO);
            prop.put("category", CATEGORY);
            prop.put("order_by", ORDER_BY);
            prop.put("max_records", String.valueOf(MAX_RESULT));

            // HttpRequestJSON returns null when there is no usable response. That case is handled
            // separately from a server error code.
            JSONObject result = HttpRequestJSON(urlCall, AddGlobalParams(prop, false), getMainPostObject().toString());
            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>")
                        .append(FailedResultTips);
            } else {
                // A missing "CODE" key makes getString throw. The catch below then reports it as
                // X-0013, not as a server error.
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    // org.json get() throws when "RESULT" is absent, which also ends in X-0013.
                    // The instanceof test only skips a RESULT that is present but is not an array,
                    // and that case gives an empty list with no error.
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray resultJSON = result.getJSONArray("RESULT");
                        for (int i = 0; i < resultJSON.length(); i++) {
                            JSONObject rt = resultJSON.getJSONObject(i);
                            if (rt != null) {
                                lData.add(JSONObjectConvert.JSON2GLTXAN(rt));
                            }
                        }
                    }
                } else if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // The exception message can be null, in which case StringBuilder appends the text
            // "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lData;
    }

    /**
     * Same request as GetGLTXAN_DATE, but the range is given as "fromap"/"toap" reference numbers.
     */
    public List<GLTXAN> GetGLTXAN_AP(String APPCODE, String FROMREFNO, String TOREFNO, String ORDER_BY, int MAX_RESULT, String GLACCNO, String CATEGORY) {

        List<GLTXAN> lData = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lData;
            }

            String urlCall = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> prop = ArrayListMultimap.create();
            prop.put("action", "GLGTXAN");
            prop.put("fromap", FROMREFNO);
            prop.put("toap", TOREFNO);
            prop.put("glaccno", GLACCNO);
            prop.put("category", CATEGORY);
            prop.put("order_by", ORDER_BY);
            prop.put("max_records", String.valueOf(MAX_RESULT));

            JSONObject result = HttpRequestJSON(urlCall, AddGlobalParams(prop, false), getMainPostObject().toString());
            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>")
                        .append(FailedResultTips);
            } else {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray resultJSON = result.getJSONArray("RESULT");
                        for (int i = 0; i < resultJSON.length(); i++) {
                            JSONObject rt = resultJSON.getJSONObject(i);
                            if (rt != null) {
                                lData.add(JSONObjectConvert.JSON2GLTXAN(rt));
                            }
                        }
                    }
                } else if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lData;
    }

    /**
     * Same request as GetGLTXAN_DATE, but the range is given as "fromyear"/"toyear".
     */
    public List<GLTXAN> GetGLTXAN_YEAR(String APPCODE, String FROMYEAR, String TOYEAR, String ORDER_BY, int MAX_RESULT, String GLACCNO, String CATEGORY) {

        List<GLTXAN> lData = new ArrayList<GLTXAN>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return lData;
            }

            String urlCall = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> prop = ArrayListMultimap.create();
            prop.put("action", "GLGTXAN");
            prop.put("fromyear", FROMYEAR);
            prop.put("toyear", TOYEAR);
            prop.put("glaccno", GLACCNO);
            prop.put("category", CATEGORY);
            prop.put("order_by", ORDER_BY);
            prop.put("max_records", String.valueOf(MAX_RESULT));

            JSONObject result = HttpRequestJSON(urlCall, AddGlobalParams(prop, false), getMainPostObject().toString());
            if (result == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>")
                        .append(FailedResultTips);
            } else {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray resultJSON = result.getJSONArray("RESULT");
                        for (int i = 0; i < resultJSON.length(); i++) {
                            JSONObject rt = resultJSON.getJSONObject(i);
                            if (rt != null) {
                                lData.add(JSONObjectConvert.JSON2GLTXAN(rt));
                            }
                        }
                    }
                } else if (!result.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lData;
    }

    /**
     * Replaces every local promotion table and the VIP rewards with the server's data. The result
     * array holds the code at 0, the message at 1, and index 2 is always "". The defaults at 0 and
     * 1 are what the caller gets if nothing below overwrites them.
     */
    public SparseArray<String> GetAllPromotions(String TODAY, String ACCOUNT, String VIPNO, String GENVIPNO, String FORMTYPE, String DEFAULT_ACCOUNTNO) {
        SparseArray<String> msg = new SparseArray<>();
        msg.put(0, "X-000");
        msg.put(1, "Failed To Connect");
        msg.put(2, "");
        ResetGlobals();
        try {
            // Only the app id is checked here, not CURRENT_MODULE.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String urlCall = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> prop = ArrayListMultimap.create();
                // The tables are cleared before the request is sent. Any later failure (no
                // response, error code, exception) leaves them empty rather than holding the
                // previous promotions.
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();
                GLOBAL_SESSION.myDB.clearVIPRewards();
                prop.put("action", "PROMO_LOADALL");
                prop.put("today", TODAY);
                prop.put("account", ACCOUNT);
                prop.put("vipmember", VIPNO);
                prop.put("vipno", GENVIPNO);
                prop.put("txtp", FORMTYPE);
                prop.put("defaccount", DEFAULT_ACCOUNTNO);

                // ErrorMessage is not filled on the failure paths of this method. The outcome is
                // reported only through msg.
                JSONObject result = HttpRequestJSON(urlCall, AddGlobalParams(prop, false), getMainPostObject().toString());
                if (result == null) {
                    msg.put(0, "X-NULL");
                    msg.put(1, "The cloud service did not return a result. Please try again.");
                    msg.put(2, "");
                } else {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // Cleared on success, so text left over from earlier steps does not show
                        // through.
                        ErrorMessage.setLength(0);
                        List<STKCprDet> cdetails = new ArrayList<>();
                        // As with RESULT above, each of these keys must be present in a successful
                        // response, or get() throws and the remaining tables stay cleared.
                        if (result.get("CONTRACT") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("CONTRACT");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    cdetails.add(JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(rt));
                                }
                            }
                        }
                        // Called even when the list is empty, and its return value is ignored, so
                        // a failed save is not reported here.
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(cdetails);

                        List<PROMO_CONTRACT_SUPPLIER> cspr = new ArrayList<>();
                        if (result.get("CONTRACT_SUPPLIER") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("CONTRACT_SUPPLIER");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    cspr.add(JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(rt));
                                }
                            }
                        }
                        // Each table is written right after its array is parsed. An exception in a
                        // later array leaves the earlier tables filled and the later ones empty.
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(cspr);

                        List<PROMO_COMBO_HDR> comboList = new ArrayList<>();
                        if (result.get("COMBO_HDR") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("COMBO_HDR");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    comboList.add(JSONObjectConvert.JSON2PROMO_COMBO_HDR(rt));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(comboList);

                        List<PROMO_COMBO_PRICE> comboDet = new ArrayList<>();
                        if (result.get("COMBO_DETAILS") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("COMBO_DETAILS");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    comboDet.add(JSONObjectConvert.JSON2PROMO_COMBO_PRICE(rt));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(comboDet);

                        List<PROMO_VARIANT_HDR> varList = new ArrayList<>();
                        if (result.get("VARIANT_HDR") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("VARIANT_HDR");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    varList.add(JSONObjectConvert.JSON2PROMO_VARIANT_HDR(rt));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(varList);

                        List<PROMO_VARIANT_PRICE> varDet = new ArrayList<>();
                        if (result.get("VARIANT_DETAILS") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("VARIANT_DETAILS");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    varDet.add(JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(rt));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(varDet);

                        List<POSVIPRewardDet> rewList = new ArrayList<>();
                        if (result.get("VIP_REWARDS") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("VIP_REWARDS");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    rewList.add(JSONObjectConvert.JSON2VIPREWARDS(rt));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createVIPReward(rewList);

                        // The server's own code and message are passed through, so a success is
                        // "0" and not the "X-000" default.
                        msg.put(0, Utils.JSON_String(result, "CODE"));
                        msg.put(1, Utils.JSON_String(result, "MESSAGE"));
                    } else if (!result.getString("MESSAGE").isEmpty()) {
                        msg.put(0, Utils.JSON_String(result, "CODE"));
                        msg.put(1, Utils.JSON_String(result, "MESSAGE"));
                        msg.put(2, "");
                    } else {
                        msg.put(0, Utils.JSON_String(result, "CODE"));
                        // A non-zero code with an empty message gets a generated text that names
                        // the code.
                        msg.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(result, "CODE") + "] with no message. Check GenChat service status.");
                        msg.put(2, "");
                    }
                }
            } else {
                msg.put(0, "X-APP");
                // The current value is quoted in the message, so an empty id shows as ''.
                msg.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                msg.put(2, "");
            }
        } catch (Exception e) {
            msg.put(0, "X-0013");
            // Reported as X-0013 and not logged, unlike the list methods above.
            msg.put(1, e.getMessage());
            msg.put(2, "");
        }
        return msg;
    }

    /**
     * Replaces only the contract price and contract supplier tables. Unlike GetAllPromotions, it
     * saves row by row and reports rows that failed to save.
     */
    public SparseArray<String> GetContractPromotions(String TODAY, String ACCOUNT, String VIPNO, String GENVIPNO, String FORMTYPE, String DEFAULT_ACCOUNTNO) {
        SparseArray<String> msg = new SparseArray<>();
        msg.put(0, "X-000");
        msg.put(1, "Failed To Connect");
        msg.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String urlCall = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> prop = ArrayListMultimap.create();
                // As in GetAllPromotions, the tables are emptied before the request, so any
                // failure leaves them empty.
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();
                prop.put("action", "PROMO_LOADCONTRACTS");
                prop.put("today", TODAY);
                prop.put("account", ACCOUNT);
                prop.put("vipmember", VIPNO);
                prop.put("vipno", GENVIPNO);
                prop.put("txtp", FORMTYPE);
                prop.put("defaccount", DEFAULT_ACCOUNTNO);

                JSONObject result = HttpRequestJSON(urlCall, AddGlobalParams(prop, false), getMainPostObject().toString());
                if (result == null) {
                    msg.put(0, "X-NULL");
                    msg.put(1, "The cloud service did not return a result. Please try again.");
                    msg.put(2, "");
                } else {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // Cleared here because ErrorMessage collects the per-row save failures
                        // below, and its final emptiness decides which result is returned.
                        ErrorMessage.setLength(0);
                        if (result.get("CONTRACT") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("CONTRACT");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    STKCprDet hdr = JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(rt);
                                    // A failed row does not stop the loop. Later rows are still
                                    // saved and each failure adds one line.
                                    boolean check = GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(hdr);
                                    if (!check) {
                                        // Both tables key their failure lines by CPRNO, so the
                                        // message does not say which table a failed row belongs
                                        // to.
                                        ErrorMessage.append("Failed To Save Promo[").append(hdr.CPRNO).append("] To Local DB!").append("\n");
                                    }
                                }
                            }
                        }

                        if (result.get("CONTRACT_SUPPLIER") instanceof JSONArray) {
                            JSONArray resultJSON = result.getJSONArray("CONTRACT_SUPPLIER");
                            for (int i = 0; i < resultJSON.length(); i++) {
                                JSONObject rt = resultJSON.getJSONObject(i);
                                if (rt != null) {
                                    PROMO_CONTRACT_SUPPLIER hdr = JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(rt);
                                    boolean check = GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(hdr);
                                    if (!check) {
                                        ErrorMessage.append("Failed To Save Promo[").append(hdr.CPRNO).append("] To Local DB!").append("\n");
                                    }
                                }
                            }
                        }

                        // Code "1" means the server call succeeded but at least one row was not
                        // stored. Index 1 then lists the failed rows, one per line.
                        if (ErrorMessage.toString().isEmpty()) {
                            msg.put(0, Utils.JSON_String(result, "CODE"));
                            msg.put(1, Utils.JSON_String(result, "MESSAGE"));
                        } else {
                            msg.put(0, "1");
                            msg.put(1, ErrorMessage.toString());
                        }
                    } else if (!result.getString("MESSAGE").isEmpty()) {
                        msg.put(0, Utils.JSON_String(result, "CODE"));
                        msg.put(1, Utils.JSON_String(result, "MESSAGE"));
                        msg.put(2, "");
                    } else {
                        msg.put(0, Utils.JSON_String(result, "CODE"));
                        msg.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(result, "CODE") + "] with no message. Check GenChat service status.");
                        msg.put(2, "");
                    }
                }
            } else {
                msg.put(0, "X-APP");
                msg.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                msg.put(2, "");
            }
        } catch (Exception e) {
            msg.put(0, "X-0013");
            msg.put(1, e.getMessage());
            msg.put(2, "");
        }
        return msg;
    }

}
