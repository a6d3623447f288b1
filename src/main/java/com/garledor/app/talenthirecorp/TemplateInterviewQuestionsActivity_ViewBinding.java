/*
 * Connects the two view fields of TemplateInterviewQuestionsActivity to views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one looks up recycler_view and empty_view in the given source and stores them
 * on the target. unbind works once: it nulls both fields and its own target, and a second call
 * throws IllegalStateException.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TemplateInterviewQuestionsActivity_ViewBinding implements Unbinder {
  private TemplateInterviewQuestionsActivity target;

  @UiThread
  public TemplateInterviewQuestionsActivity_ViewBinding(TemplateInterviewQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateInterviewQuestionsActivity_ViewBinding(TemplateInterviewQuestionsActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateInterviewQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
