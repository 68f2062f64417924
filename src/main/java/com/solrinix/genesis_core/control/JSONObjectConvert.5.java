package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBTxan;

import org.json.JSONObject;

/**
 * Maps JSON records into CRDMASTER, DEBTxan, DEBBalance and DEBMaster objects, one field at a
 * time. Every field is read through the Utils.JSON_String, JSON_Float or JSON_Int helpers, so what
 * a missing key or a wrongly typed value turns into is decided there, not here. Each method
 * returns null for a null JSONObject, so callers must check the result before using it.
 */
public class JSONObjectConvert {

    /**
     * Builds a CRDMASTER from one creditor record. Keys are looked up in upper case, apart from
     * "OrderMandatory", so a key in another case does not fill its field. Changing a key string
     * here changes which JSON field fills the model, because nothing else links the two names.
     */
    public static CRDMASTER JSON2CREDITOR(JSONObject param) {
        if (param != null) {
            CRDMASTER crdobj = new CRDMASTER();

            crdobj.CO = Utils.JSON_String(param, "CO");
            crdobj.Branch = Utils.JSON_String(param, "BRANCH");
            crdobj.ACCOUNT = Utils.JSON_String(param, "ACCOUNT");
            crdobj.CrossOrder = Utils.JSON_String(param, "CROSSORDER");

            crdobj.NAME = Utils.JSON_String(param, "NAME");
            crdobj.VATNUMBER = Utils.JSON_String(param, "VATNUMBER");

            crdobj.BUSADDRESS1 = Utils.JSON_String(param, "BUSADDRESS1");
            crdobj.BUSADDRESS2 = Utils.JSON_String(param, "BUSADDRESS2");
            crdobj.BUSADDRESS3 = Utils.JSON_String(param, "BUSADDRESS3");
            crdobj.BUSADDRESS4 = Utils.JSON_String(param, "BUSADDRESS4");
            crdobj.BUSPOSTCODE = Utils.JSON_String(param, "BUSPOSTCODE");

            crdobj.POSTADDRESS1 = Utils.JSON_String(param, "POSTADDRESS1");
            crdobj.POSTADDRESS2 = Utils.JSON_String(param, "POSTADDRESS2");
            crdobj.POSTADDRESS3 = Utils.JSON_String(param, "POSTADDRESS3");
            crdobj.POSTADDRESS4 = Utils.JSON_String(param, "POSTADDRESS4");
            crdobj.POSTCODE = Utils.JSON_String(param, "POSTCODE");

            crdobj.TELEPHONE2 = Utils.JSON_String(param, "TELEPHONE2");

            crdobj.FAX = Utils.JSON_String(param, "FAX");
            crdobj.EMAIL = Utils.JSON_String(param, "EMAIL");
            crdobj.CELLPHONE = Utils.JSON_String(param, "CELLPHONE");
            crdobj.BILLTOACCOUNT = Utils.JSON_String(param, "BILLTOACCOUNT");
            crdobj.CONTACT = Utils.JSON_String(param, "CONTACT");
            crdobj.ACCOUNTTYPE = Utils.JSON_String(param, "ACCOUNTTYPE");
            crdobj.TELEPHONE = Utils.JSON_String(param, "TELEPHONE");
            crdobj.VATINDICATOR = Utils.JSON_String(param, "VATINDICATOR");

            crdobj.ALLOWRETURNS = Utils.JSON_String(param, "ALLOWRETURNS");

            crdobj.STATUS = Utils.JSON_String(param, "STATUS");
            crdobj.Admin = Utils.JSON_String(param, "ADMIN");
            crdobj.BANKACCNAME = Utils.JSON_String(param, "BANKACCNAME");
            crdobj.BANKACCNO = Utils.JSON_String(param, "BANKACCNO");
            crdobj.BANKBRANCHCODE = Utils.JSON_String(param, "BANKBRANCHCODE");
            crdobj.BANKBRANCHNAME = Utils.JSON_String(param, "BANKBRANCHNAME");
            crdobj.BANKNAME = Utils.JSON_String(param, "BANKNAME");
            crdobj.BankAuth = Utils.JSON_String(param, "BANKAUTH");
            crdobj.BankAuthBy = Utils.JSON_String(param, "BANKAUTHBY");
            // BALANCE is one of the few creditor values read as a float. The others are
            // BCADJFACTOR, CRLIMIT, DEFAULTGP, DELIVERYBALANCE, MONTHEND, TERMDISCOUNT and
            // TERMFROMVALUE. All the rest are read as strings, even where the name suggests a
            // number.
            crdobj.BALANCE = Utils.JSON_Float(param, "BALANCE");
            crdobj.BankUpdBy = Utils.JSON_String(param, "BANKUPDBY");
            crdobj.BUYER = Utils.JSON_String(param, "BUYER");
            crdobj.COMMSMTHD = Utils.JSON_String(param, "COMMSMTHD");

            crdobj.CATEGORY = Utils.JSON_String(param, "CATEGORY");
            crdobj.CATEGORY2 = Utils.JSON_String(param, "CATEGORY2");

            crdobj.BCAdjFactor = Utils.JSON_Float(param, "BCADJFACTOR");
            crdobj.BCAdjFrom = Utils.JSON_String(param, "BCADJFROM");
            crdobj.BCAdjTo = Utils.JSON_String(param, "BCADJTO");
            crdobj.BCPriceIncr = Utils.JSON_String(param, "BCPRICEINCR");
            crdobj.CALMONTH = Utils.JSON_String(param, "CALMONTH");
            crdobj.CRDSELITEMS = Utils.JSON_String(param, "CRDSELITEMS");
            crdobj.CRLIMIT = Utils.JSON_Float(param, "CRLIMIT");
            crdobj.GRVCREDPOST = Utils.JSON_String(param, "GRVCREDPOST");
            crdobj.CURRENCY = Utils.JSON_String(param, "CURRENCY");
            crdobj.DCSUPPLIER = Utils.JSON_String(param, "DCSUPPLIER");
            crdobj.DEBACCOUNT = Utils.JSON_String(param, "DEBACCOUNT");
            crdobj.DefaultGP = Utils.JSON_Float(param, "DEFAULTGP");
            crdobj.DELIVERYBALANCE = Utils.JSON_Float(param, "DELIVERYBALANCE");
            crdobj.DESTCO = Utils.JSON_String(param, "DESTCO");
            crdobj.DESTBRANCH = Utils.JSON_String(param, "DESTBRANCH");
            crdobj.PAYMTHD = Utils.JSON_String(param, "PAYMTHD");
            crdobj.GenesisAccNo = Utils.JSON_String(param, "GENESISACCNO");
            crdobj.GLNO = Utils.JSON_String(param, "GLNO");
            crdobj.GROUPCODE = Utils.JSON_String(param, "GROUPCODE");
            crdobj.GRVDOCTYPE = Utils.JSON_String(param, "GRVDOCTYPE");
            crdobj.GRVProcess = Utils.JSON_String(param, "GRVPROCESS");
            crdobj.GRVVATCalc = Utils.JSON_String(param, "GRVVATCALC");
            crdobj.GRVVATIND = Utils.JSON_String(param, "GRVVATIND");
            crdobj.MAINACCOUNT = Utils.JSON_String(param, "MAINACCOUNT");
            crdobj.MONTHEND = Utils.JSON_Float(param, "MONTHEND");
            crdobj.NOTEPAD = Utils.JSON_String(param, "NOTEPAD");
            // This key is read in mixed case, unlike every other key in this class, so the JSON
            // must spell it "OrderMandatory" exactly.
            crdobj.OrderMandatory = Utils.JSON_String(param, "OrderMandatory");
            crdobj.REASON = Utils.JSON_String(param, "REASON");
            crdobj.SUPPACC = Utils.JSON_String(param, "SUPPACC");
            crdobj.TERMCODE = Utils.JSON_String(param, "TERMCODE");
            // TERMFROM is filled from the key "TERMFORM", not "TERMFROM". JSON2DEBTOR reads the
            // same key for TermFrom, so renaming it in one place and not the other makes the two
            // mappers disagree.
            crdobj.TERMFROM = Utils.JSON_String(param, "TERMFORM");
            crdobj.TERMDISCOUNT = Utils.JSON_Float(param, "TERMDISCOUNT");
            crdobj.TERMFROMTYPE = Utils.JSON_String(param, "TERMFROMTYPE");
            crdobj.TERMFROMVALUE = Utils.JSON_Float(param, "TERMFROMVALUE");
            crdobj.TRADE = Utils.JSON_String(param, "TRADE");

            return crdobj;
        } else return null;
    }

