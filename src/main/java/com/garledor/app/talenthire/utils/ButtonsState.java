/*
 * Three visibility states: hidden, left shown, or right shown.
 */
package com.garledor.app.talenthire.utils;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
