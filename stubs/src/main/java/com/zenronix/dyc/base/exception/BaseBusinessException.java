// Stand-in for the maker's base business exception carrying a response code (outside code, not available here).
package com.zenronix.dyc.base.exception;

public class BaseBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public BaseBusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
