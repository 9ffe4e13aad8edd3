/*
 * Handles a tap on a week row: it puts the Monday and Sunday strings of the week at that position
 * under two return keys in a Bundle, passes the Bundle to the dialog's callback, then dismisses
 * the dialog.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.os.Bundle;
import android.view.View;

import com.lanmetia.hime.business.module.income.adapter.WeekSelectorAdapter;

class WeekItemClickListener implements WeekSelectorAdapter.OnWeekClickListener {
    final WeekDialog dialog;
    WeekItemClickListener(WeekDialog weekDialog) {
        this.dialog = weekDialog;
    }

    @Override
    public void onWeekClick(View itemView, int position) {
        Bundle args = new Bundle();
        args.putString("WEEK_MONDAY_RETURN_KEY", this.dialog.weeks.get(position).getMonday());
        args.putString("WEEK_SUNDAY_RETURN_KEY", this.dialog.weeks.get(position).getSunday());
        this.dialog.callback.onBundleReady(args);
        this.dialog.dismiss();
    }
}
