/*
 * Assigns three views from the layout to the note activity's bound fields by id, failing at once
 * if a required view is missing, and clears those fields again on unbind.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplicantProfileAddNoteActivity_ViewBinding implements Unbinder {
  private ApplicantProfileAddNoteActivity target;

  /**
   * With no root view given, the views are looked up in the activity window's decor view.
   */
  public ApplicantProfileAddNoteActivity_ViewBinding(ApplicantProfileAddNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplicantProfileAddNoteActivity_ViewBinding(ApplicantProfileAddNoteActivity target,
      View source) {
    this.target = target;

    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.label_Client, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.form_client_label = Utils.findRequiredViewAsType(source, R.id.form_client_label, "field 'form_client_label'", TextView.class);
    target.clientEt = Utils.findRequiredViewAsType(source, R.id.clientEt, "field 'clientEt'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicantProfileAddNoteActivity target = this.target;
    // A second unbind is an error, since the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteTextView = null;
    target.form_client_label = null;
    target.clientEt = null;
  }
}
