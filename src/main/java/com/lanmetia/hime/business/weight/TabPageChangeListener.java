package com.lanmetia.hime.business.weight;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab layout's index and label styles in step with the pager and notifies its listener.
 */
class TabPageChangeListener implements ViewPager.f {

    final HorizontalScrollTabLayout tabLayout;

    TabPageChangeListener(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every call; skipped when either edge object was not found by reflection.
        if (tabLayout.leftEdge != null && tabLayout.rightEdge != null) {
            tabLayout.leftEdge.b();
            tabLayout.rightEdge.b();
            tabLayout.leftEdge.a(0, 0);
            tabLayout.rightEdge.a(0, 0);
        }
    }

    @Override
    public void b(int position) {
        // currentIndex is updated first so the side buttons step from the page reached by swiping.
        tabLayout.currentIndex = position;
        tabLayout.setTextState(position);

        if (tabLayout.listener != null) {
            tabLayout.listener.onItemSelected(position);
        }
    }

}
