// Stand-in for the commodity service's SKU query answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderQrySkuInfoListRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProOrderQrySkuInfoRspBO> rows;
}
