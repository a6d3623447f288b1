/*
 * Draws a span's text in the theme's primary text color with a small filled dot centred beneath
 * it. The constructor resolves both colors and the dot size once. getSize reports the plain text
 * width, and draw paints the dot and then the text with the Paint the layout passes in, leaving
 * that Paint set to the text color.
 */
package com.garledor.app.talenthire.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

public class UnderDotSpan extends ReplacementSpan {
    // Region: Fields

    private final int mDotColor;
    private final int mTextColor;
    private final float mSize;

    // Region: Constructors

    public UnderDotSpan(Context context) {
        // Index 0 is colorAccent and index 1 is textColorPrimary, and the getColor calls below
        // read them by those positions.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.colorAccent, android.R.attr.textColorPrimary});
        mDotColor = typedArray.getColor(0, ContextCompat.getColor(context, com.garledor.app.talenthirecorp.R.color.greenA700));
        // If the theme has no primary text color, the text is drawn transparent.
        mTextColor = typedArray.getColor(1, Color.TRANSPARENT);
        typedArray.recycle();
        mSize = context.getResources().getDimension(com.garledor.app.talenthirecorp.R.dimen.dot_size);
    }

    // Region: Extending ReplacementSpan

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span keeps the line height of ordinary text.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textSize = paint.measureText(text, start, end);
        paint.setColor(mDotColor);
        // Centres the dot under the text. With x = 10 and a text width of 20, the centre is at 20,
        // mSize below the line bottom, and the diameter is mSize.
        canvas.drawCircle(x + textSize / 2, bottom + mSize, mSize / 2, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
