/*
 * Supplies LimitEditText with a regex matching one or more digits, ASCII letters or U+4E00–U+9FA5
 * characters, the same set the alphanumeric-Chinese filter accepts.
 */
package com.lanmetia.hime.business.module.me.view;

import com.lanmetia.hime.business.weight.LimitEditText;

/**
 * 只允许输入数字、字母和中文
 */
class MyBankCardDigitChineseInputFilter implements LimitEditText.RegexProvider {
    final MyBankCardActivity activity;

    MyBankCardDigitChineseInputFilter(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getRegex() {
        return "[0-9a-zA-Z0-9\u4e00-\u9fa5]+";
    }
}
