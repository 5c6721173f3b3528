/*
 * Response of the SPU copy-edit submit. It declares no fields of its own beyond the base response.
 */
package com.zenronix.dycpro.saas.commodity.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.ToString;

/**
 * 4.0商品复制编辑生成新商品（提交版）出参
 */
@Data
@ToString(callSuper = true)
public class DycProSaasCommSubmitSpuEditRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 766974090L;
}
