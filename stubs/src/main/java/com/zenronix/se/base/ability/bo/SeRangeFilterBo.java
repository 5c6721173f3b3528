// Stand-in for the search engine's range condition (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class SeRangeFilterBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rangeName;

    /** Operator (gt, gte, lt, lte) -> bound. */
    private Map<String, Object> rangeFilters;

    private Boolean mustNot;

    private String existsField;

    private Boolean exists;

    /** Ranges of one group are met together (by one element of existsField when nested). */
    private String groupBy;

    private Boolean isMerge;

    private Boolean isNested;
}
