/*
 * Holds the header of one service job: how and when it was logged, the technician and customer
 * contacts, scheduling, status, priority, text time totals and the linked document. With no
 * methods of its own, two headers are equal only when they are the same object.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMJobHeader implements Serializable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public int JobNo = 0;
    public String JobType = "";
    public String JobTypeName = "";
    public String TechCode = "";
    public String TechName = "";
    public String TechPhone = "";
    public String TechEmail = "";
    public String Description = "";
    /**
     * Dates and times are kept as text in separate fields, so any parsing or ordering is left to
     * the caller.
     */
    public String DateLogged = "";
    public String TimeLogged = "";
    public String LogMethod = "";
    public String LogMethodName = "";
    public int Priority = 0;
    public String Status = "";
    public String Reference = "";
    public String StatusName = "";
    public String Account = "";
    public String Name = "";
    public String Contact = "";
    public String ContactPhone = "";
    public String ContactEmail = "";
    public String LOBCODE = "";
    public String LOBNAME = "";
    public String SCHEDULEDATE = "";
    public String SCHEDULETIME = "";
    public String TimeCompleted = "";
    public String TimeBillable = "";
    public String TimeNonBillable = "";
    public String TimeTotal = "";
    public int LINES = 0;  // No of lines
    public String TxTp = "";
    public String DocNo = "";
    public String DateComplete = "";
    public String TimeComplete = "";
    public String NOTES = "";
}
