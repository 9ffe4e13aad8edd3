/*
 * Supplies LimitEditText with a regex that accepts only a non-empty run of characters in the
 * U+4E00–U+9FA5 range.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.weight.LimitEditText;

/**
 * 只允许输入中文
 */
class MyBankCardChineseInputFilter implements LimitEditText.RegexProvider {
    final MyBankCardActivity activity;

    MyBankCardChineseInputFilter(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getRegex() {
        return "[\u4e00-\u9fa5]+";
    }
}
