/*
 * Serves the strip's prebuilt title TextViews as ViewPager pages, one page per title. Each view is
 * itself the page key, so isViewFromObject is an identity check and destroyItem detaches that same
 * view.
 */
package com.lanmetia.hime.business.weight;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TabPagerAdapter extends PagerAdapter {

    final HorizontalScrollTabLayout tabLayout;

    TabPagerAdapter(HorizontalScrollTabLayout horizontalScrollTabLayout) {
        this.tabLayout = horizontalScrollTabLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited default reports every page as unchanged, so notifyDataSetChanged would not
        // recreate pages; populateTabs sets the adapter again instead.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return tabLayout.tabViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(tabLayout.tabViews.get(position));
        return tabLayout.tabViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
