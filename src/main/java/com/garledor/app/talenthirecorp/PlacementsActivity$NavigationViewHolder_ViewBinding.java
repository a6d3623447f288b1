/*
 * Binds the filter drawer's widgets and click handlers onto a
 * PlacementsActivity.NavigationViewHolder from a source view, and undoes that binding in unbind.
 * The constructor looks up each required view in source and stores the typed ones in the target's
 * fields. It attaches debouncing listeners that forward clicks to the target's viewSortDirClicked
 * or viewClicked. Every view that gets a listener is also kept here so unbind can detach it, and
 * unbind may run only once, because it clears target and a second call throws.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlacementsActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which is how unbind detects a repeated
   * call.
   */
  private PlacementsActivity.NavigationViewHolder target;

  /**
   * Each view field here holds a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296404;

  private View view2131296413;

  private View view2131296743;

  private View view2131296403;

  private View view2131296432;

  @UiThread
  public PlacementsActivity$NavigationViewHolder_ViewBinding(final PlacementsActivity.NavigationViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
    // The view is looked up once and serves both the typed field and the listener; the description
    // string goes into the error raised if source lacks the view.
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    view2131296404 = view;
    // Ascending and descending both forward to viewSortDirClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSortDirClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
    target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSortDirClicked(clickedView);
      }
    });
    target.applicantName = Utils.findRequiredViewAsType(source, R.id.edit_applicant_name, "field 'applicantName'", EditText.class);
    target.placementCode = Utils.findRequiredViewAsType(source, R.id.edit_placement_code, "field 'placementCode'", EditText.class);
    target.jobCode = Utils.findRequiredViewAsType(source, R.id.edit_job_code, "field 'jobCode'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.edit_job_title, "field 'jobTitle'", EditText.class);
    target.client = Utils.findRequiredViewAsType(source, R.id.edit_client, "field 'client'", EditText.class);
    // Cancel and apply have no field on the target; only their clicks are bound, both to
    // viewClicked, which switches on the id.
    view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'viewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    // The refresh button forwards to viewSortDirClicked rather than viewClicked, so the filter
    // reset is handled alongside the sort-direction buttons.
    view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSortDirClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacementsActivity.NavigationViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortBySpinner = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.applicantName = null;
    target.placementCode = null;
    target.jobCode = null;
    target.jobTitle = null;
    target.client = null;

    // Removing each listener drops the link from the view back to target that the anonymous
    // listener holds.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
