// Stand-in for the user center's constants (outside code, not available here).
package com.zenronix.dyc.umc.constants;

public class UmcCommConstant {

    public static class EnterpriseOrgType {

        /** 企业（公司） */
        public static final String TYPE_COMPANY = "2";
    }
}
