/*
 * Listener for the month tab in WeekDialog. It stores the picked month and rebuilds the week list.
 */
package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;

class WeekMonthTabListener implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final WeekDialog dialog;
    WeekMonthTabListener(WeekDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        // The tab position is used directly as the month index, so position 0 is the first month
        // shown.
        this.dialog.month = position;
        this.dialog.refreshWeeks();
    }
}
