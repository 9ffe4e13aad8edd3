/*
 * Sends a password change for the logged-in user and reports the outcome to a PasswordChangeView.
 * changePassword pairs the stored token with the password run through PasswordEncoder.encode. The
 * reply arrives in onSuccess or onFailure, which run the base class handling and then call
 * onChangeSuccess or onChangeFailed.
 */
package com.lanmetia.hime.business.module.me.presenter;

import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.RequestChangePwdBean;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.module.me.view.PasswordChangeView;
import com.lanmetia.hime.business.util.PasswordEncoder;
import com.lanmetia.hime.business.util.SpUtils;


public class ChangePwdPresenter extends BaseRequestPresenter {

    private PasswordChangeView view;

    public ChangePwdPresenter(PasswordChangeView view) {
        this.view = view;
    }


    @Override
    public void onSuccess(Object response, String url) {
        super.onSuccess(response, url);
        view.onChangeSuccess();
    }


    /**
     * 修改密码
     */
    public void changePassword(String password) {

        RequestChangePwdBean requestChangePwdBean = new RequestChangePwdBean();
        requestChangePwdBean.setToken(SpUtils.getString("UserToken"));
        // Only the encoded form is placed in the request; the plain password is not stored in the
        // bean.
        requestChangePwdBean.setPassword(PasswordEncoder.encode(password));

        paramList.add(requestChangePwdBean);
        requestBean.setParams(paramList);
        ApiFactory.request(api.resetPwd(requestBean), this, requestChangePwdBean.toString() + "/shopapi/resetPwd");
    }

    @Override
    public void onFailure(Throwable t, String url) {
        super.onFailure(t, url);
        view.onChangeFailed();
    }
}
