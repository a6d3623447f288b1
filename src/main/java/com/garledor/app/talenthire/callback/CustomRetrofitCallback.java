/*
 * Base Retrofit callback that shows a non-cancelable progress dialog from construction until the
 * request either answers or fails. Subclasses override the two callbacks and must call super to
 * close the dialog. Clearing the field after dismissing means the dialog is dismissed at most
 * once.
 */
package com.garledor.app.talenthire.callback;

import android.content.Context;

import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthirecorp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomRetrofitCallback<T> implements Callback<T> {


    private CustomizedDialog progress = null;

    public CustomRetrofitCallback(Context context) {
        progress = new CustomizedDialog(context, R.layout.popup_progress);
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Passing false leaves progress null, so both callbacks skip dismissal and no dialog ever
     * appears.
     */
    public CustomRetrofitCallback(Context context, boolean show_progress) {
        if (show_progress) {
            progress = new CustomizedDialog(context, R.layout.popup_progress);
            progress.setCancelable(false);
            progress.show();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

}
