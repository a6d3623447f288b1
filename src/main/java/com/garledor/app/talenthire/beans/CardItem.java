/*
 * Pairs a title value and a text value, set once in the constructor and read back through getters.
 * No setters exist.
 */
package com.garledor.app.talenthire.beans;

public class CardItem {

    private int mTitleResource;
    private int mTextResource;

    public CardItem(int title, int text) {
        mTitleResource = title;
        mTextResource = text;
    }

    public int getText() {
        return mTextResource;
    }

    public int getTitle() {
        return mTitleResource;
    }

}
