/*
 * Click handler for one province row: it forwards its captured bean to the adapter's current
 * listener and does nothing while none is set.
 */
package com.lanmetia.hime.business.module.me.adapter;

import android.view.View;

import com.lanmetia.hime.business.bean.AearBean;

class AreaClickListener implements View.OnClickListener {

    final AreaAdapter adapter;
    final AearBean bean;

    AreaClickListener(AreaAdapter adapter, AearBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAreaClick(bean);
        }
    }
}
