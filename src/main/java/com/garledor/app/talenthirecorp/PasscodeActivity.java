/*
 * Lock screen that unlocks the app with a 4-digit passcode, or hands off to fingerprint login or a
 * full logout. onCreate reads the stored passcode from the application's passcode settings. It
 * shows the fingerprint button only if fingerprint is turned on there and
 * checkFingerprintAndKeyguardManager found it usable. Digit taps build passcode one character at a
 * time and fill one preview dot per digit. The fourth digit triggers the comparison with the
 * stored value, and a mismatch shakes the input and clears it. Back is ignored, so the screen
 * closes only by unlocking, choosing fingerprint or logging out.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.beans.Passcode;
import com.garledor.app.talenthire.utils.FingerPrintManager;
import com.garledor.app.talenthire.widget.CustomizedDialog;

public class PasscodeActivity extends Activity {

    TextView cancelBtn;
    LinearLayout passcodePreviewLayout;
    RelativeLayout passcodeRootLayout;
    LinearLayout passwordInputLayout;
    private TalentHireApplication application;
    TextView enterPasscodeText;
    /**
     * Digits typed so far, at most four. Its length is the index of the next preview dot to fill.
     */
    String passcode = "";
    /**
     * Stays null unless the stored type equals the passcode type string. While it is null, no
     * entry can match.
     */
    private String originalPasscode;
    /**
     * Set only after every fingerprint check passes and the cipher initialises.
     */
    private boolean hasFingerPrintSensor;
    ImageView touchIdLoginBtn;
    ImageView userLoginBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_layout_signin);
        ButterKnife.bind(this);

        checkFingerprintAndKeyguardManager();
        passcodeRootLayout.setVisibility(View.VISIBLE);
        application = (TalentHireApplication) getApplication();
        if (!TextUtils.isEmpty(application.getWhichPasscodeType().getType())) {
            if (application.getWhichPasscodeType().getType().equals(getResources().getString(R.string.text_passcode_type))) {
                originalPasscode = application.getWhichPasscodeType().getValue();
            }
        }
        cancelBtn.setVisibility(View.INVISIBLE);
        if (application.getWhichPasscodeType().getTouchIdOn() && hasFingerPrintSensor) {
            touchIdLoginBtn.setVisibility(View.VISIBLE);
        } else {
            touchIdLoginBtn.setVisibility(View.GONE);
        }

        userLoginBtn.setVisibility(View.VISIBLE);
        enterPasscodeText.setText("Enter Passcode");
    }

    /**
     * Each empty branch is a case where fingerprint can't be used: no hardware, no secure lock
     * screen, no permission or no enrolled fingerprints. Below Android 6.0 the flag stays false.
     */
    private void checkFingerprintAndKeyguardManager() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager =
                    (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager =
                    (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            } else if (!keyguardManager.isKeyguardSecure()) {
            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            } else {
                //noinspection ResourceType
                if (FingerPrintManager.isCipherInit()) {
                    hasFingerPrintSensor = true;
                }
            }
        }
    }

    /**
     * Accepts a digit only while fewer than four are entered. Example: with "123" typed, tapping 4
     * fills the fourth dot and compares "1234". On a match it clears the fingerprint-dialog flag
     * and finishes; otherwise it resets to empty.
     */
    public void onViewClicked(TextView textView) {
        if (passcode.length() >= 0 && passcode.length() <= 3) {
            passcode = passcode + textView.getText().toString();
            setPasscodePreview();
            if (passcode.length() == 4) {
                if (passcode.equals(originalPasscode)) {
                    application.setShowFPDialog(false);
                    finish();
                } else {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    passwordInputLayout.startAnimation(shake); // starts animation
                    Toast.makeText(application, "Wrong Passcode Entered Please Try Again", Toast.LENGTH_SHORT).show();
                    resetPasscodePreview();
                }
            }
        }
    }

    /**
     * Clears the typed digits and empties every dot in the preview row.
     */
    private void resetPasscodePreview() {
        passcode = "";
        for (int i = 0; i < passcodePreviewLayout.getChildCount(); i++) {
            TextView textView = (TextView) passcodePreviewLayout.getChildAt(i);
            textView.setBackgroundResource(R.drawable.empty_dot);
        }
    }

    /**
     * Fills only the dot for the newest digit, e.g. the third child after the third digit.
     */
    private void setPasscodePreview() {
        if (passcode.length() > 0) {
            TextView textView = (TextView) passcodePreviewLayout.getChildAt(passcode.length() - 1);
            textView.setBackgroundResource(R.drawable.filled_dot);
        }
    }

    public void userloginClicked() {
        logout();
    }

    /**
     * Sets the application's fingerprint-dialog flag before closing this screen.
     */
    public void touchIdClicked() {
        application.setShowFPDialog(true);
        finish();
    }

    /**
     * Confirmation dialog whose OK marks the passcode settings as never-ask, saves them back to
     * the application and then logs out.
     */
    public void showLogoutDialog(Context success, String message) {
        final CustomizedDialog alertDialog2 = new CustomizedDialog(
                success, R.layout.popup_msg);

        TextView message1 = (TextView) alertDialog2
                .findViewById(R.id.label_tags);
        message1.setText(message);
        RelativeLayout cancelButton = (RelativeLayout) alertDialog2
                .findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.VISIBLE);

        TextView okButton = (TextView) alertDialog2.findViewById(R.id.btn_Dialog_ok);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                Passcode whichPasscodeType = application.getWhichPasscodeType();
                whichPasscodeType.setNeverAsk(true);
                application.setWhichPasscodeType(whichPasscodeType);
                logout();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        alertDialog2.show();
    }

    /**
     * Clears the back stack and opens login with the do_not_check_secure_login extra set to true,
     * then finishes this screen.
     */
    public void logout() {
        application.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(getString(R.string.do_not_check_secure_login), true);
        startActivity(intent);
        finish();
    }

    /**
     * Back does nothing, so the lock can't be dismissed that way.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Empties the last filled dot before shortening passcode, because the dot's index comes from
     * the current length.
     */
    public void deleteBtnClicked() {

        if (passcode.length() > 0) {
            TextView textView = (TextView) passcodePreviewLayout.getChildAt(passcode.length() - 1);
            textView.setBackgroundResource(R.drawable.empty_dot);
            passcode = passcode.substring(0, passcode.length() - 1);
        }
    }

    /**
     * Clears the application's lock status whenever this screen pauses, including when it finishes
     * after an unlock.
     */
    @Override
    protected void onPause() {
        super.onPause();
        application.setLockStatus(false);
    }
}
