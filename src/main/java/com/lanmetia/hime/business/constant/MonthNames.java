/*
 * Static table of the twelve month labels, so the valid indices run from 0 to 11.
 */
package com.lanmetia.hime.business.constant;

/**
 * Month tab labels, index 0 being January.
 */
public class MonthNames {
    public static final String[] names = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
}
