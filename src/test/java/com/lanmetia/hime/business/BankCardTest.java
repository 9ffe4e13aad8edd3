/*
 * Robolectric tests of the bank card screen against the test server. Each test signs in, opens
 * MyBankCardActivity, fills or picks fields and saves through the title bar's right button, then
 * reads both the screen and the card the server stored. The helpers read and type text by view id,
 * click and then settle, and drive the province and city pickers by tapping a row by its name.
 * shop01 starts with a saved card; shop02 starts with an incomplete one.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.me.view.MyBankCardActivity;
import com.lanmetia.hime.business.util.SpUtils;
import com.lanmetia.hime.business.weight.LimitEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class BankCardTest extends ServerTestBase {

    private MyBankCardActivity card;

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) card.findViewById(id)).setText(text);
    }

    /**
     * settle runs after each click so that later asserts see what the click caused.
     */
    private void click(int id) throws Exception {
        card.findViewById(id).performClick();
        settle();
    }

    /** Opens the picker and taps the row with that name; returns the names it listed. */
    private String pick(int picker, int list, String name) throws Exception {
        // The list must be showing after the tap and hidden once a row is chosen; the name passed
        // in must be one of the rows.
        click(picker);
        ViewGroup rows = card.findViewById(list);
        assertTrue(rows.isShown());
        StringBuilder names = new StringBuilder();
        TextView chosen = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_item_area);
            names.append(row.getText()).append(' ');
            if (row.getText().toString().equals(name)) chosen = row;
        }
        chosen.performClick();
        settle();
        assertFalse(rows.isShown());
        return names.toString().trim();
    }

    /**
     * The card number field filling is taken as the sign that the card has loaded from the server.
     */
    private void open(String account, String password) throws Exception {
        signIn(account, password);
        card = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        waitFor(() -> !text(R.id.edit_card_number).isEmpty());
    }

    private Map<String, String> serverCard(int account) {
        // The index is the account's position on the server: the tests use 0 for shop01 and 1 for
        // shop02.
        return server.state.accounts.get(account).card;
    }

    private void back() {
        // Sends a full press, down then up, as a hardware back key does.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void cardFillsFormAndPickersChangeArea() throws Exception {
        MainActivity main = MeTest.openMeTab(this, "shop01", "shop1234");
        main.findViewById(R.id.me_bankcard_tv).performClick();
        card = follow(main, MyBankCardActivity.class);
        // Here the screen is reached from the Me tab, and the city label filling marks the load as
        // done.
        waitFor(() -> text(R.id.tv_city).equals("深圳"));
        assertEquals("悦来客栈|6222020200001234567|中国工商银行|深圳科技园支行|广东", text(R.id.edit_name) + "|"
                + text(R.id.edit_card_number) + "|" + text(R.id.edit_bank) + "|" + text(R.id.edit_kaika) + "|" + text(R.id.tv_province));
        // Picking a province lists all 34 names and resets the city to its "城市" placeholder.
        assertEquals(34, pick(R.id.rl_province, R.id.rv_province, "浙江").split(" ").length);
        assertEquals("城市", text(R.id.tv_city));
        // The city list then holds only the three cities of the chosen province.
        assertEquals("杭州市 宁波市 温州市", pick(R.id.rl_city, R.id.rv_city, "宁波市"));
        assertEquals("浙江 宁波市", text(R.id.tv_province) + " " + text(R.id.tv_city));
        click(R.id.rl_right);
        waitFor(card::isFinishing);
        // Saving sends codes for the chosen names rather than the names: 330000 and 330200.
        assertEquals("330000 330200", serverCard(0).get("province") + " " + serverCard(0).get("city"));
    }

    @Test
    public void inputFiltersDropUnmatchedText() throws Exception {
        open("shop01", "shop1234");
        // Each row holds a field's id name, a text its filter refuses whole and a text it keeps
        // unchanged; the branch field, for example, refuses "A 1" but keeps "A1支行".
        String[][] cases = {{"edit_name", "Li", "李四"}, {"edit_bank", "招商-银行", "招商银行CMB"}, {"edit_kaika", "A 1", "A1支行"}};
        for (String[] c : cases) {
            LimitEditText input = card.findViewById(card.getResources().getIdentifier(c[0], "id", card.getPackageName()));
            input.setText("");
            // commitText goes through the input connection, so the text reaches the field as typed
            // input.
            input.onCreateInputConnection(new EditorInfo()).commitText(c[1], 1);
            assertEquals("", input.getText().toString());
            input.onCreateInputConnection(new EditorInfo()).commitText(c[2], 1);
            assertEquals(c[2], input.getText().toString());
        }
    }

    @Test
    public void saveOnlyWhenCompleteAndChanged() throws Exception {
        open("shop02", "shop5678");
        // bank_card is 0 before the first complete save and 1 after it.
        assertEquals(0, SpUtils.getInt("bank_card"));
        click(R.id.rl_right);
        // With the branch, province and city still empty, the save is refused with this toast.
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_kaika, "西湖支行");
        pick(R.id.rl_province, R.id.rv_province, "浙江");
        pick(R.id.rl_city, R.id.rv_city, "杭州市");
        click(R.id.rl_right);
        waitFor(card::isFinishing);
        assertEquals(1, SpUtils.getInt("bank_card"));
        assertEquals("西湖支行 330000 330100", serverCard(1).get("branch_bank") + " " + serverCard(1).get("province") + " " + serverCard(1).get("city"));
        card = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // The reloaded screen shows the stored city as "杭州", without the 市 that the picker row
        // had.
        waitFor(() -> text(R.id.tv_city).equals("杭州"));
        click(R.id.rl_right);
        // Saving a card that hasn't changed is refused with a toast.
        assertEquals("没有修改信息", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_kaika, "滨江支行");
        // With the server stopped the save fails with a toast, and the screen stays open for
        // another try.
        server.stop();
        click(R.id.rl_right);
        waitFor(() -> "操作失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
    }

    @Test
    public void backAsksToSaveOnlyAfterEdits() throws Exception {
        open("shop01", "shop1234");
        // With nothing edited, back closes the screen at once.
        back();
        assertTrue(card.isFinishing());
        card = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        waitFor(() -> text(R.id.edit_kaika).equals("深圳科技园支行"));
        type(R.id.edit_kaika, "南山支行");
        back();
        assertFalse(card.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the screen without saving; the next opening still shows the
        // old branch.
        dialog.findViewById(R.id.negativeButton).performClick();
        assertTrue(card.isFinishing());
        card = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        waitFor(() -> text(R.id.edit_kaika).equals("深圳科技园支行"));
        type(R.id.edit_kaika, "南山支行");
        back();
        // The positive button saves first and closes afterwards, which the server's new branch
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(card::isFinishing);
        assertEquals("南山支行", serverCard(0).get("branch_bank"));
    }
}
