/*
 * Display callbacks for the bank card screen, implemented by MyBankCardActivity: the loaded card
 * fields one at a time, the saved province and city with their codes, the province list and a city
 * list for the pickers, the save outcome, and error and warning texts.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.bean.AearBean;
import com.lanmetia.hime.business.bean.ResponseMyBankCardBean;

import java.util.ArrayList;

public interface BankCardView {
    void showBankCard(ResponseMyBankCardBean.ResultBean resultBean);

    void showAccountName(String accountName);

    void showProvince(String provinceName,String provinceCode);

    void showCity(String cityName,String cityCode,ArrayList<AearBean.CityBean> cityList);

    void showProvinces(ArrayList<AearBean> provinceList);
    void onSaveResult(boolean result);

    void showBankName(String bankName);

    void showBranchName(String branchName);

    void showCardNumber(String cardNumber);
    void showError(String errorInfo);
    void showWarning(String warning);
}
