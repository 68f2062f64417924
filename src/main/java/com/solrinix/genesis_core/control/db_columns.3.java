package com.solrinix.genesis_core.control;

/*
 * Column name constants and SQL table creation statements used for the local database.
 */
public class db_columns
{

    /**
     * Each constant's string value, not its Java name, is the column name used in the SQL below.
     * The value must match the table definition exactly. Prefixes vary ("_" or "COLUMN_") and
     * cannot be made uniform without renaming table columns. Tables are created with "if not
     * exists", so a database that already exists keeps its old column names.
     */
    public static final String COLUMN_TextHeader = "_TextHeader";
    public static final String COLUMN_TextHelp = "_TextHelp";
    public static final String COLUMN_Ti = "COLUMN_Ti";
    public static final String COLUMN_TileBatchTrack = "COLUMN_TileBatchTrack";
    /**
     * These values match the COLUMN_Token_* columns of BLUE_MeterData character for character, so
     * renaming one means changing the table text as well.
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
    public static final String COLUMN_Tonnage = "COLUMN_Tonnage";
    public static final String COLUMN_TonnageRebExcl = "COLUMN_TonnageRebExcl";
    public static final String COLUMN_TonnageRebIncl = "COLUMN_TonnageRebIncl";
    public static final String COLUMN_Track2Data = "COLUMN_Track2Data";
    public static final String COLUMN_TradingBranch = "_TradingBranch";
    public static final String COLUMN_TransRef = "_TransRef";
    public static final String COLUMN_TransactionTypeId = "COLUMN_TransactionTypeId";
    public static final String COLUMN_Transport = "_Transport";
    public static final String COLUMN_Tt = "COLUMN_Tt";
    public static final String COLUMN_TxTpType = "_TxTpType";
    public static final String COLUMN_UFIELD1 = "_UFIELD1";
    public static final String COLUMN_UFIELD2 = "_UFIELD2";
    public static final String COLUMN_UFIELD3 = "_UFIELD3";
    public static final String COLUMN_UFIELD4 = "_UFIELD4";
    public static final String COLUMN_UNALLOCATED = "_UNALLOCATED";
    public static final String COLUMN_UNIPin = "_UNIPin";
    public static final String COLUMN_UNITS = "_UNITS";
    public static final String COLUMN_UNLOCKKEY = "COLUMN_UNLOCKKEY";
    public static final String COLUMN_UNPACKED = "COLUMN_UNPACKED";
    public static final String COLUMN_URL = "_URL";
    public static final String COLUMN_USERCODE = "_usercode";
    public static final String COLUMN_USERGROUP = "_usergroup";
    public static final String COLUMN_UniqueID = "_UniqueID";
    public static final String COLUMN_UserID = "COLUMN_UserID";
    public static final String COLUMN_Utility = "COLUMN_Utility";
    /**
     * This lowercase value names the _value column of BLUEVOUCHER. SQLite column names are
     * case-insensitive, so "_VALUE" would reach the same column.
     */
    public static final String COLUMN_VALUE = "_value";
    public static final String COLUMN_VALUE1 = "_VALUE1";
    public static final String COLUMN_VALUE2 = "_VALUE2";
    public static final String COLUMN_VALUE3 = "_VALUE3";
    public static final String COLUMN_VALUE4 = "_VALUE4";
    public static final String COLUMN_VALUE5 = "_VALUE5";
    public static final String COLUMN_VARIANTCODE = "_VARIANTCODE";
    public static final String COLUMN_VARIANTPROMO = "_VARIANTPROMO";
    public static final String COLUMN_VARPROMTYPE = "COLUMN_VARPROMTYPE";
    public static final String COLUMN_VAT = "COLUMN_VAT";
    public static final String COLUMN_VATCODE = "_VATCODE";
    public static final String COLUMN_VATINDICATOR = "_VATINDICATOR";
    /**
     * COLUMN_VATNO, COLUMN_VATNUMBER and COLUMN_VatNo hold three different names. Of these, only
     * "COLUMN_VatNo" appears in the tables here, in BLUE_MeterData.
     */
    public static final String COLUMN_VATNO = "_VATNO";
    public static final String COLUMN_VATNUMBER = "_VATNUMBER";
    public static final String COLUMN_VATRATE = "_VATRATE";
    public static final String COLUMN_VERSION = "_VERSION";
    public static final String COLUMN_VOUCHAMOUNT = "_VOUCHAMOUNT";
    public static final String COLUMN_VOUCHDATE = "_VOUCHDATE";
    public static final String COLUMN_VOUCHERBRANCH = "_VOUCHERBRANCH";
    public static final String COLUMN_VOUCHEREXPDATE = "_VOUCHEREXPDATE";
    public static final String COLUMN_VOUCHERKEY = "COLUMN_VOUCHERKEY";
    public static final String COLUMN_VOUCHERNO = "_VOUCHERNO";
    public static final String COLUMN_VOUCHERS = "_VOUCHERS";
    public static final String COLUMN_VOUCHERTXTP = "COLUMN_VOUCHERTXTP";
    public static final String COLUMN_VOUCHERTYPE = "_VOUCHERTYPE";
    public static final String COLUMN_VOUCHNAME = "_VOUCHNAME";
    public static final String COLUMN_Variant = "_Variant";
    public static final String COLUMN_VatNo = "COLUMN_VatNo";
    public static final String COLUMN_Virtualcard = "COLUMN_Virtualcard";
    public static final String COLUMN_VoucherDiscount = "_VoucherDiscount";
    public static final String COLUMN_WEBSITE = "_WEBSITE";
    public static final String COLUMN_WEIGHT = "_WEIGHT";
    public static final String COLUMN_WH = "_WH";
    public static final String COLUMN_WHNAME = "COLUMN_WHNAME";
    public static final String COLUMN_Wallets = "_Wallets";
    public static final String COLUMN_WeightedItem = "_WeightedItem";
    public static final String COLUMN_X = "COLUMN_X";
    public static final String COLUMN_Y = "COLUMN_Y";

