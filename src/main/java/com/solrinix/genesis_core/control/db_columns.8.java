package com.solrinix.genesis_core.control;

/**
 * Holds the SQLite DDL scripts for the local tables. Each constant is one CREATE TABLE followed by
 * its CREATE INDEX statements, joined by semicolons. Whatever runs a constant has to run every
 * statement in it, either as a script or by splitting on ';'.
 */
public class db_columns {
	/**
	 * Only the table is created with "if not exists"; the CREATE INDEX statements are not. Running
	 * this script a second time on the same database fails at the first index, because that index
	 * already exists. _PAGENO has TEXT affinity, so ordering by it is lexical: "10" sorts before
	 * "9".
	 */
	public static final String DATABASE_STKSTAKE_PAGE = "create table if not exists SSTAKEPAGE("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_LOCALNUMBER VARCHAR(10) ,"
			+ "_BATCHNO VARCHAR(10) ,"
			+ "_PAGENO VARCHAR(10) ,"
			+ "_DTODATE VARCHAR(10) ,"
			+ "_DTOTIME VARCHAR(10) ,"
			+ "_CounterID INTEGER  );"
			+ "CREATE INDEX idx_SSTAKEPAGE ON SSTAKEPAGE (_BATCHNO,_CounterID,_PAGENO,_co,_branch);"
			+ "CREATE INDEX idx_SSTAKEPAGE4 ON SSTAKEPAGE (_LOCALNUMBER,_CounterID,_PAGENO,_co,_branch);"
			+ "CREATE INDEX idx_SSTAKEPAGE1 ON SSTAKEPAGE (_co,_branch,_BATCHNO);"
			+ "CREATE INDEX idx_SSTAKEPAGE3 ON SSTAKEPAGE (_co,_branch,_LOCALNUMBER);"
			+ "CREATE INDEX idx_SSTAKEPAGE2 ON SSTAKEPAGE (_LOCALNUMBER);" + "";

	/**
	 * Index names share one namespace across the whole SQLite schema. A new idx_ name must not
	 * repeat one used by any other table, not just this one.
	 */
	public static final String DATABASE_STKSTAKE_SUMMARY = "create table if not exists SSTAKESUMMARY("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_LOCALNUMBER VARCHAR(10) ,"
			+ "_BATCHNO VARCHAR(10) ,"
			+ "_STOCKTYPE VARCHAR(1) ,"
			+ "_STOCKCODE VARCHAR(10) ,"
			+ "_DTODATE VARCHAR(10) ,"
			+ "_DTOTIME VARCHAR(10) ,"
			+ "_DESCRIPTION1 VARCHAR(50)  );"
			+ "CREATE INDEX idx_SSTAKESUMMARY ON SSTAKESUMMARY (_BATCHNO,_STOCKCODE,_co,_branch);"
			+ "CREATE INDEX idx_SSTAKESUMMARY4 ON SSTAKESUMMARY (_LOCALNUMBER,_STOCKCODE,_co,_branch);"
			+ "CREATE INDEX idx_SSTAKESUMMARY1 ON SSTAKESUMMARY (_co,_branch,_LOCALNUMBER);"
			+ "CREATE INDEX idx_SSTAKESUMMARY2 ON SSTAKESUMMARY (_co,_branch,_BATCHNO);"
			+ "CREATE INDEX idx_SSTAKESUMMARY3 ON SSTAKESUMMARY (_LOCALNUMBER);"
			+ "";

	/**
	 * The first index leads with _STOCKCODE, so it only serves lookups that filter on _STOCKCODE.
	 * idx_my_barcodes2 covers lookups by _BARCODE alone.
	 */
	public static final String DATABASE_STOCKALT_TEMP = "create table if not exists my_barcodes("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKCODE VARCHAR(25) ,"
			+ "_LINKCODE VARCHAR(25) ,"
			+ "_BARCODE VARCHAR(25) ," + "_DESCRIPTION1 VARCHAR(50) );"
			+ "CREATE INDEX idx_my_barcodes ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);"
			+ "CREATE INDEX idx_my_barcodes1 ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE);"
			+ "CREATE INDEX idx_my_barcodes2 ON my_barcodes (_BARCODE);" + "";

