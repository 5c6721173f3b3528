/*
 * Looks up the main account of the company that a logged-in procurement administrator belongs to.
 * The request's role codes must include "4". Its org path is split into org IDs, the org service
 * returns those orgs, and the first one whose type equals the company constant is picked. The
 * account service is then queried with that org as attribution company, and matching fields of the
 * account info are copied into the response. Any exception along the way is logged and rethrown as
 * ZTBusinessException with a "查询主账户信息失败：" prefix.
 */
package com.zenronix.dycpro.saas.order.account.impl;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.fsc.service.account.api.FscMainAccountQueryService;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryReqBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryRspBO;
import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoListService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcEnterpriseInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListRspBo;
import com.zenronix.dycpro.saas.order.account.api.DycProSaasAccountQryMainAccountByLoginUserService;
import com.zenronix.dycpro.saas.order.account.bo.DycProSaasAccountQryMainAccountByLoginUserReqBO;
import com.zenronix.dycpro.saas.order.account.bo.DycProSaasAccountQryMainAccountByLoginUserRspBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasCommonConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 根据登录用户查询主账户信息服务实现类
 */
@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.account.api.DycProSaasAccountQryMainAccountByLoginUserService")
public class DycProSaasAccountQryMainAccountByLoginUserServiceImpl implements DycProSaasAccountQryMainAccountByLoginUserService {

    /**
     * Remote org lookup, used only to learn the type of each org on the path so the company level
     * can be picked.
     */
    @Autowired
    private UmcQryOrgInfoListService umcQryOrgInfoListService;

    /**
     * Account lookup, queried once per call with the chosen company's org ID.
     */
    @Autowired
    private FscMainAccountQueryService fscMainAccountQueryService;

    @Override
    @PostMapping("qryMainAccountByLoginUser")
    public DycProSaasAccountQryMainAccountByLoginUserRspBO qryMainAccountByLoginUser(
            @RequestBody DycProSaasAccountQryMainAccountByLoginUserReqBO reqBO) {
        // Stays empty until the final property copy, and is never returned partly filled because
        // every failure throws.
        DycProSaasAccountQryMainAccountByLoginUserRspBO rspBO = new DycProSaasAccountQryMainAccountByLoginUserRspBO();

        try {
            // 1. 记录入参
            log.info("根据登录用户查询主账户信息开始，入参：{}", JSON.toJSONString(reqBO));

            // 2. 校验用户是否有采购管理员权限（roleCode = 4）
            validateProcurementAdministrator(reqBO);

            // 3. 获取用户机构树路径
            String orgTreePath = reqBO.getOrgPath();
            // A blank path is rejected here, so parseOrgTreePath only ever receives non-blank text
            // from this caller.
            if (StringUtils.isBlank(orgTreePath)) {
                throw new RuntimeException("用户机构树路径为空");
            }
            log.info("用户机构树路径：{}", orgTreePath);

            // 4. 解析机构树路径，获取所有机构ID
            List<Long> orgIdList = parseOrgTreePath(orgTreePath);
            // Empty when no segment parses as a number, for example a path like "-a-b-".
            if (CollectionUtils.isEmpty(orgIdList)) {
                throw new RuntimeException("解析机构树路径失败");
            }
            log.info("解析到的机构ID列表：{}", orgIdList);

            // 5. 查询机构信息，获取各机构的orgType
            UmcQryOrgInfoListReqBo orgListReqBo = new UmcQryOrgInfoListReqBo();
            orgListReqBo.setOrgIds(orgIdList);

            UmcQryOrgInfoListRspBo orgListRspBo = umcQryOrgInfoListService.qryOrgList(orgListReqBo);
            if (orgListRspBo == null || CollectionUtils.isEmpty(orgListRspBo.getRows())) {
                throw new RuntimeException("未查询到机构信息");
            }
            log.info("查询到机构数量：{}", orgListRspBo.getRows().size());

            // 6. 遍历机构列表，查找公司类型的机构
            UmcEnterpriseInfoBo companyOrg = orgListRspBo.getRows().stream()
                    // 过滤公司类型的机构
                    .filter(org -> String.valueOf(DycProSaasCommonConstants.ORG_TYPE.COMPANY).equals(org.getOrgType()))
                    // 查找第一个满足条件的机构
                    .findFirst()
                    // 如果找不到，则返回null
                    .orElse(null);

            // findFirst takes the first company-type row in the order the service returned the
            // rows, so if the path holds several companies, the choice follows that order. A match
            // without an orgId is treated like no match.
            if (companyOrg == null || ObjectUtils.isEmpty(companyOrg.getOrgId())) {
                throw new ZTBusinessException("未找到您归属的单位信息，请确认您归属的组织机构是否正确！");
            }

            log.info("找到公司机构，机构ID：{}，机构名称：{}", companyOrg.getOrgId(), companyOrg.getOrgName());

            // 7. 根据公司机构ID查询主账户信息
            FscMainAccountQueryReqBO mainAccountReqBO = new FscMainAccountQueryReqBO();
            // The company org's ID is the key: accounts are found by attribution company, not by
            // the user's own org.
            mainAccountReqBO.setAttributionCompanyId(companyOrg.getOrgId());

            FscMainAccountQueryRspBO mainAccountRspBO = fscMainAccountQueryService.queryMainAccountByOrg(mainAccountReqBO);
            // BeanUtils.copyProperties below copies only properties with matching names and
            // compatible types, so account-info fields absent from the response are dropped.
            if (mainAccountRspBO == null || mainAccountRspBO.getMainAccountInfo() == null) {
                throw new ZTBusinessException("该机构未开通主账户");
            }

            // 8. 组装响应参数（复制主账户信息的所有同名字段）
            BeanUtils.copyProperties(mainAccountRspBO.getMainAccountInfo(), rspBO);

            log.info("根据登录用户查询主账户信息完成，账户号：{}，账户名称：{}",
                    rspBO.getAccountNo(), rspBO.getAccountName());

            return rspBO;

        } catch (Exception e) {
            // This catch also wraps the ZTBusinessException thrown above, so callers see its
            // message after the "查询主账户信息失败：" prefix, and the original cause is only logged.
            log.error("根据登录用户查询主账户信息系统异常", e);
            throw new ZTBusinessException("查询主账户信息失败：" + e.getMessage());
        }
    }

