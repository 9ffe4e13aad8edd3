package com.lanmetia.hime.business.module.me.presenter;

import com.lanmetia.hime.business.api.loader.AreaLoadCallback;

/**
 * Forwards the loaded area text to BankCardPresenter.parseAreas; start and error events are
 * ignored.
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

    }

}
