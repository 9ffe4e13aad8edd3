/*
 * Asks the server for the latest version and tells the view only when that version is newer than
 * the installed build. checkVersion sends the request, and the network layer calls back onSuccess
 * or onFailure.
 */
package com.lanmetia.hime.business.module.main.presenter;

import com.google.gson.Gson;
import com.lanmetia.hime.business.base.BaseApplication;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.CheckUpdateResponseBean;
import com.lanmetia.hime.business.module.main.view.VersionView;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.data.remote.RequestBodyFactory;

public class VersionPresenter extends BaseRequestPresenter {
    private VersionView view;

    public VersionPresenter(VersionView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object t, String value) {
        super.onSuccess(t, value);
        Gson jsonParser = new Gson();
        // onSuccess does not check the tag, so every response delivered here is parsed as a
        // version response.
        CheckUpdateResponseBean responseBean = jsonParser.fromJson(t.toString(), CheckUpdateResponseBean.class);
        if(responseBean != null) {
            if(responseBean.getCode() == 0 && responseBean.getResult() != null) {
                // Example: with installed version 3 and server version 4, the update dialog opens;
                // an equal or lower server version does nothing.
                if(BaseApplication.getVersionCode() < responseBean.getResult().getVersion()) {
                    view.onVersionAvailable(responseBean.getResult());
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable th, String value) {
        // Failures are not reported, and the app simply goes on without an update prompt.
        super.onFailure(th, value);

    }

    public void checkVersion() {
        call = ApiFactory.execute(RequestBodyFactory.versionCall(requestBean), this, "/shopapi/version");
    }
}
