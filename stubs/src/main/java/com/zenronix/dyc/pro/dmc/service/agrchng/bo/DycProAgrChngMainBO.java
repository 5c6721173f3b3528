// Stand-in for the agreement service's change main info (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agrchng.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProAgrChngMainBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long chngApplyId;

    private Long agrObjPrimaryId;

    private Long agrId;

    private Integer chngType;

    /** 应用范围变更列表（原样保存） */
    private List<Object> applicationScopeChngList;

    /** 合作目录变更列表（原样保存） */
    private List<Object> cooperationChngCatalogList;
}
