package com.solrinix.genesis_core.control;

// Database column name constants.
public class db_columns {

    /**
     * The string value, not the constant name, is the name the database knows. Changing a value
     * renames the column for every query that uses it, and rows already stored under the old name
     * will no longer be found. Values follow two prefix styles, a leading underscore or a literal
     * "COLUMN_" prefix, and the name of a constant does not show which one it uses.
     */
    public static final String COLUMN_ALLOWDISCOUNT = "_ALLOWDISCOUNT";
    public static final String COLUMN_ALLOWSUBTYPES = "_ALLOWSUBTYPES";
    public static final String COLUMN_ALREADYPICKED = "_ALREADYPICKED";
    public static final String COLUMN_APPLYTAX = "_APPLYTAX";
    public static final String COLUMN_APPROCEDUSER = "_APPROCEDUSER";
    public static final String COLUMN_APPROVED = "_APPROVED";
    public static final String COLUMN_APPROVEDATE = "_APPROVEDATE";
    public static final String COLUMN_AllowSaleGroup = "_AllowSaleGroup";
    public static final String COLUMN_AP = "_AP";
    public static final String COLUMN_ApprovedUser = "_ApprovedUser";
    public static final String COLUMN_AMOUNT = "_AMOUNT";
    public static final String COLUMN_AvgSalesQty = "_AvgSalesQty";
    public static final String COLUMN_AUTHCODE = "_AUTHCODE";
    public static final String COLUMN_AUTHORISECODE = "_AUTHORISECODE";
    /**
     * From here on, several values repeat their own constant name including the "COLUMN_" prefix.
     * Code that builds or parses column names by adding or stripping a prefix must take the exact
     * value and not assume the underscore style used above.
     */
    public static final String COLUMN_AccountNumber = "COLUMN_AccountNumber";
    /**
     * COLUMN_Action holds "COLUMN_Action" and COLUMN_ACTION holds "_ACTION". The two constants
     * differ only in case but name two separate columns, so picking the wrong one reads or writes
     * another field without any compile error.
     */
    public static final String COLUMN_Action = "COLUMN_Action";
    public static final String COLUMN_ActionValue = "COLUMN_ActionValue";
    public static final String COLUMN_AdjReason = "COLUMN_AdjReason";
    public static final String COLUMN_Alg = "COLUMN_Alg";
    public static final String COLUMN_AllowGL = "_AllowGL";
    public static final String COLUMN_AllowReturns = "_AllowReturns";
    public static final String COLUMN_AllowViewCost = "COLUMN_AllowViewCost";
    public static final String COLUMN_AllowViewProfit = "COLUMN_AllowViewProfit";
    public static final String COLUMN_AppID = "COLUMN_AppID";
    public static final String COLUMN_AppType = "COLUMN_AppType";
    public static final String COLUMN_Assistant1 = "COLUMN_Assistant1";
    public static final String COLUMN_Assistant2 = "COLUMN_Assistant2";

    public static final String COLUMN_BackOrders = "_BackOrders";
    public static final String COLUMN_BALANCE = "_BALANCE";
    public static final String COLUMN_BALANCEQTY = "_BALANCEQTY";
    public static final String COLUMN_BALFREEQTY = "_BALFREEQTY";
    public static final String COLUMN_BALQTY = "_BALQTY";
    public static final String COLUMN_BARCODE = "_BARCODE";
    public static final String COLUMN_BASEDOCAMNT = "_BASEDOCAMNT";
    public static final String COLUMN_BASEDOCBAL = "_BASEDOCBAL";
    public static final String COLUMN_BASELINE = "_BASELINE";
    public static final String COLUMN_BASEPAYAMNT = "_BASEPAYAMNT";
    public static final String COLUMN_BASEPAYDISC = "_BASEPAYDISC";
    public static final String COLUMN_BASEREF = "_BASEREF";
    public static final String COLUMN_BASETYPE = "_BASETYPE";
    public static final String COLUMN_BestBeforeCode = "_BestBeforeCode";
    public static final String COLUMN_BATCHNO = "_BATCHNO";
    /**
     * This value is lower case ("_branch") while most of its neighbours are upper case. Java
     * string comparison is case-sensitive, so any lookup that matches column names as strings must
     * use this exact spelling.
     */
    public static final String COLUMN_BRANCH = "_branch";
    public static final String COLUMN_BUYER = "_BUYER";
    public static final String COLUMN_BankName = "_BankName";
    public static final String COLUMN_BasePriceCode = "_BasePriceCode";
    public static final String COLUMN_BinlocMax = "_BinlocMax";
    public static final String COLUMN_BinlocRate = "_BinlocRate";
    public static final String COLUMN_Binlocation = "_Binlocation";
    public static final String COLUMN_BufferPeriod = "COLUMN_BufferPeriod";

