/*
 * RequestCallback base for presenters that holds a request bean, a raw parameter list, the API
 * service from ApiFactory and the current OkHttp call. The callback methods share the same
 * cleanup. Success and error clear the parameters, dismiss the loading dialog and cancel the call,
 * and success also checks the response for an expired token. Failure is routed to onError, while
 * completion and onDestroy cancel the call.
 */
package com.lanmetia.hime.business.base;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.data.ApiService;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.data.remote.RequestCallback;
import com.lanmetia.hime.business.bean.BaseBean;
import com.lanmetia.hime.business.util.ProgressDialogUtils;

import okhttp3.Call;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequestPresenter implements RequestCallback {
    protected BaseBean requestBean;
    protected ArrayList paramList;
    protected ApiService api;
    protected Call call = null;


    public BaseRequestPresenter() {
        // The fields are still null when the constructor runs, so this creates a fresh BaseBean
        // and an empty list.
        if (requestBean == null) {
            requestBean = new BaseBean();
        } else {
            requestBean.setParams(null);
        }
        if (paramList == null) {
            paramList = new ArrayList();
        } else {
            paramList.clear();
        }
        api = ApiFactory.getApi();
    }

    // 返回码211表示token失效，退出登录
    private void checkTokenExpired(Object data) {
        try {
            if (data != null) {
                // Parses data.toString() as JSON. A body such as {"code":211} logs the user out
                // and shows the timeout toast, while a body with no code key throws JSONException,
                // which is printed and ignored.
                JSONObject obj = new JSONObject(data.toString());
                int code = obj.getInt("code");
                if (code == 211) {
                    BaseApplication.getInstance().logout();
                    BaseApplication.getInstance().showToast(R.string.change_pwd_token_timeout);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void clearParams() {
        if (paramList != null) {
            paramList.clear();
        }
    }

    private void hideLoading() {
        ProgressDialogUtils.dismissLoading();
    }

    private void cancelCall() {
        // Does nothing when no call has been stored or it is already cancelled.
        if (call == null || call.isCanceled()) {

        } else {
            call.cancel();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Throwable t, String url) {
        onError(t, url);
    }

    public void onDestroy() {
        cancelCall();
    }

    @Override
    public void onComplete() {
        hideLoading();
        cancelCall();
    }

    @Override
    public void onSuccess(Object data, String url) {
        clearParams();
        hideLoading();
        checkTokenExpired(data);
        cancelCall();
    }

    @Override
    public void onError(Throwable t, String url) {
        clearParams();
        hideLoading();
        cancelCall();
    }
}
