package com.lanmetia.hime.business.base;

import android.support.v4.b.o;

/**
 * function：Fragment父类
 */
public class BaseFragment extends o {
    

}
