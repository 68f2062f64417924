package com.solrinix.genesis_core.control;

/**
 * Public constants that hold the SQL statements used to create database tables and their indexes.
 */
public class db_columns {
	/**
	 * The string holds a CREATE TABLE followed by CREATE INDEX statements, all separated by
	 * semicolons, so whatever runs it must execute every statement, not just the first. The table
	 * uses IF NOT EXISTS but the index does not, so running the string again on a database that
	 * already has the index fails at CREATE INDEX. The //n markers give each column's position in
	 * SELECT * order, starting at 0 with _recid. Add new columns only at the end, or every later
	 * position shifts. COLUMN_FROMDATE is text, so ordering and range checks on it compare
	 * characters, not dates.
	 */
	public static final String DATABASE_PROMO_VARIANTS="create table if not exists SysVariantHdr("+
			"_recid"+" INTEGER PRIMARY KEY AUTOINCREMENT"+" , "+//0
			"_co"+" VARCHAR(10)"+" ,"+//1 
			"_branch"+" VARCHAR(10)"+" ,"+//2
			"_STATUS"+" VARCHAR(1)"+" ,"+//3 
			"_VARIANTPROMO"+" INT "+" ,"+//4 
			"COLUMN_DESCRIPTION"+" VARCHAR(100) "+" ,"+//5 
			"COLUMN_VARPROMTYPE"+" VARCHAR(100) "+" "+" ,"+//6 
			"COLUMN_FROMDATE"+" "+" VARCHAR(10)"+" ,"+//7 
			"COLUMN_TODATE"+" "+" VARCHAR(10)"+" ,"+//8 
			"_DTODATE"+" VARCHAR(10)"+" ,"+//9 
			"_DTOTIME"+" VARCHAR(10)"+" ,"+//10 
			"_DTOUSER"+" VARCHAR(10)"+" ,"+//11 
			"_DTOMACID"+" VARCHAR(100)"+" ); "+
			"CREATE INDEX idx_SysVariantHdr1 ON SysVariantHdr (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE);";
	/**
	 * This table has no _co or _branch columns, so rows can only be narrowed by _VARIANTPROMO,
	 * which leads the index. Its positions 0 to 10 follow the markers, and COLUMN_TOTAL_BUY_QTY is
	 * 11.
	 */
	public static final String DATABASE_PROMO_VARIANTS_DETAILS="create table if not exists SysVariantDet("+
			"_recid"+" INTEGER PRIMARY KEY AUTOINCREMENT"+" , "+//0
			"_STATUS"+" VARCHAR(1)"+" ,"+//1 
			"_VARIANTPROMO"+" INT "+" ,"+//2 
			"_VARIANTCODE"+" VARCHAR(20) "+" ,"+//3 
			"_FROMQTY"+" FLOAT"+" ,"+//4
			"_TOQTY"+" FLOAT"+" ,"+//5
			"COLUMN_PERQTY"+" FLOAT"+" ,"+//6
			"COLUMN_ORIGSELLEXCL"+" FLOAT"+" ,"+//7
			"COLUMN_ORIGSELLINCL"+" FLOAT"+" ,"+//8
			"_PRICEEXCL"+" FLOAT"+" ,"+//9
			"_PRICEINCL"+" FLOAT"+" ," +//10
			"COLUMN_TOTAL_BUY_QTY"+" FLOAT" +" ); "+
			"CREATE INDEX idx_SysVariantDet1 ON SysVariantDet (_VARIANTPROMO, _VARIANTCODE);";
	
