// Stand-in for the maker's base request carrying the signed-in user (outside code, not available here).
package com.zenronix.dyc.pro.base.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseUserInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String name;

    private Long orgId;

    private String orgName;

    private String orgPath;

    private Long companyId;

    private String companyName;
}
