package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the local GET and PUT calls for pick slips. Each call clears the shared state first, and
 * failures are reported through ErrorMessage or a result array, never thrown to the caller.
 */
public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML markup (<b>, <br>), so it must be shown in a view that renders HTML. Callers read
     * it after each call. An empty value alongside an empty or null result means the request
     * succeeded with no rows.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Used as a plain string prefix, so it must end with a path separator. For example,
     * "host/api/" becomes "host/api/V1/LOCAL-GET/APPID/".
     */
    public String ServerURL;

    /**
     * Returns an empty list in every failure case. A caller can only tell "no rows" from "error"
     * by checking ErrorMessage afterwards.
     */
    public List<ORDPickSlipDet> GetPickSlipDet_SUMs(String CO , String Branch, String TxTp,String DocNo,int PickSlipNo)
    {
        List<ORDPickSlipDet> resultlst = new ArrayList<ORDPickSlipDet>();
        ORDPickSlipDet Record;
        JSONObject jObject2;
        // Must run before anything is appended. Otherwise text from an earlier call would be
        // carried into this call's ErrorMessage.
        ResetGlobals();
        try {
            // Both the app ID and the module must be set, not just the app ID. If either is empty,
            // no request is sent and X-APP is reported.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                // The app ID is upper-cased in the path, so "abc" and "ABC" reach the same
                // endpoint.
                String urlstring = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDPICKSLIPDET_SUM");
                params.put("txtp", TxTp);
                params.put("docno", DocNo);
                params.put("stkco", CO);
                params.put("stkbranch", Branch);
                // The int is sent as its decimal text, for example 42 becomes "42".
                params.put("pickslipno", String.valueOf(PickSlipNo));

                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), getMainPostObject().toString());
                if (ResponseObj != null) {
                    // getString throws if CODE is absent. That ends up in the catch block as
                    // X-0013, not in the X-NULL branch.
                    String responsecode = ResponseObj.getString("CODE");

                    // Only the exact code "0" counts as success. The match ignores case, but
                    // digits have no case, so in effect it is an exact match.
                    if (responsecode.equalsIgnoreCase("0")) {
                        // get throws if RESULT is absent, which is reported as X-0013. If RESULT
                        // is present but is not an array, the list stays empty and no error is
                        // recorded.
                        if (ResponseObj.get("RESULT") instanceof JSONArray) {

                            JSONArray jsonarray = ResponseObj.getJSONArray("RESULT");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                // getJSONObject throws if an element is not an object. A single
                                // bad element therefore discards the rows already collected, and
                                // X-0013 is reported.
                                jObject2 = jsonarray.getJSONObject(i);
                                if (jObject2 != null) {

                                    Record = JSONObjectConvert.JSON2PICKDET(jObject2);
                                    resultlst.add(Record);

                                }
                            }
                        }

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResponseObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    // Runs for every response that parsed, including error codes, so shared state
                    // is refreshed even when the call failed.
                    SetGlobals(ResponseObj);
                } else {
                       ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                       // FailedResultTips is appended as it stands. It holds whatever text was
                       // written to it before this call.
                       ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e)
        {
            // e.getMessage() can be null for some exceptions. In that case the logged text and the
            // appended MESSAGE show it as null.
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return resultlst;
    }

    /**
     * Same request as the SUM variant, but with the action ORDPICKSLIPDET. The error handling and
     * empty-list behaviour are identical.
     */
    public List<ORDPickSlipDet> GetPickSlipDets(String CO , String Branch, String TxTp,String DocNo,int PickSlipNo)
    {
        List<ORDPickSlipDet> resultlst = new ArrayList<ORDPickSlipDet>();
        ORDPickSlipDet Record;
        JSONObject jObject2;
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                String urlstring = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDPICKSLIPDET");
                params.put("txtp", TxTp);
                params.put("docno", DocNo);
                params.put("stkco", CO);
                params.put("stkbranch", Branch);
                params.put("pickslipno", String.valueOf(PickSlipNo));

                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), getMainPostObject().toString());
                if (ResponseObj != null) {
                    String responsecode = ResponseObj.getString("CODE");

                    if (responsecode.equalsIgnoreCase("0")) {
                        if (ResponseObj.get("RESULT") instanceof JSONArray) {

                            JSONArray jsonarray = ResponseObj.getJSONArray("RESULT");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jObject2 = jsonarray.getJSONObject(i);
                                if (jObject2 != null) {

                                    Record = JSONObjectConvert.JSON2PICKDET(jObject2);
                                    resultlst.add(Record);

                                }
                            }
                        }

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResponseObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    SetGlobals(ResponseObj);
                } else {
                       ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                       ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return resultlst;
    }


    /**
     * Returns null both when there is no match and on any failure. Check ErrorMessage to tell the
     * two apart.
     */
    public ORDPickSlipDet GetPickSlipDet(String TxTp,String DocNo,int PickSlipNo, String StockCode, String LinkCode, float Qty)
    {
        ORDPickSlipDet resultlst = null;
        ORDPickSlipDet Record;
        JSONObject jObject2;
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                String urlstring = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                // Uses the same action as the list call, but filters by stock code and link code
                // and sends qty, with no company or branch.
                params.put("action", "ORDPICKSLIPDET");
                params.put("txtp", TxTp);
                params.put("docno", DocNo);
                params.put("stockcode", StockCode);
                params.put("linkcode", LinkCode);
                params.put("pickslipno", String.valueOf(PickSlipNo));
                // The float is sent as Java's text form, so 2 becomes "2.0" and 1.5 becomes "1.5".
                params.put("qty", String.valueOf(Qty));

                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), getMainPostObject().toString());
                if (ResponseObj != null) {
                    String responsecode = ResponseObj.getString("CODE");

                    if (responsecode.equalsIgnoreCase("0")) {
                        if (ResponseObj.get("RESULT") instanceof JSONArray) {

                            JSONArray jsonarray = ResponseObj.getJSONArray("RESULT");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jObject2 = jsonarray.getJSONObject(i);
                                if (jObject2 != null) {

                                    Record = JSONObjectConvert.JSON2PICKDET(jObject2);
                                    // Only the first non-null object is kept. Any further rows in
                                    // RESULT are ignored.
                                    resultlst = Record;

                                    break;
                                }
                            }
                        }

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResponseObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    SetGlobals(ResponseObj);
                } else {
                       ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                       ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return resultlst;
    }

    /**
     * Returns the first serial record from RESULT, or null when there are no rows or the call
     * failed.
     */
    public ORDPickSlipSerials GetSerialPicked_Count(int PickSlipNo, String StockCode, String LinkCode,String Serial)
    {
        ORDPickSlipSerials resultlst = null;
        ORDPickSlipSerials Record;
        JSONObject jObject2;
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                String urlstring = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                // The action text is sent exactly as written and must match what the server
                // expects.
                params.put("action", "ORDPICKSLISERIALS");
                params.put("serial", Serial);
                params.put("stockcode", StockCode);
                params.put("linkcode", LinkCode);
                params.put("pickslipno", String.valueOf(PickSlipNo));

                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), getMainPostObject().toString());
                if (ResponseObj != null) {
                    String responsecode = ResponseObj.getString("CODE");

                    if (responsecode.equalsIgnoreCase("0")) {
                        if (ResponseObj.get("RESULT") instanceof JSONArray) {

                            JSONArray jsonarray = ResponseObj.getJSONArray("RESULT");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jObject2 = jsonarray.getJSONObject(i);
                                if (jObject2 != null) {

                                    Record = JSONObjectConvert.JSON2PICKSERIALS(jObject2);
                                    resultlst = Record;

                                    break;
                                }
                            }
                        }

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(ResponseObj.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(ResponseObj.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    SetGlobals(ResponseObj);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return resultlst;
    }

    /**
     * The result slots are: 0 = code, 1 = message, 2 = pick slip from the server on success,
     * otherwise "". Every branch below overwrites all three slots.
     */
    public SparseArray<String> SavePicking(ORDPickSlipHdr hdr,List<ORDPickSlipDet> details, List<ORDPickSlipSerials> serialList,String OrderStatus,String AlwaysUpdateOrderOnPost) {
        SparseArray<String> result = new SparseArray();
        // This default is returned only if no branch replaces it. Every path through the try or
        // catch does replace it.
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        // This resets shared state but writes nothing to ErrorMessage. This method reports only
        // through the returned array.
        ResetGlobals();
        try {
            // A null hdr, details or serialList throws inside the try and is returned as X-0013
            // with the exception's message.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                String urlstring = ServerURL+"V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_PICK_DETAILS");
                params.put("account", hdr.Account);
                params.put("picker", hdr.Picker);
                // The int pick slip number is sent as text, for example 7 becomes "7".
                params.put("pickslip", String.valueOf(hdr.PickSlipNo));
                params.put("co", hdr.CO);
                params.put("branch", hdr.Branch);
                params.put("txtp", hdr.TxTp);
                params.put("docno", hdr.DocNo);
                params.put("status", hdr.Status);
                params.put("order_status", OrderStatus);
                params.put("always_update_order", AlwaysUpdateOrderOnPost);

                JSONObject MainPostObject = getMainPostObject();
                JSONObject RTDetObj;
                JSONArray jsonarray = new JSONArray();
                for(ORDPickSlipDet det:details)
                {
                    RTDetObj = new JSONObject();
                    // With the platform JSONObject, putting a null value removes the key. Null
                    // fields on a detail are therefore left out of the item rather than sent as
                    // null.
                    RTDetObj.put("co", det.CO);
                    RTDetObj.put("branch", det.Branch);
                    RTDetObj.put("stockcode", det.StockCode);
                    RTDetObj.put("linkcode", det.LinkCode);
                    RTDetObj.put("description1", det.Description1);
                    RTDetObj.put("description2", det.Description2);
                    RTDetObj.put("pickbinloc", det.NewBinLocation);
                    RTDetObj.put("pickqty", det.PickQty);
                    RTDetObj.put("ordqty", det.OrdQty);
                    RTDetObj.put("alreadypicked", det.AlreadyPicked);

                    jsonarray.put(RTDetObj);
                }
                // Lines go in the request body under "items", not in the query parameters. An
                // empty details list sends an empty array.
                MainPostObject.put("items",jsonarray);

                JSONArray jsonarray2 = new JSONArray();
                // Each serial is sent with its own company, branch and codes. Nothing here links a
                // serial to a detail line except matching field values.
                for(ORDPickSlipSerials det:serialList)
                {
                    RTDetObj = new JSONObject();
                    RTDetObj.put("co", det.CO);
                    RTDetObj.put("branch", det.Branch);
                    RTDetObj.put("stockcode", det.StockCode);
                    RTDetObj.put("linkcode", det.LinkCode);
                    RTDetObj.put("serialno", det.SerialNo);

                    jsonarray2.put(RTDetObj);
                }
                // Serials go in the same body under "serials". An empty serialList sends an empty
                // array.
                MainPostObject.put("serials",jsonarray2);

                // The body is built from a fresh getMainPostObject plus the two arrays, so it must
                // be finished before this call serialises it.
                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), MainPostObject.toString());
                if (ResponseObj != null) {
                    String responsecode = ResponseObj.getString("CODE");

                    if (responsecode.equalsIgnoreCase("0")) {
                        // Utils.JSON_String is used for every read in this branch. PICKSLIP is
                        // read only on success.
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,Utils.JSON_String(ResponseObj,"MESSAGE"));
                        result.put(2,Utils.JSON_String(ResponseObj,"PICKSLIP"));

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,Utils.JSON_String(ResponseObj,"MESSAGE"));
                        result.put(2,"");
                    } else {
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,"[CLOUD] Server returned code ["+Utils.JSON_String(ResponseObj,"CODE")+"] with no message. Check GenChat service status.");
                        result.put(2,"");
                    }
                } else {
                    result.put(0,"X-NULL");
                    // This adds "V1/" to the base URL for display only. The request itself went to
                    // the full LOCAL-PUT path.
                    result.put(1,"No response from the server ("+ServerURL+"V1/)."+FailedResultTips);
                    result.put(2,"");
                }

            } else {
                result.put(0,"X-APP");
                // The message shows only the app ID. If the app ID is set but the module is empty,
                // the text will still show a non-empty value.
                result.put(1,"App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                result.put(2,"");
            }

        } catch (Exception e)
        {
            result.put(0,"X-0013");
            // Slot 1 can hold null when the exception has no message.
            result.put(1,e.getMessage());
            result.put(2,"");
        }
        return result;
    }

    /**
     * Sends only txtp, docno and order status, with an empty main body. The result slots match
     * those of SavePicking.
     */
    public SparseArray<String> ValidatePicking(String TxTp,String DocNo,String OrderStatus) {
        SparseArray<String> result = new SparseArray();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {//app ID MUST NOT be empty

                // Goes to the PUT path like SavePicking, even though no lines are sent.
                String urlstring = ServerURL+"V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "VALIDATE_PICK_DETAILS");
                params.put("txtp", TxTp);
                params.put("docno", DocNo);
                params.put("order_status", OrderStatus);

                JSONObject ResponseObj = HttpRequestJSON(urlstring, AddGlobalParams(params, false), getMainPostObject().toString());
                if (ResponseObj != null) {
                    String responsecode = ResponseObj.getString("CODE");

                    if (responsecode.equalsIgnoreCase("0")) {
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,Utils.JSON_String(ResponseObj,"MESSAGE"));
                        // Slot 2 holds PICKSLIP only when the code is "0". It is "" on every other
                        // path.
                        result.put(2,Utils.JSON_String(ResponseObj,"PICKSLIP"));

                    } else if (!ResponseObj.getString("MESSAGE").isEmpty()) {
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,Utils.JSON_String(ResponseObj,"MESSAGE"));
                        result.put(2,"");
                    } else {
                        result.put(0,Utils.JSON_String(ResponseObj,"CODE"));
                        result.put(1,"[CLOUD] Server returned code ["+Utils.JSON_String(ResponseObj,"CODE")+"] with no message. Check GenChat service status.");
                        result.put(2,"");
                    }
                } else {
                    result.put(0,"X-NULL");
                    result.put(1,"No response from the server ("+ServerURL+"V1/)."+FailedResultTips);
                    result.put(2,"");
                }

            } else {
                result.put(0,"X-APP");
                result.put(1,"App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                result.put(2,"");
            }

        } catch (Exception e)
        {
            result.put(0,"X-0013");
            result.put(1,e.getMessage());
            result.put(2,"");
        }
        return result;
    }
}
