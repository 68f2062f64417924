/*
 * Collects, as String constants, the column names, table names and SQLite CREATE statements for a
 * local database of branch, stock, document, payment, promotion, stock-take, delivery and
 * meter-token data. Column constants come in two spellings: many values start with an underscore,
 * others repeat the literal prefix COLUMN_, and a constant's name does not always match its
 * value's wording or case. Each DATABASE_ string creates one table only when it is absent, and
 * many append CREATE INDEX statements after a semicolon in the same string. The TABLE_ constants
 * give the bare table names for queries. The class holds no state and no methods.
 */
package com.solrinix.genesis_core.control;

// Database column name constants.
public class db_columns {

    /**
     * Values in this block keep the underscore spelling that the CREATE statements below use
     * verbatim; for example COLUMN_ALLOWDISCOUNT and COLUMN_APPLYTAX name the VARCHAR(10) columns
     * _ALLOWDISCOUNT and _APPLYTAX of SysTxTp. Every field here is a static final String set from
     * a constant expression, so Java copies the value into each class that reads it at compile
     * time; a changed value reaches those classes only after they are recompiled.
     */
    public static final String COLUMN_ALLOWDISCOUNT = "_ALLOWDISCOUNT";
    public static final String COLUMN_ALLOWSUBTYPES = "_ALLOWSUBTYPES";
    public static final String COLUMN_ALREADYPICKED = "_ALREADYPICKED";
    public static final String COLUMN_APPLYTAX = "_APPLYTAX";
    /**
     * Matches the PurOrdHdr column _APPROCEDUSER, which sits beside _APPROVED and _APPROVEDATE
     * there; queries must use this exact spelling because that is how the table declares it.
     */
    public static final String COLUMN_APPROCEDUSER = "_APPROCEDUSER";
    public static final String COLUMN_APPROVED = "_APPROVED";
    public static final String COLUMN_APPROVEDATE = "_APPROVEDATE";
    public static final String COLUMN_AllowSaleGroup = "_AllowSaleGroup";
    /**
     * _AP has a different declared type per table: INT in DOCDetails, DOCHeader, ORDHeader and
     * STK_GRV_HEAD, but VARCHAR(20) in STKDocHdr and VARCHAR(10) in my_stock_balance. SQLite
     * stores by column affinity, so the number 3 written here comes back as an integer from
     * DOCHeader and as the text "3" from STKDocHdr.
     */
    public static final String COLUMN_AP = "_AP";
    /**
     * A second approval-user column of PurOrdHdr, _ApprovedUser, separate from _APPROCEDUSER; the
     * two are distinct columns in the same table.
     */
    public static final String COLUMN_ApprovedUser = "_ApprovedUser";
    public static final String COLUMN_AMOUNT = "_AMOUNT";
    public static final String COLUMN_AvgSalesQty = "_AvgSalesQty";
    public static final String COLUMN_AUTHCODE = "_AUTHCODE";
    public static final String COLUMN_AUTHORISECODE = "_AUTHORISECODE";
    /**
     * From here the value repeats the constant name, prefix included, so the column in
     * BLUE_MeterData and BLUE_MeterData_DOC is literally COLUMN_AccountNumber; it is a different
     * column from _ACCOUNT, which COLUMN_ACCOUNT names.
     */
    public static final String COLUMN_AccountNumber = "COLUMN_AccountNumber";
    public static final String COLUMN_Action = "COLUMN_Action";
    public static final String COLUMN_ActionValue = "COLUMN_ActionValue";
    public static final String COLUMN_AdjReason = "COLUMN_AdjReason";
    /**
     * Names a VARCHAR(100) column of BLUE_MeterData and BLUE_MeterData_DOC that sits in both
     * tables between COLUMN_Ti and COLUMN_Tt.
     */
    public static final String COLUMN_Alg = "COLUMN_Alg";
    /**
     * _AllowGL is a VARCHAR(50) column of SysTxTp, declared after _ALLOWDISCOUNT and before
     * _TxTpType.
     */
    public static final String COLUMN_AllowGL = "_AllowGL";
    /**
     * _AllowReturns is a VARCHAR(1) flag column in my_stock, so it holds a single character per
     * stock row.
     */
    public static final String COLUMN_AllowReturns = "_AllowReturns";
    /**
     * COLUMN_ProfitCalcCost, COLUMN_AllowViewCost and COLUMN_AllowViewProfit exist as VARCHAR(1)
     * columns in both SysUser and SysUserGroup under the same names, so one constant reads the
     * flag from either a user row or a group row.
     */
    public static final String COLUMN_AllowViewCost = "COLUMN_AllowViewCost";
    public static final String COLUMN_AllowViewProfit = "COLUMN_AllowViewProfit";
    /**
     * COLUMN_AppID is the VARCHAR(10) first column of both Profiles indexes, idx_Profiles1 and
     * idx_Profiles2, so lookups that filter on it first can use either index.
     */
    public static final String COLUMN_AppID = "COLUMN_AppID";
    public static final String COLUMN_AppType = "COLUMN_AppType";
    /**
     * COLUMN_Assistant1 and COLUMN_Assistant2 are VARCHAR(20) columns of DELTripSheetHead, listed
     * after COLUMN_DRIVER.
     */
    public static final String COLUMN_Assistant1 = "COLUMN_Assistant1";
    public static final String COLUMN_Assistant2 = "COLUMN_Assistant2";

    public static final String COLUMN_BackOrders = "_BackOrders";
    /**
     * _BALANCE is FLOAT in DOCHeader, ORDHeader and DEBMASTER, so the same constant reads a
     * document balance or a debtor balance depending on the table queried.
     */
    public static final String COLUMN_BALANCE = "_BALANCE";
    public static final String COLUMN_BALANCEQTY = "_BALANCEQTY";
    public static final String COLUMN_BALFREEQTY = "_BALFREEQTY";
    public static final String COLUMN_BALQTY = "_BALQTY";
    /**
     * _BARCODE is declared with widths from VARCHAR(10) in STK_GRV_DET up to VARCHAR(100) in
     * BLUEVOUCHERPINS; SQLite does not enforce VARCHAR lengths, so a 13-character code stores
     * whole in every one of them.
     */
    public static final String COLUMN_BARCODE = "_BARCODE";
    /**
     * _BASEDOCAMNT, _BASEDOCBAL, _BASEPAYAMNT and _BASEPAYDISC are FLOAT columns found only in
     * DOCDetails and ORDDetails.
     */
    public static final String COLUMN_BASEDOCAMNT = "_BASEDOCAMNT";
    public static final String COLUMN_BASEDOCBAL = "_BASEDOCBAL";
    public static final String COLUMN_BASELINE = "_BASELINE";
    public static final String COLUMN_BASEPAYAMNT = "_BASEPAYAMNT";
    public static final String COLUMN_BASEPAYDISC = "_BASEPAYDISC";
    /**
     * _BASEREF and _BASETYPE are VARCHAR(50) in DOCDetails, DOCHeader, ORDHeader and PurOrdHdr;
     * STKDocHdr has _BASEREF as VARCHAR(20) but no _BASETYPE.
     */
    public static final String COLUMN_BASEREF = "_BASEREF";
    public static final String COLUMN_BASETYPE = "_BASETYPE";
    public static final String COLUMN_BestBeforeCode = "_BestBeforeCode";
    /**
     * _BATCHNO appears in two unrelated groups of tables: VARCHAR(50) in DOCPayments and
     * TempPayments, and VARCHAR(10) in the four SSTAKE tables, where it leads or joins several
     * indexes.
     */
    public static final String COLUMN_BATCHNO = "_BATCHNO";
    /**
     * The constant is upper case but the value is lower case, "_branch"; SQLite column names are
     * case-insensitive, so either spelling matches. Most tables pair it with _co as the first two
     * columns of their indexes, for example idx_SysBranch2 (_co,_branch).
     */
    public static final String COLUMN_BRANCH = "_branch";
    public static final String COLUMN_BUYER = "_BUYER";
    /**
     * _BankName is a VARCHAR(50) column of SysCardDevices only.
     */
    public static final String COLUMN_BankName = "_BankName";
    /**
     * _BasePriceCode is VARCHAR(50) in DOCDetails and ORDDetails, alongside the FLOAT _BasePrice
     * named by COLUMN_BasePrice.
     */
    public static final String COLUMN_BasePriceCode = "_BasePriceCode";
    /**
     * _BinlocMax and _BinlocRate are FLOAT and _Binlocation is VARCHAR(20) in my_stock;
     * TAKE_ORDPickSlipDet also has _Binlocation next to a separate _NewBinlocation column.
     */
    public static final String COLUMN_BinlocMax = "_BinlocMax";
    public static final String COLUMN_BinlocRate = "_BinlocRate";
    public static final String COLUMN_Binlocation = "_Binlocation";
    /**
     * COLUMN_BufferPeriod is an INT column of TABLE_POSVOUCHER, declared just before the _DTO
     * audit columns.
     */
    public static final String COLUMN_BufferPeriod = "COLUMN_BufferPeriod";

    /**
     * The 19 COLUMN_BSSTToken_ constants match, one for one, the BSSTToken columns of
     * BLUE_MeterData and BLUE_MeterData_DOC; unlike the COLUMN_Token_ group these tariff blocks
     * have no _Desc column.
     */
    public static final String COLUMN_BSSTToken_Amount = "COLUMN_BSSTToken_Amount";
    public static final String COLUMN_BSSTToken_Desc = "COLUMN_BSSTToken_Desc";
    public static final String COLUMN_BSSTToken_Number = "COLUMN_BSSTToken_Number";
    public static final String COLUMN_BSSTToken_Receipt = "COLUMN_BSSTToken_Receipt";
    public static final String COLUMN_BSSTToken_ReceiptRef = "COLUMN_BSSTToken_ReceiptRef";
    public static final String COLUMN_BSSTToken_ResourceType = "COLUMN_BSSTToken_ResourceType";
    public static final String COLUMN_BSSTToken_SortOrder = "COLUMN_BSSTToken_SortOrder";
    /**
     * Each of the three tariff blocks has an Amount declared FLOAT while Units and CostPerUnit are
     * VARCHAR(100); with text affinity a stored 12.5 reads back as the string "12.5", so callers
     * convert those two before arithmetic.
     */
    public static final String COLUMN_BSSTToken_TariffBlock1_Amount = "COLUMN_BSSTToken_TariffBlock1_Amount";
    public static final String COLUMN_BSSTToken_TariffBlock1_CostPerUnit = "COLUMN_BSSTToken_TariffBlock1_CostPerUnit";
    public static final String COLUMN_BSSTToken_TariffBlock1_Units = "COLUMN_BSSTToken_TariffBlock1_Units";
    public static final String COLUMN_BSSTToken_TariffBlock2_Amount = "COLUMN_BSSTToken_TariffBlock2_Amount";
    public static final String COLUMN_BSSTToken_TariffBlock2_CostPerUnit = "COLUMN_BSSTToken_TariffBlock2_CostPerUnit";
    public static final String COLUMN_BSSTToken_TariffBlock2_Units = "COLUMN_BSSTToken_TariffBlock2_Units";
    public static final String COLUMN_BSSTToken_TariffBlock3_Amount = "COLUMN_BSSTToken_TariffBlock3_Amount";
    public static final String COLUMN_BSSTToken_TariffBlock3_CostPerUnit = "COLUMN_BSSTToken_TariffBlock3_CostPerUnit";
    public static final String COLUMN_BSSTToken_TariffBlock3_Units = "COLUMN_BSSTToken_TariffBlock3_Units";
    public static final String COLUMN_BSSTToken_TariffName = "COLUMN_BSSTToken_TariffName";
    public static final String COLUMN_BSSTToken_UnitType = "COLUMN_BSSTToken_UnitType";
    public static final String COLUMN_BSSTToken_Units = "COLUMN_BSSTToken_Units";


    /**
     * _CARDBUDGET is INT while _CARDEXPDATE, _CARDNAME, _CARDNO and _CARDTYPE are VARCHAR(50); all
     * five exist in both DOCPayments and TempPayments.
     */
    public static final String COLUMN_CARDBUDGET = "_CARDBUDGET";
    public static final String COLUMN_CARDEXPDATE = "_CARDEXPDATE";
    public static final String COLUMN_CARDNAME = "_CARDNAME";
    public static final String COLUMN_CARDNO = "_CARDNO";
    public static final String COLUMN_CARDTYPE = "_CARDTYPE";
    /**
     * _CASES is FLOAT in DOCDetails, DOCHeader and ORDHeader but VARCHAR(20) in STKDocDet, so the
     * same name reads back as text from the stock document detail table.
     */
    public static final String COLUMN_CASES = "_CASES";
    /**
     * _CASH, _CHEQUES, _CREDITCARDS, _VOUCHERS and _TRANSFERS are FLOAT totals in DOCHeader and
     * ORDHeader, next to the numbered _TENDERAMOUNT1 to _TENDERAMOUNT4 columns.
     */
    public static final String COLUMN_CASH = "_CASH";
    public static final String COLUMN_CASHUPDATE = "_CASHUPDATE";
    /**
     * _CASHUPNUMBER is INT in DOCHeader and ORDHeader but VARCHAR(50) in DOCPayments and
     * TempPayments; it is a different column from COLUMN_CASHUPNO, which POSTILL and
     * TABLE_POSVOUCHER use.
     */
    public static final String COLUMN_CASHUPNUMBER = "_CASHUPNUMBER";
    public static final String COLUMN_CASHUPTIME = "_CASHUPTIME";
    /**
     * The _CC columns appear in the same order in DOCPayments and TempPayments; each is
     * VARCHAR(50) except _CCTxanID, which both tables declare INT.
     */
    public static final String COLUMN_CCAcceptorID = "_CCAcceptorID";
    public static final String COLUMN_CCAuthID = "_CCAuthID";
    public static final String COLUMN_CCEMVAID = "_CCEMVAID";
    public static final String COLUMN_CCEMVAppLabel = "_CCEMVAppLabel";
    public static final String COLUMN_CCEMVTC = "_CCEMVTC";
    public static final String COLUMN_CCEMVTSI = "_CCEMVTSI";
    public static final String COLUMN_CCEMVTVR = "_CCEMVTVR";
    public static final String COLUMN_CCMerchantID = "_CCMerchantID";
    public static final String COLUMN_CCMerchantRef = "_CCMerchantRef";
    public static final String COLUMN_CCPOSEntry = "_CCPOSEntry";
    public static final String COLUMN_CCPinStatement = "_CCPinStatement";
    public static final String COLUMN_CCRRN = "_CCRRN";
    public static final String COLUMN_CCSessionID = "_CCSessionID";
    public static final String COLUMN_CCTerminalID = "_CCTerminalID";
    public static final String COLUMN_CCTxanID = "_CCTxanID";
    public static final String COLUMN_CCUUID = "_CCUUID";
    /**
     * The _CHEQ columns are VARCHAR(50) in DOCPayments and TempPayments, so _CHEQDATE holds a date
     * as text in whatever format the writer chose.
     */
    public static final String COLUMN_CHEQACCNO = "_CHEQACCNO";
    public static final String COLUMN_CHEQBANK = "_CHEQBANK";
    public static final String COLUMN_CHEQDATE = "_CHEQDATE";
    public static final String COLUMN_CHEQNAME = "_CHEQNAME";
    public static final String COLUMN_CHEQNO = "_CHEQNO";
    public static final String COLUMN_CHEQUES = "_CHEQUES";
    /**
     * _CLOSEDATE VARCHAR(10), _CLOSETIME VARCHAR(8) and _CLOSEUSER VARCHAR(30) belong to
     * TAKE_ORDPickSlipHdr, mirroring its COLUMN_CREATEDATE, COLUMN_CREATETIME and
     * COLUMN_CREATEUSER columns of the same widths.
     */
    public static final String COLUMN_CLOSEDATE = "_CLOSEDATE";
    public static final String COLUMN_CLOSETIME = "_CLOSETIME";
    public static final String COLUMN_CLOSEUSER = "_CLOSEUSER";
    /**
     * _AVGCOSTEXCL and _AVGCOSTINCL are FLOAT in DOCDetails, ORDDetails, my_stock, STKDocDet and
     * SysContactDet; _AVGWEEKSALE exists only in the two detail tables.
     */
    public static final String COLUMN_AVGCOSTEXCL = "_AVGCOSTEXCL";
    public static final String COLUMN_AVGCOSTINCL = "_AVGCOSTINCL";
    public static final String COLUMN_AVGWEEKSALE = "_AVGWEEKSALE";
    /**
     * _BRANCHES is the final INT column of SysCompany.
     */
    public static final String COLUMN_BRANCHES = "_BRANCHES";
    /**
     * _BUYCOSTEXCL and _BUYCOSTINCL are FLOAT columns of my_stock and SysContactDet.
     */
    public static final String COLUMN_BUYCOSTEXCL = "_BUYCOSTEXCL";
    public static final String COLUMN_BUYCOSTINCL = "_BUYCOSTINCL";
    /**
     * Lower-case "_co" is the company column present in almost every table and the first key of
     * most of their indexes; widths run from VARCHAR(10) to VARCHAR(20).
     */
    public static final String COLUMN_CO = "_co";
    /**
     * "_code" is text in SysTAX, SysSalesRep, BLUE_TransType, SysWH, TAKE_STOCK_FILE and
     * TEMPLATE_PRINTS, but in Settings it is the INTEGER PRIMARY KEY, so there it must hold a
     * whole number and is unique per row.
     */
    public static final String COLUMN_CODE = "_code";
    public static final String COLUMN_COMMMETHOD = "_COMMMETHOD";
    public static final String COLUMN_CONTACT = "_CONTACT";
    /**
     * _COSTEXCL and _COSTINCL are FLOAT wherever declared, including DOCDetails, STKDocDet,
     * my_stock, SSTAKECount, SysComboHdr and the size tables.
     */
    public static final String COLUMN_COSTEXCL = "_COSTEXCL";
    public static final String COLUMN_COSTINCL = "_COSTINCL";

