package com.solrinix.genesis_core.control;

/**
 * Table names and create-table statements for the local database.
 */
public class db_columns {

    /**
     * The create strings spell table names as literals and do not use these constants, so a value
     * changed here must also change in its create string. Otherwise queries point at a table that
     * is never created. This applies to TABLE_TAKE_STOCK, TABLE_TRIGGER, TABLE_StockSize,
     * TABLE_TEMP_KITS, TABLE_TEMPLATE_PRINTS, TABLE_TXTP, TABLE_TempPayments, TABLE_TempSerials,
     * TABLE_USER, TABLE_UserGroup, TABLE_VIPSTORE, TABLE_VIP_REWARDS and TABLE_WH.
     */
    public static final String TABLE_TAKE_STOCK = "TAKE_STOCK_FILE";
    /**
     * One row holds both a request (COLUMN_REQ_*) and its response (COLUMN_RES_*), with dates and
     * times kept as VARCHAR(10) text. The index is on (_co, _branch, COLUMN_TASK), so a filter on
     * those leading columns uses it, while a filter on _STATUS alone scans the table.
     */
    public static final String TABLE_TRIGGER = "LOCAL_TRIGGER";
    /**
     * my_grv_size and my_pur_size (TABLE_PURSize) share the my_ prefix used by the stock tables
     * below.
     */
    public static final String TABLE_GRVSize = "my_grv_size";

    public static final String TABLE_Salesrep = "SysSalesRep";
    public static final String TABLE_DEBTORAREA = "DEBTORArea";

    public static final String TABLE_DOC_IMPORTS = "DOC_IMPORTS";

