// Stand-in for the user center's organisation list API (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise;

import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListRspBo;

public interface UmcQryOrgInfoListService {

    UmcQryOrgInfoListRspBo qryOrgList(UmcQryOrgInfoListReqBo reqBo);
}
