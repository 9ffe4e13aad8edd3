/*
 * Shows a full-height dialog for picking one week: a vertical list of the weeks of a month, with a
 * row of year tabs and a row of month tabs above it. On creation, setupViews builds the week list
 * from the preselected day and fills both tab rows. After that, refreshWeeks rebuilds the list
 * from the month and year fields. Tab and row listeners are given this dialog to work with, and
 * WeekItemClickListener reads the weeks list by position when a row is tapped.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.bean.WeekBean;
import com.lanmetia.hime.business.constant.MonthNames;
import com.lanmetia.hime.business.module.income.adapter.WeekSelectorAdapter;
import com.lanmetia.hime.business.module.income.week.SpacingItemDecoration;
import com.lanmetia.hime.business.module.income.week.WeekCalculator;
import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 星期选取
 */
public class WeekDialog extends PickerDialogBase {

    private RecyclerView recyclerView;
    private WeekSelectorAdapter adapter;
    /**
     * Zero-based month and the year that refreshWeeks reads to rebuild the list; both start out as
     * the preselected day's values.
     */
    int month;
    int year;
    HorizontalScrollTabLayout monthTab;

    private HorizontalScrollTabLayout yearTab;
    /**
     * Passed to the adapter and read by WeekItemClickListener by position; refreshWeeks refills
     * this same list instead of replacing it.
     */
    List<WeekBean> weeks;

    /**
     * Earliest year offered: the year tabs start here, and refreshWeeks replaces any earlier year
     * with it.
     */
    private final int startYear = 2016;

    private List<String> monthLabels;
    private List<String> yearLabels;
    private CalendarDay selectedDay;

    public WeekDialog(Context context, CalendarDay selectedDay) {
        super(context, R.style.FullHeightDialog);
        this.selectedDay = selectedDay;
        month = this.selectedDay.getMonth();//月 0-11
        year = this.selectedDay.getYear();

        monthLabels = new ArrayList<>();
        yearLabels = new ArrayList<>();
    }

    /**
     * Adds names[0] to names[lastMonth] inclusive: 11 gives twelve tabs, 4 gives January to May.
     * monthTab must already be found.
     */
    final void populateMonths(int lastMonth, int selectedMonth) {
        monthLabels.clear();
        for (int i = 0; i <= lastMonth; i++) {
            monthLabels.add(MonthNames.names[i]);
        }
        monthTab.setDataArr(monthLabels);
        monthTab.setDefaultIndex(selectedMonth);
        monthTab.setOnItemSelectedListener(new WeekMonthTabListener(this));
    }

    private void setupViews() {
        // A selected day before startYear builds the list from the last day of its month;
        // otherwise the selected day itself is used. Either way it is formatted with the same
        // pattern that getWeeksOfMonth is told to parse.
        if (selectedDay.getYear() < startYear) {
            Calendar lastDay = WeekCalculator.lastDayOfMonth(selectedDay.getDate());
            weeks = WeekCalculator.getWeeksOfMonth(new SimpleDateFormat("yyyy.MM.dd").format(lastDay.getTime()), "yyyy.MM.dd");
        } else {
            weeks = WeekCalculator.getWeeksOfMonth(new SimpleDateFormat("yyyy.MM.dd").format(selectedDay.getDate()), "yyyy.MM.dd");
        }
        // When the first week's Monday equals this fixed string, it is rewritten to the first day
        // of startYear, so the first row starts there instead.
        if (weeks != null && "2015.12.28".equals(weeks.get(0).getMonday())) {
            weeks.get(0).setMonday("2016.01.01");
        }
        recyclerView = (RecyclerView) findViewById(R.id.income_weekdailog_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        adapter = new WeekSelectorAdapter(getContext(), weeks);
        adapter.setWeekClickListener(new WeekItemClickListener(this));
        adapter.setSelectedDate(selectedDay);
        recyclerView.setAdapter(adapter);
        CalendarDay today = CalendarDay.today();
        monthTab = (HorizontalScrollTabLayout) findViewById(R.id.month_tab);
        monthTab.setDataArr(monthLabels);
        // For a year before startYear, the first tab is chosen and the tabs run to the current
        // month when today is in startYear, else all twelve. Otherwise, in the current year only
        // months up to today's are listed: today in May (4) with March (2) selected gives five
        // tabs with the third chosen.
        if (year < startYear) {
            if (today.getYear() == startYear) {
                populateMonths(today.getMonth(), 0);
            } else {
                populateMonths(11, 0);
            }
        } else {
            if (year == today.getYear()) {
                populateMonths(today.getMonth(), selectedDay.getMonth());
            } else {
                populateMonths(11, selectedDay.getMonth());
            }

        }
        //选年份
        yearTab = (HorizontalScrollTabLayout) findViewById(R.id.income_weekdialog_year_tab);
        yearTab.setDataArr(yearLabels);
        populateYears(today.getYear(), selectedDay.getYear());

    }

    /**
     * Labels run from startYear to lastYear inclusive, and the default index is the offset from
     * startYear, so a selected year two after startYear picks the third label.
     */
    private void populateYears(int lastYear, int selectedYear) {
        yearLabels.clear();
        for (int i = startYear; i <= lastYear; i++) {
            yearLabels.add(String.valueOf(i));
        }
        yearTab.setDefaultIndex(selectedYear - startYear);
        yearTab.setOnItemSelectedListener(new WeekYearTabListener(this));
    }

    /**
     * The month is zero-based like the month field; only the date is set, so the time of day stays
     * that of the moment of the call.
     */
    private Date firstDayOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        return c.getTime();
    }

    /**
     * A year before startYear is replaced by startYear with the same month, and the weeks are
     * built from that month's first day.
     */
    final void refreshWeeks() {
        List<WeekBean> newWeeks;
        if (year < startYear) {
            newWeeks = WeekCalculator.getWeeksOfMonth(new SimpleDateFormat("yyyy.MM.dd").format(firstDayOf(startYear,
                month)), "yyyy.MM.dd");
        } else {
            newWeeks = WeekCalculator.getWeeksOfMonth(new SimpleDateFormat("yyyy.MM.dd").format(firstDayOf(year,
                month)), "yyyy.MM.dd");
        }
        if (newWeeks != null && "2015.12.28".equals(newWeeks.get(0).getMonday())) {
            newWeeks.get(0).setMonday("2016.01.01");
        }
        // Updated in place and then notified, so the rows shown and the positions
        // WeekItemClickListener reads stay in step.
        weeks.clear();
        weeks.addAll(newWeeks);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews looks up the list and tab views.
        setContentView(R.layout.dialog_income_week);
        setupViews();
    }


}
