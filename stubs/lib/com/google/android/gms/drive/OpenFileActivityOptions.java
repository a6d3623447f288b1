/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive): what the file picker
 * offers, and the extra its answer carries. See Drive.java.
 */
package com.google.android.gms.drive;

import java.util.List;

public class OpenFileActivityOptions {

    public static final String EXTRA_RESPONSE_DRIVE_ID = "response_drive_id";

    private final List<String> mimeTypes;

    private OpenFileActivityOptions(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public static class Builder {
        private List<String> mimeTypes;

        public Builder setMimeType(List<String> mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public OpenFileActivityOptions build() {
            return new OpenFileActivityOptions(mimeTypes);
        }
    }
}
