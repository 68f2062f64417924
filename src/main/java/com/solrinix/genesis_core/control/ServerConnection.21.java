package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKColorMaster;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.STKSizeMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method resets state, sends one POST to the LOCAL-STOCK endpoint of the current
 * session app, and returns whatever entries it could parse. Failures never throw to the caller.
 * They append an HTML fragment to ErrorMessage, so an empty or short list has to be read together
 * with ErrorMessage to tell "no data" from "failed".
 */
public class ServerConnection {
    /**
     * Appended to the X-NULL message of every method. It is final, so its content is kept across
     * calls and shown again on every no-reply error.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

    /**
     * Requests the alternate stock barcodes of the shared stock branch (action STKALTBARCODES),
     * optionally paged.
     */
    public List<STKAltBarcodes> GetAllStockBarcode(String mMODULE, String mAppID, int page, int pagemax, boolean isPaging) {

        List<STKAltBarcodes> mList = new ArrayList<>();

        JSONObject mRsp = null;

        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                mParams.put("action", "STKALTBARCODES");

                mParams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                mParams.put("page", String.valueOf(page));

                mParams.put("pagemax", String.valueOf(pagemax));

                // The server expects "Y" or "N" here. page and pagemax are sent in both cases.
                mParams.put("pagination", (isPaging ? "Y" : "N"));

                // Keys used below (CODE, MESSAGE, RESULT) are read with strict getters. If one is
                // missing, a JSONException is thrown and reported as X-0013 instead of a server
                // error.
                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    // Returning here skips SetGlobals, so after a no-reply the state stays as
                    // ResetGlobals left it.
                    return mList;
                }
                else {
                    // CODE is compared as text. getString also accepts a numeric 0 from the
                    // server, because org.json converts it to "0".
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                // getJSONObject throws on an element that is not an object. The
                                // catch below then returns the entries collected so far together
                                // with an X-0013 message, so a partial list is possible.
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    mList.add(JSONObjectConvert.JSON2STOCKBARCODE(jObj));
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                // Registration is checked from the session before any network call, so nothing is
                // sent until both the app id and the module are set.
                return mList;
            }

            // Reached after a reply with a success or an error CODE, but not after the X-APP or
            // X-NULL returns or after an exception.
            SetGlobals(mRsp);

        } catch (Exception e) {
            // e.getMessage() can be null. StringBuilder then appends the text "null" to the shown
            // message.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }

    /**
     * Requests the kit entries of a stock code in the shared stock branch (action STKKITMASTER).
     */
    public List<STKKitMaster> GetStockKits(String mMODULE, String mAppID, String mStockCode) {

        List<STKKitMaster> mList = new ArrayList<>();

        JSONObject mRsp = null;

        // Called outside the try, so anything it throws reaches the caller instead of becoming an
        // X-0013 message.
        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                mParams.put("action", "STKKITMASTER");

                mParams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                // The stock code is sent as given. Empty or null handling is left to
                // AddGlobalParams and the server.
                mParams.put("stockcode", mStockCode);

                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return mList;
                }
                else {
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    mList.add(JSONObjectConvert.JSON2STKKITMASTER(jObj));
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return mList;
            }

            SetGlobals(mRsp);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }

    /**
     * Requests the sizes of a stock code in the shared stock branch (action STKSIZE) and stores
     * each returned size in the local database.
     */
    public List<STKMstSizes> GetStockSizes(String mMODULE, String mAppID, String mStockCode) {

        List<STKMstSizes> mList = new ArrayList<>();

        JSONObject mRsp = null;

        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                mParams.put("action", "STKSIZE");

                mParams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                mParams.put("stockcode", mStockCode);

                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return mList;
                }
                else {
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    // Each size is added to the result and written to the local
                                    // database one at a time. An exception partway through leaves
                                    // the earlier rows stored and the list partial.
                                    STKMstSizes mTmp = JSONObjectConvert.JSON2STKSIZE(jObj);
                                    mList.add(mTmp);
                                    // Only this variant writes to the database. The overload
                                    // without a stock code returns sizes without storing them.
                                    GLOBAL_SESSION.myDB.updateSTKSIZE(mTmp);
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return mList;
            }

            SetGlobals(mRsp);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }

    /**
     * Requests all sizes of the shared stock branch (action STKSIZE).
     */
    public List<STKMstSizes> GetStockSizes(String mMODULE, String mAppID) {

        List<STKMstSizes> mList = new ArrayList<>();

        JSONObject mRsp = null;

        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                // This uses the same action as the stock-code variant, but no stockcode parameter
                // is sent, so the server returns sizes for the whole shared branch.
                mParams.put("action", "STKSIZE");

                mParams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return mList;
                }
                else {
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    mList.add(JSONObjectConvert.JSON2STKSIZE(jObj));
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return mList;
            }

            SetGlobals(mRsp);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }

    /**
     * Requests the size master entries of a size group and size code (action STKSIZEMST).
     */
    public List<STKSizeMaster> GetStockSizeMst(String mMODULE, String mSizeGroup, String mStockSize) {

        List<STKSizeMaster> mList = new ArrayList<>();

        JSONObject mRsp = null;

        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                // Unlike the stock requests, no stkbranch is sent here. The size master is
                // addressed only by size group and size code.
                mParams.put("action", "STKSIZEMST");

                mParams.put("sizegroup", mSizeGroup);

                mParams.put("sizecode", mStockSize);

                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return mList;
                }
                else {
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    mList.add(JSONObjectConvert.JSON2STKSIZEMASTER(jObj));
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return mList;
            }

            SetGlobals(mRsp);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }

    /**
     * Requests color master entries (action STKCOLORMST). The value passed as mStockCode is sent
     * as the colorcode parameter.
     */
    public List<STKColorMaster> GetStockColorMst(String mMODULE, String mStockCode)

    {
        List<STKColorMaster> mList = new ArrayList<>();

        JSONObject mRsp = null;

        ResetGlobals();

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // MODULE fetched from Session
                String mURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> mParams = ArrayListMultimap.create();

                // Like the size master request, this one sends no stkbranch.
                mParams.put("action", "STKCOLORMST");

                // The colorcode parameter is filled from the mStockCode argument.
                mParams.put("colorcode", mStockCode);

                mRsp    = HttpRequestJSON(mURL, AddGlobalParams(mParams, false), getMainPostObject().toString());

                if (mRsp == null) { // no reply

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>").append("No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return mList;
                }
                else {
                    if (mRsp.getString("CODE").equalsIgnoreCase("0")) {
                        //OKAY
                        // Building Result
                        if (mRsp.get("RESULT") instanceof JSONArray) {
                            JSONArray jArray = mRsp.getJSONArray("RESULT");

                            for (int i = 0; i < jArray.length(); ++i) {
                                JSONObject jObj = jArray.getJSONObject(i);

                                if (jObj != null) {
                                    mList.add(JSONObjectConvert.JSON2STKCOLORMASTER(jObj));
                                }
                            }
                        }

                    } else {
                        //ERROR FROM SERVER SIDE
                        if (!mRsp.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(mRsp.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(mRsp.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }
                }
            }

            else {
                // APPS not set
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return mList;
            }

            SetGlobals(mRsp);

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return mList;
    }
}
