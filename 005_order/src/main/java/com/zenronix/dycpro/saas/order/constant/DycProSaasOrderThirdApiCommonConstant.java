/*
 * Flat string constants for supplier setting keys, the business-order code, ESB reply field names
 * and the names of URL settings; most values repeat fields in DycProSaasOrderConstant,
 * DycProSaasOrderConstants and DycProSaasOrderRspConstants.
 */
package com.zenronix.dycpro.saas.order.constant;

public class DycProSaasOrderThirdApiCommonConstant {
    /**
     * 供应商id
     */
    public static final String SUPPLIER_ID = "SUPPLIER_ID_";
    /**
     * 京东直签
     */
    public static final String SUPPLIER_JD_ID_KEY="SUPPLIER_JD_ID";

    /**
     * 京东ECOPEL
     */
    public static final String SUPPLIER_JDVOP_ID_KEY="SUPPLIER_JDVOP_ID";


    /**
     * 业务单主单编码表示
     */
    public static final String BUSINESS_ORDER="BUSINESS_ORDER";

    /**
     * ESB接口成功标识。
     */
    public static final String ESB_SUCCESS="success";

    /**
     * ESB接口返回码。
     */
    public static final String ESB_RESULT_CODE="resultCode";

    /**
     * ESB接口返回提示。
     */
    public static final String ESB_RESULT_MESSAGE="resultMessage";

    /**
     * ESB接口返回结果。
     */
    public static final String ESB_RESULT="result";

    /**
     * The value is a key name equal to the field name, not a URL.
     */
    public static final String ESB_APPLY_DETAIL_INFO_URL="ESB_APPLY_DETAIL_INFO_URL";

    /**
     * Follows the same pattern, with the value equal to the field name.
     */
    public static final String JD_QRY_TRANS_ADDRESS_URL = "JD_QRY_TRANS_ADDRESS_URL";
    public static final String JD_CHECK_ADDRESS_URL = "JD_CHECK_ADDRESS_URL";

}
