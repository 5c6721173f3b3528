// Stand-in for the workflow engine's operation-record API (outside code, not available here).
package com.zenronix.osworkflow.approve.ability;

import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityRspBO;

public interface EacQueryOperationRecordsListAbilityService {

    /** 新增操作记录 */
    EacOperLogAbilityRspBO addOperationRecord(EacOperLogAbilityReqBO reqBO);

    /** 查询流程实例的全部操作记录 */
    EacQueryOperationRecordsListAbilityRspBO queryAllRecordsList(EacQueryOperationRecordsListAbilityReqBO reqBO);
}
