/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): the file picker.
 * See Drive.java.
 */
package com.google.android.gms.drive;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveClient {

    DriveClient() {
    }

    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) {
        return Tasks.forException(Drive.unavailable());
    }
}
