// Stand-in for the SecurityGuard SDK's SecException (unchecked here, as its callers need).
package com.alibaba.wireless.security.open;

public class SecException extends RuntimeException {
    private final int errorCode;

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