    public static final String TABLE_APPParam = "AppParam";
    public static final String TABLE_Access = "SysAccess";
    public static final String TABLE_BLUE_MeterData = "BLUE_MeterData";
    public static final String TABLE_BLUE_MeterData_DOC = "BLUE_MeterData_DOC";
    public static final String TABLE_BLUE_TransType = "BLUE_TransType";
    public static final String TABLE_BLUE_VOUCHER = "BLUEVOUCHER";
    public static final String TABLE_CardDevices = "SysCardDevices";
    /**
     * The constant name does not give the table name here. This table and TABLE_DEBDISPHDR are
     * stored with a TAKE_ prefix the constant lacks, and so are the three TABLE_ORDPickSlip
     * tables.
     */
    public static final String TABLE_DEBDISPDET = "TAKE_DEBDISPDET";
    public static final String TABLE_DEBDISPHDR = "TAKE_DEBDISPHDR";
    public static final String TABLE_DEBMASTER = "DEBMASTER";
    public static final String TABLE_DELTripSheetDetl = "DELTripSheetDetl";
    public static final String TABLE_DELTripSheetHead = "DELTripSheetHead";
    public static final String TABLE_DELTripSheetImages = "DELTripSheetImages";
    public static final String TABLE_DELTripSheetLog = "DELTripSheetLog";
    public static final String TABLE_DELTripSheetReturn = "DELTripSheetReturn";
    public static final String TABLE_DOCDetails = "DOCDetails";
    public static final String TABLE_DOCHeader = "DOCHeader";
    public static final String TABLE_DOCPayments = "DOCPayments";
    public static final String TABLE_DOCPins = "DOCBLUEPINS";
    public static final String TABLE_DOCSerials = "DOCSerials";
    public static final String TABLE_DocDet = "STKDocDet";
    public static final String TABLE_DocHdr = "STKDocHdr";
    public static final String TABLE_MRJFormGroup = "MRJFormGroup";
    public static final String TABLE_MRJFormLink = "MRJFormLink";
    public static final String TABLE_NUMBERS = "SysNumbers";
    public static final String TABLE_ORDDetails = "ORDDetails";
    public static final String TABLE_ORDHeader = "ORDHeader";
    public static final String TABLE_ORDPickSlipDet = "TAKE_ORDPickSlipDet";
    public static final String TABLE_ORDPickSlipHdr = "TAKE_ORDPickSlipHdr";
    public static final String TABLE_ORDPickSlipSerials = "TAKE_ORDPickSlipSerials";
    public static final String TABLE_POSAirTimeMaster = "POSAirTimeMaster";
    public static final String TABLE_POSTILL = "POSTILL";
    /**
     * Unlike the other constants, the stored table name keeps the TABLE_ prefix, so hand-written
     * SQL must say TABLE_POSVOUCHER, not POSVOUCHER.
     */
    public static final String TABLE_POSVOUCHER = "TABLE_POSVOUCHER";
    public static final String TABLE_PROMO_COMBO_HDR = "SysComboHdr";
    public static final String TABLE_PROMO_COMBO_PRICE = "SysComboPrices";
    /**
     * The stored name is spelt SysContactDet, while the constant says CONTRACT, so any query that
     * names the table directly must use the stored spelling.
     */
    public static final String TABLE_PROMO_CONTRACT_PRICE = "SysContactDet";
    public static final String TABLE_PROMO_CONTRACT_SUPPLIER = "SysContactSuppliers";
    public static final String TABLE_PROMO_VARIANT_HDR = "SysVariantHdr";
    public static final String TABLE_PROMO_VARIANT_PRICE = "SysVariantDet";
    public static final String TABLE_PURSize = "my_pur_size";
    public static final String TABLE_Profiles = "Profiles";
    public static final String TABLE_PurOrdDet = "PurOrdDet";
    public static final String TABLE_PurOrdHdr = "PurOrdHdr";
    public static final String TABLE_RUN_HISTORY = "RUN_HISTORY";
    public static final String TABLE_SSTAKECount = "SSTAKECount";
    public static final String TABLE_SSTAKEHeader = "SSTAKEHeader";
    public static final String TABLE_SSTAKEPAGE = "SSTAKEPAGE";
    public static final String TABLE_SSTAKESUMMARY = "SSTAKESUMMARY";
    public static final String TABLE_STK_GRV_DET = "STK_GRV_DET";
    public static final String TABLE_STK_GRV_HEAD = "STK_GRV_HEAD";
    public static final String TABLE_SVM_TECHMASTER = "SVMTechMaster";
    public static final String TABLE_SYSBRSHARE = "SYSBRSHARE";
    public static final String TABLE_Settings = "Settings";
    public static final String TABLE_Stock = "my_stock";
    /**
     * The stored name my_barcodes shares no word with the constant name TABLE_StockAltCode, so
     * search for the constant rather than the string.
     */
    public static final String TABLE_StockAltCode = "my_barcodes";
    public static final String TABLE_StockBalance = "my_stock_balance";
    public static final String TABLE_StockKits = "my_stock_kits";
    /**
     * Each create string packs the table and its indexes into one text separated by ";". Whatever
     * runs it must execute every statement in order, table first, or the indexes are never built.
     * For my_stock_size the index covers (_co, _branch, _STOCKCODE).
     */
    public static final String TABLE_StockSize = "my_stock_size";
    public static final String TABLE_SysBranch = "SysBranch";
    public static final String TABLE_SysCompany = "SysCompany";
    public static final String TABLE_SysParam = "SysParam";
    public static final String TABLE_SysProperties = "SysProperties";
    public static final String TABLE_TAX = "SysTAX";
    /**
     * Rows are indexed on (_code, COLUMN_TYPE, COLUMN_DENSITY). _TextBody is TEXT, so a template
     * body has no declared length.
     */
    public static final String TABLE_TEMPLATE_PRINTS = "TEMPLATE_PRINTS";
    /**
     * TEMP_KIT_ITEMS is indexed on (_co, _branch, _TXTP, _docno), so reads that supply all four
     * keys, or a leading part of them, use the index. Each row names its parent item in _parent.
     */
    public static final String TABLE_TEMP_KITS = "TEMP_KIT_ITEMS";
    /**
     * SysTxTp is created with no index, so lookups by _TXTP or _modcode scan the table.
     */
    public static final String TABLE_TXTP = "SysTxTp";
    /**
     * SQLite keeps the VARCHAR sizes only as type names and does not cut values to them. FLOAT
     * columns such as _AMOUNT and _VOUCHAMOUNT hold binary floating-point values, so an amount
     * like 0.1 is stored approximately. TempPayments has no index, so reads by _docno or _tillno
     * scan every row.
     */
    public static final String TABLE_TempPayments = "TempPayments";
    /**
     * BLUEVOUCHERPINS, DOCBLUEPINS and BLUEVOUCHER differ only in word order and suffix, so refer
     * to them through the constants rather than retyping the strings.
     */
    public static final String TABLE_TempPins = "BLUEVOUCHERPINS";
    /**
     * TempSerials has no index beyond _recid. Lines are tied to a document only through _co,
     * _branch, _TXTP, _docno and _LINENO.
     */
    public static final String TABLE_TempSerials = "TempSerials";
    public static final String TABLE_Tenders = "SysTender";
    /**
     * SysUser and SysUserGroup (next constant) carry the same block of permission, tender-type,
     * limit and tender-form columns. A column added to one create string is not present in the
     * other unless it is added there too.
     */
    public static final String TABLE_USER = "SysUser";
    /**
     * idx_SysUserGroup3 on _usergroup, like idx_SysUser3 on _usercode, is not unique, so the table
     * itself accepts two rows with the same code.
     */
    public static final String TABLE_UserGroup = "SysUserGroup";
    /**
     * POSVIPStore and SysWH (TABLE_WH) have no index beyond _recid.
     */
    public static final String TABLE_VIPSTORE = "POSVIPStore";
    /**
     * Each row ties a quantity band from _FROMQTY to _TOQTY for one stock code and link code to a
     * whole number of COLUMN_POINTS. The table gets three indexes, all keyed by reward code, by
     * stock and link code, or both.
     */
    public static final String TABLE_VIP_REWARDS = "POSVIPRewardDet";
    public static final String TABLE_WH = "SysWH";

