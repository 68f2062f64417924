/*
 * Serializable holder for one TASK request against a document, stock code or account, with five
 * free parameters, request and response stamps, a RES_MSG and a STATUS. It has no methods.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class AppTrigger implements Serializable {

    public int RecID;
    public String CO = "";
    public String BRANCH = "";
    public String TASK = "";
    public String TASK_ACTION = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String ACCOUNT = "";
    public String PARAM_1 = "";
    public String PARAM_2 = "";
    public String PARAM_3 = "";
    public String PARAM_4 = "";
    public String PARAM_5 = "";
    /**
     * The REQ_ fields and the RES_ fields form matching date, time and user groups; the RES_
     * fields stay empty until a response is written.
     */
    public String REQ_DATE = "";
    public String REQ_TIME = "";
    public String REQ_USER = "";
    public String RES_DATE = "";
    public String RES_TIME = "";
    public String RES_USER = "";
    public String RES_MSG = "";
    public String STATUS = "";
    public String DTO = "";

}
