/*
 * Every overload skips the network request when the URL is empty. The three-argument form with a
 * name ignores the name and works like the two-argument one. The four-argument form shows the
 * initials at once and swaps in the image only when Picasso reports success.
 */
package com.garledor.app.talenthire.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.utils.AppDict;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads images from the server into ImageViews, off the main thread and cached (through Picasso).
 * Where a person has no image, or it can't be loaded, the initials of the name go into the given
 * TextView instead.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void DisplayImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    /**
     * The default image is set before the request, so it shows at once and also stays when the URL
     * is empty. Picasso's placeholder and error keep it in place while loading and on failure.
     */
    public void DisplayImage(String url, ImageView imageView, int defaultImage) {
        imageView.setImageResource(defaultImage);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(defaultImage).error(defaultImage).into(imageView);
        }
    }

    public void DisplayImage(String url, ImageView imageView, String name) {
        DisplayImage(url, imageView);
    }

    public void DisplayImage(String url, final ImageView imageView, final TextView initials, String name) {
        initials.setText(AppDict.getInitials(name));
        showInitials(imageView, initials, true);
        // A URL ending in "/" or "null" counts as no image. cancelRequest stops any earlier load
        // still pending for this view, so it cannot replace the initials later.
        if (TextUtils.isEmpty(url) || url.endsWith("/") || url.endsWith("null")) {
            Picasso.with(context).cancelRequest(imageView);
            return;
        }
        Picasso.with(context).load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                showInitials(imageView, initials, false);
            }

            @Override
            public void onError() {
                showInitials(imageView, initials, true);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space in the layout while the initials show.
     */
    private void showInitials(ImageView imageView, TextView initials, boolean show) {
        initials.setVisibility(show ? View.VISIBLE : View.GONE);
        imageView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
