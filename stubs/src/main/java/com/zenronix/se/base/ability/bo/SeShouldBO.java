// Stand-in for the search engine's should condition (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SeShouldBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private Boolean isWildcard;

    private List<String> valueList;

    /** Should conditions of one group: a document must meet at least one of them. */
    private String groupBy;

    private Boolean isMerge;
}
