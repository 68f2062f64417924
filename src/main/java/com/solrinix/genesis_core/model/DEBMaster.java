/*
 * Holds one account record as public fields. Every String defaults to an empty string and every
 * float to 0, so a new instance can be read or concatenated without null checks. It also owns a
 * list of DEBDeals that starts empty and belongs to this instance alone. Only toString is
 * overridden, so equality and hashing are by object identity, and two records with the same
 * Account are never equal through equals.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DEBMaster implements Serializable {

    public int recID;
    public String CO = "";
    public String Branch = "";
    public String Account = "";
    public String DebtorType = "";
    public String Name = "";
    public String PreAuthInd = "";
    public String TradeName = "";
    public String BusAddress1 = "";
    public String BusAddress2 = "";
    public String BusAddress3 = "";
    public String BusAddress4 = "";
    public String BusPostCode = "";
    public String PostAddress1 = "";
    public String PostAddress2 = "";
    public String PostAddress3 = "";
    public String PostAddress4 = "";
    public String PostCode = "";
    public String Telephone2 = "";
    public String Fax = "";
    public String Email = "";
    public String CellPhone = "";
    public String IdNo = "";
    public String Contact = "";
    public String AccountType = "";
    public String SaleType = "";
    public String VATIndicator = "";
    /**
     * This field and the others marked Y/N hold a single-letter flag by convention only. Nothing
     * in this class checks or restricts the value stored.
     */
    public String Interest = "";         //Y/N
    public String Status = "";
    public String MainAccount = "";
    public String Reason = "";
    public String LimitChk = "";
    public String TermCode = "";
    public String Area = "";
    public String Region = "";
    public String Route = "";
    public String Salesrep = "";
    public String Category2 = "";
    public String PriceCat = "";
    public String AllowPromo = "";  //Y/N
    public String SellPlusPromo = "";
    public String SellMinusPromo = "";
    public String DeptPrice = "";
    public String LastPrice = "";
    public String AltCode = "";
    public String CgsExpDT = "";
    public String CGSFile = "";
    public String CreateDate = "";
    public String CreateTime = "";
    public String CreateUser = "";
    public String CreateMacID = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public String Notepad = "";
    public String Telephone = "";
    public String VATNumber = "";
    public String GroupType = "";
    public String PayMthd = "";
    public String Currency = "";
    public String Category = "";
    public String GroupCode = "";
    public String PartialOrders = "";   //Y/N
    public String BankName = "";
    public String BankBranchName = "";
    public String BankBranchCode = "";
    public String BankAccNo = "";
    public String BankAccName = "";
    public String CommsMthd = "";
    public String Inhouse = "";
    public String VIP = "";
    public String TermFromValue = "";
    public String TermFromType = "";
    public String TermFrom = "";
    public String TermDiscount = "";
    public String MonthEnd = "";
    public String DefBranch = "";
    public String Website = "";
    public String DestCO = "";
    public String DestBranch = "";
    public String CRDAccount = "";
    public String InterComp = "";
    public String Version = "";
    public String Consolidate = "";
    public String ItemPrice = "";
    public String CrmCode = "";
    public String MailInd = "";
    public String VendorNo = "";
    /**
     * The floats have no initialiser and take the default 0. Like every float here, they hold
     * about seven significant digits.
     */
    public float CgsLimit;
    public String CGSLimGranted = "";
    public String CORegNo = "";
    public String DebDeal = "";
    public String SMSInd = "";          //Y/N
    public String BlockReturns = "";    //Y/N
    public String ECommInd = "";        //Y/N
    public float TempCRLimit;
    public String StokvelInd = "";      //Y/N
    public String StokvelPswd = "";
    public String Distribution = "";
    public String Longitude = "";
    public String Latitude = "";
    public String Grading = "";
    public String TempCRLimitDate = "";
    public String CRMAccNo = "";
    public String LicenseNo = "";
    public String LicenseExpDate = "";
    public String ECommPswd = "";
    public String LicenseExpAction = "";
    public String CostPlusCode = "";
    /**
     * Stored as float, so a value such as 12345678.9f is held as 12345679.0.
     */
    public float CreditLimit;
    public float Balance;
    public float CostPlus;
    public float CostPlusF;
    public float BankCheqLimit;
    public float RentalIncl;
    public float SellMinus;
    public float SellPlus;
    public float TravelDistance;
    /**
     * Each instance gets its own ArrayList, so deals added to one record never appear on another.
     * ArrayList and DEBDeals are both Serializable, so the list is serialized with the record. The
     * field is not final, so callers can also replace the list.
     */
    public List<DEBDeals> Deals = new ArrayList<>();
    public float PDCs;

    @Override
    public String toString() {
        // Returns Name, which starts empty rather than null, so a fresh record prints as an empty
        // string.
        return Name;
    }
}
