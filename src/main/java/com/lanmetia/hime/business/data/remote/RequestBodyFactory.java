package com.lanmetia.hime.business.data.remote;

import com.lanmetia.hime.business.bean.BaseBean;

import d.f_2;

/**
 * Builds the login and version calls for ApiFactory.execute.
 */
public class RequestBodyFactory {
    public static f_2 g(BaseBean bean) {
        return (f_2) ApiFactory.getApi().login(bean);
    }

    public static f_2 k(BaseBean bean) {
        return (f_2) ApiFactory.getApi().version(bean);
    }
}
