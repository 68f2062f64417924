package com.solrinix.genesis_core.control;

// SQL schema string constants for several database tables and their indexes.
public class db_columns {

    /**
     * Each constant is one string: a CREATE TABLE followed by its CREATE INDEX statements. Every
     * column fragment ends in a comma, and the last fragment closes the table with ");". A new
     * column therefore goes before that last fragment, with its own trailing comma. _recid INTEGER
     * PRIMARY KEY AUTOINCREMENT makes _recid the SQLite rowid alias, and AUTOINCREMENT means an id
     * is never reused after its row is deleted. VARCHAR(n) gives TEXT affinity and SQLite does not
     * enforce n, so a 60-character value stores whole in _name VARCHAR(50).
     */
    public static final String DATABASE_COMPANY = "create table if not exists SysCompany(" +
            "_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10)  ," +
            "_name VARCHAR(50)  ," +
            "_ADDRESS1 VARCHAR(40)  ," +
            "_ADDRESS2 VARCHAR(40)  ," +
            "_ADDRESS3 VARCHAR(40)  ," +
            "_ADDRESS4 VARCHAR(40)  ," +
            "_postADDRESS1 VARCHAR(40)  ," +
            "_postADDRESS2 VARCHAR(40)  ," +
            "_postADDRESS3 VARCHAR(40)  ," +
            "_postADDRESS4 VARCHAR(40)  ," +
            "_PHONE VARCHAR(40)  ," +
            "_FAX VARCHAR(40)  ," +
            "_EMAIL VARCHAR(100)  ," +
            "_REGNO VARCHAR(40)  ," +
            "_VATNO VARCHAR(40)  ," +
            "_SerialNo VARCHAR(50)  ," +
            "_SHORTNAME VARCHAR(50)  ," +
            "_GROUP VARCHAR(50)  ," +
            "_WEBSITE VARCHAR(100)  ," +
            "_BRANCHES INT  );" +

                    "CREATE INDEX idx_SysCompany1 ON SysCompany (_co);";

    /**
     * A branch is tied to its company only by matching _co text. No foreign key is declared, so
     * removing a SysCompany row leaves its branches in place. idx_SysBranch2 leads with _co, so it
     * can serve lookups on _co alone as well as on _co with _branch.
     */
    public static final String DATABASE_BRANCH = "create table if not exists SysBranch(" +
            "_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10)  ," +
            "_branch VARCHAR(10)  ," +
            "_name VARCHAR(50)  ," +
            "_ADDRESS1 VARCHAR(40)  ," +
            "_ADDRESS2 VARCHAR(40)  ," +
            "_ADDRESS3 VARCHAR(40)  ," +
            "_ADDRESS4 VARCHAR(40)  ," +
            "_postADDRESS1 VARCHAR(40)  ," +
            "_postADDRESS2 VARCHAR(40)  ," +
            "_postADDRESS3 VARCHAR(40)  ," +
            "_postADDRESS4 VARCHAR(40)  ," +
            "_PHONE VARCHAR(40)  ," +
            "_FAX VARCHAR(40)  ," +
            "_EMAIL VARCHAR(100)  ," +
            "_ONLINE VARCHAR(40)  ," +
            "_TradingBranch VARCHAR(40)  ," +
            "_BranchCategory VARCHAR(40)  ," +
            "_BranchType VARCHAR(50)  ," +
            "_SHORTNAME VARCHAR(50)  ," +
            "_Licence VARCHAR(50)  ," +
            "_WEBSITE VARCHAR(100)  );" +
                    "CREATE INDEX idx_SysBranch1 ON SysBranch (_co);" +
                    "CREATE INDEX idx_SysBranch2 ON SysBranch (_co,_branch);";

    /**
     * _code is indexed but not declared unique, so a lookup by code can return more than one row.
     */
    public static final String DATABASE_BLUE_TRANSTYPE = "create table if not exists BLUE_TransType(" +
            "_recid INTEGER  primary key AUTOINCREMENT, " +

            "_code VARCHAR(100) ," +
            "_logo VARCHAR(100) );" +

            "CREATE INDEX idx_BLUE_TransType1 ON BLUE_TransType (_code);";

