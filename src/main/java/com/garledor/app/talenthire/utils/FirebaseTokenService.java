/*
 * Saves each refreshed Firebase instance token to private SharedPreferences, together with the
 * app's version code. onTokenRefresh fetches the token and hands it to the store method, which
 * writes both values in one apply(). Readers must open the preferences file named after
 * LoginActivity's simple class name and use the registration_id key.
 */
package com.garledor.app.talenthire.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.garledor.app.talenthirecorp.LoginActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseTokenService extends FirebaseInstanceIdService {

    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("test1", "Refreshed token: " + refreshedToken);

        storeDCMTokenPreferences(getApplicationContext(), refreshedToken);
    }



    private void storeDCMTokenPreferences(Context context, String regId) {

        // apply() writes to disk in the background, but the in-memory preferences hold the new
        // values as soon as it returns.
        final SharedPreferences prefs = getFCMPreferences();

        int appVersion = getAppVersion(context);

        SharedPreferences.Editor editor = prefs.edit();


        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);

        editor.apply();
    }

    private SharedPreferences getFCMPreferences() {
        return getSharedPreferences(LoginActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Returns the manifest versionCode. A missing package is turned into a RuntimeException rather
     * than a default value.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

}