    /**
     * The token columns come as one fixed set: three tariff blocks, each with an amount, a cost
     * per unit and a unit count. A fourth block would need three new constants following the same
     * naming pattern.
     */
    public static final String COLUMN_BSSTToken_Amount = "COLUMN_BSSTToken_Amount";
    public static final String COLUMN_BSSTToken_Desc = "COLUMN_BSSTToken_Desc";
    public static final String COLUMN_BSSTToken_Number = "COLUMN_BSSTToken_Number";
    public static final String COLUMN_BSSTToken_Receipt = "COLUMN_BSSTToken_Receipt";
    public static final String COLUMN_BSSTToken_ReceiptRef = "COLUMN_BSSTToken_ReceiptRef";
    public static final String COLUMN_BSSTToken_ResourceType = "COLUMN_BSSTToken_ResourceType";
    public static final String COLUMN_BSSTToken_SortOrder = "COLUMN_BSSTToken_SortOrder";
    /**
     * Blocks are numbered from 1, and the number sits between "TariffBlock" and the field suffix
     * in both the constant name and the value.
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


    public static final String COLUMN_CARDBUDGET = "_CARDBUDGET";
    public static final String COLUMN_CARDEXPDATE = "_CARDEXPDATE";
    public static final String COLUMN_CARDNAME = "_CARDNAME";
    public static final String COLUMN_CARDNO = "_CARDNO";
    public static final String COLUMN_CARDTYPE = "_CARDTYPE";
    public static final String COLUMN_CASES = "_CASES";
    public static final String COLUMN_CASH = "_CASH";
    public static final String COLUMN_CASHUPDATE = "_CASHUPDATE";
    public static final String COLUMN_CASHUPNUMBER = "_CASHUPNUMBER";
    public static final String COLUMN_CASHUPTIME = "_CASHUPTIME";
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
    public static final String COLUMN_CHEQACCNO = "_CHEQACCNO";
    public static final String COLUMN_CHEQBANK = "_CHEQBANK";
    public static final String COLUMN_CHEQDATE = "_CHEQDATE";
    public static final String COLUMN_CHEQNAME = "_CHEQNAME";
    public static final String COLUMN_CHEQNO = "_CHEQNO";
    public static final String COLUMN_CHEQUES = "_CHEQUES";
    public static final String COLUMN_CLOSEDATE = "_CLOSEDATE";
    public static final String COLUMN_CLOSETIME = "_CLOSETIME";
    public static final String COLUMN_CLOSEUSER = "_CLOSEUSER";
    public static final String COLUMN_AVGCOSTEXCL = "_AVGCOSTEXCL";
    public static final String COLUMN_AVGCOSTINCL = "_AVGCOSTINCL";
    public static final String COLUMN_AVGWEEKSALE = "_AVGWEEKSALE";
    public static final String COLUMN_BRANCHES = "_BRANCHES";
    public static final String COLUMN_BUYCOSTEXCL = "_BUYCOSTEXCL";
    public static final String COLUMN_BUYCOSTINCL = "_BUYCOSTINCL";
    /**
     * COLUMN_CO and COLUMN_CODE are also lower case in their values ("_co" and "_code"). "_co" is
     * a prefix of "_code", so a prefix or contains match on "_co" would also hit "_code".
     */
    public static final String COLUMN_CO = "_co";
    public static final String COLUMN_CODE = "_code";
    public static final String COLUMN_COMMMETHOD = "_COMMMETHOD";
    public static final String COLUMN_CONTACT = "_CONTACT";
    public static final String COLUMN_COSTEXCL = "_COSTEXCL";
    public static final String COLUMN_COSTINCL = "_COSTINCL";