	/**
	 * Index 1 leads with the same three columns as index 2, and index 2 leads with the two columns
	 * of index 3. A query must filter on a leading prefix of an index's columns to use that index.
	 */
	public static final String DATABASE_PROMO_CONTRACT_DETAILS="create table if not exists SysContactDet("+
	"_recid"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+//0
	"_CPRNO"+" VARCHAR(10)"+" ," +//1
	"_co"+" VARCHAR(10)"+"  ,"+//2 
	"_branch"+" VARCHAR(25)"+" ,"+//3 
	"_STOCKCODE"+" VARCHAR(25)"+" ,"+//4 
	"_LINKCODE"+" VARCHAR(25)"+" ,"+//5 
	"_DESCRIPTION1"+" VARCHAR(50)"+" ,"+//6 
	"_FROMQTY"+" FLOAT"+"  ,"+//7 
	"_TOQTY"+" FLOAT"+"  ,"+//8 
	"_PRCODE"+" VARCHAR(10)"+"  ," +//9
	"_DISCOUNTPERC"+" FLOAT"+"  ,"+//10 
	"_PRICEINCL"+" FLOAT"+"  ,"+//11 
	"_PRICEEXCL"+" FLOAT"+"  ," +//12
	"_MAXQTY"+" FLOAT"+"  ,"+//13 
	"_FREESTOCKCODE"+" VARCHAR(50)"+"  ," +//14
	"_FREELINKCODE"+" VARCHAR(50)"+"  ,"+//15
	"_FREEDESCRIPTION01"+" VARCHAR(50)"+"  ,"+//16
	"_FREEQTY"+" FLOAT"+"  ,"+//17 
	"_FREEPER"+" FLOAT"+"  ," +//18
	"_LASTCOSTEXCL"+" FLOAT"+"  ," +//19
	"_AVGCOSTEXCL"+" FLOAT"+"  ," +//20
	"_BUYCOSTEXCL"+" FLOAT"+"  ," +//21
	"_REBAMNT"+" FLOAT"+"  ," +//22
	"_SALESQTY"+" FLOAT"+"  ," +//23
	"_SALESEXCL"+" FLOAT"+"  ," +//24
	"_PAGENO"+" INT"+"  ,"+//25 
	"_SCALERANGE"+" FLOAT"+"  ," +//26
	"_MINBUY"+" FLOAT"+"  ," +//27
	"_SPOTNO"+" FLOAT"+"  ,"+//28 
	"_UNITS"+" INT"+"  ,"+//29 
	"_VATCODE"+" VARCHAR(10)"+"  ,"+//30 
	"_LastCostIncl"+" FLOAT"+"  ," +//31
	"_AVGCOSTINCL"+" FLOAT"+"  ," +//32
	"_BUYCOSTINCL"+" FLOAT"+"  ," +//33
	"_SalesCostExcl"+" FLOAT"+"  ," +//34
	"_SalesVAT"+" FLOAT"+"  ," +//35
	"_SalesIncl"+" FLOAT"+"  ," +//36
	"_SalesProfit"+" FLOAT"+"  ," +//37
	"_SalesRebate"+" FLOAT"+"  ," +//38
	"_ProductionDate"+" "+" VARCHAR(10)"+"  ," +//39
	"_DealRangeDays"+" INT"+"  ,"+//40 
	"_LoyaltyPnts"+" INT"+"  ,"+//41 
	"_PriceDiscount"+" FLOAT"+"  ," +//42
	"_VoucherDiscount"+" FLOAT"+"  ," +//43
	"_Scale"+" VARCHAR(10)"+"  ,"+//44 
	"_PriceRule"+" VARCHAR(10)"+"  ,"+ //45
	"COLUMN_CPRTYPE"+" VARCHAR(10)"+"  ,"+ //46 
	"_DTODATE"+" VARCHAR(10)"+"  ," +//47
	"_DTOTIME"+" VARCHAR(10)"+"  ," +//48
	"_DTOUSER"+" VARCHAR(50)"+"  ," +//49
	"_DTOMACID"+" VARCHAR(50)"+" "+//50
	" );"+
	"CREATE INDEX idx_SysContactDet1 ON SysContactDet (_co, _branch,_CPRNO,_STOCKCODE,_LINKCODE);"+
	"CREATE INDEX idx_SysContactDet2 ON SysContactDet (_co, _branch,_CPRNO);"+
	"CREATE INDEX idx_SysContactDet3 ON SysContactDet (_co, _branch);";
	/**
	 * Same pattern as SysContactDet, keyed by _co, _branch and _CPRNO. The markers after the index
	 * statements count those statements, not columns.
	 */
	public static final String DATABASE_PROMO_CONTRACT_SUPPLIER="create table if not exists SysContactSuppliers("+
			"_recid"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+//0
		    "_CPRNO"+" VARCHAR(10)"+" ," +//1
		    "_co"+" VARCHAR(10)"+"  ,"+//2 
		    "_branch"+" VARCHAR(25)"+" ,"+//3 
		    "_ACCOUNT"+" VARCHAR(25)"+" ," +//4
		    "_PRICECODE"+" VARCHAR(25)"+" ,"+//5 
		    "COLUMN_COSTPLUS"+" FLOAT"+" ," +//6
		    "COLUMN_COSTPLUSF"+" FLOAT"+"  ,"+//7 
		    "COLUMN_SELLPLUS"+" FLOAT"+"  ," +//8
		    "COLUMN_SELLMINUS"+" FLOAT"+"  ,"+//9
		    "COLUMN_ALLOWPROMO"+
		    " VARCHAR(10)"+" ,"+ //10
		    "COLUMN_EXCLUDEACC"+" VARCHAR(10)"+" ,"+ //11
		    
