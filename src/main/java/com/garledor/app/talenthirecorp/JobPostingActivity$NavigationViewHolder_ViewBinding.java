/*
 * Binds the filter drawer's views to the fields of a JobPostingActivity.NavigationViewHolder and
 * routes their touch and click events to its handler methods. The constructor finds each view
 * under the given source and casts it to the field's type. For views that also get a listener, it
 * keeps the view in a field so unbind can remove that listener later. The two token views forward
 * touches to onTouchView. The buttons use DebouncingOnClickListener and call viewSortDirClicked or
 * viewClicked. unbind nulls the holder's fields and detaches every listener, and a second call
 * throws.
 */
package com.garledor.app.talenthirecorp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ContactsCompletionView;

public class JobPostingActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it stays set until unbind, and null there means the bindings
   * are already cleared.
   */
  private JobPostingActivity.NavigationViewHolder target;

  /**
   * Views that have listeners are kept in fields like this one only so unbind can set their
   * listeners back to null.
   */
  private View view2131296947;

  private View view2131296404;

  private View view2131296413;

  private View view2131296666;

  private View view2131296743;

  private View view2131296403;

  private View view2131296432;

  public JobPostingActivity$NavigationViewHolder_ViewBinding(final JobPostingActivity.NavigationViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that ButterKnife raises when the id is missing
    // from source or the view has another type.
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sortBySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.job_status_spinner, "field 'jobStatusCompletionText' and method 'onTouchView'");
    target.jobStatusCompletionText = Utils.castView(view, R.id.job_status_spinner, "field 'jobStatusCompletionText'", ContactsCompletionView.class);
    view2131296947 = view;
    // The result of onTouchView is returned as is; it returns false, so the touch is not consumed
    // and the token view still handles it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    view2131296404 = view;
    // DebouncingOnClickListener drops a click that arrives right after the previous one, so one
    // tap sets the sort direction once.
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
    target.jobCode = Utils.findRequiredViewAsType(source, R.id.edit_job_code, "field 'jobCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_recriutManager, "field 'recruiterManagerTokensView' and method 'onTouchView'");
    target.recruiterManagerTokensView = Utils.castView(view, R.id.edit_recriutManager, "field 'recruiterManagerTokensView'", ContactsCompletionView.class);
    view2131296666 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.edit_job_title, "field 'jobTitle'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'city'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.edit_state, "field 'state'", EditText.class);
    target.client = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'client'", EditText.class);
    target.client_jobid = Utils.findRequiredViewAsType(source, R.id.client_jobid, "field 'client_jobid'", EditText.class);
    // Cancel and apply both call viewClicked, which tells them apart by view id.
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
    // The refresh button goes to viewSortDirClicked, whose refresh case resets the filter views
    // instead of changing the direction.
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
  public void unbind() {
    JobPostingActivity.NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.sortBySpinner = null;
    target.jobStatusCompletionText = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.jobCode = null;
    target.recruiterManagerTokensView = null;
    target.jobTitle = null;
    target.city = null;
    target.state = null;
    target.client = null;
    target.client_jobid = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the holder.
    view2131296947.setOnTouchListener(null);
    view2131296947 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296666.setOnTouchListener(null);
    view2131296666 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
