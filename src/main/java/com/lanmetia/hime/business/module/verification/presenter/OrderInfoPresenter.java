/*
 * Loads order details and the merchant's bank card record, both through ApiFactory with this
 * presenter as the callback. loadOrderInfo and requestBankCard each add a token-bearing bean to
 * the inherited paramList and build a tag string ending in their endpoint path. onSuccess tells
 * the replies apart by whether url contains the bankcard path or the orderInfo path. Order replies
 * go to the OrderInfoView, while bank card replies only update the stored bank_card flag. Any
 * request error is shown on the view as a network error.
 */
package com.lanmetia.hime.business.module.verification.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.MyBankCardBean;
import com.lanmetia.hime.business.bean.RequestVerificationBean;
import com.lanmetia.hime.business.bean.ResponseMyBankCardBean;
import com.lanmetia.hime.business.bean.ResponseOrdInfoBean;
import com.lanmetia.hime.business.module.verification.fragment.OrderInfoView;
import com.lanmetia.hime.business.util.SpUtils;


public class OrderInfoPresenter extends BaseRequestPresenter {
    public OrderInfoView view;


    public OrderInfoPresenter(OrderInfoView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(Object result, String url) {
        super.onSuccess(result, url);
        Gson json = new Gson();
        if (url.contains("/shopapi/bankcard")) {//查询银行卡
            ResponseMyBankCardBean bankcardBean = json.fromJson(result.toString(), ResponseMyBankCardBean.class);
            // The boolean returned by isBankCardComplete is discarded here. The only effect of a
            // bank card reply is the saved flag.
            isBankCardComplete(bankcardBean.getResult());
        }
        if (url.contains("/shopapi/orderInfo")) {//查询订单详情
            ResponseOrdInfoBean ordInfoBean = json.fromJson(result.toString(), ResponseOrdInfoBean.class);
            // A null reply shows nothing. Code "0" with a null result also shows nothing, and any
            // other code passes the server msg to showOrderError.
            if (ordInfoBean != null) {
                if (TextUtils.equals(ordInfoBean.getCode(), "0")) { //请求成功
                    if (ordInfoBean.getResult() != null) {
                        view.showOrderInfo(ordInfoBean.getResult());
                    }
                } else {
                    view.showOrderError(ordInfoBean.getMsg());
                }
            }
        }
    }

    public void loadOrderInfo(String checkno) {
        RequestVerificationBean bean = new RequestVerificationBean();
        bean.setToken(SpUtils.getString("UserToken"));
        bean.setCheckno(checkno);
        paramList.add(bean);
        requestBean.setParams(paramList);
        // The tag is the bean's toString plus /shopapi/orderInfo, which is the path onSuccess
        // checks for to take the order branch.
        call = ApiFactory.request(api.getOrderInfo(requestBean), this, bean.toString() + "/shopapi/orderInfo", false);
    }

    @Override
    public void onError(Throwable e, String url) {
        super.onError(e, url);
        // Both requests share this handler, so a failed bank card lookup is also shown to the view
        // as a network error.
        view.showNetworkError("网络异常");
    }

    /**
     * 判断银行卡信息是否完整，并保存结果
     */
    public boolean isBankCardComplete(ResponseMyBankCardBean.ResultBean result) {
        // Stores 1 under bank_card only when result is non-null and account_name, account_bank,
        // account_no, branck_bank, province and city are all non-empty. TextUtils.isEmpty treats
        // both null and "" as empty. For example, a record with an empty city stores 0 and returns
        // false.
        if (result != null) {
            if (TextUtils.isEmpty(result.getAccount_name())
                    || TextUtils.isEmpty(result.getAccount_bank())
                    || TextUtils.isEmpty(result.getAccount_no())
                    || TextUtils.isEmpty(result.getBranck_bank())
                    || TextUtils.isEmpty(result.getProvince())
                    || TextUtils.isEmpty(result.getCity())
            ) {
                SpUtils.putValue("bank_card", 0);
                return false;
            } else {
                SpUtils.putValue("bank_card", 1);
                return true;
            }
        } else {
            // A missing result counts as incomplete, so the flag is reset to 0 rather than keeping
            // a value from an earlier check.
            SpUtils.putValue("bank_card", 0);
            return false;
        }
    }

    public void requestBankCard() {
        MyBankCardBean bean = new MyBankCardBean();
        bean.setToken(SpUtils.getString("UserToken"));
        paramList.add(bean);
        requestBean.setParams(paramList);
        // The tag ends with /shopapi/bankcard, the path onSuccess checks for to pass the reply to
        // isBankCardComplete.
        call = ApiFactory.request(api.getBankCard(requestBean), this, bean.toString() + "/shopapi/bankcard", true);
    }
}
