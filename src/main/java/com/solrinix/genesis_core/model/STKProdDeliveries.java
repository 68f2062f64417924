/*
 * One delivery on a production sheet: supplier, driver and registration, the stock item, first,
 * second, gross and net masses, unit and crate counts, FarmCond, PlantCond and DOA counts and
 * masses, arrival and departure times, farm site and WBCertNo. Only Driver_Description has an
 * initial value. The other Strings start null and the numbers start at zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKProdDeliveries implements Serializable, Cloneable {
    public int RecID;
    public String CO;
    public String Branch;
    public int SheetNo;
    public String Status;
    public int GRVNo;
    public String DeliveryNo;
    public String Supplier;
    public String DriverCode;
    public String RegNo;
    public String Shift;
    public String StockCode;
    public String LinkCode;
    public float AvgUnitMass;
    public float GrossMass;
    public float NettMass;
    public float FirstMass;
    public float SecondMass;
    public int TotalUnits;
    public int NettUnits;
    public int FarmCondCnt;
    public float FarmCondMass;
    public int PlantCondCnt;
    public float PlantCondMass;
    public int DOACnt;
    public float DOAMass;
    public int CrateUnits;
    public int CrateCnt;
    public String Description1;
    public String ArrivalDate;
    public String ArrivalTime;
    public String DepartDate;
    public String DepartTime;
    public String FarmSite;
    public String WBCertNo;

    /**
     * Starts as "" so it can be shown or concatenated before it is filled in.
     */
    public String Driver_Description="";

    @Override
    public STKProdDeliveries clone() {
        // Object.clone copies each primitive and String field, so the copy's masses and counts can
        // be changed independently. Cloneable is implemented, so the catch branch is not reached.
        try {
            return (STKProdDeliveries) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
