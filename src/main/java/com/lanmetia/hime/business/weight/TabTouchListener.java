/*
 * Forwards each touch the tab strip itself receives to its ViewPager and returns the pager's
 * result, so swipes on the strip move the pages.
 */
package com.lanmetia.hime.business.weight;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {

    final HorizontalScrollTabLayout tabLayout;

    TabTouchListener(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return tabLayout.viewPager.dispatchTouchEvent(event);
    }
}
