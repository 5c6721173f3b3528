/*
 * Describes one product line of an order being created: its ids and code, name, brand, model, lead
 * time text and supplier name, plus an error description and an error group description. The
 * create-order response uses it to list the items that failed checking. All ten fields are Strings
 * set and read through plain accessors, so leadDays is never parsed or range-checked here. equals,
 * hashCode and toString read all ten fields through the getters in declaration order, which lets a
 * list of these items compare and hash by content.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import java.io.Serializable;

public class DycProSaasOrderCreateSaleOrderItemBO implements Serializable {
    /**
     * Stream version checked only when reading serialized instances of this class; changing it
     * makes previously written instances unreadable.
     */
    private static final long serialVersionUID = -6589537884976655998L;
    /**
     * 商品id
     */
    private String skuId;
    /**
     * 商品编码
     */
    private String skuCode;
    /**
     * 商品名称
     */
    private String skuName;
    /**
     * 品牌
     */
    private String factoryBrand;
    /**
     * 型号
     */
    private String modelId;
    /**
     * 发货时间
     */
    private String leadDays;
    /**
     * 供应商名称
     */
    private String supName;
    /**
     * 外部商品id
     */
    private String extSkuId;

    /**
     * 错误描述
     */
    private String errorDesc;

    /**
     * 异常描述
     */
    private String errorGroupDesc;

    public String getSkuId() {
        return this.skuId;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public String getFactoryBrand() {
        return this.factoryBrand;
    }

    public String getModelId() {
        return this.modelId;
    }

    /**
     * The lead time comes back exactly as stored text. A caller needing a day count must parse it
     * and handle null, empty or non-numeric values itself.
     */
    public String getLeadDays() {
        return this.leadDays;
    }

    public String getSupName() {
        return this.supName;
    }

    /**
     * The external id is kept beside skuId rather than replacing it, and both take part in
     * equality.
     */
    public String getExtSkuId() {
        return this.extSkuId;
    }

    /**
     * errorDesc and errorGroupDesc are independent; setting one leaves the other untouched.
     */
    public String getErrorDesc() {
        return this.errorDesc;
    }

    public String getErrorGroupDesc() {
        return this.errorGroupDesc;
    }

    /**
     * Setters assign without checks or trimming. A value with stray whitespace is kept, and its
     * equals and hashCode then differ from those of the trimmed value.
     */
    public void setSkuId(final String skuId) {
        this.skuId = skuId;
    }

    public void setSkuCode(final String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(final String skuName) {
        this.skuName = skuName;
    }

    public void setFactoryBrand(final String factoryBrand) {
        this.factoryBrand = factoryBrand;
    }

    public void setModelId(final String modelId) {
        this.modelId = modelId;
    }

    public void setLeadDays(final String leadDays) {
        this.leadDays = leadDays;
    }

    public void setSupName(final String supName) {
        this.supName = supName;
    }

    public void setExtSkuId(final String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public void setErrorDesc(final String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorGroupDesc(final String errorGroupDesc) {
        this.errorGroupDesc = errorGroupDesc;
    }

    /**
     * True for the same instance. Otherwise o must be this type, must accept this object through
     * canEqual, and must match on all ten fields, with null equal only to null.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DycProSaasOrderCreateSaleOrderItemBO)) {
            return false;
        } else {
            DycProSaasOrderCreateSaleOrderItemBO other = (DycProSaasOrderCreateSaleOrderItemBO) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Labelled block: break skips the closing return false when both skuIds are null
                // or equal. Exactly one null, or different text, reaches that return.
                label131:
                {
                    Object this$skuId = this.getSkuId();
                    Object other$skuId = other.getSkuId();
                    if (this$skuId == null) {
                        if (other$skuId == null) {
                            break label131;
                        }
                    } else if (this$skuId.equals(other$skuId)) {
                        break label131;
                    }

                    return false;
                }

                // Unlabelled form of the same test: returns false at once on a mismatch, otherwise
                // falls through.
                Object this$skuCode = this.getSkuCode();
                Object other$skuCode = other.getSkuCode();
                if (this$skuCode == null) {
                    if (other$skuCode != null) {
                        return false;
                    }
                } else if (!this$skuCode.equals(other$skuCode)) {
                    return false;
                }

                Object this$skuName = this.getSkuName();
                Object other$skuName = other.getSkuName();
                if (this$skuName == null) {
                    if (other$skuName != null) {
                        return false;
                    }
                } else if (!this$skuName.equals(other$skuName)) {
                    return false;
                }

                Object this$factoryBrand = this.getFactoryBrand();
                Object other$factoryBrand = other.getFactoryBrand();
                if (this$factoryBrand == null) {
                    if (other$factoryBrand != null) {
                        return false;
                    }
                } else if (!this$factoryBrand.equals(other$factoryBrand)) {
                    return false;
                }

                label103:
                {
                    Object this$modelId = this.getModelId();
                    Object other$modelId = other.getModelId();
                    if (this$modelId == null) {
                        if (other$modelId == null) {
                            break label103;
                        }
                    } else if (this$modelId.equals(other$modelId)) {
                        break label103;
                    }

                    return false;
                }

                Object this$leadDays = this.getLeadDays();
                Object other$leadDays = other.getLeadDays();
                if (this$leadDays == null) {
                    if (other$leadDays != null) {
                        return false;
                    }
                } else if (!this$leadDays.equals(other$leadDays)) {
                    return false;
                }

                Object this$supName = this.getSupName();
                Object other$supName = other.getSupName();
                if (this$supName == null) {
                    if (other$supName != null) {
                        return false;
                    }
                } else if (!this$supName.equals(other$supName)) {
                    return false;
                }

                label82:
                {
                    Object this$extSkuId = this.getExtSkuId();
                    Object other$extSkuId = other.getExtSkuId();
                    if (this$extSkuId == null) {
                        if (other$extSkuId == null) {
                            break label82;
                        }
                    } else if (this$extSkuId.equals(other$extSkuId)) {
                        break label82;
                    }

                    return false;
                }

                // Error text takes part in equality, so the same product reported with two
                // different error descriptions yields two unequal items, and a HashSet keeps both.
                Object this$errorDesc = this.getErrorDesc();
                Object other$errorDesc = other.getErrorDesc();
                if (this$errorDesc == null) {
                    if (other$errorDesc != null) {
                        return false;
                    }
                } else if (!this$errorDesc.equals(other$errorDesc)) {
                    return false;
                }

                Object this$errorGroupDesc = this.getErrorGroupDesc();
                Object other$errorGroupDesc = other.getErrorGroupDesc();
                if (this$errorGroupDesc == null) {
                    if (other$errorGroupDesc != null) {
                        return false;
                    }
                } else if (!this$errorGroupDesc.equals(other$errorGroupDesc)) {
                    return false;
                }

                // Reached only when all ten fields matched.
                return true;
            }
        }
    }

    /**
     * Accepts this class and any subclass. equals asks the other object, so a subclass that
     * overrides this to require its own type makes comparisons with it return false.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderCreateSaleOrderItemBO;
    }

    /**
     * Folds the ten fields in declaration order as result = result * 59 + h, with 43 for a null
     * field; int overflow wraps as Java defines.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $skuId = this.getSkuId();
        // For example, skuId "A" has String hashCode 65, so the first step gives 1 * 59 + 65 =
        // 124; a null skuCode then gives 124 * 59 + 43 = 7359.
        result = result * 59 + ($skuId == null ? 43 : $skuId.hashCode());
        Object $skuCode = this.getSkuCode();
        result = result * 59 + ($skuCode == null ? 43 : $skuCode.hashCode());
        Object $skuName = this.getSkuName();
        result = result * 59 + ($skuName == null ? 43 : $skuName.hashCode());
        Object $factoryBrand = this.getFactoryBrand();
        result = result * 59 + ($factoryBrand == null ? 43 : $factoryBrand.hashCode());
        Object $modelId = this.getModelId();
        result = result * 59 + ($modelId == null ? 43 : $modelId.hashCode());
        Object $leadDays = this.getLeadDays();
        result = result * 59 + ($leadDays == null ? 43 : $leadDays.hashCode());
        Object $supName = this.getSupName();
        result = result * 59 + ($supName == null ? 43 : $supName.hashCode());
        Object $extSkuId = this.getExtSkuId();
        result = result * 59 + ($extSkuId == null ? 43 : $extSkuId.hashCode());
        Object $errorDesc = this.getErrorDesc();
        result = result * 59 + ($errorDesc == null ? 43 : $errorDesc.hashCode());
        Object $errorGroupDesc = this.getErrorGroupDesc();
        result = result * 59 + ($errorGroupDesc == null ? 43 : $errorGroupDesc.hashCode());
        // The value depends on field order as well as content, so reordering these steps changes
        // the hashes but not equality.
        return result;
    }

    /**
     * Prints all ten fields as name=value in declaration order, with null fields as the text null,
     * so errorDesc and errorGroupDesc appear beside the product data on one line.
     */
    public String toString() {
        return "DycProSaasOrderCreateSaleOrderItemBO(skuId=" + this.getSkuId() + ", skuCode=" + this.getSkuCode() + ", skuName=" + this.getSkuName() + ", factoryBrand=" + this.getFactoryBrand() + ", modelId=" + this.getModelId() + ", leadDays=" + this.getLeadDays() + ", supName=" + this.getSupName() + ", extSkuId=" + this.getExtSkuId() + ", errorDesc=" + this.getErrorDesc() + ", errorGroupDesc=" + this.getErrorGroupDesc() + ")";
    }
}
