/*
 * Steps the tab strip one title forward with an animated scroll; at the last title it does
 * nothing, e.g. with 3 titles index 2 stays 2.
 */
package com.lanmetia.hime.business.weight;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final HorizontalScrollTabLayout tabLayout;

    NextClickListener(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }


    @Override
    public void onClick(View v) {
        if (tabLayout.currentIndex + 1 < tabLayout.titles.size()) {
            tabLayout.currentIndex++;
            tabLayout.selectTab(tabLayout.currentIndex, true);
        }
    }
}
