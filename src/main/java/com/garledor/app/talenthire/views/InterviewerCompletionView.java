package com.garledor.app.talenthire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledor.app.talenthire.beans.InterViewer;
import com.garledor.app.talenthirecorp.R;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * The token field of the interviewers of a Skype interview, as ContactsCompletionView is for the
 * filter drawers.
 */
public class InterviewerCompletionView extends TokenCompleteTextView<InterViewer> {

    public InterviewerCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each interviewer token is drawn from contact_token, labelled with the name. */
    @Override
    protected View getViewForObject(InterViewer interviewer) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        ((TokenTextView) view.findViewById(R.id.name)).setText(interviewer.getName());
        return view;
    }

    /** Free text is never turned into an interviewer. */
    @Override
    protected InterViewer defaultObject(String completionText) {
        return null;
    }
}
