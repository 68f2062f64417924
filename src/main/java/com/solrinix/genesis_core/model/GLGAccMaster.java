/*
 * Holds one account master record as public fields (company, account number, description, type,
 * category, several flag strings and two description texts), and renders as its description.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLGAccMaster implements Serializable
{

    public int recID;
    public String CO  = "";
    public int GLAccNo = 0;
    public String Description = "";
    public String AccType = "";
    public String GLCategory = "";
    public String AllowJnls = "";
    public String AllowVAT = "";
    public String AllowCode = "";
    public String ControlAcc = "";
    public String GroupDescription = "";
    public String CAT_DESC = "";


    public String toString()// override toString method
    {
        // Only Description is shown, so two accounts that share a description render the same, and
        // an unset one renders as "".
        return Description;
    }//end of toString method

}
