/*
 * Listener for the year tab in WeekDialog. It sets the year from the tab position, resets the
 * month to the first one, rebuilds the weeks, then refills the month tab up to the last month
 * allowed for that year.
 */
package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class WeekYearTabListener implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final WeekDialog dialog;
    WeekYearTabListener(WeekDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        // Tab 0 is 2016, so position 3 gives 2019.
        this.dialog.year = position + 2016;
        // The month is reset before refreshWeeks, so the weeks are rebuilt for the first month of
        // the new year, not for the month picked in the old year.
        this.dialog.month = 0;
        this.dialog.refreshWeeks();
        CalendarDay today = CalendarDay.today();
        int currentYear = today.getYear();
        // For the current year the month list stops at today's month; for any other year it runs
        // to 11, the last index of the month labels.
        if (this.dialog.year == currentYear) {
            this.dialog.populateMonths(today.getMonth(), this.dialog.month);
        } else {
            this.dialog.populateMonths(11, this.dialog.month);
        }
        // The month tab is refreshed only after populateMonths has replaced its items.
        this.dialog.monthTab.refresh();
    }
}
