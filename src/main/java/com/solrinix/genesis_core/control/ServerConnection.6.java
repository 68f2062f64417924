package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;

import javax.net.ssl.SSLException;
import org.json.JSONObject;

/**
 * Wraps calls to the cloud service. Every public method returns a SparseArray whose slot 0 is a
 * result code and slot 1 a message. Slot 2 and any higher slots hold payload on success and ""
 * otherwise. A code of "0", compared ignoring case, means success.
 */
public class ServerConnection {

    /**
     * Text appended to every "No response from the server" message. Because the message is built
     * by string concatenation, it captures whatever this builder holds at that moment.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Base URL for RemoveFCM only. It must end with "/", because "V1/..." is appended directly.
     */
    public String ServerURL;


    /**
     * Asks the service to remove this device's FCM registration for the current user. It never
     * throws: failures come back as X-APP, X-NULL, X-SSL, X-0013 or the server's own code.
     */
    public SparseArray<String> RemoveFCM() {
        // These defaults are what the caller sees if nothing later overwrites them.
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0, "X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");

        try {

            // The profile check runs before the app id check, so a missing profile reports X-APP
            // even when an app id is set.
            if (GLOBAL_SESSION.CurrentProfile == null) {
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }

            // The app id is upper-cased for the path, so "abc" and "ABC" reach the same endpoint.
            String Service_URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "REMOVE_FCM");

