/*
 * Handles a tap in the city list: writes the city name into cityText and its id into cityCode. It
 * then calls switchPicker with the city list first, which closes that list because it is showing.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.bean.AearBean;
import com.lanmetia.hime.business.module.me.adapter.CityAdapter;

class CityClickListener implements CityAdapter.OnCityClickListener {
    private final MyBankCardActivity activity;
    CityClickListener(MyBankCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCityClick(AearBean.CityBean bean) {
        activity.cityText.setText(bean.getCity_name());
        activity.cityCode = bean.getCity_id();
        activity.switchPicker(activity.cityRecycler,activity.provinceRecycler);
    }
}
