// Stand-in for the order service's BOM error-config API (outside code, not available here): answers from DycProBomOrderStore's error configs.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderErrConfigQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderErrConfigRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class DycProBomOrderErrConfigQueryApiServiceImpl implements DycProBomOrderErrConfigQueryApiService {

    @Autowired
    private DycProBomOrderStore store;

    /** 配置为 [标题, 原因..., "|", 建议...]；未配置的错误类型答空 */
    @Override
    public DycProBomOrderErrConfigRspBO queryErrConfig(String errType) {
        List<String> config = store.getErrConfigs().get(errType);
        if (config == null) {
            return null;
        }
        int split = config.indexOf("|");
        DycProBomOrderErrConfigRspBO rspBO = new DycProBomOrderErrConfigRspBO();
        rspBO.setTitle(config.get(0));
        rspBO.setReasonList(config.subList(1, split < 0 ? config.size() : split));
        rspBO.setAdviceList(split < 0 ? null : config.subList(split + 1, config.size()));
        return rspBO;
    }
}
