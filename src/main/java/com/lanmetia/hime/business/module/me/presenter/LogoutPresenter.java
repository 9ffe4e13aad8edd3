/*
 * Logs the user out on the server and, once a reply arrives, wipes the stored session values
 * before telling the LogoutView. On failure nothing stored changes, and the view gets
 * onLogoutFailed.
 */
package com.lanmetia.hime.business.module.me.presenter;

import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.RequestLoginOutBean;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.module.me.view.LogoutView;
import com.lanmetia.hime.business.util.SpUtils;


public class LogoutPresenter extends BaseRequestPresenter {

    private LogoutView view;

    public LogoutPresenter(LogoutView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object response, String url) {
        super.onSuccess(response, url);
        // Token and company name are emptied, while CropStatus and bank_card are set to -1, a
        // value apart from the 0 and 1 that BankCardPresenter stores in bank_card.
        SpUtils.putValue("UserToken", "");
        SpUtils.putValue("CorpName", "");
        SpUtils.putValue("CropStatus", -1);
        SpUtils.putValue("bank_card", -1);
        view.onLogoutSuccess();
    }

    @Override
    public void onFailure(Throwable t, String url) {
        super.onFailure(t, url);
        view.onLogoutFailed();
    }

    public void logout() {
        RequestLoginOutBean requestLoginOutBean = new RequestLoginOutBean();
        requestLoginOutBean.setToken(SpUtils.getString("UserToken"));
        paramList.add(requestLoginOutBean);
        requestBean.setParams(paramList);
        call = ApiFactory.request(api.logout(requestBean), this, requestLoginOutBean.toString() + "/shopapi/logout");
    }
}
