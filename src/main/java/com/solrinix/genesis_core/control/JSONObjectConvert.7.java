package com.solrinix.genesis_core.control;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;

import org.json.JSONObject;

/**
 * Maps server JSON records onto the local model objects field by field; each method returns null
 * for a null input and otherwise always returns a new object, whatever keys are absent.
 */
public class JSONObjectConvert {
	
	/**
	 * Builds a purchase order detail line. Any key missing from the record falls back to whatever
	 * Utils.JSON_Int, JSON_String or JSON_Float return for it, so a partial record still produces
	 * a populated object rather than failing.
	 */
	public static PUROrdDet JSON2PURCHASE_DETAILS(JSONObject obj){
		PUROrdDet detail = null;
		
		if(obj != null){
			detail = new PUROrdDet();
			
			// Both ids come from the same RECID key, so a freshly converted line starts with its
			// local id equal to its server id; code that tells local and server rows apart by
			// comparing these two would see them as matching.
			detail.RecID = Utils.JSON_Int(obj, "RECID");
			detail.ServerRecID = Utils.JSON_Int(obj, "RECID");
			
			detail.ORDERNO = Utils.JSON_Int(obj, "ORDERNO");
			detail.CO = Utils.JSON_String(obj, "CO");
			detail.BRANCH = Utils.JSON_String(obj, "BRANCH");
			detail.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			detail.SUBACCOUNT = Utils.JSON_String(obj, "SUBACCOUNT");
			detail.TRANDATE = Utils.JSON_String(obj, "TRANDATE");
			// LINENO keeps the server's numbering as given, with no check for gaps or duplicates
			// within one order.
			detail.LINENO = Utils.JSON_Int(obj, "LINENO");
			detail.STOCKCODE = Utils.JSON_String(obj, "STOCKCODE");
			detail.LINKCODE = Utils.JSON_String(obj, "LINKCODE");
			detail.DESCRIPTION1 = Utils.JSON_String(obj, "DESCRIPTION1");
			detail.QUANTITY = Utils.JSON_Float(obj, "QUANTITY");
			detail.FREEQTY = Utils.JSON_Float(obj, "FREEQTY");
			detail.RECVQTY = Utils.JSON_Float(obj, "RECVQTY");
			detail.BALQTY = Utils.JSON_Float(obj, "BALQTY");
			detail.DISCOUNT = Utils.JSON_Float(obj, "DISCOUNT");
			detail.PRICEINCL = Utils.JSON_Float(obj, "PRICEINCL");
			detail.TOTALINCL = Utils.JSON_Float(obj, "TOTALINCL");
			detail.TOTALEXCL = Utils.JSON_Float(obj, "TOTALEXCL");
			detail.VAT = Utils.JSON_Float(obj, "VAT");
			detail.FREESTOCKIND = Utils.JSON_String(obj, "FREESTOCKIND");
			detail.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			detail.SELLEXCL = Utils.JSON_Float(obj, "SELLEXCL");
			detail.SELLINCL = Utils.JSON_Float(obj, "SELLINCL");
			detail.AVGCOSTEXCL = Utils.JSON_Float(obj, "AVGCOSTEXCL");
			detail.AVGCOSTINCL = Utils.JSON_Float(obj, "AVGCOSTINCL");
			detail.GRVQUANTITY = Utils.JSON_Float(obj, "GRVQUANTITY");
			detail.GRVCOSTEXCL = Utils.JSON_Float(obj, "GRVCOSTEXCL");
			detail.GRVCOSTINCL = Utils.JSON_Float(obj, "GRVCOSTINCL");
			detail.TOTALUNITS = Utils.JSON_Float(obj, "TOTALUNITS");
			detail.TOTALCASES = Utils.JSON_Float(obj, "TOTALCASES");
			detail.TOTALPALETTES = Utils.JSON_Float(obj, "TOTALPALETTES");
			detail.TOTALWEIGHT = Utils.JSON_Float(obj, "TOTALWEIGHT");
			detail.DIMENSION = Utils.JSON_Float(obj, "DIMENSION");
			detail.WH = Utils.JSON_String(obj, "WH");
			detail.SERIALTRACK = Utils.JSON_String(obj, "SERIALTRACK");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			detail.SUPPCODE = Utils.JSON_String(obj, "SUPPCODE");
			detail.VATCODE = Utils.JSON_String(obj, "VATCODE");
			detail.VATRATE = Utils.JSON_Float(obj, "VATRATE");
			// The model field is Units but the JSON key is UNITS; keys are always upper case while
			// field names vary in case, so a renamed field must keep its upper case key.
			detail.Units = Utils.JSON_Int(obj, "UNITS");
			detail.SUGGEXCL = Utils.JSON_Float(obj, "SUGGEXCL");
			detail.SUGGINCL = Utils.JSON_Float(obj, "SUGGINCL");
			detail.BALANCEQTY = Utils.JSON_Float(obj, "BALANCEQTY");
			detail.RECFREEQTY = Utils.JSON_Float(obj, "RECFREEQTY");
			detail.BALFREEQTY = Utils.JSON_Float(obj, "BALFREEQTY");
			detail.PRICE = Utils.JSON_Float(obj, "PRICE");
			detail.PRICEEXCL = Utils.JSON_Float(obj, "PRICEEXCL");
			detail.LinkQty = Utils.JSON_Float(obj, "LINKQTY");
			detail.LinkFreeQty = Utils.JSON_Float(obj, "LINKFREEQTY");
			detail.LinkRecvQty = Utils.JSON_Float(obj, "LINKRECVQTY");
			detail.LinkBalQty = Utils.JSON_Float(obj, "LINKBALQTY");
			detail.LinkRecvFreeQty = Utils.JSON_Float(obj, "LINKRECVFREEQTY");
			detail.LinkBalFreeQty = Utils.JSON_Float(obj, "LINKBALFREEQTY");
			detail.DocClaimExcl = Utils.JSON_Float(obj, "DOCCLAIMEXCL");
			detail.DocClaimIncl = Utils.JSON_Float(obj, "DOCCLAIMINCL");
			detail.LineClaimExcl = Utils.JSON_Float(obj, "LINECLAIMEXCL");
			// The key here is LINCLAIMINCL, not LINECLAIMINCL, and it must match the key the
			// server sends exactly or the value falls back to the helper's default.
			detail.LineClaimIncl = Utils.JSON_Float(obj, "LINCLAIMINCL");
			detail.ScanQty = Utils.JSON_Float(obj, "SCANQTY");
			detail.ScanLinkQty = Utils.JSON_Float(obj, "SCANLINKQTY");
			
			// The tile fields below are read from the same record; NOOFBOX is read as an integer
			// while SQMBOX is read as a float.
			detail.SizeItem = Utils.JSON_String(obj, "SIZEITEM");
			detail.TileItem = Utils.JSON_String(obj, "TILEITEM");
			detail.SqmBox = Utils.JSON_Float(obj, "SQMBOX");
			detail.TileSize = Utils.JSON_String(obj, "TILESIZE");
			detail.TileGrade = Utils.JSON_String(obj, "TILEGRADE");
			detail.NoOfBox = Utils.JSON_Int(obj, "NOOFBOX");
			
		}
		
		return detail;
	}
	
