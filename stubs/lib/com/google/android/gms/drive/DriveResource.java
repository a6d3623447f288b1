/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): a file or folder.
 * See Drive.java.
 */
package com.google.android.gms.drive;

public interface DriveResource {
}