    /**
     * idx_BLUE_MeterData_DOC1 helps only queries that constrain its leading column _co, then
     * _branch, _TXTP and _docno in that order. A search by _docno or _SESSIONID alone reads the
     * whole table. Units, cost-per-unit and remain fields are VARCHAR, so they hold text and sort
     * as text: "10" orders before "9". Only _AMOUNT and the Amount and Tax columns are FLOAT.
     * FLOAT takes REAL affinity, an 8-byte binary double, so 0.1 + 0.2 reads back as
     * 0.30000000000000004, and equality on amounts compares those binary values.
     */
    public static final String DATABASE_BLUE_METERDATA_DOC = "create table if not exists BLUE_MeterData_DOC(" +
            "_recid INTEGER  primary key AUTOINCREMENT, " +

            "_SESSIONID VARCHAR(100) ," +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "_TXTP VARCHAR(10) ," +
            "_docno VARCHAR(10) ," +

            "_AMOUNT FLOAT ," +
            "_TransRef INTEGER ," +
            "_Reprint VARCHAR(100) ," +
            "COLUMN_Reference VARCHAR(100) ," +
            "COLUMN_TaxInvoiceNumber VARCHAR(100) ," +
            "COLUMN_ReceiptNumber VARCHAR(100) ," +
            "COLUMN_TariffName VARCHAR(100) ," +
            "COLUMN_AccountNumber VARCHAR(100) ," +
            "COLUMN_ReceiptHeading VARCHAR(100) ," +
            "COLUMN_DateTime VARCHAR(100) ," +

            "COLUMN_MeterNum VARCHAR(100) ," +
            "COLUMN_Track2Data VARCHAR(200) ," +
            "COLUMN_Sgc VARCHAR(100) ," +
            "COLUMN_Krn VARCHAR(100) ," +
            "COLUMN_Ti VARCHAR(100) ," +
            "COLUMN_Alg VARCHAR(100) ," +
            "COLUMN_Tt VARCHAR(100) ," +

            "COLUMN_Token_Number VARCHAR(100) ," +
            "COLUMN_Token_Amount FLOAT ," +
            "COLUMN_Token_Tax FLOAT ," +
            "COLUMN_Token_Units VARCHAR(100) ," +
            "COLUMN_Token_UnitType VARCHAR(100) ," +
            "COLUMN_Token_IncludedFreeUnits VARCHAR(100) ," +
            "COLUMN_Token_ResourceType VARCHAR(100) ," +
            "COLUMN_Token_Receipt VARCHAR(100) ," +
            "COLUMN_Token_Date VARCHAR(100) ," +
            "COLUMN_Token_Desc VARCHAR(100) ," +
            "COLUMN_Token_Tariff VARCHAR(100) ," +
            "COLUMN_Token_TariffName VARCHAR(100) ," +
            "COLUMN_Token_ReceiptRef VARCHAR(100) ," +
            "COLUMN_Token_SortOrder VARCHAR(100) ," +

            "COLUMN_Token_TariffBlock1_Amount FLOAT ," +
            "COLUMN_Token_TariffBlock1_Units VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock1_Desc VARCHAR(100) ," +

            "COLUMN_Token_TariffBlock2_Amount FLOAT," +
            "COLUMN_Token_TariffBlock2_Units VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock2_Desc VARCHAR(100) ," +

            "COLUMN_Token_TariffBlock3_Amount FLOAT ," +
            "COLUMN_Token_TariffBlock3_Units VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) ," +
            "COLUMN_Token_TariffBlock3_Desc VARCHAR(100) ," +

            "COLUMN_BSSTToken_Number VARCHAR(100) ," +
            "COLUMN_BSSTToken_Amount FLOAT ," +
            "COLUMN_BSSTToken_Units VARCHAR(100) ," +
            "COLUMN_BSSTToken_UnitType VARCHAR(100) ," +
            "COLUMN_BSSTToken_ResourceType VARCHAR(100) ," +
            "COLUMN_BSSTToken_Receipt VARCHAR(100) ," +
            "COLUMN_BSSTToken_Desc VARCHAR(100) ," +
            "COLUMN_BSSTToken_TariffName VARCHAR(100) ," +
            "COLUMN_BSSTToken_ReceiptRef VARCHAR(100) ," +
            "COLUMN_BSSTToken_SortOrder VARCHAR(100) ," +

