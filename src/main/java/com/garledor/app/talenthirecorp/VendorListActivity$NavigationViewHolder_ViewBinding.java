/*
 * Attaches the filter drawer's views to a VendorListActivity.NavigationViewHolder and sends their
 * clicks and touches to that holder's handler methods. The constructor looks up each view in
 * source. It casts the view into the holder's field when the holder has one, keeps the view in a
 * field of its own, and attaches a listener that calls the holder method. unbind reverses all of
 * this: it nulls the holder fields and detaches every listener the constructor attached. The
 * constructor must run first, and unbind can run only once, because a second call throws.
 */
package com.garledor.app.talenthirecorp;

import android.support.annotation.UiThread;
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

public class VendorListActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views and the callbacks. It is set to null in unbind, which is
   * how a repeated unbind is detected.
   */
  private VendorListActivity.NavigationViewHolder target;

  /**
   * Each view field keeps a view that got a listener, so unbind can detach that listener. This
   * covers the cancel, apply and refresh buttons too, even though the holder has no field for
   * them.
   */
  private View view2131296404;

  private View view2131296413;

  private View view2131296662;

  private View view2131296651;

  private View view2131296574;

  private View view2131296743;

  private View view2131296403;

  private View view2131296432;

  @UiThread
  public VendorListActivity$NavigationViewHolder_ViewBinding(final VendorListActivity.NavigationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // If an id is missing from source, the required-view lookups throw with the quoted field
    // description. A layout that lacks one of these views therefore fails here and does not leave
    // a null field.
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    view2131296404 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
    target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ownership, "field 'ownershipCompletionView' and method 'onTouchView'");
    target.ownershipCompletionView = Utils.castView(view, R.id.edit_ownership, "field 'ownershipCompletionView'", ContactsCompletionView.class);
    view2131296662 = view;
    // The touch listener returns the holder's result. onTouchView always returns false, so the
    // event still reaches the completion view's own handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_createdBy, "field 'createdbyCompletionView' and method 'onTouchView'");
    target.createdbyCompletionView = Utils.castView(view, R.id.edit_createdBy, "field 'createdbyCompletionView'", ContactsCompletionView.class);
    view2131296651 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    // Unlike the other click handlers, creattedOnClicked takes no view argument, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.created_on, "field 'createdOn' and method 'creattedOnClicked'");
    target.createdOn = Utils.castView(view, R.id.created_on, "field 'createdOn'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.creattedOnClicked();
      }
    });
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_num, "field 'contactNumber'", EditText.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.edit_vendor_name, "field 'vendorName'", EditText.class);
    // The cancel and apply buttons get listeners only. Both go to viewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'viewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked(v);
      }
    });
    // The refresh button goes to viewSortDirClicked, not viewClicked. That method's switch treats
    // this id as the filter reset.
    view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewSortDirClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VendorListActivity.NavigationViewHolder target = this.target;
    // The target is already null, so unbind was called before. It throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.sortBySpinner = null;
    target.btnAscending = null;
    target.btnDescending = null;
    target.ownershipCompletionView = null;
    target.createdbyCompletionView = null;
    target.createdOn = null;
    target.contactNumber = null;
    target.vendorName = null;

    // Detaching each listener stops the views from calling into the released holder. Nulling the
    // field then drops this object's reference to the view.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296662.setOnTouchListener(null);
    view2131296662 = null;
    view2131296651.setOnTouchListener(null);
    view2131296651 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
