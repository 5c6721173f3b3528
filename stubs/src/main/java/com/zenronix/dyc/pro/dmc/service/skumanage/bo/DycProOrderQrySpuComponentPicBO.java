// Stand-in for the commodity service's SKU picture (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQrySpuComponentPicBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;
}
