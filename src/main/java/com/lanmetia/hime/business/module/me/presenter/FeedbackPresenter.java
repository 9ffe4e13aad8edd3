/*
 * Submits the user's feedback text together with the stored token, then tells a FeedbackView
 * whether the request succeeded or failed. submitFeedback builds the request and keeps the call
 * handle. The reply comes back through onSuccess or onFailure, and each runs the base handling
 * before notifying the view.
 */
package com.lanmetia.hime.business.module.me.presenter;

import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.RequestFeedbackBean;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.module.me.view.FeedbackView;
import com.lanmetia.hime.business.util.SpUtils;


public class FeedbackPresenter extends BaseRequestPresenter {

    private FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object response, String url) {
        super.onSuccess(response, url);
        view.onFeedbackSuccess();
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String details) {
        RequestFeedbackBean requestFeedbackBean = new RequestFeedbackBean();
        requestFeedbackBean.setToken(SpUtils.getString("UserToken"));
        requestFeedbackBean.setContetn(details);

        paramList.add(requestFeedbackBean);
        requestBean.setParams(paramList);
        // The tag ends in the endpoint path, matching the pattern the other presenters here use.
        call = ApiFactory.request(api.feedback(requestBean), this, requestFeedbackBean.toString() + "/shopapi/feedback");
    }

    @Override
    public void onFailure(Throwable t, String url) {
        super.onFailure(t, url);
        view.onFeedbackFailed();
    }
}
