/*
 * Request for sending a templated notification. It carries the template code, the receivers, one
 * or more send channels (per the field comment: DingTalk, SMS, email), template and extra
 * parameters as strings, and the sender ID and name. EqualsAndHashCode(callSuper = true) makes the
 * inherited user-info fields take part in equality and hashing along with these fields.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * <p>双子座消息发送实体</p>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DycProSaasOrderGeminiSendReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 5361471396666631769L;
    /**
     * 接口模板编码
     */
    private String taskCode;
    /**
     * 接受者
     */
    private List<DycProSaasOrderGeminiReceiverBO> receivers;
    /**
     * 发送的消息类型（钉钉，短信，邮件）
     */
    private List<String> sendType;
    /**
     * 模板参数
     */
    private String data;
    /**
     * 发送ID
     */
    private String sendId;
    /**
     * 发送人名称
     */
    private String sendName;

    /**
     * 附加参数信息
     */
    private String extendParamJson;
}
