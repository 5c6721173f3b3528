// Stand-in for the search engine's user search record query response (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryUserSearchRecordRspBO extends SeQueryRspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<SeUserSearchRecordBO> rows;

    private Integer pageNo;

    private Integer total;

    private Integer recordsTotal;
}
