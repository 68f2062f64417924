/*
 * Holds one order detail line as public fields. CO, BRANCH, ORDERNO and LINENO are carried as
 * plain values, with no reference to any header object. The plain quantities and their Link
 * counterparts are independent floats, and no method converts between them. The class has no
 * equals, hashCode or clone, so identity is by reference.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PUROrdDet  implements Serializable {

    public int RecID;
    public String CO  = ""; 
    public String BRANCH  = ""; 
    public int ORDERNO; 
    public String ACCOUNT  = ""; 
    public String SUBACCOUNT  = ""; 
    public String TRANDATE  = ""; 
    public String STOCKCODE  = ""; 
    public String LINKCODE  = ""; 
    public String DESCRIPTION1  = "";
    public String DESCRIPTION2  = "";
    public String FREESTOCKIND  = ""; 
    /**
     * Prices and quantities are floats, which keep about seven significant digits. For example,
     * 1234567.89 is stored as 1234567.875, so large totals held here lose cents.
     */
    public float PRICEEXCL;
    public float PRICEINCL;
    public float QUANTITY;
    public float BALANCEQTY;
    public float FREEQTY;
    public float BALFREEQTY;
    public float DISCOUNT;
    public String VATINDICATOR  = ""; 
    public float VAT;
    public float LineClaimExcl;
    public float LineClaimIncl;
    public float DocClaimExcl;
    public float DocClaimIncl;
    public String WH  = ""; 
    /**
     * Primitive ints such as LINENO default to 0 when unset, so a zero cannot be told apart from a
     * value that was never set.
     */
    public int LINENO; 
    public String SERIALTRACK  = ""; 
    public int NoOfBox; 
    public float SqmBox;
    public int Units; 
    public float RECVQTY;
    public float RECFREEQTY;
    public float TOTALWEIGHT;
    public float DIMENSION;
    public float TOTALCASES;
    public float TOTALPALETTES;
    public String BARCODE  = ""; 
    public String SUPPCODE  = ""; 
    public String VATCODE  = ""; 
    public float SUGGEXCL;
    public float SUGGINCL;
    public float MinQty;
    public float MaxQty;
    public float GRVCOSTEXCL;
    public float GRVCOSTINCL;
    public float GRVQUANTITY;
    public int ServerRecID;
    public float Onhand;
    public float AVGCOSTEXCL;
    public float AVGCOSTINCL;
    public float TOTALEXCL;
    public float TOTALINCL;
    public float BackOrders;
    public float VATRATE;
    public float SELLEXCL;
    public float SELLINCL;
    public float PRICE;
    public float LinkQty;
    public float LinkFreeQty;
    public float LinkBalQty;
    public float LinkBalFreeQty;
    public float LinkRecvQty;
    public float LinkRecvFreeQty;
    public float TOTALUNITS;
    public float ScanQty;
    public float ScanLinkQty;
    public String DTODATE  = ""; 
    public String DTOTIME  = ""; 
    public String DTOUSER  = ""; 
    public String DTOMACID  = ""; 
    public String SizeItem  = ""; 
    public String TileItem  = ""; 
    public String TileSize  = ""; 
    public String TileGrade  = ""; 

    
    public PUROrdDet() {

    }
}
