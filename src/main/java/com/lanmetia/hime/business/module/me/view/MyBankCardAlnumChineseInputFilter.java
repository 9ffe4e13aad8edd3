/*
 * Supplies LimitEditText with a regex that accepts one or more ASCII digits, ASCII letters, or
 * characters in the U+4E00–U+9FA5 range.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.weight.LimitEditText;

/**
 * 只允许输入数字和字母和中文
 */
class MyBankCardAlnumChineseInputFilter implements LimitEditText.RegexProvider {
    final MyBankCardActivity activity;

    MyBankCardAlnumChineseInputFilter(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getRegex() {
        return "[0-9a-zA-Z\u4e00-\u9fa5]+";
    }
}
