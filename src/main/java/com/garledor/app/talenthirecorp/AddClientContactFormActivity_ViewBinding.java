/*
 * Looks up nine address-form views by id in a given view tree, the activity's decor view by
 * default, and assigns them to AddClientContactFormActivity fields. unbind nulls the same fields
 * and drops the target, so it can run only once.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;

public class AddClientContactFormActivity_ViewBinding implements Unbinder {
  private AddClientContactFormActivity target;

  public AddClientContactFormActivity_ViewBinding(AddClientContactFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddClientContactFormActivity_ViewBinding(AddClientContactFormActivity target, View source) {
    this.target = target;

    // Each lookup fails during construction if its id is absent or the view is of another class,
    // so the layout must contain all nine views.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TalentHireEditTextNormal.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", Spinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TalentHireEditTextNormal.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", TalentHireEditTextNormal.class);
    // The view with id label_Client is bound to autoCompleteTextView, so the field name and the id
    // differ here.
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.label_Client, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.saveCancelLyout = Utils.findRequiredViewAsType(source, R.id.saveCancelLyout, "field 'saveCancelLyout'", LinearLayout.class);
    target.form_edit = Utils.findRequiredViewAsType(source, R.id.form_edit, "field 'form_edit'", TextView.class);
    target.BuName = Utils.findRequiredViewAsType(source, R.id.BuName, "field 'BuName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddClientContactFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind hits the check above and throws, rather
    // than nulling the fields again.
    this.target = null;

    target.address = null;
    target.spinnerCountry = null;
    target.spinnerState = null;
    target.city = null;
    target.zipCode = null;
    target.autoCompleteTextView = null;
    target.saveCancelLyout = null;
    target.form_edit = null;
    target.BuName = null;
  }
}
