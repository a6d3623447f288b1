/*
 * Binds the schedule-interview activity's comments field and client layout from its view tree, and
 * clears both references on unbind.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;

public class ScheduleInterviewActivity_ViewBinding implements Unbinder {
  private ScheduleInterviewActivity target;

  public ScheduleInterviewActivity_ViewBinding(ScheduleInterviewActivity target) {
    // Searches the whole window decor view, so this must run after the activity sets its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleInterviewActivity_ViewBinding(ScheduleInterviewActivity target, View source) {
    this.target = target;

    target.editComments = Utils.findRequiredViewAsType(source, R.id.edit_comments, "field 'editComments'", TalentHireEditTextNormal.class);
    target.clientLayout = Utils.findRequiredViewAsType(source, R.id.clientLayout, "field 'clientLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleInterviewActivity target = this.target;
    // Because target is nulled just below, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComments = null;
    target.clientLayout = null;
  }
}