    //###################################################


    public static final String DATABASE_TABLE_STOCK_SIZE = "create table if not exists my_stock_size(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_SIZECODE VARCHAR(20) ,_QUANTITY float ,COLUMN_Seqno INT ,_COSTEXCL float ,_COSTINCL float ,_SELLEXCL float ,_SELLINCL float ,_DTO VARCHAR(100) );CREATE INDEX idx_my_stock_size ON my_stock_size (_co,_branch,_STOCKCODE);";

    //###################################################

    public static final String DATABASE_TAKE_STOCK = "create table if not exists TAKE_STOCK_FILE(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10)  ,_code VARCHAR(10)  ,COLUMN_SizeItem VARCHAR(1)  ,_TileItem VARCHAR(1)  ,_TILESIZE VARCHAR(100)  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_UNITS INT  ,_SQMBOX FLOAT  ,_WEIGHT FLOAT  ,COLUMN_FABRICGRAMSSQM FLOAT  ,COLUMN_FABRICWIDTH FLOAT  ,COLUMN_FABRICGRAMSMETER FLOAT  ,COLUMN_FABRICCOREWEIGHT FLOAT  ,COLUMN_FABRICROLLS VARCHAR(100)  ,_SIZECODE VARCHAR(100)  ,COLUMN_COLORCODE VARCHAR(100)  ,COLUMN_SIZECOLORGRP VARCHAR(100)  ,COLUMN_SIZEGRPCODE VARCHAR(100)  ,_FabricItem  VARCHAR(1)  ,_DESCRIPTION1 VARCHAR(100)  ,_DTODATE VARCHAR(100)  ,_DTOTIME VARCHAR(100)  ,_PACKSIZE VARCHAR(20) );CREATE INDEX idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);CREATE INDEX idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code,COLUMN_TechCode);CREATE INDEX idx_TAKE_STOCK_FILE4 ON TAKE_STOCK_FILE (_STOCKCODE);CREATE INDEX idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code);";

