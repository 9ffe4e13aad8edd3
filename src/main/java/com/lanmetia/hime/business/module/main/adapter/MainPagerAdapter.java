package com.lanmetia.hime.business.module.main.adapter;

import android.support.v4.b.ad;
import android.support.v4.b.o;
import android.support.v4.b.v;

import java.util.List;

public class MainPagerAdapter extends ad{

    private List<o> fragments = null;
    private String[] titles;

    public MainPagerAdapter(v fm, List<o> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public o a(int position) {
        return position < fragments.size() ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return titles != null && titles.length > 0 ? titles[position] : null;
    }


}
