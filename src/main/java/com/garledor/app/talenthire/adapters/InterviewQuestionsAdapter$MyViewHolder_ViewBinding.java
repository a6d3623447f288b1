/*
 * Binds and clears the question text view of InterviewQuestionsAdapter.MyViewHolder. The
 * constructor looks up R.id.interview_question in the source view and stores it in questionTv, and
 * unbind releases it once.
 */
package com.garledor.app.talenthire.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthirecorp.R;

public class InterviewQuestionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InterviewQuestionsAdapter.MyViewHolder target;

  @UiThread
  public InterviewQuestionsAdapter$MyViewHolder_ViewBinding(
      InterviewQuestionsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.interview_question, "field 'questionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewQuestionsAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
  }
}
