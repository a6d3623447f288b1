/*
 * Shows a month calendar above an agenda list, with the toolbar's checked text acting as a
 * show/hide toggle for the calendar. onCreate inflates the layout, lets ButterKnife fill the view
 * fields, wires the listeners and the list, then titles the toggle with the current month. A tap
 * on the toggle frame flips the checked state first and then sets the calendar's visibility from
 * it. Choosing a date only shows that day in a toast.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.AgendaRecyclerAdapter;
import com.garledor.app.talenthire.widget.calendar.CalendarUtils;
import com.garledor.app.talenthire.widget.calendar.EventCalendarView;

import java.util.Calendar;

public class EventsCalendarActivity extends BaseActivity {

	CheckedTextView toolbarToggle;
	FrameLayout toolbarToggleFrame;
	Toolbar toolbar;
	AppBarLayout appbarLayout;
	EventCalendarView calendarView;
	FloatingActionButton mFabAdd;
	CoordinatorLayout coordinatorLayout;
	RelativeLayout drawerLayout;


	private AgendaRecyclerAdapter mAdapter;
	RecyclerView agendaRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_calendar);
		// Binding must come before setUpContentView, which dereferences mFabAdd, toolbarToggle and
		// agendaRecyclerView and would throw on null fields otherwise.
		ButterKnife.bind(this);
		setUpContentView();

		// 获取当前年月日
		Calendar calendar = Calendar.getInstance();
		updateTitle(calendar.getTimeInMillis());
	}

	private void setUpContentView() {
		View toggleFrameView = findViewById(R.id.toolbar_toggle_frame);
		if (toggleFrameView!=null){
			toggleFrameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toolbarToggle.toggle();
					toggleCalendarView();
				}
			});
		}

		//calendar_view
		calendarView = (EventCalendarView) findViewById(R.id.calendar_view);

		mFabAdd.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View view) {
		 Intent intent = new Intent(EventsCalendarActivity.this,EditActivity.class);
		 startActivity(intent);
		 }
		});

		calendarView.setOnChangeListener(new EventCalendarView.OnChangeListener() {
			 @Override
			public void onChange(long time) {
				 Toast.makeText(EventsCalendarActivity.this, CalendarUtils.toDayString(EventsCalendarActivity.this, time), Toast.LENGTH_SHORT).show();
			}
		});

		// The FAB is wired to open EditActivity but is hidden right away, so that click path runs
		// only after something calls show on it.
		mFabAdd.hide();
		initLayoutManager();
	}

	private void toggleCalendarView() {
		// Reads the state that toggle() has just flipped, so the order inside the click handler
		// matters; GONE rather than INVISIBLE lets the agenda list take the freed space.
		if (toolbarToggle.isChecked()) {
			calendarView.setVisibility(View.VISIBLE);
		} else {
			calendarView.setVisibility(View.GONE);
		}

	}

	/**
	 * Called once from onCreate with the current time; picking a date on the calendar does not
	 * retitle it.
	 */
	private void updateTitle(long time) {
		toolbarToggle.setText(CalendarUtils.toMonthString(this, time));
	}


	private void initLayoutManager() {
		mAdapter = new AgendaRecyclerAdapter(EventsCalendarActivity.this);
		// Vertical, non-reversed list, with the list_divider drawable drawn between rows.
		agendaRecyclerView.setLayoutManager(new LinearLayoutManager(EventsCalendarActivity.this, LinearLayoutManager.VERTICAL, false));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(EventsCalendarActivity.this, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(EventsCalendarActivity.this, R.drawable.list_divider));
		agendaRecyclerView.addItemDecoration(itemDecoration);
		agendaRecyclerView.setAdapter(mAdapter);
	}
}
