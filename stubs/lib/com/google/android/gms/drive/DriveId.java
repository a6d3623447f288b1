/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): the id the picker
 * returns. See Drive.java.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a resource id; asDriveFile ignores it, unlike the Drive API's.
 */
public class DriveId implements Parcelable {

    private final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    public DriveFile asDriveFile() {
        return new DriveFile() {
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel source) {
            return new DriveId(source.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
}