            "COLUMN_BSSTToken_TariffBlock1_Amount FLOAT ," +
            "COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) ," +
            "COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) ," +

            "COLUMN_BSSTToken_TariffBlock2_Amount FLOAT ," +
            "COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) ," +
            "COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) ," +

            "COLUMN_BSSTToken_TariffBlock3_Amount FLOAT ," +
            "COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) ," +
            "COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) ," +

            "COLUMN_Debt_Reason VARCHAR(100) ," +
            "COLUMN_Debt_Amount FLOAT ," +
            "COLUMN_Debt_Tax FLOAT ," +
            "COLUMN_Debt_Remain VARCHAR(100) ," +
            "COLUMN_Debt_Receipt VARCHAR(100) ," +
            "COLUMN_Debt_ReceiptNumber VARCHAR(100) ," +
            "COLUMN_Debt_AccountNumber VARCHAR(100) ," +
            "COLUMN_Debt_Tariff_Name VARCHAR(100) ," +
            "COLUMN_Debt_Tariff_Desc VARCHAR(100) ," +

            "COLUMN_Fixed_Reason VARCHAR(100) ," +
            "COLUMN_Fixed_Amount FLOAT ," +
            "COLUMN_Fixed_Tax FLOAT ," +
            "COLUMN_Fixed_Receipt VARCHAR(100) ," +
            "COLUMN_Fixed_ReceiptNumber VARCHAR(100) ," +
            "COLUMN_Fixed_AccountNumber VARCHAR(100) ," +
            "COLUMN_Fixed_Tariff_Name VARCHAR(100) ," +
            "COLUMN_Fixed_Tariff_Desc VARCHAR(100) ," +

            "COLUMN_CustomerDetails_Name VARCHAR(100) ," +
            "COLUMN_CustomerDetails_Address VARCHAR(100) ," +
            "COLUMN_CustomerDetails_StandNumber VARCHAR(100) ," +
            "COLUMN_CustomerDetails_Area VARCHAR(100) ," +

            "COLUMN_Utility VARCHAR(100) ," +
            "COLUMN_CustMsg VARCHAR(100) ," +
            "COLUMN_VatNo VARCHAR(100) ," +
            "COLUMN_TransactionTypeId VARCHAR(100) ," +
            "COLUMN_Operator VARCHAR(100) ," +
            "COLUMN_Processor VARCHAR(100) ," +
            "COLUMN_Preformatted_lines TEXT ," +
            "COLUMN_Notes TEXT ); " +

            "CREATE INDEX idx_BLUE_MeterData_DOC1 ON BLUE_MeterData_DOC (_co,_branch,_TXTP,_docno);";

    /**
     * Nothing in a row ties it to a company or branch, and there is no index, so every lookup
     * reads the whole table.
     */
    public static final String DATABASE_DEBTORAREA = "create table if not exists DEBTORArea(" +
            "_recid INTEGER  primary key AUTOINCREMENT, " +
            "_TITLE VARCHAR(100) ," +
            "_SUBTEXT1 VARCHAR(50)  ," +
            "_SUBTEXT2 VARCHAR(50)  ," +
            "_SUBTEXT3 VARCHAR(50)  );";