	/**
	 * Column names are stored exactly as written, prefixes included. Queries have to use
	 * COLUMN_SizeItem, COLUMN_PALLETQUANTITY and the other COLUMN_ names literally, next to the
	 * "_"-prefixed ones. _recid is AUTOINCREMENT, so a deleted row's id is never handed out again.
	 */
	public static final String DATABASE_STOCK_TEMP = "create table if not exists my_stock("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKTYPE VARCHAR(1) ,"
			+ "_STOCKCODE VARCHAR(25) ,"
			+ "_LINKCODE VARCHAR(25) ,"
			+ "_BARCODE VARCHAR(25) ,"
			+ "_DESCRIPTION1 VARCHAR(50)  null,"
			+ "_DESCRIPTION2 VARCHAR(50)  null,"
			+ "_VATCODE VARCHAR(2) ,"
			+ "_VATRATE float ,"
			+ "_CUSTOM_VATRATE float ,"
			+ "_UNITS int ,"
			+ "_PACKSIZE VARCHAR(20) ,"
			+ "_SINGLES int ,"
			+ "_DeptCode VARCHAR(10) ,"
			+ "_SUPPCODE VARCHAR(50) ,"
			+ "_Variant VARCHAR(10) ,"
			+ "_SubDept VARCHAR(20) ,"
			+ "_WEIGHT float ,"
			+ "_Supplier VARCHAR(20)  ,"
			+ "_Category1 VARCHAR(20) ,"
			+ "_Category2 VARCHAR(20) ,"
			+ "_Category3 VARCHAR(20) ,"
			+ "_Category4 VARCHAR(20) ,"

			+ "_LinkedSerial VARCHAR(10) ,"
			+ "_SERIALTRACK VARCHAR(10),"

