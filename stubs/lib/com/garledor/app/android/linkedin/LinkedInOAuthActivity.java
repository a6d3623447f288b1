/*
 * Stand-in for the LinkedIn sign-in service; see SocialSignInActivity.
 */
package com.garledor.app.android.linkedin;

import android.content.Intent;

import com.garledor.app.android.SocialSignInActivity;

import org.json.JSONObject;

/**
 * Connects a LinkedIn account (a plain stand-in of the sign-in, see SocialSignInActivity):
 * returns "linkedin_name", "token", "token_secret" and "profile_pic_url".
 */
public class LinkedInOAuthActivity extends SocialSignInActivity {

    @Override
    protected String network() {
        return "linkedin";
    }

    @Override
    protected String networkName() {
        return "LinkedIn";
    }

    @Override
    protected Intent result(JSONObject token) throws Exception {
        return new Intent().putExtra("linkedin_name", token.getString("name"))
                .putExtra("token", token.getString("access_token"))
                .putExtra("token_secret", token.getString("token_secret"))
                .putExtra("profile_pic_url", token.getString("picture_url"));
    }
}
