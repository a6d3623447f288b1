/*
 * Listener for received interview templates, one template's questions, and a scheduled interview's
 * confirmation.
 */
package com.garledor.app.talenthire.callback;

import com.garledor.app.talenthire.beans.InterviewQuestionsResponse;
import com.garledor.app.talenthire.beans.JobmaTemplatesResponse;

public interface JobMaCallback {

    void onJobmaTemplatesReceived(JobmaTemplatesResponse body);

    void onInterviewQuestions(InterviewQuestionsResponse body);

    void onScheduleInterview();
}