	/**
	 * Builds a purchase order header from one JSON record; detail lines are converted separately
	 * by JSON2PURCHASE_DETAILS.
	 */
	public static PURORDHeader JSON2PURCHASE(JSONObject obj){
		PURORDHeader doc = null;
		
		if(obj != null){
			doc = new PURORDHeader();
			doc.CO = Utils.JSON_String(obj, "CO");
			// The header field is named Branch while the detail field is BRANCH; both read the
			// same BRANCH key.
			doc.Branch = Utils.JSON_String(obj, "BRANCH");
			doc.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			doc.SUBACCOUNT = Utils.JSON_String(obj, "SUBACCOUNT");
			doc.NAME = Utils.JSON_String(obj, "NAME");
			doc.ADDRESS1 = Utils.JSON_String(obj, "ADDRESS1");
			doc.ADDRESS2 = Utils.JSON_String(obj, "ADDRESS2");
			doc.ADDRESS3 = Utils.JSON_String(obj, "ADDRESS3");
			doc.ADDRESS4 = Utils.JSON_String(obj, "ADDRESS4");
			doc.POSTALCODE = Utils.JSON_String(obj, "POSTALCODE");
			doc.TELEPHONE = Utils.JSON_String(obj, "TELEPHONE");
			doc.FAX = Utils.JSON_String(obj, "FAX");
			doc.EMAIL = Utils.JSON_String(obj, "EMAIL");
			doc.CONTACT = Utils.JSON_String(obj, "CONTACT");

			doc.ORDERNO = Utils.JSON_Int(obj, "ORDERNO");
			doc.ORDERDATE = Utils.JSON_String(obj, "ORDERDATE");
			doc.DELIVERYDATE = Utils.JSON_String(obj, "DELIVERYDATE");
			doc.DELIVERYTIME = Utils.JSON_String(obj, "DELIVERYTIME");
			doc.SUPPACC = Utils.JSON_String(obj, "SUPPACC");
			doc.TERMCODE = Utils.JSON_String(obj, "TERMCODE");
			doc.REFERENCE = Utils.JSON_String(obj, "REFERENCE");
			doc.ORDCARDNO = Utils.JSON_Int(obj, "ORDCARDNO");
			doc.GRVNO = Utils.JSON_Int(obj, "GRVNO");
			doc.STATUS = Utils.JSON_String(obj, "STATUS");
			doc.TOTALCASES = Utils.JSON_Float(obj, "TOTALCASES");
			// The key is spelled TOTALPALLETTES here but TOTALPALETTES on the detail line; each
			// must match what the server sends for that record type.
			doc.TOTALPALLETTES = Utils.JSON_Float(obj, "TOTALPALLETTES");
			doc.TOTALWEIGHT = Utils.JSON_Float(obj, "TOTALWEIGHT");
			doc.TOTALDISCOUNT = Utils.JSON_Float(obj, "TOTALDISCOUNT");
			doc.TOTALDIMENSION = Utils.JSON_Float(obj, "TOTALDIMENSION");
			doc.TOTALVAT = Utils.JSON_Float(obj, "TOTALVAT");
			doc.TOTALEXCL = Utils.JSON_Float(obj, "TOTALEXCL");
			doc.TOTALINCL = Utils.JSON_Float(obj, "TOTALINCL");
			doc.NOTES = Utils.JSON_String(obj, "NOTES");
			doc.SUGGORDEXCL = Utils.JSON_Float(obj, "SUGGORDEXCL");
			doc.SUGGORDINCL = Utils.JSON_Float(obj, "SUGGORDINCL");
			doc.WH = Utils.JSON_String(obj, "WH");
			doc.COMMMETHOD = Utils.JSON_String(obj, "COMMMETHOD");
			doc.APPROVED = Utils.JSON_String(obj, "APPROVED");
			doc.APPROVEDATE = Utils.JSON_String(obj, "APPROVEDATE");
			// Field and key are both APPROCEDUSER; ApprovedUser further down reads a separate
			// APPROVEDUSER key, so the two are not interchangeable.
			doc.APPROCEDUSER = Utils.JSON_String(obj, "APPROCEDUSER");
			doc.PAYMENTDATE = Utils.JSON_String(obj, "PAYMENTDATE");
			doc.DUEOVERRIDE = Utils.JSON_String(obj, "DUEOVERRIDE");
			doc.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			// DETAILLINES is taken as sent and is not checked against the number of detail lines
			// actually converted.
			doc.DETAILLINES = Utils.JSON_Int(obj, "DETAILLINES");
			doc.EXTENDEDTERMS = Utils.JSON_String(obj, "EXTENDEDTERMS");
			// EXTENDEDDAYS is read as a float, so a fractional value is kept as it is rather than
			// truncated.
			doc.EXTENDEDDAYS = Utils.JSON_Float(obj, "EXTENDEDDAYS");
			doc.EXTENDEDDATE = Utils.JSON_String(obj, "EXTENDEDDATE");
			doc.DESTCO = Utils.JSON_String(obj, "DESTCO");
			doc.DESTBRANCH = Utils.JSON_String(obj, "DESTBRANCH");
			doc.DEBACCOUNT = Utils.JSON_String(obj, "DEBACCOUNT");
			doc.BUYER = Utils.JSON_String(obj, "BUYER");
			doc.INDICATORS = Utils.JSON_String(obj, "INDICATORS");
			doc.BASETYPE = Utils.JSON_String(obj, "BASETYPE");
			doc.BASEREF = Utils.JSON_String(obj, "BASEREF");	
			doc.InUse = Utils.JSON_String(obj, "INUSE");
			doc.VERSION = Utils.JSON_String(obj, "VERSION");
			doc.ApprovedUser = Utils.JSON_String(obj, "APPROVEDUSER");	

			doc.DocTallyExcl = Utils.JSON_Float(obj, "DOCTALLYEXCL");
			doc.DocTallyIncl = Utils.JSON_Float(obj, "DOCTALLYINCL");	
		}
		
		return doc;
	}
	
