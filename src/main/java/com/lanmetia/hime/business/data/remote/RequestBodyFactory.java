/*
 * Thin helpers that fetch the shared ApiService and return its unsent login or version call.
 */
package com.lanmetia.hime.business.data.remote;

import com.lanmetia.hime.business.bean.BaseBean;

import okhttp3.Call;

/**
 * Builds the login and version calls for ApiFactory.execute.
 */
public class RequestBodyFactory {
    public static Call loginCall(BaseBean bean) {
        return ApiFactory.getApi().login(bean);
    }

    public static Call versionCall(BaseBean bean) {
        return ApiFactory.getApi().version(bean);
    }
}
