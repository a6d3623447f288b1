/*
 * Fetches a company's client locations without a progress dialog and posts the outcome on the
 * default EventBus. A ClientLocationsResponse is posted when its status is 1. Otherwise the String
 * "Something went wrong" is posted, whether the reply was rejected, non-2xx, or the call failed
 * outright. Subscribers are the only sign that the request completed.
 */
package com.garledor.app.talenthire.events;

import android.content.Context;

import com.garledor.app.talenthire.beans.ClientLocationsResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClient;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LocationEvents {

    private final Context context;
    private final AppDict appDict;

    public LocationEvents(Context context, AppDict appDict) {
        this.context = context;
        this.appDict = appDict;
    }

    public void getClientLocations(String company_id, String account_id) {
        // company_id is sent as userid and account_id as company_id, so callers must pass the
        // arguments in that order.
        HashMap<String, String> array = new HashMap<String, String>() {{
            put("userid", company_id);
            put("company_id", account_id);
        }};

        // With false the dialog field stays null, so the super calls below have nothing to
        // dismiss.
        RetrofitRestClient.getRetrofitApi().clientLocations(appDict.GET_CLIENT_LOCATIONS, array).enqueue(new CustomRetrofitCallback<ClientLocationsResponse>(context, false) {
            @Override
            public void onResponse(Call<ClientLocationsResponse> call, Response<ClientLocationsResponse> response) {
                // A 2xx reply whose status is anything but 1 posts the same message as a non-2xx
                // reply or a transport failure, so subscribers cannot distinguish them.
                if (response.isSuccessful()) {
                    ClientLocationsResponse response1 = response.body();
                    if (response1.getStatus() == 1) {
                        EventBus.getDefault().post(response.body());
                    } else {
                        EventBus.getDefault().post("Something went wrong");
                    }
                } else {
                    EventBus.getDefault().post("Something went wrong");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ClientLocationsResponse> call, Throwable t) {
                t.printStackTrace();
                EventBus.getDefault().post("Something went wrong");
                super.onFailure(call, t);
            }
        });
    }
}