		    "COLUMN_EXCLUDETENDER"+
		    " VARCHAR(10) "+" ," +//12
		    "COLUMN_SELLMINUSPROMO"+" VARCHAR(10) "+" ," +//13
		    "COLUMN_SELLPLUSPROMO"+" VARCHAR(50) "+" ," +//14
		    "_DISCOUNT"+" FLOAT "+" ," +//15
		    "COLUMN_FORCEPRICE"+" VARCHAR(10)"+"  ,"+ //16
		    "_PriceRule"+" VARCHAR(10) "+" ," +//17
		    "COLUMN_CPRTYPE"+" VARCHAR(10) "+" ," +//18
		    "_DTODATE"+" VARCHAR(10)"+"  ," +//19
		    "_DTOTIME"+" VARCHAR(10)"+"  ," +//20
		    "_DTOUSER"+" VARCHAR(50)"+"  ," +//21
		    "_DTOMACID"+" VARCHAR(50)"+" "+//22
		    " );"+
		    "CREATE INDEX idx_SysContactSuppliers1 ON SysContactSuppliers (_co, _branch,_CPRNO,_ACCOUNT,_PRICECODE);"+//0
		    "CREATE INDEX idx_SysContactSuppliers2 ON SysContactSuppliers (_co, _branch,_CPRNO);"+//1
		    "CREATE INDEX idx_SysContactSuppliers3 ON SysContactSuppliers (_co, _branch);";//2
	/**
	 * The only key is _recid. No index or uniqueness rule applies to _code, so the same rep code
	 * can appear in several rows.
	 */
	public static final String DATABASE_SALESREP="create table if not exists SysSalesRep("+
			"_recid"+" INTEGER"+"  primary key AUTOINCREMENT"+", "+
			"_co"+" VARCHAR(10)"+" ," +
			"_branch"+" VARCHAR(10)"+" ," +
			"_code"+" VARCHAR(10)"+" ," +
			"_name"+" VARCHAR(10)"+" ," +
			"_SAPREPCODE"+" INTEGER"+" ," +
			"_EarnComm"+" VARCHAR(10)"+" ,"+
			"_SALESCATEGORY"+" VARCHAR(10)"+
	" );"	;
	/**
	 * The _VALUEn and _TEXTn columns have no fixed meaning in the schema. What each holds is
	 * decided by the code that writes a given _modcode or _TXTP.
	 */
	public static final String DATABASE_RUN_HISTORY="create table if not exists RUN_HISTORY("+
			"_recid"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+//0
			"_co"+" VARCHAR(10)"+"  ,"+//1
			"_branch"+" VARCHAR(10)"+"  ," +//2
			"_modcode"+" VARCHAR(10)"+"  ,"+//3
			"_TXTP"+" VARCHAR(10)"+"  ,"+//4
			"_STOCKCODE"+" VARCHAR(10)"+"  ," +//5
			"_LINKCODE"+" VARCHAR(10)"+"  ," +//6
			"_DESCRIPTION1"+" VARCHAR(50)"+"  ," +//7
			"_DESCRIPTION2"+" VARCHAR(50)"+"  ," +//8
			"_ACCOUNT"+" VARCHAR(10)"+"  ," +//9
			"_PRICECODE"+" VARCHAR(10)"+"  ," +//10
			"_STATUS"+" VARCHAR(10)"+"  ," +//11
			"_ACTION"+" VARCHAR(10)"+"  ," +//12
			"_VALUE1"+" FLOAT"+"  ," +//13
			"_VALUE2"+" FLOAT"+"  ," +//14
			"_VALUE3"+" FLOAT"+"  ," +//15
			"_VALUE4"+" FLOAT"+" ," +//16
			"_VALUE5"+" FLOAT"+" ," +//17
			"_TEXT1"+" VARCHAR(255)"+"  ," +//18
			"_TEXT2"+" VARCHAR(255)"+"  ," +//19
			"_TEXT3"+" VARCHAR(255)"+"  ," +//20
			"_TEXT4"+" VARCHAR(255)"+"  ," +//21
			"_TEXT5"+" VARCHAR(255)"+"  ," +//22
			"_DTOUSER"+" VARCHAR(10)"+"  ," +//23
			"_DTO"+" VARCHAR(100)"+//24
			" );"+
			"CREATE INDEX idx_RUN_HISTORY ON RUN_HISTORY (_modcode,_TXTP,_co,_branch);"+
			"CREATE INDEX idx_RUN_HISTORY1 ON RUN_HISTORY (_co,_branch,_modcode);"+
			"CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STOCKCODE,_LINKCODE);"+
			"CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STATUS);"+
			"CREATE INDEX idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION);"
			;
	/**
	 * _code is INTEGER PRIMARY KEY without AUTOINCREMENT, so callers pick the key. Inserting a
	 * _code that already exists conflicts with the existing row instead of adding a new one. This
	 * table has no other index.
	 */
	public static final String DATABASE_SETTINGS = "create table if not exists "+
			"Settings" + "(" + "_code" +" INTEGER PRIMARY KEY " + "," +
			"_value" + " VARCHAR(50)" + "  ," +
			"_DTO" + " VARCHAR(50)" + "  " + 
			");";
	/**
	 * The last three columns carry no markers. Counting on from _SUPPACC at 65, _ApprovedUser is
	 * 66, _DocTallyExcl 67 and _DocTallyIncl 68. The trailing space inside "_DocTallyExcl " only
	 * separates the name from its type and is not part of the name.
	 */
	public static final String DATABASE_PurOrdHdr="create table if not exists PurOrdHdr("+
			"_recid"+" INTEGER "+" PRIMARY KEY AUTOINCREMENT"+", "+
			"_co"+" VARCHAR(10)"+"  ,"+//1
			"_branch"+" VARCHAR(10)"+"  ," +//2
			"_docno"+" VARCHAR(10)"+"  ," +//3
			"_ORDERNO"+" INT"+"  ," +//4
			"_ACCOUNT"+" VARCHAR(20)"+"  ," +//5
			"_SUBACCOUNT"+" VARCHAR(20)"+"  ," +//6
			"_DELIVERYDATE"+" VARCHAR(25)"+"  ," +//7
			"_name"+" VARCHAR(25)"+"  ," +//8
			"_ADDRESS1"+" VARCHAR(50)"+"  ," +//9
			"_ADDRESS2"+" VARCHAR(50)"+"  ," +//10
			"_ADDRESS3"+" VARCHAR(50)"+"  ," +//11
			"_ADDRESS4"+" VARCHAR(50)"+"  ," +//12
			"_POSTALCODE"+" VARCHAR(50)"+"  ," +//13
			"_CONTACT"+" VARCHAR(50)"+"  ," +//14
			"_TELEPHONE"+" VARCHAR(50)"+"  ," +//15
			"_FAX"+" VARCHAR(50)"+"  ," +//16
			"_REFERENCE"+" VARCHAR(50)"+"  ," +//17
			"_VATINDICATOR"+" VARCHAR(50)"+"  ," +//18
			"_DOCDISCOUNT"+" FLOAT"+"  ," +//19
			"_TOTALVAT"+" FLOAT"+"  ," +//20
			"_TOTALEXCL"+" FLOAT"+"  ," +//21
			"_TOTALINCL"+" FLOAT"+"  ," +//22
			"_TOTALTAXABLE"+" FLOAT"+"  ," +//23
			"_TOTALEXEMPT"+" FLOAT"+"  ," +//24
			"_TOTALCOSTEXCL"+" FLOAT"+"  ," +//25
			"_TOTALCOSTINCL"+" FLOAT"+"   ,"+//26 
			"_TOTALCASES"+" FLOAT"+"    ,"+//27 
			"_TOTALWEIGHT"+" FLOAT"+"    ,"+//28 
			"_TOTALPALLETTES"+" FLOAT"+"    ,"+//29 
			"_SUGGORDEXCL"+" FLOAT"+"    ,"+//30 
			"_SUGGORDINCL"+" FLOAT"+"    ,"+//31 
			"_TOTALDISCOUNT"+" FLOAT"+"    ,"+//32 
			"_WH"+" VARCHAR(50)"+"  ,"+//33 
			"_NOTES"+" VARCHAR(250)"+"  ,"+//34 
			"_DTODATE"+" VARCHAR(50)"+"  ,"+//35 
			"_DTOTIME"+" VARCHAR(50)"+"  ,"+//36 
			"_DTOUSER"+" VARCHAR(50)"+"  ," +//37
			"_DTOMACID"+" VARCHAR(50)"+"  ," +//38
			"_PAYMENTDATE"+" VARCHAR(50)"+"  ," +//39
			"_DETAILLINES"+" INT "+"  ," +//40
			"_STATUS"+" VARCHAR(50)"+"  ," +//41
			"_BASETYPE"+" VARCHAR(50)"+"  ," +//42
			"_BASEREF"+" VARCHAR(50)"+"  ," +//43
			"_VERSION"+" VARCHAR(50)"+"  ," +//44
			"_InUse"+" VARCHAR(50)"+"  ," +//45
			"_ORDERDATE"+" VARCHAR(20)"+"  ," +//46
			"_DELIVERYTIME"+" VARCHAR(25)"+"  ," +//47
			"_BUYER"+" VARCHAR(50)"+"  ," +//48
			"_TERMCODE"+" VARCHAR(50)"+"  ," +//49
			"_ORDCARDNO"+" INT"+"  ," +//50
			"_GRVNO"+" INT"+"  ," +//51
			"_TOTALDIMENSION"+" FLOAT"+"    ,"+//52 
			"_COMMMETHOD"+" VARCHAR(50)"+"  ," +//53
			"_APPROVED"+" VARCHAR(50)"+"  ," +//54
			"_APPROVEDATE"+" VARCHAR(50)"+"  ," +//55
			"_APPROCEDUSER"+" VARCHAR(50)"+"  ," +//56
			"_DUEOVERRIDE"+" VARCHAR(50)"+"  ," +//57
			"_EXTENDEDTERMS"+" VARCHAR(50)"+"  ," +//58
			"_EXTENDEDDAYS"+" INT"+"  ," +//59
			"_EXTENDEDDATE"+" VARCHAR(50)"+"  ," +//60
			"_DESTCO"+" VARCHAR(50)"+"  ," +//61
			"_DESTBRANCH"+" VARCHAR(50)"+"  ," +//62
			"_DEBACCOUNT"+" VARCHAR(50)"+"  ," +//63
			"_INDICATORS"+" VARCHAR(50)"+"  ," +//64
			"_SUPPACC"+" VARCHAR(50)"+"  ," +//65
			"_ApprovedUser"+" VARCHAR(50) " +
			" ,"+
			"_DocTallyExcl "+" FLOAT"+"  ,"+
			"_DocTallyIncl"+" FLOAT"+" "
			+ " );"
			+ "CREATE INDEX idx_PurOrdHdr1 ON PurOrdHdr (_co,_branch,_docno,_ORDERNO);"+
			"CREATE INDEX idx_PurOrdHdr2 ON PurOrdHdr (_co,_branch,_ORDERNO);" +
			"CREATE INDEX idx_PurOrdHdr3 ON PurOrdHdr (_co,_branch,_docno);";
	/**
	 * Holds per-company, branch, user, group and module parameters. There is no index or
	 * uniqueness rule on those columns, so the same _paramName can be stored more than once.
	 */
	public static final String DATABASE_PROPERTIES = "create table if not exists SysProperties"+"" +
				"("+
				"_recid"+" INTEGER PRIMARY KEY"+" AUTOINCREMENT, "+
				"_paramNO"+" INTEGER"+" ," +
				"_co"+" VARCHAR(10)"+"  ,"+
				"_branch"+" VARCHAR(10)"+"  ,"+
				"_paramType"+" VARCHAR(10)"+"  ,"+
				"_usercode"+" VARCHAR(10)"+"  ,"+
				"_usergroup"+" VARCHAR(10)"+"  ,"+
				"_modcode"+" VARCHAR(10)"+"  ,"+
				"_paramName"+" VARCHAR(50)"+"  ,"+
				"_paramValue"+" VARCHAR(20)"+"  ,"+
				"_DTODATE"+" VARCHAR(10)"+
				" ,"+
				"_DTOTIME"+" VARCHAR(10)"+
				" "+
				");";
		
