/*
 * Binds the filter button of an AddLeadActivity from a view tree, by default its decor view, and
 * nulls it on unbind.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddLeadActivity_ViewBinding implements Unbinder {
  private AddLeadActivity target;

  public AddLeadActivity_ViewBinding(AddLeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLeadActivity_ViewBinding(AddLeadActivity target, View source) {
    this.target = target;

    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btnFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddLeadActivity target = this.target;
    // Only the first unbind succeeds, and later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
  }
}
