package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.STKAdjReasons;
import com.solrinix.genesis_core.model.SysAppPromo;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;

import java.util.Date;

import org.json.JSONObject;

/**
 * Static helpers that turn a JSONObject into model objects.
 */
public class JSONObjectConvert {
     /**
      * Builds a POSTillMaster from a till row. Returns null only when the argument is null. A
      * missing CO or BRANCH is filled from the session account, and every other field is copied
      * from its upper-case key.
      */
     public static POSTillMaster JSON2TILL(JSONObject till) {

        if (till != null) {

            POSTillMaster row_data = new POSTillMaster();
            row_data.CO = Utils.JSON_String(till, "CO");
            row_data.Branch = Utils.JSON_String(till, "BRANCH");

            // The session fallback runs after the read, so both a missing key and a blank value
            // end up as the session company. isEmpty is called directly on the result, so
            // JSON_String has to return a non-null string here.
            if (row_data.CO.isEmpty()) {
                row_data.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
            }

            // Same fallback for the branch, checked separately from the company. A row that
            // carries its own company but no branch keeps that company and takes the session
            // branch.
            if (row_data.Branch.isEmpty()) {
                row_data.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
            }

            row_data.TILLNO = Utils.JSON_String(till, "TILLNO");
            row_data.NAME = Utils.JSON_String(till, "NAME");
            row_data.STATUS = Utils.JSON_String(till, "STATUS");
            row_data.UNLOCKKEY = Utils.JSON_String(till, "UNLOCKKEY");
            row_data.DefaultName = Utils.JSON_String(till, "DEFAULTNAME");

            // CASHUPNO, VOIDCOUNT and EXPRESSCALLTIME are read as integers. All the amounts and
            // counts below are read as floats.
            row_data.CASHUPNO = Utils.JSON_Int(till, "CASHUPNO"); //Integer
            row_data.DOCPREFIX = Utils.JSON_String(till, "DOCPREFIX");
            row_data.TENDERCODE1 = Utils.JSON_String(till, "TENDERCODE1");
            row_data.TENDERCODE2 = Utils.JSON_String(till, "TENDERCODE2");

            row_data.TENDERCODE3 = Utils.JSON_String(till, "TENDERCODE3");
            row_data.TENDERCODE4 = Utils.JSON_String(till, "TENDERCODE4");
            row_data.LASTCASHUPDATE = Utils.JSON_String(till, "LASTCASHUPDATE");
            row_data.LASTCASHUPTIME = Utils.JSON_String(till, "LASTCASHUPTIME");

            row_data.LASTTXTP = Utils.JSON_String(till, "LASTTXTP");
            row_data.LASTDOCNO = Utils.JSON_String(till, "LASTDOCNO");
            row_data.DTODATE = Utils.JSON_String(till, "DTODATE");
            row_data.DTOTIME = Utils.JSON_String(till, "DTOTIME");

            row_data.DTOUSER = Utils.JSON_String(till, "DTOUSER");
            row_data.DTOMACID = Utils.JSON_String(till, "DTOMACID");
            row_data.TILLMESSAGE = Utils.JSON_String(till, "TILLMESSAGE");
            row_data.SEALNO = Utils.JSON_String(till, "SEALNO");

            row_data.SEALSECURITY = Utils.JSON_String(till, "SEALSECURITY");
            row_data.RELIEFTILL = Utils.JSON_String(till, "RELIEFTILL");
            row_data.TENDERFORM1 = Utils.JSON_String(till, "TENDERFORM1");
            row_data.TENDERFORM2 = Utils.JSON_String(till, "TENDERFORM2");

            row_data.TENDERFORM3 = Utils.JSON_String(till, "TENDERFORM3");
            row_data.TENDERFORM4 = Utils.JSON_String(till, "TENDERFORM4");
            row_data.RETURNTILL = Utils.JSON_String(till, "RETURNTILL");
            row_data.RETURNVOUCHERS = Utils.JSON_String(till, "RETURNVOUCHERS");

            row_data.AdminTill = Utils.JSON_String(till, "ADMINTILL");
            row_data.SysLock = Utils.JSON_String(till, "SYSLOCK");
            row_data.ParkSalesOnly = Utils.JSON_String(till, "PARKSALESONLY");
            row_data.ExpressTill = Utils.JSON_String(till, "EXPRESSTILL");

            row_data.ExpressStatus = Utils.JSON_String(till, "EXPRESSSTATUS");
            row_data.ExpressCallTill = Utils.JSON_String(till, "EXPRESSCALLTILL");
            row_data.TellerTill = Utils.JSON_String(till, "TELLERTILL");
            row_data.WalletKey = Utils.JSON_String(till, "WALLETKEY");

            row_data.WalletPin = Utils.JSON_String(till, "WALLETPIN");
            row_data.VOIDCOUNT = Utils.JSON_Int(till, "VOIDCOUNT"); // Integer
            row_data.ExpressCallTime = Utils.JSON_Int(till, "EXPRESSCALLTIME");

            // Floats, tender amounts and counts all go through JSON_Float. Any float rounding
            // therefore applies to these monetary totals as well.
            row_data.OPENFLOAT = Utils.JSON_Float(till, "OPENFLOAT");
            row_data.CLOSEFLOAT = Utils.JSON_Float(till, "CLOSEFLOAT");
            row_data.CASH = Utils.JSON_Float(till, "CASH");
            row_data.CHEQUES = Utils.JSON_Float(till, "CHEQUES");

            row_data.CREDITCARDS = Utils.JSON_Float(till, "CREDITCARDS");
            row_data.VOUCHERS = Utils.JSON_Float(till, "VOUCHERS");
            row_data.TRANSFERS = Utils.JSON_Float(till, "TRANSFERS");

            row_data.TENDERAMOUNT1 = Utils.JSON_Float(till, "TENDERAMOUNT1");
            row_data.TENDERAMOUNT2 = Utils.JSON_Float(till, "TENDERAMOUNT2");
            row_data.TENDERAMOUNT3 = Utils.JSON_Float(till, "TENDERAMOUNT3");
            row_data.TENDERAMOUNT4 = Utils.JSON_Float(till, "TENDERAMOUNT4");

            row_data.CASHCOUNT = Utils.JSON_Float(till, "CASHCOUNT");
            row_data.CHEQUESCOUNT = Utils.JSON_Float(till, "CHEQUESCOUNT");
            row_data.CREDITCARDSCOUNT = Utils.JSON_Float(till, "CREDITCARDSCOUNT");
            row_data.VOUCHERSCOUNT = Utils.JSON_Float(till, "VOUCHERSCOUNT");

            row_data.TRANSFERSCOUNT = Utils.JSON_Float(till, "TRANSFERSCOUNT");
            row_data.TENDER1COUNT = Utils.JSON_Float(till, "TENDER1COUNT");
            row_data.TENDER2COUNT = Utils.JSON_Float(till, "TENDER2COUNT");
            row_data.TENDER3COUNT = Utils.JSON_Float(till, "TENDER3COUNT");

            row_data.TENDER4COUNT = Utils.JSON_Float(till, "TENDER4COUNT");
            row_data.PICKUPS = Utils.JSON_Float(till, "PICKUPS");
            row_data.PAYOUTS = Utils.JSON_Float(till, "PAYOUTS");
            row_data.DEFAULTFLOAT = Utils.JSON_Float(till, "DEFAULTFLOAT");

            row_data.ROUNDINGUP = Utils.JSON_Float(till, "ROUNDINGUP");
            row_data.ROUNDINGDOWN = Utils.JSON_Float(till, "ROUNDINGDOWN");
            row_data.CASHCOUNTGROSS = Utils.JSON_Float(till, "CASHCOUNTGROSS");
            row_data.MANDISCOUNT = Utils.JSON_Float(till, "MANDISCOUNT");

            row_data.MANTOTAL = Utils.JSON_Float(till, "MANTOTAL");
            row_data.UnderOver = Utils.JSON_Float(till, "UNDEROVER");
            row_data.Wallets = Utils.JSON_Float(till, "WALLETS");
            row_data.WalletsCount = Utils.JSON_Float(till, "WALLETSCOUNT");

            return row_data;

        } else {
            return null;
        }

    }
     
