/*
 * Builds a parameter map for one of three networks from the caller's text and the tokens held by
 * TalentHireApplication. It then passes the map to one shared post method, which sends it as a
 * TalentHireTaskNew request and toasts the outcome. Each public method is fire-and-forget: nothing
 * is returned, and no state changes between calls.
 */
package com.garledor.app.talenthire.fragments;

import android.app.Activity;
import android.widget.Toast;

import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import java.util.HashMap;

/**
 * Shares a job on the user's connected social accounts, in the background, with the tokens the
 * app keeps for them. Like their sign-in, the networks are reached through the stand-in on the
 * app's server ("social/{network}/post"); the result is only toasted.
 */
public class BackgroundTasks {

    private final Activity activity;
    private final TalentHireApplication application;

    public BackgroundTasks(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException if the activity's application is not a
        // TalentHireApplication.
        this.application = (TalentHireApplication) activity.getApplication();
    }

    public void postOnFbWall(String message, String link, String picture, String title, String caption) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", application.getFacebookAccessToken());
        params.put("message", message);
        params.put("link", link);
        params.put("picture", picture);
        params.put("name", title);
        params.put("caption", caption);
        post("facebook", params);
    }

    public void postOnTwitterWall(String url, String title, String picture) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", application.getTwitterToken());
        params.put("token_secret", application.getTwitterTokenSecret());
        // Twitter gets one status made of the title, a space, then the url. For example, title
        // "Java Developer" and url "u" give "Java Developer u".
        params.put("status", title + " " + url);
        params.put("picture", picture);
        post("twitter", params);
    }

    public void postOnLinkedIn(String message, String fullUrl, String picture, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", application.getLinkedInAccessToken());
        params.put("comment", message);
        params.put("url", fullUrl);
        params.put("picture", picture);
        params.put("title", title);
        post("linkedin", params);
    }

    private void post(final String network, HashMap<String, String> params) {
        // The network name becomes the path segment, e.g. "linkedin" gives the base URL plus
        // "social/linkedin/post".
        String url = new AppDict(activity).getImageBasUrl() + "social/" + network + "/post";
        TalentHireTaskNew task = new TalentHireTaskNew(activity, url, params, null) {
            @Override
            protected void onPostExecute(String reply) {
                // The super call runs first, so the base task still handles the reply before the
                // toast.
                super.onPostExecute(reply);
                // A plain substring test: only a reply containing "status":1 with no space after
                // the colon counts as shared. A null reply or any other text gives the failure
                // toast.
                boolean shared = reply != null && reply.contains("\"status\":1");
                Toast.makeText(activity, (shared ? "Shared on " : "Could not share on ") + network, Toast.LENGTH_SHORT).show();
            }
        };
        // Hidden before execute, so sharing runs without a progress bar.
        task.setProgressBarVisibility(false);
        task.execute();
    }
}
