// Stand-in for the order service's evaluation settings of a unit (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.order.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfEvaluateApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationUnitNo;

    private Integer systemAutomaticPraise;

    private Long evaluationDeadline;
}