    /**
     * _CPRNO is VARCHAR(10) in SysContactDet and SysContactSuppliers; both tables index (_co,
     * _branch, _CPRNO), so rows of either for one contract number are found through that prefix.
     */
    public static final String COLUMN_CPRNO = "_CPRNO";

    public static final String COLUMN_CREDITCARDS = "_CREDITCARDS";
    /**
     * _CREDITNOTEREASON is a VARCHAR(50) line-level column of DOCDetails and ORDDetails, not a
     * header column.
     */
    public static final String COLUMN_CREDITNOTEREASON = "_CREDITNOTEREASON";


    /**
     * _CUSTOM_VATRATE is a float column of my_stock kept beside _VATRATE, so each stock row
     * carries two rate values.
     */
    public static final String COLUMN_CUSTOM_VATRATE = "_CUSTOM_VATRATE";

    /**
     * _CasePall and _PackCase are INT columns of my_stock.
     */
    public static final String COLUMN_CasePall = "_CasePall";
    /**
     * _Category1 to _Category4 are four VARCHAR(20) columns of my_stock.
     */
    public static final String COLUMN_Category1 = "_Category1";
    public static final String COLUMN_Category2 = "_Category2";
    public static final String COLUMN_Category3 = "_Category3";
    public static final String COLUMN_Category4 = "_Category4";
    /**
     * Lower-case "_categorycode" and "_categorydesc" appear in BLUEVOUCHER, DOCBLUEPINS and
     * POSAirTimeMaster; idx_BLUEVOUCHER covers (_manufacture, _categorycode) and
     * idx_POSAirTimeMaster1 ends with _categorycode.
     */
    public static final String COLUMN_CategoryCode = "_categorycode";
    public static final String COLUMN_CategoryDesc = "_categorydesc";
    /**
     * _CellPhone is in DOCHeader, ORDHeader and SVMTechMaster; it is a separate column from
     * COLUMN_CELLPHONE, which TAKE_DEBDISPHDR and DEBMASTER use.
     */
    public static final String COLUMN_CellPhone = "_CellPhone";
    /**
     * _CostDecimal, _QtyDecimal and _SellDecimal are int columns of my_stock, one per stock row.
     */
    public static final String COLUMN_CostDecimal = "_CostDecimal";
    /**
     * COLUMN_Comments is VARCHAR(200) in DELTripSheetHead, DELTripSheetDetl, DELTripSheetReturn
     * and DELTripSheetLog.
     */
    public static final String COLUMN_Comments = "COLUMN_Comments";
    /**
     * COLUMN_CompanyName is a VARCHAR(100) column of Profiles, separate from the _name column of
     * SysCompany.
     */
    public static final String COLUMN_CompanyName = "COLUMN_CompanyName";
    /**
     * COLUMN_COMBONO is VARCHAR(10) in SysComboHdr and SysComboPrices; both index (_co, _branch,
     * COLUMN_COMBONO), so it links a combo header to its price lines.
     */
    public static final String COLUMN_COMBONO = "COLUMN_COMBONO";
    /**
     * The four COLUMN_CustomerDetails_ columns are VARCHAR(100) in BLUE_MeterData and
     * BLUE_MeterData_DOC.
     */
    public static final String COLUMN_CustomerDetails_Address = "COLUMN_CustomerDetails_Address";
    public static final String COLUMN_CustomerDetails_Area = "COLUMN_CustomerDetails_Area";
    public static final String COLUMN_CustomerDetails_Name = "COLUMN_CustomerDetails_Name";
    public static final String COLUMN_CustomerDetails_StandNumber = "COLUMN_CustomerDetails_StandNumber";

    /**
     * _DEBACCOUNT is a VARCHAR(50) column of PurOrdHdr, separate from its _ACCOUNT and _SUBACCOUNT
     * columns.
     */
    public static final String COLUMN_DEBACCOUNT = "_DEBACCOUNT";
    /**
     * The _DELIVERYADDRESS columns belong to DOCHeader and ORDHeader; _DELIVERYDATE is also in
     * PurOrdHdr as VARCHAR(25), and _DELIVERYTIME exists only there.
     */
    public static final String COLUMN_DELIVERYADDRESS1 = "_DELIVERYADDRESS1";
    public static final String COLUMN_DELIVERYADDRESS2 = "_DELIVERYADDRESS2";
    public static final String COLUMN_DELIVERYADDRESS3 = "_DELIVERYADDRESS3";
    public static final String COLUMN_DELIVERYADDRESS4 = "_DELIVERYADDRESS4";
    public static final String COLUMN_DELIVERYDATE = "_DELIVERYDATE";
    public static final String COLUMN_DELIVERYMETHOD = "_DELIVERYMETHOD";
    public static final String COLUMN_DELIVERYTIME = "_DELIVERYTIME";

    /**
     * _DEPOSIT is FLOAT in DOCHeader and ORDHeader, next to _PAID and _BALANCE.
     */
    public static final String COLUMN_DEPOSIT = "_DEPOSIT";

    /**
     * "_Desc" is the description column of SysTAX and SysTxTp; it is unrelated to
     * COLUMN_DESCRIPTION, whose value is the literal "COLUMN_DESCRIPTION" and appears in
     * MRJFormLink, SysComboHdr, SysComboPrices, SysVariantHdr, TABLE_POSVOUCHER and
     * TEMPLATE_PRINTS.
     */
    public static final String COLUMN_DESC = "_Desc";
    public static final String COLUMN_DESCRIPTION = "COLUMN_DESCRIPTION";
    /**
     * _DESCRIPTION1 and _DESCRIPTION2 vary in type: VARCHAR(50) in DOCDetails, VARCHAR(100) in
     * TAKE_DEBDISPDET and text in STKDocDet.
     */
    public static final String COLUMN_DESCRIPTION1 = "_DESCRIPTION1";
    public static final String COLUMN_DESCRIPTION2 = "_DESCRIPTION2";
    /**
     * _DETAILLINES is INT in DOCHeader, ORDHeader, TAKE_DEBDISPHDR, STK_GRV_HEAD and PurOrdHdr,
     * and INTEGER in DELTripSheetDetl and DELTripSheetReturn.
     */
    public static final String COLUMN_DETAILLINES = "_DETAILLINES";
    public static final String COLUMN_DETAILS = "_DETAILS";
    public static final String COLUMN_DIMENSIONS = "_DIMENSIONS";
    /**
     * _DISCOUNTTYPE is VARCHAR(50) in DOCDetails and ORDDetails but VARCHAR(1) in
     * POSAirTimeMaster; _DISCOUNTVALUE is FLOAT in all three, and _DISCOUNT and _DISCOUNTPERC live
     * in SysContactSuppliers and SysContactDet.
     */
    public static final String COLUMN_DISCOUNT = "_DISCOUNT";
    public static final String COLUMN_DISCOUNTPERC = "_DISCOUNTPERC";
    public static final String COLUMN_DISCOUNTTYPE = "_DISCOUNTTYPE";
    public static final String COLUMN_DISCOUNTVALUE = "_DISCOUNTVALUE";
    /**
     * _DISPATCH is VARCHAR(50) in DOCHeader and ORDHeader but FLOAT in my_stock_balance;
     * _DISPATCHQTY and _DISPATCHBALANCE are FLOAT in DOCDetails and TAKE_DEBDISPDET.
     */
    public static final String COLUMN_DISPATCH = "_DISPATCH";
    public static final String COLUMN_DISPATCHBALANCE = "_DISPATCHBALANCE";
    public static final String COLUMN_DISPATCHQTY = "_DISPATCHQTY";
    public static final String COLUMN_DISPATCHRETURNS = "_DISPATCHRETURNS";
    /**
     * _DCItem is a VARCHAR(1) flag column of my_stock.
     */
    public static final String COLUMN_DCItem = "_DCItem";
    /**
     * _DCURR and the _D030 to _D180 columns declared after it are FLOAT in DOCHeader and
     * ORDHeader, in that order.
     */
    public static final String COLUMN_DCURR = "_DCURR";
    public static final String COLUMN_DEPT = "_DEPT";
    /**
     * _DOCDISCOUNT is FLOAT in DOCHeader, ORDHeader and PurOrdHdr; the _DOCDate, _DOCREFERENCE and
     * _DOCTAX constants below belong to STK_GRV_HEAD instead.
     */
    public static final String COLUMN_DOCDISCOUNT = "_DOCDISCOUNT";
    public static final String COLUMN_DOCDate = "_DOCDate";
    /**
     * Lower-case "_docno" is VARCHAR(10) to VARCHAR(50) by table and joins many indexes, for
     * example idx_DOCBLUEPINS (_docno,_TXTP,_TransRef) and idx_DOC_IMPORTS
     * (_co,_branch,_TXTP,_docno).
     */
    public static final String COLUMN_DOCNO = "_docno";
    public static final String COLUMN_DOCREFERENCE = "_DOCREFERENCE";
    public static final String COLUMN_DOCTAX = "_DOCTAX";

    /**
     * These COLUMN_ALLOW flags are VARCHAR(1) in SysUser and SysUserGroup, except
     * COLUMN_ALLOWPROMO, which is not in those tables but is VARCHAR(10) in SysContactSuppliers
     * and VARCHAR(50) in DEBMASTER.
     */
    public static final String COLUMN_ALLOWCREDITCARDS = "COLUMN_ALLOWCREDITCARDS";
    public static final String COLUMN_ALLOWCHEQUES = "COLUMN_ALLOWCHEQUES";
    public static final String COLUMN_ALLOWCASH = "COLUMN_ALLOWCASH";
    public static final String COLUMN_ALLOWPROMO = "COLUMN_ALLOWPROMO";
    public static final String COLUMN_ALLOWVOUCHERS = "COLUMN_ALLOWVOUCHERS";
    public static final String COLUMN_ALLOWTRANSFERS = "COLUMN_ALLOWTRANSFERS";
    /**
     * In SysUser and SysUserGroup the slot number ties COLUMN_ALLOWTENDERTYPEn to
     * COLUMN_TENDERTYPEn, COLUMN_TENDERFORMn and COLUMN_LIMITTENDERTYPEn; for n = 2 that gives a
     * VARCHAR(1) flag, two VARCHAR(2) codes and a FLOAT.
     */
    public static final String COLUMN_ALLOWTENDERTYPE1 = "COLUMN_ALLOWTENDERTYPE1";
    public static final String COLUMN_ALLOWTENDERTYPE2 = "COLUMN_ALLOWTENDERTYPE2";
    public static final String COLUMN_ALLOWTENDERTYPE3 = "COLUMN_ALLOWTENDERTYPE3";
    public static final String COLUMN_ALLOWTENDERTYPE4 = "COLUMN_ALLOWTENDERTYPE4";

    /**
     * COLUMN_ADJUST_TYPE and COLUMN_CAPTURE_TYPE are VARCHAR(20) columns of STKDocDet.
     */
    public static final String COLUMN_ADJUST_TYPE = "COLUMN_ADJUST_TYPE";




    /**
     * _ACCOUNT is a different column from COLUMN_ACCOUNTTYPE, whose value keeps the COLUMN_
     * prefix; widths of _ACCOUNT run from VARCHAR(10) in DEBMASTER to VARCHAR(200) in
     * DELTripSheetDetl.
     */
    public static final String COLUMN_ACCOUNT = "_ACCOUNT";
    public static final String COLUMN_ACCOUNTTYPE = "COLUMN_ACCOUNTTYPE";
    /**
     * _accessNO INTEGER and _accessOption VARCHAR(100) are columns of SysAccess; idx_SysAccess
     * orders (_modcode, _accessNO, _co, _branch), so a lookup by module and number then company
     * and branch uses it fully.
     */
    public static final String COLUMN_ACCESS_NO = "_accessNO";
    public static final String COLUMN_ACCESS_OPTION = "_accessOption";
    /**
     * "_ACTION" is the VARCHAR(10) column of RUN_HISTORY indexed alone by idx_RUN_HISTORY2;
     * COLUMN_Action above names a different column, COLUMN_Action in DELTripSheetLog.
     */
    public static final String COLUMN_ACTION = "_ACTION";
    /**
     * _ADDRESS1 to _ADDRESS4 are VARCHAR(40) in SysCompany and SysBranch, VARCHAR(50) in
     * DOCHeader, VARCHAR(100) in TAKE_DEBDISPHDR and VARCHAR(200) in DELTripSheetDetl, all
     * unenforced in SQLite.
     */
    public static final String COLUMN_ADDRESS1 = "_ADDRESS1";
    public static final String COLUMN_ADDRESS2 = "_ADDRESS2";
    public static final String COLUMN_ADDRESS3 = "_ADDRESS3";
    public static final String COLUMN_ADDRESS4 = "_ADDRESS4";
    /**
     * _BranchCategory VARCHAR(40) and _BranchType VARCHAR(50) are columns of SysBranch.
     */
    public static final String COLUMN_BranchCategory = "_BranchCategory";
    public static final String COLUMN_BranchType = "_BranchType";

    /**
     * _ChangeSelling is a VARCHAR(1) flag in my_stock.
     */
    public static final String COLUMN_ChangeSelling = "_ChangeSelling";
    /**
     * _CodeType is VARCHAR(50) in SysTender and VARCHAR(10) in TAKE_STOCK_FILE, where it leads
     * idx_TAKE_STOCK_FILE and idx_TAKE_STOCK_FILE3 ahead of _code.
     */
    public static final String COLUMN_CodeType = "_CodeType";
    /**
     * _CounterID is INTEGER in SSTAKEHeader, SSTAKECount and SSTAKEPAGE; _CounterName exists only
     * in SSTAKEHeader, where idx_SSTAKEHeader covers both.
     */
    public static final String COLUMN_CounterID = "_CounterID";
    public static final String COLUMN_CounterName = "_CounterName";
    /**
     * _CustomsGroup VARCHAR(10) and _CustomsRate FLOAT are columns of my_stock.
     */
    public static final String COLUMN_CustomsGroup = "_CustomsGroup";
    public static final String COLUMN_CustomsRate = "_CustomsRate";
    public static final String COLUMN_D030 = "_D030";
    public static final String COLUMN_D060 = "_D060";
    public static final String COLUMN_D090 = "_D090";
    public static final String COLUMN_D120 = "_D120";
    public static final String COLUMN_D150 = "_D150";
    public static final String COLUMN_D180 = "_D180";
    /**
     * _BlockSaleGroup and _AllowSaleGroup are VARCHAR(1) columns of SysUserGroup; DOCDetails
     * carries a _SaleGroup column on each line.
     */
    public static final String COLUMN_BlockSaleGroup = "_BlockSaleGroup";

    /**
     * Unlike its neighbours this value has no prefix at all: the my_stock_balance column is
     * literally DAMAGED, a FLOAT.
     */
    public static final String COLUMN_DAMAGED = "DAMAGED";
    /**
     * COLUMN_DATECREATED is a VARCHAR(20) column of TABLE_POSVOUCHER.
     */
    public static final String COLUMN_DATECREATED = "COLUMN_DATECREATED";
    public static final String COLUMN_DBDBase = "_dbdbase";
    public static final String COLUMN_DBHost = "_dbhost";
    public static final String COLUMN_DBPort = "_dbport";
    public static final String COLUMN_DBPswd = "_dbpswd";
    public static final String COLUMN_DBType = "_dbtype";
    public static final String COLUMN_DBUser = "_dbuser";
    public static final String COLUMN_DEFAULT = "_default";
    /**
     * _DESTBRANCH and _DESTCO are VARCHAR(50) columns of PurOrdHdr.
     */
    public static final String COLUMN_DESTBRANCH = "_DESTBRANCH";
    public static final String COLUMN_DESTCO = "_DESTCO";
    /**
     * COLUMN_DEBGROUPCODE is VARCHAR(100) in DOCHeader and ORDHeader; DEBMASTER uses a different
     * column, COLUMN_GROUPCODE.
     */
    public static final String COLUMN_DEBGROUPCODE = "COLUMN_DEBGROUPCODE";

