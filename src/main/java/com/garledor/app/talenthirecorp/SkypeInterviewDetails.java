/*
 * Asks SkypeEvents for the interview in onCreate; the answer arrives as an EventBus event on the
 * main thread while the screen is started and is shown as JSON text. A failed request comes back
 * through the SkypeResponseCallback instead and replaces the text with an error line.
 */
package com.garledor.app.talenthirecorp;

import android.os.Bundle;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthire.callback.SkypeResponseCallback;
import com.garledor.app.talenthire.events.SkypeEvents;
import com.garledor.app.talenthire.utils.AppDict;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * One scheduled Skype interview (extras "code", the interview's code, and "token", its access
 * token), as Skype Interviews answers for it now.
 */
public class SkypeInterviewDetails extends BaseActivity implements SkypeResponseCallback {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skype_interview_details);
        ButterKnife.bind(this);
        setToolbar();
        new SkypeEvents(this).skypeInterviewDetails(getIntent().getStringExtra("code"), getIntent().getStringExtra("token"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so an answer posted while the screen is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterviewDetails(SkypeScheduleInterviewResponse interview) {
        // A null answer means nothing was found; otherwise the whole response is written out as
        // JSON.
        textView.setText(interview == null ? "No details found for this interview" : AppDict.toJsonString(interview));
    }

    @Override
    public void onSkypeInterviewScheduled(SkypeScheduleInterviewResponse response) {
    }

    @Override
    public void onSchedulingFailure() {
        textView.setText("Skype Interviews could not be reached");
    }
}
