/*
 * Moves the day dialog's calendar to the first day of the tapped month in the selected year and
 * records the tab index as selectedMonth.
 */
package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class MonthTabListener implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final DayPickerDialog dialog;

    MonthTabListener(DayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int index) {
        dialog.selectedMonth = index;
        // Paging is disabled on the calendar, so this animated jump is how it changes month.
        dialog.calendarView.setCurrentDate(CalendarDay.from(dialog.getCalendar(dialog.selectedYear, dialog.selectedMonth)), true);
    }
}