        /**
         * Builds a SysUser from a user row, or returns null for a null argument. There is no
         * session fallback here: DEFCO and DEFBRANCH are taken as sent.
         */
        public static SysUser JSON2USER(JSONObject user) {

        if (user != null) {

            SysUser row_data = new SysUser();
            // USERID is the only integer field. Everything else is a string flag or code, or a
            // float limit.
            row_data.USERID = Utils.JSON_Int(user, "USERID");
            row_data.USERCODE = Utils.JSON_String(user, "USERCODE");
            row_data.USERPSWD = Utils.JSON_String(user, "USERPSWD");
            row_data.USERGROUP = Utils.JSON_String(user, "USERGROUP");
            row_data.USERNAME = Utils.JSON_String(user, "USERNAME");
            row_data.STATUS = Utils.JSON_String(user, "STATUS");
            row_data.DEFCO = Utils.JSON_String(user, "DEFCO");
            row_data.DEFBRANCH = Utils.JSON_String(user, "DEFBRANCH");
            row_data.DEFSALESREP = Utils.JSON_String(user, "DEFSALESREP");
            row_data.DEFACCOUNT = Utils.JSON_String(user, "DEFACCOUNT");
            row_data.DEFTILLNO = Utils.JSON_String(user, "DEFTILLNO");
            row_data.USERNAME = Utils.JSON_String(user, "USERNAME");
            row_data.SUPERVISOR = Utils.JSON_String(user, "SUPERVISOR");
            row_data.SUPERCARDNO = Utils.JSON_String(user, "SUPERCARDNO");
            row_data.DEFWH = Utils.JSON_String(user, "DEFWH");
            row_data.AllowViewCost = Utils.JSON_String(user, "ALLOWVIEWCOST");
            row_data.AllowViewProfit = Utils.JSON_String(user, "ALLOWVIEWPROFIT");
            row_data.AllowCash = Utils.JSON_String(user, "ALLOWCASH");
            row_data.AllowCheques = Utils.JSON_String(user, "ALLOWCHEQUES");
            row_data.AllowCreditCards = Utils.JSON_String(user, "ALLOWCREDITCARDS");
            row_data.AllowVouchers = Utils.JSON_String(user, "ALLOWVOUCHERS");
            row_data.AllowTransfers = Utils.JSON_String(user, "ALLOWTRANSFERS");
            row_data.AllowTenderType1 = Utils.JSON_String(user, "ALLOWTENDERTYPE1");
            row_data.AllowTenderType2 = Utils.JSON_String(user, "ALLOWTENDERTYPE2");
            row_data.AllowTenderType3 = Utils.JSON_String(user, "ALLOWTENDERTYPE3");
            row_data.AllowTenderType4 = Utils.JSON_String(user, "ALLOWTENDERTYPE4");
            row_data.TenderType1 = Utils.JSON_String(user, "TENDERTYPE1");
            row_data.TenderType2 = Utils.JSON_String(user, "TENDERTYPE2");
            row_data.TenderType3 = Utils.JSON_String(user, "TENDERTYPE3");
            row_data.TenderType4 = Utils.JSON_String(user, "TENDERTYPE4");
            row_data.TenderForm1 = Utils.JSON_String(user, "TENDERFORM1");
            row_data.TenderForm2 = Utils.JSON_String(user, "TENDERFORM2");
            row_data.TenderForm3 = Utils.JSON_String(user, "TENDERFORM3");
            row_data.TenderForm4 = Utils.JSON_String(user, "TENDERFORM4");
            // DTO is not read from the JSON. It is stamped with the current time when the
            // conversion runs, so converting the same object twice gives two different DTO values.
            row_data.DTO = Utils.dateFullFormat.format(new Date());
            row_data.EMAIL = Utils.JSON_String(user, "EMAIL");
            // The field is PHONE but the JSON key is CELLNO. Renaming either side breaks the
            // mapping without any error.
            row_data.PHONE = Utils.JSON_String(user, "CELLNO");
            row_data.ProfitCalcCost = Utils.JSON_String(user, "PROFITCALCCOST");
            // The per-tender limits map one to one onto the Allow and TenderType flags above. The
            // same key names are used in JSON2USERGROUP.
            row_data.LimitCash = Utils.JSON_Float(user, "LIMITCASH");
            row_data.LimitCheques = Utils.JSON_Float(user, "LIMITCHEQUES");
            row_data.LimitCreditCards = Utils.JSON_Float(user, "LIMITCREDITCARDS");
            row_data.LimitVouchers = Utils.JSON_Float(user, "LIMITVOUCHERS");
            row_data.LimitTransfers = Utils.JSON_Float(user, "LIMITTRANSFERS");
            row_data.LimitTenderType1 = Utils.JSON_Float(user, "LIMITTENDERTYPE1");
            row_data.LimitTenderType2 = Utils.JSON_Float(user, "LIMITTENDERTYPE2");
            row_data.LimitTenderType3 = Utils.JSON_Float(user, "LIMITTENDERTYPE3");
            row_data.LimitTenderType4 = Utils.JSON_Float(user, "LIMITTENDERTYPE4");

            return row_data;

        } else {
            return null;
        }

    }

