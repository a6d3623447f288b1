/*
 * An AppCompatTextView that applies the regular asset font and, when created with attributes, sets
 * drawables on all four sides from the DrawableCompatTextViewMedium styleable. The typeface is
 * cached in this class's own static field on first use, so it is created separately from the one
 * in DrawableCompatEditText even though both use the same font file. The layout editor preview
 * skips the font. On API 21 and up, drawables come from the TypedArray. Older platforms resolve
 * resource ids through AppCompatResources, which can inflate vector drawables there.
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

public class DrawableCompatTextViewMedium extends AppCompatTextView {

    /**
     * Process-wide cache for this class. It is filled by the first instance's context and reused
     * by every later one.
     */
    public static Typeface typefaceNormal;

    public DrawableCompatTextViewMedium(Context context) {
        super(context);
        init(context);
    }

    public DrawableCompatTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableCompatTextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {

        // In the layout editor preview, the font is not loaded.
        if (!isInEditMode()) {
            if (typefaceNormal == null) {
                typefaceNormal = Typeface.createFromAsset(context.getAssets(),
                        "fonts/Titillium-Regular.otf");
            }
            setTypeface(typefaceNormal);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            if (typefaceNormal == null) {
                typefaceNormal = Typeface.createFromAsset(context.getAssets(),
                        "fonts/Titillium-Regular.otf");
            }
            setTypeface(typefaceNormal);
        }
        // Only the typeface is applied when no attributes are given.
        if(attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableCompatTextViewMedium);
            Drawable left = null;
            Drawable top = null;
            Drawable right = null;
            Drawable bottom = null;
            // Styleable indices: 0 bottom, 1 left, 2 right, 3 top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = typedArray.getDrawable(1);
                right = typedArray.getDrawable(2);
                bottom = typedArray.getDrawable(0);
                top = typedArray.getDrawable(3);
            } else {
                // -1 means the attribute was not set, and that side's drawable stays null.
                int leftid = typedArray.getResourceId(1, -1);
                int rightid = typedArray.getResourceId(2, -1);
                int bottomid = typedArray.getResourceId(0, -1);
                int topid = typedArray.getResourceId(3, -1);
                left = (leftid != -1) ? AppCompatResources.getDrawable(context, leftid) : null;
                right = (rightid != -1) ? AppCompatResources.getDrawable(context, rightid) : null;
                bottom = (bottomid != -1) ? AppCompatResources.getDrawable(context, bottomid) : null;
                top = (topid != -1) ? AppCompatResources.getDrawable(context, topid) : null;
            }
            // Setting all four sides at once, at intrinsic size, replaces any compound drawables
            // from the base constructor. Null sides are cleared.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            // The array is released after the final read.
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rendering is left to AppCompatTextView.
        super.onDraw(canvas);
    }
}
