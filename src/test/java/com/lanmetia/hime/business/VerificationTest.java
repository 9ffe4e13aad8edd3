/*
 * Tests the verification keyboard on the main screen. A number the server knows opens the confirm
 * screen with the order's extras, while an unknown number and a stopped server each show their
 * message in the error view. query is the shared driver: it empties the input with the delete key,
 * taps digit keys by their label, then presses query.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.verification.view.ConfrimActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VerificationTest extends ServerTestBase {

    /** Types the digits on the keyboard, clearing what was there, and taps query. */
    static void query(Activity main, String digits) throws InterruptedException {
        ViewGroup keys = main.findViewById(R.id.keyboard_keys);
        // Deletes one character per click and settles after each click, until the input is empty.
        while (((TextView) main.findViewById(R.id.keyboard_input_tv)).length() > 0) {
            main.findViewById(R.id.keyboard_delete_btn).performClick();
            settle();
        }
        for (char c : digits.toCharArray()) {
            // Every child of the key grid is cast to TextView, and each key whose label equals the
            // digit is clicked, so the grid is scanned once per digit.
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = (TextView) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(c))) key.performClick();
            }
        }
        // Confirms that every digit matched a key before the query is sent.
        assertEquals(digits, ((TextView) main.findViewById(R.id.keyboard_input_tv)).getText().toString());
        main.findViewById(R.id.keyboard_query_btn).performClick();
    }

    @Test
    public void foundOrderOpensConfirmWithItsExtras() throws Exception {
        signIn("shop01", "shop1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored bank_card flag reaching 1 for shop01 shows that the main screen's startup
        // replies have arrived before the query.
        waitFor(() -> SpUtils.getInt("bank_card") == 1);
        query(main, "10010006");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfrimActivity.class.getName(), next.getComponent().getClassName());
        // The order id and the typed number are separate extras: 1006 against 10010006.
        assertEquals("1006", next.getStringExtra("order_id"));
        assertEquals("周末景观房一晚", next.getStringExtra("item_name"));
        assertEquals("520.00", next.getStringExtra("total_price"));
        assertEquals("10010006", next.getStringExtra("check_on"));
        assertEquals(2, next.getIntExtra("status", -1));
    }

    @Test
    public void unknownNumberAndServerDownShowTheirMessages() throws Exception {
        signIn("shop02", "shop5678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // shop02 stores 0 here, and the number that shop01 found is unknown for this account.
        waitFor(() -> SpUtils.getInt("bank_card") == 0);
        TextView error = main.findViewById(R.id.verification_error_tv);
        query(main, "10010006");
        waitFor(() -> error.length() > 0);
        assertEquals("订单不存在", error.getText().toString());
        // settle lets the failed query finish before the server stops.
        settle();
        server.stop();
        query(main, "30010002");
        waitFor(() -> "网络异常".contentEquals(error.getText()));
        // Neither failure starts a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
