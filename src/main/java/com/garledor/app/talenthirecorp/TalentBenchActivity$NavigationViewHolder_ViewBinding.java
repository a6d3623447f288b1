/*
 * Wires the filter drawer's widgets into a NavigationViewHolder. The constructor looks up each
 * view in the source layout by id, stores it in the holder's fields and attaches click or touch
 * listeners that forward to the holder's methods. The view fields here keep each view that has a
 * listener, so that unbind can detach it later. unbind may run once: it clears the holder's fields
 * and every listener set in the constructor, and a second call throws.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ContactsCompletionView;

public class TalentBenchActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and handles their events; it is null once unbind has run, which
   * is how a repeated unbind is detected.
   */
  private TalentBenchActivity.NavigationViewHolder target;

  /**
   * These views are kept only so unbind can remove their listeners; the holder's own fields are
   * cleared separately.
   */
  private View ascendingView;
  private View descendingView;
  private View statusView;
  private View workAuthView;
  private View accountManagerView;
  private View cancelView;
  private View applyFilterView;
  private View refreshFilterView;

  @UiThread
  public TalentBenchActivity$NavigationViewHolder_ViewBinding(final TalentBenchActivity.NavigationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted text names the field or method in that message.
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    ascendingView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // toggles the sort direction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSortDirClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
    target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
    descendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSortDirClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_status, "field 'statusCompletionView' and method 'onTouchView'");
    target.statusCompletionView = Utils.castView(view, R.id.edit_status, "field 'statusCompletionView'", ContactsCompletionView.class);
    statusView = view;
    // Touch events go to the holder, whose false result lets the token view still handle the touch
    // itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_workAuth, "field 'workAuthCompletionView' and method 'onTouchView'");
    target.workAuthCompletionView = Utils.castView(view, R.id.edit_workAuth, "field 'workAuthCompletionView'", ContactsCompletionView.class);
    workAuthView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_accountManager, "field 'accountManagerCompletionView' and method 'onTouchView'");
    target.accountManagerCompletionView = Utils.castView(view, R.id.edit_accountManager, "field 'accountManagerCompletionView'", ContactsCompletionView.class);
    accountManagerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    // These four text fields get no listener, so unbind only nulls them.
    target.benchId = Utils.findRequiredViewAsType(source, R.id.edit_bench_id, "field 'benchId'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.edit_jobtitle, "field 'jobTitle'", EditText.class);
    target.consultantName = Utils.findRequiredViewAsType(source, R.id.edit_consultantName, "field 'consultantName'", EditText.class);
    target.benchAge = Utils.findRequiredViewAsType(source, R.id.edit_benchage, "field 'benchAge'", EditText.class);
    // The cancel and apply buttons have no holder field; viewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
    cancelView = view;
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
    // The reset button shares viewSortDirClicked with the direction buttons; its id selects the
    // reset branch there.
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
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind hits the
    // exception below.
    TalentBenchActivity.NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortBySpinner = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.statusCompletionView = null;
    target.workAuthCompletionView = null;
    target.accountManagerCompletionView = null;
    target.benchId = null;
    target.jobTitle = null;
    target.consultantName = null;
    target.benchAge = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back at the holder.
    ascendingView.setOnClickListener(null);
    ascendingView = null;
    descendingView.setOnClickListener(null);
    descendingView = null;
    statusView.setOnTouchListener(null);
    statusView = null;
    workAuthView.setOnTouchListener(null);
    workAuthView = null;
    accountManagerView.setOnTouchListener(null);
    accountManagerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    applyFilterView.setOnClickListener(null);
    applyFilterView = null;
    refreshFilterView.setOnClickListener(null);
    refreshFilterView = null;
  }
}
