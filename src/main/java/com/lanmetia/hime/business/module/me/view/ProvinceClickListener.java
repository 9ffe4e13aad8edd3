/*
 * Handles a tap in the province list: shows the name, stores the id in provinceCode and resets the
 * city label to "城市", so fillBean and isFormComplete treat the city as unset. It then closes the
 * province list through switchPicker and loads that province's cities into the city list.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.bean.AearBean;
import com.lanmetia.hime.business.module.me.adapter.AreaAdapter;

import java.util.ArrayList;

class ProvinceClickListener implements AreaAdapter.OnAreaClickListener {
    private final MyBankCardActivity activity;
    ProvinceClickListener(MyBankCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAreaClick(AearBean aearBean) {

        activity.provinceText.setText(aearBean.getProvince_name());
        activity.cityText.setText("城市");
        activity.provinceCode = aearBean.getProvince_id();
        activity.switchPicker(activity.provinceRecycler,activity.cityRecycler);
        ArrayList<AearBean.CityBean> data = aearBean.getCity();
        activity.showCityList(data);
    }
}