			+ "_QtyDecimal int ," + "_CostDecimal int ,"
			+ "_SellDecimal int ," + "_COSTEXCL float  ,"
			+ "_COSTINCL float  ," + "_AVGCOSTEXCL float  ,"
			+ "_AVGCOSTINCL float  ," + "_BUYCOSTEXCL float  ,"
			+ "_BUYCOSTINCL float  ," + "_REBATEAvgExcl float ,"
			+ "_REBATELASTEXCL float  ," + "_PackCase INT ,"
			+ "_CasePall INT ," + "_ItemLength float ," + "_ItemBreadth float ,"
			+ "_ItemHeight float ," + "_TileItem  VARCHAR(1)  ,"
			+ "_KitFunction  VARCHAR(1)  ," + "_SeasonCode  VARCHAR(10)  ,"
			+ "_ChangeSelling  VARCHAR(1)  ," + "_ScaleType  VARCHAR(1)  ,"
			+ "_ScaleItem  VARCHAR(1)  ," + "_TILEGRADE  VARCHAR(1)  ,"
			+ "_Binlocation  VARCHAR(20)  ," + "_PurchaseItem  VARCHAR(1)  ,"
			+ "_SaleItem  VARCHAR(1)  ," + "_InventoryItem  VARCHAR(1)  ,"
			+ "_PrintLabel  VARCHAR(1)  ," + "_SCTemplate  VARCHAR(10)  ,"
			+ "_Food  VARCHAR(20)  ," + "_Descriptions  VARCHAR(160)  ,"
			+ "_KVI  VARCHAR(1)  ," + "_DivertCode  VARCHAR(25)  ,"
			+ "_STATUS  VARCHAR(10)  ," + "_Manufacturer  VARCHAR(50)  ,"
			+ "_ForeignBuyCost  FLOAT  ," + "_ForeignCCY  VARCHAR(3)  ,"
			+ "_GLSalesAcc  VARCHAR(10)  ," + "_GLExpenseAcc  VARCHAR(10)  ,"
			+ "_KitPrint  VARCHAR(1)  ," + "_KitBuildPer  INT  ,"
			+ "_TDSS  VARCHAR(1)  ," + "_SellBelowCost  VARCHAR(1)  ,"
			+ "_Description3  VARCHAR(50)  ," + "_DefaultGP  FLOAT  ,"
			+ "_AllowReturns  VARCHAR(1)  ," + "_KitCostDesc1  VARCHAR(50)  ,"
			+ "_KitCostDesc2  VARCHAR(50)  ," + "_KitCostDesc3  VARCHAR(50)  ,"
			+ "_KitCost1  FLOAT  ," + "_KitCost2  FLOAT  ,"
			+ "_KitCost3  FLOAT  ," + "_KitWastePerc  FLOAT  ,"
			+ "_BinlocMax  FLOAT  ," + "_BinlocRate FLOAT ,"
			+ "_GLPostGroup  VARCHAR(10)  ," + "_AvgSalesQty  FLOAT  ,"
			+ "_ScalePrice  VARCHAR(1)  ," + "_KitWeightTol  FLOAT  ,"
			+ "_FabricItem  VARCHAR(1)  ," + "_TILESIZE VARCHAR(100)  ,"
			+ "COLUMN_SizeItem  VARCHAR(1)  ," + "_WeightedItem  VARCHAR(1)  ,"
			+ "_BestBeforeCode  VARCHAR(10)  ," + "_PalletItem  VARCHAR(1)  ,"
			+ "_SplitCodeItem  VARCHAR(1)  ," + "_TareWeight  VARCHAR(1)  ,"
			+ "_UNIPin  VARCHAR(1)  ," + "_KitCostFactor  VARCHAR(1)  ,"
			+ "_SellByDays  VARCHAR(1)  ," + "_DispatchItem  VARCHAR(1)  ,"
			+ "_DispatchWH  VARCHAR(10)  ," + "_ReportingItem  VARCHAR(1)  ,"
			+ "_DCItem  VARCHAR(1)  ," + "_CustomsGroup  VARCHAR(10)  ,"
			+ "_CustomsRate  FLOAT  ," + "_PRICEEXCL  FLOAT  ,"
			+ "_PRICEINCL  FLOAT  ," + "_DefaultWH  VARCHAR(10)  ,"
			+ "_ReOrderType  VARCHAR(1)  ,"
			+ "COLUMN_PALLETQUANTITY INT  ," + "COLUMN_FABRICGRAMSSQM FLOAT  ,"
			+ "COLUMN_FABRICWIDTH FLOAT  ,"
			+ "COLUMN_FABRICGRAMSMETER FLOAT  ,"
			+ "COLUMN_FABRICCOREWEIGHT FLOAT  ,"
			+ "COLUMN_FABRICROLLS VARCHAR(100)  ," + "_SIZECODE VARCHAR(100)  ,"
			+ "COLUMN_COLORCODE VARCHAR(100)  ," + "COLUMN_SIZECOLORGRP VARCHAR(100)  ,"
			+ "COLUMN_SIZEGRPCODE VARCHAR(100)  ,"
			+ "_MiscGP float ," + "_SQMBOX float  );"
			+ "CREATE INDEX idx_my_stock ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);"
			+ "CREATE INDEX idx_my_stock1 ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE);"
			+ "CREATE INDEX idx_my_stock4 ON my_stock (_co,_branch,_STOCKCODE,_LINKCODE,_BARCODE);"
			+ "CREATE INDEX idx_my_stock3 ON my_stock (_co,_branch);"
			+ "CREATE INDEX idx_my_stock2 ON my_stock (_STOCKCODE,_LINKCODE);"
			+ "";

