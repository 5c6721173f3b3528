/*
 * One search filter group: an id, a name and the list of option values it offers. Lombok @Data
 * generates its accessors.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProSaasMallSearchFilterBO implements Serializable {
    private static final long serialVersionUID = 8135514423761563344L;
    // 分组Id
    private String filterId;
    // 分组名称
    private String filterName;
    //选项
    private List<String> filterValues;
}
