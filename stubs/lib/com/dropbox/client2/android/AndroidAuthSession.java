/*
 * Stand-in for the old Dropbox Android SDK (com.dropbox.client2): the session that holds the
 * stored token. Signing in to Dropbox is a service of its own that this host does not reach, so
 * starting the sign-in never completes it. See exception/DropboxException.java.
 */
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;

public class AndroidAuthSession implements Session {

    private final AppKeyPair appKeyPair;
    private final AccessType accessType;
    private String oAuth2AccessToken;
    private AccessTokenPair accessTokenPair;

    public AndroidAuthSession(AppKeyPair appKeyPair, AccessType accessType) {
        this.appKeyPair = appKeyPair;
        this.accessType = accessType;
    }

    public void setOAuth2AccessToken(String token) {
        oAuth2AccessToken = token;
    }

    public String getOAuth2AccessToken() {
        return oAuth2AccessToken;
    }

    public void setAccessTokenPair(AccessTokenPair pair) {
        accessTokenPair = pair;
    }

    public AccessTokenPair getAccessTokenPair() {
        return accessTokenPair;
    }

    public void startOAuth2Authentication(Context context) {
    }

    public boolean authenticationSuccessful() {
        return false;
    }

    public void finishAuthentication() {
        throw new IllegalStateException("Dropbox sign-in did not complete");
    }

    @Override
    public boolean isLinked() {
        return oAuth2AccessToken != null || accessTokenPair != null;
    }
}
