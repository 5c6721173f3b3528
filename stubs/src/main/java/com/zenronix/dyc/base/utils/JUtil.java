// Stand-in for the maker's JSON copy helper (outside code, not available here): copies an object into another type by a fastjson round trip.
package com.zenronix.dyc.base.utils;

import com.alibaba.fastjson.JSON;

public final class JUtil {

    private JUtil() {
    }

    public static <T> T js(Object source, Class<T> targetClass) {
        return source == null ? null : JSON.parseObject(JSON.toJSONString(source), targetClass);
    }
}
