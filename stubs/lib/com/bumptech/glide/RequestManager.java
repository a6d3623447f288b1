/*
 * Stand-in for Glide 4's RequestManager (com.bumptech.glide): starts a request for a URL or for
 * image bytes. See Glide.java.
 */
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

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

    /** Cancels the view's pending load and takes its image away. */
    public void clear(View view) {
        if (view instanceof ImageView) {
            Picasso.with(context).cancelRequest((ImageView) view);
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
