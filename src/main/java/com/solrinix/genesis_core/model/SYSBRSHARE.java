/*
 * Plain mutable record with an int RECID and eight String fields that all start empty rather than
 * null.
 */
package com.solrinix.genesis_core.model;

public class SYSBRSHARE {
    
    public int RECID;
    public String CO = "";
    public String BRANCH = "";
    public String SHSTK = "";
    public String SHCRD = "";
    public String SHDEB = "";
    public String SHGLG = "";
    public String SHPUR = "";
    public String SHVIP = "";
    

}
