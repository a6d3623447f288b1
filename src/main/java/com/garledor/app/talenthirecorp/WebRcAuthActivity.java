package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garledor.app.talenthire.utils.MyWebViewClient;
import com.google.gson.Gson;
import com.ringcentral.RestClient;
import com.ringcentral.RestException;

import org.greenrobot.eventbus.EventBus;

/**
 * The RingCentral sign-in page (extra "url", the authorisation URI). When the page redirects
 * with a code, the code is exchanged for a token, which is kept as AuthorizeTask keeps it, and the
 * screen that asked ("fromUserProfile": the profile, else the RingCentral dashboard) opens again
 * so that it loads with the new connection. A refused sign-in just closes.
 */
public class WebRcAuthActivity extends BaseActivity {

    private static final String REDIRECT_URI = "garledorTalentHireAuthRingCentral://login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_auth);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient(this, progressBar));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void getAccessToken(final String code) {
        final TalentHireApplication application = (TalentHireApplication) getApplication();
        final RestClient restClient = application.getRingCentralClient();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nothing) {
                try {
                    restClient.authorize(code, REDIRECT_URI);
                    application.saveRingCentralAccessToken(new Gson().toJson(restClient.getToken()));
                    return true;
                } catch (RestException e) {
                    EventBus.getDefault().post(e);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean connected) {
                if (connected) {
                    boolean fromProfile = getIntent().getBooleanExtra("fromUserProfile", false);
                    Intent screen = new Intent(WebRcAuthActivity.this,
                            fromProfile ? UserProfileActivity.class : RingCentralDashboardActivity.class);
                    startActivity(screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                finish();
            }
        }.execute();
    }

    public void ringCentralAuthorizationCancelled() {
        finish();
    }
}
