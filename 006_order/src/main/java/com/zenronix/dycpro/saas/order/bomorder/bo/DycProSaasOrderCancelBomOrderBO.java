/*
 * Carries the input for cancelling a BOM order: flag, reason, acting user, a business message and
 * related error-cancel results.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProSaasOrderCancelBomOrderBO implements Serializable {
    /**
     * cancelFlag
     **/
    private String cancelFlag;

    /**
     * cancelReason
     **/
    private String cancelReason;

    /**
     * userId
     **/
    private Long userId;

    /**
     * userName
     **/
    private String userName;

    /**
     * busiMessage
     **/
    private String busiMessage;


    List<DycProBomOrderRelErrCancelRspBO> relList;
}