    /**
     * SysUser declares COLUMN_DEFCO and COLUMN_DEFBRANCH, while Profiles declares
     * COLUMN_DEFAULT_CO and COLUMN_DEFAULT_BRANCH, so each pair of constants serves its own table.
     */
    public static final String COLUMN_DEFBRANCH = "COLUMN_DEFBRANCH";
    public static final String COLUMN_DEFAULT_BRANCH = "COLUMN_DEFAULT_BRANCH";
    public static final String COLUMN_DEFCO = "COLUMN_DEFCO";
    public static final String COLUMN_DEFAULT_CO = "COLUMN_DEFAULT_CO";
    /**
     * COLUMN_DEFWH is VARCHAR(10) in both SysUser and SysUserGroup.
     */
    public static final String COLUMN_DEFWH = "COLUMN_DEFWH";
    /**
     * COLUMN_DEFACCOUNT, COLUMN_DEFTILLNO and COLUMN_DEFSALESREP are SysUser columns;
     * COLUMN_DEFSELLINCL and COLUMN_DEFSELLEXCL are FLOAT columns of SysComboHdr and
     * SysComboPrices.
     */
    public static final String COLUMN_DEFACCOUNT = "COLUMN_DEFACCOUNT";
    public static final String COLUMN_DEFTILLNO = "COLUMN_DEFTILLNO";
    public static final String COLUMN_DEFSELLINCL = "COLUMN_DEFSELLINCL";
    public static final String COLUMN_DEFSELLEXCL = "COLUMN_DEFSELLEXCL";
    public static final String COLUMN_DEFSALESREP = "COLUMN_DEFSALESREP";
    /**
     * COLUMN_DEFAULTNAME is a VARCHAR(20) column of POSTILL.
     */
    public static final String COLUMN_DEFAULTNAME = "COLUMN_DEFAULTNAME";


    /**
     * COLUMN_BRNAME and COLUMN_CONAME are VARCHAR(100) columns of TAKE_DEBDISPHDR, declared before
     * COLUMN_WHNAME.
     */
    public static final String COLUMN_BRNAME = "COLUMN_BRNAME";
    public static final String COLUMN_CONAME = "COLUMN_CONAME";

    public static final String COLUMN_BASEBRANCH = "COLUMN_BASEBRANCH";
    /**
     * COLUMN_DENSITY is the third key of idx_TEMPLATE_PRINTS01 (_code, COLUMN_TYPE,
     * COLUMN_DENSITY).
     */
    public static final String COLUMN_DENSITY = "COLUMN_DENSITY";
    public static final String COLUMN_DEBDEAL = "COLUMN_DEBDEAL";

    /**
     * COLUMN_CPRTYPE is VARCHAR(10) in SysContactDet and SysContactSuppliers.
     */
    public static final String COLUMN_CPRTYPE = "COLUMN_CPRTYPE";
    /**
     * COLUMN_CREDITLIMIT is FLOAT in DEBMASTER; COLUMN_DEPTPRICE, COLUMN_COREGNO and
     * COLUMN_DEBDEAL are VARCHAR(50) in the same table.
     */
    public static final String COLUMN_CREDITLIMIT = "COLUMN_CREDITLIMIT";
    public static final String COLUMN_CUSTID = "COLUMN_CUSTID";
    /**
     * COLUMN_CustMsg is VARCHAR(100) in BLUE_MeterData and BLUE_MeterData_DOC.
     */
    public static final String COLUMN_CustMsg = "COLUMN_CustMsg";
    public static final String COLUMN_DEPTPRICE = "COLUMN_DEPTPRICE";
    public static final String COLUMN_COREGNO = "COLUMN_COREGNO";
    /**
     * COLUMN_CELLPHONE is VARCHAR(100) in TAKE_DEBDISPHDR and VARCHAR(20) in DEBMASTER.
     */
    public static final String COLUMN_CELLPHONE = "COLUMN_CELLPHONE";


    /**
     * COLUMN_DISPATCHNO is INT in TAKE_DEBDISPHDR and TAKE_DEBDISPDET and INTEGER in all five
     * DELTripSheet tables, whose per-document indexes end with it; COLUMN_DISPDATE is VARCHAR(20)
     * in TAKE_DEBDISPHDR but VARCHAR(200) in DELTripSheetDetl.
     */
    public static final String COLUMN_DISPTIME = "COLUMN_DISPTIME";
    public static final String COLUMN_DISPDATE= "COLUMN_DISPDATE";
    public static final String COLUMN_DISPATCHNO = "COLUMN_DISPATCHNO";


    /**
     * COLUMN_COLORCODE is VARCHAR(100) in my_stock and TAKE_STOCK_FILE, next to
     * COLUMN_SIZECOLORGRP and COLUMN_SIZEGRPCODE.
     */
    public static final String COLUMN_COLORCODE = "COLUMN_COLORCODE";

    /**
     * COLUMN_CREDITORPOST is a VARCHAR(100) column of STK_GRV_HEAD.
     */
    public static final String COLUMN_CREDITORPOST = "COLUMN_CREDITORPOST";
    /**
     * COLUMN_BASEVOUCHERAMNT FLOAT and COLUMN_BASEVOUCHERNO VARCHAR(20) pair with
     * COLUMN_TARGETVOUCHERAMNT and COLUMN_TARGETVOUCHERNO in TABLE_POSVOUCHER.
     */
    public static final String COLUMN_BASEVOUCHERAMNT = "COLUMN_BASEVOUCHERAMNT";
    public static final String COLUMN_BASEVOUCHERNO = "COLUMN_BASEVOUCHERNO";
    /**
     * The COLUMN_AUTH date, time, machine and user columns are VARCHAR(100) in STK_GRV_HEAD;
     * COLUMN_AUTHUSER also closes TAKE_DEBDISPHDR.
     */
    public static final String COLUMN_AUTHDATE = "COLUMN_AUTHDATE";
    public static final String COLUMN_AUTHTIME = "COLUMN_AUTHTIME";
    public static final String COLUMN_AUTHMACID = "COLUMN_AUTHMACID";
    public static final String COLUMN_AUTHUSER = "COLUMN_AUTHUSER";
    /**
     * COLUMN_CHECKED is VARCHAR(1) in DELTripSheetDetl and DELTripSheetReturn.
     */
    public static final String COLUMN_CHECKED = "COLUMN_CHECKED";

    /**
     * COLUMN_CREATEUSER, COLUMN_CREATEDATE, COLUMN_CREATETIME and COLUMN_CREATEMACID are
     * VARCHAR(100) in STK_GRV_HEAD; TAKE_ORDPickSlipHdr declares only the first three, with widths
     * 30, 10 and 8.
     */
    public static final String COLUMN_CREATEUSER = "COLUMN_CREATEUSER";
    public static final String COLUMN_CREATEDATE = "COLUMN_CREATEDATE";
    public static final String COLUMN_CREATETIME = "COLUMN_CREATETIME";
    public static final String COLUMN_CREATEMACID = "COLUMN_CREATEMACID";
    /**
     * COLUMN_CAPTURE_QTY is float in STKDocDet and FLOAT in TEMP_KIT_ITEMS.
     */
    public static final String COLUMN_CAPTURE_QTY = "COLUMN_CAPTURE_QTY";
    public static final String COLUMN_CAPTURE_TYPE = "COLUMN_CAPTURE_TYPE";


    /**
     * COLUMN_CONSIGNMENT is one of the FLOAT quantity columns of my_stock_balance, alongside
     * _ONHAND and COLUMN_SALESORDER.
     */
    public static final String COLUMN_CONSIGNMENT = "COLUMN_CONSIGNMENT";

    /**
     * COLUMN_BaseTxTp and COLUMN_BaseDoc are VARCHAR(20) in STKDocHdr and DOC_IMPORTS.
     */
    public static final String COLUMN_BaseTxTp = "COLUMN_BaseTxTp";


    /**
     * COLUMN_COSTPLUS and COLUMN_COSTPLUSF are FLOAT in both SysContactSuppliers and DEBMASTER.
     */
    public static final String COLUMN_COSTPLUS = "COLUMN_COSTPLUS";
    public static final String COLUMN_COSTPLUSF = "COLUMN_COSTPLUSF";
    public static final String COLUMN_BaseDoc = "COLUMN_BaseDoc";
    /**
     * COLUMN_CASHED is VARCHAR(10) in TABLE_POSVOUCHER.
     */
    public static final String COLUMN_CASHED = "COLUMN_CASHED";
    /**
     * COLUMN_CURRENCY is VARCHAR(100) in STK_GRV_HEAD.
     */
    public static final String COLUMN_CURRENCY = "COLUMN_CURRENCY";
    /**
     * _BasePrice is FLOAT in DOCDetails and ORDDetails.
     */
    public static final String COLUMN_BasePrice = "_BasePrice";

    public static final String COLUMN_COM_DB_HOST = "COLUMN_COM_DB_HOST";
    public static final String COLUMN_COM_DB_PORT = "COLUMN_COM_DB_PORT";
    public static final String COLUMN_COM_DB_NAME = "COLUMN_COM_DB_NAME";
    public static final String COLUMN_COM_DB_USER = "COLUMN_COM_DB_USER";
    public static final String COLUMN_COM_DB_PWD = "COLUMN_COM_DB_PWD";


    /**
     * COLUMN_CASHUPNO is VARCHAR(50) in POSTILL but INT in TABLE_POSVOUCHER.
     */
    public static final String COLUMN_CASHUPNO = "COLUMN_CASHUPNO";

    /**
     * The COLUMN_BUS address and postcode columns are VARCHAR(50) in DEBMASTER only.
     */
    public static final String COLUMN_BUSADDRESS1 = "COLUMN_BUSADDRESS1";
    public static final String COLUMN_BUSADDRESS2 = "COLUMN_BUSADDRESS2";
    public static final String COLUMN_BUSADDRESS3 = "COLUMN_BUSADDRESS3";
    public static final String COLUMN_BUSADDRESS4 = "COLUMN_BUSADDRESS4";
    public static final String COLUMN_BUSPOSTCODE = "COLUMN_BUSPOSTCODE";

	/**
	 * COLUMN_PAYMTHD is a VARCHAR(50) column of DEBMASTER.
	 */
	public static final String COLUMN_PAYMTHD = "COLUMN_PAYMTHD";
	/**
	 * COLUMN_PENSIONNO is VARCHAR(100) in TABLE_POSVOUCHER.
	 */
	public static final String COLUMN_PENSIONNO = "COLUMN_PENSIONNO";
	/**
	 * COLUMN_PERCOFTOTAL is a FLOAT column of SysComboPrices.
	 */
	public static final String COLUMN_PERCOFTOTAL = "COLUMN_PERCOFTOTAL";
	/**
	 * COLUMN_PERQTY is FLOAT in SysVariantDet, between _TOQTY and COLUMN_ORIGSELLEXCL.
	 */
	public static final String COLUMN_PERQTY = "COLUMN_PERQTY";
	/**
	 * _PHONE is VARCHAR(40) in SysCompany and SysBranch, VARCHAR(50) in SysUser and the payment
	 * tables, and VARCHAR(100) in TABLE_POSVOUCHER.
	 */
	public static final String COLUMN_PHONE = "_PHONE";
	/**
	 * _PICKER is VARCHAR(20) in TAKE_ORDPickSlipDet but VARCHAR(30) in TAKE_ORDPickSlipHdr.
	 */
	public static final String COLUMN_PICKER = "_PICKER";
	/**
	 * _PICKSLIPNO is INTEGER in all three TAKE_ORDPickSlip tables, each indexed on (_co, _branch,
	 * _PICKSLIPNO), so header, lines and serials of one slip share that key.
	 */
	public static final String COLUMN_PICKSLIPNO = "_PICKSLIPNO";
	/**
	 * _PIN is VARCHAR(100) in BLUEVOUCHERPINS and DOCBLUEPINS.
	 */
	public static final String COLUMN_PIN = "_PIN";
	/**
	 * COLUMN_POINTS is an INT column of POSVIPRewardDet.
	 */
	public static final String COLUMN_POINTS = "COLUMN_POINTS";
	/**
	 * The constant reads POSTADDRESS, but the value is mixed case, _postADDRESS1, exactly as
	 * SysCompany and SysBranch declare it.
	 */
	public static final String COLUMN_POSTADDRESS1 = "_postADDRESS1";
	public static final String COLUMN_POSTADDRESS2 = "_postADDRESS2";
	public static final String COLUMN_POSTADDRESS3 = "_postADDRESS3";
	public static final String COLUMN_POSTADDRESS4 = "_postADDRESS4";
	/**
	 * _POSTALCODE is VARCHAR(20) in TAKE_DEBDISPHDR, VARCHAR(50) in PurOrdHdr and VARCHAR(200) in
	 * DELTripSheetDetl.
	 */
	public static final String COLUMN_POSTALCODE = "_POSTALCODE";
	/**
	 * COLUMN_POSTDATE is VARCHAR(100) in STK_GRV_HEAD.
	 */
	public static final String COLUMN_POSTDATE = "COLUMN_POSTDATE";
	/**
	 * _PRCODE is VARCHAR(10) in SysContactDet.
	 */
	public static final String COLUMN_PRCODE = "_PRCODE";
	/**
	 * COLUMN_PREAUTHRECID is VARCHAR(100) in DOCHeader and ORDHeader.
	 */
	public static final String COLUMN_PREAUTHRECID = "COLUMN_PREAUTHRECID";
	public static final String COLUMN_PRICE = "_PRICE";
	/**
	 * COLUMN_PRICECAT is VARCHAR(50) in DEBMASTER; COLUMN_PriceCat below is VARCHAR(2) in
	 * STKDocHdr, and since SQLite column names ignore case both constants would match either
	 * table.
	 */
	public static final String COLUMN_PRICECAT = "COLUMN_PRICECAT";
	public static final String COLUMN_PRICECODE = "_PRICECODE";
	public static final String COLUMN_PRICEEXCL = "_PRICEEXCL";
	public static final String COLUMN_PRICEINCL = "_PRICEINCL";
	/**
	 * The five COLUMN_PRI_DB_ columns belong to Profiles; COLUMN_PRI_DB_PORT is VARCHAR(5), so a
	 * port is stored as text of up to five digits.
	 */
	public static final String COLUMN_PRI_DB_HOST = "COLUMN_PRI_DB_HOST";
	public static final String COLUMN_PRI_DB_NAME = "COLUMN_PRI_DB_NAME";
	public static final String COLUMN_PRI_DB_PORT = "COLUMN_PRI_DB_PORT";
	public static final String COLUMN_PRI_DB_PWD = "COLUMN_PRI_DB_PWD";
	public static final String COLUMN_PRI_DB_USER = "COLUMN_PRI_DB_USER";
	/**
	 * COLUMN_PRODUCTITEM is VARCHAR(20) in TEMP_KIT_ITEMS.
	 */
	public static final String COLUMN_PRODUCTITEM = "COLUMN_PRODUCTITEM";
	public static final String COLUMN_PROFIT = "_PROFIT";
	/**
	 * _PROMOTION, _PROMOTIONTYPE and _PROMOTIONCODE are VARCHAR(50) line columns of DOCDetails and
	 * ORDDetails.
	 */
	public static final String COLUMN_PROMOTION = "_PROMOTION";
	public static final String COLUMN_PROMOTIONCODE = "_PROMOTIONCODE";
	public static final String COLUMN_PROMOTIONTYPE = "_PROMOTIONTYPE";
	/**
	 * _PURCHASEORDER is VARCHAR(50) in DOCHeader and ORDHeader, whereas COLUMN_PURORDER below is a
	 * FLOAT quantity in my_stock_balance.
	 */
	public static final String COLUMN_PURCHASEORDER = "_PURCHASEORDER";
	public static final String COLUMN_PURORDER = "COLUMN_PURORDER";
	/**
	 * COLUMN_PWD is VARCHAR(100) in SysUser.
	 */
	public static final String COLUMN_PWD = "COLUMN_PWD";

