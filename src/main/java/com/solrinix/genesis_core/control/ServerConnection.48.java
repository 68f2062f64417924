package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connection front end for the SVM endpoints. Each call builds a multimap of form parameters, adds
 * the shared global parameters, posts to ServerURL and turns the JSON reply into a list or a
 * code/message pair.
 */
public class ServerConnection
{
	/**
	 * Used as a plain prefix: the endpoint path is appended directly, so it must end with the path
	 * separator.
	 */
	public String    ServerURL;
	@SuppressWarnings("FieldCanBeLocal")
	public final StringBuilder FailedResultTips = new StringBuilder();
	/**
	 * List methods report failures here as HTML fragments (<b>, <br>), so whatever shows this text
	 * must render markup.
	 */
	public       StringBuilder ErrorMessage     = new StringBuilder();

	// SVM Routines
	public List<ComboItem> GetSVMJobImages(int job_no, int page, int pagemax, boolean allow_pagination)
	{
		List<ComboItem> jobImageList = new ArrayList<>();
		ResetGlobals();

		try
		{
			// Both the app ID and the module must be set for the list calls, while the save calls
			// check only the app ID.
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
				ErrorMessage.append ("CODE: <b>X-APP</b><br>");
				ErrorMessage.append ("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
				return jobImageList;
			}

			// The app ID is upper-cased in the path, so lower-case settings still reach the same
			// endpoint.
			final String url = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SVMJOBIMAGES");
			params.put ("jobno", String.valueOf(job_no));
			// page and pagemax are sent as given; with pagination "N" the server decides whether
			// they matter.
			params.put("page", String.valueOf(page));
			params.put("pagemax", String.valueOf(pagemax));
			params.put("pagination", allow_pagination ? "Y" : "N");

			// Global parameters are added last, after the action-specific keys.
			params = AddGlobalParams(params, false);
			final JSONObject mainObj = getMainPostObject();
			final JSONObject result = HttpRequestJSON(url, params, mainObj.toString());
			if (result == null)
			{
				ErrorMessage.append ("CODE: <b>X-NULL</b><br>");
				ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
				return jobImageList;
			}

			// Only a CODE of "0" (any case) counts as success. A reply without CODE throws here
			// and is reported as X-0013.
			if (result.getString("CODE").equalsIgnoreCase("0"))
			{
				// A successful reply whose RESULT is not an array yields an empty list with no
				// error message.
				if (result.get("RESULT") instanceof JSONArray)
				{
					final JSONArray rs = result.getJSONArray("RESULT");
					for (int arrId = 0; arrId < rs.length(); arrId++)
					{
						final JSONObject obj = rs.getJSONObject (arrId);
						// Null entries and items the converter rejects are skipped, so the list
						// can be shorter than the array.
						if (obj == null) continue;

						final ComboItem svmJobImage = JSONObjectConvert.JSON2SVMJOBIMG (obj);
						if (svmJobImage != null) jobImageList.add(svmJobImage);
					}
				}
			}
			else
			{
				// A reply without MESSAGE throws and is reported as X-0013, not as a server error.
				if (!result.getString("MESSAGE").isEmpty())
				{
					ErrorMessage.append ("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
					ErrorMessage.append ("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
				}
				else
				{
					ErrorMessage.append ("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
					ErrorMessage.append ("<b>No message was received from the cloud service. Please try again.</b>");
				}
			}
			// Reached for both success and server error codes, but not for the early returns or
			// exceptions.
			SetGlobals (result);
		}
		catch (Exception ex)
		{
			// The exception message may be null; it is then logged and appended as the text
			// "null".
			Log.e("ServerConnection", ex.getMessage(), ex);
			ErrorMessage.append ("CODE: <b>X-0013</b><br>");
			ErrorMessage.append ("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}

		return jobImageList;
	}

	/**
	 * Line-level variant: sends lineno as well and posts to the LOCAL-GET path rather than
	 * LOCAL-SVM.
	 */
	public List<ComboItem> GetSVMJobImages(int job_no, int line_no, int page, int pagemax, boolean allow_pagination)
	{
		List<ComboItem> jobImageList = new ArrayList<>();
		ResetGlobals();

		try
		{
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
				ErrorMessage.append ("CODE: <b>X-APP</b><br>");
				ErrorMessage.append ("<b>This app is not registered. Please set it up in Settings, or contact your system administrator.</b>");
				return jobImageList;
			}

			final String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SVMJOBIMAGES");
			params.put ("jobno", String.valueOf(job_no));
			params.put ("lineno", String.valueOf(line_no));
			params.put("page", String.valueOf(page));
			params.put("pagemax", String.valueOf(pagemax));
			params.put("pagination", allow_pagination ? "Y" : "N");

			params = AddGlobalParams(params, false);
			final JSONObject mainObj = getMainPostObject();
			final JSONObject result = HttpRequestJSON(url, params, mainObj.toString());
			if (result == null)
			{
				ErrorMessage.append ("CODE: <b>X-NULL</b><br>");
				ErrorMessage.append("<b>No response from the server (").append(ServerURL).append(").</b>").append(FailedResultTips);
				return jobImageList;
			}

			if (result.getString("CODE").equalsIgnoreCase("0"))
			{
				if (result.get("RESULT") instanceof JSONArray)
				{
					final JSONArray rs = result.getJSONArray("RESULT");
					for (int arrId = 0; arrId < rs.length(); arrId++)
					{
						final JSONObject obj = rs.getJSONObject (arrId);
						if (obj == null) continue;

						final ComboItem svmJobImage = JSONObjectConvert.JSON2SVMJOBIMG (obj);
						if (svmJobImage != null) jobImageList.add(svmJobImage);
					}
				}
			}
			else
			{
				if (!result.getString("MESSAGE").isEmpty())
				{
					ErrorMessage.append ("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
					ErrorMessage.append ("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
				}
				else
				{
					ErrorMessage.append ("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
					ErrorMessage.append ("<b>No message was received from the cloud service. Please try again.</b>");
				}
			}
			SetGlobals (result);
		}
		catch (Exception ex)
		{
			Log.e("ServerConnection", ex.getMessage(), ex);
			ErrorMessage.append ("CODE: <b>X-0013</b><br>");
			ErrorMessage.append ("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}

		return jobImageList;
	}

	/**
	 * Result layout shared by all save methods: index 0 is the code, 1 the message, 2 an extra
	 * value (VIPNUM here) or "". The preset X-000 / "Failed To Connect" stays only if no branch
	 * below overwrites it.
	 */
	public SparseArray<String> saveSVMJobHeader(SVMJobHeader svmJobHead)
	{
		final SparseArray<String> Results = new SparseArray<>();
		Results.put (0, "X-000");
		Results.put (1, "Failed To Connect");
		Results.put (2, "");
		ResetGlobals ();

		try
		{
			// Unlike the list calls, only the app ID is checked before saving.
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
			{
				Results.put (0, "X-APP");
				Results.put (1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				return Results;
			}

			final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put("action", "SAVE_SVMHEADER");
			params.put("account", svmJobHead.Account);
			params.put("techcode", svmJobHead.TechCode);
			params.put("lobcode", svmJobHead.LOBCODE);
			params.put("jobtype", svmJobHead.JobType);
			// Numeric fields go as decimal strings; other fields are passed as stored, including
			// null.
			params.put("jobno", String.valueOf(svmJobHead.JobNo));
			params.put("status", svmJobHead.Status);
			params.put("contact", svmJobHead.Contact);
			params.put("contactphone", svmJobHead.ContactPhone);
			params.put("description", svmJobHead.Description);
			params.put("notes", svmJobHead.NOTES);
			params.put("name", svmJobHead.Name);
			params.put("logmethod", svmJobHead.LogMethod);
			params.put("reference", svmJobHead.Reference);
			params.put("priority", String.valueOf(svmJobHead.Priority));
			params.put("scheduledate", svmJobHead.SCHEDULEDATE);
			params.put("scheduletime", svmJobHead.SCHEDULETIME);

			params = AddGlobalParams(params, false);
			final JSONObject mainObj = getMainPostObject();
			final JSONObject result = HttpRequestJSON(url, params, mainObj.toString());
			if (result != null)
			{
				// Only this success path fills index 2 from the reply's VIPNUM.
				if (result.getString("CODE").equalsIgnoreCase("0"))
				{
					Results.remove (0);
					Results.remove (1);
					Results.remove (2);
					Results.put    (0, Utils.JSON_String (result, "CODE"));
					Results.put    (1, Utils.JSON_String (result, "MESSAGE"));
					// Utils.JSON_String is used here rather than getString, so a reply missing
					// MESSAGE or VIPNUM can still reach this point.
					Results.put    (2, Utils.JSON_String (result, "VIPNUM"));
				}
				else
				{
					// getString throws if MESSAGE is absent, which sends the call to the X-0013
					// branch.
					if (!result.getString("MESSAGE").isEmpty())
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, Utils.JSON_String (result, "MESSAGE"));
						Results.put    (2, "");
					}
					else
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, "[CLOUD] Server returned code [" + Utils.JSON_String (result, "CODE") + "] with no message. Check GenChat service status.");
						Results.put    (2, "");
					}
				}
			}
			else
			{
				// Index 2 does not need a remove first; put replaces the existing value.
				Results.remove (0);
				Results.remove (1);
				Results.put    (0, "X-NULL");
				Results.put    (1, "The cloud service did not return a result. Please try again.");
				Results.put    (2, "");
			}
		}
		catch (Exception ex)
		{
			Results.remove (0);
			Results.remove (1);
			Results.put    (0, "X-0013");
			// ex.getMessage() can be null, leaving a null message at index 1.
			Results.put    (1, ex.getMessage());
			Results.put    (2, "");
		}

		return Results;
	}

	/**
	 * Saves a job detail line. On success index 2 keeps its preset "", because the reply is not
	 * read for VIPNUM.
	 */
	public SparseArray<String> saveSVMJobDetails(SVMJobDetails svmJobDetails)
	{
		final SparseArray<String> Results = new SparseArray<>();
		Results.put (0, "X-000");
		Results.put (1, "Failed To Connect");
		Results.put (2, "");
		ResetGlobals ();

		try
		{
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
			{
				Results.put (0, "X-APP");
				Results.put (1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				return Results;
			}

			final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SAVE_SVMDETAIL");
			params.put ("lineno", String.valueOf(svmJobDetails.LineNumber));
			params.put ("techcode", svmJobDetails.TechCode);
			params.put ("lobcode", svmJobDetails.LOBCODE);
			params.put ("billcode", svmJobDetails.BillCode);
			params.put("jobno", String.valueOf(svmJobDetails.JobNo));
			params.put("stockcode", svmJobDetails.StockCode);
			params.put("linkcode", svmJobDetails.LinkCode);
			params.put("trandate", svmJobDetails.TRANDATE);
			params.put("description1", svmJobDetails.Description1);
			params.put("description2", svmJobDetails.Description2);
			// Decimal amounts are sent as integers scaled by 10,000 and rounded, giving four
			// decimal places: 2.5 becomes 25000 and 1.23456 becomes 12346. The server must divide
			// by 10,000.
			params.put("quantity", String.valueOf(Math.round(svmJobDetails.quantity * 10000D)));
			params.put("priceexcl", String.valueOf(Math.round(svmJobDetails.PriceExcl * 10000D)));
			params.put("priceincl", String.valueOf(Math.round(svmJobDetails.PriceIncl * 10000D)));
			params.put("serialno", svmJobDetails.SerialNo);
			params.put("timebillable", svmJobDetails.TimeBillable);
			params.put("timenonbillable", svmJobDetails.TimeNonBillable);
			params.put("timetotal", svmJobDetails.TimeTotal);
			params.put("travelbillable", svmJobDetails.TravelBillable);
			params.put("notes", svmJobDetails.Notes);

			params = AddGlobalParams(params, false);
			final JSONObject mainObj = getMainPostObject();
			final JSONObject result = HttpRequestJSON(url, params, mainObj.toString());
			if (result != null)
			{
				if (result.getString("CODE").equalsIgnoreCase("0"))
				{
					Results.put (0, Utils.JSON_String (result, "CODE"));
					Results.put (1, Utils.JSON_String (result, "MESSAGE"));
				}
				else
				{
					if (!result.getString("MESSAGE").isEmpty())
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, Utils.JSON_String (result, "MESSAGE"));
						Results.put    (2, "");
					}
					else
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, "[CLOUD] Server returned code [" + Utils.JSON_String (result, "CODE") + "] with no message. Check GenChat service status.");
						Results.put    (2, "");
					}
				}
			}
			else
			{
				Results.remove (0);
				Results.remove (1);
				Results.put    (0, "X-NULL");
				Results.put    (1, "The cloud service did not return a result. Please try again.");
				Results.put    (2, "");
			}
		}
		catch (Exception ex)
		{
			Results.remove (0);
			Results.remove (1);
			Results.put    (0, "X-0013");
			Results.put    (1, ex.getMessage());
			Results.put    (2, "");
		}

		return Results;
	}

	/**
	 * Saves a timesheet entry. On success index 2 stays "".
	 */
	public SparseArray<String> saveTimeSheet(SVMTimeSheet svmTimeSheet)
	{
		final SparseArray<String> Results = new SparseArray<>();
		Results.put (0, "X-000");
		Results.put (1, "Failed To Connect");
		Results.put (2, "");
		ResetGlobals ();

		try
		{
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
			{
				Results.put (0, "X-APP");
				Results.put (1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				return Results;
			}

			final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SAVE_SVMTIMESHEET");
			params.put("recid", String.valueOf(svmTimeSheet.RecID));
			// Hours is scaled by 10,000 with float arithmetic and rounded: 1.5 hours becomes
			// 15000. Because a float is rounded to an int, large values lose precision sooner than
			// the double-scaled fields.
			params.put("hours", String.valueOf(Math.round(svmTimeSheet.Hours * 10000F)));
			params.put ("techcode", svmTimeSheet.TechCode);
			params.put ("lobcode", svmTimeSheet.LOBCODE);
			params.put ("billcode", svmTimeSheet.BillCode);
			params.put ("jobno", String.valueOf(svmTimeSheet.JobNo));
			params.put ("jobtype", svmTimeSheet.JobType);
			params.put ("datestarted", svmTimeSheet.DateStarted);
			params.put ("timestarted", svmTimeSheet.TimeStarted);
			params.put ("datecomplete", svmTimeSheet.DateComplete);
			params.put ("timecomplete", svmTimeSheet.TimeComplete);
			params.put ("name", svmTimeSheet.Name);
			params.put ("account", svmTimeSheet.Account);
			params.put ("category", svmTimeSheet.Category);
			params.put ("datelogged", svmTimeSheet.DateLogged);
			params.put ("timelogged", svmTimeSheet.TimeLogged);
			params.put ("notes", svmTimeSheet.Notes);
			params.put ("contact", svmTimeSheet.Contact);
			params.put ("cellphone", svmTimeSheet.Cellphone);
			// totalhours is passed as stored, not scaled like hours.
			params.put ("totalhours", svmTimeSheet.TotalHours);

			params = AddGlobalParams(params, false);
			final JSONObject mainObj = getMainPostObject();
			final JSONObject result = HttpRequestJSON(url, params, mainObj.toString());
			if (result != null)
			{
				if (result.getString("CODE").equalsIgnoreCase("0"))
				{
					Results.put (0, Utils.JSON_String (result, "CODE"));
					Results.put (1, Utils.JSON_String (result, "MESSAGE"));
				}
				else
				{
					if (!result.getString("MESSAGE").isEmpty())
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, Utils.JSON_String (result, "MESSAGE"));
						Results.put    (2, "");
					}
					else
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (result, "CODE"));
						Results.put    (1, "[CLOUD] Server returned code [" + Utils.JSON_String (result, "CODE") + "] with no message. Check GenChat service status.");
						Results.put    (2, "");
					}
				}
			}
			else
			{
				Results.remove (0);
				Results.remove (1);
				Results.put    (0, "X-NULL");
				Results.put    (1, "The cloud service did not return a result. Please try again.");
				Results.put    (2, "");
			}
		}
		catch (Exception ex)
		{
			Results.remove (0);
			Results.remove (1);
			Results.put    (0, "X-0013");
			Results.put    (1, ex.getMessage());
			Results.put    (2, "");
		}

		return Results;
	}

