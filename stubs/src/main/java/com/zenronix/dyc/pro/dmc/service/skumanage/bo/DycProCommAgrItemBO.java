// Stand-in for the commodity service's agreement item a SKU is made from (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommAgrItemBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrItemId;

    private Long agrId;

    private String materialName;
}
