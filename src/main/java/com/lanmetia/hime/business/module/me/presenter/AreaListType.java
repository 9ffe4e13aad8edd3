/*
 * Gson TypeToken whose getType() yields List<AearBean>, so parseAreas can deserialize the province
 * list together with its element type.
 */
package com.lanmetia.hime.business.module.me.presenter;

import com.google.gson.reflect.TypeToken;
import com.lanmetia.hime.business.bean.AearBean;

import java.util.List;

class AreaListType extends TypeToken<List<AearBean>> {

    final BankCardPresenter presenter;

    AreaListType(BankCardPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
