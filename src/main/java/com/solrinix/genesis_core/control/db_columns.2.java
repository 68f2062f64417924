package com.solrinix.genesis_core.control;

/**
 * Every field is a compile-time constant, so javac copies the string into each class that reads
 * it. After changing a value, recompile every class that uses this one, or old copies keep the
 * previous string. The value, not the field name, is the key that gets matched. Renaming a field
 * is harmless, but editing a value stops it matching anything stored or looked up under the old
 * string.
 */
public class db_columns {
	public static final String COLUMN_PAYMTHD = "COLUMN_PAYMTHD";
	public static final String COLUMN_PENSIONNO = "COLUMN_PENSIONNO";
	public static final String COLUMN_PERCOFTOTAL = "COLUMN_PERCOFTOTAL";
	public static final String COLUMN_PERQTY = "COLUMN_PERQTY";
	public static final String COLUMN_PHONE = "_PHONE";
	public static final String COLUMN_PICKER = "_PICKER";
	public static final String COLUMN_PICKSLIPNO = "_PICKSLIPNO";
	public static final String COLUMN_PIN = "_PIN";
	public static final String COLUMN_POINTS = "COLUMN_POINTS";
	/**
	 * The four postal address values mix a lowercase "post" with an uppercase "ADDRESS" and a
	 * digit, as in "_postADDRESS1". Case-sensitive matching needs the exact mixed form.
	 */
	public static final String COLUMN_POSTADDRESS1 = "_postADDRESS1";
	public static final String COLUMN_POSTADDRESS2 = "_postADDRESS2";
	public static final String COLUMN_POSTADDRESS3 = "_postADDRESS3";
	public static final String COLUMN_POSTADDRESS4 = "_postADDRESS4";
	public static final String COLUMN_POSTALCODE = "_POSTALCODE";
	public static final String COLUMN_POSTDATE = "COLUMN_POSTDATE";
	public static final String COLUMN_PRCODE = "_PRCODE";
	public static final String COLUMN_PREAUTHRECID = "COLUMN_PREAUTHRECID";
	public static final String COLUMN_PRICE = "_PRICE";
	public static final String COLUMN_PRICECAT = "COLUMN_PRICECAT";
	public static final String COLUMN_PRICECODE = "_PRICECODE";
	public static final String COLUMN_PRICEEXCL = "_PRICEEXCL";
	public static final String COLUMN_PRICEINCL = "_PRICEINCL";
	/**
	 * The five PRI_DB keys here and the five SEC_DB keys below use the same suffixes (HOST, NAME,
	 * PORT, PWD, USER) and differ only in that part of the prefix. When a suffix is added or
	 * renamed in one set, the other set no longer lines up unless it gets the same change.
	 */
	public static final String COLUMN_PRI_DB_HOST = "COLUMN_PRI_DB_HOST";
	public static final String COLUMN_PRI_DB_NAME = "COLUMN_PRI_DB_NAME";
	public static final String COLUMN_PRI_DB_PORT = "COLUMN_PRI_DB_PORT";
	public static final String COLUMN_PRI_DB_PWD = "COLUMN_PRI_DB_PWD";
	public static final String COLUMN_PRI_DB_USER = "COLUMN_PRI_DB_USER";
	public static final String COLUMN_PRODUCTITEM = "COLUMN_PRODUCTITEM";
	public static final String COLUMN_PROFIT = "_PROFIT";
	public static final String COLUMN_PROMOTION = "_PROMOTION";
	public static final String COLUMN_PROMOTIONCODE = "_PROMOTIONCODE";
	public static final String COLUMN_PROMOTIONTYPE = "_PROMOTIONTYPE";
	public static final String COLUMN_PURCHASEORDER = "_PURCHASEORDER";
	/**
	 * COLUMN_PURORDER ("COLUMN_PURORDER") and COLUMN_PURCHASEORDER ("_PURCHASEORDER") are separate
	 * keys.
	 */
	public static final String COLUMN_PURORDER = "COLUMN_PURORDER";
	public static final String COLUMN_PWD = "COLUMN_PWD";

