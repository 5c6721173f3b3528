// Stand-in for the maker's extended MyBatis-Plus mapper (outside code, not available here).
package com.zenronix.dyc.pro.base.common.mybatis;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface BaseMapperX<T> extends BaseMapper<T> {
}