    /**
     * 校验用户是否有采购管理员权限
     * 说明：
     * - 校验用户的roleCode是否包含4（采购管理员角色）
     * - 只有采购管理员才能查询主账户信息
     *
     * @param reqBO 请求参数
     * @throws RuntimeException 当用户无权限时抛出异常
     */
    private void validateProcurementAdministrator(DycProSaasAccountQryMainAccountByLoginUserReqBO reqBO) {
        // 1. 获取用户角色编码集合
        Set<String> roleCodeSet = reqBO.getRoleCodeSet();

        // 2. 校验角色集合是否为空
        if (CollectionUtils.isEmpty(roleCodeSet)) {
            // A null or empty role set fails here, before the contains check runs.
            throw new RuntimeException("未获取用户角色信息");
        }

        // 3. 校验是否包含采购管理员角色（roleCode = 4）
        if (!roleCodeSet.contains("4")) {
            // The match is on the exact string "4", so a role code written in any other form does
            // not pass.
            throw new RuntimeException("当前用户没有权限，只有采购管理员才能查询主账户信息");
        }

        log.info("用户权限校验通过，用户：{}，角色：{}", reqBO.getName(), roleCodeSet);
    }

    /**
     * 解析机构树路径，获取所有机构ID
     * 说明：
     * - 机构树路径格式：-1-100-200-
     * - 去除首尾的"-"，按"-"分割获取所有机构ID
     * - 转换为Long类型列表
     *
     * @param orgTreePath 机构树路径
     * @return 机构ID列表
     */
    private List<Long> parseOrgTreePath(String orgTreePath) {
        List<Long> orgIdList = new ArrayList<>();

        // 1. 校验路径是否为空
        if (StringUtils.isEmpty(orgTreePath)) {
            return orgIdList;
        }

        // 2. 去除首尾的"-"
        String path = orgTreePath.replaceAll("^-|-$", "");

        // 3. 按"-"分割
        String[] orgIds = path.split("-");

        // 4. 转换为Long类型并添加到列表
        for (String orgIdStr : orgIds) {
            // The regex removes only one dash at each end, so "--1--2" splits into "", "1", "",
            // "2". This check drops the empty pieces, giving [1, 2].
            if (!StringUtils.isEmpty(orgIdStr)) {
                try {
                    Long orgId = Long.parseLong(orgIdStr);
                    orgIdList.add(orgId);
                } catch (NumberFormatException e) {
                    // Non-numeric segments and values beyond the long range are skipped with a
                    // warning, so "-1-x-200-" yields [1, 200].
                    log.warn("解析机构ID失败：{}", orgIdStr);
                }
            }
        }

        // For "-1-100-200-": stripping gives "1-100-200", splitting gives three pieces, and the
        // result is [1, 100, 200] in path order.
        return orgIdList;
    }
}
