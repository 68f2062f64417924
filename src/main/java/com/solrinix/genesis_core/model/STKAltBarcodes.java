/*
 * Holds one extra BARCODE tied to a STOCKCODE and LINKCODE for a CO and Branch. Equality stays by
 * reference, and clone copies every field.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKAltBarcodes  implements Serializable,Cloneable {
  public int  RecID =0; 
  public String  CO ="";
  public String  Branch ="";
  public String  STOCKCODE ="";
  public String  LINKCODE ="";
  public String  BARCODE ="";
  public String  DESCRIPTION1 ="";

    @Override
    public STKAltBarcodes clone(){
        try {
            return (STKAltBarcodes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
