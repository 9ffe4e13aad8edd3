/*
 * Turns a tap on a calendar day into a "yyyy.MM.dd" string under the "DAY_RETURN_KEY" bundle key,
 * passes it to the owning day dialog's callback, then closes that dialog.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.os.Bundle;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class DayDateSelectedListener implements OnDateSelectedListener {
    final DayPickerDialog dialog;

    DayDateSelectedListener(DayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
        Date date = calendarDay.getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = sdf.format(date);
        Bundle bundle = new Bundle();
        bundle.putString("DAY_RETURN_KEY", dateStr);
        // The dialog's callback has to be set through setCallback before a day is tapped, because
        // it is read here directly.
        dialog.callback.onBundleReady(bundle);
        dialog.dismiss();
    }
}
