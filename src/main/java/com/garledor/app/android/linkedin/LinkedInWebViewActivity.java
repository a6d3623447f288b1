package com.garledor.app.android.linkedin;

import com.garledor.app.android.ProfileWebViewActivity;

/**
 * Shows a LinkedIn profile page, given under "linkedinurl".
 */
public class LinkedInWebViewActivity extends ProfileWebViewActivity {
}