    /**
     * _co and _branch are VARCHAR(20) here but VARCHAR(10) in SysCompany and SysBranch. SQLite
     * ignores the width, so matching across tables compares the text exactly as stored. Dates and
     * times are text, so ordering or range tests on COLUMN_DISPDATE and similar columns compare
     * character by character. That gives date order only for a fixed-width layout with the year
     * first. The table has no index.
     */
    public static final String DATABASE_DEBDISPHDR = "create table if not exists TAKE_DEBDISPHDR(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(20)  ," +
            "_branch VARCHAR(20)  ," +
            "COLUMN_BRNAME VARCHAR(100)  ," +
            "COLUMN_CONAME VARCHAR(100)  ," +
            "COLUMN_WHNAME VARCHAR(100)  ," +
            "_ACCOUNT VARCHAR(20)  ," +
            "_name VARCHAR(100)  ," +
            "_TXTP VARCHAR(20)  ," +
            "_docno VARCHAR(20)  ," +
            "COLUMN_DOC_TRANSDATE VARCHAR(20)  ," +
            "COLUMN_DOC_TRANSTIME VARCHAR(20)  ," +
            "COLUMN_DOC_TILL_NO VARCHAR(20)  ," +
            "COLUMN_DOC_TILL_USER VARCHAR(20)  ," +
            "COLUMN_DISPATCHNO INT  ," +
            "COLUMN_DISPDATE VARCHAR(20)  ," +
            "COLUMN_DISPTIME VARCHAR(20)  ," +
            "_PRINTCOUNT INT  ," +
            "_ADDRESS1 VARCHAR(100)  ," +
            "_ADDRESS2 VARCHAR(100)  ," +
            "_ADDRESS3 VARCHAR(100)  ," +
            "_ADDRESS4 VARCHAR(100)  ," +
            "_POSTALCODE VARCHAR(20)  ," +
            "_NOTES VARCHAR(255)  ," +
            "_WH VARCHAR(20)  ," +
            "COLUMN_IBTNO INT  ," +
            "COLUMN_FROMBRANCH VARCHAR(20)  ," +
            "_TELEPHONE VARCHAR(100)  ," +
            "COLUMN_CELLPHONE VARCHAR(100)  ," +
            "_EMAIL VARCHAR(100)  ," +
            "COLUMN_TELEPHONE2 VARCHAR(100)  ," +
            "COLUMN_SourceTxTp VARCHAR(100)  ," +
            "COLUMN_SourceDocNo VARCHAR(100)  ," +
            "COLUMN_TOBRANCH VARCHAR(20)  ," +
            "_DTODATE VARCHAR(20)  ," +
            "_DTOTIME VARCHAR(20)  ," +
            "_DTOUSER VARCHAR(100)  ," +
            "_DTOMACID VARCHAR(100)  ," +
            "_DETAILLINES INT  ," +
            "COLUMN_AUTHUSER VARCHAR(100)  );";

    /**
     * Only the shared column values (_co, _branch, _TXTP, _docno, COLUMN_DISPATCHNO) link a line
     * to its TAKE_DEBDISPHDR row; no key enforces the link. Quantity, weight and balance columns
     * are FLOAT, with the same binary rounding as other REAL columns.
     */
    public static final String DATABASE_DEBDISPDET = "create table if not exists TAKE_DEBDISPDET(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(20)  ," +
            "_branch VARCHAR(20)  ," +
            "_ACCOUNT VARCHAR(20)  ," +
            "_name VARCHAR(100)  ," +
            "_TXTP VARCHAR(20)  ," +
            "_docno VARCHAR(20)  ," +
            "COLUMN_DISPATCHNO INT  ," +
            "COLUMN_DispatchID INT  ," +
            "_DispatchBox INT  ," +
            "_LINENO INT  ," +
            "_STOCKCODE VARCHAR(20)  ," +
            "_LINKCODE VARCHAR(20)  ," +
            "_DESCRIPTION1 VARCHAR(100)  ," +
            "_DESCRIPTION2 VARCHAR(100)  ," +
            "_TileItem VARCHAR(20)  ," +
            "_TILESIZE VARCHAR(100)  ," +
            "_SQMBOX FLOAT  ," +
            "_QUANTITY FLOAT  ," +
            "_WEIGHT FLOAT  ," +
            "_NOOFBOX FLOAT  ," +
            "_UNITS FLOAT  ," +
            "_WH VARCHAR(20)  ," +
            "COLUMN_INVQTY FLOAT  ," +
            "_DISPATCHQTY FLOAT  ," +
            "_DISPATCHBALANCE FLOAT  );";

