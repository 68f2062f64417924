package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKGRVDScan;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKMstRolls;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;

    /**
     * All messages are built as HTML fragments and are appended rather than assigned. Nothing
     * shown in this class clears the builder.
     */
    public StringBuilder ErrorMessage = new StringBuilder("");

    public final StringBuilder FailedResultTips = new StringBuilder();

    /*
        STOCK ROLLS
     */
    public List<STKMstRolls> GetStockRolls(boolean MEM_RESET, String CO, String BR, String STOCKCODE, String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<STKMstRolls> listSTOCKROLLS = new ArrayList<>();
        // ResetGlobals runs first, before the registration check, so it also runs on calls that
        // return early.
        this.ResetGlobals();

        try {
            // Both values must be set before any request is built, even though only CURRENT_APPID
            // goes into the URL. This check returns before any network call.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listSTOCKROLLS;
            }

            // ServerURL is joined as-is, so it must end with a slash. For example, "host/api/"
            // with app id "ab1" gives "host/api/V1/LOCAL-STOCK/AB1/".
            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // A ListMultimap is used so that one key can carry several values, as the status[]
            // loops in the GRV methods need.
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKMSTROLLS");
            params.put("co", CO);
            params.put("branch", BR);
            params.put("keyword", KEYWORD);
            params.put("stockcode", STOCKCODE);
            params.put("page", String.valueOf(PAGE));
            params.put("pagemax", String.valueOf(PAGEMAX));
            // The three paging values are always sent, even when PAGINATION is false.
            params.put("pagination", PAGINATION ? "Y" : "N");
            // mem-reset is sent only when requested. When false, the key is left out rather than
            // sent as "N".
            if(MEM_RESET) params.put("mem-reset", "Y");

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended after the server address. It is final and is never
                // cleared in this class.
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return listSTOCKROLLS;
            }

            // A missing CODE key makes getString throw, so the catch below reports it as X-0013
            // and SetGlobals is skipped. A CODE of "0", in any case, is the only value treated as
            // success.
            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                // A success whose RESULT is not an array gives an empty list and no error text.
                // Callers can tell "no rows" from failure only by checking ErrorMessage. If RESULT
                // is absent altogether, get throws and the catch reports X-0013.
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        // If the conversion throws partway through, rows added before that point
                        // stay in the returned list alongside the X-0013 message. A non-empty list
                        // is therefore not proof of success.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            STKMstRolls stkMstRolls = JSONObjectConvert.JSON2STOCKROLL(jsonObject);
                            listSTOCKROLLS.add(stkMstRolls);
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            // Globals are applied for both success and error responses
            this.SetGlobals(respJSON);
        } catch (Exception e) {
            // getMessage may be null. StringBuilder then appends the text "null", so the user can
            // see "MESSAGE: null".
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return listSTOCKROLLS;
    }



    /*
        STOCK GRV
     */
    public List<STKGRVHeader> GetGRVs_With_Serials(String CO, String BR, String TXTP, String KEYWORD, String[] STATUS, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<STKGRVHeader> listGRVHEADER = new ArrayList<>();
        // ResetGlobals runs before any check, as in the other request methods.
        this.ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listGRVHEADER;
            }

            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKGRV");
            params.put("co", CO);
            params.put("branch", BR);
            params.put("keyword", KEYWORD);
            // Each status becomes its own "status[]" entry. For example, {"A","B"} sends
            // status[]=A and status[]=B. An empty array sends no status key, and a null array
            // throws in the loop and is reported as X-0013.
            for(String s : STATUS) params.put("status[]", s);
            // This flag is the only parameter that sets this request apart from GetGRVs.
            params.put("only_with_serials", "Y");
            params.put("page", String.valueOf(PAGE));
            params.put("pagemax", String.valueOf(PAGEMAX));
            params.put("pagination", PAGINATION ? "Y" : "N");

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return listGRVHEADER;
            }

            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            STKGRVHeader stkGrvHeader = JSONObjectConvert.JSON2GRVHEADER(jsonObject);
                            listGRVHEADER.add(stkGrvHeader);
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(respJSON);
        } catch (Exception e) {
            // Any exception in building the request, calling the server or parsing the reply ends
            // up here with the generic code X-0013.
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return listGRVHEADER;
    }



    /*
        STOCK GRV
     */
    public List<STKGRVHeader> GetGRVs(String CO, String BR, String KEYWORD, String[] STATUS, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<STKGRVHeader> listGRVHEADER = new ArrayList<>();
        this.ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listGRVHEADER;
            }

            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKGRV");
            params.put("co", CO);
            params.put("branch", BR);
            params.put("keyword", KEYWORD);
            for(String s : STATUS) params.put("status[]", s);
            params.put("page", String.valueOf(PAGE));
            params.put("pagemax", String.valueOf(PAGEMAX));
            params.put("pagination", PAGINATION ? "Y" : "N");

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return listGRVHEADER;
            }

            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            STKGRVHeader stkGrvHeader = JSONObjectConvert.JSON2GRVHEADER(jsonObject);
                            listGRVHEADER.add(stkGrvHeader);
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(respJSON);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return listGRVHEADER;
    }



    /*
        STOCK - GRV SPECIFIC BOX STATUS
     */
    public List<STKGRVHeader> GetGRV_BoxStatus(String CO, String BR, String KEYWORD, String[] STATUS, String[] BOX_STATUS, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<STKGRVHeader> listGRVHEADER = new ArrayList<>();
        this.ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listGRVHEADER;
            }

            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKGRV");
            params.put("co", CO);
            params.put("branch", BR);
            params.put("keyword", KEYWORD);
            // STATUS and BOX_STATUS are both iterated, so neither may be null.
            for(String s : STATUS) params.put("status[]", s);
            // Box statuses are sent as repeated "box_status[]" entries in the same way as
            // status[]. A null BOX_STATUS is reported as X-0013.
            for(String s : BOX_STATUS) params.put("box_status[]", s);
            params.put("page", String.valueOf(PAGE));
            params.put("pagemax", String.valueOf(PAGEMAX));
            params.put("pagination", PAGINATION ? "Y" : "N");

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return listGRVHEADER;
            }

            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            STKGRVHeader stkGrvHeader = JSONObjectConvert.JSON2GRVHEADER(jsonObject);
                            listGRVHEADER.add(stkGrvHeader);
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(respJSON);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return listGRVHEADER;
    }



    /*
        STOCK GRV
     */
    public STKGRVHeader GetGRV(String CO, String BR, String TXTP, String GRVNO) {
        this.ResetGlobals();
        // Stays null unless a success response holds at least one object in RESULT. A null return
        // alone does not show whether the call failed or simply found nothing.
        STKGRVHeader selectedGRVHEADER = null;

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                // This method returns null for the registration failure, where the list methods
                // return an empty list.
                return null;
            }

            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "STKGRV");
            params.put("co", CO);
            params.put("branch", BR);
            // Unlike the list queries, this lookup sends txtp and grvno and no paging keys.
            params.put("txtp", TXTP);
            params.put("grvno", GRVNO);

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                // The no-response path also returns null, with the X-NULL text left in
                // ErrorMessage.
                return null;
            }

            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    // Only the first non-null entry is used
                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            // Any further entries in RESULT are ignored after the first object is
                            // converted.
                            selectedGRVHEADER = JSONObjectConvert.JSON2GRVHEADER(jsonObject);
                            break;
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            this.SetGlobals(respJSON);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return selectedGRVHEADER;
    }



    /*
        STOCK GRV - DSCAN
     */
    public List<STKGRVDScan> GetGRV_DSCAN(String CO, String BR, String TXTP, String GRVNO) {
        List<STKGRVDScan> listGRVDSCAN = new ArrayList<>();
        this.ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return listGRVDSCAN;
            }

            String endpointURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            // This uses a different action from the header queries, and the result rows are
            // converted with JSON2GRVDSCAN.
            params.put("action", "STKGRV-SCAN");
            params.put("co", CO);
            params.put("branch", BR);
            params.put("txtp", TXTP);
            // The GRV is identified by the company, branch, txtp and grvno passed here. There are
            // no paging values, so the server's full result for that GRV is read in one call.
            params.put("grvno", GRVNO);

            JSONObject respJSON = HttpRequestJSON(endpointURL, this.AddGlobalParams(params, false), this.getMainPostObject().toString());

            if(respJSON == null) {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(this.FailedResultTips);
                return listGRVDSCAN;
            }

            if(respJSON.getString("CODE").equalsIgnoreCase("0")) {
                if(respJSON.get("RESULT") instanceof JSONArray) {
                    JSONArray jsonArray = respJSON.getJSONArray("RESULT");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject != null) {
                            STKGRVDScan stkGrvDscan = JSONObjectConvert.JSON2GRVDSCAN(jsonObject);
                            listGRVDSCAN.add(stkGrvDscan);
                        }
                    }
                }
            } else if(!respJSON.getString("MESSAGE").isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append(respJSON.getString("MESSAGE")).append("</b>");
            } else {
                this.ErrorMessage.append("CODE: <b>").append(respJSON.getString("CODE")).append("</b><br>");
                this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
            }

            // As in the other methods, globals are applied only after the response has been parsed
            // without an exception.
            this.SetGlobals(respJSON);
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return listGRVDSCAN;
    }

}