		/**
		 * No index is created for this table, so lookups by _docno or _co and _branch scan the
		 * whole table.
		 */
		public static final String DATABASE_STKDocHdr="create table if not exists STKDocHdr" +
				"("+
				"_recid"+" INTEGER PRIMARY KEY"+" AUTOINCREMENT, "+
				"_docno"+" VARCHAR(20)"+" ,"+
				"_co"+" VARCHAR(20)"+"  ,"+
				"_branch"+" VARCHAR(20)"+"  ,"+
				"_TXTP"+" VARCHAR(20)"+"  ,"+
				"COLUMN_REF"+" VARCHAR(50)"+"  ,"+
				"_DETAILS"+" VARCHAR(100)"+"  ,"+
				"COLUMN_FROM_BRANCH"+" VARCHAR(20)"+"  ,"+
				"COLUMN_TO_BRANCH"+" VARCHAR(20)"+"  ,"+
				"COLUMN_FROM_WH"+" VARCHAR(20)"+"  ,"+
				"COLUMN_TO_WH"+" VARCHAR(20)"+"  ,"+
				"COLUMN_TRANSDATE"+" VARCHAR(20)"+"  ,"+
				
				"COLUMN_FROM_BRANCH_DESC"+" VARCHAR(20)"+"  ,"+
				"COLUMN_TO_BRANCH_DESC"+" VARCHAR(20)"+"  ,"+
				"COLUMN_FROM_WH_DESC"+" VARCHAR(20)"+"  ,"+
				"COLUMN_TO_WH_DESC"+" VARCHAR(20)"+"  ,"+
				
