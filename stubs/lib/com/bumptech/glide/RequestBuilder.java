/*
 * Stand-in for Glide 4's RequestBuilder (com.bumptech.glide): a URL goes to Picasso with the size
 * the options ask for; image bytes are decoded and scaled here. See Glide.java.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RequestBuilder {

    private final Context context;
    private final String url;
    private final byte[] bytes;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String url, byte[] bytes) {
        this.context = context;
        this.url = url;
        this.bytes = bytes;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (bytes != null) {
            // Bytes are decoded and set synchronously here, unlike Glide, which loads off the main
            // thread.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null && options.getWidth() > 0 && options.getHeight() > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, options.getWidth(), options.getHeight(), true);
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (options.getErrorResId() != 0) {
                view.setImageResource(options.getErrorResId());
            }
            return;
        }
        if (url == null || url.length() == 0) {
            if (options.getErrorResId() != 0) {
                view.setImageResource(options.getErrorResId());
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(url);
        if (options.getWidth() > 0 && options.getHeight() > 0) {
            // Always center-crops a sized load, unlike Glide, which follows the view's scale type.
            request = request.resize(options.getWidth(), options.getHeight()).centerCrop();
        }
        if (options.getPlaceholderResId() != 0) {
            request = request.placeholder(options.getPlaceholderResId());
        }
        if (options.getErrorResId() != 0) {
            request = request.error(options.getErrorResId());
        }
        request.into(view);
    }
}
