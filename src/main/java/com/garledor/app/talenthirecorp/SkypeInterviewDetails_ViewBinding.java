/*
 * Assigns the TextView with id sampleResponseTv to the textView field of SkypeInterviewDetails,
 * and nulls that field in unbind. It installs no listeners.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SkypeInterviewDetails_ViewBinding implements Unbinder {
  private SkypeInterviewDetails target;

  public SkypeInterviewDetails_ViewBinding(SkypeInterviewDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkypeInterviewDetails_ViewBinding(SkypeInterviewDetails target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.sampleResponseTv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SkypeInterviewDetails target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
