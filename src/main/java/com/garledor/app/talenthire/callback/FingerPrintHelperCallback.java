/*
 * Listener for fingerprint authentication outcomes: success, failure, too many attempts, or
 * cancellation.
 */
package com.garledor.app.talenthire.callback;

public interface FingerPrintHelperCallback {


    void onAuthSuccess();

    void onAuthFailed();

    void onTooManyAttempts();

    void onFingerPrintHelperCancelled();
}
