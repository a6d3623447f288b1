/*
 * Styles a text view with a regular-weight font read from app assets and, when inflated from XML,
 * attaches up to four compound drawables read from styled attributes. The font is loaded once into
 * a static field, and every later instance reuses it. On Lollipop and later each drawable comes
 * straight from the typed array. On older platforms each resource id is resolved through
 * AppCompatResources instead. The drawables are then set with their intrinsic bounds.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garledor.app.talenthirecorp.R;

public class DrawableCompatTextViewNormal extends AppCompatTextView {

    /**
     * Shared by all instances: the first construction outside edit mode loads it, and later ones
     * only call setTypeface with it.
     */
    public static Typeface typefaceNormal;

    public DrawableCompatTextViewNormal(Context context) {
        super(context);
        init(context);
    }

    public DrawableCompatTextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableCompatTextViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {

        // In the layout editor preview no asset font is loaded, so the default typeface stays.
        if (!isInEditMode()) {
            if (typefaceNormal == null) {
                typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Regular.otf");
            }
            setTypeface(typefaceNormal);
        }
    }

    private void init(Context context, AttributeSet attrs) {

        if (!isInEditMode()) {
            if (typefaceNormal == null) {
                typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Regular.otf");
            }
            setTypeface(typefaceNormal);
        }

        if (attrs != null) {
            // Attribute indices map as used below: 0 is bottom, 1 left, 2 right, 3 top.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableCompatTextViewMedium);
            Drawable topDrawable;
            Drawable rightDrawable;
            Drawable leftDrawable;
            Drawable bottomDrawable;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = a.getDrawable(1);
                rightDrawable = a.getDrawable(2);
                bottomDrawable = a.getDrawable(0);
                topDrawable = a.getDrawable(3);
            } else {
                // Older platforms: resolve the resource ids through AppCompatResources
                int leftid = a.getResourceId(1, -1);
                int rightid = a.getResourceId(2, -1);
                int bottomid = a.getResourceId(0, -1);
                int topid = a.getResourceId(3, -1);

                leftDrawable = null;
                rightDrawable = null;
                bottomDrawable = null;
                topDrawable = null;

                if (leftid != -1) {
                    leftDrawable = AppCompatResources.getDrawable(context, leftid);
                }
                if (rightid != -1) {
                    rightDrawable = AppCompatResources.getDrawable(context, rightid);
                }
                if (bottomid != -1) {
                    bottomDrawable = AppCompatResources.getDrawable(context, bottomid);
                }
                if (topid != -1) {
                    topDrawable = AppCompatResources.getDrawable(context, topid);
                }
            }
            // A null argument leaves that side without a drawable, and each drawable's bounds come
            // from its intrinsic width and height.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            // Recycled only after all four reads, because the typed array must not be used once
            // recycled.
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
