/*
 * Drives IncomePresenter directly through a stub IncomeView that keeps only the date label and the
 * last error id. Each test picks a period and date the way the pickers do, by setPeriod and a
 * Bundle passed to onBundleReady. It then calls shift, 0 to go back and 1 to go forward, and
 * checks the new label and whether the move was refused with the out-of-range message. The upper
 * bounds are computed from today, so the tests hold in any month.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.lanmetia.hime.business.bean.IncomeResponseBean;
import com.lanmetia.hime.business.module.income.fragment.IncomeView;
import com.lanmetia.hime.business.module.income.presenter.IncomePresenter;
import com.lanmetia.hime.business.module.income.presenter.IncomePresenter.Period;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The arrows' range rules: nothing before 2016.01.01, nothing past the current month. */
public class IncomeRangeTest extends ServerTestBase {
    /**
     * The message id the presenter reports through showError(int) when it refuses a shift.
     */
    private static final int OUT = R.string.income_date_outofrange;
    private String label;
    private int error;
    private IncomePresenter presenter;

    @Before
    public void setUp() throws Exception {
        signIn("shop01", "shop1234");
        presenter = new IncomePresenter(new IncomeView() {
            public void showIncomeData(IncomeResponseBean.ResultBean body, boolean isEmpty) {}
            public void selectTab(Period period) {}
            // Only the int overload is recorded; the view's other calls are ignored.
            public void showError(int msgId) { error = msgId; }
            public void appendIncomeData(IncomeResponseBean.ResultBean body, boolean empty) {}
            public void showPicker(Period period) {}
            public void setDateText(String text) { label = text; }
            public void showError(String err) {}
            public void showLoading() {}
            // Returns the stored label, so a presenter that reads the current date from the view
            // sees what it last set there.
            public String getDateText() { return label; }
            public void handleDateOutOfRange(boolean out) {}
        });
    }

    /** Picks as the dialogs do, then shifts and checks the label and whether it was refused. */
    private void pick(Period period, String... keyValues) {
        presenter.setPeriod(period);
        Bundle bundle = new Bundle();
        // keyValues alternate key and value, two entries per Bundle string.
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        presenter.onBundleReady(bundle);
    }

    private void shift(int direct, String expected, int expectedError) {
        // Reset before each shift, so a refusal counts only when this shift raised it.
        error = 0;
        presenter.shift(direct);
        assertEquals(expected, label);
        assertEquals(expectedError, error);
    }

    private static String day(Calendar c, int addDays, String pattern) {
        // Works on a clone, so the caller's calendar stays as it was.
        Calendar d = (Calendar) c.clone();
        d.add(Calendar.DATE, addDays);
        return new SimpleDateFormat(pattern).format(d.getTime());
    }

    private static Calendar lastDayOfThisMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c;
    }

    @Test
    public void dayStopsAt2016AndAtEndOfThisMonth() {
        pick(Period.DAY, "DAY_RETURN_KEY", "2016.01.02");
        // A refused shift leaves the label where it was; the second step back stays on the first
        // allowed day.
        shift(0, "2016.01.01", 0);
        shift(0, "2016.01.01", OUT);
        Calendar last = lastDayOfThisMonth();
        // Starting the day before this month's last day, one step forward is allowed and the next
        // refused, even while the last day still lies ahead of today.
        pick(Period.DAY, "DAY_RETURN_KEY", day(last, -1, "yyyy.MM.dd"));
        shift(1, day(last, 0, "yyyy.MM.dd"), 0);
        shift(1, day(last, 0, "yyyy.MM.dd"), OUT);
    }

    @Test
    public void weekClipsFirstWeekOf2016AndStopsAtThisMonth() {
        pick(Period.WEEK, "WEEK_MONDAY_RETURN_KEY", "2016.01.04", "WEEK_SUNDAY_RETURN_KEY", "2016.01.10");
        // The week before the first allowed Monday is clipped to start on the first allowed day,
        // three days long, and one step forward brings back a full Monday-to-Sunday week.
        shift(0, "2016.01.01-2016.01.03", 0);
        shift(0, "2016.01.01-2016.01.03", OUT);
        shift(1, "2016.01.04-2016.01.10", 0);
        Calendar last = lastDayOfThisMonth();
        Calendar monday = (Calendar) last.clone();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so (dow + 5) % 7 counts the days
        // since Monday: Monday 2 gives 0, Sunday 1 gives 6, Saturday 7 gives 5.
        monday.add(Calendar.DATE, -((last.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        pick(Period.WEEK, "WEEK_MONDAY_RETURN_KEY", day(monday, -7, "yyyy.MM.dd"),
                "WEEK_SUNDAY_RETURN_KEY", day(monday, -1, "yyyy.MM.dd"));
        String lastWeek = day(monday, 0, "yyyy.MM.dd") + "-" + day(monday, 6, "yyyy.MM.dd");
        // The week holding this month's last day is shown whole, even when its Sunday falls in the
        // next month, and it is the last week allowed.
        shift(1, lastWeek, 0);
        shift(1, lastWeek, OUT);
    }

    @Test
    public void monthCrossesYearsAndStopsAtJanuary2016AndThisMonth() {
        pick(Period.MONTH, "MONTH_RETURN_KEY", "2017.01");
        // Going back from January gives December of the year before, and going forward returns, so
        // the year rolls over both ways.
        shift(0, "2016.12", 0);
        shift(1, "2017.01", 0);
        pick(Period.MONTH, "MONTH_RETURN_KEY", "2016.02");
        shift(0, "2016.01", 0);
        shift(0, "2016.01", OUT);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DAY_OF_MONTH, 1);
        // One day before the first of this month formats as last month.
        pick(Period.MONTH, "MONTH_RETURN_KEY", day(now, -1, "yyyy.MM"));
        shift(1, day(now, 0, "yyyy.MM"), 0);
        shift(1, day(now, 0, "yyyy.MM"), OUT);
    }
}
