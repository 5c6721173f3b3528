/*
 * Query or delete request for messages. It inherits the appCode and accessToken credentials and
 * adds a message type and a message id.
 */
package com.zenronix.dycpro.saas.order.message.bo;

import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasAccessReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 消息查询/删除入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMessageQueryReqBO extends DycProSaasAccessReqBO {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    private String type;

    /**
     * 消息ID
     */
    private String msgId;
}
