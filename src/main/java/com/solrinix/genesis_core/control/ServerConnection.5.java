package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysNumbers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;


    /**
     * Requests the next number for a transaction type from the server and stores it
     * in the local SysNumbers table.
     *
     * @param TxTp       Transaction type
     * @param LeftLabel  Label added to the number
     * @param RightLabel Value compared with BR_Param 77
     * @param TranValue  Transaction value; zero selects the POSCCS / POSCCR types
     * @return the formatted number, or an empty string when none was received;
     * errors are written to ErrorMessage
     */
    public String GENERATE_NUMBER(String TxTp, String LeftLabel, String RightLabel, float TranValue) {
        String NUMBER = "";
        // The caller's type is kept apart because TxTp is rewritten below, and every MAP 78 and
        // MAP 76 check has to test what was passed in, not an earlier rewrite.
        String ORIGINAL_TXTP = TxTp;
        // Cleared on every call, so after it returns ErrorMessage holds only this call's errors.
        // FailedResultTips is not cleared here.
        ErrorMessage.setLength(0);

        try {
            // Block generation when no app is registered.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, " +
                        "or contact your system administrator.</b>");
                return NUMBER;
            }

            // Taken once before the request, so the year and AP suffixes below both use the same
            // moment.
            Date BankDate = new Date();

            // MAP 78: sales and returns share the cash sale / cash return numbering.
            // The checks below look at the type that was passed in, not the mapped one.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y")) {
                if (ORIGINAL_TXTP.equalsIgnoreCase("POSCSH") || ORIGINAL_TXTP.equalsIgnoreCase("POSASL")) {
                    TxTp = "POSCSH";
                }
                if (ORIGINAL_TXTP.equalsIgnoreCase("POSCSR") || ORIGINAL_TXTP.equalsIgnoreCase("POSART")) {
                    TxTp = "POSCSR";
                }
            }

            // MAP 76: zero-value transactions get their own numbering,
            // unless RightLabel matches MAP 77.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y")) {
                if (ORIGINAL_TXTP.equalsIgnoreCase("POSCSH")) {
                    // This is an exact float comparison, so only a value of exactly zero
                    // (including -0.0f) selects POSCCS. A value like 0.001f keeps POSCSH.
                    if (TranValue == 0) {
                        TxTp = "POSCCS";
                    }
                    // This check comes after the zero check on purpose. When RightLabel matches
                    // MAP 77, a zero-value cash sale goes back to POSCSH. An empty MAP 77 never
                    // matches, even with an empty RightLabel.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(RightLabel)) {
                            TxTp = "POSCSH";
                        }
                    }
                }

                if (ORIGINAL_TXTP.equalsIgnoreCase("POSASL")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(RightLabel)) {
                            TxTp = "POSCSH";
                        }
                    }
                }

                if (ORIGINAL_TXTP.equalsIgnoreCase("POSCSR")) {
                    // This mirrors the POSCSH branch for returns. Zero value gives POSCCR unless
                    // RightLabel matches MAP 77.
                    if (TranValue == 0) {
                        TxTp = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(RightLabel)) {
                            TxTp = "POSCSR";
                        }
                    }
                }

                if (ORIGINAL_TXTP.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(RightLabel)) {
                            TxTp = "POSCSR";
                        }
                    }
                }
            }

            // The module code is the first three characters of the final type, for example POSCCS
            // gives POS. A type shorter than three characters throws, and the outer catch reports
            // it as X-0013.
            final String ModCode = TxTp.substring(0, 3);

            JSONObject object;
            final String URL = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> post_params;
            post_params = ArrayListMultimap.create();
            post_params.put("action", "GENERATE_NUMBER");
            post_params.put("mod", ModCode);
            post_params.put("txtp", TxTp);

            // The same final TxTp is sent to the server and written locally below, so both sides
            // count the same series.
            object = this.HttpRequestJSON(URL, this.AddGlobalParams(post_params, false), getMainPostObject().toString());
            if (object != null) {

                // getString throws when CODE is absent. That ends in the outer catch as X-0013
                // with an empty NUMBER.
                if (object.getString("CODE").equalsIgnoreCase("0")) {
                    NUMBER = Utils.JSON_String(object, "NUMBER");
                    // NUMBER is already set at this point. If the local update or the label steps
                    // fail, the raw server number is still returned, and ErrorMessage also carries
                    // X-0013.
                    try {
                        // Update Sys Number
                        SysNumbers SyNuBean = new SysNumbers();
                        SyNuBean.ModCode = ModCode;
                        SyNuBean.TxTp = TxTp;
                        SyNuBean.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        SyNuBean.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        SyNuBean.Number = Utils.String2Int(NUMBER);
                        SyNuBean.FieldCode = "";

                        // The local table is updated before the labels are added, so it stores the
                        // plain number, not the formatted text.
                        GLOBAL_SESSION.myDB.updateNumber(SyNuBean);

                        // MAP 62: put LeftLabel before the number unless N

                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62).equalsIgnoreCase("N"))
                            NUMBER = LeftLabel + NUMBER;

                        // MAP 70: N: nothing, T: trimmed LeftLabel and AP format, Y: current year
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("N")) {
                            // With T, the trimmed LeftLabel is appended first and the AP format
                            // second. The two separate T checks keep that order.
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T"))
                                NUMBER = NUMBER + LeftLabel.trim();
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("Y"))
                                NUMBER = NUMBER + Utils.YearFormat.format(BankDate);
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T"))
                                NUMBER = NUMBER + Utils.APFormat.format(BankDate);
                        }
                    } catch (Exception e) {
                        // e.getMessage() may be null for some exceptions, and it is then appended
                        // as the text "null".
                        Log.e("ServerConnection", e.getMessage(), e);
                        this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
                    }
                } else {
                    if (!object.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }
            } else {
                this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                // FailedResultTips is appended as it stands, so any text added to it earlier shows
                // up in this message.
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return (NUMBER);
    }

    /**
     * Sends one series number to the server. Slot 0 of the result holds the code and slot 1 the
     * message. Slot 2 starts empty, and the X-000 defaults remain only if no branch overwrites
     * them.
     */
    public SparseArray<String> UpdateSysNumber(String CO, String Branch, String ModCode, String TxTp, int CloudNumber) {
        SparseArray<String> ResultArray = new SparseArray<>();
        JSONObject object;

        ResultArray.put(0, "X-000");
        ResultArray.put(1, "Failed To Connect");
        ResultArray.put(2, "");

        try {
            // Guard: stop when no app ID or module is registered.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ResultArray.put(0, "X-APP");
                ResultArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID
                        + "'). Please register the app in Settings.");
                ResultArray.put(2, "");
                return ResultArray;
            }
            final String URL = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> post_params;
            post_params = ArrayListMultimap.create();
            post_params.put("action", "UPDATE_SYSNUMBER");
            post_params.put("mod", ModCode);
            post_params.put("txtp", TxTp);
            post_params.put("number", String.valueOf(CloudNumber));
            post_params.put("co", CO);
            post_params.put("branch", Branch);

            object = this.HttpRequestJSON(URL, this.AddGlobalParams(post_params, false), getMainPostObject().toString());
            if (object != null) {
                // A reply with no CODE is handed whole to ErrorJson, and the array it returns
                // replaces the defaults.
                if (!object.has("CODE")) {
                    ResultArray = this.ErrorJson(object);
                } else if (object.getString("CODE").equalsIgnoreCase("0")) {
                    ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                    ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));

                    SysNumbers SyNuBean = new SysNumbers();
                    SyNuBean.ModCode = ModCode;
                    SyNuBean.TxTp = TxTp;
                    SyNuBean.CO = CO;
                    SyNuBean.Branch = Branch;
                    SyNuBean.Number = Utils.JSON_Int(object, "NUMBER");
                    SyNuBean.FieldCode = "";

                    // This holds the number the server returned, not a value read from the local
                    // table.
                    int LocalNumber = SyNuBean.Number;

                    // Store the returned number only when it is ahead of the one sent
                    if (LocalNumber > CloudNumber) {
                        GLOBAL_SESSION.myDB.updateNumber(SyNuBean);
                    }
                } else {
                    if (!object.getString("MESSAGE").isEmpty()) {
                        ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                        ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));
                    } else {
                        ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                        ResultArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(object, "CODE") + "] with no message. Check GenChat service status.");
                    }
                }
            } else {
                ResultArray.put(0, "X-NULL");
                ResultArray.put(1, "No response from the server (" + this.ServerURL + "V1/)." + this.FailedResultTips);
            }

        } catch (SSLException e) {
            ResultArray.put(0, "X-SSL");
            ResultArray.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. " +
                    "Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            ResultArray.put(2, "");
        } catch (Throwable e) {
            ResultArray.put(0, "X-0013");
            ResultArray.put(1, e.getMessage());
            ResultArray.put(2, "");
        }

        return ResultArray;
    }

    /**
     * Pulls the numbers of several modules in one request and only ever raises local numbers,
     * never lowers them.
     */
    public SparseArray<String> UpdateSysNumber(String CO, String Branch, String[] ModCode) {
        SparseArray<String> ResultArray = new SparseArray<>();
        JSONObject object;

        ResultArray.put(0, "X-000");
        ResultArray.put(1, "Failed To Connect");
        ResultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ResultArray.put(0, "X-APP");
                ResultArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID
                        + "'). Please register the app in Settings.");
                ResultArray.put(2, "");
                return ResultArray;
            }
            final String URL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> post_params;
            post_params = ArrayListMultimap.create();
            post_params.put("action", "SYSNUMBERS");
            // The repeated "mod[]" key relies on the multimap keeping duplicates in insertion
            // order. An empty array sends no mod entry.
            for (String item : ModCode) {
                post_params.put("mod[]", item);
            }
            post_params.put("co", CO);
            post_params.put("branch", Branch);

            object = this.HttpRequestJSON(URL, this.AddGlobalParams(post_params, false), getMainPostObject().toString());
            if (object != null) {
                if (!object.has("CODE")) {
                    ResultArray = this.ErrorJson(object);
                } else if (object.getString("CODE").equalsIgnoreCase("0")) {
                    ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                    ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));

                    List<SysNumbers> NumbersList = new ArrayList<>();
                    final String DATA_KEY = "RESULT";
                    // get throws when RESULT is missing. The Throwable catch then overwrites slots
                    // 0 and 1 with X-0013, even though CODE was 0.
                    boolean hasData = object.get(DATA_KEY) instanceof JSONArray;
                    if (hasData) {
                        JSONArray objects = object.getJSONArray(DATA_KEY);
                        for (int i = 0; i < objects.length(); i++) {
                            SysNumbers SNU;
                            JSONObject jsonObject = objects.getJSONObject(i);
                            // Entries that fail conversion are skipped, so one bad row does not
                            // stop the others.
                            if (jsonObject != null) {
                                SNU = JSONObjectConvert.JSON2NUMBERS(jsonObject);
                                if (SNU != null)
                                    NumbersList.add(SNU);
                            }
                        }
                    }

                    for (SysNumbers SyNuBean : NumbersList) {
                        SysNumbers local = GLOBAL_SESSION.myDB.getNumber(SyNuBean.TxTp, SyNuBean.ModCode, SyNuBean.CO, SyNuBean.Branch);
                        int LocalNumber = local.Number;
                        int CloudNumber = SyNuBean.Number;

                        // A local number that is equal or higher is kept, so a device that is
                        // ahead of the cloud is not moved back.
                        if (CloudNumber > LocalNumber) {
                            GLOBAL_SESSION.myDB.updateNumber(SyNuBean);
                        }
                    }

                } else {
                    if (!object.getString("MESSAGE").isEmpty()) {
                        ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                        ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));
                    } else {
                        ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                        ResultArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(object, "CODE") + "] with no message. Check GenChat service status.");
                    }
                }
            } else {
                ResultArray.put(0, "X-NULL");
                ResultArray.put(1, "No response from the server (" + this.ServerURL + "V1/)." + this.FailedResultTips);
            }

        } catch (SSLException e) {
            ResultArray.put(0, "X-SSL");
            ResultArray.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. " +
                    "Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            ResultArray.put(2, "");
        } catch (Throwable e) {
            ResultArray.put(0, "X-0013");
            ResultArray.put(1, e.getMessage());
            ResultArray.put(2, "");
        }

        return ResultArray;
    }

    /**
     * Registers this device with the cloud host. If CurrentProfile is null, nothing is sent and
     * the X-000 "Failed To Connect" defaults are returned.
     */
    public SparseArray<String> UpdateDevice() {
        SparseArray<String> ResultArray = new SparseArray<>();
        JSONObject object;

        ResultArray.put(0, "X-000");
        ResultArray.put(1, "Failed To Connect");
        ResultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CurrentProfile != null) {
                if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                    // This URL is built from HTTP_PROTOCOL and CLOUDHOST rather than ServerURL, so
                    // it follows different settings from the other calls.
                    final String URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/DEVICE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                    ListMultimap<String, String> post_params;
                    post_params = ArrayListMultimap.create();
                    post_params.put("device_status", "A");
                    post_params.put("device_comment", "New Device");
                    object = this.HttpRequestJSON(URL, this.AddGlobalParams(post_params, false), getMainPostObject().toString());
                    if (object != null) {
                        if (object.has("CODE")) {
                            // Only a success fills slot 3 (COMMENT). Callers must not expect that
                            // slot on failure. getString throws if STATUS or COMMENT is missing,
                            // and the result is then reported as X-0013.
                            if (object.getString("CODE").equalsIgnoreCase("0")) {
                                String CODE = object.getString("CODE");
                                String MESSAGE = object.getString("MESSAGE");
                                String STATUS = object.getString("STATUS");
                                String COMMENT = object.getString("COMMENT");
                                ResultArray.put(0, CODE);
                                ResultArray.put(1, MESSAGE);
                                ResultArray.put(2, STATUS);
                                ResultArray.put(3, COMMENT);
                            } else {
                                if (!object.getString("MESSAGE").isEmpty()) {
                                    ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                                    ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));

                                    ResultArray.put(2, "");
                                } else {
                                    ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                                    ResultArray.put(1, "The cloud service did not explain what went wrong. Please try again.");
                                    ResultArray.put(2, "");
                                }
                            }
                        } else {
                            ResultArray = this.ErrorJson(object);
                        }

                    } else {
                        ResultArray.put(0, "X-NULL");
                        ResultArray.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + this.FailedResultTips);
                        ResultArray.put(2, "");
                    }
                } else {
                    ResultArray.put(0, "X-APP");
                    ResultArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID
                            + "'). Please register the app in Settings.");
                    ResultArray.put(2, "");
                }
            }
        } catch (SSLException e) {
            ResultArray.put(0, "X-SSL");
            ResultArray.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. " +
                    "Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            ResultArray.put(2, "");
        } catch (Throwable e) {
            ResultArray.put(0, "X-0013");
            ResultArray.put(1, e.getMessage());
            ResultArray.put(2, "");
        }

        return ResultArray;
    }

    /**
     * Unlike the other calls, this one needs only an app ID, not a module. A missing profile is
     * reported as X-APP rather than left at the defaults.
     */
    public SparseArray<String> UpdateFCM(String FCMID, String FCMPROJECT, String ISCLIENT) {
        SparseArray<String> ResultArray = new SparseArray<>();
        JSONObject object;

        ResultArray.put(0, "X-000");
        ResultArray.put(1, "Failed To Connect");
        ResultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CurrentProfile != null) {
                if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                    final String URL = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                    ListMultimap<String, String> post_params;
                    post_params = ArrayListMultimap.create();
                    post_params.put("action", "UPDATE_FCM");
                    post_params.put("token", FCMID);
                    post_params.put("fcm_project", FCMPROJECT);
                    post_params.put("deviceuser", GLOBAL_SESSION.CURRENT_USERCODE);
                    post_params.put("devicetype", "ANDROID");
                    post_params.put("ISCLIENT", ISCLIENT);

                    object = this.HttpRequestJSON(URL, this.AddGlobalParams(post_params, false), getMainPostObject().toString());
                    if (object != null) {
                        // There is no has("CODE") check here. A reply without CODE throws, and the
                        // catch below reports it as X-0013.
                        if (object.getString("CODE").equalsIgnoreCase("0")) {
                            ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                            ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));
                            ResultArray.put(2, "");

                        } else {
                            if (!object.getString("MESSAGE").isEmpty()) {
                                ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                                ResultArray.put(1, Utils.JSON_String(object, "MESSAGE"));
                                ResultArray.put(2, "");
                            } else {
                                ResultArray.put(0, Utils.JSON_String(object, "CODE"));
                                ResultArray.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(object, "CODE") + "] with no message. Check GenChat service status.");
                                ResultArray.put(2, "");
                            }
                        }
                    } else {
                        ResultArray.put(0, "X-NULL");
                        // This no-response message does not include FailedResultTips or the server
                        // address.
                        ResultArray.put(1, "The cloud service did not return a result. Please try again.");
                        ResultArray.put(2, "");
                    }
                } else {
                    ResultArray.put(0, "X-APP");
                    ResultArray.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID
                            + "'). Please register the app in Settings.");
                    ResultArray.put(2, "");
                }
            } else {
                ResultArray.put(0, "X-APP");
                ResultArray.put(1, "App profile not loaded. Re-open the app or go to Settings to configure your profile.");
                ResultArray.put(2, "");
            }
        } catch (SSLException e) {
            ResultArray.put(0, "X-SSL");
            ResultArray.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. " +
                    "Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            ResultArray.put(2, "");
        } catch (Exception e) {
            ResultArray.put(0, "X-0013");
            ResultArray.put(1, e.getMessage());
            ResultArray.put(2, "");
        }

        return ResultArray;
    }

}
