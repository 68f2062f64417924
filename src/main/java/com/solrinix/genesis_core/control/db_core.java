/*
 * Keeps the app's local SQLite file. db_core extends SQLiteOpenHelper and builds every table in
 * onCreate. On a version bump it drops a fixed list of tables, adds missing columns to Profiles
 * and runs onCreate again. One helper object per process is handed out by getInstance and swapped
 * by resetInstance, and its two get*Database overrides retry a failed open once after closing. The
 * data methods turn model objects into ContentValues through the private toValues overloads and
 * write them with a plain insert, the transactional insertAll or the update-else-insert upsert;
 * reads query a table and map each row back through cursorTo* helpers that turn a missing or NULL
 * column into an empty string or zero, while every key value is bound as text, with null becoming
 * an empty string.
 */
package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppParameter;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKMstSizes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The single SQLite helper for the local "genesis_hub.db" file. It owns the full schema, and its
 * version number decides when onUpgrade runs. Callers obtain it through getInstance so that every
 * part of the app shares one helper and one open connection. It also holds the data methods the app
 * calls on GLOBAL_SESSION.myDB (clear*, create*, update*, delete*, get* per table), below onUpgrade.
 */
public class db_core extends SQLiteOpenHelper {
    /**
     * Log tag for the warnings written when opening the database throws and the open is retried;
     * onUpgrade logs under the full class name instead, so search for both when tracing database
     * start-up.
     */
    private static final String TAG = "db_core";
    /**
     * File name passed to SQLiteOpenHelper, which places it in the app's private database
     * directory; every helper built with this name, including the one resetInstance creates, opens
     * the same file and so the same data.
     */
    private static final String DATABASE_NAME = "genesis_hub.db";
    /**
     * Schema version recorded inside the file. When an existing file carries a lower number, the
     * next open calls onUpgrade with the old and new numbers; a fresh install calls only onCreate.
     * Raising it is the only way a changed CREATE statement reaches a device whose table already
     * exists, because onCreate skips existing tables and onUpgrade rebuilds only the ones it
     * drops.
     */
    private static final int DATABASE_VERSION = 38;
    /**
     * The shared helper, built on first demand. It is read and replaced only inside the two
     * synchronized static methods, so two threads asking at the same moment cannot end up with two
     * helpers on one file.
     */
    private static db_core instance;

