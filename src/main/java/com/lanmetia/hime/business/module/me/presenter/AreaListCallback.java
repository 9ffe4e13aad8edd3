package com.lanmetia.hime.business.module.me.presenter;

import com.lanmetia.hime.business.api.loader.AreaLoadCallback;
import com.lanmetia.hime.business.weight.ToastUtil;

/**
 * Forwards the loaded area text to BankCardPresenter.parseAreas; a failed load is shown, and the
 * start event is ignored.
 */
class AreaListCallback implements AreaLoadCallback {

    final BankCardPresenter presenter;

    AreaListCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        presenter.parseAreas(response);
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showToast("操作失败！");
    }

}
