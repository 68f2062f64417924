package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.genchat_CHATS;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();


    public SparseArray<String> GenChat_EndTicket(String TicketNumber) {
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        try {

            String POST_URL = "https://" + "chat.service.example" + "/API/V3/CHAT_PUT/";
            String GENCHAT_ONLINE_APPID = "GENCHAT_APP_ID_PLACEHOLDER";

            ListMultimap<String, String> postParams = ArrayListMultimap.create();

            postParams.put("action", "END_TICKET_ONLINE");
            postParams.put("ticket", TicketNumber);
            postParams.put("code", GLOBAL_SESSION.DEVICEID);
            postParams.put("type", "ONLINE");
            postParams.put("co", "ACME");
            postParams.put("usercode", "ONLINE");

            JSONObject json = HttpRequestJSON(POST_URL, GENCHAT_ONLINE_APPID, GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(postParams, false), getMainPostObject().toString());

            if (json != null) {

                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    RESULT.put(0, Utils.JSON_String(json, "CODE"));
                    RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                    RESULT.put(2, Utils.JSON_String(json, "TICKET"));

                } else {

                    if (!json.getString("MESSAGE").isEmpty()) {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                        RESULT.put(2, "");
                    } else {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, "No message was received from the cloud service. Please try again.");
                        RESULT.put(2, "");
                    }
                }

            } else {
                RESULT.put(0, "X-NULL");
                RESULT.put(1, "The cloud service did not return a result. Please try again.");
                RESULT.put(2, "");
            }

        } catch (Exception ex) {
            RESULT.put(0, "X-0013");
            RESULT.put(1, ex.getMessage());
            RESULT.put(2, "");
        }
        return RESULT;
    }


    public SparseArray<String> GenChat_SendMessage(genchat_CHATS CHAT, String GenChat_CONTACT_CELL, String GenChat_CONTACT_NAME) {
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        try {
            String POST_URL = "https://" + "chat.service.example" + "/Webhook/ACME/ONLINE";
            JSONObject postObject = new JSONObject();
            JSONObject msgObject = new JSONObject();

            msgObject.put("message_id", "");
            msgObject.put("message_type", "text");
            msgObject.put("message_body", CHAT.MSG_TEXT);

            postObject.put("key", "WEBHOOK_KEY_PLACEHOLDER");
            postObject.put("co", "ACME");
            postObject.put("messenger", "ONLINE");
            postObject.put("contact_code", CHAT.CODE);
            postObject.put("contact_ticket", CHAT.TICKET);
            postObject.put("contact_cell", GenChat_CONTACT_CELL);
            postObject.put("contact_name", GenChat_CONTACT_NAME);
            postObject.put("date", CHAT.TIMESTAMP);

            postObject.put("message", msgObject);

            ListMultimap<String, String> postParams = ArrayListMultimap.create();

            postParams.put("code", GLOBAL_SESSION.DEVICEID);
            postParams.put("type", "ONLINE");
            postParams.put("co", "ACME");
            postParams.put("usercode", "ONLINE");

            JSONObject json = HttpRequestJSON(POST_URL, "GENCHAT_APP_ID_PLACEHOLDER", GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(postParams, false), postObject.toString());

            if (json != null) {

                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    RESULT.put(0, Utils.JSON_String(json, "CODE"));
                    RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                    RESULT.put(2, Utils.JSON_String(json, "TICKET"));
                } else {

                    if (!json.getString("MESSAGE").isEmpty()) {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                        RESULT.put(2, "");
                    } else {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, "No message was received from the cloud service. Please try again.");
                        RESULT.put(2, "");
                    }
                }

            } else {
                RESULT.put(0, "X-NULL");
                RESULT.put(1, "The cloud service did not return a result. Please try again.");
                RESULT.put(2, "");
            }
        } catch (Exception ex) {
            RESULT.put(0, "X-0013");
            RESULT.put(1, ex.getMessage());
            RESULT.put(2, "");
        }
        return RESULT;
    }

    public SparseArray<String> GenChat_SendFile(InputStream dataStream, String dataName, String GenChat_CONTACT_CELL, String GenChat_TICKET) {

        // RESULT: Code, Message, Ticket
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        try {
            String POST_URL = "https://" + "chat.service.example" + "/API/V3/Chat_PUT/";
            String GENCHAT_ONLINE_APPID = "GENCHAT_APP_ID_PLACEHOLDER";


            ListMultimap<String, String> post = ArrayListMultimap.create();

            post.put("action", "SEND_MESSAGE_FILE_ONLINE");
            post.put("from", GenChat_CONTACT_CELL);
            post.put("ticket", GenChat_TICKET);
            post.put("code", GLOBAL_SESSION.DEVICEID);
            post.put("type", "ONLINE");
            post.put("co", "ACME");
            post.put("usercode", "ONLINE");

            JSONObject json = HttpRequestToken(POST_URL, GENCHAT_ONLINE_APPID, "file", dataStream, dataName, GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(post, false));

            if (json != null) {

                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    RESULT.put(0, Utils.JSON_String(json, "CODE"));
                    RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                    RESULT.put(2, Utils.JSON_String(json, "TICKET"));
                } else {

                    if (!json.getString("MESSAGE").isEmpty()) {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                        RESULT.put(2, "");
                    } else {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, "No message was received from the cloud service. Please try again.");
                        RESULT.put(2, "");
                    }
                }

            } else {
                RESULT.put(0, "X-NULL");
                RESULT.put(1, "The cloud service did not return a result. Please try again.");
                RESULT.put(2, "");
            }
        } catch (Exception ex) {
            RESULT.put(0, "X-0013");
            RESULT.put(1, ex.getMessage());
            RESULT.put(2, "");
        }
        return RESULT;
    }


    public List<genchat_CHATS> Get_GenChat_Chats(String GenChat_TICKET, long Last_ID, long Last_Time, String KeyWord) {
        ResetGlobals();

        List<genchat_CHATS> list = new ArrayList<genchat_CHATS>();

        try {

            String POST_URL = "https://" + "chat.service.example" + "/API/V3/CHAT_GET/";
            String GENCHAT_ONLINE_APPID = "GENCHAT_APP_ID_PLACEHOLDER";

            ListMultimap<String, String> postParams = ArrayListMultimap.create();

            postParams.put("action", "ONLINE_CONTACT_CHATS");
            postParams.put("last_id", String.valueOf(Last_ID));
            postParams.put("last_time", String.valueOf(Last_Time));
            postParams.put("code", GLOBAL_SESSION.DEVICEID);
            postParams.put("messenger", "ONLINE");
            postParams.put("co", "ACME");
            postParams.put("usercode", "ONLINE");
            postParams.put("ticket", GenChat_TICKET);
            postParams.put("keyword", KeyWord);

            JSONObject json = HttpRequestJSON(POST_URL, GENCHAT_ONLINE_APPID, GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(postParams, false), getMainPostObject().toString());

            if (json == null) {
                ErrorMessage.append("CODE: <b>" + "X-NULL" + "</b><br>");
                ErrorMessage.append("<b>No response from the server (").append("https://" + "chat.service.example" + "/").append(").</b>").append(FailedResultTips);
                return list;
            }

            if (json.getString("CODE").equalsIgnoreCase("0")) {
                JSONArray jsonArray;
                if (json.get("CHATS") instanceof JSONArray) {

                    jsonArray = json.getJSONArray("CHATS");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        if (jsonObject != null) {
                            list.add(JSONObjectConvert.JSON2GENCHAT_CHAT(jsonObject));
                        }
                    }
                }
            } else {

                if (!json.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>" + "X-0013" + "</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return list;
    }


    public boolean IsOnline() {
        try {
            String POST_URL = "https://" + GLOBAL_SESSION.CLOUDHOST + "/V1/GET-APPSTORE/CHECK";
            ListMultimap<String, String> postParams = ArrayListMultimap.create();
            postParams.put("dto", GLOBAL_SESSION.DTO.format(new Date()));
            JSONObject json = HttpRequestJSON(POST_URL, AddGlobalParams(postParams, true), new JSONObject().toString());
            if (json != null) {
                return Utils.JSON_String(json, "CODE").equalsIgnoreCase("0");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
        }
        return false;
    }


    /**
     * Connection test
     *
     * @param POST_URL Target URL
     * @return Code => '0' = Success, else Fail
     * Message => Error Message (If any)
     */
    public SparseArray<String> TestPOST(String POST_URL) {
        // RESULT: Code, Message, Ticket
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String PREPPED_POST_URL = POST_URL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "TEST");

                JSONObject json = HttpRequestJSON(PREPPED_POST_URL, AddGlobalParams(postParams, false), getMainPostObject().toString());

                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        RESULT.put(0, Utils.JSON_String(json, "CODE"));
                        RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            RESULT.put(0, Utils.JSON_String(json, "CODE"));
                            RESULT.put(1, Utils.JSON_String(json, "MESSAGE"));
                            RESULT.put(2, "");
                        } else {
                            RESULT.put(0, Utils.JSON_String(json, "CODE"));
                            RESULT.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. Check GenChat service status.");
                            RESULT.put(2, "");
                        }
                    }

                } else {
                    RESULT.put(0, "X-NULL");
                    RESULT.put(1, "The cloud service did not return a result. Please try again.");
                    RESULT.put(2, "");
                }
            } else {
                RESULT.put(0, "X-APP");
                RESULT.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                RESULT.put(2, "");
            }
        } catch (SSLException sslEx) {
            RESULT.put(0, "X-SSL");
            RESULT.put(1, sslEx.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            RESULT.put(2, "");
        } catch (Exception ex) {
            RESULT.put(0, "X-0013");
            RESULT.put(1, ex.getMessage());
            RESULT.put(2, "");
        }
        return RESULT;
    }


    /**
     * Image upload test; returns the default failure result.
     *
     * @param ImgStream Image data (not used)
     * @return Code, Message, Ticket
     */
    public SparseArray<String> TestImage(InputStream ImgStream) {
        // RESULT: Code, Message, Ticket
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        return RESULT;
    }

    /**
     * Multiple image upload test; returns the default failure result.
     *
     * @param mulitpartFileList Image streams with their names (not used)
     * @return Code, Message, Ticket
     */
    public SparseArray<String> TestImages(ListMultimap<InputStream, String> mulitpartFileList) {
        SparseArray<String> RESULT = new SparseArray<String>();

        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");

        return RESULT;
    }


    public JSONObject GetSQLResult(String SQL) {

        ResetGlobals();

        JSONObject json = null;

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String PREPPED_POST_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "QUERY");
                postParams.put("sql", SQL);

                json = HttpRequestJSON(PREPPED_POST_URL, AddGlobalParams(postParams, false), getMainPostObject().toString());

            } else {
                ErrorMessage.append("CODE: <b>" + "X-APP" + "</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>" + "X-0013" + "</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return json;
    }

    public JSONObject ExecuteSQLResult(String SQL) {

        ResetGlobals();

        JSONObject json = null;

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String PREPPED_POST_URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "QUERY");
                postParams.put("sql", SQL);

                json = HttpRequestJSON(PREPPED_POST_URL, AddGlobalParams(postParams, false), getMainPostObject().toString());

            } else {
                ErrorMessage.append("CODE: <b>" + "X-APP" + "</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>" + "X-0013" + "</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return json;
    }


    public String GENERATE_NUMBER(String NumMod, String NumTxTp) {
        ErrorMessage.setLength(0);

        String name = "";

        try {

            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                String PREPPED_POST_URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "GENERATE_NUMBER");
                postParams.put("mod", NumMod);
                postParams.put("txtp", NumTxTp);

                JSONObject json = HttpRequestJSON(PREPPED_POST_URL, AddGlobalParams(postParams, false), getMainPostObject().toString());

                if (json == null) {
                    ErrorMessage.append("CODE: <b>" + "X-NULL" + "</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                    return name;
                }

                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    name = Utils.JSON_String(json, "NUMBER");

                    SysNumbers number = new SysNumbers();
                    number.ModCode = NumMod;
                    number.TxTp = NumTxTp;
                    number.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    number.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    number.Number = Utils.String2Int(name);
                    number.FieldCode = "";

                    GLOBAL_SESSION.myDB.updateNumber(number);

                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }
                }

            } else {
                ErrorMessage.append("CODE: <b>" + "X-APP" + "</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            ErrorMessage.append("CODE: <b>" + "X-0013" + "</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return name;
    }

}
