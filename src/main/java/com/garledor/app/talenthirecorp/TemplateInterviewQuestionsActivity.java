/*
 * Shows the interview questions of one template in a vertical list. onCreate binds the views and
 * builds the adapter over the interviewQuestions list. It then asks JobMaEvents for the questions
 * of the "templateId" intent extra, passing this activity as the JobMaCallback. The answer arrives
 * in onInterviewQuestions, which either shows the empty view or hands the questions to the
 * adapter; the other two callbacks do nothing here.
 */
package com.garledor.app.talenthirecorp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.InterviewQuestionsAdapter;
import com.garledor.app.talenthire.beans.InterviewQuestion;
import com.garledor.app.talenthire.beans.InterviewQuestionsResponse;
import com.garledor.app.talenthire.beans.JobmaTemplatesResponse;
import com.garledor.app.talenthire.callback.JobMaCallback;
import com.garledor.app.talenthire.events.JobMaEvents;

import java.util.ArrayList;

public class TemplateInterviewQuestionsActivity extends BaseActivity implements JobMaCallback {

    /**
     * Handed to the adapter in initLayoutManager; this class never adds to it itself.
     */
    private ArrayList<InterviewQuestion> interviewQuestions = new ArrayList<>();
    private InterviewQuestionsAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_interview_questions);
        // Must run after setContentView so the bound views exist; mRecyclerView and emptyView are
        // null before this call.
        ButterKnife.bind(this);

        setToolbar();

        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        // The adapter must be in place before the request on the next line, because
        // onInterviewQuestions calls mAdapter.addItems.
        initLayoutManager();
        // A missing extra falls back to template id 0.
        new JobMaEvents(this).interviewQuestions(getIntent().getIntExtra("templateId", 0));
    }

    private void initLayoutManager() {
        mAdapter = new InterviewQuestionsAdapter(this, interviewQuestions);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TemplateInterviewQuestionsActivity.this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onJobmaTemplatesReceived(JobmaTemplatesResponse templatesResponse) {

    }

    @Override
    public void onScheduleInterview() {

    }

    @Override
    public void onInterviewQuestions(InterviewQuestionsResponse questionsResponse) {
        // An empty list hides the recycler and shows the empty text; otherwise the recycler is
        // shown and the questions are passed to mAdapter.addItems.
        if (0 == questionsResponse.getInterviewQuestions().size()) {
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mAdapter.addItems(questionsResponse.getInterviewQuestions());

        }
    }
}
