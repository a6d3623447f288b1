/*
 * Looks up every view EventsCalendarActivity needs from a root view and stores each one into the
 * activity's package-visible fields, then clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as that root, so it must run after setContentView has
 * inflated the layout.
 */
package com.garledor.app.talenthirecorp;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.calendar.EventCalendarView;

public class EventsCalendarActivity_ViewBinding implements Unbinder {
  private EventsCalendarActivity target;

  public EventsCalendarActivity_ViewBinding(EventsCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsCalendarActivity_ViewBinding(EventsCalendarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted field name in the message; one failure skips every assignment after it.
    target.toolbarToggle = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle, "field 'toolbarToggle'", CheckedTextView.class);
    target.toolbarToggleFrame = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle_frame, "field 'toolbarToggleFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", EventCalendarView.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFabAdd'", FloatingActionButton.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", RelativeLayout.class);
    target.agendaRecyclerView = Utils.findRequiredViewAsType(source, R.id.agenda_recycler_view, "field 'agendaRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and throws
    // instead of running again.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.toolbarToggle = null;
    target.toolbarToggleFrame = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.calendarView = null;
    target.mFabAdd = null;
    target.coordinatorLayout = null;
    target.drawerLayout = null;
    target.agendaRecyclerView = null;
  }
}