    public static final String COLUMN_CPRNO = "_CPRNO";

    public static final String COLUMN_CREDITCARDS = "_CREDITCARDS";
    public static final String COLUMN_CREDITNOTEREASON = "_CREDITNOTEREASON";


    public static final String COLUMN_CUSTOM_VATRATE = "_CUSTOM_VATRATE";

    public static final String COLUMN_CasePall = "_CasePall";
    public static final String COLUMN_Category1 = "_Category1";
    public static final String COLUMN_Category2 = "_Category2";
    public static final String COLUMN_Category3 = "_Category3";
    public static final String COLUMN_Category4 = "_Category4";
    /**
     * The category code and description values are lower case even though the constant names are
     * mixed case. COLUMN_Category1 through COLUMN_Category4 keep their capital letter.
     */
    public static final String COLUMN_CategoryCode = "_categorycode";
    public static final String COLUMN_CategoryDesc = "_categorydesc";
    /**
     * COLUMN_CellPhone ("_CellPhone") and COLUMN_CELLPHONE ("COLUMN_CELLPHONE") are two separate
     * columns. Code that writes one and reads the other will not see the stored value.
     */
    public static final String COLUMN_CellPhone = "_CellPhone";
    public static final String COLUMN_CostDecimal = "_CostDecimal";
    public static final String COLUMN_Comments = "COLUMN_Comments";
    public static final String COLUMN_CompanyName = "COLUMN_CompanyName";
    public static final String COLUMN_COMBONO = "COLUMN_COMBONO";
    public static final String COLUMN_CustomerDetails_Address = "COLUMN_CustomerDetails_Address";
    public static final String COLUMN_CustomerDetails_Area = "COLUMN_CustomerDetails_Area";
    public static final String COLUMN_CustomerDetails_Name = "COLUMN_CustomerDetails_Name";
    public static final String COLUMN_CustomerDetails_StandNumber = "COLUMN_CustomerDetails_StandNumber";

    public static final String COLUMN_DEBACCOUNT = "_DEBACCOUNT";
    public static final String COLUMN_DELIVERYADDRESS1 = "_DELIVERYADDRESS1";
    public static final String COLUMN_DELIVERYADDRESS2 = "_DELIVERYADDRESS2";
    public static final String COLUMN_DELIVERYADDRESS3 = "_DELIVERYADDRESS3";
    public static final String COLUMN_DELIVERYADDRESS4 = "_DELIVERYADDRESS4";
    public static final String COLUMN_DELIVERYDATE = "_DELIVERYDATE";
    public static final String COLUMN_DELIVERYMETHOD = "_DELIVERYMETHOD";
    public static final String COLUMN_DELIVERYTIME = "_DELIVERYTIME";

    public static final String COLUMN_DEPOSIT = "_DEPOSIT";

