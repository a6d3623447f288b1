/*
 * Stand-in for Glide 4's entry point (com.bumptech.glide), whose 4.x line the registry does not
 * serve: only the calls this app makes, handing the loading on to Picasso, which is served.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