    /**
     * The string holds three statements separated by semicolons: the table, then two indexes on
     * it, which must follow the table. Only the table clause has "if not exists", so running the
     * whole string again once the indexes exist fails at the first CREATE INDEX. UNIQUE (_recid,
     * _manufacture) with ON CONFLICT REPLACE deletes the clashing row before inserting. For
     * example, inserting recid "A" for manufacture "M" twice leaves one row, and when _UniqueID is
     * left out it gets a fresh value, because AUTOINCREMENT never reuses ids. SQLite counts NULLs
     * as distinct in a UNIQUE constraint, so rows with a null _manufacture never replace each
     * other and can repeat. Here _recid is text, while the other tables use _recid as an integer
     * key.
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
     * The table is followed by three index statements, with the same rule about running it twice.
     * SQLite does not enforce VARCHAR lengths, so a _co longer than 10 characters is stored whole
     * rather than cut or rejected.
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
     * The columns are the same as DOCBLUEPINS without _categorycode and _categorydesc, and no
     * index is created. _AMOUNT has text affinity, so ordering and comparing on it works on text:
     * "10.00" sorts before "9.00". _TransRef and _Ref are declared INT and take integer affinity.
     * Every column without a constraint accepts null.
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
     * The trailing "null" on each column only restates SQLite's default of allowing nulls. The
     * index has _docno as its leading column, so it helps lookups that filter on _docno, alone or
     * together with _TXTP and then _TransRef.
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
     * FLOAT columns take REAL affinity, so amounts are stored as binary floating point. A value
     * such as 0.1 is not exact, and sums over many rows can differ from the decimal total by small
     * fractions. Unit, cost-per-unit and sort-order fields are VARCHAR, so they keep text affinity
     * and sort as text, where "10" comes before "9". _docno is VARCHAR(10) here and VARCHAR(50) in
     * the pin tables, but neither length is enforced. Column names keep the COLUMN_ prefix,
     * matching constants such as COLUMN_Track2Data. The index leads with _co and _branch, so it
     * serves lookups that filter on those first.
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

}
