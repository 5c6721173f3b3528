/*
 * Serializable value object for one supplier's quote on one inquiry item, as submitted with a
 * selection. It holds ids, the round, the supplier, the quantity, the unit price and a remark.
 * Hand-written accessors, equals, hashCode and toString cover all eight fields.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 询价申请单报价
 */

public class DycProSaasSscSubmitConsultQuoteItemBO implements Serializable {

    /**
     * Pinned so that serialized quote lines stay compatible across recompiles.
     */
    private static final long serialVersionUID = 4890441376347926826L;

    /**
     * 询价明细id
     */
    private Long consultItemId;

    /**
     * 申请单id
     */
    private Long consultId;

    /**
     * 报价轮次
     */
    private Integer quoteTurn;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商Name
     */
    private String supplierName;

    /**
     * 采购数量
     */
    private BigDecimal purchaseQuantity;

    /**
     * 报价
     */
    private BigDecimal quotePrice;

    /**
     * 备注
     */
    private String quoteDesc;

    /**
     * The accessors do no validation or copying, and null is accepted for every field.
     */
    public Long getConsultItemId() {
        return this.consultItemId;
    }

    public Long getConsultId() {
        return this.consultId;
    }

    public Integer getQuoteTurn() {
        return this.quoteTurn;
    }

    public Long getSupplierId() {
        return this.supplierId;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public BigDecimal getPurchaseQuantity() {
        return this.purchaseQuantity;
    }

    public BigDecimal getQuotePrice() {
        return this.quotePrice;
    }

    public String getQuoteDesc() {
        return this.quoteDesc;
    }

    public void setConsultItemId(final Long consultItemId) {
        this.consultItemId = consultItemId;
    }

    public void setConsultId(final Long consultId) {
        this.consultId = consultId;
    }

    public void setQuoteTurn(final Integer quoteTurn) {
        this.quoteTurn = quoteTurn;
    }

    public void setSupplierId(final Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setPurchaseQuantity(final BigDecimal purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setQuotePrice(final BigDecimal quotePrice) {
        this.quotePrice = quotePrice;
    }

    public void setQuoteDesc(final String quoteDesc) {
        this.quoteDesc = quoteDesc;
    }

    /**
     * All eight fields are compared in declaration order, and a field that is null on one side
     * only makes the objects unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DycProSaasSscSubmitConsultQuoteItemBO)) return false;
        final DycProSaasSscSubmitConsultQuoteItemBO other = (DycProSaasSscSubmitConsultQuoteItemBO) o;
        // Letting the other side's canEqual decide keeps equals symmetric when a subclass narrows
        // which types it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$consultItemId = this.getConsultItemId();
        final Object other$consultItemId = other.getConsultItemId();
        if (this$consultItemId == null ? other$consultItemId != null : !this$consultItemId.equals(other$consultItemId)) return false;
        final Object this$consultId = this.getConsultId();
        final Object other$consultId = other.getConsultId();
        if (this$consultId == null ? other$consultId != null : !this$consultId.equals(other$consultId)) return false;
        final Object this$quoteTurn = this.getQuoteTurn();
        final Object other$quoteTurn = other.getQuoteTurn();
        if (this$quoteTurn == null ? other$quoteTurn != null : !this$quoteTurn.equals(other$quoteTurn)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$purchaseQuantity = this.getPurchaseQuantity();
        final Object other$purchaseQuantity = other.getPurchaseQuantity();
        // BigDecimal.equals takes scale into account, so a quantity or price of 10.0 does not
        // equal 10.00 here, even though compareTo would call them the same.
        if (this$purchaseQuantity == null ? other$purchaseQuantity != null : !this$purchaseQuantity.equals(other$purchaseQuantity)) return false;
        final Object this$quotePrice = this.getQuotePrice();
        final Object other$quotePrice = other.getQuotePrice();
        if (this$quotePrice == null ? other$quotePrice != null : !this$quotePrice.equals(other$quotePrice)) return false;
        final Object this$quoteDesc = this.getQuoteDesc();
        final Object other$quoteDesc = other.getQuoteDesc();
        if (this$quoteDesc == null ? other$quoteDesc != null : !this$quoteDesc.equals(other$quoteDesc)) return false;
        return true;
    }

    /**
     * Used by equals on the other object; a subclass with extra fields should override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasSscSubmitConsultQuoteItemBO;
    }

    @Override
    public int hashCode() {
        // Each field adds its hash, or 43 when null, after the running result is multiplied by 59.
        // BigDecimal hashes include scale, which keeps this consistent with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $consultItemId = this.getConsultItemId();
        result = result * PRIME + ($consultItemId == null ? 43 : $consultItemId.hashCode());
        final Object $consultId = this.getConsultId();
        result = result * PRIME + ($consultId == null ? 43 : $consultId.hashCode());
        final Object $quoteTurn = this.getQuoteTurn();
        result = result * PRIME + ($quoteTurn == null ? 43 : $quoteTurn.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $purchaseQuantity = this.getPurchaseQuantity();
        result = result * PRIME + ($purchaseQuantity == null ? 43 : $purchaseQuantity.hashCode());
        final Object $quotePrice = this.getQuotePrice();
        result = result * PRIME + ($quotePrice == null ? 43 : $quotePrice.hashCode());
        final Object $quoteDesc = this.getQuoteDesc();
        result = result * PRIME + ($quoteDesc == null ? 43 : $quoteDesc.hashCode());
        // The int arithmetic wraps silently on overflow; with all eight fields null the result
        // runs 1244954382, 437864549, 64204658 and ends at -506892431.
        return result;
    }

    /**
     * BigDecimal values print through their own toString and null fields print as "null".
     */
    public String toString() {
        return "DycProSaasSscSubmitConsultQuoteItemBO(consultItemId=" + this.getConsultItemId() + ", consultId=" + this.getConsultId() + ", quoteTurn=" + this.getQuoteTurn() + ", supplierId=" + this.getSupplierId() + ", supplierName=" + this.getSupplierName() + ", purchaseQuantity=" + this.getPurchaseQuantity() + ", quotePrice=" + this.getQuotePrice() + ", quoteDesc=" + this.getQuoteDesc() + ")";
    }
}