	/**
	 * Uploads an image for a detail line, taking the job and line numbers from svmJobDetails. The
	 * stream is read by HttpRequest and is not closed here.
	 */
	public SparseArray<String> saveSVMImage(InputStream insStream, String description, String image_ext, SVMJobDetails svmJobDetails)
	{
		final SparseArray<String> Results = new SparseArray<>();
		Results.put (0, "X-000");
		Results.put (1, "Failed To Connect");
		Results.put (2, "");
		ResetGlobals ();

		try
		{
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
			{
				Results.put (0, "X-APP");
				Results.put (1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				return Results;
			}

			final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SAVE_SVMIMAGE");
			params.put ("lineno", String.valueOf(svmJobDetails.LineNumber));
			// The description and extension go as form fields. The part's content type is always
			// image/png, whatever ext says.
			params.put ("desc", description);
			params.put ("ext", image_ext);
			params.put ("jobno", String.valueOf(svmJobDetails.JobNo));

			params = AddGlobalParams(params, false);
			// Multipart upload under the field name "data". Unlike the JSON saves, no main post
			// object is built.
			final JSONObject mainObj = HttpRequest(url, "data", insStream, "image/png", params);
			if (mainObj != null)
			{
				// On success VIPNUM is returned at index 2, as in saveSVMJobHeader.
				if (mainObj.getString("CODE").equalsIgnoreCase("0"))
				{
					Results.put (0, Utils.JSON_String (mainObj, "CODE"));
					Results.put (1, Utils.JSON_String (mainObj, "MESSAGE"));
					Results.put (2, Utils.JSON_String (mainObj, "VIPNUM"));
				}
				else
				{
					if (!mainObj.getString("MESSAGE").isEmpty())
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (mainObj, "CODE"));
						Results.put    (1, Utils.JSON_String (mainObj, "MESSAGE"));
						Results.put    (2, "");
					}
					else
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (mainObj, "CODE"));
						Results.put    (1, "[CLOUD] Server returned code [" + Utils.JSON_String (mainObj, "CODE") + "] with no message. Check GenChat service status.");
						Results.put    (2, "");
					}
				}
			}
			else
			{
				Results.remove (0);
				Results.remove (1);
				Results.put    (0, "X-NULL");
				Results.put    (1, "The cloud service did not return a result. Please try again.");
				Results.put    (2, "");
			}
		}
		catch (Exception ex)
		{
			Results.remove (0);
			Results.remove (1);
			Results.put    (0, "X-0013");
			Results.put    (1, ex.getMessage());
			Results.put    (2, "");
		}

		return Results;
	}

	/**
	 * Same upload, but the job number comes from the header and the line number is passed in
	 * separately.
	 */
	public SparseArray<String> saveSVMImage(InputStream insStream, String description, String image_ext, SVMJobHeader svmJobHead, int lineNo)
	{
		final SparseArray<String> Results = new SparseArray<>();
		Results.put (0, "X-000");
		Results.put (1, "Failed To Connect");
		Results.put (2, "");
		ResetGlobals ();

		try
		{
			if (GLOBAL_SESSION.CURRENT_APPID.isEmpty())
			{
				Results.put (0, "X-APP");
				Results.put (1, "App ID is not configured (current: '" + GLOBAL_SESSION.CURRENT_APPID + "'). Please register the app in Settings.");
				return Results;
			}

			final String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			ListMultimap<String, String> params = ArrayListMultimap.create();
			params.put ("action", "SAVE_SVMIMAGE");
			params.put ("lineno", String.valueOf(lineNo));
			params.put ("desc", description);
			params.put ("ext", image_ext);
			params.put ("jobno", String.valueOf(svmJobHead.JobNo));

			params = AddGlobalParams(params, false);
			final JSONObject mainObj = HttpRequest(url, "data", insStream, "image/png", params);
			if (mainObj != null)
			{
				if (mainObj.getString("CODE").equalsIgnoreCase("0"))
				{
					Results.put (0, Utils.JSON_String (mainObj, "CODE"));
					Results.put (1, Utils.JSON_String (mainObj, "MESSAGE"));
					Results.put (2, Utils.JSON_String (mainObj, "VIPNUM"));
				}
				else
				{
					if (!mainObj.getString("MESSAGE").isEmpty())
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (mainObj, "CODE"));
						Results.put    (1, Utils.JSON_String (mainObj, "MESSAGE"));
						Results.put    (2, "");
					}
					else
					{
						Results.remove (0);
						Results.remove (1);
						Results.remove (2);
						Results.put    (0, Utils.JSON_String (mainObj, "CODE"));
						Results.put    (1, "[CLOUD] Server returned code [" + Utils.JSON_String (mainObj, "CODE") + "] with no message. Check GenChat service status.");
						Results.put    (2, "");
					}
				}
			}
			else
			{
				Results.remove (0);
				Results.remove (1);
				Results.put    (0, "X-NULL");
				Results.put    (1, "The cloud service did not return a result. Please try again.");
				Results.put    (2, "");
			}
		}
		catch (Exception ex)
		{
			Results.remove (0);
			Results.remove (1);
			Results.put    (0, "X-0013");
			Results.put    (1, ex.getMessage());
			Results.put    (2, "");
		}

		return Results;
	}

}
