package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

  /**
   * Extra hint text appended to the X-NULL message. It is read at that moment, so whatever was
   * appended before the call shows up there.
   */
  public final StringBuilder FailedResultTips = new StringBuilder();

  /**
   * Asks the server to release old licenses and reloads the system parameters
   * and access rights it returns.
   * <br/>
   * Index 0 holds the result code, index 1 the message.
   *
   * @return result values keyed by index
   */
  public SparseArray<String> ReleaseOldLicense(final AppProfile appProfile) {
    SparseArray<String> result = new SparseArray<>();
    // Defaults are "X-000" and "Failed To Connect". They survive only if no branch below
    // overwrites them, which the shown branches always do.
    result.put(0, "X-000");
    result.put(1, "Failed To Connect");
    result.put(2, "");
    final StringBuilder baseUrl = new StringBuilder();

    try {
      // A null profile is reported as X-APP without any network call. The message shows the
      // session's current app ID, not the profile's.
      if (appProfile != null) {
        // The base URL is protocol plus host plus "/". It is kept separately so the no-response
        // message can show the address that was tried.
        baseUrl.append(appProfile.ServerProtocol).append(appProfile.ServerHost).append("/");
        final StringBuilder MainURL = new StringBuilder().append(baseUrl);

        // basic URL path
        MainURL.append("V1/");
        // The app ID is upper-cased in the path, so "pos" and "POS" reach the same endpoint.
        MainURL.append("LOCAL-AUTH/").append(appProfile.AppID.toUpperCase())
            .append("/");
        JSONObject json;
        // A multimap allows the same POST field name to be sent more than once. AddGlobalParams
        // receives this map together with the profile.
        ListMultimap<String, String> postData = ArrayListMultimap.create();
        postData.put("action", "RELEASE_OLD_LICENSES");
        postData.put("client", appProfile.ServerCode);

        // send the request with the POST data
        json = HttpRequestJSON(appProfile, MainURL.toString(),
                               AddGlobalParams(postData, appProfile),
                               getMainPostObject().toString());

        // A null reply means no JSON came back at all. This is reported as X-NULL, together with
        // the base URL plus "V1/" and any text gathered in FailedResultTips.
        if (json != null) { // a response arrived
          if (json.has("CODE")) {
            // Only the code "0" (compared ignoring case) counts as success. Any other code returns
            // that code and the server message without touching stored parameters.
            if (json.getString("CODE").equalsIgnoreCase("0")){

              // Successful result layout: 0 code, 1 message, 2 to 15 the user, till and account
              // fields in the order put here, and 101 the change-password flag. Callers read these
              // by index, so renumbering breaks them.
              result.put(0, Utils.JSON_String(json, "CODE"));
              result.put(1, Utils.JSON_String(json, "MESSAGE"));
              result.put(2, Utils.JSON_String(json, "USERCODE"));
              result.put(3, Utils.JSON_String(json, "USERNAME"));
              result.put(4, Utils.JSON_String(json, "USERGROUP"));
              result.put(5, Utils.JSON_String(json, "USERSUPER"));
              result.put(6, Utils.JSON_String(json, "TILLNO"));
              result.put(7, Utils.JSON_String(json, "TILLMAC"));
              result.put(8, Utils.JSON_String(json, "TILLPORTNO"));
              result.put(9, Utils.JSON_String(json, "TILLATTACHSCALE"));
              result.put(10, Utils.JSON_String(json, "DEFACCOUNT"));
              result.put(11, Utils.JSON_String(json, "PRICECODE"));
              result.put(12, Utils.JSON_String(json, "CO"));
              result.put(13, Utils.JSON_String(json, "BRANCH"));
              result.put(14, Utils.JSON_String(json, "DEFSALESREP"));
              result.put(15, Utils.JSON_String(json, "DEFWH"));
              result.put(101, Utils.JSON_String(json, "CHANGE_PWD"));

              // Stored parameters and access rows are wiped before any section is parsed. If
              // parsing later throws, for example on a non-numeric key, the exception is caught as
              // X-0013. By then the tables are already empty, and the batch writes at the end
              // never run.
              GLOBAL_SESSION.myDB.clearSysParameter();
              GLOBAL_SESSION.myDB.clearSysAccess();

              JSONArray jsonArray;
              JSONObject jsonObject;
              String strSubAttr;
              SysParameter sysParameter;
              SysAccess sysAccess;
              List<SysParameter> updateSysParameter = new ArrayList<>();
              List<SysAccess> updateSysAccess = new ArrayList<>();

              // The in-memory map is cleared even when the response has no CO_PARAM. A successful
              // reply without this section therefore leaves the map empty rather than keeping the
              // old values. The same holds for every section below.
              GLOBAL_SESSION.CO_Param.clear();
              if (json.has("CO_PARAM")) {
                // The server may send each section either as an array of one-key objects or as a
                // single object of key/value pairs. The two shapes are persisted differently: the
                // array shape is queued for the batch insert, and the object shape is updated
                // immediately.
                if (json.get("CO_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("CO_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    // In array form each element is expected to be a one-entry object such as
                    // {"12":"Y"}, and only its first key is read. An empty element makes next()
                    // throw, which ends in X-0013. Any extra keys in an element are ignored.
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    // Company and branch come from the current session, not from the response.
                    // They must be set before this call, or the rows are stored under whatever the
                    // session holds.
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "CO";
                    // Keys must parse as decimal integers. A key like "A1" throws
                    // NumberFormatException, which ends in X-0013 with the parse message. The same
                    // number becomes both the stored paramNO and the in-memory map key.
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.CO_Param.put(Integer.parseInt(strSubAttr),
                                                jsonObject.getString(strSubAttr));
                  }
                } else {
                  // Object form: every key of the object is one parameter number. Iteration order
                  // follows the JSON object's key order, so when the same number appears in more
                  // than one section, the last write to the database wins.
                  jsonObject = json.getJSONObject("CO_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "CO";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.CO_Param.put(Integer.parseInt(strSubAttr),
                                                jsonObject.getString(strSubAttr));
                  }
                }
              }

              // BR_Param is cleared even when BR_PARAM is absent. A successful reply without this
              // section therefore leaves the map empty.
              GLOBAL_SESSION.BR_Param.clear();
              if (json.has("BR_PARAM")) {
                if (json.get("BR_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("BR_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "BR";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.BR_Param.put(Integer.parseInt(strSubAttr),
                                                jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("BR_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "BR";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.BR_Param.put(Integer.parseInt(strSubAttr),
                                                jsonObject.getString(strSubAttr));
                  }
                }
              }

              GLOBAL_SESSION.MOD_Param.clear();
              if (json.has("MOD_PARAM")) {
                if (json.get("MOD_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("MOD_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "MOD";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("MOD_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "MOD";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                }
              }

              GLOBAL_SESSION.USER_Param.clear();
              if (json.has("USER_PARAM")) {
                if (json.get("USER_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("USER_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "USER";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("USER_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "USER";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                }
              }

              GLOBAL_SESSION.VIP_Param.clear();
              if (json.has("VIP_PARAM")) {
                if (json.get("VIP_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("VIP_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "VIP";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("VIP_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "VIP";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                }
              }

              // USER_TIL_Param is cleared here but is not filled by either loop below.
              GLOBAL_SESSION.USER_TIL_Param.clear();
              if (json.has("USER_TIL_PARAM")) {
                if (json.get("USER_TIL_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("USER_TIL_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "USER_TIL";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    // Values from USER_TIL_PARAM go into the same in-memory map as USER_PARAM. A
                    // number present in both sections keeps whichever value was put last, and
                    // USER_TIL_PARAM is processed after USER_PARAM.
                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("USER_TIL_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "USER_TIL";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                }
              }

              GLOBAL_SESSION.DEB_Param.clear();
              if (json.has("DEB_PARAM")) {
                if (json.get("DEB_PARAM") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("DEB_PARAM");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "DEB";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    updateSysParameter.add(sysParameter);

                    GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("DEB_PARAM");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysParameter = new SysParameter();
                    sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysParameter.MODCODE = "DEB";
                    sysParameter.paramNO = Integer.parseInt(strSubAttr);
                    sysParameter.paramValue = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);

                    GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(strSubAttr),
                                                 jsonObject.getString(strSubAttr));
                  }
                }
              }

              // Access rows use the same two shapes as parameters but go to the access table and
              // the access maps. ModCode distinguishes "MOD" from "TIL" rows.
              GLOBAL_SESSION.MOD_Access.clear();
              if (json.has("MOD_ACCESS")) {
                if (json.get("MOD_ACCESS") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("MOD_ACCESS");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysAccess = new SysAccess();
                    sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysAccess.ModCode = "MOD";
                    sysAccess.AccessNo = Integer.parseInt(strSubAttr);
                    sysAccess.Option = jsonObject.getString(strSubAttr);
                    updateSysAccess.add(sysAccess);

                    GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("MOD_ACCESS");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysAccess = new SysAccess();
                    sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysAccess.ModCode = "MOD";
                    sysAccess.AccessNo = Integer.parseInt(strSubAttr);
                    sysAccess.Option = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysAccess(sysAccess);

                    GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                }
              }

              // TIL_Access is rebuilt from TIL_ACCESS alone and stored with ModCode "TIL". This
              // keeps its access numbers separate from the module access rows stored under "MOD".
              GLOBAL_SESSION.TIL_Access.clear();
              if (json.has("TIL_ACCESS")) {
                if (json.get("TIL_ACCESS") instanceof JSONArray) {
                  jsonArray = json.getJSONArray("TIL_ACCESS");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    strSubAttr = jsonObject.keys().next();

                    sysAccess = new SysAccess();
                    sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysAccess.ModCode = "TIL";
                    sysAccess.AccessNo = Integer.parseInt(strSubAttr);
                    sysAccess.Option = jsonObject.getString(strSubAttr);
                    updateSysAccess.add(sysAccess);

                    GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                } else {
                  jsonObject = json.getJSONObject("TIL_ACCESS");
                  for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    strSubAttr = iterator.next();

                    sysAccess = new SysAccess();
                    sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    sysAccess.ModCode = "TIL";
                    sysAccess.AccessNo = Integer.parseInt(strSubAttr);
                    sysAccess.Option = jsonObject.getString(strSubAttr);
                    GLOBAL_SESSION.myDB.updateSysAccess(sysAccess);

                    GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(strSubAttr),
                                                  jsonObject.getString(strSubAttr));
                  }
                }
              }

              // Rows gathered from array-shaped sections are written in one batch here.
              // Object-shaped sections were already written row by row inside their loops. Both
              // lists stay empty when every section arrives as an object.
              GLOBAL_SESSION.myDB.createSysParameter(updateSysParameter);
              GLOBAL_SESSION.myDB.createSysAccess(updateSysAccess);

              // Success returns early. The final put below would otherwise overwrite the user code
              // at index 2 with an empty string.
              return result;
            } else {
              // The MESSAGE key must be present, even if empty. If it is missing, getString throws
              // and the result becomes X-0013 instead of the server code.
              if (!json.getString("MESSAGE").isEmpty()) {
                result.put(0, json.getString("CODE"));
                result.put(1, json.getString("MESSAGE"));
              } else {
                result.put(0, json.getString("CODE"));
                // An empty message is replaced with a readable text that still carries the server
                // code in brackets.
                result.put(1,
                           "[CLOUD] Server returned code [" + Utils.JSON_String(json, "CODE") + "] with no message. " +
                           "Check GenChat service status.");
                // The non-zero-code branch does not return here. It falls through to the final put
                // and return below, so index 2 is reset to empty again.
                result.put(2, "");
              }
            }

          } else {
            // A reply without CODE is handed to ErrorJson, and its result is returned unchanged.
            return ErrorJson(json);
          }
        } else { // no response from the server
          result.put(0, "X-NULL");
          result.put(1,
                     "No response from the server (" +
                     baseUrl.toString() + "V1/)." + FailedResultTips);
          result.put(2, "");
          return result;
        }
      } else {
        result.put(0, "X-APP");
        result.put(1,
                   "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). " +
                   "Please register the app in Settings.");
        result.put(2, "");
        return result;
      }
    } catch (SSLException ex) {
      result.put(0, "X-SSL");
      result.put(1, ex.getMessage() + "<br/><br/>" +
                    "Current protocol: <b>" + GLOBAL_SESSION.HTTP_PROTOCOL + "</b>. " +
                    "Try switching to " +
                    (GLOBAL_SESSION.HTTP_PROTOCOL.contains("https") ? "<b>http://</b>" : "<b>https://</b>") +
                    " in Settings.");
    } catch (Exception ex) {
      result.put(0, "X-0013");
      result.put(1, ex.getMessage());
    }
    // Every path that reaches this point has index 2 cleared, so callers never see a stale user
    // code after a failure.
    result.put(2, "");
    return result;
  }
}
