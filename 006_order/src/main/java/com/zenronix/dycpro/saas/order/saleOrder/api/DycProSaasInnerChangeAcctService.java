package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * SAAS 内部调用减账户
 */
public interface DycProSaasInnerChangeAcctService {

    /**
    * 入参： 减账户资金
    * @param :
    * String subAccountNo 子账户账号
    * String payAmount 实际支付金额（也就是：减账金额）
    * boolean cutFLag 减账标记  false没有减账 true 已经减账
    * String cutFLagStr 减账标记String形式
    * String busiOrderId 业务单据id
    * String busiOrderNo 业务单据编码
    * String saleOrderNo 销售单编码（单号）
    * String saleOrderId 销售单id
    * Integer busiOrderType 业务类型
    * Integer busiCategory 业务品类 1:B2B; 2:B2C;
    * String userId 用户ID
    * String userName 用户名称
    * BigDecimal orderAmount 应付金额
    *
    */
    void changeAccount(DycProSaasInnerChangeAcctBO param);

    /**
    * 入参： 子账户账号 ，标记
    * 删除减账信息log
    */
    void delParentAccount(DycProSaasInnerChangeAcctBO param);

    /**
     * 入参: 标记
     * 委托单下保存的log信息
     */
    DycProSaasInnerChangeAcctBO qryCutLog(DycProSaasInnerChangeAcctBO param);

    /**
     * 调账操作
     */
    void changeAccountList(List<DycProSaasInnerChangeAcctBO> param);

    /**
    * 入参:子账户id
    * 出参:已用额度
    */
    BigDecimal qryBusiAmountBYSubAccountId(DycProSaasInnerChangeAcctBO param);

}
