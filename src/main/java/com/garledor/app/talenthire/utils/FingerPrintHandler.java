/*
 * Runs one fingerprint scan at a time and forwards its outcome to the hosting context, which must
 * implement FingerPrintHelperCallback. startAuth cancels any scan it believes is running and makes
 * a fresh CancellationSignal. It starts authenticate only when permission is granted, hardware
 * exists and at least one finger is enrolled; otherwise it returns with no callback. Success,
 * failure and two error codes are relayed to the callback, and help messages are only logged.
 */
package com.garledor.app.talenthire.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.garledor.app.talenthire.callback.FingerPrintHelperCallback;

/**
 * Small helper class to manage fingerprint authentication.
 */
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private Context appContext;
    private FingerPrintHelperCallback mCallback;
    private boolean isScanning;


    public FingerPrintHandler(Context context) {

        appContext = context;
        // The cast throws ClassCastException during construction if the context does not implement
        // FingerPrintHelperCallback.
        mCallback = (FingerPrintHelperCallback)appContext;
    }

    private boolean isFingerprintAuthAvailable(FingerprintManager mFpManager) {
        return mFpManager.isHardwareDetected()
                && mFpManager.hasEnrolledFingerprints();
    }

    public void startAuth(FingerprintManager mFpManager, FingerprintManager.CryptoObject fpCryptoObject) {

        if (isScanning()) {

            cancel();
        }

        cancellationSignal = new CancellationSignal();

        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns without notifying the callback, so the caller gets no signal that scanning
            // never started.
            return;
        }

        if (isFingerprintAuthAvailable(mFpManager)) {

            mFpManager.authenticate(fpCryptoObject, cancellationSignal, 0, this, null);
        }
    }

    public void cancel() {


        if (cancellationSignal != null) {

            isScanning = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * startAuth reads this flag to decide whether to cancel before starting a new scan.
     */
    private boolean isScanning() {
        return isScanning;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {

       // Error codes other than 7 and 5 fall through and reach no callback.
       if(errMsgId == 7){

            mCallback.onTooManyAttempts();

        } else if (errMsgId == 5) {

           mCallback.onFingerPrintHelperCancelled();

       }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

        Log.d("test99", "onAuthenticationHelp: "+helpString);

    }

    @Override
    public void onAuthenticationFailed() {

        mCallback.onAuthFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

        mCallback.onAuthSuccess();
    }
}