	/**
	 * Only the TechMaster indexes lead with COLUMN_GenesisUserCode or COLUMN_TechCode. A search by
	 * technician name has no index to use.
	 */
	public static final String DATABASE_SVM_TECHMASTER = "create table if not exists SVMTechMaster("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "COLUMN_TechCode VARCHAR(10)  ,"
			+ "_co VARCHAR(10)  ,"
			+ "_branch VARCHAR(10)  ,"
			+ "COLUMN_TechName VARCHAR(100)  ,"
			+ "COLUMN_ShortName VARCHAR(20)  ,"
			+ "_CellPhone VARCHAR(20)  ,"
			+ "COLUMN_EMailAddy VARCHAR(100)  ,"
			+ "COLUMN_GenesisUserCode VARCHAR(100) );"
				+ "CREATE INDEX idx_SVMTechMaster ON SVMTechMaster (COLUMN_GenesisUserCode,_co,_branch);"
				+ "CREATE INDEX idx_SVMTechMaster3 ON SVMTechMaster (_co,_branch,COLUMN_TechCode);"
				+ "CREATE INDEX idx_SVMTechMaster2 ON SVMTechMaster (COLUMN_TechCode);";

	/**
	 * _GRVNO and _LINENO are INT but _TXTP is text. A size line is located by _co, _branch and
	 * _STOCKCODE through the index; any further filtering scans the matching rows.
	 */
	public static final String DATABASE_TABLE_GRV_SIZE = "create table if not exists my_grv_size("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKCODE VARCHAR(20) ,"
			+ "_LINKCODE VARCHAR(20) ,"
			+ "_ACCOUNT VARCHAR(20) ,"
			+ "_TXTP VARCHAR(20) ,"
			+ "_GRVNO INT ,"
			+ "_LINENO INT ,"
			+ "_SIZECODE VARCHAR(20) ,"
			+ "_QUANTITY float ,"
			+ "COLUMN_Seqno INT ,"
			+ "_COSTEXCL float ,"
			+ "_COSTINCL float ,"
			+ "_SELLEXCL float ,"
			+ "_SELLINCL float ,"
			+ "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_my_grv_size ON my_grv_size (_co,_branch,_STOCKCODE);"
			+ "";
	/**
	 * Same layout as my_grv_size, with _ORDERNO in place of _GRVNO and no _TXTP column.
	 */
	public static final String DATABASE_TABLE_PUR_SIZE = "create table if not exists my_pur_size("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKCODE VARCHAR(20) ,"
			+ "_LINKCODE VARCHAR(20) ,"
			+ "_ACCOUNT VARCHAR(20) ,"
			+ "_ORDERNO INT ,"
			+ "_LINENO INT ,"
			+ "_SIZECODE VARCHAR(20) ,"
			+ "_QUANTITY float ,"
			+ "COLUMN_Seqno INT ,"
			+ "_COSTEXCL float ,"
			+ "_COSTINCL float ,"
			+ "_SELLEXCL float ,"
			+ "_SELLINCL float ,"
			+ "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_my_pur_size ON my_pur_size (_co,_branch,_STOCKCODE);"
			+ "";