    /**
     * Builds a DEBTxan from one debtor transaction record. RECID, GLACCNO, TXNO, AP, GLTRACE and
     * DEALRANGEDAYS are read as ints and the money fields as floats. Dates such as TRANDATE,
     * PAYMENTDUE and POSTINGDATE are kept as the raw strings from the JSON, so no date parsing
     * happens here.
     */
    public static DEBTxan JSON2DEBTOR_TXAN(JSONObject param) {
        if (param != null) {
            DEBTxan data = new DEBTxan();

            data.RecID = Utils.JSON_Int(param, "RECID");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.SubAccount = Utils.JSON_String(param, "SUBACCOUNT");
            data.SourceBranch = Utils.JSON_String(param, "SOURCEBRANCH");
            data.GLAccNo = Utils.JSON_Int(param, "GLACCNO");
            data.TxNo = Utils.JSON_Int(param, "TXNO");
            data.TranDate = Utils.JSON_String(param, "TRANDATE");
            data.AP = Utils.JSON_Int(param, "AP");
            data.DocType = Utils.JSON_String(param, "DOCTYPE");
            data.DocNo = Utils.JSON_String(param, "DOCNO");
            data.Reference = Utils.JSON_String(param, "REFERENCE");
            data.TxTp = Utils.JSON_String(param, "TXTP");
            data.TxTpDesc = Utils.JSON_String(param, "TXTPDESC");
            data.Details = Utils.JSON_String(param, "DETAILS");
            data.Amount = Utils.JSON_Float(param, "AMOUNT");
            data.DrCr = Utils.JSON_String(param, "DRCR");
            data.VATAmount = Utils.JSON_Float(param, "VATAMOUNT");
            data.VATRate = Utils.JSON_Float(param, "VATRATE");
            data.VATCode = Utils.JSON_String(param, "VATCODE");
            data.Balance = Utils.JSON_Float(param, "BALANCE");
            data.DCurr = Utils.JSON_Float(param, "DCURR");
            // D030 through D180 and DOVER are read in the same order as in JSON2DEBBALANCE, with
            // DCURR before them. Adding an ageing field in one mapper without the other makes the
            // transaction and balance objects carry different sets of values.
            data.D030 = Utils.JSON_Float(param, "D030");
            data.D060 = Utils.JSON_Float(param, "D060");
            data.D090 = Utils.JSON_Float(param, "D090");
            data.D120 = Utils.JSON_Float(param, "D120");
            data.D150 = Utils.JSON_Float(param, "D150");
            data.D180 = Utils.JSON_Float(param, "D180");
            data.DOver = Utils.JSON_Float(param, "DOVER");
            data.BaseDocType = Utils.JSON_String(param, "BASEDOCTYPE");
            data.BaseDocNo = Utils.JSON_String(param, "BASEDOCNO");
            data.BaseDocDate = Utils.JSON_String(param, "BASEDOCDATE");
            data.Discount = Utils.JSON_Float(param, "DISCOUNT");
            data.DiscVATRate = Utils.JSON_Float(param, "DISCVATRATE");
            data.DiscVATAmount = Utils.JSON_Float(param, "DISCVATAMOUNT");
            data.TermCode = Utils.JSON_String(param, "TERMCODE");
            data.PaymentDue = Utils.JSON_String(param, "PAYMENTDUE");
            data.PaymentMethod = Utils.JSON_String(param, "PAYMENTMETHOD");
            data.PaymentRef = Utils.JSON_String(param, "PAYMENTREF");
            data.PaidAmount = Utils.JSON_Float(param, "PAIDAMOUNT");
            data.PaymentStatus = Utils.JSON_String(param, "PAYMENTSTATUS");
            // The field Previouspost is filled from the key "PREVIOUSESPOST", so the key and the
            // field name differ. Keep the key as written unless the JSON producer changes too.
            data.Previouspost = Utils.JSON_String(param, "PREVIOUSESPOST");
            data.Gltrace = Utils.JSON_Int(param, "GLTRACE");
            data.TargetdocType = Utils.JSON_String(param, "TARGETDOCTYPE");
            data.TargetDocNo = Utils.JSON_String(param, "TARGETDOCNO");
            data.PaymentDate = Utils.JSON_String(param, "PAYMENTDATE");
            data.Notepad = Utils.JSON_String(param, "NOTEPAD");
            data.PaymentBank = Utils.JSON_String(param, "PAYMENTBANK");
            data.PostingDate = Utils.JSON_String(param, "POSTINGDATE");
            data.ProductionDate = Utils.JSON_String(param, "PRODUCTIONDATE");
            data.ReasonCode = Utils.JSON_String(param, "REASONCODE");
            data.DealRangeDays = Utils.JSON_Int(param, "DEALRANGEDAYS");

            return data;
        } else return null;
    }

