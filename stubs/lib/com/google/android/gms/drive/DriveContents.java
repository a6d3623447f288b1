/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): an open file's
 * contents. See Drive.java.
 */
package com.google.android.gms.drive;

import java.io.InputStream;

public interface DriveContents {

    InputStream getInputStream();
}