    /**
     * COLUMN_DESC is "_Desc" and COLUMN_DESCRIPTION is "COLUMN_DESCRIPTION". They differ in both
     * prefix and length, so neither can be derived from the other.
     */
    public static final String COLUMN_DESC = "_Desc";
    public static final String COLUMN_DESCRIPTION = "COLUMN_DESCRIPTION";
    public static final String COLUMN_DESCRIPTION1 = "_DESCRIPTION1";
    public static final String COLUMN_DESCRIPTION2 = "_DESCRIPTION2";
    public static final String COLUMN_DETAILLINES = "_DETAILLINES";
    public static final String COLUMN_DETAILS = "_DETAILS";
    public static final String COLUMN_DIMENSIONS = "_DIMENSIONS";
    public static final String COLUMN_DISCOUNT = "_DISCOUNT";
    public static final String COLUMN_DISCOUNTPERC = "_DISCOUNTPERC";
    public static final String COLUMN_DISCOUNTTYPE = "_DISCOUNTTYPE";
    public static final String COLUMN_DISCOUNTVALUE = "_DISCOUNTVALUE";
    public static final String COLUMN_DISPATCH = "_DISPATCH";
    public static final String COLUMN_DISPATCHBALANCE = "_DISPATCHBALANCE";
    public static final String COLUMN_DISPATCHQTY = "_DISPATCHQTY";
    public static final String COLUMN_DISPATCHRETURNS = "_DISPATCHRETURNS";
    public static final String COLUMN_DCItem = "_DCItem";
    public static final String COLUMN_DCURR = "_DCURR";
    public static final String COLUMN_DEPT = "_DEPT";
    public static final String COLUMN_DOCDISCOUNT = "_DOCDISCOUNT";
    public static final String COLUMN_DOCDate = "_DOCDate";
    /**
     * The document number value is lower case ("_docno"), unlike COLUMN_DOCDate and
     * COLUMN_DOCREFERENCE next to it.
     */
    public static final String COLUMN_DOCNO = "_docno";
    public static final String COLUMN_DOCREFERENCE = "_DOCREFERENCE";
    public static final String COLUMN_DOCTAX = "_DOCTAX";

    public static final String COLUMN_ALLOWCREDITCARDS = "COLUMN_ALLOWCREDITCARDS";
    public static final String COLUMN_ALLOWCHEQUES = "COLUMN_ALLOWCHEQUES";
    public static final String COLUMN_ALLOWCASH = "COLUMN_ALLOWCASH";
    public static final String COLUMN_ALLOWPROMO = "COLUMN_ALLOWPROMO";
    public static final String COLUMN_ALLOWVOUCHERS = "COLUMN_ALLOWVOUCHERS";
    public static final String COLUMN_ALLOWTRANSFERS = "COLUMN_ALLOWTRANSFERS";
    /**
     * The numbered tender types run from 1 to 4. Nothing here maps a number to a particular
     * tender.
     */
    public static final String COLUMN_ALLOWTENDERTYPE1 = "COLUMN_ALLOWTENDERTYPE1";
    public static final String COLUMN_ALLOWTENDERTYPE2 = "COLUMN_ALLOWTENDERTYPE2";
    public static final String COLUMN_ALLOWTENDERTYPE3 = "COLUMN_ALLOWTENDERTYPE3";
    public static final String COLUMN_ALLOWTENDERTYPE4 = "COLUMN_ALLOWTENDERTYPE4";

    public static final String COLUMN_ADJUST_TYPE = "COLUMN_ADJUST_TYPE";




    public static final String COLUMN_ACCOUNT = "_ACCOUNT";
    public static final String COLUMN_ACCOUNTTYPE = "COLUMN_ACCOUNTTYPE";
    /**
     * The values of both access constants mix cases ("_accessNO", "_accessOption"). Keep them
     * exactly as written for string matching.
     */
    public static final String COLUMN_ACCESS_NO = "_accessNO";
    public static final String COLUMN_ACCESS_OPTION = "_accessOption";
    /**
     * See COLUMN_Action above. This constant is the underscore-prefixed one of the pair.
     */
    public static final String COLUMN_ACTION = "_ACTION";
    public static final String COLUMN_ADDRESS1 = "_ADDRESS1";
    public static final String COLUMN_ADDRESS2 = "_ADDRESS2";
    public static final String COLUMN_ADDRESS3 = "_ADDRESS3";
    public static final String COLUMN_ADDRESS4 = "_ADDRESS4";
    public static final String COLUMN_BranchCategory = "_BranchCategory";
    public static final String COLUMN_BranchType = "_BranchType";

