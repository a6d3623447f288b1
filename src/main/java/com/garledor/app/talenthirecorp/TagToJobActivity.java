package com.garledor.app.talenthirecorp;

/**
 * Tagging to a job, from the job detail's right drawer (which the app keeps locked); the app
 * names nothing this screen would send.
 */
public class TagToJobActivity extends BaseActivity {
}
