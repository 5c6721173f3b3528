// Stand-in for the search engine's filter group (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SeQueryFilterBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Index field of the group. */
    private String filterId;

    private String filterName;

    private List<String> filterValues;
}
