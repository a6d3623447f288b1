/*
 * Stand-in for the old Dropbox Android SDK (com.dropbox.client2): the app's key and secret.
 * See exception/DropboxException.java.
 */
package com.dropbox.client2.session;

public class AppKeyPair {

    public final String key;
    public final String secret;

    public AppKeyPair(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
}
