/*
 * One production delivery against a GRV number: transaction and load details, authorisation and
 * creation stamps, time out, driver, truck, supplier and grower, the stock item, and first,
 * second, gross and net masses. It also holds unit and crate counts, FarmCond, PlantCond and DOA
 * figures, delivery number, farm site and WBCertNo. Only Driver_Description is initialised, and
 * the only behaviour is a shallow clone.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class  STKProdDelivery implements Serializable, Cloneable {

    public int RecID;
    public String CO;
    public String Branch;
    public int GRVNo;
    public String TranDate;
    public String TranTime;
    public int LoadNo;
    public String ShiftNo;
    public String AuthDate;
    public String AuthTime;
    public String AuthUser;
    public String AuthMacID;
    public String Status;
    public String CreateDate;
    public String CreateTime;
    public String CreateUser;
    public String CreateMacID;
    public String DateOut;
    public String TimeOut;
    public String DriverName;
    public String TruckRegNo;
    public String Supplier;
    public String Grower;
    public String StockCode;
    public String LinkCode;
    public String Description1;
    public float GrossMass;
    public float FirstMass;
    public float SecondMass;
    public float NettMass;
    public int TotalUnits;
    public int FarmCondCnt;
    public float FarmCondMass;
    public float PlantCondMass;
    public int DOACnt;
    public float DOAMass;
    public int CrateCnt;
    public int CrateUnits;
    public String DeliveryNo;
    public String FarmSite;
    public String WBCertNo;


    /**
     * The only field given a starting value. Every other String here starts null and every number
     * starts at zero.
     */
    public String Driver_Description="";

    @Override
    public STKProdDelivery clone() {
        // Object.clone copies all fields, which are primitives or immutable Strings, so edits to
        // the copy do not reach the original. Cloneable is implemented, so the AssertionError
        // branch is not reached.
        try {
            return (STKProdDelivery) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
