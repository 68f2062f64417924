package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

    /**
     * Returns only the first non-null object in RESULT, or null when there is none. Failures are
     * reported through ErrorMessage, never thrown.
     */
    public DOCDetails GetDocumentDetail(String stockCompany, String stockBranch, String txtp, String docno, String stockcode) {
        ResetGlobals();
        DOCDetails doc = null;
        try {
            // Both the app ID and the module must be set before any request is built. Otherwise
            // the call returns without contacting the server.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage                    .append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            // The app ID is upper-cased in the path, so a lowercase registration still hits the
            // same endpoint.
            String endpoint = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action", "DOC_DETAILS");
            getParams.put("txtp", txtp);
            getParams.put("docno", docno);
            getParams.put("stockcode", stockcode);
            getParams.put("stkco", stockCompany);
            getParams.put("stkbranch", stockBranch);
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), getMainPostObject().toString());
            if (jData != null) {
                // Only the string "0" counts as success, compared case-insensitively. Any other
                // code is treated as a failure and reported with the server's message.
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT holds something other than an array, the call still counts as
                    // success but returns null. A missing RESULT key throws and is reported as
                    // X-0013.
                    if (jData.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jData.getJSONArray("RESULT");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jResult = ja.getJSONObject(i);
                            if (jResult != null) {
                                doc = JSONObjectConvert.JSON2DETAILS(jResult);
                                break;
                            }
                        }
                    }
                } else {
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jData.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
            // This is reached for any non-null response, including non-zero codes, but not after
            // an exception.
            SetGlobals(jData);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return doc;
    }
    /**
     * Returns one entry per non-null object in RESULT. On any failure it returns the empty or
     * partly filled list and reports through ErrorMessage.
     */
    public List<DOCDetails> GetParkSaleDetails(String txtp, String docno) {
        List<DOCDetails> listD = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage                    .append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listD;
            }
            String endpoint = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action", "PARKSALE_DETAILS");
            getParams.put("txtp", txtp);
            getParams.put("docno", docno);
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), getMainPostObject().toString());
            if (jData != null) {
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    if (jData.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jData.getJSONArray("RESULT");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jResult = ja.getJSONObject(i);
                            if (jResult != null) {
                                listD.add(JSONObjectConvert.JSON2DETAILS(jResult));
                            }
                        }
                    }
                } else {
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jData.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return listD;
            }
            SetGlobals(jData);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return listD;
    }
    /**
     * Same flow as GetParkSaleDetails, but the entries are converted with JSON2RECUREDET.
     */
    public List<DEBRecureDetl> GetRecureLines(String docno) {
        List<DEBRecureDetl> recList = new ArrayList<>();
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return recList;
            }
            String endpoint = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action",  "RECUREINVOICE_DETAILS");
            getParams.put("docno",   docno);
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), getMainPostObject().toString());
            if (jData != null) {
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    if (jData.get("RESULT") instanceof JSONArray) {
                        JSONArray ja = jData.getJSONArray("RESULT");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jResult = ja.getJSONObject(i);
                            if (jResult != null) {
                                recList.add(JSONObjectConvert.JSON2RECUREDET(jResult));
                            }
                        }
                    }
                } else {
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jData.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return recList;
            }
            SetGlobals(jData);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return recList;
    }
    /**
     * Results come back by slot: 0 is the code, 1 the message, 2 the document header, and 3 to 7
     * the details, payments, serials, voucher and till master arrays as JSON text. Slots 0 to 2
     * are filled up front, so on an early return the caller still finds "X-000" or "X-APP" rather
     * than a missing entry.
     */
    public SparseArray<String> GetFULLDocument(String txtp, String docno) {
        SparseArray<String> lis = new SparseArray<>();
        lis.put(0, "X-000");
        lis.put(1, "Failed To Connect");
        lis.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lis.put(0, "X-APP");
                lis.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                lis.put(2, "");
                return lis;
            }
            String endpoint = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action", "FULLDOCUMENT");
            getParams.put("txtp", txtp);
            getParams.put("docno", docno);
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), getMainPostObject().toString());
            if (jData != null) {
                // On success, slots 3 to 7 are set only when the matching key holds an array. A
                // missing slot means the server sent some other value. A key that is absent makes
                // org.json's get throw, and that lands in the catch as X-0013.
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    lis.put(0, Utils.JSON_String(jData, "CODE"));
                    lis.put(1, Utils.JSON_String(jData, "MESSAGE"));
                    if (jData.get("DOCHEADER") instanceof JSONObject) {
                        lis.put(2, jData.getJSONObject("DOCHEADER").toString());
                    }
                    if (jData.get("DOCDETAILS") instanceof JSONArray) {
                        lis.put(3, jData.getJSONArray("DOCDETAILS").toString());
                    }
                    if (jData.get("DOCPAYMENTS") instanceof JSONArray) {
                        lis.put(4, jData.getJSONArray("DOCPAYMENTS").toString());
                    }
                    if (jData.get("DOCSERIALS") instanceof JSONArray) {
                        lis.put(5, jData.getJSONArray("DOCSERIALS").toString());
                    }
                    if (jData.get("VOUCHER") instanceof JSONArray) {
                        lis.put(6, jData.getJSONArray("VOUCHER").toString());
                    }
                    if (jData.get("TILLMASTER") instanceof JSONArray) {
                        lis.put(7, jData.getJSONArray("TILLMASTER").toString());
                    }
                } else {
                    // On a non-zero code this method writes to ErrorMessage, not to the array.
                    // Slots 0 and 1 keep "X-000" / "Failed To Connect", so callers reading only
                    // the array see a connection failure.
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jData.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jData.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                lis.put(0, "X-NULL");
                lis.put(1, "The cloud service did not return a result. Please try again.");
                lis.put(2, "");
            }
        } catch (Exception ex) {
            lis.put(0, "X-0013");
            lis.put(1, ex.getMessage());
            lis.put(2, "");
        }
        return lis;
    }
    /**
     * Slot 0 is the code and slot 1 the message. Slot 3 is only populated on the early-return and
     * failure paths, so callers must not assume it exists after a successful call.
     */
    public SparseArray<String> SaveOrderStatus(String txtp, String docno, String status, String blockPicking){
        SparseArray<String> lis = new SparseArray<>();
        lis.put(0, "X-000");
        lis.put(1, "Failed To Connect");
        lis.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lis.put(0, "X-APP");
                lis.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                lis.put(2, "");
                lis.put(3, "");
                return lis;
            }
            // State changes go to the LOCAL-PUT endpoint, while reads use LOCAL-GET.
            String endpoint = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action", "CHANGE_ORDER_STATUS");
            getParams.put("txtp", txtp);
            getParams.put("docno", docno);
            getParams.put("status", status);
            getParams.put("block_picking", blockPicking);
            JSONObject mainJson = getMainPostObject();
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), mainJson.toString());
            if (jData != null) {
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    lis.put(0, Utils.JSON_String(jData, "CODE"));
                    lis.put(1, Utils.JSON_String(jData, "MESSAGE"));
                } else {
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        lis.put(0, Utils.JSON_String(jData, "CODE"));
                        lis.put(1, Utils.JSON_String(jData, "MESSAGE"));
                    } else {
                        lis.put(0, Utils.JSON_String(jData, "CODE"));
                        lis.put(1, "[CLOUD] Server returned code ["+ Utils.JSON_String(jData, "CODE")+"] with no message. Check GenChat service status.");
                    }
                }
            } else {
                lis.put(0, "X-NULL");
                lis.put(1, "The cloud service did not return a result. Please try again.");
                lis.put(2, "");
                lis.put(3, "");
            }
        } catch (Exception ex) {
            lis.put(0, "X-0013");
            lis.put(1, ex.getMessage());
            lis.put(2, "");
            lis.put(3, "");
        }
        return lis;
    }
    /**
     * Returns slot 0 as the code, 1 as the message, 2 as the type and 3 as the document number.
     * Slots 2 and 3 are empty on every failure path.
     */
    public SparseArray<String> SaveOrder(String debName, String addr1, String addr2, String addr3, String addr4, String tel, String email, String txtp, String debtor, String cashier, String tillno,
                                                String wh, String salesRep, String stockbranch, String vatIndicator, List<TrolleyItem> itemsNew, float usrTot, String ref, String notes, String stkBalance, String deliveryMethod) {
        SparseArray<String> lis = new SparseArray<>();
        lis.put(0, "X-000");
        lis.put(1, "Failed To Connect");
        lis.put(2, "");
        ResetGlobals();
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lis.put(0, "X-APP");
                lis.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                lis.put(2, "");
                lis.put(3, "");
                return lis;
            }
            String endpoint = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> getParams = ArrayListMultimap.create();
            getParams.put("action", "SAVE_ORDER");
            getParams.put("debtor", debtor);
            getParams.put("name", debName);
            getParams.put("address1", addr1);
            getParams.put("address2", addr2);
            getParams.put("address3", addr3);
            getParams.put("address4", addr4);
            getParams.put("tel", tel);
            getParams.put("email", email);
            getParams.put("txtp", txtp);
            getParams.put("tillno", tillno);
            getParams.put("vatindicator", vatIndicator);
            getParams.put("wh", wh);
            getParams.put("salerep", salesRep);
            getParams.put("stockbranch", stockbranch);
            getParams.put("notes", notes);
            getParams.put("ref", ref);
            getParams.put("stkbalance", stkBalance);
            getParams.put("delmethod", deliveryMethod);
            // Document type used for numbering, depending on branch parameters 76, 77 and 78
            boolean bulBapName = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y");
            // newTxtp only feeds docno_txtp. The "txtp" request parameter above keeps the caller's
            // original value.
            String newTxtp = txtp;
            if (bulBapName) {
                if (txtp.equalsIgnoreCase("POSCSH") || txtp.equalsIgnoreCase("POSASL")) {
                    newTxtp = "POSCSH";
                }
                if (txtp.equalsIgnoreCase("POSCSR") || txtp.equalsIgnoreCase("POSART")) {
                    newTxtp = "POSCSR";
                }
            }
            // If parameter 76 is not "Y", the numbering type is the result of the parameter 78
            // mapping alone.
            String docnoTxtp = newTxtp;
            boolean bulPremCloudOptA = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y");
            if (bulPremCloudOptA) {
                // These checks test the caller's original txtp, not the value remapped under
                // parameter 78. So a POSASL sale is only affected by parameter 77, never by the
                // zero-total rule.
                if (txtp.equalsIgnoreCase("POSCSH")) {
                    // This is an exact float comparison, so only a total of exactly 0.0f switches
                    // to the zero-total type.
                    if (usrTot == 0.0f) {
                        newTxtp = "POSCCS";
                    }
                    // The parameter 77 check runs after the zero-total check. A matching cashier
                    // therefore wins and restores POSCSH even for a zero total. An empty parameter
                    // 77 never matches.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(cashier)) {
                            newTxtp = "POSCSH";
                        }
                    }
                }
                if (txtp.equalsIgnoreCase("POSASL")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(cashier)) {
                            newTxtp = "POSCSH";
                        }
                    }
                }
                if (txtp.equalsIgnoreCase("POSCSR")) {
                    if (usrTot == 0.0f) {
                        newTxtp = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(cashier)) {
                            newTxtp = "POSCSR";
                        }
                    }
                }
                if (txtp.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(cashier)) {
                            newTxtp = "POSCSR";
                        }
                    }
                }
                // This overwrites any parameter 78 mapping. When parameter 76 is on and txtp is
                // none of the four types, the numbering type stays as mapped above.
                docnoTxtp = newTxtp;
            }
            getParams.put("docno_txtp", docnoTxtp);
            getParams.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62));
            getParams.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));
            JSONObject mainJson = getMainPostObject();
            JSONArray posArr = new JSONArray();
            for (TrolleyItem xNew : itemsNew) {
                posArr.put(Utils.getJSON(xNew));
            }
            // Every trolley item is sent in the POST body under "items", not as a query parameter.
            // An empty list sends an empty array.
            mainJson.put("items", posArr);
            JSONObject jData = HttpRequestJSON(endpoint, AddGlobalParams(getParams, false), mainJson.toString());
            // On success, slots 2 and 3 carry the type and document number chosen by the server.
            // These can differ from docno_txtp.
            if (jData != null) {
                if (jData.getString("CODE").equalsIgnoreCase("0")) {
                    lis.put(0, Utils.JSON_String(jData, "CODE"));
                    lis.put(1, Utils.JSON_String(jData, "MESSAGE"));
                    lis.put(2, Utils.JSON_String(jData, "TXTP"));
                    lis.put(3, Utils.JSON_String(jData, "DOCNO"));
                } else {
                    if (!jData.getString("MESSAGE").isEmpty()) {
                        lis.put(0, Utils.JSON_String(jData, "CODE"));
                        lis.put(1, Utils.JSON_String(jData, "MESSAGE"));
                        lis.put(2, "");
                        lis.put(3, "");
                    } else {
                        lis.put(0, Utils.JSON_String(jData, "CODE"));
                        lis.put(1, "[CLOUD] Server returned code ["+ Utils.JSON_String(jData, "CODE")+"] with no message. Check GenChat service status.");
                        lis.put(2, "");
                        lis.put(3, "");
                    }
                }
            } else {
                lis.put(0, "X-NULL");
                lis.put(1, "The cloud service did not return a result. Please try again.");
                lis.put(2, "");
                lis.put(3, "");
            }
        } catch (Exception ex) {
            lis.put(0, "X-0013");
            lis.put(1, ex.getMessage());
            lis.put(2, "");
            lis.put(3, "");
        }
        return lis;
    }
}