    public static final String COLUMN_ChangeSelling = "_ChangeSelling";
    public static final String COLUMN_CodeType = "_CodeType";
    public static final String COLUMN_CounterID = "_CounterID";
    public static final String COLUMN_CounterName = "_CounterName";
    public static final String COLUMN_CustomsGroup = "_CustomsGroup";
    public static final String COLUMN_CustomsRate = "_CustomsRate";
    public static final String COLUMN_D030 = "_D030";
    public static final String COLUMN_D060 = "_D060";
    public static final String COLUMN_D090 = "_D090";
    public static final String COLUMN_D120 = "_D120";
    public static final String COLUMN_D150 = "_D150";
    public static final String COLUMN_D180 = "_D180";
    public static final String COLUMN_BlockSaleGroup = "_BlockSaleGroup";

    /**
     * This is the only value with neither prefix ("DAMAGED"). Code that expects every column name
     * to start with "_" or "COLUMN_" will not match it.
     */
    public static final String COLUMN_DAMAGED = "DAMAGED";
    public static final String COLUMN_DATECREATED = "COLUMN_DATECREATED";
    /**
     * The connection-setting columns use lower-case values. COLUMN_COM_DB_HOST and the constants
     * after it name a separate set of columns with the "COLUMN_" prefix, and the two sets share no
     * values.
     */
    public static final String COLUMN_DBDBase = "_dbdbase";
    public static final String COLUMN_DBHost = "_dbhost";
    public static final String COLUMN_DBPort = "_dbport";
    public static final String COLUMN_DBPswd = "_dbpswd";
    public static final String COLUMN_DBType = "_dbtype";
    public static final String COLUMN_DBUser = "_dbuser";
    public static final String COLUMN_DEFAULT = "_default";
    public static final String COLUMN_DESTBRANCH = "_DESTBRANCH";
    public static final String COLUMN_DESTCO = "_DESTCO";
    public static final String COLUMN_DEBGROUPCODE = "COLUMN_DEBGROUPCODE";

    /**
     * COLUMN_DEFBRANCH and COLUMN_DEFAULT_BRANCH both exist with different values, and so do
     * COLUMN_DEFCO and COLUMN_DEFAULT_CO below. Each pair names two columns, so writing to one
     * does not update the other.
     */
    public static final String COLUMN_DEFBRANCH = "COLUMN_DEFBRANCH";
    public static final String COLUMN_DEFAULT_BRANCH = "COLUMN_DEFAULT_BRANCH";
    public static final String COLUMN_DEFCO = "COLUMN_DEFCO";
    public static final String COLUMN_DEFAULT_CO = "COLUMN_DEFAULT_CO";
    public static final String COLUMN_DEFWH = "COLUMN_DEFWH";
    public static final String COLUMN_DEFACCOUNT = "COLUMN_DEFACCOUNT";
    public static final String COLUMN_DEFTILLNO = "COLUMN_DEFTILLNO";
    public static final String COLUMN_DEFSELLINCL = "COLUMN_DEFSELLINCL";
    public static final String COLUMN_DEFSELLEXCL = "COLUMN_DEFSELLEXCL";
    public static final String COLUMN_DEFSALESREP = "COLUMN_DEFSALESREP";
    public static final String COLUMN_DEFAULTNAME = "COLUMN_DEFAULTNAME";


    public static final String COLUMN_BRNAME = "COLUMN_BRNAME";
    public static final String COLUMN_CONAME = "COLUMN_CONAME";

    public static final String COLUMN_BASEBRANCH = "COLUMN_BASEBRANCH";
    public static final String COLUMN_DENSITY = "COLUMN_DENSITY";
    public static final String COLUMN_DEBDEAL = "COLUMN_DEBDEAL";

    public static final String COLUMN_CPRTYPE = "COLUMN_CPRTYPE";
    public static final String COLUMN_CREDITLIMIT = "COLUMN_CREDITLIMIT";
    public static final String COLUMN_CUSTID = "COLUMN_CUSTID";
    public static final String COLUMN_CustMsg = "COLUMN_CustMsg";
    public static final String COLUMN_DEPTPRICE = "COLUMN_DEPTPRICE";
    public static final String COLUMN_COREGNO = "COLUMN_COREGNO";
    /**
     * See COLUMN_CellPhone above. This is the "COLUMN_"-prefixed one of the pair.
     */
    public static final String COLUMN_CELLPHONE = "COLUMN_CELLPHONE";