	public static final String COLUMN_PackCase = "_PackCase";
	public static final String COLUMN_PalletItem = "_PalletItem";
	/**
	 * COLUMN_Pallets is INTEGER in DELTripSheetHead.
	 */
	public static final String COLUMN_Pallets = "COLUMN_Pallets";
	/**
	 * _PickBox INT and _PickQty FLOAT are DOCDetails and ORDDetails columns; TAKE_ORDPickSlipDet
	 * also has _PickQty next to _ORDQTY and _ALREADYPICKED.
	 */
	public static final String COLUMN_PickBox = "_PickBox";
	public static final String COLUMN_PickQty = "_PickQty";
	/**
	 * COLUMN_PickupDate, COLUMN_PickupTime and COLUMN_PickupTill are VARCHAR(100) in
	 * TABLE_POSVOUCHER.
	 */
	public static final String COLUMN_PickupDate = "COLUMN_PickupDate";
	public static final String COLUMN_PickupTill = "COLUMN_PickupTill";
	public static final String COLUMN_PickupTime = "COLUMN_PickupTime";
	/**
	 * COLUMN_Preformatted_lines is TEXT in both meter-data tables.
	 */
	public static final String COLUMN_Preformatted_lines = "COLUMN_Preformatted_lines";
	public static final String COLUMN_PriceCat = "COLUMN_PriceCat";
	/**
	 * _PriceChange is a DOCDetails column; _PriceDiscount is FLOAT in SysContactDet; _PriceRule is
	 * VARCHAR(10) in SysContactDet and SysContactSuppliers.
	 */
	public static final String COLUMN_PriceChange = "_PriceChange";	
	public static final String COLUMN_PriceDiscount = "_PriceDiscount"; 
	public static final String COLUMN_PriceRule = "_PriceRule";
	/**
	 * _PRINTCOUNT is INT in DOCHeader, ORDHeader and TAKE_DEBDISPHDR.
	 */
	public static final String COLUMN_PRINTCOUNT = "_PRINTCOUNT";
	public static final String COLUMN_PrintLabel = "_PrintLabel";
	/**
	 * COLUMN_PrintPrice and COLUMN_StockTake are VARCHAR(2) in STKDocHdr.
	 */
	public static final String COLUMN_PrintPrice = "COLUMN_PrintPrice";
	/**
	 * COLUMN_Processor is VARCHAR(100) in both meter-data tables, declared after COLUMN_Operator.
	 */
	public static final String COLUMN_Processor = "COLUMN_Processor";
	/**
	 * _ProductName is VARCHAR(100) in BLUEVOUCHERPINS and DOCBLUEPINS.
	 */
	public static final String COLUMN_ProductName = "_ProductName";
	/**
	 * _ProductionDate is VARCHAR(10) in SysContactDet.
	 */
	public static final String COLUMN_ProductionDate = "_ProductionDate";
	public static final String COLUMN_ProfitCalcCost = "COLUMN_ProfitCalcCost";
	public static final String COLUMN_PurchaseItem = "_PurchaseItem";

	// <Q>
	public static final String COLUMN_QTYBALANCE = "_QTYBALANCE";
	/**
	 * _QTYINVOICE and _QTYRETURNED are FLOAT in DOCDetails and ORDDetails.
	 */
	public static final String COLUMN_QTYINVOICE = "_QTYINVOICE";
	public static final String COLUMN_QTYRETURNED = "_QTYRETURNED";
	/**
	 * _QUANTITY is FLOAT or float wherever declared, from DOCDetails to SSTAKECount and the size
	 * tables.
	 */
	public static final String COLUMN_QUANTITY = "_QUANTITY";

	public static final String COLUMN_QtyDecimal = "_QtyDecimal";
	// <R>
	public static final String COLUMN_RATE = "_Rate";
	/**
	 * _REBAMNT is FLOAT in DOCDetails, STKDocDet and SysContactDet.
	 */
	public static final String COLUMN_REBAMNT = "_REBAMNT";
	/**
	 * _REBATEAvgExcl and _REBATELASTEXCL are float columns of my_stock.
	 */
	public static final String COLUMN_REBATEAvgExcl = "_REBATEAvgExcl";
	public static final String COLUMN_REBATELASTEXCL = "_REBATELASTEXCL";
	public static final String COLUMN_RECFREEQTY = "_RECFREEQTY";
	/**
	 * "_recid" is the INTEGER PRIMARY KEY AUTOINCREMENT of every table here except BLUEVOUCHER,
	 * where it is plain text, and Settings, which has none. With AUTOINCREMENT SQLite never
	 * reissues an id: after ids 1 to 5 exist and 5 is deleted, the next insert still gets 6.
	 */
	public static final String COLUMN_RECID = "_recid";
	/**
	 * COLUMN_RECVDISCOUNT, COLUMN_RECVFREEQTY and COLUMN_RECVPRICE are FLOAT in STK_GRV_DET, next
	 * to _RECVQTY.
	 */
	public static final String COLUMN_RECVDISCOUNT = "COLUMN_RECVDISCOUNT";
	public static final String COLUMN_RECVFREEQTY = "COLUMN_RECVFREEQTY";
	public static final String COLUMN_RECVPRICE = "COLUMN_RECVPRICE";
	public static final String COLUMN_RECVQTY = "_RECVQTY";
	/**
	 * COLUMN_REF is VARCHAR(50) in STKDocHdr; it differs from _Ref, _REFERENCE and
	 * COLUMN_Reference, all defined below.
	 */
	public static final String COLUMN_REF = "COLUMN_REF";
	public static final String COLUMN_REFERENCE = "_REFERENCE";
	public static final String COLUMN_REFINV = "_REFINV";
	/**
	 * _REGNO is VARCHAR(40) in SysCompany and VARCHAR(20) in DELTripSheetHead.
	 */
	public static final String COLUMN_REGNO = "_REGNO";
	/**
	 * The COLUMN_REQ and COLUMN_RES columns belong to LOCAL_TRIGGER; dates and times are
	 * VARCHAR(10), users VARCHAR(100) and COLUMN_RES_MSG VARCHAR(250).
	 */
	public static final String COLUMN_REQ_DATE = "COLUMN_REQ_DATE";
	public static final String COLUMN_REQ_TIME = "COLUMN_REQ_TIME";
	public static final String COLUMN_REQ_USER = "COLUMN_REQ_USER";
	public static final String COLUMN_RES_DATE = "COLUMN_RES_DATE";
	public static final String COLUMN_RES_MSG = "COLUMN_RES_MSG";
	public static final String COLUMN_RES_TIME = "COLUMN_RES_TIME";
	public static final String COLUMN_RES_USER = "COLUMN_RES_USER";
	public static final String COLUMN_RETURNINVOICE = "_RETURNINVOICE";
	/**
	 * COLUMN_REWARD_CODE leads all three POSVIPRewardDet indexes except idx_POSVIPRewardDet3.
	 */
	public static final String COLUMN_REWARD_CODE = "COLUMN_REWARD_CODE";
	/**
	 * _ROUNDINGDOWN and _ROUNDINGUP are FLOAT in DOCHeader and ORDHeader.
	 */
	public static final String COLUMN_ROUNDINGDOWN = "_ROUNDINGDOWN";
	public static final String COLUMN_ROUNDINGUP = "_ROUNDINGUP";
	public static final String COLUMN_ReOrderType = "_ReOrderType";
	public static final String COLUMN_RebAvgAmnt = "_RebAvgAmnt";
	/**
	 * COLUMN_ReceiptHeading and COLUMN_ReceiptNumber are VARCHAR(100) in both meter-data tables.
	 */
	public static final String COLUMN_ReceiptHeading = "COLUMN_ReceiptHeading";
	public static final String COLUMN_ReceiptNumber = "COLUMN_ReceiptNumber";
	/**
	 * COLUMN_RecipientDate and COLUMN_RecipientTime are VARCHAR(10) and COLUMN_RecipientName
	 * VARCHAR(50) in DELTripSheetDetl and DELTripSheetReturn.
	 */
	public static final String COLUMN_RecipientDate = "COLUMN_RecipientDate";
	public static final String COLUMN_RecipientName = "COLUMN_RecipientName";
	public static final String COLUMN_RecipientTime = "COLUMN_RecipientTime";
	/**
	 * _Ref is INT in BLUEVOUCHERPINS and DOCBLUEPINS.
	 */
	public static final String COLUMN_Ref = "_Ref";
	public static final String COLUMN_Reference = "COLUMN_Reference";
	/**
	 * _ReferenceID is VARCHAR(50) in SysCardDevices.
	 */
	public static final String COLUMN_ReferenceID = "_ReferenceID";
	public static final String COLUMN_ReferenceNo = "COLUMN_ReferenceNo";
	public static final String COLUMN_ReportingItem = "_ReportingItem";
	public static final String COLUMN_Reprint = "_Reprint";
	/**
	 * COLUMN_RetnCounterNo is VARCHAR(100) in TABLE_POSVOUCHER.
	 */
	public static final String COLUMN_RetnCounterNo = "COLUMN_RetnCounterNo";
	/**
	 * COLUMN_ReturnTotal is INTEGER in DELTripSheetHead.
	 */
	public static final String COLUMN_ReturnTotal = "COLUMN_ReturnTotal";
	/**
	 * _RolLCnt is INTEGER in STK_GRV_DET; the mixed case is how the table declares it.
	 */
	public static final String COLUMN_RolLCnt = "_RolLCnt";
	/**
	 * _SALESCATEGORY is the last column of SysSalesRep.
	 */
	public static final String COLUMN_SALESCATEGORY = "_SALESCATEGORY";
	public static final String COLUMN_SALESEXCL = "_SALESEXCL";
	public static final String COLUMN_SALESORDER = "COLUMN_SALESORDER";
	public static final String COLUMN_SALESQTY = "_SALESQTY";
	/**
	 * _SALESREP is VARCHAR(50) in DOCDetails, DOCHeader and DEBMASTER.
	 */
	public static final String COLUMN_SALESREP = "_SALESREP";
	/**
	 * _SAPDOCNO is VARCHAR(50) in the DOC and ORD tables, VARCHAR(100) in STK_GRV_HEAD and
	 * VARCHAR(20) in STKDocHdr.
	 */
	public static final String COLUMN_SAPDOCNO = "_SAPDOCNO";
	public static final String COLUMN_SAPGLCODE = "_SAPGLCODE";
	/**
	 * _SAPREPCODE is INTEGER in SysSalesRep.
	 */
	public static final String COLUMN_SAPREPCODE = "_SAPREPCODE";
	/**
	 * _SBO_TIMESTAMP is VARCHAR(50) in DOCHeader and ORDHeader, so it holds a timestamp as text.
	 */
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
	/**
	 * COLUMN_SELECTBRANCH is VARCHAR(1) in Profiles.
	 */
	public static final String COLUMN_SELECTBRANCH = "COLUMN_SELECTBRANCH";
	public static final String COLUMN_SELLEXCL = "_SELLEXCL";
	public static final String COLUMN_SELLINCL = "_SELLINCL";
	/**
	 * COLUMN_SELLMINUS and COLUMN_SELLPLUS are FLOAT in DEBMASTER and SysContactSuppliers; the
	 * PROMO variants are VARCHAR(50) in DEBMASTER, while SysContactSuppliers declares
	 * COLUMN_SELLMINUSPROMO VARCHAR(10) and COLUMN_SELLPLUSPROMO VARCHAR(50).
	 */
	public static final String COLUMN_SELLMINUS = "COLUMN_SELLMINUS";
	public static final String COLUMN_SELLMINUSPROMO = "COLUMN_SELLMINUSPROMO";
	public static final String COLUMN_SELLPLUS = "COLUMN_SELLPLUS";
	public static final String COLUMN_SELLPLUSPROMO = "COLUMN_SELLPLUSPROMO";
	/**
	 * _SERIALCOUNT is INT in DOCDetails; _SERIALTRACK is VARCHAR(50) there and VARCHAR(10) in
	 * my_stock and TAKE_ORDPickSlipDet.
	 */
	public static final String COLUMN_SERIALCOUNT = "_SERIALCOUNT";
	public static final String COLUMN_SERIALTRACK = "_SERIALTRACK";
	/**
	 * COLUMN_SERVERCODE is VARCHAR(30) in Profiles and the second key of both Profiles indexes.
	 */
	public static final String COLUMN_SERVERCODE = "COLUMN_SERVERCODE";
	/**
	 * _SERVERDATE, _SERVERSTATUS and _SERVERTIME are VARCHAR(50) in DOCHeader and ORDHeader.
	 */
	public static final String COLUMN_SERVERDATE = "_SERVERDATE";
	public static final String COLUMN_SERVERSTATUS = "_SERVERSTATUS";
	public static final String COLUMN_SERVERTIME = "_SERVERTIME";
	public static final String COLUMN_SERVER_RECID = "_server_recid";
	/**
	 * _SESSIONID is VARCHAR(200) in the pins tables and VARCHAR(100) in the meter-data tables.
	 */
	public static final String COLUMN_SESSIONID = "_SESSIONID";
	/**
	 * The COLUMN_SH constants name the six VARCHAR(20) nullable columns of SYSBRSHARE, one row per
	 * (_co, _branch) through idx_SYSBRSHARE.
	 */
	public static final String COLUMN_SHCRD = "COLUMN_SHCRD";
	public static final String COLUMN_SHDEB = "COLUMN_SHDEB";
	public static final String COLUMN_SHGLG = "COLUMN_SHGLG";
	public static final String COLUMN_SHORTNAME = "_SHORTNAME";
	public static final String COLUMN_SHPUR = "COLUMN_SHPUR";
	public static final String COLUMN_SHSTK = "COLUMN_SHSTK";
	public static final String COLUMN_SHVIP = "COLUMN_SHVIP";
	public static final String COLUMN_SINGLES = "_SINGLES";
	/**
	 * _SIZECODE is VARCHAR(100) in my_stock and TAKE_STOCK_FILE but VARCHAR(20) in my_grv_size,
	 * my_pur_size and my_stock_size; COLUMN_SizeCode is a separate column.
	 */
	public static final String COLUMN_SIZECODE = "_SIZECODE";
	public static final String COLUMN_SIZECOLORGRP = "COLUMN_SIZECOLORGRP";
	public static final String COLUMN_SIZEGRPCODE = "COLUMN_SIZEGRPCODE";
	public static final String COLUMN_SOURCEBRANCH = "_SOURCEBRANCH";
	/**
	 * _SPOTNO is declared FLOAT in SysContactDet.
	 */
	public static final String COLUMN_SPOTNO = "_SPOTNO";
	public static final String COLUMN_SQMBOX = "_SQMBOX";
	/**
	 * _STATUS ranges from VARCHAR(1) in SysComboHdr, SysVariantHdr and STK_GRV_HEAD to VARCHAR(50)
	 * in the document tables; idx_STK_GRV_HEAD3 and idx_RUN_HISTORY4 filter by it after company
	 * and branch.
	 */
	public static final String COLUMN_STATUS = "_STATUS";
	/**
	 * _STOCKCODE is usually paired with _LINKCODE in indexes, such as idx_my_stock_balance
	 * (_co,_branch,_STOCKCODE,_LINKCODE), so one stock code can have several link-code rows.
	 */
	public static final String COLUMN_STOCKCODE = "_STOCKCODE";
	public static final String COLUMN_STOCKTYPE = "_STOCKTYPE";
	public static final String COLUMN_SUBACCOUNT = "_SUBACCOUNT";
	public static final String COLUMN_SUBDEPT = "_SUBDEPT";
	/**
	 * _SUBTEXT1 to _SUBTEXT3 are VARCHAR(50) in DEBTORArea and POSVIPStore, which share the same
	 * four-column layout.
	 */
	public static final String COLUMN_SUBTEXT1 = "_SUBTEXT1";
	public static final String COLUMN_SUBTEXT2 = "_SUBTEXT2";
	public static final String COLUMN_SUBTEXT3 = "_SUBTEXT3";
	/**
	 * PurOrdHdr declares _SUGGORDEXCL and _SUGGORDINCL as FLOAT.
	 */
	public static final String COLUMN_SUGGEXCL = "_SUGGEXCL";
	public static final String COLUMN_SUGGINCL = "_SUGGINCL";
	public static final String COLUMN_SUGGORDEXCL = "_SUGGORDEXCL";
	public static final String COLUMN_SUGGORDINCL = "_SUGGORDINCL";
	/**
	 * COLUMN_SUPERCARDNO is VARCHAR(20) in SysUser.
	 */
	public static final String COLUMN_SUPERCARDNO = "COLUMN_SUPERCARDNO";
	/**
	 * _SUPERVISOR is VARCHAR(1) in SysUser but VARCHAR(50) in DOCHeader, DOCDetails and the
	 * payment tables.
	 */
	public static final String COLUMN_SUPERVISOR = "_SUPERVISOR";
	public static final String COLUMN_SUPPACC = "_SUPPACC";
	public static final String COLUMN_SUPPCODE = "_SUPPCODE";
	public static final String COLUMN_SaleGroup = "_SaleGroup";
	public static final String COLUMN_SaleItem = "_SaleItem";
	/**
	 * _SalesCostExcl, _SalesVAT, _SalesIncl, _SalesProfit and _SalesRebate are FLOAT columns of
	 * SysContactDet.
	 */
	public static final String COLUMN_SalesCostExcl = "_SalesCostExcl";
	public static final String COLUMN_SalesIncl = "_SalesIncl";
	public static final String COLUMN_SalesProfit = "_SalesProfit";
	public static final String COLUMN_SalesRebate = "_SalesRebate";
	public static final String COLUMN_SalesVAT = "_SalesVAT";
	/**
	 * _Scale is VARCHAR(10) in SysContactDet, whereas _ScaleItem, _ScalePrice and _ScaleType are
	 * VARCHAR(1) flags in my_stock.
	 */
	public static final String COLUMN_Scale = "_Scale";
	public static final String COLUMN_ScaleItem = "_ScaleItem";
	public static final String COLUMN_ScalePrice = "_ScalePrice";
	public static final String COLUMN_ScaleType = "_ScaleType";
	public static final String COLUMN_SeasonCode = "_SeasonCode";
	public static final String COLUMN_SellBelowCost = "_SellBelowCost";
	public static final String COLUMN_SellByDays = "_SellByDays";
	public static final String COLUMN_SellDecimal = "_SellDecimal";
	/**
	 * COLUMN_Seqno is INTEGER in DELTripSheetDetl and DELTripSheetReturn and INT in the three size
	 * tables.
	 */
	public static final String COLUMN_Seqno = "COLUMN_Seqno";
	/**
	 * _SerialNo is VARCHAR(50) in SysCompany, DOCSerials and SysCardDevices and VARCHAR(100) in
	 * the pins and pick-slip serial tables.
	 */
	public static final String COLUMN_SerialNo = "_SerialNo";
	/**
	 * COLUMN_ServerHost VARCHAR(255) and COLUMN_ServerProtocol VARCHAR(20) are Profiles columns.
	 */
	public static final String COLUMN_ServerHost = "COLUMN_ServerHost";
	public static final String COLUMN_ServerProtocol = "COLUMN_ServerProtocol";
	/**
	 * Names a VARCHAR(100) column of both meter-data tables, declared after COLUMN_Track2Data.
	 */
	public static final String COLUMN_Sgc = "COLUMN_Sgc";
	/**
	 * COLUMN_SheetNo is VARCHAR(10) in all five DELTripSheet tables, each indexed on (_co,
	 * _branch, COLUMN_SheetNo), so one sheet's head, drops, returns, images and log share that
	 * key.
	 */
	public static final String COLUMN_SheetNo = "COLUMN_SheetNo";
	/**
	 * COLUMN_ShortName is VARCHAR(20) in SVMTechMaster; _SHORTNAME above belongs to SysCompany and
	 * SysBranch.
	 */
	public static final String COLUMN_ShortName = "COLUMN_ShortName";
	public static final String COLUMN_SizeCode = "COLUMN_SizeCode";
	public static final String COLUMN_SizeItem = "COLUMN_SizeItem";
	public static final String COLUMN_SourceBranch = "_SourceBranch";
	/**
	 * COLUMN_SourceDocNo and COLUMN_SourceTxTp are VARCHAR(100) in TAKE_DEBDISPHDR.
	 */
	public static final String COLUMN_SourceDocNo = "COLUMN_SourceDocNo";
	public static final String COLUMN_SourceTxTp = "COLUMN_SourceTxTp";
	/**
	 * _SplitCode, _SplitQty and _SplitUnits are INT and the split prices FLOAT in DOCDetails and
	 * ORDDetails; _SplitCodeItem is a VARCHAR(1) flag in my_stock.
	 */
	public static final String COLUMN_SplitCode = "_SplitCode";
	public static final String COLUMN_SplitCodeItem = "_SplitCodeItem";
	public static final String COLUMN_SplitPriceExcl = "_SplitPriceExcl";
	public static final String COLUMN_SplitPriceIncl = "_SplitPriceIncl";
	public static final String COLUMN_SplitQty = "_SplitQty";
	public static final String COLUMN_SplitUnits = "_SplitUnits";
	public static final String COLUMN_SrvType = "COLUMN_SrvType";
	/**
	 * COLUMN_StartKM is INTEGER in DELTripSheetHead, matched by a COLUMN_EndKM column there.
	 */
	public static final String COLUMN_StartKM = "COLUMN_StartKM";
	/**
	 * _StockID is VARCHAR(100) in the two pins tables.
	 */
	public static final String COLUMN_StockID = "_StockID";
	public static final String COLUMN_StockTake = "COLUMN_StockTake";
	public static final String COLUMN_SubDept = "_SubDept";
	public static final String COLUMN_Supervisor2 = "_Supervisor2";
	public static final String COLUMN_Supplier = "_Supplier";
	/**
	 * COLUMN_TARGETBRANCH and COLUMN_TARGETVOUCHERNO are VARCHAR(10) and COLUMN_TARGETVOUCHERAMNT
	 * FLOAT in TABLE_POSVOUCHER.
	 */
	public static final String COLUMN_TARGETBRANCH = "COLUMN_TARGETBRANCH";
	public static final String COLUMN_TARGETVOUCHERAMNT = "COLUMN_TARGETVOUCHERAMNT";
	public static final String COLUMN_TARGETVOUCHERNO = "COLUMN_TARGETVOUCHERNO";
	/**
	 * COLUMN_TASK and COLUMN_TASK_ACTION are VARCHAR(50) in LOCAL_TRIGGER, indexed by (_co,
	 * _branch, COLUMN_TASK).
	 */
	public static final String COLUMN_TASK = "COLUMN_TASK";
	public static final String COLUMN_TASK_ACTION = "COLUMN_TASK_ACTION";
	/**
	 * COLUMN_TAXINDICATOR is VARCHAR(100) in STK_GRV_HEAD.
	 */
	public static final String COLUMN_TAXINDICATOR = "COLUMN_TAXINDICATOR";
	public static final String COLUMN_TDSS = "_TDSS";
	/**
	 * _TELEPHONE is VARCHAR(50) in DOCHeader and PurOrdHdr and VARCHAR(100) in TAKE_DEBDISPHDR;
	 * COLUMN_TELEPHONE2 exists only in TAKE_DEBDISPHDR.
	 */
	public static final String COLUMN_TELEPHONE = "_TELEPHONE";
	public static final String COLUMN_TELEPHONE2 = "COLUMN_TELEPHONE2";
	/**
	 * _TENDERAMOUNT1 to _TENDERAMOUNT4 are FLOAT in DOCHeader and ORDHeader; _TENDERED and
	 * _TENDERCHANGE follow them.
	 */
	public static final String COLUMN_TENDERAMOUNT1 = "_TENDERAMOUNT1";
	public static final String COLUMN_TENDERAMOUNT2 = "_TENDERAMOUNT2";
	public static final String COLUMN_TENDERAMOUNT3 = "_TENDERAMOUNT3";
	public static final String COLUMN_TENDERAMOUNT4 = "_TENDERAMOUNT4";
	public static final String COLUMN_TENDERCHANGE = "_TENDERCHANGE";
	public static final String COLUMN_TENDERDESC = "_TENDERDESC";
	public static final String COLUMN_TENDERED = "_TENDERED";
	public static final String COLUMN_TENDERFORM1 = "COLUMN_TENDERFORM1";
	public static final String COLUMN_TENDERFORM2 = "COLUMN_TENDERFORM2";
	public static final String COLUMN_TENDERFORM3 = "COLUMN_TENDERFORM3";
	public static final String COLUMN_TENDERFORM4 = "COLUMN_TENDERFORM4";
	/**
	 * _TENDERTYPE and _TENDERDESC are VARCHAR(50) in SysTender, which also has a _displayseq INT
	 * column.
	 */
	public static final String COLUMN_TENDERTYPE = "_TENDERTYPE";
	public static final String COLUMN_TENDERTYPE1 = "COLUMN_TENDERTYPE1";
	public static final String COLUMN_TENDERTYPE2 = "COLUMN_TENDERTYPE2";
	public static final String COLUMN_TENDERTYPE3 = "COLUMN_TENDERTYPE3";
	public static final String COLUMN_TENDERTYPE4 = "COLUMN_TENDERTYPE4";
	/**
	 * _TERMCODE is a PurOrdHdr column; _TERMDAYS is INT in DOCHeader and ORDHeader.
	 */
	public static final String COLUMN_TERMCODE = "_TERMCODE";
	public static final String COLUMN_TERMDAYS = "_TERMDAYS";
	/**
	 * _TEXT1 to _TEXT5 are VARCHAR(255) in RUN_HISTORY; DOCDetails and ORDDetails declare only
	 * _TEXT1 and _TEXT2, as VARCHAR(50).
	 */
	public static final String COLUMN_TEXT1 = "_TEXT1";
	public static final String COLUMN_TEXT2 = "_TEXT2";
	public static final String COLUMN_TEXT3 = "_TEXT3";
	public static final String COLUMN_TEXT4 = "_TEXT4";
	public static final String COLUMN_TEXT5 = "_TEXT5";
	/**
	 * _TILEGRADE and _TILESIZE appear in DOCDetails and my_stock; the constant COLUMN_TILEITEM has
	 * the value "_TileItem", the spelling every table uses.
	 */
	public static final String COLUMN_TILEGRADE = "_TILEGRADE";
	public static final String COLUMN_TILEITEM = "_TileItem";
	public static final String COLUMN_TILESIZE = "_TILESIZE";
	/**
	 * _TITLE is VARCHAR(100) in DEBTORArea and POSVIPStore and VARCHAR(50) in MRJFormLink.
	 */
	public static final String COLUMN_TITLE = "_TITLE";
	/**
	 * Lower-case "_tillno" is VARCHAR(10) in most tables and VARCHAR(20) in the payment tables;
	 * idx_POSTILL keys (_co, _branch, _tillno).
	 */
	public static final String COLUMN_TILLNO = "_tillno";
	public static final String COLUMN_TOBRANCH = "COLUMN_TOBRANCH";
	/**
	 * COLUMN_TODATE is VARCHAR(10) in SysComboHdr and SysVariantHdr, whose indexes include
	 * COLUMN_FROMDATE but not this column.
	 */
	public static final String COLUMN_TODATE = "COLUMN_TODATE";
	/**
	 * _TOQTY is FLOAT in SysVariantDet, SysContactDet and POSVIPRewardDet, each time paired with
	 * _FROMQTY.
	 */
	public static final String COLUMN_TOQTY = "_TOQTY";
	/**
	 * The _TOTAL document totals are FLOAT in DOCHeader, ORDHeader and PurOrdHdr.
	 */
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
	 * PurOrdHdr declares _TOTALPALLETTES; _TOTALPALETTES is a different spelling, so the two
	 * constants name different columns.
	 */
	public static final String COLUMN_TOTALPALETTES = "_TOTALPALETTES";
	public static final String COLUMN_TOTALPALLETTES = "_TOTALPALLETTES";
	public static final String COLUMN_TOTALREBAMNT = "_TOTALREBAMNT";
	public static final String COLUMN_TOTALTAXABLE = "_TOTALTAXABLE";
	public static final String COLUMN_TOTALUNITS = "_TOTALUNITS";
	public static final String COLUMN_TOTALVAT = "_TOTALVAT";
	public static final String COLUMN_TOTALWEIGHT = "_TOTALWEIGHT";
	/**
	 * COLUMN_TOTAL_BUY_QTY is the last FLOAT column of SysVariantDet.
	 */
	public static final String COLUMN_TOTAL_BUY_QTY = "COLUMN_TOTAL_BUY_QTY";
	/**
	 * COLUMN_TOTCOSTEXCL and COLUMN_TOTCOSTINCL are FLOAT in SysComboPrices.
	 */
	public static final String COLUMN_TOTCOSTEXCL = "COLUMN_TOTCOSTEXCL";
	public static final String COLUMN_TOTCOSTINCL = "COLUMN_TOTCOSTINCL";
	/**
	 * COLUMN_TO_BRANCH, with underscore, is the STKDocHdr column; COLUMN_TOBRANCH, without it, is
	 * the TAKE_DEBDISPHDR and DELTripSheet column.
	 */
	public static final String COLUMN_TO_BRANCH = "COLUMN_TO_BRANCH";
	public static final String COLUMN_TO_BRANCH_DESC = "COLUMN_TO_BRANCH_DESC";
	public static final String COLUMN_TO_WH = "COLUMN_TO_WH";
	public static final String COLUMN_TO_WH_DESC = "COLUMN_TO_WH_DESC";
	/**
	 * COLUMN_TRADENAME is VARCHAR(200) in DEBMASTER.
	 */
	public static final String COLUMN_TRADENAME = "COLUMN_TRADENAME";
	/**
	 * _TRANDATE is VARCHAR(20) in the DOC tables and VARCHAR(10) in DELTripSheetHead; STKDocHdr
	 * uses COLUMN_TRANSDATE instead.
	 */
	public static final String COLUMN_TRANDATE = "_TRANDATE";
	public static final String COLUMN_TRANSDATE = "COLUMN_TRANSDATE";
	public static final String COLUMN_TRANSFERS = "_TRANSFERS";
	/**
	 * The constant says TRANSTIME but the value is "_TRANTIME", the spelling DOCHeader, ORDHeader
	 * and DELTripSheetHead declare.
	 */
	public static final String COLUMN_TRANSTIME = "_TRANTIME";
	/**
	 * COLUMN_TRUCKREGNO is VARCHAR(100) in STK_GRV_HEAD.
	 */
	public static final String COLUMN_TRUCKREGNO = "COLUMN_TRUCKREGNO";
	/**
	 * _TXTP is VARCHAR(10) to VARCHAR(50) by table and pairs with _docno in most document indexes,
	 * such as idx_BLUE_MeterData1 (_co,_branch,_TXTP,_docno).
	 */
	public static final String COLUMN_TXTP = "_TXTP";
	/**
	 * COLUMN_TXTP_DESC is VARCHAR(200) in DELTripSheetDetl and DELTripSheetReturn.
	 */
	public static final String COLUMN_TXTP_DESC = "COLUMN_TXTP_DESC";
	/**
	 * COLUMN_TYPE is VARCHAR(20) in TEMPLATE_PRINTS and the second key of idx_TEMPLATE_PRINTS01.
	 */
	public static final String COLUMN_TYPE = "COLUMN_TYPE";
	/**
	 * _TareWeight is declared VARCHAR(1) in my_stock, so it holds a single character.
	 */
	public static final String COLUMN_TareWeight = "_TareWeight";
	public static final String COLUMN_TariffName = "COLUMN_TariffName";
	/**
	 * COLUMN_TaxInvoiceNumber is VARCHAR(100) in both meter-data tables.
	 */
	public static final String COLUMN_TaxInvoiceNumber = "COLUMN_TaxInvoiceNumber";
	/**
	 * COLUMN_TechCode VARCHAR(10) and COLUMN_TechName VARCHAR(100) are SVMTechMaster columns;
	 * idx_SVMTechMaster2 indexes COLUMN_TechCode alone.
	 */
	public static final String COLUMN_TechCode = "COLUMN_TechCode";
	public static final String COLUMN_TechName = "COLUMN_TechName";
	/**
	 * _TenderForm is VARCHAR(50) in SysTender.
	 */
	public static final String COLUMN_TenderForm = "_TenderForm";
	/**
	 * _TextBody is VARCHAR(250) in the two pins tables but TEXT in TEMPLATE_PRINTS.
	 */
	public static final String COLUMN_TextBody = "_TextBody";
	public static final String COLUMN_TextFooter = "_TextFooter";

