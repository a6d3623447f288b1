/*
 * Builds the current month's grid once, from the constructor, as child rows of this vertical
 * layout: a header of weekday initials starting with Sunday, then one row per week. showMonth
 * walks a Calendar copy from the 1st to the month's last day, padding the first and last weeks
 * with blank cells so each day sits under its weekday. Each day cell captures its own time for the
 * click handler, which reads the listener field at click time, so the listener may be set after
 * construction.
 */
package com.garledor.app.talenthire.widget.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The month of the events calendar: a row of weekday names and a grid of the month's days, today
 * in bold. Tapping a day tells the listener that day's time.
 */
public class EventCalendarView extends LinearLayout {

    public interface OnChangeListener {
        void onChange(long timeMillis);
    }

    private OnChangeListener listener;

    public EventCalendarView(Context context) {
        this(context, null);
    }

    public EventCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth(Calendar.getInstance());
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    private void showMonth(Calendar today) {
        // Works on a copy, so today keeps the real date for the bold check. Each reported time is
        // therefore that date at the current clock time.
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout names = newRow();
        String[] weekdays = {"S", "M", "T", "W", "T", "F", "S"};
        for (String weekday : weekdays) {
            names.addView(newCell(weekday));
        }
        int month = day.get(Calendar.MONTH);
        LinearLayout week = newRow();
        // Leading blanks: DAY_OF_WEEK counts from 1 for Sunday, so a month starting on a Wednesday
        // (4) gets three blanks.
        for (int blank = 1; blank < day.get(Calendar.DAY_OF_WEEK); blank++) {
            week.addView(newCell(""));
        }
        while (day.get(Calendar.MONTH) == month) {
            // Copied into a final local because day keeps changing after the lambda is built.
            final long time = day.getTimeInMillis();
            TextView cell = newCell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Only the day of the month is compared, which is enough because only the current
            // month is drawn.
            if (day.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChange(time);
                }
            });
            week.addView(cell);
            // A new row starts after each Saturday, the last column.
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                week = newRow();
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Pads the last week to seven cells; when the month ends on a Saturday, the freshly
        // started row stays empty.
        while (week.getChildCount() > 0 && week.getChildCount() < 7) {
            week.addView(newCell(""));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels: at density 2 this is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        // Width 0 with weight 1 splits each row into seven equal columns.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }
}