    public static final String COLUMN_DISPTIME = "COLUMN_DISPTIME";
    /**
     * The only value here with a "DISP" short form next to a full "DISPATCH" name is
     * COLUMN_DISPATCHNO. The plain "_DISPATCH" columns further up are a separate group with
     * underscore values.
     */
    public static final String COLUMN_DISPDATE= "COLUMN_DISPDATE";
    public static final String COLUMN_DISPATCHNO = "COLUMN_DISPATCHNO";


    public static final String COLUMN_COLORCODE = "COLUMN_COLORCODE";

    public static final String COLUMN_CREDITORPOST = "COLUMN_CREDITORPOST";
    public static final String COLUMN_BASEVOUCHERAMNT = "COLUMN_BASEVOUCHERAMNT";
    public static final String COLUMN_BASEVOUCHERNO = "COLUMN_BASEVOUCHERNO";
    public static final String COLUMN_AUTHDATE = "COLUMN_AUTHDATE";
    public static final String COLUMN_AUTHTIME = "COLUMN_AUTHTIME";
    public static final String COLUMN_AUTHMACID = "COLUMN_AUTHMACID";
    public static final String COLUMN_AUTHUSER = "COLUMN_AUTHUSER";
    public static final String COLUMN_CHECKED = "COLUMN_CHECKED";

    public static final String COLUMN_CREATEUSER = "COLUMN_CREATEUSER";
    public static final String COLUMN_CREATEDATE = "COLUMN_CREATEDATE";
    public static final String COLUMN_CREATETIME = "COLUMN_CREATETIME";
    public static final String COLUMN_CREATEMACID = "COLUMN_CREATEMACID";
    public static final String COLUMN_CAPTURE_QTY = "COLUMN_CAPTURE_QTY";
    public static final String COLUMN_CAPTURE_TYPE = "COLUMN_CAPTURE_TYPE";


    public static final String COLUMN_CONSIGNMENT = "COLUMN_CONSIGNMENT";

    public static final String COLUMN_BaseTxTp = "COLUMN_BaseTxTp";


    public static final String COLUMN_COSTPLUS = "COLUMN_COSTPLUS";
    public static final String COLUMN_COSTPLUSF = "COLUMN_COSTPLUSF";
    public static final String COLUMN_BaseDoc = "COLUMN_BaseDoc";
    public static final String COLUMN_CASHED = "COLUMN_CASHED";
    public static final String COLUMN_CURRENCY = "COLUMN_CURRENCY";
    /**
     * COLUMN_BasePrice is "_BasePrice" and COLUMN_BasePriceCode is "_BasePriceCode". The first is
     * a prefix of the second, so prefix matching on it also matches the code column.
     */
    public static final String COLUMN_BasePrice = "_BasePrice";

    public static final String COLUMN_COM_DB_HOST = "COLUMN_COM_DB_HOST";
    public static final String COLUMN_COM_DB_PORT = "COLUMN_COM_DB_PORT";
    public static final String COLUMN_COM_DB_NAME = "COLUMN_COM_DB_NAME";
    public static final String COLUMN_COM_DB_USER = "COLUMN_COM_DB_USER";
    public static final String COLUMN_COM_DB_PWD = "COLUMN_COM_DB_PWD";


    /**
     * COLUMN_CASHUPNO ("COLUMN_CASHUPNO") and COLUMN_CASHUPNUMBER ("_CASHUPNUMBER") are different
     * columns despite their similar names.
     */
    public static final String COLUMN_CASHUPNO = "COLUMN_CASHUPNO";

    public static final String COLUMN_BUSADDRESS1 = "COLUMN_BUSADDRESS1";
    public static final String COLUMN_BUSADDRESS2 = "COLUMN_BUSADDRESS2";
    public static final String COLUMN_BUSADDRESS3 = "COLUMN_BUSADDRESS3";
    public static final String COLUMN_BUSADDRESS4 = "COLUMN_BUSADDRESS4";
    public static final String COLUMN_BUSPOSTCODE = "COLUMN_BUSPOSTCODE";

}
