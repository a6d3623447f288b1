/*
 * Gives each radio button, from any of its three constructors, the Titillium Regular font from the
 * app's assets. The Typeface is created on the first init and stored in a static field that every
 * later instance reuses.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A RadioButton in the app's Regular font (assets/fonts/Titillium-Regular.otf), loaded once per process.
 */
public class TalentHireRadioButtonNormal extends AppCompatRadioButton {

    /**
     * Separate from the fields of the text views, so this class reads the font file once for
     * itself.
     */
    private static Typeface typeface;

    public TalentHireRadioButtonNormal(Context context) {
        super(context);
        init(context);
    }

    public TalentHireRadioButtonNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalentHireRadioButtonNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In a layout editor preview, no asset is read and the default font stays.
        if (!isInEditMode()) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Titillium-Regular.otf");
            }
            setTypeface(typeface);
        }
    }
}
