package com.garledor.app.talenthire.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garledor.app.talenthirecorp.TalentHireApplication;

/**
 * Locks the app when the screen goes off, so the next screen that resumes asks for the passcode
 * or fingerprint.
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ((TalentHireApplication) context.getApplicationContext()).setLockStatus(true);
        }
    }
}
