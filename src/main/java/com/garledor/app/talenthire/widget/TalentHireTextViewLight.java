/*
 * Sets the Titillium Light font from the app's assets on every instance built by any of the three
 * constructors. init creates the Typeface only while the static field is null, so the file is read
 * once and then shared.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView in the app's Light font (assets/fonts/Titillium-Light.otf), loaded once per process.
 */
public class TalentHireTextViewLight extends AppCompatTextView {

    /**
     * Holds the light face for all instances of this class.
     */
    private static Typeface typeface;

    public TalentHireTextViewLight(Context context) {
        super(context);
        init(context);
    }

    public TalentHireTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalentHireTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Layout editor previews skip loading and show the default font.
        if (!isInEditMode()) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Light.otf");
            }
            setTypeface(typeface);
        }
    }
}
