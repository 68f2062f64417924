package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSCourierMst;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSVehicles;

import org.json.JSONObject;

/**
 * Static helpers that each turn one JSONObject row into a model object. Every method follows the
 * same pattern: a null input gives a null result, otherwise a new object is filled field by field
 * from upper-case keys.
 */
public class JSONObjectConvert {


    /**
     * Converts an order-party row. Returns null when jsonObject is null, so callers must check the
     * result before using it.
     */
    public static WKSOrdParties JSON2WKSORDPARTIES(JSONObject jsonObject){
        WKSOrdParties RV = null;
        if(jsonObject != null){
            RV = new WKSOrdParties();

            // RecID is the only int read from every row. The rest of this block reads strings
            // only.
            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Telephone1=Utils.JSON_String(jsonObject,"TELEPHONE1");
            RV.Telephone2=Utils.JSON_String(jsonObject,"TELEPHONE2");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
        }


        return RV;
    }

    /**
     * Converts one order log row. It holds both TranDate and TranTime as strings, taken as
     * received without any format checks.
     */
    public static WKSOrdLog JSON2WKSORDLOG(JSONObject jsonObject){
        WKSOrdLog RV = null;
        if(jsonObject != null){
            RV = new WKSOrdLog();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.TxTp=Utils.JSON_String(jsonObject,"TXTP");
            RV.LocnCode=Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.TechCode=Utils.JSON_String(jsonObject,"TECHCODE");
            RV.TranTime=Utils.JSON_String(jsonObject,"TRANTIME");
            RV.Supervisor=Utils.JSON_String(jsonObject,"SUPERVISOR");
        }


        return RV;
    }

    /**
     * Converts a full order header, including location and technician names, warranty details,
     * totals and the linked checklist code and name.
     */
    public static WKSOrdHdr JSON2WKSORDHDR(JSONObject jsonObject){
        WKSOrdHdr RV = null;
        if(jsonObject != null){
            RV = new WKSOrdHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.LocnCode=Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.TechCode=Utils.JSON_String(jsonObject,"TECHCODE");
            RV.LocnName=Utils.JSON_String(jsonObject,"LOCNNAME");
            RV.TechName=Utils.JSON_String(jsonObject,"TECHNAME");
            RV.Supervisor=Utils.JSON_String(jsonObject,"SUPERVISOR");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.Telephone=Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");
            RV.DeliveryDate=Utils.JSON_String(jsonObject,"DELIVERYDATE");
            RV.Warranty=Utils.JSON_String(jsonObject,"WARRANTY");
            RV.WarrantyRef=Utils.JSON_String(jsonObject,"WARANTYREF");
            RV.WarrantyExpDate=Utils.JSON_String(jsonObject,"WARRANTYEXPDATE");
            RV.SerialNo=Utils.JSON_String(jsonObject,"SERIALNO");
            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.DeliveryMethod=Utils.JSON_String(jsonObject,"DELIVERYMETHOD");
            RV.Fault=Utils.JSON_String(jsonObject,"FAULT");
            RV.Accessories=Utils.JSON_String(jsonObject,"ACCESSORIES");
            // The three totals are read separately, and nothing here checks that TotalIncl equals
            // TotalExcl plus TotalVAT. For example, 100.00, 115.00 and 15.00 are stored exactly as
            // received.
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
            RV.CheckListCode=Utils.JSON_String(jsonObject,"CHECKLISTCODE");
            RV.CheckListName=Utils.JSON_String(jsonObject,"CHECKLISTNAME");
        }


        return RV;
    }

