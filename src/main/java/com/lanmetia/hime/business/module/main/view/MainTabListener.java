/*
 * Handles tab selection for MainActivity: switches the pager, sets the verification fragment's
 * title for the chosen tab and refreshes page data. It reads the corp values that LoginPresenter
 * saved and the titles array of the activity.
 */
package com.lanmetia.hime.business.module.main.view;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.util.SpUtils;

class MainTabListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The verification page is refreshed on every selection, whichever tab is chosen.
        activity.verificationFragment.refreshData();
        // Passing false jumps straight to the page without the scroll animation.
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
        // Only the first tab, and only when a corp name is saved, shows that name: CropStatus 1
        // shows it plain, 2 adds the suffix, and other values leave the title unchanged. Any other
        // case shows the title for that position; for example, tab 2 shows the third entry of
        // titles.
        if (tab.getPosition() == 0 && !TextUtils.isEmpty(SpUtils.getString("CorpName"))) {
            if (SpUtils.getInt("CropStatus") == 1) {
                activity.showCorpName(SpUtils.getString("CorpName"));
            } else if (SpUtils.getInt("CropStatus") == 2) {
                activity.showCorpName(SpUtils.getString("CorpName") + "(已下架)");
            }
        } else {
            activity.showCorpName(activity.titles[tab.getPosition()]);
        }
        if (tab.getPosition() == 1) {
            activity.meFragment.refreshInfo();
        }
        MainActivity.tabLayout.setBackgroundColor(activity.getResources().getColor(R.color.translate));

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
