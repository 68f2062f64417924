package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends sales, purchase orders, exit-door records and debtor lookups to the server. Results come
 * back as a SparseArray keyed by position for saves, or through ErrorMessage for GetDebtor.
 */
public class ServerConnection {
    public final StringBuilder FailedResultTips=new StringBuilder();
    public StringBuilder ErrorMessage=new StringBuilder();
    public String ServerURL;

    /**
     * Posts one sale with its lines, payments, serials and imports in one request. Slot 0 is the
     * code and slot 1 the message. Slot 2 holds the returned header, or "" on failure. Slots 3 to
     * 6 hold the returned details, payments, serials and voucher arrays when present. Code "0"
     * means success.
     */
    public SparseArray<String> SaveSale(DOCHeader p_DOCHeader, List<DOCDetails> p_DOCDetails,List<TempPayments> p_TempPayments,List<TempSerials> p_TempSerials,List<DOCImports> p_Imports,String p_AppVersion,String p_NodeNAme) {
        //position 0=code , 1=message , 2=DOCHeader , 3=DOCDetails
        SparseArray<String> ReturnResults = new SparseArray<>();
        // These defaults are what the caller sees if nothing later overwrites slots 0 and 1.
        ReturnResults.put(0, "X-000");
        ReturnResults.put(1, "Failed To Connect");

        // Clears shared state left over from an earlier call before this request starts.
        ResetGlobals();

        // These are the document types used when no branch setting changes them. DoCTxtp is what
        // the server gets as docno_txtp.
        String DoCTxtp="POSCSR";
        String DocurrDoctixtp="POSCSH";
        String CashPayment;
        String reqUrl="";
        ListMultimap<String, String> postParams;

        try {
            // Without an app id and module no URL can be built, so the method returns before any
            // network call.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ReturnResults.put(0, "X-APP");
                ReturnResults.put(1, "App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                ReturnResults.put(2, "");
                return ReturnResults;
            }
            // The app id is upper-cased in the path, so "pos1" and "POS1" reach the same endpoint.
            reqUrl = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // A multimap keeps every value put under a key, in insertion order, so keys are not
            // overwritten.
            postParams = ArrayListMultimap.create();

            postParams.put("action", "SAVE_DOC");
            postParams.put("docno", p_DOCHeader.DOCNO);
            postParams.put("debtor", p_DOCHeader.ACCOUNT);
            postParams.put("name", p_DOCHeader.NAME);
            postParams.put("address1", p_DOCHeader.ADDRESS1);
            postParams.put("address2", p_DOCHeader.ADDRESS2);
            postParams.put("address3", p_DOCHeader.ADDRESS3);
            postParams.put("address4", p_DOCHeader.ADDRESS4);
            postParams.put("deladdress1", p_DOCHeader.DELIVERYADDRESS1);
            postParams.put("deladdress2", p_DOCHeader.DELIVERYADDRESS2);
            postParams.put("deladdress3", p_DOCHeader.DELIVERYADDRESS3);
            postParams.put("deladdress4", p_DOCHeader.DELIVERYADDRESS4);
            postParams.put("tel", p_DOCHeader.TELEPHONE);
            postParams.put("txtp", p_DOCHeader.TXTP);
            postParams.put("tillno", p_DOCHeader.TILLNO);
            postParams.put("vatindicator", p_DOCHeader.VATINDICATOR);
            postParams.put("wh", p_DOCHeader.WH);
            postParams.put("salerep", p_DOCHeader.SALESREP);
            postParams.put("sourcebranch", p_DOCHeader.SourceBranch);
            // The stock branch is always the same value as the source branch. The server receives
            // it under both names.
            postParams.put("stockbranch", p_DOCHeader.SourceBranch);
            postParams.put("reference", p_DOCHeader.REFERENCE);
            postParams.put("details", p_DOCHeader.DETAILS);
            postParams.put("drcr", p_DOCHeader.DRCR);
            postParams.put("dispatch", p_DOCHeader.DISPATCH);
            postParams.put("onlineaccount", p_DOCHeader.OnlineAccount);
            postParams.put("baseref", p_DOCHeader.BASEREF);
            postParams.put("basetype", p_DOCHeader.BASETYPE);
            postParams.put("notes", p_DOCHeader.NOTES);
            postParams.put("deliverymethod", p_DOCHeader.DELIVERYMETHOD);
            // Numeric header fields go as decimal strings.
            postParams.put("cashupnumber", String.valueOf(p_DOCHeader.CASHUPNUMBER));
            postParams.put("cashupdate", p_DOCHeader.CASHUPDATE);
            postParams.put("cashuptime", p_DOCHeader.CASHUPTIME);
            postParams.put("ufield1", p_DOCHeader.UFIELD1);
            postParams.put("ufield2", p_DOCHeader.UFIELD2);
            postParams.put("ufield3", p_DOCHeader.UFIELD3);
            postParams.put("ufield4", p_DOCHeader.UFIELD4);
            postParams.put("unallocated", p_DOCHeader.UNALLOCATED);
            // Amounts go as whole numbers in ten-thousandths, rounded half up by Math.round. For
            // example 12.34567 becomes 123457 and -0.5 becomes -5000. Changing the factor changes
            // how the server reads every amount.
            postParams.put("deposit", String.valueOf(Math.round(p_DOCHeader.DEPOSIT * 10000)));
            postParams.put("paid", String.valueOf(Math.round(p_DOCHeader.PAID * 10000)));
            postParams.put("balance", String.valueOf(Math.round(p_DOCHeader.BALANCE * 10000)));
            postParams.put("refinv", p_DOCHeader.REFINV);
            postParams.put("orderby", p_DOCHeader.ORDERBY);
            postParams.put("purchaseorder", p_DOCHeader.PURCHASEORDER);
            postParams.put("termdays", String.valueOf(p_DOCHeader.TERMDAYS));
            postParams.put("status", p_DOCHeader.STATUS);
            postParams.put("sbo_timestamp", p_DOCHeader.SBO_TIMESTAMP);
            postParams.put("sapdocno", p_DOCHeader.SAPDOCNO);
            postParams.put("serverstatus", p_DOCHeader.SERVERSTATUS);
            postParams.put("inuse", p_DOCHeader.InUse);
            postParams.put("deliverydate", p_DOCHeader.DELIVERYDATE);
            postParams.put("cash", String.valueOf(Math.round(p_DOCHeader.CASH * 10000)));
            postParams.put("cheques", String.valueOf(Math.round(p_DOCHeader.CHEQUES * 10000)));
            postParams.put("creditcards", String.valueOf(Math.round(p_DOCHeader.CREDITCARDS * 10000)));
            postParams.put("vouchers", String.valueOf(Math.round(p_DOCHeader.VOUCHERS * 10000)));
            postParams.put("transfers", String.valueOf(Math.round(p_DOCHeader.TRANSFERS * 10000)));
            postParams.put("tenderamount1", String.valueOf(Math.round(p_DOCHeader.TENDERAMOUNT1 * 10000)));
            postParams.put("tenderamount2", String.valueOf(Math.round(p_DOCHeader.TENDERAMOUNT2 * 10000)));
            postParams.put("tenderamount3", String.valueOf(Math.round(p_DOCHeader.TENDERAMOUNT3 * 10000)));
            postParams.put("tenderamount4", String.valueOf(Math.round(p_DOCHeader.TENDERAMOUNT4 * 10000)));
            postParams.put("tendered", String.valueOf(Math.round(p_DOCHeader.TENDERED * 10000)));
            postParams.put("tenderchange", String.valueOf(Math.round(p_DOCHeader.TENDERCHANGE * 10000)));
            postParams.put("roundingdown", String.valueOf(Math.round(p_DOCHeader.ROUNDINGDOWN * 10000)));
            postParams.put("roundingup", String.valueOf(Math.round(p_DOCHeader.ROUNDINGUP * 10000)));
            postParams.put("dcurr", String.valueOf(Math.round(p_DOCHeader.DCURR * 10000)));
            postParams.put("d030", String.valueOf(Math.round(p_DOCHeader.D030 * 10000)));
            postParams.put("d060", String.valueOf(Math.round(p_DOCHeader.D060 * 10000)));
            postParams.put("d090", String.valueOf(Math.round(p_DOCHeader.D090 * 10000)));
            postParams.put("d120", String.valueOf(Math.round(p_DOCHeader.D120 * 10000)));
            postParams.put("d150", String.valueOf(Math.round(p_DOCHeader.D150 * 10000)));
            postParams.put("d180", String.valueOf(Math.round(p_DOCHeader.D180 * 10000)));
            postParams.put("dover", String.valueOf(Math.round(p_DOCHeader.DOVER * 10000)));
            postParams.put("returninvoice", p_DOCHeader.RETURNINVOICE);
            postParams.put("supervisor", p_DOCHeader.SUPERVISOR);
            postParams.put("preauthrecid", String.valueOf(p_DOCHeader.PREAUTHRECID));
            postParams.put("emptiestill", p_DOCHeader.EMPTY_TILL);

            // CashPayment starts as the sale's own type and is only replaced by the branch-setting
            // rules below.
            CashPayment=p_DOCHeader.TXTP;

            // Branch settings 76 and 78 count as on only when their value is "Y", in any case.
            boolean Setting76=Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y");
            boolean Setting78=Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y");

            // With setting 78 on, account sales are grouped with cash sales as POSCSH, and account
            // returns with cash returns as POSCSR (next block).
            if (Setting78 && (p_DOCHeader.TXTP.equalsIgnoreCase("POSCSH") || p_DOCHeader.TXTP.equalsIgnoreCase("POSASL"))) {
                CashPayment = "POSCSH";
            }
            if (Setting78 && (p_DOCHeader.TXTP.equalsIgnoreCase("POSCSR") || p_DOCHeader.TXTP.equalsIgnoreCase("POSART"))) {
                CashPayment="POSCSR";
            }

            // With setting 76 on, the type depends on whether cash was tendered and on the debtor
            // group in setting 77. Without it, CashPayment is used as is.
            if (Setting76) {
                if (p_DOCHeader.TXTP.equalsIgnoreCase("POSCSH")) {
                    // A cash sale with exactly zero cash becomes POSCCS. The exact comparison only
                    // matches a stored 0.0.
                    if (p_DOCHeader.CASH==0) {
                        CashPayment="POSCCS";
                    }
                    // A debtor group matching a non-empty setting 77 turns the sale back into
                    // POSCSH. Because this runs after the zero-cash rule, it takes priority over
                    // it.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(p_DOCHeader.DEBGROUPCODE)) {
                        CashPayment="POSCSH";
                    }
                }
                // An account-sale of a matching debtor group keeps the default document type
                if (!(p_DOCHeader.TXTP.equalsIgnoreCase("POSASL") && !Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(p_DOCHeader.DEBGROUPCODE))) {
                    DocurrDoctixtp=CashPayment;
                }
                // Returns follow the same rules as sales: zero cash gives POSCCR, and a matching
                // debtor group gives POSCSR.
                if (p_DOCHeader.TXTP.equalsIgnoreCase("POSCSR")) {
                    if (p_DOCHeader.CASH==0) {
                        DocurrDoctixtp="POSCCR";
                    }

                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(p_DOCHeader.DEBGROUPCODE)) {
                        DocurrDoctixtp="POSCSR";
                    }

                }
                // An account-return of a matching debtor group keeps the default document type
                if (!(p_DOCHeader.TXTP.equalsIgnoreCase("POSART") && !Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(p_DOCHeader.DEBGROUPCODE))) {
                    // If this assignment is skipped, DoCTxtp keeps its starting value POSCSR.
                    DoCTxtp=DocurrDoctixtp;
                }

            } else {
                // Setting 76 off: the type is the sale's own TXTP, or its setting-78 grouping.
                DoCTxtp=CashPayment;
            }

