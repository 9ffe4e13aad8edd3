/*
 * Shows a full-height dialog where the user picks a year tab, then a month tab, then a day in a
 * calendar that cannot be paged. The chosen day goes back through DayDateSelectedListener.
 * initViews runs from onCreate once the layout is set. The year and month tabs run from 2016 to
 * the current month of the current year. YearTabListener and MonthTabListener write selectedYear
 * and selectedMonth back into the package-private fields and move calendarView, which is the only
 * way the visible month changes.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.common.Constants;
import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayPickerDialog extends PickerDialogBase {
    /**
     * First year offered: tab index i stands for year minYear + i, and the tab listeners repeat
     * this as the literal 2016.
     */
    private final int minYear = 2016;
    private List<String> yearLabels;
    private List<String> monthLabels;
    HorizontalScrollTabLayout monthTab;
    private HorizontalScrollTabLayout yearTab;

    MaterialCalendarView calendarView;
    private CalendarDay initialDate;
    int selectedMonth;
    int selectedYear;

    /**
     * initialDate must not be null. Its year and its 0-based month seed the selection, matching
     * the 0 to 11 month indices used below.
     */
    public DayPickerDialog(Context context, CalendarDay initialDate) {
        super(context, R.style.FullHeightDialog);
        this.initialDate = initialDate;
        selectedMonth = this.initialDate.getMonth();
        selectedYear = this.initialDate.getYear();
        monthLabels = new ArrayList<>();
        yearLabels = new ArrayList();

    }

    private void initViews() {
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        // Week rows start on Monday.
        calendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        calendarView.setOnDateChangedListener(new DayDateSelectedListener(this));

        //日历初始化
        calendarView.setTopbarVisible(false);
        // Both today and the initial date are marked selected, so two days show as selected when
        // they differ.
        calendarView.setDateSelected(CalendarDay.today(), true);//标记——今日
        calendarView.setDateSelected(initialDate, true);//选中——初始化日期
        //日期背景装饰器
        calendarView.addDecorator(new DayDecorator(null, R.drawable.income_dialog_text_bg_selector));
        // The null-date decorator matches every day; these two give today and the initial date
        // their own backgrounds.
        calendarView.addDecorator(new DayDecorator(CalendarDay.today(), R.drawable.income_dialog_today_text_bg));
        calendarView.addDecorator(new DayDecorator(initialDate, R.drawable.income_dialog_checked_text_bg));
        //禁止日历翻页
        calendarView.setPagingEnabled(false);
        // Seven empty labels blank out the weekday header.
        calendarView.setWeekDayLabels(new CharSequence[]{"", "", "", "", "", "", ""});
        // Opens on the initial date's month without animation.
        calendarView.setCurrentDate(initialDate, false);

        //时间list初始化
        CalendarDay today = CalendarDay.today();
        monthTab = (HorizontalScrollTabLayout) findViewById(R.id.month_tab);
        monthTab.setDataArr(monthLabels);
        // In the current year, months are listed only up to today's month, otherwise all twelve (0
        // to 11); e.g. in May (month 4) five names are shown.
        if(selectedYear==today.getYear()) setupMonthTab(today.getMonth(),initialDate.getMonth());
        else setupMonthTab(11,initialDate.getMonth());
        yearTab = (HorizontalScrollTabLayout) findViewById(R.id.income_daydialog_year_tab);
        yearTab.setDataArr(yearLabels);
        setupYearTab(today.getYear(), initialDate.getYear());
    }

    /**
     * Refills monthLabels with MONTH_NAMES[0..lastMonth], selects defaultIndex and installs a
     * fresh listener. YearTabListener calls it again after a year change and then refreshes the
     * tab.
     */
    final void setupMonthTab(int lastMonth,int defaultIndex){
        monthLabels.clear();
        for(int i=0;i<=lastMonth;i++) monthLabels.add(Constants.MONTH_NAMES[i]);
        monthTab.setDefaultIndex(defaultIndex);
        monthTab.setOnItemSelectedListener(new MonthTabListener(this));
    }

    //重生年份
    private void setupYearTab(int lastYear,int selectedYear) {
        yearLabels.clear();
        for (int i = minYear; i <= lastYear; i++) yearLabels.add(String.valueOf(i));
        // The default tab is the offset from minYear; e.g. an initial year of 2018 selects tab 2.
        yearTab.setDefaultIndex(selectedYear-minYear);
        yearTab.setOnItemSelectedListener(new YearTabListener(this));
    }

    //切换日期对应日历
    public Calendar getCalendar(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is fixed at 1, so the result is the first of the month; the time of day keeps
        // the current time.
        calendar.set(year, month, 1);
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_income_day);
        // initViews looks views up by id, so it must run after setContentView.
        initViews();
    }


    //自定义日历装饰器
    class DayDecorator implements DayViewDecorator {
        /**
         * A null date makes shouldDecorate match every day; otherwise only the equal day is
         * decorated.
         */
        private CalendarDay date;
        private int drawableRes;

        public DayDecorator(CalendarDay date, int drawableRes) {
            this.date = date;
            this.drawableRes = drawableRes;
        }

        @Override
        public void decorate(DayViewFacade facade) {
            facade.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return date == null || date.equals(day);
        }
    }
}
