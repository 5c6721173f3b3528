// Stand-in for the evaluation center's star level of one item (outside code, not available here).
package com.zenronix.uec.common.bo.eva;

import java.io.Serializable;
import lombok.Data;

/**
 * 评价星级
 */
@Data
public class EvaStarLevelBO implements Serializable {

    private static final long serialVersionUID = 7783420562792191031L;

    /**
     * 评价项编码
     */
    private String itemCode;

    /**
     * 评价项名称
     */
    private String itemName;

    /**
     * 是否默认
     */
    private Integer isDefault;

    /**
     * 星级值
     */
    private Integer levelValue;
}
