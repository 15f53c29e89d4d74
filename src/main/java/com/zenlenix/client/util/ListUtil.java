package com.zenlenix.client.util;

import java.util.Collection;

import cn.zenlenix.lib_core.utils.ListUtils;

public class ListUtil {

    /**
     * True for null and for a list with no elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        return ListUtils.isEmpty(list);
    }
}
