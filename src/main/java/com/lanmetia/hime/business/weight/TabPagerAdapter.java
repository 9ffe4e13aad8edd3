package com.lanmetia.hime.business.weight;

import android.support.v4.view.ag;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the label views in tabViews, each serving as its own key.
 */
class TabPagerAdapter extends ag {

    final HorizontalScrollTabLayout tabLayout;

    TabPagerAdapter(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public int a(Object object) {
        return super.a(object);
    }

    @Override
    public int b() {
        return tabLayout.tabViews.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // A view can have only one parent, so the removing method below must run before the same
        // view is added again.
        container.addView(tabLayout.tabViews.get(position));
        return tabLayout.tabViews.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }
}
