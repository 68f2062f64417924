package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.SubTrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud service. Each call builds a URL from ServerURL and the upper-cased app id,
 * sends query parameters plus a JSON body, and reads a reply whose "CODE" is "0" on success.
 */
public class ServerConnection {
    /**
     * Extra hint text added to every "no response" message. The field is final, so callers can add
     * to it but cannot replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * HTML-formatted error text for the lookup methods. These methods return null and write their
     * reason here rather than throwing.
     */
    public StringBuilder   ErrorMessage = new StringBuilder();

    public String      ServerURL;

    /**
     * Posts serial lines for a sale document. The result always has three slots: 0 holds the code,
     * 1 the message and 2 the number. A code other than "0" means failure, and local failures use
     * codes starting with "X-". An empty Data_Serials list still sends an "items" array with no
     * entries.
     */
    public SparseArray<String> saveDOCSerials(String Co, String Branch,String TXTP,String DocNUmber ,String StockBranch, List<SubTrolleyItem> Data_Serials)
    {
        // These defaults are overwritten on every path below, so callers always get a code filled
        // in by this method.
        SparseArray<String> RF = new SparseArray<>();
        RF.put(0,"X-000");   //Code
        RF.put(1,"Failed To Connect"); //Message
        RF.put(2,""); //Number

        try
        {
            // Only the app id is checked here, while the lookup methods also need CURRENT_MODULE.
            // Without the id, the URL path segment would be empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                RF.put(0, "X-APP");
                RF.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                RF.put(2, "");
                return RF;
            }

            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            // The keys here are per-call values. AddGlobalParams adds the shared ones later, and
            // ListMultimap keeps duplicate keys instead of replacing them.
            params.put("action","SAVE_SALE_SERIALS");
            params.put("co",Co);
            params.put("branch",Branch);
            params.put("txtp",TXTP);
            params.put("docno",DocNUmber);
            params.put("stockbranch",StockBranch);

            //Add the items in a post
            JSONObject PostObj = getMainPostObject();

            //Get Items post to
            JSONArray Items_Array = new JSONArray();
            // Item field names must match what the server expects. The generic NUM/TEXT slots map
            // to mass, tare, pieces, fridges, warranty days and warranty expiry date.
            for (SubTrolleyItem PI : Data_Serials)
            {
                JSONObject ITM = new JSONObject();
                ITM.put("stockcode",PI.StockCode);
                ITM.put("linkcode",PI.LinkCode);
                ITM.put("serialno",PI.Code);
                ITM.put("mass",PI.NUM1);
                ITM.put("tare",PI.NUM2);
                ITM.put("pieces",PI.NUM3);
                ITM.put("fridges",PI.TEXT1);
                // PARENT is sent as the document line number the serial belongs to.
                ITM.put("lineno",PI.PARENT);
                ITM.put("title",PI.Title);
                ITM.put("warantydays",PI.TEXT2);
                ITM.put("warantyexpdate",PI.TEXT3);
                Items_Array.put(ITM);
            }

            //Add the list to the post object
            PostObj.put("items",Items_Array);

            // Adds global parameter list
            params =   AddGlobalParams(params,false);

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url,params,PostObj.toString());
            // A null reply means nothing usable came back from HttpRequestJSON. It is reported as
            // X-NULL instead of being parsed.
            if (jsonObject!=null)
            {
                // getString throws if "CODE" or "MESSAGE" is missing. That case lands in the catch
                // block as X-0013. The comparison ignores case, so any other value, including an
                // empty one, counts as failure.
                if (!jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty()) {
                        RF.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        RF.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        RF.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        return RF;

                    }
                    else
                    {
                        // An empty server message is replaced so the caller never shows a blank
                        // error. The server code and number are kept.
                        RF.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        RF.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonObject, "CODE") + "] with no message. Check GenChat service status.");
                        RF.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        return RF;
                    }
                }
                else
                {
                    // On success the server's own code, message and number are passed through,
                    // usually "0" with the saved number.
                    RF.put(0,Utils.JSON_String(jsonObject,"CODE"));
                    RF.put(1,Utils.JSON_String(jsonObject,"MESSAGE"));
                    RF.put(2,Utils.JSON_String(jsonObject,"NUMBER"));
                }
            }
            else
            {
                RF.put(0,"X-NULL");
                RF.put(1,"No response from the server ("+this.ServerURL+"V1/)."+FailedResultTips);
            }

        } catch (Exception e) {
            // Any exception, including a malformed reply, is reported as X-0013. The message may
            // be whatever the exception carries.
            RF.put(0,"X-0013");   //Code
            RF.put(1,e.getMessage()); //Message
            RF.put(2,""); //Number
        }

        return RF;
    }

    /**
     * Same flow as saveDOCSerials. The only difference is that it sends action SAVE_ORD_SERIALS
     * for order documents. Keep the two methods in step when the item fields change.
     */
    public SparseArray<String> saveORDSerials(String Co, String Branch,String TXTP,String DocNUmber ,String StockBranch, List<SubTrolleyItem> Data_Serials)
    {
        SparseArray<String> RF = new SparseArray<>();
        RF.put(0,"X-000");   //Code
        RF.put(1,"Failed To Connect"); //Message
        RF.put(2,""); //Number

        try
        {
            // As in saveDOCSerials, only the app id is required here.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                RF.put(0, "X-APP");
                RF.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                RF.put(2, "");
                return RF;
            }

            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","SAVE_ORD_SERIALS");
            params.put("co",Co);
            params.put("branch",Branch);
            params.put("txtp",TXTP);
            params.put("docno",DocNUmber);
            params.put("stockbranch",StockBranch);

            //Add the items in a post
            JSONObject PostObj = getMainPostObject();

            //Get Items post to
            JSONArray Items_Array = new JSONArray();
            // The item mapping must stay identical to saveDOCSerials, because the server reads the
            // same field names.
            for (SubTrolleyItem PI : Data_Serials)
            {
                JSONObject ITM = new JSONObject();
                ITM.put("stockcode",PI.StockCode);
                ITM.put("linkcode",PI.LinkCode);
                ITM.put("serialno",PI.Code);
                ITM.put("mass",PI.NUM1);
                ITM.put("tare",PI.NUM2);
                ITM.put("pieces",PI.NUM3);
                ITM.put("fridges",PI.TEXT1);
                ITM.put("lineno",PI.PARENT);
                ITM.put("title",PI.Title);
                ITM.put("warantydays",PI.TEXT2);
                ITM.put("warantyexpdate",PI.TEXT3);
                Items_Array.put(ITM);
            }

            //Add the list to the post object
            PostObj.put("items",Items_Array);

            // Adds global parameter list
            params =   AddGlobalParams(params,false);

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url,params,PostObj.toString());
            if (jsonObject!=null)
            {
                // A missing CODE or MESSAGE throws and is reported as X-0013.
                if (!jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty()) {
                        RF.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        RF.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        RF.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        return RF;

                    }
                    else
                    {
                        RF.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        RF.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(jsonObject, "CODE") + "] with no message. Check GenChat service status.");
                        RF.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        return RF;
                    }
                }
                else
                {
                    RF.put(0,Utils.JSON_String(jsonObject,"CODE"));
                    RF.put(1,Utils.JSON_String(jsonObject,"MESSAGE"));
                    RF.put(2,Utils.JSON_String(jsonObject,"NUMBER"));
                }
            }
            else
            {
                RF.put(0,"X-NULL");
                RF.put(1,"No response from the server ("+this.ServerURL+"V1/)."+FailedResultTips);
            }

        } catch (Exception e) {
            RF.put(0,"X-0013");   //Code
            RF.put(1,e.getMessage()); //Message
            RF.put(2,""); //Number
        }

        return RF;
    }

    /**
     * Looks up an invoice by number alone, without a transaction type. Returns the first non-null
     * RESULT entry, or null. Failures are described in ErrorMessage.
     */
    public DOCHeader SearchDocHeader(String DocNumber)
    {
        DOCHeader doc = null;

        //Reset results of an error message
        ResetGlobals();
        try
        {
            // Reads require both the app id and the module to be set.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","INVOICES");
            params.put("docno",DocNumber);

            // Adds global parameter list
            params = AddGlobalParams(params,false );

            //Get posting data
            String PostObjStr = getMainPostObject().toString();

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url, params,PostObjStr);
            // Unlike GetDocHeader, this method does not return early on a server error. It falls
            // through so SetGlobals runs for both success and failure replies.
            if (jsonObject!=null)
            {
                if (jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    // get throws if RESULT is absent. A RESULT that is present but not an array
                    // returns null without adding any error text.
                    if(jsonObject.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray medicines = jsonObject.getJSONArray("RESULT");
                        // Only the first non-null entry is converted, and any later matches are
                        // ignored.
                        for (int i = 0; i < medicines.length(); i++)
                        {
                            JSONObject obj = medicines.getJSONObject(i);
                            if (null != obj)
                            {
                                doc = JSONObjectConvert.JSON2DOCUMENT(obj);
                                break;
                            }
                        }
                    }
                }
                else
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty())
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE") ).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                    }
                    else
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                }

                //Sets global terminal and user details
                SetGlobals(jsonObject);
            }
            else
            {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

        }
        catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            // doc is still null whenever the exception happens before the conversion finishes.
            return doc;
        }

        return doc;
    }

    /**
     * Invoice lookup narrowed by transaction type. Unlike SearchDocHeader, it never calls
     * SetGlobals.
     */
    public DOCHeader GetDocHeader(String TXTP,String DocNumber)
    {
        //Reset results of an error message
        ResetGlobals();
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }


            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","INVOICES");
            params.put("txtp",TXTP);
            params.put("docno",DocNumber);

            // Adds global parameter list
            params = AddGlobalParams(params,false );

            //Get posting data
            String PostObjStr = getMainPostObject().toString();

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url, params,PostObjStr);
            if (jsonObject != null)
            {
                if (jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    // RESULT must be a JSON array. Otherwise the method falls through to the final
                    // null with no message.
                    if(jsonObject.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray medicines = jsonObject.getJSONArray("RESULT");
                        for (int i = 0; i < medicines.length(); i++)
                        {
                            JSONObject obj = medicines.getJSONObject(i);
                            if (null != obj)
                            {
                                // Returns on the first non-null entry, so an array with several
                                // entries yields only the first.
                                return JSONObjectConvert.JSON2DOCUMENT(obj);
                            }
                        }
                    }
                }
                else
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty())
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE") ).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE") ).append("</b>");
                    }
                    else
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    // The error text is already in ErrorMessage, so callers should check it when
                    // null comes back.
                    return null;
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }

        // Reached when CODE is "0" but RESULT is not an array or holds no object. ErrorMessage
        // gets nothing from this method in that case.
        return null;
    }

    /**
     * Same request shape as GetDocHeader, but with action ORDERS, and it is converted with the
     * same document converter.
     */
    public DOCHeader GetOrder(String TXTP,String DocNumber)
    {

        //Reset results of an error message
        ResetGlobals();
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","ORDERS");
            params.put("txtp",TXTP);
            params.put("docno",DocNumber);

            // Adds global parameter list
            params = AddGlobalParams(params,false );

            //Get posting data
            String PostObjStr = getMainPostObject().toString();

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url, params,PostObjStr);
            if (jsonObject != null)
            {
                if (jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    // Only the first non-null RESULT entry is used.
                    if(jsonObject.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray medicines = jsonObject.getJSONArray("RESULT");
                        for (int i = 0; i < medicines.length(); i++)
                        {
                            JSONObject obj = medicines.getJSONObject(i);
                            if (null != obj)
                            {
                                return JSONObjectConvert.JSON2DOCUMENT(obj);
                            }
                        }
                    }
                }
                else
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty())
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE") ).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE") ).append("</b>");
                    }
                    else
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }
        }
        catch (Exception e)
        {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }
        // A success reply with no usable RESULT ends here as null without any error text.
        return null;
    }

    /**
     * Fetches one detail line of a document. StockCodeBarcode is sent as "stockcode", so the
     * server decides whether it matches a code or a barcode.
     */
    public DOCDetails SearchDocumentDetails(String TXTP,String DocNumber, String StockCodeBarcode)
    {
        //Reset results of an error message
        ResetGlobals();
        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }

            //Get Url
            String Url = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Add parameters
            ListMultimap<String,String> params = ArrayListMultimap.create();
            params.put("action","DOC_DETAILS");
            params.put("txtp",TXTP);
            params.put("docno",DocNumber);
            params.put("stockcode",StockCodeBarcode);

            // Adds global parameter list
            params = AddGlobalParams(params,false );

            //Get posting data
            String PostObjStr = getMainPostObject().toString();

            //Get posting data
            JSONObject jsonObject = HttpRequestJSON(Url, params,PostObjStr);
            if (jsonObject != null)
            {
                if (jsonObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    if(jsonObject.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray medicines = jsonObject.getJSONArray("RESULT");
                        for (int i = 0; i < medicines.length(); i++)
                        {
                            JSONObject obj = medicines.getJSONObject(i);
                            if (null != obj)
                            {
                                // Details use JSON2DETAILS rather than the header converter, and
                                // only the first non-null entry is converted.
                                return JSONObjectConvert.JSON2DETAILS(obj);
                            }
                        }
                    }
                }
                else
                {
                    if (!jsonObject.getString("MESSAGE").isEmpty())
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE") ).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE") ).append("</b>");
                    }
                    else
                    {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                    }

                    return null;
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(this.ServerURL).append(").</b>").append(FailedResultTips);
                return null;
            }

        } catch (Exception e) {
            Log.e("ServerConnection", e.getMessage(), e);
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
            return null;
        }

        // A success reply whose RESULT is empty or not an array returns null, and ErrorMessage
        // gets nothing from this method in that case.
        return null;
    }
}
