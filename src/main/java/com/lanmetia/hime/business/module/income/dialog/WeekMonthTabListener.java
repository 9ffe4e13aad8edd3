package com.lanmetia.hime.business.module.income.dialog;

import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;

class MonthTabListener2 implements HorizontalScrollTabLayout.OnItemSelectedListener {
    final WeekDialog dialog;
    MonthTabListener2(WeekDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onItemSelected(int position) {
        this.dialog.month = position;
        this.dialog.refreshWeeks();
    }
}
