package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.APPORDERPAY;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.CustomerMst;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DeliveryTripRetn;
import com.solrinix.genesis_core.model.genAP;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.vcAppStore;
import com.solrinix.genesis_core.model.vcAppStoreDevices;

import org.json.JSONObject;

/**
 * Static converters that build delivery trip, payment, customer, renewal,
 * app store and AP model objects from a JSONObject.
 */
public class JSONObjectConvert {

    /**
     * Builds a DeliveryTrip header from one JSON row. A null input gives null rather than an empty
     * trip, so callers must check the result before use.
     */
    public static DeliveryTrip JSON2DeliveryTrip(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTrip result = new DeliveryTrip();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.REGNO = Utils.JSON_String(objJSON, "REGNO");
            result.DRIVER = Utils.JSON_String(objJSON, "DRIVER");
            result.ASSISTANT1 = Utils.JSON_String(objJSON, "ASSISTANT1");
            result.ASSISTANT2 = Utils.JSON_String(objJSON, "ASSISTANT2");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.COMMENTS = Utils.JSON_String(objJSON, "COMMENTS");
            // TRANSDATE and TRANSTIME stay as strings exactly as they arrive, and no date parsing
            // happens here.
            result.TRANSDATE = Utils.JSON_String(objJSON, "TRANSDATE");
            result.TRANSTIME = Utils.JSON_String(objJSON, "TRANSTIME");
            // The JSON keys are upper case (STARTKM, ENDKM) while the fields are mixed case, so
            // renaming a field does not change the key that is read.
            result.StartKM = Utils.JSON_Int(objJSON, "STARTKM");
            result.EndKM = Utils.JSON_Int(objJSON, "ENDKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one dispatch line of a trip. A null input gives null.
     */
    public static DeliveryTripDetl JSON2DeliveryTripDetl(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripDetl result = new DeliveryTripDetl();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            // DISPATCHNO and SEQNO are read as ints, while the document fields around them are
            // strings.
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.SEQNO = Utils.JSON_Int(objJSON, "SEQNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            // The key is TXTPDESC with no underscore, although the field is TXTP_DESC. Keep this
            // spelling to match the incoming data.
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.RecipientDate = Utils.JSON_String(objJSON, "RECIPIENTDATE");
            result.RecipientTime = Utils.JSON_String(objJSON, "RECIPIENTTIME");
            result.RecipientName = Utils.JSON_String(objJSON, "RECIPIENTNAME");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.DISPDATE = Utils.JSON_String(objJSON, "DISPDATE");
            result.ADDRESS1 = Utils.JSON_String(objJSON, "ADDRESS1");
            result.ADDRESS2 = Utils.JSON_String(objJSON, "ADDRESS2");
            result.ADDRESS3 = Utils.JSON_String(objJSON, "ADDRESS3");
            result.ADDRESS4 = Utils.JSON_String(objJSON, "ADDRESS4");
            result.POSTCODE = Utils.JSON_String(objJSON, "POSTCODE");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.WH = Utils.JSON_String(objJSON, "WH");
            result.IBTNO = Utils.JSON_String(objJSON, "IBTNO");
            result.FROMBRANCH = Utils.JSON_String(objJSON, "FROMBRANCH");
            result.TOBRANCH = Utils.JSON_String(objJSON, "TOBRANCH");
            // DETAILLINES and DROPOFFKM are read as ints, like the trip's STARTKM and ENDKM.
            result.DETAILLINES = Utils.JSON_Int(objJSON, "DETAILLINES");
            result.DropOffKM = Utils.JSON_Int(objJSON, "DROPOFFKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Reads the same keys in the same order as JSON2DeliveryTripDetl, but fills a
     * DeliveryTripRetn. A key added to one of these converters has to be added to the other by
     * hand.
     */
    public static DeliveryTripRetn JSON2DeliveryTripRetn(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripRetn result = new DeliveryTripRetn();
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.SEQNO = Utils.JSON_Int(objJSON, "SEQNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            // Same TXTPDESC to TXTP_DESC key mapping as in the dispatch line converter.
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.RecipientDate = Utils.JSON_String(objJSON, "RECIPIENTDATE");
            result.RecipientTime = Utils.JSON_String(objJSON, "RECIPIENTTIME");
            result.RecipientName = Utils.JSON_String(objJSON, "RECIPIENTNAME");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.DISPDATE = Utils.JSON_String(objJSON, "DISPDATE");
            result.ADDRESS1 = Utils.JSON_String(objJSON, "ADDRESS1");
            result.ADDRESS2 = Utils.JSON_String(objJSON, "ADDRESS2");
            result.ADDRESS3 = Utils.JSON_String(objJSON, "ADDRESS3");
            result.ADDRESS4 = Utils.JSON_String(objJSON, "ADDRESS4");
            result.POSTCODE = Utils.JSON_String(objJSON, "POSTCODE");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.WH = Utils.JSON_String(objJSON, "WH");
            result.IBTNO = Utils.JSON_String(objJSON, "IBTNO");
            result.FROMBRANCH = Utils.JSON_String(objJSON, "FROMBRANCH");
            result.TOBRANCH = Utils.JSON_String(objJSON, "TOBRANCH");
            result.DETAILLINES = Utils.JSON_Int(objJSON, "DETAILLINES");
            result.DropOffKM = Utils.JSON_Int(objJSON, "DROPOFFKM");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one trip log entry. A null input gives null.
     */
    public static DeliveryTripLog JSON2DeliveryTripLog(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripLog result = new DeliveryTripLog();
            // RECID identifies the log row. It is read as an int, unlike the string keys around
            // it.
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            // Same TXTPDESC to TXTP_DESC key mapping as in the dispatch line converters.
            result.TXTP_DESC = Utils.JSON_String(objJSON, "TXTPDESC");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.COMMENT = Utils.JSON_String(objJSON, "COMMENT");
            result.LOGDATE = Utils.JSON_String(objJSON, "LOGDATE");
            result.LOGTIME = Utils.JSON_String(objJSON, "LOGTIME");
            result.LOGUSER = Utils.JSON_String(objJSON, "LOGUSER");
            result.ACTION = Utils.JSON_String(objJSON, "ACTION");
            result.ACTIONVALUE = Utils.JSON_String(objJSON, "ACTIONVALUE");
            // Coordinates are read as doubles, so fractional degrees are kept.
            result.Longitude = Utils.JSON_Double(objJSON, "LONGITUDE");
            result.Latitude = Utils.JSON_Double(objJSON, "LATITUDE");
            // IMAGES is read as an int.
            result.IMAGES = Utils.JSON_Int(objJSON, "IMAGES");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Maps a trip image row onto a generic ComboItem for display lists, not onto
     * DeliveryTripImage. RECID becomes recid, NOTES becomes the title, and IMAGETYPE and IMAGESIZE
     * fill the two subtexts. A null input gives null.
     */
    public static ComboItem JSON2TRIPIMG(JSONObject objJSON){
        if (objJSON != null) {
            ComboItem result = new ComboItem();
            result.recid = Utils.JSON_Int(objJSON, "RECID");
            result.title = Utils.JSON_String(objJSON, "NOTES");
            result.subtext1 = Utils.JSON_String(objJSON, "IMAGETYPE");
            // IMAGESIZE is read as a string here, so the size text is shown as it arrives.
            result.subtext2 = Utils.JSON_String(objJSON, "IMAGESIZE");
            return result;
        }
        else{
            return null;
        }
    }
    
    /**
     * Builds the full DeliveryTripImage record for the same kind of row that JSON2TRIPIMG turns
     * into a list entry. A null input gives null.
     */
    public static DeliveryTripImage JSON2TRIPIMG_OBJ(JSONObject objJSON){
        if (objJSON != null) {
            DeliveryTripImage result = new DeliveryTripImage();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.SHEETNO = Utils.JSON_String(objJSON, "SHEETNO");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            // GROUP is passed through as a plain key string. It is not treated as SQL here.
            result.GROUP = Utils.JSON_String(objJSON, "GROUP");
            result.NOTES = Utils.JSON_String(objJSON, "NOTES");
            result.ImageType = Utils.JSON_String(objJSON, "IMAGETYPE");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            // LINENO and DISPATCHNO are read as ints and tie the image to a line of a dispatch.
            result.LINENO = Utils.JSON_Int(objJSON, "LINENO");
            result.DISPATCHNO = Utils.JSON_Int(objJSON, "DISPATCHNO");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one payment line of an order. A null input gives null.
     */
    public static APPORDERPAY JSON2APPORDERPAY(JSONObject objJSON){
        if (objJSON != null) {
            APPORDERPAY result = new APPORDERPAY();
            result.RecID = Utils.JSON_Int(objJSON, "RECID");
            result.LINE = Utils.JSON_Int(objJSON, "LINE");
            // Amounts are read as floats, so values keep only single precision. For example,
            // 1234567.89 does not survive as exactly that value.
            result.AMOUNT_GROSS = Utils.JSON_Float(objJSON, "AMOUNT_GROSS");
            result.AMOUNT_NET = Utils.JSON_Float(objJSON, "AMOUNT_NET");
            // The fee, net and gross amounts are copied as they arrive, and nothing here checks
            // how they relate to each other.
            result.AMOUNT_FEE = Utils.JSON_Float(objJSON, "AMOUNT_FEE");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.TXTP = Utils.JSON_String(objJSON, "TXTP");
            result.DOCNO = Utils.JSON_String(objJSON, "DOCNO");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.PAYCODE = Utils.JSON_String(objJSON, "PAYCODE");
            result.MERCHANT_ID = Utils.JSON_String(objJSON, "MERCHANT_ID");
            result.TXAN_ID = Utils.JSON_String(objJSON, "TXAN_ID");
            result.REF1 = Utils.JSON_String(objJSON, "REF1");
            result.REF2 = Utils.JSON_String(objJSON, "REF2");
            result.REF3 = Utils.JSON_String(objJSON, "REF3");
            result.REF4 = Utils.JSON_String(objJSON, "REF4");
            result.REF5 = Utils.JSON_String(objJSON, "REF5");
            result.TRANSDATE = Utils.JSON_String(objJSON, "TRANSDATE");
            result.TRANSTIME = Utils.JSON_String(objJSON, "TRANSTIME");
            // DRCR is copied as a raw string, and its values are not checked here.
            result.DRCR = Utils.JSON_String(objJSON, "DRCR");
            result.DETAILS = Utils.JSON_String(objJSON, "DETAILS");
            result.DTO = Utils.JSON_String(objJSON, "DTO");
            result.CARDNO = Utils.JSON_String(objJSON, "CARDNO");
            // The refund fields come from the same row as the original payment, and REFUND_AMOUNT
            // and BALANCE are floats like the other amounts.
            result.REFUND_TXAN_ID = Utils.JSON_String(objJSON, "REFUND_TXAN_ID");
            result.REFUND_AMOUNT = Utils.JSON_Float(objJSON, "REFUND_AMOUNT");
            result.BALANCE = Utils.JSON_Float(objJSON, "BALANCE");
            result.REFUND_DATE = Utils.JSON_String(objJSON, "REFUND_DATE");
            result.REFUND_TIME = Utils.JSON_String(objJSON, "REFUND_TIME");
            result.REFUND_USER = Utils.JSON_String(objJSON, "REFUND_USER");
            // APIID, APIKEY and APITOKEN are copied into the model unchanged.
            result.APIID = Utils.JSON_String(objJSON, "APIID");
            result.APIKEY = Utils.JSON_String(objJSON, "APIKEY");
            result.APITOKEN = Utils.JSON_String(objJSON, "APITOKEN");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds a minimal customer record holding only the id, company, branch, account and name. A
     * null input gives null.
     */
    public static CustomerMst JSON2CUSTOMERMST(JSONObject objJSON){
        if (objJSON != null) {
            CustomerMst result = new CustomerMst();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one licence renewal record. A null input gives null.
     */
    public static genRenewals JSON2GENRENEWALS(JSONObject objJSON){
        if (objJSON != null) {
            genRenewals result = new genRenewals();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.ACCOUNT = Utils.JSON_String(objJSON, "ACCOUNT");
            result.NAME = Utils.JSON_String(objJSON, "NAME");
            result.LOCATION = Utils.JSON_String(objJSON, "LOCATION");
            result.LICENSEKEY = Utils.JSON_String(objJSON, "LICENSEKEY");
            result.SERIALNO = Utils.JSON_String(objJSON, "SERIALNO");
            result.RENEWKEY = Utils.JSON_String(objJSON, "RENEWKEY");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            // TIMESTAMP and the activation date and time stay as strings.
            result.TIMESTAMP = Utils.JSON_String(objJSON, "TIMESTAMP");
            result.DATEACTIVATED = Utils.JSON_String(objJSON, "DATEACTIVATED");
            result.METHODACTIVATED = Utils.JSON_String(objJSON, "METHODACTIVATED");
            result.TIMEACTIVATED = Utils.JSON_String(objJSON, "TIMEACTIVATED");
            // SERVERS, CONNECTIONS, FIXEDUSERS and PERIOD are read as ints.
            result.SERVERS = Utils.JSON_Int(objJSON, "SERVERS");
            result.CONNECTIONS = Utils.JSON_Int(objJSON, "CONNECTIONS");
            result.FIXEDUSERS = Utils.JSON_Int(objJSON, "FIXEDUSERS");
            result.PERIOD = Utils.JSON_Int(objJSON, "PERIOD");
            // FROMDATE and TODATE are plain strings, and nothing here checks their order.
            result.FROMDATE = Utils.JSON_String(objJSON, "FROMDATE");
            result.TODATE = Utils.JSON_String(objJSON, "TODATE");
            return result;
        }
        else{
            return null;
        }
    }
    
    /**
     * Builds one app store entry, including its common, main and local database connection
     * settings. A null input gives null.
     */
    public static vcAppStore JSON2VCAPPSTORE(JSONObject objJSON){
        if (objJSON != null) {
            vcAppStore result = new vcAppStore();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.APPID = Utils.JSON_String(objJSON, "APPID");
            result.CUSTID = Utils.JSON_String(objJSON, "APPID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.APPDESCRIPTION = Utils.JSON_String(objJSON, "APPDESCRIPTION");
            // Port values such as COMMONPORT are read as strings, not ints.
            result.COMMONHOST = Utils.JSON_String(objJSON, "COMMONHOST");
            result.COMMONPORT = Utils.JSON_String(objJSON, "COMMONPORT");
            result.COMMONDBNAME = Utils.JSON_String(objJSON, "COMMONDBNAME");
            result.COMMONUSER = Utils.JSON_String(objJSON, "COMMONUSER");
            // Password fields are copied into the model unchanged.
            result.COMMONPSWD = Utils.JSON_String(objJSON, "COMMONPSWD");
            result.DBHOST = Utils.JSON_String(objJSON, "DBHOST");
            result.DBPORT = Utils.JSON_String(objJSON, "DBPORT");
            result.DBNAME = Utils.JSON_String(objJSON, "DBNAME");
            result.DBUSER = Utils.JSON_String(objJSON, "DBUSER");
            result.DBPSWD = Utils.JSON_String(objJSON, "DBPSWD");
            result.LOCALDBHOST = Utils.JSON_String(objJSON, "LOCALDBHOST");
            result.LOCALDBPORT = Utils.JSON_String(objJSON, "LOCALDBPORT");
            result.LOCALDBNAME = Utils.JSON_String(objJSON, "LOCALDBNAME");
            result.LOCALDBUSER = Utils.JSON_String(objJSON, "LOCALDBUSER");
            result.LOCALDBPSWD = Utils.JSON_String(objJSON, "LOCALDBPSWD");
            result.LOCALSVR = Utils.JSON_String(objJSON, "LOCALSVR");
            result.ARCHIVEDB = Utils.JSON_String(objJSON, "ARCHIVEDB");
            // DTODATE, DTOTIME, DTOUSER and DTOMACID are copied as strings.
            result.DTODATE = Utils.JSON_String(objJSON, "DTODATE");
            result.DTOTIME = Utils.JSON_String(objJSON, "DTOTIME");
            result.DTOUSER = Utils.JSON_String(objJSON, "DTOUSER");
            result.DTOMACID = Utils.JSON_String(objJSON, "DTOMACID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            // DEVICECOUNT is read as an int.
            result.DEVICECOUNT = Utils.JSON_Int(objJSON, "DEVICECOUNT");
            
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one device record under an app store entry. A null input gives null.
     */
    public static vcAppStoreDevices JSON2VCAPPSTOREDEVICE(JSONObject objJSON){
        if (objJSON != null) {
            vcAppStoreDevices result = new vcAppStoreDevices();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.CO = Utils.JSON_String(objJSON, "CO");
            result.BRANCH = Utils.JSON_String(objJSON, "BRANCH");
            result.APPID = Utils.JSON_String(objJSON, "APPID");
            result.CUSTID = Utils.JSON_String(objJSON, "APPID");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.COMMENTS = Utils.JSON_String(objJSON, "COMMENTS");
            // INSTALLDTO and LASTUSEDTO are copied as strings.
            result.INSTALLDTO = Utils.JSON_String(objJSON, "INSTALLDTO");
            result.LASTUSEDTO = Utils.JSON_String(objJSON, "LASTUSEDTO");
            result.LASTUSER = Utils.JSON_String(objJSON, "LASTUSER");
            result.STATUS = Utils.JSON_String(objJSON, "STATUS");
            result.LATITUDE = Utils.JSON_Int(objJSON, "LATITUDE");
            result.LONGTUDE = Utils.JSON_Int(objJSON, "LONGTUDE");
            return result;
        }
        else{
            return null;
        }
    }

    /**
     * Builds one genAP record with an int AP value and its FROMDATE to TODATE range, both kept as
     * strings. A null input gives null.
     */
    public static genAP JSON2GENAP(JSONObject objJSON){
        if (objJSON != null) {
            genAP result = new genAP();
            result.recID = Utils.JSON_Int(objJSON, "RECID");
            result.AP = Utils.JSON_Int(objJSON, "AP");
            result.FromDate = Utils.JSON_String(objJSON, "FROMDATE");
            result.ToDate = Utils.JSON_String(objJSON, "TODATE");
            return result;
        }
        else{
            return null;
        }
    }
}
