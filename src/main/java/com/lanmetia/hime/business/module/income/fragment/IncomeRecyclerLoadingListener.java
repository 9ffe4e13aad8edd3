/*
 * Connects the list's gestures to the presenter: pull-to-refresh calls reload(true), and scrolling
 * to the end calls reload(false).
 */
package com.lanmetia.hime.business.module.income.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class IncomeRecyclerLoadingListener implements XRecyclerView.LoadingListener {
    final IncomeFragment fragment;

    IncomeRecyclerLoadingListener(IncomeFragment incomeFragment) {
        this.fragment = incomeFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.presenter.reload(true);
    }

    @Override
    public void onLoadMore() {
        this.fragment.presenter.reload(false);
    }
}
