/*
 * Click handler for one city row: it forwards its captured CityBean to the CityAdapter's listener,
 * read at click time, and ignores the click when no listener is set.
 */
package com.lanmetia.hime.business.module.me.adapter;

import android.view.View;

import com.lanmetia.hime.business.bean.AearBean;

class CityClickListener implements View.OnClickListener {

    final CityAdapter adapter;
    final AearBean.CityBean bean;

    CityClickListener(CityAdapter adapter, AearBean.CityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCityClick(bean);
        }
    }
}
