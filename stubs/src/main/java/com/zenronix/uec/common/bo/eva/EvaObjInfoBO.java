// Stand-in for the evaluation center's evaluated object (outside code, not available here).
package com.zenronix.uec.common.bo.eva;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 评价对象信息
 */
@Data
public class EvaObjInfoBO implements Serializable {

    private static final long serialVersionUID = 2194970524510236129L;

    /**
     * 评价对象ID
     */
    private Long objId;

    /**
     * 评价对象名称
     */
    private String objName;

    /**
     * 评价对象类型
     */
    private Integer objType;

    /**
     * 评价内容
     */
    private String evaContent;

    /**
     * 星级
     */
    private List<EvaStarLevelBO> starLevelList;
}
