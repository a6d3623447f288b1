/*
 * Binds ten view fields of JobDetailsActivity from its layout and wires drawer_btn_left to
 * leftMenuClicked through a debouncing listener. unbind nulls every bound field and detaches the
 * listener, so the views stop referring to the activity.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewLight;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  private JobDetailsActivity target;

  private View view2131296619;

  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or is not of the given class; the
    // quoted field name appears in that error.
    target.itemJobDetails = Utils.findRequiredViewAsType(source, R.id.itemJobDetails, "field 'itemJobDetails'", TalentHireTextViewLight.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // These three are bound as plain View fields, so no type check is made.
    target.viewitemNotes = Utils.findRequiredView(source, R.id.viewitemNotes, "field 'viewitemNotes'");
    target.viewitemSubmissions = Utils.findRequiredView(source, R.id.viewitemSubmissions, "field 'viewitemSubmissions'");
    target.viewitemPipeLine = Utils.findRequiredView(source, R.id.viewitemPipeLine, "field 'viewitemPipeLine'");
    target.text_priority = Utils.findRequiredViewAsType(source, R.id.text_priority, "field 'text_priority'", TalentHireTextViewNormal.class);
    target.itemNotes = Utils.findRequiredViewAsType(source, R.id.itemNotes, "field 'itemNotes'", TalentHireTextViewLight.class);
    target.itemSubmissions = Utils.findRequiredViewAsType(source, R.id.itemSubmissions, "field 'itemSubmissions'", TalentHireTextViewLight.class);
    target.txtPopupShare = Utils.findRequiredViewAsType(source, R.id.txt_popup_share, "field 'txtPopupShare'", TalentHireTextViewLight.class);
    // Click target for the drawer button; DebouncingOnClickListener drops extra clicks that arrive
    // in quick succession.
    view = Utils.findRequiredView(source, R.id.drawer_btn_left, "method 'leftMenuClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so its fields can still be cleared after this.target is
    // nulled, which marks the binding as spent.
    JobDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemJobDetails = null;
    target.navigationView = null;
    target.mDrawerLayout = null;
    target.viewitemNotes = null;
    target.viewitemSubmissions = null;
    target.viewitemPipeLine = null;
    target.text_priority = null;
    target.itemNotes = null;
    target.itemSubmissions = null;
    target.txtPopupShare = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
