// Stand-in for the commodity service's commodity audit package (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommPublicProcTaskInstBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long auditPackageId;

    private String busiType;

    private List<Long> skuIds;

    private String createOperName;

    private Date createTime;
}