	public static final String COLUMN_PackCase = "_PackCase";
	public static final String COLUMN_PalletItem = "_PalletItem";
	public static final String COLUMN_Pallets = "COLUMN_Pallets";
	public static final String COLUMN_PickBox = "_PickBox";
	public static final String COLUMN_PickQty = "_PickQty";
	public static final String COLUMN_PickupDate = "COLUMN_PickupDate";
	public static final String COLUMN_PickupTill = "COLUMN_PickupTill";
	public static final String COLUMN_PickupTime = "COLUMN_PickupTime";
	public static final String COLUMN_Preformatted_lines = "COLUMN_Preformatted_lines";
	/**
	 * This value, "COLUMN_PriceCat", differs from COLUMN_PRICECAT only in letter case. Java string
	 * comparison tells them apart. Any store or lookup that ignores case would treat the two as
	 * the same key.
	 */
	public static final String COLUMN_PriceCat = "COLUMN_PriceCat";
	public static final String COLUMN_PriceChange = "_PriceChange";	
	public static final String COLUMN_PriceDiscount = "_PriceDiscount"; 
	public static final String COLUMN_PriceRule = "_PriceRule";
	public static final String COLUMN_PRINTCOUNT = "_PRINTCOUNT";
	public static final String COLUMN_PrintLabel = "_PrintLabel";
	public static final String COLUMN_PrintPrice = "COLUMN_PrintPrice";
	public static final String COLUMN_Processor = "COLUMN_Processor";
	public static final String COLUMN_ProductName = "_ProductName";
	public static final String COLUMN_ProductionDate = "_ProductionDate";
	public static final String COLUMN_ProfitCalcCost = "COLUMN_ProfitCalcCost";
	public static final String COLUMN_PurchaseItem = "_PurchaseItem";

	// <Q>
	public static final String COLUMN_QTYBALANCE = "_QTYBALANCE";
	public static final String COLUMN_QTYINVOICE = "_QTYINVOICE";
	public static final String COLUMN_QTYRETURNED = "_QTYRETURNED";
	public static final String COLUMN_QUANTITY = "_QUANTITY";

