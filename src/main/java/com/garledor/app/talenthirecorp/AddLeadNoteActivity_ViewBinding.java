/*
 * Connects an AddLeadNoteActivity to two TextViews in its layout and later detaches them. The
 * constructor looks up each view by id and stores it in the activity's fields, and unbind clears
 * those fields.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddLeadNoteActivity_ViewBinding implements Unbinder {
  private AddLeadNoteActivity target;

  @UiThread
  public AddLeadNoteActivity_ViewBinding(AddLeadNoteActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLeadNoteActivity_ViewBinding(AddLeadNoteActivity target, View source) {
    this.target = target;

    target.labelNoteFor = Utils.findRequiredViewAsType(source, R.id.label_notefor, "field 'labelNoteFor'", TextView.class);
    target.tv_priority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tv_priority'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLeadNoteActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelNoteFor = null;
    target.tv_priority = null;
  }
}
