// Stand-in for the commodity service's agreement scope of one SKU (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommAgrScopeJudgeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private Long agrId;

    private Boolean viewFlag;

    private Boolean purFlag;
}