    // PRIVATE constructor -- callers must use getInstance().
    private db_core(Context context) {
        // A null CursorFactory means queries return the platform's default cursors. Nothing is
        // opened here; the file is created, upgraded or opened on the first getWritableDatabase or
        // getReadableDatabase call, so constructing the helper is cheap and cannot fail on disk
        // problems.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the application-level singleton db_core.
     * ALL callers must use this instead of constructing db_core directly.
     */
    public static synchronized db_core getInstance(Context context) {
        // Only the first call builds the helper; later calls get the same object whatever Context
        // they pass, so the Context argument matters only once per process or after resetInstance.
        if (instance == null) {
            // The application context is kept instead of the caller's, so an Activity or Service
            // passed in is not held alive for as long as the helper lives.
            instance = new db_core(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Closes the old instance and creates a fresh one.
     */
    static synchronized db_core resetInstance(Context context) {
        // Drops the current helper and its connection and installs a new one; code that stored the
        // previous helper in a field keeps that closed object and will not see the replacement
        // unless it calls getInstance again.
        if (instance != null) {
            // Any failure while closing is swallowed so the replacement is still built; the old
            // helper may be left in whatever state the failed close produced.
            try { instance.close(); } catch (Exception ignored) {}
        }
        // The new helper opens nothing until its first get*Database call, so the cost of
        // reopening, and any onCreate or onUpgrade, falls on the next data method that runs.
        instance = new db_core(context.getApplicationContext());
        return instance;
    }

    /**
     * Safe wrapper: if opening fails with an IllegalStateException, close the helper and retry once.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Normal path: SQLiteOpenHelper opens, creates or upgrades the file on the first call and
        // returns its cached database object on later calls while it stays open.
        try {
            return super.getWritableDatabase();
        } catch (IllegalStateException e) {
            // An IllegalStateException here is taken to mean the cached connection is unusable;
            // its message is logged so the recovery shows up in the device log.
            Log.w(TAG, "getWritableDatabase recovering: " + e.getMessage());
            // Closing the helper discards the cached database object, so the call below has to
            // open a new connection rather than return the broken one.
            super.close();
            // Second and last attempt; if it throws again, the exception reaches the caller
            // unchanged and no further retry happens.
            return super.getWritableDatabase();
        }
    }

    /**
     * Same one-retry recovery as getWritableDatabase. SQLiteOpenHelper returns the already-open
     * writable database here when there is one, so reads made inside a write transaction on this
     * helper see that transaction's uncommitted changes.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        try {
            return super.getReadableDatabase();
        } catch (IllegalStateException e) {
            // Logged under the same tag as the writable path so both recovery routes can be found
            // with one filter.
            Log.w(TAG, "getReadableDatabase recovering: " + e.getMessage());
            super.close();
            // A second failure propagates to the caller; there is no third attempt.
            return super.getReadableDatabase();
        }
    }

    /**
     * Builds every table with create-if-not-exists, so it works on an empty file and again when
     * onUpgrade calls it, leaving any table that already exists, and its rows and columns,
     * untouched. The first table, Settings, stores one text value per integer _code and is what
     * updateSetting and getSettings read and write. Tables are grouped into blocks only for
     * reading; there are no foreign keys between them, and links between tables are carried by
     * matching key columns such as _co, _branch, _TXTP and _docno.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // -- START Block 1: Core Config --
        database.execSQL("create table if not exists Settings(_code INTEGER PRIMARY KEY ,_value VARCHAR(50)  ,_DTO VARCHAR(50)  );");
        // Typed parameters scoped by company, branch, user, user group and module code, each with
        // its own date and time stamp columns; _paramNO is an integer and the value is text up to
        // 20 characters.
        database.execSQL("create table if not exists SysProperties(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _paramNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_paramType VARCHAR(10)  ,_usercode VARCHAR(10)  ,_usergroup VARCHAR(10)  ,_modcode VARCHAR(10)  ,_paramName VARCHAR(50)  ,_paramValue VARCHAR(20)  ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) );");
        // Warehouses by code and name. updateWH finds a row by _code alone, while createWH inserts
        // a whole list after clearWH has emptied the table.
        database.execSQL("create table if not exists SysWH(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_name VARCHAR(50)  );");
        // Card payment devices per company and branch, described by device id, bank, type, default
        // till, host address and serial number; every column apart from the row id is text.
        database.execSQL("create table if not exists SysCardDevices(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10)  ,_DeviceID VARCHAR(50)  ,_BankName VARCHAR(50)  ,_DeviceType VARCHAR(50)  ,_ReferenceID VARCHAR(50)  ,_DefaultMACID VARCHAR(50)  ,_DefaultTill VARCHAR(50)  ,_HostAddress VARCHAR(50)  ,_UniqueID VARCHAR(50)  ,_Issuer VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_SerialNo VARCHAR(50)  );");
        // Tender types per company. _displayseq is the only integer column; clearSysTenders
        // followed by createSysTender replaces the whole table, and no method here updates single
        // rows.
        database.execSQL("create table if not exists SysTender(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_displayseq INT  ,_TENDERTYPE VARCHAR(50)  ,_TENDERDESC VARCHAR(50)  ,_ALLOWSUBTYPES VARCHAR(50)  ,_GLACNO VARCHAR(50)  ,_SAPGLCODE VARCHAR(50)  ,_CodeType VARCHAR(50)  ,_TenderForm VARCHAR(50)  );");
        // Tax codes with a description and a FLOAT rate; toValues(SysTax) fills _Rate from
        // taxRate, and updateSysTax treats _code as the key.
        database.execSQL("create table if not exists SysTAX(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_Desc VARCHAR(50)  ,_Rate FLOAT  );");
        // Sales reps. updateSalesReps matches on _co, _branch and _code, where _code holds the rep
        // code and _name the rep name as mapped by toValues(SysSalesRep).
        database.execSQL("create table if not exists SysSalesRep(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_code VARCHAR(10) ,_name VARCHAR(10) ,_SAPREPCODE INTEGER ,_EarnComm VARCHAR(10) ,_SALESCATEGORY VARCHAR(10) );");
        // Transaction types per module code with their debit/credit flag, tax and discount
        // switches and a type class; refreshed as a whole by clearTXTPs and createTXTP.
        database.execSQL("create table if not exists SysTxTp(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_Desc VARCHAR(50)  ,_DRCR VARCHAR(10)  ,_APPLYTAX VARCHAR(10)  ,_ALLOWDISCOUNT VARCHAR(10)  ,_AllowGL VARCHAR(50)  ,_TxTpType VARCHAR(20) );");
        // One running counter per module code, transaction type, company and branch. getNumber
        // reads _number for those four values, GenerateDocNo raises it by one and updateNumber
        // writes it back; _FieldCode is stored but never used to choose a row.
        database.execSQL("create table if not exists SysNumbers(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_FieldCode VARCHAR(20)  ,_number INT  );");
        // -- END Block 1: Core Config --


        // -- START Block 2: POS Payments & TX Staging --
        database.execSQL("create table if not exists TempPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );");
        // Serial numbers captured against document lines. createTempSerials writes them,
        // getDOCSerials reads them back by the four document keys in _LINENO order, and
        // clearTempSerials removes one document's set.
        database.execSQL("create table if not exists TempSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );");
        // DOCSerials has exactly the same column list as TempSerials.
        database.execSQL("create table if not exists DOCSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );");
        // DOCPayments repeats the TempPayments column list, including the card-terminal fields
        // whose names start with _CC.
        database.execSQL("create table if not exists DOCPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );");
        // Document headers. updateDOCHeader matches on _co, _branch, _TXTP and _docno, so those
        // four columns identify a document. A few columns carry a COLUMN_ prefix instead of a
        // leading underscore, and toValues(DOCHeader) and cursorToDOCHeader must spell every name
        // exactly as here: an unknown name makes the write fail and makes a read fall back to an
        // empty or zero value.
        database.execSQL("create table if not exists DOCHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_Transport FLOAT    ,COLUMN_DEBGROUPCODE VARCHAR(100)  ,COLUMN_PREAUTHRECID VARCHAR(100)  ,_EMPTY_TILL VARCHAR(100)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );");
        // Document lines, tied to their header by the same four document columns and ordered by
        // _LINENO. getDOCDetails sorts by _LINENO and then _recid, so two lines that share a
        // number keep the order they were inserted in.
        database.execSQL("create table if not exists DOCDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,COLUMN_DispatchID  INT   ,COLUMN_SizeItem  VARCHAR(1)   ,COLUMN_SizeCode  VARCHAR(20)   ,COLUMN_LineNotes  VARCHAR(4048)   ,_DispatchItem  VARCHAR(1)   ,COLUMN_DelMthd  VARCHAR(20)   ,_PickQty  FLOAT   ,_PickBox INT  );");
        // -- END Block 2: POS Payments & TX Staging --


        // -- START Block 3: Orders, Purchases, Stock --
        database.execSQL("create table if not exists SysCompany(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_REGNO VARCHAR(40)  ,_VATNO VARCHAR(40)  ,_SerialNo VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_GROUP VARCHAR(50)  ,_WEBSITE VARCHAR(100)  ,_BRANCHES INT  );CREATE INDEX idx_SysCompany1 ON SysCompany (_co);");
        // Branches of each company. updateSysBranch matches on _co with _branch, and
        // getSysBranchesForce filters on them and sorts by _branch.
        database.execSQL("create table if not exists SysBranch(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_ONLINE VARCHAR(40)  ,_TradingBranch VARCHAR(40)  ,_BranchCategory VARCHAR(40)  ,_BranchType VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_Licence VARCHAR(50)  ,_WEBSITE VARCHAR(100)  );CREATE INDEX idx_SysBranch1 ON SysBranch (_co);CREATE INDEX idx_SysBranch2 ON SysBranch (_co,_branch);");
        // Voucher catalogue in which _recid is text and _UniqueID is the auto-numbered key. The
        // UNIQUE (_recid, _manufacture) ON CONFLICT REPLACE clause means inserting a row whose
        // pair already exists deletes the old row and stores the new one, so loading the same
        // catalogue twice leaves one row per pair, each with a fresh _UniqueID.
        database.execSQL("create table if not exists BLUEVOUCHER(_recid text  , _UniqueID INTEGER  PRIMARY KEY AUTOINCREMENT,_logo text ,_name text ,_value text  null,_manufacture text  null,_categorycode text ,_categorydesc text , UNIQUE (_recid, _manufacture)  ON CONFLICT REPLACE);CREATE INDEX idx_BLUEVOUCHER ON BLUEVOUCHER (_manufacture,_categorycode);CREATE INDEX idx_BLUEVOUCHER1 ON BLUEVOUCHER (_manufacture);");
        // PINs issued against a document, linked to it through _co, _branch, _docno and _TXTP;
        // _TransRef and _Ref are integers, while _AMOUNT is stored as text.
        database.execSQL("create table if not exists BLUEVOUCHERPINS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(50)  ,_TXTP VARCHAR(50)  ,_ExternalMerchant VARCHAR(100)  ,_TransRef INT  ,_StockID VARCHAR(100)  ,_REFERENCE VARCHAR(100)  ,_ProductName VARCHAR(100)  ,_PIN VARCHAR(100)  ,_AMOUNT VARCHAR(100)  ,_SerialNo VARCHAR(100)  ,_Ref INT  ,_Date VARCHAR(100)  ,_BARCODE VARCHAR(100)  ,_Reprint VARCHAR(100)  ,_SESSIONID VARCHAR(200)  ,_manufacture VARCHAR(200)  ,_TextHeader VARCHAR(250)  ,_TextBody VARCHAR(250)  ,_TextHelp VARCHAR(250)  ,_TextFooter VARCHAR(250)  );");
        // Order headers with the DOCHeader column set, though _Transport sits further along the
        // list; column order does not matter to ContentValues, which addresses every column by
        // name.
        database.execSQL("create table if not exists ORDHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,COLUMN_DEBGROUPCODE VARCHAR(100)  ,COLUMN_PREAUTHRECID VARCHAR(100)  ,_EMPTY_TILL VARCHAR(100)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_Transport FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );");
        // Order lines with the same columns as DOCDetails, so a line model can be written to
        // either table with the same field-to-column pairs.
        database.execSQL("create table if not exists ORDDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,COLUMN_DispatchID  INT   ,COLUMN_SizeItem  VARCHAR(1)   ,COLUMN_SizeCode  VARCHAR(20)   ,COLUMN_LineNotes  VARCHAR(4048)   ,_DispatchItem  VARCHAR(1)   ,COLUMN_DelMthd  VARCHAR(20)   ,_PickQty  FLOAT   ,_PickBox INT  );");
        // Purchase order lines per company, branch and integer _ORDERNO, holding ordered, free,
        // received and balance quantities, their linked-unit counterparts, claims and tile
        // attributes side by side.
        database.execSQL("create table if not exists PurOrdDet(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_ORDERNO INT  ,_server_recid INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_VATINDICATOR VARCHAR(1)  ,_BARCODE VARCHAR(25)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_FREEQTY FLOAT ,_RECVQTY FLOAT ,_BALQTY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNT FLOAT  ,_LINEVAT FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_FREESTOCKIND VARCHAR(1)  ,_AVGCOSTEXCL FLOAT  ,_AVGCOSTINCL FLOAT ,_GRVQUANTITY FLOAT  ,_GRVCOSTEXCL FLOAT  ,_GRVCOSTINCL FLOAT  ,_TOTALUNITS FLOAT  ,_TOTALCASES FLOAT  ,_TOTALPALETTES FLOAT  ,_TOTALWEIGHT FLOAT  ,_DIMENSIONS FLOAT  ,_WH VARCHAR(50)  ,_SUPPCODE VARCHAR(50)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(8)  ,_DTOUSER VARCHAR(10)  ,_DTOMACID VARCHAR(20)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_SERIALTRACK VARCHAR(50)  ,_SUGGEXCL  FLOAT  ,_SUGGINCL  FLOAT  ,_SELLEXCL  FLOAT  ,_SELLINCL  FLOAT  ,_BALANCEQTY  FLOAT  ,_RECFREEQTY  FLOAT  ,_BALFREEQTY  FLOAT  ,_LinkFreeQty  FLOAT  ,_LinkRecvQty  FLOAT  ,_LinkBalQty  FLOAT  ,_LinkRecvFreeQty  FLOAT  ,_LinkBalFreeQty  FLOAT  ,_DocClaimExcl  FLOAT  ,_DocClaimIncl  FLOAT  ,_LineClaimExcl  FLOAT  ,_LineClaimIncl  FLOAT  ,_ScanQty  FLOAT  ,_ScanLinkQty  FLOAT  ,_ONHAND  FLOAT  ,_MinQty  FLOAT  ,_MAXQTY  FLOAT  ,_SQMBOX  FLOAT  ,COLUMN_SizeItem VARCHAR(50)  ,_TileItem VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_TILESIZE VARCHAR(100)  ,_NOOFBOX  FLOAT  ,_BackOrders  FLOAT  );CREATE INDEX idx_PurOrdDet1 ON PurOrdDet (_co,_branch,_STOCKCODE,_ORDERNO);CREATE INDEX idx_PurOrdDet2 ON PurOrdDet (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_PurOrdDet3 ON PurOrdDet (_co,_branch,_ORDERNO);");
        // Purchase order headers; _docno is text and _ORDERNO an integer, with totals, approval
        // stamps, extended terms and destination company and branch.
        database.execSQL("create table if not exists PurOrdHdr(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(10)  ,_ORDERNO INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_DELIVERYDATE VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_POSTALCODE VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_TOTALCASES FLOAT    ,_TOTALWEIGHT FLOAT    ,_TOTALPALLETTES FLOAT    ,_SUGGORDEXCL FLOAT    ,_SUGGORDINCL FLOAT    ,_TOTALDISCOUNT FLOAT    ,_WH VARCHAR(50)  ,_NOTES VARCHAR(250)  ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILLINES INT   ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VERSION VARCHAR(50)  ,_InUse VARCHAR(50)  ,_ORDERDATE VARCHAR(20)  ,_DELIVERYTIME VARCHAR(25)  ,_BUYER VARCHAR(50)  ,_TERMCODE VARCHAR(50)  ,_ORDCARDNO INT  ,_GRVNO INT  ,_TOTALDIMENSION FLOAT    ,_COMMMETHOD VARCHAR(50)  ,_APPROVED VARCHAR(50)  ,_APPROVEDATE VARCHAR(50)  ,_APPROCEDUSER VARCHAR(50)  ,_DUEOVERRIDE VARCHAR(50)  ,_EXTENDEDTERMS VARCHAR(50)  ,_EXTENDEDDAYS INT  ,_EXTENDEDDATE VARCHAR(50)  ,_DESTCO VARCHAR(50)  ,_DESTBRANCH VARCHAR(50)  ,_DEBACCOUNT VARCHAR(50)  ,_INDICATORS VARCHAR(50)  ,_SUPPACC VARCHAR(50)  ,_ApprovedUser VARCHAR(50)  ,_DocTallyExcl  FLOAT  ,_DocTallyIncl FLOAT  );CREATE INDEX idx_PurOrdHdr1 ON PurOrdHdr (_co,_branch,_docno,_ORDERNO);CREATE INDEX idx_PurOrdHdr2 ON PurOrdHdr (_co,_branch,_ORDERNO);CREATE INDEX idx_PurOrdHdr3 ON PurOrdHdr (_co,_branch,_docno);");
        // Stock master. clearSTKMaster deletes only the rows of one company and branch, so other
        // branches' items survive a reload, and createSTKMaster then inserts the new list in a
        // single transaction.
        database.execSQL("create table if not exists my_stock(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50)  null,_DESCRIPTION2 VARCHAR(50)  null,_VATCODE VARCHAR(2) ,_VATRATE float ,_CUSTOM_VATRATE float ,_UNITS int ,_PACKSIZE VARCHAR(20) ,_SINGLES int ,_DeptCode VARCHAR(10) ,_SUPPCODE VARCHAR(50) ,_Variant VARCHAR(10) ,_SubDept VARCHAR(20) ,_WEIGHT float ,_Supplier VARCHAR(20)  ,_Category1 VARCHAR(20) ,_Category2 VARCHAR(20) ,_Category3 VARCHAR(20) ,_Category4 VARCHAR(20) ,_LinkedSerial VARCHAR(10) ,_SERIALTRACK VARCHAR(10),_QtyDecimal int ,_CostDecimal int ,_SellDecimal int ,_COSTEXCL float  ,_COSTINCL float  ,_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_BUYCOSTEXCL float  ,_BUYCOSTINCL float  ,_REBATEAvgExcl float ,_REBATELASTEXCL float  ,_PackCase INT ,_CasePall INT ,_ItemLength float ,_ItemBreadth float ,_ItemHeight float ,_TileItem  VARCHAR(1)  ,_KitFunction  VARCHAR(1)  ,_SeasonCode  VARCHAR(10)  ,_ChangeSelling  VARCHAR(1)  ,_ScaleType  VARCHAR(1)  ,_ScaleItem  VARCHAR(1)  ,_TILEGRADE  VARCHAR(1)  ,_Binlocation  VARCHAR(20)  ,_PurchaseItem  VARCHAR(1)  ,_SaleItem  VARCHAR(1)  ,_InventoryItem  VARCHAR(1)  ,_PrintLabel  VARCHAR(1)  ,_SCTemplate  VARCHAR(10)  ,_Food  VARCHAR(20)  ,_Descriptions  VARCHAR(160)  ,_KVI  VARCHAR(1)  ,_DivertCode  VARCHAR(25)  ,_STATUS  VARCHAR(10)  ,_Manufacturer  VARCHAR(50)  ,_ForeignBuyCost  FLOAT  ,_ForeignCCY  VARCHAR(3)  ,_GLSalesAcc  VARCHAR(10)  ,_GLExpenseAcc  VARCHAR(10)  ,_KitPrint  VARCHAR(1)  ,_KitBuildPer  INT  ,_TDSS  VARCHAR(1)  ,_SellBelowCost  VARCHAR(1)  ,_Description3  VARCHAR(50)  ,_DefaultGP  FLOAT  ,_AllowReturns  VARCHAR(1)  ,_KitCostDesc1  VARCHAR(50)  ,_KitCostDesc2  VARCHAR(50)  ,_KitCostDesc3  VARCHAR(50)  ,_KitCost1  FLOAT  ,_KitCost2  FLOAT  ,_KitCost3  FLOAT  ,_KitWastePerc  FLOAT  ,_BinlocMax  FLOAT  ,_BinlocRate FLOAT ,_GLPostGroup  VARCHAR(10)  ,_AvgSalesQty  FLOAT  ,_ScalePrice  VARCHAR(1)  ,_KitWeightTol  FLOAT  ,_FabricItem  VARCHAR(1)  ,_TILESIZE VARCHAR(100)  ,COLUMN_SizeItem  VARCHAR(1)  ,_WeightedItem  VARCHAR(1)  ,_BestBeforeCode  VARCHAR(10)  ,_PalletItem  VARCHAR(1)  ,_SplitCodeItem  VARCHAR(1)  ,_TareWeight  VARCHAR(1)  ,_UNIPin  VARCHAR(1)  ,_KitCostFactor  VARCHAR(1)  ,_SellByDays  VARCHAR(1)  ,_DispatchItem  VARCHAR(1)  ,_DispatchWH  VARCHAR(10)  ,_ReportingItem  VARCHAR(1)  ,_DCItem  VARCHAR(1)  ,_CustomsGroup  VARCHAR(10)  ,_CustomsRate  FLOAT  ,_PRICEEXCL  FLOAT  ,_PRICEINCL  FLOAT  ,_DefaultWH  VARCHAR(10)  ,_ReOrderType  VARCHAR(1)  ,COLUMN_PALLETQUANTITY INT  ,COLUMN_FABRICGRAMSSQM FLOAT  ,COLUMN_FABRICWIDTH FLOAT  ,COLUMN_FABRICGRAMSMETER FLOAT  ,COLUMN_FABRICCOREWEIGHT FLOAT  ,COLUMN_FABRICROLLS VARCHAR(100)  ,_SIZECODE VARCHAR(100)  ,COLUMN_COLORCODE VARCHAR(100)  ,COLUMN_SIZECOLORGRP VARCHAR(100)  ,COLUMN_SIZEGRPCODE VARCHAR(100)  ,_MiscGP float ,_SQMBOX float  );CREATE INDEX idx_my_stock ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX idx_my_stock1 ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_stock4 ON my_stock (_co,_branch,_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_stock3 ON my_stock (_co,_branch);CREATE INDEX idx_my_stock2 ON my_stock (_STOCKCODE,_LINKCODE);");
        // Alternate barcodes per item, cleared per company and branch by clearSTKAlt and refilled
        // by createSTKAlt.
        database.execSQL("create table if not exists my_barcodes(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) );CREATE INDEX idx_my_barcodes ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX idx_my_barcodes1 ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_barcodes2 ON my_barcodes (_BARCODE);");
        // -- END Block 3: Orders, Purchases, Stock --


        // -- START Block 4: Stocktake --
        database.execSQL("create table if not exists SSTAKEPAGE(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_PAGENO VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER  );CREATE INDEX idx_SSTAKEPAGE ON SSTAKEPAGE (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKEPAGE4 ON SSTAKEPAGE (_LOCALNUMBER,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKEPAGE1 ON SSTAKEPAGE (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKEPAGE3 ON SSTAKEPAGE (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKEPAGE2 ON SSTAKEPAGE (_LOCALNUMBER);");
        // Stocktake batch headers per counter, with single-character status and extract-selection
        // flags; the page table created just above records which pages each counter has done in a
        // batch.
        database.execSQL("create table if not exists SSTAKEHeader(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_ExtractSelection VARCHAR(1) ,_STATUS VARCHAR(1) ,_CounterID INTEGER ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterName VARCHAR(50) );CREATE INDEX idx_SSTAKEHeader ON SSTAKEHeader (_BATCHNO,_CounterID,_CounterName,_co,_branch);CREATE INDEX idx_SSTAKEHeader4 ON SSTAKEHeader (_LOCALNUMBER,_CounterID,_CounterName,_co,_branch);CREATE INDEX idx_SSTAKEHeader1 ON SSTAKEHeader (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKEHeader3 ON SSTAKEHeader (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKEHeader2 ON SSTAKEHeader (_BATCHNO);");
        // Counted quantities per batch, page and item, with inclusive and exclusive cost so that a
        // count can be valued.
        database.execSQL("create table if not exists SSTAKECount(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,COLUMN_SizeCode VARCHAR(50) ,_BARCODE VARCHAR(50) ,_DESCRIPTION1 VARCHAR(50) ,_PACKSIZE VARCHAR(50) ,_STOCKTYPE VARCHAR(1) ,_UNITS INTEGER ,_PAGENO VARCHAR(10) ,_QUANTITY FLOAT ,_COSTINCL FLOAT ,_COSTEXCL FLOAT ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER );CREATE INDEX idx_SSTAKECount ON SSTAKECount (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKECount1 ON SSTAKECount (_co,_branch,_BATCHNO,_PAGENO);CREATE INDEX idx_SSTAKECount2 ON SSTAKECount (_LOCALNUMBER);");
        // One summary row per batch and stock code, with type and description.
        database.execSQL("create table if not exists SSTAKESUMMARY(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DESCRIPTION1 VARCHAR(50)  );CREATE INDEX idx_SSTAKESUMMARY ON SSTAKESUMMARY (_BATCHNO,_STOCKCODE,_co,_branch);CREATE INDEX idx_SSTAKESUMMARY4 ON SSTAKESUMMARY (_LOCALNUMBER,_STOCKCODE,_co,_branch);CREATE INDEX idx_SSTAKESUMMARY1 ON SSTAKESUMMARY (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKESUMMARY2 ON SSTAKESUMMARY (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKESUMMARY3 ON SSTAKESUMMARY (_LOCALNUMBER);");
        // -- END Block 4: Stocktake --


        // -- START Block 5: System Misc --
        database.execSQL("create table if not exists SysAccess(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _accessNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_accessOption VARCHAR(100) );CREATE INDEX idx_SysAccess ON SysAccess (_modcode,_accessNO,_co,_branch);CREATE INDEX idx_SysAccess1 ON SysAccess (_co,_branch,_modcode);CREATE INDEX idx_SysAccess2 ON SysAccess (_accessNO);");
        // Parameter values per company, branch, module code and number; getSysParameters reads
        // from here by module code. The SysAccess table created just above has the same shape with
        // _accessNO and _accessOption in place of the parameter number and value.
        database.execSQL("create table if not exists SysParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );CREATE INDEX idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);CREATE INDEX idx_SysParam1 ON SysParam (_co,_branch,_modcode);CREATE INDEX idx_SysParam2 ON SysParam (_paramNO);");
        // AppParam copies the SysParam columns, which is why toValues(AppParameter) and
        // toValues(SysParameter) fill the same five columns.
        database.execSQL("create table if not exists AppParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );CREATE INDEX idx_AppParam ON AppParam (_modcode,_paramNO,_co,_branch);CREATE INDEX idx_AppParam1 ON AppParam (_co,_branch,_modcode);CREATE INDEX idx_AppParam2 ON AppParam (_paramNO);");
        // General history log: per action it keeps five numeric and five text value slots, the
        // stock and account involved, the user and a _DTO stamp.
        database.execSQL("create table if not exists RUN_HISTORY(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_ACCOUNT VARCHAR(10)  ,_PRICECODE VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_ACTION VARCHAR(10)  ,_VALUE1 FLOAT  ,_VALUE2 FLOAT  ,_VALUE3 FLOAT  ,_VALUE4 FLOAT ,_VALUE5 FLOAT ,_TEXT1 VARCHAR(255)  ,_TEXT2 VARCHAR(255)  ,_TEXT3 VARCHAR(255)  ,_TEXT4 VARCHAR(255)  ,_TEXT5 VARCHAR(255)  ,_DTOUSER VARCHAR(10)  ,_DTO VARCHAR(100) );CREATE INDEX idx_RUN_HISTORY ON RUN_HISTORY (_modcode,_TXTP,_co,_branch);CREATE INDEX idx_RUN_HISTORY1 ON RUN_HISTORY (_co,_branch,_modcode);CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STATUS);CREATE INDEX idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION);");
        // Goods-received lines per _GRVNO, linked back to the purchase order line through
        // _OrderNo, _OrderLineNo and _OrderLineRecID, with received, ordered and invoiced
        // quantities, prices and discounts.
        database.execSQL("create table if not exists STK_GRV_DET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GRVNO VARCHAR(10)  ,_FabricItem VARCHAR(1)  ,_OrderNo INTEGER ,_OrderLineNo INTEGER ,_OrderLineRecID INTEGER ,_RolLCnt INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_STOCKTYPE VARCHAR(10)  ,_BARCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_RECVQTY FLOAT  ,COLUMN_RECVFREEQTY FLOAT  ,COLUMN_RECVPRICE FLOAT  ,COLUMN_RECVDISCOUNT FLOAT  ,COLUMN_INVQTY FLOAT  ,_ORDQTY FLOAT  ,_INVPRICE FLOAT  ,_ORDPRICE FLOAT  ,_INVDISCOUNT FLOAT  ,_ORDDISCOUNT FLOAT  ,_WEIGHT FLOAT  ,COLUMN_SizeItem VARCHAR(20)  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_DET ON STK_GRV_DET (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_DET3 ON STK_GRV_DET (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_STK_GRV_DET2 ON STK_GRV_DET (_GRVNO);");
        // Goods-received headers with document, GRV and invoice totals, tonnage rebates, and
        // creation and authorisation stamps.
        database.execSQL("create table if not exists STK_GRV_HEAD(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(10)  ,_GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_DOCDate VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,_SUBACCOUNT VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DOCTYPE VARCHAR(10)  ,_DOCREFERENCE VARCHAR(100)  ,_DOCTOTALINCL FLOAT ,_DOCTOTALEXCL FLOAT ,_DOCTAX FLOAT ,_GRVTOTALEXCL FLOAT ,_GRVTOTALINCL FLOAT ,_GRVTAX FLOAT ,_GRVDISCOUNT FLOAT ,_Rate FLOAT ,_INVTOTA FLOAT ,_INVTAX FLOAT ,_GRVTallyExcl FLOAT ,_GRVTallyIncl FLOAT ,GRVReturnsExcl FLOAT ,COLUMN_GRVReturnsVAT FLOAT ,COLUMN_Tonnage FLOAT ,COLUMN_TonnageRebExcl FLOAT ,COLUMN_TonnageRebIncl FLOAT ,COLUMN_InterCO VARCHAR(100)  ,COLUMN_FreeStockGRV VARCHAR(100)  ,_InUse VARCHAR(100)  ,_VERSION VARCHAR(100)  ,COLUMN_INVDATE VARCHAR(100)  ,COLUMN_DUEDATE VARCHAR(100)  ,COLUMN_POSTDATE VARCHAR(100)  ,_SAPDOCNO VARCHAR(100)  ,COLUMN_AUTHMACID VARCHAR(100)  ,COLUMN_AUTHTIME VARCHAR(100)  ,COLUMN_AUTHDATE VARCHAR(100)  ,COLUMN_AUTHUSER VARCHAR(100)  ,COLUMN_CREATEMACID VARCHAR(100)  ,COLUMN_CREATEUSER VARCHAR(100)  ,COLUMN_CREATETIME VARCHAR(100)  ,COLUMN_CREATEDATE VARCHAR(100)  ,COLUMN_GRVSTATUS VARCHAR(100)  ,COLUMN_TRUCKREGNO VARCHAR(100)  ,COLUMN_DRIVER VARCHAR(100)  ,_WH VARCHAR(100)  ,COLUMN_CURRENCY VARCHAR(100)  ,COLUMN_TAXINDICATOR VARCHAR(100)  ,COLUMN_CREDITORPOST VARCHAR(100)  ,COLUMN_GRVDATE VARCHAR(100)  ,_ORDERNO INT  ,_DETAILLINES INT  ,_AP INT  ,_STATUS VARCHAR(1)  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_HEAD ON STK_GRV_HEAD (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_HEAD3 ON STK_GRV_HEAD (_co,_branch,_STATUS);CREATE INDEX idx_STK_GRV_HEAD2 ON STK_GRV_HEAD (_GRVNO);");
        // Service technicians per company and branch; COLUMN_GenesisUserCode links a technician to
        // an app user code.
        database.execSQL("create table if not exists SVMTechMaster(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_TechCode VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,COLUMN_TechName VARCHAR(100)  ,COLUMN_ShortName VARCHAR(20)  ,_CellPhone VARCHAR(20)  ,COLUMN_EMailAddy VARCHAR(100)  ,COLUMN_GenesisUserCode VARCHAR(100) );CREATE INDEX idx_SVMTechMaster ON SVMTechMaster (COLUMN_GenesisUserCode,_co,_branch);CREATE INDEX idx_SVMTechMaster3 ON SVMTechMaster (_co,_branch,COLUMN_TechCode);CREATE INDEX idx_SVMTechMaster2 ON SVMTechMaster (COLUMN_TechCode);");
        // Server profiles per app. updateAppProfile finds a row by _recid or by COLUMN_AppID with
        // COLUMN_SERVERCODE. The COLUMN_SELECTBRANCH, COLUMN_DEFAULT_CO and COLUMN_DEFAULT_BRANCH
        // columns are also added by onUpgrade, for a Profiles table that was created before they
        // existed.
        database.execSQL("create table if not exists Profiles(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_AppID VARCHAR(10)  ,COLUMN_SERVERCODE VARCHAR(30)  ,COLUMN_SELECTBRANCH VARCHAR(1)  ,COLUMN_DEFAULT_CO VARCHAR(30)  ,COLUMN_DEFAULT_BRANCH VARCHAR(30)  ,_ACCOUNT VARCHAR(20)  ,COLUMN_ServerProtocol VARCHAR(20)  ,COLUMN_CompanyName VARCHAR(100)  ,COLUMN_ServerHost VARCHAR(255)  ,COLUMN_PRI_DB_HOST VARCHAR(100)  ,COLUMN_PRI_DB_PORT VARCHAR(5)  ,COLUMN_PRI_DB_USER VARCHAR(100)  ,COLUMN_PRI_DB_PWD VARCHAR(100)  ,COLUMN_PRI_DB_NAME VARCHAR(100)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_Profiles1 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE,_ACCOUNT);CREATE INDEX idx_Profiles2 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE);");
        // Working list of items for stock taking, carrying tile, fabric, size and colour
        // attributes next to the codes and pack size.
        database.execSQL("create table if not exists TAKE_STOCK_FILE(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10)  ,_code VARCHAR(10)  ,COLUMN_SizeItem VARCHAR(1)  ,_TileItem VARCHAR(1)  ,_TILESIZE VARCHAR(100)  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_UNITS INT  ,_SQMBOX FLOAT  ,_WEIGHT FLOAT  ,COLUMN_FABRICGRAMSSQM FLOAT  ,COLUMN_FABRICWIDTH FLOAT  ,COLUMN_FABRICGRAMSMETER FLOAT  ,COLUMN_FABRICCOREWEIGHT FLOAT  ,COLUMN_FABRICROLLS VARCHAR(100)  ,_SIZECODE VARCHAR(100)  ,COLUMN_COLORCODE VARCHAR(100)  ,COLUMN_SIZECOLORGRP VARCHAR(100)  ,COLUMN_SIZEGRPCODE VARCHAR(100)  ,_FabricItem  VARCHAR(1)  ,_DESCRIPTION1 VARCHAR(100)  ,_DTODATE VARCHAR(100)  ,_DTOTIME VARCHAR(100)  ,_PACKSIZE VARCHAR(20) );CREATE INDEX idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);CREATE INDEX idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code,COLUMN_TechCode);CREATE INDEX idx_TAKE_STOCK_FILE4 ON TAKE_STOCK_FILE (_STOCKCODE);CREATE INDEX idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code);");
        // Stock document lines with on-hand, captured quantity, cost and sell prices, adjustment
        // and capture types, and tile attributes.
        database.execSQL("create table if not exists STKDocDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _parent INTEGER ,_docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,_TXTP VARCHAR(20)  ,_ONHAND float  ,_UNITS float  ,_WEIGHT float  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_STOCKTYPE VARCHAR(20)  ,_BARCODE VARCHAR(20)  ,_DESCRIPTION1 text  ,_DESCRIPTION2 text  ,_QUANTITY float  ,_COSTEXCL float  ,_COSTINCL float  ,_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_VATRATE float  ,_SELLEXCL float  ,_SELLINCL float  ,COLUMN_EXCL float  ,COLUMN_INCL float  ,COLUMN_CAPTURE_QTY float  ,COLUMN_LineibtRebate float  ,COLUMN_ADJUST_TYPE VARCHAR(20)  ,COLUMN_CAPTURE_TYPE VARCHAR(20)  ,COLUMN_Virtualcard VARCHAR(20)  ,COLUMN_Onhand2 VARCHAR(20)  ,_SQMBOX FLOAT  ,_CASES VARCHAR(20)  ,COLUMN_TileBatchTrack VARCHAR(2)  ,COLUMN_SizeItem VARCHAR(2)  ,_REBAMNT float  ,_RebAvgAmnt float  ,_PRICE float  ,_TILESIZE VARCHAR(100)  ,_TileItem VARCHAR(2)  ,_VATCODE VARCHAR(20)  ,_STATUS VARCHAR(20)  );");
        // Stock document headers with from and to branch and warehouse codes, their descriptions,
        // base document references and notes up to 2048 characters.
        database.execSQL("create table if not exists STKDocHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,_TXTP VARCHAR(20)  ,COLUMN_REF VARCHAR(50)  ,_DETAILS VARCHAR(100)  ,COLUMN_FROM_BRANCH VARCHAR(20)  ,COLUMN_TO_BRANCH VARCHAR(20)  ,COLUMN_FROM_WH VARCHAR(20)  ,COLUMN_TO_WH VARCHAR(20)  ,COLUMN_TRANSDATE VARCHAR(20)  ,COLUMN_FROM_BRANCH_DESC VARCHAR(20)  ,COLUMN_TO_BRANCH_DESC VARCHAR(20)  ,COLUMN_FROM_WH_DESC VARCHAR(20)  ,COLUMN_TO_WH_DESC VARCHAR(20)  ,_SAPDOCNO VARCHAR(20)  ,COLUMN_PrintPrice VARCHAR(2)  ,COLUMN_PriceCat VARCHAR(2)  ,COLUMN_StockTake VARCHAR(2)  ,COLUMN_BaseTxTp VARCHAR(20)  ,COLUMN_BaseDoc VARCHAR(20)  ,COLUMN_AdjReason VARCHAR(20)  ,_BASEREF VARCHAR(20)  ,_AP VARCHAR(20)  ,_NOTES VARCHAR(2048)  ,_STATUS VARCHAR(20)  );");
        // Dispatch lines per document and dispatch number, with invoiced, dispatched and balance
        // quantities and box counts.
        database.execSQL("create table if not exists TAKE_DEBDISPDET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,_docno VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,COLUMN_DispatchID INT  ,_DispatchBox INT  ,_LINENO INT  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_DESCRIPTION1 VARCHAR(100)  ,_DESCRIPTION2 VARCHAR(100)  ,_TileItem VARCHAR(20)  ,_TILESIZE VARCHAR(100)  ,_SQMBOX FLOAT  ,_QUANTITY FLOAT  ,_WEIGHT FLOAT  ,_NOOFBOX FLOAT  ,_UNITS FLOAT  ,_WH VARCHAR(20)  ,COLUMN_INVQTY FLOAT  ,_DISPATCHQTY FLOAT  ,_DISPATCHBALANCE FLOAT  );");
        // Dispatch headers with branch, company and warehouse names, till and user, delivery
        // address, contact numbers and transfer details.
        database.execSQL("create table if not exists TAKE_DEBDISPHDR(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,COLUMN_BRNAME VARCHAR(100)  ,COLUMN_CONAME VARCHAR(100)  ,COLUMN_WHNAME VARCHAR(100)  ,_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,_docno VARCHAR(20)  ,COLUMN_DOC_TRANSDATE VARCHAR(20)  ,COLUMN_DOC_TRANSTIME VARCHAR(20)  ,COLUMN_DOC_TILL_NO VARCHAR(20)  ,COLUMN_DOC_TILL_USER VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,COLUMN_DISPDATE VARCHAR(20)  ,COLUMN_DISPTIME VARCHAR(20)  ,_PRINTCOUNT INT  ,_ADDRESS1 VARCHAR(100)  ,_ADDRESS2 VARCHAR(100)  ,_ADDRESS3 VARCHAR(100)  ,_ADDRESS4 VARCHAR(100)  ,_POSTALCODE VARCHAR(20)  ,_NOTES VARCHAR(255)  ,_WH VARCHAR(20)  ,COLUMN_IBTNO INT  ,COLUMN_FROMBRANCH VARCHAR(20)  ,_TELEPHONE VARCHAR(100)  ,COLUMN_CELLPHONE VARCHAR(100)  ,_EMAIL VARCHAR(100)  ,COLUMN_TELEPHONE2 VARCHAR(100)  ,COLUMN_SourceTxTp VARCHAR(100)  ,COLUMN_SourceDocNo VARCHAR(100)  ,COLUMN_TOBRANCH VARCHAR(20)  ,_DTODATE VARCHAR(20)  ,_DTOTIME VARCHAR(20)  ,_DTOUSER VARCHAR(100)  ,_DTOMACID VARCHAR(100)  ,_DETAILLINES INT  ,COLUMN_AUTHUSER VARCHAR(100)  );");
        // Contract price lines per _CPRNO, with a quantity band from _FROMQTY to _TOQTY, prices,
        // free-stock rules and sales figures; filled by createPROMO_CONTRACT_PRICE.
        database.execSQL("create table if not exists SysContactDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,_PRCODE VARCHAR(10)  ,_DISCOUNTPERC FLOAT  ,_PRICEINCL FLOAT  ,_PRICEEXCL FLOAT  ,_MAXQTY FLOAT  ,_FREESTOCKCODE VARCHAR(50)  ,_FREELINKCODE VARCHAR(50)  ,_FREEDESCRIPTION01 VARCHAR(50)  ,_FREEQTY FLOAT  ,_FREEPER FLOAT  ,_LASTCOSTEXCL FLOAT  ,_AVGCOSTEXCL FLOAT  ,_BUYCOSTEXCL FLOAT  ,_REBAMNT FLOAT  ,_SALESQTY FLOAT  ,_SALESEXCL FLOAT  ,_PAGENO INT  ,_SCALERANGE FLOAT  ,_MINBUY FLOAT  ,_SPOTNO FLOAT  ,_UNITS INT  ,_VATCODE VARCHAR(10)  ,_LastCostIncl FLOAT  ,_AVGCOSTINCL FLOAT  ,_BUYCOSTINCL FLOAT  ,_SalesCostExcl FLOAT  ,_SalesVAT FLOAT  ,_SalesIncl FLOAT  ,_SalesProfit FLOAT  ,_SalesRebate FLOAT  ,_ProductionDate  VARCHAR(10)  ,_DealRangeDays INT  ,_LoyaltyPnts INT  ,_PriceDiscount FLOAT  ,_VoucherDiscount FLOAT  ,_Scale VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysContactDet1 ON SysContactDet (_co, _branch,_CPRNO,_STOCKCODE,_LINKCODE);CREATE INDEX idx_SysContactDet2 ON SysContactDet (_co, _branch,_CPRNO);CREATE INDEX idx_SysContactDet3 ON SysContactDet (_co, _branch);");
        // Variant promotion price bands, linked to their header through _VARIANTPROMO, with
        // original and promotional prices.
        database.execSQL("create table if not exists SysVariantDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _STATUS VARCHAR(1) ,_VARIANTPROMO INT  ,_VARIANTCODE VARCHAR(20)  ,_FROMQTY FLOAT ,_TOQTY FLOAT ,COLUMN_PERQTY FLOAT ,COLUMN_ORIGSELLEXCL FLOAT ,COLUMN_ORIGSELLINCL FLOAT ,_PRICEEXCL FLOAT ,_PRICEINCL FLOAT ,COLUMN_TOTAL_BUY_QTY FLOAT ); CREATE INDEX idx_SysVariantDet1 ON SysVariantDet (_VARIANTPROMO, _VARIANTCODE);");
        // Variant promotion headers per company and branch with a type and from and to dates
        // stored as text.
        database.execSQL("create table if not exists SysVariantHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _co VARCHAR(10) ,_branch VARCHAR(10) ,_STATUS VARCHAR(1) ,_VARIANTPROMO INT  ,COLUMN_DESCRIPTION VARCHAR(100)  ,COLUMN_VARPROMTYPE VARCHAR(100)   ,COLUMN_FROMDATE  VARCHAR(10) ,COLUMN_TODATE  VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DTOUSER VARCHAR(10) ,_DTOMACID VARCHAR(100) ); CREATE INDEX idx_SysVariantHdr1 ON SysVariantHdr (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE);");
        // Combo promotion headers per company and branch, identified by COLUMN_COMBONO, with sell,
        // cost and default sell prices and a per-customer maximum.
        database.execSQL("create table if not exists SysComboHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50) ,_STATUS VARCHAR(1) ,COLUMN_FROMDATE VARCHAR(10) ,COLUMN_TODATE VARCHAR(10)  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_MAXCUST INT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);CREATE INDEX idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);CREATE INDEX idx_SysComboHdr3 ON SysComboHdr (_co, _branch);");
        // Combo member lines per COLUMN_COMBONO, with quantities, unit and total prices and costs,
        // and each line's percentage of the combo total.
        database.execSQL("create table if not exists SysComboPrices(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_VARIANTCODE VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50)  ,_QUANTITY FLOAT  ,COLUMN_GRIDQTY FLOAT  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_TOTCOSTEXCL FLOAT ,COLUMN_TOTCOSTINCL FLOAT ,_TOTALEXCL FLOAT ,_TOTALINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_PERCOFTOTAL FLOAT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysComboPrices1 ON SysComboPrices (_co, _branch,COLUMN_COMBONO,_STOCKCODE,_LINKCODE,_VARIANTCODE);CREATE INDEX idx_SysComboPrices2 ON SysComboPrices (_co, _branch,COLUMN_COMBONO);CREATE INDEX idx_SysComboPrices3 ON SysComboPrices (_co, _branch);");
        // Contract price accounts: which account and price code a contract number applies to, with
        // cost-plus and sell-plus or sell-minus adjustments and promotion switches.
        database.execSQL("create table if not exists SysContactSuppliers(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_ACCOUNT VARCHAR(25) ,_PRICECODE VARCHAR(25) ,COLUMN_COSTPLUS FLOAT ,COLUMN_COSTPLUSF FLOAT  ,COLUMN_SELLPLUS FLOAT  ,COLUMN_SELLMINUS FLOAT  ,COLUMN_ALLOWPROMO VARCHAR(10) ,COLUMN_EXCLUDEACC VARCHAR(10) ,COLUMN_EXCLUDETENDER VARCHAR(10)  ,COLUMN_SELLMINUSPROMO VARCHAR(10)  ,COLUMN_SELLPLUSPROMO VARCHAR(50)  ,_DISCOUNT FLOAT  ,COLUMN_FORCEPRICE VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysContactSuppliers1 ON SysContactSuppliers (_co, _branch,_CPRNO,_ACCOUNT,_PRICECODE);CREATE INDEX idx_SysContactSuppliers2 ON SysContactSuppliers (_co, _branch,_CPRNO);CREATE INDEX idx_SysContactSuppliers3 ON SysContactSuppliers (_co, _branch);");
        // Users. getUser looks a user up by _usercode ignoring case and updateUser replaces by
        // _usercode; the tender permission, tender type, limit and form columns come in groups of
        // four numbered slots plus the named tenders.
        database.execSQL("create table if not exists SysUser(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usercode VARCHAR(10) ,COLUMN_PWD VARCHAR(100)  ,_usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_EMAIL VARCHAR(100)  ,_PHONE VARCHAR(50)  ,_STATUS VARCHAR(25) ,_SUPERVISOR VARCHAR(1)  ,COLUMN_UserID INTEGER  ,COLUMN_DEFCO VARCHAR(25) ,COLUMN_DEFBRANCH VARCHAR(25) ,COLUMN_DEFSALESREP VARCHAR(20) ,COLUMN_DEFACCOUNT VARCHAR(20)  ,COLUMN_DEFTILLNO VARCHAR(20)  ,COLUMN_SUPERCARDNO VARCHAR(20) ,COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,COLUMN_LIMITCHEQUES FLOAT  ,COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,_DTO VARCHAR(50)  );CREATE INDEX idx_SysUser3 ON SysUser (_usercode);");
        // User groups, keyed by _usergroup, with the same permission, tender and limit columns as
        // SysUser.
        database.execSQL("create table if not exists SysUserGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_GroupType VARCHAR(100)  ,_AllowSaleGroup VARCHAR(1)  ,_BlockSaleGroup VARCHAR(1)  ,COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,COLUMN_LIMITCHEQUES FLOAT  ,COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,_DTO VARCHAR(50)  );CREATE INDEX idx_SysUserGroup3 ON SysUserGroup (_usergroup);");
        // Loyalty points per reward code and item, given for a quantity band from _FROMQTY to
        // _TOQTY.
        database.execSQL("create table if not exists POSVIPRewardDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_REWARD_CODE VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(100)  ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,COLUMN_POINTS INT   );CREATE INDEX idx_POSVIPRewardDet ON POSVIPRewardDet (COLUMN_REWARD_CODE);CREATE INDEX idx_POSVIPRewardDet1 ON POSVIPRewardDet (COLUMN_REWARD_CODE,_STOCKCODE,_LINKCODE);CREATE INDEX idx_POSVIPRewardDet3 ON POSVIPRewardDet (_STOCKCODE,_LINKCODE);");
        // Form groups; MRJFormLink rows refer to a group through _GROUP.
        database.execSQL("create table if not exists MRJFormGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GROUP VARCHAR(10) ,_name VARCHAR(50) );CREATE INDEX idx_MRJFormGroup ON MRJFormGroup (_GROUP);");
        // Links belonging to a form group, with a line number, title, description and URL.
        database.execSQL("create table if not exists MRJFormLink(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _LINENO INTEGER ,_GROUP VARCHAR(10) ,_TITLE VARCHAR(50)  ,COLUMN_DESCRIPTION VARCHAR(100)  ,_URL VARCHAR(255)  );CREATE INDEX idx_MRJFormLink ON MRJFormLink (_GROUP);CREATE INDEX idx_MRJFormLink1 ON MRJFormLink (_GROUP,_LINENO,_TITLE);CREATE INDEX idx_MRJFormLink3 ON MRJFormLink (_GROUP,_LINENO);");
        // Pick slip lines per _PICKSLIPNO and document, with ordered, already-picked, on-hand and
        // pick quantities and bin locations.
        database.execSQL("create table if not exists TAKE_ORDPickSlipDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_UNITS INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_STOCKTYPE VARCHAR(10) ,_SERIALTRACK VARCHAR(10) ,_Binlocation VARCHAR(20) ,_NewBinlocation VARCHAR(20) ,_PICKER VARCHAR(20) ,_STOCKCODE VARCHAR(30) ,_LINKCODE VARCHAR(30) ,_DESCRIPTION1 VARCHAR(50) ,_DESCRIPTION2 VARCHAR(50) ,_ORDQTY FLOAT,_ALREADYPICKED FLOAT ,_ONHAND FLOAT ,_PickQty FLOAT );CREATE INDEX idx_TAKE_ORDPickSlipDet ON TAKE_ORDPickSlipDet (_co,_branch,_TXTP,_docno) CREATE INDEX idx_TAKE_ORDPickSlipDet1 ON TAKE_ORDPickSlipDet (_co,_branch,_PICKSLIPNO);");
        // Pick slip headers per _PICKSLIPNO with picker, warehouse, and create and close stamps.
        database.execSQL("create table if not exists TAKE_ORDPickSlipHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_STATUS VARCHAR(30) ,_PICKER VARCHAR(30) ,_WH VARCHAR(20) ,COLUMN_CREATEDATE VARCHAR(10) ,COLUMN_CREATETIME VARCHAR(8) ,COLUMN_CREATEUSER VARCHAR(30) ,_CLOSEUSER VARCHAR(30) ,_CLOSEDATE VARCHAR(10) ,_CLOSETIME VARCHAR(8) );CREATE INDEX idx_TAKE_ORDPickSlipHdr ON TAKE_ORDPickSlipHdr (_co,_branch,_TXTP,_docno) CREATE INDEX idx_TAKE_ORDPickSlipHdr1 ON TAKE_ORDPickSlipHdr (_co,_branch,_PICKSLIPNO);");
        // Serial numbers picked on a pick slip, one row per serial.
        database.execSQL("create table if not exists TAKE_ORDPickSlipSerials(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_UNITS INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_SerialNo VARCHAR(100) ,_STOCKCODE VARCHAR(30) ,_LINKCODE VARCHAR(30) );CREATE INDEX idx_TAKE_ORDPickSlipSerials ON TAKE_ORDPickSlipSerials (_co,_branch,_TXTP,_docno) CREATE INDEX idx_TAKE_ORDPickSlipSerials1 ON TAKE_ORDPickSlipSerials (_co,_branch,_PICKSLIPNO);");
        // Images captured for a trip sheet dispatch; COLUMN_ImageData is a BLOB, the only binary
        // column in this schema.
        database.execSQL("create table if not exists DELTripSheetImages(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_SheetNo VARCHAR(10) ,_LINENO INTEGER ,COLUMN_DISPATCHNO INTEGER ,_GROUP VARCHAR(20) ,COLUMN_ImageType VARCHAR(50) ,COLUMN_ImageData BLOB,_TXTP VARCHAR(15) ,_docno VARCHAR(15) ,_STATUS VARCHAR(20) ,_NOTES VARCHAR(200) ,_DTO VARCHAR(100) );CREATE INDEX idx_DELTripSheetImages1 ON DELTripSheetImages (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) CREATE INDEX idx_DELTripSheetImages ON DELTripSheetImages (_co,_branch,COLUMN_SheetNo);");
        // Trip sheet event log: per entry an action and value, coordinates kept as text, and the
        // date, time and user.
        database.execSQL("create table if not exists DELTripSheetLog(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_SheetNo VARCHAR(10) ,COLUMN_DISPATCHNO INTEGER ,COLUMN_Longitude VARCHAR(20) ,COLUMN_Latitude VARCHAR(20) ,COLUMN_Action VARCHAR(50) ,COLUMN_ActionValue VARCHAR(100) ,COLUMN_LogDate VARCHAR(10) ,COLUMN_LogTime VARCHAR(10) ,COLUMN_LogUser VARCHAR(50) ,_TXTP VARCHAR(15) ,_docno VARCHAR(15) ,_STATUS VARCHAR(20) ,COLUMN_Comments VARCHAR(200) ,_DTO VARCHAR(100) );CREATE INDEX idx_DELTripSheetLog1 ON DELTripSheetLog (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) CREATE INDEX idx_DELTripSheetLog ON DELTripSheetLog (_co,_branch,COLUMN_SheetNo);");
        // Returns recorded on a trip sheet; the column list matches DELTripSheetDetl below.
        database.execSQL("create table if not exists DELTripSheetReturn(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_SheetNo VARCHAR(10) ,COLUMN_CHECKED VARCHAR(1) ,COLUMN_DropOffKM INTEGER ,COLUMN_DISPATCHNO INTEGER ,COLUMN_Seqno INTEGER ,_TXTP VARCHAR(15) ,_docno VARCHAR(15) ,COLUMN_RecipientDate VARCHAR(10) ,COLUMN_RecipientTime VARCHAR(10) ,COLUMN_RecipientName VARCHAR(50) ,_STATUS VARCHAR(20) ,COLUMN_Comments VARCHAR(200) ,COLUMN_TXTP_DESC VARCHAR(200) ,_ACCOUNT VARCHAR(200) ,_name VARCHAR(200) ,COLUMN_DISPDATE VARCHAR(200) ,_ADDRESS1 VARCHAR(200) ,_ADDRESS2 VARCHAR(200) ,_ADDRESS3 VARCHAR(200) ,_ADDRESS4 VARCHAR(200) ,_POSTALCODE VARCHAR(200) ,_NOTES TEXT ,_WH VARCHAR(200) ,COLUMN_IBTNO VARCHAR(200) ,COLUMN_FROMBRANCH VARCHAR(200) ,COLUMN_TOBRANCH VARCHAR(200) ,_DETAILLINES INTEGER ,_DTO VARCHAR(100) );CREATE INDEX idx_DELTripSheetReturn1 ON DELTripSheetReturn (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) CREATE INDEX idx_DELTripSheetReturn ON DELTripSheetReturn (_co,_branch,COLUMN_SheetNo);");
        // Drop-offs on a trip sheet with sequence, kilometres, recipient details and delivery
        // address.
        database.execSQL("create table if not exists DELTripSheetDetl(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_SheetNo VARCHAR(10) ,COLUMN_CHECKED VARCHAR(1) ,COLUMN_DropOffKM INTEGER ,COLUMN_DISPATCHNO INTEGER ,COLUMN_Seqno INTEGER ,_TXTP VARCHAR(15) ,_docno VARCHAR(15) ,COLUMN_RecipientDate VARCHAR(10) ,COLUMN_RecipientTime VARCHAR(10) ,COLUMN_RecipientName VARCHAR(50) ,_STATUS VARCHAR(20) ,COLUMN_Comments VARCHAR(200) ,COLUMN_TXTP_DESC VARCHAR(200) ,_ACCOUNT VARCHAR(200) ,_name VARCHAR(200) ,COLUMN_DISPDATE VARCHAR(200) ,_ADDRESS1 VARCHAR(200) ,_ADDRESS2 VARCHAR(200) ,_ADDRESS3 VARCHAR(200) ,_ADDRESS4 VARCHAR(200) ,_POSTALCODE VARCHAR(200) ,_NOTES TEXT ,_WH VARCHAR(200) ,COLUMN_IBTNO VARCHAR(200) ,COLUMN_FROMBRANCH VARCHAR(200) ,COLUMN_TOBRANCH VARCHAR(200) ,_DETAILLINES INTEGER ,_DTO VARCHAR(100) );CREATE INDEX idx_DELTripSheetDetl1 ON DELTripSheetDetl (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) CREATE INDEX idx_DELTripSheetDetl ON DELTripSheetDetl (_co,_branch,COLUMN_SheetNo);");
        // Trip sheet headers with start and end kilometres, vehicle registration, driver and
        // assistants, and the COLUMN_NEEDS_UPLOAD flag.
        database.execSQL("create table if not exists DELTripSheetHead(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_SheetNo VARCHAR(10) ,COLUMN_EndKM INTEGER ,COLUMN_Pallets INTEGER ,COLUMN_ReturnTotal INTEGER ,COLUMN_StartKM INTEGER ,_TRANDATE VARCHAR(10) ,_TRANTIME VARCHAR(10) ,_REGNO VARCHAR(20) ,COLUMN_DRIVER VARCHAR(20) ,COLUMN_Assistant1 VARCHAR(20) ,COLUMN_Assistant2 VARCHAR(20) ,_STATUS VARCHAR(20) ,COLUMN_Comments VARCHAR(200) ,COLUMN_NEEDS_UPLOAD VARCHAR(1) ,_DTO VARCHAR(100) );CREATE INDEX idx_DELTripSheetHead ON DELTripSheetHead (_co,_branch,COLUMN_SheetNo);");
        // Debtor accounts. updateDEBMaster matches on _co, _branch and _ACCOUNT.
        database.execSQL("create table if not exists DEBMASTER(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_name VARCHAR(100) ,COLUMN_TRADENAME VARCHAR(200) ,COLUMN_CELLPHONE VARCHAR(20) ,COLUMN_ACCOUNTTYPE VARCHAR(50) ,COLUMN_COREGNO VARCHAR(50) ,COLUMN_DEBDEAL VARCHAR(50) ,COLUMN_DEPTPRICE VARCHAR(50) ,COLUMN_PAYMTHD VARCHAR(50) ,COLUMN_GROUPCODE VARCHAR(50) ,COLUMN_BUSADDRESS1 VARCHAR(50) ,COLUMN_BUSADDRESS2 VARCHAR(50) ,COLUMN_BUSADDRESS3 VARCHAR(50) ,COLUMN_BUSADDRESS4 VARCHAR(50) ,COLUMN_BUSPOSTCODE VARCHAR(50) ,COLUMN_GROUPTYPE VARCHAR(50) ,COLUMN_CREDITLIMIT FLOAT ,COLUMN_LIMITCHK VARCHAR(50) ,COLUMN_PRICECAT VARCHAR(50) ,_VATNUMBER VARCHAR(50) ,_VATINDICATOR VARCHAR(50) ,_SALESREP VARCHAR(50) ,_BALANCE FLOAT ,COLUMN_COSTPLUS FLOAT ,COLUMN_COSTPLUSF FLOAT ,COLUMN_ALLOWPROMO VARCHAR(50) ,COLUMN_SELLPLUS FLOAT ,COLUMN_SELLPLUSPROMO VARCHAR(50) ,COLUMN_SELLMINUS FLOAT,COLUMN_SELLMINUSPROMO VARCHAR(50) ,_STATUS VARCHAR(20) ,_DTO VARCHAR(100) );CREATE INDEX idx_DEBMASTER ON DEBMASTER (_co,_branch,_ACCOUNT);");
        // Tills. updatePOSTILL matches on _co, _branch and _tillno.
        database.execSQL("create table if not exists POSTILL(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_tillno VARCHAR(10) ,_name VARCHAR(100) ,COLUMN_UNLOCKKEY VARCHAR(200) ,COLUMN_DEFAULTNAME VARCHAR(20) ,COLUMN_CASHUPNO VARCHAR(50) ,_STATUS VARCHAR(20) ,_DTO VARCHAR(100) );CREATE INDEX idx_POSTILL1 ON POSTILL (_co,_branch,COLUMN_UNLOCKKEY) CREATE INDEX idx_POSTILL ON POSTILL (_co,_branch,_tillno);");
        // Queued tasks: each row names a task and action, the document or item it concerns, up to
        // five parameters, and request and response stamps; getAppTriggers filters on company,
        // branch and optionally task and status.
        database.execSQL("create table if not exists LOCAL_TRIGGER(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,COLUMN_TASK VARCHAR(50) ,COLUMN_TASK_ACTION VARCHAR(50) ,_TXTP VARCHAR(10) ,_docno VARCHAR(20) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_ACCOUNT VARCHAR(20) ,COLUMN_PARAM_1 VARCHAR(100) ,COLUMN_PARAM_2 VARCHAR(100) ,COLUMN_PARAM_3 VARCHAR(100) ,COLUMN_PARAM_4 VARCHAR(100) ,COLUMN_PARAM_5 VARCHAR(100) ,COLUMN_REQ_DATE VARCHAR(10) ,COLUMN_REQ_TIME VARCHAR(10) ,COLUMN_REQ_USER VARCHAR(100) ,COLUMN_RES_DATE VARCHAR(10) ,COLUMN_RES_TIME VARCHAR(10) ,COLUMN_RES_USER VARCHAR(100) ,COLUMN_RES_MSG VARCHAR(250) ,_STATUS VARCHAR(20) ,_DTO VARCHAR(100) );CREATE INDEX idx_LOCAL_TRIGGER ON LOCAL_TRIGGER (_co,_branch,COLUMN_TASK);");
        // Links a document to a base document it was built from; one document may have several
        // rows.
        database.execSQL("create table if not exists DOC_IMPORTS(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_TXTP VARCHAR(10) ,_docno VARCHAR(20) ,COLUMN_BaseTxTp VARCHAR(20) ,COLUMN_BaseDoc VARCHAR(20) ,_DTO VARCHAR(100) );CREATE INDEX idx_DOC_IMPORTS ON DOC_IMPORTS (_co,_branch,_TXTP,_docno);");
        // Stock balance per item, period and warehouse. The DAMAGED column has no underscore
        // prefix, and toValues(STKBalance) uses it exactly as spelled here.
        database.execSQL("create table if not exists my_stock_balance(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_AP VARCHAR(10) ,_WH VARCHAR(20) ,_ONHAND FLOAT ,COLUMN_SALESORDER FLOAT ,COLUMN_PURORDER FLOAT ,COLUMN_LAYBYE FLOAT ,COLUMN_CONSIGNMENT FLOAT ,COLUMN_UNPACKED FLOAT ,COLUMN_INTRANSIT FLOAT ,DAMAGED FLOAT ,_DISPATCH FLOAT ,_DTO VARCHAR(100) );CREATE INDEX idx_my_stock_balance ON my_stock_balance (_co,_branch,_STOCKCODE,_LINKCODE);");
        // Kit components per parent stock code; several quantity and flag values are stored as
        // text.
        database.execSQL("create table if not exists my_stock_kits(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,COLUMN_KITSTOCKCODE VARCHAR(10) ,COLUMN_KITLINKCODE VARCHAR(10) ,COLUMN_KITQTY VARCHAR(10) ,COLUMN_KITLINKQTY VARCHAR(20) ,COLUMN_KITUNITS INT ,COLUMN_KITFIXEDCOST VARCHAR(10) ,COLUMN_KITWASTE VARCHAR(10) ,COLUMN_KITPRODITEM VARCHAR(10) ,_DTO VARCHAR(100) );CREATE INDEX idx_my_stock_kits ON my_stock_kits (_co,_branch,_STOCKCODE);");
        // Vouchers per company, voucher branch and number, with issue, payment, transfer and
        // pickup details.
        database.execSQL("create table if not exists TABLE_POSVOUCHER(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_VOUCHERBRANCH VARCHAR(10) ,_VOUCHERNO VARCHAR(50) ,_VOUCHERTYPE VARCHAR(10) ,_VOUCHEREXPDATE VARCHAR(10) ,_AMOUNT FLOAT ,_STATUS VARCHAR(10) ,_docno VARCHAR(10) ,_tillno VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_name VARCHAR(100) ,_ADDRESS1 VARCHAR(100) ,_ADDRESS2 VARCHAR(100) ,_ADDRESS3 VARCHAR(100) ,_ADDRESS4 VARCHAR(100) ,_PHONE VARCHAR(100) ,_IDNO VARCHAR(100) ,COLUMN_DESCRIPTION VARCHAR(100) ,COLUMN_DATECREATED VARCHAR(20) ,COLUMN_VAT FLOAT ,COLUMN_VOUCHERTXTP VARCHAR(20) ,COLUMN_DOCTXTP VARCHAR(10) ,COLUMN_PAIDDATE VARCHAR(10) ,COLUMN_PAIDTILLNO VARCHAR(10) ,COLUMN_PAIDTXTP VARCHAR(10) ,COLUMN_PAIDDOCNO VARCHAR(10) ,COLUMN_CASHED VARCHAR(10) ,COLUMN_BASEBRANCH VARCHAR(20) ,COLUMN_BASEVOUCHERNO VARCHAR(20) ,COLUMN_BASEVOUCHERAMNT FLOAT ,COLUMN_TARGETBRANCH VARCHAR(10) ,COLUMN_TARGETVOUCHERNO VARCHAR(10) ,COLUMN_TARGETVOUCHERAMNT FLOAT ,COLUMN_VOUCHERKEY VARCHAR(100) ,COLUMN_PENSIONNO VARCHAR(100) ,COLUMN_EXTERNALNO VARCHAR(100) ,COLUMN_HANDLINGFEE FLOAT ,COLUMN_RetnCounterNo VARCHAR(100) ,COLUMN_OrigInvoiceNo VARCHAR(100) ,COLUMN_PickupDate VARCHAR(100) ,COLUMN_PickupTime VARCHAR(100) ,COLUMN_CASHUPNO INT ,COLUMN_PickupTill VARCHAR(100) ,COLUMN_EmptiesVerified VARCHAR(10) ,COLUMN_ReferenceNo VARCHAR(100) ,_ORDERNO INT ,COLUMN_BufferPeriod INT ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DTOUSER VARCHAR(100) ,_DTOMACID VARCHAR(100) ,_DTO VARCHAR(100) );CREATE INDEX idx_TABLE_POSVOUCHER ON TABLE_POSVOUCHER (_co,_VOUCHERBRANCH,_VOUCHERNO);");
        // -- END Block 5: System Misc --


        // -- START Block 6: Additional tables --
        database.execSQL("create table if not exists POSAirTimeMaster(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10),_Manufacturer VARCHAR(30) ,_categorycode VARCHAR(10) ,_categorydesc VARCHAR(50) ,_VATCODE VARCHAR(1) ,_DISCOUNTTYPE VARCHAR(1) ,_DISCOUNTVALUE FLOAT  ); CREATE INDEX idx_POSAirTimeMaster1 ON POSAirTimeMaster (_co,_branch,_Manufacturer,_categorycode);");
        // Transaction-type logos by code; the airtime table created just above holds categories
        // per manufacturer with a VAT code and a discount type and value.
        database.execSQL("create table if not exists BLUE_TransType(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(100) ,_logo VARCHAR(100) );CREATE INDEX idx_BLUE_TransType1 ON BLUE_TransType (_code);");
        // Prepaid meter sale data per document: token, tariff block, debt and fixed-charge fields
        // plus customer and utility details, with preformatted receipt lines as TEXT.
        database.execSQL("create table if not exists BLUE_MeterData(_recid INTEGER  primary key AUTOINCREMENT, _SESSIONID VARCHAR(100) ,_co VARCHAR(10) ,_branch VARCHAR(10) ,_TXTP VARCHAR(10) ,_docno VARCHAR(10) ,_AMOUNT FLOAT ,_TransRef INTEGER ,_Reprint VARCHAR(100) ,COLUMN_Reference VARCHAR(100) ,COLUMN_TaxInvoiceNumber VARCHAR(100) ,COLUMN_ReceiptNumber VARCHAR(100) ,COLUMN_TariffName VARCHAR(100) ,COLUMN_AccountNumber VARCHAR(100) ,COLUMN_ReceiptHeading VARCHAR(100) ,COLUMN_DateTime VARCHAR(100) ,COLUMN_MeterNum VARCHAR(100) ,COLUMN_Track2Data VARCHAR(200) ,COLUMN_Sgc VARCHAR(100) ,COLUMN_Krn VARCHAR(100) ,COLUMN_Ti VARCHAR(100) ,COLUMN_Alg VARCHAR(100) ,COLUMN_Tt VARCHAR(100) ,COLUMN_Token_Number VARCHAR(100) ,COLUMN_Token_Amount FLOAT ,COLUMN_Token_Tax FLOAT ,COLUMN_Token_Units VARCHAR(100) ,COLUMN_Token_UnitType VARCHAR(100) ,COLUMN_Token_IncludedFreeUnits VARCHAR(100) ,COLUMN_Token_ResourceType VARCHAR(100) ,COLUMN_Token_Receipt VARCHAR(100) ,COLUMN_Token_Date VARCHAR(100) ,COLUMN_Token_Desc VARCHAR(100) ,COLUMN_Token_Tariff VARCHAR(100) ,COLUMN_Token_TariffName VARCHAR(100) ,COLUMN_Token_ReceiptRef VARCHAR(100) ,COLUMN_Token_SortOrder VARCHAR(100) ,COLUMN_Token_TariffBlock1_Amount FLOAT ,COLUMN_Token_TariffBlock1_Units VARCHAR(100) ,COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock1_Desc VARCHAR(100) ,COLUMN_Token_TariffBlock2_Amount FLOAT,COLUMN_Token_TariffBlock2_Units VARCHAR(100) ,COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock2_Desc VARCHAR(100) ,COLUMN_Token_TariffBlock3_Amount FLOAT ,COLUMN_Token_TariffBlock3_Units VARCHAR(100) ,COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock3_Desc VARCHAR(100) ,COLUMN_BSSTToken_Number VARCHAR(100) ,COLUMN_BSSTToken_Amount FLOAT ,COLUMN_BSSTToken_Units VARCHAR(100) ,COLUMN_BSSTToken_UnitType VARCHAR(100) ,COLUMN_BSSTToken_ResourceType VARCHAR(100) ,COLUMN_BSSTToken_Receipt VARCHAR(100) ,COLUMN_BSSTToken_Desc VARCHAR(100) ,COLUMN_BSSTToken_TariffName VARCHAR(100) ,COLUMN_BSSTToken_ReceiptRef VARCHAR(100) ,COLUMN_BSSTToken_SortOrder VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock1_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock2_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock3_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) ,COLUMN_Debt_Reason VARCHAR(100) ,COLUMN_Debt_Amount FLOAT ,COLUMN_Debt_Tax FLOAT ,COLUMN_Debt_Remain VARCHAR(100) ,COLUMN_Debt_Receipt VARCHAR(100) ,COLUMN_Debt_ReceiptNumber VARCHAR(100) ,COLUMN_Debt_AccountNumber VARCHAR(100) ,COLUMN_Debt_Tariff_Name VARCHAR(100) ,COLUMN_Debt_Tariff_Desc VARCHAR(100) ,COLUMN_Fixed_Reason VARCHAR(100) ,COLUMN_Fixed_Amount FLOAT ,COLUMN_Fixed_Tax FLOAT ,COLUMN_Fixed_Receipt VARCHAR(100) ,COLUMN_Fixed_ReceiptNumber VARCHAR(100) ,COLUMN_Fixed_AccountNumber VARCHAR(100) ,COLUMN_Fixed_Tariff_Name VARCHAR(100) ,COLUMN_Fixed_Tariff_Desc VARCHAR(100) ,COLUMN_CustomerDetails_Name VARCHAR(100) ,COLUMN_CustomerDetails_Address VARCHAR(100) ,COLUMN_CustomerDetails_StandNumber VARCHAR(100) ,COLUMN_CustomerDetails_Area VARCHAR(100) ,COLUMN_Utility VARCHAR(100) ,COLUMN_CustMsg VARCHAR(100) ,COLUMN_VatNo VARCHAR(100) ,COLUMN_TransactionTypeId VARCHAR(100) ,COLUMN_Operator VARCHAR(100) ,COLUMN_Processor VARCHAR(100) ,COLUMN_Preformatted_lines TEXT ,COLUMN_Notes TEXT ); CREATE INDEX idx_BLUE_MeterData1 ON BLUE_MeterData (_co,_branch,_TXTP,_docno);");
        // Same columns as BLUE_MeterData.
        database.execSQL("create table if not exists BLUE_MeterData_DOC(_recid INTEGER  primary key AUTOINCREMENT, _SESSIONID VARCHAR(100) ,_co VARCHAR(10) ,_branch VARCHAR(10) ,_TXTP VARCHAR(10) ,_docno VARCHAR(10) ,_AMOUNT FLOAT ,_TransRef INTEGER ,_Reprint VARCHAR(100) ,COLUMN_Reference VARCHAR(100) ,COLUMN_TaxInvoiceNumber VARCHAR(100) ,COLUMN_ReceiptNumber VARCHAR(100) ,COLUMN_TariffName VARCHAR(100) ,COLUMN_AccountNumber VARCHAR(100) ,COLUMN_ReceiptHeading VARCHAR(100) ,COLUMN_DateTime VARCHAR(100) ,COLUMN_MeterNum VARCHAR(100) ,COLUMN_Track2Data VARCHAR(200) ,COLUMN_Sgc VARCHAR(100) ,COLUMN_Krn VARCHAR(100) ,COLUMN_Ti VARCHAR(100) ,COLUMN_Alg VARCHAR(100) ,COLUMN_Tt VARCHAR(100) ,COLUMN_Token_Number VARCHAR(100) ,COLUMN_Token_Amount FLOAT ,COLUMN_Token_Tax FLOAT ,COLUMN_Token_Units VARCHAR(100) ,COLUMN_Token_UnitType VARCHAR(100) ,COLUMN_Token_IncludedFreeUnits VARCHAR(100) ,COLUMN_Token_ResourceType VARCHAR(100) ,COLUMN_Token_Receipt VARCHAR(100) ,COLUMN_Token_Date VARCHAR(100) ,COLUMN_Token_Desc VARCHAR(100) ,COLUMN_Token_Tariff VARCHAR(100) ,COLUMN_Token_TariffName VARCHAR(100) ,COLUMN_Token_ReceiptRef VARCHAR(100) ,COLUMN_Token_SortOrder VARCHAR(100) ,COLUMN_Token_TariffBlock1_Amount FLOAT ,COLUMN_Token_TariffBlock1_Units VARCHAR(100) ,COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock1_Desc VARCHAR(100) ,COLUMN_Token_TariffBlock2_Amount FLOAT,COLUMN_Token_TariffBlock2_Units VARCHAR(100) ,COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock2_Desc VARCHAR(100) ,COLUMN_Token_TariffBlock3_Amount FLOAT ,COLUMN_Token_TariffBlock3_Units VARCHAR(100) ,COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) ,COLUMN_Token_TariffBlock3_Desc VARCHAR(100) ,COLUMN_BSSTToken_Number VARCHAR(100) ,COLUMN_BSSTToken_Amount FLOAT ,COLUMN_BSSTToken_Units VARCHAR(100) ,COLUMN_BSSTToken_UnitType VARCHAR(100) ,COLUMN_BSSTToken_ResourceType VARCHAR(100) ,COLUMN_BSSTToken_Receipt VARCHAR(100) ,COLUMN_BSSTToken_Desc VARCHAR(100) ,COLUMN_BSSTToken_TariffName VARCHAR(100) ,COLUMN_BSSTToken_ReceiptRef VARCHAR(100) ,COLUMN_BSSTToken_SortOrder VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock1_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock2_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock3_Amount FLOAT ,COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) ,COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) ,COLUMN_Debt_Reason VARCHAR(100) ,COLUMN_Debt_Amount FLOAT ,COLUMN_Debt_Tax FLOAT ,COLUMN_Debt_Remain VARCHAR(100) ,COLUMN_Debt_Receipt VARCHAR(100) ,COLUMN_Debt_ReceiptNumber VARCHAR(100) ,COLUMN_Debt_AccountNumber VARCHAR(100) ,COLUMN_Debt_Tariff_Name VARCHAR(100) ,COLUMN_Debt_Tariff_Desc VARCHAR(100) ,COLUMN_Fixed_Reason VARCHAR(100) ,COLUMN_Fixed_Amount FLOAT ,COLUMN_Fixed_Tax FLOAT ,COLUMN_Fixed_Receipt VARCHAR(100) ,COLUMN_Fixed_ReceiptNumber VARCHAR(100) ,COLUMN_Fixed_AccountNumber VARCHAR(100) ,COLUMN_Fixed_Tariff_Name VARCHAR(100) ,COLUMN_Fixed_Tariff_Desc VARCHAR(100) ,COLUMN_CustomerDetails_Name VARCHAR(100) ,COLUMN_CustomerDetails_Address VARCHAR(100) ,COLUMN_CustomerDetails_StandNumber VARCHAR(100) ,COLUMN_CustomerDetails_Area VARCHAR(100) ,COLUMN_Utility VARCHAR(100) ,COLUMN_CustMsg VARCHAR(100) ,COLUMN_VatNo VARCHAR(100) ,COLUMN_TransactionTypeId VARCHAR(100) ,COLUMN_Operator VARCHAR(100) ,COLUMN_Processor VARCHAR(100) ,COLUMN_Preformatted_lines TEXT ,COLUMN_Notes TEXT ); CREATE INDEX idx_BLUE_MeterData_DOC1 ON BLUE_MeterData_DOC (_co,_branch,_TXTP,_docno);");
        // PINs kept with a saved document; every column here is declared nullable.
        database.execSQL("create table if not exists DOCBLUEPINS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  null,_branch VARCHAR(10)  null,_categorycode VARCHAR(10)  null,_categorydesc VARCHAR(100)  null,_docno VARCHAR(50)  null,_TXTP VARCHAR(50)  null,_ExternalMerchant VARCHAR(100)  null,_TransRef INT  null,_StockID VARCHAR(100)  null,_REFERENCE VARCHAR(100)  null,_ProductName VARCHAR(100)  null,_PIN VARCHAR(100)  null,_AMOUNT VARCHAR(100)  null,_SerialNo VARCHAR(100)  null,_Ref INT  null,_Date VARCHAR(100)  null,_BARCODE VARCHAR(100)  null,_Reprint VARCHAR(100)  null,_SESSIONID VARCHAR(200)  null,_manufacture VARCHAR(200)  null,_TextHeader VARCHAR(250)  null,_TextBody VARCHAR(250)  null,_TextHelp VARCHAR(250)  null,_TextFooter VARCHAR(250)  null);CREATE INDEX idx_DOCBLUEPINS ON DOCBLUEPINS (_docno,_TXTP,_TransRef);");
        // Print templates keyed by _code. COLUMN_IS_SYSTEM holds "Y" or "N" and _TextBody the
        // template text, as written by toValues(SysPrintTemplate).
        database.execSQL("create table if not exists TEMPLATE_PRINTS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _code VARCHAR(20)  null,COLUMN_TYPE VARCHAR(20)  null,COLUMN_DENSITY VARCHAR(20)  null,COLUMN_X FLOAT  null,COLUMN_Y FLOAT  null,COLUMN_DESCRIPTION VARCHAR(100)  null,COLUMN_IS_SYSTEM VARCHAR(1)  null,_TextBody TEXT  null,_DTO VARCHAR(250)  null);CREATE INDEX idx_TEMPLATE_PRINTS01 ON TEMPLATE_PRINTS (_code,COLUMN_TYPE,COLUMN_DENSITY);");
        // Branch sharing flags, one row per company and branch, written by createSYSBRSHARES and
        // read by getSYSBRSHARE.
        database.execSQL("create table if not exists SYSBRSHARE(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  null,_branch VARCHAR(20)  null,COLUMN_SHSTK VARCHAR(20)  null,COLUMN_SHCRD VARCHAR(20)  null,COLUMN_SHDEB VARCHAR(20)  null,COLUMN_SHGLG VARCHAR(20)  null,COLUMN_SHPUR VARCHAR(20)  null,COLUMN_SHVIP VARCHAR(20)  null,_DTO VARCHAR(250)  null);CREATE INDEX idx_SYSBRSHARE ON SYSBRSHARE (_code,_branch);");
        // Size breakdown per item. updateSTKSIZE matches on company, branch, stock code, link code
        // and size code.
        database.execSQL("create table if not exists my_stock_size(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_SIZECODE VARCHAR(20) ,_QUANTITY float ,COLUMN_Seqno INT ,_COSTEXCL float ,_COSTINCL float ,_SELLEXCL float ,_SELLINCL float ,_DTO VARCHAR(100) );CREATE INDEX idx_my_stock_size ON my_stock_size (_co,_branch,_STOCKCODE);");
        // Size breakdown of purchase order lines, per order number and line.
        database.execSQL("create table if not exists my_pur_size(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_ACCOUNT VARCHAR(20) ,_ORDERNO INT ,_LINENO INT ,_SIZECODE VARCHAR(20) ,_QUANTITY float ,COLUMN_Seqno INT ,_COSTEXCL float ,_COSTINCL float ,_SELLEXCL float ,_SELLINCL float ,_DTO VARCHAR(100) );CREATE INDEX idx_my_pur_size ON my_pur_size (_co,_branch,_STOCKCODE);");
        // Size breakdown of goods-received lines, per GRV number and line.
        database.execSQL("create table if not exists my_grv_size(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_ACCOUNT VARCHAR(20) ,_TXTP VARCHAR(20) ,_GRVNO INT ,_LINENO INT ,_SIZECODE VARCHAR(20) ,_QUANTITY float ,COLUMN_Seqno INT ,_COSTEXCL float ,_COSTINCL float ,_SELLEXCL float ,_SELLINCL float ,_DTO VARCHAR(100) );CREATE INDEX idx_my_grv_size ON my_grv_size (_co,_branch,_STOCKCODE);");
        // Kit items captured for a document, with capture quantity, prices, fixed-cost flag and
        // product item.
        database.execSQL("create table if not exists TEMP_KIT_ITEMS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  null,_branch VARCHAR(20)  null,_TXTP VARCHAR(20)  null,_docno VARCHAR(20)  null,_parent VARCHAR(25)  null,_DESCRIPTION1 VARCHAR(100)  null,_STOCKCODE VARCHAR(25)  null,_LINKCODE VARCHAR(25)  null,_QUANTITY FLOAT  null,COLUMN_CAPTURE_QTY FLOAT  null,COLUMN_EXCL FLOAT  null,COLUMN_INCL FLOAT  null,COLUMN_FIXEDCOST VARCHAR(1)  null,COLUMN_PRODUCTITEM VARCHAR(20)  null,_DTO VARCHAR(250)  null);CREATE INDEX idx_TEMP_KIT_ITEMS ON TEMP_KIT_ITEMS (_code,_branch,_TXTP,_docno);");
        // Cached list of VIP stores; _TITLE and three subtexts match the fields of ComboItem.
        database.execSQL("create table if not exists POSVIPStore(_recid INTEGER  primary key AUTOINCREMENT, _TITLE VARCHAR(100) ,_SUBTEXT1 VARCHAR(50)  ,_SUBTEXT2 VARCHAR(50)  ,_SUBTEXT3 VARCHAR(50)  );");
        // Debtor areas, with the same shape as POSVIPStore, which is why both lists share one
        // ComboItem mapping.
        database.execSQL("create table if not exists DEBTORArea(_recid INTEGER  primary key AUTOINCREMENT, _TITLE VARCHAR(100) ,_SUBTEXT1 VARCHAR(50)  ,_SUBTEXT2 VARCHAR(50)  ,_SUBTEXT3 VARCHAR(50)  );");
        // -- END Block 6: Additional tables --
    }

    /**
     * Runs when the file's stored version is below DATABASE_VERSION. Only the tables listed below
     * are dropped and rebuilt empty. Every other table keeps its rows because onCreate skips
     * existing tables, and for the same reason a changed column list on a kept table does not
     * reach an old file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Logs the old and new version numbers under the class name rather than TAG.
        Log.w(db_core.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");

        // Drop the tables that onCreate rebuilds
        database.execSQL("DROP TABLE IF EXISTS my_stock");
        // These tables lose all their rows and come back from onCreate with the current column
        // lists; they stay empty until refilled.
        database.execSQL("DROP TABLE IF EXISTS my_stock_size");
        database.execSQL("DROP TABLE IF EXISTS STK_GRV_DET");
        database.execSQL("DROP TABLE IF EXISTS PurOrdDet");
        database.execSQL("DROP TABLE IF EXISTS SSTAKECount");
        database.execSQL("DROP TABLE IF EXISTS TAKE_STOCK_FILE");
        database.execSQL("DROP TABLE IF EXISTS ORDHeader");
        database.execSQL("DROP TABLE IF EXISTS DOCHeader");
        database.execSQL("DROP TABLE IF EXISTS TAKE_DEBDISPHDR");
        database.execSQL("DROP TABLE IF EXISTS TEMP_KIT_ITEMS");
        database.execSQL("DROP TABLE IF EXISTS TAKE_ORDPickSlipDet");

        // Add new Profiles columns (ignored if they already exist)
        try { database.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_SELECTBRANCH VARCHAR(1) "); } catch (Exception ignored) {}
        // Profiles is not dropped, so its rows survive the upgrade; ALTER TABLE gives an older
        // Profiles the three columns toValues(AppProfile) writes. When a column already exists
        // SQLite rejects the ALTER and the exception is swallowed, so the lines can run on every
        // upgrade without effect.
        try { database.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_DEFAULT_CO VARCHAR(30) "); } catch (Exception ignored) {}
        try { database.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_DEFAULT_BRANCH VARCHAR(30) "); } catch (Exception ignored) {}

        // Recreates the dropped tables and adds any table new to this version. It has to come
        // after the drops: before them, create-if-not-exists would find the old tables and keep
        // their old columns.
        onCreate(database);
    }

    // -- START Data access --
    // Every method below opens the database through getWritableDatabase or getReadableDatabase
    // on each call and keeps no SQLiteDatabase of its own, so a close() in between (the stock-take
    // download closes the helper) is followed by a fresh open on the next call. Values always go
    // in as bound parameters. A list of rows is written in one transaction.

    // -- Settings: one row per setting id (_code), holding its text value --

    /**
     * Stores the value under the setting id, replacing an earlier value of the same id.
     */
    public void updateSetting(int code, String value) {
        // _code is the key, so each setting id maps to one row as long as every write goes through
        // this method.
        ContentValues values = new ContentValues();
        values.put("_code", code);
        values.put("_value", value);
        // Stamps the write time in _DTO with Now().
        values.put("_DTO", Now());
        // Example: updateSetting(3, "A") with no row 3 inserts one; a later updateSetting(3, "B")
        // finds that row and changes its value in place.
        upsert("Settings", values, "_code = ?", args(code));
    }

    /**
     * Returns every stored setting, keyed by its id.
     */
    public SparseArray<String> getSettings() {
        // SparseArray maps int keys to values without boxing them.
        SparseArray<String> settings = new SparseArray<>();
        // Reads every row ordered by _code; try-with-resources closes the cursor even if mapping
        // throws.
        try (Cursor c = getReadableDatabase().query("Settings", null, null, null, null, null, "_code")) {
            while (c.moveToNext()) {
                // A NULL _code comes back as 0 and a NULL value as an empty string, so a damaged
                // row is stored under key 0 rather than skipped.
                settings.put(cursorInt(c, "_code"), cursorString(c, "_value"));
            }
        }
        return settings;
    }

    // -- SysParam / SysAccess: parameter and access rows keyed by _co, _branch, _modcode and the number --

    public void clearSysParameter() {
        // Deletes the parameters of every company and branch, not only the current ones;
        // createSysParameter refills the table.
        getWritableDatabase().delete("SysParam", null, null);
    }

    public void createSysParameter(List<SysParameter> rows) {
        // Inserts the whole list in one transaction through insertAll, skipping null entries.
        insertAll("SysParam", rows, db_core::toValues);
    }

    /**
     * Replaces the value of the parameter with the same company, branch, module code and number,
     * or adds the parameter when there is none.
     */
    public void updateSysParameter(SysParameter row) {
        // The key is the four columns that identify a parameter; toValues rewrites them with the
        // same values, so in effect only _paramValue changes. Example: CO "01", Branch "02",
        // MODCODE "BR" and paramNO 62 update that row, or insert it when it is absent.
        upsert("SysParam", toValues(row), "_co = ? AND _branch = ? AND _modcode = ? AND _paramNO = ?",
                args(row.CO, row.Branch, row.MODCODE, row.paramNO));
    }

    /**
     * Returns the stored parameters of one module code ("SYS", "CO", "BR", "MOD", "USER",
     * "USER_TIL", "VIP", "DEB"), keyed by parameter number.
     */
    public SparseArray<String> getSysParameters(String ModCode) {
        // Keyed by parameter number; a parameter with no row has no entry, and SparseArray.get
        // returns null for it.
        SparseArray<String> params = new SparseArray<>();
        // Filters on module code only, so rows of every company and branch under that code come
        // back together, in _recid order.
        try (Cursor c = getReadableDatabase().query("SysParam", null, "_modcode = ?", args(ModCode), null, null, "_recid")) {
            while (c.moveToNext()) {
                // put replaces an earlier entry with the same number, so when two companies both
                // store parameter 62 under "BR", the row with the higher _recid wins.
                params.put(cursorInt(c, "_paramNO"), cursorString(c, "_paramValue"));
            }
        }
        return params;
    }

    public void clearSysAccess() {
        // Deletes every access row for all companies and branches.
        getWritableDatabase().delete("SysAccess", null, null);
    }

    public void createSysAccess(List<SysAccess> rows) {
        // Inserts the list in one transaction; null entries are skipped.
        insertAll("SysAccess", rows, db_core::toValues);
    }

    /**
     * Replaces the option of the access row with the same company, branch, module code and
     * number, or adds the row when there is none.
     */
    public void updateSysAccess(SysAccess row) {
        // Matches on company, branch, module code and access number. Example: CO "01", Branch
        // "02", ModCode "TIL" and AccessNo 5 replace that option, or add it as a new row.
        upsert("SysAccess", toValues(row), "_co = ? AND _branch = ? AND _modcode = ? AND _accessNO = ?",
                args(row.CO, row.Branch, row.ModCode, row.AccessNo));
    }

    /**
     * Returns the stored access options of one module code ("MOD", "TIL", "SYS", "DEB", "STK"),
     * keyed by access number.
     */
    public SparseArray<String> getSysAccess(String ModCode) {
        // Keyed by access number; missing numbers have no entry.
        SparseArray<String> access = new SparseArray<>();
        // As with parameters, only the module code filters, and rows come back oldest first.
        try (Cursor c = getReadableDatabase().query("SysAccess", null, "_modcode = ?", args(ModCode), null, null, "_recid")) {
            while (c.moveToNext()) {
                // A later row with the same access number overwrites an earlier one, so the most
                // recently inserted option wins.
                access.put(cursorInt(c, "_accessNO"), cursorString(c, "_accessOption"));
            }
        }
        return access;
    }

    // -- AppParam --

    public void clearAppParameter() {
        // Deletes AppParam rows for every company and branch.
        getWritableDatabase().delete("AppParam", null, null);
    }

    public void createAppParameter(List<AppParameter> rows) {
        // Writes AppParam rows with the same five-column mapping used for SysParam.
        insertAll("AppParam", rows, db_core::toValues);
    }

    // -- Profiles --

    /**
     * Returns the profiles of an app in the order they were added.
     */
    public List<AppProfile> getAppProfiles(String AppID) {
        // Rows come back in _recid order, which for an autoincrement key is the order they were
        // inserted in.
        List<AppProfile> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("Profiles", null, "COLUMN_AppID = ?", args(AppID), null, null, "_recid")) {
            while (c.moveToNext()) {
                // cursorToAppProfile fills RecID from _recid, which updateAppProfile later uses to
                // update the same row.
                list.add(cursorToAppProfile(c));
            }
        }
        return list;
    }

    /**
     * Returns the profiles of an app that belong to one customer account.
     */
    public List<AppProfile> getAppProfiles(String AppID, String Account) {
        List<AppProfile> list = new ArrayList<>();
        // App id and account must both match exactly; a null account binds as an empty string, so
        // it finds rows with an empty _ACCOUNT and not rows where it is NULL.
        try (Cursor c = getReadableDatabase().query("Profiles", null, "COLUMN_AppID = ? AND _ACCOUNT = ?", args(AppID, Account), null, null, "_recid")) {
            while (c.moveToNext()) {
                list.add(cursorToAppProfile(c));
            }
        }
        return list;
    }

    /**
     * Saves a profile. A profile read from this table (RecID set) is updated in place; any other
     * profile replaces the stored one with the same app id and server code, or is added.
     * Returns false when nothing could be written.
     */
    public boolean updateAppProfile(AppProfile profile) {
        // The values never include _recid, so whichever path below writes, SQLite keeps or assigns
        // the row id itself.
        ContentValues values = toValues(profile);
        // A positive RecID updates that row by id; if the row has been deleted meanwhile, the
        // update touches 0 rows and control falls through to the fallback.
        if (profile.RecID > 0 && getWritableDatabase().update("Profiles", values, "_recid = ?", args(profile.RecID)) > 0) {
            return true;
        }
        // Fallback: match on app id and server code. Example: a new profile with RecID 0, AppID
        // "POS" and ServerCode "S1" overwrites an existing POS/S1 row, or is inserted when there
        // is none.
        return upsert("Profiles", values, "COLUMN_AppID = ? AND COLUMN_SERVERCODE = ?", args(profile.AppID, profile.ServerCode));
    }

    public void deleteAppProfile(int RecID) {
        // Removes a profile by row id; an id with no row deletes nothing.
        getWritableDatabase().delete("Profiles", "_recid = ?", args(RecID));
    }

    // -- LOCAL_TRIGGER --

    /**
     * Returns the triggers of a company and branch, oldest first. An empty task or status
     * matches every task or status.
     */
    public List<AppTrigger> getAppTriggers(String CO, String Branch, String Task, String Status) {
        // Company and branch are always filtered; each optional filter appends its own AND clause
        // and placeholder.
        StringBuilder where = new StringBuilder("_co = ? AND _branch = ?");
        // Values are collected in the same order as their placeholders are appended, which keeps
        // binding aligned.
        List<Object> whereArgs = new ArrayList<>();
        whereArgs.add(CO);
        whereArgs.add(Branch);
        // Null and empty both mean any task. Example: Task "" with Status "P" gives "_co = ? AND
        // _branch = ? AND _STATUS = ?" bound to CO, Branch and "P".
        if (Task != null && !Task.isEmpty()) {
            where.append(" AND COLUMN_TASK = ?");
            whereArgs.add(Task);
        }
        if (Status != null && !Status.isEmpty()) {
            where.append(" AND _STATUS = ?");
            whereArgs.add(Status);
        }
        List<AppTrigger> list = new ArrayList<>();
        // toArray yields an Object[] that args takes as its varargs array and turns into text;
        // rows come back oldest first by _recid.
        try (Cursor c = getReadableDatabase().query("LOCAL_TRIGGER", null, where.toString(), args(whereArgs.toArray()), null, null, "_recid")) {
            while (c.moveToNext()) {
                list.add(cursorToAppTrigger(c));
            }
        }
        return list;
    }

    /**
     * Adds a trigger; returns false when the row could not be written.
     */
    public boolean createAppTrigger(AppTrigger trigger) {
        // insert returns the new row id or -1 on failure; the values carry no _recid, so a fresh
        // id is always assigned.
        return getWritableDatabase().insert("LOCAL_TRIGGER", null, toValues(trigger)) != -1;
    }

    /**
     * Saves a trigger over the row with its RecID, or adds it when that row is gone.
     */
    public void updateAppTrigger(AppTrigger trigger) {
        // Matches only on _recid. A trigger whose RecID is 0 because it was never read back
        // updates nothing and is inserted as a new row, and this object does not learn the new id.
        upsert("LOCAL_TRIGGER", toValues(trigger), "_recid = ?", args(trigger.RecID));
    }

    public void deleteAppTrigger(int RecID) {
        // Deletes one trigger by row id; an unknown id deletes nothing.
        getWritableDatabase().delete("LOCAL_TRIGGER", "_recid = ?", args(RecID));
    }

    // -- SysNumbers: one running number per module, transaction type, company and branch --

    /**
     * Returns the stored number of a series. A series not stored yet comes back with number 0.
     */
    public SysNumbers getNumber(String TxTp, String ModCode, String CO, String Branch) {
        // Limited to one row ordered by _recid, so if a series was ever stored twice, the older
        // row is the one returned.
        try (Cursor c = getReadableDatabase().query("SysNumbers", null, "_modcode = ? AND _TXTP = ? AND _co = ? AND _branch = ?",
                args(ModCode, TxTp, CO, Branch), null, null, "_recid", "1")) {
            if (c.moveToFirst()) {
                // The stored row, including its RecID and FieldCode, is returned as is.
                return cursorToSysNumbers(c);
            }
        }
        // Missing series: a new SysNumbers with the requested keys is returned and nothing is
        // written; updateNumber will insert it.
        SysNumbers number = new SysNumbers();
        number.ModCode = ModCode;
        number.TxTp = TxTp;
        number.CO = CO;
        number.Branch = Branch;
        number.FieldCode = "";
        // Starting at 0 makes the first GenerateDocNo for a new series produce 1.
        number.Number = 0;
        return number;
    }

    /**
     * Stores the number of a series, adding the series when it is not stored yet.
     */
    public void updateNumber(SysNumbers number) {
        // Upsert on the same four keys getNumber reads, so a series written once is found by every
        // later call.
        upsert("SysNumbers", toValues(number), "_modcode = ? AND _TXTP = ? AND _co = ? AND _branch = ?",
                args(number.ModCode, number.TxTp, number.CO, number.Branch));
    }

    /**
     * Takes the next number of the transaction type's series on this device and formats it the
     * way the server's number generation does: the till number is put in front unless Prefix
     * (branch parameter 62) is "N"; Range (branch parameter 70) "T" appends the trimmed till
     * number and the AP period, "Y" appends the year, "N" appends nothing. The module code is the
     * first three characters of the type. Reading and raising the number happen in one
     * transaction, so two saves never get the same number.
     */
    public String GenerateDocNo(String CO, String Branch, String TxTp, String TillNo, String Prefix, String Range) {
        // A TxTp shorter than three characters throws StringIndexOutOfBoundsException here, before
        // the transaction starts, so no number is used up.
        String ModCode = TxTp.substring(0, 3);
        int next;
        // getNumber and updateNumber fetch the database through this same helper and receive this
        // same connection, so their read and write both run inside the transaction begun below.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            SysNumbers number = getNumber(TxTp, ModCode, CO, Branch);
            // Example: a stored 41 becomes 42; when the series has no row, 0 becomes 1.
            number.Number = number.Number + 1;
            updateNumber(number);
            next = number.Number;
            // Marks the transaction to commit. If getNumber or updateNumber throws, it is never
            // marked, endTransaction rolls back, and the exception leaves the method without a
            // number being handed out.
            db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back and releases the transaction whatever happened inside.
            db.endTransaction();
        }

        // One clock reading feeds both the year suffix and the AP suffix, so they cannot straddle
        // a period boundary.
        Date now = new Date();
        String docNo = String.valueOf(next);
        // Prefix and Range must not be null, since equalsIgnoreCase is called on them. Example:
        // next 42, TillNo "03" and Prefix "Y" give "0342"; Prefix "N" leaves "42".
        if (!Prefix.equalsIgnoreCase("N"))
            docNo = TillNo + docNo;
        // Range values other than T, Y or N pass this check but match none of the branches below,
        // so nothing is appended.
        if (!Range.equalsIgnoreCase("N")) {
            if (Range.equalsIgnoreCase("T"))
                docNo = docNo + TillNo.trim();
            if (Range.equalsIgnoreCase("Y"))
                docNo = docNo + Utils.YearFormat.format(now);
            if (Range.equalsIgnoreCase("T"))
                docNo = docNo + Utils.APFormat.format(now);
        }
        return docNo;
    }

    // -- DOCHeader / DOCDetails / TempPayments / TempSerials / DOC_IMPORTS: a document is keyed by _co, _branch, _TXTP and _docno --

    /**
     * Saves a document header over the stored header of the same document, or adds it.
     * Returns false when nothing could be written.
     */
    public boolean updateDOCHeader(DOCHeader header) {
        // Identified by company, branch, type and number; if several rows share those, every one
        // of them is overwritten.
        return upsert("DOCHeader", toValues(header), "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(header.CO, header.BRANCH, header.TXTP, header.DOCNO));
    }

    /**
     * Returns the header of a document, or null when it is not stored.
     */
    public DOCHeader getDOCHeader_DOCNO(String CO, String Branch, String DocNo, String TxTp) {
        // The parameters arrive as DocNo then TxTp but are bound as TxTp then DocNo to match the
        // placeholders, so take care when adding filters.
        try (Cursor c = getReadableDatabase().query("DOCHeader", null, "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(CO, Branch, TxTp, DocNo), null, null, "_recid", "1")) {
            if (c.moveToFirst()) {
                return cursorToDOCHeader(c);
            }
        }
        // Null, not an empty header, signals that the document is not stored.
        return null;
    }

    public void deleteDOCDetail(String CO, String Branch, String TxTp, String DocNo) {
        // Lines have no key of their own, so deleting before createDOCDetails is how a document's
        // lines are replaced; inserting alone would add to the old lines.
        getWritableDatabase().delete("DOCDetails", "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?", args(CO, Branch, TxTp, DocNo));
    }

    public void createDOCDetails(List<DOCDetails> rows) {
        // Inserts all lines in one transaction; null entries are skipped.
        insertAll("DOCDetails", rows, db_core::toValues);
    }

    /**
     * Returns the lines of a document in line order.
     */
    public List<DOCDetails> getDOCDetails(String CO, String Branch, String TxTp, String DocNo) {
        List<DOCDetails> list = new ArrayList<>();
        // Sorted by _LINENO and then _recid, giving a stable order when line numbers repeat.
        try (Cursor c = getReadableDatabase().query("DOCDetails", null, "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(CO, Branch, TxTp, DocNo), null, null, "_LINENO, _recid")) {
            while (c.moveToNext()) {
                // Each line is mapped field by field; NULL columns become empty strings or zeros.
                list.add(cursorToDOCDetails(c));
            }
        }
        return list;
    }

    public void clearTempPayments(String CO, String Branch, String TxTp, String DocNo) {
        // Removes only the named document's payment rows, leaving other documents' staged
        // payments.
        getWritableDatabase().delete("TempPayments", "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?", args(CO, Branch, TxTp, DocNo));
    }

    public void createTempPayments(List<TempPayments> rows) {
        // Inserts all payment rows in one transaction.
        insertAll("TempPayments", rows, db_core::toValues);
    }

    /**
     * Returns the payments stored for a document in line order.
     */
    public List<TempPayments> getTempPayment(String CO, String Branch, String TxTp, String DocNo) {
        List<TempPayments> list = new ArrayList<>();
        // Sorted by line number, then insertion order.
        try (Cursor c = getReadableDatabase().query("TempPayments", null, "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(CO, Branch, TxTp, DocNo), null, null, "_LINENO, _recid")) {
            while (c.moveToNext()) {
                list.add(cursorToTempPayments(c));
            }
        }
        return list;
    }

    public void clearTempSerials(String CO, String Branch, String TxTp, String DocNo) {
        // Removes only one document's serial rows.
        getWritableDatabase().delete("TempSerials", "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?", args(CO, Branch, TxTp, DocNo));
    }

    public void createTempSerials(List<TempSerials> rows) {
        // Inserts the serial rows in one transaction; null entries are skipped.
        insertAll("TempSerials", rows, db_core::toValues);
    }

    /**
     * Returns the serial numbers of a document in line order. A saved sale keeps its serials in
     * TempSerials (createTempSerials), so that is the table read here.
     */
    public List<TempSerials> getDOCSerials(String CO, String Branch, String TxTp, String DocNo) {
        List<TempSerials> list = new ArrayList<>();
        // Keyed by the same four document columns as DOCHeader and DOCDetails.
        try (Cursor c = getReadableDatabase().query("TempSerials", null, "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(CO, Branch, TxTp, DocNo), null, null, "_LINENO, _recid")) {
            while (c.moveToNext()) {
                list.add(cursorToTempSerials(c));
            }
        }
        return list;
    }

    public void deleteDOCImports(String CO, String Branch, String TxTp, String DocNo) {
        // Removes the import links of one document.
        getWritableDatabase().delete("DOC_IMPORTS", "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?", args(CO, Branch, TxTp, DocNo));
    }

    public void createDOCImports(List<DOCImports> rows) {
        // Inserts the links in one transaction; each row is stamped with the current time in _DTO
        // by toValues(DOCImports).
        insertAll("DOC_IMPORTS", rows, db_core::toValues);
    }

    public List<DOCImports> getDOCImports(String CO, String Branch, String TxTp, String DocNo) {
        List<DOCImports> list = new ArrayList<>();
        // Returns the links in insertion order; an unknown document gives an empty list.
        try (Cursor c = getReadableDatabase().query("DOC_IMPORTS", null, "_co = ? AND _branch = ? AND _TXTP = ? AND _docno = ?",
                args(CO, Branch, TxTp, DocNo), null, null, "_recid")) {
            while (c.moveToNext()) {
                list.add(cursorToDOCImports(c));
            }
        }
        return list;
    }

    // -- SysCompany / SysBranch / SYSBRSHARE --

    public void clearSysCompany() {
        // Deletes every company row.
        getWritableDatabase().delete("SysCompany", null, null);
    }

    public void createSysCompany(SysCompany company) {
        // Plain insert with no key check; calling it twice for one company stores two rows, unlike
        // updateSysCompany.
        getWritableDatabase().insert("SysCompany", null, toValues(company));
    }

    /**
     * Replaces the stored company with the same code, or adds it.
     */
    public void updateSysCompany(SysCompany company) {
        // Matches on _co alone; if several rows share it, all are overwritten.
        upsert("SysCompany", toValues(company), "_co = ?", args(company.CO));
    }

    /**
     * Replaces the stored branch with the same company and branch code, or adds it.
     */
    public void updateSysBranch(SysBranch branch) {
        // Company and branch together identify a branch row.
        upsert("SysBranch", toValues(branch), "_co = ? AND _branch = ?", args(branch.CO, branch.Branch));
    }

    /**
     * Returns the stored branches of a company sorted by branch code, "ASC" or "DESC" as Order
     * asks. An empty company or branch matches every company or branch.
     */
    public List<SysBranch> getSysBranchesForce(String CO, String Branch, String Order) {
        // "1 = 1" gives a valid WHERE to which each optional filter can append " AND ...", even
        // when none is added.
        StringBuilder where = new StringBuilder("1 = 1");
        List<Object> whereArgs = new ArrayList<>();
        // Null and empty both leave the company unfiltered.
        if (CO != null && !CO.isEmpty()) {
            where.append(" AND _co = ?");
            whereArgs.add(CO);
        }
        if (Branch != null && !Branch.isEmpty()) {
            where.append(" AND _branch = ?");
            whereArgs.add(Branch);
        }
        // Any Order other than "DESC", null included, sorts ascending; calling equalsIgnoreCase on
        // the constant copes with a null Order.
        String orderBy = "DESC".equalsIgnoreCase(Order) ? "_branch DESC" : "_branch ASC";
        List<SysBranch> list = new ArrayList<>();
        // With no filters args() returns an empty array, which query accepts for a WHERE with no
        // placeholders.
        try (Cursor c = getReadableDatabase().query("SysBranch", null, where.toString(), args(whereArgs.toArray()), null, null, orderBy)) {
            while (c.moveToNext()) {
                list.add(cursorToSysBranch(c));
            }
        }
        return list;
    }

    public void clearSYSBRSHARE() {
        // Deletes every sharing row.
        getWritableDatabase().delete("SYSBRSHARE", null, null);
    }

    public void createSYSBRSHARES(List<SYSBRSHARE> rows) {
        // Inserts the sharing rows in one transaction, each stamped with the current time.
        insertAll("SYSBRSHARE", rows, db_core::toValues);
    }

    /**
     * Returns the sharing row of a company and branch, or null when none is stored.
     */
    public SYSBRSHARE getSYSBRSHARE(String CO, String Branch) {
        // Only the first matching row by _recid is returned, so a duplicate stored later is
        // ignored.
        try (Cursor c = getReadableDatabase().query("SYSBRSHARE", null, "_co = ? AND _branch = ?", args(CO, Branch), null, null, "_recid", "1")) {
            if (c.moveToFirst()) {
                return cursorToSYSBRSHARE(c);
            }
        }
        return null;
    }

    // -- SysUser / SysUserGroup --

    public void clearUsers() {
        // Deletes every user.
        getWritableDatabase().delete("SysUser", null, null);
    }

    public void createUser(SysUser user) {
        // Plain insert; a second call for the same user code stores a second row.
        getWritableDatabase().insert("SysUser", null, toValues(user));
    }

    /**
     * Replaces the stored user with the same user code, or adds it.
     */
    public void updateUser(SysUser user) {
        // Matches _usercode exactly, case included, unlike getUser.
        upsert("SysUser", toValues(user), "_usercode = ?", args(user.USERCODE));
    }

    /**
     * Returns the stored user with this user code (case is ignored), or null when there is none.
     */
    public SysUser getUser(String UserCode) {
        // COLLATE NOCASE folds ASCII letters, so "admin" finds a row stored as "ADMIN"; with
        // duplicates the oldest row is returned.
        try (Cursor c = getReadableDatabase().query("SysUser", null, "_usercode = ? COLLATE NOCASE", args(UserCode), null, null, "_recid", "1")) {
            if (c.moveToFirst()) {
                return cursorToSysUser(c);
            }
        }
        return null;
    }

    public void clearUserGroups() {
        // Deletes every user group.
        getWritableDatabase().delete("SysUserGroup", null, null);
    }

    public void createUserGroup(SysUserGroup group) {
        // Plain insert with no key check.
        getWritableDatabase().insert("SysUserGroup", null, toValues(group));
    }

    /**
     * Replaces the stored user group with the same code, or adds it.
     */
    public void updateUserGroup(SysUserGroup group) {
        // Matches on _usergroup.
        upsert("SysUserGroup", toValues(group), "_usergroup = ?", args(group.USERGROUP));
    }

    // -- SysWH / SysSalesRep / SysTAX / SysTender / SysTxTp --

    public void clearWH() {
        // Deletes every warehouse.
        getWritableDatabase().delete("SysWH", null, null);
    }

    public void createWH(List<SYSWH> rows) {
        // Inserts the warehouse list in one transaction.
        insertAll("SysWH", rows, db_core::toValues);
    }

    /**
     * Replaces the stored warehouse with the same code, or adds it.
     */
    public void updateWH(SYSWH wh) {
        // Matches on warehouse code alone.
        upsert("SysWH", toValues(wh), "_code = ?", args(wh.WH));
    }

    public void clearSalesReps() {
        // Deletes every sales rep.
        getWritableDatabase().delete("SysSalesRep", null, null);
    }

    public void createSalesReps(List<SysSalesRep> rows) {
        // Inserts the rep list in one transaction.
        insertAll("SysSalesRep", rows, db_core::toValues);
    }

    /**
     * Replaces the stored rep with the same company, branch and rep code, or adds it.
     */
    public void updateSalesReps(SysSalesRep rep) {
        // Company, branch and rep code together identify a rep.
        upsert("SysSalesRep", toValues(rep), "_co = ? AND _branch = ? AND _code = ?", args(rep.CO, rep.Branch, rep.RepCode));
    }

    public void clearSysTax() {
        // Deletes every tax code.
        getWritableDatabase().delete("SysTAX", null, null);
    }

    public void createSysTax(List<SysTax> rows) {
        // Inserts the tax list in one transaction.
        insertAll("SysTAX", rows, db_core::toValues);
    }

    /**
     * Replaces the stored tax with the same tax code, or adds it.
     */
    public void updateSysTax(SysTax tax) {
        // Matches on tax code.
        upsert("SysTAX", toValues(tax), "_code = ?", args(tax.taxCode));
    }

    public void clearSysTenders() {
        // Deletes every tender.
        getWritableDatabase().delete("SysTender", null, null);
    }

    public void createSysTender(List<SysTender> rows) {
        // Inserts the tender list in one transaction.
        insertAll("SysTender", rows, db_core::toValues);
    }

    public void clearTXTPs() {
        // Deletes every transaction type.
        getWritableDatabase().delete("SysTxTp", null, null);
    }

    public void createTXTP(List<SysTxTp> rows) {
        // Inserts the transaction type list in one transaction.
        insertAll("SysTxTp", rows, db_core::toValues);
    }

    // -- POSVIPStore / DEBTORArea: cached combo lists --

    public void clearVIPStores() {
        // Empties the cached VIP store list.
        getWritableDatabase().delete("POSVIPStore", null, null);
    }

    public void createVIPStores(List<ComboItem> rows) {
        // Stores the list through the shared ComboItem mapping.
        insertAll("POSVIPStore", rows, db_core::toValues);
    }

    /**
     * Returns the cached VIP stores in the order they were stored.
     */
    public List<ComboItem> getVIPStores() {
        List<ComboItem> list = new ArrayList<>();
        // Returned oldest first, so the list keeps the order it was stored in.
        try (Cursor c = getReadableDatabase().query("POSVIPStore", null, null, null, null, null, "_recid")) {
            while (c.moveToNext()) {
                // recid comes from _recid and the texts from the four text columns.
                list.add(cursorToComboItem(c));
            }
        }
        return list;
    }

    public void clearDebtorAreas() {
        // Empties the cached debtor areas.
        getWritableDatabase().delete("DEBTORArea", null, null);
    }

    public void createDebtorAreas(List<ComboItem> rows) {
        // Same ComboItem mapping as the VIP stores.
        insertAll("DEBTORArea", rows, db_core::toValues);
    }

    /**
     * Returns the cached debtor areas in the order they were stored.
     */
    public List<ComboItem> getDebtorAreas() {
        List<ComboItem> list = new ArrayList<>();
        // Returned oldest first.
        try (Cursor c = getReadableDatabase().query("DEBTORArea", null, null, null, null, null, "_recid")) {
            while (c.moveToNext()) {
                list.add(cursorToComboItem(c));
            }
        }
        return list;
    }

    // -- MRJFormGroup / MRJFormLink --

    public void clearMRJFormGroups() {
        // Deletes every form group.
        getWritableDatabase().delete("MRJFormGroup", null, null);
    }

    public void createMRJFormGroups(List<GENFORMGROUP> rows) {
        // Inserts the groups in one transaction.
        insertAll("MRJFormGroup", rows, db_core::toValues);
    }

    public void clearMRJFormLinks() {
        // Deletes every form link.
        getWritableDatabase().delete("MRJFormLink", null, null);
    }

    public void createMRJFormLinks(List<GENFORMURL> rows) {
        // Inserts the links in one transaction.
        insertAll("MRJFormLink", rows, db_core::toValues);
    }

    // -- Promotions: SysContactDet, SysContactSuppliers, SysComboHdr, SysComboPrices, SysVariantHdr, SysVariantDet, POSVIPRewardDet --
    // The list forms return true only when every row was written.

    public void clearPROMO_CONTRACT_PRICE() {
        // Deletes contract price lines for every company and branch.
        getWritableDatabase().delete("SysContactDet", null, null);
    }

    public boolean createPROMO_CONTRACT_PRICE(List<STKCprDet> rows) {
        // Returns insertAll's result: true when every non-null row was inserted, and also true for
        // an empty list.
        return insertAll("SysContactDet", rows, db_core::toValues);
    }

    public boolean createPROMO_CONTRACT_PRICE(STKCprDet row) {
        // Single-row form: true when the insert returned a row id.
        return getWritableDatabase().insert("SysContactDet", null, toValues(row)) != -1;
    }

    public void clearPROMO_CONTRACT_SUPPLIER() {
        // Deletes every contract account row.
        getWritableDatabase().delete("SysContactSuppliers", null, null);
    }

    public boolean createPROMO_CONTRACT_SUPPLIER(List<PROMO_CONTRACT_SUPPLIER> rows) {
        // True only when every non-null row was inserted.
        return insertAll("SysContactSuppliers", rows, db_core::toValues);
    }

    public boolean createPROMO_CONTRACT_SUPPLIER(PROMO_CONTRACT_SUPPLIER row) {
        // Single-row insert; false when it returns -1.
        return getWritableDatabase().insert("SysContactSuppliers", null, toValues(row)) != -1;
    }

    public void clearPROMO_COMBO_HDR() {
        // Deletes every combo header.
        getWritableDatabase().delete("SysComboHdr", null, null);
    }

    public boolean createPROMO_COMBO_HDR(List<PROMO_COMBO_HDR> rows) {
        // List insert in one transaction.
        return insertAll("SysComboHdr", rows, db_core::toValues);
    }

    public boolean createPROMO_COMBO_HDR(PROMO_COMBO_HDR row) {
        // Single combo header insert.
        return getWritableDatabase().insert("SysComboHdr", null, toValues(row)) != -1;
    }

    public void clearPROMO_COMBO_PRICE() {
        // Deletes every combo member line.
        getWritableDatabase().delete("SysComboPrices", null, null);
    }

    public boolean createPROMO_COMBO_PRICE(List<PROMO_COMBO_PRICE> rows) {
        // List insert in one transaction.
        return insertAll("SysComboPrices", rows, db_core::toValues);
    }

    public boolean createPROMO_COMBO_PRICE(PROMO_COMBO_PRICE row) {
        // Single combo line insert.
        return getWritableDatabase().insert("SysComboPrices", null, toValues(row)) != -1;
    }

    public void clearPROMO_VARIANT_HDR() {
        // Deletes every variant promotion header.
        getWritableDatabase().delete("SysVariantHdr", null, null);
    }

    public boolean createPROMO_VARIANT_HDR(List<PROMO_VARIANT_HDR> rows) {
        // List insert in one transaction.
        return insertAll("SysVariantHdr", rows, db_core::toValues);
    }

    public boolean createPROMO_VARIANT_HDR(PROMO_VARIANT_HDR row) {
        // Single variant header insert.
        return getWritableDatabase().insert("SysVariantHdr", null, toValues(row)) != -1;
    }

    public void clearPROMO_VARIANT_PRICE() {
        // Deletes every variant price band.
        getWritableDatabase().delete("SysVariantDet", null, null);
    }

    public boolean createPROMO_VARIANT_PRICE(List<PROMO_VARIANT_PRICE> rows) {
        // List insert in one transaction.
        return insertAll("SysVariantDet", rows, db_core::toValues);
    }

    public boolean createPROMO_VARIANT_PRICE(PROMO_VARIANT_PRICE row) {
        // Single variant price band insert.
        return getWritableDatabase().insert("SysVariantDet", null, toValues(row)) != -1;
    }

    public void clearVIPRewards() {
        // Deletes every loyalty reward row.
        getWritableDatabase().delete("POSVIPRewardDet", null, null);
    }

    public void createVIPReward(List<POSVIPRewardDet> rows) {
        // Inserts the reward rows in one transaction.
        insertAll("POSVIPRewardDet", rows, db_core::toValues);
    }

    // -- SVMTechMaster --

    public void clearSVMTechMaster() {
        // Deletes every technician.
        getWritableDatabase().delete("SVMTechMaster", null, null);
    }

    public void createSVMTechMaster(List<SVMTechMaster> rows) {
        // Inserts the technicians in one transaction.
        insertAll("SVMTechMaster", rows, db_core::toValues);
    }

    // -- Stock: my_stock, my_stock_balance, my_stock_kits, my_barcodes, my_stock_size --

    public void clearSTKMaster(String CO, String Branch) {
        // Removes only this company and branch's stock, so stock of other branches stays.
        getWritableDatabase().delete("my_stock", "_co = ? AND _branch = ?", args(CO, Branch));
    }

    public void createSTKMaster(List<StkMaster> rows) {
        // Inserts the stock rows in one transaction; with a long list this keeps the load to one
        // commit.
        insertAll("my_stock", rows, db_core::toValues);
    }

    public void deleteSTKBalance(String CO, String Branch) {
        // Removes only this company and branch's balances.
        getWritableDatabase().delete("my_stock_balance", "_co = ? AND _branch = ?", args(CO, Branch));
    }

    public void createSTKBalance(List<STKBalance> rows) {
        // Each balance row is stamped with the current time in _DTO.
        insertAll("my_stock_balance", rows, db_core::toValues);
    }

    public void deleteSTKKitMaster(String CO, String Branch) {
        // Removes only this company and branch's kit rows.
        getWritableDatabase().delete("my_stock_kits", "_co = ? AND _branch = ?", args(CO, Branch));
    }

    public void createSTKKitMasters(List<STKKitMaster> rows) {
        // Each kit row is stamped with the current time.
        insertAll("my_stock_kits", rows, db_core::toValues);
    }

    public void clearSTKAlt(String CO, String Branch) {
        // Removes only this company and branch's alternate barcodes.
        getWritableDatabase().delete("my_barcodes", "_co = ? AND _branch = ?", args(CO, Branch));
    }

    public void createSTKAlt(List<STKAltBarcodes> rows) {
        // Inserts the barcode rows in one transaction.
        insertAll("my_barcodes", rows, db_core::toValues);
    }

    public void clearSTKSIZE() {
        // Unlike the other stock tables, deletes sizes of every company and branch.
        getWritableDatabase().delete("my_stock_size", null, null);
    }

    public void createSTKSIZEs(List<STKMstSizes> rows) {
        // Each size row is stamped with the current time.
        insertAll("my_stock_size", rows, db_core::toValues);
    }

    /**
     * Replaces the stored size of the same company, branch, stock code, link code and size code,
     * or adds it.
     */
    public void updateSTKSIZE(STKMstSizes size) {
        // Five columns identify a size; a null link code binds as an empty string and matches only
        // rows stored with an empty link code.
        upsert("my_stock_size", toValues(size), "_co = ? AND _branch = ? AND _STOCKCODE = ? AND _LINKCODE = ? AND _SIZECODE = ?",
                args(size.CO, size.Branch, size.StockCode, size.LinkCode, size.SizeCode));
    }

    // -- DEBMASTER / POSTILL --

    /**
     * Replaces the stored debtor with the same company, branch and account, or adds it.
     */
    public void updateDEBMaster(DEBMaster debtor) {
        // Company, branch and account identify a debtor; the row is stamped with the current time.
        upsert("DEBMASTER", toValues(debtor), "_co = ? AND _branch = ? AND _ACCOUNT = ?", args(debtor.CO, debtor.Branch, debtor.Account));
    }

    /**
     * Replaces the stored till with the same company, branch and till number, or adds it.
     */
    public void updatePOSTILL(POSTillMaster till) {
        // Company, branch and till number identify a till; the row is stamped with the current
        // time.
        upsert("POSTILL", toValues(till), "_co = ? AND _branch = ? AND _tillno = ?", args(till.CO, till.Branch, till.TILLNO));
    }

    // -- TEMPLATE_PRINTS: print templates keyed by _code --

    /**
     * Returns the templates of one type sorted by code; an empty type returns every template.
     */
    public List<SysPrintTemplate> getSysPrintTemplates(String Type) {
        // Null where and args make the query return every template.
        String where = null;
        String[] whereArgs = null;
        // Null and empty both mean every type.
        if (Type != null && !Type.isEmpty()) {
            where = "COLUMN_TYPE = ?";
            whereArgs = args(Type);
        }
        List<SysPrintTemplate> list = new ArrayList<>();
        // Sorted by code.
        try (Cursor c = getReadableDatabase().query("TEMPLATE_PRINTS", null, where, whereArgs, null, null, "_code")) {
            while (c.moveToNext()) {
                list.add(cursorToSysPrintTemplate(c));
            }
        }
        return list;
    }

    /**
     * Returns the template with this code, or null when there is none.
     */
    public SysPrintTemplate getSysPrintTemplate(String Code) {
        // The first row by _recid wins if a code was stored twice.
        try (Cursor c = getReadableDatabase().query("TEMPLATE_PRINTS", null, "_code = ?", args(Code), null, null, "_recid", "1")) {
            if (c.moveToFirst()) {
                return cursorToSysPrintTemplate(c);
            }
        }
        return null;
    }

    /**
     * Saves a template over the stored one with the same code, or adds it. Returns false when
     * nothing could be written.
     */
    public boolean updateSysPrintTemplate(SysPrintTemplate template) {
        // Matches on code; an existing template keeps its row id and gets a new _DTO.
        return upsert("TEMPLATE_PRINTS", toValues(template), "_code = ?", args(template.CODE));
    }

    public void deleteSysPrintTemplate(String Code) {
        // Removes every row with that code.
        getWritableDatabase().delete("TEMPLATE_PRINTS", "_code = ?", args(Code));
    }

    // -- Helpers --

    /**
     * Inserts the rows (null entries skipped) in one transaction; true when every row was written.
     */
    private <T> boolean insertAll(String table, List<T> rows, Function<T, ContentValues> values) {
        // all starts true, so an empty list reports success.
        boolean all = true;
        // The rows list itself must not be null: the for loop below would throw
        // NullPointerException.
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the inserts commit together and far faster than one commit per
        // row.
        db.beginTransaction();
        try {
            for (T row : rows) {
                // Null entries are skipped rather than written as empty rows.
                if (row == null) continue;
                // insert reports failure as -1 instead of throwing; the flag is cleared and the
                // loop carries on.
                if (db.insert(table, null, values.apply(row)) == -1) all = false;
            }
            // Marked successful even when some inserts failed, so the rows that did insert are
            // committed.
            db.setTransactionSuccessful();
        } finally {
            // Commits, or rolls back if an exception escaped the loop.
            db.endTransaction();
        }
        return all;
    }

    /**
     * Updates the rows matching where; when none matches, inserts the values as a new row.
     * Returns false only when the insert fails.
     */
    private boolean upsert(String table, ContentValues values, String where, String[] whereArgs) {
        // Update and insert run as two separate statements on the shared connection.
        SQLiteDatabase db = getWritableDatabase();
        // Every matching row is updated. Example: two rows with the same key both receive the new
        // values and true is returned.
        if (db.update(table, values, where, whereArgs) > 0) {
            return true;
        }
        // No match: the values, which include the key columns, become a new row; -1 from insert
        // gives false.
        return db.insert(table, null, values) != -1;
    }

    /**
     * Turns key values into bind arguments; a null key binds as an empty string.
     */
    private static String[] args(Object... values) {
        // One string per value, in the same order as the placeholders they fill.
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Example: args(null, 5) gives {"", "5"}; the empty string never matches a NULL
            // column.
            result[i] = values[i] == null ? "" : String.valueOf(values[i]);
        }
        return result;
    }

    /**
     * Date and time of a write, for the _DTO columns.
     */
    private static String Now() {
        // Locale.US keeps the digits ASCII whatever the device locale, giving text like 2020-01-31
        // 14:05:09.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Reads a text column by name.
     */
    private static String cursorString(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // A missing column (index -1) or a NULL value both become "", so callers never get null.
        if (index < 0 || c.isNull(index)) return "";
        return c.getString(index);
    }

    /**
     * Reads an integer column by name.
     */
    private static int cursorInt(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // Missing or NULL gives 0, so a row with no value cannot be told apart from one storing 0.
        if (index < 0 || c.isNull(index)) return 0;
        return c.getInt(index);
    }

    /**
     * Reads a float column by name.
     */
    private static float cursorFloat(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // Missing or NULL gives 0f.
        if (index < 0 || c.isNull(index)) return 0f;
        return c.getFloat(index);
    }

    // -- Row mapping: model fields to and from the columns of their table --

    private static ContentValues toValues(AppProfile row) {
        // Maps every profile field except RecID; the row id stays with SQLite.
        ContentValues values = new ContentValues();
        values.put("COLUMN_AppID", row.AppID);
        values.put("COLUMN_SERVERCODE", row.ServerCode);
        values.put("COLUMN_SELECTBRANCH", row.SelectBranch);
        values.put("COLUMN_DEFAULT_CO", row.DefaultCO);
        values.put("COLUMN_DEFAULT_BRANCH", row.DefaultBranch);
        values.put("_ACCOUNT", row.Account);
        values.put("COLUMN_ServerProtocol", row.ServerProtocol);
        // Name is stored in COLUMN_CompanyName.
        values.put("COLUMN_CompanyName", row.Name);
        values.put("COLUMN_ServerHost", row.ServerHost);
        values.put("COLUMN_PRI_DB_HOST", row.Primary_DB_HOST);
        values.put("COLUMN_PRI_DB_PORT", row.Primary_DB_PORT);
        values.put("COLUMN_PRI_DB_USER", row.Primary_DB_USER);
        values.put("COLUMN_PRI_DB_PWD", row.Primary_DB_PWD);
        values.put("COLUMN_PRI_DB_NAME", row.Primary_DB_NAME);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Mirrors toValues(AppProfile) and adds RecID from _recid.
     */
    private static AppProfile cursorToAppProfile(Cursor c) {
        AppProfile row = new AppProfile();
        // RecID lets updateAppProfile update this exact row later.
        row.RecID = cursorInt(c, "_recid");
        row.AppID = cursorString(c, "COLUMN_AppID");
        row.ServerCode = cursorString(c, "COLUMN_SERVERCODE");
        row.SelectBranch = cursorString(c, "COLUMN_SELECTBRANCH");
        row.DefaultCO = cursorString(c, "COLUMN_DEFAULT_CO");
        row.DefaultBranch = cursorString(c, "COLUMN_DEFAULT_BRANCH");
        row.Account = cursorString(c, "_ACCOUNT");
        row.ServerProtocol = cursorString(c, "COLUMN_ServerProtocol");
        row.Name = cursorString(c, "COLUMN_CompanyName");
        row.ServerHost = cursorString(c, "COLUMN_ServerHost");
        row.Primary_DB_HOST = cursorString(c, "COLUMN_PRI_DB_HOST");
        row.Primary_DB_PORT = cursorString(c, "COLUMN_PRI_DB_PORT");
        row.Primary_DB_USER = cursorString(c, "COLUMN_PRI_DB_USER");
        row.Primary_DB_PWD = cursorString(c, "COLUMN_PRI_DB_PWD");
        row.Primary_DB_NAME = cursorString(c, "COLUMN_PRI_DB_NAME");
        row.DTODATE = cursorString(c, "_DTODATE");
        row.DTOTIME = cursorString(c, "_DTOTIME");
        row.DTOUSER = cursorString(c, "_DTOUSER");
        row.DTOMACID = cursorString(c, "_DTOMACID");
        return row;
    }

    /**
     * All trigger fields except RecID; _DTO is copied from the model, not stamped.
     */
    private static ContentValues toValues(AppTrigger row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("COLUMN_TASK", row.TASK);
        values.put("COLUMN_TASK_ACTION", row.TASK_ACTION);
        values.put("_TXTP", row.TXTP);
        values.put("_docno", row.DOCNO);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("COLUMN_PARAM_1", row.PARAM_1);
        values.put("COLUMN_PARAM_2", row.PARAM_2);
        values.put("COLUMN_PARAM_3", row.PARAM_3);
        values.put("COLUMN_PARAM_4", row.PARAM_4);
        values.put("COLUMN_PARAM_5", row.PARAM_5);
        values.put("COLUMN_REQ_DATE", row.REQ_DATE);
        values.put("COLUMN_REQ_TIME", row.REQ_TIME);
        values.put("COLUMN_REQ_USER", row.REQ_USER);
        values.put("COLUMN_RES_DATE", row.RES_DATE);
        values.put("COLUMN_RES_TIME", row.RES_TIME);
        values.put("COLUMN_RES_USER", row.RES_USER);
        values.put("COLUMN_RES_MSG", row.RES_MSG);
        values.put("_STATUS", row.STATUS);
        values.put("_DTO", row.DTO);
        return values;
    }

    /**
     * Mirrors toValues(AppTrigger), with RecID read from _recid.
     */
    private static AppTrigger cursorToAppTrigger(Cursor c) {
        AppTrigger row = new AppTrigger();
        row.RecID = cursorInt(c, "_recid");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.TASK = cursorString(c, "COLUMN_TASK");
        row.TASK_ACTION = cursorString(c, "COLUMN_TASK_ACTION");
        row.TXTP = cursorString(c, "_TXTP");
        row.DOCNO = cursorString(c, "_docno");
        row.STOCKCODE = cursorString(c, "_STOCKCODE");
        row.LINKCODE = cursorString(c, "_LINKCODE");
        row.ACCOUNT = cursorString(c, "_ACCOUNT");
        row.PARAM_1 = cursorString(c, "COLUMN_PARAM_1");
        row.PARAM_2 = cursorString(c, "COLUMN_PARAM_2");
        row.PARAM_3 = cursorString(c, "COLUMN_PARAM_3");
        row.PARAM_4 = cursorString(c, "COLUMN_PARAM_4");
        row.PARAM_5 = cursorString(c, "COLUMN_PARAM_5");
        row.REQ_DATE = cursorString(c, "COLUMN_REQ_DATE");
        row.REQ_TIME = cursorString(c, "COLUMN_REQ_TIME");
        row.REQ_USER = cursorString(c, "COLUMN_REQ_USER");
        row.RES_DATE = cursorString(c, "COLUMN_RES_DATE");
        row.RES_TIME = cursorString(c, "COLUMN_RES_TIME");
        row.RES_USER = cursorString(c, "COLUMN_RES_USER");
        row.RES_MSG = cursorString(c, "COLUMN_RES_MSG");
        row.STATUS = cursorString(c, "_STATUS");
        row.DTO = cursorString(c, "_DTO");
        return row;
    }

    /**
     * Same five columns as SysParameter, since AppParam has the SysParam shape.
     */
    private static ContentValues toValues(AppParameter row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_paramNO", row.paramNO);
        values.put("_modcode", row.MODCODE);
        values.put("_paramValue", row.paramValue);
        return values;
    }

    /**
     * The key columns are included, so an upsert writes them back with the same values.
     */
    private static ContentValues toValues(SysParameter row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_paramNO", row.paramNO);
        values.put("_modcode", row.MODCODE);
        values.put("_paramValue", row.paramValue);
        return values;
    }

    /**
     * Access rows: Option goes to _accessOption.
     */
    private static ContentValues toValues(SysAccess row) {
        ContentValues values = new ContentValues();
        values.put("_accessNO", row.AccessNo);
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_modcode", row.ModCode);
        values.put("_accessOption", row.Option);
        return values;
    }

    /**
     * Shared by POSVIPStore and DEBTORArea; recid is not written.
     */
    private static ContentValues toValues(ComboItem row) {
        ContentValues values = new ContentValues();
        values.put("_TITLE", row.title);
        values.put("_SUBTEXT1", row.subtext1);
        values.put("_SUBTEXT2", row.subtext2);
        values.put("_SUBTEXT3", row.subtext3);
        return values;
    }

    /**
     * Reads recid back from _recid with the four texts.
     */
    private static ComboItem cursorToComboItem(Cursor c) {
        ComboItem row = new ComboItem();
        row.recid = cursorInt(c, "_recid");
        row.title = cursorString(c, "_TITLE");
        row.subtext1 = cursorString(c, "_SUBTEXT1");
        row.subtext2 = cursorString(c, "_SUBTEXT2");
        row.subtext3 = cursorString(c, "_SUBTEXT3");
        return row;
    }

    /**
     * Writes every DOCDetails field except recID; names must match the CREATE TABLE spelling
     * exactly.
     */
    private static ContentValues toValues(DOCDetails row) {
        ContentValues values = new ContentValues();
        values.put("_tillno", row.TILLNO);
        values.put("_TXTP", row.TXTP);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_docno", row.DOCNO);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("_TRANDATE", row.TRANDATE);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_LINENO", row.LINENO);
        values.put("_DESCRIPTION1", row.DESCRIPTION1);
        values.put("_DESCRIPTION2", row.DESCRIPTION2);
        values.put("_QUANTITY", row.QUANTITY);
        values.put("_PRICE", row.PRICE);
        values.put("_PRICEEXCL", row.PRICEEXCL);
        values.put("_PRICEINCL", row.PRICEINCL);
        values.put("_DISCOUNTTYPE", row.DISCOUNTTYPE);
        values.put("_DISCOUNTVALUE", row.DISCOUNTVALUE);
        values.put("_LINEDISCOUNT", row.LINEDISCOUNT);
        values.put("_LINEVAT", row.LINEVAT);
        values.put("_LINETOTAL", row.LINETOTAL);
        values.put("_LINETOTALEXCL", row.LINETOTALEXCL);
        values.put("_LINETOTALINCL", row.LINETOTALINCL);
        values.put("_LINKQTY", row.LINKQTY);
        values.put("_VATCODE", row.VATCODE);
        values.put("_VATRATE", row.VATRATE);
        values.put("_VATINDICATOR", row.VATINDICATOR);
        values.put("_COSTEXCL", row.COSTEXCL);
        values.put("_COSTINCL", row.COSTINCL);
        values.put("_TOTALCOSTEXCL", row.TOTALCOSTEXCL);
        values.put("_TOTALCOSTINCL", row.TOTALCOSTINCL);
        values.put("_PROFIT", row.PROFIT);
        values.put("_WH", row.WH);
        values.put("_SALESREP", row.SALESREP);
        values.put("_DEPT", row.DEPT);
        values.put("_SUBDEPT", row.SUBDEPT);
        values.put("_UNITS", row.UNITS);
        values.put("_WEIGHT", row.WEIGHT);
        values.put("_STOCKTYPE", row.STOCKTYPE);
        values.put("_AP", row.AP);
        values.put("_TEXT1", row.TEXT1);
        values.put("_TEXT2", row.TEXT2);
        values.put("_PRICECODE", row.PRICECODE);
        values.put("_PROMOTION", row.PROMOTION);
        values.put("_PROMOTIONTYPE", row.PROMOTIONTYPE);
        values.put("_PROMOTIONCODE", row.PROMOTIONCODE);
        values.put("_AUTHORISECODE", row.AUTHORISECODE);
        values.put("_PACKSIZE", row.PACKSIZE);
        values.put("_SERIALTRACK", row.SERIALTRACK);
        values.put("_SERIALCOUNT", row.SERIALCOUNT);
        values.put("_OLDPRICE", row.OLDPRICE);
        values.put("_SQMBOX", row.SQMBOX);
        values.put("_TILESIZE", row.TILESIZE);
        values.put("_TILEGRADE", row.TILEGRADE);
        values.put("_NOOFBOX", row.NOOFBOX);
        values.put("_CASES", row.CASES);
        values.put("_PALETTES", row.PALETTES);
        values.put("_DISPATCHQTY", row.DISPATCHQTY);
        values.put("_DISPATCHRETURNS", row.DISPATCHRETURNS);
        values.put("_DISPATCHBALANCE", row.DISPATCHBALANCE);
        values.put("_STATUS", row.STATUS);
        values.put("_BASETYPE", row.BASETYPE);
        values.put("_BASEREF", row.BASEREF);
        values.put("_BASELINE", row.BASELINE);
        values.put("_REBAMNT", row.REBAMNT);
        values.put("_FREELINEIND", row.FREELINEIND);
        values.put("_CREDITNOTEREASON", row.CREDITNOTEREASON);
        values.put("_BARCODE", row.BARCODE);
        values.put("_EODDATE", row.EODDATE);
        values.put("_SUPERVISOR", row.SUPERVISOR);
        values.put("_SAPDOCNO", row.SAPDOCNO);
        values.put("_QTYINVOICE", row.QTYINVOICE);
        values.put("_QTYRETURNED", row.QTYRETURNED);
        values.put("_QTYBALANCE", row.QTYBALANCE);
        values.put("_BASEDOCAMNT", row.BASEDOCAMNT);
        values.put("_BASEDOCBAL", row.BASEDOCBAL);
        values.put("_BASEPAYAMNT", row.BASEPAYAMNT);
        values.put("_BASEPAYDISC", row.BASEPAYDISC);
        values.put("_DIMENSIONS", row.DIMENSIONS);
        values.put("_DRCR", row.DRCR);
        values.put("_TOTALDISCOUNT", row.TOTALDISCOUNT);
        values.put("_FINALTOTAL", row.FINALTOTAL);
        values.put("_MANPROFIT", row.MANPROFIT);
        values.put("_MANDISCOUNT", row.MANDISCOUNT);
        values.put("_MANVAT", row.MANVAT);
        values.put("_MANTOTAL", row.MANTOTAL);
        values.put("_ONHAND", row.ONHAND);
        values.put("_AVGWEEKSALE", row.AVGWEEKSALE);
        // The model's mixed-case AvgCostExcl and AvgCostIncl go into upper-case columns.
        values.put("_AVGCOSTEXCL", row.AvgCostExcl);
        values.put("_AVGCOSTINCL", row.AvgCostIncl);
        values.put("_Supervisor2", row.Supervisor2);
        values.put("_RebAvgAmnt", row.RebAvgAmnt);
        values.put("_Variant", row.Variant);
        values.put("_SourceBranch", row.SourceBranch);
        values.put("_BasePrice", row.BasePrice);
        values.put("_BasePriceCode", row.BasePriceCode);
        values.put("_PriceChange", row.PriceChange);
        values.put("_SaleGroup", row.SaleGroup);
        values.put("_ManQty", row.ManQty);
        values.put("_ManPrice", row.ManPrice);
        values.put("_DispatchBranch", row.DispatchBranch);
        values.put("_DispatchBox", row.DispatchBox);
        values.put("_LoyaltyPnts", row.LoyaltyPnts);
        values.put("_SplitCode", row.SplitCode);
        values.put("_SplitQty", row.SplitQty);
        values.put("_SplitUnits", row.SplitUnits);
        values.put("_SplitPriceExcl", row.SplitPriceExcl);
        values.put("_SplitPriceIncl", row.SplitPriceIncl);
        // The last few fields use COLUMN_-prefixed names mixed with underscore ones, as in the
        // table.
        values.put("COLUMN_DispatchID", row.DispatchID);
        values.put("COLUMN_SizeItem", row.SizeItem);
        values.put("COLUMN_SizeCode", row.SizeCode);
        values.put("COLUMN_LineNotes", row.LineNotes);
        values.put("_DispatchItem", row.DispatchItem);
        values.put("COLUMN_DelMthd", row.DelMthd);
        values.put("_PickQty", row.PickQty);
        values.put("_PickBox", row.PickBox);
        return values;
    }

    /**
     * Mirrors toValues(DOCDetails) and adds recID from _recid.
     */
    private static DOCDetails cursorToDOCDetails(Cursor c) {
        DOCDetails row = new DOCDetails();
        row.recID = cursorInt(c, "_recid");
        row.TILLNO = cursorString(c, "_tillno");
        row.TXTP = cursorString(c, "_TXTP");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.DOCNO = cursorString(c, "_docno");
        row.ACCOUNT = cursorString(c, "_ACCOUNT");
        row.TRANDATE = cursorString(c, "_TRANDATE");
        row.STOCKCODE = cursorString(c, "_STOCKCODE");
        row.LINKCODE = cursorString(c, "_LINKCODE");
        // Integer fields use cursorInt, floats cursorFloat, text cursorString; NULLs become 0 or
        // "".
        row.LINENO = cursorInt(c, "_LINENO");
        row.DESCRIPTION1 = cursorString(c, "_DESCRIPTION1");
        row.DESCRIPTION2 = cursorString(c, "_DESCRIPTION2");
        row.QUANTITY = cursorFloat(c, "_QUANTITY");
        row.PRICE = cursorFloat(c, "_PRICE");
        row.PRICEEXCL = cursorFloat(c, "_PRICEEXCL");
        row.PRICEINCL = cursorFloat(c, "_PRICEINCL");
        row.DISCOUNTTYPE = cursorString(c, "_DISCOUNTTYPE");
        row.DISCOUNTVALUE = cursorFloat(c, "_DISCOUNTVALUE");
        row.LINEDISCOUNT = cursorFloat(c, "_LINEDISCOUNT");
        row.LINEVAT = cursorFloat(c, "_LINEVAT");
        row.LINETOTAL = cursorFloat(c, "_LINETOTAL");
        row.LINETOTALEXCL = cursorFloat(c, "_LINETOTALEXCL");
        row.LINETOTALINCL = cursorFloat(c, "_LINETOTALINCL");
        row.LINKQTY = cursorFloat(c, "_LINKQTY");
        row.VATCODE = cursorString(c, "_VATCODE");
        row.VATRATE = cursorFloat(c, "_VATRATE");
        row.VATINDICATOR = cursorString(c, "_VATINDICATOR");
        row.COSTEXCL = cursorFloat(c, "_COSTEXCL");
        row.COSTINCL = cursorFloat(c, "_COSTINCL");
        row.TOTALCOSTEXCL = cursorFloat(c, "_TOTALCOSTEXCL");
        row.TOTALCOSTINCL = cursorFloat(c, "_TOTALCOSTINCL");
        row.PROFIT = cursorFloat(c, "_PROFIT");
        row.WH = cursorString(c, "_WH");
        row.SALESREP = cursorString(c, "_SALESREP");
        row.DEPT = cursorString(c, "_DEPT");
        row.SUBDEPT = cursorString(c, "_SUBDEPT");
        row.UNITS = cursorInt(c, "_UNITS");
        row.WEIGHT = cursorFloat(c, "_WEIGHT");
        row.STOCKTYPE = cursorString(c, "_STOCKTYPE");
        row.AP = cursorInt(c, "_AP");
        row.TEXT1 = cursorString(c, "_TEXT1");
        row.TEXT2 = cursorString(c, "_TEXT2");
        row.PRICECODE = cursorString(c, "_PRICECODE");
        row.PROMOTION = cursorString(c, "_PROMOTION");
        row.PROMOTIONTYPE = cursorString(c, "_PROMOTIONTYPE");
        row.PROMOTIONCODE = cursorString(c, "_PROMOTIONCODE");
        row.AUTHORISECODE = cursorString(c, "_AUTHORISECODE");
        row.PACKSIZE = cursorString(c, "_PACKSIZE");
        row.SERIALTRACK = cursorString(c, "_SERIALTRACK");
        row.SERIALCOUNT = cursorInt(c, "_SERIALCOUNT");
        row.OLDPRICE = cursorFloat(c, "_OLDPRICE");
        row.SQMBOX = cursorFloat(c, "_SQMBOX");
        row.TILESIZE = cursorString(c, "_TILESIZE");
        row.TILEGRADE = cursorString(c, "_TILEGRADE");
        row.NOOFBOX = cursorInt(c, "_NOOFBOX");
        row.CASES = cursorFloat(c, "_CASES");
        row.PALETTES = cursorFloat(c, "_PALETTES");
        row.DISPATCHQTY = cursorFloat(c, "_DISPATCHQTY");
        row.DISPATCHRETURNS = cursorFloat(c, "_DISPATCHRETURNS");
        row.DISPATCHBALANCE = cursorFloat(c, "_DISPATCHBALANCE");
        row.STATUS = cursorString(c, "_STATUS");
        row.BASETYPE = cursorString(c, "_BASETYPE");
        row.BASEREF = cursorString(c, "_BASEREF");
        row.BASELINE = cursorInt(c, "_BASELINE");
        row.REBAMNT = cursorFloat(c, "_REBAMNT");
        row.FREELINEIND = cursorString(c, "_FREELINEIND");
        row.CREDITNOTEREASON = cursorString(c, "_CREDITNOTEREASON");
        row.BARCODE = cursorString(c, "_BARCODE");
        row.EODDATE = cursorString(c, "_EODDATE");
        row.SUPERVISOR = cursorString(c, "_SUPERVISOR");
        row.SAPDOCNO = cursorString(c, "_SAPDOCNO");
        row.QTYINVOICE = cursorFloat(c, "_QTYINVOICE");
        row.QTYRETURNED = cursorFloat(c, "_QTYRETURNED");
        row.QTYBALANCE = cursorFloat(c, "_QTYBALANCE");
        row.BASEDOCAMNT = cursorFloat(c, "_BASEDOCAMNT");
        row.BASEDOCBAL = cursorFloat(c, "_BASEDOCBAL");
        row.BASEPAYAMNT = cursorFloat(c, "_BASEPAYAMNT");
        row.BASEPAYDISC = cursorFloat(c, "_BASEPAYDISC");
        row.DIMENSIONS = cursorFloat(c, "_DIMENSIONS");
        row.DRCR = cursorString(c, "_DRCR");
        row.TOTALDISCOUNT = cursorFloat(c, "_TOTALDISCOUNT");
        row.FINALTOTAL = cursorFloat(c, "_FINALTOTAL");
        row.MANPROFIT = cursorFloat(c, "_MANPROFIT");
        row.MANDISCOUNT = cursorFloat(c, "_MANDISCOUNT");
        row.MANVAT = cursorFloat(c, "_MANVAT");
        row.MANTOTAL = cursorFloat(c, "_MANTOTAL");
        row.ONHAND = cursorFloat(c, "_ONHAND");
        row.AVGWEEKSALE = cursorFloat(c, "_AVGWEEKSALE");
        row.AvgCostExcl = cursorFloat(c, "_AVGCOSTEXCL");
        row.AvgCostIncl = cursorFloat(c, "_AVGCOSTINCL");
        row.Supervisor2 = cursorString(c, "_Supervisor2");
        row.RebAvgAmnt = cursorFloat(c, "_RebAvgAmnt");
        row.Variant = cursorString(c, "_Variant");
        row.SourceBranch = cursorString(c, "_SourceBranch");
        row.BasePrice = cursorFloat(c, "_BasePrice");
        row.BasePriceCode = cursorString(c, "_BasePriceCode");
        row.PriceChange = cursorString(c, "_PriceChange");
        row.SaleGroup = cursorString(c, "_SaleGroup");
        row.ManQty = cursorFloat(c, "_ManQty");
        row.ManPrice = cursorFloat(c, "_ManPrice");
        row.DispatchBranch = cursorString(c, "_DispatchBranch");
        row.DispatchBox = cursorInt(c, "_DispatchBox");
        row.LoyaltyPnts = cursorInt(c, "_LoyaltyPnts");
        row.SplitCode = cursorInt(c, "_SplitCode");
        row.SplitQty = cursorInt(c, "_SplitQty");
        row.SplitUnits = cursorInt(c, "_SplitUnits");
        row.SplitPriceExcl = cursorFloat(c, "_SplitPriceExcl");
        row.SplitPriceIncl = cursorFloat(c, "_SplitPriceIncl");
        row.DispatchID = cursorInt(c, "COLUMN_DispatchID");
        row.SizeItem = cursorString(c, "COLUMN_SizeItem");
        row.SizeCode = cursorString(c, "COLUMN_SizeCode");
        row.LineNotes = cursorString(c, "COLUMN_LineNotes");
        row.DispatchItem = cursorString(c, "_DispatchItem");
        row.DelMthd = cursorString(c, "COLUMN_DelMthd");
        row.PickQty = cursorFloat(c, "_PickQty");
        row.PickBox = cursorInt(c, "_PickBox");
        return row;
    }

    /**
     * Import link values; BASETXTP and BASEDOC go to the COLUMN_ names.
     */
    private static ContentValues toValues(DOCImports row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_TXTP", row.TXTP);
        values.put("_docno", row.DOCNO);
        values.put("COLUMN_BaseTxTp", row.BASETXTP);
        values.put("COLUMN_BaseDoc", row.BASEDOC);
        // The write time is stamped here rather than taken from the model.
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Reads the link back, with recID from _recid.
     */
    private static DOCImports cursorToDOCImports(Cursor c) {
        DOCImports row = new DOCImports();
        row.recID = cursorInt(c, "_recid");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.TXTP = cursorString(c, "_TXTP");
        row.DOCNO = cursorString(c, "_docno");
        row.BASETXTP = cursorString(c, "COLUMN_BaseTxTp");
        row.BASEDOC = cursorString(c, "COLUMN_BaseDoc");
        return row;
    }

    /**
     * Writes every header field except recID; the four key fields are among them, so an upsert
     * rewrites them with the same values.
     */
    private static ContentValues toValues(DOCHeader row) {
        ContentValues values = new ContentValues();
        values.put("_tillno", row.TILLNO);
        values.put("_Transport", row.Transport);
        // DEBGROUPCODE and PREAUTHRECID go to the COLUMN_-prefixed columns.
        values.put("COLUMN_DEBGROUPCODE", row.DEBGROUPCODE);
        values.put("COLUMN_PREAUTHRECID", row.PREAUTHRECID);
        values.put("_EMPTY_TILL", row.EMPTY_TILL);
        values.put("_TXTP", row.TXTP);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_docno", row.DOCNO);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("_TRANDATE", row.TRANDATE);
        values.put("_TRANTIME", row.TRANTIME);
        values.put("_name", row.NAME);
        values.put("_ADDRESS1", row.ADDRESS1);
        values.put("_ADDRESS2", row.ADDRESS2);
        values.put("_ADDRESS3", row.ADDRESS3);
        values.put("_ADDRESS4", row.ADDRESS4);
        values.put("_CONTACT", row.CONTACT);
        values.put("_TELEPHONE", row.TELEPHONE);
        values.put("_FAX", row.FAX);
        values.put("_VATNUMBER", row.VATNUMBER);
        values.put("_SALESREP", row.SALESREP);
        values.put("_REFERENCE", row.REFERENCE);
        values.put("_BASETYPE", row.BASETYPE);
        values.put("_BASEREF", row.BASEREF);
        values.put("_VATINDICATOR", row.VATINDICATOR);
        values.put("_DOCDISCOUNT", row.DOCDISCOUNT);
        values.put("_TOTALVAT", row.TOTALVAT);
        values.put("_TOTALEXCL", row.TOTALEXCL);
        values.put("_TOTALINCL", row.TOTALINCL);
        values.put("_TOTALTAXABLE", row.TOTALTAXABLE);
        values.put("_TOTALEXEMPT", row.TOTALEXEMPT);
        values.put("_TOTALCOSTEXCL", row.TOTALCOSTEXCL);
        values.put("_TOTALCOSTINCL", row.TOTALCOSTINCL);
        values.put("_PROFIT", row.PROFIT);
        values.put("_AP", row.AP);
        values.put("_WH", row.WH);
        values.put("_PAYMENTDATE", row.PAYMENTDATE);
        values.put("_DETAILS", row.DETAILS);
        values.put("_NOTES", row.NOTES);
        values.put("_DELIVERYMETHOD", row.DELIVERYMETHOD);
        values.put("_DELIVERYDATE", row.DELIVERYDATE);
        values.put("_DISPATCH", row.DISPATCH);
        values.put("_CASH", row.CASH);
        values.put("_CHEQUES", row.CHEQUES);
        values.put("_CREDITCARDS", row.CREDITCARDS);
        values.put("_VOUCHERS", row.VOUCHERS);
        values.put("_TRANSFERS", row.TRANSFERS);
        values.put("_TENDERAMOUNT1", row.TENDERAMOUNT1);
        values.put("_TENDERAMOUNT2", row.TENDERAMOUNT2);
        values.put("_TENDERAMOUNT3", row.TENDERAMOUNT3);
        values.put("_TENDERAMOUNT4", row.TENDERAMOUNT4);
        values.put("_TENDERED", row.TENDERED);
        values.put("_TENDERCHANGE", row.TENDERCHANGE);
        values.put("_ROUNDINGDOWN", row.ROUNDINGDOWN);
        values.put("_ROUNDINGUP", row.ROUNDINGUP);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        values.put("_CASHUPNUMBER", row.CASHUPNUMBER);
        values.put("_CASHUPDATE", row.CASHUPDATE);
        values.put("_CASHUPTIME", row.CASHUPTIME);
        values.put("_UFIELD1", row.UFIELD1);
        values.put("_UFIELD2", row.UFIELD2);
        values.put("_UFIELD3", row.UFIELD3);
        values.put("_UFIELD4", row.UFIELD4);
        values.put("_UNALLOCATED", row.UNALLOCATED);
        values.put("_RETURNINVOICE", row.RETURNINVOICE);
        values.put("_DEPOSIT", row.DEPOSIT);
        values.put("_PAID", row.PAID);
        values.put("_BALANCE", row.BALANCE);
        values.put("_REFINV", row.REFINV);
        values.put("_ORDERBY", row.ORDERBY);
        values.put("_PURCHASEORDER", row.PURCHASEORDER);
        values.put("_TERMDAYS", row.TERMDAYS);
        values.put("_STATUS", row.STATUS);
        values.put("_PRINTCOUNT", row.PRINTCOUNT);
        values.put("_SBO_TIMESTAMP", row.SBO_TIMESTAMP);
        values.put("_DELIVERYADDRESS1", row.DELIVERYADDRESS1);
        values.put("_DELIVERYADDRESS2", row.DELIVERYADDRESS2);
        values.put("_DELIVERYADDRESS3", row.DELIVERYADDRESS3);
        values.put("_DELIVERYADDRESS4", row.DELIVERYADDRESS4);
        values.put("_EODDATE", row.EODDATE);
        values.put("_SUPERVISOR", row.SUPERVISOR);
        values.put("_SAPDOCNO", row.SAPDOCNO);
        values.put("_SERVERSTATUS", row.SERVERSTATUS);
        values.put("_SERVERDATE", row.SERVERDATE);
        values.put("_SERVERTIME", row.SERVERTIME);
        values.put("_DCURR", row.DCURR);
        values.put("_D030", row.D030);
        values.put("_D060", row.D060);
        values.put("_D090", row.D090);
        values.put("_D120", row.D120);
        values.put("_D150", row.D150);
        values.put("_D180", row.D180);
        values.put("_DOVER", row.DOVER);
        values.put("_TOTALLINEDISC", row.TOTALLINEDISC);
        values.put("_TOTALREBAMNT", row.TOTALREBAMNT);
        values.put("_WEIGHT", row.WEIGHT);
        values.put("_CASES", row.CASES);
        values.put("_PALLETS", row.PALLETS);
        values.put("_DIMENSIONS", row.DIMENSIONS);
        values.put("_DRCR", row.DRCR);
        values.put("_DETAILLINES", row.DETAILLINES);
        values.put("_TOTALDISCOUNT", row.TOTALDISCOUNT);
        values.put("_FINALTOTAL", row.FINALTOTAL);
        values.put("_MANPROFIT", row.MANPROFIT);
        values.put("_MANDISCOUNT", row.MANDISCOUNT);
        values.put("_MANVAT", row.MANVAT);
        values.put("_MANTOTAL", row.MANTOTAL);
        values.put("_VERSION", row.VERSION);
        values.put("_SCANUSER", row.SCANUSER);
        values.put("_SCANDATE", row.SCANDATE);
        values.put("_SCANTIME", row.SCANTIME);
        values.put("_SourceBranch", row.SourceBranch);
        values.put("_InUse", row.InUse);
        values.put("_CellPhone", row.CellPhone);
        values.put("_DocDiscVAT", row.DocDiscVAT);
        values.put("_DropSafe", row.DropSafe);
        values.put("_DispatchBranch", row.DispatchBranch);
        values.put("_OnlineAccount", row.OnlineAccount);
        values.put("_Wallets", row.Wallets);
        return values;
    }

    /**
     * Mirrors toValues(DOCHeader) with recID from _recid.
     */
    private static DOCHeader cursorToDOCHeader(Cursor c) {
        DOCHeader row = new DOCHeader();
        row.recID = cursorInt(c, "_recid");
        row.TILLNO = cursorString(c, "_tillno");
        row.Transport = cursorFloat(c, "_Transport");
        row.DEBGROUPCODE = cursorString(c, "COLUMN_DEBGROUPCODE");
        row.PREAUTHRECID = cursorInt(c, "COLUMN_PREAUTHRECID");
        row.EMPTY_TILL = cursorString(c, "_EMPTY_TILL");
        row.TXTP = cursorString(c, "_TXTP");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.DOCNO = cursorString(c, "_docno");
        row.ACCOUNT = cursorString(c, "_ACCOUNT");
        row.TRANDATE = cursorString(c, "_TRANDATE");
        row.TRANTIME = cursorString(c, "_TRANTIME");
        row.NAME = cursorString(c, "_name");
        row.ADDRESS1 = cursorString(c, "_ADDRESS1");
        row.ADDRESS2 = cursorString(c, "_ADDRESS2");
        row.ADDRESS3 = cursorString(c, "_ADDRESS3");
        row.ADDRESS4 = cursorString(c, "_ADDRESS4");
        row.CONTACT = cursorString(c, "_CONTACT");
        row.TELEPHONE = cursorString(c, "_TELEPHONE");
        row.FAX = cursorString(c, "_FAX");
        row.VATNUMBER = cursorString(c, "_VATNUMBER");
        row.SALESREP = cursorString(c, "_SALESREP");
        row.REFERENCE = cursorString(c, "_REFERENCE");
        row.BASETYPE = cursorString(c, "_BASETYPE");
        row.BASEREF = cursorString(c, "_BASEREF");
        row.VATINDICATOR = cursorString(c, "_VATINDICATOR");
        row.DOCDISCOUNT = cursorFloat(c, "_DOCDISCOUNT");
        row.TOTALVAT = cursorFloat(c, "_TOTALVAT");
        row.TOTALEXCL = cursorFloat(c, "_TOTALEXCL");
        row.TOTALINCL = cursorFloat(c, "_TOTALINCL");
        row.TOTALTAXABLE = cursorFloat(c, "_TOTALTAXABLE");
        row.TOTALEXEMPT = cursorFloat(c, "_TOTALEXEMPT");
        row.TOTALCOSTEXCL = cursorFloat(c, "_TOTALCOSTEXCL");
        row.TOTALCOSTINCL = cursorFloat(c, "_TOTALCOSTINCL");
        row.PROFIT = cursorFloat(c, "_PROFIT");
        row.AP = cursorInt(c, "_AP");
        row.WH = cursorString(c, "_WH");
        row.PAYMENTDATE = cursorString(c, "_PAYMENTDATE");
        row.DETAILS = cursorString(c, "_DETAILS");
        row.NOTES = cursorString(c, "_NOTES");
        row.DELIVERYMETHOD = cursorString(c, "_DELIVERYMETHOD");
        row.DELIVERYDATE = cursorString(c, "_DELIVERYDATE");
        row.DISPATCH = cursorString(c, "_DISPATCH");
        row.CASH = cursorFloat(c, "_CASH");
        row.CHEQUES = cursorFloat(c, "_CHEQUES");
        row.CREDITCARDS = cursorFloat(c, "_CREDITCARDS");
        row.VOUCHERS = cursorFloat(c, "_VOUCHERS");
        row.TRANSFERS = cursorFloat(c, "_TRANSFERS");
        row.TENDERAMOUNT1 = cursorFloat(c, "_TENDERAMOUNT1");
        row.TENDERAMOUNT2 = cursorFloat(c, "_TENDERAMOUNT2");
        row.TENDERAMOUNT3 = cursorFloat(c, "_TENDERAMOUNT3");
        row.TENDERAMOUNT4 = cursorFloat(c, "_TENDERAMOUNT4");
        row.TENDERED = cursorFloat(c, "_TENDERED");
        row.TENDERCHANGE = cursorFloat(c, "_TENDERCHANGE");
        row.ROUNDINGDOWN = cursorFloat(c, "_ROUNDINGDOWN");
        row.ROUNDINGUP = cursorFloat(c, "_ROUNDINGUP");
        row.DTODATE = cursorString(c, "_DTODATE");
        row.DTOTIME = cursorString(c, "_DTOTIME");
        row.DTOUSER = cursorString(c, "_DTOUSER");
        row.DTOMACID = cursorString(c, "_DTOMACID");
        // _CASHUPNUMBER is an INT column here, so it is read with cursorInt.
        row.CASHUPNUMBER = cursorInt(c, "_CASHUPNUMBER");
        row.CASHUPDATE = cursorString(c, "_CASHUPDATE");
        row.CASHUPTIME = cursorString(c, "_CASHUPTIME");
        row.UFIELD1 = cursorString(c, "_UFIELD1");
        row.UFIELD2 = cursorString(c, "_UFIELD2");
        row.UFIELD3 = cursorString(c, "_UFIELD3");
        row.UFIELD4 = cursorString(c, "_UFIELD4");
        row.UNALLOCATED = cursorString(c, "_UNALLOCATED");
        row.RETURNINVOICE = cursorString(c, "_RETURNINVOICE");
        row.DEPOSIT = cursorFloat(c, "_DEPOSIT");
        row.PAID = cursorFloat(c, "_PAID");
        row.BALANCE = cursorFloat(c, "_BALANCE");
        row.REFINV = cursorString(c, "_REFINV");
        row.ORDERBY = cursorString(c, "_ORDERBY");
        row.PURCHASEORDER = cursorString(c, "_PURCHASEORDER");
        row.TERMDAYS = cursorInt(c, "_TERMDAYS");
        row.STATUS = cursorString(c, "_STATUS");
        row.PRINTCOUNT = cursorInt(c, "_PRINTCOUNT");
        row.SBO_TIMESTAMP = cursorString(c, "_SBO_TIMESTAMP");
        row.DELIVERYADDRESS1 = cursorString(c, "_DELIVERYADDRESS1");
        row.DELIVERYADDRESS2 = cursorString(c, "_DELIVERYADDRESS2");
        row.DELIVERYADDRESS3 = cursorString(c, "_DELIVERYADDRESS3");
        row.DELIVERYADDRESS4 = cursorString(c, "_DELIVERYADDRESS4");
        row.EODDATE = cursorString(c, "_EODDATE");
        row.SUPERVISOR = cursorString(c, "_SUPERVISOR");
        row.SAPDOCNO = cursorString(c, "_SAPDOCNO");
        row.SERVERSTATUS = cursorString(c, "_SERVERSTATUS");
        row.SERVERDATE = cursorString(c, "_SERVERDATE");
        row.SERVERTIME = cursorString(c, "_SERVERTIME");
        row.DCURR = cursorFloat(c, "_DCURR");
        row.D030 = cursorFloat(c, "_D030");
        row.D060 = cursorFloat(c, "_D060");
        row.D090 = cursorFloat(c, "_D090");
        row.D120 = cursorFloat(c, "_D120");
        row.D150 = cursorFloat(c, "_D150");
        row.D180 = cursorFloat(c, "_D180");
        row.DOVER = cursorFloat(c, "_DOVER");
        row.TOTALLINEDISC = cursorFloat(c, "_TOTALLINEDISC");
        row.TOTALREBAMNT = cursorFloat(c, "_TOTALREBAMNT");
        row.WEIGHT = cursorFloat(c, "_WEIGHT");
        row.CASES = cursorFloat(c, "_CASES");
        row.PALLETS = cursorFloat(c, "_PALLETS");
        row.DIMENSIONS = cursorFloat(c, "_DIMENSIONS");
        row.DRCR = cursorString(c, "_DRCR");
        row.DETAILLINES = cursorInt(c, "_DETAILLINES");
        row.TOTALDISCOUNT = cursorFloat(c, "_TOTALDISCOUNT");
        row.FINALTOTAL = cursorFloat(c, "_FINALTOTAL");
        row.MANPROFIT = cursorFloat(c, "_MANPROFIT");
        row.MANDISCOUNT = cursorFloat(c, "_MANDISCOUNT");
        row.MANVAT = cursorFloat(c, "_MANVAT");
        row.MANTOTAL = cursorFloat(c, "_MANTOTAL");
        row.VERSION = cursorString(c, "_VERSION");
        row.SCANUSER = cursorString(c, "_SCANUSER");
        row.SCANDATE = cursorString(c, "_SCANDATE");
        row.SCANTIME = cursorString(c, "_SCANTIME");
        row.SourceBranch = cursorString(c, "_SourceBranch");
        row.InUse = cursorString(c, "_InUse");
        row.CellPhone = cursorString(c, "_CellPhone");
        row.DocDiscVAT = cursorFloat(c, "_DocDiscVAT");
        row.DropSafe = cursorFloat(c, "_DropSafe");
        row.DispatchBranch = cursorString(c, "_DispatchBranch");
        row.OnlineAccount = cursorString(c, "_OnlineAccount");
        row.Wallets = cursorFloat(c, "_Wallets");
        return row;
    }

    /**
     * Payment staging row; every field but RecID is written, including the card-terminal _CC
     * fields.
     */
    private static ContentValues toValues(TempPayments row) {
        ContentValues values = new ContentValues();
        values.put("_PAYCODE", row.PAYCODE);
        values.put("_TXTP", row.TXTP);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_tillno", row.TILLNO);
        values.put("_LINENO", row.LINENO);
        values.put("_docno", row.DOCNO);
        values.put("_CHEQNO", row.CHEQNO);
        values.put("_CHEQDATE", row.CHEQDATE);
        values.put("_CHEQACCNO", row.CHEQACCNO);
        values.put("_CHEQNAME", row.CHEQNAME);
        values.put("_CHEQBANK", row.CHEQBANK);
        values.put("_CARDNO", row.CARDNO);
        values.put("_CARDNAME", row.CARDNAME);
        values.put("_CARDTYPE", row.CARDTYPE);
        values.put("_CARDEXPDATE", row.CARDEXPDATE);
        values.put("_CARDBUDGET", row.CARDBUDGET);
        values.put("_PHONE", row.PHONE);
        values.put("_IDNO", row.IDNO);
        values.put("_AMOUNT", row.AMOUNT);
        values.put("_AUTHCODE", row.AUTHCODE);
        values.put("_BATCHNO", row.BATCHNO);
        values.put("_SUPERVISOR", row.SUPERVISOR);
        values.put("_STATUS", row.STATUS);
        values.put("_VOUCHERNO", row.VOUCHERNO);
        values.put("_VOUCHERBRANCH", row.VOUCHERBRANCH);
        values.put("_VOUCHEREXPDATE", row.VOUCHEREXPDATE);
        values.put("_VOUCHDATE", row.VOUCHDATE);
        values.put("_VOUCHNAME", row.VOUCHNAME);
        values.put("_VOUCHAMOUNT", row.VOUCHAMOUNT);
        values.put("_VOUCHERTYPE", row.VOUCHERTYPE);
        // CASHUPNUMBER goes into a text column in this table.
        values.put("_CASHUPNUMBER", row.CASHUPNUMBER);
        values.put("_SOURCEBRANCH", row.SOURCEBRANCH);
        values.put("_CASHUPDATE", row.CASHUPDATE);
        values.put("_CASHUPTIME", row.CASHUPTIME);
        values.put("_TRANDATE", row.TRANDATE);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("_CCTerminalID", row.CCTerminalID);
        values.put("_CCSessionID", row.CCSessionID);
        values.put("_CCAcceptorID", row.CCAcceptorID);
        values.put("_CCAuthID", row.CCAuthID);
        values.put("_CCRRN", row.CCRRN);
        values.put("_CCTxanID", row.CCTxanID);
        values.put("_CCMerchantID", row.CCMerchantID);
        values.put("_CCMerchantRef", row.CCMerchantRef);
        values.put("_CCUUID", row.CCUUID);
        values.put("_CCPOSEntry", row.CCPOSEntry);
        values.put("_CCPinStatement", row.CCPinStatement);
        values.put("_CCEMVAppLabel", row.CCEMVAppLabel);
        values.put("_CCEMVAID", row.CCEMVAID);
        values.put("_CCEMVTVR", row.CCEMVTVR);
        values.put("_CCEMVTSI", row.CCEMVTSI);
        values.put("_CCEMVTC", row.CCEMVTC);
        return values;
    }

    /**
     * Mirrors toValues(TempPayments) with RecID from _recid.
     */
    private static TempPayments cursorToTempPayments(Cursor c) {
        TempPayments row = new TempPayments();
        row.RecID = cursorInt(c, "_recid");
        row.PAYCODE = cursorString(c, "_PAYCODE");
        row.TXTP = cursorString(c, "_TXTP");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.TILLNO = cursorString(c, "_tillno");
        row.LINENO = cursorInt(c, "_LINENO");
        row.DOCNO = cursorString(c, "_docno");
        row.CHEQNO = cursorString(c, "_CHEQNO");
        row.CHEQDATE = cursorString(c, "_CHEQDATE");
        row.CHEQACCNO = cursorString(c, "_CHEQACCNO");
        row.CHEQNAME = cursorString(c, "_CHEQNAME");
        row.CHEQBANK = cursorString(c, "_CHEQBANK");
        row.CARDNO = cursorString(c, "_CARDNO");
        row.CARDNAME = cursorString(c, "_CARDNAME");
        row.CARDTYPE = cursorString(c, "_CARDTYPE");
        row.CARDEXPDATE = cursorString(c, "_CARDEXPDATE");
        row.CARDBUDGET = cursorInt(c, "_CARDBUDGET");
        row.PHONE = cursorString(c, "_PHONE");
        row.IDNO = cursorString(c, "_IDNO");
        row.AMOUNT = cursorFloat(c, "_AMOUNT");
        row.AUTHCODE = cursorString(c, "_AUTHCODE");
        row.BATCHNO = cursorString(c, "_BATCHNO");
        row.SUPERVISOR = cursorString(c, "_SUPERVISOR");
        row.STATUS = cursorString(c, "_STATUS");
        row.VOUCHERNO = cursorString(c, "_VOUCHERNO");
        row.VOUCHERBRANCH = cursorString(c, "_VOUCHERBRANCH");
        row.VOUCHEREXPDATE = cursorString(c, "_VOUCHEREXPDATE");
        row.VOUCHDATE = cursorString(c, "_VOUCHDATE");
        row.VOUCHNAME = cursorString(c, "_VOUCHNAME");
        row.VOUCHAMOUNT = cursorFloat(c, "_VOUCHAMOUNT");
        row.VOUCHERTYPE = cursorString(c, "_VOUCHERTYPE");
        // In TempPayments the cash-up number is text and is read as a string, unlike the INT
        // column of DOCHeader.
        row.CASHUPNUMBER = cursorString(c, "_CASHUPNUMBER");
        row.SOURCEBRANCH = cursorString(c, "_SOURCEBRANCH");
        row.CASHUPDATE = cursorString(c, "_CASHUPDATE");
        row.CASHUPTIME = cursorString(c, "_CASHUPTIME");
        row.TRANDATE = cursorString(c, "_TRANDATE");
        row.ACCOUNT = cursorString(c, "_ACCOUNT");
        row.CCTerminalID = cursorString(c, "_CCTerminalID");
        row.CCSessionID = cursorString(c, "_CCSessionID");
        row.CCAcceptorID = cursorString(c, "_CCAcceptorID");
        row.CCAuthID = cursorString(c, "_CCAuthID");
        row.CCRRN = cursorString(c, "_CCRRN");
        row.CCTxanID = cursorInt(c, "_CCTxanID");
        row.CCMerchantID = cursorString(c, "_CCMerchantID");
        row.CCMerchantRef = cursorString(c, "_CCMerchantRef");
        row.CCUUID = cursorString(c, "_CCUUID");
        row.CCPOSEntry = cursorString(c, "_CCPOSEntry");
        row.CCPinStatement = cursorString(c, "_CCPinStatement");
        row.CCEMVAppLabel = cursorString(c, "_CCEMVAppLabel");
        row.CCEMVAID = cursorString(c, "_CCEMVAID");
        row.CCEMVTVR = cursorString(c, "_CCEMVTVR");
        row.CCEMVTSI = cursorString(c, "_CCEMVTSI");
        row.CCEMVTC = cursorString(c, "_CCEMVTC");
        return row;
    }

    /**
     * Serial row values; RecID is not written.
     */
    private static ContentValues toValues(TempSerials row) {
        ContentValues values = new ContentValues();
        values.put("_tillno", row.TILLNO);
        values.put("_TXTP", row.TXTP);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_docno", row.DOCNO);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("_TRANDATE", row.TRANDATE);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_SerialNo", row.SerialNo);
        values.put("_LinkedSerialNo", row.LinkedSerialNo);
        values.put("_LINENO", row.LINENO);
        return values;
    }

    /**
     * Reads a serial row back with RecID from _recid.
     */
    private static TempSerials cursorToTempSerials(Cursor c) {
        TempSerials row = new TempSerials();
        row.RecID = cursorInt(c, "_recid");
        row.TILLNO = cursorString(c, "_tillno");
        row.TXTP = cursorString(c, "_TXTP");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.DOCNO = cursorString(c, "_docno");
        row.ACCOUNT = cursorString(c, "_ACCOUNT");
        row.TRANDATE = cursorString(c, "_TRANDATE");
        row.STOCKCODE = cursorString(c, "_STOCKCODE");
        row.LINKCODE = cursorString(c, "_LINKCODE");
        row.SerialNo = cursorString(c, "_SerialNo");
        row.LinkedSerialNo = cursorString(c, "_LinkedSerialNo");
        row.LINENO = cursorInt(c, "_LINENO");
        return row;
    }

    /**
     * Form group: GROUP to _GROUP, NAME to _name.
     */
    private static ContentValues toValues(GENFORMGROUP row) {
        ContentValues values = new ContentValues();
        values.put("_GROUP", row.GROUP);
        values.put("_name", row.NAME);
        return values;
    }

    /**
     * Form link values; DESCRIPTION goes to COLUMN_DESCRIPTION.
     */
    private static ContentValues toValues(GENFORMURL row) {
        ContentValues values = new ContentValues();
        values.put("_LINENO", row.LINENO);
        values.put("_GROUP", row.GROUP);
        values.put("_TITLE", row.TITLE);
        values.put("COLUMN_DESCRIPTION", row.DESCRIPTION);
        values.put("_URL", row.URL);
        return values;
    }

    /**
     * Combo header values, with the model's own _DTO stamp fields.
     */
    private static ContentValues toValues(PROMO_COMBO_HDR row) {
        ContentValues values = new ContentValues();
        values.put("COLUMN_COMBONO", row.COMBONO);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("COLUMN_DESCRIPTION", row.DESCRIPTION);
        values.put("_STATUS", row.STATUS);
        values.put("COLUMN_FROMDATE", row.FROMDATE);
        values.put("COLUMN_TODATE", row.TODATE);
        values.put("_SELLEXCL", row.SELLEXCL);
        values.put("_SELLINCL", row.SELLINCL);
        values.put("_COSTEXCL", row.COSTEXCL);
        values.put("_COSTINCL", row.COSTINCL);
        values.put("COLUMN_DEFSELLEXCL", row.DEFSELLEXCL);
        values.put("COLUMN_DEFSELLINCL", row.DEFSELLINCL);
        values.put("COLUMN_MAXCUST", row.MAXCUST);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Combo member line values; the model's totals are stored as given, not recomputed.
     */
    private static ContentValues toValues(PROMO_COMBO_PRICE row) {
        ContentValues values = new ContentValues();
        values.put("COLUMN_COMBONO", row.COMBONO);
        values.put("_co", row.CO);
        values.put("_STATUS", row.STATUS);
        values.put("_branch", row.BRANCH);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_VARIANTCODE", row.VARIANTCODE);
        values.put("COLUMN_DESCRIPTION", row.DESCRIPTION);
        values.put("_QUANTITY", row.QUANTITY);
        values.put("COLUMN_GRIDQTY", row.GRIDQTY);
        values.put("_SELLEXCL", row.SELLEXCL);
        values.put("_SELLINCL", row.SELLINCL);
        values.put("_COSTEXCL", row.COSTEXCL);
        values.put("_COSTINCL", row.COSTINCL);
        values.put("COLUMN_TOTCOSTEXCL", row.TOTCOSTEXCL);
        values.put("COLUMN_TOTCOSTINCL", row.TOTCOSTINCL);
        values.put("_TOTALEXCL", row.TOTALEXCL);
        values.put("_TOTALINCL", row.TOTALINCL);
        values.put("COLUMN_DEFSELLEXCL", row.DEFSELLEXCL);
        values.put("COLUMN_DEFSELLINCL", row.DEFSELLINCL);
        values.put("COLUMN_PERCOFTOTAL", row.PERCOFTOTAL);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Contract price line values.
     */
    private static ContentValues toValues(STKCprDet row) {
        ContentValues values = new ContentValues();
        values.put("_CPRNO", row.CPRNO);
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_DESCRIPTION1", row.DESCRIPTION1);
        values.put("_FROMQTY", row.FROMQTY);
        values.put("_TOQTY", row.TOQTY);
        values.put("_PRCODE", row.PRCODE);
        values.put("_DISCOUNTPERC", row.DISCOUNTPERC);
        values.put("_PRICEINCL", row.PRICEINCL);
        values.put("_PRICEEXCL", row.PRICEEXCL);
        values.put("_MAXQTY", row.MAXQTY);
        values.put("_FREESTOCKCODE", row.FREESTOCKCODE);
        values.put("_FREELINKCODE", row.FREELINKCODE);
        // FREEDESCRIPTION1 is written to the column spelled _FREEDESCRIPTION01.
        values.put("_FREEDESCRIPTION01", row.FREEDESCRIPTION1);
        values.put("_FREEQTY", row.FREEQTY);
        values.put("_FREEPER", row.FREEPER);
        values.put("_LASTCOSTEXCL", row.LASTCOSTEXCL);
        values.put("_AVGCOSTEXCL", row.AVGCOSTEXCL);
        values.put("_BUYCOSTEXCL", row.BUYCOSTEXCL);
        values.put("_REBAMNT", row.REBAMNT);
        values.put("_SALESQTY", row.SALESQTY);
        values.put("_SALESEXCL", row.SALESEXCL);
        values.put("_PAGENO", row.PAGENO);
        values.put("_SCALERANGE", row.SCALERANGE);
        values.put("_MINBUY", row.MINBUY);
        values.put("_SPOTNO", row.SPOTNO);
        values.put("_UNITS", row.Units);
        values.put("_VATCODE", row.VATCode);
        values.put("_LastCostIncl", row.LastCostIncl);
        values.put("_AVGCOSTINCL", row.AvgCostIncl);
        values.put("_BUYCOSTINCL", row.BuyCostIncl);
        values.put("_SalesCostExcl", row.SalesCostExcl);
        values.put("_SalesVAT", row.SalesVAT);
        values.put("_SalesIncl", row.SalesIncl);
        values.put("_SalesProfit", row.SalesProfit);
        values.put("_SalesRebate", row.SalesRebate);
        values.put("_ProductionDate", row.ProductionDate);
        values.put("_DealRangeDays", row.DealRangeDays);
        values.put("_LoyaltyPnts", row.LoyaltyPnts);
        values.put("_PriceDiscount", row.PriceDiscount);
        values.put("_VoucherDiscount", row.VoucherDiscount);
        values.put("_Scale", row.Scale);
        values.put("_PriceRule", row.PriceRule);
        values.put("COLUMN_CPRTYPE", row.CPRTYPE);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Contract account values; BRANCH goes to _branch.
     */
    private static ContentValues toValues(PROMO_CONTRACT_SUPPLIER row) {
        ContentValues values = new ContentValues();
        values.put("_CPRNO", row.CPRNO);
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_ACCOUNT", row.ACCOUNT);
        values.put("_PRICECODE", row.PRICECODE);
        values.put("COLUMN_COSTPLUS", row.COSTPLUS);
        values.put("COLUMN_COSTPLUSF", row.COSTPLUSF);
        values.put("COLUMN_SELLPLUS", row.SELLPLUS);
        values.put("COLUMN_SELLMINUS", row.SELLMINUS);
        values.put("COLUMN_ALLOWPROMO", row.ALLOWPROMO);
        values.put("COLUMN_EXCLUDEACC", row.EXCLUDEACC);
        values.put("COLUMN_EXCLUDETENDER", row.EXCLUDETENDER);
        values.put("COLUMN_SELLMINUSPROMO", row.SELLMINUSPROMO);
        values.put("COLUMN_SELLPLUSPROMO", row.SELLPLUSPROMO);
        values.put("_DISCOUNT", row.DISCOUNT);
        values.put("COLUMN_FORCEPRICE", row.FORCEPRICE);
        values.put("_PriceRule", row.PriceRule);
        values.put("COLUMN_CPRTYPE", row.CPRTYPE);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Variant promotion header values.
     */
    private static ContentValues toValues(PROMO_VARIANT_HDR row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("_STATUS", row.STATUS);
        values.put("_VARIANTPROMO", row.VARIANTPROMO);
        values.put("COLUMN_DESCRIPTION", row.DESCRIPTION);
        values.put("COLUMN_VARPROMTYPE", row.VARPROMTYPE);
        values.put("COLUMN_FROMDATE", row.FROMDATE);
        values.put("COLUMN_TODATE", row.TODATE);
        values.put("_DTODATE", row.DTODATE);
        values.put("_DTOTIME", row.DTOTIME);
        values.put("_DTOUSER", row.DTOUSER);
        values.put("_DTOMACID", row.DTOMACID);
        return values;
    }

    /**
     * Variant price band values; no company or branch, as the table has none.
     */
    private static ContentValues toValues(PROMO_VARIANT_PRICE row) {
        ContentValues values = new ContentValues();
        values.put("_STATUS", row.STATUS);
        values.put("_VARIANTPROMO", row.VARIANTPROMO);
        values.put("_VARIANTCODE", row.VARIANTCODE);
        values.put("_FROMQTY", row.FROMQTY);
        values.put("_TOQTY", row.TOQTY);
        values.put("COLUMN_PERQTY", row.PERQTY);
        values.put("COLUMN_ORIGSELLEXCL", row.ORIGSELLEXCL);
        values.put("COLUMN_ORIGSELLINCL", row.ORIGSELLINCL);
        values.put("_PRICEEXCL", row.PRICEEXCL);
        values.put("_PRICEINCL", row.PRICEINCL);
        values.put("COLUMN_TOTAL_BUY_QTY", row.TOTAL_BUY_QTY);
        return values;
    }

    /**
     * Rep values; RepCode goes to _code and RepName to _name.
     */
    private static ContentValues toValues(SysSalesRep row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_code", row.RepCode);
        values.put("_name", row.RepName);
        values.put("_SAPREPCODE", row.SAPREPCODE);
        values.put("_EarnComm", row.EarnComm);
        values.put("_SALESCATEGORY", row.SalesCategory);
        return values;
    }

    /**
     * Alternate barcode values.
     */
    private static ContentValues toValues(STKAltBarcodes row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_BARCODE", row.BARCODE);
        values.put("_DESCRIPTION1", row.DESCRIPTION1);
        return values;
    }

    /**
     * Balance values.
     */
    private static ContentValues toValues(STKBalance row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKCODE", row.StockCode);
        values.put("_LINKCODE", row.LinkCode);
        values.put("_AP", row.AP);
        values.put("_WH", row.WH);
        values.put("_ONHAND", row.OnHand);
        values.put("COLUMN_SALESORDER", row.SalesOrder);
        values.put("COLUMN_PURORDER", row.PurOrder);
        values.put("COLUMN_LAYBYE", row.Laybye);
        values.put("COLUMN_CONSIGNMENT", row.Consignment);
        values.put("COLUMN_UNPACKED", row.Unpacked);
        values.put("COLUMN_INTRANSIT", row.Intransit);
        // Damaged goes to the DAMAGED column, which has no underscore.
        values.put("DAMAGED", row.Damaged);
        values.put("_DISPATCH", row.Dispatch);
        // Stamped with the current write time.
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Kit component values, stamped with the current time.
     */
    private static ContentValues toValues(STKKitMaster row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKCODE", row.StockCode);
        values.put("COLUMN_KITSTOCKCODE", row.KitStockCode);
        values.put("COLUMN_KITLINKCODE", row.KitLinkCode);
        values.put("COLUMN_KITQTY", row.KitQty);
        values.put("COLUMN_KITLINKQTY", row.KitLinkQty);
        values.put("COLUMN_KITUNITS", row.KitUnits);
        values.put("COLUMN_KITFIXEDCOST", row.KitFixedCost);
        values.put("COLUMN_KITWASTE", row.KitWaste);
        values.put("COLUMN_KITPRODITEM", row.KitProdItem);
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Stock master values.
     */
    private static ContentValues toValues(StkMaster row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKTYPE", row.StockType);
        values.put("_STOCKCODE", row.StockCode);
        values.put("_LINKCODE", row.LinkCode);
        values.put("_BARCODE", row.Barcode);
        values.put("_DESCRIPTION1", row.Description1);
        values.put("_DESCRIPTION2", row.Description2);
        values.put("_VATCODE", row.VatCode);
        // TaxRate fills _VATRATE.
        values.put("_VATRATE", row.TaxRate);
        values.put("_CUSTOM_VATRATE", row.CustomVATRate);
        values.put("_UNITS", row.Units);
        values.put("_PACKSIZE", row.PackSize);
        values.put("_SINGLES", row.Singles);
        values.put("_DeptCode", row.DeptCode);
        values.put("_SUPPCODE", row.SupplierCode);
        values.put("_Variant", row.Variant);
        values.put("_SubDept", row.SubDept);
        values.put("_WEIGHT", row.Weight);
        values.put("_Supplier", row.Supplier);
        values.put("_Category1", row.Category1);
        values.put("_Category2", row.Category2);
        values.put("_Category3", row.Category3);
        values.put("_Category4", row.Category4);
        values.put("_LinkedSerial", row.LinkedSerial);
        values.put("_SERIALTRACK", row.SerialTrack);
        values.put("_QtyDecimal", row.QtyDecimal);
        values.put("_CostDecimal", row.CostDecimal);
        values.put("_SellDecimal", row.SellDecimal);
        values.put("_COSTEXCL", row.CostExcl);
        values.put("_COSTINCL", row.CostIncl);
        values.put("_AVGCOSTEXCL", row.AvgCostExcl);
        values.put("_AVGCOSTINCL", row.AvgCostIncl);
        values.put("_BUYCOSTEXCL", row.BuyCostExcl);
        values.put("_BUYCOSTINCL", row.BuyCostIncl);
        values.put("_REBATEAvgExcl", row.AvgRebateExcl);
        values.put("_REBATELASTEXCL", row.LastRebateExcl);
        values.put("_PackCase", row.PackCase);
        values.put("_CasePall", row.CasePall);
        values.put("_ItemLength", row.ItemLength);
        values.put("_ItemBreadth", row.ItemBreadth);
        values.put("_ItemHeight", row.ItemHeight);
        values.put("_TileItem", row.TileItem);
        values.put("_KitFunction", row.KitFunction);
        values.put("_SeasonCode", row.SeasonCode);
        values.put("_ChangeSelling", row.ChangeSelling);
        values.put("_ScaleType", row.ScaleType);
        values.put("_ScaleItem", row.ScaleItem);
        values.put("_TILEGRADE", row.TileGrade);
        values.put("_Binlocation", row.Binlocation);
        values.put("_PurchaseItem", row.PurchaseItem);
        values.put("_SaleItem", row.SaleItem);
        values.put("_InventoryItem", row.InventoryItem);
        values.put("_PrintLabel", row.PrintLabel);
        values.put("_SCTemplate", row.SCTemplate);
        // Category00 fills the _Food column.
        values.put("_Food", row.Category00);
        values.put("_Descriptions", row.Descriptions);
        values.put("_KVI", row.KVI);
        values.put("_DivertCode", row.DivertCode);
        values.put("_STATUS", row.Status);
        values.put("_Manufacturer", row.Manufacturer);
        values.put("_ForeignBuyCost", row.ForeignBuyCost);
        values.put("_ForeignCCY", row.ForeignCCY);
        values.put("_GLSalesAcc", row.GLSalesAcc);
        values.put("_GLExpenseAcc", row.GLExpenseAcc);
        values.put("_KitPrint", row.KitPrint);
        values.put("_KitBuildPer", row.KitBuildPer);
        values.put("_TDSS", row.TDSS);
        values.put("_SellBelowCost", row.SellBelowCost);
        values.put("_Description3", row.Description3);
        values.put("_DefaultGP", row.DefaultGP);
        values.put("_AllowReturns", row.AllowReturns);
        values.put("_KitCostDesc1", row.KitCostDesc1);
        values.put("_KitCostDesc2", row.KitCostDesc2);
        values.put("_KitCostDesc3", row.KitCostDesc3);
        values.put("_KitCost1", row.KitCost1);
        values.put("_KitCost2", row.KitCost2);
        values.put("_KitCost3", row.KitCost3);
        values.put("_KitWastePerc", row.KitWastePerc);
        values.put("_BinlocMax", row.BinlocMax);
        values.put("_BinlocRate", row.BinlocRate);
        values.put("_GLPostGroup", row.GLPostGroup);
        values.put("_AvgSalesQty", row.AvgSalesQty);
        values.put("_ScalePrice", row.ScalePrice);
        values.put("_KitWeightTol", row.KitWeightTol);
        values.put("_FabricItem", row.FabricItem);
        values.put("_TILESIZE", row.TileSize);
        values.put("COLUMN_SizeItem", row.SizeItem);
        values.put("_WeightedItem", row.WeightedItem);
        values.put("_BestBeforeCode", row.BestBeforeCode);
        values.put("_PalletItem", row.PalletItem);
        values.put("_SplitCodeItem", row.SplitCodeItem);
        values.put("_TareWeight", row.TareWeight);
        values.put("_UNIPin", row.UNIPin);
        values.put("_KitCostFactor", row.KitCostFactor);
        values.put("_SellByDays", row.SellByDays);
        values.put("_DispatchItem", row.DispatchItem);
        values.put("_DispatchWH", row.DispatchWH);
        values.put("_ReportingItem", row.ReportingItem);
        values.put("_DCItem", row.DCItem);
        values.put("_CustomsGroup", row.CustomsGroup);
        values.put("_CustomsRate", row.CustomsRate);
        // The model's Excl and Incl fill _PRICEEXCL and _PRICEINCL.
        values.put("_PRICEEXCL", row.Excl);
        values.put("_PRICEINCL", row.Incl);
        values.put("_DefaultWH", row.DefaultWH);
        values.put("_ReOrderType", row.ReOrderType);
        values.put("COLUMN_PALLETQUANTITY", row.PalletQuantity);
        values.put("COLUMN_FABRICGRAMSSQM", row.FABRICGRAMSSQM);
        values.put("COLUMN_FABRICWIDTH", row.FABRICWIDTH);
        values.put("COLUMN_FABRICGRAMSMETER", row.FABRICGRAMSMETER);
        values.put("COLUMN_FABRICCOREWEIGHT", row.FABRICCOREWEIGHT);
        values.put("COLUMN_FABRICROLLS", row.FABRICROLLS);
        values.put("_SIZECODE", row.SIZECODE);
        values.put("COLUMN_COLORCODE", row.COLORCODE);
        values.put("COLUMN_SIZECOLORGRP", row.SIZECOLORGRP);
        values.put("COLUMN_SIZEGRPCODE", row.SIZEGRPCODE);
        values.put("_MiscGP", row.MiscGP);
        values.put("_SQMBOX", row.SqmBox);
        return values;
    }

    /**
     * Size values, stamped with the current time.
     */
    private static ContentValues toValues(STKMstSizes row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_STOCKCODE", row.StockCode);
        values.put("_LINKCODE", row.LinkCode);
        values.put("_SIZECODE", row.SizeCode);
        values.put("_QUANTITY", row.Quantity);
        // Seq fills COLUMN_Seqno.
        values.put("COLUMN_Seqno", row.Seq);
        values.put("_COSTEXCL", row.CostExcl);
        values.put("_COSTINCL", row.CostIncl);
        values.put("_SELLEXCL", row.SellExcl);
        values.put("_SELLINCL", row.SellIncl);
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Technician values; the code and name columns carry the COLUMN_ prefix.
     */
    private static ContentValues toValues(SVMTechMaster row) {
        ContentValues values = new ContentValues();
        values.put("COLUMN_TechCode", row.TechCode);
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("COLUMN_TechName", row.TechName);
        values.put("COLUMN_ShortName", row.ShortName);
        values.put("_CellPhone", row.CellPhone);
        values.put("COLUMN_EMailAddy", row.EMailAddy);
        values.put("COLUMN_GenesisUserCode", row.GenesisUserCode);
        return values;
    }

    /**
     * Sharing flags, stamped with the current time.
     */
    private static ContentValues toValues(SYSBRSHARE row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.BRANCH);
        values.put("COLUMN_SHSTK", row.SHSTK);
        values.put("COLUMN_SHCRD", row.SHCRD);
        values.put("COLUMN_SHDEB", row.SHDEB);
        values.put("COLUMN_SHGLG", row.SHGLG);
        values.put("COLUMN_SHPUR", row.SHPUR);
        values.put("COLUMN_SHVIP", row.SHVIP);
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Reads sharing flags with RECID from _recid; a missing flag becomes "".
     */
    private static SYSBRSHARE cursorToSYSBRSHARE(Cursor c) {
        SYSBRSHARE row = new SYSBRSHARE();
        row.RECID = cursorInt(c, "_recid");
        row.CO = cursorString(c, "_co");
        row.BRANCH = cursorString(c, "_branch");
        row.SHSTK = cursorString(c, "COLUMN_SHSTK");
        row.SHCRD = cursorString(c, "COLUMN_SHCRD");
        row.SHDEB = cursorString(c, "COLUMN_SHDEB");
        row.SHGLG = cursorString(c, "COLUMN_SHGLG");
        row.SHPUR = cursorString(c, "COLUMN_SHPUR");
        row.SHVIP = cursorString(c, "COLUMN_SHVIP");
        return row;
    }

    /**
     * Company values.
     */
    private static ContentValues toValues(SysCompany row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        // CONAME fills _name, and the CO-prefixed address fields fill the plain address columns.
        values.put("_name", row.CONAME);
        values.put("_ADDRESS1", row.COBUSADDRESS1);
        values.put("_ADDRESS2", row.COBUSADDRESS2);
        values.put("_ADDRESS3", row.COBUSADDRESS3);
        values.put("_ADDRESS4", row.COBUSADDRESS4);
        values.put("_postADDRESS1", row.COPOSTADDRESS1);
        values.put("_postADDRESS2", row.COPOSTADDRESS2);
        values.put("_postADDRESS3", row.COPOSTADDRESS3);
        values.put("_postADDRESS4", row.COPOSTADDRESS4);
        values.put("_PHONE", row.COPHONE);
        values.put("_FAX", row.COFAX);
        values.put("_EMAIL", row.COEMAIL);
        values.put("_REGNO", row.COREGNO);
        values.put("_VATNO", row.COVATNO);
        values.put("_SerialNo", row.SERIALNO);
        values.put("_SHORTNAME", row.ShortName);
        values.put("_GROUP", row.COGroup);
        values.put("_WEBSITE", row.COWebSite);
        values.put("_BRANCHES", row.BRANCHES);
        return values;
    }

    /**
     * Tax values: taxCode, taxDesc and taxRate.
     */
    private static ContentValues toValues(SysTax row) {
        ContentValues values = new ContentValues();
        values.put("_code", row.taxCode);
        values.put("_Desc", row.taxDesc);
        values.put("_Rate", row.taxRate);
        return values;
    }

    /**
     * Tender values.
     */
    private static ContentValues toValues(SysTender row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_displayseq", row.DisplaySeq);
        values.put("_TENDERTYPE", row.TENDERTYPE);
        values.put("_TENDERDESC", row.TENDERDESC);
        values.put("_ALLOWSUBTYPES", row.ALLOWSUBTYPES);
        values.put("_GLACNO", row.GLACNO);
        values.put("_SAPGLCODE", row.SAPGLCODE);
        values.put("_CodeType", row.CodeType);
        values.put("_TenderForm", row.TenderForm);
        return values;
    }

    /**
     * Transaction type values.
     */
    private static ContentValues toValues(SysTxTp row) {
        ContentValues values = new ContentValues();
        values.put("_modcode", row.ModCode);
        values.put("_TXTP", row.TxTp);
        // TxTpDesc fills _Desc.
        values.put("_Desc", row.TxTpDesc);
        values.put("_DRCR", row.DrCr);
        values.put("_APPLYTAX", row.ApplyTax);
        values.put("_ALLOWDISCOUNT", row.ALLOWDISCOUNT);
        values.put("_AllowGL", row.AllowGL);
        values.put("_TxTpType", row.TxTpType);
        return values;
    }

    /**
     * User values; the model's _DTO is copied, not stamped.
     */
    private static ContentValues toValues(SysUser row) {
        ContentValues values = new ContentValues();
        values.put("_usercode", row.USERCODE);
        // USERPSWD fills COLUMN_PWD.
        values.put("COLUMN_PWD", row.USERPSWD);
        values.put("_usergroup", row.USERGROUP);
        values.put("_name", row.USERNAME);
        values.put("_EMAIL", row.EMAIL);
        values.put("_PHONE", row.PHONE);
        values.put("_STATUS", row.STATUS);
        values.put("_SUPERVISOR", row.SUPERVISOR);
        values.put("COLUMN_UserID", row.USERID);
        values.put("COLUMN_DEFCO", row.DEFCO);
        values.put("COLUMN_DEFBRANCH", row.DEFBRANCH);
        values.put("COLUMN_DEFSALESREP", row.DEFSALESREP);
        values.put("COLUMN_DEFACCOUNT", row.DEFACCOUNT);
        values.put("COLUMN_DEFTILLNO", row.DEFTILLNO);
        values.put("COLUMN_SUPERCARDNO", row.SUPERCARDNO);
        values.put("COLUMN_ProfitCalcCost", row.ProfitCalcCost);
        values.put("COLUMN_AllowViewCost", row.AllowViewCost);
        values.put("COLUMN_AllowViewProfit", row.AllowViewProfit);
        values.put("COLUMN_ALLOWCASH", row.AllowCash);
        values.put("COLUMN_ALLOWCHEQUES", row.AllowCheques);
        values.put("COLUMN_ALLOWCREDITCARDS", row.AllowCreditCards);
        values.put("COLUMN_ALLOWVOUCHERS", row.AllowVouchers);
        values.put("COLUMN_ALLOWTRANSFERS", row.AllowTransfers);
        values.put("COLUMN_ALLOWTENDERTYPE1", row.AllowTenderType1);
        values.put("COLUMN_ALLOWTENDERTYPE2", row.AllowTenderType2);
        values.put("COLUMN_ALLOWTENDERTYPE3", row.AllowTenderType3);
        values.put("COLUMN_ALLOWTENDERTYPE4", row.AllowTenderType4);
        values.put("COLUMN_TENDERTYPE1", row.TenderType1);
        values.put("COLUMN_TENDERTYPE2", row.TenderType2);
        values.put("COLUMN_TENDERTYPE3", row.TenderType3);
        values.put("COLUMN_TENDERTYPE4", row.TenderType4);
        values.put("COLUMN_LIMITCASH", row.LimitCash);
        values.put("COLUMN_LIMITCHEQUES", row.LimitCheques);
        values.put("COLUMN_LIMITCREDITCARDS", row.LimitCreditCards);
        values.put("COLUMN_LIMITVOUCHERS", row.LimitVouchers);
        values.put("COLUMN_LIMITTRANSFERS", row.LimitTransfers);
        values.put("COLUMN_LIMITTENDERTYPE1", row.LimitTenderType1);
        values.put("COLUMN_LIMITTENDERTYPE2", row.LimitTenderType2);
        values.put("COLUMN_LIMITTENDERTYPE3", row.LimitTenderType3);
        values.put("COLUMN_LIMITTENDERTYPE4", row.LimitTenderType4);
        values.put("COLUMN_DEFWH", row.DEFWH);
        values.put("COLUMN_TENDERFORM1", row.TenderForm1);
        values.put("COLUMN_TENDERFORM2", row.TenderForm2);
        values.put("COLUMN_TENDERFORM3", row.TenderForm3);
        values.put("COLUMN_TENDERFORM4", row.TenderForm4);
        values.put("_DTO", row.DTO);
        return values;
    }

    /**
     * Mirrors toValues(SysUser) with recID from _recid; tender limits are read as floats.
     */
    private static SysUser cursorToSysUser(Cursor c) {
        SysUser row = new SysUser();
        row.recID = cursorInt(c, "_recid");
        row.USERCODE = cursorString(c, "_usercode");
        row.USERPSWD = cursorString(c, "COLUMN_PWD");
        row.USERGROUP = cursorString(c, "_usergroup");
        row.USERNAME = cursorString(c, "_name");
        row.EMAIL = cursorString(c, "_EMAIL");
        row.PHONE = cursorString(c, "_PHONE");
        row.STATUS = cursorString(c, "_STATUS");
        row.SUPERVISOR = cursorString(c, "_SUPERVISOR");
        row.USERID = cursorInt(c, "COLUMN_UserID");
        row.DEFCO = cursorString(c, "COLUMN_DEFCO");
        row.DEFBRANCH = cursorString(c, "COLUMN_DEFBRANCH");
        row.DEFSALESREP = cursorString(c, "COLUMN_DEFSALESREP");
        row.DEFACCOUNT = cursorString(c, "COLUMN_DEFACCOUNT");
        row.DEFTILLNO = cursorString(c, "COLUMN_DEFTILLNO");
        row.SUPERCARDNO = cursorString(c, "COLUMN_SUPERCARDNO");
        row.ProfitCalcCost = cursorString(c, "COLUMN_ProfitCalcCost");
        row.AllowViewCost = cursorString(c, "COLUMN_AllowViewCost");
        row.AllowViewProfit = cursorString(c, "COLUMN_AllowViewProfit");
        row.AllowCash = cursorString(c, "COLUMN_ALLOWCASH");
        row.AllowCheques = cursorString(c, "COLUMN_ALLOWCHEQUES");
        row.AllowCreditCards = cursorString(c, "COLUMN_ALLOWCREDITCARDS");
        row.AllowVouchers = cursorString(c, "COLUMN_ALLOWVOUCHERS");
        row.AllowTransfers = cursorString(c, "COLUMN_ALLOWTRANSFERS");
        row.AllowTenderType1 = cursorString(c, "COLUMN_ALLOWTENDERTYPE1");
        row.AllowTenderType2 = cursorString(c, "COLUMN_ALLOWTENDERTYPE2");
        row.AllowTenderType3 = cursorString(c, "COLUMN_ALLOWTENDERTYPE3");
        row.AllowTenderType4 = cursorString(c, "COLUMN_ALLOWTENDERTYPE4");
        row.TenderType1 = cursorString(c, "COLUMN_TENDERTYPE1");
        row.TenderType2 = cursorString(c, "COLUMN_TENDERTYPE2");
        row.TenderType3 = cursorString(c, "COLUMN_TENDERTYPE3");
        row.TenderType4 = cursorString(c, "COLUMN_TENDERTYPE4");
        row.LimitCash = cursorFloat(c, "COLUMN_LIMITCASH");
        row.LimitCheques = cursorFloat(c, "COLUMN_LIMITCHEQUES");
        row.LimitCreditCards = cursorFloat(c, "COLUMN_LIMITCREDITCARDS");
        row.LimitVouchers = cursorFloat(c, "COLUMN_LIMITVOUCHERS");
        row.LimitTransfers = cursorFloat(c, "COLUMN_LIMITTRANSFERS");
        row.LimitTenderType1 = cursorFloat(c, "COLUMN_LIMITTENDERTYPE1");
        row.LimitTenderType2 = cursorFloat(c, "COLUMN_LIMITTENDERTYPE2");
        row.LimitTenderType3 = cursorFloat(c, "COLUMN_LIMITTENDERTYPE3");
        row.LimitTenderType4 = cursorFloat(c, "COLUMN_LIMITTENDERTYPE4");
        row.DEFWH = cursorString(c, "COLUMN_DEFWH");
        row.TenderForm1 = cursorString(c, "COLUMN_TENDERFORM1");
        row.TenderForm2 = cursorString(c, "COLUMN_TENDERFORM2");
        row.TenderForm3 = cursorString(c, "COLUMN_TENDERFORM3");
        row.TenderForm4 = cursorString(c, "COLUMN_TENDERFORM4");
        row.DTO = cursorString(c, "_DTO");
        return row;
    }

    /**
     * User group values.
     */
    private static ContentValues toValues(SysUserGroup row) {
        ContentValues values = new ContentValues();
        values.put("_usergroup", row.USERGROUP);
        // GROUPDESC fills _name.
        values.put("_name", row.GROUPDESC);
        values.put("_GroupType", row.GroupType);
        values.put("_AllowSaleGroup", row.AllowSaleGroup);
        values.put("_BlockSaleGroup", row.BlockSaleGroup);
        values.put("COLUMN_ProfitCalcCost", row.ProfitCalcCost);
        values.put("COLUMN_AllowViewCost", row.AllowViewCost);
        values.put("COLUMN_AllowViewProfit", row.AllowViewProfit);
        values.put("COLUMN_ALLOWCASH", row.AllowCash);
        values.put("COLUMN_ALLOWCHEQUES", row.AllowCheques);
        values.put("COLUMN_ALLOWCREDITCARDS", row.AllowCreditCards);
        values.put("COLUMN_ALLOWVOUCHERS", row.AllowVouchers);
        values.put("COLUMN_ALLOWTRANSFERS", row.AllowTransfers);
        values.put("COLUMN_ALLOWTENDERTYPE1", row.AllowTenderType1);
        values.put("COLUMN_ALLOWTENDERTYPE2", row.AllowTenderType2);
        values.put("COLUMN_ALLOWTENDERTYPE3", row.AllowTenderType3);
        values.put("COLUMN_ALLOWTENDERTYPE4", row.AllowTenderType4);
        values.put("COLUMN_TENDERTYPE1", row.TenderType1);
        values.put("COLUMN_TENDERTYPE2", row.TenderType2);
        values.put("COLUMN_TENDERTYPE3", row.TenderType3);
        values.put("COLUMN_TENDERTYPE4", row.TenderType4);
        values.put("COLUMN_LIMITCASH", row.LimitCash);
        values.put("COLUMN_LIMITCHEQUES", row.LimitCheques);
        values.put("COLUMN_LIMITCREDITCARDS", row.LimitCreditCards);
        values.put("COLUMN_LIMITVOUCHERS", row.LimitVouchers);
        values.put("COLUMN_LIMITTRANSFERS", row.LimitTransfers);
        values.put("COLUMN_LIMITTENDERTYPE1", row.LimitTenderType1);
        values.put("COLUMN_LIMITTENDERTYPE2", row.LimitTenderType2);
        values.put("COLUMN_LIMITTENDERTYPE3", row.LimitTenderType3);
        values.put("COLUMN_LIMITTENDERTYPE4", row.LimitTenderType4);
        values.put("COLUMN_TENDERFORM1", row.TenderForm1);
        values.put("COLUMN_TENDERFORM2", row.TenderForm2);
        values.put("COLUMN_TENDERFORM3", row.TenderForm3);
        values.put("COLUMN_TENDERFORM4", row.TenderForm4);
        values.put("_DTO", row.DTO);
        return values;
    }

    /**
     * Reward values; RewardCode fills COLUMN_REWARD_CODE and Points COLUMN_POINTS.
     */
    private static ContentValues toValues(POSVIPRewardDet row) {
        ContentValues values = new ContentValues();
        values.put("COLUMN_REWARD_CODE", row.RewardCode);
        values.put("_STOCKCODE", row.STOCKCODE);
        values.put("_LINKCODE", row.LINKCODE);
        values.put("_DESCRIPTION1", row.DESCRIPTION1);
        values.put("_FROMQTY", row.FROMQTY);
        values.put("_TOQTY", row.TOQTY);
        values.put("COLUMN_POINTS", row.Points);
        return values;
    }

    /**
     * Warehouse: WH to _code, WHNAME to _name.
     */
    private static ContentValues toValues(SYSWH row) {
        ContentValues values = new ContentValues();
        values.put("_code", row.WH);
        values.put("_name", row.WHNAME);
        return values;
    }

    /**
     * Branch values with BR-prefixed model fields.
     */
    private static ContentValues toValues(SysBranch row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_name", row.BRName);
        values.put("_ADDRESS1", row.BRBusAddress1);
        values.put("_ADDRESS2", row.BRBusAddress2);
        values.put("_ADDRESS3", row.BRBusAddress3);
        values.put("_ADDRESS4", row.BRBusAddress4);
        values.put("_postADDRESS1", row.BRPostAddress1);
        values.put("_postADDRESS2", row.BRPostAddress2);
        values.put("_postADDRESS3", row.BRPostAddress3);
        values.put("_postADDRESS4", row.BRPostAddress4);
        values.put("_PHONE", row.BRTel);
        values.put("_FAX", row.BRFax);
        values.put("_EMAIL", row.BREmail);
        values.put("_ONLINE", row.Online);
        values.put("_TradingBranch", row.TradingBranch);
        values.put("_BranchCategory", row.BranchCategory);
        values.put("_BranchType", row.BranchType);
        values.put("_SHORTNAME", row.ShortName);
        values.put("_Licence", row.Licence);
        values.put("_WEBSITE", row.BRWebSite);
        return values;
    }

    /**
     * Mirrors toValues(SysBranch) with recID from _recid.
     */
    private static SysBranch cursorToSysBranch(Cursor c) {
        SysBranch row = new SysBranch();
        row.recID = cursorInt(c, "_recid");
        row.CO = cursorString(c, "_co");
        row.Branch = cursorString(c, "_branch");
        row.BRName = cursorString(c, "_name");
        row.BRBusAddress1 = cursorString(c, "_ADDRESS1");
        row.BRBusAddress2 = cursorString(c, "_ADDRESS2");
        row.BRBusAddress3 = cursorString(c, "_ADDRESS3");
        row.BRBusAddress4 = cursorString(c, "_ADDRESS4");
        row.BRPostAddress1 = cursorString(c, "_postADDRESS1");
        row.BRPostAddress2 = cursorString(c, "_postADDRESS2");
        row.BRPostAddress3 = cursorString(c, "_postADDRESS3");
        row.BRPostAddress4 = cursorString(c, "_postADDRESS4");
        row.BRTel = cursorString(c, "_PHONE");
        row.BRFax = cursorString(c, "_FAX");
        row.BREmail = cursorString(c, "_EMAIL");
        row.Online = cursorString(c, "_ONLINE");
        row.TradingBranch = cursorString(c, "_TradingBranch");
        row.BranchCategory = cursorString(c, "_BranchCategory");
        row.BranchType = cursorString(c, "_BranchType");
        row.ShortName = cursorString(c, "_SHORTNAME");
        row.Licence = cursorString(c, "_Licence");
        row.BRWebSite = cursorString(c, "_WEBSITE");
        return row;
    }

    /**
     * Counter values; the four key columns plus _FieldCode and _number.
     */
    private static ContentValues toValues(SysNumbers row) {
        ContentValues values = new ContentValues();
        values.put("_modcode", row.ModCode);
        values.put("_TXTP", row.TxTp);
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_FieldCode", row.FieldCode);
        values.put("_number", row.Number);
        return values;
    }

    /**
     * Reads a counter back; a NULL _number reads as 0.
     */
    private static SysNumbers cursorToSysNumbers(Cursor c) {
        SysNumbers row = new SysNumbers();
        row.RecID = cursorInt(c, "_recid");
        row.ModCode = cursorString(c, "_modcode");
        row.TxTp = cursorString(c, "_TXTP");
        row.CO = cursorString(c, "_co");
        row.Branch = cursorString(c, "_branch");
        row.FieldCode = cursorString(c, "_FieldCode");
        row.Number = cursorInt(c, "_number");
        return row;
    }

    /**
     * Debtor values.
     */
    private static ContentValues toValues(DEBMaster row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_ACCOUNT", row.Account);
        values.put("_name", row.Name);
        values.put("COLUMN_TRADENAME", row.TradeName);
        values.put("COLUMN_CELLPHONE", row.CellPhone);
        values.put("COLUMN_ACCOUNTTYPE", row.AccountType);
        values.put("COLUMN_COREGNO", row.CORegNo);
        values.put("COLUMN_DEBDEAL", row.DebDeal);
        values.put("COLUMN_DEPTPRICE", row.DeptPrice);
        values.put("COLUMN_PAYMTHD", row.PayMthd);
        values.put("COLUMN_GROUPCODE", row.GroupCode);
        values.put("COLUMN_BUSADDRESS1", row.BusAddress1);
        values.put("COLUMN_BUSADDRESS2", row.BusAddress2);
        values.put("COLUMN_BUSADDRESS3", row.BusAddress3);
        values.put("COLUMN_BUSADDRESS4", row.BusAddress4);
        values.put("COLUMN_BUSPOSTCODE", row.BusPostCode);
        values.put("COLUMN_GROUPTYPE", row.GroupType);
        values.put("COLUMN_CREDITLIMIT", row.CreditLimit);
        values.put("COLUMN_LIMITCHK", row.LimitChk);
        values.put("COLUMN_PRICECAT", row.PriceCat);
        values.put("_VATNUMBER", row.VATNumber);
        values.put("_VATINDICATOR", row.VATIndicator);
        values.put("_SALESREP", row.Salesrep);
        values.put("_BALANCE", row.Balance);
        values.put("COLUMN_COSTPLUS", row.CostPlus);
        values.put("COLUMN_COSTPLUSF", row.CostPlusF);
        values.put("COLUMN_ALLOWPROMO", row.AllowPromo);
        values.put("COLUMN_SELLPLUS", row.SellPlus);
        values.put("COLUMN_SELLPLUSPROMO", row.SellPlusPromo);
        values.put("COLUMN_SELLMINUS", row.SellMinus);
        values.put("COLUMN_SELLMINUSPROMO", row.SellMinusPromo);
        values.put("_STATUS", row.Status);
        // Stamped with the current time.
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Till values, stamped with the current time.
     */
    private static ContentValues toValues(POSTillMaster row) {
        ContentValues values = new ContentValues();
        values.put("_co", row.CO);
        values.put("_branch", row.Branch);
        values.put("_tillno", row.TILLNO);
        values.put("_name", row.NAME);
        values.put("COLUMN_UNLOCKKEY", row.UNLOCKKEY);
        values.put("COLUMN_DEFAULTNAME", row.DefaultName);
        values.put("COLUMN_CASHUPNO", row.CASHUPNO);
        values.put("_STATUS", row.STATUS);
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Template values.
     */
    private static ContentValues toValues(SysPrintTemplate row) {
        ContentValues values = new ContentValues();
        values.put("_code", row.CODE);
        values.put("COLUMN_TYPE", row.TYPE);
        values.put("COLUMN_DENSITY", row.DENSITY);
        values.put("COLUMN_X", row.CM_X);
        values.put("COLUMN_Y", row.CM_Y);
        values.put("COLUMN_DESCRIPTION", row.DESCRIPTION);
        // The boolean is stored as "Y" or "N" text.
        values.put("COLUMN_IS_SYSTEM", row.IsSystem ? "Y" : "N");
        values.put("_TextBody", row.BODY);
        values.put("_DTO", Now());
        return values;
    }

    /**
     * Mirrors toValues(SysPrintTemplate) with RecID from _recid.
     */
    private static SysPrintTemplate cursorToSysPrintTemplate(Cursor c) {
        SysPrintTemplate row = new SysPrintTemplate();
        row.RecID = cursorInt(c, "_recid");
        row.CODE = cursorString(c, "_code");
        row.TYPE = cursorString(c, "COLUMN_TYPE");
        row.DENSITY = cursorString(c, "COLUMN_DENSITY");
        row.CM_X = cursorFloat(c, "COLUMN_X");
        row.CM_Y = cursorFloat(c, "COLUMN_Y");
        row.DESCRIPTION = cursorString(c, "COLUMN_DESCRIPTION");
        // Only "Y" in either case reads as true; "N", empty or NULL read as false.
        row.IsSystem = "Y".equalsIgnoreCase(cursorString(c, "COLUMN_IS_SYSTEM"));
        row.BODY = cursorString(c, "_TextBody");
        return row;
    }
    // -- END Data access --
}
