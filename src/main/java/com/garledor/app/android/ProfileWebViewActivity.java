/*
 * Loads the link from the intent extra "linkedinurl" into the layout's WebView. The per-network
 * subclasses add nothing, so they all behave the same.
 */
package com.garledor.app.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garledor.app.talenthirecorp.R;

/**
 * Shows a person's social network profile page, whose link comes under "linkedinurl" for every
 * network.
 */
public class ProfileWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_webview);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps taps on links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("linkedinurl");
        // Without the extra, the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
