package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public call clears state through ResetGlobals, then reports failure by appending HTML
 * fragments to ErrorMessage. The list methods never return null. An empty list can mean no rows or
 * a failure, so callers should check ErrorMessage to tell them apart.
 */
public class ServerConnection {
    public String ServerURL                                                                         ;
    /**
     * This is appended after the "No response from the server" text in each X-NULL message. Its
     * contents travel with that message, so they should be valid HTML like the fragments around
     * them.
     */
    public final StringBuilder          FailedResultTips                                = new StringBuilder();
    /**
     * Messages are HTML snippets using <b> and <br>, so whatever displays them has to render HTML
     * rather than plain text.
     */
    public StringBuilder                ErrorMessage                                    = new StringBuilder();

    /**
     * Unlike the list methods, this returns null both on the registration check and on an
     * exception. It also hands back the raw response without inspecting CODE, so the caller must
     * check it.
     */
    public JSONObject GetICCREPORTS(String OBS)
    {
        JSONObject response;
        String      serverUrlExt = "";
        // ResetGlobals runs before the registration check, so it applies on every exit path,
        // including the early returns.
        ResetGlobals();
        try
        {
            // The request URL and the global parameters both depend on the app being registered.
            // An empty CURRENT_APPID or CURRENT_MODULE stops the call before any network traffic.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return null;
            }
            // ServerURL is joined directly with this path, so it must end with "/". For example,
            // ServerURL "x/" and app id "ab12" give "x/V1/LOCAL-STOCK/AB12/".
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","ICCREPORTS");
            // The action-specific parameters go in first, then AddGlobalParams adds its own. Its
            // return value replaces params, so only the returned map is sent.
            params                      = AddGlobalParams(params,false);
            // This uses HttpRequest without a JSON body, while every other method here posts
            // getMainPostObject() through HttpRequestJSON.
            response                    = HttpRequest(ServerURL+serverUrlExt,params);
            return response;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // If the exception has no message, StringBuilder.append writes the text "null" here.
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return null;
        }
    }

    /**
     * The list starts empty and is returned on every path. On an error it holds whatever rows were
     * converted before the failure.
     */
    public List<GLGAccMaster> GetGLGAccMaster(String OBS, String Keywords)
    {
        List<GLGAccMaster>  GLGAccMasters                      = new ArrayList<>() ;
        JSONArray           ResultData                                     ;
        JSONObject          response,ResultItem                ;
        String              serverUrlExt           = ""        ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return GLGAccMasters;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","GLGACCMASTER");
            params.put("keyword",Keywords);
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            // A null response is treated as no reply from the server and is reported as X-NULL, as
            // distinct from an error code returned by the server.
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return GLGAccMasters;
            }
            // Only CODE "0" counts as success, compared without regard to case. With org.json,
            // getString throws when CODE is absent, so a reply without CODE ends up in the catch
            // block as X-0013.
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                // With org.json, get throws when RESULT is missing, which leads to X-0013. If
                // RESULT is present but not an array, the result is an empty list with no error
                // message.
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        // getJSONObject throws on an element that is not an object. That skips the
                        // remaining elements, and the rows already added are still returned from
                        // the catch block.
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { GLGAccMasters.add(JSONObjectConvert.JSON2GLGACCMASTER(ResultItem));}
                    }
                }
            }
            else
            {
                // The server's MESSAGE is shown when it is not empty; otherwise a generic retry
                // text is shown. In both cases the server's CODE is shown first.
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return GLGAccMasters;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return GLGAccMasters;
        }
    }

    /**
     * This works the same way as GetGLGAccMaster but uses the GLCATEGORY action and the
     * JSON2GLCATEGORY converter. The local list keeps the name GLGAccMasters.
     */
    public List<GLCAT> GetGLCAT(String OBS, String Keywords)
    {
        List<GLCAT>         GLGAccMasters                      = new ArrayList<>() ;
        JSONArray           ResultData                                     ;
        JSONObject          response,ResultItem                ;
        String              serverUrlExt           = ""        ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return GLGAccMasters;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","GLCATEGORY");
            params.put("keyword",Keywords);
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return GLGAccMasters;
            }
            // Only CODE "0" counts as success. A missing CODE or RESULT key throws and is reported
            // as X-0013.
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { GLGAccMasters.add(JSONObjectConvert.JSON2GLCATEGORY(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return GLGAccMasters;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return GLGAccMasters;
        }
    }

    /**
     * This uses the POSDAILYSUMMARY action with a date range sent as fromdate and todate. The _AP
     * and _YEAR variants send the same action and differ only in the names of the range keys.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_DATE(String OBS, String fromPeriod, String toPeriod)
    {
        List<POSDAILYSUMMARY>   POSDAILYSUMMARIES                       = new ArrayList<>() ;
        JSONArray               ResultData                                                  ;
        JSONObject              response,ResultItem                                         ;
        String                  serverUrlExt           = ""                                  ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return POSDAILYSUMMARIES;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","POSDAILYSUMMARY");
            // Both bounds are passed through as given, with no format or ordering check on the
            // client side.
            params.put("fromdate",fromPeriod);
            params.put("todate",toPeriod);
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return POSDAILYSUMMARIES;
            }
            // A CODE other than "0" fills ErrorMessage and returns an empty list.
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { POSDAILYSUMMARIES.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return POSDAILYSUMMARIES;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return POSDAILYSUMMARIES;
        }
    }

    /**
     * The range is sent as fromap and toap. The rest of the request and the parsing are the same
     * as in GetPOSDAILYSUMMARIES_DATE.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_AP(String OBS, String fromPeriod, String toPeriod)
    {
        List<POSDAILYSUMMARY>   POSDAILYSUMMARIES                       = new ArrayList<>() ;
        JSONArray               ResultData                                                  ;
        JSONObject              response,ResultItem                                         ;
        String                  serverUrlExt           = ""                                  ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return POSDAILYSUMMARIES;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","POSDAILYSUMMARY");
            params.put("fromap",fromPeriod);
            params.put("toap",toPeriod);
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return POSDAILYSUMMARIES;
            }
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { POSDAILYSUMMARIES.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return POSDAILYSUMMARIES;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return POSDAILYSUMMARIES;
        }
    }

    /**
     * The range is sent as fromyear and toyear. The rest of the request and the parsing are the
     * same as in GetPOSDAILYSUMMARIES_DATE.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_YEAR(String OBS, String fromPeriod, String toPeriod)
    {
        List<POSDAILYSUMMARY>   POSDAILYSUMMARIES                       = new ArrayList<>() ;
        JSONArray               ResultData                                                  ;
        JSONObject              response,ResultItem                                         ;
        String                  serverUrlExt           = ""                                  ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return POSDAILYSUMMARIES;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","POSDAILYSUMMARY");
            params.put("fromyear",fromPeriod);
            params.put("toyear",toPeriod);
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return POSDAILYSUMMARIES;
            }
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { POSDAILYSUMMARIES.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return POSDAILYSUMMARIES;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return POSDAILYSUMMARIES;
        }
    }

    /**
     * This uses the MOSTSOLDSTOCK action over a date range. stockCode, order and maxRecords are
     * sent as stockcode, order_by and max_records.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_DATE(String OBS, String fromPeriod, String toPeriod, String order, int maxRecords, String stockCode)
    {
        List<MOSTSOLDSTOCK>     MOSTSOLDSTOCKS                      = new ArrayList<>() ;
        JSONArray               ResultData                                                     ;
        JSONObject              response, ResultItem                                           ;
        String                  serverUrlExt           = ""                                     ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return MOSTSOLDSTOCKS;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","MOSTSOLDSTOCK");
            params.put("fromdate",fromPeriod);
            params.put("todate",toPeriod);
            params.put("stockcode",stockCode);
            params.put("order_by",order);
            // The number is sent as its decimal text, so 50 becomes "50". Zero or negative values
            // are sent unchanged.
            params.put("max_records", String.valueOf(maxRecords));
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return MOSTSOLDSTOCKS;
            }
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { MOSTSOLDSTOCKS.add(JSONObjectConvert.JSON2MOSTSOLDSTOCK(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return MOSTSOLDSTOCKS;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return MOSTSOLDSTOCKS;
        }
    }

    /**
     * This is the same request as GetMOSTSOLDSTOCKS_DATE, except the range is sent as fromap and
     * toap instead of fromdate and todate.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_AP(String OBS, String fromPeriod, String toPeriod, String order, int maxRecords, String stockCode)
    {
        List<MOSTSOLDSTOCK>     MOSTSOLDSTOCKS                      = new ArrayList<>() ;
        JSONArray               ResultData                                                     ;
        JSONObject              response, ResultItem                                           ;
        String                  serverUrlExt           = ""                                     ;
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()||GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");

                return MOSTSOLDSTOCKS;
            }
            serverUrlExt                = ("V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/");
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","MOSTSOLDSTOCK");
            params.put("fromap",fromPeriod);
            params.put("toap",toPeriod);
            params.put("stockcode",stockCode);
            params.put("order_by",order);
            params.put("max_records", String.valueOf(maxRecords));
            params                      = AddGlobalParams(params,false);
            response                    = HttpRequestJSON(ServerURL+serverUrlExt,params,getMainPostObject().toString());
            if(response==null)
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
                return MOSTSOLDSTOCKS;
            }
            // Only CODE "0" fills the list. Any other code leaves it empty and writes the server's
            // CODE and MESSAGE into ErrorMessage.
            if(response.getString("CODE").equalsIgnoreCase("0"))
            {
                if(response.get("RESULT") instanceof JSONArray)
                {
                    ResultData                  = response.getJSONArray("RESULT");
                    for(int i=0;i<ResultData.length();i++)
                    {
                        ResultItem              = ResultData.getJSONObject(i);
                        if(ResultItem!=null) { MOSTSOLDSTOCKS.add(JSONObjectConvert.JSON2MOSTSOLDSTOCK(ResultItem));}
                    }
                }
            }
            else
            {
                if(!response.getString("MESSAGE").isEmpty())
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }
                else
                {
                    ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }

            return MOSTSOLDSTOCKS;
        }
        catch (Exception e)
        {
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");

            return MOSTSOLDSTOCKS;
        }
    }

}