    //###################################################


    public static final String DATABASE_TABLE_TRIGGER = "create table if not exists LOCAL_TRIGGER(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) " +
            ",_branch VARCHAR(10) " +
            ",COLUMN_TASK VARCHAR(50) " +
            ",COLUMN_TASK_ACTION VARCHAR(50) " +
            ",_TXTP VARCHAR(10) " +
            ",_docno VARCHAR(20) " +
            ",_STOCKCODE VARCHAR(20) " +
            ",_LINKCODE VARCHAR(20) " +
            ",_ACCOUNT VARCHAR(20) " +
            ",COLUMN_PARAM_1 VARCHAR(100) " +
            ",COLUMN_PARAM_2 VARCHAR(100) " +
            ",COLUMN_PARAM_3 VARCHAR(100) " +
            ",COLUMN_PARAM_4 VARCHAR(100) " +
            ",COLUMN_PARAM_5 VARCHAR(100) " +
            ",COLUMN_REQ_DATE VARCHAR(10) " +
            ",COLUMN_REQ_TIME VARCHAR(10) " +
            ",COLUMN_REQ_USER VARCHAR(100) " +
            ",COLUMN_RES_DATE VARCHAR(10) " +
            ",COLUMN_RES_TIME VARCHAR(10) " +
            ",COLUMN_RES_USER VARCHAR(100) " +
            ",COLUMN_RES_MSG VARCHAR(250) " +  //response message
            ",_STATUS VARCHAR(20) " +
            ",_DTO VARCHAR(100) " +
            ");" +
            "CREATE INDEX idx_LOCAL_TRIGGER ON LOCAL_TRIGGER (_co,_branch,COLUMN_TASK);";

    //###################################################

    public static final String DATABASE_TEMP_KIT_ITEMS = "create table if not exists TEMP_KIT_ITEMS(_recid INTEGER " +
            " PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  null" +
            ",_branch VARCHAR(20)  null" +
            ",_TXTP VARCHAR(20)  null" +
            ",_docno VARCHAR(20)  null" +
            ",_parent VARCHAR(25)  null" +
            ",_DESCRIPTION1 VARCHAR(100)  null" +
            ",_STOCKCODE VARCHAR(25)  null" +
            ",_LINKCODE VARCHAR(25)  null" +

            ",_QUANTITY FLOAT  null" +

            ",COLUMN_CAPTURE_QTY FLOAT  null" +

            ",COLUMN_EXCL FLOAT  null" +

            ",COLUMN_INCL FLOAT  null" +

            ",COLUMN_FIXEDCOST VARCHAR(1)  null" +
            ",COLUMN_PRODUCTITEM VARCHAR(20)  null" +

            ",_DTO VARCHAR(250)  null" +

            ");" +
            "CREATE INDEX idx_TEMP_KIT_ITEMS ON TEMP_KIT_ITEMS (_co,_branch,_TXTP,_docno);";


    //###################################################

    public static final String DATABASE_TEMPLATE_PRINTS = "create table if not exists TEMPLATE_PRINTS(" +
            "_recid INTEGER " +
            " PRIMARY KEY" +
            " AUTOINCREMENT" +
            ", _code VARCHAR(20)  null" +
            ",COLUMN_TYPE VARCHAR(20)  null" +
            ",COLUMN_DENSITY VARCHAR(20)  null" +
            ",COLUMN_X FLOAT  null" +
            ",COLUMN_Y FLOAT  null" +
            ",COLUMN_DESCRIPTION VARCHAR(100)  null" +
            ",COLUMN_IS_SYSTEM VARCHAR(1)  null" +
            ",_TextBody TEXT  null" +
            ",_DTO VARCHAR(250)  null" +
            ");" +
            "CREATE INDEX idx_TEMPLATE_PRINTS01 ON TEMPLATE_PRINTS (_code,COLUMN_TYPE,COLUMN_DENSITY);";

