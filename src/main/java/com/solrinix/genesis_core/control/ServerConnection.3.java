package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.PostFileObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

public class ServerConnection {

    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public StringBuilder          ErrorMessage  = new StringBuilder( );

    public int                    PAGE_NUM      = 1;
    public int                    PAGE_MAX      = 12;
    public int                    TOTAL_RECORDS = 0;
    public int                    TOTAL_PAGES   = 0;

    final OkHttpClient            long_client;

    public JSONObject HttpRequest(String REQUEST_COMMAND ,  ListMultimap<InputStream, String> rawdata_arr, ListMultimap<String, String> stringdata_arr ) throws IOException {
        JSONObject respJSON=null;
        Response response=null;

        try{

            ErrorMessage.setLength( 0 );

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            String payload = "";

           for (InputStream I : rawdata_arr.keySet()) {
               for (String csvelement : rawdata_arr.get(I)){
                   if (csvelement != null)
                   {
                       builder.addFormDataPart("data_arr[]", csvelement,
                               RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, I)).build();
                   }
               }
           }

            //process all string data passed...
            for (String I : stringdata_arr.keySet()) {
                for(String S :  stringdata_arr.get(I))
                {

                    if(S != null) {
                        builder.addFormDataPart(I, S);
                    }
                }
            }

            Request.Builder requestBuilder = new Request.Builder().url(REQUEST_COMMAND);
            if(GLOBAL_SESSION.CurrentProfile != null)
            {
                requestBuilder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                requestBuilder.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                requestBuilder.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                requestBuilder.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                requestBuilder.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
                requestBuilder.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
                requestBuilder.addHeader("app-id",GLOBAL_SESSION.CurrentProfile.AppID);

            }
            requestBuilder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
            Request request = requestBuilder.post(builder.build()).build();

            response = executeWithRetry(long_client, request);

            payload = "";
            //transfer the response content to a string
            if(response.body()!=null) payload = response.body().string();
            if(payload.isEmpty())
            {
                respJSON = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            }
            else
            {
                try
                {
                    respJSON = Utils.isValidJson(payload) ? new  JSONObject(payload) : Utils.JsonResponseObject("HTTP", payload);
                }
                catch (Throwable tx)
                {
                    respJSON = Utils.JsonResponseObject("HTTP", Utils.escape(payload) );
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("ServerConnection",ex.getMessage(),ex);
            respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
        }
        finally {

            try {
                if(response != null ) {
                    response.close();
                }
            } catch (Exception ex){
                Log.e("ServerConnection",ex.getMessage(),ex);
                respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
            }
        }

        return respJSON;
    }

    public JSONObject HttpRequest(String REQUEST_COMMAND ,  List<PostFileObject> rawdata_arr, ListMultimap<String, String> stringdata_arr ) {
        JSONObject respJSON=null;
        Response response=null;

        try{

            ErrorMessage.setLength( 0 );

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            String payload = "";

            for (PostFileObject I : rawdata_arr )
            {
                if(I == null || I.Data == null)
                {
                    continue;
                }
                builder.addFormDataPart("file_data_arr[]", "untitled",
                        RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, I.Data)).build();
                builder.addFormDataPart("file_type_arr[]", I.FileType );
                builder.addFormDataPart("file_ext_arr[]", I.Extension );
                builder.addFormDataPart("file_code_arr[]", I.Code );
                builder.addFormDataPart("file_param1_arr[]", I.Param1 );
                builder.addFormDataPart("file_param2_arr[]", I.Param2 );
                builder.addFormDataPart("file_param3_arr[]", I.Param3 );
                builder.addFormDataPart("file_param4_arr[]", I.Param4 );
                builder.addFormDataPart("file_param5_arr[]", I.Param5 );
                builder.addFormDataPart("file_description_arr[]", I.Description );
                builder.addFormDataPart("file_title_arr[]", I.Title );
                builder.addFormDataPart("file_co_arr[]", I.CO );
                builder.addFormDataPart("file_branch_arr[]", I.Branch );
                builder.addFormDataPart("file_param6_arr[]", I.Param6 );
                builder.addFormDataPart("file_param7_arr[]", I.Param7 );
                builder.addFormDataPart("file_param8_arr[]", I.Param8 );
                builder.addFormDataPart("file_param9_arr[]", I.Param9 );
                builder.addFormDataPart("file_param10_arr[]", I.Param10 );
            }

            //process all string data passed...
            for (String I : stringdata_arr.keySet()) {
                for(String S :  stringdata_arr.get(I))
                {

                    if(S != null) {
                        builder.addFormDataPart(I, S);
                    }
                }
            }

            Request.Builder requestBuilder = new Request.Builder().url(REQUEST_COMMAND);
            if(GLOBAL_SESSION.CurrentProfile != null)
            {
                requestBuilder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                requestBuilder.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                requestBuilder.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                requestBuilder.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                requestBuilder.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
                requestBuilder.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
                requestBuilder.addHeader("app-id",GLOBAL_SESSION.CurrentProfile.AppID);

            }
            requestBuilder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
            Request request = requestBuilder.post(builder.build()).build();

            response = executeWithRetry(long_client, request);
            payload = "";

            if(response.body()!=null) payload = response.body().string();
            if(payload.isEmpty())
            {
                respJSON = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            }
            else
            {
                try
                {
                    respJSON = Utils.isValidJson(payload) ? new  JSONObject(payload) : Utils.JsonResponseObject("HTTP", payload);
                }
                catch (Throwable tx)
                {
                    respJSON = Utils.JsonResponseObject("HTTP", Utils.escape(payload) );
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("ServerConnection",ex.getMessage(),ex);
            respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
        }
        finally {

            try {
                try {
                    if(response != null ) {
                        response.close();
                    }
                } catch (Exception ex){
                    throw new RuntimeException(ex);
                }
            } catch (Exception ex){
                Log.e("ServerConnection",ex.getMessage(),ex);
                respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
            }
        }

        return respJSON;
    }

    public JSONObject HttpRequest(String REQUEST_COMMAND ,  PostFileObject file_data, ListMultimap<String, String> stringdata_arr ) {
        JSONObject respJSON=null;
        Response response=null;

        try{

            ErrorMessage.setLength( 0 );

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            String payload = "";

            if(file_data != null && file_data.Data != null)
            {
                builder.addFormDataPart("file", file_data.Description,
                        RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, file_data.Data)).build();
            }

            //process all string data passed...
            for (String I : stringdata_arr.keySet()) {
                for(String S :  stringdata_arr.get(I))
                {

                    if(S != null) {
                        builder.addFormDataPart(I, S);
                    }
                }
            }

            Request.Builder requestBuilder = new Request.Builder().url(REQUEST_COMMAND);
            if(GLOBAL_SESSION.CurrentProfile != null)
            {
                requestBuilder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                requestBuilder.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                requestBuilder.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                requestBuilder.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                requestBuilder.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
                requestBuilder.addHeader("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
                requestBuilder.addHeader("app-id",GLOBAL_SESSION.CurrentProfile.AppID);

            }
            requestBuilder.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
            Request request = requestBuilder.post(builder.build()).build();

            response = executeWithRetry(long_client, request);
            payload = "";

            if(response.body()!=null) payload = response.body().string();
            if(payload.isEmpty())
            {
                respJSON = Utils.JsonResponseObject("HTTP", "Empty HTTP Response");
            }
            else
            {
                try
                {
                    respJSON = Utils.isValidJson(payload) ? new  JSONObject(payload) : Utils.JsonResponseObject("HTTP", payload);
                }
                catch (Throwable tx)
                {
                    respJSON = Utils.JsonResponseObject("HTTP", Utils.escape(payload) );
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("ServerConnection",ex.getMessage(),ex);
            respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
        }
        finally {

            try {
                try {
                    if(response != null ) {
                        response.close();
                    }
                } catch (Exception ex){
                    throw new RuntimeException(ex);
                }
            } catch (Exception ex){
                Log.e("ServerConnection",ex.getMessage(),ex);
                respJSON = Utils.JsonResponseObject("NET", ex.getMessage() != null ? ex.getMessage() : ex.toString() );
            }
        }

        return respJSON;
    }


    public ListMultimap<String, String> AddGlobalParams_NoCompany(ListMultimap<String, String> Post, boolean IgnoreUser)
    {
        Post.put("module"  , GLOBAL_SESSION.CURRENT_MODULE);
        Post.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        Post.put("userid"  , GLOBAL_SESSION.CURRENT_USERID);
        Post.put("version" , GLOBAL_SESSION.APP_VERSION);

        Post.put("deviceid"    , GLOBAL_SESSION.DEVICEID);
        Post.put("longitude"   , String.valueOf(GLOBAL_SESSION.LONGITUDE));
        Post.put("latitude"    , String.valueOf(GLOBAL_SESSION.LATITUDE));
        if(GLOBAL_SESSION.CurrentProfile != null) {
            Post.put("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
        }

        return Post;
    }
    public ListMultimap<String, String> AddGlobalParams(ListMultimap<String, String> Post, boolean IgnoreUser)
    {
        if(!Post.containsKey("module"))   Post.put("module"  , GLOBAL_SESSION.CURRENT_MODULE);
        if(!Post.containsKey("usercode")) Post.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        if(!Post.containsKey("userid"))   Post.put("userid"  , GLOBAL_SESSION.CURRENT_USERID);
        if(!Post.containsKey("version"))  Post.put("version" , GLOBAL_SESSION.APP_VERSION);

        if(!Post.containsKey("deviceid"))   Post.put("deviceid"    , GLOBAL_SESSION.DEVICEID);
        if(!Post.containsKey("devicename")) Post.put("devicename"  , GLOBAL_SESSION.DEVICENAME);

        if(!Post.containsKey("co"))         Post.put("co"          , GLOBAL_SESSION.ACCOUNT_COMPANY);
        if(!Post.containsKey("branch"))     Post.put("branch"      , GLOBAL_SESSION.ACCOUNT_BRANCH);

        if(!Post.containsKey("ls"))         Post.put("ls"          , GLOBAL_SESSION.API_LICENSE_SKIP);
        Post.put("longitude"   , String.valueOf( GLOBAL_SESSION.LONGITUDE ) );
        Post.put("latitude"    , String.valueOf( GLOBAL_SESSION.LATITUDE  ) );

        try{

            if (GLOBAL_SESSION.CurrentProfile != null) {
                if(!Post.containsKey("client")) {
                    Post.put("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
                    if(!Post.containsKey("co"))     { if(GLOBAL_SESSION.ACCOUNT_COMPANY.isEmpty()) { Post.put("co", GLOBAL_SESSION.ACCOUNT_COMPANY); } }
                    if(!Post.containsKey("branch")) { if(GLOBAL_SESSION.ACCOUNT_BRANCH.isEmpty())   { Post.put("branch", GLOBAL_SESSION.ACCOUNT_BRANCH);  } }

                    Post.put("app-id",GLOBAL_SESSION.CURRENT_APPID);
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("ServerConnection",ex.getMessage(),ex);
        }
        return Post;
    }
    public ListMultimap<String, String> AddGlobalParams(ListMultimap<String, String> Post, AppProfile profile)
    {
        if (!Post.containsKey("module")) Post.put("module", GLOBAL_SESSION.CURRENT_MODULE);
        if (!Post.containsKey("usercode")) Post.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        if (!Post.containsKey("userid")) Post.put("userid", GLOBAL_SESSION.CURRENT_USERID);
        if (!Post.containsKey("version")) Post.put("version", GLOBAL_SESSION.APP_VERSION);

        if (!Post.containsKey("deviceid")) Post.put("deviceid", GLOBAL_SESSION.DEVICEID);
        if(!Post.containsKey("devicename")) Post.put("devicename"  , GLOBAL_SESSION.DEVICENAME);

        if (!Post.containsKey("co")) Post.put("co", GLOBAL_SESSION.ACCOUNT_COMPANY);
        if (!Post.containsKey("branch")) Post.put("branch", GLOBAL_SESSION.ACCOUNT_BRANCH);

        if(!Post.containsKey("ls"))         Post.put("ls"          , GLOBAL_SESSION.API_LICENSE_SKIP);

        Post.put("longitude", String.valueOf(GLOBAL_SESSION.LONGITUDE));
        Post.put("latitude", String.valueOf(GLOBAL_SESSION.LATITUDE));

        try {

            if (profile != null) {
                if (!Post.containsKey("client")) {
                    Post.put("client", profile.ServerCode);
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("ServerConnection",ex.getMessage(),ex);
        }
        return Post;
    }
    public ListMultimap<String, String> AddGlobalParamsPlain(ListMultimap<String, String> Post)
    {

        if(!Post.containsKey("module"))   Post.put("module"  , GLOBAL_SESSION.CURRENT_MODULE);
        if(!Post.containsKey("usercode")) Post.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        if(!Post.containsKey("userid"))   Post.put("userid"  , GLOBAL_SESSION.CURRENT_USERID);
        if(!Post.containsKey("version"))  Post.put("version" , GLOBAL_SESSION.APP_VERSION);

        if(!Post.containsKey("deviceid"))   Post.put("deviceid"    , GLOBAL_SESSION.DEVICEID);
        if(!Post.containsKey("devicename")) Post.put("devicename"  , GLOBAL_SESSION.DEVICENAME);

        if(!Post.containsKey("co"))         Post.put("co"          , GLOBAL_SESSION.ACCOUNT_COMPANY);
        if(!Post.containsKey("branch"))     Post.put("branch"      , GLOBAL_SESSION.ACCOUNT_BRANCH);

        if(!Post.containsKey("ls"))         Post.put("ls"          , GLOBAL_SESSION.API_LICENSE_SKIP);
        Post.put("longitude"   , String.valueOf( GLOBAL_SESSION.LONGITUDE ) );
        Post.put("latitude"    , String.valueOf( GLOBAL_SESSION.LATITUDE  ) );
        return Post;
    }

    public void ResetGlobals()
    {
        PAGE_NUM      = 0;
        PAGE_MAX      = 0;
        TOTAL_RECORDS = 0;
        TOTAL_PAGES   = 0;
        ErrorMessage.setLength( 0 );
    }
    public void SetGlobals(JSONObject oResponse)
    {
        try{
            PAGE_NUM      = !Utils.JSON_String( oResponse, "PAGE"          ).isEmpty() ? Utils.String2Int( Utils.JSON_String(oResponse, "PAGE"          )) : 0;
            PAGE_MAX      = !Utils.JSON_String( oResponse, "PAGE_MAX"      ).isEmpty() ? Utils.String2Int( Utils.JSON_String(oResponse, "PAGE_MAX"      )) : 0;
            TOTAL_RECORDS = !Utils.JSON_String( oResponse, "TOTAL_RECORDS" ).isEmpty() ? Utils.String2Int( Utils.JSON_String(oResponse, "TOTAL_RECORDS" )) : 0;
            TOTAL_PAGES   = !Utils.JSON_String( oResponse, "TOTAL_PAGES"   ).isEmpty() ? Utils.String2Int( Utils.JSON_String(oResponse, "TOTAL_PAGES"   )) : 0;
        }
        catch (Exception ex)
        { Log.e("GLOBALS", ex.getMessage() );
        }
    }

    public SparseArray<String> ErrorJson(JSONObject oResponse)
    {
        SparseArray<String> results = new SparseArray<String>();

        //build the error message
        String error = "";
        if(oResponse.has("VERSION")    ) { error = error + "SERVICE VERSION: " + Utils.JSON_String(oResponse, "VERSION"    ) + "<br/>"; }
        if(oResponse.has("SQL_MESSAGE" )) { error = error + ""                  + Utils.JSON_String(oResponse, "SQL_MESSAGE") + "<br/>"; }
        if(oResponse.has("MESSAGE"     )) { error = error + ""                  + Utils.JSON_String(oResponse, "MESSAGE"    ) + "<br/>"; }

        results.put(0, "NET-ERR");
        results.put(1, error);
        return results;
    }


    public SparseArray<String> GenerateGenChatTicket(String cellno,String full_name)
    {
        SparseArray<String> results = new SparseArray<String>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        try {


            ListMultimap<String, String> post_data = ArrayListMultimap.create();
            post_data.put("action" , "INI_CHAT");
            post_data.put("cell"   , cellno);
            post_data.put("name"   , full_name);
            post_data.put("code"   , GLOBAL_SESSION.DEVICEID);
            post_data.put("type"   , "ONLINE");
            post_data.put("co"     , "MRJ");
            post_data.put("usercode" , "ONLINE");

            JSONObject oResponse  = HttpRequestJSON( "https://chat.service.example/API/V3/CHAT_PUT/", "YOUR_API_KEY", GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(post_data, false ), getMainPostObject().toString()      );
            if( oResponse != null)
            {
                if( oResponse.getString("CODE").equalsIgnoreCase("0") ) //No Errors
                {
                    results.put(0, Utils.JSON_String(oResponse, "CODE"));
                    results.put(1, Utils.JSON_String(oResponse, "MESSAGE"));
                    results.put(2, Utils.JSON_String(oResponse, "TICKET") );
                }
                else
                {
                    if(!oResponse.getString("MESSAGE").isEmpty()) {
                        results.put(0, Utils.JSON_String(oResponse, "CODE"));
                        results.put(1, Utils.JSON_String(oResponse, "MESSAGE"));
                        results.put(2, "");
                    }
                    else
                    {
                        results.put(0, Utils.JSON_String(oResponse, "CODE"));
                        results.put(1, "[CLOUD] Server returned code [" + Utils.JSON_String(oResponse, "CODE") + "] with no message. Check GenChat service status."  );
                        results.put(2, "");
                    }
                }
            }
            else
            {
                results.put(0, "X-NULL");
                results.put(1, "The cloud service did not return a result. Please try again."  );
                results.put(2, "");
            }

        }
        catch(Exception ex)
        {
            results.put(0, "X-0013");
            results.put(1, ex.getMessage() );
            results.put(2, "");
        }

        return results;
    }
}
