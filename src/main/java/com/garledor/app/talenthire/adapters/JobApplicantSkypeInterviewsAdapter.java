/*
 * Binds each SkypeScheduleInterviewResponse to a card showing the position title, the schedule's
 * start text and the participants' names joined by commas. Tapping a card starts
 * SkypeInterviewDetails with the interview's code and first token. The list is held by reference,
 * so changes to it appear only after the caller notifies the adapter.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.skype.SkypeInterviewParticipant;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.SkypeInterviewDetails;

import java.util.List;

/**
 * The Skype interviews scheduled from this device: the position, when it starts and who takes
 * part. A row opens that interview's details.
 */
public class JobApplicantSkypeInterviewsAdapter extends RecyclerView.Adapter<JobApplicantSkypeInterviewsAdapter.InterviewHolder> {

    private final Context context;
    private final List<SkypeScheduleInterviewResponse> interviews;

    public JobApplicantSkypeInterviewsAdapter(Context context, List<SkypeScheduleInterviewResponse> interviews) {
        this.context = context;
        this.interviews = interviews;
    }

    @Override
    public InterviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterviewHolder(LayoutInflater.from(context).inflate(R.layout.skype_interview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(InterviewHolder holder, int position) {
        final SkypeScheduleInterviewResponse interview = interviews.get(position);
        // A missing position or schedule shows as empty text instead of failing.
        holder.position.setText(interview.getPosition() == null ? "" : interview.getPosition().getTitle());
        holder.start.setText(interview.getSchedule() == null ? "" : interview.getSchedule().getStart());
        StringBuilder people = new StringBuilder();
        // A comma goes before every name except the first: participants A, B and C give "A, B, C".
        // An empty participant list gives an empty string.
        for (SkypeInterviewParticipant participant : interview.getParticipants()) {
            people.append(people.length() == 0 ? "" : ", ").append(participant.getName());
        }
        holder.participants.setText(people);
        // The token extra is null when the interview has no tokens; when there are several, only
        // the first is passed.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SkypeInterviewDetails.class)
                .putExtra("code", interview.getCode())
                .putExtra("token", interview.getTokens().isEmpty() ? null : interview.getTokens().get(0).getToken())));
    }

    @Override
    public int getItemCount() {
        return interviews.size();
    }

    /**
     * Looks up the three text views once per inflated card, so binding a card does no
     * findViewById.
     */
    static class InterviewHolder extends RecyclerView.ViewHolder {
        final TextView position, start, participants;

        InterviewHolder(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.interview_position);
            start = itemView.findViewById(R.id.interview_start);
            participants = itemView.findViewById(R.id.interview_participants);
        }
    }
}