    /**
     * Builds a DEBBalance from one balance record. This mapper fills the lower-case recID field,
     * while DEBTxan uses RecID, and both read the key "RECID". PDC is read as an int here, but
     * JSON2DEBTOR reads PDCS as a float.
     */
    public static DEBBalance JSON2DEBBALANCE(JSONObject param) {
        if (param != null) {
            DEBBalance data = new DEBBalance();

            data.recID = Utils.JSON_Int(param, "RECID");
            data.CO = Utils.JSON_String(param, "CO");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.AP = Utils.JSON_Int(param, "AP");
            data.DCurr = Utils.JSON_Float(param, "DCURR");
            data.D030 = Utils.JSON_Float(param, "D030");
            data.D060 = Utils.JSON_Float(param, "D060");
            data.D090 = Utils.JSON_Float(param, "D090");
            data.D120 = Utils.JSON_Float(param, "D120");
            data.D150 = Utils.JSON_Float(param, "D150");
            data.D180 = Utils.JSON_Float(param, "D180");
            data.DOver = Utils.JSON_Float(param, "DOVER");
            data.PDC = Utils.JSON_Int(param, "PDC");

            return data;
        } else return null;
    }

    /**
     * Builds a DEBMaster from one debtor record. Several values that the creditor mapper reads as
     * floats are read here as strings: TERMFROMVALUE, TERMDISCOUNT and MONTHEND. So the two master
     * objects do not share types for the same keys.
     */
    public static DEBMaster JSON2DEBTOR(JSONObject param) {
        if (param != null) {
            DEBMaster data = new DEBMaster();

            data.CO = Utils.JSON_String(param, "CO");
            data.Branch = Utils.JSON_String(param, "BRANCH");
            data.Account = Utils.JSON_String(param, "ACCOUNT");
            data.DebtorType = Utils.JSON_String(param, "DEBTORTYPE");
            data.Name = Utils.JSON_String(param, "NAME");
            data.TradeName = Utils.JSON_String(param, "TRADENAME");
            data.BusAddress1 = Utils.JSON_String(param, "BUSADDRESS1");
            data.BusAddress2 = Utils.JSON_String(param, "BUSADDRESS2");
            data.BusAddress3 = Utils.JSON_String(param, "BUSADDRESS3");
            data.BusAddress4 = Utils.JSON_String(param, "BUSADDRESS4");
            data.BusPostCode = Utils.JSON_String(param, "BUSPOSTCODE");
            data.PostAddress1 = Utils.JSON_String(param, "POSTADDRESS1");
            data.PostAddress2 = Utils.JSON_String(param, "POSTADDRESS2");
            data.PostAddress3 = Utils.JSON_String(param, "POSTADDRESS3");
            data.PostAddress4 = Utils.JSON_String(param, "POSTADDRESS4");
            data.PostCode = Utils.JSON_String(param, "POSTCODE");
            data.Telephone2 = Utils.JSON_String(param, "TELEPHONE2");
            data.Fax = Utils.JSON_String(param, "FAX");
            data.Email = Utils.JSON_String(param, "EMAIL");
            data.CellPhone = Utils.JSON_String(param, "CELLPHONE");
            data.IdNo = Utils.JSON_String(param, "IDNO");
            data.Contact = Utils.JSON_String(param, "CONTACT");
            data.AccountType = Utils.JSON_String(param, "ACCOUNTTYPE");
            data.SaleType = Utils.JSON_String(param, "SALETYPE");
            data.VATIndicator = Utils.JSON_String(param, "VATINDICATOR");
            data.Interest = Utils.JSON_String(param, "INTEREST");
            data.Status = Utils.JSON_String(param, "STATUS");
            data.MainAccount = Utils.JSON_String(param, "MAINACCOUNT");
            data.Reason = Utils.JSON_String(param, "REASON");
            // The credit limit key is "CREDITLIMIT" here but "CRLIMIT" in JSON2CREDITOR. Each
            // mapper expects its own spelling from its source.
            data.CreditLimit = Utils.JSON_Float(param, "CREDITLIMIT");
            data.LimitChk = Utils.JSON_String(param, "LIMITCHK");
            data.TermCode = Utils.JSON_String(param, "TERMCODE");
            data.Area = Utils.JSON_String(param, "AREA");
            data.Region = Utils.JSON_String(param, "REGION");
            data.Route = Utils.JSON_String(param, "ROUTE");
            data.Salesrep = Utils.JSON_String(param, "SALESREP");
            data.Category2 = Utils.JSON_String(param, "CATEGORY2");
            data.Balance = Utils.JSON_Float(param, "BALANCE");
            data.PriceCat = Utils.JSON_String(param, "PRICECAT");
            data.CostPlus = Utils.JSON_Float(param, "COSTPLUS");
            data.CostPlusF = Utils.JSON_Float(param, "COSTPLUSF");
            data.AllowPromo = Utils.JSON_String(param, "ALLOWPROMO");
            data.SellPlus = Utils.JSON_Float(param, "SELLPLUS");
            data.SellPlusPromo = Utils.JSON_String(param, "SELLPLUSPROMO");
            data.SellMinus = Utils.JSON_Float(param, "SELLMINUS");
            data.SellMinusPromo = Utils.JSON_String(param, "SELLMINUSPROMO");
            data.DeptPrice = Utils.JSON_String(param, "DEPTPRICE");
            data.LastPrice = Utils.JSON_String(param, "LASTPRICE");
            data.AltCode = Utils.JSON_String(param, "ALTCODE");
            data.CgsLimit = Utils.JSON_Float(param, "CGSLIMIT");
            data.CgsExpDT = Utils.JSON_String(param, "CGSEXPDT");
            data.CGSFile = Utils.JSON_String(param, "CGSFILE");
            data.Telephone = Utils.JSON_String(param, "TELEPHONE");
            data.VATNumber = Utils.JSON_String(param, "VATNUMBER");
            data.GroupType = Utils.JSON_String(param, "GROUPTYPE");
            data.PayMthd = Utils.JSON_String(param, "PAYMTHD");
            data.Currency = Utils.JSON_String(param, "CURRENCY");
            data.Category = Utils.JSON_String(param, "CATEGORY");
            data.GroupCode = Utils.JSON_String(param, "GROUPCODE");
            data.PartialOrders = Utils.JSON_String(param, "PARTIALORDERS");
            data.BankName = Utils.JSON_String(param, "BANKNAME");
            data.BankBranchName = Utils.JSON_String(param, "BANKBRANCHNAME");
            data.BankBranchCode = Utils.JSON_String(param, "BANKBRANCHCODE");
            data.BankAccNo = Utils.JSON_String(param, "BANKACCNO");
            data.BankAccName = Utils.JSON_String(param, "BANKACCNAME");
            data.CommsMthd = Utils.JSON_String(param, "COMMSMTHD");
            data.BankCheqLimit = Utils.JSON_Float(param, "BANKCHEQLIMIT");
            data.Inhouse = Utils.JSON_String(param, "INHOUSE");
            data.VIP = Utils.JSON_String(param, "VIP");
            data.TermFromValue = Utils.JSON_String(param, "TERMFROMVALUE");
            data.TermFromType = Utils.JSON_String(param, "TERMFROMTYPE");
            // TermFrom reads the key "TERMFORM", the same key JSON2CREDITOR uses for its TERMFROM
            // field.
            data.TermFrom = Utils.JSON_String(param, "TERMFORM");
            data.TermDiscount = Utils.JSON_String(param, "TERMDISCOUNT");
            data.MonthEnd = Utils.JSON_String(param, "MONTHEND");
            data.DefBranch = Utils.JSON_String(param, "DEFBRANCH");
            data.PDCs = Utils.JSON_Float(param, "PDCS");
            data.RentalIncl = Utils.JSON_Float(param, "RENTALINCL");
            data.Website = Utils.JSON_String(param, "WEBSITE");
            data.DestCO = Utils.JSON_String(param, "DESTCO");
            data.DestBranch = Utils.JSON_String(param, "DESTBRANCH");
            data.CORegNo = Utils.JSON_String(param, "COREGNO");
            data.DebDeal = Utils.JSON_String(param, "DEBDEAL");
            // Longitude and latitude are read as strings, so a caller that needs coordinates must
            // convert them itself.
            data.Longitude = Utils.JSON_String(param, "LONGITUDE");
            data.Latitude = Utils.JSON_String(param, "LATITUDE");
            data.Grading = Utils.JSON_String(param, "GRADING");
            data.TempCRLimit = Utils.JSON_Float(param, "TEMPCRLIMIT");
            data.LicenseExpAction = Utils.JSON_String(param, "LICENSEEXPACTION");
            data.CostPlusCode = Utils.JSON_String(param, "COSTPLUSCODE");
            data.PreAuthInd = Utils.JSON_String(param, "PREAUTHIND");

            return data;
        } else return null;
    }
}
