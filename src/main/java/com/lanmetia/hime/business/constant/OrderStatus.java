/*
 * Maps an order's numeric status to its display text, using the array index as the status code.
 */
package com.lanmetia.hime.business.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Text of each order status; only 2 and 6 can still be confirmed.
 */
public class OrderStatus {

    private static final String[] TEXTS = {"待付款", "已取消", "待使用", "已使用", "退款中", "已退款",
            "改期待使用", "已过期", "退款失败", "已关闭", "已评价", "已完成"};

    /**
     * Builds a new map on every call, with keys 0 to 11. For example, status 2 maps to TEXTS[2],
     * "待使用". A status outside that range gets null from the map.
     */
    public static Map<Integer, String> getStatusMap() {
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < TEXTS.length; i++) {
            map.put(i, TEXTS[i]);
        }
        return map;
    }
}