    //###################################################


    public static final String DATABASE_TXTP = "create table if not exists SysTxTp(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  " +
            ",_TXTP VARCHAR(10)  " +
            ",_Desc VARCHAR(50)  " +
            ",_DRCR VARCHAR(10)  " +
            ",_APPLYTAX VARCHAR(10)  " +
            ",_ALLOWDISCOUNT VARCHAR(10)  " +
            ",_AllowGL VARCHAR(50)  " +
            ",_TxTpType VARCHAR(20) " +
            ");";


    //###################################################


    public static final String DATABASE_TEMPPayments = "create table if not exists TempPayments(_recid INTEGER" +
            " PRIMARY KEY AUTOINCREMENT " +
            ", _PAYCODE VARCHAR(10)  " +
            ",_TXTP VARCHAR(10)  " +
            ",_co VARCHAR(10)  " +
            ",_branch VARCHAR(10)  " +
            ",_tillno VARCHAR(20)  " +
            ",_LINENO INT  " +
            ",_docno VARCHAR(20)  " +
            ",_CHEQNO VARCHAR(50)  " +
            ",_CHEQDATE VARCHAR(50)  " +
            ",_CHEQACCNO VARCHAR(50)  " +
            ",_CHEQNAME VARCHAR(50)  " +
            ",_CHEQBANK VARCHAR(50)  " +
            ",_CARDNO VARCHAR(50)  " +
            ",_CARDNAME VARCHAR(50)  " +
            ",_CARDTYPE VARCHAR(50)  " +
            ",_CARDEXPDATE VARCHAR(50)  " +
            ",_CARDBUDGET INT  " +
            ",_PHONE VARCHAR(50)  " +
            ",_IDNO VARCHAR(50)  " +
            ",_AMOUNT FLOAT  " +
            ",_AUTHCODE VARCHAR(50)  " +
            ",_BATCHNO VARCHAR(50)  " +
            ",_SUPERVISOR VARCHAR(50)  " +
            ",_STATUS VARCHAR(50)  " +
            ",_VOUCHERNO VARCHAR(50)  " +
            ",_VOUCHERBRANCH VARCHAR(50)  " +
            ",_VOUCHEREXPDATE VARCHAR(50)  " +
            ",_VOUCHDATE VARCHAR(50)  " +
            ",_VOUCHNAME VARCHAR(50)  " +
            ",_VOUCHAMOUNT FLOAT  " +
            ",_VOUCHERTYPE VARCHAR(50)  " +
            ",_CASHUPNUMBER VARCHAR(50)  " +
            ",_SOURCEBRANCH VARCHAR(50)  " +
            ",_CASHUPDATE VARCHAR(50)  " +
            ",_CASHUPTIME VARCHAR(50)  " +
            ",_TRANDATE VARCHAR(50)  " +
            ",_ACCOUNT VARCHAR(50)  " +
            ",_CCTerminalID VARCHAR(50)  " +
            ",_CCSessionID VARCHAR(50)  " +
            ",_CCAcceptorID VARCHAR(50)  " +
            ",_CCAuthID VARCHAR(50)  " +
            ",_CCRRN VARCHAR(50)  " +
            ",_CCTxanID INT  " +
            ",_CCMerchantID VARCHAR(50)  " +
            ",_CCMerchantRef VARCHAR(50)  " +
            ",_CCUUID VARCHAR(50)  " +
            ",_CCPOSEntry VARCHAR(50)  " +
            ",_CCPinStatement VARCHAR(50)  " +
            ",_CCEMVAppLabel VARCHAR(50)  " +
            ",_CCEMVAID VARCHAR(50)  " +
            ",_CCEMVTVR VARCHAR(50)  " +
            ",_CCEMVTSI VARCHAR(50)  " +
            ",_CCEMVTC VARCHAR(50)  " +
            ");";

