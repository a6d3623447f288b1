/*
 * Runs one RingCentral client action on a background thread, chosen by a case-insensitive type
 * string. It reports results through the default EventBus instead of onPostExecute: "auth" posts
 * the authorization URI string, "account" posts the parsed extension record, and "refresh" stores
 * the new token and then posts the string "refresh". Any exception is posted as the Exception
 * object, including the one a null type throws.
 */
package com.garledor.app.talenthire.tasks;

import android.os.AsyncTask;

import com.garledor.app.talenthirecorp.TalentHireApplication;
import com.google.gson.Gson;
import com.ringcentral.RestClient;
import com.ringcentral.definitions.ExtensionResource;

import org.greenrobot.eventbus.EventBus;

public class AuthorizeTask extends AsyncTask<Void, Void, Void> {

    private final RestClient restClient;

    private String taskType;

    private final TalentHireApplication application;

    public AuthorizeTask(TalentHireApplication context, String type) {
        this.application = context;
        // The client reference is read from the application once, here, so a client that the
        // application sets later does not reach this task.
        this.restClient = context.getRingCentralClient();
        taskType = type;
    }

    @Override
    protected Void doInBackground(Void... nothings) {
        try {
            if (taskType.equalsIgnoreCase("auth")) {
                String oAuthUri = restClient.authorizeUri("garledorTalentHireAuthRingCentral://login");
                EventBus.getDefault().post(oAuthUri);
            } else if (taskType.equalsIgnoreCase("account")) {
                String response = restClient.restApi("v1.0").account("~").extension("~").get()
                        .string();
                ExtensionResource info = new Gson().fromJson(response, ExtensionResource.class);
                EventBus.getDefault().post(info);
            } else if (taskType.equalsIgnoreCase("userImage")) {
                // The profile image response is read and discarded, and nothing is posted.
                restClient.restApi("v1.0").account("~").extension("~")
                        .profileImage().get().string();
            } else if (taskType.equalsIgnoreCase("revoke")) {
                restClient.revoke();
                // After revoking, the stored token is cleared by saving null, and no event
                // follows.
                application.saveRingCentralAccessToken(null);
            } else if (taskType.equalsIgnoreCase("refresh")) {
                restClient.refresh();
                application.saveRingCentralAccessToken(new Gson().toJson(restClient.getToken()));
                EventBus.getDefault().post("refresh");
            }

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(e);
        }
        return null;
    }
}