    /**
     * The other DELTripSheet tables carry _co, _branch and COLUMN_SheetNo to refer to a head row.
     * No constraint makes that triple unique here or checks it in those tables, so two heads can
     * share a sheet number. The KM, pallet and return counts are INTEGER and compare numerically.
     * _TRANDATE and _TRANTIME are text and compare as text.
     */
    public static final String DATABASE_DELTripSheetHead = "create table if not exists DELTripSheetHead(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "COLUMN_SheetNo VARCHAR(10) ," +
            "COLUMN_EndKM INTEGER ," +
            "COLUMN_Pallets INTEGER ," +
            "COLUMN_ReturnTotal INTEGER ," +
            "COLUMN_StartKM INTEGER ," +
            "_TRANDATE VARCHAR(10) ," +
            "_TRANTIME VARCHAR(10) ," +
            "_REGNO VARCHAR(20) ," +
            "COLUMN_DRIVER VARCHAR(20) ," +
            "COLUMN_Assistant1 VARCHAR(20) ," +
            "COLUMN_Assistant2 VARCHAR(20) ," +
            "_STATUS VARCHAR(20) ," +
            "COLUMN_Comments VARCHAR(200) ," +
            "COLUMN_NEEDS_UPLOAD VARCHAR(1) ," +
            "_DTO VARCHAR(100) );" +

            "CREATE INDEX idx_DELTripSheetHead ON DELTripSheetHead (_co,_branch,COLUMN_SheetNo);";

    /**
     * COLUMN_IBTNO is VARCHAR here but INT in TAKE_DEBDISPHDR, so a value copied across is stored
     * as text in this table. Rows for one sheet share _co, _branch and COLUMN_SheetNo, and
     * COLUMN_Seqno is a plain INTEGER with no uniqueness rule.
     */
    public static final String DATABASE_DELTripSheetDetl = "create table if not exists DELTripSheetDetl(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "COLUMN_SheetNo VARCHAR(10) ," +
            "COLUMN_CHECKED VARCHAR(1) ," +
            "COLUMN_DropOffKM INTEGER ," +
            "COLUMN_DISPATCHNO INTEGER ," +
            "COLUMN_Seqno INTEGER ," +
            "_TXTP VARCHAR(15) ," +
            "_docno VARCHAR(15) ," +

            "COLUMN_RecipientDate VARCHAR(10) ," +
            "COLUMN_RecipientTime VARCHAR(10) ," +
            "COLUMN_RecipientName VARCHAR(50) ," +
            "_STATUS VARCHAR(20) ," +
            "COLUMN_Comments VARCHAR(200) ," +


            "COLUMN_TXTP_DESC VARCHAR(200) ," +
            "_ACCOUNT VARCHAR(200) ," +
            "_name VARCHAR(200) ," +
            "COLUMN_DISPDATE VARCHAR(200) ," +
            "_ADDRESS1 VARCHAR(200) ," +
            "_ADDRESS2 VARCHAR(200) ," +
            "_ADDRESS3 VARCHAR(200) ," +
            "_ADDRESS4 VARCHAR(200) ," +
            "_POSTALCODE VARCHAR(200) ," +
            "_NOTES TEXT ," +
            "_WH VARCHAR(200) ," +
            "COLUMN_IBTNO VARCHAR(200) ," +
            "COLUMN_FROMBRANCH VARCHAR(200) ," +
            "COLUMN_TOBRANCH VARCHAR(200) ," +
            "_DETAILLINES INTEGER ," + //ACT HOW MANY DETAILS WERE INCLUDED
            "_DTO VARCHAR(100) );" +

            "CREATE INDEX idx_DELTripSheetDetl1 ON DELTripSheetDetl (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) " +

            "CREATE INDEX idx_DELTripSheetDetl ON DELTripSheetDetl (_co,_branch,COLUMN_SheetNo);";

    /**
     * Same columns in the same order as DELTripSheetDetl. An INSERT ... SELECT * between the two
     * lines up only while both lists stay identical, position for position.
     */
    public static final String DATABASE_DELTripSheetReturn = "create table if not exists DELTripSheetReturn(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "COLUMN_SheetNo VARCHAR(10) ," +
            "COLUMN_CHECKED VARCHAR(1) ," +
            "COLUMN_DropOffKM INTEGER ," +
            "COLUMN_DISPATCHNO INTEGER ," +
            "COLUMN_Seqno INTEGER ," +
            "_TXTP VARCHAR(15) ," +
            "_docno VARCHAR(15) ," +

