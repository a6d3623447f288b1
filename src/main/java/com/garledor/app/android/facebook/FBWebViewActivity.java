package com.garledor.app.android.facebook;

import com.garledor.app.android.ProfileWebViewActivity;

/**
 * Shows a Facebook profile page, given under "linkedinurl".
 */
public class FBWebViewActivity extends ProfileWebViewActivity {
}
