package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.genchat_CHATS;

import org.json.JSONObject;

/*
 * Static converters that read a JSONObject and build the matching model
 * objects (vouchers, card devices, pre-authorisations, debtor contacts,
 * tenders and chat records), returning null when the input is null.
 */
public class JSONObjectConvert {

    /**
     * Returns null for a null input instead of throwing, so callers must check the result. A
     * non-null input always yields a new POSVoucher. Each field's value, including what happens
     * when a key is absent, comes from the matching Utils reader.
     */
    public static POSVoucher JSON2POSVOUCHER(JSONObject json_data){
        if(json_data!=null){
            POSVoucher obj  = new POSVoucher();
            // Money fields (AMOUNT, VAT, BASEVOUCHERAMNT, TARGETVOUCHERAMNT, HANDLINGFEE) are read
            // with JSON_Float, so they carry float precision from this point on. Every other
            // voucher value except the integers on the next lines is kept as a string, including
            // dates and times.
            obj.CO=Utils.JSON_String(json_data,"CO");obj.VOUCHERBRANCH=Utils.JSON_String(json_data,"VOUCHERBRANCH");obj.VOUCHERNO=Utils.JSON_String(json_data,"VOUCHERNO");obj.VOUCHERTYPE=Utils.JSON_String(json_data,"VOUCHERTYPE");obj.DATECREATED=Utils.JSON_String(json_data,"DATECREATED");obj.VOUCHEREXPDATE=Utils.JSON_String(json_data,"VOUCHEREXPDATE");obj.AMOUNT=Utils.JSON_Float(json_data,"AMOUNT");obj.VAT=Utils.JSON_Float(json_data,"VAT");obj.VOUCHERTXTP=Utils.JSON_String(json_data,"VOUCHERTXTP");obj.STATUS=Utils.JSON_String(json_data,"STATUS");obj.DOCTXTP=Utils.JSON_String(json_data,"DOCTXTP");obj.DOCNO=Utils.JSON_String(json_data,"DOCNO");obj.TILLNO=Utils.JSON_String(json_data,"TILLNO");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.ADDRESS1=Utils.JSON_String(json_data,"ADDRESS1");obj.ADDRESS2=Utils.JSON_String(json_data,"ADDRESS2");obj.ADDRESS3=Utils.JSON_String(json_data,"ADDRESS3");obj.ADDRESS4=Utils.JSON_String(json_data,"ADDRESS4");obj.PHONE=Utils.JSON_String(json_data,"PHONE");obj.IDNO=Utils.JSON_String(json_data,"IDNO");obj.DESCRIPTION=Utils.JSON_String(json_data,"DESCRIPTION");obj.PAIDDATE=Utils.JSON_String(json_data,"PAIDDATE");obj.PAIDTILLNO=Utils.JSON_String(json_data,"PAIDTILLNO");obj.PAIDTXTP=Utils.JSON_String(json_data,"PAIDTXTP");obj.PAIDDOCNO=Utils.JSON_String(json_data,"PAIDDOCNO");obj.CASHED=Utils.JSON_String(json_data,"CASHED");obj.BASEBRANCH=Utils.JSON_String(json_data,"BASEBRANCH");obj.BASEVOUCHERNO=Utils.JSON_String(json_data,"BASEVOUCHERNO");obj.BASEVOUCHERAMNT=Utils.JSON_Float(json_data,"BASEVOUCHERAMNT");obj.TARGETBRANCH=Utils.JSON_String(json_data,"TARGETBRANCH");obj.TARGETVOUCHERNO=Utils.JSON_String(json_data,"TARGETVOUCHERNO");obj.TARGETVOUCHERAMNT=Utils.JSON_Float(json_data,"TARGETVOUCHERAMNT");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.DTOMACID=Utils.JSON_String(json_data,"DTOMACID");obj.VOUCHERKEY=Utils.JSON_String(json_data,"VOUCHERKEY");obj.PENSIONNO=Utils.JSON_String(json_data,"PENSIONNO");obj.EXTERNALNO=Utils.JSON_String(json_data,"EXTERNALNO");obj.HANDLINGFEE=Utils.JSON_Float(json_data,"HANDLINGFEE");
            // The JSON keys here are upper case while the fields are mixed case, so keys cannot be
            // derived from field names. OrigInvoiceNo is read from "ORGINVOICENO", which differs
            // from the field name by more than case. Keep that key as the payload spells it if
            // either side is renamed.
            obj.RetnCounterNo=Utils.JSON_String(json_data,"RETNCOUNTERNO");obj.OrigInvoiceNo=Utils.JSON_String(json_data,"ORGINVOICENO");obj.PickupDate=Utils.JSON_String(json_data,"PICKUPDATE");obj.PickupTime=Utils.JSON_String(json_data,"PICKUPTIME");obj.CashUpNo=Utils.JSON_Int(json_data,"CASHUPNO");obj.PickupTill=Utils.JSON_String(json_data,"PICKUPTILL");obj.EmptiesVerified=Utils.JSON_String(json_data,"EMPTIESVERIFIED");obj.ReferenceNo=Utils.JSON_String(json_data,"REFERENCENO");obj.OrderNo=Utils.JSON_Int(json_data,"ORDERNO");
            // BufferPeriod, CashUpNo and OrderNo are the only integer voucher fields. A change to
            // their model types must change the reader called for them too.
            obj.BufferPeriod=Utils.JSON_Int(json_data,"BUFFERPERIOD");
            
            return obj;
        }else{return null;}
    }
    /**
     * Same contract as the other converters: null in gives null out, otherwise a new SysCardDevice
     * filled key by key from upper-case JSON names.
     */
    public static SysCardDevice JSON2SYSCARDDEVICE(JSONObject json_data){
        if(json_data!=null){
            SysCardDevice obj  = new SysCardDevice();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.Branch=Utils.JSON_String(json_data,"BRANCH");obj.DeviceID=Utils.JSON_String(json_data,"DEVICEID");obj.BankName=Utils.JSON_String(json_data,"BANKNAME");obj.DeviceType=Utils.JSON_String(json_data,"DEVICETYPE");obj.ReferenceID=Utils.JSON_String(json_data,"REFERENCEID");obj.DefaultMACID=Utils.JSON_String(json_data,"DEFAULTMACID");obj.DefaultTill=Utils.JSON_String(json_data,"DEFAULTTILL");obj.HostAddress=Utils.JSON_String(json_data,"HOSTADDRESS");obj.UniqueID=Utils.JSON_String(json_data,"UNIQUEID");obj.SerialNo=Utils.JSON_String(json_data,"SERIALNO");obj.Issuer=Utils.JSON_String(json_data,"ISSUER");obj.Status=Utils.JSON_String(json_data,"STATUS");
            return obj;
        }else{return null;}
    }
    /**
     * Null in gives null out. Otherwise every DEBPREAUTH field is filled from its upper-case key,
     * with no check across fields such as OPENTOBUY against CRLIMIT and BALANCE.
     */
    public static DEBPREAUTH JSON2DEBPREAUTH(JSONObject json_data){
        if(json_data!=null){
            DEBPREAUTH obj  = new DEBPREAUTH();
            // The credit figures (CRLIMIT through TOTALUSED) are floats, while UNALLOC is read as
            // a string even though it sits beside amounts. Keep the reader matched to the model
            // field type when changing either.
            obj.CO=Utils.JSON_String(json_data,"CO");obj.BRANCH=Utils.JSON_String(json_data,"BRANCH");obj.TRANDATE=Utils.JSON_String(json_data,"TRANDATE");obj.AUTHNO=Utils.JSON_String(json_data,"AUTHNO");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.CRLIMIT=Utils.JSON_Float(json_data,"CRLIMIT");obj.BALANCE=Utils.JSON_Float(json_data,"BALANCE");obj.OPENTOBUY=Utils.JSON_Float(json_data,"OPENTOBUY");obj.CHEQLIMIT=Utils.JSON_Float(json_data,"CHEQLIMIT");obj.CHEQUES=Utils.JSON_Float(json_data,"CHEQUES");obj.PDC=Utils.JSON_Float(json_data,"PDC");obj.TOTALUSED=Utils.JSON_Float(json_data,"TOTALUSED");obj.HQAUTHNO=Utils.JSON_String(json_data,"HQAUTHNO");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.DTOMACID=Utils.JSON_String(json_data,"DTOMACID");obj.TxTp=Utils.JSON_String(json_data,"TXTP");obj.UnAlloc=Utils.JSON_String(json_data,"UNALLOC");obj.RetnDocNo=Utils.JSON_String(json_data,"RETNDOCNO");obj.OTP=Utils.JSON_String(json_data,"OTP");obj.Status=Utils.JSON_String(json_data,"STATUS");
            return obj;
        }else{return null;}
    }
    /**
     * Null in gives null out. Contact fields are all copied as strings with no format checks on
     * phone, email or birthday values.
     */
    public static DEBContact JSON2DEBCONTACTS(JSONObject json_data){
        if(json_data!=null){
            DEBContact obj  = new DEBContact();
            obj.CO=Utils.JSON_String(json_data,"CO");obj.Branch=Utils.JSON_String(json_data,"BRANCH");obj.DEBTORTYPE=Utils.JSON_String(json_data,"DEBTORTYPE");obj.ACCOUNT=Utils.JSON_String(json_data,"ACCOUNT");obj.TITLE=Utils.JSON_String(json_data,"TITLE");obj.SURNAME=Utils.JSON_String(json_data,"SURNAME");obj.NAME=Utils.JSON_String(json_data,"NAME");obj.BIRTHDAY=Utils.JSON_String(json_data,"BIRTHDAY");obj.DESIGNATION=Utils.JSON_String(json_data,"DESIGNATION");obj.RESTELCODE1=Utils.JSON_String(json_data,"RESTELCODE1");obj.RESTELPHONE1=Utils.JSON_String(json_data,"RESTELPHONE1");obj.RESTELCODE2=Utils.JSON_String(json_data,"RESTELCODE2");obj.RESTELPHONE2=Utils.JSON_String(json_data,"RESTELPHONE2");obj.BIZTELCODE1=Utils.JSON_String(json_data,"BIZTELCODE1");obj.BIZTELPHONE1=Utils.JSON_String(json_data,"BIZTELPHONE1");obj.CELLPHONE=Utils.JSON_String(json_data,"CELLPHONE");obj.BIZFAXCODE1=Utils.JSON_String(json_data,"BIZFAXCODE1");obj.BIZFAX=Utils.JSON_String(json_data,"BIZFAX");obj.DEPARTMENT=Utils.JSON_String(json_data,"DEPARTMENT");obj.EMAIL=Utils.JSON_String(json_data,"EMAIL");obj.WEBSITE=Utils.JSON_String(json_data,"WEBSITE");obj.TELPHONE=Utils.JSON_String(json_data,"TELPHONE");obj.FAX=Utils.JSON_String(json_data,"FAX");
            return obj;
        }else{return null;}
    }
    /**
     * Null in gives null out, otherwise a new SysTender is built from the keys below.
     */
    public static SysTender JSON2SYSTENDER(JSONObject json_data){
        if(json_data!=null){
            SysTender obj  = new SysTender();
            // DisplaySeq is the only integer here. The rest are copied as strings.
            obj.CO=Utils.JSON_String(json_data,"CO");obj.TENDERTYPE=Utils.JSON_String(json_data,"TENDERTYPE");obj.TENDERDESC=Utils.JSON_String(json_data,"TENDERDESC");obj.ALLOWSUBTYPES=Utils.JSON_String(json_data,"ALLOWSUBTYPES");obj.GLACNO=Utils.JSON_String(json_data,"GLACNO");obj.SAPGLCODE=Utils.JSON_String(json_data,"SAPGLCODE");obj.CodeType=Utils.JSON_String(json_data,"CODETYPE");obj.DisplaySeq=Utils.JSON_Int(json_data,"DISPLAYSEQ");obj.TenderForm=Utils.JSON_String(json_data,"TENDERFORM");
            return obj;
        }else{return null;}
    }
    /**
     * Null in gives null out. Keys match field names exactly, underscores included, unlike the
     * mixed-case mapping in the other converters.
     */
    public static genchat_CHATS JSON2GENCHAT_CHAT(JSONObject json_data){
        if(json_data!=null){
            genchat_CHATS obj  = new genchat_CHATS();
            // TIMESTAMP and MSG_MEDIA_FILESIZE go through JSON_Int, so they land in whatever
            // integer type the model declares. Any width or range limit is decided by
            // Utils.JSON_Int, not here. LOCATION_LONGITUDE and LOCATION_LATITUDE stay strings and
            // are not parsed as numbers.
            obj.RECID=Utils.JSON_Int(json_data,"RECID");obj.TIMESTAMP=Utils.JSON_Int(json_data,"TIMESTAMP");obj.MSG_MEDIA_FILESIZE=Utils.JSON_Int(json_data,"MSG_MEDIA_FILESIZE");obj.CO=Utils.JSON_String(json_data,"CO");obj.TICKET=Utils.JSON_String(json_data,"TICKET");obj.CODE=Utils.JSON_String(json_data,"CODE");obj.FROM=Utils.JSON_String(json_data,"FROM");obj.TO=Utils.JSON_String(json_data,"TO");obj.TYPE=Utils.JSON_String(json_data,"TYPE");obj.MESSENGER=Utils.JSON_String(json_data,"MESSENGER");obj.USER=Utils.JSON_String(json_data,"USER");obj.TRANSDATE=Utils.JSON_String(json_data,"TRANSDATE");obj.TRANSTIME=Utils.JSON_String(json_data,"TRANSTIME");obj.DTODATE=Utils.JSON_String(json_data,"DTODATE");obj.DTOTIME=Utils.JSON_String(json_data,"DTOTIME");obj.DTOUSER=Utils.JSON_String(json_data,"DTOUSER");obj.FORWARDED=Utils.JSON_String(json_data,"FORWARDED");obj.FREQUENTLY_FORWARDED=Utils.JSON_String(json_data,"FREQUENTLY_FORWARDED");obj.CONTEXT_FROMCODE=Utils.JSON_String(json_data,"CONTEXT_FROMCODE");obj.CONTEXT_IDCODE=Utils.JSON_String(json_data,"CONTEXT_IDCODE");obj.IS_LIVE_CHAT=Utils.JSON_String(json_data,"IS_LIVE_CHAT");obj.STATUS=Utils.JSON_String(json_data,"STATUS");obj.STATUSDATE=Utils.JSON_String(json_data,"STATUSDATE");obj.STATUSTIME=Utils.JSON_String(json_data,"STATUSTIME");obj.STATUSUSER=Utils.JSON_String(json_data,"STATUSUSER");obj.FROM_NAME=Utils.JSON_String(json_data,"FROM_NAME");obj.USER_NAME=Utils.JSON_String(json_data,"USER_NAME");obj.MSG_TEXT=Utils.JSON_String(json_data,"MSG_TEXT");obj.INTERACTIVE_TYPE=Utils.JSON_String(json_data,"INTERACTIVE_TYPE");obj.INTERACTIVE_REPLY_ID=Utils.JSON_String(json_data,"INTERACTIVE_REPLY_ID");obj.INTERACTIVE_REPLY_TITLE=Utils.JSON_String(json_data,"INTERACTIVE_REPLY_TITLE");obj.INTERACTIVE_PARENT_CODE=Utils.JSON_String(json_data,"INTERACTIVE_PARENT_CODE");obj.INTERACTIVE_ACTION_TYPE=Utils.JSON_String(json_data,"INTERACTIVE_ACTION_TYPE");obj.LOCATION_NAME=Utils.JSON_String(json_data,"LOCATION_NAME");obj.LOCATION_ADDRESS=Utils.JSON_String(json_data,"LOCATION_ADDRESS");obj.LOCATION_LONGITUDE=Utils.JSON_String(json_data,"LOCATION_LONGITUDE");obj.LOCATION_LATITUDE=Utils.JSON_String(json_data,"LOCATION_LATITUDE");obj.MSG_EMOJI=Utils.JSON_String(json_data,"MSG_EMOJI");obj.MSG_MAIN_MSG=Utils.JSON_String(json_data,"MSG_MAIN_MSG");obj.MSG_MEDIA_CAPTION=Utils.JSON_String(json_data,"MSG_MEDIA_CAPTION");obj.MSG_MEDIA_LINK=Utils.JSON_String(json_data,"MSG_MEDIA_LINK");obj.MSG_MEDIA_ID=Utils.JSON_String(json_data,"MSG_MEDIA_ID");obj.MSG_MEDIA_FILENAME=Utils.JSON_String(json_data,"MSG_MEDIA_FILENAME");obj.MSG_MEDIA_FILENAME2=Utils.JSON_String(json_data,"MSG_MEDIA_FILENAME2");obj.MSG_ERRORS=Utils.JSON_String(json_data,"MSG_ERRORS");obj.MSG_SENT=Utils.JSON_String(json_data,"MSG_SENT");obj.MSG_DELIVERED=Utils.JSON_String(json_data,"MSG_DELIVERED");obj.MSG_READ=Utils.JSON_String(json_data,"MSG_READ");
            return obj;
        }else{return null;}
    }

}
