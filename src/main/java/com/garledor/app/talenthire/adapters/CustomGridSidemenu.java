/*
 * Shows side-menu entries as rows of a text label and an image, one row per SidemenuItem in the
 * list given to the constructor.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SidemenuItem;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;

public class CustomGridSidemenu extends ArrayAdapter {

    ArrayList<SidemenuItem> birdList = new ArrayList<SidemenuItem>();

    public CustomGridSidemenu(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        // birdList refers to the list also passed to the superclass, so getCount from ArrayAdapter
        // and the index lookups in getView use the same entries.
        birdList = objects;
    }

    public int getCount() {
        return super.getCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call and convertView is not reused, so every bind builds
        // fresh views.
        View mView = mInflater.inflate(R.layout.item_sidemenu, null);
        TextView mTextView = (TextView) mView.findViewById(R.id.textView);
        ImageView mImageView = (ImageView) mView.findViewById(R.id.imageView);
        mTextView.setText(birdList.get(position).getbirdName());
        // getbirdImage is passed to setImageResource as a drawable resource id.
        mImageView.setImageResource(birdList.get(position).getbirdImage());
        return mView;

    }
}
