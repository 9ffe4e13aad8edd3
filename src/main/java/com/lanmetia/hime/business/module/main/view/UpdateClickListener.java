/*
 * Starts the APK download when the update dialog's button is pressed, using the URL from the
 * version response that MainActivity passed in. An empty or missing URL starts nothing, and the
 * dialog still closes.
 */
package com.lanmetia.hime.business.module.main.view;

import android.text.TextUtils;

import com.lanmetia.hime.business.bean.CheckUpdateResponseBean;
import com.lanmetia.hime.business.util.ApkDownloadUtils;

class UpdateClickListener implements UpdateDialog.UpdateListener {

    final MainActivity activity;
    final CheckUpdateResponseBean.ResultBean bean;

    UpdateClickListener(MainActivity activity, CheckUpdateResponseBean.ResultBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        if(!TextUtils.isEmpty(bean.getDownload_url())) {
            ApkDownloadUtils.download(activity, bean.getDownload_url());
        }
    }
}
