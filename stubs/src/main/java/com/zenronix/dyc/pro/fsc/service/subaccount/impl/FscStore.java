// Stand-in for the finance service's data (outside code, not available here): main accounts, sub-accounts with their balances, the deductions and refunds made, bill reports, cost centres and reconciliation records (a try seed in fsc/accounts.json is loaded at start).
package com.zenronix.dyc.pro.fsc.service.subaccount.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.fsc.service.bill.bo.ManualReportReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoBO;
import lombok.Data;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@Component
public class FscStore {

    @Data
    public static class MainAccount {
        private Long accountId;
        private String accountNo;
        private String accountName;
        private Long companyId;
        private BigDecimal creditAmount;
        private boolean frozen;
    }

    @Data
    public static class SubAccount {
        private Long subAccountId;
        private String subAccountNo;
        private String subAccountName;
        private Long accountId;
        private Long orgId;
        private String orgName;
        private BigDecimal balance;
    }

    /** One deduction (cut) or refund of a sub-account's quota. */
    @Data
    public static class PayLog {
        private SubAccount subAccount;
        private boolean cut;
        private BigDecimal amount;
        private Long busiOrderId;
        private String busiOrderNo;
        private String saleOrderId;
        private String saleOrderNo;
        private Integer busiOrderType;
        private Integer busiCategory;
        private Long userId;
        private Date createTime;
    }

    private final Map<Long, MainAccount> mainAccounts = new ConcurrentHashMap<>();

    private final Map<String, SubAccount> subAccounts = new ConcurrentHashMap<>();

    private final List<PayLog> payLogs = new CopyOnWriteArrayList<>();

    private final Map<String, FscSysVerifiQryCostCenterInfoBO> costCenters = new ConcurrentHashMap<>();

    private final List<ManualReportReqBO> billReports = new CopyOnWriteArrayList<>();

    private final List<FscSysVerifiAccountReqBO> verifiRecords = new CopyOnWriteArrayList<>();

    /** 启动时载入试用数据 fsc/accounts.json，测试再放入更多 */
    @PostConstruct
    public void loadSeed() throws IOException {
        JSONObject json = JSON.parseObject(StreamUtils.copyToString(new ClassPathResource("fsc/accounts.json").getInputStream(), StandardCharsets.UTF_8));
        json.getJSONArray("mainAccounts").toJavaList(MainAccount.class).forEach(this::putMainAccount);
        json.getJSONArray("subAccounts").toJavaList(SubAccount.class).forEach(this::putSubAccount);
        // 试用销售单下单时的扣减记录（子账户余额已是扣减后的数）
        json.getJSONArray("payLogs").forEach(o -> {
            PayLog log = ((JSONObject) o).toJavaObject(PayLog.class);
            log.setSubAccount(getSubAccount(((JSONObject) o).getString("subAccountNo")));
            log.setCreateTime(new Date());
            payLogs.add(log);
        });
    }

    public void putMainAccount(MainAccount account) {
        mainAccounts.put(account.getAccountId(), account);
    }

    public MainAccount getMainAccount(Long accountId) {
        return accountId == null ? null : mainAccounts.get(accountId);
    }

    public MainAccount mainAccountOfCompany(Long companyId) {
        return mainAccounts.values().stream().filter(a -> Objects.equals(companyId, a.getCompanyId())).findFirst().orElse(null);
    }

    public void putSubAccount(SubAccount subAccount) {
        subAccounts.put(subAccount.getSubAccountNo(), subAccount);
    }

    public SubAccount getSubAccount(String subAccountNo) {
        return subAccountNo == null ? null : subAccounts.get(subAccountNo);
    }

    public SubAccount subAccountById(Long subAccountId) {
        return subAccounts.values().stream().filter(s -> Objects.equals(subAccountId, s.getSubAccountId())).findFirst().orElse(null);
    }

    /** Deducts (cut) or refunds the amount; false when a deduction exceeds the balance. */
    public synchronized boolean change(SubAccount subAccount, PayLog log) {
        if (log.isCut() && subAccount.getBalance().compareTo(log.getAmount()) < 0) {
            return false;
        }
        subAccount.setBalance(log.isCut() ? subAccount.getBalance().subtract(log.getAmount()) : subAccount.getBalance().add(log.getAmount()));
        log.setSubAccount(subAccount);
        log.setCreateTime(new Date());
        payLogs.add(log);
        return true;
    }

    public List<PayLog> getPayLogs() {
        return payLogs;
    }

    /** Removes the logs and gives their net deduction back to the sub-account. */
    public synchronized BigDecimal removePayLogs(List<PayLog> logs) {
        BigDecimal net = BigDecimal.ZERO;
        for (PayLog log : logs) {
            net = net.add(log.isCut() ? log.getAmount() : log.getAmount().negate());
            payLogs.remove(log);
        }
        if (!logs.isEmpty()) {
            SubAccount subAccount = logs.get(0).getSubAccount();
            subAccount.setBalance(subAccount.getBalance().add(net));
        }
        return net;
    }

    public List<PayLog> payLogsOfOrders(List<Long> busiOrderIds) {
        return payLogs.stream().filter(l -> busiOrderIds.contains(l.getBusiOrderId())).collect(Collectors.toList());
    }

    public void putCostCenter(FscSysVerifiQryCostCenterInfoBO costCenter) {
        costCenters.put(costCenter.getCostCenTerNo(), costCenter);
    }

    public FscSysVerifiQryCostCenterInfoBO getCostCenter(String costCenterNo) {
        return costCenterNo == null ? null : costCenters.get(costCenterNo);
    }

    public List<ManualReportReqBO> getBillReports() {
        return billReports;
    }

    public List<FscSysVerifiAccountReqBO> getVerifiRecords() {
        return verifiRecords;
    }
}
