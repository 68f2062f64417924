/*
 * Saves a point-of-sale document to the local database and queues it for upload. SaveSale assigns
 * a document number when the header has none, picking the number series from branch parameters. It
 * then stamps and checks the header, writes it, and replaces the detail lines, payments, serials
 * and imports stored under the header's key. Finally it records an upload trigger. Branch
 * parameters come from GLOBAL_SESSION.BR_Param and every write goes through GLOBAL_SESSION.myDB,
 * so both must be set up before the call.
 */
package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyImports;
import com.solrinix.genesis_core.model.TrolleyItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MzansiUtility {

    /**
     * Returns a SparseArray whose slot 0 holds a status code and slot 1 a message. Slot 0 is "0"
     * once the local writes finish, "X" when a header field is missing or the header write fails,
     * and "X-0013" when an exception is thrown. The method changes docHeader in place, so the
     * caller sees the assigned DOCNO afterwards.
     */
    public SparseArray<String> SaveSale(DOCHeader docHeader, List<TrolleyItem> trolleyItems, List<TempPayments> tempPayments, List<TempSerials> tempSerials, List<TrolleyImports> trolleyImports, String DebGroupCode, int PreAuthRecId, String EMPTY_TILL, String VERSION, String DTOUSER) {
        SparseArray<String> rtnArray = new SparseArray<>();
        rtnArray.put(0, "X-000");
        rtnArray.put(1, "Failed To Connect");

        try {
            String finalTxtp = "";
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();

            try {
                calendar.setTime(now);
            } catch (Exception c) {
                c.fillInStackTrace();
            }

            // Numbering runs only for a new document. A header that already has a DOCNO keeps it,
            // so saving the same document again rewrites it under the same key.
            if (docHeader.DOCNO.isEmpty()) {
                // finalTxtp picks only the number series; the header, details, imports and trigger
                // all keep docHeader.TXTP.
                finalTxtp = docHeader.TXTP;
                // Parameter 78 set to Y folds POSASL into the POSCSH series and POSART into
                // POSCSR.
                Boolean AUTO_SPLIT_CASH_SLS = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y");
                if (AUTO_SPLIT_CASH_SLS) {
                    if (docHeader.TXTP.equalsIgnoreCase("POSCSH") || docHeader.TXTP.equalsIgnoreCase("POSASL")) {
                        finalTxtp = "POSCSH";
                    }

                    if (docHeader.TXTP.equalsIgnoreCase("POSCSR") || docHeader.TXTP.equalsIgnoreCase("POSART")) {
                        finalTxtp = "POSCSR";
                    }
                }


                // Parameter 76 tests the header's TXTP, not the value chosen above, and the group
                // check on parameter 77 runs after the CASH check, so a matching DebGroupCode
                // wins. Example: TXTP POSCSH, CASH 0 and parameter 77 empty give POSCCS; the same
                // sale with parameter 77 equal to DebGroupCode gives POSCSH. With 78 set, a POSASL
                // header with CASH 0 stays POSCSH, because only the POSCSH block checks CASH.
                Boolean AUTO_SPLIT_CASH_CUS = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y");
                if (AUTO_SPLIT_CASH_CUS) {
                    if (docHeader.TXTP.equalsIgnoreCase("POSCSH")) {
                        if (docHeader.CASH == 0) {
                            finalTxtp = "POSCCS";
                        }

                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(DebGroupCode)) {
                            finalTxtp = "POSCSH";
                        }
                    }

                    if (docHeader.TXTP.equalsIgnoreCase("POSASL")) {
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(DebGroupCode)) {
                            finalTxtp = "POSCSH";
                        }
                    }


                    if (docHeader.TXTP.equalsIgnoreCase("POSCSR")) {
                        if (docHeader.CASH == 0) {
                            finalTxtp = "POSCCR";
                        }

                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(DebGroupCode)) {
                            finalTxtp = "POSCSR";
                        }
                    }

                    if (docHeader.TXTP.equalsIgnoreCase("POSART")) {
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(DebGroupCode)) {
                            finalTxtp = "POSCSR";
                        }
                    }
                }

                String sntpPrefix = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62);
                String sntpRange = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70);


                docHeader.DOCNO = GLOBAL_SESSION.myDB.GenerateDocNo(docHeader.CO, docHeader.BRANCH, finalTxtp, docHeader.TILLNO, sntpPrefix, sntpRange);
                // A result of "0" is cleared to empty, which the DOCNO check below then reports as
                // missing.
                if (docHeader.DOCNO.equalsIgnoreCase("0")) {
                    docHeader.DOCNO = "";
                }
            }

            // These stamps are reset on every save, so a re-saved document is again marked with
            // status N and has no server date or time.
            docHeader.SERVERSTATUS = "N";
            docHeader.SERVERDATE = "";
            docHeader.SERVERTIME = "";
            docHeader.DEBGROUPCODE = DebGroupCode;
            docHeader.PREAUTHRECID = PreAuthRecId;
            docHeader.EMPTY_TILL = EMPTY_TILL;
            docHeader.VERSION = VERSION;
            docHeader.DTOUSER = DTOUSER;


            // Checks run in order and only the first missing field is reported; nothing is written
            // unless all seven fields are present.
            if (docHeader.CO.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [CO] On Header!");
            } else if (docHeader.BRANCH.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [BRANCH] On Header!");
            } else if (docHeader.SourceBranch.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [SourceBranch] On Header!");
            } else if (docHeader.TXTP.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [TXTP] On Header!");
            } else if (docHeader.DOCNO.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [DOCNO] On Header!");
            } else if (docHeader.ACCOUNT.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [ACCOUNT] On Header!");
            } else if (docHeader.TILLNO.isEmpty()) {
                rtnArray.put(0, "X");
                rtnArray.put(1, "Missing [TILLNO] On Header!");
            } else {

                if (!GLOBAL_SESSION.myDB.updateDOCHeader(docHeader)) {
                    rtnArray.put(0, "X");
                    rtnArray.put(1, "Failed To Save Document Header" + "[LOCAL]!");
                } else {
                    List<DOCDetails> localDETails = new ArrayList<>();

                    for (TrolleyItem trolleyItem : trolleyItems) {
                        // Each converted line takes the header's CO, BRANCH, TXTP, DOCNO and
                        // ACCOUNT, so all lines share the header's key.
                        DOCDetails currentDetails = Utils.GetDOCDetails(trolleyItem);

                        currentDetails.CO = docHeader.CO;
                        currentDetails.BRANCH = docHeader.BRANCH;
                        currentDetails.TXTP = docHeader.TXTP;
                        currentDetails.DOCNO = docHeader.DOCNO;
                        currentDetails.ACCOUNT = docHeader.ACCOUNT;

                        localDETails.add(currentDetails);
                    }
                    // Existing lines under that key are deleted before the new ones are created,
                    // so a re-save replaces the lines instead of adding to them; an empty trolley
                    // list leaves the document with no lines.
                    GLOBAL_SESSION.myDB.deleteDOCDetail(docHeader.CO, docHeader.BRANCH, docHeader.TXTP, docHeader.DOCNO);
                    GLOBAL_SESSION.myDB.createDOCDetails(localDETails);

                    //SaveTempPayments - Local
                    GLOBAL_SESSION.myDB.clearTempPayments(docHeader.CO, docHeader.BRANCH, docHeader.TXTP, docHeader.DOCNO);
                    // Payments and serials are written as passed in; unlike details and imports,
                    // no header key is copied onto them here.
                    GLOBAL_SESSION.myDB.createTempPayments(tempPayments);

                    //SaveTempSerials - Local
                    GLOBAL_SESSION.myDB.clearTempSerials(docHeader.CO, docHeader.BRANCH, docHeader.TXTP, docHeader.DOCNO);
                    GLOBAL_SESSION.myDB.createTempSerials(tempSerials);

                    //SaveDocImports - Local
                    List<DOCImports> localIMPORTs = new ArrayList<>();

                    for (TrolleyImports trolleyImport : trolleyImports) {
                        DOCImports currentImport = Utils.GetDOCImport(trolleyImport);

                        currentImport.CO = docHeader.CO;
                        currentImport.BRANCH = docHeader.BRANCH;
                        currentImport.TXTP = docHeader.TXTP;
                        currentImport.DOCNO = docHeader.DOCNO;

                        localIMPORTs.add(currentImport);
                    }

                    GLOBAL_SESSION.myDB.deleteDOCImports(docHeader.CO, docHeader.BRANCH, docHeader.TXTP, docHeader.DOCNO);
                    GLOBAL_SESSION.myDB.createDOCImports(localIMPORTs);

                    AppTrigger appTrigger = new AppTrigger();

                    appTrigger.CO = docHeader.CO;
                    appTrigger.BRANCH = docHeader.BRANCH;
                    appTrigger.TASK_ACTION = "UPLOAD";
                    appTrigger.TASK = "SALES";
                    appTrigger.TXTP = docHeader.TXTP;
                    appTrigger.DOCNO = docHeader.DOCNO;
                    appTrigger.REQ_DATE = GLOBAL_SESSION.dateFormat.format(new Date());
                    appTrigger.REQ_TIME = GLOBAL_SESSION.timeFormat.format(new Date());
                    appTrigger.REQ_USER = docHeader.DTOUSER;
                    appTrigger.STATUS = "0";

                    if (GLOBAL_SESSION.myDB.createAppTrigger(appTrigger)) {
                        rtnArray.put(0, "0");
                        rtnArray.put(1, "Saved!");
                    } else {
                        rtnArray.put(0, "0");
                        rtnArray.put(1, "Failed To Create Trigger!");
                    }
                }
            }


        } catch (Exception e) {
            // Any exception ends the save here. Writes made before it are not undone in this
            // method, and slot 2 is set only on this path.
            rtnArray.put(0, "X-0013");
            rtnArray.put(1, e.getMessage());
            rtnArray.put(2, "");
        }

        return rtnArray;
    }
}
