/*
 * Binds the filter drawer's views to the fields of a ClientListActivity.NavigationViewHolder and
 * routes their click and touch events to the holder's methods. The constructor looks up each view
 * in the source view and casts it to the field's type. Each view that gets a listener is also kept
 * in a private field so that unbind can detach that listener later. The ascending, descending and
 * refresh buttons all call viewSortDirClicked, which tells them apart by view id. Cancel and apply
 * both call viewClicked, and the five completion views share onTouchView.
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

/**
 * Implements ButterKnife's Unbinder so the holder's owner can later drop every view reference and
 * listener set here in one call.
 */
public class ClientListActivity$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ClientListActivity.NavigationViewHolder target;

  /**
   * A view is stored in a field like this only when it receives a listener. sortBySpinner,
   * contactNumber and clientName get none, so no field keeps them.
   */
  private View view2131296404;

  private View view2131296413;

  private View view2131296669;

  private View view2131296654;

  private View view2131296663;

  private View view2131296643;

  private View view2131296651;

  private View view2131296652;

  private View view2131296743;

  private View view2131296403;

  private View view2131296432;

  /**
   * Every id used below must be present under source. findRequiredView throws
   * IllegalStateException with the quoted description if any is missing, so a layout that drops
   * one fails at bind time. target is final because the anonymous listeners capture it.
   */
  public ClientListActivity$NavigationViewHolder_ViewBinding(final ClientListActivity.NavigationViewHolder target, View source) {
    this.target = target;

    View view;
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
    // The view is looked up once and used both for the holder field and for the listener. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
    target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
    view2131296404 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been processed on the main thread. A fast double tap therefore calls viewSortDirClicked
    // once.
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
    // The listener returns whatever onTouchView returns. That method returns false, so the touch
    // still reaches the completion view's own handling and typing works as usual.
    view = Utils.findRequiredView(source, R.id.edit_status, "field 'statusCompletionView' and method 'onTouchView'");
    target.statusCompletionView = Utils.castView(view, R.id.edit_status, "field 'statusCompletionView'", ContactsCompletionView.class);
    view2131296669 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_industry, "field 'industryCompletionView' and method 'onTouchView'");
    target.industryCompletionView = Utils.castView(view, R.id.edit_industry, "field 'industryCompletionView'", ContactsCompletionView.class);
    view2131296654 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ownersip, "field 'ownershipCompletionView' and method 'onTouchView'");
    target.ownershipCompletionView = Utils.castView(view, R.id.edit_ownersip, "field 'ownershipCompletionView'", ContactsCompletionView.class);
    view2131296663 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_category, "field 'categoryCompletionView' and method 'onTouchView'");
    target.categoryCompletionView = Utils.castView(view, R.id.edit_category, "field 'categoryCompletionView'", ContactsCompletionView.class);
    view2131296643 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_createdBy, "field 'createdbyCompletionView' and method 'onTouchView'");
    target.createdbyCompletionView = Utils.castView(view, R.id.edit_createdBy, "field 'createdbyCompletionView'", ContactsCompletionView.class);
    view2131296651 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchView(touchedView, event);
      }
    });
    // creattedOnClicked takes no argument, unlike the other click targets. It opens the date
    // picker that writes into createdOn.
    view = Utils.findRequiredView(source, R.id.edit_createdOn, "field 'createdOn' and method 'creattedOnClicked'");
    target.createdOn = Utils.castView(view, R.id.edit_createdOn, "field 'createdOn'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.creattedOnClicked();
      }
    });
    // These two fields only need lookup with no listener. Their text is read when the filter is
    // applied.
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_num, "field 'contactNumber'", EditText.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'clientName'", EditText.class);
    // The cancel, apply and refresh buttons have no holder field. Only the view is kept here so
    // unbind can clear its listener.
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
    // The refresh button goes to viewSortDirClicked rather than viewClicked. That method's
    // btn_refresh_filter case handles the reset.
    view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSortDirClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because this.target is cleared first. After the
   * first call, the holder's view fields are null and no stored view keeps a listener.
   */
  @Override
  public void unbind() {
    ClientListActivity.NavigationViewHolder target = this.target;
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

    // Clearing the listeners releases the anonymous classes, which hold the holder through the
    // captured target.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296669.setOnTouchListener(null);
    view2131296669 = null;
    view2131296654.setOnTouchListener(null);
    view2131296654 = null;
    view2131296663.setOnTouchListener(null);
    view2131296663 = null;
    view2131296643.setOnTouchListener(null);
    view2131296643 = null;
    view2131296651.setOnTouchListener(null);
    view2131296651 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
