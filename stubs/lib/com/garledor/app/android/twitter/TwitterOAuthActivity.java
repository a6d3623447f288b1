/*
 * Stand-in for the Twitter sign-in service; see SocialSignInActivity.
 */
package com.garledor.app.android.twitter;

import android.content.Intent;

import com.garledor.app.android.SocialSignInActivity;

import org.json.JSONObject;

/**
 * Connects a Twitter account (a plain stand-in of the sign-in, see SocialSignInActivity):
 * returns "token", "tokensecret" and "screenName".
 */
public class TwitterOAuthActivity extends SocialSignInActivity {

    @Override
    protected String network() {
        return "twitter";
    }

    @Override
    protected String networkName() {
        return "Twitter";
    }

    @Override
    protected Intent result(JSONObject token) throws Exception {
        return new Intent().putExtra("token", token.getString("access_token"))
                .putExtra("tokensecret", token.getString("token_secret"))
                .putExtra("screenName", token.getString("name"));
    }
}
