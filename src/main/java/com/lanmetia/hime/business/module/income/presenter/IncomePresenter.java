/*
 * Drives the income screen. It keeps the current period and its date label, turns them into a
 * from/to range of Unix-second strings and requests pages of 20 orders, collecting them in orders.
 * setPeriod must run first, because shift, onBundleReady, reload and getPickerDay switch on
 * periodType. Dates change through shift (direct 0 steps back, any other value steps forward)
 * within 2016 to the end of the current month, or through the picker dialogs via onBundleReady.
 * onSuccess and onError read isRefresh and isPaging as left by the latest loadPeriod to decide
 * whether to replace, append or report.
 */
package com.lanmetia.hime.business.module.income.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.IncomeRequestBean;
import com.lanmetia.hime.business.bean.IncomeResponseBean;
import com.lanmetia.hime.business.bean.IncomeResponseBean.ResultBean;
import com.lanmetia.hime.business.bean.IncomeResponseBean.ResultBean.OrdersBean;
import com.lanmetia.hime.business.bean.WeekBean;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.module.income.fragment.IncomeView;
import com.lanmetia.hime.business.module.income.week.BundleCallback;
import com.lanmetia.hime.business.module.income.week.WeekCalculator;
import com.lanmetia.hime.business.util.DateUtils;
import com.lanmetia.hime.business.util.SpUtils;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class IncomePresenter extends BaseRequestPresenter implements BundleCallback {
    public enum Period {DAY, WEEK, MONTH, TOTAL}
    /**
     * Monday and Sunday as "yyyy.MM.dd" strings; WEEK loads and getPickerDay read the range from
     * here, not from dateText.
     */
    private WeekBean weekBean;
    private Period periodType;
    /**
     * Label shown in the view: "yyyy.MM.dd" for DAY, "monday-sunday" for WEEK, "yyyy.MM" for
     * MONTH, "start-today" for TOTAL.
     */
    private String dateText;
    private IncomeView view;
    /**
     * Page numbers start at 1. loadRange resets to 1 on refresh and increments otherwise.
     */
    private int pageNo = 1;
    /**
     * isPaging is true only for loads started by reload; isRefresh means the load starts again
     * from page 1.
     */
    private boolean isPaging,isRefresh;
    private List<OrdersBean> orders;

    public IncomePresenter(IncomeView view) {
        this.view = view;
        orders = new ArrayList<>();
    }

    /**
     * An empty dateStr (null from setPeriod, or a missing bundle value) falls back to today's
     * default for the given period, not for periodType.
     */
    private void updateDateLabel(Period period, String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            initDateForPeriod(period);
        else
            dateText = dateStr;
        view.setDateText(dateText);
    }


    /**
     * Each case ends the range at the day after the shown span. E.g. MONTH "2017.02" requests
     * 2017.02.01 to 2017.03.01, and DAY 2017.02.05 requests 2017.02.05 to 2017.02.06.
     */
    private void loadPeriod(Period period, boolean isRefresh, boolean isPaging) {
        this.isPaging=isPaging;
        this.isRefresh=isRefresh;
        switch (period) {
            case DAY:
                Date date = DateUtils.parseDate(dateText, "yyyy.MM.dd");
                String toDate = DateUtils.formatDate(WeekCalculator.tomorrow(date).getTime(), "yyyy.MM.dd");
                loadRange(dateText, toDate, "yyyy.MM.dd", isRefresh);
                break;
            case WEEK:
                WeekBean nextWeek = WeekCalculator.getNextWeek(weekBean, "yyyy.MM.dd");
                // Needs weekBean, which initDateForPeriod, shiftWeek or onBundleReady set.
                loadRange(weekBean.getMonday(), nextWeek.getMonday(), "yyyy.MM.dd", isRefresh);
                break;
            case MONTH:
                Date theDate = DateUtils.parseDate(dateText, "yyyy.MM");
                Calendar firstDayOfMonth = WeekCalculator.firstDayOfMonth(theDate);
                Calendar lastDayOfMonth = WeekCalculator.lastDayOfMonth(theDate);
                Calendar nextDay = WeekCalculator.tomorrow(lastDayOfMonth.getTime());
                String start = DateUtils.formatDate(firstDayOfMonth.getTime(), "yyyy.MM.dd");
                String end = DateUtils.formatDate(nextDay.getTime(), "yyyy.MM.dd");
                loadRange(start, end, "yyyy.MM.dd", isRefresh);
                break;
            case TOTAL:
                // Null bounds become empty strings in loadRange, so TOTAL sends an open range.
                loadRange(null, null, "yyyy.MM.dd", isRefresh);
                break;
        }
    }

    //发起请求
    private void requestOrders(String from,String to) {
        // A load still in flight is dropped with its parameters, so only this range's reply is shown.
        if (call != null) call.cancel();
        // The request carries only the bean built here.
        paramList.clear();
        IncomeRequestBean incomeBean=new IncomeRequestBean();
        incomeBean.setToken(SpUtils.getString("UserToken"));
        incomeBean.setFrom(from);
        incomeBean.setTo(to);
        incomeBean.setPNo(pageNo);
        incomeBean.setPSize(20);

        paramList.add(incomeBean);
        requestBean.setParams(paramList);
        call = ApiFactory.enqueue(api.getIncome(requestBean),this,incomeBean.toString()+"/shopapi/income");
    }


    //加载订单数据
    private void loadRange(String from, String to, String format, boolean isRefresh) {
        //展示加载框
        if(!isPaging)view.showLoading();

        //设置页码
        if(isRefresh) pageNo=1;
        else pageNo++;

        //网络请求
        String fromStamp= TextUtils.isEmpty(from)?"":DateUtils.parseToUnixSeconds(from, format);
        // Each non-empty bound is converted with the given pattern into a Unix-seconds string
        // before the request.
        String toStamp= TextUtils.isEmpty(to)?"":DateUtils.parseToUnixSeconds(to, format);
        requestOrders(fromStamp,toStamp);
    }

    //判断是否在范围之内
    private boolean isDateInRange(Date date, int direct) {
        // With direct 0, the day before date must not fall before 2016.01.01; otherwise the day
        // after must not pass the last day of the current month. E.g. 2016.01.01 stepping back
        // gives 2015.12.31, so the result is false.
        boolean valid = true;
        if (direct == 0) {
            Date earliestDay = DateUtils.parseDate("2016.01.01", "yyyy.MM.dd");
            if (WeekCalculator.yesterday(date).getTime().compareTo(earliestDay) <0) {
                valid = false;
            }
        } else {
            Date lastDay = WeekCalculator.lastDayOfMonth(new Date()).getTime();
            if (WeekCalculator.tomorrow(date).getTime().compareTo(lastDay) > 0) {
                valid = false;
            }
        }
        return valid;
    }

    //范围内则切换日期并刷新，范围外提示错误
    private void shiftDay(int direct) {
        // The date is read back from the view's label, which has to be in "yyyy.MM.dd" form.
        Date parseDate = DateUtils.parseDate(view.getDateText(), "yyyy.MM.dd");
        boolean dateInRange = isDateInRange(parseDate, direct);
        if (!dateInRange) {
            view.showError(R.string.income_date_outofrange);
        } else {
            Calendar newDay = direct == 0 ? WeekCalculator.yesterday(parseDate) : WeekCalculator.tomorrow(parseDate);
            dateText = DateUtils.formatDate(newDay.getTime(), "yyyy.MM.dd");
            view.setDateText(dateText);
            loadPeriod(periodType, true, false);
        }
    }

    /**
     * Going back checks Monday, going forward checks Sunday, so a step cannot start before 2016 or
     * go past the current month's last day.
     */
    private void shiftWeek(int direct) {
        Date parseDate;
        if (direct == 0) {
            parseDate = DateUtils.parseDate(weekBean.getMonday(), "yyyy.MM.dd");
            if (!isDateInRange(parseDate, direct)) {
                view.showError(R.string.income_date_outofrange);
                return;
            }
        } else {
            parseDate = DateUtils.parseDate(weekBean.getSunday(), "yyyy.MM.dd");
            if (!isDateInRange(parseDate, direct)) {
                view.showError(R.string.income_date_outofrange);
                return;
            }
        }

        WeekBean theWeek = direct == 0 ? WeekCalculator.getPreviousWeek(weekBean, "yyyy.MM.dd") : WeekCalculator.getNextWeek(weekBean, "yyyy.MM.dd");
        // The week holding 2016.01.01 starts on 2015.12.28. Its Monday is clamped so the range
        // never starts before 2016.
        if (theWeek != null && "2015.12.28".equals(theWeek.getMonday())) {
            theWeek.setMonday("2016.01.01");
        }
        weekBean = theWeek;

        dateText = weekBean.getMonday() + "-" + weekBean.getSunday();
        view.setDateText(dateText);
        loadPeriod(periodType, true, false);
    }

    private void shiftMonth(int direct) {
        // The label parses as "yyyy.MM", giving day 1. Stepping back is refused for January 2016,
        // whose previous day is in 2015.
        Date parseDate = DateUtils.parseDate(view.getDateText(), "yyyy.MM");
        if (direct == 0) {
            if (!isDateInRange(parseDate, direct)) {
                view.showError(R.string.income_date_outofrange);
                return;
            }
        } else {
            // Going forward, the check uses the first day of the following month; its next day
            // must not pass the end of the current month.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(parseDate);
            calendar.add(Calendar.MONTH, 1);
            if (!isDateInRange(calendar.getTime(), direct)) {
                view.showError(R.string.income_date_outofrange);
                return;
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // At the January 2016 or December edge the month stays put: the label is rewritten
        // unchanged and no load is made. E.g. 2017.01 stepping back gives month -1, so it becomes
        // December 2016.
        boolean isDateChanged = true;
        int newMonth;
        int newYear;
        if (direct == 0) {
            newMonth = month - 1;
            if (newMonth < 0) {
                if (year > 2016) {
                    newMonth = Calendar.DECEMBER;
                    newYear = year - 1;
                } else {
                    newMonth = Calendar.JANUARY;
                    newYear = year;
                    isDateChanged = false;
                }
            } else {
                newYear = year;
            }
        } else {
            newMonth = month + 1;
            if (newMonth > Calendar.DECEMBER) {
                if (year < Calendar.getInstance().get(Calendar.YEAR)) {
                    newMonth = Calendar.JANUARY;
                    newYear = year + 1;
                } else {
                    newMonth = Calendar.DECEMBER;
                    newYear = year;
                    isDateChanged = false;
                }
            } else {
                newYear = year;
            }
        }

        // The day is 1 after parsing, so setting the month cannot roll into the next one.
        calendar.set(Calendar.MONTH, newMonth);
        calendar.set(Calendar.YEAR, newYear);
        dateText = DateUtils.formatDate(calendar.getTime(), "yyyy.MM");
        view.setDateText(dateText);
        if (isDateChanged) loadPeriod(periodType, true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * TOTAL has no neighbouring range, so it falls to default and nothing happens.
     */
    public void shift(int direct) {
        switch (periodType) {
            case DAY:
                shiftDay(direct);
                break;

            case WEEK:
                shiftWeek(direct);
                break;

            case MONTH:
                shiftMonth(direct);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBundleReady(Bundle bundle) {
        String str = null;
        switch (periodType) {
            case DAY:
                str = bundle.getString("DAY_RETURN_KEY");
                break;

            case WEEK:
                String mondayStr = bundle.getString("WEEK_MONDAY_RETURN_KEY");
                String sundayStr = bundle.getString("WEEK_SUNDAY_RETURN_KEY");
                weekBean = new WeekBean(mondayStr, sundayStr);
                str = mondayStr + "-" + sundayStr;
                break;

            case MONTH:
                str = bundle.getString("MONTH_RETURN_KEY");
                break;
        }
        updateDateLabel(periodType, str);
        loadPeriod(periodType, true, false);
    }

    /**
     * Does nothing when the period is unchanged. updateDateLabel fills dateText and weekBean from
     * its argument before periodType is switched, so loadPeriod reads fresh values.
     */
    public void setPeriod(Period period) {
        if (periodType != period) {
            view.selectTab(period);
            updateDateLabel(period, null);
            periodType = period;
            loadPeriod(period, true, false);
        }
    }

    //异步回调
    @Override
    public void onSuccess(Object response, String flag) {
        super.onSuccess(response, flag);
        boolean isListEmpty=false;
        // The response's text is parsed as JSON; code 0 means success, and any other code shows
        // the server's message.
        IncomeResponseBean incomeResponseBean = new Gson().fromJson(response.toString(), IncomeResponseBean.class);
        if (incomeResponseBean == null) return;

        if(incomeResponseBean.getCode()==0){
            ResultBean result = incomeResponseBean.getResult();
            if(result==null) return;

            if(result.getOrders().size()==0) isListEmpty=true;
            // A refresh drops the earlier pages before this page is added.
            if(isRefresh)orders.clear();
            orders.addAll(result.getOrders());
            // Loads from reload with isRefresh replace the shown data; reload with a next page
            // calls handleDateOutOfRange with the emptiness flag; all other loads go to
            // appendIncomeData.
            if(isPaging){
                if(isRefresh) view.showIncomeData(result,isListEmpty);
                else view.handleDateOutOfRange(isListEmpty);
            }else {
                view.appendIncomeData(result,isListEmpty);
            }
        }
        else{
            view.showError(incomeResponseBean.getMsg());
        }


    }

    @Override
    public void onError(Throwable t, String flag) {
        super.onError(t, flag);
        // Any failure empties the list and shows no data, whatever page was asked for.
        orders.clear();
        view.showIncomeData(null,true);
        view.showError(R.string.net_error_refer);
    }


    /**
     * fromStart true restarts at page 1; false requests the next page. isPaging is true either
     * way.
     */
    public void reload(boolean fromStart){
        loadPeriod(periodType,fromStart,true);
    }

    /**
     * Date the picker should open on: DAY parses the label, WEEK uses weekBean's Monday, MONTH
     * parses "yyyy.MM" as the first of the month. Returns null if parsing fails.
     */
    public CalendarDay getPickerDay() {
        CalendarDay calendarDay = null;
        String target;
        try{
            target=view.getDateText();
            String pattern="yyyy.MM.dd";
            switch (periodType){
                case WEEK:
                    target=weekBean.getMonday();
                    break;
                case MONTH:
                    pattern="yyyy.MM";
                    break;
            }
            calendarDay=CalendarDay.from(new SimpleDateFormat(pattern).parse(target));
        }catch(ParseException e){
            e.printStackTrace();
        }
        return calendarDay;
    }



    /**
     * Sets dateText (and weekBean for WEEK) to the period containing today. TOTAL spans from the
     * stored "CorpCreateTime" timestamp to today.
     */
    public void initDateForPeriod(Period period) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date today = new Date();
        switch (period) {
            case DAY:
                dateText = sdf.format(today);
                break;
            case WEEK:
                weekBean = WeekCalculator.getWeekOf(sdf.format(today),"yyyy.MM.dd");
                dateText = weekBean.getMonday() + "-" + weekBean.getSunday();
                break;
            case MONTH:
                SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy.MM");
                dateText = monthSdf.format(today);
                break;
            case TOTAL:
                String start = SpUtils.getString("CorpCreateTime");
                dateText = DateUtils.formatTimestamp(start, "yyyy.MM.dd") + "-" + sdf.format(today);
                break;
        }
    }

     /**
      * TOTAL has no picker.
      */
     public void openPicker() {
        if(periodType != Period.TOTAL)
            view.showPicker(periodType);
    }


    /**
     * Returns the same list instance this presenter clears and fills.
     */
    public List<OrdersBean> getOrders(){
        return orders;
    }
}
