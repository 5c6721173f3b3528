/*
 * Fetches the approval detail of one business record by routing the request to the service of the
 * center named in centerCode. Five codes are recognised: SHOP, AGR, UCC, SSC and UOC, each mapped
 * to its own detail-query service that receives only the dataId. Every branch treats any response
 * code other than 0000 as failure and throws a business exception with that service's description.
 * On success the center's response is copied property by property into a common response, and any
 * other center code, including null, ends in an exception.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailRspBO;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailRspBO;
import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderQueryApproveDetailService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailRspBO;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveDetailService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveDetailReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveDetailRspBO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveDetailService")
public class DycProSaasFlowQueryApproveDetailServiceImpl implements DycProSaasFlowQueryApproveDetailService {

    /**
     * One detail-query service per supported center; which one is called depends only on the
     * request's centerCode.
     */
    @Autowired
    private DycProShopQueryApproveDetailService dycProShopQueryApproveDetailService;

    @Autowired
    private DycProSscQueryApproveDetailService dycProSscQueryApproveDetailService;

    @Autowired
    private DycProCommQueryApproveDetailService dycProCommQueryApproveDetailService;

    @Autowired
    private DycProAgrQueryApproveDetailService dycProAgrQueryApproveDetailService;

    @Autowired
    private DycProOrderQueryApproveDetailService dycProOrderQueryApproveDetailService;

    @PostMapping("queryApproveDetail")
    @Override
    public DycProSaasFlowQueryApproveDetailRspBO queryApproveDetail(@RequestBody DycProSaasFlowQueryApproveDetailReqBO reqBO) {
        // Created up front and filled by whichever branch matches; it is returned only when that
        // branch's call succeeded.
        DycProSaasFlowQueryApproveDetailRspBO rspBO = new DycProSaasFlowQueryApproveDetailRspBO();
        // The literal is on the left of equals, so a null centerCode does not throw here and falls
        // through every branch to the final else.
        if ("SHOP".equals(reqBO.getCenterCode())) {
            DycProShopQueryApproveDetailReqBO dycProShopQueryApproveDetailReqBO = new DycProShopQueryApproveDetailReqBO();
            // Only dataId is forwarded; no other field of the incoming request reaches the center
            // service.
            dycProShopQueryApproveDetailReqBO.setDataId(reqBO.getDataId());
            DycProShopQueryApproveDetailRspBO dycProShopQueryApproveDetailRspBO = dycProShopQueryApproveDetailService.queryApproveDetail(dycProShopQueryApproveDetailReqBO);
            // The check precedes the copy, so a failed call never yields a partly filled response.
            if (!"0000".equals(dycProShopQueryApproveDetailRspBO.getRespCode())) {
                throw new ZTBusinessException(dycProShopQueryApproveDetailRspBO.getRespDesc());
            }
            // Spring's copyProperties matches properties by name and assignable type; fields the
            // common response shares with the shop response are filled, any others keep their
            // defaults. The same rule applies to the copies in the branches below.
            BeanUtils.copyProperties(dycProShopQueryApproveDetailRspBO, rspBO);
        } else if ("AGR".equals(reqBO.getCenterCode())) {
            DycProAgrQueryApproveDetailReqBO dycProAgrQueryApproveDetailReqBO = new DycProAgrQueryApproveDetailReqBO();
            dycProAgrQueryApproveDetailReqBO.setDataId(reqBO.getDataId());
            DycProAgrQueryApproveDetailRspBO dycProAgrQueryApproveDetailRspBO = dycProAgrQueryApproveDetailService.queryApproveDetail(dycProAgrQueryApproveDetailReqBO);
            if (!"0000".equals(dycProAgrQueryApproveDetailRspBO.getRespCode())) {
                throw new ZTBusinessException(dycProAgrQueryApproveDetailRspBO.getRespDesc());
            }
            BeanUtils.copyProperties(dycProAgrQueryApproveDetailRspBO, rspBO);
        } else if ("UCC".equals(reqBO.getCenterCode())) {
            DycProCommQueryApproveDetailReqBO dycProCommQueryApproveDetailReqBO = new DycProCommQueryApproveDetailReqBO();
            dycProCommQueryApproveDetailReqBO.setDataId(reqBO.getDataId());
            DycProCommQueryApproveDetailRspBO dycProCommQueryApproveDetailRspBO = dycProCommQueryApproveDetailService.queryApproveDetail(dycProCommQueryApproveDetailReqBO);
            if (!"0000".equals(dycProCommQueryApproveDetailRspBO.getRespCode())) {
                throw new ZTBusinessException(dycProCommQueryApproveDetailRspBO.getRespDesc());
            }
            BeanUtils.copyProperties(dycProCommQueryApproveDetailRspBO, rspBO);
        } else if ("SSC".equals(reqBO.getCenterCode())) {
            DycProSscQueryApproveDetailReqBO dycProSscQueryApproveDetailReqBO = new DycProSscQueryApproveDetailReqBO();
            dycProSscQueryApproveDetailReqBO.setDataId(reqBO.getDataId());
            DycProSscQueryApproveDetailRspBO dycProSscQueryApproveDetailRspBO = dycProSscQueryApproveDetailService.queryApproveDetail(dycProSscQueryApproveDetailReqBO);
            if (!"0000".equals(dycProSscQueryApproveDetailRspBO.getRespCode())) {
                throw new ZTBusinessException(dycProSscQueryApproveDetailRspBO.getRespDesc());
            }
            BeanUtils.copyProperties(dycProSscQueryApproveDetailRspBO, rspBO);
        } else if ("UOC".equals(reqBO.getCenterCode())) {
            DycProOrderQueryApproveDetailReqBO dycProOrderQueryApproveDetailReqBO = new DycProOrderQueryApproveDetailReqBO();
            dycProOrderQueryApproveDetailReqBO.setDataId(reqBO.getDataId());
            DycProOrderQueryApproveDetailRspBO dycProOrderQueryApproveDetailRspBO = dycProOrderQueryApproveDetailService.queryApproveDetail(dycProOrderQueryApproveDetailReqBO);
            if (!"0000".equals(dycProOrderQueryApproveDetailRspBO.getRespCode())) {
                throw new ZTBusinessException(dycProOrderQueryApproveDetailRspBO.getRespDesc());
            }
            BeanUtils.copyProperties(dycProOrderQueryApproveDetailRspBO, rspBO);
        } else {
            // Reached for an empty, null or unlisted centerCode; no center service is called and
            // the exception's fixed message is the only result.
            throw new ZTBusinessException("无法识别的中心编码");
        }
        return rspBO;
    }
}
