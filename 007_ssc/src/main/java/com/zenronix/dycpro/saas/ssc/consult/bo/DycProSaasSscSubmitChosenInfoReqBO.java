/*
 * Request object for submitting a selection on an inquiry request. It carries the request id, a
 * selection type and reason, the per-supplier quote lines and the attached files, on top of the
 * user fields inherited from DycProBaseUserInfoBO. Accessors are plain field reads and writes.
 * equals, hashCode and toString are written by hand and cover only the five fields declared here.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasFileInfoBO;

import java.util.List;

/**
 * A field added to this class is not picked up automatically: it must be added to equals, hashCode
 * and toString by hand, or those methods will ignore it.
 */
public class DycProSaasSscSubmitChosenInfoReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 2079898945801340980L;
    /**
     * 询价申请单id
     */
    private Long consultId;

    /**
     * 选定类型
     */
    private Integer chosenType;

    /**
     * 选定原因
     */
    private String chosenReason;

    /**
     * 询价供应商报价信息
     */
    List<DycProSaasSscSubmitConsultQuoteItemBO> consultQuoteItemList;
    /**
     * 关联附件
     */
    List<DycProSaasFileInfoBO> fileInfoList;

    public Long getConsultId() {
        return this.consultId;
    }

    public Integer getChosenType() {
        return this.chosenType;
    }

    public String getChosenReason() {
        return this.chosenReason;
    }

    public List<DycProSaasSscSubmitConsultQuoteItemBO> getConsultQuoteItemList() {
        return this.consultQuoteItemList;
    }

    public List<DycProSaasFileInfoBO> getFileInfoList() {
        return this.fileInfoList;
    }

    public void setConsultId(final Long consultId) {
        this.consultId = consultId;
    }

    public void setChosenType(final Integer chosenType) {
        this.chosenType = chosenType;
    }

    public void setChosenReason(final String chosenReason) {
        this.chosenReason = chosenReason;
    }

    public void setConsultQuoteItemList(final List<DycProSaasSscSubmitConsultQuoteItemBO> consultQuoteItemList) {
        this.consultQuoteItemList = consultQuoteItemList;
    }

    public void setFileInfoList(final List<DycProSaasFileInfoBO> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    /**
     * Fields inherited from DycProBaseUserInfoBO play no part in this comparison, so two requests
     * from different users with the same five fields are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DycProSaasSscSubmitChosenInfoReqBO)) return false;
        final DycProSaasSscSubmitChosenInfoReqBO other = (DycProSaasSscSubmitChosenInfoReqBO) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual can refuse to equal a plain instance, even though the instanceof test above
        // passed.
        if (!other.canEqual(this)) return false;
        final Object this$consultId = this.getConsultId();
        final Object other$consultId = other.getConsultId();
        // Each field pair matches when both are null or both are non-null and equal; a null on one
        // side only ends the comparison with false.
        if (this$consultId == null ? other$consultId != null : !this$consultId.equals(other$consultId)) return false;
        final Object this$chosenType = this.getChosenType();
        final Object other$chosenType = other.getChosenType();
        if (this$chosenType == null ? other$chosenType != null : !this$chosenType.equals(other$chosenType))
            return false;
        final Object this$chosenReason = this.getChosenReason();
        final Object other$chosenReason = other.getChosenReason();
        if (this$chosenReason == null ? other$chosenReason != null : !this$chosenReason.equals(other$chosenReason))
            return false;
        final Object this$consultQuoteItemList = this.getConsultQuoteItemList();
        final Object other$consultQuoteItemList = other.getConsultQuoteItemList();
        // List equality is by position, so the same quote lines in a different order make the two
        // requests unequal.
        if (this$consultQuoteItemList == null ? other$consultQuoteItemList != null : !this$consultQuoteItemList.equals(other$consultQuoteItemList))
            return false;
        final Object this$fileInfoList = this.getFileInfoList();
        final Object other$fileInfoList = other.getFileInfoList();
        if (this$fileInfoList == null ? other$fileInfoList != null : !this$fileInfoList.equals(other$fileInfoList))
            return false;
        return true;
    }

    /**
     * This is the hook used by equals; a subclass that adds fields should override it so that it
     * only accepts its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasSscSubmitChosenInfoReqBO;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for a
        // null field; lists hash their elements in order, which stays consistent with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $consultId = this.getConsultId();
        result = result * PRIME + ($consultId == null ? 43 : $consultId.hashCode());
        final Object $chosenType = this.getChosenType();
        result = result * PRIME + ($chosenType == null ? 43 : $chosenType.hashCode());
        final Object $chosenReason = this.getChosenReason();
        result = result * PRIME + ($chosenReason == null ? 43 : $chosenReason.hashCode());
        final Object $consultQuoteItemList = this.getConsultQuoteItemList();
        result = result * PRIME + ($consultQuoteItemList == null ? 43 : $consultQuoteItemList.hashCode());
        final Object $fileInfoList = this.getFileInfoList();
        result = result * PRIME + ($fileInfoList == null ? 43 : $fileInfoList.hashCode());
        // With all five fields null the steps give 102, 6061, 357642, 21100921 and finally
        // 1244954382.
        return result;
    }

    /**
     * The lists are printed through their own toString, so each quote line and file shows its
     * fields inline; null fields print as "null".
     */
    public String toString() {
        return "DycProSaasSscSubmitChosenInfoReqBO(consultId=" + this.getConsultId() + ", chosenType=" + this.getChosenType() + ", chosenReason=" + this.getChosenReason() + ", consultQuoteItemList=" + this.getConsultQuoteItemList() + ", fileInfoList=" + this.getFileInfoList() + ")";
    }
}
