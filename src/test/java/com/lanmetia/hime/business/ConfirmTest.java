/*
 * Tests the order confirmation screen, reached by querying a check number from the main screen as
 * shop01. open waits until the card flag is 1, queries through VerificationTest.query, waits for
 * the started activity and follows it into ConfrimActivity. The tests then check its texts, its
 * status icon and the order status on the server.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.verification.view.ConfrimActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ConfirmTest extends ServerTestBase {

    private ConfrimActivity open(String checkno) throws Exception {
        signIn("shop01", "shop1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SpUtils.getInt("bank_card") == 1);
        VerificationTest.query(main, checkno);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, ConfrimActivity.class);
    }

    private static String text(ConfrimActivity confirm, int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    private static int icon(ConfrimActivity confirm) {
        // Compares the resource id the drawable was created from, which tells R.mipmap.yes from
        // R.mipmap.no.
        return shadowOf(((ImageView) confirm.findViewById(R.id.iv_item_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void usableOrderConfirmsOnceThenServerRefuses() throws Exception {
        ConfrimActivity confirm = open("10010007");
        assertEquals("双人SPA", text(confirm, R.id.tv_item_name));
        assertEquals("金额：388.00元", text(confirm, R.id.tv_item_price));
        assertEquals("状态：改期待使用", text(confirm, R.id.tv_item_state));
        assertEquals("确认使用", text(confirm, R.id.tv_button));
        assertEquals(R.mipmap.yes, icon(confirm));
        confirm.findViewById(R.id.tv_button).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("验证完成", ShadowToast.getTextOfLatestToast());
        // Confirming moves the server's order at index 6 of the shop's list to status 3.
        assertEquals(3, server.state.orders.get("悦来客栈").get(6).status);

        Intent same = confirm.getIntent();
        // A second screen built from the same intent can still press confirm; the server refuses
        // the now-used order with a toast, and the screen stays open.
        ConfrimActivity again = Robolectric.buildActivity(ConfrimActivity.class, same).setup().get();
        again.findViewById(R.id.tv_button).performClick();
        waitFor(() -> "该订单当前状态不可验证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void otherStatusCannotConfirm() throws Exception {
        ConfrimActivity confirm = open("10010001");
        assertEquals("状态：已使用", text(confirm, R.id.tv_item_state));
        assertEquals("无法使用", text(confirm, R.id.tv_button));
        assertEquals(R.mipmap.no, icon(confirm));
        // For an order in any other status the button gets no click listener at all.
        assertFalse(confirm.findViewById(R.id.tv_button).hasOnClickListeners());
        confirm.findViewById(R.id.rl_left).performClick();
        assertTrue(confirm.isFinishing());
    }
}
