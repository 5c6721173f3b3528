// Stand-in for the user center's organisation API: data object UmcQrySupplierInfoListReqBO (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UmcQrySupplierInfoListReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Long> supplierIds;
    private Integer pageSize;
    private String tagId;
}
