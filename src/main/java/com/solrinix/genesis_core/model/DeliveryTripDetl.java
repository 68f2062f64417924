/*
 * Holds one record of public fields. Its String fields have no initializer and so start null,
 * except TXTP_DESC, which starts empty. No equals or hashCode is defined, so comparison is by
 * identity. clone returns a shallow copy of primitives and Strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DeliveryTripDetl implements Serializable, Cloneable {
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

    /**
     * Unlike the fields above, these two start initialized: TXTP_DESC as the empty string and
     * Checked as false.
     */
    public String TXTP_DESC = "";
    public boolean Checked = false;

    public DeliveryTripDetl() {

    }

    /**
     * Returns the subclass type, so callers need no cast. Since the class is Cloneable, the catch
     * branch cannot be reached.
     */
    @Override
    public DeliveryTripDetl clone() {
        try {
            return (DeliveryTripDetl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
