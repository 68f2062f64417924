package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSVehicles implements Serializable {

    public int RecID;
    public String CO;
    public String Branch;
    public String RegNo;
    public String Description;
    public String Status;
	public String Year;
    public String NextServiceDate;
    public String LastServiceDate;
    public int NextServiceKM;
    public int LastServiceKM;
    public int CurrentKM;
    public String Make;
    public String Model;
    public String FuelType;
    public float FuelCapacity;
    public String Gearbox;
    public float EngineCapacity;
    public String EngineNo;
    public String VINNo;
    public String VehicleUsage;
    public String MaintPlanNo;
    public String MaintPlanBy;
    public String MaintPlanExpDate;
}
