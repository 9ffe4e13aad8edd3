/*
 * Steps the tab strip one title back with an animated scroll; at index 0 the click does nothing,
 * so the index never goes negative.
 */
package com.lanmetia.hime.business.weight;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
    final HorizontalScrollTabLayout tabLayout;

    PrevClickListener(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public void onClick(View v) {
        if (tabLayout.currentIndex - 1 >= 0) {
            tabLayout.currentIndex--;
            tabLayout.selectTab(tabLayout.currentIndex, true);
        }
    }
}
