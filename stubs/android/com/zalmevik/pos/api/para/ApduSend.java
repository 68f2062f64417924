// Stand-in for a parcel type of a card reader device's SDK, which no registry serves; not the real
// class. It holds an ISO 7816 command APDU (header, data, expected length) and has only the
// members that com.zalmevik.pos.aidl.PiccCard uses.
package com.zalmevik.pos.api.para;

import android.os.Parcel;
import android.os.Parcelable;

public class ApduSend implements Parcelable {
    public byte[] command;  // CLA, INS, P1, P2
    public int lc;          // length of dataIn to send
    public byte[] dataIn;
    public int le;          // length of the expected answer

    public static final Creator<ApduSend> CREATOR = new Creator<ApduSend>() {
        @Override
        public ApduSend createFromParcel(Parcel in) {
            ApduSend value = new ApduSend();
            value.command = in.createByteArray();
            value.lc = in.readInt();
            value.dataIn = in.createByteArray();
            value.le = in.readInt();
            return value;
        }

        @Override
        public ApduSend[] newArray(int size) {
            return new ApduSend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(command);
        dest.writeInt(lc);
        dest.writeByteArray(dataIn);
        dest.writeInt(le);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
