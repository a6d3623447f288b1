/*
 * Shows one full-page image for a slide pager. newInstance stores a drawable resource id in the
 * arguments, and onCreateView inflates the page layout and sets that drawable on its ImageView.
 */
package com.garledor.app.talenthire.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garledor.app.talenthirecorp.R;

public class ScreenSlidePageFragment extends Fragment {

    /**
     * The key holds a drawable id, not message text. newInstance and onCreateView must use the
     * same key.
     */
    public static final String EXTRA_MESSAGE = "extra_message";

    public static ScreenSlidePageFragment newInstance(int drawableID) {
        ScreenSlidePageFragment f = new ScreenSlidePageFragment();
        Bundle args = new Bundle(1);
        args.putInt(EXTRA_MESSAGE, drawableID);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Expects the fragment to come from newInstance. getInt returns 0 when the key is missing.
        int drawableId = getArguments().getInt(EXTRA_MESSAGE);
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_screen_slide_page, container, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        imageView.setImageResource(drawableId);

        return rootView;
    }
}
