// Stand-in for a parcel type of a card reader device's SDK, which no registry serves; not the real
// class. It holds an ISO 7816 response APDU (answer data and the status words SW1, SW2) and has
// only the members that com.zalmevik.pos.aidl.PiccCard uses.
package com.zalmevik.pos.api.para;

import android.os.Parcel;
import android.os.Parcelable;

public class ApduResp implements Parcelable {
    public int lenOut;      // length of dataOut
    public byte[] dataOut;
    public byte swa;        // SW1
    public byte swb;        // SW2

    public static final Creator<ApduResp> CREATOR = new Creator<ApduResp>() {
        @Override
        public ApduResp createFromParcel(Parcel in) {
            ApduResp value = new ApduResp();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public ApduResp[] newArray(int size) {
            return new ApduResp[size];
        }
    };

    /** Refills this object in place, in the order writeToParcel writes. */
    public void readFromParcel(Parcel in) {
        lenOut = in.readInt();
        dataOut = in.createByteArray();
        swa = in.readByte();
        swb = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lenOut);
        dest.writeByteArray(dataOut);
        dest.writeByte(swa);
        dest.writeByte(swb);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
