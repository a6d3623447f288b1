/*
 * Stand-in for Glide 4's RequestManager (com.bumptech.glide): starts a request for a URL or for
 * image bytes. See Glide.java.
 */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url, null);
    }

    public RequestBuilder load(byte[] bytes) {
        return new RequestBuilder(context, null, bytes);
    }
}
