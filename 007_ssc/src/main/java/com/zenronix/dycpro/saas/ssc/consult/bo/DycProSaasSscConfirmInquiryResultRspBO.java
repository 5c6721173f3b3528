/*
 * Response for confirming an inquiry result; it adds no fields and returns only what the base
 * response holds.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSscConfirmInquiryResultRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 8833703015108845833L;
}
