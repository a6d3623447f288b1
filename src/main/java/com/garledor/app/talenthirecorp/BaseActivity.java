/*
 * Base screen for the app's activities that adds a lock-on-return check and the dialogs around it.
 * onCreate probes the device for fingerprint support, registers a ScreenReceiver for screen on,
 * screen off and user-present broadcasts, and asks Play Services to update the security provider.
 * The pause, stop and resume callbacks share a lock flag kept in TalentHireApplication: onStop
 * raises it, onPause lowers it, and onResume reads it to show either the fingerprint dialog or
 * PasscodeActivity. Fingerprint results come back through the FingerPrintHelperCallback methods,
 * which close, reopen or replace that dialog, and logout() restarts the task at LoginActivity.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.callback.FingerPrintHelperCallback;
import com.garledor.app.talenthire.callback.ScreenReceiver;
import com.garledor.app.talenthire.utils.FingerPrintHandler;
import com.garledor.app.talenthire.utils.FingerPrintManager;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class BaseActivity extends AppCompatActivity implements FingerPrintHelperCallback {
    private static final String KEY_NAME = "fingerPrint_key";
    public Toolbar mToolbar;
    /**
     * Becomes true only when every check in checkFingerprintAndKeyguardManager passes; onResume
     * needs it before offering the fingerprint dialog.
     */
    Boolean hasFingerPrintSensor = false;
    /**
     * Stays null when fingerprint support is missing, so onPause and showFingerPrintAlert test it
     * before use.
     */
    FingerPrintHandler helper;
    private TalentHireApplication application;
    private CustomizedDialog alertDialogFP;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private FingerprintManager.CryptoObject cryptoObject;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    private ScreenReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that hasFingerPrintSensor, helper and cryptoObject are settled before the
        // first onResume reads them.
        checkFingerprintAndKeyguardManager();
        application = (TalentHireApplication) getApplication();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mReceiver = new ScreenReceiver();
        // Registered in each onCreate and released in onDestroy, where the field is nulled after
        // unregistering so a second onDestroy pass does nothing.
        registerReceiver(mReceiver, filter);
        try {
            // Updates the security provider through Google Play Services; both failures are only
            // logged, so the screen still opens on a device without a usable Play Services.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            // Indicates that Google Play Services is out of date, disabled, etc.
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
            e.printStackTrace();
        }
    }
    /**
     * Subclasses call this after setContentView, since it looks up R.id.toolbar and
     * R.id.btn_actionBack in the inflated layout; the back image simply forwards to onBackPressed.
     */
    public void setToolbar(){
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView action_back = (ImageView) findViewById(R.id.btn_actionBack);

        action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Each guard returns early and leaves hasFingerPrintSensor false: the framework fingerprint
     * API needs API 23 (M), plus sensor hardware, a secure lock screen, the USE_FINGERPRINT
     * permission, an enrolled finger and a cipher that FingerPrintManager reports as initialised.
     * Only when all pass is that cipher wrapped in a CryptoObject and the handler created.
     */
    private void checkFingerprintAndKeyguardManager() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            fingerprintManager =
                    (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

            if (fingerprintManager == null) {
                return;
            }
            // The device needs a fingerprint sensor.
            if (!fingerprintManager.isHardwareDetected()) {
                return;
            }

            // A secure lock screen has to be set up.
            if (!keyguardManager.isKeyguardSecure()) {
                return;
            }

            // The app needs the USE_FINGERPRINT permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // At least one fingerprint has to be enrolled.
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                return;
            }

            if(!FingerPrintManager.isCipherInit()){
                return;
            }
            cryptoObject = new FingerprintManager.CryptoObject(FingerPrintManager.getCipher());
            helper = new FingerPrintHandler(this);
            hasFingerPrintSensor = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(helper!=null)
            helper.cancel();
        // When one screen opens another, this screen's onPause runs before the next screen's
        // onResume and its onStop only afterwards, so the next screen sees the flag down and does
        // not ask to unlock; leaving the app reaches onStop and raises it.
        application.setLockStatus(false);
        TalentHireApplication.activityPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Raised here so that the next onResume, after the app comes back from the background,
        // prompts for fingerprint or passcode.
        application.setLockStatus(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        TalentHireApplication.activityResumed();
        // When the application has flagged a return from an external app, the lock check is
        // skipped this once and the else branch resets the flag.
        if (!application.appResumeFromExternalApp()) {
            if (application.getLockStatus()) {
                // Fingerprint is chosen when touch ID is on and the device passed every sensor
                // check; otherwise the passcode screen opens if a passcode is on. With no Passcode
                // stored, neither prompt appears.
                if (application.getWhichPasscodeType() !=null && application.getWhichPasscodeType().getTouchIdOn() && hasFingerPrintSensor) {
                    showFingerPrintAlert(BaseActivity.this, "TalentHire", "Use finger print sensor to login");
                } else if ((application.getWhichPasscodeType() != null) && (application.getWhichPasscodeType().getPasscodeOn())) {
                    startActivity(new Intent(BaseActivity.this, PasscodeActivity.class));
                }
            }
        } else {
            application.setAppResumeFromExternalApp(false);
        }
        // Closes a fingerprint dialog still open from earlier when the application says it should
        // not be shown, then sets that setting back to true.
        if (alertDialogFP != null && alertDialogFP.isShowing() && (!application.getShowFPDoalog())) {
            alertDialogFP.dismiss();
            application.setShowFPDialog(true);
        }
    }


    /**
     * Starts fingerprint listening before building the dialog, so the callbacks below can close
     * it. The dialog cannot be cancelled; it offers a passcode button only when a passcode is on,
     * plus a login button that logs out. Any exception while building it is caught and logged.
     */
    public void showFingerPrintAlert(final Context context, String Title, String msg) {
        try {

            if (helper != null) {
                helper.startAuth(fingerprintManager, cryptoObject);
            }
            alertDialogFP = new CustomizedDialog(context, R.layout.popup_fingerprint);
            alertDialogFP.setCancelable(false);
            alertDialogFP.show();
            TextView label_tags = (TextView) alertDialogFP.findViewById(R.id.label_tags);
            TextView baseHeader = (TextView) alertDialogFP.findViewById(R.id.txt_DialogHeader);
            baseHeader.setVisibility(View.VISIBLE);
            baseHeader.setText(Title);
            label_tags.setText(msg);
            TextView btn_cancel = (TextView) alertDialogFP.findViewById(R.id.btn_cancel);
            TextView receipt = (TextView) alertDialogFP.findViewById(R.id.passcodeLogin);
            TextView login = (TextView) alertDialogFP.findViewById(R.id.userlogin);

            btn_cancel.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
            receipt.setVisibility((application.getWhichPasscodeType().getPasscodeOn()) ? View.VISIBLE : View.GONE);
            alertDialogFP.show();

            receipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseActivity.this, PasscodeActivity.class));
                }
            });
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the session in the application, then starts LoginActivity with CLEAR_TASK and
     * NEW_TASK so no earlier screen stays on the back stack. From HomeActivity or
     * UserSettingsActivity it also sets the extra named by R.string.do_not_check_secure_login to
     * true.
     */
    public void logout() {
        application.logout();
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (BaseActivity.this instanceof HomeActivity || BaseActivity.this instanceof UserSettingsActivity) {
            intent.putExtra(getString(R.string.do_not_check_secure_login), true);
        }
        startActivity(intent);
        finish();
    }


    @Override
    public void onAuthSuccess() {
        if (alertDialogFP != null && alertDialogFP.isShowing()) {
            alertDialogFP.dismiss();
        }
    }

    @Override
    public void onAuthFailed() {
        if (alertDialogFP != null && alertDialogFP.isShowing()) {
            alertDialogFP.dismiss();
        }
        // Reopening the dialog also calls helper.startAuth again, so the user gets a fresh attempt
        // under the failure title.
        showFingerPrintAlert(BaseActivity.this, "Authentication Failed", "Please try again");
    }

    @Override
    public void onTooManyAttempts() {
        // Turns touch ID off in the stored Passcode, so later returns take the passcode branch of
        // onResume instead of the fingerprint one.
        Passcode passcode = application.getWhichPasscodeType();
        passcode.setTouchIdOn(false);
        application.setWhichPasscodeType(passcode);
        if (alertDialogFP != null && alertDialogFP.isShowing()) {
            alertDialogFP.dismiss();
        }
        showAlert(this, "Too Many Attempts", "Authentication failed\nPlease login with password");
    }

    @Override
    public void onFingerPrintHelperCancelled()
    {
        if (alertDialogFP != null && alertDialogFP.isShowing()) {
            alertDialogFP.dismiss();
        }
    }

    /**
     * Message dialog with a single OK button; OK stops the fingerprint handler and opens
     * PasscodeActivity. In this class it is shown by onTooManyAttempts, after touch ID has been
     * switched off.
     */
    public void showAlert(final Context context, String Title, String msg) {

        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
            alertDialog.show();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView label_tags = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView baseHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            baseHeader.setVisibility(View.VISIBLE);
            baseHeader.setText(Title);
            label_tags.setText(msg);
            TextView btn_ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(helper!=null)
                        helper.cancel();
                    startActivity(new Intent(BaseActivity.this, PasscodeActivity.class));
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Dialog with cancel and OK; OK marks the stored Passcode as never-ask, when one exists, saves
     * it back through setWhichPasscodeType and then calls logout().
     */
    public void showLogoutDialog(final Context context, String msg) {
        final CustomizedDialog alertDialog = new CustomizedDialog(context, R.layout.popup_msg);
        TextView label_tags = (TextView) alertDialog.findViewById(R.id.label_tags);
        label_tags.setText(msg);
        TextView btn_ok = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
        RelativeLayout btn_cancel = (RelativeLayout) alertDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(view -> alertDialog.dismiss());
        btn_ok.setOnClickListener(view -> {
            alertDialog.dismiss();
            Passcode passcode = application.getWhichPasscodeType();
            if (passcode != null) {
                passcode.setNeverAsk(true);
                application.setWhichPasscodeType(passcode);
            }
            logout();
        });
        alertDialog.show();
    }
}
