/*
 * Stand-in for the Facebook, Twitter and LinkedIn sign-in services (sign-in services are not
 * rebuilt): the screen the three connect activities share. See the README's stand-in table.
 */
package com.garledor.app.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.TalentHireApplication;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A plain stand-in for a social network's sign-in (sign-in services are not rebuilt): it asks the
 * user to allow the connection and gets the network's token from the sign-in stand-in on the
 * app's server ("oauth/{network}/token"), which answers with the token and the account name.
 * Each network's activity hands the answer back in the extras its callers read; Cancel, or a
 * failed exchange, returns RESULT_CANCELED.
 */
public abstract class SocialSignInActivity extends Activity {

    /** The network's path part and name, e.g. "facebook" and "Facebook". */
    protected abstract String network();

    protected abstract String networkName();

    /** The result extras the network's callers read, from the token reply. */
    protected abstract Intent result(JSONObject token) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_sign_in);
        ((TextView) findViewById(R.id.signInTitle)).setText("Connect " + networkName());
        ((TextView) findViewById(R.id.signInMessage)).setText("Allow TalentHire to share jobs on your " + networkName() + " account?");
        findViewById(R.id.signInCancel).setOnClickListener(v -> cancelSignIn());
        findViewById(R.id.signInAllow).setOnClickListener(v -> requestToken());
    }

    private void cancelSignIn() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void requestToken() {
        TalentHireApplication application = (TalentHireApplication) getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", application.getUserId_2());
        params.put("company_id", application.getCompanyId());
        String url = new AppDict(this).getImageBasUrl() + "oauth/" + network() + "/token";
        new TalentHireTaskNew(this, url, params, null) {
            @Override
            protected void onPostExecute(String reply) {
                super.onPostExecute(reply);
                try {
                    setResult(RESULT_OK, result(new JSONObject(reply)));
                    finish();
                } catch (Exception e) {
                    cancelSignIn();
                }
            }
        }.execute();
    }
}
