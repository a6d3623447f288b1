/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): a file's metadata and
 * contents. See Drive.java.
 */
package com.google.android.gms.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveResourceClient {

    DriveResourceClient() {
    }

    public Task<Metadata> getMetadata(DriveResource resource) {
        return Tasks.forException(Drive.unavailable());
    }

    public Task<DriveContents> openFile(DriveFile file, int openMode) {
        return Tasks.forException(Drive.unavailable());
    }

    public Task<Void> discardContents(DriveContents contents) {
        return Tasks.forResult(null);
    }
}
