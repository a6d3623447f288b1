/*
 * Shows a progress bar while the WebView loads, and intercepts the RingCentral login redirect so
 * its result goes to the hosting WebRcAuthActivity.
 */
package com.garledor.app.talenthire.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garledor.app.talenthirecorp.WebRcAuthActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MyWebViewClient extends WebViewClient {

    private final ProgressBar progress;
    /**
     * Must be a WebRcAuthActivity, because both redirect branches cast it.
     */
    private Context context;

    public MyWebViewClient(Context context, ProgressBar progress) {

        this.context = context;
        this.progress = progress;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progress.setVisibility(View.VISIBLE);


    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix is compared in lower case, so only redirects whose URL arrives in lower-case
        // form are caught.
        if (url.startsWith("garledorTalentHireAuthRingCentral://login".toLowerCase())) {

            Uri uri = Uri.parse(url);
            // Any occurrence of "error" anywhere in the URL takes the cancel path.
            if(url.contains("error")) {

                String error_description = uri.getQueryParameter("error_description");
                try {
                    if (error_description != null) {
                        Toast.makeText(context, ""+URLDecoder.decode(error_description, "UTF-8"), Toast.LENGTH_SHORT).show();
                    }
                    ((WebRcAuthActivity) context).ringCentralAuthorizationCancelled();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            else{

                // The code is null if the redirect lacks it, and it is passed on unchanged.
                String code = uri.getQueryParameter("code");
                ((WebRcAuthActivity) context).getAccessToken(code);
            }

            // Returning true keeps the WebView from loading the custom-scheme URL; other URLs
            // return false and load normally.
            return true;
        }

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);

    }

}
