/*
 * Shared app-wide values. At present it holds only the month label array.
 */
package com.lanmetia.hime.business.common;

import com.lanmetia.hime.business.constant.MonthNames;

public class Constants {
    /**
     * Points at the same array object as MonthNames.names, not a copy, so a write through either
     * name shows in both.
     */
    public static final String[] MONTH_NAMES = MonthNames.names;
}
