// Stand-in for the maker's id sequence (outside code, not available here); hands on to hutool's snowflake.
package com.ohaotian.plugin.db;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

public final class Sequence {

    private static final Sequence INSTANCE = new Sequence();

    private final Snowflake snowflake = IdUtil.getSnowflake();

    public static Sequence getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return snowflake.nextId();
    }
}
