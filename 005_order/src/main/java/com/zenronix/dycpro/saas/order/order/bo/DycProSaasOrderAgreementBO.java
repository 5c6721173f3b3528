/*
 * Holds the contract details attached to an order as a mutable, serializable bean of twenty-two
 * fields, each read and written through a plain getter and setter that does no checking. Equality,
 * hashing and the text form all read the fields through the getters, in the same declaration
 * order. Two instances are equal only when every field matches, and a null field matches only
 * null. equals and canEqual work as a pair so that a subclass can refuse equality in both
 * directions, and hashCode folds the same fields so that equal instances always produce equal
 * hashes.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import java.io.Serializable;

/**
 * 订单合同信息
 */
public class DycProSaasOrderAgreementBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling. Changing it makes Java
     * serialization reject streams written with the old value, failing with InvalidClassException.
     */
    private static final long serialVersionUID = -2951642544223600532L;
    /**
     * 客户所属ID
     */
    private String agrId;

    /**
     * 合同主表ID
     */
    private String agreementId;
    /**
     * 平台合同编码
     */
    private String plaAgreementCode;

    /**
     * 我方合同编号
     */
    private String entAgreementCode;

    /**
     * 供应商ID
     */
    private Long producerId;

    /**
     * 供应商名称
     */
    private String producerName;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 生产厂商ID
     */
    private Long vendorId;

    /**
     * 生产厂商
     */
    private String vendorName;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 是否支持调价：1支持，0不支持
     */
    private Integer adjustPrice;

    /**
     * 项目记录ID
     */
    private String proDeliveryId;

    /**
     * 项目名称
     */
    private String proDeliveryName;

    /**
     * 客户主表ID
     */
    private Long agrDataId;

    /**
     * 客户编码
     */
    private String relCode;

    /**
     * 客户名称
     */
    private String relName;

    /**
     * 合同品目（1：货物，2：服务，3：固服合一）
     */
    private Integer agreementVariety;

    /**
     * 合同品目文本（1：货物，2：服务，3：固服合一）
     */
    private String agreementVarietyStr;

    /**
     * 合同来源
     */
    private Integer agrSrc;

    /**
     * 合同来源文本
     */
    private String agrSrcStr;


    /**
     * 交易模式
     */
    private Integer tradeMode;

    /**
     * Each getter returns the stored reference unchanged, so null comes back as null. equals,
     * hashCode and toString call these getters rather than reading the fields, so a subclass that
     * overrides a getter also changes what those three methods see.
     */
    public String getAgrId() {
        return agrId;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public String getEntAgreementCode() {
        return entAgreementCode;
    }

    /**
     * Kept separate from supplierId. equals and hashCode compare the two independently, and
     * nothing here copies one into the other.
     */
    public Long getProducerId() {
        return producerId;
    }

    public String getProducerName() {
        return producerName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getAgreementName() {
        return agreementName;
    }

    /**
     * Returns a boxed Integer that may be null. Assigning it to an int in that case throws
     * NullPointerException. Nothing in this class enforces the 1/0 range described on the field.
     */
    public Integer getAdjustPrice() {
        return adjustPrice;
    }

    public String getProDeliveryId() {
        return proDeliveryId;
    }

    public String getProDeliveryName() {
        return proDeliveryName;
    }

    public Long getAgrDataId() {
        return agrDataId;
    }

    public String getRelCode() {
        return relCode;
    }

    public String getRelName() {
        return relName;
    }

    /**
     * The numeric code and its text in agreementVarietyStr are stored independently. No code here
     * derives one from the other, so callers must set both to keep them consistent.
     */
    public Integer getAgreementVariety() {
        return agreementVariety;
    }

    public String getAgreementVarietyStr() {
        return agreementVarietyStr;
    }

    /**
     * Like agreementVariety, this code has a separate text field, agrSrcStr, that is never filled
     * in automatically.
     */
    public Integer getAgrSrc() {
        return agrSrc;
    }

    public String getAgrSrcStr() {
        return agrSrcStr;
    }

    public Integer getTradeMode() {
        return tradeMode;
    }

    /**
     * Setters store the argument as given, with no validation, and accept null. Every field feeds
     * equals and hashCode, so changing any of them on an instance held in a HashSet or used as a
     * HashMap key makes it unfindable there.
     */
    public void setAgrId(String agrId) {
        this.agrId = agrId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public void setEntAgreementCode(String entAgreementCode) {
        this.entAgreementCode = entAgreementCode;
    }

    public void setProducerId(Long producerId) {
        this.producerId = producerId;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    /**
     * Any Integer is accepted, including null or values other than 1 and 0.
     */
    public void setAdjustPrice(Integer adjustPrice) {
        this.adjustPrice = adjustPrice;
    }

    public void setProDeliveryId(String proDeliveryId) {
        this.proDeliveryId = proDeliveryId;
    }

    public void setProDeliveryName(String proDeliveryName) {
        this.proDeliveryName = proDeliveryName;
    }

    public void setAgrDataId(Long agrDataId) {
        this.agrDataId = agrDataId;
    }

    public void setRelCode(String relCode) {
        this.relCode = relCode;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }

    /**
     * Updating the code does not update agreementVarietyStr, so call setAgreementVarietyStr
     * alongside it.
     */
    public void setAgreementVariety(Integer agreementVariety) {
        this.agreementVariety = agreementVariety;
    }

    public void setAgreementVarietyStr(String agreementVarietyStr) {
        this.agreementVarietyStr = agreementVarietyStr;
    }

    /**
     * Updating the source code leaves agrSrcStr untouched.
     */
    public void setAgrSrc(Integer agrSrc) {
        this.agrSrc = agrSrc;
    }

    public void setAgrSrcStr(String agrSrcStr) {
        this.agrSrcStr = agrSrcStr;
    }

    public void setTradeMode(Integer tradeMode) {
        this.tradeMode = tradeMode;
    }

    /**
     * Compares all twenty-two fields in declaration order and returns false at the first mismatch,
     * so later fields are not read once one differs.
     */
    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: an instance always equals itself without any field being read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof DycProSaasOrderAgreementBO)) return false;
        final DycProSaasOrderAgreementBO other = (DycProSaasOrderAgreementBO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // accept only its own type, a plain instance and a subclass instance compare unequal
        // whichever side equals is called on, which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$agrId = this.getAgrId();
        final Object other$agrId = other.getAgrId();
        // Null-safe comparison: both null counts as a match, exactly one null is a mismatch, and
        // otherwise String.equals decides. That comparison is exact and case-sensitive, so "abc"
        // and "ABC" differ.
        if (this$agrId == null ? other$agrId != null : !this$agrId.equals(other$agrId)) return false;
        final Object this$agreementId = this.getAgreementId();
        final Object other$agreementId = other.getAgreementId();
        if (this$agreementId == null ? other$agreementId != null : !this$agreementId.equals(other$agreementId))
            return false;
        final Object this$plaAgreementCode = this.getPlaAgreementCode();
        final Object other$plaAgreementCode = other.getPlaAgreementCode();
        if (this$plaAgreementCode == null ? other$plaAgreementCode != null : !this$plaAgreementCode.equals(other$plaAgreementCode))
            return false;
        final Object this$entAgreementCode = this.getEntAgreementCode();
        final Object other$entAgreementCode = other.getEntAgreementCode();
        if (this$entAgreementCode == null ? other$entAgreementCode != null : !this$entAgreementCode.equals(other$entAgreementCode))
            return false;
        final Object this$producerId = this.getProducerId();
        final Object other$producerId = other.getProducerId();
        // Long.equals compares values, so two separately boxed Longs holding 42 match even when
        // they are different objects.
        if (this$producerId == null ? other$producerId != null : !this$producerId.equals(other$producerId))
            return false;
        final Object this$producerName = this.getProducerName();
        final Object other$producerName = other.getProducerName();
        if (this$producerName == null ? other$producerName != null : !this$producerName.equals(other$producerName))
            return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$vendorId = this.getVendorId();
        final Object other$vendorId = other.getVendorId();
        if (this$vendorId == null ? other$vendorId != null : !this$vendorId.equals(other$vendorId)) return false;
        final Object this$vendorName = this.getVendorName();
        final Object other$vendorName = other.getVendorName();
        if (this$vendorName == null ? other$vendorName != null : !this$vendorName.equals(other$vendorName))
            return false;
        final Object this$agreementName = this.getAgreementName();
        final Object other$agreementName = other.getAgreementName();
        if (this$agreementName == null ? other$agreementName != null : !this$agreementName.equals(other$agreementName))
            return false;
        final Object this$adjustPrice = this.getAdjustPrice();
        final Object other$adjustPrice = other.getAdjustPrice();
        // Integer.equals compares values. A null adjustPrice never equals 0.
        if (this$adjustPrice == null ? other$adjustPrice != null : !this$adjustPrice.equals(other$adjustPrice))
            return false;
        final Object this$proDeliveryId = this.getProDeliveryId();
        final Object other$proDeliveryId = other.getProDeliveryId();
        if (this$proDeliveryId == null ? other$proDeliveryId != null : !this$proDeliveryId.equals(other$proDeliveryId))
            return false;
        final Object this$proDeliveryName = this.getProDeliveryName();
        final Object other$proDeliveryName = other.getProDeliveryName();
        if (this$proDeliveryName == null ? other$proDeliveryName != null : !this$proDeliveryName.equals(other$proDeliveryName))
            return false;
        final Object this$agrDataId = this.getAgrDataId();
        final Object other$agrDataId = other.getAgrDataId();
        if (this$agrDataId == null ? other$agrDataId != null : !this$agrDataId.equals(other$agrDataId))
            return false;
        final Object this$relCode = this.getRelCode();
        final Object other$relCode = other.getRelCode();
        if (this$relCode == null ? other$relCode != null : !this$relCode.equals(other$relCode)) return false;
        final Object this$relName = this.getRelName();
        final Object other$relName = other.getRelName();
        if (this$relName == null ? other$relName != null : !this$relName.equals(other$relName)) return false;
        final Object this$agreementVariety = this.getAgreementVariety();
        final Object other$agreementVariety = other.getAgreementVariety();
        if (this$agreementVariety == null ? other$agreementVariety != null : !this$agreementVariety.equals(other$agreementVariety))
            return false;
        final Object this$agreementVarietyStr = this.getAgreementVarietyStr();
        final Object other$agreementVarietyStr = other.getAgreementVarietyStr();
        if (this$agreementVarietyStr == null ? other$agreementVarietyStr != null : !this$agreementVarietyStr.equals(other$agreementVarietyStr))
            return false;
        final Object this$agrSrc = this.getAgrSrc();
        final Object other$agrSrc = other.getAgrSrc();
        if (this$agrSrc == null ? other$agrSrc != null : !this$agrSrc.equals(other$agrSrc)) return false;
        final Object this$agrSrcStr = this.getAgrSrcStr();
        final Object other$agrSrcStr = other.getAgrSrcStr();
        if (this$agrSrcStr == null ? other$agrSrcStr != null : !this$agrSrcStr.equals(other$agrSrcStr))
            return false;
        final Object this$tradeMode = this.getTradeMode();
        final Object other$tradeMode = other.getTradeMode();
        if (this$tradeMode == null ? other$tradeMode != null : !this$tradeMode.equals(other$tradeMode))
            return false;
        // Reached only after all twenty-two comparisons have passed.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields can override it to
     * return false for instances of other types, and equals then fails in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderAgreementBO;
    }

    /**
     * Mixes every field equals compares, in the same order, so objects that are equal always get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with a null
        // field contributing 43.
        final int PRIME = 59;
        int result = 1;
        final Object $agrId = this.getAgrId();
        // Worked case with agrId null: result goes from 1 to 1*59+43 = 102. If agreementId is also
        // null, the next step gives 102*59+43 = 6061.
        result = result * PRIME + ($agrId == null ? 43 : $agrId.hashCode());
        final Object $agreementId = this.getAgreementId();
        result = result * PRIME + ($agreementId == null ? 43 : $agreementId.hashCode());
        final Object $plaAgreementCode = this.getPlaAgreementCode();
        result = result * PRIME + ($plaAgreementCode == null ? 43 : $plaAgreementCode.hashCode());
        final Object $entAgreementCode = this.getEntAgreementCode();
        result = result * PRIME + ($entAgreementCode == null ? 43 : $entAgreementCode.hashCode());
        final Object $producerId = this.getProducerId();
        result = result * PRIME + ($producerId == null ? 43 : $producerId.hashCode());
        final Object $producerName = this.getProducerName();
        result = result * PRIME + ($producerName == null ? 43 : $producerName.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $vendorId = this.getVendorId();
        result = result * PRIME + ($vendorId == null ? 43 : $vendorId.hashCode());
        final Object $vendorName = this.getVendorName();
        result = result * PRIME + ($vendorName == null ? 43 : $vendorName.hashCode());
        final Object $agreementName = this.getAgreementName();
        result = result * PRIME + ($agreementName == null ? 43 : $agreementName.hashCode());
        final Object $adjustPrice = this.getAdjustPrice();
        result = result * PRIME + ($adjustPrice == null ? 43 : $adjustPrice.hashCode());
        final Object $proDeliveryId = this.getProDeliveryId();
        result = result * PRIME + ($proDeliveryId == null ? 43 : $proDeliveryId.hashCode());
        final Object $proDeliveryName = this.getProDeliveryName();
        result = result * PRIME + ($proDeliveryName == null ? 43 : $proDeliveryName.hashCode());
        final Object $agrDataId = this.getAgrDataId();
        result = result * PRIME + ($agrDataId == null ? 43 : $agrDataId.hashCode());
        final Object $relCode = this.getRelCode();
        result = result * PRIME + ($relCode == null ? 43 : $relCode.hashCode());
        final Object $relName = this.getRelName();
        result = result * PRIME + ($relName == null ? 43 : $relName.hashCode());
        final Object $agreementVariety = this.getAgreementVariety();
        result = result * PRIME + ($agreementVariety == null ? 43 : $agreementVariety.hashCode());
        final Object $agreementVarietyStr = this.getAgreementVarietyStr();
        result = result * PRIME + ($agreementVarietyStr == null ? 43 : $agreementVarietyStr.hashCode());
        final Object $agrSrc = this.getAgrSrc();
        result = result * PRIME + ($agrSrc == null ? 43 : $agrSrc.hashCode());
        final Object $agrSrcStr = this.getAgrSrcStr();
        result = result * PRIME + ($agrSrcStr == null ? 43 : $agrSrcStr.hashCode());
        final Object $tradeMode = this.getTradeMode();
        // With twenty-two multiplications the int arithmetic overflows and wraps silently, so
        // negative results are normal. Field order matters: swapping the values of two fields
        // generally gives a different hash.
        result = result * PRIME + ($tradeMode == null ? 43 : $tradeMode.hashCode());
        // The value depends on the current fields and changes whenever a setter changes any of
        // them.
        return result;
    }

    /**
     * Lists every field by name in declaration order. Nulls appear as the text "null", so an unset
     * field and a field holding that word look the same in the output.
     */
    @Override
    public String toString() {
        return "DycProSaasOrderAgreementBO(agrId=" + this.getAgrId() + ", agreementId=" + this.getAgreementId() + ", plaAgreementCode=" + this.getPlaAgreementCode() + ", entAgreementCode=" + this.getEntAgreementCode() + ", producerId=" + this.getProducerId() + ", producerName=" + this.getProducerName() + ", supplierId=" + this.getSupplierId() + ", supplierName=" + this.getSupplierName() + ", vendorId=" + this.getVendorId() + ", vendorName=" + this.getVendorName() + ", agreementName=" + this.getAgreementName() + ", adjustPrice=" + this.getAdjustPrice() + ", proDeliveryId=" + this.getProDeliveryId() + ", proDeliveryName=" + this.getProDeliveryName() + ", agrDataId=" + this.getAgrDataId() + ", relCode=" + this.getRelCode() + ", relName=" + this.getRelName() + ", agreementVariety=" + this.getAgreementVariety() + ", agreementVarietyStr=" + this.getAgreementVarietyStr() + ", agrSrc=" + this.getAgrSrc() + ", agrSrcStr=" + this.getAgrSrcStr() + ", tradeMode=" + this.getTradeMode() + ")";
    }
}