				"_SAPDOCNO"+" VARCHAR(20)"+"  ,"+
				
				"COLUMN_PrintPrice"+" VARCHAR(2)"+"  ,"+
				"COLUMN_PriceCat"+" VARCHAR(2)"+"  ,"+
				"COLUMN_StockTake"+" VARCHAR(2)"+"  ,"+
				
				"COLUMN_BaseTxTp"+" VARCHAR(20)"+"  ,"+
				"COLUMN_BaseDoc"+" VARCHAR(20)"+"  ,"+
				"COLUMN_AdjReason"+" VARCHAR(20)"+"  ,"+
				"_BASEREF"+" VARCHAR(20)"+"  ," +//23
				"_AP"+" VARCHAR(20)"+"  ,"+
				"_NOTES" + " VARCHAR(2048)" + "  ," +
				"_STATUS" + " VARCHAR(20)" + "  " 
				+ ");";

	/**
	 * Nothing in the schema ties _parent or _docno to STKDocHdr. Removing a header row therefore
	 * leaves its lines in place unless they are deleted separately. This table has no index beyond
	 * _recid.
	 */
	public static final String DATABASE_STKDocDet="create table if not exists STKDocDet" +
			"("+
			"_recid"+" INTEGER PRIMARY KEY"+" AUTOINCREMENT, "+
			"_parent"+" INTEGER"+" ,"+
			"_docno"+" VARCHAR(20)"+" ,"+
			"_co"+" VARCHAR(20)"+"  ,"+
			"_branch"+" VARCHAR(20)"+"  ,"+
			"_TXTP"+" VARCHAR(20)"+"  ,"+
			"_ONHAND"+" float"+"  ,"+
			"_UNITS"+" float"+"  ,"+
			"_WEIGHT"+" float"+"  ,"+
			"_STOCKCODE"+" VARCHAR(20)"+"  ,"+
			"_LINKCODE"+" VARCHAR(20)"+"  ,"+
			"_STOCKTYPE"+" VARCHAR(20)"+"  ,"+
			"_BARCODE"+" VARCHAR(20)"+"  ,"+
			"_DESCRIPTION1"+" text"+"  ,"+
			"_DESCRIPTION2"+" text"+"  ,"+
			"_QUANTITY"+" float"+"  ,"+
			"_COSTEXCL"+" float"+"  ,"+
			"_COSTINCL"+" float"+"  ,"+
			"_AVGCOSTEXCL"+" float"+"  ,"+
			"_AVGCOSTINCL"+" float"+"  ,"+
			"_VATRATE"+" float"+"  ,"+
			"_SELLEXCL"+" float"+"  ,"+
			"_SELLINCL"+" float"+"  ,"+
			"COLUMN_EXCL"+" float"+"  ,"+
			"COLUMN_INCL"+" float"+"  ,"+
			
