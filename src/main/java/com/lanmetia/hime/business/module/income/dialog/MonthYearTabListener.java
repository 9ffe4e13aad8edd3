/*
 * Handles a year tab change in the month dialog. It stores the year and redraws the month grid,
 * limited to today's month when that year is the current one.
 */
package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class MonthYearTabListener implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final MonthPickerDialog dialog;

    MonthYearTabListener(MonthPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int i) {
        // Tab index 0 is 2016, the dialog's minYear.
        dialog.selectedYear = i + 2016;
        CalendarDay today= CalendarDay.today();
        if(dialog.selectedYear==today.getYear()){
            dialog.updateMonthGrid(today.getMonth());
        }else{
            dialog.updateMonthGrid(11);
        }
    }
}
