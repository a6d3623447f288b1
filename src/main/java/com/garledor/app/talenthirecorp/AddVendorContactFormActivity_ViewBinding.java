/*
 * Binds the views of AddVendorContactFormActivity's layout to that activity's fields, and clears
 * them again on unbind. The two-argument constructor looks up each id inside the given source
 * view. The one-argument constructor uses the window's decor view as the source, so the activity's
 * content must already be set before it is called.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("unused")
public class AddVendorContactFormActivity_ViewBinding implements Unbinder {
  private AddVendorContactFormActivity target;

  public AddVendorContactFormActivity_ViewBinding(AddVendorContactFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVendorContactFormActivity_ViewBinding(AddVendorContactFormActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type. The quoted string
    // names the field in that error message.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.form_address, "field 'addressEt'", EditText.class);
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.form_city, "field 'cityEt'", EditText.class);
    target.zipcodeEt = Utils.findRequiredViewAsType(source, R.id.form_zipcode, "field 'zipcodeEt'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'countrySpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", Spinner.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.label_Client, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.saveCancelLyout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'saveCancelLyout'", LinearLayout.class);
    target.form_edit = Utils.findRequiredViewAsType(source, R.id.form_edit, "field 'form_edit'", TextView.class);
    target.BuName = Utils.findRequiredViewAsType(source, R.id.BuName, "field 'BuName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddVendorContactFormActivity target = this.target;
    // The target is nulled below, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views once the bindings are
    // cleared.
    target.addressEt = null;
    target.cityEt = null;
    target.zipcodeEt = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.autoCompleteTextView = null;
    target.saveCancelLyout = null;
    target.form_edit = null;
    target.BuName = null;
  }
}
