/*
 * One method per server endpoint. Each takes the envelope bean and returns a call that has not
 * been sent yet; ApiFactory.request sends it.
 */
package com.lanmetia.hime.business.data;

import com.lanmetia.hime.business.bean.BaseBean;

import okhttp3.Call;

/**
 * The shop server's calls. Each takes the request envelope and returns an unsent OkHttp call for
 * ApiFactory to send.
 */
public interface ApiService {
    Call login(BaseBean bean);

    Call version(BaseBean bean);

    /**
     * Both getBankCard and bankcard post to the same "bankcard" path in RemoteApi; they differ
     * only in name.
     */
    Call getBankCard(BaseBean bean);

    Call bankcard(BaseBean bean);

    Call editBankcard(BaseBean bean);

    Call resetPwd(BaseBean bean);

    Call feedback(BaseBean bean);

    Call logout(BaseBean bean);

    Call getOrderInfo(BaseBean bean);

    Call confirmOrder(BaseBean bean);

    Call getIncome(BaseBean bean);
}
