/*
 * Stand-in for the Facebook sign-in service; see SocialSignInActivity.
 */
package com.garledor.app.android.facebook;

import android.content.Intent;

import com.garledor.app.android.SocialSignInActivity;

import org.json.JSONObject;

/**
 * Connects a Facebook account (a plain stand-in of the sign-in, see SocialSignInActivity):
 * returns "access_token", "token_expiry" and "username".
 */
public class FBOAuthActivity extends SocialSignInActivity {

    @Override
    protected String network() {
        return "facebook";
    }

    @Override
    protected String networkName() {
        return "Facebook";
    }

    @Override
    protected Intent result(JSONObject token) throws Exception {
        return new Intent().putExtra("access_token", token.getString("access_token"))
                .putExtra("token_expiry", token.getLong("expires"))
                .putExtra("username", token.getString("name"));
    }
}
