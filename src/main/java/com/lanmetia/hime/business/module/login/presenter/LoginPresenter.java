/*
 * Checks the typed account and password, sends a login request with the encoded password, and on a
 * matching response stores the session values that LaunchHandler and MainActivity read later.
 * attemptLogin is the entry point: validateInput reports the first failing rule through the view,
 * and only a pair that passes every rule reaches sendLoginRequest. The network layer calls back
 * onSuccess or onFailure with the tag that was given to ApiFactory.execute, and onSuccess uses
 * that tag to recognise the login response.
 */
package com.lanmetia.hime.business.module.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.UserLoginRequestBean;
import com.lanmetia.hime.business.bean.UserLoginResponseBean;
import com.lanmetia.hime.business.module.login.view.LoginView;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.data.remote.RequestBodyFactory;
import com.lanmetia.hime.business.util.PasswordEncoder;
import com.lanmetia.hime.business.util.SpUtils;
import com.lanmetia.hime.business.util.ValidateUtil;

public class LoginPresenter extends BaseRequestPresenter{

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * The checks run in a fixed order and only the first failure is shown: empty account, then
     * empty password, then invalid characters or password format, then length. For example, a
     * five-character password that passes the ValidateUtil checks gets the 6-16 length message.
     * Returns false after showing the error and true when nothing failed.
     */
    private boolean validateInput(String userName, String password) {
        String errorText = null;

        int passwordLen = password.length();

        if (TextUtils.isEmpty(userName)) {
            errorText = "账号不能为空";
        } else {
            if (TextUtils.isEmpty(password)) {
                errorText = "密码不能为空";
            } else {
                //账号验证
                if (ValidateUtil.containsInvalidChars(userName) || ValidateUtil.isInvalidPassword(password) || ValidateUtil.containsInvalidChars(password)) {
                    errorText = "请输入正确格式账号";
                } else {
                    //密码验证
                    if (passwordLen < 6 || passwordLen > 16) {
                        errorText = "请输入6-16位正确格式密码";
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(errorText)) {
            view.showError(errorText);

            return false;
        }

        return true;
    }

    private void sendLoginRequest(String userName, String password) {
        // The loading indicator is shown before the request goes out.
        view.showLoading();
        UserLoginRequestBean login = new UserLoginRequestBean();
        login.setAccount(userName);
        // Only the encoded password is put into the request bean.
        login.setPassword(PasswordEncoder.encode(password));

        // The login bean goes into the inherited paramList and requestBean, which
        // RequestBodyFactory.loginCall turns into the request body.
        paramList.add(login);
        requestBean.setParams(paramList);
        // the tag ends with the login path, which onSuccess matches on
        call = ApiFactory.execute(RequestBodyFactory.loginCall(requestBean), this, login.toString() + "/shopapi/login");
    }

    @Override
    public void onSuccess(Object t, String value) {
        super.onSuccess(t, value);
        Gson jsonParser = new Gson();
        // Only responses whose tag contains the login path are parsed as login results; other tags
        // are ignored here.
        if(value.contains("/shopapi/login")) {
            UserLoginResponseBean responseBean = jsonParser.fromJson(t.toString(), UserLoginResponseBean.class);
            if (responseBean != null) {
                // Code 0 means success, and any other code shows the server's message. A code 0
                // response with a null result writes nothing and calls no view method.
                if(responseBean.getCode() == 0) {
                    if(responseBean.getResult() != null) {
                        // These keys are read back elsewhere: UserToken by LaunchHandler to choose
                        // between the login and main screens, and CorpName and CropStatus by
                        // MainActivity and MainTabListener to build the title.
                        UserLoginResponseBean.ResultBean resultData =  responseBean.getResult();
                        ///记录用户token
                        SpUtils.putValue("UserToken",resultData.getToken());
                        ///公司Name
                        SpUtils.putValue("CorpName",resultData.getCorp());
                        ///公司status 是否下架
                        SpUtils.putValue("CropStatus",resultData.getStatus());
                        ///公司create_time
                        SpUtils.putValue("CorpCreateTime",resultData.getCreate_time());
                        // Called only after all four values are written, so the next screen reads
                        // the new session.
                        view.onLoginSuccess();
                    }
                } else {
                    view.showError(responseBean.getMsg());
                }
            }

        }

    }

    /*发送请求*/
    public void attemptLogin(String username, String password) {
        if (validateInput(username, password)) {
            sendLoginRequest(username, password);
        }
    }

    @Override
    public void onFailure(Throwable th, String value) {
        super.onFailure(th, value);
        // Every network failure shows the same fixed message, whatever the throwable is.
        view.showError("网络异常");

    }
}
