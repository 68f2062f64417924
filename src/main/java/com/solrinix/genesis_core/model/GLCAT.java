/*
 * Describes one account category by company, display order and a from/to account number range, and
 * renders as its description text.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class GLCAT implements Serializable
{

    public int recID;
    public String CO = "";
    public int DisplaySeq = 0;
    public int FromAccount = 0;
    public int ToAccount = 0;
    public String Description = "";
    public String AccType = "";
    public String GLCategory = "";

    public String toString()// override toString method
    {
        // An instance whose Description was never assigned renders as the empty string rather than
        // null.
        return Description;
    }//end of toString method

}
