/*
 * Contract that the income presenter drives and IncomeFragment implements: fresh and appended
 * data, tab and date-label updates, pickers, loading, errors, and the out-of-range signal that
 * stops paging.
 */
package com.lanmetia.hime.business.module.income.fragment;

import com.lanmetia.hime.business.bean.IncomeResponseBean;
import com.lanmetia.hime.business.module.income.presenter.IncomePresenter;

public interface IncomeView
{

    void showIncomeData(IncomeResponseBean.ResultBean body, boolean isEmpty);

    void selectTab(IncomePresenter.Period currentPeriod);

    void showError(int msgId);

    void appendIncomeData(IncomeResponseBean.ResultBean body, boolean empty);

    void showPicker(IncomePresenter.Period currentPeriod);

    void setDateText(String dateTextContent);

    void showError(String error);

    void showLoading();

    String getDateText();

    void handleDateOutOfRange(boolean isOutOfRange);
}
