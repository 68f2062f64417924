package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysAudit;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection
{
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String 			  ServerURL;

    // REMOVE WORK SHOP NOTES
    public SparseArray<String> removeWKSNotes(int RecID)
    {
        // The result is always three slots: 0 holds the code, 1 holds the message, 2 holds extra
        // data. The defaults "X-000" and "Failed To Connect" remain only if nothing below
        // overwrites them.
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        // Globals are reset before each request, so state left over from the previous call is not
        // carried into this one. SaveSysAudits is the one method here that skips this step.
        ResetGlobals();

        try
        {
            // No request is sent without an app ID, because the ID forms part of the URL path.
            // When it is empty the result is "X-APP" instead.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                // The app ID is upper-cased to build the path, for example "abc" gives
                // ".../V1/LOCAL-PUT/ABC/". ServerURL is expected to end with a separator.
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "REMOVE_WKSNOTES");
                postParameters.put("recid", String.valueOf(RecID));

                // The action and record fields travel as parameters together with the global ones,
                // while the body is only the shared main post object.
                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    // Only a CODE of "0" (compared without case) counts as success. getString
                    // throws if CODE or MESSAGE is missing, and that exception lands in the catch,
                    // which gives "X-0013". The JSON_String reads below are the ones used to fill
                    // the result.
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        // On success slot 2 keeps its initial empty string, because removing a
                        // note returns no VIPNUM. The header and checklist calls put VIPNUM in
                        // slot 2 at this point.
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            // Any exception, including a malformed response, is reported as "X-0013" with the
            // exception message, so slot 1 may be null when the exception has no message.
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    // SAVE WORK SHOP NOTES
    public SparseArray<String> saveWKSNote(WKSNotesTemplates header)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "SAVE_WKSNOTES");
                postParameters.put("notetype", header.NoteType);
                postParameters.put("notes", header.Notes);
                postParameters.put("recid", String.valueOf(header.RecID));

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        // On success slot 2 carries the VIPNUM value from the server. Callers read
                        // it from index 2, so the slot order 0=code, 1=message, 2=extra must stay
                        // fixed across all these methods.
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    /**
     * This only builds the audit object; nothing is sent from here. It stamps the current date,
     * time, user and device from the session, and it logs the error and returns null if the build
     * fails, so callers must check for null before adding the result to a list.
     */
    public SysAudit createSysAudit(String CO, String Branch, String ModCode, String FormCode, String Account, String StockCode, String LinkCode, String Description1
            , String FieldName, String FieldDesc, String OldText, String NewText, Double OldValue, Double NewValue)
    {
        try
        {
            final SysAudit dtoAudit = new SysAudit();
            dtoAudit.CO = CO;
            dtoAudit.BRANCH = Branch;
            dtoAudit.ModCode = ModCode;
            dtoAudit.FormCode = FormCode;
            dtoAudit.Account = Account;
            dtoAudit.StockCode = StockCode;
            dtoAudit.LinkCode = LinkCode;
            dtoAudit.Description1 = Description1;
            dtoAudit.FieldName = FieldName;
            dtoAudit.FieldDesc = FieldDesc;
            dtoAudit.OldText = OldText;
            dtoAudit.NewText = NewText;
            dtoAudit.OldValue = OldValue;
            dtoAudit.NewValue = NewValue;
            // Date and time are formatted from two separate Date instances. A call made right at
            // midnight can therefore pair one day's date with the next day's time.
            dtoAudit.DTODate = GLOBAL_SESSION.dateFormat.format(new Date());
            dtoAudit.DTOTime = GLOBAL_SESSION.timeFormat.format(new Date());
            dtoAudit.DTOUser = GLOBAL_SESSION.CURRENT_USERCODE;
            dtoAudit.DTOMacID = GLOBAL_SESSION.DEVICEID;

            return dtoAudit;

        } catch (Exception errX)
        {
            Log.e("createSysAudit",errX.getMessage());
            return null;
        }
    }

    // SAVE SYSTEM AUDITS
    public SparseArray<String> SaveSysAudits(List<SysAudit> dtoAudits)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                JSONObject rObject;
                // Unlike the V1 calls, the action sits in the path and the app ID is not part of
                // the URL. The app ID is still required by the check above.
                final String url = ServerURL + "V2/LOCAL-TERMINAL-PUT/SAVE_SYSAUDIT";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                // The stock branch comes from the shared session branch. If SHARE_BRANCH is unset,
                // this line throws and the caller gets "X-0013".
                postParameters.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                ListMultimap<String, String> globalParameters = AddGlobalParams(postParameters, false);

                String mainJson;
                JSONObject mainBody = getMainPostObject();
                JSONArray aDto = new JSONArray();
                for (SysAudit dto : dtoAudits)
                {
                    // Each audit is serialised on its own, so the order of the list is kept in the
                    // array.
                    aDto.put(Utils.getJSON(dto));
                }

                mainBody.put("masters",aDto);
                mainJson = mainBody.toString();

                rObject = HttpRequestJSON(url,globalParameters, mainJson);
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,"[CLOUD] No message was received from the server.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    // The failure text adds the endpoint base and any accumulated FailedResultTips
                    // to help diagnose the missing reply.
                    ResultX.put(1, "No response was received from the server(" + ServerURL + "V2/)!!" + FailedResultTips);
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "The app ID is missing.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    // SAVE WORK SHOP ORDER HEADER
    public SparseArray<String> saveWKSOrderHeader(WKSOrdHdr header)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "SAVE_WKSORDHDR");
                // Every header field is sent as a flat parameter. Null fields are passed to the
                // multimap as they are, and the dates go as whatever string the header holds, with
                // no reformatting here.
                postParameters.put("checklistcode", header.CheckListCode);
                postParameters.put("wksno", header.WKSNo);
                postParameters.put("onlaccount", header.ONLAccount);
                postParameters.put("wkstype", header.WKSType);
                postParameters.put("name", header.Name);
                postParameters.put("reference", header.Reference);
                postParameters.put("status", header.Status);
                postParameters.put("fault", header.Fault);
                postParameters.put("accessories", header.Accessories);
                postParameters.put("notes", header.Notes);
                postParameters.put("address1", header.Address1);
                postParameters.put("address2", header.Address2);
                postParameters.put("address3", header.Address3);
                postParameters.put("address4", header.Address4);
                postParameters.put("postcode", header.PostCode);
                postParameters.put("telephone", header.Telephone);
                postParameters.put("cellphone", header.Cellphone);
                postParameters.put("contact", header.Contact);
                postParameters.put("email", header.EMail);
                postParameters.put("locncode", header.LocnCode);
                postParameters.put("techcode", header.TechCode);
                postParameters.put("supervisor", header.Supervisor);
                postParameters.put("deliverydate", header.DeliveryDate);
                // The server's "orderdate" parameter takes the header's TranDate.
                postParameters.put("orderdate", header.TranDate);
                postParameters.put("warranty", header.Warranty);
                postParameters.put("warrantyref", header.WarrantyRef);
                postParameters.put("warrantyexpdate", header.WarrantyExpDate);
                postParameters.put("serialno", header.SerialNo);
                postParameters.put("regno", header.RegNo);
                postParameters.put("deliverymethod", header.DeliveryMethod);
                // Money amounts go to the server as float values scaled by 10000, so 12.5 is sent
                // as "125000.0". The server must divide by the same factor. Because the multiply
                // is done in float, large totals can lose precision before they are converted to
                // text.
                postParameters.put("totalexcl", String.valueOf(header.TotalExcl * 10000.0f));
                postParameters.put("totalincl", String.valueOf(header.TotalIncl * 10000.0f));
                postParameters.put("totalvat", String.valueOf(header.TotalVAT * 10000.0f));

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    // REMOVE WORK SHOP ORDER HEADER
    public SparseArray<String> removeWKSOrderHeader(String WKSNo)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "REMOVE_WKSORDHDR");
                postParameters.put("wksno", WKSNo);

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        // A success reply still reads VIPNUM. If the server omits it, slot 2 gets
                        // whatever JSON_String returns for a missing key.
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    // CLOSE WORK SHOP ORDER HEADER
    public SparseArray<String> closeWKSOrderHeader(String WKSNo)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "CLOSE_WKSORDHDR");
                postParameters.put("wksno", WKSNo);

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

    // SAVE WORK SHOP CHECK LIST HEADER
    public SparseArray<String> saveWKSCheckListHeader(WKSCheckListHdr header)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "SAVE_WKSCHECKLISTHDR");
                postParameters.put("checklistcode", header.CheckListCode);
                postParameters.put("checklistname", header.CheckListName);
                postParameters.put("description1", header.Description1);
                postParameters.put("description2", header.Description2);
                postParameters.put("wkstype", header.WKSType);
                postParameters.put("linkcode", header.LinkCode);
                postParameters.put("stockcode", header.StockCode);
                // Quantity and prices use the same x10000 scaling as the order totals, so 2.5
                // items are sent as "25000.0". Any new numeric field added here must follow the
                // same convention or the server will read it at the wrong scale.
                postParameters.put("quantity", String.valueOf(header.Quantity * 10000.0f));
                postParameters.put("priceexcl", String.valueOf(header.PriceExcl * 10000.0f));
                postParameters.put("priceincl", String.valueOf(header.PriceIncl * 10000.0f));
                postParameters.put("totalexcl", String.valueOf(header.TotalExcl * 10000.0f));
                postParameters.put("totalincl", String.valueOf(header.TotalIncl * 10000.0f));
                postParameters.put("totalvat", String.valueOf(header.TotalVAT * 10000.0f));

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }


    // REMOVE WORK SHOP CHECK LIST
    public SparseArray<String> removeWKSCheckList(String CheckListCode)
    {
        SparseArray<String> ResultX = new SparseArray<>();
        ResultX.put(0, "X-000");
        ResultX.put(1, "Failed To Connect");
        ResultX.put(2, "");

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> postParameters = ArrayListMultimap.create();
                postParameters.put("action", "REMOVE_WKSCHECKLISTHDR");
                // The checklist is removed using the parameter name "code", not "checklistcode" as
                // in the save call.
                postParameters.put("code", CheckListCode);

                final JSONObject rObject = HttpRequestJSON(url,AddGlobalParams(postParameters,false),getMainPostObject().toString());
                if (rObject != null)
                {
                    if (rObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2,Utils.JSON_String(rObject,"VIPNUM"));
                    } else if(!rObject.getString("MESSAGE").isEmpty())
                    {
                        ResultX.put(0,Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1,Utils.JSON_String(rObject,"MESSAGE"));
                        ResultX.put(2, "");
                    } else
                    {
                        ResultX.put(0, Utils.JSON_String(rObject,"CODE"));
                        ResultX.put(1, "[CLOUD] Server returned code ["
                                + Utils.JSON_String(rObject,"CODE") + "] with no message. Check GenChat service status.");
                        ResultX.put(2, "");
                    }
                } else
                {
                    ResultX.put(0, "X-NULL");
                    ResultX.put(1, "The cloud service did not return a result. Please try again.");
                    ResultX.put(2, "");
                }
            } else
            {
                ResultX.put(0, "X-APP");
                ResultX.put(1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
                ResultX.put(2, "");
            }
        } catch (Exception errX)
        {
            ResultX.put(0, "X-0013");
            ResultX.put(1, errX.getMessage());
            ResultX.put(2, "");
        }

        return ResultX;
    }

}
