// Stand-in for the calendar widget library's month view, written for this project: a row of weekday
// labels and a grid of the shown month's days as clickable CheckedTextView cells (checked = selected),
// in dark text whatever the theme. Decorators style the cells they match, later ones winning; a tap
// selects the day and tells the listener. It has no top bar and no paging.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MaterialCalendarView extends LinearLayout {
    private static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private final LinearLayout body;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final Set<CalendarDay> selected = new HashSet<>();
    private CharSequence[] weekDayLabels = new DateFormatSymbols().getShortWeekdays();
    private int firstDayOfWeek = Calendar.SUNDAY;
    private Calendar shown;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setCurrentDate(CalendarDay.today(), false);
    }

    public State state() {
        return new State();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** There is no top bar to show or hide. */
    public void setTopbarVisible(boolean visible) {
    }

    /** Marks the day selected or not. */
    public void setDateSelected(CalendarDay day, boolean select) {
        if (select) selected.add(day); else selected.remove(day);
        rebuild();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        rebuild();
    }

    /** The shown month only changes through setCurrentDate(day, smoothScroll), so there is no paging to turn on or off. */
    public void setPagingEnabled(boolean enabled) {
    }

    /** Labels indexed by Calendar day-of-week minus one (Sunday first). */
    public void setWeekDayLabels(CharSequence[] labels) {
        // Any array of seven or more labels is accepted and only its first seven are used, and a
        // shorter one throws from arraycopy, while the library rejects any length other than
        // seven.
        CharSequence[] l = new CharSequence[8];
        System.arraycopy(labels, 0, l, 1, 7);
        weekDayLabels = l;
        rebuild();
    }

    /** Shows the month holding the day; there is no scroll animation. */
    public void setCurrentDate(CalendarDay day, boolean smoothScroll) {
        shown = day.getCalendar();
        shown.set(Calendar.DAY_OF_MONTH, 1);
        rebuild();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private CheckedTextView cell(CharSequence text) {
        CheckedTextView cell = new CheckedTextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(TEXT_COLOR);
        cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void rebuild() {
        body.removeAllViews();
        LinearLayout header = row();
        for (int i = 0; i < 7; i++) header.addView(cell(weekDayLabels[(firstDayOfWeek - 1 + i) % 7 + 1]));
        body.addView(header);
        Calendar c = (Calendar) shown.clone();
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        int month = shown.get(Calendar.MONTH);
        // Only the weeks the month touches are drawn, so the grid is four to six rows tall, while
        // the library keeps six rows unless dynamic height is turned on.
        do {
            LinearLayout week = row();
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                CalendarDay day = CalendarDay.from(c);
                CheckedTextView cell = cell(String.valueOf(day.day()));
                week.addView(cell);
                if (day.getMonth() != month) {
                    cell.setVisibility(INVISIBLE);
                    continue;
                }
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator d : decorators) if (d.shouldDecorate(day)) d.decorate(facade);
                if (facade.background != null) cell.setBackground(facade.background);
                // Selection is kept only as the cell's checked state, while the library draws a
                // selection circle behind the selected day.
                cell.setChecked(selected.contains(day));
                cell.setOnClickListener(v -> onDayClicked(day));
            }
            body.addView(week);
        } while (c.get(Calendar.MONTH) == month);
    }

    private void onDayClicked(CalendarDay day) {
        selected.clear();
        selected.add(day);
        rebuild();
        if (listener != null) listener.onDateSelected(this, day, true);
    }

    /** The calendar's settings; edit() starts a change. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Collects setting changes; commit() applies them. */
    public class StateBuilder {
        private int first = firstDayOfWeek;

        /** Sets the first day of the week as a Calendar constant (Monday = 2). */
        public StateBuilder setFirstDayOfWeek(int firstDayOfWeek) {
            first = firstDayOfWeek;
            return this;
        }

        public void commit() {
            firstDayOfWeek = first;
            rebuild();
        }
    }
}
