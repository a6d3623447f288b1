/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): a file.
 * See Drive.java.
 */
package com.google.android.gms.drive;

public interface DriveFile extends DriveResource {

    int MODE_READ_ONLY = 268435456;
}
