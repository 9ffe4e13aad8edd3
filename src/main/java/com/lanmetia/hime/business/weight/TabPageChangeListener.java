/*
 * Keeps the tab strip in step with its ViewPager: a newly selected page becomes currentIndex, is
 * highlighted and is reported to the strip's OnItemSelectedListener if one is set.
 */
package com.lanmetia.hime.business.weight;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final HorizontalScrollTabLayout tabLayout;

    TabPageChangeListener(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, the edge glows obtained by reflection are finished and shrunk to zero
        // size, hiding the overscroll glow; this is skipped when the reflection failed.
        if (tabLayout.leftEdge != null && tabLayout.rightEdge != null) {
            tabLayout.leftEdge.finish();
            tabLayout.rightEdge.finish();
            tabLayout.leftEdge.setSize(0, 0);
            tabLayout.rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.currentIndex = position;
        tabLayout.setTextState(position);

        if (tabLayout.listener != null) {
            tabLayout.listener.onItemSelected(position);
        }
    }

}