	public static final String COLUMN_QtyDecimal = "_QtyDecimal";
	// <R>
	public static final String COLUMN_RATE = "_Rate";
	public static final String COLUMN_REBAMNT = "_REBAMNT";
	public static final String COLUMN_REBATEAvgExcl = "_REBATEAvgExcl";
	public static final String COLUMN_REBATELASTEXCL = "_REBATELASTEXCL";
	public static final String COLUMN_RECFREEQTY = "_RECFREEQTY";
	/**
	 * The value is all lowercase ("_recid"), unlike most underscore keys, which are uppercase.
	 * Exact matching needs this form.
	 */
	public static final String COLUMN_RECID = "_recid";
	public static final String COLUMN_RECVDISCOUNT = "COLUMN_RECVDISCOUNT";
	public static final String COLUMN_RECVFREEQTY = "COLUMN_RECVFREEQTY";
	public static final String COLUMN_RECVPRICE = "COLUMN_RECVPRICE";
	public static final String COLUMN_RECVQTY = "_RECVQTY";
	public static final String COLUMN_REF = "COLUMN_REF";
	public static final String COLUMN_REFERENCE = "_REFERENCE";
	public static final String COLUMN_REFINV = "_REFINV";
	public static final String COLUMN_REGNO = "_REGNO";
	public static final String COLUMN_REQ_DATE = "COLUMN_REQ_DATE";
	public static final String COLUMN_REQ_TIME = "COLUMN_REQ_TIME";
	public static final String COLUMN_REQ_USER = "COLUMN_REQ_USER";
	public static final String COLUMN_RES_DATE = "COLUMN_RES_DATE";
	public static final String COLUMN_RES_MSG = "COLUMN_RES_MSG";
	public static final String COLUMN_RES_TIME = "COLUMN_RES_TIME";
	public static final String COLUMN_RES_USER = "COLUMN_RES_USER";
	public static final String COLUMN_RETURNINVOICE = "_RETURNINVOICE";
	public static final String COLUMN_REWARD_CODE = "COLUMN_REWARD_CODE";
	public static final String COLUMN_ROUNDINGDOWN = "_ROUNDINGDOWN";
	public static final String COLUMN_ROUNDINGUP = "_ROUNDINGUP";
	public static final String COLUMN_ReOrderType = "_ReOrderType";
	public static final String COLUMN_RebAvgAmnt = "_RebAvgAmnt";
	public static final String COLUMN_ReceiptHeading = "COLUMN_ReceiptHeading";
	public static final String COLUMN_ReceiptNumber = "COLUMN_ReceiptNumber";
	public static final String COLUMN_RecipientDate = "COLUMN_RecipientDate";
	public static final String COLUMN_RecipientName = "COLUMN_RecipientName";
	public static final String COLUMN_RecipientTime = "COLUMN_RecipientTime";
	/**
	 * COLUMN_Ref ("_Ref") and COLUMN_REF ("COLUMN_REF") have different prefixes, so they are
	 * unrelated keys despite the similar field names.
	 */
	public static final String COLUMN_Ref = "_Ref";
	/**
	 * COLUMN_Reference ("COLUMN_Reference") and COLUMN_REFERENCE ("_REFERENCE") have different
	 * prefixes. Reading one never returns what was written under the other.
	 */
	public static final String COLUMN_Reference = "COLUMN_Reference";
	public static final String COLUMN_ReferenceID = "_ReferenceID";
	public static final String COLUMN_ReferenceNo = "COLUMN_ReferenceNo";
	public static final String COLUMN_ReportingItem = "_ReportingItem";
	public static final String COLUMN_Reprint = "_Reprint";
	public static final String COLUMN_RetnCounterNo = "COLUMN_RetnCounterNo";
	public static final String COLUMN_ReturnTotal = "COLUMN_ReturnTotal";
	public static final String COLUMN_RolLCnt = "_RolLCnt";
	/**
	 * <S>
	 */
	public static final String COLUMN_SALESCATEGORY = "_SALESCATEGORY";
	public static final String COLUMN_SALESEXCL = "_SALESEXCL";
	public static final String COLUMN_SALESORDER = "COLUMN_SALESORDER";
	public static final String COLUMN_SALESQTY = "_SALESQTY";
	public static final String COLUMN_SALESREP = "_SALESREP";
	public static final String COLUMN_SAPDOCNO = "_SAPDOCNO";
	public static final String COLUMN_SAPGLCODE = "_SAPGLCODE";
	public static final String COLUMN_SAPREPCODE = "_SAPREPCODE";
	public static final String COLUMN_SBO_TIMESTAMP = "_SBO_TIMESTAMP";
	public static final String COLUMN_SCALERANGE = "_SCALERANGE";
	public static final String COLUMN_SCANDATE = "_SCANDATE";
	public static final String COLUMN_ScanLinkQty = "_ScanLinkQty";
	public static final String COLUMN_ScanQty = "_ScanQty";
	public static final String COLUMN_SCANTIME = "_SCANTIME";
	public static final String COLUMN_SCANUSER = "_SCANUSER";
	public static final String COLUMN_SCTemplate = "_SCTemplate";
	public static final String COLUMN_SEC_DB_HOST = "COLUMN_SEC_DB_HOST";
	public static final String COLUMN_SEC_DB_NAME = "COLUMN_SEC_DB_NAME";
	public static final String COLUMN_SEC_DB_PORT = "COLUMN_SEC_DB_PORT";
	public static final String COLUMN_SEC_DB_PWD = "COLUMN_SEC_DB_PWD";
	public static final String COLUMN_SEC_DB_USER = "COLUMN_SEC_DB_USER";
	public static final String COLUMN_SELECTBRANCH = "COLUMN_SELECTBRANCH";
	public static final String COLUMN_SELLEXCL = "_SELLEXCL";
	public static final String COLUMN_SELLINCL = "_SELLINCL";
	public static final String COLUMN_SELLMINUS = "COLUMN_SELLMINUS";
	public static final String COLUMN_SELLMINUSPROMO = "COLUMN_SELLMINUSPROMO";
	public static final String COLUMN_SELLPLUS = "COLUMN_SELLPLUS";
	public static final String COLUMN_SELLPLUSPROMO = "COLUMN_SELLPLUSPROMO";
	public static final String COLUMN_SERIALCOUNT = "_SERIALCOUNT";
	public static final String COLUMN_SERIALTRACK = "_SERIALTRACK";
	public static final String COLUMN_SERVERCODE = "COLUMN_SERVERCODE";
	public static final String COLUMN_SERVERDATE = "_SERVERDATE";
	public static final String COLUMN_SERVERSTATUS = "_SERVERSTATUS";
	public static final String COLUMN_SERVERTIME = "_SERVERTIME";
	/**
	 * The value is lowercase ("_server_recid") and keeps an underscore between the words, unlike
	 * COLUMN_RECID ("_recid").
	 */
	public static final String COLUMN_SERVER_RECID = "_server_recid";
	public static final String COLUMN_SESSIONID = "_SESSIONID";
	public static final String COLUMN_SHCRD = "COLUMN_SHCRD";
	public static final String COLUMN_SHDEB = "COLUMN_SHDEB";
	public static final String COLUMN_SHGLG = "COLUMN_SHGLG";
	public static final String COLUMN_SHORTNAME = "_SHORTNAME";
	public static final String COLUMN_SHPUR = "COLUMN_SHPUR";
	public static final String COLUMN_SHSTK = "COLUMN_SHSTK";
	public static final String COLUMN_SHVIP = "COLUMN_SHVIP";
	public static final String COLUMN_SINGLES = "_SINGLES";
	public static final String COLUMN_SIZECODE = "_SIZECODE";
	public static final String COLUMN_SIZECOLORGRP = "COLUMN_SIZECOLORGRP";
	public static final String COLUMN_SIZEGRPCODE = "COLUMN_SIZEGRPCODE";
	public static final String COLUMN_SOURCEBRANCH = "_SOURCEBRANCH";
	public static final String COLUMN_SPOTNO = "_SPOTNO";
	public static final String COLUMN_SQMBOX = "_SQMBOX";
	public static final String COLUMN_STATUS = "_STATUS";
	public static final String COLUMN_STOCKCODE = "_STOCKCODE";
	public static final String COLUMN_STOCKTYPE = "_STOCKTYPE";
	public static final String COLUMN_SUBACCOUNT = "_SUBACCOUNT";
	public static final String COLUMN_SUBDEPT = "_SUBDEPT";
	public static final String COLUMN_SUBTEXT1 = "_SUBTEXT1";
	public static final String COLUMN_SUBTEXT2 = "_SUBTEXT2";
	public static final String COLUMN_SUBTEXT3 = "_SUBTEXT3";
	public static final String COLUMN_SUGGEXCL = "_SUGGEXCL";
	public static final String COLUMN_SUGGINCL = "_SUGGINCL";
	public static final String COLUMN_SUGGORDEXCL = "_SUGGORDEXCL";
	public static final String COLUMN_SUGGORDINCL = "_SUGGORDINCL";
	public static final String COLUMN_SUPERCARDNO = "COLUMN_SUPERCARDNO";
	public static final String COLUMN_SUPERVISOR = "_SUPERVISOR";
	public static final String COLUMN_SUPPACC = "_SUPPACC";
	public static final String COLUMN_SUPPCODE = "_SUPPCODE";
	public static final String COLUMN_SaleGroup = "_SaleGroup";
	public static final String COLUMN_SaleItem = "_SaleItem";
	public static final String COLUMN_SalesCostExcl = "_SalesCostExcl";
	public static final String COLUMN_SalesIncl = "_SalesIncl";
	public static final String COLUMN_SalesProfit = "_SalesProfit";
	public static final String COLUMN_SalesRebate = "_SalesRebate";
	public static final String COLUMN_SalesVAT = "_SalesVAT";
	public static final String COLUMN_Scale = "_Scale";
	public static final String COLUMN_ScaleItem = "_ScaleItem";
	public static final String COLUMN_ScalePrice = "_ScalePrice";
	public static final String COLUMN_ScaleType = "_ScaleType";
	public static final String COLUMN_SeasonCode = "_SeasonCode";
	public static final String COLUMN_SellBelowCost = "_SellBelowCost";
	public static final String COLUMN_SellByDays = "_SellByDays";
	public static final String COLUMN_SellDecimal = "_SellDecimal";
	public static final String COLUMN_Seqno = "COLUMN_Seqno";
	public static final String COLUMN_SerialNo = "_SerialNo";
	public static final String COLUMN_ServerHost = "COLUMN_ServerHost";
	public static final String COLUMN_ServerProtocol = "COLUMN_ServerProtocol";
	public static final String COLUMN_Sgc = "COLUMN_Sgc";
	public static final String COLUMN_SheetNo = "COLUMN_SheetNo";
	/**
	 * COLUMN_ShortName ("COLUMN_ShortName") and COLUMN_SHORTNAME ("_SHORTNAME") are separate keys
	 * with different prefixes.
	 */
	public static final String COLUMN_ShortName = "COLUMN_ShortName";
	/**
	 * COLUMN_SizeCode ("COLUMN_SizeCode") and COLUMN_SIZECODE ("_SIZECODE") are separate keys with
	 * different prefixes.
	 */
	public static final String COLUMN_SizeCode = "COLUMN_SizeCode";
	public static final String COLUMN_SizeItem = "COLUMN_SizeItem";
	/**
	 * "_SourceBranch" differs from COLUMN_SOURCEBRANCH ("_SOURCEBRANCH") only in letter case. The
	 * same rule applies: distinct under exact comparison, but the same key where case is ignored.
	 */
	public static final String COLUMN_SourceBranch = "_SourceBranch";
	public static final String COLUMN_SourceDocNo = "COLUMN_SourceDocNo";
	public static final String COLUMN_SourceTxTp = "COLUMN_SourceTxTp";
	public static final String COLUMN_SplitCode = "_SplitCode";
	public static final String COLUMN_SplitCodeItem = "_SplitCodeItem";
	public static final String COLUMN_SplitPriceExcl = "_SplitPriceExcl";
	public static final String COLUMN_SplitPriceIncl = "_SplitPriceIncl";
	public static final String COLUMN_SplitQty = "_SplitQty";
	public static final String COLUMN_SplitUnits = "_SplitUnits";
	public static final String COLUMN_SrvType = "COLUMN_SrvType";
	public static final String COLUMN_StartKM = "COLUMN_StartKM";
	public static final String COLUMN_StockID = "_StockID";
	public static final String COLUMN_StockTake = "COLUMN_StockTake";
	/**
	 * "_SubDept" differs from COLUMN_SUBDEPT ("_SUBDEPT") only in letter case. Keep the two apart
	 * wherever keys are compared without regard to case.
	 */
	public static final String COLUMN_SubDept = "_SubDept";
	public static final String COLUMN_Supervisor2 = "_Supervisor2";
	public static final String COLUMN_Supplier = "_Supplier";
	/**
	 * <T>
	 */
	public static final String COLUMN_TARGETBRANCH = "COLUMN_TARGETBRANCH";
	public static final String COLUMN_TARGETVOUCHERAMNT = "COLUMN_TARGETVOUCHERAMNT";
	public static final String COLUMN_TARGETVOUCHERNO = "COLUMN_TARGETVOUCHERNO";
	public static final String COLUMN_TASK = "COLUMN_TASK";
	public static final String COLUMN_TASK_ACTION = "COLUMN_TASK_ACTION";
	public static final String COLUMN_TAXINDICATOR = "COLUMN_TAXINDICATOR";
	public static final String COLUMN_TDSS = "_TDSS";
	public static final String COLUMN_TELEPHONE = "_TELEPHONE";
	public static final String COLUMN_TELEPHONE2 = "COLUMN_TELEPHONE2";
	public static final String COLUMN_TENDERAMOUNT1 = "_TENDERAMOUNT1";
	public static final String COLUMN_TENDERAMOUNT2 = "_TENDERAMOUNT2";
	public static final String COLUMN_TENDERAMOUNT3 = "_TENDERAMOUNT3";
	public static final String COLUMN_TENDERAMOUNT4 = "_TENDERAMOUNT4";
	public static final String COLUMN_TENDERCHANGE = "_TENDERCHANGE";
	public static final String COLUMN_TENDERDESC = "_TENDERDESC";
	/**
	 * Tender keys come in numbered sets of four: amount ("_TENDERAMOUNT1" to 4), form
	 * ("COLUMN_TENDERFORM1" to 4) and type ("COLUMN_TENDERTYPE1" to 4). The amount set uses the
	 * underscore pattern while form and type use the "COLUMN_" pattern. A key built from a base
	 * plus a digit must use the matching base.
	 */
	public static final String COLUMN_TENDERED = "_TENDERED";
	public static final String COLUMN_TENDERFORM1 = "COLUMN_TENDERFORM1";
	public static final String COLUMN_TENDERFORM2 = "COLUMN_TENDERFORM2";
	public static final String COLUMN_TENDERFORM3 = "COLUMN_TENDERFORM3";
	public static final String COLUMN_TENDERFORM4 = "COLUMN_TENDERFORM4";
	public static final String COLUMN_TENDERTYPE = "_TENDERTYPE";
	public static final String COLUMN_TENDERTYPE1 = "COLUMN_TENDERTYPE1";
	public static final String COLUMN_TENDERTYPE2 = "COLUMN_TENDERTYPE2";
	public static final String COLUMN_TENDERTYPE3 = "COLUMN_TENDERTYPE3";
	public static final String COLUMN_TENDERTYPE4 = "COLUMN_TENDERTYPE4";
	public static final String COLUMN_TERMCODE = "_TERMCODE";
	public static final String COLUMN_TERMDAYS = "_TERMDAYS";
	public static final String COLUMN_TEXT1 = "_TEXT1";
	public static final String COLUMN_TEXT2 = "_TEXT2";
	public static final String COLUMN_TEXT3 = "_TEXT3";
	public static final String COLUMN_TEXT4 = "_TEXT4";
	public static final String COLUMN_TEXT5 = "_TEXT5";
	public static final String COLUMN_TILEGRADE = "_TILEGRADE";
	/**
	 * The value is mixed case ("_TileItem") while its neighbours COLUMN_TILEGRADE and
	 * COLUMN_TILESIZE are uppercase. Exact matching needs "_TileItem".
	 */
	public static final String COLUMN_TILEITEM = "_TileItem";
	public static final String COLUMN_TILESIZE = "_TILESIZE";
	public static final String COLUMN_TITLE = "_TITLE";
	/**
	 * The value is lowercase ("_tillno") even though the field name is uppercase.
	 */
	public static final String COLUMN_TILLNO = "_tillno";
	/**
	 * COLUMN_TOBRANCH and COLUMN_TO_BRANCH are separate keys. The only difference between them is
	 * the underscore between TO and BRANCH.
	 */
	public static final String COLUMN_TOBRANCH = "COLUMN_TOBRANCH";
	public static final String COLUMN_TODATE = "COLUMN_TODATE";
	public static final String COLUMN_TOQTY = "_TOQTY";
	public static final String COLUMN_TOTALCASES = "_TOTALCASES";
	public static final String COLUMN_TOTALCOSTEXCL = "_TOTALCOSTEXCL";
	public static final String COLUMN_TOTALCOSTINCL = "_TOTALCOSTINCL";
	public static final String COLUMN_TOTALDIMENSION = "_TOTALDIMENSION";
	public static final String COLUMN_TOTALDISCOUNT = "_TOTALDISCOUNT";
	public static final String COLUMN_TOTALEXCL = "_TOTALEXCL";
	public static final String COLUMN_TOTALEXEMPT = "_TOTALEXEMPT";
	public static final String COLUMN_TOTALINCL = "_TOTALINCL";
	public static final String COLUMN_TOTALLINEDISC = "_TOTALLINEDISC";
	/**
	 * This key and the next differ only in the spelling of pallets ("_TOTALPALETTES" and
	 * "_TOTALPALLETTES"). They are two separate keys, so a value written under one is not readable
	 * through the other.
	 */
	public static final String COLUMN_TOTALPALETTES = "_TOTALPALETTES";
	public static final String COLUMN_TOTALPALLETTES = "_TOTALPALLETTES";
	public static final String COLUMN_TOTALREBAMNT = "_TOTALREBAMNT";
	public static final String COLUMN_TOTALTAXABLE = "_TOTALTAXABLE";
	public static final String COLUMN_TOTALUNITS = "_TOTALUNITS";
	public static final String COLUMN_TOTALVAT = "_TOTALVAT";
	public static final String COLUMN_TOTALWEIGHT = "_TOTALWEIGHT";
	public static final String COLUMN_TOTAL_BUY_QTY = "COLUMN_TOTAL_BUY_QTY";
	/**
	 * COLUMN_TOTCOSTEXCL and COLUMN_TOTCOSTINCL ("COLUMN_" pattern) are separate from
	 * COLUMN_TOTALCOSTEXCL and COLUMN_TOTALCOSTINCL ("_" pattern).
	 */
	public static final String COLUMN_TOTCOSTEXCL = "COLUMN_TOTCOSTEXCL";
	public static final String COLUMN_TOTCOSTINCL = "COLUMN_TOTCOSTINCL";
	public static final String COLUMN_TO_BRANCH = "COLUMN_TO_BRANCH";
	public static final String COLUMN_TO_BRANCH_DESC = "COLUMN_TO_BRANCH_DESC";
	public static final String COLUMN_TO_WH = "COLUMN_TO_WH";
	public static final String COLUMN_TO_WH_DESC = "COLUMN_TO_WH_DESC";
	public static final String COLUMN_TRADENAME = "COLUMN_TRADENAME";
	public static final String COLUMN_TRANDATE = "_TRANDATE";
	/**
	 * COLUMN_TRANSDATE ("COLUMN_TRANSDATE") and COLUMN_TRANDATE ("_TRANDATE") differ in both
	 * prefix and spelling, so they are two unrelated keys.
	 */
	public static final String COLUMN_TRANSDATE = "COLUMN_TRANSDATE";
	public static final String COLUMN_TRANSFERS = "_TRANSFERS";
	/**
	 * The value is "_TRANTIME", without the S that the field name has. Code that writes the
	 * literal "_TRANSTIME" will not match this key.
	 */
	public static final String COLUMN_TRANSTIME = "_TRANTIME";
	public static final String COLUMN_TRUCKREGNO = "COLUMN_TRUCKREGNO";
	public static final String COLUMN_TXTP = "_TXTP";
	public static final String COLUMN_TXTP_DESC = "COLUMN_TXTP_DESC";
	public static final String COLUMN_TYPE = "COLUMN_TYPE";
	public static final String COLUMN_TareWeight = "_TareWeight";
	public static final String COLUMN_TariffName = "COLUMN_TariffName";
	public static final String COLUMN_TaxInvoiceNumber = "COLUMN_TaxInvoiceNumber";
	public static final String COLUMN_TechCode = "COLUMN_TechCode";
	public static final String COLUMN_TechName = "COLUMN_TechName";
	public static final String COLUMN_TenderForm = "_TenderForm";
	public static final String COLUMN_TextBody = "_TextBody";
	public static final String COLUMN_TextFooter = "_TextFooter";

}
