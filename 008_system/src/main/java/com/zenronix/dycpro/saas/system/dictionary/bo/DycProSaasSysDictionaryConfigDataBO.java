/*
 * Serializable holder for dictionary config data that declares no fields beyond its serial id.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 字典配置数据
 */
@Data
public class DycProSaasSysDictionaryConfigDataBO implements Serializable {

    private static final long serialVersionUID = 5176013950276342291L;
}