    //###################################################

    public static final String DATABASE_TEMPSERAILS = "create table if not exists TempSerials(_recid INTEGER " +
            " PRIMARY KEY" +
            " AUTOINCREMENT" +
            ", _tillno VARCHAR(10)  " +
            ",_TXTP VARCHAR(10)  " +
            ",_co VARCHAR(10)  " +
            ",_branch VARCHAR(10)  " +
            ",_docno VARCHAR(20)  " +
            ",_ACCOUNT VARCHAR(20)  " +
            ",_TRANDATE VARCHAR(20)  " +
            ",_STOCKCODE VARCHAR(25)  " +
            ",_LINKCODE VARCHAR(25)  " +
            ",_SerialNo VARCHAR(50)  " +
            ",_LinkedSerialNo VARCHAR(50)  " +
            ",_LINENO INT  " +
            ");";
    //###################################################

    public static final String DATABASE_USER = "create table if not exists SysUser(" +
            "_recid INTEGER " +
            "PRIMARY KEY AUTOINCREMENT" +
            ", _usercode VARCHAR(10) " +
            ",COLUMN_PWD VARCHAR(100)  " +
            ",_usergroup VARCHAR(10) " +
            ",_name VARCHAR(50)  " +
            ",_EMAIL VARCHAR(100)  " +
            ",_PHONE VARCHAR(50)  " +

            ",_STATUS VARCHAR(25) " +

            ",_SUPERVISOR VARCHAR(1)  " +
            ",COLUMN_UserID INTEGER  " +

            ",COLUMN_DEFCO VARCHAR(25) " +
            ",COLUMN_DEFBRANCH VARCHAR(25) " +
            ",COLUMN_DEFSALESREP VARCHAR(20) " +
            ",COLUMN_DEFACCOUNT VARCHAR(20)  " +
            ",COLUMN_DEFTILLNO VARCHAR(20)  " +

            ",COLUMN_SUPERCARDNO VARCHAR(20) " +

            ",COLUMN_ProfitCalcCost VARCHAR(1)  " +
            ",COLUMN_AllowViewCost VARCHAR(1)  " +
            ",COLUMN_AllowViewProfit VARCHAR(1)  " +

            ",COLUMN_ALLOWCASH VARCHAR(1)  " +

            ",COLUMN_ALLOWCHEQUES VARCHAR(1)   " +
            ",COLUMN_ALLOWCREDITCARDS VARCHAR(1)   " +
            ",COLUMN_ALLOWVOUCHERS VARCHAR(1)   " +
            ",COLUMN_ALLOWTRANSFERS VARCHAR(1)   " +

            ",COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  " +

            ",COLUMN_TENDERTYPE1 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE2 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE3 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE4 VARCHAR(2)  " +

            ",COLUMN_LIMITCASH FLOAT  " +

            ",COLUMN_LIMITCHEQUES FLOAT  " +
            ",COLUMN_LIMITCREDITCARDS FLOAT  " +
            ",COLUMN_LIMITVOUCHERS FLOAT  " +
            ",COLUMN_LIMITTRANSFERS FLOAT  " +

            ",COLUMN_LIMITTENDERTYPE1 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE2 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE3 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE4 FLOAT  " +

            ",COLUMN_DEFWH VARCHAR(10)  " +

            ",COLUMN_TENDERFORM1 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM2 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM3 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM4 VARCHAR(2)  " +

            ",_DTO VARCHAR(50)  " +

            ");" +
            "CREATE INDEX idx_SysUser3 ON SysUser (_usercode);";

    //###################################################

    public static final String DATABASE_USERGROUP = "create table if not exists SysUserGroup(" +
            "_recid INTEGER " +
            "PRIMARY KEY AUTOINCREMENT" +
            ", _usergroup VARCHAR(10) " +
            ",_name VARCHAR(50)  " +
            ",_GroupType VARCHAR(100)  " +

