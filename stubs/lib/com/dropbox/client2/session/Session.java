/*
 * Stand-in for the old Dropbox Android SDK (com.dropbox.client2): a session and the access it
 * asks for. See exception/DropboxException.java.
 */
package com.dropbox.client2.session;

public interface Session {

    enum AccessType {
        DROPBOX,
        APP_FOLDER
    }

    boolean isLinked();
}
