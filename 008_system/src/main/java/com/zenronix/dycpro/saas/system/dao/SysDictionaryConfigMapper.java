package com.zenronix.dycpro.saas.system.dao;

import com.zenronix.dyc.pro.base.common.mybatis.BaseMapperX;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @Description:SysDictionaryConfig表dao接口
 */
@Mapper
@Repository
public interface SysDictionaryConfigMapper extends  BaseMapperX<SysDictionaryConfigPO> {
}
