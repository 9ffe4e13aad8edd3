/*
 * Checks the main screen after a stored sign-in: the three bottom tabs with their text and icons,
 * page switching through the tabs, and a title that follows both the selected page and the corp
 * status. It also checks that a second main screen builds its own income page and that two back
 * presses close to each other exit. The title helper reads the title inside the verification page.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetia.hime.business.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends ServerTestBase {

    @Test
    public void tabsSwitchPagesAndTitleFollows() throws Exception {
        signIn("shop02", "shop5678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the startup requests answer before the title is read, since nothing visible
        // marks their arrival.
        settle();
        TabLayout tabs = main.findViewById(R.id.tab_main_bottom);
        ViewPager pager = main.findViewById(R.id.vp_main_content);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"验证", "收入", "我的"};
        int[] icons = {R.drawable.tab_verification_selector, R.drawable.tab_income_selector, R.drawable.tab_me_selector};
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tv_main_tab_txt)).getText().toString());
            ImageView icon = tab.findViewById(R.id.iv_main_tab_img);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Only the first tab starts out selected.
            assertEquals(i == 0, tab.isSelected());
        }
        assertEquals("云上茶舍(已下架)", title(main));

        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The pager has scrolled exactly one page width, so page 1 is fully in view with no
        // offset.
        assertTrue(pager.getScrollX() > 0 && pager.getScrollX() == pager.getWidth());
        assertTrue(tabs.getTabAt(1).getCustomView().isSelected());
        assertFalse(tabs.getTabAt(0).getCustomView().isSelected());
        assertTrue(main.findViewById(R.id.income_rcv).isShown());
        assertEquals("收入", title(main));
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        assertTrue(main.findViewById(R.id.me_logout_tv).isShown());
        ((View) tabs.getTabAt(0).getCustomView().getParent()).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("云上茶舍(已下架)", title(main));
        // Lets any replies set off by the page switches finish before teardown stops the server.
        settle();
    }

    @Test
    public void secondMainScreenHasItsOwnIncomePage() throws Exception {
        signIn("shop01", "shop1234");
        // The first main screen stays alive while the second is built, and the check below
        // confirms the second has its own income header view.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(second.findViewById(R.id.income_head_data_tv) != null);
    }

    private static String title(MainActivity main) {
        // The lookup is scoped to the page that holds the verification keyboard, because an
        // activity-wide lookup returns the first tv_title found, which could belong to another
        // page.
        View page = (View) main.findViewById(R.id.verification_keyboard).getParent();
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void activeCorpTitleAndBackTwiceWithinOneSecondFinishes() throws Exception {
        signIn("shop01", "shop1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("悦来客栈", title(main));
        // Keys other than back are not consumed.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出HiMe", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This is a real sleep, not looper time, so the exit window is measured in wall-clock
        // time. After 1.3 s the next press only shows the toast again, and the press right after
        // it finishes the screen.
        Thread.sleep(1300);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
