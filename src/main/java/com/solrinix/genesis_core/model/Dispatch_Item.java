/*
 * Holds one item of public fields. It declares no constructor, so it gets the implicit no-arg one;
 * Strings start null and numbers start at zero. No equals, hashCode or clone is defined.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class Dispatch_Item implements Serializable {
    public int RecID;
    public String TxTp;
    public String TillNo;
    public String DocNo;
    public int LineNo;
    public String Account;
    public String DispatchBranch;
    public String StockCode;
    public String Description1;
    public String Description2;
    public float DispatchQty;
    public float DispatchBalance;
    public float TargetQuantity;
    public float Quantity;
    public String Status;
    public float Mass;
    /**
     * DispatchBox and NoOfBox are floats here, while DOCDetails stores DispatchBox and NOOFBOX as
     * ints.
     */
    public float DispatchBox;
    public float NoOfBox;
    public String PalletNo;
    public String SerialNo;
    public String Barcode;
    public String LinkCode;
    public float LinkQty;
    public int MainID;
}
