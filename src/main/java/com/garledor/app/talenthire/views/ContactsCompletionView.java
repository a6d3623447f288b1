/*
 * A token input field whose tokens are ReasonBean objects. Each selected bean is drawn as a chip
 * inflated from the contact_token layout, with the bean's value as its label. Text typed without a
 * matching selection stays plain text.
 */
package com.garledor.app.talenthire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthirecorp.R;
import com.tokenautocomplete.TokenCompleteTextView;

public class ContactsCompletionView extends TokenCompleteTextView<ReasonBean> {

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(ReasonBean person) {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated against the parent so its layout params resolve, but with
        // attachToRoot false; the library itself places the returned view.
        View view = inflater.inflate(R.layout.contact_token, (ViewGroup)getParent(), false);
        ((TokenTextView)view.findViewById(R.id.name)).setText(person.getValue());

        return view;
    }

    @Override
    protected ReasonBean defaultObject(String completionText) {
        // Free text is never turned into a token
        return null;
    }
}
