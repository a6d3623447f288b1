/*
 * Binds AddNoteActivity's labelNoteFor field to the label_notefor TextView in a given view tree
 * and clears that field on unbind.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  @UiThread
  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    // Uses the decor view so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
    this.target = target;

    target.labelNoteFor = Utils.findRequiredViewAsType(source, R.id.label_notefor, "field 'labelNoteFor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoteActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelNoteFor = null;
  }
}
