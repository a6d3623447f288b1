/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): a file's metadata.
 * See Drive.java.
 */
package com.google.android.gms.drive;

public abstract class Metadata {

    public abstract String getOriginalFilename();
}
