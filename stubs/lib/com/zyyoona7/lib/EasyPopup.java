/*
 * Stand-in for EasyPopup (com.zyyoona7.lib), which the registry does not serve: the members this
 * app calls, over the platform's PopupWindow. Gravity values: vertical 1 = above the anchor,
 * 2 = below it, 3 = level with its top, 4 = level with its bottom, 0 = centred on it;
 * horizontal 1 = left of the anchor, 2 = right of it, 3 = level with its left edge,
 * 4 = level with its right edge, 0 = centred on it.
 */
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final Context context;
    private View contentView;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setHorizontalGravity(int gravity) {
        return this;
    }

    public EasyPopup createPopup() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int offsetY;
        switch (verticalGravity) {
            case 1: offsetY = -(anchor.getHeight() + height); break;
            case 3: offsetY = -anchor.getHeight(); break;
            case 4: offsetY = -height; break;
            case 0: offsetY = -(anchor.getHeight() + height) / 2; break;
            default: offsetY = 0; break;
        }
        int offsetX;
        switch (horizontalGravity) {
            case 1: offsetX = -width; break;
            case 2: offsetX = anchor.getWidth(); break;
            case 4: offsetX = anchor.getWidth() - width; break;
            case 0: offsetX = (anchor.getWidth() - width) / 2; break;
            default: offsetX = 0; break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public View getView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
