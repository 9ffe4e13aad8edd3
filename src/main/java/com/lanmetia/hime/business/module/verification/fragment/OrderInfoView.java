/*
 * Callbacks a presenter uses to report an order lookup: a network failure message, a server error
 * message, or the order details.
 */
package com.lanmetia.hime.business.module.verification.fragment;

import com.lanmetia.hime.business.bean.ResponseOrdInfoBean;

public interface OrderInfoView {
    public void showNetworkError(String msg);

    public void showOrderError(String msg);

    public void showOrderInfo(ResponseOrdInfoBean.ResultBean result);
}