    /**
     * _TextHeader and _TextHelp are VARCHAR(250) in BLUEVOUCHERPINS and DOCBLUEPINS.
     */
    public static final String COLUMN_TextHeader = "_TextHeader";
    public static final String COLUMN_TextHelp = "_TextHelp";
    /**
     * Names a VARCHAR(100) column of both meter-data tables, placed between COLUMN_Krn and
     * COLUMN_Alg.
     */
    public static final String COLUMN_Ti = "COLUMN_Ti";
    /**
     * COLUMN_TileBatchTrack is VARCHAR(2) in STKDocDet.
     */
    public static final String COLUMN_TileBatchTrack = "COLUMN_TileBatchTrack";
    /**
     * The 26 COLUMN_Token_ constants match, one for one, the Token columns of both meter-data
     * tables; Amount, Tax and the three block Amounts are FLOAT and the rest VARCHAR(100).
     */
    public static final String COLUMN_Token_Amount = "COLUMN_Token_Amount";
    public static final String COLUMN_Token_Date = "COLUMN_Token_Date";
    public static final String COLUMN_Token_Desc = "COLUMN_Token_Desc";
    public static final String COLUMN_Token_IncludedFreeUnits = "COLUMN_Token_IncludedFreeUnits";
    public static final String COLUMN_Token_Number = "COLUMN_Token_Number";
    public static final String COLUMN_Token_Receipt = "COLUMN_Token_Receipt";
    public static final String COLUMN_Token_ReceiptRef = "COLUMN_Token_ReceiptRef";
    public static final String COLUMN_Token_ResourceType = "COLUMN_Token_ResourceType";
    public static final String COLUMN_Token_SortOrder = "COLUMN_Token_SortOrder";
    public static final String COLUMN_Token_Tariff = "COLUMN_Token_Tariff";
    /**
     * Each Token tariff block has four columns, Amount, Units, CostPerUnit and Desc, so blocks 1
     * to 3 add twelve columns per row.
     */
    public static final String COLUMN_Token_TariffBlock1_Amount = "COLUMN_Token_TariffBlock1_Amount";
    public static final String COLUMN_Token_TariffBlock1_CostPerUnit = "COLUMN_Token_TariffBlock1_CostPerUnit";
    public static final String COLUMN_Token_TariffBlock1_Desc = "COLUMN_Token_TariffBlock1_Desc";
    public static final String COLUMN_Token_TariffBlock1_Units = "COLUMN_Token_TariffBlock1_Units";
    public static final String COLUMN_Token_TariffBlock2_Amount = "COLUMN_Token_TariffBlock2_Amount";
    public static final String COLUMN_Token_TariffBlock2_CostPerUnit = "COLUMN_Token_TariffBlock2_CostPerUnit";
    public static final String COLUMN_Token_TariffBlock2_Desc = "COLUMN_Token_TariffBlock2_Desc";
    public static final String COLUMN_Token_TariffBlock2_Units = "COLUMN_Token_TariffBlock2_Units";
    public static final String COLUMN_Token_TariffBlock3_Amount = "COLUMN_Token_TariffBlock3_Amount";
    public static final String COLUMN_Token_TariffBlock3_CostPerUnit = "COLUMN_Token_TariffBlock3_CostPerUnit";
    public static final String COLUMN_Token_TariffBlock3_Desc = "COLUMN_Token_TariffBlock3_Desc";
    public static final String COLUMN_Token_TariffBlock3_Units = "COLUMN_Token_TariffBlock3_Units";
    public static final String COLUMN_Token_TariffName = "COLUMN_Token_TariffName";
    public static final String COLUMN_Token_Tax = "COLUMN_Token_Tax";
    public static final String COLUMN_Token_UnitType = "COLUMN_Token_UnitType";
    public static final String COLUMN_Token_Units = "COLUMN_Token_Units";
    /**
     * COLUMN_Tonnage, COLUMN_TonnageRebExcl and COLUMN_TonnageRebIncl are FLOAT in STK_GRV_HEAD.
     */
    public static final String COLUMN_Tonnage = "COLUMN_Tonnage";
    public static final String COLUMN_TonnageRebExcl = "COLUMN_TonnageRebExcl";
    public static final String COLUMN_TonnageRebIncl = "COLUMN_TonnageRebIncl";
    /**
     * COLUMN_Track2Data is VARCHAR(200), the widest declared column of both meter-data tables
     * apart from the TEXT columns.
     */
    public static final String COLUMN_Track2Data = "COLUMN_Track2Data";
    /**
     * _TradingBranch is VARCHAR(40) in SysBranch.
     */
    public static final String COLUMN_TradingBranch = "_TradingBranch";
    /**
     * _TransRef is INT in the pins tables and INTEGER in the meter-data tables; idx_DOCBLUEPINS
     * ends with it.
     */
    public static final String COLUMN_TransRef = "_TransRef";
    /**
     * COLUMN_TransactionTypeId is VARCHAR(100) in both meter-data tables.
     */
    public static final String COLUMN_TransactionTypeId = "COLUMN_TransactionTypeId";
    /**
     * _Transport is FLOAT in DOCHeader and ORDHeader but at different positions: second in
     * DOCHeader, after _DOCDISCOUNT in ORDHeader.
     */
    public static final String COLUMN_Transport = "_Transport";
    public static final String COLUMN_Tt = "COLUMN_Tt";
    /**
     * _TxTpType is the last column of SysTxTp.
     */
    public static final String COLUMN_TxTpType = "_TxTpType";
    /**
     * _UFIELD1 to _UFIELD4 are VARCHAR(50) in DOCHeader and ORDHeader.
     */
    public static final String COLUMN_UFIELD1 = "_UFIELD1";
    public static final String COLUMN_UFIELD2 = "_UFIELD2";
    public static final String COLUMN_UFIELD3 = "_UFIELD3";
    public static final String COLUMN_UFIELD4 = "_UFIELD4";
    public static final String COLUMN_UNALLOCATED = "_UNALLOCATED";
    public static final String COLUMN_UNIPin = "_UNIPin";
    /**
     * _UNITS is INT in DOCDetails, INTEGER in the pick-slip tables and SSTAKECount, FLOAT in
     * TAKE_DEBDISPDET and float in STKDocDet.
     */
    public static final String COLUMN_UNITS = "_UNITS";
    /**
     * COLUMN_UNLOCKKEY is VARCHAR(200) in POSTILL and indexed by idx_POSTILL1 (_co, _branch,
     * COLUMN_UNLOCKKEY).
     */
    public static final String COLUMN_UNLOCKKEY = "COLUMN_UNLOCKKEY";
    public static final String COLUMN_UNPACKED = "COLUMN_UNPACKED";
    /**
     * _URL is VARCHAR(255) in MRJFormLink.
     */
    public static final String COLUMN_URL = "_URL";
    /**
     * Lower-case "_usercode" and "_usergroup" appear in SysUser, SysUserGroup and SysProperties;
     * idx_SysUser3 and idx_SysUserGroup3 index them.
     */
    public static final String COLUMN_USERCODE = "_usercode";
    public static final String COLUMN_USERGROUP = "_usergroup";
    /**
     * _UniqueID is the INTEGER PRIMARY KEY AUTOINCREMENT of BLUEVOUCHER but a VARCHAR(50) column
     * of SysCardDevices.
     */
    public static final String COLUMN_UniqueID = "_UniqueID";
    /**
     * COLUMN_UserID is INTEGER in SysUser, separate from the _recid key.
     */
    public static final String COLUMN_UserID = "COLUMN_UserID";
    public static final String COLUMN_Utility = "COLUMN_Utility";
    /**
     * Lower-case "_value" is VARCHAR(50) in Settings and nullable text in BLUEVOUCHER.
     */
    public static final String COLUMN_VALUE = "_value";
    /**
     * _VALUE1 to _VALUE5 are FLOAT in RUN_HISTORY.
     */
    public static final String COLUMN_VALUE1 = "_VALUE1";
    public static final String COLUMN_VALUE2 = "_VALUE2";
    public static final String COLUMN_VALUE3 = "_VALUE3";
    public static final String COLUMN_VALUE4 = "_VALUE4";
    public static final String COLUMN_VALUE5 = "_VALUE5";
    /**
     * _VARIANTCODE is VARCHAR(10) in SysComboPrices and VARCHAR(20) in SysVariantDet.
     */
    public static final String COLUMN_VARIANTCODE = "_VARIANTCODE";
    /**
     * _VARIANTPROMO is INT in SysVariantHdr and SysVariantDet; the header index starts
     * (_co,_branch,_VARIANTPROMO) and the detail index (_VARIANTPROMO,_VARIANTCODE), so this
     * column joins them.
     */
    public static final String COLUMN_VARIANTPROMO = "_VARIANTPROMO";
    public static final String COLUMN_VARPROMTYPE = "COLUMN_VARPROMTYPE";
    /**
     * COLUMN_VAT is FLOAT in TABLE_POSVOUCHER.
     */
    public static final String COLUMN_VAT = "COLUMN_VAT";
    public static final String COLUMN_VATCODE = "_VATCODE";
    public static final String COLUMN_VATINDICATOR = "_VATINDICATOR";
    /**
     * _VATNO is the SysCompany column, _VATNUMBER the DOCHeader, ORDHeader and DEBMASTER one, and
     * COLUMN_VatNo the meter-data one: three spellings for three sets of tables.
     */
    public static final String COLUMN_VATNO = "_VATNO";
    public static final String COLUMN_VATNUMBER = "_VATNUMBER";
    /**
     * _VATRATE is FLOAT in DOCDetails and float in STKDocDet and my_stock.
     */
    public static final String COLUMN_VATRATE = "_VATRATE";
    /**
     * _VERSION is VARCHAR(50) in DOCHeader and PurOrdHdr and VARCHAR(100) in STK_GRV_HEAD.
     */
    public static final String COLUMN_VERSION = "_VERSION";
    /**
     * The _VOUCH voucher columns exist in DOCPayments and TempPayments; TABLE_POSVOUCHER declares
     * only _VOUCHERBRANCH, _VOUCHERNO, _VOUCHERTYPE and _VOUCHEREXPDATE of them, with
     * idx_TABLE_POSVOUCHER on (_co,_VOUCHERBRANCH,_VOUCHERNO).
     */
    public static final String COLUMN_VOUCHAMOUNT = "_VOUCHAMOUNT";
    public static final String COLUMN_VOUCHDATE = "_VOUCHDATE";
    public static final String COLUMN_VOUCHERBRANCH = "_VOUCHERBRANCH";
    public static final String COLUMN_VOUCHEREXPDATE = "_VOUCHEREXPDATE";
    /**
     * COLUMN_VOUCHERKEY is VARCHAR(100) and COLUMN_VOUCHERTXTP VARCHAR(20) in TABLE_POSVOUCHER.
     */
    public static final String COLUMN_VOUCHERKEY = "COLUMN_VOUCHERKEY";
    public static final String COLUMN_VOUCHERNO = "_VOUCHERNO";
    public static final String COLUMN_VOUCHERS = "_VOUCHERS";
    public static final String COLUMN_VOUCHERTXTP = "COLUMN_VOUCHERTXTP";
    public static final String COLUMN_VOUCHERTYPE = "_VOUCHERTYPE";
    public static final String COLUMN_VOUCHNAME = "_VOUCHNAME";
    /**
     * _Variant is VARCHAR(50) in DOCDetails and VARCHAR(10) in my_stock.
     */
    public static final String COLUMN_Variant = "_Variant";
    public static final String COLUMN_VatNo = "COLUMN_VatNo";
    /**
     * COLUMN_Virtualcard is VARCHAR(20) in STKDocDet.
     */
    public static final String COLUMN_Virtualcard = "COLUMN_Virtualcard";
    public static final String COLUMN_VoucherDiscount = "_VoucherDiscount";
    public static final String COLUMN_WEBSITE = "_WEBSITE";
    public static final String COLUMN_WEIGHT = "_WEIGHT";
    /**
     * _WH is VARCHAR(20) to VARCHAR(200) by table; COLUMN_WHNAME is VARCHAR(100) in
     * TAKE_DEBDISPHDR.
     */
    public static final String COLUMN_WH = "_WH";
    public static final String COLUMN_WHNAME = "COLUMN_WHNAME";
    /**
     * _Wallets is the final FLOAT column of DOCHeader and ORDHeader.
     */
    public static final String COLUMN_Wallets = "_Wallets";
    public static final String COLUMN_WeightedItem = "_WeightedItem";
    /**
     * COLUMN_X and COLUMN_Y are FLOAT nullable columns of TEMPLATE_PRINTS.
     */
    public static final String COLUMN_X = "COLUMN_X";
    public static final String COLUMN_Y = "COLUMN_Y";

