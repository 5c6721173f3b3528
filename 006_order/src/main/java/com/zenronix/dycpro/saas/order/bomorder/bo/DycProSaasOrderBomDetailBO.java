/*
 * Holds one BOM detail line as a plain serializable value. It keeps fields under orig names next
 * to product, SKU, quantity and price fields, with money and lead time kept as text, plus a list
 * of ladder price entries. Every field has a plain getter and setter with no checks, so any field
 * may be null. equals, hashCode and toString all read every field through the getters in the same
 * order, which keeps equal objects hashing alike. Changing a field after the object is placed in a
 * hash-based collection moves its hash and can lose it there.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import java.io.Serializable;
import java.util.List;

public class DycProSaasOrderBomDetailBO implements Serializable {
    /**
     * The ID is fixed so Java serialization does not derive one from the class shape. After a
     * field is added, older serialized forms still load, and the new field is left null.
     */
    private static final long serialVersionUID = 1L;

    private String description;

    /**
     * This field is separate from skuId and skuCode, and equals compares all three independently.
     * Two lines with the same skuId but a different extSkuId are therefore unequal.
     */
    private String extSkuId;

    /**
     * The field is a boxed Integer, so it may be null, and equals compares it by value through
     * Integer.equals. Code that unboxes it to int without a null check throws
     * NullPointerException.
     */
    private Integer incrQuantity;

    /**
     * The field is a String, not a boolean or enum, so any text is accepted. equals compares it
     * character by character, case included.
     */
    private String isSatisfyName;

    /**
     * This field is order-sensitive in equals, because List.equals compares elements pairwise in
     * order. The same prices in another order make two details unequal, and a null list and an
     * empty list also differ.
     */
    private List<DycProSaasOrderLadderPriceBO> ladderPriceList;

    private String matchResultName;

    /**
     * No relation to orderQuantity is enforced here: a minimum of 100 with an order of 10 is
     * stored as given.
     */
    private Integer miniQuantity;

    /**
     * No range is checked, so zero or negative values are stored exactly as passed to the setter.
     */
    private Integer orderQuantity;

    /**
     * BOM明细项ID
     */
    private String lineNum;

    /**
     * 原始产品品牌
     */
    private String origFactoryBrand;

    /**
     * 原始型号
     */
    private String origModel;

    /**
     * 原始包装类型
     */
    private String origPackageType;

    /**
     * 原始需求数量
     */
    private Integer origPurchaseNum;

    /**
     * 原始规格
     */
    private String origSpecs;

    private String category;

    private String specs;

    private String productApplyLevel;

    private String productFactoryBrand;

    /**
     * The value is held as text, not a number, so comparison is textual: "7" and "07" are unequal
     * under equals and would sort differently as strings.
     */
    private String productLeadDays;

    /**
     * The value is held as a String, so "0012" and "12" are different values in equals and
     * hashCode.
     */
    private String productModelId;

    private String productName;

    private String productPackageType;

    private String productStatusName;

    /**
     * The amount is stored as a string and never parsed here. "10.5" and "10.50" therefore count
     * as different values in equals and hashCode, and any arithmetic needs a conversion first.
     */
    private String purchaseFee;

    /**
     * This field is compared separately from orderQuantity in equals, so two lines with identical
     * orders but different quoted amounts are unequal.
     */
    private Integer quotedQuantity;

    /**
     * The text has no length limit in this class and takes part in equals. Two lines that differ
     * only in remark count as different.
     */
    private String remark;

    private String skuCode;

    private String skuId;

    private String skuName;

    /**
     * The value is not computed from purchaseFee or any quantity in this class. Whatever string
     * the setter receives is stored, so keeping these fields consistent rests on whoever fills the
     * object.
     */
    private String subTotal;

    /**
     * Getters return fields directly with no defaults, so an unset field comes back null rather
     * than as an empty string or zero.
     */
    public String getDescription() {
        return description;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public Integer getIncrQuantity() {
        return incrQuantity;
    }

    public String getIsSatisfyName() {
        return isSatisfyName;
    }

    /**
     * Returns the stored reference, not a copy, the same one the setter received. Changes a caller
     * makes to that list alter this object's equality and hash.
     */
    public List<DycProSaasOrderLadderPriceBO> getLadderPriceList() {
        return ladderPriceList;
    }

    public String getMatchResultName() {
        return matchResultName;
    }

    public Integer getMiniQuantity() {
        return miniQuantity;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    /**
     * Not used as an identity: equals and hashCode look at every field, so two objects with the
     * same lineNum but any other difference are unequal.
     */
    public String getLineNum() {
        return lineNum;
    }

    public String getOrigFactoryBrand() {
        return origFactoryBrand;
    }

    public String getOrigModel() {
        return origModel;
    }

    public String getOrigPackageType() {
        return origPackageType;
    }

    /**
     * Kept apart from orderQuantity and quotedQuantity. Nothing in this class copies one into
     * another, so each holds only what was set on it.
     */
    public Integer getOrigPurchaseNum() {
        return origPurchaseNum;
    }

    public String getOrigSpecs() {
        return origSpecs;
    }

    public String getCategory() {
        return category;
    }

    public String getSpecs() {
        return specs;
    }

    public String getProductApplyLevel() {
        return productApplyLevel;
    }

    public String getProductFactoryBrand() {
        return productFactoryBrand;
    }

    public String getProductLeadDays() {
        return productLeadDays;
    }

    public String getProductModelId() {
        return productModelId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPackageType() {
        return productPackageType;
    }

    public String getProductStatusName() {
        return productStatusName;
    }

    public String getPurchaseFee() {
        return purchaseFee;
    }

    public Integer getQuotedQuantity() {
        return quotedQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSubTotal() {
        return subTotal;
    }

    /**
     * Setters accept any value, including null, and do no trimming, so " a" and "a" stay distinct.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    public void setExtSkuId(final String extSkuId) {
        this.extSkuId = extSkuId;
    }

    /**
     * Stores the boxed value as given, without rounding orderQuantity to it or checking it against
     * miniQuantity.
     */
    public void setIncrQuantity(final Integer incrQuantity) {
        this.incrQuantity = incrQuantity;
    }

    public void setIsSatisfyName(final String isSatisfyName) {
        this.isSatisfyName = isSatisfyName;
    }

    public void setLadderPriceList(final List<DycProSaasOrderLadderPriceBO> ladderPriceList) {
        this.ladderPriceList = ladderPriceList;
    }

    public void setMatchResultName(final String matchResultName) {
        this.matchResultName = matchResultName;
    }

    public void setMiniQuantity(final Integer miniQuantity) {
        this.miniQuantity = miniQuantity;
    }

    public void setOrderQuantity(final Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setLineNum(final String lineNum) {
        this.lineNum = lineNum;
    }

    public void setOrigFactoryBrand(final String origFactoryBrand) {
        this.origFactoryBrand = origFactoryBrand;
    }

    public void setOrigModel(final String origModel) {
        this.origModel = origModel;
    }

    public void setOrigPackageType(final String origPackageType) {
        this.origPackageType = origPackageType;
    }

    public void setOrigPurchaseNum(final Integer origPurchaseNum) {
        this.origPurchaseNum = origPurchaseNum;
    }

    public void setOrigSpecs(final String origSpecs) {
        this.origSpecs = origSpecs;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setSpecs(final String specs) {
        this.specs = specs;
    }

    public void setProductApplyLevel(final String productApplyLevel) {
        this.productApplyLevel = productApplyLevel;
    }

    public void setProductFactoryBrand(final String productFactoryBrand) {
        this.productFactoryBrand = productFactoryBrand;
    }

    public void setProductLeadDays(final String productLeadDays) {
        this.productLeadDays = productLeadDays;
    }

    public void setProductModelId(final String productModelId) {
        this.productModelId = productModelId;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setProductPackageType(final String productPackageType) {
        this.productPackageType = productPackageType;
    }

    public void setProductStatusName(final String productStatusName) {
        this.productStatusName = productStatusName;
    }

    public void setPurchaseFee(final String purchaseFee) {
        this.purchaseFee = purchaseFee;
    }

    public void setQuotedQuantity(final Integer quotedQuantity) {
        this.quotedQuantity = quotedQuantity;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setSkuCode(final String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(final String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(final String skuName) {
        this.skuName = skuName;
    }

    public void setSubTotal(final String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Two details are equal only when every field matches. The check first consults canEqual, then
     * compares field by field in declaration order and stops at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips the field walk entirely.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof DycProSaasOrderBomDetailBO)) return false;
        DycProSaasOrderBomDetailBO other = (DycProSaasOrderBomDetailBO) o;
        // Asking the other side as well keeps equals symmetric when a subclass overrides canEqual
        // to refuse base instances: base.equals(sub) and sub.equals(base) then both come out
        // false.
        if (!other.canEqual(this)) return false;
        // Fields are read through getters rather than directly, so a subclass that overrides a
        // getter changes what equals compares.
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        // Every field uses the same null-aware test: two nulls match, null against a value fails,
        // and otherwise the field's own equals decides.
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        Object this$extSkuId = this.getExtSkuId();
        Object other$extSkuId = other.getExtSkuId();
        if (this$extSkuId == null ? other$extSkuId != null : !this$extSkuId.equals(other$extSkuId)) return false;
        Object this$incrQuantity = this.getIncrQuantity();
        Object other$incrQuantity = other.getIncrQuantity();
        if (this$incrQuantity == null ? other$incrQuantity != null : !this$incrQuantity.equals(other$incrQuantity))
            return false;
        Object this$isSatisfyName = this.getIsSatisfyName();
        Object other$isSatisfyName = other.getIsSatisfyName();
        if (this$isSatisfyName == null ? other$isSatisfyName != null : !this$isSatisfyName.equals(other$isSatisfyName))
            return false;
        Object this$ladderPriceList = this.getLadderPriceList();
        Object other$ladderPriceList = other.getLadderPriceList();
        // Delegates to the list's equals, so nested ladder price entries are compared through
        // their own equals.
        if (this$ladderPriceList == null ? other$ladderPriceList != null : !this$ladderPriceList.equals(other$ladderPriceList))
            return false;
        Object this$matchResultName = this.getMatchResultName();
        Object other$matchResultName = other.getMatchResultName();
        if (this$matchResultName == null ? other$matchResultName != null : !this$matchResultName.equals(other$matchResultName))
            return false;
        Object this$miniQuantity = this.getMiniQuantity();
        Object other$miniQuantity = other.getMiniQuantity();
        if (this$miniQuantity == null ? other$miniQuantity != null : !this$miniQuantity.equals(other$miniQuantity))
            return false;
        Object this$orderQuantity = this.getOrderQuantity();
        Object other$orderQuantity = other.getOrderQuantity();
        if (this$orderQuantity == null ? other$orderQuantity != null : !this$orderQuantity.equals(other$orderQuantity))
            return false;
        Object this$lineNum = this.getLineNum();
        Object other$lineNum = other.getLineNum();
        if (this$lineNum == null ? other$lineNum != null : !this$lineNum.equals(other$lineNum)) return false;
        Object this$origFactoryBrand = this.getOrigFactoryBrand();
        Object other$origFactoryBrand = other.getOrigFactoryBrand();
        if (this$origFactoryBrand == null ? other$origFactoryBrand != null : !this$origFactoryBrand.equals(other$origFactoryBrand))
            return false;
        Object this$origModel = this.getOrigModel();
        Object other$origModel = other.getOrigModel();
        if (this$origModel == null ? other$origModel != null : !this$origModel.equals(other$origModel)) return false;
        Object this$origPackageType = this.getOrigPackageType();
        Object other$origPackageType = other.getOrigPackageType();
        if (this$origPackageType == null ? other$origPackageType != null : !this$origPackageType.equals(other$origPackageType))
            return false;
        Object this$origPurchaseNum = this.getOrigPurchaseNum();
        Object other$origPurchaseNum = other.getOrigPurchaseNum();
        // Integer.equals compares values, so two separately boxed 500s match, even above 127 where
        // == on the boxes could fail.
        if (this$origPurchaseNum == null ? other$origPurchaseNum != null : !this$origPurchaseNum.equals(other$origPurchaseNum))
            return false;
        Object this$origSpecs = this.getOrigSpecs();
        Object other$origSpecs = other.getOrigSpecs();
        if (this$origSpecs == null ? other$origSpecs != null : !this$origSpecs.equals(other$origSpecs)) return false;
        Object this$category = this.getCategory();
        Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        Object this$specs = this.getSpecs();
        Object other$specs = other.getSpecs();
        if (this$specs == null ? other$specs != null : !this$specs.equals(other$specs)) return false;
        Object this$productApplyLevel = this.getProductApplyLevel();
        Object other$productApplyLevel = other.getProductApplyLevel();
        if (this$productApplyLevel == null ? other$productApplyLevel != null : !this$productApplyLevel.equals(other$productApplyLevel))
            return false;
        Object this$productFactoryBrand = this.getProductFactoryBrand();
        Object other$productFactoryBrand = other.getProductFactoryBrand();
        if (this$productFactoryBrand == null ? other$productFactoryBrand != null : !this$productFactoryBrand.equals(other$productFactoryBrand))
            return false;
        Object this$productLeadDays = this.getProductLeadDays();
        Object other$productLeadDays = other.getProductLeadDays();
        if (this$productLeadDays == null ? other$productLeadDays != null : !this$productLeadDays.equals(other$productLeadDays))
            return false;
        Object this$productModelId = this.getProductModelId();
        Object other$productModelId = other.getProductModelId();
        if (this$productModelId == null ? other$productModelId != null : !this$productModelId.equals(other$productModelId))
            return false;
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        Object this$productPackageType = this.getProductPackageType();
        Object other$productPackageType = other.getProductPackageType();
        if (this$productPackageType == null ? other$productPackageType != null : !this$productPackageType.equals(other$productPackageType))
            return false;
        Object this$productStatusName = this.getProductStatusName();
        Object other$productStatusName = other.getProductStatusName();
        if (this$productStatusName == null ? other$productStatusName != null : !this$productStatusName.equals(other$productStatusName))
            return false;
        Object this$purchaseFee = this.getPurchaseFee();
        Object other$purchaseFee = other.getPurchaseFee();
        if (this$purchaseFee == null ? other$purchaseFee != null : !this$purchaseFee.equals(other$purchaseFee))
            return false;
        Object this$quotedQuantity = this.getQuotedQuantity();
        Object other$quotedQuantity = other.getQuotedQuantity();
        if (this$quotedQuantity == null ? other$quotedQuantity != null : !this$quotedQuantity.equals(other$quotedQuantity))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$skuCode = this.getSkuCode();
        Object other$skuCode = other.getSkuCode();
        if (this$skuCode == null ? other$skuCode != null : !this$skuCode.equals(other$skuCode)) return false;
        Object this$skuId = this.getSkuId();
        Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        Object this$skuName = this.getSkuName();
        Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        Object this$subTotal = this.getSubTotal();
        Object other$subTotal = other.getSubTotal();
        if (this$subTotal == null ? other$subTotal != null : !this$subTotal.equals(other$subTotal)) return false;
        // Reached only after all fields have matched.
        return true;
    }

    /**
     * A subclass can override this hook to require its own type, which stops base instances from
     * comparing equal to subclass ones. As written, any instance of this class or of a subclass
     * qualifies.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderBomDetailBO;
    }

    /**
     * Folds every field that equals compares into one int, so objects equal under equals always
     * get the same hash; unequal objects may still collide.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 before adding the next field's hash, so the
        // order of fields affects the result.
        final int PRIME = 59;
        int result = 1;
        Object $description = this.getDescription();
        // A null field adds 43 instead of a hash. With description null, the result becomes
        // 1*59+43 = 102; with description "a" (hash 97), it becomes 1*59+97 = 156.
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $extSkuId = this.getExtSkuId();
        // Continuing the all-null case gives 102*59+43 = 6061. Across thirty fields the product
        // exceeds int range and wraps silently, which changes only the number, not the contract
        // with equals.
        result = result * PRIME + ($extSkuId == null ? 43 : $extSkuId.hashCode());
        Object $incrQuantity = this.getIncrQuantity();
        result = result * PRIME + ($incrQuantity == null ? 43 : $incrQuantity.hashCode());
        Object $isSatisfyName = this.getIsSatisfyName();
        result = result * PRIME + ($isSatisfyName == null ? 43 : $isSatisfyName.hashCode());
        Object $ladderPriceList = this.getLadderPriceList();
        // Uses List.hashCode, which combines element hashes in order, matching the order-sensitive
        // comparison in equals.
        result = result * PRIME + ($ladderPriceList == null ? 43 : $ladderPriceList.hashCode());
        Object $matchResultName = this.getMatchResultName();
        result = result * PRIME + ($matchResultName == null ? 43 : $matchResultName.hashCode());
        Object $miniQuantity = this.getMiniQuantity();
        result = result * PRIME + ($miniQuantity == null ? 43 : $miniQuantity.hashCode());
        Object $orderQuantity = this.getOrderQuantity();
        result = result * PRIME + ($orderQuantity == null ? 43 : $orderQuantity.hashCode());
        Object $lineNum = this.getLineNum();
        result = result * PRIME + ($lineNum == null ? 43 : $lineNum.hashCode());
        Object $origFactoryBrand = this.getOrigFactoryBrand();
        result = result * PRIME + ($origFactoryBrand == null ? 43 : $origFactoryBrand.hashCode());
        Object $origModel = this.getOrigModel();
        result = result * PRIME + ($origModel == null ? 43 : $origModel.hashCode());
        Object $origPackageType = this.getOrigPackageType();
        result = result * PRIME + ($origPackageType == null ? 43 : $origPackageType.hashCode());
        Object $origPurchaseNum = this.getOrigPurchaseNum();
        result = result * PRIME + ($origPurchaseNum == null ? 43 : $origPurchaseNum.hashCode());
        Object $origSpecs = this.getOrigSpecs();
        result = result * PRIME + ($origSpecs == null ? 43 : $origSpecs.hashCode());
        Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        Object $specs = this.getSpecs();
        result = result * PRIME + ($specs == null ? 43 : $specs.hashCode());
        Object $productApplyLevel = this.getProductApplyLevel();
        result = result * PRIME + ($productApplyLevel == null ? 43 : $productApplyLevel.hashCode());
        Object $productFactoryBrand = this.getProductFactoryBrand();
        result = result * PRIME + ($productFactoryBrand == null ? 43 : $productFactoryBrand.hashCode());
        Object $productLeadDays = this.getProductLeadDays();
        result = result * PRIME + ($productLeadDays == null ? 43 : $productLeadDays.hashCode());
        Object $productModelId = this.getProductModelId();
        result = result * PRIME + ($productModelId == null ? 43 : $productModelId.hashCode());
        Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        Object $productPackageType = this.getProductPackageType();
        result = result * PRIME + ($productPackageType == null ? 43 : $productPackageType.hashCode());
        Object $productStatusName = this.getProductStatusName();
        result = result * PRIME + ($productStatusName == null ? 43 : $productStatusName.hashCode());
        Object $purchaseFee = this.getPurchaseFee();
        result = result * PRIME + ($purchaseFee == null ? 43 : $purchaseFee.hashCode());
        Object $quotedQuantity = this.getQuotedQuantity();
        result = result * PRIME + ($quotedQuantity == null ? 43 : $quotedQuantity.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $skuCode = this.getSkuCode();
        result = result * PRIME + ($skuCode == null ? 43 : $skuCode.hashCode());
        Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        Object $subTotal = this.getSubTotal();
        result = result * PRIME + ($subTotal == null ? 43 : $subTotal.hashCode());
        // The result may be negative once the running value has wrapped past Integer.MAX_VALUE.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order inside DycProSaasOrderBomDetailBO(...).
     * String concatenation prints null fields as the text null.
     */
    @Override
    public String toString() {
        // The ladder list prints through its own toString, for example [] when empty, and each
        // entry prints through the entry's toString. All values, remarks included, end up in the
        // text, so logging this object writes them all out.
        return "DycProSaasOrderBomDetailBO(description=" + this.getDescription() + ", extSkuId=" + this.getExtSkuId() + ", incrQuantity=" + this.getIncrQuantity() + ", isSatisfyName=" + this.getIsSatisfyName() + ", ladderPriceList=" + this.getLadderPriceList() + ", matchResultName=" + this.getMatchResultName() + ", miniQuantity=" + this.getMiniQuantity() + ", orderQuantity=" + this.getOrderQuantity() + ", lineNum=" + this.getLineNum() + ", origFactoryBrand=" + this.getOrigFactoryBrand() + ", origModel=" + this.getOrigModel() + ", origPackageType=" + this.getOrigPackageType() + ", origPurchaseNum=" + this.getOrigPurchaseNum() + ", origSpecs=" + this.getOrigSpecs() + ", category=" + this.getCategory() + ", specs=" + this.getSpecs() + ", productApplyLevel=" + this.getProductApplyLevel() + ", productFactoryBrand=" + this.getProductFactoryBrand() + ", productLeadDays=" + this.getProductLeadDays() + ", productModelId=" + this.getProductModelId() + ", productName=" + this.getProductName() + ", productPackageType=" + this.getProductPackageType() + ", productStatusName=" + this.getProductStatusName() + ", purchaseFee=" + this.getPurchaseFee() + ", quotedQuantity=" + this.getQuotedQuantity() + ", remark=" + this.getRemark() + ", skuCode=" + this.getSkuCode() + ", skuId=" + this.getSkuId() + ", skuName=" + this.getSkuName() + ", subTotal=" + this.getSubTotal() + ")";
    }
}
