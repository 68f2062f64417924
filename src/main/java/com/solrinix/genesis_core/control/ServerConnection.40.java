package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyImports;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class sends one sale to the server. FailedResultTips holds extra hints that are added to
 * the no-response message.
 */
public class ServerConnection {
	public final StringBuilder FailedResultTips = new StringBuilder();
	public String ServerURL;

	/* PUSH ALL SALE DATA TO MAIN SERVER */
	/* Final result is: [0]=RESULT_CODE, [1]=RESULT_MESSAGE, [2]=DOCHEADER, [3]=DOCDETAILS, [4]=PAYMENTS, [5]=SERIALS, [6]=VOUCHER */
	/* RESULT_CODE == 0 = Successful, anything else failed */
	public SparseArray<String> SaveSale(DOCHeader DOCHEADER
			,List<TrolleyItem> DOCDETAILS
			,List<TempPayments> PAYMENTS
			,List<TempSerials> SERIALS
			,List<TrolleyImports> IMPORTS
			,String BranchCode
			,int PreAuthRecId
			,String EmptiesTill, String BackEndReturnInvoiceDocNo
			,String DiscountOrderOnly) {
		// SendData stays empty unless the JSON body is built successfully.
		String SendData = "";
		SparseArray<String> FinalResult = new SparseArray<>();
		// [0]=RESULT_CODE, [1]=RESULT_MESSAGE, [2]=DOCHEADER, [3]=DOCDETAILS, [4]=PAYMENTS, [5]=SERIALS, [6]=RESULT_VOUCHER
		FinalResult.put(0, "X-000");
		FinalResult.put(1, "Failed To Connect");
		// Globals are reset before the request so that FailedResultTips, which is appended on a
		// null response, only describes this call.
		ResetGlobals();
		try {
			// The URL is built before the empty-AppId check. A null CURRENT_APPID would throw here
			// and come back as X-0013 instead of X-APP.
			String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
			
			// 1. Check for Missing Module or AppId
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
				FinalResult.put(0, "X-APP");
				FinalResult.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				FinalResult.put(2, "");
				return FinalResult;
			}

			ListMultimap<String, String> arguments = ArrayListMultimap.create();
			arguments.put("action", "SAVE_DOC");
			arguments.put("docno", DOCHEADER.DOCNO);
			arguments.put("debtor", DOCHEADER.ACCOUNT);
			arguments.put("name", DOCHEADER.NAME);
			arguments.put("address1", DOCHEADER.ADDRESS1);
			arguments.put("address2", DOCHEADER.ADDRESS2);
			arguments.put("address3", DOCHEADER.ADDRESS3);
			arguments.put("address4", DOCHEADER.ADDRESS4);
			arguments.put("deladdress1", DOCHEADER.DELIVERYADDRESS1);
			arguments.put("deladdress2", DOCHEADER.DELIVERYADDRESS2);
			arguments.put("deladdress3", DOCHEADER.DELIVERYADDRESS3);
			arguments.put("deladdress4", DOCHEADER.DELIVERYADDRESS4);
			arguments.put("tel", DOCHEADER.TELEPHONE);
			arguments.put("txtp", DOCHEADER.TXTP);
			arguments.put("tillno", DOCHEADER.TILLNO);
			arguments.put("vatindicator", DOCHEADER.VATINDICATOR);
			arguments.put("wh", DOCHEADER.WH);
			arguments.put("salerep", DOCHEADER.SALESREP);
			arguments.put("sourcebranch", DOCHEADER.SourceBranch);
			// Both the source and the stock branch are filled from SourceBranch.
			arguments.put("stockbranch", DOCHEADER.SourceBranch);
			arguments.put("reference", DOCHEADER.REFERENCE);
			arguments.put("details", DOCHEADER.DETAILS);
			arguments.put("drcr", DOCHEADER.DRCR);
			arguments.put("dispatch", DOCHEADER.DISPATCH);
			arguments.put("onlineaccount", DOCHEADER.OnlineAccount);
			arguments.put("baseref", DOCHEADER.BASEREF);
			arguments.put("basetype", DOCHEADER.BASETYPE);
			arguments.put("notes", DOCHEADER.NOTES);
			arguments.put("deliverymethod", DOCHEADER.DELIVERYMETHOD);
			arguments.put("cashupnumber", String.valueOf(DOCHEADER.CASHUPNUMBER));
			arguments.put("cashupdate", DOCHEADER.CASHUPDATE);
			arguments.put("cashuptime", DOCHEADER.CASHUPTIME);
			arguments.put("ufield1", DOCHEADER.UFIELD1);
			arguments.put("ufield2", DOCHEADER.UFIELD2);
			arguments.put("ufield3", DOCHEADER.UFIELD3);
			arguments.put("ufield4", DOCHEADER.UFIELD4);
			arguments.put("unallocated", DOCHEADER.UNALLOCATED);
			// Money fields are sent as whole numbers scaled by 10000, so four decimal places
			// survive the trip. Example: a deposit of 12.345 is sent as "123450". A value like
			// 0.00005 rounds to 1, and anything smaller rounds to 0.
			arguments.put("deposit", String.valueOf(Math.round(DOCHEADER.DEPOSIT * 10000)));
			arguments.put("paid", String.valueOf(Math.round(DOCHEADER.PAID * 10000)));
			arguments.put("balance", String.valueOf(Math.round(DOCHEADER.BALANCE * 10000)));
			arguments.put("refinv", DOCHEADER.REFINV);
			arguments.put("orderby", DOCHEADER.ORDERBY);
			arguments.put("purchaseorder", DOCHEADER.PURCHASEORDER);
			arguments.put("termdays", String.valueOf(DOCHEADER.TERMDAYS));
			arguments.put("status", DOCHEADER.STATUS);
			arguments.put("sbo_timestamp", DOCHEADER.SBO_TIMESTAMP);
			arguments.put("sapdocno", DOCHEADER.SAPDOCNO);
			arguments.put("serverstatus", DOCHEADER.SERVERSTATUS);
			arguments.put("inuse", DOCHEADER.InUse);
			arguments.put("deliverydate", DOCHEADER.DELIVERYDATE);
			arguments.put("cash", String.valueOf(Math.round(DOCHEADER.CASH * 10000)));
			arguments.put("cheques", String.valueOf(Math.round(DOCHEADER.CHEQUES * 10000)));
			arguments.put("creditcards", String.valueOf(Math.round(DOCHEADER.CREDITCARDS * 10000)));
			arguments.put("vouchers", String.valueOf(Math.round(DOCHEADER.VOUCHERS * 10000)));
			arguments.put("transfers", String.valueOf(Math.round(DOCHEADER.TRANSFERS * 10000)));
			arguments.put("tenderamount1", String.valueOf(Math.round(DOCHEADER.TENDERAMOUNT1 * 10000)));
			arguments.put("tenderamount2", String.valueOf(Math.round(DOCHEADER.TENDERAMOUNT2 * 10000)));
			arguments.put("tenderamount3", String.valueOf(Math.round(DOCHEADER.TENDERAMOUNT3 * 10000)));
			arguments.put("tenderamount4", String.valueOf(Math.round(DOCHEADER.TENDERAMOUNT4 * 10000)));
			arguments.put("tendered", String.valueOf(Math.round(DOCHEADER.TENDERED * 10000)));
			arguments.put("tenderchange", String.valueOf(Math.round(DOCHEADER.TENDERCHANGE * 10000)));
			arguments.put("roundingdown", String.valueOf(Math.round(DOCHEADER.ROUNDINGDOWN * 10000)));
			arguments.put("roundingup", String.valueOf(Math.round(DOCHEADER.ROUNDINGUP * 10000)));
			arguments.put("dcurr", String.valueOf(Math.round(DOCHEADER.DCURR * 10000)));
			arguments.put("d030", String.valueOf(Math.round(DOCHEADER.D030 * 10000)));
			arguments.put("d060", String.valueOf(Math.round(DOCHEADER.D060 * 10000)));
			arguments.put("d090", String.valueOf(Math.round(DOCHEADER.D090 * 10000)));
			arguments.put("d120", String.valueOf(Math.round(DOCHEADER.D120 * 10000)));
			arguments.put("d150", String.valueOf(Math.round(DOCHEADER.D150 * 10000)));
			arguments.put("d180", String.valueOf(Math.round(DOCHEADER.D180 * 10000)));
			arguments.put("dover", String.valueOf(Math.round(DOCHEADER.DOVER * 10000)));
			arguments.put("returninvoice", DOCHEADER.RETURNINVOICE);
			arguments.put("supervisor", DOCHEADER.SUPERVISOR);
			arguments.put("preauthrecid", String.valueOf(PreAuthRecId));
			arguments.put("emptiestill", EmptiesTill);

			// backend prefixes
			String DOCNO_TXTP = DOCHEADER.TXTP;
			// When branch parameter 78 is "Y", account sales share the cash numbering. POSASL maps
			// to POSCSH and POSART maps to POSCSR. Parameter 76 can still override this result
			// further down.
			if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,78).equalsIgnoreCase("Y")){
				if (DOCHEADER.TXTP.equalsIgnoreCase("POSCSH") || DOCHEADER.TXTP.equalsIgnoreCase("POSASL") ) {
					DOCNO_TXTP = "POSCSH";
				}

				if (DOCHEADER.TXTP.equalsIgnoreCase("POSCSR") || DOCHEADER.TXTP.equalsIgnoreCase("POSART") ) {
					DOCNO_TXTP = "POSCSR";
				}

			}


			// Branch parameter 77 is compared against the branch code to keep the cash prefixes
			if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,76).equalsIgnoreCase("Y")){
				// The rules below are evaluated in order and later ones win. A branch code that
				// matches parameter 77 restores the cash prefix even after a zero-cash sale
				// switched it to POSCCS. When parameter 77 is empty, the branch override is
				// skipped completely.
				if (DOCHEADER.TXTP.equalsIgnoreCase("POSCSH")) {
					// An exact double comparison is used here, so only a CASH value of exactly 0
					// selects the POSCCS prefix.
					if(DOCHEADER.CASH == 0) {
						DOCNO_TXTP = "POSCCS";
					}

					if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()){
						if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
							DOCNO_TXTP = "POSCSH";
						}
					}
				}

				if (DOCHEADER.TXTP.equalsIgnoreCase("POSASL")) {
					if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()){
						if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
							DOCNO_TXTP = "POSCSH";
						}
					}
				}

				// Returns follow the same order as sales. Zero cash gives POSCCR, and a branch
				// that matches parameter 77 forces it back to POSCSR.
				if (DOCHEADER.TXTP.equalsIgnoreCase("POSCSR")) {
					if(DOCHEADER.CASH == 0) {
						DOCNO_TXTP = "POSCCR";
					}
					if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()){
						if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
							DOCNO_TXTP = "POSCSR";
						}
					}
				}

				if (DOCHEADER.TXTP.equalsIgnoreCase("POSART")) {
					if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()){
						if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
							DOCNO_TXTP = "POSCSR";
						}
					}
				}

			}
			// The header's own TXTP is still sent unchanged as "txtp". Only this separate field
			// carries the remapped prefix that the server uses for numbering.
			arguments.put("docno_txtp", DOCNO_TXTP);
			arguments.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
			arguments.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,70));

			// 4. Prepare the Post message (SendData)
			JSONObject jObject = getMainPostObject();
			JSONArray jArray = new JSONArray();
			// A null list for details, payments, serials or imports throws here, and the call
			// returns X-0013 with the exception message. An empty list sends an empty JSON array.
			for (TrolleyItem item : DOCDETAILS) { jArray.put(Utils.getJSON(item)); }
			jObject.put("items", jArray);

			jArray = new JSONArray();
			for (TempPayments payment : PAYMENTS) { jArray.put(Utils.getJSON(payment)); }
			jObject.put("payments", jArray);

			jArray = new JSONArray();
			for (TempSerials serial : SERIALS) { jArray.put(Utils.getJSON(serial)); }
			jObject.put("serials", jArray);
			
			jArray = new JSONArray();
			for (TrolleyImports imported : IMPORTS) { jArray.put(Utils.getJSON(imported)); }
			jObject.put("imports", jArray);

			// The line items and other lists travel in the request body, while the header fields
			// travel as arguments.
			SendData = jObject.toString();
			
			// 5. Add Global Params and Send HTTP Request
			arguments = AddGlobalParams(arguments, false);

			// 6. HTTP Request
			JSONObject resultjsonmain = HttpRequestJSON(url, arguments, SendData);
			
			// A null response is how the request reports a connection failure. Any response that
			// is not null must contain a CODE key, or getString throws and the call falls through
			// to X-0013.
			if(null != resultjsonmain) {
				// Success is decided by CODE alone, compared without regard to case against "0".
				if (resultjsonmain.getString("CODE").equalsIgnoreCase("0")) {
					// Good response, trusted result
					// REFERENCE: 0=RESULT_CODE, 1=RESULT_MESSAGE, 2=DOCHEADER, 3=DOCDETAILS, 4=PAYMENTS, 5=SERIALS, 6=VOUCHER
					FinalResult.put(0, Utils.JSON_String(resultjsonmain, "CODE"));
					FinalResult.put(1, Utils.JSON_String(resultjsonmain, "MESSAGE"));
					// get() throws when a key is absent, so a successful response must contain all
					// five keys. A key whose value has the wrong type is simply left out of the
					// result, and callers must cope with missing indexes 2 to 6.
					if(resultjsonmain.get("DOCHEADER") instanceof JSONObject){ FinalResult.put(2, resultjsonmain.getJSONObject("DOCHEADER").toString()); }
					if(resultjsonmain.get("DOCDETAILS") instanceof JSONArray){ FinalResult.put(3, resultjsonmain.getJSONArray("DOCDETAILS").toString()); }
					if(resultjsonmain.get("DOCPAYMENTS") instanceof JSONArray){ FinalResult.put(4, resultjsonmain.getJSONArray("DOCPAYMENTS").toString()); }
					if(resultjsonmain.get("DOCSERIALS") instanceof JSONArray){ FinalResult.put(5, resultjsonmain.getJSONArray("DOCSERIALS").toString()); }
					if(resultjsonmain.get("VOUCHER") instanceof JSONArray){ FinalResult.put(6, resultjsonmain.getJSONArray("VOUCHER").toString()); }
				} else if (!resultjsonmain.getString("MESSAGE").isEmpty()) {
					// Connected but got error — pass the server message verbatim to the user
					FinalResult.put(0, Utils.JSON_String(resultjsonmain, "CODE"));
					FinalResult.put(1, Utils.JSON_String(resultjsonmain, "MESSAGE"));
					FinalResult.put(2, "");
				} else {
					// got a code but empty message
					FinalResult.put(0, Utils.JSON_String(resultjsonmain, "CODE"));
					FinalResult.put(1, "[CLOUD] Server returned code ["
							+ Utils.JSON_String(resultjsonmain, "CODE")
							+ "] with no message. Check GenChat service status.");
					FinalResult.put(2, "");
				}
			} else {
				// Null response means connection failed or server not reachable
				FinalResult.put(0, "X-NULL");
				FinalResult.put(1, "No response from the server (" + ServerURL + "V1/)." + FailedResultTips.toString());
				FinalResult.put(2, "");
			}

		} catch (Exception Exceptio) {
			FinalResult.put(0, "X-0013");
			// getMessage may be null, which would leave index 1 as null for the caller.
			FinalResult.put(1, Exceptio.getMessage());
			FinalResult.put(2, "");
		}
		return FinalResult;
	}

}
