/*
 * Binds the filter button and the business-unit spinner from a view tree onto an
 * AddClientActivity's fields, and clears them again on unbind. The one-argument constructor
 * searches the activity's decor view.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddClientActivity_ViewBinding implements Unbinder {
  private AddClientActivity target;

  public AddClientActivity_ViewBinding(AddClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddClientActivity_ViewBinding(AddClientActivity target, View source) {
    this.target = target;

    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_actionFilter, "field 'btnFilter'", ImageView.class);
    target.business_unitSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_business_unit, "field 'business_unitSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddClientActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
    target.business_unitSpinner = null;
  }
}
