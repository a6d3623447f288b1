/*
 * Calls the interview-template service and hands results straight to the calling screen by casting
 * the stored Context to a specific activity class. Templates and scheduling need a
 * JobApplicationActivity, and questions need a TemplateInterviewQuestionsActivity. Every request
 * shows a blocking progress dialog until it finishes. Failures only close the dialog and log the
 * stack trace, so the screen is not told.
 */
package com.garledor.app.talenthire.events;

import android.content.Context;

import com.garledor.app.talenthire.beans.InterviewQuestionsResponse;
import com.garledor.app.talenthire.beans.JobmaTemplatesResponse;
import com.garledor.app.talenthire.beans.SheduleInterviewBody;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthirecorp.JobApplicationActivity;
import com.garledor.app.talenthirecorp.TemplateInterviewQuestionsActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class JobMaEvents {

    private final Context context;

    public JobMaEvents(Context context) {
        this.context = context;
    }

    public void jobmaTemplates() {
        RetrofitRestClient.getRetrofitJobmaApi().interviewTemplates().enqueue(new CustomRetrofitCallback<JobmaTemplatesResponse>(context) {
            // The body is handed on as is; Retrofit gives null for a non-2xx reply, so the
            // activity receives null in that case and must handle it.
            @Override
            public void onResponse(Call<JobmaTemplatesResponse> call, Response<JobmaTemplatesResponse> response) {
                ((JobApplicationActivity) context).onJobmaTemplatesReceived(response.body());
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<JobmaTemplatesResponse> call, Throwable t) {
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }

    /**
     * templateId is passed unchanged to the service to pick which template's questions come back.
     */
    public void interviewQuestions(int templateId) {
        RetrofitRestClient.getRetrofitJobmaApi().interviewQuestionsForTemplate(templateId).enqueue(new CustomRetrofitCallback<InterviewQuestionsResponse>(context) {
            // As with templates, the possibly null body goes to the activity first, and only then
            // does super close the dialog.
            @Override
            public void onResponse(Call<InterviewQuestionsResponse> call, Response<InterviewQuestionsResponse> response) {
                ((TemplateInterviewQuestionsActivity) context).onInterviewQuestions(response.body());
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<InterviewQuestionsResponse> call, Throwable t) {
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }

    public void scheduleInterview(SheduleInterviewBody body) {
        RetrofitRestClient.getRetrofitJobmaApi().scheduleInterview(body).enqueue(new CustomRetrofitCallback<ResponseBody>(context) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The raw body is read as text and parsed as JSON. The activity is notified only
                // if a body exists and holds an integer interview_id, because getInt throws
                // JSONException otherwise. Any such exception is caught and logged, and super
                // still closes the dialog, so the screen simply gets no confirmation.
                try {
                    JobApplicationActivity activity = ((JobApplicationActivity) context);
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int interview_id = jsonObject.getInt("interview_id");
                    activity.onScheduleInterview();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No activity method is called on failure, so the screen's only sign is the dialog
                // closing.
                super.onFailure(call, t);
                t.printStackTrace();
            }
        });
    }
}
