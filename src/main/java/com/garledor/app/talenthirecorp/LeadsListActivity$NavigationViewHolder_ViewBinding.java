/*
 * Binds the drawer filter form's views into the fields of a LeadsListActivity.NavigationViewHolder
 * and attaches listeners that forward clicks and touches to the holder's methods. The constructor
 * looks up each view in the given source view and assigns it to the target. It then registers a
 * debounced click listener or a touch listener on each view that needs one. Views that carry a
 * listener are also kept in this object's own fields. unbind nulls the target's view fields first
 * and then uses those kept views to detach each listener, so it depends on the constructor having
 * finished.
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

public class LeadsListActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  private LeadsListActivity.NavigationViewHolder target;

  /**
   * Each of these fields keeps a view that received a listener, so unbind can remove that listener
   * after the target's own fields have been nulled.
   */
  private View viewBtnAscending;

  private View viewBtnDescending;

  private View viewEditStatus;

  private View viewEditIndustry;

  private View viewEditOwnership;

  private View viewEditCategory;

  private View viewEditCreatedBy;

  private View viewEditCreatedOn;

  private View viewFormBtnCancel;

  private View viewBtnApplyFilter;

  private View viewBtnRefreshFilter;

  public LeadsListActivity$NavigationViewHolder_ViewBinding(
      final LeadsListActivity.NavigationViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; with no listener attached, the spinner
    // is stored only on the target.
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
    // The description string is only used in the exception Butter Knife throws when the id is
    // missing from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    viewBtnAscending = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap runs viewSortDirClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
    target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
    viewBtnDescending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_status, "field 'statusCompletionView' and method 'onTouchView'");
    target.statusCompletionView = Utils.castView(view, R.id.edit_status, "field 'statusCompletionView'", ContactsCompletionView.class);
    viewEditStatus = view;
    // The target's result is returned as is; onTouchView always returns false, so the view still
    // receives the event for its own text and token handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_industry, "field 'industryCompletionView' and method 'onTouchView'");
    target.industryCompletionView = Utils.castView(view, R.id.edit_industry, "field 'industryCompletionView'", ContactsCompletionView.class);
    viewEditIndustry = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ownersip, "field 'ownershipCompletionView' and method 'onTouchView'");
    target.ownershipCompletionView = Utils.castView(view, R.id.edit_ownersip, "field 'ownershipCompletionView'", ContactsCompletionView.class);
    viewEditOwnership = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_category, "field 'categoryCompletionView' and method 'onTouchView'");
    target.categoryCompletionView = Utils.castView(view, R.id.edit_category, "field 'categoryCompletionView'", ContactsCompletionView.class);
    viewEditCategory = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_createdBy, "field 'createdbyCompletionView' and method 'onTouchView'");
    target.createdbyCompletionView = Utils.castView(view, R.id.edit_createdBy, "field 'createdbyCompletionView'", ContactsCompletionView.class);
    viewEditCreatedBy = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    // The created-on field opens a date picker through the holder's creattedOnClicked, named as
    // the holder declares it.
    view = Utils.findRequiredView(source, R.id.edit_createdOn, "field 'createdOn' and method 'creattedOnClicked'");
    target.createdOn = Utils.castView(view, R.id.edit_createdOn, "field 'createdOn'", TextView.class);
    viewEditCreatedOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.creattedOnClicked();
      }
    });
    // Both text inputs are bound only as fields with no listener; their text is read when the
    // filter is applied.
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_num, "field 'contactNumber'", EditText.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'clientName'", EditText.class);
    // Cancel and apply share viewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
    viewFormBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'viewClicked'");
    viewBtnApplyFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // The refresh button goes to viewSortDirClicked, whose btn_refresh_filter case marks the reset
    // and clears the form.
    view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
    viewBtnRefreshFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local variable and nulling the field makes a second unbind call throw
    // IllegalStateException instead of clearing views twice.
    LeadsListActivity.NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortBySpinner = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.statusCompletionView = null;
    target.industryCompletionView = null;
    target.ownershipCompletionView = null;
    target.categoryCompletionView = null;
    target.createdbyCompletionView = null;
    target.createdOn = null;
    target.contactNumber = null;
    target.clientName = null;

    // Listeners are removed so the views no longer refer to the holder through the anonymous
    // listener classes.
    viewBtnAscending.setOnClickListener(null);
    viewBtnAscending = null;
    viewBtnDescending.setOnClickListener(null);
    viewBtnDescending = null;
    viewEditStatus.setOnTouchListener(null);
    viewEditStatus = null;
    viewEditIndustry.setOnTouchListener(null);
    viewEditIndustry = null;
    viewEditOwnership.setOnTouchListener(null);
    viewEditOwnership = null;
    viewEditCategory.setOnTouchListener(null);
    viewEditCategory = null;
    viewEditCreatedBy.setOnTouchListener(null);
    viewEditCreatedBy = null;
    viewEditCreatedOn.setOnClickListener(null);
    viewEditCreatedOn = null;
    viewFormBtnCancel.setOnClickListener(null);
    viewFormBtnCancel = null;
    viewBtnApplyFilter.setOnClickListener(null);
    viewBtnApplyFilter = null;
    viewBtnRefreshFilter.setOnClickListener(null);
    viewBtnRefreshFilter = null;
  }
}
