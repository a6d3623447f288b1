/*
 * Stand-in for the Google Drive Android API (com.google.android.gms.drive), which the registry does
 * not serve; Drive is a host of its own that this host does not reach. The clients it hands out
 * fail every call, as the real ones do without the Drive service.
 */
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Drive {

    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    private Drive() {
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        return new DriveClient();
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient();
    }

    static Exception unavailable() {
        return new IllegalStateException("Google Drive is not available on this host");
    }
}
