/*
 * Lets the user pick a month: a year tab from 2016 to the current year above a grid of month
 * cells. A click on a cell returns "year.cellText" under MONTH_RETURN_KEY through the callback and
 * dismisses the dialog. Each grid child gets its position as tag and this dialog as click
 * listener. updateMonthGrid redraws the cells for selectedYear, which MonthYearTabListener changes
 * when the year tab moves. Months after today's month are hidden for the current year.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.weight.HorizontalScrollTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

public class MonthPickerDialog extends PickerDialogBase implements View.OnClickListener {
    /**
     * Year of tab index 0; MonthYearTabListener repeats it as 2016.
     */
    private final int minYear = 2016;
    private List<String> years;
    private HorizontalScrollTabLayout yearTab;
    private GridLayout monthGrid;

    private CalendarDay initialDate,today;
    int selectedYear;

    public MonthPickerDialog(Context context, CalendarDay initialDate) {
        super(context, R.style.FullHeightDialog);
        this.initialDate = initialDate;
        years = new ArrayList<>();
        selectedYear = this.initialDate.getYear();
        // today is taken once here and is what updateMonthGrid uses to mark the current month.
        today=CalendarDay.today();
    }

    private void setupYearTab(int lastYear,int selectedYear) {
        years.clear();
        for (int i = minYear; i <= lastYear; i++) years.add(String.valueOf(i));
        yearTab.setDefaultIndex(selectedYear-minYear);
        yearTab.setOnItemSelectedListener(new MonthYearTabListener(this));
    }

    private void initViews() {
        monthGrid = (GridLayout) findViewById(R.id.grid);
        // Each grid child is treated as month i by position, and updateMonthGrid casts every child
        // to CheckedTextView.
        for (int i = 0; i < monthGrid.getChildCount(); i++) {
            View childAt = monthGrid.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(this);
        }


        //过滤当前时间未来月份
        CalendarDay today = CalendarDay.today();
        if(selectedYear==today.getYear()) updateMonthGrid(today.getMonth());
        else updateMonthGrid(11);

        yearTab = (HorizontalScrollTabLayout) findViewById(R.id.income_monthdialog_year_tab);
        yearTab.setDataArr(years);
        setupYearTab(today.getYear(), initialDate.getYear());
    }


    void updateMonthGrid(int lastMonth) {
        int initialYear = initialDate.getYear();
        int initialMonth = initialDate.getMonth();
        int childCount = monthGrid.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckedTextView textView = (CheckedTextView) monthGrid.getChildAt(i);
            // Each cell is reset first so marks from the previously shown year do not remain.
            // Today's month then gets the today background, and the initial month, set afterwards,
            // overrides it when they coincide.
            textView.setBackgroundResource(R.drawable.income_dialog_text_bg_selector);
            textView.setChecked(false);
            if (i == today.getMonth() && selectedYear == today.getYear()) {
                textView.setChecked(true);
                textView.setBackgroundResource(R.drawable.income_dialog_today_text_bg);
            }
            if (i == initialMonth && selectedYear == initialYear) {
                textView.setChecked(true);
                textView.setBackgroundResource(R.drawable.income_dialog_checked_text_bg);
            }
            textView.setVisibility(View.VISIBLE);
            // Cells after lastMonth are hidden; e.g. lastMonth 4 leaves cells 0 to 4 visible.
            if (i > lastMonth) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The cell's text follows the dot, so it has to read as a month number for
        // IncomePresenter's "yyyy.MM" parsing.
        bundle.putString("MONTH_RETURN_KEY", selectedYear + "." + ((TextView) v).getText());
        callback.onBundleReady(bundle);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_income_month);
        // initViews looks up the grid and tab by id, so the layout must be set first.
        initViews();
    }
}
