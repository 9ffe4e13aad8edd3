package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class YearTabListener2 implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final WeekDialog dialog;
    YearTabListener2(WeekDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onItemSelected(int position) {
        this.dialog.year = position + 2016;
        this.dialog.month = 0;
        this.dialog.refreshWeeks();
        CalendarDay today = CalendarDay.today();
        int currentYear = today.getYear();
        if (this.dialog.year == currentYear) {
            this.dialog.populateMonths(today.getMonth(), this.dialog.month);
        } else {
            this.dialog.populateMonths(11, this.dialog.month);
        }
        this.dialog.monthTab.refresh();
    }
}
