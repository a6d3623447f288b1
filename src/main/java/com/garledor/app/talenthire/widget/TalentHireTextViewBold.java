/*
 * Sets the Titillium Bold font from the app's assets on every instance built by any of the three
 * constructors. init creates the Typeface only while the static field is still null, so the file
 * is read once and then shared.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView in the app's Bold font (assets/fonts/Titillium-Bold.otf), loaded once per process.
 */
public class TalentHireTextViewBold extends AppCompatTextView {

    /**
     * Holds the bold face for all instances of this class.
     */
    private static Typeface typeface;

    public TalentHireTextViewBold(Context context) {
        super(context);
        init(context);
    }

    public TalentHireTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalentHireTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Layout editor previews skip loading and show the default font.
        if (!isInEditMode()) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Bold.otf");
            }
            setTypeface(typeface);
        }
    }
}
