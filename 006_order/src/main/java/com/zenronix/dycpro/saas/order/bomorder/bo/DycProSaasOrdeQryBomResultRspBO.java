/*
 * Result of a BOM result query, carried in the inherited response fields. It is built either empty
 * or from a code and a description.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * BOM单结果查询出参
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DycProSaasOrdeQryBomResultRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    /**
     * Writes the same code and description into both the resp pair and the busi pair, so readers
     * of either pair see one result.
     */
    public DycProSaasOrdeQryBomResultRspBO(String respCode, String respDesc) {
        setRespCode(respCode);
        setRespDesc(respDesc);
        setBusiCode(respCode);
        setBusiMsg(respDesc);
    }
}
