// Stand-in for the commodity service's approval-detail query request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommQueryApproveDetailReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 数据ID */
    private Long dataId;
}
