/*
 * Maps one row of the sys_dictionary_config table through MyBatis-Plus. Each row links a config
 * key, name and content to a dictionary code.
 */
package com.zenronix.dycpro.saas.system.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典配置表
 */
@Data
@TableName("sys_dictionary_config")
public class SysDictionaryConfigPO implements Serializable {

    private static final long serialVersionUID = -4215372904582963188L;

    /**
     * With IdType.INPUT, the caller must set configId before insert.
     */
    @TableId(type = IdType.INPUT)
    private Long configId;

    private String dictionaryCode;

    private String configKey;

    private String configName;

    private String configContent;
}
