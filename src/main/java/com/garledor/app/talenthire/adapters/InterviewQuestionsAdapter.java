/*
 * Shows interview questions in a RecyclerView as one text row per question, bound by position from
 * the question's content. The adapter keeps the very list passed to its constructor, and addItems
 * appends to it, so the caller's list grows as well.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.beans.InterviewQuestion;
import com.garledor.app.talenthirecorp.R;

import java.util.ArrayList;
import java.util.List;

public class InterviewQuestionsAdapter extends RecyclerView.Adapter<InterviewQuestionsAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<InterviewQuestion> interviewQuestions;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.interview_question)
        TextView questionTv;

        public MyViewHolder(final View view) {
            super(view);
            // Fills questionTv through the matching view binding, so it is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, view);
        }
    }


    public InterviewQuestionsAdapter(Context context, ArrayList<InterviewQuestion> interviewQuestions) {
        this.context = context;
        this.interviewQuestions = interviewQuestions;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interview_question_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InterviewQuestion question = interviewQuestions.get(position);
        holder.questionTv.setText(question.getQuestionContent());
    }

    @Override
    public int getItemCount() {
        return interviewQuestions.size();
    }

    public void addItems(List<InterviewQuestion> list) {
        interviewQuestions.addAll(list);
        // Rebinds every row rather than only the appended range.
        notifyDataSetChanged();
    }
}
