/*
 * Stand-in for the RingCentral Java SDK (com.ringcentral, 1.0 beta line), whose served versions
 * have another API: the members this app calls, over OkHttp against the RingCentral server the
 * client is given (a setting; a stand-in on this machine in runs and tests).
 * A REST path being built: account, extension and their resources.
 */
package com.ringcentral;

import java.io.IOException;

import okhttp3.ResponseBody;

public class Path {

    private final RestClient client;
    private final String path;

    Path(RestClient client, String path) {
        this.client = client;
        this.path = path;
    }

    public Path account(String id) {
        return new Path(client, path + "/account/" + id);
    }

    public Path extension(String id) {
        return new Path(client, path + "/extension/" + id);
    }

    public Path phoneNumber() {
        return new Path(client, path + "/phone-number");
    }

    public Path messageStore() {
        return new Path(client, path + "/message-store");
    }

    public Path callLog() {
        return new Path(client, path + "/call-log");
    }

    public Path profileImage() {
        return new Path(client, path + "/profile-image");
    }

    public ResponseBody get(HttpClient.QueryParameter... params) throws IOException, RestException {
        return client.get(path, params);
    }
}
