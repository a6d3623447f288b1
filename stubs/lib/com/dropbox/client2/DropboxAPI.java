/*
 * Stand-in for the old Dropbox Android SDK (com.dropbox.client2): the Dropbox calls this app
 * makes. No Dropbox server is reachable from this host, so each call fails as the SDK fails
 * when it cannot reach one. See exception/DropboxException.java.
 */
package com.dropbox.client2;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.Session;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DropboxAPI<SESS_T extends Session> {

    private final SESS_T session;

    public DropboxAPI(SESS_T session) {
        this.session = session;
    }

    public SESS_T getSession() {
        return session;
    }

    public Account accountInfo() throws DropboxException {
        throw unreachable();
    }

    public Entry metadata(String path, int fileLimit, String hash, boolean list, String rev) throws DropboxException {
        throw unreachable();
    }

    public void getFile(String path, String rev, OutputStream os, Object listener) throws DropboxException {
        throw unreachable();
    }

    private DropboxException unreachable() {
        return new DropboxException(session.isLinked() ? "Dropbox cannot be reached from this host" : "Dropbox is not linked");
    }

    public static class Account {
        public String displayName;
    }

    public static class Entry {
        public String path;
        public List<Entry> contents = new ArrayList<>();

        public String fileName() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }
}
