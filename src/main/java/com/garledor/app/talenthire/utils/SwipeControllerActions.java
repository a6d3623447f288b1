/*
 * Callback contract for left and right swipe-button clicks on an item position.
 */
package com.garledor.app.talenthire.utils;

public interface SwipeControllerActions {
    void onLeftClicked(int position);
    void onRightClicked(int position);
}