	/**
	 * Has no index, so every lookup here is a full table scan.
	 */
	public static final String DATABASE_SYSCARDS = "create table if not exists SysCardDevices("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10)  ,"
			+ "_DeviceID VARCHAR(50)  ,"
			+ "_BankName VARCHAR(50)  ,"
			+ "_DeviceType VARCHAR(50)  ,"
			+ "_ReferenceID VARCHAR(50)  ,"
			+ "_DefaultMACID VARCHAR(50)  ,"
			+ "_DefaultTill VARCHAR(50)  ,"
			+ "_HostAddress VARCHAR(50)  ,"
			+ "_UniqueID VARCHAR(50)  ,"
			+ "_Issuer VARCHAR(50)  ,"
			+ "_STATUS VARCHAR(50)  ," + "_SerialNo VARCHAR(50)  );"
			+ "" + "";

	/**
	 * Every column is declared nullable, and rows are looked up by _co and _branch.
	 */
	public static final String DATABASE_SYSBRSHARE = "create table if not exists SYSBRSHARE("
			+ "_recid INTEGER  PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(20)  null,"
			+ "_branch VARCHAR(20)  null,"
			+ "COLUMN_SHSTK VARCHAR(20)  null,"
			+ "COLUMN_SHCRD VARCHAR(20)  null,"
			+ "COLUMN_SHDEB VARCHAR(20)  null,"
			+ "COLUMN_SHGLG VARCHAR(20)  null,"
			+ "COLUMN_SHPUR VARCHAR(20)  null,"
			+ "COLUMN_SHVIP VARCHAR(20)  null," + "_DTO VARCHAR(250)  null);"
			+ "CREATE INDEX idx_SYSBRSHARE ON SYSBRSHARE (_co,_branch);"
			+ "";

	/**
	 * Has no _co or _branch column, so its rows are shared by every company and branch on the
	 * device.
	 */
	public static final String DATABASE_SYSTAX = "create table if not exists SysTAX("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_code VARCHAR(10) ," + "_Desc VARCHAR(50)  ," + "_Rate FLOAT  "
			+ ");" + "" + "";
	/**
	 * Keyed by _co only, with no _branch column. _displayseq is INT, so ordering by it is numeric.
	 */
	public static final String DATABASE_SYSTENDER = "create table if not exists SysTender("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_displayseq INT  ,"
			+ "_TENDERTYPE VARCHAR(50)  ,"
			+ "_TENDERDESC VARCHAR(50)  ,"
			+ "_ALLOWSUBTYPES VARCHAR(50)  ,"
			+ "_GLACNO VARCHAR(50)  ,"
			+ "_SAPGLCODE VARCHAR(50)  ,"
			+ "_CodeType VARCHAR(50)  ,"
			+ "_TenderForm VARCHAR(50)  );"
			+ "" + "";

	/**
	 * COLUMN_UNLOCKKEY is indexed together with _co and _branch. A lookup by unlock key has to
	 * supply both to use that index.
	 */
	public static final String DATABASE_TABLE_POSTILL = "create table if not exists POSTILL("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_tillno VARCHAR(10) ,"
			+ "_name VARCHAR(100) ,"
			+ "COLUMN_UNLOCKKEY VARCHAR(200) ,"
			+ "COLUMN_DEFAULTNAME VARCHAR(20) ,"
			+ "COLUMN_CASHUPNO VARCHAR(50) ,"
			+ "_STATUS VARCHAR(20) ," + "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_POSTILL1 ON POSTILL (_co,_branch,COLUMN_UNLOCKKEY);"
			+ "CREATE INDEX idx_POSTILL ON POSTILL (_co,_branch,_tillno);"
			+ "" + "";

	/**
	 * _BALANCE and COLUMN_CREDITLIMIT are FLOAT, so they hold binary floating-point values rather
	 * than exact decimals.
	 */
	public static final String DATABASE_TABLE_DEBMASTER = "create table if not exists DEBMASTER("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_ACCOUNT VARCHAR(10) ,"
			+ "_name VARCHAR(100) ,"
			+ "COLUMN_TRADENAME VARCHAR(200) ,"
			+ "COLUMN_CELLPHONE VARCHAR(20) ,"
			+ "COLUMN_ACCOUNTTYPE VARCHAR(50) ,"
			+ "COLUMN_COREGNO VARCHAR(50) ,"
			+ "COLUMN_DEBDEAL VARCHAR(50) ,"
			+ "COLUMN_DEPTPRICE VARCHAR(50) ,"
			+ "COLUMN_PAYMTHD VARCHAR(50) ,"
			+ "COLUMN_GROUPCODE VARCHAR(50) ,"
			+ "COLUMN_BUSADDRESS1 VARCHAR(50) ,"
			+ "COLUMN_BUSADDRESS2 VARCHAR(50) ,"
			+ "COLUMN_BUSADDRESS3 VARCHAR(50) ,"
			+ "COLUMN_BUSADDRESS4 VARCHAR(50) ,"
			+ "COLUMN_BUSPOSTCODE VARCHAR(50) ,"
			+ "COLUMN_GROUPTYPE VARCHAR(50) ,"
			+ "COLUMN_CREDITLIMIT FLOAT ," + "COLUMN_LIMITCHK VARCHAR(50) ,"
			+ "COLUMN_PRICECAT VARCHAR(50) ," + "_VATNUMBER VARCHAR(50) ,"
			+ "_VATINDICATOR VARCHAR(50) ," + "_SALESREP VARCHAR(50) ,"
			+ "_BALANCE FLOAT ," + "COLUMN_COSTPLUS FLOAT ,"
			+ "COLUMN_COSTPLUSF FLOAT ," + "COLUMN_ALLOWPROMO VARCHAR(50) ,"
			+ "COLUMN_SELLPLUS FLOAT ," + "COLUMN_SELLPLUSPROMO VARCHAR(50) ,"
			+ "COLUMN_SELLMINUS FLOAT,"
			+ "COLUMN_SELLMINUSPROMO VARCHAR(50) ," + "_STATUS VARCHAR(20) ,"
			+ "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_DEBMASTER ON DEBMASTER (_co,_branch,_ACCOUNT);"
			+ "";
	/**
	 * COLUMN_KITQTY, COLUMN_KITFIXEDCOST and COLUMN_KITWASTE are VARCHAR and so have TEXT
	 * affinity. Numeric comparisons or sums on them need a CAST; otherwise "10" < "9" as text.
	 */
	public static final String DATABASE_TABLE_STOCK_KITS = "create table if not exists my_stock_kits("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKCODE VARCHAR(10) ,"
			+ "COLUMN_KITSTOCKCODE VARCHAR(10) ,"
			+ "COLUMN_KITLINKCODE VARCHAR(10) ,"
			+ "COLUMN_KITQTY VARCHAR(10) ,"
			+ "COLUMN_KITLINKQTY VARCHAR(20) ,"
			+ "COLUMN_KITUNITS INT ,"
			+ "COLUMN_KITFIXEDCOST VARCHAR(10) ,"
			+ "COLUMN_KITWASTE VARCHAR(10) ,"
			+ "COLUMN_KITPRODITEM VARCHAR(10) ,"
			+ "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_my_stock_kits ON my_stock_kits (_co,_branch,_STOCKCODE);"
			+ "";

	/**
	 * DAMAGED has neither the "_" nor the COLUMN_ prefix, and queries must name it exactly that
	 * way. The index leads with _co, _branch, _STOCKCODE, _LINKCODE, in that order.
	 */
	public static final String DATABASE_TABLE_STOCK_BALANCE = "create table if not exists my_stock_balance("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_STOCKCODE VARCHAR(10) ,"
			+ "_LINKCODE VARCHAR(10) ,"
			+ "_AP VARCHAR(10) ,"
			+ "_WH VARCHAR(20) ,"
			+ "_ONHAND FLOAT ,"
			+ "COLUMN_SALESORDER FLOAT ,"
			+ "COLUMN_PURORDER FLOAT ,"
			+ "COLUMN_LAYBYE FLOAT ,"
			+ "COLUMN_CONSIGNMENT FLOAT ,"
			+ "COLUMN_UNPACKED FLOAT ,"
			+ "COLUMN_INTRANSIT FLOAT ,"
			+ "DAMAGED FLOAT ,"
			+ "_DISPATCH FLOAT ," + "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_my_stock_balance ON my_stock_balance (_co,_branch,_STOCKCODE,_LINKCODE);"
			+ "";

	/**
	 * The index orders _co, _branch, _TXTP, _docno. A lookup that skips _TXTP can use only the _co
	 * and _branch part of it.
	 */
	public static final String DATABASE_TABLE_DOC_IMPORTS = "create table if not exists DOC_IMPORTS("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_branch VARCHAR(10) ,"
			+ "_TXTP VARCHAR(10) ,"
			+ "_docno VARCHAR(20) ,"
			+ "COLUMN_BaseTxTp VARCHAR(20) ,"
			+ "COLUMN_BaseDoc VARCHAR(20) ," + "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_DOC_IMPORTS ON DOC_IMPORTS (_co,_branch,_TXTP,_docno);"
			+ "";
	/**
	 * This table uses _VOUCHERBRANCH where other tables use _branch, and its index is keyed on
	 * that column. _VOUCHERNO is VARCHAR(50) but COLUMN_TARGETVOUCHERNO is VARCHAR(10). SQLite
	 * does not enforce either length.
	 */
	public static final String DATABASE_TABLE_POSVOUCHER = "create table if not exists TABLE_POSVOUCHER("
			+ "_recid INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "_co VARCHAR(10) ,"
			+ "_VOUCHERBRANCH VARCHAR(10) ,"
			+ "_VOUCHERNO VARCHAR(50) ,"
			+ "_VOUCHERTYPE VARCHAR(10) ,"
			+ "_VOUCHEREXPDATE VARCHAR(10) ,"
			+ "_AMOUNT FLOAT ,"
			+ "_STATUS VARCHAR(10) ,"
			+ "_docno VARCHAR(10) ,"
			+ "_tillno VARCHAR(10) ,"
			+ "_ACCOUNT VARCHAR(10) ,"
			+ "_name VARCHAR(100) ,"
			+ "_ADDRESS1 VARCHAR(100) ,"
			+ "_ADDRESS2 VARCHAR(100) ,"
			+ "_ADDRESS3 VARCHAR(100) ,"
			+ "_ADDRESS4 VARCHAR(100) ,"
			+ "_PHONE VARCHAR(100) ,"
			+ "_IDNO VARCHAR(100) ,"
			+ "COLUMN_DESCRIPTION VARCHAR(100) ,"
			+ "COLUMN_DATECREATED VARCHAR(20) ,"
			+ "COLUMN_VAT FLOAT ,"
			+ "COLUMN_VOUCHERTXTP VARCHAR(20) ,"
			+ "COLUMN_DOCTXTP VARCHAR(10) ,"
			+ "COLUMN_PAIDDATE VARCHAR(10) ,"
			+ "COLUMN_PAIDTILLNO VARCHAR(10) ,"
			+ "COLUMN_PAIDTXTP VARCHAR(10) ,"
			+ "COLUMN_PAIDDOCNO VARCHAR(10) ,"
			+ "COLUMN_CASHED VARCHAR(10) ,"
			+ "COLUMN_BASEBRANCH VARCHAR(20) ,"
			+ "COLUMN_BASEVOUCHERNO VARCHAR(20) ,"
			+ "COLUMN_BASEVOUCHERAMNT FLOAT ,"
			+ "COLUMN_TARGETBRANCH VARCHAR(10) ,"
			+ "COLUMN_TARGETVOUCHERNO VARCHAR(10) ,"
			+ "COLUMN_TARGETVOUCHERAMNT FLOAT ,"
			+ "COLUMN_VOUCHERKEY VARCHAR(100) ,"
			+ "COLUMN_PENSIONNO VARCHAR(100) ,"
			+ "COLUMN_EXTERNALNO VARCHAR(100) ,"
			+ "COLUMN_HANDLINGFEE FLOAT ,"
			+ "COLUMN_RetnCounterNo VARCHAR(100) ,"
			+ "COLUMN_OrigInvoiceNo VARCHAR(100) ,"
			+ "COLUMN_PickupDate VARCHAR(100) ,"
			+ "COLUMN_PickupTime VARCHAR(100) ,"
			+ "COLUMN_CASHUPNO INT ,"
			+ "COLUMN_PickupTill VARCHAR(100) ,"
			+ "COLUMN_EmptiesVerified VARCHAR(10) ,"
			+ "COLUMN_ReferenceNo VARCHAR(100) ,"
			+ "_ORDERNO INT ,"
			+ "COLUMN_BufferPeriod INT ," + "_DTODATE VARCHAR(10) ,"
			+ "_DTOTIME VARCHAR(10) ," + "_DTOUSER VARCHAR(100) ,"
			+ "_DTOMACID VARCHAR(100) ," + "_DTO VARCHAR(100) );"
			+ "CREATE INDEX idx_TABLE_POSVOUCHER ON TABLE_POSVOUCHER (_co,_VOUCHERBRANCH,_VOUCHERNO);"
			+ "";

}
