package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 对外接口访问凭证：appCode 为以 accessToken 后16位为密钥的 SM4 密文
 */
@Data
public class DycProSaasAccessReqBO implements Serializable {

    /**
     * Base for external-interface requests; subclasses inherit both credential fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用编码（密文）
     */
    private String appCode;

    /**
     * 访问令牌
     */
    private String accessToken;
}
