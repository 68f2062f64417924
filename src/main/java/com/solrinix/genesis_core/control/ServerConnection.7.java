package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import java.util.Date;

import javax.net.ssl.SSLException;
import org.json.JSONObject;

/**
 * Network calls for setup, client validation and password changes. Every public call returns a
 * SparseArray whose key 0 holds a result code and key 1 a message; "0" in key 0 means success.
 * Failures never throw out of these methods; they are folded into a code such as "X-NULL",
 * "X-APP", "X-SSL" or "X-0013".
 */
public class ServerConnection
{
    /**
     * Appended to every "no response" message, so whatever is accumulated here is shown to the
     * user after the server address.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;

    // MISCELANEOUS OPERATIONS -------------
    public SparseArray<String> Admin_DATA_FLUSH(AppProfile app) {
        // Response: Array [0] RE_CODE [1] RE_MESSAGE

        SparseArray<String> Result = new SparseArray<String>();
        // Defaults returned unchanged if a path below never overwrites them, for example when the
        // server answers with CODE "0" but the put calls are skipped by an earlier exception.
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");

        try {
            if (app != null) {
                String BaseURL = app.ServerProtocol + app.ServerHost + "/";
                String APPURL = BaseURL + "V1/SETUP/" + app.AppID.toUpperCase() + "/";

                ListMultimap<String, String> postData = ArrayListMultimap.create();
                postData.put("action", "FLUSH");
                // AddGlobalParams returns the map to use; its return value replaces postData, so
                // the local reference must be reassigned rather than relying on in-place mutation.
                postData = AddGlobalParams(postData, app);

                JSONObject RE_Body = HttpRequestJSON(app, APPURL, postData, getMainPostObject().toString());
                if (RE_Body != null) {
                    // A body without CODE is not treated as a normal reply; ErrorJson builds the
                    // whole result instead, replacing the defaults.
                    if (RE_Body.has("CODE")) {
                        if (RE_Body.getString("CODE").equalsIgnoreCase("0")) {
                            Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                            Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                        } else {
                            // getString throws JSONException when MESSAGE is absent; that lands in
                            // the Throwable handler as "X-0013" rather than the empty-message text
                            // below.
                            if (!RE_Body.getString("MESSAGE").isEmpty()) {
                                Result.put(0, RE_Body.getString("CODE"));
                                Result.put(1, RE_Body.getString("MESSAGE"));
                            } else {
                                Result.put(0, RE_Body.getString("CODE"));
                                Result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(RE_Body, "CODE") + "] with no message. Check GenChat service status.");
                            }
                            Result.put(2, "");
                        }
                    } else {
                        // Replaces Result entirely, so keys 0 to 2 come only from ErrorJson on
                        // this path.
                        Result = ErrorJson(RE_Body);
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "No response from the server (" + BaseURL + "V1/)." + FailedResultTips.toString());
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                // Shown when app is null; the text reports the global app ID, which may differ
                // from the missing profile.
                Result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                Result.put(2, "");
            }
        } catch (SSLException e) {
            Result.put(0, "X-SSL");
            Result.put(1, e.getMessage()
                    + "<br/><br/>"
                    + "Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. Try switching to "
                    + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>")
                    + " in Settings.");
            Result.put(2, "");
        } catch (Throwable e) {
            Result.put(0, "X-0013");
            Result.put(1, e.getMessage());
            Result.put(2, "");
        }

        return Result;
    }
    /**
     * Two-stage lookup: the cloud host first returns server and database settings, then, unless
     * SERVER_TYPE is "GLOBAL", the same settings are sent to the local server named in LOCAL_SVR
     * for confirmation. On success keys 2 to 12 hold the fields listed below; on failure only keys
     * 0 to 2 are set.
     */
    public SparseArray<String> ValidateClient(String protocol, String client, String account, String co, String branch, String type, boolean doReset) {
        // LOCAL Response
        // Response: Array [0] RE_CODE [1] RE_MESSAGE [2] NAME [3] APPSVR_NAME [4] DB_HOST
        //                 [5] DB_PORT [6] DB_NAME [7] DB_USER [8] DB_PWD [9] PROTOCOL
        //                 [10] COMPANY [11] BRANCH [12] CLIENT

        String localCO = "";
        String localBranch = "";
        String localClient = "";
        String localProtocol = "";
        String localCO_Server = "";
        String localDB_Host = "";
        String localDB_Port = "";
        String localDB_Name = "";
        String localDB_User = "";
        String localDB_Pwd = "";

        SparseArray<String> Result = new SparseArray<String>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                // This first request always uses https to the cloud host, whatever the protocol
                // argument says.
                String APPURL = "https://" + GLOBAL_SESSION.CLOUDHOST + "/V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();

                ListMultimap<String, String> postData = ArrayListMultimap.create();
                postData.put("action", "setup");
                // Company and branch are sent empty in the cloud request; the values the cloud
                // returns in CO and BRANCH are only used in the second, local request.
                postData.put("co", "");
                postData.put("branch", "");
                postData.put("client", client);
                postData.put("account", account);
                if (doReset) postData.put("mem-reset", "reset");

                // Timestamp sent with each setup call, formatted by Utils.dateFullFormat from the
                // device clock.
                postData.put("dto", Utils.dateFullFormat.format(new Date()));

                JSONObject RE_Body = HttpRequestPlain(APPURL, AddGlobalParamsPlain(postData));
                if (RE_Body != null) {
                    if (RE_Body.has("CODE")) {
                        if (RE_Body.getString("CODE").equalsIgnoreCase("0")) {
                            // Get Local DB info
                            String serverType = Utils.JSON_String(RE_Body, "SERVER_TYPE");
                            localProtocol = Utils.JSON_String(RE_Body, "LOCAL_PROTOCOL");
                            localCO_Server = Utils.JSON_String(RE_Body, "LOCAL_SVR");
                            localDB_Host = Utils.JSON_String(RE_Body, "DB_HOST");
                            localDB_Port = Utils.JSON_String(RE_Body, "DB_PORT");
                            localDB_Name = Utils.JSON_String(RE_Body, "DB_NAME");
                            localDB_User = Utils.JSON_String(RE_Body, "DB_USER");
                            localDB_Pwd = Utils.JSON_String(RE_Body, "DB_PWD");

                            // HOLD ORIG CLOUD CO BRANCH CLIENT INFORMATION
                            localCO = Utils.JSON_String(RE_Body, "CO");
                            localBranch = Utils.JSON_String(RE_Body, "BRANCH");
                            localClient = Utils.JSON_String(RE_Body, "CLIENT");

                            // An empty LOCAL_SVR falls back to the cloud host, so the second
                            // request then goes back to the cloud host.
                            if (localCO_Server.isEmpty()) { localCO_Server = GLOBAL_SESSION.CLOUDHOST; }
                            if (localProtocol.isEmpty()) { localProtocol = (protocol.isEmpty()) ? "https://" : protocol; }
                            if (!protocol.isEmpty()) { localProtocol = protocol; }

                            // For GLOBAL servers the cloud's database settings are returned as-is
                            // and no second request is made.
                            if (!serverType.isEmpty() && serverType.equalsIgnoreCase("GLOBAL")) {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));

                                Result.put(2, Utils.JSON_String(RE_Body, "NAME"));
                                Result.put(3, localCO_Server);

                                Result.put(4, localDB_Host);
                                Result.put(5, localDB_Port);
                                Result.put(6, localDB_Name);
                                Result.put(7, localDB_User);
                                Result.put(8, localDB_Pwd);
                                Result.put(9, localProtocol);

                                Result.put(10, localCO);
                                Result.put(11, localBranch);
                                Result.put(12, localClient);
                            } else {
                                // The cloud's database settings are posted as JSON under "db" so
                                // the local server can answer with its own values, which replace
                                // them below.
                                JSONObject localDB = new JSONObject();
                                localDB.put("db_host", localDB_Host);
                                localDB.put("db_port", localDB_Port);
                                localDB.put("db_name", localDB_Name);
                                localDB.put("db_user", localDB_User);
                                localDB.put("db_pwd", localDB_Pwd);

                                String APP_LOCAL_AUTH = localProtocol + localCO_Server + "/V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();
                                ListMultimap<String, String> post_LO_Data = ArrayListMultimap.create();
                                post_LO_Data.put("action", "setup");
                                post_LO_Data.put("co", localCO);
                                post_LO_Data.put("branch", localBranch);
                                // The client argument is sent here, while key 12 of the result
                                // holds the CLIENT value returned by the cloud.
                                post_LO_Data.put("client", client);
                                post_LO_Data.put("account", account);

                                post_LO_Data = AddGlobalParamsPlain(post_LO_Data);

                                JSONObject LO_Body = new JSONObject();
                                LO_Body.put("db", localDB);

                                JSONObject RElocal_Body = HttpRequestJSONPlain(APP_LOCAL_AUTH, post_LO_Data, LO_Body.toString());
                                if (RElocal_Body != null) {
                                    if (RElocal_Body.has("CODE")) {
                                        if (RElocal_Body.getString("CODE").equalsIgnoreCase("0")) {
                                            localDB_Host = Utils.JSON_String(RElocal_Body, "DB_HOST");
                                            localDB_Port = Utils.JSON_String(RElocal_Body, "DB_PORT");
                                            localDB_Name = Utils.JSON_String(RElocal_Body, "DB_NAME");
                                            localDB_User = Utils.JSON_String(RElocal_Body, "DB_USER");
                                            localDB_Pwd = Utils.JSON_String(RElocal_Body, "DB_PWD");

                                            // Code, message and name still come from the first
                                            // (cloud) reply, not from the local reply; only the
                                            // database fields come from the local reply.
                                            Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                            Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                                            Result.put(2, Utils.JSON_String(RE_Body, "NAME"));

                                            Result.put(3, localCO_Server);

                                            Result.put(4, localDB_Host);
                                            Result.put(5, localDB_Port);
                                            Result.put(6, localDB_Name);
                                            Result.put(7, localDB_User);
                                            Result.put(8, localDB_Pwd);
                                            Result.put(9, localProtocol);

                                            Result.put(10, localCO);
                                            Result.put(11, localBranch);
                                            Result.put(12, localClient);
                                        } else {
                                            // getString throws when the local reply has no
                                            // MESSAGE, which ends in "X-0013" instead of this
                                            // text.
                                            String errMessage = RElocal_Body.getString("MESSAGE");
                                            Result.put(0, "X-NULL");
                                            // A local server rejection is reported with the same
                                            // "X-NULL" code as an unreachable server, so callers
                                            // cannot tell these cases apart by code.
                                            Result.put(1, "<h2>Cannot reach the server</h2><br/>" + (errMessage.isEmpty() ? "Genesis could not connect to " + localProtocol + localCO_Server + "." : errMessage) + "<br><br/>" + FailedResultTips.toString());
                                            Result.put(2, "");
                                        }
                                    } else {
                                        Result.put(0, "X-NULL");
                                        Result.put(1, "<h2>Cannot reach the server</h2><br/>Genesis could not connect to " + localProtocol + localCO_Server + "." + FailedResultTips.toString());
                                        Result.put(2, "");
                                    }
                                } else {
                                    Result.put(0, "X-NULL");
                                    Result.put(1, "<h2>Cannot reach the server</h2><br/>Genesis could not connect to " + localProtocol + localCO_Server + "." + FailedResultTips.toString());
                                    Result.put(2, "");
                                }
                            }
                        } else {
                            if (!RE_Body.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, "The cloud service did not explain what went wrong. Please try again.");
                                Result.put(2, "");
                            }
                        }
                    } else {
                        // Unlike the other branches, no fallback values remain here; Result is
                        // whatever ErrorJson builds.
                        Result = ErrorJson(RE_Body);
                    }
                } else {
                    Result.put(0, "X-NULL");
                    // The cloud host is named without the scheme, although the request used https.
                    Result.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + FailedResultTips.toString());
                    Result.put(2, "");
                }
            } else {
                // Only an empty app ID is checked; CURRENT_APPID must be non-null or isEmpty
                // throws and the result becomes "X-0013".
                Result.put(0, "X-APP");
                Result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                Result.put(2, "");
            }
        } catch (SSLException e) {
            Result.put(0, "X-SSL");
            Result.put(1, e.getMessage()
                    + "<br/><br/>"
                    + "Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. Try switching to "
                    + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>")
                    + " in Settings.");
            Result.put(2, "");
        } catch (Throwable e) {
            Result.put(0, "X-0013");
            Result.put(1, e.getMessage());
            Result.put(2, "");
        }

        return Result;
    }

    // AUTH OPERATIONS  -------------
    public SparseArray<String> ChangePassword(String userToChange, String oldPwd, String newPwd, String newCPwd) {
        SparseArray<String> Result = new SparseArray<String>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // ServerURL must end with "/" and include the scheme, since "V1/" is appended
                // directly.
                String APPURL = ServerURL + "V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> postData = ArrayListMultimap.create();
                postData.put("action", "CHANGE_PWD");
                postData.put("user", userToChange);
                postData.put("old-pwd", oldPwd);
                postData.put("new-pwd", newPwd);
                postData.put("new-cpwd", newCPwd);
                // The false argument selects the overload without an AppProfile; the result
                // replaces postData.
                postData = AddGlobalParams(postData, false);

                // All passwords travel as query or form parameters; confirmation matching is left
                // to the server, as nothing here compares newPwd with newCPwd.
                JSONObject RE_Body = HttpRequestJSON(APPURL, postData, getMainPostObject().toString());
                if (RE_Body != null) {
                    if (RE_Body.has("CODE")) {
                        if (RE_Body.getString("CODE").equalsIgnoreCase("0")) {
                            Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                            Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                        } else {
                            if (!RE_Body.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(RE_Body, "CODE") + "] with no message. Check GenChat service status.");
                                Result.put(2, "");
                            }
                        }
                    } else {
                        Result = ErrorJson(RE_Body);
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1, e.getMessage());
            Result.put(2, "");
        }

        return Result;
    }
    /**
     * Same flow as ChangePassword but keyed by account number with action "CHANGE_PWD_DEB";
     * results and failure codes match.
     */
    public SparseArray<String> DebtorChangePassword(String oldPwd, String newPwd, String newCPwd, String accountNumber) {
        SparseArray<String> Result = new SparseArray<String>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String APPURL = ServerURL + "V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> postData = ArrayListMultimap.create();
                postData.put("action", "CHANGE_PWD_DEB");
                postData.put("account", accountNumber);
                postData.put("old-pwd", oldPwd);
                postData.put("new-pwd", newPwd);
                postData.put("new-cpwd", newCPwd);
                postData = AddGlobalParams(postData, false);

                JSONObject RE_Body = HttpRequestJSON(APPURL, postData, getMainPostObject().toString());
                if (RE_Body != null) {
                    if (RE_Body.has("CODE")) {
                        if (RE_Body.getString("CODE").equalsIgnoreCase("0")) {
                            Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                            Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                        } else {
                            if (!RE_Body.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, Utils.JSON_String(RE_Body, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(RE_Body, "CODE"));
                                Result.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(RE_Body, "CODE") + "] with no message. Check GenChat service status.");
                                Result.put(2, "");
                            }
                        }
                    } else {
                        Result = ErrorJson(RE_Body);
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1, e.getMessage());
            Result.put(2, "");
        }

        return Result;
    }

}
