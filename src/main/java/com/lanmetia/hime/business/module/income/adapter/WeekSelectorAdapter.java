/*
 * Lists weeks as tappable "MM.dd-MM.dd" rows in a RecyclerView and reports taps. Each row's
 * CheckedTextView gets its position as a tag and the adapter itself as click listener, so onClick
 * reads the tag back and passes it to the listener from setWeekClickListener. The current week's
 * Monday is computed once at construction. Rows whose Monday equals it get the today background,
 * and rows equal to the day from setSelectedDate get the checked background. Both tests are plain
 * string equality, so week Mondays must be yyyy.MM.dd strings, the form formatDay produces.
 */
package com.lanmetia.hime.business.module.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.bean.WeekBean;
import com.lanmetia.hime.business.util.DateUtils;
import com.lanmetia.hime.business.module.income.week.WeekCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * RecyclerView Adapter
 */

public class WeekSelectorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WeekBean> weeks;
    private Context context;
    private OnWeekClickListener weekClickListener = null;
    /**
     * Fixed at construction and never recomputed on bind.
     */
    private String thisMonday;
    /**
     * Null until setSelectedDate gets a non-null day; equals(null) is false, so no row shows as
     * selected until then.
     */
    private String selectedDate;

    public WeekSelectorAdapter(Context context, List<WeekBean> weeks) {
        this.weeks = weeks;
        this.context = context;
        thisMonday = thisMondayString();
    }

    private String formatDay(com.prolificinteractive.materialcalendarview.CalendarDay date){
        if(date != null){
            // A new SimpleDateFormat per call, in the default locale and time zone, giving
            // year.month.day with zero padding.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            return format.format(date.getDate());
        }
        return null;
    }

    private String thisMondayString(){
        // weekStart moves today back to its Monday, counting Sunday as the last day of the week;
        // CalendarDay.from then keeps only the date part.
        Calendar monday = WeekCalculator.weekStart(Calendar.getInstance());
        com.prolificinteractive.materialcalendarview.CalendarDay date = com.prolificinteractive.materialcalendarview.CalendarDay.from(monday);
        return formatDay(date);
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWeekViewHolder(parent, viewType);
    }

    public String formatShortDate(String date, String pattern){
        // Parses with the given pattern and reprints only month.day, dropping the year.
        return DateUtils.formatDate(DateUtils.parseDate(date, pattern), "MM.dd");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWeek((WeekViewHolder)holder, position);
    }

    public void setWeekClickListener(OnWeekClickListener listener){
        this.weekClickListener = listener;
    }

    public void bindWeek(WeekViewHolder holder, int position) {
        // onClick sends this tag to the listener, so a reused holder must get its new position on
        // every bind.
        holder.checkedText.setTag(position);
        // Reused holders may still carry the checked state from an earlier row, so it is reset
        // before the checks below.
        holder.checkedText.setChecked(false);

        // Both ends are read as yyyy.MM.dd, the same pattern as thisMonday and selectedDate.
        String monday = formatShortDate(weeks.get(position).getMonday(), "yyyy.MM.dd");
        String sunday = formatShortDate(weeks.get(position).getSunday(), "yyyy.MM.dd");
        holder.checkedText.setText(monday + "-" + sunday);
        holder.checkedText.setBackgroundResource(R.drawable.income_dialog_text_bg_selector);  // 重置没选中的背景

        if(weeks.get(position).getMonday().equals(thisMonday)){
            holder.checkedText.setChecked(true);
            holder.checkedText.setBackgroundResource(R.drawable.income_dialog_today_text_bg);
        }

        // Checked after the current week, so a selected week shows the selected background even when
        // it is the current week.
        if(weeks.get(position).getMonday().equals(selectedDate)){
            holder.checkedText.setChecked(true);
            holder.checkedText.setBackgroundResource(R.drawable.income_dialog_checked_text_bg);
        }
    }

    /**
     * 设置选中日期
     */
    public void setSelectedDate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // Only stores the string; rows show it once the adapter is notified and rebinds them.
        selectedDate = formatDay(day);
    }

    public WeekViewHolder createWeekViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_income_week_recyclerview_item, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if(weekClickListener != null){
            // The tag is the boxed Integer position set in bindWeek; the cast unboxes it.
            weekClickListener.onWeekClick(v, (int)v.getTag());
        }
    }

    /**
     * Not static, so the constructor can register the enclosing adapter as the click listener.
     */
    public class WeekViewHolder extends RecyclerView.ViewHolder {

        private CheckedTextView checkedText;

        public WeekViewHolder(View itemView) {
            super(itemView);
            checkedText = (CheckedTextView)itemView.findViewById(R.id.income_weekdailog_tv);
            checkedText.setOnClickListener(WeekSelectorAdapter.this);
        }
    }

    public interface OnWeekClickListener{
        void onWeekClick(View view, int position);
    }

}
