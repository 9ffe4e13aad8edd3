/*
 * Handles a year tab change in the day dialog. It records the year, resets the month to January,
 * jumps the calendar there and rebuilds the month tab for that year.
 */
package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class YearTabListener implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final DayPickerDialog dialog;

    YearTabListener(DayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int index) {
        dialog.selectedYear=index+2016;
        // Resetting to index 0 keeps the month valid even when the new year's month list is
        // shorter, as in the current year.
        dialog.selectedMonth =0;
        dialog.calendarView.setCurrentDate(CalendarDay.from(dialog.getCalendar(dialog.selectedYear, dialog.selectedMonth)), true);
        CalendarDay today = CalendarDay.today();
        if(dialog.selectedYear==today.getYear()){
            dialog.setupMonthTab(today.getMonth(),dialog.selectedMonth);
        }else{
            dialog.setupMonthTab(11,dialog.selectedMonth);
        }
        // Makes the tab redraw from the refilled monthLabels.
        dialog.monthTab.refresh();
    }
}
