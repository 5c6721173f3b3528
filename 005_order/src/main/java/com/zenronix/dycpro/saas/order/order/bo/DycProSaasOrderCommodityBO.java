/*
 * Carries one order line as a serializable bean of ten fields with unchecked getters and setters:
 * product and SKU ids, supplier id, original price, quantity, procurement order number, remark,
 * no-procurement reason, unit, and agreement item id. equals, hashCode and toString read all ten
 * fields through the getters, in declaration order, using the same null-safe pattern as
 * DycProSaasOrderAgreementBO.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class DycProSaasOrderCommodityBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across recompiles. Altering it causes Java
     * serialization to reject previously written data.
     */
    private static final long serialVersionUID = 8646587223711208953L;

    /**
     * 商品ID
     */
    private Long spId;

    /**
     * 单品ID
     */
    private Long skuId;

    /**
     * 供应商
     */
    private Long supplierId;

    /**
     * 原价格
     */
    private BigDecimal salePrice;

    /**
     * 采购数量
     */
    private BigDecimal purchaseCount;

    /**
     * 电力集采订单id
     */
    private String cmpOrderNo;

    /**
     * 电力集采备注
     */
    private String cmpRemark;

    /**
     * 无集采原因
     */
    private String noCmpReason;

    /**
     * 商品计量单位
     */
    private String unitDigit;

    /**
     * 商品协议ID
     */
    private Long agrItemId;

    public Long getSpId() {
        return spId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller alter this
     * object's price. The result may be null.
     */
    public BigDecimal getSalePrice() {
        return salePrice;
    }

    /**
     * Stored as BigDecimal, so fractional quantities are possible. Nothing here rejects zero,
     * negative or null counts.
     */
    public BigDecimal getPurchaseCount() {
        return purchaseCount;
    }

    public String getCmpOrderNo() {
        return cmpOrderNo;
    }

    public String getCmpRemark() {
        return cmpRemark;
    }

    public String getNoCmpReason() {
        return noCmpReason;
    }

    public String getUnitDigit() {
        return unitDigit;
    }

    public Long getAgrItemId() {
        return agrItemId;
    }

    public void setSpId(Long spId) {
        this.spId = spId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Stores the price exactly as given, keeping its scale. That scale later affects equals and
     * hashCode.
     */
    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * No range check is applied. Zero, negative values and null are all stored as passed.
     */
    public void setPurchaseCount(BigDecimal purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setCmpOrderNo(String cmpOrderNo) {
        this.cmpOrderNo = cmpOrderNo;
    }

    public void setCmpRemark(String cmpRemark) {
        this.cmpRemark = cmpRemark;
    }

    public void setNoCmpReason(String noCmpReason) {
        this.noCmpReason = noCmpReason;
    }

    public void setUnitDigit(String unitDigit) {
        this.unitDigit = unitDigit;
    }

    /**
     * Like every setter here, this changes the hash, so do not call it on an instance held as a
     * key in a hash-based collection.
     */
    public void setAgrItemId(Long agrItemId) {
        this.agrItemId = agrItemId;
    }

    /**
     * Checks the ten fields in declaration order and stops at the first difference. null matches
     * only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DycProSaasOrderCommodityBO)) return false;
        final DycProSaasOrderCommodityBO other = (DycProSaasOrderCommodityBO) o;
        // Lets a subclass that overrides canEqual refuse equality from both sides, which keeps the
        // relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$spId = this.getSpId();
        final Object other$spId = other.getSpId();
        if (this$spId == null ? other$spId != null : !this$spId.equals(other$spId)) return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$salePrice = this.getSalePrice();
        final Object other$salePrice = other.getSalePrice();
        // BigDecimal.equals also compares scale, so a price of 10.0 does not equal 10.00 here even
        // though compareTo would treat them as equal. Normalize the scale first if prices arrive
        // from different sources.
        if (this$salePrice == null ? other$salePrice != null : !this$salePrice.equals(other$salePrice)) return false;
        final Object this$purchaseCount = this.getPurchaseCount();
        final Object other$purchaseCount = other.getPurchaseCount();
        // The same scale rule applies to quantities: 2 and 2.0 make two otherwise identical lines
        // unequal.
        if (this$purchaseCount == null ? other$purchaseCount != null : !this$purchaseCount.equals(other$purchaseCount))
            return false;
        final Object this$cmpOrderNo = this.getCmpOrderNo();
        final Object other$cmpOrderNo = other.getCmpOrderNo();
        if (this$cmpOrderNo == null ? other$cmpOrderNo != null : !this$cmpOrderNo.equals(other$cmpOrderNo))
            return false;
        final Object this$cmpRemark = this.getCmpRemark();
        final Object other$cmpRemark = other.getCmpRemark();
        if (this$cmpRemark == null ? other$cmpRemark != null : !this$cmpRemark.equals(other$cmpRemark)) return false;
        final Object this$noCmpReason = this.getNoCmpReason();
        final Object other$noCmpReason = other.getNoCmpReason();
        if (this$noCmpReason == null ? other$noCmpReason != null : !this$noCmpReason.equals(other$noCmpReason))
            return false;
        final Object this$unitDigit = this.getUnitDigit();
        final Object other$unitDigit = other.getUnitDigit();
        if (this$unitDigit == null ? other$unitDigit != null : !this$unitDigit.equals(other$unitDigit)) return false;
        final Object this$agrItemId = this.getAgrItemId();
        final Object other$agrItemId = other.getAgrItemId();
        if (this$agrItemId == null ? other$agrItemId != null : !this$agrItemId.equals(other$agrItemId))
            return false;
        return true;
    }

    /**
     * Accepts this class and its subclasses. Override it in a subclass that adds fields so mixed
     * comparisons fail.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderCommodityBO;
    }

    /**
     * Uses the same 59 multiplier and 43-for-null scheme as equals-compatible hashing elsewhere in
     * this package. Example: with spId and skuId both null, the result goes 1 → 102 → 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $spId = this.getSpId();
        result = result * PRIME + ($spId == null ? 43 : $spId.hashCode());
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $salePrice = this.getSalePrice();
        // BigDecimal.hashCode depends on scale as well as value, which keeps it consistent with
        // equals: 10.0 and 10.00 usually hash differently.
        result = result * PRIME + ($salePrice == null ? 43 : $salePrice.hashCode());
        final Object $purchaseCount = this.getPurchaseCount();
        result = result * PRIME + ($purchaseCount == null ? 43 : $purchaseCount.hashCode());
        final Object $cmpOrderNo = this.getCmpOrderNo();
        result = result * PRIME + ($cmpOrderNo == null ? 43 : $cmpOrderNo.hashCode());
        final Object $cmpRemark = this.getCmpRemark();
        result = result * PRIME + ($cmpRemark == null ? 43 : $cmpRemark.hashCode());
        final Object $noCmpReason = this.getNoCmpReason();
        result = result * PRIME + ($noCmpReason == null ? 43 : $noCmpReason.hashCode());
        final Object $unitDigit = this.getUnitDigit();
        result = result * PRIME + ($unitDigit == null ? 43 : $unitDigit.hashCode());
        final Object $agrItemId = this.getAgrItemId();
        result = result * PRIME + ($agrItemId == null ? 43 : $agrItemId.hashCode());
        // Overflow wraps silently, so the result can be any int, including a negative one.
        return result;
    }

    @Override
    public String toString() {
        // BigDecimal values are printed with their toString, which keeps their scale and can use
        // exponent notation such as 1E+3. Null fields appear as "null".
        return "DycProSaasOrderCommodityBO(spId=" + this.getSpId() + ", skuId=" + this.getSkuId() + ", supplierId=" + this.getSupplierId() + ", salePrice=" + this.getSalePrice() + ", purchaseCount=" + this.getPurchaseCount() + ", cmpOrderNo=" + this.getCmpOrderNo() + ", cmpRemark=" + this.getCmpRemark() + ", noCmpReason=" + this.getNoCmpReason() + ", unitDigit=" + this.getUnitDigit() + ", agrItemId=" + this.getAgrItemId() + ")";
    }
}
