// Stand-in for the search engine's sort condition (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SeComSortBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderByColumn;

    /** 1 descending, otherwise ascending. */
    private Integer orderType;
}
