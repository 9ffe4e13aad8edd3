// Stand-in for the calendar widget library's selection callback, written for this project: called
// when a day cell is tapped, with the day and true for selected.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