			"COLUMN_CAPTURE_QTY"+" float"+"  ,"+
			"COLUMN_LineibtRebate"+" float"+"  ,"+
			
			"COLUMN_ADJUST_TYPE"+" VARCHAR(20)"+"  ,"+
			"COLUMN_CAPTURE_TYPE"+" VARCHAR(20)"+"  ,"+
			"COLUMN_Virtualcard"+" VARCHAR(20)"+"  ,"+
			"COLUMN_Onhand2"+" VARCHAR(20)"+"  ,"+
			
			"_SQMBOX"+" FLOAT"+"  ,"+
			"_CASES"+" VARCHAR(20)"+"  ,"+
			"COLUMN_TileBatchTrack"+" VARCHAR(2)"+"  ,"+
			"COLUMN_SizeItem"+" VARCHAR(2)"+"  ,"+
			"_REBAMNT"+" float"+"  ,"+
			"_RebAvgAmnt"+" float"+"  ,"+
			"_PRICE"+" float"+"  ,"+
			"_TILESIZE"+" VARCHAR(100)"+"  ,"+
			"_TileItem"+" VARCHAR(2)"+"  ,"+
			"_VATCODE"+" VARCHAR(20)"+"  ,"+
			"_STATUS"+" VARCHAR(20)"+"  "+
			");";

