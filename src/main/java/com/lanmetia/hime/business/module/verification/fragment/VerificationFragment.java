/*
 * Fragment for the check-number screen. The on-screen keyboard reports a typed number through
 * onQuery, and OrderInfoPresenter looks it up. The presenter answers through the OrderInfoView
 * methods: a found order opens ConfrimActivity, and network or order errors appear in the error
 * text. The title can arrive before the view exists, so it is kept in a field and applied in
 * initView.
 */
package com.lanmetia.hime.business.module.verification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseFragment;
import com.lanmetia.hime.business.bean.ResponseOrdInfoBean;
import com.lanmetia.hime.business.module.verification.presenter.OrderInfoPresenter;
import com.lanmetia.hime.business.module.verification.view.ConfrimActivity;
import com.lanmetia.hime.business.weight.InputKeyBoardView;

/**
 * 验证页: the check number typed on the keyboard is looked up, and a found order opens
 * ConfrimActivity.
 */
public class VerificationFragment extends BaseFragment implements OrderInfoView, InputKeyBoardView.OnQueryListener {

    /**
     * Set only by newInstance; showOrderInfo starts ConfrimActivity from it.
     */
    private Activity activity;

    /**
     * Made with the fragment, since refreshData may run before the view exists.
     */
    private OrderInfoPresenter presenter = new OrderInfoPresenter(this);

    private TextView titleText;

    private TextView errorText;

    private String title;

    public static VerificationFragment newInstance(Bundle args, Activity activity) {
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Asks the server for the bank card, which stores the bank_card flag.
     */
    public void refreshData() {
        presenter.requestBankCard();
    }

    /**
     * Stores the title first, so a call made before initView is not lost; initView applies the
     * stored value.
     */
    public void showTitle(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification, container, false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_back).setVisibility(View.GONE);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        // Applies a title that showTitle may have stored earlier; if none was given, it is null.
        titleText.setText(title);
        errorText = (TextView) view.findViewById(R.id.verification_error_tv);
        ((InputKeyBoardView) view.findViewById(R.id.verification_keyboard)).setOnQueryListener(this);
    }

    @Override
    public void onQuery(String checkno) {
        // The old message is cleared before the new lookup, so an earlier error does not stay
        // visible next to a new result. errorText is set here because the listener is only
        // registered in initView.
        errorText.setText("");
        presenter.loadOrderInfo(checkno);
    }

    @Override
    public void showNetworkError(String msg) {
        errorText.setText(msg);
    }

    @Override
    public void showOrderError(String msg) {
        errorText.setText(msg);
    }

    @Override
    public void showOrderInfo(ResponseOrdInfoBean.ResultBean result) {
        // Each order field goes into its own extra, and the key names must match what
        // ConfrimActivity reads, including "check_on" for the check number.
        Intent intent = new Intent(activity, ConfrimActivity.class);
        intent.putExtra("order_id", result.getOrder_id());
        intent.putExtra("item_name", result.getItem_name());
        intent.putExtra("total_price", result.getTotal_price());
        // The status goes in as an int extra, so the receiver must read it with getIntExtra.
        intent.putExtra("check_on", result.getCheckno());
        intent.putExtra("status", result.getStatus());
        activity.startActivity(intent);
    }
}
