package com.solrinix.genesis_core.control;

/**
 * Holds SQL statements that create database tables and their indexes, as constant strings.
 */
public class db_columns {

    //Orders
    public static final String DATABASE_ORDDETAILS = "create table if not exists ORDDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,COLUMN_DispatchID  INT   ,COLUMN_SizeItem  VARCHAR(1)   ,COLUMN_SizeCode  VARCHAR(20)   ,COLUMN_LineNotes  VARCHAR(4048)   ,_DispatchItem  VARCHAR(1)   ,COLUMN_DelMthd  VARCHAR(20)   ,_PickQty  FLOAT   ,_PickBox INT  );";

    /**
     * ORDHeader pairs with ORDDetails on _co, _branch, _TXTP and _docno, and nothing in the schema
     * enforces that link. Header figures such as _TOTALEXCL, _TOTALVAT and _DETAILLINES are plain
     * stored columns, not values the schema derives from the detail lines. They must be written
     * alongside the lines to stay in agreement. Dates and times are VARCHAR text, so any ordering
     * or range filter on them compares strings.
     */
    public static final String DATABASE_ORDHEADER = "create table if not exists ORDHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,COLUMN_DEBGROUPCODE VARCHAR(100)  ,COLUMN_PREAUTHRECID VARCHAR(100)  ,_EMPTY_TILL VARCHAR(100)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_Transport FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );";

    //tables
    public static final String DATABASE_PARAM   = "create table if not exists SysParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );" +
            "CREATE INDEX idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);" +
            "CREATE INDEX idx_SysParam1 ON SysParam (_co,_branch,_modcode);" +
            "CREATE INDEX idx_SysParam2 ON SysParam (_paramNO);";


    /**
     * Same column layout and index pattern as SysParam; only the table and index names differ.
     * Index names share one namespace across the database, so each needs its own prefix. The
     * string holds several statements separated by semicolons, and each one has to reach the
     * database as its own statement. idx_AppParam leads with _modcode and _paramNO for lookups of
     * a single parameter. idx_AppParam2 covers searches by _paramNO alone.
     */
    public static final String DATABASE_PARAM_APP   = "create table if not exists AppParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );" +
            "CREATE INDEX idx_AppParam ON AppParam (_modcode,_paramNO,_co,_branch);" +
            "CREATE INDEX idx_AppParam1 ON AppParam (_co,_branch,_modcode);" +
            "CREATE INDEX idx_AppParam2 ON AppParam (_paramNO);";


    // Database Profiles Items Table
    public static final String DATABASE_PROFILES = "create table if not exists Profiles"
            +"(_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"COLUMN_AppID VARCHAR(10)  ,"
                +"COLUMN_SERVERCODE VARCHAR(30)  ,"
                +"COLUMN_SELECTBRANCH VARCHAR(1)  ,"
                +"COLUMN_DEFAULT_CO VARCHAR(30)  ,"
                +"COLUMN_DEFAULT_BRANCH VARCHAR(30)  ,"

                +"_ACCOUNT VARCHAR(20)  ,"

                +"COLUMN_ServerProtocol VARCHAR(20)  ,"
                +"COLUMN_CompanyName VARCHAR(100)  ,"
                +"COLUMN_ServerHost VARCHAR(255)  ,"

                +"COLUMN_PRI_DB_HOST VARCHAR(100)  ,"
                +"COLUMN_PRI_DB_PORT VARCHAR(5)  ,"
                +"COLUMN_PRI_DB_USER VARCHAR(100)  ,"
                +"COLUMN_PRI_DB_PWD VARCHAR(100)  ,"
                +"COLUMN_PRI_DB_NAME VARCHAR(100)  ,"

                +"_DTODATE VARCHAR(10)  ,"
                +"_DTOTIME VARCHAR(10)  ,"
                +"_DTOUSER VARCHAR(50)  ,"
                +"_DTOMACID VARCHAR(50)  "
            +");" +
                "CREATE INDEX idx_Profiles1 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE,_ACCOUNT);" +
                "CREATE INDEX idx_Profiles2 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE);" ;



            //Take
    //-----------------------

    public static final String DATABASE_ORDPickSlipDet = "create table if not exists TAKE_ORDPickSlipDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_UNITS INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_STOCKTYPE VARCHAR(10) ,_SERIALTRACK VARCHAR(10) ,_Binlocation VARCHAR(20) ,_NewBinlocation VARCHAR(20) ,_PICKER VARCHAR(20) ,_STOCKCODE VARCHAR(30) ,_LINKCODE VARCHAR(30) ,_DESCRIPTION1 VARCHAR(50) ,_DESCRIPTION2 VARCHAR(50) ,_ORDQTY FLOAT,_ALREADYPICKED FLOAT ,_ONHAND FLOAT ,_PickQty FLOAT );" +
            "CREATE INDEX idx_TAKE_ORDPickSlipDet ON TAKE_ORDPickSlipDet (_co,_branch,_TXTP,_docno) " +
            "CREATE INDEX idx_TAKE_ORDPickSlipDet1 ON TAKE_ORDPickSlipDet (_co,_branch,_PICKSLIPNO);";

