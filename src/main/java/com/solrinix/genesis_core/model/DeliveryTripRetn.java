/*
 * Has the same field set as DeliveryTripDetl. Its String fields start null, except TXTP_DESC,
 * which starts empty. No equals or hashCode is defined, so comparison is by identity. clone
 * returns a shallow copy of primitives and Strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DeliveryTripRetn implements Serializable, Cloneable {
    public int recID;
    public String CO;
    public String BRANCH;
    public String SHEETNO;
    public String TXTP;
    public String DOCNO;
    public String FROMBRANCH;
    public String TOBRANCH;
    public String DISPDATE;
    public int DISPATCHNO;
    public int SEQNO;
    public String WH;
    public String ACCOUNT;
    public String NAME;
    public String ADDRESS1;
    public String ADDRESS2;
    public String ADDRESS3;
    public String ADDRESS4;
    public String POSTCODE;
    public String STATUS;
    public String COMMENT;
    public String RecipientName;
    public String RecipientDate;
    public String RecipientTime;
    public int DropOffKM;
    public String IBTNO;
    public String NOTES;
    public int DETAILLINES;

    public String TXTP_DESC = "";
    /**
     * This field has no initializer, but as a boolean field it still starts false, the same as the
     * explicit false in DeliveryTripDetl.
     */
    public boolean Checked;

    public DeliveryTripRetn() {

    }

    /**
     * Covariant return, so callers need no cast. super.clone cannot throw here because the class
     * is Cloneable.
     */
    @Override
    public DeliveryTripRetn clone() {
        try {
            return (DeliveryTripRetn) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
