/*
 * Draws a fixed A–Z strip, showing letters that match a section header in the index paint and the
 * others in a faded paint. A touch inside the strip turns its Y coordinate into a letter slot. If
 * that letter has a section, the filter receives the list position of the section's first item. A
 * touch that starts outside the strip goes to the filter as itemDown and itemUp. setData supplies
 * the paints, section headers and filter that drawing and touch handling read.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garledor.app.talenthire.beans.Client;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;

public class IndexBarView extends View {

    /**
     * True from a DOWN inside the strip until the next UP.
     */
    boolean mIsIndexing = false;
    /**
     * Names of the items at each section start, aligned by index with mListSections.
     */
    ArrayList<String> sectionHeaders;
    /**
     * Index into indexArray of the letter under the finger, or -1 when none is selected.
     */
    int mCurrentSectionPosition = -1;
    public ArrayList<Integer> mListSections;
    ArrayList<Client> mListItems;
    IIndexBarFilter mIndexBarFilter;
    /**
     * The bar height minus both margins is split evenly among these 26 letters.
     */
    String[] indexArray = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    Paint mIndexPaint, mBlurPaint;
    Context mContext;
    float mIndexBarMargin;
    float mSideIndexY;
    /**
     * Set when a gesture began outside the strip, so its UP is passed on as itemUp.
     */
    boolean listItemTouched;

    public IndexBarView(Context context) {
        super(context);
        this.mContext = context;
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Every value in listSections must be a valid index into listItems, because the header for
     * each section is read from the item at that position.
     */
    public void setData(PinnedHeaderListView indexBarFilter, ArrayList<Client> listItems, ArrayList<Integer> listSections) {

        mListItems = listItems;
        mListSections = listSections;
        mIndexBarFilter = indexBarFilter;


        mIndexBarMargin = mContext.getResources().getDimension(R.dimen.index_bar_view_margin);
        mIndexPaint = new Paint();
        mIndexPaint.setColor(mContext.getResources().getColor(R.color.color_black));
        mIndexPaint.setAntiAlias(true);
        mIndexPaint.setTextSize(mContext.getResources().getDimension(R.dimen.index_bar_view_text_size));
        Typeface normalFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Titillium-Bold.otf");
        mIndexPaint.setTypeface(normalFace);

        mBlurPaint = new Paint();
        mBlurPaint.set(mIndexPaint);
        mBlurPaint.setColor(mContext.getResources().getColor(R.color.color_index_normal));

        sectionHeaders = new ArrayList<>();
        for (int i = 0; i < listSections.size(); i++) {
            // Because onDraw and filterListItem compare a whole name to a single letter, a letter
            // is matched only when the section-start item's name is exactly that letter.
            sectionHeaders.add(listItems.get(listSections.get(i)).getName());
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw every letter; letters with a matching section use the normal paint, others the faded one
        if (mListSections != null && mListSections.size() > 0) {
            float measureHeight = getMeasuredHeight();
            float measureWidth = getMeasuredWidth();

            // Example: a measured height of 540 with a margin of 10 gives (540 - 20) / 26 = 20
            // pixels per letter.
            float eachSpace = (measureHeight - (mIndexBarMargin * 2)) / indexArray.length;
            float heightOfDot = mIndexPaint.descent() - mIndexPaint.ascent();
            float extraSpace = (eachSpace - heightOfDot) / 2;
            float eachDotHeight = extraSpace + mIndexPaint.descent();
            float singlePos = 0.5f;

            for (int i = 0; i < indexArray.length; i++) {
                float xDot = (measureWidth - mIndexPaint.measureText(indexArray[i])) / 2;

                if (sectionHeaders.contains(indexArray[i])) {
                    // Letter i's baseline is at margin + (int)((i + 0.5) * eachSpace) + extraSpace
                    // + descent. For i = 0 with a slot of 20 and a margin of 10, that is 10 + 10 +
                    // eachDotHeight.
                    canvas.drawText(indexArray[i], xDot, (int) (singlePos * eachSpace) + mIndexBarMargin + eachDotHeight, mIndexPaint);
                } else {
                    canvas.drawText(indexArray[i], xDot, (int) (singlePos * eachSpace) + mIndexBarMargin + eachDotHeight, mBlurPaint);
                }

                singlePos = singlePos + 1.0f;
            }
        }
        super.onDraw(canvas);
    }

    public String getSectionText(int position) {

        return mListItems.get(position).getName();
    }

    /**
     * Only the left edge and the vertical span are tested, so any x at or past getLeft() passes.
     */
    boolean contains(float x, float y) {
        return (x >= this.getLeft() && y >= this.getTop() && y <= this.getTop() + this.getMeasuredHeight());
    }

    void filterListItem(float mSideIndexY) {
        this.mSideIndexY = mSideIndexY;
        // Example: top 0, margin 10, height 540 and y = 75 give requiredY 65 and a slot of 20.
        // floor(3.25) = 3 selects "D".
        float totalY = mSideIndexY - getTop();
        float requiredY = totalY - mIndexBarMargin;
        float viewHeight = getMeasuredHeight() - (2 * mIndexBarMargin);
        float eachIndexTextPosition = viewHeight / indexArray.length;

        mCurrentSectionPosition = (int) Math.floor(requiredY / eachIndexTextPosition);

        // Touches in the top or bottom margin give a slot below 0 or at least 26, and nothing is
        // reported.
        if (mCurrentSectionPosition < 0 || mCurrentSectionPosition >= indexArray.length) {
            return;
        }

        String sections = indexArray[mCurrentSectionPosition];

        // Letters with no matching section header give -1, and no filter call is made.
        int sidePosition = sectionHeaders.indexOf(sections);
        String sectionText = "";
        if (sidePosition >= 0) {

            sectionText = mListItems.get(mListSections.get(sidePosition)).getName();

            mIndexBarFilter.filterList(mSideIndexY, mListSections.get(sidePosition), sectionText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean isMoving = false;

        switch (action) {
            // DOWN inside the strip starts indexing and returns true to claim the gesture. DOWN
            // outside forwards the point and returns false.
            case MotionEvent.ACTION_DOWN:
                if (contains(event.getX(), event.getY())) {
                    mIsIndexing = true;
                    filterListItem(event.getY());
                    listItemTouched = false;
                    return true;
                } else {
                    listItemTouched = true;
                    mIndexBarFilter.itemDown((int) event.getX(), (int) event.getY());
                    mCurrentSectionPosition = -1;
                    return false;
                }

            case MotionEvent.ACTION_MOVE:
                // While indexing, moving off the strip clears the selected letter, but mIsIndexing
                // stays true until UP, so moving back resumes filtering.
                if (mIsIndexing) {
                    // If this event moves inside index bar
                    if (contains(event.getX(), event.getY())) {
                        isMoving = true;
                        filterListItem(event.getY());
                    } else {
                        isMoving = false;
                        mCurrentSectionPosition = -1;
                    }
                    return isMoving;
                }
                return false;
            // This case falls through to default, so UP always returns false after any itemUp
            // callback.
            case MotionEvent.ACTION_UP:
                if (mIsIndexing) {
                    mIsIndexing = false;
                    listItemTouched = false;
                    mCurrentSectionPosition = -1;
                }

                if (listItemTouched) {
                    mIndexBarFilter.itemUp((int) event.getX(), (int) event.getY());
                }
            default:
                return false;
        }
    }
}