			/**
			 * Two indexes put _BATCHNO or _LOCALNUMBER first, and two others put _co and _branch
			 * first. A lookup by batch alone and a lookup scoped to a company and branch can
			 * therefore each use an index.
			 */
			public static final String DATABASE_STKSTAKE_HEADER="create table if not exists SSTAKEHeader" +
				"("+
				"_recid"+" INTEGER "+" primary key AUTOINCREMENT, "+
				"_co"+" VARCHAR(10)"+" ," +
				"_branch"+" VARCHAR(10)"+" ," +
				"_BATCHNO"+" VARCHAR(10)"+" ," +
				"_LOCALNUMBER"+" VARCHAR(10)"+" ," +
				"_ExtractSelection"+" VARCHAR(1)"+" ," +
				"_STATUS"+" VARCHAR(1)"+" ," +
				"_CounterID"+" INTEGER"+" ," +
				"_DTODATE"+" VARCHAR(10)"+" ," +
				"_DTOTIME"+" VARCHAR(10)"+" ," +
				"_CounterName"+" VARCHAR(50)"+" " +
				")"+";"+
				"CREATE INDEX idx_SSTAKEHeader ON SSTAKEHeader (_BATCHNO,_CounterID,_CounterName,_co,_branch);"+
				"CREATE INDEX idx_SSTAKEHeader4 ON SSTAKEHeader (_LOCALNUMBER,_CounterID,_CounterName,_co,_branch);"+
				"CREATE INDEX idx_SSTAKEHeader1 ON SSTAKEHeader (_co,_branch,_BATCHNO);"+
				"CREATE INDEX idx_SSTAKEHeader3 ON SSTAKEHeader (_co,_branch,_LOCALNUMBER);"+
				"CREATE INDEX idx_SSTAKEHeader2 ON SSTAKEHeader (_BATCHNO);";
	
