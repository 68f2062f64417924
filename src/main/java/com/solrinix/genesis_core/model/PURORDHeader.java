/*
 * Holds one order header row as public fields: Strings start empty, and the numbers, which have no
 * initializers, start at zero. Nothing here computes TOTALEXCL, TOTALINCL, TOTALVAT or DETAILLINES
 * from other rows, so they hold whatever callers set. equals and hashCode are not overridden, so
 * two headers with the same ORDERNO are still different objects in lists and sets.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class  PURORDHeader  implements Serializable, Cloneable {
    /**
     * RecID is a primitive int, so an unset RecID reads as 0 rather than null.
     */
    public int RecID; 
    public int ORDERNO; 
    public String CO = ""; 
    public String Branch = ""; 
    public String ACCOUNT = ""; 
    public String SUBACCOUNT = ""; 
    public String ORDERDATE = ""; 
    public String DELIVERYDATE = ""; 
    public String DELIVERYTIME = ""; 
    public String NAME = ""; 
    public String ADDRESS1 = ""; 
    public String ADDRESS2 = ""; 
    public String ADDRESS3 = ""; 
    public String ADDRESS4 = ""; 
    public String POSTALCODE = ""; 
    public String TELEPHONE = ""; 
    public String FAX = ""; 
    public String EMAIL = ""; 
    public String CONTACT = ""; 
    public String BUYER = ""; 
    public String TERMCODE = ""; 
    public String REFERENCE = ""; 
    public String STATUS = ""; 
    public float TOTALEXCL; 
    public float TOTALINCL; 
    public float TOTALDISCOUNT; 
    public float TOTALVAT; 
    public float DocTallyExcl; 
    public float DocTallyIncl; 
    public float SUGGORDEXCL; 
    public float SUGGORDINCL; 
    public float TOTALCASES; 
    public int DETAILLINES; 
    public float TOTALWEIGHT; 
    public String VATINDICATOR = ""; 
    public String NOTES = ""; 
    public String WH = ""; 
    public String COMMMETHOD = ""; 
    public String DocNODC =""; 
    public int ORDCARDNO;  
    public String APPROVED= ""; 
    public String APPROVEDATE= ""; 
    public String APPROCEDUSER= ""; 
    public String PAYMENTDATE= ""; 
    public String DUEOVERRIDE= ""; 
    public String EXTENDEDTERMS= ""; 
    public float EXTENDEDDAYS;  
    public String EXTENDEDDATE= ""; 
    public int GRVNO;  
    public float TOTALPALLETTES;
    public float TOTALDIMENSION;
    public String DESTCO= "";
    public String DESTBRANCH= "";
    public String DEBACCOUNT =""; 
    public String INDICATORS =""; 
    public String BASETYPE =""; 
    public String BASEREF =""; 
    public String SUPPACC =""; 
    public String VERSION =""; 	
    public String InUse =""; 	
    public String ApprovedUser =""; 	
    public String DTODATE =""; 
    public String DTOTIME =""; 
    public String DTOUSER =""; 
    public String DTOMACID =""; 
   
    /**
     * super.clone copies every field, and all fields are primitives or immutable Strings, so
     * editing the copy leaves the original unchanged. The AssertionError cannot be reached because
     * the class implements Cloneable.
     */
    @Override
    public PURORDHeader clone(){
        try {
            return (PURORDHeader) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
