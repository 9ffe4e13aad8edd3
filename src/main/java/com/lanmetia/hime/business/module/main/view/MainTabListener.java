package com.lanmetia.hime.business.module.main.view;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.util.SpUtils;

class MainTabListener implements TabLayout.a_2 {

    final MainActivity activity;

    MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.d_2 tab) {
        activity.verificationFragment.refreshData();
        activity.viewPager.a(tab.c(), false);
        if (tab.c() == 0 && !TextUtils.isEmpty(SpUtils.getString("CorpName"))) {
            if (SpUtils.getInt("CropStatus") == 1) {
                activity.showCorpName(SpUtils.getString("CorpName"));
            } else if (SpUtils.getInt("CropStatus") == 2) {
                activity.showCorpName(SpUtils.getString("CorpName") + "(已下架)");
            }
        } else {
            activity.showCorpName(activity.titles[tab.c()]);
        }
        if (tab.c() == 1) {
            activity.meFragment.refreshInfo();
        }
        MainActivity.tabLayout.setBackgroundColor(activity.getResources().getColor(R.color.translate));

    }

    @Override
    public void b(TabLayout.d_2 tab) {

    }

    @Override
    public void c(TabLayout.d_2 tab) {

    }
}