	/**
	 * _PAGENO is VARCHAR here, unlike the INT _PAGENO in SysContactDet, so page values sort and
	 * compare as text in this table and its indexes: "10" sorts before "9". _LOCALNUMBER and
	 * _BATCHNO are VARCHAR too, so they behave the same way.
	 */
	public static final String DATABASE_STKSTAKE_COUNT="create table if not exists SSTAKECount" +
				"("+
				"_recid"+" INTEGER "+" primary key AUTOINCREMENT, "+	
				"_co"+" VARCHAR(10)"+" ," + //1
				"_branch"+" VARCHAR(10)"+" ," + //2
				"_LOCALNUMBER"+" VARCHAR(10)"+" ,"+ //3
				"_BATCHNO"+" VARCHAR(10)"+" ," +	//4
				"_STOCKCODE"+" VARCHAR(10)"+" ," + //5
				"_LINKCODE"+" VARCHAR(10)"+" ," + //6
				"COLUMN_SizeCode"+" VARCHAR(50)"+" ," + //7
				"_BARCODE"+" VARCHAR(50)"+" ," + //8
				"_DESCRIPTION1"+" VARCHAR(50)"+" ," + //9
				"_PACKSIZE"+" VARCHAR(50)"+" ," + //10
				"_STOCKTYPE"+" VARCHAR(1)"+" ," + //11
				"_UNITS"+" INTEGER"+" ," + //12
				"_PAGENO"+" VARCHAR(10)"+" ," +	    //13		
				"_QUANTITY"+" FLOAT"+" ," + //14
				"_COSTINCL"+" FLOAT"+" ," + //15
				"_COSTEXCL"+" FLOAT"+" ," + //16
				"_DTODATE"+" VARCHAR(10)"+" ," + //17
				"_DTOTIME"+" VARCHAR(10)"+" ," + //18
				"_CounterID"+" INTEGER "+  //19
				")"+";"+
				"CREATE INDEX idx_SSTAKECount ON SSTAKECount (_BATCHNO,_CounterID,_PAGENO,_co,_branch);"+
				"CREATE INDEX idx_SSTAKECount1 ON SSTAKECount (_co,_branch,_BATCHNO,_PAGENO);"+
				"CREATE INDEX idx_SSTAKECount2 ON SSTAKECount (_LOCALNUMBER);";
	}