            ",_AllowSaleGroup VARCHAR(1)  " +
            ",_BlockSaleGroup VARCHAR(1)  " +

            ",COLUMN_ProfitCalcCost VARCHAR(1)  " +
            ",COLUMN_AllowViewCost VARCHAR(1)  " +
            ",COLUMN_AllowViewProfit VARCHAR(1)  " +

            ",COLUMN_ALLOWCASH VARCHAR(1)  " +

            ",COLUMN_ALLOWCHEQUES VARCHAR(1)   " +
            ",COLUMN_ALLOWCREDITCARDS VARCHAR(1)   " +
            ",COLUMN_ALLOWVOUCHERS VARCHAR(1)   " +
            ",COLUMN_ALLOWTRANSFERS VARCHAR(1)   " +

            ",COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  " +
            ",COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  " +

            ",COLUMN_TENDERTYPE1 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE2 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE3 VARCHAR(2)  " +
            ",COLUMN_TENDERTYPE4 VARCHAR(2)  " +

            ",COLUMN_LIMITCASH FLOAT  " +

            ",COLUMN_LIMITCHEQUES FLOAT  " +
            ",COLUMN_LIMITCREDITCARDS FLOAT  " +
            ",COLUMN_LIMITVOUCHERS FLOAT  " +
            ",COLUMN_LIMITTRANSFERS FLOAT  " +

            ",COLUMN_LIMITTENDERTYPE1 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE2 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE3 FLOAT  " +
            ",COLUMN_LIMITTENDERTYPE4 FLOAT  " +


            ",COLUMN_DEFWH VARCHAR(10)  " +

            ",COLUMN_TENDERFORM1 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM2 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM3 VARCHAR(2)  " +
            ",COLUMN_TENDERFORM4 VARCHAR(2)  " +

            ",_DTO VARCHAR(50)  " +

            ");" +

            "CREATE INDEX idx_SysUserGroup3 ON SysUserGroup (_usergroup);" +

            "";

    //###################################################

    public static final String DATABASE_VIPSTORE = "create table if not exists POSVIPStore(" +
            "_recid INTEGER  primary key AUTOINCREMENT" +
            ", _TITLE VARCHAR(100) " +
            ",_SUBTEXT1 VARCHAR(50)  " +
            ",_SUBTEXT2 VARCHAR(50)  " +
            ",_SUBTEXT3 VARCHAR(50)  " +
            ");";

    //###################################################

    public static final String DATABASE_VIP_REWARDS = "create table if not exists POSVIPRewardDet(_recid INTEGER PRIMARY KEY" +
            " AUTOINCREMENT" +
            ", COLUMN_REWARD_CODE VARCHAR(10) " +
            ",_STOCKCODE VARCHAR(10) " +
            ",_LINKCODE VARCHAR(10)  " +
            ",_DESCRIPTION1 VARCHAR(100)  " +
            ",_FROMQTY FLOAT  " +
            ",_TOQTY FLOAT  " +
            ",COLUMN_POINTS INT   " +
            ");" +
            "CREATE INDEX idx_POSVIPRewardDet ON POSVIPRewardDet (COLUMN_REWARD_CODE);" +
            "CREATE INDEX idx_POSVIPRewardDet1 ON POSVIPRewardDet (COLUMN_REWARD_CODE,_STOCKCODE,_LINKCODE);" +
            "CREATE INDEX idx_POSVIPRewardDet3 ON POSVIPRewardDet (_STOCKCODE,_LINKCODE);";

    //###################################################

    public static final String DATABASE_WH = "create table if not exists SysWH(_recid INTEGER  primary key AUTOINCREMENT" +
            ", _code VARCHAR(10) " +
            ",_name VARCHAR(50)  " +
            ");";

}
