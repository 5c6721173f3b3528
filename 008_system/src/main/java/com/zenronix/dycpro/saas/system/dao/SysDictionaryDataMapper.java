package com.zenronix.dycpro.saas.system.dao;

import com.zenronix.dyc.pro.base.common.mybatis.BaseMapperX;
import com.zenronix.dycpro.saas.system.po.SysDictionaryDataPO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 数据字典DAO
 */
@Mapper
@Repository
public interface SysDictionaryDataMapper extends BaseMapperX<SysDictionaryDataPO> {
}
