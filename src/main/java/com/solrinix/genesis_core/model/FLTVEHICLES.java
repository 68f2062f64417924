/*
 * Holds one record of public fields, with strings empty and numbers zero by default. Equality and
 * the hash code depend only on CO and RegisterNo. clone makes a shallow copy, which shares nothing
 * mutable because every field is a primitive or a String.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("all")
public class FLTVEHICLES implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String RegisterNo = "";
    public String LicenseNo = "";
    public String Description = "";
    public String VehicleType = "";
    public String Make = "";
    public String Model = "";
    public String Year = "";
    public String VINNo = "";
    public String EngineNo = "";
    public String FuelType = "";
    public int FuelCapacity;
    public String TransType = "";
    public String TrackingID = "";
    public String TollTagID = "";
    public String LicenseRenewal = "";
    public String CostCenter = "";
    /**
     * LastKM and LastServiceKM are ints here, while FLTMaster keeps its LastKM as a float.
     */
    public int LastKM;
    public float Tonnage;
    public String AssetValueDate = "";
    public float AssetValue;
    public String InsuredBy = "";
    public String InsurePolNo = "";
    public String InsurePolRenewal = "";
    public float InsureValue;
    public String MaintPlanBy = "";
    public String MaintPlanNo = "";
    public String MaintPlanExpDate = "";
    public int ServiceIntervals;
    public int LastServiceKM;
    public String FinanceBy = "";
    public String FinanceNo = "";
    public int FinancePeriod;
    public String LastServiceDate = "";
    public String Status = "";

    public FLTVEHICLES() {

    }

    /**
     * Because the class is Cloneable, Object.clone succeeds. Unlike FLTMaster, this override still
     * declares the checked exception and returns Object, so callers must catch it and cast.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only CO and RegisterNo decide a match, so LicenseNo, VINNo and Status play no part. For
     * example, two records with CO "A" and the same RegisterNo but different LicenseNo values
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FLTVEHICLES that = (FLTVEHICLES) o;
        return Objects.equals(CO, that.CO) && Objects.equals(RegisterNo, that.RegisterNo);
    }

    /**
     * Hashes the same two fields equals compares, so equal records share a hash. Changing CO or
     * RegisterNo while a record is a map key or in a set leaves it under its old hash and hides it
     * from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(CO, RegisterNo);
    }
}
