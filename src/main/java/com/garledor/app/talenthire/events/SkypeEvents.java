/*
 * Schedules an interview and reads one back through the client from getRetrofitSkypeApi, with the
 * stored Context acting as SkypeResponseCallback. Scheduling reports both success and failure
 * straight to that callback. Fetching details posts the reply on the default EventBus and uses the
 * callback only for failures, so a screen using both needs the interface and an EventBus
 * subscriber. Each call shows a blocking progress dialog until it completes.
 */
package com.garledor.app.talenthire.events;

import android.content.Context;
import android.util.Log;

import com.garledor.app.talenthire.beans.skype.SkypeRequestBody;
import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.callback.SkypeResponseCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.ScheduleInterviewActivity;
import com.garledor.app.talenthirecorp.ScheduleSkypeInterviewActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SkypeEvents {

    private final Context context;

    public SkypeEvents(Context context) {
        this.context = context;
    }

    /**
     * The token gets a Bearer prefix, so a token abc is sent as Bearer abc.
     */
    public void scheduleSkypeInterview(String secretToken, Object requestBody) {
        RetrofitRestClient.getRetrofitSkypeApi().createSkypeInterview("Bearer " + secretToken, requestBody).enqueue(new CustomRetrofitCallback<SkypeScheduleInterviewResponse>(context) {
            @Override
            public void onResponse(Call<SkypeScheduleInterviewResponse> call, Response<SkypeScheduleInterviewResponse> response) {
                // Both screens that schedule answer through SkypeResponseCallback.
                SkypeResponseCallback activity = ((SkypeResponseCallback) context);
                // Debug logging of the body is wrapped in try, so a serialisation error cannot
                // stop the result from being delivered.
                try {
                    Log.d("test", "onResponse: " + AppDict.toJsonString(response.body()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Only 200 and 201 count as scheduled; any other code, such as 204 or 400, goes to
                // onSchedulingFailure.
                if (response.code() == 201 || response.code() == 200) {
                    activity.onSkypeInterviewScheduled(response.body());
                } else {
                    activity.onSchedulingFailure();
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SkypeScheduleInterviewResponse> call, Throwable t) {
                // Transport or conversion failures use the same failure callback as a rejected
                // status, so the screen sees a single failure path.
                t.printStackTrace();
                ((SkypeResponseCallback) context).onSchedulingFailure();
                super.onFailure(call, t);
            }
        });
    }

    public void skypeInterviewDetails(String interviewId, String secretToken) {

        // The interview id is appended to the service's interviews path, and the token is passed as
        // given, without a Bearer prefix.
        RetrofitRestClient.getRetrofitSkypeApi().interviewDetails("interviews/" + interviewId, secretToken).enqueue(new CustomRetrofitCallback<SkypeScheduleInterviewResponse>(context) {
            @Override
            public void onResponse(Call<SkypeScheduleInterviewResponse> call, Response<SkypeScheduleInterviewResponse> response) {
                // The body is posted only when present; a missing body is reported as a failure.
                if (response.body() != null) {
                    EventBus.getDefault().post(response.body());
                } else {
                    ((SkypeResponseCallback) context).onSchedulingFailure();
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SkypeScheduleInterviewResponse> call, Throwable t) {
                // Detail-fetch failures reuse the scheduling-failure callback, so this signal
                // alone does not tell the screen which request failed.
                t.printStackTrace();
                ((SkypeResponseCallback) context).onSchedulingFailure();
                super.onFailure(call, t);
            }
        });
    }
}
