/*
 * Connects the filter drawer's widgets to a JobRequisitionActivity.NavigationViewHolder through
 * Butter Knife. The constructor looks up each view under the given source view and stores it in
 * the holder's fields. It also attaches click or touch listeners that forward into the holder's
 * methods. Views used only for listeners are kept here as well, so unbind can detach them. unbind
 * may run only once: it nulls the holder fields, removes every listener it attached and drops its
 * own references.
 */
package com.garledor.app.talenthirecorp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ContactsCompletionView;

public class JobRequisitionActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Receives the found views and the forwarded events; it is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private JobRequisitionActivity.NavigationViewHolder target;

  /**
   * Each of these fields keeps a view that a listener was attached to, so unbind can remove that
   * listener even where the holder has no field for the view.
   */
  private View btnAscendingView;
  private View btnDescendingView;
  private View recruiterManagerView;
  private View createdOnView;
  private View createdByView;
  private View formCancelView;
  private View applyFilterView;
  private View refreshFilterView;

  public JobRequisitionActivity$NavigationViewHolder_ViewBinding(
      final JobRequisitionActivity.NavigationViewHolder target, View source) {
    this.target = target;

    // The required lookups throw if the id is not found under source; the quoted text names the
    // field or method in that error.
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sortBySpinner'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    // The view is fetched once as a plain View and then cast, so the same instance gets the
    // listener and is kept for unbind.
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    btnAscendingView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches viewSortDirClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSortDirClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
    target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
    btnDescendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSortDirClicked(p0);
      }
    });
    target.jobCode = Utils.findRequiredViewAsType(source, R.id.edit_job_code, "field 'jobCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_recriutManager, "field 'recruiterManagerTokensView' and method 'onTouchView'");
    target.recruiterManagerTokensView = Utils.castView(view, R.id.edit_recriutManager, "field 'recruiterManagerTokensView'", ContactsCompletionView.class);
    recruiterManagerView = view;
    // The touch result is passed straight back from onTouchView, which returns false, so the token
    // field still handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.edit_job_title, "field 'jobTitle'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'city'", EditText.class);
    target.client = Utils.findRequiredViewAsType(source, R.id.edit_client, "field 'client'", EditText.class);
    view = Utils.findRequiredView(source, R.id.createdOn, "field 'createdOn' and method 'creattedOnClicked'");
    target.createdOn = Utils.castView(view, R.id.createdOn, "field 'createdOn'", TextView.class);
    createdOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creattedOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_createdBy, "field 'createdByCompletionView' and method 'onTouchView'");
    target.createdByCompletionView = Utils.castView(view, R.id.edit_createdBy, "field 'createdByCompletionView'", ContactsCompletionView.class);
    createdByView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    // Cancel and apply have no holder field, and both route to viewClicked, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
    formCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'viewClicked'");
    applyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    // The refresh button shares viewSortDirClicked with the two sort-direction buttons; that
    // method switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
    refreshFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSortDirClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobRequisitionActivity.NavigationViewHolder target = this.target;
    // target is nulled just below, so this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortBySpinner = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.jobCode = null;
    target.recruiterManagerTokensView = null;
    target.jobTitle = null;
    target.city = null;
    target.client = null;
    target.createdOn = null;
    target.createdByCompletionView = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released holder.
    btnAscendingView.setOnClickListener(null);
    btnAscendingView = null;
    btnDescendingView.setOnClickListener(null);
    btnDescendingView = null;
    recruiterManagerView.setOnTouchListener(null);
    recruiterManagerView = null;
    createdOnView.setOnClickListener(null);
    createdOnView = null;
    createdByView.setOnTouchListener(null);
    createdByView = null;
    formCancelView.setOnClickListener(null);
    formCancelView = null;
    applyFilterView.setOnClickListener(null);
    applyFilterView = null;
    refreshFilterView.setOnClickListener(null);
    refreshFilterView = null;
  }
}
