package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts point-of-sale documents to the server and returns the outcome as a SparseArray. Slot 0
 * holds a code, slot 1 a message and slot 2 the document header JSON. Slots 3 to 6 hold the
 * details, payments, serials and voucher JSON, and are filled only on success.
 */
public class ServerConnection
{
    public String ServerURL;
    // Hints appended to the "No response from the server" error messages.
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Sends a finished document with its items, payments and serials. A server CODE of "0" means
     * success. "X-APP" means no app ID or module is set, "X-NULL" means no response came back, and
     * "X-0013" means an exception was caught, with its message in slot 1. Any other code is passed
     * on from the server.
     */
    public SparseArray<String> SaveDocument(String NAME, String ADDRESS1, String ADDRESS2, String ADDRESS3, String ADDRESS4, String TELEPHONE, String EMAIL, String TXTP, String DebtorCode, String BranchCode, String TILLNO, String WH, String SUPERVISOR, String SALESREP, String StockBranch, String VATINDICATOR,  List<TrolleyItem> trolleyList, List<TempPayments> tppayList, List<TempSerials> serials, int PreAuthRecId, String ReturnInvoice, String EmptiesTill, float TotalValue)
    {
        SparseArray<String> result = new SparseArray<>();
        // TXTP is always sent as given. Only the number-series type in TXTP_D can be remapped
        // below.
        String TXTP_D = TXTP;

        // These defaults are set first so slots 0 to 2 always exist. Every path below then
        // overwrites them.
        result.append(0, "X-000");
        result.append(1, "Failed To Connect");
        result.append(2, "");

        ResetGlobals();


        try
        {
            // An empty module also stops the post, but the message only shows the app ID.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The app has not been registered yet, so there is nowhere to post to.
                result.delete(0);
                result.append(0, "X-APP");
                result.delete(1);
                result.append(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.delete(2);
                result.append(2, "");
                return result;
            }
            String TargetURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "SAVE_DOC");
            params.put("debtor", DebtorCode);
            params.put("name", NAME);
            params.put("address1", ADDRESS1);
            params.put("address2", ADDRESS2);
            params.put("address3", ADDRESS3);
            params.put("address4", ADDRESS4);

            params.put("tel", TELEPHONE);
            params.put("email", EMAIL);
            params.put("txtp", TXTP);
            params.put("tillno", TILLNO);
            params.put("vatindicator", VATINDICATOR);
            params.put("wh", WH);
            params.put("salerep", SALESREP);
            params.put("stockbranch", StockBranch);
            // Both branch fields carry the same StockBranch value.
            params.put("sourcebranch", StockBranch);
            params.put("preauthrecid", String.valueOf(PreAuthRecId));
            params.put("returninvoice", ReturnInvoice);
            params.put("emptiestill", EmptiesTill);
            params.put("supervisor", SUPERVISOR);

            // Work out the document-number series from the branch parameters.
            final boolean siDiff = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y") ;
            if(siDiff){
                if (TXTP.equalsIgnoreCase("POSCSH") || TXTP.equalsIgnoreCase("POSASL"))
                {
                    TXTP_D = "POSCSH";
                }
                if (TXTP.equalsIgnoreCase("POSCSR") || TXTP.equalsIgnoreCase("POSART"))
                {
                    TXTP_D = "POSCSR";
                }
            }
             // Under flag 76, a zero-total POSCSH or POSCSR gets its own series. If parameter 77
             // names this BranchCode, the type is forced back to the cash series, which outranks
             // the zero-total rule. Example: POSCSH with a total of 0 becomes POSCCS. If parameter
             // 77 equals BranchCode it stays POSCSH.
             if ( Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y") )
            {
                if (TXTP.equalsIgnoreCase("POSCSH"))
                {
                    // This is an exact float comparison, so a total such as 0.0001 does not count
                    // as zero.
                    if (TotalValue == 0)
                    {
                        TXTP_D = "POSCCS";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())
                    {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(BranchCode))
                        {
                            TXTP_D = "POSCSH";
                        }
                    }
                }
                // POSASL with no matching branch keeps whatever flag 78 left it as. That is POSCSH
                // if flag 78 is "Y", and POSASL otherwise.
                if (TXTP.equalsIgnoreCase("POSASL"))
                {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())
                    {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(BranchCode))
                        {
                            TXTP_D = "POSCSH";
                        }
                    }
                }
                if (TXTP.equalsIgnoreCase("POSCSR"))
                {
                    if (TotalValue == 0)
                    {
                        TXTP_D = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())
                    {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(BranchCode))
                        {
                            TXTP_D = "POSCSR";
                        }
                    }
                }
                // POSART with no matching branch keeps whatever flag 78 left it as. That is POSCSR
                // if flag 78 is "Y", and POSART otherwise.
                if (TXTP.equalsIgnoreCase("POSART"))
                {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())
                    {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(BranchCode))
                        {
                            TXTP_D = "POSCSR";
                        }
                    }
                }
            }

            // The series type, prefix and suffix travel as separate parameters, and the server
            // builds the document number from them.
            params.put("docno_txtp", TXTP_D);
            params.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62));
            params.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));

            // Items, payments and serials go in the JSON body rather than the query parameters. An
            // empty list is sent as an empty array. A null list throws and ends as X-0013.
            JSONObject bodyObject = getMainPostObject();

            JSONArray itemArray = new JSONArray();
            for (TrolleyItem trolleyItem : trolleyList)
            {
                itemArray.put(Utils.getJSON(trolleyItem));
            }
            bodyObject.put("items", itemArray);

            JSONArray paymentArray = new JSONArray();
            for (TempPayments item : tppayList)
            {
                paymentArray.put(Utils.getJSON(item));
            }
            bodyObject.put("payments", paymentArray);

            JSONArray serialArray = new JSONArray();
            for (TempSerials item : serials)
            {
                serialArray.put(Utils.getJSON(item));
            }
            bodyObject.put("serials", serialArray);


            // A null result here is reported as "no response", and FailedResultTips is appended to
            // the message.
            JSONObject POSTResult = this.HttpRequestJSON(TargetURL, this.AddGlobalParams(params, false), bodyObject.toString());

            if (POSTResult == null)
            {
                result.delete(0);
                result.append(0, "X-NULL");
                result.delete(1);
                result.append(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                result.delete(2);
                result.append(2, "");
            }
            else
            {
                // getString throws if CODE is absent. The catch below then reports the response as
                // X-0013 instead of a server code.
                if (POSTResult.getString("CODE").equalsIgnoreCase("0"))
                {
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, Utils.JSON_String(POSTResult, "MESSAGE"));
                    // JSONObject.get throws when the key is missing. So a success response must
                    // contain all five keys, or the whole result becomes X-0013. A key that is
                    // present but of another type simply leaves its slot unset.
                    if (POSTResult.get("DOCHEADER") instanceof JSONObject)
                    {
                        result.delete(2);
                        result.append(2, POSTResult.getJSONObject("DOCHEADER").toString());
                    }
                    if (POSTResult.get("DOCDETAILS") instanceof JSONArray)
                    {
                        result.delete(3);
                        result.append(3, POSTResult.getJSONArray("DOCDETAILS").toString());
                    }
                    if (POSTResult.get("DOCPAYMENTS") instanceof JSONArray)
                    {
                        result.delete(4);
                        result.append(4, POSTResult.getJSONArray("DOCPAYMENTS").toString());
                    }
                    if (POSTResult.get("DOCSERIALS") instanceof JSONArray)
                    {
                        result.delete(5);
                        result.append(5, POSTResult.getJSONArray("DOCSERIALS").toString());
                    }
                    if (POSTResult.get("VOUCHER") instanceof JSONArray)
                    {
                        result.delete(6);
                        result.append(6, POSTResult.getJSONArray("VOUCHER").toString());
                    }
                }
                else if (!POSTResult.getString("MESSAGE").isEmpty())
                {
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, Utils.JSON_String(POSTResult, "MESSAGE"));
                    result.delete(2);
                    result.append(2, "");
                }
                else
                {
                    // Cloud returned a non-zero CODE with an empty MESSAGE.
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, "[CLOUD] Server returned code [" + Utils.JSON_String(POSTResult, "CODE") + "] with no message. Check GenChat service status.");
                    result.delete(2);
                    result.append(2, "");
                }
            }
        }
        catch (Exception e)
        {
            result.delete(0);
            result.append(0, "X-0013");
            result.delete(1);
            result.append(1, e.getMessage());
            result.delete(2);
            result.append(2, "");
        }


        return result;
    }

    /**
     * Parks a document under the fixed POSPRK series instead of saving it. Most fields come from
     * the header rather than from separate arguments. The response is read into the same slot
     * layout and error codes as SaveDocument. A null header throws and ends as X-0013.
     */
    public SparseArray<String> ParkDocument(DOCHeader header, List<TrolleyItem> trolleyList, List<TempPayments> tppayList, List<TempSerials> serials)
    {
        SparseArray<String> result = new SparseArray<>();
        result.append(0, "X-000");
        result.append(1, "Failed To Connect");
        result.append(2, "");

        ResetGlobals();


        try
        {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The app has not been registered yet, so there is nowhere to post to.
                result.delete(0);
                result.append(0, "X-APP");
                result.delete(1);
                result.append(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                result.delete(2);
                result.append(2, "");
                return result;
            }
            String TargetURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "PARK_DOC");
            params.put("docno", header.DOCNO);
            params.put("debtor", header.ACCOUNT);
            params.put("name", header.NAME);
            params.put("address1", header.ADDRESS1);
            params.put("address2", header.ADDRESS2);
            params.put("address3", header.ADDRESS3);
            params.put("address4", header.ADDRESS4);
            params.put("deladdress1", header.DELIVERYADDRESS1);
            params.put("deladdress2", header.DELIVERYADDRESS2);
            params.put("deladdress3", header.DELIVERYADDRESS3);
            params.put("deladdress4", header.DELIVERYADDRESS4);
            params.put("tel", header.TELEPHONE);
            params.put("txtp", header.TXTP);
            params.put("tillno", header.TILLNO);
            params.put("vatindicator", header.VATINDICATOR);
            params.put("wh", header.WH);
            params.put("salerep", header.SALESREP);
            // Both branch fields carry header.SourceBranch.
            params.put("sourcebranch", header.SourceBranch);
            params.put("stockbranch", header.SourceBranch);
            params.put("reference", header.REFERENCE);
            params.put("details", header.DETAILS);
            params.put("drcr", header.DRCR);
            params.put("dispatch", header.DISPATCH);
            params.put("onlineaccount", header.OnlineAccount);
            params.put("baseref", header.BASEREF);
            params.put("basetype", header.BASETYPE);
            params.put("notes", header.NOTES);
            params.put("deliverymethod", header.DELIVERYMETHOD);
            params.put("cashupnumber", String.valueOf(header.CASHUPNUMBER));
            params.put("cashupdate", header.CASHUPDATE);
            params.put("cashuptime", header.CASHUPTIME);
            params.put("ufield1", header.UFIELD1);
            params.put("ufield2", header.UFIELD2);
            params.put("ufield3", header.UFIELD3);
            params.put("ufield4", header.UFIELD4);
            params.put("unallocated", header.UNALLOCATED);

            // Amounts are sent as whole numbers scaled by 10000, which keeps four decimal places
            // and avoids sending a decimal point. Example: 12.3456 is sent as 123456 and 0.00005
            // as 1. Half-way values round up.
            params.put("deposit", String.valueOf(Math.round(header.DEPOSIT * 10000)));
            params.put("paid", String.valueOf(Math.round(header.PAID * 10000)));
            params.put("balance", String.valueOf(Math.round(header.BALANCE * 10000)));

            params.put("refinv", header.REFINV);
            params.put("orderby", header.ORDERBY);
            params.put("purchaseorder", header.PURCHASEORDER);
            params.put("termdays", String.valueOf(header.TERMDAYS));
            params.put("status", header.STATUS);
            params.put("sbo_timestamp", header.SBO_TIMESTAMP);
            params.put("sapdocno", header.SAPDOCNO);
            params.put("serverstatus", header.SERVERSTATUS);
            params.put("inuse", header.InUse);
            params.put("deliverydate", header.DELIVERYDATE);

            params.put("cash", String.valueOf(Math.round(header.CASH * 10000)));
            params.put("cheques", String.valueOf(Math.round(header.CHEQUES * 10000)));
            params.put("creditcards", String.valueOf(Math.round(header.CREDITCARDS * 10000)));
            params.put("vouchers", String.valueOf(Math.round(header.VOUCHERS * 10000)));
            params.put("transfers", String.valueOf(Math.round(header.TRANSFERS * 10000)));

            params.put("tenderamount1", String.valueOf(Math.round(header.TENDERAMOUNT1 * 10000)));
            params.put("tenderamount2", String.valueOf(Math.round(header.TENDERAMOUNT2 * 10000)));
            params.put("tenderamount3", String.valueOf(Math.round(header.TENDERAMOUNT3 * 10000)));
            params.put("tenderamount4", String.valueOf(Math.round(header.TENDERAMOUNT4 * 10000)));

            params.put("tendered", String.valueOf(Math.round(header.TENDERED * 10000)));
            params.put("tenderchange", String.valueOf(Math.round(header.TENDERCHANGE * 10000)));
            params.put("roundingdown", String.valueOf(Math.round(header.ROUNDINGDOWN * 10000)));
            params.put("roundingup", String.valueOf(Math.round(header.ROUNDINGUP * 10000)));

            params.put("dcurr", String.valueOf(Math.round(header.DCURR * 10000)));
            params.put("d030", String.valueOf(Math.round(header.D030 * 10000)));
            params.put("d060", String.valueOf(Math.round(header.D060 * 10000)));
            params.put("d090", String.valueOf(Math.round(header.D090 * 10000)));
            params.put("d120", String.valueOf(Math.round(header.D120 * 10000)));
            params.put("d150", String.valueOf(Math.round(header.D150 * 10000)));
            params.put("d180", String.valueOf(Math.round(header.D180 * 10000)));
            params.put("dover", String.valueOf(Math.round(header.DOVER * 10000)));
            params.put("returninvoice", header.RETURNINVOICE);

            params.put("supervisor", header.SUPERVISOR);

            // Parked documents always use the POSPRK series with no prefix or suffix, so the
            // branch series rules in SaveDocument do not apply here.
            params.put("docno_txtp", "POSPRK"); // Parked Document
            params.put("docno_prefix", "");
            params.put("docno_surfix", "");

            JSONObject bodyObject = getMainPostObject();

            JSONArray itemArray = new JSONArray();
            for (TrolleyItem item : trolleyList)
            {
                itemArray.put(Utils.getJSON(item));
            }
            bodyObject.put("items", itemArray);

            JSONArray paymentArray = new JSONArray();
            for (TempPayments item : tppayList)
            {
                paymentArray.put(Utils.getJSON(item));
            }
            bodyObject.put("payments", paymentArray);

            JSONArray serialArray = new JSONArray();
            for (TempSerials item : serials)
            {
                serialArray.put(Utils.getJSON(item));
            }
            bodyObject.put("serials", serialArray);


            JSONObject POSTResult = this.HttpRequestJSON(TargetURL, this.AddGlobalParams(params, false), bodyObject.toString());

            if (POSTResult == null)
            {
                result.delete(0);
                result.append(0, "X-NULL");
                result.delete(1);
                result.append(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips);
                result.delete(2);
                result.append(2, "");
            }
            else
            {
                if (POSTResult.getString("CODE").equalsIgnoreCase("0"))
                {
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, Utils.JSON_String(POSTResult, "MESSAGE"));
                    // As in SaveDocument, a success response must contain every one of these keys,
                    // or get throws and the result becomes X-0013.
                    if (POSTResult.get("DOCHEADER") instanceof JSONObject)
                    {
                        result.delete(2);
                        result.append(2, POSTResult.getJSONObject("DOCHEADER").toString());
                    }
                    if (POSTResult.get("DOCDETAILS") instanceof JSONArray)
                    {
                        result.delete(3);
                        result.append(3, POSTResult.getJSONArray("DOCDETAILS").toString());
                    }
                    if (POSTResult.get("DOCPAYMENTS") instanceof JSONArray)
                    {
                        result.delete(4);
                        result.append(4, POSTResult.getJSONArray("DOCPAYMENTS").toString());
                    }
                    if (POSTResult.get("DOCSERIALS") instanceof JSONArray)
                    {
                        result.delete(5);
                        result.append(5, POSTResult.getJSONArray("DOCSERIALS").toString());
                    }
                    if (POSTResult.get("VOUCHER") instanceof JSONArray)
                    {
                        result.delete(6);
                        result.append(6, POSTResult.getJSONArray("VOUCHER").toString());
                    }

                }
                else if (!POSTResult.getString("MESSAGE").isEmpty())
                {
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, Utils.JSON_String(POSTResult, "MESSAGE"));
                    result.delete(2);
                    result.append(2, "");
                }
                else
                {
                    // Cloud returned a non-zero CODE with an empty MESSAGE.
                    result.delete(0);
                    result.append(0, Utils.JSON_String(POSTResult, "CODE"));
                    result.delete(1);
                    result.append(1, "[CLOUD] Server returned code [" + Utils.JSON_String(POSTResult, "CODE") + "] with no message. Check GenChat service status.");
                    result.delete(2);
                    result.append(2, "");
                }
            }
        }
        catch (Exception e)
        {
            result.delete(0);
            result.append(0, "X-0013");
            result.delete(1);
            result.append(1, e.getMessage());
            result.delete(2);
            result.append(2, "");
        }


        return result;
    }

}
