// Stand-in for the maker's base paged request (outside code, not available here).
package com.zenronix.dyc.pro.base.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProBaseManagePageReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;
}
