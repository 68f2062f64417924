package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.PostFileObject;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every request method here follows one pattern: check the app registration, build form
 * parameters, add the global ones, post, then map the JSON reply's CODE and MESSAGE. A CODE of "0"
 * means success, compared without regard to case.
 */
public class ServerConnection {
    // [START] Variables
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * The endpoint paths are appended straight after this value, so it must end with a separator.
     * For example, a base of "api/" with app ID "ab" gives "api/V1/LOCAL-GET/AB/".
     */
    public String ServerURL;
    /**
     * This collects HTML-formatted error text for GetDeliveryTripDetls. That method appends to it
     * and never clears it itself.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    // [END] Variables

    public List<DeliveryTripDetl> GetDeliveryTripDetls(String DOCNO, String IV_SHEETNO, String IV_KEYWORD, int IV_PAGE, int IV_PAGEMAX, boolean IV_PAG_ENABLED, String[] a_STATUS) {
        List<DeliveryTripDetl> listResult = new ArrayList<>();
        JSONObject jsonResults;
        // This is called before the registration check, so it runs even when the request is never
        // sent.
        ResetGlobals();
        try {
            // Both an app ID and a module are required here, and nothing is sent if either is
            // empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listResult;
            }

            // The app ID is uppercased only in the URL path.
            String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "TRIP-SHEET");
            POST_PARAMS.put("keyword", IV_KEYWORD);
            POST_PARAMS.put("sheetno", IV_SHEETNO);
            // One "status[]" entry is added per status, which the multimap allows under a repeated
            // key. An empty array sends no status entry at all, and a null array throws and is
            // reported as X-0013.
            for (String STATUS : a_STATUS) POST_PARAMS.put("status[]", STATUS);
            POST_PARAMS.put("page", String.valueOf(IV_PAGE));
            POST_PARAMS.put("pagemax", String.valueOf(IV_PAGEMAX));
            // The server receives pagination as "Y" or "N". Page and pagemax are sent either way.
            POST_PARAMS.put("pagination", IV_PAG_ENABLED ? "Y" : "N");
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject mainPostObj = getMainPostObject();
            jsonResults = HttpRequestJSON(url, POST_PARAMS, mainPostObj.toString());
            // A null reply returns before SetGlobals, so globals are applied only when some JSON
            // came back.
            if (jsonResults == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return listResult;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                // A successful reply whose RESULT is not an array yields an empty list with no
                // error message.
                if (jsonResults.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = jsonResults.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        if (jsonItem != null) {
                            // Items keep the server's order.
                            DeliveryTripDetl result = JSONObjectConvert.JSON2DeliveryTripDetl(jsonItem);
                            listResult.add(result);
                        }
                    }
                }
            } else {
                // If MESSAGE is missing, getString throws here, so a failure reply without that
                // key is reported as X-0013 instead of its own code.
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(jsonResults.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(jsonResults.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(jsonResults.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            // Globals are applied from any server response, successful or not
            try {
                // This has its own catch, so a failure applying globals after a good reply still
                // returns the parsed list, with the error appended.
                SetGlobals(jsonResults);
            } catch (Exception e) {
                Log.e("ServerConnection", e.getMessage(), e);
                ErrorMessage.append("CODE: <b>X-0013</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return listResult;
    }

    /**
     * The returned array uses slot 0 for the code, slot 1 for the message and slot 2 for the value
     * returned on success (SHEETNO here, VIPNUM for the image saves). Slot 2 stays "" on every
     * failure path.
     */
    public SparseArray<String> SaveTripHeader(DeliveryTrip iDeliveryTrip, String taskvalue, String tasktype, String comment) {
        SparseArray<String> arrReturn = new SparseArray<>();
        // These defaults are set before anything that can fail, so all three slots are always
        // present.
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                arrReturn.put(0, "X-APP");
                // Unlike GetDeliveryTripDetls, the text goes into slot 1 of the returned array
                // instead of ErrorMessage, and ErrorMessage is left untouched.
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIP");
            POST_PARAMS.put("taskvalue", taskvalue);
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("comment", comment);
            // A null iDeliveryTrip throws here and is returned as X-0013 with the exception
            // message.
            POST_PARAMS.put("sheetno", iDeliveryTrip.SHEETNO);
            POST_PARAMS.put("regno", iDeliveryTrip.REGNO);
            POST_PARAMS.put("driver", iDeliveryTrip.DRIVER);
            // The kilometre values are sent as their String.valueOf text.
            POST_PARAMS.put("startkm", String.valueOf(iDeliveryTrip.StartKM));
            POST_PARAMS.put("endkm", String.valueOf(iDeliveryTrip.EndKM));
            POST_PARAMS.put("assistant1", iDeliveryTrip.ASSISTANT1);
            POST_PARAMS.put("assistant2", iDeliveryTrip.ASSISTANT2);
            POST_PARAMS.put("status", iDeliveryTrip.STATUS);
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject mainPostObj = getMainPostObject();
            JSONObject jsonResults = HttpRequestJSON(url, POST_PARAMS, mainPostObj.toString());
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                // The message names the base URL plus "V1/", not the full endpoint that was posted
                // to.
                arrReturn.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                // On success the code and message are taken from the reply, so slot 1 holds the
                // server's message rather than fixed text.
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "SHEETNO"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

    /**
     * Each stream in iMultiIS is sent together with its mapped string(s) in one multipart request.
     * Unlike the other save methods, no JSON body from getMainPostObject is sent.
     */
    public SparseArray<String> SaveTripImages(ListMultimap<InputStream, String> iMultiIS, String desc, String ext, DeliveryTrip iDeliveryTrip, DeliveryTripDetl iDeliveryTripDetl, String tasktype) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            // Only the app ID is checked for the upload methods. An empty module does not block
            // them.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIPIMAGE");
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("desc", desc);
            POST_PARAMS.put("ext", ext);
            POST_PARAMS.put("sheetno", iDeliveryTrip.SHEETNO);
            // Without a detail line the image is attached to the trip sheet alone. txtp and docno
            // are then sent empty, and dispatchno is sent as "0".
            if (iDeliveryTripDetl != null) {
                POST_PARAMS.put("txtp", iDeliveryTripDetl.TXTP);
                POST_PARAMS.put("docno", iDeliveryTripDetl.DOCNO);
                POST_PARAMS.put("dispatchno", String.valueOf(iDeliveryTripDetl.DISPATCHNO));
            } else {
                POST_PARAMS.put("txtp", "");
                POST_PARAMS.put("docno", "");
                POST_PARAMS.put("dispatchno", "0");
            }
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject jsonResults = HttpRequest(url, iMultiIS, POST_PARAMS);
            // This null reply message does not include FailedResultTips or the server URL, unlike
            // the JSON-body saves.
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "The cloud service did not return a result. Please try again.");
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                // A successful upload returns VIPNUM in slot 2 rather than SHEETNO.
                arrReturn.put(2, Utils.JSON_String(jsonResults, "VIPNUM"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

    /**
     * This is the single-stream form of SaveTripImages, with the same parameters and result slots.
     */
    public SparseArray<String> SaveTripImage(InputStream iIS, String desc, String ext, DeliveryTrip iDeliveryTrip, DeliveryTripDetl iDeliveryTripDetl, String tasktype) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIPIMAGE");
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("desc", desc);
            POST_PARAMS.put("ext", ext);
            POST_PARAMS.put("sheetno", iDeliveryTrip.SHEETNO);
            if (iDeliveryTripDetl != null) {
                POST_PARAMS.put("txtp", iDeliveryTripDetl.TXTP);
                POST_PARAMS.put("docno", iDeliveryTripDetl.DOCNO);
                POST_PARAMS.put("dispatchno", String.valueOf(iDeliveryTripDetl.DISPATCHNO));
            } else {
                POST_PARAMS.put("txtp", "");
                POST_PARAMS.put("docno", "");
                POST_PARAMS.put("dispatchno", "0");
            }
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            // The stream is posted under the field name "data" with content type "image/png"
            // whatever the ext value is. The ext value travels only as a form parameter.
            JSONObject jsonResults = HttpRequest(url, "data", iIS, "image/png", POST_PARAMS);
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "The cloud service did not return a result. Please try again.");
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "VIPNUM"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;

    }

