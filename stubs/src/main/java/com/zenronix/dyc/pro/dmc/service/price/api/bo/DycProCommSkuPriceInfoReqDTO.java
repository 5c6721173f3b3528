// Stand-in for the commodity service's price API: data object DycProCommSkuPriceInfoReqDTO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.price.api.bo;

import com.alibaba.fastjson.JSONArray;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommSkuPriceInfoReqDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private JSONArray ladderprice;
}
