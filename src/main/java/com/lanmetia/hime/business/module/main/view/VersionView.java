/*
 * Callback that VersionPresenter uses to hand the details of a newer version to MainActivity.
 */
package com.lanmetia.hime.business.module.main.view;

import com.lanmetia.hime.business.bean.CheckUpdateResponseBean;

public interface VersionView {
    void onVersionAvailable(CheckUpdateResponseBean.ResultBean resultData);
}
