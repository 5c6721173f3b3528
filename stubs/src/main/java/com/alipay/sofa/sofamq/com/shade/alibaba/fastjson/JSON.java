// Stand-in for the MQ client's shaded fastjson (its jar is not served); hands on to fastjson's JSON.
package com.alipay.sofa.sofamq.com.shade.alibaba.fastjson;

public final class JSON {

    private JSON() {
    }

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(text, clazz);
    }
}
