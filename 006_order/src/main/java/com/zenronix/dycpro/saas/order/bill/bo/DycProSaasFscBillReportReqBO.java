package com.zenronix.dycpro.saas.order.bill.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 月出账 入参
 */
@Data
public class DycProSaasFscBillReportReqBO implements Serializable {

    /**
     * 出账账期
     */
    private String billCycle;

    /**
     * 上报单位ID组
     */
    private List<Long> orgIds;
}