    /**
     * The files and an opaque query string go out in one multipart request, and SHEETNO comes back
     * in slot 2. Only the app ID is checked.
     */
    public SparseArray<String> SaveTripFull(List<PostFileObject> iMultiIS, String query) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIP_FULL");
            POST_PARAMS.put("query", query);
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject jsonResults = HttpRequest(url, iMultiIS, POST_PARAMS);
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "The cloud service did not return a result. Please try again.");
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "SHEETNO"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

    //Save Individual Line
    public SparseArray<String> SaveTripLine(DeliveryTripDetl r, String taskvalue, String tasktype) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIP_LINE");
            POST_PARAMS.put("taskvalue", taskvalue);
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("comment", r.COMMENT);
            POST_PARAMS.put("sheetno", r.SHEETNO);
            POST_PARAMS.put("txtp", r.TXTP);
            POST_PARAMS.put("docno", r.DOCNO);
            POST_PARAMS.put("status", r.STATUS);
            // DISPATCHNO is sent as its String.valueOf text.
            POST_PARAMS.put("dispatchno", String.valueOf(r.DISPATCHNO));
            POST_PARAMS.put("recipientname", r.RecipientName);
            POST_PARAMS.put("recipientdate", r.RecipientDate);
            POST_PARAMS.put("recipienttime", r.RecipientTime);
            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject mainPostObj = getMainPostObject();
            JSONObject jsonResults = HttpRequestJSON(url, POST_PARAMS, mainPostObj.toString());
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "SHEETNO"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

    //Delivery Trip Log
    public SparseArray<String> SaveTripLog(String taskvalue, String tasktype, String comment, String sheetno, String txtp, String docno, int dispatchno) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIP_LOG");
            POST_PARAMS.put("taskvalue", taskvalue);
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("comment", comment);
            POST_PARAMS.put("sheetno", sheetno);
            POST_PARAMS.put("txtp", txtp);
            POST_PARAMS.put("docno", docno);
            POST_PARAMS.put("dispatchno", String.valueOf(dispatchno));

            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject mainPostObj = getMainPostObject();
            JSONObject jsonResults = HttpRequestJSON(url, POST_PARAMS, mainPostObj.toString());
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "SHEETNO"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

    //Delivery Trip Dispatch Note
    public SparseArray<String> SaveTripDispatch(String taskvalue, String tasktype, String comment, String sheetno, String txtp, String docno, String account, String name, String notes, String address1, String address2, String address3, String address4, String postcode) {
        SparseArray<String> arrReturn = new SparseArray<>();
        arrReturn.put(0, "X-000");
        arrReturn.put(1, "Failed To Connect");
        arrReturn.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                arrReturn.put(0, "X-APP");
                arrReturn.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                arrReturn.put(2, "");
                return arrReturn;
            }

            String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> POST_PARAMS = ArrayListMultimap.create();
            POST_PARAMS.put("action", "SAVE_TRIP_DISPATCH_NOTE");
            POST_PARAMS.put("taskvalue", taskvalue);
            POST_PARAMS.put("tasktype", tasktype);
            POST_PARAMS.put("comment", comment);
            POST_PARAMS.put("sheetno", sheetno);
            POST_PARAMS.put("txtp", txtp);
            POST_PARAMS.put("docno", docno);
            // Parameter order in the multimap does not follow the argument order. Each key is
            // still sent once.
            POST_PARAMS.put("notes", notes);
            POST_PARAMS.put("account", account);
            POST_PARAMS.put("name", name);
            POST_PARAMS.put("address1", address1);
            POST_PARAMS.put("address2", address2);
            POST_PARAMS.put("address3", address3);
            POST_PARAMS.put("address4", address4);
            POST_PARAMS.put("postcode", postcode);

            POST_PARAMS = AddGlobalParams(POST_PARAMS, false);
            JSONObject mainPostObj = getMainPostObject();
            JSONObject jsonResults = HttpRequestJSON(url, POST_PARAMS, mainPostObj.toString());
            if (jsonResults == null) {
                arrReturn.put(0, "X-NULL");
                arrReturn.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                arrReturn.put(2, "");
                return arrReturn;
            } else if (jsonResults.getString("CODE").equalsIgnoreCase("0")) {
                arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                arrReturn.put(2, Utils.JSON_String(jsonResults, "SHEETNO"));
            } else {
                if (!jsonResults.getString("MESSAGE").isEmpty()) {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, Utils.JSON_String(jsonResults, "MESSAGE"));
                    arrReturn.put(2, "");
                } else {
                    arrReturn.put(0, Utils.JSON_String(jsonResults, "CODE"));
                    arrReturn.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonResults, "CODE") + "] with no message. Check GenChat service status.");
                    arrReturn.put(2, "");
                }
                return arrReturn;
            }
        } catch (Exception e) {
            arrReturn.put(0, "X-0013");
            arrReturn.put(1, e.getMessage());
            arrReturn.put(2, "");
        }
        return arrReturn;
    }

}
