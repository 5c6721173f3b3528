// Stand-in for the user center's organisation API: data object UmcEnterpriseContactBo (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UmcEnterpriseContactBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String contactName;
    private String phoneNumber;
    private String email;
}