    /**
     * The UNIQUE (_recid, _manufacture) clause with ON CONFLICT REPLACE makes an insert that
     * repeats an existing pair delete the old row and insert the new one, which gets a fresh
     * _UniqueID. Inserting ("A","M") twice leaves one row; rows with a null _manufacture never
     * conflict, because SQLite treats NULLs as distinct. The string ends with two CREATE INDEX
     * statements after semicolons, so whatever runs it must execute all three statements.
     */
    public static final String DATABASE_BLUE_LABEL_VAOUCHERS = "create table if not exists "
            + "BLUEVOUCHER("  +
            "_recid text  "
            + ", " + "_UniqueID INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "_logo text "
            + "," +  "_name text "
            + "," + "_value text  null"
            + "," + "_manufacture text  null"

            + "," + "_categorycode text "
            + "," + "_categorydesc text "
            + ", UNIQUE (_recid, _manufacture) "
            + " ON CONFLICT REPLACE"
            + ");"
            + "CREATE INDEX idx_BLUEVOUCHER ON BLUEVOUCHER (_manufacture,_categorycode);"
            + "CREATE INDEX idx_BLUEVOUCHER1 ON BLUEVOUCHER (_manufacture);"
            ;


    /**
     * Creates SysAccess plus three indexes in one semicolon-separated string; because the table
     * uses CREATE TABLE IF NOT EXISTS, editing this definition changes nothing in a database where
     * SysAccess already exists.
     */
    public static final String DATABASE_ACCESS = "create table if not exists "
            + "SysAccess("  +
            "_recid INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
            "_accessNO INTEGER " +
            "," + "_co VARCHAR(10)  "+

            "," + "_branch VARCHAR(10)  "+

            "," + "_modcode VARCHAR(10)  "+

            "," + "_accessOption VARCHAR(100) "+


            ");CREATE INDEX idx_SysAccess ON SysAccess (_modcode,_accessNO,_co,_branch);" +
            "CREATE INDEX idx_SysAccess1 ON SysAccess (_co,_branch,_modcode);" +
            "CREATE INDEX idx_SysAccess2 ON SysAccess (_accessNO);";



    /**
     * Declares BLUEVOUCHERPINS with no index and no null clauses; DOCBLUEPINS below has the same
     * columns plus _categorycode and _categorydesc, so rows copied between them must handle those
     * two.
     */
    public static final String DATABASE_BLUEPINS = "create table if not exists "
            + "BLUEVOUCHERPINS("  +
            "_recid INTEGER  PRIMARY KEY AUTOINCREMENT" + ", " +
            "_co VARCHAR(10)  "+

            "," + "_branch VARCHAR(10)  "+
            "," + "_docno VARCHAR(50)  "+
            "," + "_TXTP VARCHAR(50)  "+
            "," + "_ExternalMerchant VARCHAR(100)  "+
            "," + "_TransRef INT  "+
            "," + "_StockID VARCHAR(100)  "+
            "," + "_REFERENCE VARCHAR(100)  "+
            "," + "_ProductName VARCHAR(100)  "+
            "," + "_PIN VARCHAR(100)  "+
            "," + "_AMOUNT VARCHAR(100)  "+
            "," + "_SerialNo VARCHAR(100)  "+
            "," + "_Ref INT  "+
            "," + "_Date VARCHAR(100)  "+
            "," + "_BARCODE VARCHAR(100)  "+
            "," + "_Reprint VARCHAR(100)  "+
            "," + "_SESSIONID VARCHAR(200)  "+
            "," + "_manufacture VARCHAR(200)  "+
            "," + "_TextHeader VARCHAR(250)  "+
            "," + "_TextBody VARCHAR(250)  "+
            "," + "_TextHelp VARCHAR(250)  "+
            "," + "_TextFooter VARCHAR(250)  "+



            ");";

    /**
     * The trailing "null" after each type is an explicit nullable marker, which in SQLite behaves
     * the same as leaving it out; idx_DOCBLUEPINS supports lookups by (_docno, _TXTP, _TransRef).
     */
    public static final String DATABASE_BLUEPINS_DOC = "create table if not exists "
            + "DOCBLUEPINS("  +
            "_recid INTEGER  PRIMARY KEY AUTOINCREMENT" + ", " +
            "_co VARCHAR(10)  null"+

            "," + "_branch VARCHAR(10)  null"+
            "," + "_categorycode VARCHAR(10)  null"+
            "," + "_categorydesc VARCHAR(100)  null"+


            "," + "_docno VARCHAR(50)  null"+
            "," + "_TXTP VARCHAR(50)  null"+
            "," + "_ExternalMerchant VARCHAR(100)  null"+
            "," + "_TransRef INT  null"+
            "," + "_StockID VARCHAR(100)  null"+
            "," + "_REFERENCE VARCHAR(100)  null"+
            "," + "_ProductName VARCHAR(100)  null"+
            "," + "_PIN VARCHAR(100)  null"+
            "," + "_AMOUNT VARCHAR(100)  null"+
            "," + "_SerialNo VARCHAR(100)  null"+
            "," + "_Ref INT  null"+
            "," + "_Date VARCHAR(100)  null"+
            "," + "_BARCODE VARCHAR(100)  null"+
            "," + "_Reprint VARCHAR(100)  null"+
            "," + "_SESSIONID VARCHAR(200)  null"+
            "," + "_manufacture VARCHAR(200)  null"+
            "," + "_TextHeader VARCHAR(250)  null"+
            "," + "_TextBody VARCHAR(250)  null"+
            "," + "_TextHelp VARCHAR(250)  null"+
            "," + "_TextFooter VARCHAR(250)  null"+


            ");"+
            "CREATE INDEX idx_DOCBLUEPINS ON DOCBLUEPINS (_docno,_TXTP,_TransRef);";



    /**
     * Creates BLUE_MeterData with its token, block, debt, fixed-charge and customer columns and
     * one index on (_co,_branch,_TXTP,_docno). COLUMN_Krn, COLUMN_Notes, COLUMN_Operator,
     * COLUMN_MeterNum and the COLUMN_Debt_ and COLUMN_Fixed_ columns are written here as literals
     * with no constant above.
     */
    public static final String DATABASE_BLUE_METERDATA = "create table if not exists "
            + "BLUE_MeterData(" +
            "_recid INTEGER " + " primary key AUTOINCREMENT, _SESSIONID VARCHAR(100) "+
            "," + "_co VARCHAR(10) "+

