package com.solrinix.genesis_core.control;

import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each search method returns a list that is never null. When it fails, the list is empty or partly
 * filled, and the reason is appended to ErrorMessage as HTML fragments (for example "CODE:
 * <b>X-NULL</b><br>"). Callers should check ErrorMessage rather than rely on an empty list,
 * because a successful call can also return no items.
 */
public class ServerConnection {
    /**
     * Appended after the server URL in the X-NULL message, so any text already here ends up in
     * that message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML markup (<b>, <br>), so it is meant for display in a view that renders HTML. The
     * methods shown only append to it. Any earlier text stays unless something else clears it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Fetches a page of products filtered by stock types. Unlike the search methods, it sends no
     * debtor, pricecode, warehouse or keyword parameter.
     */
    public List<StkMaster> GetAllStock(String debtor, 
                                       String pricecode, 
                                       String[] stocktype,
                                       int page,
                                       int pagemax, 
                                       boolean pagination
            ){
        List<StkMaster> result  = new ArrayList<>();
        
        // Runs before any early return, so the registration error and X-NULL paths still leave the
        // globals reset.
        ResetGlobals();
        
        JSONObject response;
        try {
            // Without a registered app id and module, the request URL cannot be built. The method
            // stops before any network call and returns an empty list.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            // The app id is upper-cased in the path, so the same id in any letter case hits the
            // same endpoint.
            String url = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            // A ListMultimap keeps duplicate keys in insertion order. The repeated "stock_type[]"
            // entries below depend on this.
            ListMultimap<String, String> p = ArrayListMultimap.create();
            p.put("action", "PRODUCTS");
            p.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            
            // Both page and pagemax are sent as decimal text exactly as passed. Nothing here
            // checks that they are at least 1.
            p.put("page",String.valueOf(page));
            p.put("pagination", pagination ? "Y" : "N");
            p.put("pagemax",String.valueOf(pagemax));
            
            // The returned multimap replaces p, so the stock types below go into whatever
            // AddGlobalParams returns.
            p = this.AddGlobalParams(p, false);
            
            // stock types are added after the global parameters
            for (String st : stocktype) {
                p.put("stock_type[]",st);
            }
            
            // A null response is treated as "server unreachable" and returns before SetGlobals.
            // The globals then keep their reset state.
            response = this.HttpRequestJSON(url, p, this.getMainPostObject().toString());
            
            if(response == null){
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server ("+ServerURL+").</b>").append(this.FailedResultTips);
                return result;
            }
            
            // CODE is compared as a string, so "0" means success and any other value, including
            // "00", is an error. A missing CODE key throws and lands in the catch below.
            if(response.getString("CODE").equalsIgnoreCase("0")){
                
                // A success whose RESULT is not an array, such as null or an object, gives an
                // empty list with no error message. Callers cannot tell this apart from "no
                // matches".
                if(response.get("RESULT") instanceof JSONArray){
                
                    JSONArray array = response.getJSONArray("RESULT");
                    for (int j=0;j<array.length(); j++) {
                        JSONObject json  = array.getJSONObject(j);
                        if(json != null){
                            // If converting one item throws, the loop stops. The items converted
                            // so far are still returned, together with an X-0013 message.
                            result.add(JSONObjectConvert.JSON2STOCK(json));
                        }
                    }
                }
                
            }else{
                // A missing MESSAGE key throws and is reported as X-0013, not as the server's own
                // code.
                if(!response.getString("MESSAGE").isEmpty()){
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }else{
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Throwable tr) {
            Log.e("ServerConnection", tr.getMessage(), tr);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(tr.getMessage()).append("</b>");
            return result;
        }
        // Runs in its own try block so that a failure while applying response-level globals still
        // keeps the parsed items. It runs for both success and server-error responses.
        try {
            SetGlobals(response);
        } catch (Throwable tr) {
            Log.e("ServerConnection", tr.getMessage(), tr);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(tr.getMessage()).append("</b>");
        }
        
        return result;
    }
    
    /**
     * Same request as SearchStock, except the debtor is sent as "supplier" and a "crossorder"
     * value is added. Callers passing a debtor code should know that the server receives it under
     * a different key.
     */
    public List<StkMaster> SearchStockCRD(String debtor, String pricecode, String warehouse, String keywords, boolean onlyactive, boolean allowparent, boolean searchbyname, boolean get_promotions,boolean allstores, boolean getbalance, String crossorder, int page, int pagemax, boolean pagination){
        List<StkMaster> result  = new ArrayList<>();
        ResetGlobals();
        JSONObject response;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            String url = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> p = ArrayListMultimap.create();
            p.put("action", "PRODUCTS");
            p.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            p.put("supplier",debtor);
            p.put("crossorder", crossorder);
            p.put("pricecode",pricecode);
            p.put("wh",warehouse);
            p.put("keyword",keywords);
            p.put("page",String.valueOf(page));
            p.put("pagemax",String.valueOf(pagemax));
            p.put("pagination", pagination ? "Y" : "N");
            p.put("only_active_stock", onlyactive ? "Y" : "N");
            p.put("allow_parent", allowparent ? "Y" : "N");
            
            p.put("search_by_name", searchbyname ? "Y" : "N");
            p.put("get_promotions", get_promotions ? "Y" : "N");
            p.put("all_stores", allstores ? "Y" : "N");
            
            // Sends "Y" only when getbalance is true, the same mapping as the ternaries above.
            p.put("get_balance",getbalance == false ? "N" : "Y");
            
            // Here AddGlobalParams is applied last, with no parameters added after it. Compare
            // GetAllStock and SearchStock_ByTypes, where stock types follow the global parameters.
            response = this.HttpRequestJSON(url, this.AddGlobalParams(p, false), this.getMainPostObject().toString());
            
            if(response == null){
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server ("+ServerURL+").</b>").append(this.FailedResultTips);
                return result;
            }
            
            if(response.getString("CODE").equalsIgnoreCase("0")){
                
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray array = response.getJSONArray("RESULT");
                    for (int j=0;j<array.length(); j++) {
                        JSONObject json  = array.getJSONObject(j);
                        if(json != null){
                            result.add(JSONObjectConvert.JSON2STOCK(json));
                        }
                    }
                }
                
            }else{
                if(!response.getString("MESSAGE").isEmpty()){
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }else{
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
            return result;
        }
        
        try {
            SetGlobals(response);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return result;
    }
    
    /**
     * Product search by keyword for a debtor and price code. Every boolean option is sent as "Y"
     * or "N", so the server always receives an explicit value.
     */
    public List<StkMaster> SearchStock(String debtor, String pricecode, String warehouse, String keywords, boolean onlyactive, boolean allowparent, boolean searchbyname, boolean get_promotions,boolean allstores, boolean getbalance, int page, int pagemax, boolean pagination){
        List<StkMaster> result  = new ArrayList<>();
        ResetGlobals();
        JSONObject response;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            String url = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> p = ArrayListMultimap.create();
            p.put("action", "PRODUCTS");
            p.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            p.put("debtor",debtor);
            p.put("pricecode",pricecode);
            p.put("wh",warehouse);
            p.put("keyword",keywords);
            p.put("page",String.valueOf(page));
            p.put("pagemax",String.valueOf(pagemax));
            p.put("pagination", pagination ? "Y" : "N");
            p.put("only_active_stock", onlyactive ? "Y" : "N");
            p.put("allow_parent", allowparent ? "Y" : "N");
            
            p.put("search_by_name", searchbyname ? "Y" : "N");
            p.put("get_promotions", get_promotions ? "Y" : "N");
            p.put("all_stores", allstores ? "Y" : "N");
            
            p.put("get_balance",getbalance == false ? "N" : "Y");
            
            // Parameter order in the multimap is the order sent: fixed search fields first, then
            // whatever AddGlobalParams appends.
            response = this.HttpRequestJSON(url, this.AddGlobalParams(p, false), this.getMainPostObject().toString());
            
            if(response == null){
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server ("+ServerURL+").</b>").append(this.FailedResultTips);
                return result;
            }
            
            if(response.getString("CODE").equalsIgnoreCase("0")){
                
                // For an empty RESULT array the loop body never runs, and an empty list comes back
                // with ErrorMessage untouched.
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray array = response.getJSONArray("RESULT");
                    
                    for (int j=0;j<array.length(); j++) {
                        JSONObject json  = array.getJSONObject(j);
                        if(json != null){
                            result.add(JSONObjectConvert.JSON2STOCK(json));
                        }
                    }
                }
                
            }else{
                if(!response.getString("MESSAGE").isEmpty()){
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }else{
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
            return result;
        }
        
        // Not reached after an early return or a caught exception above, so globals are set only
        // from a response that was parsed without throwing.
        try {
            SetGlobals(response);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return result;
    }


    /**
     * Overload of SearchStock with an extra onlyonhand flag right after keywords. The parameter
     * lists differ by only one boolean, so a misplaced argument still compiles and picks this
     * overload.
     */
    public List<StkMaster> SearchStock(String debtor, String pricecode, String warehouse, String keywords, boolean onlyonhand, boolean onlyactive, boolean allowparent, boolean searchbyname, boolean get_promotions, boolean allstores, boolean getbalance, int page, int pagemax, boolean pagination){
        List<StkMaster> result  = new ArrayList<>();
        
        ResetGlobals();
        
        JSONObject response;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            String url = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> p = ArrayListMultimap.create();
            p.put("action", "PRODUCTS");
            p.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            p.put("debtor",debtor);
            p.put("pricecode",pricecode);
            p.put("wh",warehouse);
            p.put("keyword",keywords);
            p.put("page",String.valueOf(page));
            p.put("pagemax",String.valueOf(pagemax));
            p.put("pagination", pagination ? "Y" : "N");
            // The only parameter that differs from the other SearchStock overload. The other
            // overload sends no only_onhand_stock key at all.
            p.put("only_onhand_stock",onlyonhand ? "Y" : "N");
            p.put("only_active_stock", onlyactive ? "Y" : "N");
            p.put("allow_parent", allowparent ? "Y" : "N");
            
            p.put("search_by_name", searchbyname ? "Y" : "N");
            p.put("get_promotions", get_promotions ? "Y" : "N");
            p.put("all_stores", allstores ? "Y" : "N");
            
            p.put("get_balance",getbalance == false ? "N" : "Y");
            
            response = this.HttpRequestJSON(url, this.AddGlobalParams(p, false), this.getMainPostObject().toString());
            
            if(response == null){
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server ("+ServerURL+").</b>").append(this.FailedResultTips);
                return result;
            }
            
            if(response.getString("CODE").equalsIgnoreCase("0")){
                
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray array = response.getJSONArray("RESULT");
                    for (int j=0;j<array.length(); j++) {
                        JSONObject json  = array.getJSONObject(j);
                        if(json != null){
                            result.add(JSONObjectConvert.JSON2STOCK(json));
                        }
                    }
                }
                
            }else{
                if(!response.getString("MESSAGE").isEmpty()){
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }else{
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
            return result;
        }
        try {
            SetGlobals(response);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }
    
    /**
     * Keyword search limited to the given stock types. A null stocktype array fails with X-0013
     * after the parameters are built but before any request is sent.
     */
    public List<StkMaster> SearchStock_ByTypes(String debtor, String pricecode, String warehouse, String keywords,boolean onlyactive, boolean allowparent, boolean searchbyname, boolean get_promotions,boolean allstores, boolean getbalance, String[] stocktype, int page, int pagemax, boolean pagination){
        List<StkMaster> result  = new ArrayList<>();
        
        ResetGlobals();
        
        JSONObject response;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return result;
            }
            
            String url = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> p = ArrayListMultimap.create();
            p.put("action", "PRODUCTS");
            p.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            p.put("debtor",debtor);
            p.put("pricecode",pricecode);
            p.put("keyword",keywords);
            p.put("wh",warehouse);
            p.put("page",String.valueOf(page));
            p.put("pagemax",String.valueOf(pagemax));
            p.put("pagination", pagination ? "Y" : "N");
            p.put("only_active_stock",onlyactive ? "Y" : "N");
            p.put("allow_parent",allowparent ? "Y" : "N");
            
            p.put("search_by_name", searchbyname ? "Y" : "N");
            p.put("get_promotions", get_promotions ? "Y" : "N");
            p.put("all_stores", allstores ? "Y" : "N");
            
            p.put("get_balance",getbalance == false ? "N" : "Y");
            
            // Reassigned because the stock types below must be added to the multimap that
            // AddGlobalParams returns.
            p = this.AddGlobalParams(p, false);
            
            // stock types are added after the global parameters
            for (String st : stocktype) {
                p.put("stock_type[]",st);
            }
            
            // Sends p directly, because AddGlobalParams was already applied above. Calling it
            // again here would add the global parameters a second time.
            response = this.HttpRequestJSON(url, p, this.getMainPostObject().toString());
            
            if(response == null){
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("<b>No response from the server ("+ServerURL+").</b>").append(this.FailedResultTips);
                return result;
            }
            
            // Success is decided only by CODE. HTTP-level handling is left to HttpRequestJSON,
            // which signals failure by returning null.
            if(response.getString("CODE").equalsIgnoreCase("0")){
                
                if(response.get("RESULT") instanceof JSONArray){
                    JSONArray array = response.getJSONArray("RESULT");
                    for (int j=0;j<array.length(); j++) {
                        JSONObject json  = array.getJSONObject(j);
                        if(json != null){
                            result.add(JSONObjectConvert.JSON2STOCK(json));
                        }
                    }
                }
            }else{
                if(!response.getString("MESSAGE").isEmpty()){
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                }else{
                    this.ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                    this.ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");
                }
            }
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
            return result;
        }
        try {
            SetGlobals(response);
        } catch (Exception ex) {
            Log.e("ServerConnection", ex.getMessage(), ex);
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }
}
