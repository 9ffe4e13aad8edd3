package com.lanmetia.hime.business.data;

import com.lanmetia.hime.business.bean.BaseBean;

import d.s;

/**
 * The shop server's calls. Each takes the request envelope and returns an unsent request handle for
 * ApiFactory to send; getIncome's handle is a net.RequestCall, the others are d.f_2.
 */
public interface ApiService {
    s login(BaseBean bean);

    s version(BaseBean bean);

    s getBankCard(BaseBean bean);

    s bankcard(BaseBean bean);

    s editBankcard(BaseBean bean);

    s resetPwd(BaseBean bean);

    s feedback(BaseBean bean);

    s logout(BaseBean bean);

    s getOrderInfo(BaseBean bean);

    s confirmOrder(BaseBean bean);

    s getIncome(BaseBean bean);
}
