/*
 * Holds one approval attachment as a name plus a URL string; Lombok @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 流程审批附件信息（BO）
 */
@Data
public class DycProSaasFlowAttachmentInfoBO implements Serializable {

    /**
     * An explicit UID means recompiling does not alter the serialized identity.
     */
    private static final long serialVersionUID = 3687186486260861047L;
    /**
     * 附件名称
     */
    private String attachmentName;
    /**
     * 附件地址
     */
    private String attachmentUrl;
}
