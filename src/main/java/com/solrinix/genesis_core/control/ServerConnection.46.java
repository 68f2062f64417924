package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each Get method sends one request to the LOCAL-SVM endpoint for the current app and returns a
 * list that is never null. Failures are reported only through ErrorMessage, so an empty list can
 * mean an empty page or a failed call.
 */
public class ServerConnection {

    public String ServerURL;

    /**
     * Holds HTML fragments such as bold tags and line breaks. These methods only append to it, so
     * a caller checks whether it is empty to tell success from failure.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Appended after the X-NULL text when the server gives no response. The field is final, so
     * callers change its contents but never replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * techCode is left out of the request when it is empty. A null techCode, keyword, status or
     * sortby throws inside the try block and is reported as X-0013.
     */
    public List<SVMTimeSheet> GetTimeSheet(String techCode, String keyword, String status, String sortby, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<SVMTimeSheet> timeSheetArray = new ArrayList<>();

        // Runs before every request, and SetGlobals runs only after a parsed response. A null
        // response or an exception therefore skips SetGlobals.
        ResetGlobals();

        try{
            // The registration check returns X-APP before any network call. Both CURRENT_APPID and
            // CURRENT_MODULE must be non-empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return timeSheetArray;
            }

            // ServerURL is joined without a separator, so it must end with "/". For example,
            // "host/" with app id "abc" gives "host/V1/LOCAL-SVM/ABC/".
            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMTIMESHEETS");
            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");
            // Only techcode is conditional. status, sortby and keyword are always sent, even when
            // empty.
            if (!techCode.isEmpty()) getparam.put("techcode", techCode);

            getparam.put("status", status);
            getparam.put("sortby", sortby);
            getparam.put("keyword", keyword);

            // The same parameter map is passed through AddGlobalParams with false, and the main
            // post object is sent as the body string.
            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                // A missing CODE key makes getString throw, which ends in X-0013. The success test
                // compares case-insensitively against "0".
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    // A successful CODE with a RESULT that is not an array yields an empty list
                    // and no error text. If RESULT is missing, get throws instead.
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws when an element is not an object. Items already
                            // added stay in the list that is returned together with the X-0013
                            // message.
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                SVMTimeSheet timeSheet = JSONObjectConvert.JSON2SVMTIMESHEET(dataobj);
                                // Rows the converter returns as null are dropped, so the list can
                                // be shorter than the RESULT array.
                                if (timeSheet != null) timeSheetArray.add(timeSheet);
                            }
                        }
                    }
                }
                else {
                    // A missing MESSAGE key throws here even though CODE was already read. That
                    // case is reported as X-0013 instead of the server code.
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                // Called for both success and error codes, whenever the server returned a parsed
                // object.
                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // e.getMessage() can be null, in which case "null" is appended to the text.
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return timeSheetArray;
    }

    /**
     * Same flow as GetTimeSheet with action SVMLOB. Here keyword is always sent, even when empty.
     */
    public List<ComboItem> GetSVMLOB(String keyword, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<ComboItem> svmLOB = new ArrayList<>();

        ResetGlobals();

        try{
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return svmLOB;
            }

            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMLOB");
            getparam.put("keyword", keyword);
            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");

            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                // Each row is converted into a ComboItem. Rows the converter
                                // returns as null are skipped.
                                ComboItem lob = JSONObjectConvert.JSON2SVMLOB(dataobj);
                                if (lob != null) svmLOB.add(lob);
                            }
                        }
                    }
                }
                else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return svmLOB;
    }

    /**
     * Uses the SVMTIMESHEETS action but filters by account instead of techcode. account is sent
     * even when empty, and there is no keyword parameter.
     */
    public List<SVMTimeSheet> GetTimeSheetByDebtor(String account, String status, String sortby, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<SVMTimeSheet> timeSheetArray = new ArrayList<>();

        ResetGlobals();

        try{
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return timeSheetArray;
            }

            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMTIMESHEETS");
            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");
            getparam.put("account", account);
            getparam.put("sortby", sortby);
            getparam.put("status", status);

            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                SVMTimeSheet timeSheet = JSONObjectConvert.JSON2SVMTIMESHEET(dataobj);
                                if (timeSheet != null) timeSheetArray.add(timeSheet);
                            }
                        }
                    }
                }
                else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return timeSheetArray;
    }

    /**
     * This is the only method that writes to the local database. Its stored technician table ends
     * up mirroring the list this call returns.
     */
    public List<SVMTechMaster> GetTechnicians(String keyword, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<SVMTechMaster> technicians = new ArrayList<>();

        ResetGlobals();

        try{
            // The clear runs before the registration check. An X-APP return, a null response or an
            // exception therefore leaves the local technician table empty.
            GLOBAL_SESSION.myDB.clearSVMTechMaster();

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return technicians;
            }

            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMTECH");
            // keyword is omitted when empty, but a null keyword throws and is reported as X-0013
            // after the table was already cleared.
            if (!keyword.isEmpty()) getparam.put("keyword", keyword);

            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");

            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                SVMTechMaster tech = JSONObjectConvert.JSON2SVMTECHMSTER(dataobj);
                                if (tech != null) technicians.add(tech);
                            }
                        }
                    }
                }
                else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                // Runs for error codes too, with whatever was collected, usually an empty list.
                // This keeps the table in line with the returned list.
                GLOBAL_SESSION.myDB.createSVMTechMaster(technicians);
                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return technicians;
    }

    /**
     * status is sent as repeated "status[]" entries. An empty array sends no status filter, and a
     * null array throws and is reported as X-0013.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(String techcode, String[] status, String sortby, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<SVMJobHeader> certifications = new ArrayList<>();

        ResetGlobals();

        try{
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return certifications;
            }

            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMHEADER");
            // techcode is always sent here, even when empty, unlike GetTimeSheet.
            getparam.put("techcode", techcode);

            getparam.put("sortby", sortby);

            // ArrayListMultimap keeps duplicate keys and their insertion order, so every status
            // value reaches AddGlobalParams in array order.
            for (String s : status) {
                getparam.put("status[]", s);
            }

            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");

            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                SVMJobHeader jobhead = JSONObjectConvert.JSON2SVMHEADER(dataobj);
                                if (jobhead != null) certifications.add(jobhead);
                            }
                        }
                    }
                }
                else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return certifications;
    }

    /**
     * Same SVMHEADER action, filtered by account instead of techcode. The status entries are added
     * after the paging keys, but they still go under the same repeated key.
     */
    public List<SVMJobHeader> GetSVMJobHeadersByDebtor(String account, String[] status, String sortby, int page, int pagemax, boolean pagination){
        JSONObject jsonResult = null;
        String JSONUrl  = "";

        List<SVMJobHeader> certifications = new ArrayList<>();

        ResetGlobals();

        try{
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return certifications;
            }

            JSONUrl = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> getparam = ArrayListMultimap.create();
            getparam.put("action", "SVMHEADER");

            getparam.put("sortby", sortby);
            getparam.put("account", account);

            getparam.put("page", String.valueOf(page));
            getparam.put("pagemax", String.valueOf(pagemax));
            getparam.put("pagination", pagination ? "Y" : "N");

            for (String s : status) {
                getparam.put("status[]", s);
            }

            jsonResult = HttpRequestJSON(JSONUrl, AddGlobalParams(getparam, false), getMainPostObject().toString());

            if (jsonResult == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
            } else {
                if (jsonResult.getString("CODE").equalsIgnoreCase("0")) {
                    if (jsonResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = jsonResult.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataobj = jsonArray.getJSONObject(i);

                            if (dataobj != null) {
                                SVMJobHeader jobhead = JSONObjectConvert.JSON2SVMHEADER(dataobj);
                                if (jobhead != null) certifications.add(jobhead);
                            }
                        }
                    }
                }
                else {
                    if (!jsonResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

                SetGlobals(jsonResult);
            }
        }
        catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return certifications;
    }
}
