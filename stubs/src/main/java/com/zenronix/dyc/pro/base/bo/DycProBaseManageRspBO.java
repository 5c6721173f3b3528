// Stand-in for the maker's base response of a managed service (outside code, not available here).
package com.zenronix.dyc.pro.base.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseManageRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode = "0000";

    private String respDesc = "成功";

    private String busiCode;

    private String busiMsg;
}