            "COLUMN_RecipientDate VARCHAR(10) ," +
            "COLUMN_RecipientTime VARCHAR(10) ," +
            "COLUMN_RecipientName VARCHAR(50) ," +
            "_STATUS VARCHAR(20) ," +
            "COLUMN_Comments VARCHAR(200) ," +


            "COLUMN_TXTP_DESC VARCHAR(200) ," +
            "_ACCOUNT VARCHAR(200) ," +
            "_name VARCHAR(200) ," +
            "COLUMN_DISPDATE VARCHAR(200) ," +
            "_ADDRESS1 VARCHAR(200) ," +
            "_ADDRESS2 VARCHAR(200) ," +
            "_ADDRESS3 VARCHAR(200) ," +
            "_ADDRESS4 VARCHAR(200) ," +
            "_POSTALCODE VARCHAR(200) ," +
            "_NOTES TEXT ," +
            "_WH VARCHAR(200) ," +
            "COLUMN_IBTNO VARCHAR(200) ," +
            "COLUMN_FROMBRANCH VARCHAR(200) ," +
            "COLUMN_TOBRANCH VARCHAR(200) ," +
            "_DETAILLINES INTEGER ," + //ACT HOW MANY DETAILS WERE INCLUDED
            "_DTO VARCHAR(100) );" +

            "CREATE INDEX idx_DELTripSheetReturn1 ON DELTripSheetReturn (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) " +

            "CREATE INDEX idx_DELTripSheetReturn ON DELTripSheetReturn (_co,_branch,COLUMN_SheetNo);";


    /**
     * COLUMN_ImageData keeps the image bytes inside the row, so SELECT * on this table reads every
     * image. Queries that only list entries can name their columns instead. _LINENO and
     * COLUMN_DISPATCHNO are not constrained to be unique per sheet.
     */
    public static final String DATABASE_DELTripSheetImages = "create table if not exists DELTripSheetImages(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "COLUMN_SheetNo VARCHAR(10) ," +
            "_LINENO INTEGER ," +
            "COLUMN_DISPATCHNO INTEGER ," +
            "_GROUP VARCHAR(20) ," +
            "COLUMN_ImageType VARCHAR(50) ," +
            "COLUMN_ImageData BLOB," +
            "_TXTP VARCHAR(15) ," +
            "_docno VARCHAR(15) ," +
            "_STATUS VARCHAR(20) ," +
            "_NOTES VARCHAR(200) ," +
            "_DTO VARCHAR(100) );" +

            "CREATE INDEX idx_DELTripSheetImages1 ON DELTripSheetImages (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) " +

            "CREATE INDEX idx_DELTripSheetImages ON DELTripSheetImages (_co,_branch,COLUMN_SheetNo);";

    /**
     * Longitude and Latitude are text, so range filters on them compare strings: "10.5" sorts
     * before "9.2". COLUMN_LogDate and COLUMN_LogTime are text too. Because _recid uses
     * AUTOINCREMENT it always rises, so ordering by _recid gives insertion order.
     */
    public static final String DATABASE_DELTripSheetLog = "create table if not exists DELTripSheetLog(" +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_co VARCHAR(10) ," +
            "_branch VARCHAR(10) ," +
            "COLUMN_SheetNo VARCHAR(10) ," +
            "COLUMN_DISPATCHNO INTEGER ," +
            "COLUMN_Longitude VARCHAR(20) ," +
            "COLUMN_Latitude VARCHAR(20) ," +
            "COLUMN_Action VARCHAR(50) ," +
            "COLUMN_ActionValue VARCHAR(100) ," +
            "COLUMN_LogDate VARCHAR(10) ," +
            "COLUMN_LogTime VARCHAR(10) ," +
            "COLUMN_LogUser VARCHAR(50) ," +
            "_TXTP VARCHAR(15) ," +
            "_docno VARCHAR(15) ," +
            "_STATUS VARCHAR(20) ," +
            "COLUMN_Comments VARCHAR(200) ," +
            "_DTO VARCHAR(100) );" +

            "CREATE INDEX idx_DELTripSheetLog1 ON DELTripSheetLog (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO) " +

            "CREATE INDEX idx_DELTripSheetLog ON DELTripSheetLog (_co,_branch,COLUMN_SheetNo);";

}
