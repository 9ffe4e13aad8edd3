/*
 * Drives the bank card edit screen: it loads the province and city list, fetches the user's saved
 * card, fills the view with the card's fields and preselects its province and city, and sends
 * edits. loadAreas goes through AreaLoader and AreaListCallback to parseAreas, which stores the
 * list in areas and passes it to the view; selectArea later reads that same list. Each request
 * carries a tag ending in its endpoint path, and onSuccess uses that tag to tell a card reply from
 * an edit reply. A complete card is recorded as 1 under the bank_card preference, and an
 * incomplete one as 0.
 */
package com.lanmetia.hime.business.module.me.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanmetia.hime.business.data.local.AreaLoader;
import com.lanmetia.hime.business.data.remote.ApiFactory;
import com.lanmetia.hime.business.base.BaseRequestPresenter;
import com.lanmetia.hime.business.bean.AearBean;
import com.lanmetia.hime.business.bean.MyBankCardBean;
import com.lanmetia.hime.business.bean.RequestChangeBankBean;
import com.lanmetia.hime.business.bean.ResponseConfrimBean;
import com.lanmetia.hime.business.bean.ResponseMyBankCardBean;
import com.lanmetia.hime.business.module.me.view.BankCardView;
import com.lanmetia.hime.business.util.SpUtils;


import java.util.ArrayList;

public class BankCardPresenter extends BaseRequestPresenter {

    private BankCardView view;
    /**
     * Empty until parseAreas runs, so a bankcard reply before it (or after a failed area load)
     * selects no province.
     */
    private ArrayList<AearBean> areas = new ArrayList<>();


    public BankCardPresenter(BankCardView view) {
        this.view = view;
    }

    /**
     * Called from AreaListCallback with the loaded text; the parsed list replaces areas and is
     * shown at once.
     */
    void parseAreas(String response) {

        Gson gson = new Gson();
        areas = gson.fromJson(response, new AreaListType(this).getType());
        view.showProvinces(areas);
    }

    /**
     * Stops at the first province whose id equals the card's province and shows it, then looks for
     * the card's city only among that province's cities. Example: with province P and city C, if P
     * holds C then both are shown; if not, only P is shown and the search still ends.
     */
    private void selectArea(ResponseMyBankCardBean.ResultBean resultBean) {

        for (int i = 0; i < areas.size(); i++) {
            AearBean aearBean = areas.get(i);
            if (TextUtils.equals(aearBean.getProvince_id(), resultBean.getProvince())) {
                view.showProvince(aearBean.getProvince_name(), aearBean.getProvince_id());

                ArrayList<AearBean.CityBean> cities = aearBean.getCity();

                for (int j = 0; j < cities.size(); j++) {
                    AearBean.CityBean cityBean = cities.get(j);
                    if (TextUtils.equals(cityBean.getCity_id(), resultBean.getCity())) {
                        // Shows city_short rather than city_name, passing the province's whole
                        // city list along with it.
                        view.showCity(cityBean.getCity_short(), cityBean.getCity_id(), cities);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * The tag ends in /shopapi/editBankcard, so onSuccess routes the reply to the save branch.
     */
    public void editBankCard(RequestChangeBankBean requestChangeBankBean) {

        paramList.add(requestChangeBankBean);
        requestBean.setParams(paramList);
        call = ApiFactory.request(api.editBankcard(requestBean), this, requestChangeBankBean.toString() + "/shopapi/editBankcard");
    }

    @Override
    public void onSuccess(Object response, String url) {
        // Base handling runs first; after that, the tag given at request time picks the branch
        // below, not the response body.
        super.onSuccess(response, url);

        if (url.contains("/shopapi/bankcard")) {
            Gson gson = new Gson();
            ResponseMyBankCardBean responseMyBankCardBean = gson.fromJson(response.toString(), ResponseMyBankCardBean.class);
            // Gson returns null for an empty body, and in that case the view is left as it was.
            if (null == responseMyBankCardBean) {
                return;
            }
            if (responseMyBankCardBean.getCode() == 0) {
                // 将：账号、账户名称、开户行、省、市、支行填写到对应的编辑栏中
                ResponseMyBankCardBean.ResultBean resultBean = responseMyBankCardBean.getResult();
                // 1. 账户名称
                view.showAccountName(resultBean.getAccount_name());
                // 2. 卡号
                view.showCardNumber(resultBean.getAccount_no());
                // 3. 支行
                view.showBranchName(resultBean.getBranck_bank());
                // 4. 开户行
                view.showBankName(resultBean.getAccount_bank());
                // 5. 选中省、市
                selectArea(resultBean);
                // 6. 绑定银行卡信息
                view.showBankCard(resultBean);
                // 7. 判断银行卡是否填写完整
                isBankInfoComplete(resultBean);
            } else {
                // A non-zero code passes a null card to the view.
                view.showBankCard(null);
            }
        }

        if (url.contains("/shopapi/editBankcard")) {
            ResponseConfrimBean responseConfrimBean = new Gson().fromJson(response.toString(), ResponseConfrimBean.class);
            // This reply's code is compared as the text "0", while the card reply's code is
            // compared as a number.
            if (TextUtils.equals(responseConfrimBean.getCode(), "0")) {
                view.showWarning("修改成功");
                view.onSaveResult(true);
            } else {
                view.onSaveResult(false);
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String url) {
        super.onFailure(t, url);
        view.showError("操作失败！");
    }


    /**
     * 判断银行卡信息完整性
     */
    public boolean isBankInfoComplete( ResponseMyBankCardBean.ResultBean resultBean) {

        // All six values must be non-empty, with null and "" both counting as empty. The 0 or 1
        // written under bank_card is what LogoutPresenter later resets to -1.
        String accountName = resultBean.getAccount_name();
        String accountBank = resultBean.getAccount_bank();
        String accountNo = resultBean.getAccount_no();
        String branckbank = resultBean.getBranck_bank();
        String province = resultBean.getProvince();
        String city = resultBean.getCity();


        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountBank)
                || TextUtils.isEmpty(accountNo) || TextUtils.isEmpty(branckbank)
                || TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {

            SpUtils.putValue("bank_card", 0);
            return false;
        } else {

            SpUtils.putValue("bank_card", 1);
            return true;
        }
    }

    /**
     * The result comes back through AreaListCallback: parseAreas on success, a toast on error.
     */
    public void loadAreas() {
        AreaLoader areaLoader = new AreaLoader();
        areaLoader.setCallback(new AreaListCallback(this));
        areaLoader.load();
    }

    public void requestBankCard() {
        MyBankCardBean cardBean = new MyBankCardBean();
        // Sends the stored UserToken; the tag ends in /shopapi/bankcard, which is the path
        // onSuccess matches.
        cardBean.setToken(SpUtils.getString("UserToken"));
        paramList.add(cardBean);
        requestBean.setParams(paramList);
        call = ApiFactory.requestWithOption(api.bankcard(requestBean), this, cardBean.toString() + "/shopapi/bankcard", true);
    }
}
