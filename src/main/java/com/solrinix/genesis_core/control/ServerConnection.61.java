package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"unused"})

public class ServerConnection
{

    public String ServerURL;

    // This field is final, so its builder object is never replaced, though its contents can still
    // change. ErrorMessage can be reassigned.
    public final StringBuilder FailedResultTips = new StringBuilder();
    // Each request method appends its error text here. Callers read it after the call to find out
    // why a result is empty or null.
    public StringBuilder ErrorMessage = new StringBuilder();

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=FLTEMPLOYEES.
     * @param TAG TAG is not used by this request.
     * @param KEYWORD KEYWORD is [CHAR] Search by related data.
     * @param GROUP GROUP is [CHAR] Search by employees of this role.
     * @param PAGENO PAGENO is [INTEGER] The page number to be returned.
     * @param PAGEMAX PAGEMAX is [INTEGER] The max page to be returned.
     * @param PAGINATION PAGINATION is [BOOLEAN] true for pagination, false for not.
     * @param STATUS STATUS is [Array] of [String] The array of all selected status for filtering records.
     * @return if ever there's an error, check ErrorMessage for detail.
     */

    public List<FLTEMPLOYEES> GetFLTEMPLOYEES(String TAG, String KEYWORD, String GROUP, int PAGENO, int PAGEMAX, boolean PAGINATION, String[] STATUS)
    {
        // The list is created before the try block, so the caller always gets a non-null list,
        // even on any failure path. Errors are reported only through ErrorMessage.
        List<FLTEMPLOYEES> RetObj = new ArrayList<>();

        // Reset globals.

        ResetGlobals();

        try
        {
            // Both the app id and the module must be set before any request is made. If either is
            // empty, the method reports X-APP and returns without a network call. The app id is
            // also part of the URL, so it must not be empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    InData.put("action", "FLTEMPLOYEES");
                    InData.put("keyword", KEYWORD);
                    InData.put("role", GROUP);

                    // STATUS is iterated directly, so a null array throws here. The catch block
                    // then reports it as code X-0013 and an empty list is returned. An empty array
                    // adds no "status[]" entries at all. Each value becomes its own repeated
                    // "status[]" entry, which is why a ListMultimap is used instead of a plain
                    // map. For example, {"A","B"} sends status[]=A and status[]=B.
                    for (String value : STATUS)
                    {
                        InData.put("status[]", value);
                    }

                    InData.put("page", String.valueOf(PAGENO));
                    InData.put("pagemax", String.valueOf(PAGEMAX));
                    InData.put("pagination", (PAGINATION ? "Y" : "N"));
                }

                // Shared parameters are merged in after the request-specific ones, and the
                // returned multimap replaces InData. Any entry that must reach the server has to
                // be added before this call.
                InData = AddGlobalParams(InData, false);

                // The request sends the query parameters and, separately, the main post object
                // serialized as a string. A null return means no usable reply and is handled as
                // X-NULL below.
                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    // getString throws if CODE is absent, so a reply without CODE ends in the
                    // X-0013 branch, not the server-error branch. Only "0" counts as success. Any
                    // other value, even an empty string, is treated as a server-side failure.
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        // A success reply whose RESULT is not a JSONArray, such as an object or a
                        // string, yields an empty list with no ErrorMessage text. Callers should
                        // not treat an empty list as proof of an error. A missing RESULT key
                        // throws instead and is reported as X-0013.
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                // Entries are added in server order. Null entries are skipped, so
                                // the list can be shorter than the server array.
                                if (Obj != null)
                                {
                                    RetObj.add(JSONObjectConvert.JSON2FLTEMPLOYEES(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            // ErrorMessage is built as HTML fragments with <b> and <br>, so
                            // whatever displays it must render HTML. Server text is inserted as
                            // is.
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    // SetGlobals runs for both a success code and an error code, so response-level
                    // state is taken from every parsed reply. It does not run when Result is null
                    // or when an exception is thrown before this point.
                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended after the server address, so any hint collected
                    // about the failed call shows up in the same message.
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            // Every exception in this method, including JSON parsing, missing keys and conversion
            // failures, ends up here. It is logged and reported as X-0013, so no exception reaches
            // the caller. Any items converted before the failure stay in the returned list.
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // The exception message may be null, in which case the text "null" is appended.
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=FLTVEHICLES.
     * @param TAG TAG is not used by this request.
     * @param KEYWORD KEYWORD is [CHAR] Search by related data.
     * @param PAGENO PAGENO is [INTEGER] The page number to be returned.
     * @param PAGEMAX PAGEMAX is [INTEGER] The max page to be returned.
     * @param PAGINATION PAGINATION is [BOOLEAN] true for pagination, false for not.
     * @param STATUS STATUS is [Array] of [String] The array of all selected status for filtering records.
     * @return if ever there's an error, check ErrorMessage for detail.
     */

    public List<FLTVEHICLES> GetFLTVEHICLES(String TAG, String KEYWORD, int PAGENO, int PAGEMAX, boolean PAGINATION, String[] STATUS)
    {
        List<FLTVEHICLES> RetObj = new ArrayList<>();

        // Reset globals.

        ResetGlobals();

        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                // Vehicles use the same LOCAL-GET path as employees, and only the action value
                // tells the two requests apart on the server side.
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    InData.put("action", "FLTVEHICLES");
                    InData.put("keyword", KEYWORD);

                    for (String value : STATUS)
                    {
                        InData.put("status[]", value);
                    }

                    InData.put("page", String.valueOf(PAGENO));
                    InData.put("pagemax", String.valueOf(PAGEMAX));
                    InData.put("pagination", (PAGINATION ? "Y" : "N"));
                }

                InData = AddGlobalParams(InData, false);

                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                if (Obj != null)
                                {
                                    RetObj.add(JSONObjectConvert.JSON2FLTVEHICLES(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=TRIPS.
     * @param TAG TAG is not used by this request.
     * @param KEYWORD KEYWORD is [CHAR] Search by related data.
     * @param PAGENO PAGENO is [INTEGER] The page number to be returned.
     * @param PAGEMAX PAGEMAX is [INTEGER] The max page to be returned.
     * @param PAGINATION PAGINATION is [BOOLEAN] true for pagination, false for not.
     * @param STATUS STATUS is [Array] of [String] The array of all selected status for filtering records.
     * @return if ever there's an error, check ErrorMessage for detail.
     */
    public List<DeliveryTrip> GetDeliveryTrips(String TAG, String KEYWORD, int PAGENO, int PAGEMAX, boolean PAGINATION, String[] STATUS)
    {
        List<DeliveryTrip> RetObj = new ArrayList<>();

        // Reset globals.

        ResetGlobals();

        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                // GetDeliveryTrip sends this same "TRIPS" action but filters by sheetno instead of
                // paging. The server tells the list request and the single-trip request apart only
                // by which parameters are present.
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    InData.put("action", "TRIPS");
                    InData.put("keyword", KEYWORD);

                    for (String value : STATUS)
                    {
                        InData.put("status[]", value);
                    }

                    InData.put("page", String.valueOf(PAGENO));
                    InData.put("pagemax", String.valueOf(PAGEMAX));
                    InData.put("pagination", (PAGINATION ? "Y" : "N"));
                }

                InData = AddGlobalParams(InData, false);

                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                if (Obj != null)
                                {
                                    RetObj.add(JSONObjectConvert.JSON2DeliveryTrip(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=TRIP-LOGS.
     * @param TAG TAG is not used by this request.
     * @param SHEETNO SHEETNO is [CHAR] Search by SHEETNO related logs.
     * @param DISPATCHNO DISPATCHNO is [INTEGER] Search by DISPATCHNO related logs.
     * @param DOCTP DOCTP is [CHAR] Search by related data within the DOCNO/DOCTP.
     * @param DOCNO DOCNO is [CHAR] Search by related data within the DOCNO/DOCTP.
     * @param PAGENO PAGENO is [INTEGER] The page number to be returned.
     * @param PAGEMAX PAGEMAX is [INTEGER] The max page to be returned.
     * @param PAGINATION PAGINATION is [BOOLEAN] true for pagination, false for not.
     * @param STATUS STATUS is [Array] of [String] The array of all selected actions for filtering records.
     * @return if ever there's an error, check ErrorMessage for detail.
     */
    public List<DeliveryTripLog> GetDeliveryTripLogs(String TAG, String SHEETNO, int DISPATCHNO, String DOCTP, String DOCNO, int PAGENO, int PAGEMAX, boolean PAGINATION, String[] STATUS)
    {
        List<DeliveryTripLog> RetObj = new ArrayList<>();

        // Reset globals.

        ResetGlobals();

        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    InData.put("action", "TRIP-LOGS");
                    InData.put("sheetno", SHEETNO);
                    // The DOCTP argument goes out under the key "txtp". The server expects that
                    // key, so renaming it to match the parameter would change the request.
                    InData.put("txtp", DOCTP);// DOCTP
                    InData.put("docno", DOCNO);// DOCNO
                    // DISPATCHNO is always sent, so a value of 0 still goes out as "0" rather than
                    // being left off.
                    InData.put("dispatchno", String.valueOf(DISPATCHNO));

                    // Same repeated-key rule as the other lists, but the key here is "actions[]",
                    // not "status[]". For trip logs, STATUS filters by action. A null array is
                    // reported as X-0013, and an empty one sends no action filter.
                    for (String value : STATUS)
                    {
                        InData.put("actions[]", value);
                    }

                    InData.put("page", String.valueOf(PAGENO));
                    InData.put("pagemax", String.valueOf(PAGEMAX));
                    InData.put("pagination", (PAGINATION ? "Y" : "N"));
                }

                InData = AddGlobalParams(InData, false);

                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                if (Obj != null)
                                {
                                    RetObj.add(JSONObjectConvert.JSON2DeliveryTripLog(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=TRIP-IMAGES.
     * @param TAG TAG is not used by this request.
     * @param SHEETNO SHEETNO is [CHAR] Search by SHEETNO related images.
     * @param DISPATCHNO DISPATCHNO is [INTEGER] Search by DISPATCHNO related images.
     * @param DOCTP DOCTP is [CHAR] Search by related data within the DOCNO/DOCTP.
     * @param DOCNO DOCNO is [CHAR] Search by related data within the DOCNO/DOCTP.
     * @param GROUP GROUP is [CHAR] Search by related images of this group.
     * @param PAGENO PAGENO is [INTEGER] The page number to be returned.
     * @param PAGEMAX PAGEMAX is [INTEGER] The max page to be returned.
     * @param PAGINATION PAGINATION is [BOOLEAN] true for pagination, false for not.
     * @return if ever there's an error, check ErrorMessage for detail.
     */
    public List<ComboItem> GetDeliveryTripImages(String TAG, String SHEETNO, int DISPATCHNO, String DOCTP, String DOCNO, String GROUP, int PAGENO, int PAGEMAX, boolean PAGINATION)
    {
        List<ComboItem> RetObj = new ArrayList<>();

        // Reset globals.

        ResetGlobals();

        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    // This request has no status filter. Images are narrowed down by sheet,
                    // document, dispatch number and group.
                    InData.put("action", "TRIP-IMAGES");
                    InData.put("sheetno", SHEETNO);
                    InData.put("txtp", DOCTP);// DOCTP
                    InData.put("docno", DOCNO);// DOCNO
                    InData.put("dispatchno", String.valueOf(DISPATCHNO));
                    InData.put("group", GROUP);
                    InData.put("page", String.valueOf(PAGENO));
                    InData.put("pagemax", String.valueOf(PAGEMAX));
                    InData.put("pagination", (PAGINATION ? "Y" : "N"));
                }

                InData = AddGlobalParams(InData, false);

                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                if (Obj != null)
                                {
                                    // Each image entry is converted to a ComboItem instead of a
                                    // dedicated model type.
                                    RetObj.add(JSONObjectConvert.JSON2TRIPIMG(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }

    /***
     * Gets data from the cloud server (V1/LOCAL-GET/) with action=TRIPS.
     * @param TAG TAG is not used by this request.
     * @param SHEETNO CHAR - The SHEETNO to filter.
     * @return if ever there's an error, check ErrorMessage for detail.
     */
    public DeliveryTrip GetDeliveryTrip(String TAG, String SHEETNO)
    {
        // The result stays null unless a trip is found, so callers must check for null before
        // using it.
        DeliveryTrip RetObj = null;

        // Reset globals.

        ResetGlobals();

        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
            }
            else
            {
                String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> InData = ArrayListMultimap.create();
                {
                    InData.put("action", "TRIPS");
                    // No page parameters are sent. The server decides how many rows come back, and
                    // only the first one is used.
                    InData.put("sheetno", SHEETNO);
                }

                InData = AddGlobalParams(InData, false);

                JSONObject Result = HttpRequestJSON(URL, InData, getMainPostObject().toString());

                if (Result != null)
                {
                    if (Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray JsonArray = Result.getJSONArray("RESULT");

                            for (int i = 0; i < JsonArray.length(); i++)
                            {
                                JSONObject Obj = JsonArray.getJSONObject(i);

                                if (Obj != null)
                                {
                                    // Only the first non-null entry of RESULT is converted, and
                                    // the loop stops there. If the server sends several trips for
                                    // one SHEETNO, the rest are ignored. If RESULT is empty, not
                                    // an array, or holds only nulls, the method returns null with
                                    // ErrorMessage left empty, so callers cannot tell "not found"
                                    // from an error by the message alone.
                                    RetObj = JSONObjectConvert.JSON2DeliveryTrip(Obj);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        // Code != 0, means something went wrong on server side.

                        if (!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                        }
                    }

                    SetGlobals(Result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("ServerConnection", ex.getMessage(), ex);

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RetObj;
    }
}
