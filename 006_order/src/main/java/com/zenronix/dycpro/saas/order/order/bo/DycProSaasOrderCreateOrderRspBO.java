/*
 * Carries what order creation returns: the new order's id and number, the sale orders produced for
 * it, and the items that failed checking, on top of the state inherited from the response base
 * class. Fields are set and read through plain accessors with no checks. The setters keep the
 * caller's list references, so later changes to a passed-in list show through the getters. equals,
 * hashCode and toString use only these four fields and never consult the parent class.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

/**
 *
 * @Description 生成订单返回参数BO
 */
public class DycProSaasOrderCreateOrderRspBO extends DycProBaseManageRspBO{
    /**
     * Serialization version for this class alone; changing it stops previously serialized
     * responses from reading back.
     */
    private static final long serialVersionUID = -6589537884976655998L;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 销售订单信息
     */
    private List<DycProSaasOrderCreateSaleOrderBO> saleOrderList;
    /**
     * 校验失败商品信息
     */
    List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures;

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public List<DycProSaasOrderCreateSaleOrderBO> getSaleOrderList() {
        return this.saleOrderList;
    }

    /**
     * checkFailures has package access, unlike the private fields above, so classes in this
     * package can read or replace it without the accessor.
     */
    public List<DycProSaasOrderCreateSaleOrderItemBO> getCheckFailures() {
        return this.checkFailures;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSaleOrderList(final List<DycProSaasOrderCreateSaleOrderBO> saleOrderList) {
        this.saleOrderList = saleOrderList;
    }

    /**
     * Null and an empty list are different states here. equals treats null as matching only null,
     * so a response whose failure list was never set differs from one with an empty failure list.
     */
    public void setCheckFailures(final List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        this.checkFailures = checkFailures;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DycProSaasOrderCreateOrderRspBO)) {
            return false;
        } else {
            DycProSaasOrderCreateOrderRspBO other = (DycProSaasOrderCreateOrderRspBO) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$orderId = this.getOrderId();
                Object other$orderId = other.getOrderId();
                if (this$orderId == null) {
                    if (other$orderId != null) {
                        return false;
                    }
                } else if (!this$orderId.equals(other$orderId)) {
                    return false;
                }

                Object this$orderNo = this.getOrderNo();
                Object other$orderNo = other.getOrderNo();
                if (this$orderNo == null) {
                    if (other$orderNo != null) {
                        return false;
                    }
                } else if (!this$orderNo.equals(other$orderNo)) {
                    return false;
                }

                // List.equals requires the same size and pairwise equal elements in the same
                // order, so identical sale orders listed in a different order make two responses
                // unequal.
                Object this$saleOrderList = this.getSaleOrderList();
                Object other$saleOrderList = other.getSaleOrderList();
                if (this$saleOrderList == null) {
                    if (other$saleOrderList != null) {
                        return false;
                    }
                } else if (!this$saleOrderList.equals(other$saleOrderList)) {
                    return false;
                }

                Object this$checkFailures = this.getCheckFailures();
                Object other$checkFailures = other.getCheckFailures();
                if (this$checkFailures == null) {
                    if (other$checkFailures != null) {
                        return false;
                    }
                } else if (!this$checkFailures.equals(other$checkFailures)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderCreateOrderRspBO;
    }

    /**
     * With all four fields null, the running value goes 102, 6061, 357642 and ends at 21100921.
     * Each list contributes its List.hashCode, which is built from its elements' hashCodes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $orderId = this.getOrderId();
        result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
        Object $orderNo = this.getOrderNo();
        result = result * 59 + ($orderNo == null ? 43 : $orderNo.hashCode());
        Object $saleOrderList = this.getSaleOrderList();
        result = result * 59 + ($saleOrderList == null ? 43 : $saleOrderList.hashCode());
        Object $checkFailures = this.getCheckFailures();
        result = result * 59 + ($checkFailures == null ? 43 : $checkFailures.hashCode());
        return result;
    }

    /**
     * Each list prints through its own toString, which includes every element's toString inline.
     */
    public String toString() {
        return "DycProSaasOrderCreateOrderRspBO(orderId=" + this.getOrderId() + ", orderNo=" + this.getOrderNo() + ", saleOrderList=" + this.getSaleOrderList() + ", checkFailures=" + this.getCheckFailures() + ")";
    }
}
