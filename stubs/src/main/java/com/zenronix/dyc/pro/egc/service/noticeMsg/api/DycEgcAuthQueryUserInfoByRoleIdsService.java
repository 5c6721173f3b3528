// Stand-in for the order service's supplier user query API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.api;

import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoRspBO;
import java.util.List;

public interface DycEgcAuthQueryUserInfoByRoleIdsService {

    List<AuthQueryUserInfoRspBO> queryRegAccount(AuthQueryUserInfoReqBO reqBO);
}
