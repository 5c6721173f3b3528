// Stand-in for the finance service's sub-account quota change API (outside code, not available here): deducts and refunds in FscStore.
package com.zenronix.dyc.pro.fsc.service.subaccount.impl;

import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscChngSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@Service
public class FscChngSubAccountServiceImpl implements FscChngSubAccountService {

    @Autowired
    private FscStore store;

    @Override
    public FscChngSubAccountRspBO modifySubAccountAmount(FscChngSubAccountReqBO reqBO) {
        // Callers copying an order's fields name the sub-account accountNo.
        String subAccountNo = reqBO.getSubAccountNo() != null ? reqBO.getSubAccountNo() : reqBO.getAccountNo();
        FscStore.SubAccount subAccount = store.getSubAccount(subAccountNo);
        if (subAccount == null) {
            return answer("8888", "子账户不存在：" + subAccountNo, null);
        }
        if (reqBO.getCutFLag() == null || reqBO.getPayAmount() == null) {
            return answer("8888", "减账标记和金额不能为空", null);
        }
        FscStore.PayLog log = new FscStore.PayLog();
        BeanUtils.copyProperties(reqBO, log);
        log.setCut(reqBO.getCutFLag());
        log.setAmount(reqBO.getPayAmount());
        if (!store.change(subAccount, log)) {
            return answer("8888", "子账户可用额度不足", null);
        }
        return answer("0000", "成功", reqBO.getPayAmount());
    }

    @Override
    public FscChngSubAccountRspBO delParentPayLog(FscChngSubAccountReqBO reqBO) {
        List<FscStore.PayLog> logs = find(l -> Objects.equals(reqBO.getBusiOrderNo(), l.getBusiOrderNo())
                && (reqBO.getSubAccountNo() == null || reqBO.getSubAccountNo().equals(l.getSubAccount().getSubAccountNo())));
        if (logs.isEmpty()) {
            return answer("8888", "未找到业务单据的扣减记录：" + reqBO.getBusiOrderNo(), null);
        }
        return answer("0000", "成功", store.removePayLogs(logs));
    }

    @Override
    public FscChngSubAccountRspBO qryCutLog(FscChngSubAccountReqBO reqBO) {
        List<FscStore.PayLog> logs = find(l -> l.isCut() && matches(reqBO.getBusiOrderNo(), l.getBusiOrderNo())
                && matches(reqBO.getSaleOrderNo(), l.getSaleOrderNo()) && matches(reqBO.getBusiOrderType(), l.getBusiOrderType())
                && matches(reqBO.getBusiCategory(), l.getBusiCategory()));
        if (logs.isEmpty()) {
            return answer("8888", "未找到扣减记录", null);
        }
        return answer("0000", "成功", logs.stream().map(FscStore.PayLog::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    @Override
    public FscChngSubAccountRspBO qryBusiAmountBYSubAccountId(FscChngSubAccountReqBO reqBO) {
        List<FscStore.PayLog> logs = find(l -> Objects.equals(reqBO.getSaleOrderId(), l.getSaleOrderId())
                && (reqBO.getSubAccountId() == null || reqBO.getSubAccountId().equals(String.valueOf(l.getSubAccount().getSubAccountId()))));
        if (logs.isEmpty()) {
            return answer("8888", "未找到销售单的额度记录：" + reqBO.getSaleOrderId(), null);
        }
        return answer("0000", "成功", logs.stream().map(l -> l.isCut() ? l.getAmount() : l.getAmount().negate()).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private List<FscStore.PayLog> find(Predicate<FscStore.PayLog> filter) {
        return store.getPayLogs().stream().filter(filter).collect(Collectors.toList());
    }

    private static boolean matches(Object asked, Object held) {
        return asked == null || asked.equals(held);
    }

    private static FscChngSubAccountRspBO answer(String code, String desc, BigDecimal orderAmount) {
        FscChngSubAccountRspBO rspBO = new FscChngSubAccountRspBO();
        rspBO.setRespCode(code);
        rspBO.setRespDesc(desc);
        rspBO.setOrderAmount(orderAmount);
        return rspBO;
    }
}