    /**
     * Builds a SysUserGroup, or returns null for a null argument. The Allow, TenderType,
     * TenderForm and Limit keys match JSON2USER, so a group row and a user row share the same key
     * set for those fields.
     */
    public static SysUserGroup JSON2USERGROUP(JSONObject userGroup) {

        if (userGroup != null) {

            SysUserGroup row_data = new SysUserGroup();
            row_data.USERGROUP = Utils.JSON_String(userGroup, "USERGROUP");
            row_data.GROUPDESC = Utils.JSON_String(userGroup, "GROUPDESC");
            row_data.GroupType = Utils.JSON_String(userGroup, "GROUPTYPE");
            row_data.AllowSaleGroup = Utils.JSON_String(userGroup, "ALLOWSALEGROUP");
            row_data.BlockSaleGroup = Utils.JSON_String(userGroup, "BLOCKSALEGROUP");
            row_data.AllowViewCost = Utils.JSON_String(userGroup, "ALLOWVIEWCOST");
            row_data.AllowViewProfit = Utils.JSON_String(userGroup, "ALLOWVIEWPROFIT");
            row_data.AllowCash = Utils.JSON_String(userGroup, "ALLOWCASH");
            row_data.AllowCheques = Utils.JSON_String(userGroup, "ALLOWCHEQUES");
            row_data.AllowCreditCards = Utils.JSON_String(userGroup, "ALLOWCREDITCARDS");
            row_data.AllowVouchers = Utils.JSON_String(userGroup, "ALLOWVOUCHERS");
            row_data.AllowTransfers = Utils.JSON_String(userGroup, "ALLOWTRANSFERS");
            row_data.AllowTenderType1 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE1");
            row_data.AllowTenderType2 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE2");
            row_data.AllowTenderType3 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE3");
            row_data.AllowTenderType4 = Utils.JSON_String(userGroup, "ALLOWTENDERTYPE4");
            row_data.TenderType1 = Utils.JSON_String(userGroup, "TENDERTYPE1");
            row_data.TenderType2 = Utils.JSON_String(userGroup, "TENDERTYPE2");
            row_data.TenderType3 = Utils.JSON_String(userGroup, "TENDERTYPE3");
            row_data.TenderType4 = Utils.JSON_String(userGroup, "TENDERTYPE4");
            row_data.TenderForm1 = Utils.JSON_String(userGroup, "TENDERFORM1");
            row_data.TenderForm2 = Utils.JSON_String(userGroup, "TENDERFORM2");
            row_data.TenderForm3 = Utils.JSON_String(userGroup, "TENDERFORM3");
            row_data.TenderForm4 = Utils.JSON_String(userGroup, "TENDERFORM4");
            // DTO is stamped with the current time here too, not copied from the payload, as in
            // JSON2USER.
            row_data.DTO = Utils.dateFullFormat.format(new Date());
            row_data.ProfitCalcCost = Utils.JSON_String(userGroup, "PROFITCALCCOST");
            row_data.LimitCash = Utils.JSON_Float(userGroup, "LIMITCASH");
            row_data.LimitCheques = Utils.JSON_Float(userGroup, "LIMITCHEQUES");
            row_data.LimitCreditCards = Utils.JSON_Float(userGroup, "LIMITCREDITCARDS");
            row_data.LimitVouchers = Utils.JSON_Float(userGroup, "LIMITVOUCHERS");
            row_data.LimitTransfers = Utils.JSON_Float(userGroup, "LIMITTRANSFERS");
            row_data.LimitTenderType1 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE1");
            row_data.LimitTenderType2 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE2");
            row_data.LimitTenderType3 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE3");
            row_data.LimitTenderType4 = Utils.JSON_Float(userGroup, "LIMITTENDERTYPE4");

            return row_data;

        } else {
            return null;
        }

    }

        
    /**
     * Builds a SysAppPromo from a promotion row, or returns null for a null argument.
     */
    public static SysAppPromo JSON2APPPROMO(JSONObject appPromo){
        
        if (appPromo != null) {
            
            SysAppPromo row_data = new SysAppPromo();
            // RECID is read as an integer and the rest as strings.
            row_data.RECID = Utils.JSON_Int(appPromo, "RECID");
            row_data.CPR_DESCRIPTION = Utils.JSON_String(appPromo,"CPR_DESCRIPTION"); 
            row_data.VAR_DESCRIPTION = Utils.JSON_String(appPromo,"VAR_DESCRIPTION"); 
            row_data.PROMOTION = Utils.JSON_String(appPromo, "PROMOTION");
            row_data.PROMOTIONTYPE = Utils.JSON_String(appPromo, "PROMOTIONTYPE");
            // The field is APP but the key is APPID.
            row_data.APP = Utils.JSON_String(appPromo, "APPID");
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Builds a SysNumbers row, or returns null for a null argument. Unlike the till and rep
     * converters, a blank CO or BRANCH is kept blank rather than replaced from the session.
     */
    public static SysNumbers JSON2NUMBERS(JSONObject numbers){
        
        if (numbers != null) {
            
            SysNumbers row_data= new SysNumbers();            
            row_data.CO = Utils.JSON_String(numbers, "CO");
            row_data.Branch =Utils.JSON_String(numbers, "BRANCH");
            row_data.TxTp =Utils.JSON_String(numbers, "TXTP");
            row_data.ModCode = Utils.JSON_String(numbers, "MODCODE");
            row_data.FieldCode = Utils.JSON_String(numbers, "FIELDCODE");
            // NUMBER is read with JSON_Int, so any value that arrives as a decimal is handled
            // however JSON_Int handles it.
            row_data.Number = Utils.JSON_Int(numbers, "NUMBER");
            
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Builds an STKAdjReasons row from CO, CODE and DESCRIPTION, or returns null for a null
     * argument. CO has no session fallback.
     */
    public static STKAdjReasons JSON2ADJREASONS(JSONObject reason){
        
        if (reason != null) {
            
            STKAdjReasons row_data= new STKAdjReasons();            
            row_data.CO = Utils.JSON_String(reason, "CO");
            row_data.CODE =Utils.JSON_String(reason, "CODE");
            row_data.DESCRIPTION =Utils.JSON_String(reason, "DESCRIPTION");              
            return row_data;            
            
            } else {
            return null;
        }
   }
    
    /**
     * Builds a SysSalesRep row, or returns null for a null argument. A blank company or branch
     * falls back to the session account, as in JSON2TILL.
     */
    public static SysSalesRep JSON2REPS(JSONObject reps){
        
        if (reps != null) {
            
            SysSalesRep row_data= new SysSalesRep();            
            row_data.CO = Utils.JSON_String(reps, "CO");
            row_data.Branch =Utils.JSON_String(reps, "BRANCH");
            // Same fallback as JSON2TILL. A missing or blank company or branch is replaced from
            // GLOBAL_SESSION, and isEmpty needs a non-null result from JSON_String.
            if(row_data.CO.isEmpty()){
               row_data.CO=GLOBAL_SESSION.ACCOUNT_COMPANY ; 
            }
            
            if(row_data.Branch.isEmpty()){
               row_data.Branch=GLOBAL_SESSION.ACCOUNT_BRANCH ; 
            }
            
            row_data.RepCode =Utils.JSON_String(reps, "REPCODE");
            row_data.RepName = Utils.JSON_String(reps, "REPNAME");
            return row_data;            
            
            } else {
            return null;
        }
   }

    /**
     * Builds one ORDPickSlipSerials row, or returns null for a null argument. CO and BRANCH are
     * taken as sent, with no session fallback.
     */
    public static ORDPickSlipSerials JSON2PICKSERIALS(JSONObject pickSerials) {

        if (pickSerials != null) {

            ORDPickSlipSerials det = new ORDPickSlipSerials();
            // RECID and PICKSLIPNO are integers. DOCNO stays a string even though it is a document
            // number.
            det.RecID = Utils.JSON_Int(pickSerials,"RECID");
            det.CO = Utils.JSON_String(pickSerials,"CO");
            det.Branch =Utils.JSON_String(pickSerials,"BRANCH");
            det.Account =Utils.JSON_String(pickSerials,"ACCOUNT");
            det.PickSlipNo =Utils.JSON_Int(pickSerials,"PICKSLIPNO");
            det.TxTp = Utils.JSON_String(pickSerials,"TXTP");
            det.DocNo =Utils.JSON_String(pickSerials,"DOCNO");
            det.StockCode =Utils.JSON_String(pickSerials,"STOCKCODE");
            det.LinkCode =Utils.JSON_String(pickSerials,"LINKCODE");
            // JSONObject keys are case-sensitive. This lookup uses the mixed-case "SerialNo",
            // unlike the upper-case keys around it, so the payload must use exactly that spelling.
            det.SerialNo =Utils.JSON_String(pickSerials,"SerialNo");
            
            return det;

        } else {
            return null;
        }
    }

    /**
     * Builds one ORDPickSlipDet line, or returns null for a null argument. The key fields match
     * JSON2PICKSERIALS, so a serial row and its detail line read the same CO, BRANCH, ACCOUNT,
     * PICKSLIPNO, TXTP, DOCNO, STOCKCODE and LINKCODE keys.
     */
    public static ORDPickSlipDet JSON2PICKDET(JSONObject pickdet) {

        if (pickdet != null) {

            ORDPickSlipDet det = new ORDPickSlipDet();
            det.RecID = Utils.JSON_Int(pickdet,"RECID");
            det.CO = Utils.JSON_String(pickdet,"CO");
            det.Branch =Utils.JSON_String(pickdet,"BRANCH");
            det.Account =Utils.JSON_String(pickdet,"ACCOUNT");
            det.PickSlipNo =Utils.JSON_Int(pickdet,"PICKSLIPNO");
            det.TxTp = Utils.JSON_String(pickdet,"TXTP");
            det.DocNo =Utils.JSON_String(pickdet,"DOCNO");
            det.StockCode =Utils.JSON_String(pickdet,"STOCKCODE");
            det.LinkCode =Utils.JSON_String(pickdet,"LINKCODE");
            det.Description1 =Utils.JSON_String(pickdet,"DESCRIPTION1");
            det.Description2 =Utils.JSON_String(pickdet,"DESCRIPTION2");
            // ORDQTY, ALREADYPICKED, PICKQTY and ONHAND are floats, so fractional quantities pass
            // through unchanged.
            det.OrdQty =Utils.JSON_Float(pickdet,"ORDQTY");
            det.AlreadyPicked = Utils.JSON_Float(pickdet, "ALREADYPICKED");
            det.PickQty = Utils.JSON_Float(pickdet,"PICKQTY");
            // The key is the plural UNITS while the field is the singular Unit, and it is read as
            // an integer, unlike the float quantities around it.
            det.Unit = Utils.JSON_Int(pickdet,"UNITS");
            det.StockType =Utils.JSON_String(pickdet,"STOCKTYPE");
            det.OnHand = Utils.JSON_Float(pickdet,"ONHAND");
            det.BinLocation =Utils.JSON_String(pickdet,"BINLOCATION");
            // NewBinLocation is read from PICKBINLOC. BinLocation above keeps the stored location,
            // so the two can differ after picking.
            det.NewBinLocation =Utils.JSON_String(pickdet,"PICKBINLOC");
            
            return det;

        } else {
            return null;
        }
    }
}
