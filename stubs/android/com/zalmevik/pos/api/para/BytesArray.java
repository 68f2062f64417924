// Stand-in for a parcel type of a card reader device's SDK, which no registry serves; not the real
// class. It carries one byte buffer (e.g. a card block read) and has only the members that
// com.zalmevik.pos.aidl.PiccCard uses.
package com.zalmevik.pos.api.para;

import android.os.Parcel;
import android.os.Parcelable;

public class BytesArray implements Parcelable {
    public byte[] data;

    public static final Creator<BytesArray> CREATOR = new Creator<BytesArray>() {
        @Override
        public BytesArray createFromParcel(Parcel in) {
            BytesArray value = new BytesArray();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public BytesArray[] newArray(int size) {
            return new BytesArray[size];
        }
    };

    /** Refills this object in place, in the order writeToParcel writes. */
    public void readFromParcel(Parcel in) {
        data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
