/*
 * Template fragment that splits view setup into two abstract steps. onCreateView delegates to
 * createView, and onViewCreated, after the superclass call, hands that same view and the saved
 * state to initView.
 */
package com.lanmetia.hime.business.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * function：Fragment父类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 初始化view
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化监听; the view is in the activity's hierarchy by then.
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has returned, so initView works on the view that createView
        // built.
        initView(view, savedInstanceState);
    }
}
