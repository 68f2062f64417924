package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.VIPMembers;

import org.json.JSONObject;

// Static converters that turn a JSONObject into the matching model object,
// reading each field by its JSON key through Utils.
public class JSONObjectConvert {
    /**
     * Builds a ComboItem for a line of business, with RECID as recid, DESCRIPTION as title and
     * BUSLINECODE as subtext1; returns null when given null.
     */
    public static ComboItem JSON2SVMLOB(JSONObject jsonObject){
        if(jsonObject != null) {
            ComboItem record = new ComboItem();
            record.recid     = (Utils.JSON_Int(jsonObject, "RECID"));
            record.title     = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.subtext1 = (Utils.JSON_String(jsonObject, "BUSLINECODE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds a timesheet category record from its JSON row; returns null when given null.
     */
    public static SVMTIMESHEETCATS JSON2SVMTIMESHEETCAT(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTIMESHEETCATS record = new SVMTIMESHEETCATS();
            record.RecID        = (Utils.JSON_Int(jsonObject, "RECID"));
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.CatCode      = (Utils.JSON_String(jsonObject, "CATCODE"));
            record.Description  = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.BusLineCode  = (Utils.JSON_String(jsonObject, "BUSLINECODE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds a full timesheet entry, including the technician, bill code, customer and audit (DTO)
     * fields carried with it; returns null when given null.
     */
    public static SVMTimeSheet JSON2SVMTIMESHEET(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTimeSheet record = new SVMTimeSheet();
            record.RecID         = (Utils.JSON_Int(jsonObject, "RECID"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.Notes         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.DateLogged    = (Utils.JSON_String(jsonObject, "DATELOGGED"));
            record.TimeLogged    = (Utils.JSON_String(jsonObject, "TIMELOGGED"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.BillCode      = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.BillCodeName  = (Utils.JSON_String(jsonObject, "BILLCODENAME"));
            record.Category      = (Utils.JSON_String(jsonObject, "CATEGORY"));
            record.CategoryName  = (Utils.JSON_String(jsonObject, "CATEGORYNAME"));
            record.Account       = (Utils.JSON_String(jsonObject, "ACCOUNT"));
            record.Name          = (Utils.JSON_String(jsonObject, "NAME"));
            record.DateStarted   = (Utils.JSON_String(jsonObject, "DATESTARTED"));
            record.TimeStarted   = (Utils.JSON_String(jsonObject, "TIMESTARTED"));
            record.DateComplete  = (Utils.JSON_String(jsonObject, "DATECOMPLETE"));
            record.TimeComplete  = (Utils.JSON_String(jsonObject, "TIMECOMPLETE"));
            // HOURS is the only timesheet field read as a number apart from the record keys and
            // the rate; dates and times stay as the strings the JSON carries.
            record.Hours         = (Utils.JSON_Float(jsonObject, "HOURS"));
            record.DTODate       = (Utils.JSON_String(jsonObject, "DTODATE"));
            record.DTOTime       = (Utils.JSON_String(jsonObject, "DTOTIME"));
            record.DTOUser       = (Utils.JSON_String(jsonObject, "DTOUSER"));
            record.DTOMacID      = (Utils.JSON_String(jsonObject, "DTOMACID"));
            record.TECHPHONE     = (Utils.JSON_String(jsonObject, "TECHPHONE"));
            record.TECHEMAIL     = (Utils.JSON_String(jsonObject, "TECHEMAIL"));
            record.LOBCODE       = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME       = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.JobType       = (Utils.JSON_String(jsonObject, "JOBTYPE"));
            record.JobTypeName   = (Utils.JSON_String(jsonObject, "JOBTYPENAME"));
            record.Contact   = (Utils.JSON_String(jsonObject, "CONTACT"));
            record.Cellphone   = (Utils.JSON_String(jsonObject, "CELLPHONE"));
            // TOTALHOURS is read as a string, while HOURS above is read as a float; a caller that
            // wants to add totals must parse this value itself.
            record.TotalHours   = (Utils.JSON_String(jsonObject, "TOTALHOURS"));
            record.BILLCODEGROUP   = (Utils.JSON_String(jsonObject, "BILLCODEGROUP"));
            record.BILLCODEGROUPNAME   = (Utils.JSON_String(jsonObject, "BILLCODEGROUPNAME"));
            // BILLCODERATE is read as a float here, whereas the job details converter reads the
            // same key as a double.
            record.BILLCODERATE   = (Utils.JSON_Float(jsonObject, "BILLCODERATE"));

            return record;
        } else
            return null;
    }

    /**
     * Builds a technician bill code record; the tax rate and rate are read as doubles so they can
     * be used directly in price sums; returns null when given null.
     */
    public static SVMTechBillCodes JSON2SVMTECHBILL(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTechBillCodes record = new SVMTechBillCodes();
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch       = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.StockCode    = (Utils.JSON_String(jsonObject, "STOCKCODE"));
            record.BillCode     = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.TravelCode     = (Utils.JSON_String(jsonObject, "TRAVELCODE"));
            record.LinkCode     = (Utils.JSON_String(jsonObject, "LINKCODE"));
            record.TechCode     = (Utils.JSON_String(jsonObject, "TECHCODE"));
            // TRAVELCODE is read a second time into the same field, so this assignment leaves
            // TravelCode exactly as it was after the earlier read.
            record.TravelCode     = (Utils.JSON_String(jsonObject, "TRAVELCODE"));
            record.StockType    = (Utils.JSON_String(jsonObject, "STOCKTYPE"));
            // The JSON keys end in 1 and 2 while the fields end in 01 and 02; renaming one side
            // means updating this mapping by hand.
            record.Description01    = (Utils.JSON_String(jsonObject, "DESCRIPTION1"));
            record.Description02    = (Utils.JSON_String(jsonObject, "DESCRIPTION2"));
            record.TaxDesc    = (Utils.JSON_String(jsonObject, "TAXDESC"));
            record.VATCode    = (Utils.JSON_String(jsonObject, "VATCODE"));
            record.TaxRate    = (Utils.JSON_Double(jsonObject, "TAXRATE"));
            record.Rate    = (Utils.JSON_Double(jsonObject, "RATE"));
            record.TravelBillable    = (Utils.JSON_String(jsonObject, "TRAVELBILLABLE"));
            // The JSON key BILLDESC fills CodeDescription, so the field name does not follow the
            // key, unlike most of the fields in this class.
            record.CodeDescription    = (Utils.JSON_String(jsonObject, "BILLDESC"));

            return record;
        } else
            return null;
    }

    /**
     * Builds one job detail line; JOBNO together with LINENUMBER place the line within its job,
     * and quantity and prices are read as doubles; returns null when given null.
     */
    public static SVMJobDetails JSON2SVMDETAILS(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMJobDetails record = new SVMJobDetails();
            // LINES is read here as well as on the job header, so each detail row carries the line
            // count the server sent with it.
            record.LINES         = (Utils.JSON_Int(jsonObject, "LINES"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.LineNumber    = (Utils.JSON_Int(jsonObject, "LINENUMBER"));
            record.StockCode     = (Utils.JSON_String(jsonObject, "STOCKCODE"));
            record.BillCode      = (Utils.JSON_String(jsonObject, "BILLCODE"));
            record.LinkCode      = (Utils.JSON_String(jsonObject, "LINKCODE"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.SerialNo      = (Utils.JSON_String(jsonObject, "SERIALNO"));
            record.Description1  = (Utils.JSON_String(jsonObject, "DESCRIPTION1"));
            record.Description2 = (Utils.JSON_String(jsonObject, "DESCRIPTION2"));
            // The field is lowercase quantity, unlike the other fields of this record.
            record.quantity          = (Utils.JSON_Double(jsonObject, "QUANTITY"));
            record.PriceExcl     = (Utils.JSON_Double(jsonObject, "PRICEEXCL"));
            record.PriceIncl     = (Utils.JSON_Double(jsonObject, "PRICEINCL"));
            record.TimeBillable  = (Utils.JSON_String(jsonObject, "TIMEBILLABLE"));
            record.TimeNonBillable  = (Utils.JSON_String(jsonObject, "TIMENONBILLABLE"));
            record.TimeTotal     = (Utils.JSON_String(jsonObject, "TIMETOTAL"));
            record.TravelBillable    = (Utils.JSON_String(jsonObject, "TRAVELBILLABLE"));
            record.Notes         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.LOBCODE       = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME       = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.BillCodeRate = (Utils.JSON_Double(jsonObject, "BILLCODERATE"));
            record.TaxRate = (Utils.JSON_Double(jsonObject, "TAXRATE"));
            record.TRANDATE   = (Utils.JSON_String(jsonObject, "TRANDATE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds a job header record, including status, priority, customer contact, schedule and
     * completion fields; returns null when given null.
     */
    public static SVMJobHeader JSON2SVMHEADER(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMJobHeader record = new SVMJobHeader();
            record.RecID         = (Utils.JSON_Int(jsonObject, "RECID"));
            record.LINES         = (Utils.JSON_Int(jsonObject, "LINES"));
            record.CO            = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch        = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.JobNo         = (Utils.JSON_Int(jsonObject, "JOBNO"));
            record.JobType       = (Utils.JSON_String(jsonObject, "JOBTYPE"));
            record.JobTypeName   = (Utils.JSON_String(jsonObject, "JOBTYPENAME"));
            record.TechCode      = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName      = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.TechPhone     = (Utils.JSON_String(jsonObject, "TECHPHONE"));
            record.TechEmail     = (Utils.JSON_String(jsonObject, "TECHEMAIL"));
            record.Description = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            record.NOTES         = (Utils.JSON_String(jsonObject, "NOTES"));
            record.DateLogged    = (Utils.JSON_String(jsonObject, "DATELOGGED"));
            record.TimeLogged    = (Utils.JSON_String(jsonObject, "TIMELOGGED"));
            record.LogMethod     = (Utils.JSON_String(jsonObject, "LOGMETHOD"));
            record.LogMethodName = (Utils.JSON_String(jsonObject, "LOGMETHODNAME"));
            record.Status         = (Utils.JSON_String(jsonObject, "STATUS"));
            record.Reference      = (Utils.JSON_String(jsonObject, "REFERENCE"));
            record.StatusName     = (Utils.JSON_String(jsonObject, "STATUSNAME"));
            // PRIORITY is read as an int, so a priority sent as text only comes through in
            // whatever form Utils.JSON_Int makes of it.
            record.Priority       = (Utils.JSON_Int(jsonObject, "PRIORITY"));
            record.Account        = (Utils.JSON_String(jsonObject, "ACCOUNT"));
            record.Name           = (Utils.JSON_String(jsonObject, "NAME"));
            record.Contact        = (Utils.JSON_String(jsonObject, "CONTACT"));
            record.ContactPhone   = (Utils.JSON_String(jsonObject, "CONTACTPHONE"));
            record.ContactEmail   = (Utils.JSON_String(jsonObject, "CONTACTEMAIL"));
            record.LOBCODE        = (Utils.JSON_String(jsonObject, "LOBCODE"));
            record.LOBNAME        = (Utils.JSON_String(jsonObject, "LOBNAME"));
            record.SCHEDULEDATE   = (Utils.JSON_String(jsonObject, "SCHEDULEDATE"));
            record.SCHEDULETIME   = (Utils.JSON_String(jsonObject, "SCHEDULETIME"));
            // TIMECOMPLETED and TIMECOMPLETE are separate keys mapped to separate fields; they are
            // not aliases of each other here.
            record.TimeCompleted   = (Utils.JSON_String(jsonObject, "TIMECOMPLETED"));
            record.TimeBillable   = (Utils.JSON_String(jsonObject, "TIMEBILLABLE"));
            record.TimeNonBillable   = (Utils.JSON_String(jsonObject, "TIMENONBILLABLE"));
            record.TimeTotal   = (Utils.JSON_String(jsonObject, "TIMETOTAL"));
            record.TxTp   = (Utils.JSON_String(jsonObject, "TXTP"));
            record.DocNo   = (Utils.JSON_String(jsonObject, "DOCNO"));
            record.DateComplete   = (Utils.JSON_String(jsonObject, "DATECOMPLETE"));
            record.TimeComplete   = (Utils.JSON_String(jsonObject, "TIMECOMPLETE"));


            return record;
        } else
            return null;
    }

    /**
     * Builds a technician master record, linking the technician code to GENESISUSERCODE; returns
     * null when given null.
     */
    public static SVMTechMaster JSON2SVMTECHMSTER(JSONObject jsonObject){
        if(jsonObject != null) {
            SVMTechMaster record = new SVMTechMaster();
            record.CO    = (Utils.JSON_String(jsonObject, "CO"));
            record.Branch   = (Utils.JSON_String(jsonObject, "BRANCH"));
            record.TechCode   = (Utils.JSON_String(jsonObject, "TECHCODE"));
            record.TechName   = (Utils.JSON_String(jsonObject, "TECHNAME"));
            record.ShortName   = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            record.CellPhone   = (Utils.JSON_String(jsonObject, "CELLPHONE"));
            record.EMailAddy    = (Utils.JSON_String(jsonObject, "EMAILADDY"));
            record.GenesisUserCode    = (Utils.JSON_String(jsonObject, "GENESISUSERCODE"));
            return record;
        } else
            return null;
    }

    /**
     * Builds an area code combo entry; street and box postal codes go to subtext1 and subtext2;
     * returns null when given null.
     */
    public static ComboItem JSON2AREA_CODES(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "POSTCODESTR"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "POSTCODEBOX"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext4 = (Utils.JSON_String(jsonObject, "SUBURB"));
            // The title is built from the area and suburb, so a missing value appears in the text
            // as whatever Utils.JSON_String returned for it; a null result would print as "null",
            // e.g. "null - Sea Point".
            comboItem.title = comboItem.subtext3 + " - " + comboItem.subtext4;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a debtor area combo entry; returns null when given null.
     */
    public static ComboItem JSON2DEBAREA(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "SUBURB"));
            // The title joins the area code and its description with " - ", e.g. AREA "07" and
            // DESCRIPTION "North" give "07 - North"; SUBURB is kept in subtext3 but is not part of
            // the title.
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a debtor region combo entry; returns null when given null.
     */
    public static ComboItem JSON2DEBREGION(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "REGION"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "AREA"));
            comboItem.subtext4 = (Utils.JSON_String(jsonObject, "PROVINCE"));
            // The title uses only the region code and its description; AREA and PROVINCE are kept
            // in subtext3 and subtext4 for callers but are not shown in the title.
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a VIP category combo entry from its code and description; returns null when given
     * null.
     */
    public static ComboItem JSON2POSVIPCATEGORY(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "VIPCATCODE"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "DESCRIPTION"));
            // The category code goes first in the title, so a list sorted by title is ordered by
            // code and then by description.
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a VIP store combo entry from a branch row; returns null when given null.
     */
    public static ComboItem JSON2POSVIPSTORE(JSONObject jsonObject) {
        if(jsonObject != null) {
            ComboItem comboItem = new ComboItem();
            comboItem.subtext1 = (Utils.JSON_String(jsonObject, "BRANCH"));
            comboItem.subtext2 = (Utils.JSON_String(jsonObject, "BRNAME"));
            comboItem.subtext3 = (Utils.JSON_String(jsonObject, "CO"));
            // The store title is the branch code and branch name, e.g. "001 - Main"; the company
            // code rides along in subtext3 so a caller can tell which company a branch belongs to.
            comboItem.title = comboItem.subtext1 + " - " + comboItem.subtext2;
            return comboItem;
        } else {
            return null;
        }
    }

    /**
     * Builds a VIP member record; the point balances and swipe count are read as ints and every
     * other field as a string; returns null when given null.
     */
    public static VIPMembers JSON2VIP_MEM(JSONObject jsonObject){
        if(jsonObject != null) {
            VIPMembers record = new VIPMembers();
            record.RecID        = (Utils.JSON_Int(jsonObject, "RECID"));
            record.VIPNo        = (Utils.JSON_String(jsonObject, "VIPNO"));
            record.CO           = (Utils.JSON_String(jsonObject, "CO"));
            record.SourceBranch = (Utils.JSON_String(jsonObject, "SOURCEBRANCH"));
            record.VIPCardNo    = (Utils.JSON_String(jsonObject, "VIPCARDNO"));
            record.Name         = (Utils.JSON_String(jsonObject, "NAME"));
            record.Title        = (Utils.JSON_String(jsonObject, "TITLE"));
            record.Address1     = (Utils.JSON_String(jsonObject, "ADDRESS1"));
            record.Address2     = (Utils.JSON_String(jsonObject, "ADDRESS2"));
            record.Address3     = (Utils.JSON_String(jsonObject, "ADDRESS3"));
            record.Address4     = (Utils.JSON_String(jsonObject, "ADDRESS4"));
            record.PostCode     = (Utils.JSON_String(jsonObject, "POSTCODE"));
            record.CellNo       = (Utils.JSON_String(jsonObject, "CELLNO"));
            record.Telephone    = (Utils.JSON_String(jsonObject, "TELEPHONE"));
            record.EMail        = (Utils.JSON_String(jsonObject, "EMAIL"));
            record.DateJoined   = (Utils.JSON_String(jsonObject, "DATEJOINED"));
            record.BirthDate    = (Utils.JSON_String(jsonObject, "BIRTHDATE"));
            record.IDNo         = (Utils.JSON_String(jsonObject, "IDNO"));
            record.Gender           = (Utils.JSON_String(jsonObject, "GENDER"));
            record.Status      = (Utils.JSON_String(jsonObject, "STATUS"));
            record.VIPPackCode  = (Utils.JSON_String(jsonObject, "VIPPACKCODE"));
            record.VIPGradeCode = (Utils.JSON_String(jsonObject, "VIPGRADECODE"));
            record.VendorCardNo = (Utils.JSON_String(jsonObject, "VENDORCARDNO"));
            record.DEBAccount   = (Utils.JSON_String(jsonObject, "DEBACCOUNT"));
            record.Area         = (Utils.JSON_String(jsonObject, "AREA"));
            // Points and swipes are whole numbers, so a fractional value in the JSON only comes
            // through in whatever form Utils.JSON_Int makes of it.
            record.BALANCE_POINTS    = (Utils.JSON_Int(jsonObject, "BALANCE_POINTS"));
            record.GAIN_POINTS    = (Utils.JSON_Int(jsonObject, "GAIN_POINTS"));
            record.SWIPES    = (Utils.JSON_Int(jsonObject, "SWIPES"));

            return record;
        } else
            return null;

    }

    /**
     * Builds a branch record, including address lines, contact details and the loyalty flag;
     * returns null when given null.
     */
    public static SysBranch JSON2BRANCH(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysBranch branch = new SysBranch();
            branch.recID    = (Utils.JSON_Int(jsonObject, "RECID"));
            branch.Branch    = (Utils.JSON_String(jsonObject, "BRANCH"));
            branch.CO    = (Utils.JSON_String(jsonObject, "CO"));
            branch.BRName    = (Utils.JSON_String(jsonObject, "BRNAME"));
            branch.ShortName    = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            branch.BRBusAddress1    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS1"));
            branch.BRBusAddress2    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS2"));
            branch.BRBusAddress3    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS3"));
            branch.BRBusAddress4    = (Utils.JSON_String(jsonObject, "BRBUSADDRESS4"));
            branch.BRTel    = (Utils.JSON_String(jsonObject, "BRTEL"));
            branch.BRFax    = (Utils.JSON_String(jsonObject, "BRFAX"));
            branch.BREmail    = (Utils.JSON_String(jsonObject, "BREMAIL"));
            branch.BranchCategory    = (Utils.JSON_String(jsonObject, "BRANCHCATEGORY"));
            branch.BranchType    = (Utils.JSON_String(jsonObject, "BRANCHTYPE"));
            // LOYALTY is kept as a string flag, not a boolean, so callers compare it as text.
            branch.Loyalty    = (Utils.JSON_String(jsonObject, "LOYALTY"));
            return branch;
        } else
            return null;

    }

    /**
     * Builds a transaction type record; DrCr, ApplyTax and AllowGL are kept as string flags;
     * returns null when given null.
     */
    public static SysTxTp JSON2TXTP(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysTxTp txtp = new SysTxTp();
            txtp.RecID    = (Utils.JSON_Int(jsonObject, "RECID"));
            txtp.ModCode    = (Utils.JSON_String(jsonObject, "MODCODE"));
            txtp.TxTp    = (Utils.JSON_String(jsonObject, "TXTP"));
            txtp.TxTpDesc    = (Utils.JSON_String(jsonObject, "TXTPDESC"));
            txtp.DrCr    = (Utils.JSON_String(jsonObject, "DRCR"));
            txtp.ApplyTax    = (Utils.JSON_String(jsonObject, "APPLYTAX"));
            txtp.ALLOWDISCOUNT    = (Utils.JSON_String(jsonObject, "ALLOWDISCOUNT"));
            txtp.AllowGL    = (Utils.JSON_String(jsonObject, "ALLOWGL"));
            txtp.TxTpType    = (Utils.JSON_String(jsonObject, "TXTPTYPE"));

            return txtp;
        } else
            return null;

    }

    /**
     * Builds a company record, including address, VAT and registration numbers; returns null when
     * given null.
     */
    public static SysCompany JSON2COMPANY(JSONObject jsonObject) {
        if(jsonObject != null) {
            SysCompany company = new SysCompany();
            company.recID    = (Utils.JSON_Int(jsonObject, "RECID"));
            company.CO    = (Utils.JSON_String(jsonObject, "CO"));
            company.CONAME    = (Utils.JSON_String(jsonObject, "CONAME"));
            company.ShortName    = (Utils.JSON_String(jsonObject, "SHORTNAME"));
            company.COBUSADDRESS1    = (Utils.JSON_String(jsonObject, "COBUSADDRESS1"));
            company.COBUSADDRESS2    = (Utils.JSON_String(jsonObject, "COBUSADDRESS2"));
            company.COBUSADDRESS3    = (Utils.JSON_String(jsonObject, "COBUSADDRESS3"));
            company.COBUSADDRESS4    = (Utils.JSON_String(jsonObject, "COBUSADDRESS4"));
            company.COPHONE    = (Utils.JSON_String(jsonObject, "COPHONE"));
            company.COFAX    = (Utils.JSON_String(jsonObject, "COFAX"));
            company.COEMAIL    = (Utils.JSON_String(jsonObject, "COEMAIL"));
            company.COVATNO    = (Utils.JSON_String(jsonObject, "COVATNO"));
            company.COREGNO    = (Utils.JSON_String(jsonObject, "COREGNO"));
            company.COGroup    = (Utils.JSON_String(jsonObject, "COGROUP"));

            return company;
        } else
            return null;

    }

}