            "," + "_branch VARCHAR(10) "+
            "," + "_TXTP VARCHAR(10) "+
            "," + "_docno VARCHAR(10) "+
            "," + "_AMOUNT FLOAT "+
            "," + "_TransRef INTEGER "+
            "," + "_Reprint VARCHAR(100) "+
            "," + "COLUMN_Reference VARCHAR(100) "+
            "," + "COLUMN_TaxInvoiceNumber VARCHAR(100) "+
            "," + "COLUMN_ReceiptNumber VARCHAR(100) "+
            "," + "COLUMN_TariffName VARCHAR(100) "+
            "," + "COLUMN_AccountNumber VARCHAR(100) "+
            "," + "COLUMN_ReceiptHeading VARCHAR(100) "+
            "," + "COLUMN_DateTime VARCHAR(100) "+
            "," + "COLUMN_MeterNum VARCHAR(100) "+
            "," + "COLUMN_Track2Data VARCHAR(200) "+
            "," + "COLUMN_Sgc VARCHAR(100) "+
            "," + "COLUMN_Krn VARCHAR(100) "+
            "," + "COLUMN_Ti VARCHAR(100) "+
            "," + "COLUMN_Alg VARCHAR(100) "+
            "," + "COLUMN_Tt VARCHAR(100) "+
            "," + "COLUMN_Token_Number VARCHAR(100) "+
            "," + "COLUMN_Token_Amount FLOAT "+
            "," + "COLUMN_Token_Tax FLOAT "+
            "," + "COLUMN_Token_Units VARCHAR(100) "+
            "," + "COLUMN_Token_UnitType VARCHAR(100) "+
            "," + "COLUMN_Token_IncludedFreeUnits VARCHAR(100) "+
            "," + "COLUMN_Token_ResourceType VARCHAR(100) "+
            "," + "COLUMN_Token_Receipt VARCHAR(100) "+
            "," + "COLUMN_Token_Date VARCHAR(100) "+
            "," + "COLUMN_Token_Desc VARCHAR(100) "+
            "," + "COLUMN_Token_Tariff VARCHAR(100) "+
            "," + "COLUMN_Token_TariffName VARCHAR(100) "+
            "," + "COLUMN_Token_ReceiptRef VARCHAR(100) "+
            "," + "COLUMN_Token_SortOrder VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock1_Amount FLOAT "+
            "," + "COLUMN_Token_TariffBlock1_Units VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock1_Desc VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock2_Amount FLOAT"+
            "," + "COLUMN_Token_TariffBlock2_Units VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock2_Desc VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock3_Amount FLOAT "+
            "," + "COLUMN_Token_TariffBlock3_Units VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_Token_TariffBlock3_Desc VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_Number VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_Amount FLOAT "+
            "," + "COLUMN_BSSTToken_Units VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_UnitType VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_ResourceType VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_Receipt VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_Desc VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffName VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_ReceiptRef VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_SortOrder VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock1_Amount FLOAT "+
            "," + "COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock2_Amount FLOAT "+
            "," + "COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock3_Amount FLOAT "+
            "," + "COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) "+
            "," + "COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) "+
            "," + "COLUMN_Debt_Reason VARCHAR(100) "+
            "," + "COLUMN_Debt_Amount FLOAT "+
            "," + "COLUMN_Debt_Tax FLOAT "+
            "," + "COLUMN_Debt_Remain VARCHAR(100) "+
            "," + "COLUMN_Debt_Receipt VARCHAR(100) "+
            "," + "COLUMN_Debt_ReceiptNumber VARCHAR(100) "+
            "," + "COLUMN_Debt_AccountNumber VARCHAR(100) "+
            "," + "COLUMN_Debt_Tariff_Name VARCHAR(100) "+
            "," + "COLUMN_Debt_Tariff_Desc VARCHAR(100) "+
            "," + "COLUMN_Fixed_Reason VARCHAR(100) "+
            "," + "COLUMN_Fixed_Amount FLOAT "+
            "," + "COLUMN_Fixed_Tax FLOAT "+
            "," + "COLUMN_Fixed_Receipt VARCHAR(100) "+
            "," + "COLUMN_Fixed_ReceiptNumber VARCHAR(100) "+
            "," + "COLUMN_Fixed_AccountNumber VARCHAR(100) "+
            "," + "COLUMN_Fixed_Tariff_Name VARCHAR(100) "+
            "," + "COLUMN_Fixed_Tariff_Desc VARCHAR(100) "+
            "," + "COLUMN_CustomerDetails_Name VARCHAR(100) "+
            "," + "COLUMN_CustomerDetails_Address VARCHAR(100) "+
            "," + "COLUMN_CustomerDetails_StandNumber VARCHAR(100) "+
            "," + "COLUMN_CustomerDetails_Area VARCHAR(100) "+
            "," + "COLUMN_Utility VARCHAR(100) "+
            "," + "COLUMN_CustMsg VARCHAR(100) "+
            "," + "COLUMN_VatNo VARCHAR(100) "+
            "," + "COLUMN_TransactionTypeId VARCHAR(100) "+
            "," + "COLUMN_Operator VARCHAR(100) "+
            "," + "COLUMN_Processor VARCHAR(100) "+
            "," + "COLUMN_Preformatted_lines TEXT "+
            "," + "COLUMN_Notes TEXT "+



            ");" +
                    " CREATE INDEX idx_BLUE_MeterData1 ON BLUE_MeterData (_co,_branch,_TXTP,_docno);";

    /**
     * SysCompany keeps one address set and one postal set of four VARCHAR(40) lines each;
     * idx_SysCompany1 indexes _co alone.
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
     * SysBranch adds _ONLINE, _TradingBranch, _BranchCategory, _BranchType and _Licence to the
     * company-style address columns; its two indexes cover _co and (_co,_branch).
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
     * BLUE_TransType holds just _code and _logo, both VARCHAR(100), indexed by _code.
     */
    public static final String DATABASE_BLUE_TRANSTYPE = "create table if not exists BLUE_TransType(" +
            "_recid INTEGER  primary key AUTOINCREMENT, " +

            "_code VARCHAR(100) ," +
            "_logo VARCHAR(100) );" +

            "CREATE INDEX idx_BLUE_TransType1 ON BLUE_TransType (_code);";

    /**
     * Uses the same column names, types and order as BLUE_MeterData; only the index name differs,
     * since SQLite index names must be unique across the whole database.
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
     * DEBTORArea has the same four data columns as POSVIPStore, _TITLE and three _SUBTEXT columns,
     * and no index.
     */
    public static final String DATABASE_DEBTORAREA = "create table if not exists DEBTORArea(" +
            "_recid INTEGER  primary key AUTOINCREMENT, " +
            "_TITLE VARCHAR(100) ," +
            "_SUBTEXT1 VARCHAR(50)  ," +
            "_SUBTEXT2 VARCHAR(50)  ," +
            "_SUBTEXT3 VARCHAR(50)  );";

    /**
     * TAKE_DEBDISPHDR has no index, so queries by company, branch or dispatch number scan the
     * whole table.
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
     * TAKE_DEBDISPDET has both COLUMN_DISPATCHNO and COLUMN_DispatchID as INT, plus per-line
     * quantity columns _QUANTITY, COLUMN_INVQTY, _DISPATCHQTY and _DISPATCHBALANCE, all FLOAT.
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
     * DELTripSheetHead keeps COLUMN_NEEDS_UPLOAD as VARCHAR(1) and the kilometre readings as
     * INTEGER; it is indexed by (_co,_branch,COLUMN_SheetNo).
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
     * DELTripSheetDetl has two indexes, one by sheet and one by document plus dispatch number, so
     * a row is reachable from either key.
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

            "CREATE INDEX idx_DELTripSheetDetl1 ON DELTripSheetDetl (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO);" +

            "CREATE INDEX idx_DELTripSheetDetl ON DELTripSheetDetl (_co,_branch,COLUMN_SheetNo);";

    /**
     * DELTripSheetReturn repeats the DELTripSheetDetl column list exactly, under its own index
     * names.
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

            "CREATE INDEX idx_DELTripSheetReturn1 ON DELTripSheetReturn (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO);" +

            "CREATE INDEX idx_DELTripSheetReturn ON DELTripSheetReturn (_co,_branch,COLUMN_SheetNo);";


    /**
     * COLUMN_ImageData is a BLOB, so image bytes are stored in the row itself; _GROUP and
     * COLUMN_ImageType are text beside it.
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

            "CREATE INDEX idx_DELTripSheetImages1 ON DELTripSheetImages (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO);" +

            "CREATE INDEX idx_DELTripSheetImages ON DELTripSheetImages (_co,_branch,COLUMN_SheetNo);";

    /**
     * DELTripSheetLog stores COLUMN_Longitude and COLUMN_Latitude as VARCHAR(20) text, so
     * coordinates are written and read as strings.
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

            "CREATE INDEX idx_DELTripSheetLog1 ON DELTripSheetLog (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO);" +

            "CREATE INDEX idx_DELTripSheetLog ON DELTripSheetLog (_co,_branch,COLUMN_SheetNo);";

  /**
   * DOCDetails is declared on one line with no index; ORDDetails below uses the identical column
   * list.
   */
  public static final String DATABASE_DOCDETAILS = "create table if not exists DOCDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,COLUMN_DispatchID  INT   ,COLUMN_SizeItem  VARCHAR(1)   ,COLUMN_SizeCode  VARCHAR(20)   ,COLUMN_LineNotes  VARCHAR(4048)   ,_DispatchItem  VARCHAR(1)   ,COLUMN_DelMthd  VARCHAR(20)   ,_PickQty  FLOAT   ,_PickBox INT  );";

  /**
   * DOCHeader has no index; its columns match ORDHeader's, except that _Transport sits second here
   * and after _DOCDISCOUNT in ORDHeader, so code reading columns by position cannot share one
   * mapping between them.
   */
  public static final String DATABASE_DOCHEADER = "create table if not exists DOCHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_Transport FLOAT    ,COLUMN_DEBGROUPCODE VARCHAR(100)  ,COLUMN_PREAUTHRECID VARCHAR(100)  ,_EMPTY_TILL VARCHAR(100)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );";

  /**
   * DOCPayments has the same column list as TempPayments, starting with _PAYCODE, so a row can
   * move between them column for column by name.
   */
  public static final String DATABASE_DOCPayments = "create table if not exists DOCPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );";

  /**
   * DOCSerials matches TempSerials column for column, including _LinkedSerialNo and _LINENO.
   */
  public static final String DATABASE_DOCSERAILS = "create table if not exists DOCSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );";

  /**
   * STK_GRV_HEAD declares the column GRVReturnsExcl with neither an underscore nor a COLUMN_
   * prefix, next to COLUMN_GRVReturnsVAT, so queries must use exactly that name; its three indexes
   * cover the GRV number and (_co,_branch,_STATUS).
   */
  public static final String DATABASE_GRV_HEAD = "create table if not exists STK_GRV_HEAD(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(10)  ,_GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_DOCDate VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,_SUBACCOUNT VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DOCTYPE VARCHAR(10)  ,_DOCREFERENCE VARCHAR(100)  ,_DOCTOTALINCL FLOAT ,_DOCTOTALEXCL FLOAT ,_DOCTAX FLOAT ,_GRVTOTALEXCL FLOAT ,_GRVTOTALINCL FLOAT ,_GRVTAX FLOAT ,_GRVDISCOUNT FLOAT ,_Rate FLOAT ,_INVTOTA FLOAT ,_INVTAX FLOAT ,_GRVTallyExcl FLOAT ,_GRVTallyIncl FLOAT ,GRVReturnsExcl FLOAT ,COLUMN_GRVReturnsVAT FLOAT ,COLUMN_Tonnage FLOAT ,COLUMN_TonnageRebExcl FLOAT ,COLUMN_TonnageRebIncl FLOAT ,COLUMN_InterCO VARCHAR(100)  ,COLUMN_FreeStockGRV VARCHAR(100)  ,_InUse VARCHAR(100)  ,_VERSION VARCHAR(100)  ,COLUMN_INVDATE VARCHAR(100)  ,COLUMN_DUEDATE VARCHAR(100)  ,COLUMN_POSTDATE VARCHAR(100)  ,_SAPDOCNO VARCHAR(100)  ,COLUMN_AUTHMACID VARCHAR(100)  ,COLUMN_AUTHTIME VARCHAR(100)  ,COLUMN_AUTHDATE VARCHAR(100)  ,COLUMN_AUTHUSER VARCHAR(100)  ,COLUMN_CREATEMACID VARCHAR(100)  ,COLUMN_CREATEUSER VARCHAR(100)  ,COLUMN_CREATETIME VARCHAR(100)  ,COLUMN_CREATEDATE VARCHAR(100)  ,COLUMN_GRVSTATUS VARCHAR(100)  ,COLUMN_TRUCKREGNO VARCHAR(100)  ,COLUMN_DRIVER VARCHAR(100)  ,_WH VARCHAR(100)  ,COLUMN_CURRENCY VARCHAR(100)  ,COLUMN_TAXINDICATOR VARCHAR(100)  ,COLUMN_CREDITORPOST VARCHAR(100)  ,COLUMN_GRVDATE VARCHAR(100)  ,_ORDERNO INT  ,_DETAILLINES INT  ,_AP INT  ,_STATUS VARCHAR(1)  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_HEAD ON STK_GRV_HEAD (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_HEAD3 ON STK_GRV_HEAD (_co,_branch,_STATUS);CREATE INDEX idx_STK_GRV_HEAD2 ON STK_GRV_HEAD (_GRVNO);";

  /**
   * STK_GRV_DET links to purchase orders through _OrderNo, _OrderLineNo and _OrderLineRecID, all
   * INTEGER, and is indexed by GRV number and by (_co,_branch,_STOCKCODE,_LINKCODE).
   */
  public static final String DATABASE_GRV_DET = "create table if not exists STK_GRV_DET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GRVNO VARCHAR(10)  ,_FabricItem VARCHAR(1)  ,_OrderNo INTEGER ,_OrderLineNo INTEGER ,_OrderLineRecID INTEGER ,_RolLCnt INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_STOCKTYPE VARCHAR(10)  ,_BARCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_RECVQTY FLOAT  ,COLUMN_RECVFREEQTY FLOAT  ,COLUMN_RECVPRICE FLOAT  ,COLUMN_RECVDISCOUNT FLOAT  ,COLUMN_INVQTY FLOAT  ,_ORDQTY FLOAT  ,_INVPRICE FLOAT  ,_ORDPRICE FLOAT  ,_INVDISCOUNT FLOAT  ,_ORDDISCOUNT FLOAT  ,_WEIGHT FLOAT  ,COLUMN_SizeItem VARCHAR(20)  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_DET ON STK_GRV_DET (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_DET3 ON STK_GRV_DET (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_STK_GRV_DET2 ON STK_GRV_DET (_GRVNO);";

  /**
   * MRJFormGroup holds a _GROUP code and _name, indexed by _GROUP.
   */
  public static final String DATABASE_MRJ_GROUPS = "create table if not exists MRJFormGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GROUP VARCHAR(10) ,_name VARCHAR(50) );CREATE INDEX idx_MRJFormGroup ON MRJFormGroup (_GROUP);";

  /**
   * MRJFormLink rows share _GROUP with MRJFormGroup; its indexes idx_MRJFormLink1 and
   * idx_MRJFormLink3 both start (_GROUP,_LINENO), so ordered lookups within a group use them.
   */
  public static final String DATABASE_MRJ_LINKS = "create table if not exists MRJFormLink(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _LINENO INTEGER ,_GROUP VARCHAR(10) ,_TITLE VARCHAR(50)  ,COLUMN_DESCRIPTION VARCHAR(100)  ,_URL VARCHAR(255)  );CREATE INDEX idx_MRJFormLink ON MRJFormLink (_GROUP);CREATE INDEX idx_MRJFormLink1 ON MRJFormLink (_GROUP,_LINENO,_TITLE);CREATE INDEX idx_MRJFormLink3 ON MRJFormLink (_GROUP,_LINENO);";

  /**
   * SysNumbers stores one INT _number per combination of _modcode, _TXTP, _co, _branch and
   * _FieldCode, with no index or unique constraint on those columns.
   */
  public static final String DATABASE_NUMBERS = "create table if not exists SysNumbers(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_FieldCode VARCHAR(20)  ,_number INT  );";

    //Orders
    public static final String DATABASE_ORDDETAILS = "create table if not exists ORDDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,COLUMN_DispatchID  INT   ,COLUMN_SizeItem  VARCHAR(1)   ,COLUMN_SizeCode  VARCHAR(20)   ,COLUMN_LineNotes  VARCHAR(4048)   ,_DispatchItem  VARCHAR(1)   ,COLUMN_DelMthd  VARCHAR(20)   ,_PickQty  FLOAT   ,_PickBox INT  );";

    /**
     * ORDHeader uses the same columns as DOCHeader but declares _Transport after _DOCDISCOUNT
     * instead of second.
     */
    public static final String DATABASE_ORDHEADER = "create table if not exists ORDHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,COLUMN_DEBGROUPCODE VARCHAR(100)  ,COLUMN_PREAUTHRECID VARCHAR(100)  ,_EMPTY_TILL VARCHAR(100)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_Transport FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );";

    //tables
    public static final String DATABASE_PARAM   = "create table if not exists SysParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );" +
            "CREATE INDEX idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);" +
            "CREATE INDEX idx_SysParam1 ON SysParam (_co,_branch,_modcode);" +
            "CREATE INDEX idx_SysParam2 ON SysParam (_paramNO);";


