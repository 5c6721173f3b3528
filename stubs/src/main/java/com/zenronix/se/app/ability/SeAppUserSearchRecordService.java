// Stand-in for the search engine's user search record API (outside code, not available here).
package com.zenronix.se.app.ability;

import com.zenronix.se.base.ability.bo.DeleteUserSearchRecordReqBO;
import com.zenronix.se.base.ability.bo.QueryUserSearchRecordReqBO;
import com.zenronix.se.base.ability.bo.QueryUserSearchRecordRspBO;
import com.zenronix.se.base.ability.bo.SeQueryRspBaseBO;

public interface SeAppUserSearchRecordService {

    QueryUserSearchRecordRspBO queryUserSearchRecord(QueryUserSearchRecordReqBO reqBO);

    SeQueryRspBaseBO deleteUserSearchRecord(DeleteUserSearchRecordReqBO reqBO);
}
