// Stand-in for the search engine's term condition (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SeTermsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Index field path, e.g. "manageCatalogList.manageCatalogId" or "skuName.keyword". */
    private String name;

    /** true: a value matches when the field contains it; otherwise it must be equal. */
    private Boolean isWildcard;

    private List<String> valueList;
}
