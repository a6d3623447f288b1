/*
 * Applies the Titillium Regular font from the app's assets to each instance, whichever of the
 * three constructors builds it. init keeps the loaded Typeface in a static field, so the first
 * instance reads the asset and later instances reuse it.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in the app's Regular font (assets/fonts/Titillium-Regular.otf), loaded once per process.
 */
public class TalentHireEditTextNormal extends AppCompatEditText {

    /**
     * Shared by all instances of this class; each of the font widgets keeps its own separate
     * field.
     */
    private static Typeface typeface;

    public TalentHireEditTextNormal(Context context) {
        super(context);
        init(context);
    }

    public TalentHireEditTextNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalentHireEditTextNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Layout editor previews skip the asset read and keep the default font.
        if (!isInEditMode()) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Regular.otf");
            }
            setTypeface(typeface);
        }
    }
}
