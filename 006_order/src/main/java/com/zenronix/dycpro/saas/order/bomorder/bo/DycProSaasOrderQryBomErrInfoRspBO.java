/*
 * Response for an error-details lookup: a business code and message, a title, an error type,
 * detail text, and lists of errors and advice.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@EqualsAndHashCode
@ToString
public class DycProSaasOrderQryBomErrInfoRspBO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String busiCode;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String busiMsg;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String title;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String errType;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String errDetail;
    /**
     * This field is compared with List equality, so the order of entries affects equals and
     * hashCode.
     */
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private List<String> errList;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private List<String> adviceList;
}
