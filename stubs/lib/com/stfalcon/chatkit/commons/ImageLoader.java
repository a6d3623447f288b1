/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which the registry does not serve: loads a user's
 * avatar into a message row; the app supplies it.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
