// Stand-in for the search engine's user search record query request (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryUserSearchRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;

    private Integer pageNo;

    private Integer pageSize;
}