    /**
     * Each row carries its own _SerialNo. It joins to TAKE_ORDPickSlipHdr and TAKE_ORDPickSlipDet
     * through the same key columns those tables index: (_co, _branch, _TXTP, _docno) for the
     * source document and (_co, _branch, _PICKSLIPNO) for the slip. A change to either key must be
     * made in all three tables.
     */
    public static final String DATABASE_ORDPickSlipSerials = "create table if not exists TAKE_ORDPickSlipSerials(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_UNITS INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_SerialNo VARCHAR(100) ,_STOCKCODE VARCHAR(30) ,_LINKCODE VARCHAR(30) );" +
            "CREATE INDEX idx_TAKE_ORDPickSlipSerials ON TAKE_ORDPickSlipSerials (_co,_branch,_TXTP,_docno) " +
            "CREATE INDEX idx_TAKE_ORDPickSlipSerials1 ON TAKE_ORDPickSlipSerials (_co,_branch,_PICKSLIPNO);";


    /**
     * One header row per pick slip, holding its status and picker plus who created and closed it.
     * The create and close dates are limited to 10 characters and the times to 8. Values stored
     * here must fit those widths wherever the declared length is enforced.
     */
    public static final String DATABASE_ORDPickSlipHdr = "create table if not exists TAKE_ORDPickSlipHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_STATUS VARCHAR(30) ,_PICKER VARCHAR(30) ,_WH VARCHAR(20) ,COLUMN_CREATEDATE VARCHAR(10) ,COLUMN_CREATETIME VARCHAR(8) ,COLUMN_CREATEUSER VARCHAR(30) ,_CLOSEUSER VARCHAR(30) ,_CLOSEDATE VARCHAR(10) ,_CLOSETIME VARCHAR(8) );" +
            "CREATE INDEX idx_TAKE_ORDPickSlipHdr ON TAKE_ORDPickSlipHdr (_co,_branch,_TXTP,_docno) " +
            "CREATE INDEX idx_TAKE_ORDPickSlipHdr1 ON TAKE_ORDPickSlipHdr (_co,_branch,_PICKSLIPNO);";



      //Promotions
    public static final String DATABASE_PROMO_COMBO_HDR = "create table if not exists SysComboHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50) ,_STATUS VARCHAR(1) ,COLUMN_FROMDATE VARCHAR(10) ,COLUMN_TODATE VARCHAR(10)  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_MAXCUST INT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );" +
            "CREATE INDEX idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);" +
            "CREATE INDEX idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);" +
            "CREATE INDEX idx_SysComboHdr3 ON SysComboHdr (_co, _branch);";


    /**
     * Combo lines are tied to their SysComboHdr row only by matching _co, _branch and
     * COLUMN_COMBONO. No foreign key is declared, so deleting or renumbering a header leaves these
     * rows behind unless both tables are changed together. _STOCKCODE and _LINKCODE allow 10
     * characters here, against 25 to 30 in the order and pick-slip tables.
     */
    public static final String DATABASE_PROMO_COMBO_PRICE = "create table if not exists SysComboPrices"
            +"(_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
            +"COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_VARIANTCODE VARCHAR(10) ,"
            +"COLUMN_DESCRIPTION VARCHAR(50)  ,_QUANTITY FLOAT  ,"
            +"COLUMN_GRIDQTY FLOAT  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_TOTCOSTEXCL FLOAT ,COLUMN_TOTCOSTINCL FLOAT ,_TOTALEXCL FLOAT ,_TOTALINCL FLOAT ,"
            +"COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_PERCOFTOTAL FLOAT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );" +
            "CREATE INDEX idx_SysComboPrices1 ON SysComboPrices (_co, _branch,COLUMN_COMBONO,_STOCKCODE,_LINKCODE,_VARIANTCODE);" +
            "CREATE INDEX idx_SysComboPrices2 ON SysComboPrices (_co, _branch,COLUMN_COMBONO);" +
            "CREATE INDEX idx_SysComboPrices3 ON SysComboPrices (_co, _branch);";



    /**
     * _VATCODE and _DISCOUNTTYPE hold a single character each. The one index leads with _co and
     * _branch, so it also serves lookups that filter only on those two columns or add
     * _Manufacturer.
     */
    public static final String DATABASE_POSAIRTIMEMaster = "create table if not exists POSAirTimeMaster"
                +"(_recid INTEGER  primary key AUTOINCREMENT, "
                +"_co VARCHAR(10) ,_branch VARCHAR(10),_Manufacturer VARCHAR(30) ,_categorycode VARCHAR(10) ,"
                +"_categorydesc VARCHAR(50) ,_VATCODE VARCHAR(1) ,_DISCOUNTTYPE VARCHAR(1) ,"
                +"_DISCOUNTVALUE FLOAT  "
                +"); " +
                "CREATE INDEX idx_POSAirTimeMaster1 ON POSAirTimeMaster (_co,_branch,_Manufacturer,_categorycode);";
}
