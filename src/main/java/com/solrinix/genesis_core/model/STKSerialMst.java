package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Serial-number master record. All strings start as "" and all numbers as 0, so an unloaded record
 * never holds null fields.
 */
public class STKSerialMst implements Serializable, Cloneable {
    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String StockCode = "";
    public String Description = "";
    public String LinkCode = "";
    public String SerialNo = "";
    public String Status = "";
    public String GRVAccount = "";
    public String GRVAccountName = "";
    public String GRVDate = "";
    public String GRVSuppDocNo = "";
    public int GRVNo = 0;
    public int GRVLineNo = 0;
    public int GRVWarrantyDays = 0;
    public String GRVWarrantyExpDate = "";
    public String DEBAccount = "";
    public String DEBName = "";
    public String DEBPhone = "";
    public String DEBDocNo = "";
    public String DEBDocDate = "";
    public int DEBDocLineNo = 0;
    public int DEBWarrantyDays = 0;
    public String DEBWarrantyExpDate = "";
    public String OrderNo = "";
    public String OrderDate = "";
    public String PickSlipNo = "";
    public String PickSlipDate = "";
    public String LinkedSerialNo = "";
    public String SwopSerialNo = "";
    public String SwopDate = "";
    public float Mass = 0;
    public float Tare = 0;
    public int Pieces = 0;
    public String Fridge = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String DTOUser = "";
    public String DTOMacID = "";
    public int ProdOrdNo = 0;               // Production Order No
    public String PackLocation = "";        // Location where this serial was packed into (WH location, bin)

    public String PickDate = "";            // The date this serial was included in the pick slip
    public String PickTime = "";            // The time this serial was included in the pick slip
    public String SwopTime = "";            // The time this serial was swopped

    public String RetnDate = "";            // Date this product was returned
    public String RetnTime = "";            // Time this product was returned
    public String RetnDocNo = "";           // Return Document No this product was returned on
    public String RetnAccount = "";         // Debtors account this product is returned from
    public String RetnAccountName = "";     // Debtors Name Account this product is returned from

    public int PalletNo = 0;                // Pallet No for Multi Order Packing
    public String PickUser = "";            // The User that picked (Packed) this serial
    public String PickMacID = "";           // The MacID that picked (Packed) this serial

    public String VATCode = "";        // VAT Code used in transaction value
    public float VATRate = 0;
    public float Incl = 0;
    public float Excl = 0;

    public int Units = 0; // How much is in each case.
    public int CasePall = 0; // ID , to link all cases on a pallet.

    public String RetnTxTp = "";
    public String DOCTxTp = "";
    public String GRVTxTp = "";

    /**
     * A shallow copy is enough here. Every field is a primitive or an immutable String, so
     * changing the copy never affects the original.
     */
    @Override
    public STKSerialMst clone()  {
        try {
            // Cannot fail, because this class implements Cloneable.
            return (STKSerialMst) super.clone();
        } catch (CloneNotSupportedException e) {
            // Shouldn't happen because we implement Cloneable
            throw new AssertionError();
        }
    }

}
