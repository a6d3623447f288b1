/*
 * Stand-in for the old Dropbox Android SDK (com.dropbox.client2), which the registry does not
 * serve; Dropbox is a host and a sign-in service of its own. A failed Dropbox call.
 */
package com.dropbox.client2.exception;

public class DropboxException extends Exception {

    public DropboxException(String message) {
        super(message);
    }
}
