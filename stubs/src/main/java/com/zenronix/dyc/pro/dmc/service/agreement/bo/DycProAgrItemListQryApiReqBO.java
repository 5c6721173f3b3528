// Stand-in for the agreement service's item list request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrItemListQryApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrObjPrimaryId;

    private List<Long> agrItemIds;

    private Boolean pageFlag;

    private Boolean agrOrderQryFlag;

    private Integer pageNo;

    private Integer pageSize;
}
