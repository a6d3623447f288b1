package com.garledor.app.android.twitter;

import com.garledor.app.android.ProfileWebViewActivity;

/**
 * Shows a Twitter profile page, given under "linkedinurl".
 */
public class TwitterWebViewActivity extends ProfileWebViewActivity {
}