            postParams.put("docno_txtp", DoCTxtp);
            // The document-number prefix comes from branch setting 62 and the suffix from setting
            // 70.
            postParams.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62));
            postParams.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));


            JSONObject subObject = getMainPostObject();

            // Each list becomes a JSON array, one element per entry in list order. An empty list
            // gives an empty array. A null list throws, and the catch reports code X-0013.
            JSONArray finalDET = new JSONArray();
            for (DOCDetails DD : p_DOCDetails) {
                finalDET.put(Utils.getJSON(DD));
            }
            subObject.put("items",finalDET);


            finalDET=new JSONArray();
            for (TempPayments DD : p_TempPayments) {
                finalDET.put(Utils.getJSON(DD));
            }
            subObject.put("payments",finalDET);


            finalDET=new JSONArray();
            for (TempSerials DD : p_TempSerials) {
                finalDET.put(Utils.getJSON(DD));
            }
            subObject.put("serials",finalDET);

            finalDET=new JSONArray();
            for (DOCImports DD : p_Imports) {
                finalDET.put(Utils.getJSON(DD));
            }
            subObject.put("imports",finalDET);



            // Query parameters and the JSON body are sent together. The reply is null when there
            // is no usable response.
            JSONObject rep = HttpRequestJSON(reqUrl,  AddGlobalParams(postParams,false),subObject.toString());
            if (rep!=null) {
                // getString and get throw when a key is absent. A reply without CODE, or a success
                // reply missing any of the keys checked below, ends in the catch with X-0013.
                if (rep.getString("CODE").equalsIgnoreCase("0")) {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                    // Each part is stored only when it has the expected JSON type. A key present
                    // with another type leaves its slot unset.
                    if (rep.get("DOCHEADER") instanceof JSONObject) {
                        ReturnResults.put(2, rep.getJSONObject("DOCHEADER").toString());
                    }
                    if (rep.get("DOCDETAILS") instanceof JSONArray) {
                        ReturnResults.put(3, rep.getJSONArray("DOCDETAILS").toString());
                    }
                    if (rep.get("DOCPAYMENTS") instanceof JSONArray) {
                        ReturnResults.put(4, rep.getJSONArray("DOCPAYMENTS").toString());
                    }
                    if (rep.get("DOCSERIALS") instanceof JSONArray) {
                        ReturnResults.put(5, rep.getJSONArray("DOCSERIALS").toString());
                    }
                    if (rep.get("VOUCHER") instanceof JSONArray) {
                        ReturnResults.put(6, rep.getJSONArray("VOUCHER").toString());
                    }
                    return ReturnResults;
                } else {
                    // An empty server message is replaced with a fixed text that still shows the
                    // server's code.
                    if (!rep.getString("MESSAGE").isEmpty()) {
                        ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                        ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                    } else {
                        ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                        ReturnResults.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(rep,"CODE") +
                                "] with no message. Check GenChat service status.");
                    }
                    ReturnResults.put(2, "");
                }


            } else {
                ReturnResults.put(0, "X-NULL");
                // FailedResultTips is filled outside these methods. It is added unchanged after
                // the server address.
                ReturnResults.put(1, "No response from the server ("+ServerURL+"V1/)."+FailedResultTips );
                ReturnResults.put(2, "");
            }
        } catch (Exception e) {
            // Any exception becomes code X-0013 with the exception's message, which can be null.
            ReturnResults.put(0, "X-0013");
            ReturnResults.put(1, e.getMessage());
            ReturnResults.put(2, "");
        }
        return ReturnResults;
    }
    /**
     * Posts a purchase order built from trolley items. Slot 0 is the code, slot 1 the message and
     * slot 2 is always "". OrderName and ContactNumber are accepted but not sent.
     */
    public SparseArray<String> SavePurchaseOrder(String OrderNo,String stockBranch,String Account,String Address1,String Address2,String Address3,String Address4,String Tel,String Email,String WH,String DelTime,String Ref,String Comm,List<TrolleyItem> TrolleyItems,String OrderName,String ContactNumber) {
        //position 0=code , 1=message ,
        SparseArray<String> ReturnResults = new SparseArray<>();
        ReturnResults.put(0, "X-000");
        ReturnResults.put(1, "Failed To Connect");
        // Slot 2 is set from the start, so every return path has three slots.
        ReturnResults.put(2, "");

        String reqUrl;
        ListMultimap<String, String> postParams;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ReturnResults.put(0, "X-APP");
                ReturnResults.put(1, "App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                ReturnResults.put(2, "");
                return ReturnResults;
            }

            reqUrl = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            postParams = ArrayListMultimap.create();


            postParams.put("action", "SAVE_PUR_ORDER");

            postParams.put("orderno", OrderNo);
            postParams.put("account", Account);
            postParams.put("address1", Address1);
            postParams.put("address2", Address2);
            postParams.put("address3", Address3);
            postParams.put("address4", Address4);
            postParams.put("tel", Tel);
            postParams.put("email", Email);
            postParams.put("deliverytime", DelTime);
            postParams.put("wh", WH);
            postParams.put("ref", Ref);
            postParams.put("comm", Comm);
            postParams.put("stockbranch", stockBranch);


            JSONObject subObject = getMainPostObject();

            JSONArray finalDET = new JSONArray();
            for (TrolleyItem DD : TrolleyItems) {
                finalDET.put(Utils.getJSON(DD));
            }
            subObject.put("items", finalDET);



            JSONObject rep = HttpRequestJSON(reqUrl, AddGlobalParams(postParams,false), subObject.toString());
            if (rep != null) {
                // A success returns at once. Any other code falls through to the message handling
                // below.
                if (rep.getString("CODE").equalsIgnoreCase("0")) {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                    return ReturnResults;
                }

                if (!rep.getString("MESSAGE").isEmpty()) {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                } else {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(rep,"CODE") +
                            "] with no message. Check GenChat service status.");
                }
                ReturnResults.put(2, "");


            } else {
                ReturnResults.put(0, "X-NULL");
                ReturnResults.put(1, "The cloud service did not return a result. Please try again.");
                ReturnResults.put(2, "");
            }
        } catch (Exception e) {
            ReturnResults.put(0, "X-0013");
            ReturnResults.put(1, e.getMessage());
            ReturnResults.put(2, "");
        }


        return ReturnResults;
    }

    /**
     * Posts only the type, number and branch of a document to record an exit-door event. The
     * result slots are the same as for SavePurchaseOrder.
     */
    public SparseArray<String> SaveExitDoor(DOCHeader p_DOCHeader) {
        //position 0=code , 1=message ,
        SparseArray<String> ReturnResults = new SparseArray<>();
        ReturnResults.put(0, "X-000");
        ReturnResults.put(1, "Failed To Connect");
        ReturnResults.put(2, "");

        String reqUrl;
        ListMultimap<String, String> postParams;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ReturnResults.put(0, "X-APP");
                ReturnResults.put(1, "App ID is not configured (current: '"+GLOBAL_SESSION.CURRENT_APPID+"'). Please register the app in Settings.");
                ReturnResults.put(2, "");
                return ReturnResults;
            }
            reqUrl = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            postParams = ArrayListMultimap.create();


            postParams.put("action", "SAVE_EXIT_DOOR");

            postParams.put("txtp", p_DOCHeader.TXTP);
            postParams.put("docno", p_DOCHeader.DOCNO);
            postParams.put("stockbranch", p_DOCHeader.SourceBranch);


            JSONObject subObject = getMainPostObject();



            JSONObject rep = HttpRequestJSON(reqUrl, AddGlobalParams(postParams,false), subObject.toString());
            if (rep != null) {
                if (rep.getString("CODE").equalsIgnoreCase("0")) {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                    return ReturnResults;
                }

                if (!rep.getString("MESSAGE").isEmpty()) {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, Utils.JSON_String(rep,"MESSAGE"));
                } else {
                    ReturnResults.put(0, Utils.JSON_String(rep,"CODE"));
                    ReturnResults.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(rep,"CODE") +
                            "] with no message. Check GenChat service status.");
                }
                ReturnResults.put(2, "");


            } else {
                ReturnResults.put(0, "X-NULL");
                ReturnResults.put(1, "No response from the server ("+ServerURL+"V1/)."+FailedResultTips );
                ReturnResults.put(2, "");
            }
        } catch (Exception e) {
            ReturnResults.put(0, "X-0013");
            ReturnResults.put(1, e.getMessage());
            ReturnResults.put(2, "");
        }

        return ReturnResults;
    }
    /**
     * Looks up a debtor on the server and stores each returned record in the local database.
     * Returns the last record converted, or null. When there is no result or an error occurs, the
     * reason is added to ErrorMessage as HTML.
     */
    public DEBMaster GetDebtor(String OrderName, String Debtor) {

        String reqUrl;
        ListMultimap<String, String> postParams;

        DEBMaster Response=null;

        // ErrorMessage is only appended to here, so this reset keeps old messages from building up
        // across calls.
        ResetGlobals();
        JSONObject rep;
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
                return null;
            }
            reqUrl = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            postParams = ArrayListMultimap.create();

            postParams.put("action", "DEBTOR");
            postParams.put("debtor", Debtor);



            JSONObject subObject = getMainPostObject();

            rep = HttpRequestJSON(reqUrl, AddGlobalParams(postParams,false), subObject.toString());
            if (rep != null) {
                if (rep.getString("CODE").equalsIgnoreCase("0")) {

                    // With several results, each one is saved to the local database but only the
                    // last one is returned. A null conversion skips the database write but still
                    // replaces the value returned.
                    if (rep.get("RESULT") instanceof JSONArray) {
                        JSONArray finalProducts = rep.getJSONArray("RESULT");
                        for (int g = 0; g < finalProducts.length(); g++) {
                            JSONObject p = finalProducts.getJSONObject(g);
                            if (p != null) {
                                Response = JSONObjectConvert.JSON2DEBTOR(p);
                                if (Response!=null) GLOBAL_SESSION.myDB.updateDEBMaster(Response);
                            }
                        }
                    }

                }  else {
                    // An empty message is replaced with a fixed text, and the code is always
                    // shown.
                    if (!rep.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(rep.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(rep.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(rep.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("<b>No message was received from the cloud service. Please try again.</b>");

                    }

                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);

            }
        } catch (Exception e) {
            // The exception is logged with its stack trace and also shown through ErrorMessage.
            // Response stays at whatever it held when the exception was thrown.
            Log.e("ServerConnection",e.getMessage(),e);
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return Response;

    }

}
