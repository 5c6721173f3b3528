package com.zenronix.dycpro.saas.order.purOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.Data;

@Data
public class DycProSaasPurOrderGoodsAddReqBO extends DycProBaseUserInfoBO {
   /**
    * Every value here, even counts and fees, is a String, so callers format numbers themselves
    * before sending.
    */
   private static final long serialVersionUID = 8526997040097089749L;
   // 采购单id
   private String purOrderId;
   // skuid
   private String skuId;
   // sku编码
   private String skuCode;
   // 型号
   private String model;
   // 厂商品牌
   private String factoryBrand;
   // 供应商id
   private String supplierId;
   // 供应商名称
   private String supplierName;
   // 采购数量
   private String purchaseCount;
   // 采购费用
   private String purchaseFee;
   // 采购模式id
   private String purchaseModId;
   // 意向交货期 市
   private String city;
   // 意向交货期 县
   private String county;
   // 意向交货期 省
   private String province;
   // 意向交货期 乡镇
   private String town;
}
