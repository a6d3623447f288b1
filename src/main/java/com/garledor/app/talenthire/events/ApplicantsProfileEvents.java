/*
 * Saves an applicant rating on the server and reports the result through the default EventBus
 * instead of a direct callback. saveRating builds the form fields and enqueues the request behind
 * a blocking progress dialog. It then posts either the parsed AddVendorDataBean on success or a
 * plain String on failure, so subscribers must listen for both types.
 */
package com.garledor.app.talenthire.events;

import android.content.Context;

import com.garledor.app.talenthire.beans.AddVendorDataBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ApplicantsProfileEvents {

    private final Context context;
    private final AppDict appDict;

    public ApplicantsProfileEvents(AppDict appDict, Context context) {
        this.context = context;
        this.appDict = appDict;
    }

    public void saveRating(String user_id, String company_id, String jobSeekerId, String ratingColor, String sections, String acc_number, String zip) {

        // The keys are the server's field names. ratingColor, sections, acc_number and zip go out
        // under total_rating, ts, cs and pm, so the parameter names do not describe the fields
        // they fill.
        HashMap<String, String> array = new HashMap<String, String>() {{
            put("userid", user_id);
            put("company_id", company_id);
            put("job_seeker_id", jobSeekerId);
            put("total_rating", ratingColor);
            put("ts", sections);
            put("cs", acc_number);
            put("pm", zip);
        }};

        // The one-argument callback constructor shows a non-cancelable progress dialog, which
        // stays up until a reply or failure arrives.
        RetrofitRestClient.getRetrofitApi().saveApplicantRatingNew(appDict.SAVE_APPLICANT_RATING, array).enqueue(new CustomRetrofitCallback<AddVendorDataBean>(context) {
            @Override
            public void onResponse(Call<AddVendorDataBean> call, Response<AddVendorDataBean> response) {
                try {
                    // A non-2xx reply is reported to subscribers as a failed save.
                    if (response.isSuccessful() && response.body() != null) {
                        // An empty body is handled by the outer check and also reported as failed.
                        if (response.body().status == 1) {
                            EventBus.getDefault().post(response.body());
                        } else {
                            EventBus.getDefault().post("Save rating failed");
                        }
                    } else {
                        EventBus.getDefault().post("Save rating failed");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // super runs after the posting block, whose exceptions are caught, so the dialog
                // closes even when reading the body threw.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AddVendorDataBean> call, Throwable t) {
                // Transport or conversion failures post a different message from a rejected save,
                // so subscribers can tell the two apart.
                super.onFailure(call, t);
                EventBus.getDefault().post("Error while saving rating");
            }
        });

    }
}
