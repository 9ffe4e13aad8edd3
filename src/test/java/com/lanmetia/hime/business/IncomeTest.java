/*
 * Robolectric tests of the main screen's income tab, run as shop01 against the test server's seed.
 * Each test opens MainActivity and waits for the loading dialog to close. It then clicks period
 * tabs, arrows and pickers, or drags the list, and checks the header's total, order count and rank
 * and the rows listed. Times are epoch seconds formatted in the default zone, and the activity is
 * taken down after each test.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lanmetia.hime.business.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import shopserver.ShopServer;

/** The income tab of the main screen against the seed: shop01's used orders fall on known days of 2024. */
public class IncomeTest extends ServerTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewGroup list;

    @Before
    public void openIncome() throws Exception {
        signIn("shop01", "shop1234");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        loaded();
        main = controller.get();
        list = main.findViewById(R.id.income_rcv);
    }

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy, so it is gone before the next test
        // builds another.
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for the loading dialog that a period or date load shows to close on the reply. */
    private static void loaded() throws InterruptedException {
        // Keeps waiting while the newest dialog is a showing ProgressDialog; with no dialog at
        // all, or with a newest dialog of another kind such as a picker, it returns at once.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    private void click(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        loaded();
    }

    /** Money, order count, rank and the rows' texts (child 0 is the refresh row, 1 the header, the last the footer). */
    private void assertShown(String money, int count, String rank, String... rows) {
        assertEquals(money, text(R.id.income_head_total_tv));
        assertEquals(String.valueOf(count), text(R.id.income_head_income_info_ordernum));
        assertEquals(rank, text(R.id.income_head_income_info_rank));
        // The list holds a refresh row at 0, a header at 1 and a footer last, so order rows are
        // children 2 through count minus 2, and there are count minus 3 of them.
        assertEquals(rows.length, list.getChildCount() - 3);
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i + 2);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.income_order_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.income_order_time)).getText() + " "
                    + ((TextView) row.findViewById(R.id.income_order_price)).getText());
        }
    }

    private static String at(long seconds, String pattern) {
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** Steps a picker's year (or month) tab back by its left side area, as a tap there does. */
    private static void stepBack(Dialog dialog, int tabId, int steps) {
        // Called with the current year minus 2024 as the number of steps, it brings the tab to the
        // seed's year.
        for (int i = 0; i < steps; i++) dialog.findViewById(tabId).findViewWithTag(16).performClick();
    }

    private Dialog openPicker() {
        main.findViewById(R.id.income_head_data_tv).performClick();
        // Idling the main looper lets the dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Sends 30 moves 16 ms apart at x = 100, going from fromY to toY, then an up; the tests
        // drag down to pull a refresh and up to reach the list's bottom.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 31 * 16, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Builds an order in USED status with the given time; its checkno is "9" followed by the id.
     */
    private static ShopServer.Order order(long id, String name, String price, long time) {
        ShopServer.Order order = new ShopServer.Order();
        order.order_id = id;
        order.checkno = "9" + id;
        order.item_name = name;
        order.total_price = price;
        order.status = ShopServer.USED;
        order.consume_time = time;
        return order;
    }

    @Test
    public void tabsSetDefaultLabelsAndTotalHidesArrows() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        Calendar monday = Calendar.getInstance();
        // Moves back to this week's Monday with the days-since-Monday formula (DAY_OF_WEEK + 5) %
        // 7, then adds 6 days to reach Sunday.
        monday.add(Calendar.DATE, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        String week = day.format(monday.getTime()) + "-";
        monday.add(Calendar.DATE, 6);
        assertEquals(week + day.format(monday.getTime()), text(R.id.income_head_data_tv));
        // The selected tab is disabled, so the week tab, which is selected on opening, ignores
        // further clicks.
        assertFalse(main.findViewById(R.id.income_head_week_tab).isEnabled());

        main.findViewById(R.id.income_head_day_tab).performClick();
        // A tab click shows the ProgressDialog at once; loaded then waits for it to close.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        loaded();
        assertEquals(day.format(new Date()), text(R.id.income_head_data_tv));
        assertFalse(main.findViewById(R.id.income_head_day_tab).isEnabled());
        assertTrue(main.findViewById(R.id.income_head_week_tab).isEnabled());
        click(R.id.income_head_month_tab);
        assertEquals(new SimpleDateFormat("yyyy.MM").format(new Date()), text(R.id.income_head_data_tv));

        click(R.id.income_head_total_tab);
        // The total range starts on a fixed day and ends today, and both arrows are hidden in this
        // mode.
        assertEquals(at(1704168000, "yyyy.MM.dd") + "-" + day.format(new Date()), text(R.id.income_head_data_tv));
        assertEquals(View.GONE, main.findViewById(R.id.income_head_arrow_left_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.income_head_arrow_right_btn).getVisibility());
        // Rows come newest first; 888.00 + 60.00 + 75.00 + 98.50 + 468.00 + 128.00 = 1717.50 over
        // 6 orders, ranked 1.
        assertShown("1717.50", 6, "1", "年夜饭套餐 " + at(1735617600, "yyyy.MM.dd HH:mm") + " +888.00",
                "亲子乐园门票 " + at(1712721600, "yyyy.MM.dd HH:mm") + " +60.00",
                "温泉门票 " + at(1710907200, "yyyy.MM.dd HH:mm") + " +75.00",
                "单人自助晚餐 " + at(1709697600, "yyyy.MM.dd HH:mm") + " +98.50",
                "豪华大床房一晚 " + at(1709533800, "yyyy.MM.dd HH:mm") + " +468.00",
                "双人下午茶套餐 " + at(1709524800, "yyyy.MM.dd HH:mm") + " +128.00");
        click(R.id.income_head_week_tab);
        assertEquals(View.VISIBLE, main.findViewById(R.id.income_head_arrow_left_btn).getVisibility());
    }

    @Test
    public void dayPickerLoadsThatDayAndArrowsMoveToAnEmptyDay() throws Exception {
        click(R.id.income_head_day_tab);
        Dialog picker = openPicker();
        stepBack(picker, R.id.income_daydialog_year_tab, Calendar.getInstance().get(Calendar.YEAR) - 2024);
        picker.findViewById(R.id.month_tab).findViewWithTag(1).performClick();
        picker.findViewById(R.id.month_tab).findViewWithTag(1).performClick();
        // dayCell skips hidden cells, so only the visible "4" is found.
        CheckedTextView fourth = dayCell(picker.findViewById(R.id.calendarView), "4");
        // Dark on the dialog's white, not the white text of the dialog theme.
        assertTrue(Color.luminance(fourth.getCurrentTextColor()) < 0.5f);
        fourth.performClick();
        loaded();
        assertFalse(picker.isShowing());
        assertEquals("2024.03.04", text(R.id.income_head_data_tv));
        // Only that day's two orders count: 468.00 + 128.00 = 596.00.
        assertShown("596.00", 2, "1", "豪华大床房一晚 " + at(1709533800, "yyyy.MM.dd HH:mm") + " +468.00",
                "双人下午茶套餐 " + at(1709524800, "yyyy.MM.dd HH:mm") + " +128.00");
        assertEquals(View.GONE, main.findViewById(R.id.income_head_income_empty_ll).getVisibility());

        click(R.id.income_head_arrow_right_btn);
        assertEquals("2024.03.05", text(R.id.income_head_data_tv));
        // An empty day shows the empty layout and hides the total text, yet the header still reads
        // 0.00, 0 orders and rank 2.
        assertEquals(View.VISIBLE, main.findViewById(R.id.income_head_income_empty_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.income_head_total_empty_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.income_head_total_tv).getVisibility());
        assertShown("0.00", 0, "2");
    }

    private static CheckedTextView dayCell(View view, String day) {
        if (view instanceof CheckedTextView && day.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (CheckedTextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckedTextView cell = dayCell(((ViewGroup) view).getChildAt(i), day);
            if (cell != null) return cell;
        }
        return null;
    }

    @Test
    public void weekPickerLoadsThatWeekAndArrowGoesBack() throws Exception {
        Dialog picker = openPicker();
        stepBack(picker, R.id.income_weekdialog_year_tab, Calendar.getInstance().get(Calendar.YEAR) - 2024);
        picker.findViewById(R.id.month_tab).findViewWithTag(1).performClick();
        picker.findViewById(R.id.month_tab).findViewWithTag(1).performClick();
        ViewGroup weeks = picker.findViewById(R.id.income_weekdailog_rv);
        // The month's first week row starts in the month before; child 1 is the week after it.
        assertEquals("02.26-03.03", ((TextView) weeks.getChildAt(0)).getText().toString());
        weeks.getChildAt(1).performClick();
        loaded();
        assertEquals("2024.03.04-2024.03.10", text(R.id.income_head_data_tv));
        // The week's three orders: 98.50 + 468.00 + 128.00 = 694.50, ranked 2.
        assertShown("694.50", 3, "2", "单人自助晚餐 " + at(1709697600, "yyyy.MM.dd HH:mm") + " +98.50",
                "豪华大床房一晚 " + at(1709533800, "yyyy.MM.dd HH:mm") + " +468.00",
                "双人下午茶套餐 " + at(1709524800, "yyyy.MM.dd HH:mm") + " +128.00");
        click(R.id.income_head_arrow_left_btn);
        assertEquals("2024.02.26-2024.03.03", text(R.id.income_head_data_tv));
        // The week before has no orders and shows rank 1.
        assertShown("0.00", 0, "1");
    }

    @Test
    public void monthPickerLoadsThatMonthAndArrowsStopAtThisMonth() throws Exception {
        click(R.id.income_head_month_tab);
        String thisMonth = text(R.id.income_head_data_tv);
        click(R.id.income_head_arrow_right_btn);
        // On the current month the forward arrow is refused with the out-of-range toast, and the
        // label stays.
        assertEquals(main.getString(R.string.income_date_outofrange), ShadowToast.getTextOfLatestToast());
        assertEquals(thisMonth, text(R.id.income_head_data_tv));

        Dialog picker = openPicker();
        stepBack(picker, R.id.income_monthdialog_year_tab, Calendar.getInstance().get(Calendar.YEAR) - 2024);
        ((ViewGroup) picker.findViewById(R.id.grid)).getChildAt(2).performClick();
        loaded();
        assertEquals("2024.03", text(R.id.income_head_data_tv));
        // 75.00 + 98.50 + 468.00 + 128.00 = 769.50 over 4 orders.
        assertEquals("769.50", text(R.id.income_head_total_tv));
        assertEquals("4", text(R.id.income_head_income_info_ordernum));
        assertEquals("2", text(R.id.income_head_income_info_rank));
        click(R.id.income_head_arrow_right_btn);
        assertEquals("2024.04", text(R.id.income_head_data_tv));
        assertShown("60.00", 1, "1", "亲子乐园门票 " + at(1712721600, "yyyy.MM.dd HH:mm") + " +60.00");
    }

    @Test
    public void pullDownReloadsAndRankAboveFiftyShowsMark() throws Exception {
        click(R.id.income_head_total_tab);
        // Adds a newer 2.00 order for shop01 and 51 other shops with 5000.00 each. shop01's
        // 1719.50 then trails all 51 of them, so the rank reads ">50".
        server.state.orders.get("悦来客栈").add(order(7000, "新单", "2.00", 1735700000L));
        for (int i = 0; i < 51; i++) server.state.orders.put("corp" + i, List.of(order(8000 + i, "x", "5000.00", 1735700000L)));
        drag(list, 10, 300);
        // The refresh row's height drops back to 0 when the reload ends.
        waitFor(() -> list.getChildAt(0).getLayoutParams().height == 0);
        assertEquals("1719.50", text(R.id.income_head_total_tv));
        assertEquals("7", text(R.id.income_head_income_info_ordernum));
        assertEquals(">50", text(R.id.income_head_income_info_rank));
        // The new order has the latest time, so it comes first, at child 2.
        assertEquals("新单", ((TextView) list.getChildAt(2).findViewById(R.id.income_order_name)).getText().toString());
    }

    @Test
    public void refreshedRowShowsNoNameOfTheRowBefore() throws Exception {
        click(R.id.income_head_total_tab);
        // A row with an empty name must show empty, not the name of the row shown there before.
        server.state.orders.get("悦来客栈").add(order(7000, "", "2.00", 1735700000L));
        drag(list, 10, 300);
        waitFor(() -> list.getChildAt(0).getLayoutParams().height == 0);
        assertEquals("", ((TextView) list.getChildAt(2).findViewById(R.id.income_order_name)).getText().toString());
    }

    @Test
    public void dragToBottomLoadsTheNextPage() throws Exception {
        // 25 extra orders, all older than the seed's, bring shop01 to 31; the first page shows 20
        // rows.
        for (int i = 0; i < 25; i++) server.state.orders.get("悦来客栈").add(order(7000 + i, "加单" + i, "1.00", 1700000000L + i));
        click(R.id.income_head_total_tab);
        assertEquals("31", text(R.id.income_head_income_info_ordernum));
        assertEquals(20, list.getChildCount() - 3);
        drag(list, 300, -3000);
        // 31 rows plus the 3 fixed children make 34, and child 32 is the 31st row: the oldest,
        // "加单0".
        waitFor(() -> list.getChildCount() == 34);
        assertEquals("加单0", ((TextView) list.getChildAt(32).findViewById(R.id.income_order_name)).getText().toString());
        drag(list, 300, -3000);
        // A further drag finds no more pages and shows the out-of-range toast, leaving 31 rows.
        waitFor(() -> main.getString(R.string.income_date_outofrange).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(31, list.getChildCount() - 3);
    }

    @Test
    public void networkFailureShowsEmptyAndToast() throws Exception {
        server.stop();
        click(R.id.income_head_total_tab);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped the header falls back to zeros with rank "0", and the empty
        // layout shows.
        assertShown("0.00", 0, "0");
        assertEquals(View.VISIBLE, main.findViewById(R.id.income_head_income_empty_ll).getVisibility());
    }
}
