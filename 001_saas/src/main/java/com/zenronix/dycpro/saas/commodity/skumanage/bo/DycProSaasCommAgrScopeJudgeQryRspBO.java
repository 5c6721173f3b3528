/*
 * Response for checking whether SKUs fall within an agreement's sales scope, carrying one list of
 * per-SKU results on top of the base response fields. Its equals, canEqual and hashCode are
 * written by hand, and only the list takes part in them.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

/**
 * 判断SKU是否在协议售卖范围
 */
public class DycProSaasCommAgrScopeJudgeQryRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 4777233677162416264L;

    private List<DycProSaasCommAgrScopeJudgeBO> skuAgrScopeList;

    public List<DycProSaasCommAgrScopeJudgeBO> getSkuAgrScopeList() {
        return skuAgrScopeList;
    }

    public void setSkuAgrScopeList(List<DycProSaasCommAgrScopeJudgeBO> skuAgrScopeList) {
        this.skuAgrScopeList = skuAgrScopeList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DycProSaasCommAgrScopeJudgeQryRspBO)) {
            return false;
        }
        DycProSaasCommAgrScopeJudgeQryRspBO other = (DycProSaasCommAgrScopeJudgeQryRspBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisList = getSkuAgrScopeList();
        Object otherList = other.getSkuAgrScopeList();
        return thisList == null ? otherList == null : thisList.equals(otherList);
    }

    /**
     * A subclass that overrides this to accept only its own type makes equals fail in both
     * directions against a plain instance, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DycProSaasCommAgrScopeJudgeQryRspBO;
    }

    @Override
    public int hashCode() {
        // Seeds with 1 and mixes in the list hash with multiplier 59, using 43 for a null list, so
        // a response with no list hashes to 1*59+43 = 102.
        int result = 1;
        Object list = getSkuAgrScopeList();
        result = result * 59 + (list == null ? 43 : list.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DycProSaasCommAgrScopeJudgeQryRspBO(" +
                "skuAgrScopeList=" + getSkuAgrScopeList() +
                ')';
    }

}
