/*
 * Shows one order's name, price and status, read from the launching intent, and lets the user
 * confirm the order when its status allows it. createTopView reads the intent extras and builds
 * the title bar; createCenterView then inflates the body and binds those values, so it relies on
 * createTopView having run first. Only statuses 2 and 6 wire the action button to onClick, which
 * shows a loading dialog and hands the order id and check number to OrderConfirmPresenter. The
 * activity is passed to that presenter as its ConfirmView, and onConfirmSuccess closes the screen.
 */
package com.lanmetia.hime.business.module.verification.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;
import com.lanmetia.hime.business.constant.OrderStatus;
import com.lanmetia.hime.business.module.verification.presenter.OrderConfirmPresenter;
import com.lanmetia.hime.business.util.ProgressDialogUtils;
import com.lanmetia.hime.business.weight.ToastUtil;

/**
 * 订单验证模块
 */
public class ConfrimActivity extends BaseLayoutActivity implements View.OnClickListener, ConfirmView {

    RelativeLayout titleBarLeft;

    TextView titleView;

    TextView itemNameView;

    TextView itemPriceView;

    TextView itemStateView;

    ImageView itemStateIcon;

    TextView confirmButton;

    String orderId;

    String itemName;

    String totalPrice;

    String checkNo;

    int status;

    OrderConfirmPresenter presenter;


    /**
     * 初始化顶部
     */
    private void initTitleBar(View topView) {

        titleBarLeft = (RelativeLayout) topView.findViewById(R.id.rl_left);

        titleView = (TextView) topView.findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.confrim_title));

        titleBarLeft.setOnClickListener(this);
    }


    /**
     * 初始化中间内容
     */
    private void initContentViews(View topView) {
        itemNameView = (TextView) topView.findViewById(R.id.tv_item_name);

        itemPriceView = (TextView) topView.findViewById(R.id.tv_item_price);

        itemStateView = (TextView) topView.findViewById(R.id.tv_item_state);

        itemStateIcon = (ImageView) topView.findViewById(R.id.iv_item_state);

        confirmButton = (TextView) topView.findViewById(R.id.tv_button);

    }

    /**
     * 绑定商品数据
     */
    private void bindItemData() {
        itemNameView.setText(itemName);
        // The price string from the intent is inserted as-is into the confrim_price format
        // resource; no numeric parsing happens here.
        itemPriceView.setText(String.format(getResources().getString(R.string.confrim_price), totalPrice));
        // The status label comes from the OrderStatus map, keyed by the same int that selects the
        // button style below.
        itemStateView.setText(String.format(getResources().getString(R.string.confrim_state), OrderStatus.getStatusMap().get(status)));

        updateActionButton();
    }


    /**
     * 更新控制按钮显示
     */
    private void updateActionButton() {
        // Statuses 2 and 6 get the yes icon and a clickable button. The other listed statuses get
        // the no icon and a button with no click listener, so tapping it does nothing. A value
        // outside every case leaves the layout's default look as it is.
        switch (status) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                itemStateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.no));
                confirmButton.setTextColor(getResources().getColor(R.color.white));
                confirmButton.setText(getResources().getString(R.string.confrim_use_error));
                confirmButton.setBackgroundResource(R.drawable.confrim_notconfrim_button);
                break;
            case 2:
            case 6:
                itemStateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.yes));
                confirmButton.setTextColor(getResources().getColor(R.color.title_color));
                confirmButton.setText(getResources().getString(R.string.confrim_use));
                confirmButton.setBackgroundResource(R.drawable.confrim_confrim_button);
                // This is the only place the confirm button gets its click listener, so the
                // R.id.tv_button branch of onClick is reachable only for statuses 2 and 6.
                confirmButton.setOnClickListener(this);
                break;
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected View createTopView() {

        presenter = new OrderConfirmPresenter(this);

        Intent intent = getIntent();

        orderId = intent.getStringExtra("order_id");

        itemName = intent.getStringExtra("item_name");

        totalPrice = intent.getStringExtra("total_price");

        checkNo = intent.getStringExtra("check_on");

        // Defaults to -1 when the extra is absent; -1 matches no case in updateActionButton.
        status = intent.getIntExtra("status", -1);

        View topView = getLayoutInflater().inflate(R.layout.title_view, null);

        initTitleBar(topView);

        return topView;
    }


    @Override
    public View createCenterView() {
        View topView = getLayoutInflater().inflate(R.layout.activity_confrim, null);

        initContentViews(topView);

        bindItemData();

        return topView;
    }

    @Override
    public void onConfirmSuccess() {

        ToastUtil.show("\u9a8c\u8bc1\u5b8c\u6210");

        // Closing after success keeps this instance from sending a second confirmation for the
        // same order.
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;

            case R.id.tv_button:
                // The loading dialog is opened here, and nothing in this class hides it.
                ProgressDialogUtils.showLoading(this);

                presenter.confirmOrder(orderId, checkNo);
                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);
    }
}
