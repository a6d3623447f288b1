/*
 * Stand-in for Glide 4's RequestOptions (com.bumptech.glide.request): the size and the
 * placeholder and error images a request asks for. See com/bumptech/glide/Glide.java.
 */
package com.bumptech.glide.request;

public class RequestOptions {

    private int width;
    private int height;
    private int placeholderResId;
    private int errorResId;

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestOptions placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public RequestOptions error(int resId) {
        this.errorResId = resId;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }
}
