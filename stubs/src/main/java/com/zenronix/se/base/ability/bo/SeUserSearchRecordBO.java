// Stand-in for the search engine's user search record (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SeUserSearchRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recordId;

    private String userId;

    private String queryStr;

    private Date createTime;
}
