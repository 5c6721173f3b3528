// Stand-in for the search engine's user search record delete request (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DeleteUserSearchRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> recordIds;
}
