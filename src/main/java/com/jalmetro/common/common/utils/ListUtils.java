package com.jalmetro.common.common.utils;

import java.util.Collection;
import java.util.List;

/**
 * 列表的空安全操作：列表为null或下标越界时不抛异常。
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 列表为null时为0
     */
    public static int getCount(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 列表为null或下标越界时返回null
     */
    public static <T> T getItem(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    /**
     * 列表为null时不添加，返回false
     */
    public static <T> boolean add(List<T> list, T item) {
        if (list == null) {
            return false;
        }
        return list.add(item);
    }

    /**
     * 列表为null或下标越界时不添加，返回false
     */
    public static <T> boolean add(List<T> list, int position, T item) {
        if (list == null || position < 0 || position > list.size()) {
            return false;
        }
        list.add(position, item);
        return true;
    }

    public static void clear(Collection<?> list) {
        if (list != null) {
            list.clear();
        }
    }
}
