/*
 * Mutable image record of five String fields, all starting empty, with no methods.
 */
package com.solrinix.genesis_core.model;

public class SysAppImage {
    
    public String CO = "";
    
    public String CODE = "";
    
    public String FOLDER = "";
    
    public String DESCRIPTION = "";

    public String SUBCODE = "";
    
   

}
