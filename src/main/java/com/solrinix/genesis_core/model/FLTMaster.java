/*
 * Holds one record of public fields, with strings empty and the two floats set explicitly to zero.
 * It declares no constructor, so the implicit no-arg one applies. No equals or hashCode is
 * defined, so comparison is by identity. clone returns a shallow copy with a covariant return
 * type.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class FLTMaster implements Serializable, Cloneable {
    public int RecID;
    public String CO = "";
    public String RegNo = "";
    public String Description = "";
    public String VehType = "";
    public String Make = "";
    public String Model = "";
    public String Year = "";
    public String VINNo = "";
    public String EnginNo = "";
    public String TrackingID = "";
    public String TollTagID = "";
    public String CostCenter = "";
    /**
     * LastKM is a float here, whereas FLTVEHICLES stores LastKM as an int.
     */
    public float LastKM = 0;
    public String RegisterNo = "";
    public String LicenseRenewal = "";
    public float AssetValue = 0;
    public String AssetValueDate = "";
    public String InsuredBy = "";
    public String InsurePolNo = "";
    public String InsurePolRenewal = "";
    public String Status = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";

    /**
     * Since the class is Cloneable, super.clone cannot throw, and the catch only turns that
     * impossible case into an AssertionError, so callers handle no checked exception.
     */
    @Override
    public FLTMaster clone() {
        try {
            return (FLTMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
