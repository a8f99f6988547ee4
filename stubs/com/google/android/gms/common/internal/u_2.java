package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' revoke request: names the account whose access is revoked. */
public final class u_2 implements Parcelable {
    public static final Creator<u_2> CREATOR = new Creator<u_2>() {
        @Override
        public u_2 createFromParcel(Parcel in) {
            return new u_2(in.readString());
        }

        @Override
        public u_2[] newArray(int size) {
            return new u_2[size];
        }
    };

    private final String accountName;

    public u_2(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
    }
}