    /**
     * Converts a quote header. The quote is keyed by DOCNO where orders use WKSNO, and it has no
     * delivery or checklist fields.
     */
    public static WKSQuoteHdr JSON2WKSQUOTEHDR(JSONObject jsonObject){
        WKSQuoteHdr RV = null;
        if(jsonObject != null){
            RV = new WKSQuoteHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.DOCNO=Utils.JSON_String(jsonObject,"DOCNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Name=Utils.JSON_String(jsonObject,"NAME");
            RV.Address1=Utils.JSON_String(jsonObject,"ADDRESS1");
            RV.Address2=Utils.JSON_String(jsonObject,"ADDRESS2");
            RV.Address3=Utils.JSON_String(jsonObject,"ADDRESS3");
            RV.Address4=Utils.JSON_String(jsonObject,"ADDRESS4");
            RV.PostCode=Utils.JSON_String(jsonObject,"POSTCODE");
            RV.Telephone=Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Cellphone=Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.Contact=Utils.JSON_String(jsonObject,"CONTACT");
            RV.EMail=Utils.JSON_String(jsonObject,"EMAIL");
            RV.Reference=Utils.JSON_String(jsonObject,"REFERENCE");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");
            RV.Warranty=Utils.JSON_String(jsonObject,"WARRANTY");
            RV.WarrantyRef=Utils.JSON_String(jsonObject,"WARANTYREF");
            RV.WarrantyExpDate=Utils.JSON_String(jsonObject,"WARRANTYEXPDATE");
            RV.SerialNo=Utils.JSON_String(jsonObject,"SERIALNO");
            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.Fault=Utils.JSON_String(jsonObject,"FAULT");
            RV.Accessories=Utils.JSON_String(jsonObject,"ACCESSORIES");
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
        }
        return RV;
    }

    /**
     * Converts one checklist line, including its stock code, quantity and pricing values.
     */
    public static WKSCheckListHdr JSON2WKSCHECKLISTHDR(JSONObject jsonObject){
        WKSCheckListHdr RV = null;
        if(jsonObject != null){
            RV = new WKSCheckListHdr();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.CheckListCode=Utils.JSON_String(jsonObject,"CHECKLISTCODE");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.CheckListName=Utils.JSON_String(jsonObject,"CHECKLISTNAME");
            RV.Description1=Utils.JSON_String(jsonObject,"DESCRIPTION1");
            RV.Description2=Utils.JSON_String(jsonObject,"DESCRIPTION2");
            RV.StockCode=Utils.JSON_String(jsonObject,"STOCKCODE");
            RV.LinkCode=Utils.JSON_String(jsonObject,"LINKCODE");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            // Quantity, prices and totals are all read as floats. Any rounding of currency values
            // happens wherever these fields are later used, not here.
            RV.Quantity=Utils.JSON_Float(jsonObject,"QUANTITY");
            RV.PriceExcl=Utils.JSON_Float(jsonObject,"PRICEEXCL");
            RV.PriceIncl=Utils.JSON_Float(jsonObject,"PRICEINCL");
            RV.TotalExcl=Utils.JSON_Float(jsonObject,"TOTALEXCL");
            RV.TotalIncl=Utils.JSON_Float(jsonObject,"TOTALINCL");
            RV.TotalVAT=Utils.JSON_Float(jsonObject,"TOTALVAT");
        }
        return RV;
    }

    /**
     * Converts a diary entry with entry, due and completion dates. All three are kept as raw
     * strings.
     */
    public static WKSOrdDiary JSON2WKSORDDIARY(JSONObject jsonObject){
        WKSOrdDiary RV = null;
        if(jsonObject != null){
            RV = new WKSOrdDiary();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");

            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            RV.Notes=Utils.JSON_String(jsonObject,"NOTES");

            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");

            RV.EntryDate=Utils.JSON_String(jsonObject,"ENTRYDATE");
            RV.DueDate=Utils.JSON_String(jsonObject,"DUEDATE");

            RV.CompleteDate=Utils.JSON_String(jsonObject,"COMPLETEDATE");
            RV.Title=Utils.JSON_String(jsonObject,"TITLE");
            }
        return RV;
    }

    /**
     * Converts a vehicle record, including maintenance-plan details and service history.
     */
    public static WKSVehicles JSON2WKSVEHICLE(JSONObject jsonObject){
        WKSVehicles RV = null;
        if(jsonObject != null){
            RV = new WKSVehicles();

            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status=Utils.JSON_String(jsonObject,"STATUS");

            RV.Description=Utils.JSON_String(jsonObject,"DESCRIPTION");
            RV.Make=Utils.JSON_String(jsonObject,"MAKE");
            RV.Model=Utils.JSON_String(jsonObject,"MODEL");
            // Year is stored as a string, not a number. A value like 2015 is copied as the text
            // the source sent.
            RV.Year=Utils.JSON_String(jsonObject,"YEAR");

            RV.RegNo=Utils.JSON_String(jsonObject,"REGNO");
            RV.VINNo=Utils.JSON_String(jsonObject,"VINNO");
            RV.EngineNo=Utils.JSON_String(jsonObject,"ENGINENO");
            // EngineCapacity and FuelCapacity are floats, so decimal values such as 1.6 keep their
            // fraction.
            RV.EngineCapacity=Utils.JSON_Float(jsonObject,"ENGINCAPACITY");

            RV.FuelType=Utils.JSON_String(jsonObject,"FUELTYPE");
            RV.FuelCapacity=Utils.JSON_Float(jsonObject,"FUELCAPACITY");
            RV.Gearbox=Utils.JSON_String(jsonObject,"GEARBOX");
            RV.VehicleUsage=Utils.JSON_String(jsonObject,"VEHICLEUSAGE");

            RV.MaintPlanBy=Utils.JSON_String(jsonObject,"MAINTPLANBY");
            RV.MaintPlanNo=Utils.JSON_String(jsonObject,"MAINTPLANNO");
            RV.MaintPlanExpDate=Utils.JSON_String(jsonObject,"MAINTPLANEXPDATE");

            // Odometer readings are read as ints, but the service dates stay as strings. No date
            // parsing or comparison happens in this converter.
            RV.CurrentKM=Utils.JSON_Int(jsonObject,"CURRENTKM");

            RV.LastServiceDate=Utils.JSON_String(jsonObject,"LASTSERVICEDATE");
            RV.LastServiceKM=Utils.JSON_Int(jsonObject,"LASTSERVICEKM");
            RV.NextServiceDate=Utils.JSON_String(jsonObject,"NEXTSERVICEDATE");
            RV.NextServiceKM=Utils.JSON_Int(jsonObject,"NEXTSERVICEKM");


        }
        return RV;
    }

    /**
     * Converts an online customer master row. Delivery address fields use the DEL prefix, and
     * creation audit fields are copied as strings.
     */
    public static DEBOnlineCustMst JSON2DEBONLINECUSTMST(JSONObject jsonObject){
        DEBOnlineCustMst RV = null;
        if(jsonObject != null){
            RV = new DEBOnlineCustMst();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status = Utils.JSON_String(jsonObject,"STATUS");
            RV.Account = Utils.JSON_String(jsonObject,"ACCOUNT");
            RV.Title = Utils.JSON_String(jsonObject,"TITLE");
            RV.Name = Utils.JSON_String(jsonObject,"NAME");
            RV.DelAddress1 = Utils.JSON_String(jsonObject,"DELADDRESS1");
            RV.DelAddress2 = Utils.JSON_String(jsonObject,"DELADDRESS2");
            RV.DelAddress3 = Utils.JSON_String(jsonObject,"DELADDRESS3");
            RV.DelAddress4 = Utils.JSON_String(jsonObject,"DELADDRESS4");
            RV.DelPostCode = Utils.JSON_String(jsonObject,"DELPOSTCODE");
            RV.Telephone = Utils.JSON_String(jsonObject,"TELEPHONE");
            RV.Fax = Utils.JSON_String(jsonObject,"FAX");
            RV.Email = Utils.JSON_String(jsonObject,"EMAIL");
            RV.CellPhone = Utils.JSON_String(jsonObject,"CELLPHONE");
            RV.IDNo = Utils.JSON_String(jsonObject,"IDNO");
            RV.DateJoined = Utils.JSON_String(jsonObject,"DATEJOINED");
            RV.BirthDate = Utils.JSON_String(jsonObject,"BIRTHDATE");
            RV.Gender = Utils.JSON_String(jsonObject,"GENDER");
            RV.Area = Utils.JSON_String(jsonObject,"AREA");
            RV.Region = Utils.JSON_String(jsonObject,"REGION");
            RV.Route = Utils.JSON_String(jsonObject,"ROUTE");
            RV.Suburb = Utils.JSON_String(jsonObject,"SUBURB");
            RV.GenesisAccount = Utils.JSON_String(jsonObject,"GENESISACCOUNT");
            RV.CreateDate = Utils.JSON_String(jsonObject,"CREATEDATE");
            RV.CreateTime = Utils.JSON_String(jsonObject,"CREATETIME");
            RV.CreateUser = Utils.JSON_String(jsonObject,"CREATEUSER");
            RV.CreateMacID = Utils.JSON_String(jsonObject,"CREATEMACID");
            RV.Version = Utils.JSON_String(jsonObject,"VERSION");
            RV.TradeName = Utils.JSON_String(jsonObject,"TRADENAME");
            RV.BusinessType = Utils.JSON_String(jsonObject,"BUSINESSTYPE");
        }
        return RV;
    }

    /**
     * Converts a location code and its description.
     */
    public static WKSLocation JSON2WKSLocation(JSONObject jsonObject){
        WKSLocation RV = null;
        if(jsonObject != null){
            RV = new WKSLocation();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.LocnCode = Utils.JSON_String(jsonObject,"LOCNCODE");
            RV.Description = Utils.JSON_String(jsonObject,"DESCRIPTION");

        }
        return RV;
    }

    /**
     * Converts a status code with its description and source.
     */
    public static WKSStatus JSON2WKSStatus(JSONObject jsonObject){
        WKSStatus RV = null;
        if(jsonObject != null){
            RV = new WKSStatus();

            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.Status = Utils.JSON_String(jsonObject,"STATUS");
            RV.Description = Utils.JSON_String(jsonObject,"DESCRIPTION");
            RV.Source = Utils.JSON_String(jsonObject,"SOURCE");

        }
        return RV;
    }

    /**
     * Converts a notes template, identified by its note type.
     */
    public static WKSNotesTemplates JSON2WKSNOTESTEMP(JSONObject jsonObject){
        WKSNotesTemplates RV = null;
        if(jsonObject != null){
            RV = new WKSNotesTemplates();
            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.NoteType = Utils.JSON_String(jsonObject,"NOTETYPE");
            RV.Notes = Utils.JSON_String(jsonObject,"NOTES");
        }
        return RV;
    }

    /**
     * Converts a courier master row with contact and address details.
     */
    public static WKSCourierMst JSON2WKSCOURIERMST(JSONObject jsonObject){
        WKSCourierMst RV = null;
        if(jsonObject != null){
            RV = new WKSCourierMst();
            RV.RecID = Utils.JSON_Int(jsonObject,"RECID");
            RV.CO = Utils.JSON_String(jsonObject,"CO");
            RV.Branch = Utils.JSON_String(jsonObject,"BRANCH");
            RV.CourierCode  = Utils.JSON_String(jsonObject,"COURIERCODE" );
            RV.Name  = Utils.JSON_String(jsonObject,"NAME" );
            RV.Telephone1  = Utils.JSON_String(jsonObject,"TELEPHONE1" );
            RV.Telephone2  = Utils.JSON_String(jsonObject,"TELEPHONE2" );
            RV.Cellphone  = Utils.JSON_String(jsonObject,"CELLPHONE" );
            RV.Contact  = Utils.JSON_String(jsonObject,"CONTACT" );
            RV.EMail  = Utils.JSON_String(jsonObject,"EMAIL" );
            RV.Address1  = Utils.JSON_String(jsonObject,"ADDRESS1" );
            RV.Address2  = Utils.JSON_String(jsonObject,"ADDRESS2" );
            RV.Address3  = Utils.JSON_String(jsonObject,"ADDRESS3" );
            RV.Address4  = Utils.JSON_String(jsonObject,"ADDRESS4" );
            RV.PostCode  = Utils.JSON_String(jsonObject,"POSTCODE" );
        }
        return RV;
    }

    /**
     * Converts a checklist line attached to a specific order, identified by WKSNo and SeqNo.
     */
    public static WKSOrdCheckList JSON2WKSORDCheckList(JSONObject jsonObject){
        WKSOrdCheckList RV = null;
        if(jsonObject != null){
            RV = new WKSOrdCheckList();
            RV.RecID=Utils.JSON_Int(jsonObject,"RECID");
            RV.CO=Utils.JSON_String(jsonObject,"CO");
            RV.Branch=Utils.JSON_String(jsonObject,"BRANCH");
            RV.WKSNo=Utils.JSON_String(jsonObject,"WKSNO");
            RV.ONLAccount=Utils.JSON_String(jsonObject,"ONLACCOUNT");
            // SeqNo is read as an int. It is the only numeric field here besides RecID that is not
            // a float.
            RV.SeqNo=Utils.JSON_Int(jsonObject,"SEQNO");
            RV.TranDate=Utils.JSON_String(jsonObject,"TRANDATE");
            RV.WKSType=Utils.JSON_String(jsonObject,"WKSTYPE");
            RV.Condition=Utils.JSON_String(jsonObject,"CONDITION");
            RV.Actions=Utils.JSON_String(jsonObject,"ACTIONS");
            RV.Description=Utils.JSON_String(jsonObject,"DESCRIPTION");
            // The item count is read as a float, not an int. A fractional or decimal-formatted
            // count from the source therefore fits this field.
            RV.NOOFITEMS=Utils.JSON_Float(jsonObject,"NOOFITEMS");
            RV.PARTSTOTAL=Utils.JSON_Float(jsonObject,"PARTSTOTAL");
        }
        return RV;
    }

    /**
     * Fills a general ComboItem from an image row, not a dedicated model. The image description
     * becomes the title, and the image type and size go into the two subtext lines.
     */
    public static ComboItem JSON2SVMJOBIMG(JSONObject jsonObject){
        ComboItem RV=null;
        if(jsonObject!=null){
            RV=new ComboItem();
            // The ComboItem fields are lower-case, unlike the other models. The row id is kept in
            // recid so the selected item can be traced back to its record.
            RV.recid=Utils.JSON_Int(jsonObject,"RECID");
            RV.title=Utils.JSON_String(jsonObject,"IMAGEDESC");
            RV.subtext1=Utils.JSON_String(jsonObject,"IMAGETYPE");
            RV.subtext2=Utils.JSON_String(jsonObject,"IMAGESIZE");
        }
        return RV;
    }

}