            data.put("deviceuser", GLOBAL_SESSION.CURRENT_USERCODE);
            data.put("devicetype", "ANDROID");
            data.put("ISCLIENT", "N");
            JSONObject dataPost = getMainPostObject();
            JSONObject response = HttpRequestJSON(Service_URL,AddGlobalParams(data, false), dataPost.toString());
            if (response != null) {
                // getString throws when CODE or MESSAGE is absent. That exception lands in the
                // generic catch as X-0013 with the JSON error text.
                if (response.getString("CODE").equalsIgnoreCase("0")) {
                    String  CODE = Utils.JSON_String(response,"CODE");
                    String  MESSAGE = Utils.JSON_String(response,"MESSAGE");
                    retVal.put(0, CODE);
                    retVal.put(1, MESSAGE);
                    retVal.put(2, "");
                } else {
                    // A failure with an empty MESSAGE still keeps the server's code in slot 0.
                    // Only the text is replaced.
                    if(!response.getString("MESSAGE").isEmpty()) {
                        retVal.put(0, Utils.JSON_String(response,"CODE"));
                        retVal.put(1, Utils.JSON_String(response,"MESSAGE"));
                        retVal.put(2, "");
                    }else{
                        retVal.put(0, Utils.JSON_String(response,"CODE"));
                        retVal.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(response,"CODE") + "] with no message. Check GenChat service status.");
                        retVal.put(2, "");
                    }
                }
            } else {
                retVal.put(0, "X-NULL");
                retVal.put(1, "The cloud service did not return a result. Please try again.");
                retVal.put(2, "");
            }
        } catch (javax.net.ssl.SSLException e) {
            retVal.put(0, "X-SSL");
            retVal.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL
                    + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            retVal.put(2, "");
        }catch(Exception e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;

    }



    /**
     * Fetches the store record for the current app. On success, slots 2 to 9 hold VERSION,
     * APPLINK, IOSLINK, URL, REVIEW_VERSION, MIN_PLATFORM_VERSION, CRITICAL and NOTES, in that
     * order. Callers index by these positions, so reordering the puts changes their meaning.
     */
    public SparseArray<String> CheckVersion(){
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0,"X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try{
            // Both the app id and the module must be non-empty. Otherwise no request is sent.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }
            String Service_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/V1/GET-APPSTORE/";
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "APP_VERSION");
            data.put("app_id", GLOBAL_SESSION.CURRENT_APPID);
            JSONObject dataPost = getMainPostObject();
            JSONObject jsonObj = HttpRequestJSON(Service_URL, AddGlobalParams(data, false), dataPost.toString());
            if(jsonObj != null){
                // A reply without CODE is not in the expected shape and is handed to ErrorJson,
                // whose array is returned as is.
                if(jsonObj.has("CODE")) {
                    if (jsonObj.getString("CODE").equalsIgnoreCase("0")) {
                        String CODE = Utils.JSON_String(jsonObj, "CODE");
                        String MESSAGE = Utils.JSON_String(jsonObj, "MESSAGE");
                        String VERSION = Utils.JSON_String(jsonObj, "VERSION");
                        String REVIEW_VERSION = Utils.JSON_String(jsonObj, "REVIEW_VERSION");
                        String URL = Utils.JSON_String(jsonObj, "URL");
                        String CRITICAL = Utils.JSON_String(jsonObj, "CRITICAL");
                        String NOTES = Utils.JSON_String(jsonObj, "NOTES");
                        String MIN_PLATFORM_VERSION = Utils.JSON_String(jsonObj, "MIN_PLATFORM_VERSION");
                        String APPLINK = Utils.JSON_String(jsonObj, "APPLINK");
                        String IOSLINK = Utils.JSON_String(jsonObj, "IOSLINK");


                        // Slot order here differs from the order the fields are read in. The
                        // positions below are the contract.
                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                        retVal.put(2, VERSION);
                        retVal.put(3, APPLINK);
                        retVal.put(4, IOSLINK);
                        retVal.put(5, URL);
                        retVal.put(6, REVIEW_VERSION);
                        retVal.put(7, MIN_PLATFORM_VERSION);
                        retVal.put(8, CRITICAL);
                        retVal.put(9, NOTES);
                    } else {
                        if (!jsonObj.getString("MESSAGE").isEmpty()){
                            retVal.put(0,  Utils.JSON_String(jsonObj, "CODE"));
                            retVal.put(1, Utils.JSON_String(jsonObj, "MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  Utils.JSON_String(jsonObj, "CODE"));
                            retVal.put(1, "The cloud service did not explain what went wrong. Please try again.");
                            retVal.put(2, "");
                        }

                    }
                }else{
                    return ErrorJson(jsonObj);
                }
            }
            else{
                retVal.put(0,"X-NULL");
                retVal.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + FailedResultTips);
                retVal.put(2,"");
            }
        }catch(javax.net.ssl.SSLException e){
            retVal.put(0,"X-SSL");
            retVal.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL
                    + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            retVal.put(2, "");
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;

    }

    /**
     * Records sNewVersion as the app's new store version. On success, slot 2 is STATUS and slot 3
     * is COMMENT.
     */
    public SparseArray<String> UpdateVersion(String sNewVersion){
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0,"X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }
            // No "/" is inserted between CLOUDHOST and "V1", unlike CheckVersion. The resulting
            // URL therefore depends on whether CLOUDHOST ends with a slash.
            String Service_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "V1/PUT-APPSTORE/";
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "SAVE_APP_VERSION");
            data.put("code", GLOBAL_SESSION.CURRENT_APPID);
            data.put("n_version", sNewVersion);
            JSONObject dataPost = getMainPostObject();
            JSONObject jsonObj = HttpRequestJSON(Service_URL, AddGlobalParams(data, false), dataPost.toString());
            if(jsonObj != null){
                if(jsonObj.has("CODE")) {
                    // On success STATUS and COMMENT are read with getString, so a success reply
                    // missing either one is reported as X-0013.
                    if (jsonObj.getString("CODE").equalsIgnoreCase("0")){
                        String CODE = jsonObj.getString("CODE");
                        String MESSAGE = jsonObj.getString("MESSAGE");
                        String STATUS = jsonObj.getString("STATUS");
                        String COMMENT = jsonObj.getString("COMMENT");

                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                        retVal.put(2,STATUS);
                        retVal.put(3,COMMENT);
                    } else {
                        if (!jsonObj.getString("MESSAGE").isEmpty()){
                            retVal.put(0,  Utils.JSON_String(jsonObj, "CODE"));
                            retVal.put(1, Utils.JSON_String(jsonObj, "MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  Utils.JSON_String(jsonObj, "CODE"));
                            retVal.put(1, "The cloud service did not explain what went wrong. Please try again.");
                            retVal.put(2, "");
                        }

                    }
                }else{
                    return ErrorJson(jsonObj);
                }
            }
            else{
                retVal.put(0,"X-NULL");
                retVal.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + FailedResultTips);
                retVal.put(2,"");
            }
        }catch(javax.net.ssl.SSLException e){
            retVal.put(0,"X-SSL");
            retVal.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL
                    + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            retVal.put(2, "");
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;

    }

    /**
     * Opens a till through the PUBLIC endpoint. On success, slot 2 is KEY and slot 3 is
     * DISPLAY_KEY. This method has no SSL-specific catch, so TLS failures arrive as X-0013 with
     * the exception text.
     */
    public SparseArray<String> OpenOfflineTill(String AppServicer, String COMPANY, String BRANCH, String TILLNO, String CASHIER, double OPENFLOAT){
        String Service_URL = "";
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0, "X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }
            Service_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "open_till");
            data.put("appid", GLOBAL_SESSION.CURRENT_APPID);
            data.put("account", AppServicer);
            data.put("co", COMPANY);
            data.put("branch", BRANCH);
            data.put("tillno", TILLNO);
            data.put("cashier", CASHIER);
            // amounts are sent scaled by 10000
            data.put("openfloat",String.valueOf(OPENFLOAT *10000));
            JSONObject dataPost = getMainPostObject();
            JSONObject response = HttpRequestJSON(Service_URL, AddGlobalParams(data, false), dataPost.toString());
            if (response != null) {
                if(response.has("CODE")) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        String CODE = response.getString("CODE");
                        String MESSAGE = response.getString("MESSAGE");
                        String KEY = response.getString("KEY");
                        String DISPLAY_KEY = response.getString("DISPLAY_KEY");

                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                        retVal.put(2, KEY);
                        retVal.put(3, DISPLAY_KEY);
                    } else {
                        if (!response.getString("MESSAGE").isEmpty()){
                            retVal.put(0,  Utils.JSON_String(response, "CODE"));
                            retVal.put(1, Utils.JSON_String(response, "MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  Utils.JSON_String(response, "CODE"));
                            retVal.put(1, "The cloud service did not explain what went wrong. Please try again.");
                            retVal.put(2, "");
                        }

                    }
                }else{
                    return ErrorJson(response);
                }
            } else {
                retVal.put(0, "X-NULL");
                retVal.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + FailedResultTips);
                retVal.put(2, "");
            }
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;
    }

    /**
     * Closes a till identified by OPENKEY, the opening key used by this till call. Every amount is
     * scaled the same way as OPENFLOAT in OpenOfflineTill. On success, slots 2 and 3 are KEY and
     * DISPLAY_KEY, the same as when opening.
     */
    public SparseArray<String> CloseOfflineTill(String AppServicer, String COMPANY, String BRANCH, String TILLNO, String OPENKEY, double CLOSEFLOAT, double CASH, double CHEQUES, double CREDITCARDS, double VOUCHERS, double TRANSFERS, double TENDERAMOUNT1, double TENDERAMOUNT2, double TENDERAMOUNT3, double TENDERAMOUNT4){
        String Service_URL = "";
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0, "X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }
            Service_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "close_till");
            data.put("appid", GLOBAL_SESSION.CURRENT_APPID);
            data.put("account", AppServicer);
            data.put("co", COMPANY);
            data.put("branch", BRANCH);
            data.put("tillno", TILLNO);
            data.put("openkey", OPENKEY);
            // amounts are sent scaled by 10000
            data.put("closefloat",String.valueOf(CLOSEFLOAT *10000));
            // Each tender amount uses the same factor. For example, a CASH of 0.25 is sent as
            // "2500.0".
            data.put("cash",String.valueOf(CASH *10000));
            data.put("cheques",String.valueOf(CHEQUES *10000));
            data.put("creditcards",String.valueOf(CREDITCARDS *10000));
            data.put("vouchers",String.valueOf(VOUCHERS *10000));
            data.put("transfers",String.valueOf(TRANSFERS *10000));
            data.put("tenderamount1",String.valueOf(TENDERAMOUNT1 *10000));
            data.put("tenderamount2",String.valueOf(TENDERAMOUNT2 *10000));
            data.put("tenderamount3",String.valueOf(TENDERAMOUNT3 *10000));
            data.put("tenderamount4",String.valueOf(TENDERAMOUNT4 *10000));

            JSONObject dataPost = getMainPostObject();
            JSONObject response = HttpRequestJSON(Service_URL, AddGlobalParams(data, false), dataPost.toString());
            if (response != null) {
                if(response.has("CODE")) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        String CODE = response.getString("CODE");
                        String MESSAGE = response.getString("MESSAGE");
                        String KEY = response.getString("KEY");
                        String DISPLAY_KEY = response.getString("DISPLAY_KEY");

                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                        retVal.put(2, KEY);
                        retVal.put(3, DISPLAY_KEY);
                    } else {
                        if (!response.getString("MESSAGE").isEmpty()){
                            retVal.put(0,  Utils.JSON_String(response, "CODE"));
                            retVal.put(1, Utils.JSON_String(response, "MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  Utils.JSON_String(response, "CODE"));
                            retVal.put(1, "The cloud service did not explain what went wrong. Please try again.");
                            retVal.put(2, "");
                        }

                    }
                }else{
                    return ErrorJson(response);
                }
            } else {
                retVal.put(0, "X-NULL");
                retVal.put(1, "No response from the server (" + GLOBAL_SESSION.CLOUDHOST + ")." + FailedResultTips);
                retVal.put(2, "");
            }
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;
    }

    /**
     * Triggers the "DB" setup action against the host in appProfile rather than the session host.
     * A null profile yields X-APP without a request. On success only slots 0 and 1 are set.
     */
    public SparseArray<String> Admin_DB_SETUP(AppProfile appProfile){
        String Service_URL = "";
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0,"X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try {
            if(appProfile == null){
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }

            Service_URL = appProfile.ServerProtocol + appProfile.ServerHost +"/";
            // The URL without the setup path is kept so that the no-response message can name the
            // server root plus "V1/".
            String baseURL =  Service_URL;
            Service_URL =  Service_URL + "V1/SETUP/" + appProfile.AppID.toUpperCase()+"/";

            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "DB");
            JSONObject dataPost = getMainPostObject();
            // The profile-aware overloads are used, so the request goes through the given profile
            // rather than only the global session.
            JSONObject response = HttpRequestJSON(appProfile, Service_URL, AddGlobalParams(data, appProfile), dataPost.toString());
            if (response != null) {
                if(response.has("CODE")) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        String CODE = Utils.JSON_String(response, "CODE");
                        String MESSAGE = Utils.JSON_String(response, "MESSAGE");
                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                    }else{
                        if (!response.getString("MESSAGE").isEmpty()){
                            // These getString calls throw if CODE is absent, but the has("CODE")
                            // check above already guarantees it.
                            retVal.put(0,  response.getString("CODE"));
                            retVal.put(1, response.getString("MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  response.getString("CODE"));
                            retVal.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(response, "CODE") + "] with no message. Check GenChat service status.");
                            retVal.put(2, "");
                        }
                    }
                }else{
                    return ErrorJson(response);
                }
            } else {
                retVal.put(0, "X-NULL");
                retVal.put(1, "No response from the server (" + baseURL + "V1/)." + FailedResultTips);
                retVal.put(2, "");
            }
        }catch(javax.net.ssl.SSLException e){
            retVal.put(0,"X-SSL");
            // The protocol shown and suggested in this hint comes from GLOBAL_SESSION, not from
            // appProfile.ServerProtocol.
            retVal.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL
                    + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            retVal.put(2, "");
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;
    }

    /**
     * Same flow as Admin_DB_SETUP but sends action "DBRECORDS" to the same SETUP path. The two
     * differ only in that action value.
     */
    public SparseArray<String> Admin_DATA_SETUP(AppProfile appProfile){
        String Service_URL = "";
        SparseArray<String> retVal = new SparseArray<>();
        retVal.put(0,"X-000");
        retVal.put(1, "Failed To Connect");
        retVal.put(2, "");
        try {
            if(appProfile == null){
                retVal.put(0, "X-APP");
                retVal.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                retVal.put(2, "");
                return retVal;
            }

            Service_URL = appProfile.ServerProtocol + appProfile.ServerHost +"/";
            String baseURL =  Service_URL;
            Service_URL =  Service_URL + "V1/SETUP/" + appProfile.AppID.toUpperCase()+"/";

            ListMultimap<String, String> data = ArrayListMultimap.create();
            data.put("action", "DBRECORDS");
            JSONObject dataPost = getMainPostObject();
            JSONObject response = HttpRequestJSON(appProfile, Service_URL, AddGlobalParams(data, appProfile), dataPost.toString());
            if (response != null) {
                if(response.has("CODE")) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        String CODE = Utils.JSON_String(response, "CODE");
                        String MESSAGE = Utils.JSON_String(response, "MESSAGE");
                        retVal.put(0, CODE);
                        retVal.put(1, MESSAGE);
                    }else{
                        if (!response.getString("MESSAGE").isEmpty()){
                            retVal.put(0,  response.getString("CODE"));
                            retVal.put(1, response.getString("MESSAGE"));
                            retVal.put(2, "");
                        }else{
                            retVal.put(0,  response.getString("CODE"));
                            retVal.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(response, "CODE") + "] with no message. Check GenChat service status.");
                            retVal.put(2, "");
                        }
                    }
                }else{
                    return ErrorJson(response);
                }
            } else {
                retVal.put(0, "X-NULL");
                retVal.put(1, "No response from the server (" + baseURL + "V1/)." + FailedResultTips);
                retVal.put(2, "");
            }
        }catch(javax.net.ssl.SSLException e){
            retVal.put(0,"X-SSL");
            retVal.put(1, e.getMessage() + "<br/><br/>Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL
                    + "</b>. Try switching to " + (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") + " in Settings.");
            retVal.put(2, "");
        }catch(Throwable e){
            retVal.put(0,"X-0013");
            retVal.put(1,e.getMessage());
            retVal.put(2,"");
        }
        return retVal;
    }

}
