/*
 * Holds one record of public fields together with a raw byte array. Strings start empty and
 * ImageData starts null. clone gives a shallow copy that needs no cast.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DeliveryTripImage implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String BRANCH = "";
    public String SHEETNO = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String GROUP = "";   //Image Group
    public String NOTES = "";
    public String ImageType = "";
    public String STATUS = "";
    public int LINENO;
    public int DISPATCHNO;
    /**
     * clone copies only the array reference, so the copy and the original share the bytes. Writing
     * into one array changes both, while assigning a new array to one object does not affect the
     * other.
     */
    public byte[] ImageData;

    public DeliveryTripImage() {

    }

    @Override
    public DeliveryTripImage clone() {
        try {
            return (DeliveryTripImage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