    /**
     * AppParam is the same layout and index set as SysParam under different table and index names,
     * so the same column constants work on both.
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
            "CREATE INDEX idx_TAKE_ORDPickSlipDet ON TAKE_ORDPickSlipDet (_co,_branch,_TXTP,_docno);" +
            "CREATE INDEX idx_TAKE_ORDPickSlipDet1 ON TAKE_ORDPickSlipDet (_co,_branch,_PICKSLIPNO);";

    /**
     * TAKE_ORDPickSlipSerials carries _SerialNo VARCHAR(100) per row and the same two index shapes
     * as TAKE_ORDPickSlipDet.
     */
    public static final String DATABASE_ORDPickSlipSerials = "create table if not exists TAKE_ORDPickSlipSerials(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_UNITS INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_SerialNo VARCHAR(100) ,_STOCKCODE VARCHAR(30) ,_LINKCODE VARCHAR(30) );" +
            "CREATE INDEX idx_TAKE_ORDPickSlipSerials ON TAKE_ORDPickSlipSerials (_co,_branch,_TXTP,_docno);" +
            "CREATE INDEX idx_TAKE_ORDPickSlipSerials1 ON TAKE_ORDPickSlipSerials (_co,_branch,_PICKSLIPNO);";


    /**
     * TAKE_ORDPickSlipHdr pairs create and close audit columns and is indexed by document and by
     * pick-slip number.
     */
    public static final String DATABASE_ORDPickSlipHdr = "create table if not exists TAKE_ORDPickSlipHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_ACCOUNT VARCHAR(10) ,_PICKSLIPNO INTEGER ,_TXTP VARCHAR(10) ,_docno VARCHAR(30) ,_STATUS VARCHAR(30) ,_PICKER VARCHAR(30) ,_WH VARCHAR(20) ,COLUMN_CREATEDATE VARCHAR(10) ,COLUMN_CREATETIME VARCHAR(8) ,COLUMN_CREATEUSER VARCHAR(30) ,_CLOSEUSER VARCHAR(30) ,_CLOSEDATE VARCHAR(10) ,_CLOSETIME VARCHAR(8) );" +
            "CREATE INDEX idx_TAKE_ORDPickSlipHdr ON TAKE_ORDPickSlipHdr (_co,_branch,_TXTP,_docno);" +
            "CREATE INDEX idx_TAKE_ORDPickSlipHdr1 ON TAKE_ORDPickSlipHdr (_co,_branch,_PICKSLIPNO);";



      //Promotions
    public static final String DATABASE_PROMO_COMBO_HDR = "create table if not exists SysComboHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50) ,_STATUS VARCHAR(1) ,COLUMN_FROMDATE VARCHAR(10) ,COLUMN_TODATE VARCHAR(10)  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_MAXCUST INT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );" +
            "CREATE INDEX idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);" +
            "CREATE INDEX idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);" +
            "CREATE INDEX idx_SysComboHdr3 ON SysComboHdr (_co, _branch);";


    /**
     * SysComboPrices keys each line by combo number, stock code, link code and variant code
     * through idx_SysComboPrices1.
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
     * POSAirTimeMaster declares _VATCODE and _DISCOUNTTYPE as VARCHAR(1) and is indexed by
     * (_co,_branch,_Manufacturer,_categorycode).
     */
    public static final String DATABASE_POSAIRTIMEMaster = "create table if not exists POSAirTimeMaster"
                +"(_recid INTEGER  primary key AUTOINCREMENT, "
                +"_co VARCHAR(10) ,_branch VARCHAR(10),_Manufacturer VARCHAR(30) ,_categorycode VARCHAR(10) ,"
                +"_categorydesc VARCHAR(50) ,_VATCODE VARCHAR(1) ,_DISCOUNTTYPE VARCHAR(1) ,"
                +"_DISCOUNTVALUE FLOAT  "
                +"); " +
                "CREATE INDEX idx_POSAirTimeMaster1 ON POSAirTimeMaster (_co,_branch,_Manufacturer,_categorycode);";

	/**
	 * The trailing numbers number the columns from _recid as 0, so _DTOUSER is column 11;
	 * SysVariantHdr's one index is (_co,_branch,_VARIANTPROMO,COLUMN_FROMDATE).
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
	 * SysVariantDet has no _co or _branch column, so a detail row is tied to a header only through
	 * _VARIANTPROMO.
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
	 * The table created here is named SysContactDet, the same name TABLE_PROMO_CONTRACT_PRICE
	 * holds; the numbered trailing comments count its columns from 0 to 50.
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
	 * SysContactSuppliers is created under that name, which TABLE_PROMO_CONTRACT_SUPPLIER holds;
	 * its columns are numbered 0 to 22 in the trailing comments.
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
	 * SysSalesRep declares _name as VARCHAR(10) and _SAPREPCODE as INTEGER, with no index.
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
	 * RUN_HISTORY has five indexes, keyed by module, stock code, status or action, and five FLOAT
	 * and five VARCHAR(255) general-purpose slots.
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
			"CREATE INDEX idx_RUN_HISTORY4 ON RUN_HISTORY (_co,_branch,_STATUS);"+
			"CREATE INDEX idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION);"
			;
	/**
	 * Settings has no _recid: _code INTEGER PRIMARY KEY is the row id itself, so inserting a
	 * second row with an existing _code fails unless the insert uses a replace conflict mode.
	 */
	public static final String DATABASE_SETTINGS = "create table if not exists "+
			"Settings" + "(" + "_code" +" INTEGER PRIMARY KEY " + "," +
			"_value" + " VARCHAR(50)" + "  ," +
			"_DTO" + " VARCHAR(50)" + "  " + 
			");";
	/**
	 * PurOrdHdr lists its columns numbered 1 to 65 in trailing comments, then adds _ApprovedUser,
	 * _DocTallyExcl and _DocTallyIncl; three indexes cover document and order numbers.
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
	 * SysProperties stores _paramValue as VARCHAR(20), narrower than SysParam's VARCHAR(100),
	 * though SQLite enforces neither width.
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
		 * STKDocHdr carries both branch and warehouse codes and their descriptions as VARCHAR(20),
		 * and _NOTES as VARCHAR(2048); it has no index.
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
	 * STKDocDet has an INTEGER _parent column beside _docno, and mixes float, VARCHAR and text
	 * types; it has no index.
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
			 * SSTAKEHeader is indexed five ways, by batch number or local number combined with
			 * counter, company and branch, so either batch key finds a count header.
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
	 * SSTAKECount stores _PAGENO as VARCHAR(10), so page numbers compare as text: "10" sorts
	 * before "9" unless the query casts them.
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

	/**
	 * SSTAKEPAGE has the same batch, local-number, counter and page keys as SSTAKECount, indexed
	 * in five ways.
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
	 * SSTAKESUMMARY holds one stock code and description per batch or local number, with five
	 * indexes.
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
	 * my_barcodes maps _STOCKCODE and _LINKCODE to a _BARCODE; idx_my_barcodes2 indexes _BARCODE
	 * alone, so lookups by scanned code use it.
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
	 * my_stock is the widest stock table, holding pricing, cost, kit, fabric, tile, size and flag
	 * columns per stock code, link code and barcode, with five indexes over those keys.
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
	 * SVMTechMaster ties a technician code to COLUMN_GenesisUserCode, which leads
	 * idx_SVMTechMaster.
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
	 * my_grv_size and my_pur_size share the same size columns; this one is keyed by _GRVNO and
	 * _TXTP, the other by _ORDERNO.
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
	 * my_pur_size has no _TXTP column, unlike my_grv_size, and is indexed by
	 * (_co,_branch,_STOCKCODE).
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
	 * SysCardDevices stores every device field as VARCHAR(50), including _UniqueID, with no index.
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
	 * SYSBRSHARE declares each column as explicitly nullable and keeps one index on (_co,_branch).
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
	 * SysTAX holds a _code, _Desc and FLOAT _Rate per row, with no index.
	 */
	public static final String DATABASE_SYSTAX = "create table if not exists SysTAX("
			+ "_recid INTEGER  primary key AUTOINCREMENT, "
			+ "_code VARCHAR(10) ," + "_Desc VARCHAR(50)  ," + "_Rate FLOAT  "
			+ ");" + "" + "";
	/**
	 * SysTender has a _co column but no _branch column.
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
	 * POSTILL is indexed by till number and by unlock key, each behind (_co,_branch).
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
	 * DEBMASTER holds account, pricing and business-address columns per debtor, indexed by
	 * (_co,_branch,_ACCOUNT).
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
	 * my_stock_kits declares COLUMN_KITQTY and COLUMN_KITLINKQTY as VARCHAR, so kit quantities
	 * read back as text; COLUMN_KITUNITS is INT.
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
	 * my_stock_balance keeps one FLOAT column per stock state, including the unprefixed DAMAGED,
	 * per company, branch, stock code and link code.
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
	 * DOC_IMPORTS maps each document (_TXTP, _docno) to a base transaction type and base document.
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
	 * TABLE_POSVOUCHER is indexed by (_co,_VOUCHERBRANCH,_VOUCHERNO), so vouchers are found by
	 * issuing branch and number.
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

    /**
     * TAKE_STOCK_FILE, created by DATABASE_TAKE_STOCK, keys rows by _CodeType and _code and has
     * four indexes, one on _STOCKCODE alone.
     */
    public static final String TABLE_TAKE_STOCK = "TAKE_STOCK_FILE";
    /**
     * LOCAL_TRIGGER, created by DATABASE_TABLE_TRIGGER, holds a task with five COLUMN_PARAM slots
     * and request and response audit columns, indexed by (_co,_branch,COLUMN_TASK).
     */
    public static final String TABLE_TRIGGER = "LOCAL_TRIGGER";
    /**
     * Matches the table name in DATABASE_TABLE_GRV_SIZE; table names here must stay in step with
     * their CREATE strings, because nothing in this class links the two.
     */
    public static final String TABLE_GRVSize = "my_grv_size";

    /**
     * Names the table DATABASE_SALESREP creates.
     */
    public static final String TABLE_Salesrep = "SysSalesRep";
    public static final String TABLE_DEBTORAREA = "DEBTORArea";

    public static final String TABLE_DOC_IMPORTS = "DOC_IMPORTS";

    /**
     * Names AppParam, the copy of SysParam created by DATABASE_PARAM_APP.
     */
    public static final String TABLE_APPParam = "AppParam";
    public static final String TABLE_Access = "SysAccess";
    public static final String TABLE_BLUE_MeterData = "BLUE_MeterData";
    public static final String TABLE_BLUE_MeterData_DOC = "BLUE_MeterData_DOC";
    public static final String TABLE_BLUE_TransType = "BLUE_TransType";
    /**
     * The value is "BLUEVOUCHER", the table DATABASE_BLUE_LABEL_VAOUCHERS creates.
     */
    public static final String TABLE_BLUE_VOUCHER = "BLUEVOUCHER";
    public static final String TABLE_CardDevices = "SysCardDevices";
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
    /**
     * The constant name says DOCPins but the value is "DOCBLUEPINS", the table
     * DATABASE_BLUEPINS_DOC creates.
     */
    public static final String TABLE_DOCPins = "DOCBLUEPINS";
    public static final String TABLE_DOCSerials = "DOCSerials";
    /**
     * TABLE_DocDet and TABLE_DocHdr name STKDocDet and STKDocHdr, not the DOCDetails and DOCHeader
     * tables named by TABLE_DOCDetails and TABLE_DOCHeader.
     */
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
    public static final String TABLE_POSVOUCHER = "TABLE_POSVOUCHER";
    public static final String TABLE_PROMO_COMBO_HDR = "SysComboHdr";
    public static final String TABLE_PROMO_COMBO_PRICE = "SysComboPrices";
    /**
     * The contract price constant holds "SysContactDet", the name DATABASE_PROMO_CONTRACT_DETAILS
     * creates.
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
    public static final String TABLE_StockAltCode = "my_barcodes";
    public static final String TABLE_StockBalance = "my_stock_balance";
    public static final String TABLE_StockKits = "my_stock_kits";
    /**
     * my_stock_size, created by DATABASE_TABLE_STOCK_SIZE, has the same size columns as
     * my_grv_size but no GRV, order or account keys, and is indexed by (_co,_branch,_STOCKCODE).
     */
    public static final String TABLE_StockSize = "my_stock_size";
    public static final String TABLE_SysBranch = "SysBranch";
    public static final String TABLE_SysCompany = "SysCompany";
    public static final String TABLE_SysParam = "SysParam";
    public static final String TABLE_SysProperties = "SysProperties";
    public static final String TABLE_TAX = "SysTAX";
    /**
     * TEMPLATE_PRINTS, created by DATABASE_TEMPLATE_PRINTS, keeps a TEXT _TextBody per (_code,
     * COLUMN_TYPE, COLUMN_DENSITY), plus COLUMN_IS_SYSTEM as VARCHAR(1).
     */
    public static final String TABLE_TEMPLATE_PRINTS = "TEMPLATE_PRINTS";
    /**
     * TEMP_KIT_ITEMS, created by DATABASE_TEMP_KIT_ITEMS, stores kit lines per document with
     * _parent as VARCHAR(25) and an index on (_co,_branch,_TXTP,_docno).
     */
    public static final String TABLE_TEMP_KITS = "TEMP_KIT_ITEMS";
    /**
     * SysTxTp, created by DATABASE_TXTP, has one row per _modcode and _TXTP with _Desc, _DRCR and
     * flag columns, and no index.
     */
    public static final String TABLE_TXTP = "SysTxTp";
    /**
     * TempPayments, created by DATABASE_TEMPPayments, has the same columns as DOCPayments and no
     * index.
     */
    public static final String TABLE_TempPayments = "TempPayments";
    /**
     * Holds "BLUEVOUCHERPINS", the table DATABASE_BLUEPINS creates, even though the constant reads
     * TempPins.
     */
    public static final String TABLE_TempPins = "BLUEVOUCHERPINS";
    /**
     * TempSerials, created by DATABASE_TEMPSERAILS, matches DOCSerials column for column.
     */
    public static final String TABLE_TempSerials = "TempSerials";
    public static final String TABLE_Tenders = "SysTender";
    /**
     * SysUser, created by DATABASE_USER, stores defaults, tender permissions, tender slots 1 to 4
     * and FLOAT limits per user, indexed by _usercode.
     */
    public static final String TABLE_USER = "SysUser";
    /**
     * SysUserGroup, created by DATABASE_USERGROUP, repeats the SysUser permission, tender and
     * limit columns and adds _GroupType and the sale-group flags, indexed by _usergroup.
     */
    public static final String TABLE_UserGroup = "SysUserGroup";
    /**
     * POSVIPStore, created by DATABASE_VIPSTORE, has a _TITLE and three _SUBTEXT columns and no
     * index.
     */
    public static final String TABLE_VIPSTORE = "POSVIPStore";
    /**
     * POSVIPRewardDet, created by DATABASE_VIP_REWARDS, gives points per reward code and stock
     * item over a _FROMQTY to _TOQTY range, with three indexes.
     */
    public static final String TABLE_VIP_REWARDS = "POSVIPRewardDet";
    /**
     * SysWH, created by DATABASE_WH, holds only a _code and _name per warehouse, with no index.
     */
    public static final String TABLE_WH = "SysWH";

    //###################################################


    public static final String DATABASE_TABLE_STOCK_SIZE = "create table if not exists my_stock_size(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(20) ,_LINKCODE VARCHAR(20) ,_SIZECODE VARCHAR(20) ,_QUANTITY float ,COLUMN_Seqno INT ,_COSTEXCL float ,_COSTINCL float ,_SELLEXCL float ,_SELLINCL float ,_DTO VARCHAR(100) );CREATE INDEX idx_my_stock_size ON my_stock_size (_co,_branch,_STOCKCODE);";

    //###################################################

    public static final String DATABASE_TAKE_STOCK = "create table if not exists TAKE_STOCK_FILE(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10)  ,_code VARCHAR(10)  ,COLUMN_SizeItem VARCHAR(1)  ,_TileItem VARCHAR(1)  ,_TILESIZE VARCHAR(100)  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_UNITS INT  ,_SQMBOX FLOAT  ,_WEIGHT FLOAT  ,COLUMN_FABRICGRAMSSQM FLOAT  ,COLUMN_FABRICWIDTH FLOAT  ,COLUMN_FABRICGRAMSMETER FLOAT  ,COLUMN_FABRICCOREWEIGHT FLOAT  ,COLUMN_FABRICROLLS VARCHAR(100)  ,_SIZECODE VARCHAR(100)  ,COLUMN_COLORCODE VARCHAR(100)  ,COLUMN_SIZECOLORGRP VARCHAR(100)  ,COLUMN_SIZEGRPCODE VARCHAR(100)  ,_FabricItem  VARCHAR(1)  ,_DESCRIPTION1 VARCHAR(100)  ,_DTODATE VARCHAR(100)  ,_DTOTIME VARCHAR(100)  ,_PACKSIZE VARCHAR(20) );CREATE INDEX idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);CREATE INDEX idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code);CREATE INDEX idx_TAKE_STOCK_FILE4 ON TAKE_STOCK_FILE (_STOCKCODE);CREATE INDEX idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code);";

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
