/*
 * A ViewPager adapter that shows one card page per added item, inflating the same no-data layout
 * for every page. It keeps a list of CardView slots that runs in step with the item list.
 * addCardItem appends an empty slot, instantiateItem fills it and destroyItem empties it again, so
 * getCardViewAt returns the live card or null. The first inflated card's elevation becomes the
 * base elevation, and each card's maximum elevation is set from it. Page state is never saved or
 * restored.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledor.app.talenthire.beans.CardItem;
import com.garledor.app.talenthire.beans.Example;
import com.garledor.app.talenthire.callback.CardAdapter;
import com.garledor.app.talenthirecorp.HomeActivity;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerNodataAdapter extends PagerAdapter implements CardAdapter {

    /**
     * mData and mViews always grow together in addCardItem, so every position below getCount has a
     * slot that instantiateItem can set without going out of range.
     */
    private List<CardItem> mData;
    private List<CardView> mViews;
    /**
     * Zero means not yet captured; the first card inflated with a non-zero elevation fixes it.
     */
    private float mBaseElevation;
    List<Example> examplesList;
    Context mContext;
    protected Typeface tfLight, tfRegular;
    private float six, seven, eight;
    public CardPagerNodataAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        examplesList = new ArrayList<>();

    }

    public void addCardItem(CardItem item, HomeActivity context, List<Example> examp_List) {
        // A null slot is reserved here and only filled once the pager instantiates this page.
        mViews.add(null);
        mData.add(item);
        // Each call replaces the list and context, so only the last call's values are kept.
        this.examplesList = examp_List;
        this.mContext = context;

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page that is not currently instantiated or has been destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_nodata_adapter, container, false);
        container.addView(view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Example: a layout elevation of 2 gives a maximum card elevation of 16.
        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Emptying the slot keeps getCardViewAt from handing out a card that has left the
        // container.
        mViews.set(position, null);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager stores no adapter state, which matches the empty
        // restoreState.
        return null;
    }
}
