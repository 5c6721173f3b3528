/*
 * Response of the SPU add-or-edit submit. It declares no fields beyond the base response.
 */
package com.zenronix.dycpro.saas.commodity.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.ToString;

/**
 * 4.0商品新增编辑（提交版）出参
 */
@Data
@ToString(callSuper = true)
public class DycProSaasCommSubmitSpuRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 936405341L;
}
