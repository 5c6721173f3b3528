/*
 * Maps one row of the sys_dictionary_data table through MyBatis-Plus. Each row is a code and value
 * pair grouped under a dictionary code and name.
 */
package com.zenronix.dycpro.saas.system.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典数据表
 */
@Data
@TableName("sys_dictionary_data")
public class SysDictionaryDataPO implements Serializable {

    private static final long serialVersionUID = 6120485237309417650L;

    /**
     * With IdType.AUTO, the key comes from the database's auto-increment, and MyBatis-Plus writes
     * the generated id back after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long dictionaryId;

    private String dictionaryCode;

    private String dictionaryName;

    private String code;

    private String value;
}
