/*
 * Sends an order confirmation request and routes the reply to a ConfirmView. confirmOrder builds
 * the request from the stored user token, check number and order id, and hands it to ApiFactory
 * with this presenter as the callback. onSuccess parses the JSON reply, and onError reports a
 * failure as a toast.
 */
package com.lanmetia.hime.business.module.verification.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.RequestConfrimBean;
import com.lanmetia.hime.business.bean.ResponseConfrimBean;
import com.lanmetia.hime.business.module.verification.view.ConfirmView;
import com.lanmetia.hime.business.util.SpUtils;


public class OrderConfirmPresenter extends BaseRequestPresenter {
    private ConfirmView view;

    public OrderConfirmPresenter(ConfirmView view) {
        this.view = view;
    }


    @Override
    public void onSuccess(Object result, String url) {
        super.onSuccess(result, url);
        Gson json = new Gson();
        ResponseConfrimBean confirmBean = json.fromJson(result.toString(), ResponseConfrimBean.class);
        // Only a code of "0" counts as confirmed. Any other code, including a null one, shows the
        // server's msg as a toast instead.
        if (TextUtils.equals(confirmBean.getCode(), "0")) {//确认成功
            view.onConfirmSuccess();
        } else {
            view.showToast(confirmBean.getMsg());
        }
    }

    /**
     * checkNo is sent in the checkno field together with the stored user token.
     */
    public void confirmOrder(String orderId, String checkNo) {
        RequestConfrimBean bean = new RequestConfrimBean();
        bean.setToken(SpUtils.getString("UserToken"));
        bean.setCheckno(checkNo);
        bean.setOrder_id(orderId);
        // The bean is appended to the inherited paramList, and that list becomes the params of the
        // inherited requestBean.
        paramList.add(bean);
        requestBean.setParams(paramList);
        // The tag string ends with the endpoint path. The handlers in this class receive a url
        // argument but do not branch on it.
        call = ApiFactory.request(api.confirmOrder(requestBean), this, bean.toString() + "/shopapi/confirmOrder");
    }
    @Override
    public void onError(Throwable e, String url) {
        super.onError(e, url);
        view.showToast("网络异常");
    }
}
