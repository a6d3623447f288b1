/*
 * Connects a loading-row holder to its layout. The constructor looks up the progress wheel by id
 * and stores it in the holder, and unbind releases it again. The lookup fails at bind time if the
 * id is missing or the view has another type. unbind works only once, because a second call finds
 * the target already cleared and throws.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ProgressWheel;
import com.garledor.app.talenthirecorp.R;

public class VendorsRecyclerAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    private VendorsRecyclerAdapter.LoadingViewHolder target;

    @UiThread
    public VendorsRecyclerAdapter$LoadingViewHolder_ViewBinding(VendorsRecyclerAdapter.LoadingViewHolder target,
            View source) {
        this.target = target;

        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VendorsRecyclerAdapter.LoadingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressWheel = null;
    }
}
