/*
 * Sets up one web view screen from its starting intent: the toolbar loses its action buttons, the
 * title comes from the extras, and the page is either HTML text or a URL. A WebViewClient shows
 * the progress bar while each page loads. A download listener sends files the view cannot render
 * to another app, and marks on TalentHireApplication that the app is leaving for an external one.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a link (a website, a résumé, a document) or a piece of HTML (an announcement) under a
 * title. Extras: "link", "title", "isDoc" (the link is a document: what the web view can't show
 * goes to the device's viewer for its type), or "description" (HTML) with "announcetitle" when
 * "notification" is set.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setToolbar();
        // Hides every toolbar action, so this screen shows only its title and content.
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);

        Intent intent = getIntent();
        // With "notification" set, "announcetitle" is used even if "title" is also present. A null
        // or empty result shows the app name.
        String title = intent.getBooleanExtra("notification", false)
                ? intent.getStringExtra("announcetitle") : intent.getStringExtra("title");
        ((TextView) findViewById(R.id.txt_Title_app)).setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            ((TalentHireApplication) getApplication()).setAppResumeFromExternalApp(true);
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimetype);
            try {
                startActivity(view);
            } catch (Exception e) {
                ((TalentHireApplication) getApplication()).setAppResumeFromExternalApp(false);
            }
        });

        String description = intent.getStringExtra("description");
        // HTML wins when both extras are given; with neither, or an empty link, the view stays
        // blank. The null base URL means relative links in the HTML do not resolve against any
        // site.
        if (description != null) {
            webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(intent.getStringExtra("link"))) {
            webView.loadUrl(intent.getStringExtra("link"));
        }
    }
}
