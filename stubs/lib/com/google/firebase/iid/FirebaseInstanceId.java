/*
 * Stand-in for FirebaseInstanceId (com.google.firebase.iid), which no served Firebase version
 * still holds; push delivery is a host of its own. The token is made on this device once per
 * process, as no push server is reachable here.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