	/**
	 * Builds a general document detail line. Several keys are read twice below; the later read
	 * always wins, and both reads use the same key, so the result is the same value either way.
	 */
	public static DOCDetails JSON2DETAILS(JSONObject obj){
		
		DOCDetails detail = null;
		
		if(obj != null){
			detail = new DOCDetails();
			detail.CO = Utils.JSON_String(obj, "CO");
			detail.BRANCH = Utils.JSON_String(obj, "BRANCH");
			detail.TXTP = Utils.JSON_String(obj, "TXTP");
			// DOCNO is read as a string here, while the purchase order number ORDERNO is read as
			// an integer; the two are not interchangeable.
			detail.DOCNO = Utils.JSON_String(obj, "DOCNO");
			detail.LINENO = Utils.JSON_Int(obj, "LINENO");
			detail.STOCKCODE = Utils.JSON_String(obj, "STOCKCODE");
			detail.LINKCODE = Utils.JSON_String(obj, "LINKCODE");
			detail.TILEITEM = Utils.JSON_String(obj, "TILEITEM");
			detail.DESCRIPTION1 = Utils.JSON_String(obj, "DESCRIPTION1");
			detail.QUANTITY = Utils.JSON_Float(obj, "QUANTITY");
			
			detail.PickBox = Utils.JSON_Int(obj, "PICKBOX");
			detail.PickQty = Utils.JSON_Float(obj, "PICKQTY");			
			detail.PRICE = Utils.JSON_Float(obj, "PRICE");
			detail.PRICEEXCL = Utils.JSON_Float(obj, "PRICEEXCL");
			detail.PRICEINCL = Utils.JSON_Float(obj, "PRICEINCL");
			detail.DISCOUNTTYPE = Utils.JSON_String(obj, "DISCOUNTTYPE");
			detail.DISCOUNTVALUE = Utils.JSON_Float(obj, "DISCOUNTVALUE");
			detail.LINEDISCOUNT = Utils.JSON_Float(obj, "LINEDISCOUNT");
			detail.LINEVAT = Utils.JSON_Float(obj, "LINEVAT");
			detail.LINETOTAL = Utils.JSON_Float(obj, "LINETOTAL");
			detail.LINETOTALEXCL = Utils.JSON_Float(obj, "LINETOTALEXCL");
			detail.LINETOTALINCL = Utils.JSON_Float(obj, "LINETOTALINCL");
			detail.LINKQTY = Utils.JSON_Float(obj, "LINKQTY");
			detail.VATCODE = Utils.JSON_String(obj, "VATCODE");
			detail.VATRATE = Utils.JSON_Float(obj, "VATRATE");
			detail.PROFIT = Utils.JSON_Float(obj, "PROFIT");
			detail.PACKSIZE = Utils.JSON_String(obj, "PACKSIZE");
			// DEPT, SUBDEPT, PACKSIZE, BARCODE and SUPERVISOR are assigned again further down from
			// the same keys.
			detail.DEPT = Utils.JSON_String(obj, "DEPT");
			detail.SUBDEPT = Utils.JSON_String(obj, "SUBDEPT");
			detail.UNITS = Utils.JSON_Int(obj, "UNITS");
			detail.WEIGHT = Utils.JSON_Float(obj, "WEIGHT");
			detail.STOCKTYPE = Utils.JSON_String(obj, "STOCKTYPE");
			detail.PRICECODE = Utils.JSON_String(obj, "PRICECODE");
			detail.PROMOTION = Utils.JSON_String(obj, "PROMOTION");
			detail.PROMOTIONTYPE = Utils.JSON_String(obj, "PROMOTIONTYPE");
			detail.PROMOTIONCODE = Utils.JSON_String(obj, "PROMOTIONCODE");
			detail.REBAMNT = Utils.JSON_Float(obj, "REBAMNT");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			detail.SUPERVISOR = Utils.JSON_String(obj, "SUPERVISOR");
			
			detail.Variant  = Utils.JSON_String(obj, "VARIANT");
			detail.SourceBranch  = Utils.JSON_String(obj, "SOURCEBRANCH");
			detail.TILLNO  = Utils.JSON_String(obj, "TILLNO");
			detail.ACCOUNT = Utils.JSON_String(obj, "ACCOUNT");
			detail.DESCRIPTION2 = Utils.JSON_String(obj, "DESCRIPTION2");
			detail.VATINDICATOR = Utils.JSON_String(obj, "VATINDICATOR");
			detail.COSTEXCL = Utils.JSON_Float(obj, "COSTEXCL");
			detail.COSTINCL = Utils.JSON_Float(obj, "COSTINCL");
			detail.TOTALCOSTEXCL = Utils.JSON_Float(obj, "TOTALCOSTEXCL");
			detail.TOTALCOSTINCL = Utils.JSON_Float(obj, "TOTALCOSTINCL");
			detail.WH = Utils.JSON_String(obj, "WH");
			detail.SALESREP = Utils.JSON_String(obj, "SALESREP");
			detail.DEPT = Utils.JSON_String(obj, "DEPT");
			detail.SUBDEPT = Utils.JSON_String(obj, "SUBDEPT");
			// AP is read as an integer.
			detail.AP = Utils.JSON_Int(obj, "AP");
			detail.TEXT1 = Utils.JSON_String(obj, "TEXT1");
			detail.TEXT2 = Utils.JSON_String(obj, "TEXT2");
			detail.AUTHORISECODE = Utils.JSON_String(obj, "AUTHORISECODE");
			detail.PACKSIZE = Utils.JSON_String(obj, "PACKSIZE");
			detail.SERIALTRACK = Utils.JSON_String(obj, "SERIALTRACK");
			detail.SERIALCOUNT = Utils.JSON_Int(obj, "SERIALCOUNT");
			detail.OLDPRICE = Utils.JSON_Float(obj, "OLDPRICE");
			detail.SQMBOX = Utils.JSON_Float(obj, "SQMBOX");
			detail.TILESIZE = Utils.JSON_String(obj, "TILESIZE");
			detail.TILEGRADE = Utils.JSON_String(obj, "TILEGRADE");
			detail.NOOFBOX = Utils.JSON_Int(obj, "NOOFBOX");
			detail.CASES = Utils.JSON_Float(obj, "CASES");
			detail.PALETTES = Utils.JSON_Float(obj, "PALETTES");
			detail.DISPATCHQTY = Utils.JSON_Float(obj, "DISPATCHQTY");
			detail.DISPATCHRETURNS = Utils.JSON_Float(obj, "DISPATCHRETURNS");
			detail.DISPATCHBALANCE = Utils.JSON_Float(obj, "DISPATCHBALANCE");
			detail.STATUS = Utils.JSON_String(obj, "STATUS");

			detail.BASETYPE = Utils.JSON_String(obj, "BASETYPE");
			detail.BASEREF = Utils.JSON_String(obj, "BASEREF");
			// BASELINE is an integer line reference alongside the string BASETYPE and BASEREF.
			detail.BASELINE = Utils.JSON_Int(obj, "BASELINE");
			detail.FREELINEIND = Utils.JSON_String(obj, "FREELINEIND");
			detail.CREDITNOTEREASON = Utils.JSON_String(obj, "CREDITNOTEREASON");
			detail.BARCODE = Utils.JSON_String(obj, "BARCODE");
			
			detail.EODDATE = Utils.JSON_String(obj, "EODDATE");
			detail.SUPERVISOR = Utils.JSON_String(obj, "SUPERVISOR");
			detail.SAPDOCNO = Utils.JSON_String(obj, "SAPDOCNO");
			detail.QTYINVOICE = Utils.JSON_Float(obj, "QTYINVOICE");
			detail.QTYRETURNED = Utils.JSON_Float(obj, "QTYRETURNED");
			detail.QTYBALANCE = Utils.JSON_Float(obj, "QTYBALANCE");
			detail.BASEDOCAMNT = Utils.JSON_Float(obj, "BASEDOCAMNT");
			detail.BASEDOCBAL = Utils.JSON_Float(obj, "BASEDOCBAL");
			detail.BASEPAYAMNT = Utils.JSON_Float(obj, "BASEPAYAMNT");
			detail.BASEPAYDISC = Utils.JSON_Float(obj, "BASEPAYDISC");
			detail.DIMENSIONS = Utils.JSON_Float(obj, "DIMENSIONS");
			detail.DRCR = Utils.JSON_String(obj, "DRCR");
			detail.TOTALDISCOUNT = Utils.JSON_Float(obj, "TOTALDISCOUNT");
			detail.FINALTOTAL = Utils.JSON_Float(obj, "FINALTOTAL");
			detail.MANPROFIT = Utils.JSON_Float(obj, "MANPROFIT");
			detail.MANDISCOUNT = Utils.JSON_Float(obj, "MANDISCOUNT");
			detail.MANVAT = Utils.JSON_Float(obj, "MANVAT");
			detail.MANTOTAL = Utils.JSON_Float(obj, "MANTOTAL");
			detail.ONHAND = Utils.JSON_Float(obj, "ONHAND");
			detail.AVGWEEKSALE = Utils.JSON_Float(obj, "AVGWEEKSALE");

			detail.AvgCostExcl = Utils.JSON_Float(obj, "AVGCOSTEXCL");
			detail.AvgCostIncl = Utils.JSON_Float(obj, "AVGCOSTINCL");
			detail.Supervisor2 = Utils.JSON_String(obj, "SUPERVISOR2");
			detail.RebAvgAmnt = Utils.JSON_Float(obj, "REBAVGAMNT");
			detail.BasePrice = Utils.JSON_Float(obj, "BASEPRICE");
			detail.BasePriceCode = Utils.JSON_String(obj, "BASEPRICECODE");
			detail.PriceChange = Utils.JSON_String(obj, "PRICECHANGE");
			detail.SaleGroup = Utils.JSON_String(obj, "SALEGROUP");
			detail.ManQty = Utils.JSON_Float(obj, "MANQTY");
			detail.ManPrice = Utils.JSON_Float(obj, "MANPRICE");

			detail.DispatchBranch = Utils.JSON_String(obj, "DISPATCHBRANCH");
			detail.DispatchBox = Utils.JSON_Int(obj, "DISPATCHBOX");
			detail.LoyaltyPnts = Utils.JSON_Int(obj, "LOYALTYPNTS");
			detail.SplitCode = Utils.JSON_Int(obj, "SPLITCODE");
			// SPLITQTY and SPLITUNITS are read as integers, unlike QUANTITY and the other
			// quantities, which are floats.
			detail.SplitQty = Utils.JSON_Int(obj, "SPLITQTY");
			detail.SplitUnits = Utils.JSON_Int(obj, "SPLITUNITS");
			detail.SplitPriceExcl = Utils.JSON_Float(obj, "SPLITPRICEEXCL");
			detail.SplitPriceIncl = Utils.JSON_Float(obj, "SPLITPRICEINCL");
			// DISPATCHID is read as an integer while DISPATCHBRANCH and DISPATCHITEM are strings.
			detail.DispatchID = Utils.JSON_Int(obj, "DISPATCHID");
			detail.SizeItem = Utils.JSON_String(obj, "SIZEITEM");
			detail.SizeCode = Utils.JSON_String(obj, "SIZECODE");
			detail.LineNotes = Utils.JSON_String(obj, "LINENOTES");
			detail.DispatchItem = Utils.JSON_String(obj, "DISPATCHITEM");
			detail.DelMthd = Utils.JSON_String(obj, "DELMTHD");
			detail.BinLocation = Utils.JSON_String(obj, "BINLOCATION");
		}
		return detail;
	}
}
